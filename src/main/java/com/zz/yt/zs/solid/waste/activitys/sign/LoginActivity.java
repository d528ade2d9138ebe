/*
 * Login screen built on a model-view-presenter base: the create methods supply LoginModel,
 * LoginPresenter and this view, and onBindView hands the view to the presenter. The sign-in button
 * sends the trimmed name, the password and the remember flag to presenter.itClickLogin. The
 * LoginContract.View callbacks below carry results back: setData, onStartMain, setVersion,
 * progress updates and onError. A newer version opens DiaActivity for request 1540, whose answer
 * either starts an APK download behind a progress dialog or finishes the screen for a compulsory
 * update.
 */
package com.zz.yt.zs.solid.waste.activitys.sign;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelnobex.android.jar.act.DiaActivity;
import com.pelnobex.android.jar.app.AccountManager;
import com.pelnobex.android.jar.app.Latte;
import com.pelnobex.android.jar.mvp.BaseMvpActivity;
import com.pelnobex.android.jar.tool.TimeT;
import com.pelnobex.android.jar.util.log.LatteLogger;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.activitys.main.MainActivity;
import com.zz.yt.zs.solid.waste.bean.VersionBean;
import com.zz.yt.zs.solid.waste.constants.Keys;
import com.zz.yt.zs.solid.waste.fragments.transport.TransportActivity;
import com.zz.yt.zs.solid.waste.mvp.contracts.sign.LoginContract;
import com.zz.yt.zs.solid.waste.mvp.impl.sign.LoginModel;
import com.zz.yt.zs.solid.waste.mvp.presenters.sign.LoginPresenter;

/**
 * 登入页面
 */

public class LoginActivity extends BaseMvpActivity<LoginModel, LoginContract.View, LoginPresenter> implements LoginContract.View {
    /**
     * These views are injected by LoginActivity_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.id_image_icon)
    ImageView idImageIcon;
    @BindView(R.id.login_user)
    EditText loginUser;
    @BindView(R.id.id_layout_user)
    RelativeLayout idLayoutUser;
    @BindView(R.id.login_password)
    EditText loginPassword;
    @BindView(R.id.id_check_display)
    CheckBox idCheckDisplay;
    @BindView(R.id.id_layout_password)
    RelativeLayout idLayoutPassword;
    @BindView(R.id.id_btn_sign_in)
    Button idBtnSignIn;
    @BindView(R.id.id_layout_sign)
    RelativeLayout idLayoutSign;
    @BindView(R.id.id_check_pass)
    CheckBox idCheckPass;
    @BindView(R.id.login_tv_servers)
    TextView loginTvServers;
    @BindView(R.id.tv_copyright)
    TextView mCopyright;

    /**
     * Created only when the user accepts the download in onActivityResult; null before that.
     */
    private ProgressDialog progressDialog;

    @Override
    public Object setLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        //传递视图对象
        if (presenter != null) presenter.initData(this);

        mCopyright.setText("版权所有 © 2016-" + TimeT.getYear() + " 示例软件工作室");
    }

    /**
     * Does nothing; the download dialog is created in onActivityResult instead.
     */
    @Override
    public void onRequestStart() {
    }

    @Override
    public LoginModel createModel() {
        return new LoginModel();
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public LoginContract.View createView() {
        return this;
    }

    @Override
    public void setData(String loginName, String password, boolean isRemPass) {
        loginUser.setText(loginName);
        loginPassword.setText(password);
        idCheckPass.setChecked(isRemPass);
    }

    @OnClick(R.id.id_btn_sign_in)
    public void onClickMain() {
        LatteLogger.i("点击登录按钮");
        if (presenter != null) {
            // Both inputs are trimmed, so leading or trailing spaces typed in the password are not
            // sent.
            String name = loginUser.getText().toString().trim();
            String password = loginPassword.getText().toString().trim();
            boolean isRem = idCheckPass.isChecked();
            presenter.itClickLogin(this, name, password, isRem);
        }
    }

    @OnCheckedChanged(R.id.id_check_display)
    public void onCheckedChanged(boolean isChecked) {
        // Checked shows the password as plain text; unchecked masks it again.
        if (isChecked)
            loginPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        else
            loginPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    @Override
    public void onStartMain(String apply, int isDriver) {
        // A null or empty apply leaves the user on this screen, with no fallback routing, unlike
        // PageActivity.onStartMain.
        if (apply != null && !"".equals(apply)) {
            //对别名作出判断
            if (!"name".equals(apply)) presenter.setAlias(this, apply);
            // presenter.setAlias is skipped only when apply is the literal "name"; the sign state
            // is then set to true before routing.
            AccountManager.setSignState(true);
            //跳转到对应界面
            if (isDriver == 1) {
                ActivityUtils.startActivity(TransportActivity.class);
            } else {
                ActivityUtils.startActivity(MainActivity.class);
            }
            finish();
        }
    }

    @Override
    public void onRequestProgress(int progress) {
        // Precondition: the dialog from onActivityResult must already exist, because
        // progressDialog is not null-checked here.
        progressDialog.setProgress(progress);
    }

    @Override
    public void onRequestEnd() {
        // Null-safe, so it is harmless when no download dialog was ever created.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void setVersion(VersionBean version) {
        // Nothing is shown without a version or presenter, or when isNeedUpdate is false.
        if (version == null || presenter == null) return;
        if (version.isNeedUpdate()) {
            Intent intent = new Intent();
            intent.setClass(this, DiaActivity.class);
            intent.putExtra("title", "发现新版本");
            intent.putExtra("message", version.getContent());
            intent.putExtra("compelUpdate", version.getCompelUpdate());
            // Only a compulsory update ("1") adds the 退出 button extra.
            if ("1".equals(version.getCompelUpdate()))
                intent.putExtra("BUTTON_1", "退出");
            intent.putExtra("BUTTON_2", "确定更新");
            intent.putExtra("APK_URL", version.getApkPath());
            // Request code 1540 is matched in onActivityResult to read the dialog's choice.
            ActivityUtils.startActivityForResult(this, intent, 1540);
        }
    }

    @Override
    public void onError(String throwable) {
        ToastUtils.showShort(throwable);
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requests 134 and INSTALL_APP_SOURCES_CODE are checked only in the else branch, that is,
        // when the result is not OK or carries no data.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 1540) {
                // Key 1530 starts the download, and key 1521 finishes the screen only for a
                // compulsory update. Any other key, including the default 0, does nothing.
                if (1530 == data.getIntExtra("key", 0)) {
                    progressDialog = new ProgressDialog(this);
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    progressDialog.setTitle("正在下载");
                    progressDialog.setMessage("请保持网络畅通,勿关闭手机,请稍后...");
                    progressDialog.setProgress(0);
                    // The dialog runs from 0 to a max of 100, and onRequestProgress moves it along
                    // that range.
                    progressDialog.setMax(100);
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                    // The APK is fetched from the URL the dialog returned and saved under the name
                    // in R.string.apk_name.
                    presenter.inDownload(data.getStringExtra("APK_URL"), getString(R.string.apk_name));
                } else if (1521 == data.getIntExtra("key", 0))
                    if ("1".equals(data.getStringExtra("compelUpdate")))
                        finish();
            }
        } else if (requestCode == 134 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            presenter.setInstallPermission(this);
        else if (requestCode == Keys.INSTALL_APP_SOURCES_CODE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            presenter.inCheckUpdates(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both read and write storage permissions must be granted for requestJurisdiction to run;
        // if either is missing, only a toast is shown.
        if (requestCode == 134 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (ActivityCompat.checkSelfPermission(Latte.getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(Latte.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.showShort("存储权限获取失败");
            } else
                presenter.requestJurisdiction(this);
        }
    }
}
