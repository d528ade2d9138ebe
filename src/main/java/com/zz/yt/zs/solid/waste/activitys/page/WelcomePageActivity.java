/*
 * Splash screen that counts down on the skip text, then routes by sign-in state. A SimpleTask run
 * each second by ThreadUtils shows suspend and decrements it; once suspend is below 1 the task
 * cancels itself and calls startSign. Tapping the text does the same early. startSign passes
 * AccountManager.checkAccount an IUserChecker whose callbacks open MainActivity or LoginActivity
 * and finish this screen. onDestroy cancels the task so no tick runs after the activity is gone.
 */
package com.zz.yt.zs.solid.waste.activitys.page;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.pelnobex.android.jar.app.AccountManager;
import com.pelnobex.android.jar.app.IUserChecker;
import com.pelnobex.android.jar.base.BaseSetSystemUiVisibility;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.activitys.main.MainActivity;
import com.zz.yt.zs.solid.waste.activitys.sign.LoginActivity;

import java.util.concurrent.TimeUnit;

/*
 * 欢迎页面
 */
public class WelcomePageActivity extends BaseSetSystemUiVisibility {
    public Context context;
    public ImageView imageView;
    public ImageView mLogo;
    public TextView textView;
    private ThreadUtils.SimpleTask<String> simpleTask;
    /**
     * Traced from 3, the ticks show 3, 2, 1 and 0; sign routing starts on the fourth tick, when
     * suspend is 0.
     */
    private int suspend = 3;         //倒计时秒数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hai_layout_page_welcome);
        context = this;

        imageView = findViewById(R.id.id_image);
        mLogo = findViewById(R.id.iv_logo);
        textView = findViewById(R.id.id_text);

        imageView.setBackgroundResource(R.mipmap.flash_screen);
        mLogo.setBackgroundResource(R.mipmap.logo);
        // 延迟后跳转
        startMainActivity();
        // 点击跳过
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling before startSign stops later ticks from routing a second time.
                if (simpleTask != null) {
                    simpleTask.cancel();
                    startSign();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops the repeating task so onSuccess cannot touch textView or start an activity after
        // destruction.
        if (simpleTask != null) {
            simpleTask.cancel();
        }
        super.onDestroy();
    }

    private void startMainActivity() {
        //每秒执行一次的倒计时任务
        simpleTask = new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() throws Throwable {
                // This only formats the current count; the decrement happens in onSuccess on the
                // next step.
                return suspend + "";
            }

            @Override
            public void onSuccess(String timer) {
                textView.setText(timer);
                if (suspend < 1) {
                    cancel();
                    startSign();
                } else {
                    suspend--;
                }
            }
        };
        // The arguments are a pool size of 1, the task, a period of 1, and seconds as the unit.
        ThreadUtils.executeByFixedAtFixRate(1, simpleTask, 1, TimeUnit.SECONDS);
    }

    private void startSign() {
        //用户是否已经登录
        AccountManager.setSignState(false);
        // setSignState(false) is applied immediately before this check.
        AccountManager.checkAccount(new IUserChecker() {
            @Override
            public void onSignIn() {
                //已登录
                ActivityUtils.startActivity(MainActivity.class);
                finish();
            }

            @Override
            public void onNotSignIn() {
                //未登录
                ActivityUtils.startActivity(LoginActivity.class);
                finish();
            }
        });
    }
}
