/*
 * Binds the three TextViews of TransportTaskListFragment and routes taps on the town and
 * collection labels to onTextClick. It keeps both clicked views so unbind can detach their
 * listeners. unbind clears the fields, removes the listeners, then lets the base unbind; calling
 * it a second time throws IllegalStateException.
 */
package com.zz.yt.zs.solid.waste.fragments.transfer.medical;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuFragment_ViewBinding;

public class TransportTaskListFragment_ViewBinding extends BaseListMenuFragment_ViewBinding {
  private TransportTaskListFragment target;

  /**
   * Kept only so unbind can remove the listener set on it.
   */
  private View townView;

  private View collectionView;

  public TransportTaskListFragment_ViewBinding(final TransportTaskListFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_town, "field 'mTown' and method 'onTextClick'");
    target.mTown = Utils.castView(view, R.id.tv_town, "field 'mTown'", TextView.class);
    townView = view;
    // A debouncing listener drops repeated taps in quick succession before they reach onTextClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collection, "field 'mCollection' and method 'onTextClick'");
    target.mCollection = Utils.castView(view, R.id.tv_collection, "field 'mCollection'", TextView.class);
    collectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    TransportTaskListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTown = null;
    target.mCollection = null;
    target.mNumber = null;

    // Removing the listeners stops the views from holding the fragment after unbinding.
    townView.setOnClickListener(null);
    townView = null;
    collectionView.setOnClickListener(null);
    collectionView = null;

    super.unbind();
  }
}
