/*
 * Runs the login screen: on start it walks a chain of permission steps that ends in a version
 * check, and it restores saved credentials into the form. The chain goes from runtime permissions
 * to all-files access on API 30 and above, then to the install-packages right on API 26 and above,
 * then to inCheckUpdates; where a right is missing it opens the system settings screen and goes no
 * further. A login click validates and saves the credentials and sends the login with an encrypted
 * password. The reply's audit status is then checked, and when a token is present the session
 * fields are written to preferences before the view opens the main screen.
 */
package com.zz.yt.zs.solid.waste.mvp.presenters.sign;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.igexin.sdk.PushManager;
import com.pelnobex.android.jar.app.Latte;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.mvp.BasePresenter;
import com.pelnobex.android.jar.net.callback.IError;
import com.pelnobex.android.jar.net.callback.IRequest;
import com.pelnobex.android.jar.tool.Observer;
import com.pelnobex.android.jar.util.helper.DialogHelper;
import com.pelnobex.android.jar.util.log.LatteLogger;
import com.pelnobex.android.jar.util.sm4.SM4Utils;
import com.pelnobex.android.jar.util.storage.LattePreference;
import com.zz.yt.zs.solid.waste.bean.LoginBean;
import com.zz.yt.zs.solid.waste.bean.UserBean;
import com.zz.yt.zs.solid.waste.bean.VersionBean;
import com.zz.yt.zs.solid.waste.constants.Keys;
import com.zz.yt.zs.solid.waste.mvp.contracts.sign.LoginContract;
import com.zz.yt.zs.solid.waste.mvp.impl.sign.LoginModel;

import java.util.List;

public class LoginPresenter extends BasePresenter<LoginModel, LoginContract.View> implements LoginContract.Presenter {
    @Override
    public void initData(Activity activity) {
        // The permission answer arrives later through the callback, so the saved user is restored
        // into the form right away, without waiting for it.
        requestJurisdiction(activity);
        inUserLitePal();
    }

    public void requestJurisdiction(Activity activity) {

        // Asks for four permission groups by name; the rationale handler simply asks again, and
        // the theme hook makes the permission screen full screen.
        PermissionUtils.permission("STORAGE", "LOCATION", "MICROPHONE", "CAMERA")
                .theme(ScreenUtils::setFullScreen)
                .rationale((rationaleActivity, request) -> request.again(true))
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        // Success is rechecked against six specific permissions; only when all six
                        // are held does the chain move on to storage access, and otherwise the
                        // activity is closed.
                        if (PermissionUtils.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.CAMERA)) {
                            LatteLogger.d( "权限获取成功", permissionsGranted);
                            setStoragePermission(activity);
                        }else {
                            activity.finish();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // Only permanently denied permissions lead to the app-settings dialog;
                        // those merely denied this time are just logged.
                        if (!permissionsDeniedForever.isEmpty()) {
                            DialogHelper.showOpenAppSettingDialog();
                        }
                        LogUtils.d(permissionsDeniedForever, permissionsDenied);

                    }
                })
                .request();

    }


    private void setStoragePermission(Activity activity) {
        // On API level 30 and above, all-files access must be granted separately; below that the
        // chain goes straight to the install step.
        if (Build.VERSION.SDK_INT >= 30) {
            if (Environment.isExternalStorageManager()) {
                setInstallPermission(activity);
            } else {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                // After the settings screen is launched the chain stops; nothing in this class
                // resumes it when that screen returns with request code 134.
                activity.startActivityForResult(intent, 134);
            }
        }else{
            setInstallPermission(activity);
        }

    }

    /**
     * 安卓8.0及以上获取应用安装权限*
     */
    public void setInstallPermission(Activity activity) {
        // From API 26 the right to install packages is granted per app; when it is held, or on
        // older versions, the chain ends with the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (activity.getPackageManager().canRequestPackageInstalls()) {
                inCheckUpdates(activity);
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startInstallPermissionSettingActivity(activity);
                }
            }
        } else {
            inCheckUpdates(activity);

        }
    }

    /**
     * 安卓8.0及以上让用户设置安装应用权限*
     */
    @TargetApi(Build.VERSION_CODES.O)
    private void startInstallPermissionSettingActivity(Activity activity) {
        // The settings screen is opened for the package name written out here, not the one read
        // from the activity as in setStoragePermission.
        Uri packageURI = Uri.parse("package:com.zz.yt.zs.solid.waste");
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        activity.startActivityForResult(intent, Keys.INSTALL_APP_SOURCES_CODE);
    }

    @Override
    public void itClickLogin(Activity context, String username, String password, boolean is_pass) {
        // The raw password is stored under "passWord" before validation, so it is written even
        // when a field turns out to be empty.
        LattePreference.addCustomAppProfile("passWord", password);

        // isEmpty returns true when both fields are filled, and by that point it has already saved
        // the user record.
        if (isEmpty(username, password, is_pass)) {
            // The last argument is passed to the model as the device id and is the literal string
            // shown.
            inLogin(context, username, password, "registrationID");
        }


    }


    @Override
    public void inCheckUpdates(Activity activity) {
        if (model != null) {
            if (getView() != null)
                getView().showLoading();
            // Sends the installed version code and a fixed key; the VersionBean in the reply goes
            // to the view, which decides what to do with it.
            model.doCheckUpdates(Latte.getLocalVersion(activity), "YOUR_UPDATE_KEY", new Observer<BaseEntrie<VersionBean>>() {
                @Override
                public void onError(String error) {
                    if (getView() != null) {
                        getView().hideLoading();
                        getView().onError(error);
                    }
                }

                @Override
                public void onNext(BaseEntrie<VersionBean> result) {
                    if (getView() != null)
                        getView().hideLoading();
                    if (result.isOk()) {
                        if (getView() != null)
                            getView().setVersion(result.getData(VersionBean.class, false));
                    } else {
                        ToastUtils.showShort(result.getMessage());
                    }

                }
            });
        }

    }

    /**
     * 登录前的验证
     */
    private boolean isEmpty(String username, String password, boolean is_pass) {
        // Returns true only when both fields are non-empty; on success it also saves the user
        // record, so this check has a side effect.
        if (TextUtils.isEmpty(username)) {
            ToastUtils.showShort("用户名不能为空");
            return false;
        } else if (TextUtils.isEmpty(password)) {
            ToastUtils.showShort("密码不能为空");
            return false;
        } else if (is_pass) {

            // The two-argument UserBean is saved when is_pass is set, and the three-argument one
            // with false otherwise; inUserLitePal refills the form only when the restored bean
            // reports isPass().
            LattePreference.addCustomAppProfile("user", GsonUtils.toJson(new UserBean(username, password)));
        } else {
            LattePreference.addCustomAppProfile("user", GsonUtils.toJson(new UserBean(username, password, false)));
        }
        return true;
    }

    /**
     * 登录
     */
    private void inLogin(Context context, String userName, String password, String deviceId) {
        if (model != null) {
            if (getView() != null)
                getView().showLoading();

            // the password is sent SM4-encrypted; on failure an empty value is sent
            String passWord="";
            try {
                 passWord = new SM4Utils().getEncStr(password, "YOUR_SM4_KEY_16B");
            } catch (Exception e) {
            }
            // hideLoading runs before either outcome is acted on, and the whole reply is ignored
            // if the view has already gone.
            model.doLoginNet( userName, passWord,deviceId, new Observer<BaseEntrie<LoginBean>>() {
                @Override
                public void onError(String error) {
                    if (getView() != null) {
                        getView().hideLoading();
                        getView().onError(error);
                    }
                }

                @Override
                public void onNext(BaseEntrie<LoginBean> result) {
                    if (getView() != null) {
                        getView().hideLoading();
                        if (result.isOk()) {

                            LoginBean data = result.getData(LoginBean.class, true);
                            // The null check on the status runs before equals, so a missing status
                            // passes without an exception; a null, empty or "通过" status lets the
                            // login proceed, and any other status shows the in-review message.
                            if (data!=null&&(data.getAuditStatus() == null || data.getAuditStatus().equals("通过") ||data.getAuditStatus().isEmpty())) {
                                onResult(context, data);
                            }else {
                                ToastUtils.showShort("账号审核中!");
                            }

                        } else {
                            // For a failed login this path toasts getMsg(), not getMessage() as
                            // the update check does.
                            ToastUtils.showShort(result.getMsg());
                        }
                    }


                }
            });
        }
    }

    private boolean isVersionCode(int httpVersion, Activity activity) {
        return httpVersion > Latte.getLocalVersion(activity);
    }

    @Override
    public void inDownload(String downloadUrl, String versionCode) {
        if (model != null) {
            // Start, progress and end events from the model's download are forwarded to the view
            // as they arrive.
            model.doDownload(downloadUrl, versionCode, new IRequest() {
                @Override
                public void onRequestStart() {
                    if (getView() != null) {
                        getView().onRequestStart();
                    }
                }

                @Override
                public void onRequestProgress(int progress) {
                    if (getView() != null) {
                        getView().onRequestProgress(progress);
                    }
                }

                @Override
                public void onRequestEnd() {
                    getView().onRequestEnd();
                }
            }, new IError() {
                @Override
                public void onError(int code, String msg) {
                    getView().onRequestEnd();
                    // A download error ends the view's progress state and shows the message that
                    // came with the error.
                    ToastUtils.showShort(msg);
                }
            });
        }

    }

    @Override
    public void inLitePal(LoginBean result) {

    }

    @Override
    public void inUserLitePal() {
        // Reads back the JSON that isEmpty stored under "user"; when no bean can be read, the form
        // is left untouched.
        UserBean userBean = GsonUtils.fromJson(LattePreference.getCustomAppProfile("user"), UserBean.class);

        if (getView() != null && userBean != null && userBean.isPass()) {

            getView().setData(userBean.getUserName(), userBean.getPassword(), userBean.isPass());
        }

    }

    @Override
    protected void onViewDestroy() {
        if (model != null) {
            model.stopRequest();
        }
    }

    /**
     * 登录返回重置
     *
     * @param context
     * @param result
     */
    private void onResult(Context context, LoginBean result) {
        if (getView() != null) {
            // The push client is initialized on every login that passes the audit check, before
            // the token is checked, so it runs even when this login then fails.
            PushManager.getInstance().initialize(context);
            // A token counts only when both its type and its value are non-empty; for type
            // "Bearer" and value "abc", the accessToken entry becomes "Bearer abc".
            if (result != null&&!TextUtils.isEmpty(result.getToken_type())&&!TextUtils.isEmpty(result.getAccess_token())) {

                LattePreference.addCustomAppProfile("accessToken", result.getToken_type() + " " + result.getAccess_token());
                LattePreference.addCustomAppProfile("companyId_One", result.getCompanyId());
                LattePreference.addCustomAppProfile("companyType", result.getCharacter());
                LattePreference.addCustomAppProfile("companyAddress", result.getCompanyAddress());
                LattePreference.addCustomAppProfile("companyPeople", result.getCompanyPeople());
                LattePreference.addCustomAppProfile("companyPhone", result.getCompanyPhone());
                LattePreference.addCustomAppProfile("CompanyName", result.getCompanyName());

                LattePreference.addCustomAppProfile("bigBucketWeight", result.getBigBucketWeight());
                LattePreference.addCustomAppProfile("smallBucketWeight", result.getSmallBucketWeight());
                LattePreference.addCustomAppProfile("electronic", result.getElectronic());
                LattePreference.addCustomAppProfile("print", result.getPrint());

                         LattePreference.addCustomAppProfile("username", result.getUsername());
                LattePreference.addCustomAppProfile("userId", result.getUserId());
                // The same character value is written under both "companyType" and "Character".
                LattePreference.addCustomAppProfile("Character", result.getCharacter());
                LattePreference.addCustomAppProfile("roleCode", result.getRoleCode());
                // queryStatus is stored as text by appending an empty string to it.
                LattePreference.addCustomAppProfile("queryStatus", result.getQueryStatus() + "");
                // The bare token is kept under "access_token", next to the combined form stored
                // under "accessToken".
                LattePreference.addCustomAppProfile("access_token", result.getAccess_token());
                // The main screen is opened only after every session field has been written.
                getView().onStartMain(result.getUsername(), result.getIsDriver());


            } else {
                ToastUtils.showShort("登录失败,请检查用户名，密码是否正确!");
            }

        }

    }

    public void setAlias(Context context, String alias) {

    }
}
