/*
 * Wires LoginActivity's fields and listeners to views found under a source view, and undoes this
 * in unbind. The one-argument constructor uses the window's decor view as the source. Each
 * required lookup fails with the quoted field description if the id is missing or the type is
 * wrong. The display checkbox forwards its checked state to onCheckedChanged, and the sign-in
 * button forwards clicks to onClickMain through a DebouncingOnClickListener. unbind may run only
 * once: it nulls the target's fields and detaches both listeners.
 */
package com.zz.yt.zs.solid.waste.activitys.sign;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zz.yt.zs.solid.waste.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * These two views are kept so unbind can remove the listeners attached to them.
   */
  private View checkDisplayView;

  private View signInView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    target.idImageIcon = Utils.findRequiredViewAsType(source, R.id.id_image_icon, "field 'idImageIcon'", ImageView.class);
    target.loginUser = Utils.findRequiredViewAsType(source, R.id.login_user, "field 'loginUser'", EditText.class);
    target.idLayoutUser = Utils.findRequiredViewAsType(source, R.id.id_layout_user, "field 'idLayoutUser'", RelativeLayout.class);
    target.loginPassword = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'loginPassword'", EditText.class);
    View view;
    // The lookup and the cast are split because the same view is needed both as a typed field and
    // as a listener owner.
    view = Utils.findRequiredView(source, R.id.id_check_display, "field 'idCheckDisplay' and method 'onCheckedChanged'");
    target.idCheckDisplay = Utils.castView(view, R.id.id_check_display, "field 'idCheckDisplay'", CheckBox.class);
    checkDisplayView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p1);
      }
    });
    target.idLayoutPassword = Utils.findRequiredViewAsType(source, R.id.id_layout_password, "field 'idLayoutPassword'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.id_btn_sign_in, "field 'idBtnSignIn' and method 'onClickMain'");
    target.idBtnSignIn = Utils.castView(view, R.id.id_btn_sign_in, "field 'idBtnSignIn'", Button.class);
    signInView = view;
    // DebouncingOnClickListener drops repeat clicks until its debounce resets, so rapid taps do
    // not trigger several onClickMain calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMain();
      }
    });
    target.idLayoutSign = Utils.findRequiredViewAsType(source, R.id.id_layout_sign, "field 'idLayoutSign'", RelativeLayout.class);
    target.idCheckPass = Utils.findRequiredViewAsType(source, R.id.id_check_pass, "field 'idCheckPass'", CheckBox.class);
    target.loginTvServers = Utils.findRequiredViewAsType(source, R.id.login_tv_servers, "field 'loginTvServers'", TextView.class);
    target.mCopyright = Utils.findRequiredViewAsType(source, R.id.tv_copyright, "field 'mCopyright'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idImageIcon = null;
    target.loginUser = null;
    target.idLayoutUser = null;
    target.loginPassword = null;
    target.idCheckDisplay = null;
    target.idLayoutPassword = null;
    target.idBtnSignIn = null;
    target.idLayoutSign = null;
    target.idCheckPass = null;
    target.loginTvServers = null;
    target.mCopyright = null;

    ((CompoundButton) checkDisplayView).setOnCheckedChangeListener(null);
    checkDisplayView = null;
    // Removing the listeners stops these views from calling back into the released activity.
    signInView.setOnClickListener(null);
    signInView = null;
  }
}
