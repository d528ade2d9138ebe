/*
 * Application entry point that configures the Latte framework once per process, registers global
 * callbacks, runs a debug check and starts crash reporting. super.onCreate() runs first so that
 * LitePalApplication's own setup is done before any configuration below. Of the handlers
 * registered, only the TAG_SIGN one does work: when that tag is fired through CallbackManager, it
 * asks AccountManager whether a user is signed in and, if not, sends the user to LoginActivity.
 */
package com.zz.yt.zs.solid.waste.app;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.pelnobex.android.jar.app.AccountManager;
import com.pelnobex.android.jar.app.IUserChecker;
import com.pelnobex.android.jar.app.Latte;
import com.pelnobex.android.jar.util.callback.CallbackManager;
import com.pelnobex.android.jar.util.callback.CallbackType;
import com.pelnobex.android.jar.util.callback.IGlobalCallback;
import com.zz.yt.zs.solid.waste.activitys.sign.LoginActivity;
import com.zz.yt.zs.solid.waste.tool.OverUtil;

import org.litepal.LitePalApplication;

public class App extends LitePalApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        // Each with... call records one setting on the builder, and configure() closes the chain,
        // so a new setting has to go before configure().
        Latte.init(this)
                .withLoaderDelayed(1000)
                .withAdaptation(540)
                .withFtpHost("http://203.0.113.10:24894")
                .withWebHost("http://203.0.113.10:24894")
                .withApiHost("https://api.example")
                .withApplicationId("com.zz.yt.zs.solid.waste")
                .withSignExpiration(401)
                .withUmeng("")
                .withInterceptor()
                .configure();
        inCallback();
        OverUtil.detectedDynamicDebug(this);
        // Crash reporting starts after the framework is configured; the last argument turns its
        // debug mode off.
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

    }


    /**
     * Handlers are stored by tag on the CallbackManager singleton; each addCallback call returns
     * the manager, which lets the registrations chain.
     */
    private void inCallback() {

        CallbackManager.getInstance()
                .addCallback(CallbackType.TAG_OPEN_PUSH, new IGlobalCallback() {
                    @Override
                    public void executeCallback(@Nullable Object args) {
                    }
                })
                .addCallback(CallbackType.TAG_STOP_PUSH, new IGlobalCallback() {
                    @Override
                    public void executeCallback(@Nullable Object args) {
                    }
                })
                .addCallback(CallbackType.TAG_SIGN, new IGlobalCallback() {
                    @Override
                    public void executeCallback(@Nullable Object args) {
                        // checkAccount calls back onNotSignIn or onSignIn depending on the stored
                        // account state.
                        AccountManager.checkAccount(new IUserChecker() {
                            @Override
                            public void onNotSignIn() {
                                // Earlier screens are finished first, so LoginActivity opens over
                                // at most one remaining activity instead of the whole earlier
                                // stack.
                                ActivityUtils.finishAllActivitiesExceptNewest();
                                ActivityUtils.startActivity(LoginActivity.class);
                            }

                            @Override
                            public void onSignIn() {

                            }
                        });
                    }
                });

    }
}
