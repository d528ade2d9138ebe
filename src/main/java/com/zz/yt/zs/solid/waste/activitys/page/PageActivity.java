/*
 * Entry screen that either signs in from a token passed in the launching intent or falls back to
 * guide/welcome routing. With a "zhongshan_token" extra, getName fetches the user for that token.
 * inLogin then encrypts the returned memo with SM4Utils and logs in with the username. onResult
 * stores the session values in LattePreference, and onStartMain opens TransportActivity or
 * MainActivity. A failure anywhere in that chain shows a toast and calls initView, whose
 * AccountManager.checkAccount callbacks open GuidePageActivity or WelcomePageActivity.
 */
package com.zz.yt.zs.solid.waste.activitys.page;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.igexin.sdk.PushManager;
import com.pelnobex.android.jar.app.AccountManager;
import com.pelnobex.android.jar.app.IFirstChecker;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.pelnobex.android.jar.util.log.LatteLogger;
import com.pelnobex.android.jar.util.sm4.SM4Utils;
import com.pelnobex.android.jar.util.storage.LattePreference;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.activitys.main.MainActivity;
import com.zz.yt.zs.solid.waste.bean.LoginBean;
import com.zz.yt.zs.solid.waste.fragments.transport.TransportActivity;
import com.zz.yt.zs.solid.waste.net.NextObservable;
import com.zz.yt.zs.solid.waste.tool.OverUtil;

import java.util.HashMap;

/*
 * 欢迎页面
 */
public class PageActivity extends AppCompatActivity {

    /**
     * Built lazily on the first showLoadingDialog call and reused afterwards; null until then.
     */
    private AlertDialog alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // Without extras the token path is skipped entirely and routing goes straight to initView.
        if (bundle != null){
            String token = bundle.getString("zhongshan_token");
            // The token is used only when OverUtil.isStringNull(token) returns true; the false
            // case also falls back to initView.
            if (OverUtil.isStringNull(token)){
                getName(token);
            }else {
                initView();
            }
        }else {
            initView();
        }
    }

    private void getName(String token) {
        HashMap<String, Object> params = new HashMap<>();
        // The token becomes the last path segment of the request URL, and the params map is sent
        // empty.
        String url = "/api-user/user/anonymous/app/"+token;
        NextObservable.getUser(url, params, new Observer<Object>() {
            @Override
            public void onError(String msg) {
                ToastUtils.showShort(msg);
                initView();
            }

            @Override
            public void onNext(Object result) {
                // The result arrives as an untyped Object, so it is serialized back to JSON and
                // reparsed with a TypeToken to get a typed BaseEntrie<LoginBean>.
                String body = GsonUtils.toJson(result);

                BaseEntrie<LoginBean> bean = GsonUtils.fromJson(body, new TypeToken<BaseEntrie<LoginBean>>() {
                }.getType());
                if (bean.isOk()) {
                    LoginBean data = bean.getData(LoginBean.class, true);
                    if (data != null) {
                        // The memo field is passed as inLogin's password argument, where it is
                        // encrypted before the login request.
                        inLogin(data.getUsername(), data.getMemo());
                    } else {
                        ToastUtils.showShort("获取用户信息失败！");
                        initView();
                    }
                } else {
                    ToastUtils.showShort(bean.getMsg());
                    initView();
                }
            }
        });
    }

    private void initView() {
        AccountManager.setFirstState(true);
        // AccountManager decides which callback runs. Both start the next page and finish this one
        // so it does not stay in the back stack.
        AccountManager.checkAccount(new IFirstChecker() {
            @Override
            public void onGuideIn() {
                ActivityUtils.startActivity(GuidePageActivity.class);
                finish();
            }

            @Override
            public void onWelcomeIn() {
                ActivityUtils.startActivity(WelcomePageActivity.class);
                finish();
            }
        });
    }

    /**
     * The dialog is created once, but every call reapplies the transparent background,
     * outside-touch and key settings before showing it.
     */
    public void showLoadingDialog() {
        if (alertDialog == null)
            alertDialog = new AlertDialog.Builder(this)
                    .setView(R.layout.hai_loading_alert)
                    .setCancelable(false)
                    .create();
        if (alertDialog.getWindow() != null)
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes Search and Back, so neither can dismiss the loading
                // dialog; other keys pass through.
                return keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        // Showing a dialog on a destroyed activity throws, so the show is skipped once the
        // activity is destroyed.
        if (!isDestroyed() && alertDialog != null) {
            alertDialog.show();
        }
    }

    public void hideLoadingDialog() {
        // 如果已经隐藏，回收了，就不需要再做操作
        if (!isDestroyed() && alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }
    private void inLogin(String userName,String password) {
        String pwd;
        try {
            // If encryption throws, pwd stays empty and the login request still goes out with an
            // empty password.
            pwd = new SM4Utils().getEncStr(password, "SM4_KEY_PLACEHOLDER");
        } catch (Exception e) {
            pwd = "";
        }
        // The third argument is the literal string "registrationID".
        NextObservable.doLoginNet(userName, pwd, "registrationID", new Observer<BaseEntrie<LoginBean>>() {
            @Override
            public void onError(String msg) {
                ToastUtils.showShort(msg);
                initView();
            }

            @Override
            public void onNext(BaseEntrie<LoginBean> result) {
                LatteLogger.json(GsonUtils.toJson(result));
                if (result.isOk()) {
                    LoginBean data = result.getData(LoginBean.class,true);                //数据
                    //判断审核状态
                    if (data != null && (data.getAuditStatus() == null||data.getAuditStatus().equals("通过")||data.getAuditStatus().isEmpty())) {
                        onResult(data);                                 // 登录成功回调
                    } else {
                        ToastUtils.showShort("账号审核中!");
                        initView();
                    }
                } else {
                    ToastUtils.showShort(result.getMsg());
                    initView();
                }
            }
        });
    }
    private void onResult(LoginBean login) {
        // The push SDK is initialized before the token check, so it runs even when the result is
        // then rejected.
        PushManager.getInstance().initialize(this);
        // Both token_type and access_token must be non-empty, because they are joined into the
        // stored accessToken.
        if (login == null || TextUtils.isEmpty(login.getToken_type()) || TextUtils.isEmpty(login.getAccess_token())) {
            initView();
            ToastUtils.showShort("登录失败,请检查用户名，密码是否正确!");
        } else {
            // accessToken stores "<token_type> <access_token>": token_type Bearer and access_token
            // abc give "Bearer abc". The bare token is also kept under access_token below.
            LattePreference.addCustomAppProfile("accessToken", login.getToken_type() + " " + login.getAccess_token());
            LattePreference.addCustomAppProfile("companyId_One", login.getCompanyId());
            // companyType and Character both hold getCharacter().
            LattePreference.addCustomAppProfile("companyType", login.getCharacter());
            LattePreference.addCustomAppProfile("companyAddress", login.getCompanyAddress());
            LattePreference.addCustomAppProfile("companyPeople", login.getCompanyPeople());
            LattePreference.addCustomAppProfile("companyPhone", login.getCompanyPhone());
            LattePreference.addCustomAppProfile("CompanyName", login.getCompanyName());
            LattePreference.addCustomAppProfile("bigBucketWeight", login.getBigBucketWeight());
            LattePreference.addCustomAppProfile("smallBucketWeight", login.getSmallBucketWeight());
            LattePreference.addCustomAppProfile("electronic", login.getElectronic());
            LattePreference.addCustomAppProfile("print", login.getPrint());
            LattePreference.addCustomAppProfile("username", login.getUsername());
            LattePreference.addCustomAppProfile("userId", login.getUserId());
            LattePreference.addCustomAppProfile("Character", login.getCharacter());
            LattePreference.addCustomAppProfile("roleCode", login.getRoleCode());

            // Prefixing with "" stores queryStatus as its string form, whatever type the getter
            // returns.
            LattePreference.addCustomAppProfile("queryStatus", "" + login.getQueryStatus());
            LattePreference.addCustomAppProfile("access_token", login.getAccess_token());

            onStartMain(login.getUsername(), login.getIsDriver());
        }
    }
    private void onStartMain(String apply, int isDriver) {
        // A null or empty username restarts routing through initView instead of opening a main
        // page.
        if (apply != null && !"".equals(apply)) {
            AccountManager.setSignState(true);
            //跳转到对应界面
            if (isDriver == 1) {
                ActivityUtils.startActivity(TransportActivity.class);
            } else {
                ActivityUtils.startActivity(MainActivity.class);
            }
            finish();
        } else {
            initView();
        }
    }
}
