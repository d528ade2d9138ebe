/*
 * Butter Knife binding for BaseHospitalWasteBillFragment. It binds the refuse and done buttons on
 * top of the views bound by BaseMvpInfoFragment_ViewBinding and sends clicks on both to the
 * fragment's onViewClicked. unbind undoes all of this.
 */
package com.zz.yt.zs.solid.waste.base;

import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zz.yt.zs.solid.waste.R;

public class BaseHospitalWasteBillFragment_ViewBinding extends BaseMvpInfoFragment_ViewBinding {
  private BaseHospitalWasteBillFragment target;

  private View btnRefuseView;

  private View btnDoneView;

  public BaseHospitalWasteBillFragment_ViewBinding(final BaseHospitalWasteBillFragment target, View source) {
    // The parent binding runs first, so the inherited views are bound before these buttons.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_refuse, "field 'btnRefuse' and method 'onViewClicked'");
    target.btnRefuse = Utils.castView(view, R.id.btn_refuse, "field 'btnRefuse'", Button.class);
    // The view is kept so that unbind can remove its click listener later.
    btnRefuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_done, "field 'btnDone' and method 'onViewClicked'");
    target.btnDone = Utils.castView(view, R.id.btn_done, "field 'btnDone'", Button.class);
    btnDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BaseHospitalWasteBillFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnRefuse = null;
    target.btnDone = null;

    btnRefuseView.setOnClickListener(null);
    btnRefuseView = null;
    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
    // The parent unbind runs last, which reverses the order used in the constructor.
    super.unbind();
  }
}
