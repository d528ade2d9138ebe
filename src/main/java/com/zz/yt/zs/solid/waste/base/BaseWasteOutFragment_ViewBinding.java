/*
 * Binds the delivery-user input and the done and refuse buttons of the waste-out fragment on top
 * of the parent's bindings. Both button clicks go to the same onViewClicked handler, which
 * receives the clicked view so it can tell them apart. unbind must run exactly once; it clears
 * every field and listener this class set, then calls the parent's unbind.
 */
package com.zz.yt.zs.solid.waste.base;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zz.yt.zs.solid.waste.R;

public class BaseWasteOutFragment_ViewBinding extends BaseMvpInfoFragment_ViewBinding {
  /**
   * Kept only so unbind can clear the fragment's fields; it becomes null in unbind, which is how a
   * second call is detected.
   */
  private BaseWasteOutFragment target;

  /**
   * The clicked view is held here as well as in target.btnDone, so unbind can still remove the
   * listener after the fragment field has been nulled.
   */
  private View btnDoneView;

  private View btnRefuseView;

  public BaseWasteOutFragment_ViewBinding(final BaseWasteOutFragment target, View source) {
    // The parent binds first here and its unbind runs last below, so setup and teardown happen in
    // opposite order.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the layout has no et_content or if that view is not an
    // EditText; the quoted text names the field in that error.
    target.etDeliveryUser = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etDeliveryUser'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_done, "field 'btnDone' and method 'onViewClicked'");
    target.btnDone = Utils.castView(view, R.id.btn_done, "field 'btnDone'", Button.class);
    btnDoneView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_refuse, "field 'btnRefuse' and method 'onViewClicked'");
    target.btnRefuse = Utils.castView(view, R.id.btn_refuse, "field 'btnRefuse'", Button.class);
    btnRefuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BaseWasteOutFragment target = this.target;
    // target is nulled right after this check, so a second unbind throws instead of clearing
    // everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etDeliveryUser = null;
    target.btnDone = null;
    target.btnRefuse = null;

    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
    btnRefuseView.setOnClickListener(null);
    btnRefuseView = null;
    super.unbind();
  }
}
