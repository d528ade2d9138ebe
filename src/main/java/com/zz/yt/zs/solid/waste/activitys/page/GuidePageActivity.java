/*
 * Shows the guide layout under a status bar whose colour is set to 0, which is fully transparent
 * in ARGB. Tapping the view with id bottom calls AccountManager.setFirstState(true) and opens
 * LoginActivity. It then finishes this activity, so Back does not return to the guide.
 */
package com.zz.yt.zs.solid.waste.activitys.page;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.pelnobex.android.jar.app.AccountManager;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.activitys.sign.LoginActivity;

public class GuidePageActivity extends Activity implements View.OnClickListener{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_page);
        inWindow();
        initView();
    }

    private void inWindow() {
        BarUtils.setStatusBarColor(this,0);
    }

    private void initView() {
        findViewById(R.id.bottom).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        AccountManager.setFirstState(true);
        ActivityUtils.startActivity(LoginActivity.class);
        finish();
    }
}
