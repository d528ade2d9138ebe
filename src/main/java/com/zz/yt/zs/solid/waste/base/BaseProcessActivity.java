/*
 * Hosts one fragment, chosen at runtime by class name from the launching Intent's extras, below a
 * title bar. onCreate binds the views, stores the extras in mBundle, then addFragment calls
 * onViewCreated (by default getData) to read the title, colour flag, title-hiding flag, entry
 * object and map from that bundle before styling the title bar. The same bundle becomes the hosted
 * fragment's arguments. Activity results are forwarded to that fragment, and the back key goes to
 * it when it is a BaseInAndOutFragment.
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

import com.pelnobex.android.jar.base.BaseSetSystemUiVisibility;
import com.pelnobex.android.jar.view.MinTitleView;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.bean.SerializableMap;
import com.zz.yt.zs.solid.waste.fragments.customerpart.BaseInAndOutFragment;

public class BaseProcessActivity<T> extends BaseSetSystemUiVisibility {

    @BindView(R.id.mt_title)
    MinTitleView mTitles;
    @BindView(R.id.fl_object)
    FrameLayout object;
    protected String mTitle;

    protected Bundle mBundle;
    protected Fragment mFragment;
    /**
     * 容器标题颜色控制
     */
    protected int colors;
    /**
     * 单纯拿標題、可能要屏蔽
     */
    protected boolean titleBoolean;
    /**
     * 针对带对象的操作
     */
    protected T data;
    /**
     * 对象字典
     */
    protected SerializableMap map;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.process_activity);
        ButterKnife.bind(this);
        mBundle = getIntent().getExtras();
        addFragment(getFragmentName());
    }

    /**
     * Subclasses can set mTitle, colors or titleBoolean by overriding onViewCreated, because it
     * runs before the title bar reads them.
     */
    private void addFragment(String fragment) {
        onViewCreated();
        mTitles.setText(mTitle);
        // Any positive value switches to the white-on-green title and status bar. The number
        // itself is never used as a colour.
        if (colors > 0) {
            mTitles.setText(mTitle, R.color.white);
            mTitles.setIvBackRes(R.mipmap.lift_white);
            mTitles.setBackgroundTextResource(R.color.more_green);
            setStatusBarColor(getResources().getColor(R.color.more_green));
        }
        // A true TITLE_BOOLEAN extra hides the whole title bar.
        if (titleBoolean)
            mTitles.setVisibility(View.GONE);
        mTitles.setOnClickReturnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        FragmentManager fm = getSupportFragmentManager();
        // If the fragment manager restored an earlier fragment into the container after
        // recreation, that fragment is reused instead of a second copy being added.
        mFragment = fm.findFragmentById(R.id.fl_object);
        if (mFragment == null) {
            // fragment must be a fully qualified Fragment class name. The extras bundle is handed
            // over as its arguments.
            mFragment = Fragment.instantiate(getBaseContext(), fragment, mBundle);
            fm.beginTransaction().add(R.id.fl_object, mFragment).commit();
        }
    }

    protected String getFragmentName() {
        return mBundle.getString("fragmentString", "");
    }

    protected void onViewCreated() {
        getData();
    }

    protected void getData() {
        if (mBundle != null) {
            // Keeps any mTitle set beforehand when the extra is absent.
            mTitle = mBundle.getString("title", mTitle);
            colors = mBundle.getInt("color", 0);
            titleBoolean = mBundle.getBoolean("TITLE_BOOLEAN", false);
            // The cast is unchecked, so a wrong entry type only fails where data is later used as
            // T.
            this.data = (T) mBundle.getSerializable("entry");
            map = (SerializableMap) mBundle.getSerializable("map");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The hosted fragment receives the result as well, so it can react to screens it started.
        if (mFragment != null)
            mFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is consumed, and only for a BaseInAndOutFragment. Returning true skips
        // the default finish, so that fragment decides what back does.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mFragment != null && mFragment instanceof BaseInAndOutFragment) {
                ((BaseInAndOutFragment) mFragment).onBackPressed();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
