/*
 * Abstract screen that shows a title bar above a layout supplied by the subclass, and lets a
 * registered fragment handle back first. onCreate inflates the shared frame and appends the
 * subclass layout into ll_parent. It then binds views and reads the extras through
 * onViewCreated/getData. Only after that does it configure the title bar, so the bar shows the
 * title from the extras. A back press is offered to the registered fragment first, then pops the
 * back stack, and finishes the activity only when the stack is empty.
 */
package com.zz.yt.zs.solid.waste.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnobex.android.jar.base.BaseSetSystemUiVisibility;
import com.pelnobex.android.jar.view.MinTitleView;
import com.zz.yt.zs.solid.waste.R;

import java.io.Serializable;

public abstract class BaseTitleActivity<T extends Serializable> extends BaseSetSystemUiVisibility implements BackHandledInterface {
    @BindView(R.id.minTitleView)
    protected MinTitleView minTitleView;
    /**
     * Default title, kept whenever the extras have no "title" entry.
     */
    protected String mTitle = "详情";
    protected T data;
    protected Bundle mBundle;
    protected BaseMvpBackHandledFragment mBackHandledFragment;

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_title);
        addView(getLayoutId());
        // Binding happens after addView so that fields whose views sit in the subclass layout can
        // be found.
        ButterKnife.bind(this);
        onViewCreated();
        initView();
    }

    private void initView() {
        // The title bar is hidden only when extras exist and TITLE_BOOLEAN is true.
        minTitleView.setVisibility(mBundle != null && mBundle.getBoolean("TITLE_BOOLEAN", false) ? View.GONE : View.VISIBLE);
        minTitleView.setText(mTitle);
        minTitleView.setTextColor(R.color.white);
        minTitleView.setIvBackRes(R.mipmap.ic_left);
        minTitleView.setOnClickReturnListener(v -> finish());
    }

    private void addView(int layoutId) {
        // -1 is MATCH_PARENT, so the subclass layout fills both dimensions of ll_parent.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
        View view = LayoutInflater.from(getBaseContext()).inflate(layoutId, null);
        LinearLayout linearLayout = findViewById(R.id.ll_parent);
        linearLayout.addView(view, layoutParams);
    }

    protected void onViewCreated() {
        mBundle = getIntent().getExtras();
        getData();
    }

    @SuppressWarnings("unchecked")
    protected void getData() {
        if (mBundle != null) {
            mTitle = mBundle.getString("title", mTitle);
            data = (T) mBundle.getSerializable("entry");
        }
    }

    @Override
    public void onBackPressed() {
        minTitleView.setText(mTitle);
        // The fragment consumes back by returning true. Otherwise one back-stack entry is popped,
        // or the activity finishes when none remain. The title is reset first in every case.
        if (mBackHandledFragment == null || !mBackHandledFragment.onBackPressed()) {
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                super.onBackPressed();
            } else {
                getSupportFragmentManager().popBackStack();
            }
        }
    }

    @Override
    public void setSelectFragment(BaseMvpBackHandledFragment backHandledFragment) {
        // Fragments register here through BackHandledInterface. Each call replaces the previous
        // reference.
        mBackHandledFragment = backHandledFragment;
    }

}
