/*
 * Hosts a single fragment, chosen by class name from the launching intent's extras, below a title
 * bar. onCreate sets a white, light-icon status bar, inflates the layout, binds the views, keeps
 * the extras in mBundle and then calls addFragment. addFragment first runs the
 * onViewCreated/getData hook, so that subclasses can fill mTitle, colors and titleBoolean before
 * the title bar is styled. The same bundle becomes the fragment's arguments. Activity results are
 * forwarded to the hosted fragment, and the back key is too when that fragment is a
 * BaseInAndOutFragment.
 */
package com.zz.yt.zs.solid.waste.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ColorUtils;
import com.pelnobex.android.jar.base.BaseSetSystemUiVisibility;
import com.pelnobex.android.jar.view.MinTitleView;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.bean.SerializableMap;
import com.zz.yt.zs.solid.waste.fragments.customerpart.BaseInAndOutFragment;

import qiu.niorgai.StatusBarCompat;

public class BaseTaskActivity<T> extends BaseSetSystemUiVisibility {
    @BindView(R.id.mt_title)
    MinTitleView mTitles;
    @BindView(R.id.fl_object)
    FrameLayout object;
    /**
     * Filled from the "color" extra. Any positive value switches the title bar and status bar to
     * the green style.
     */
    protected int colors;
    protected String mTitle;
    protected boolean titleBoolean;
    /**
     * The cast of the "entry" extra is unchecked because of erasure, so a wrong type only fails
     * where the value is used as T.
     */
    protected T data;
    protected Fragment mFragment;
    protected Bundle mBundle;
    protected SerializableMap map;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(ColorUtils.getColor(R.color.white));
        setContentView(R.layout.process_activity);
        ButterKnife.bind(this);
        // This is null when the intent carries no extras, and getData checks for that.
        mBundle = getIntent().getExtras();
        addFragment(getFragmentName());
    }


    @Override
    protected void setStatusBarColor(int colors) {
        StatusBarCompat.setStatusBarColor(this, colors);
        StatusBarCompat.changeToLightStatusBar(this);
    }

    private void addFragment(String fragmentName) {
        // Must run before setText because it is what fills mTitle from the extras.
        onViewCreated();
        mTitles.setText(mTitle);
        // Example: with color=1 the title text and back icon turn white and the bar turns green.
        // The status bar also turns green, replacing the white set in onCreate.
        if (colors > 0) {
            mTitles.setText(mTitle, R.color.white);
            mTitles.setIvBackRes(R.mipmap.lift_white);
            mTitles.setBackgroundTextResource(R.color.more_green);
            setStatusBarColor(getResources().getColor(R.color.more_green));
        }
        if (titleBoolean) {
            mTitles.setVisibility(View.GONE);
        }
        mTitles.setOnClickReturnListener(v -> finish());
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // After the activity is recreated, the FragmentManager restores the fragment into
        // fl_object itself, so this lookup prevents adding a second copy.
        mFragment = supportFragmentManager.findFragmentById(R.id.fl_object);
        if (mFragment == null) {
            // The fragment receives mBundle as its arguments, so it reads the same extras as the
            // activity.
            mFragment = Fragment.instantiate(getBaseContext(), fragmentName, mBundle);
            supportFragmentManager.beginTransaction().add(R.id.fl_object, mFragment).commit();
        }
    }

    protected String getFragmentName() {
        // Reads the fragment class name from the "fragmentString" extra and returns an empty
        // string when the key is absent.
        return mBundle.getString("fragmentString", "");
    }

    protected void onViewCreated() {
        getData();
    }

    @SuppressWarnings("unchecked")
    protected void getData() {
        if (mBundle != null) {
            mTitle = mBundle.getString("title", mTitle);
            colors = mBundle.getInt("color", 0);
            titleBoolean = mBundle.getBoolean("TITLE_BOOLEAN", false);
            data = (T) mBundle.getSerializable("entry");
            map = (SerializableMap) mBundle.getSerializable("map");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mFragment != null) {
            mFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is consumed only when the hosted fragment is a BaseInAndOutFragment.
            // Otherwise default handling runs, which normally finishes the activity.
            if (mFragment != null && mFragment instanceof BaseInAndOutFragment) {
                ((BaseInAndOutFragment) mFragment).onBackPressed();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
