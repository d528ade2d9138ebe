/*
 * Hosts one fragment whose class name comes from the launching bundle's "fragmentString" extra,
 * handed to the base class through getFragmentName. getData also reads "TITLE_BOOLEAN", which
 * hides the title bar when true. The hosted fragment can label the title bar's "more" button with
 * setMoreTitle and activate it with setIsPerformMore(true); after that, presses of id_more reach
 * the fragment via performFun. Activity results are passed on to mFragment.
 */
package com.zz.yt.zs.solid.waste.activitys.customerpart;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.BaseAddFragmentActivity;
import com.zz.yt.zs.solid.waste.base.SetPerformMore;

/**
 * <p>描述：业务处理中心的通用类</p>
 * 基于Fragment的通用类
 * 需要实现的接口：SetPerformMore（即需要动态设置title，和实现动态设置的点击事件）
 */
public class CustomerPartActivity extends BaseAddFragmentActivity implements SetPerformMore, View.OnClickListener {

    private String fragmentString;//保存fragment

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //是否显示标题
        minTitleView.setVisibility(mBundle.getBoolean("TITLE_BOOLEAN", false) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected String getFragmentName() {
        return fragmentString;
    }

    @Override
    protected void getData() {
        super.getData();
        //是否显示标题
        if (mBundle.getBoolean("TITLE_BOOLEAN", false)){
            minTitleView.setVisibility(View.GONE);
        }
        // Falls back to an empty string when the extra is absent, so getFragmentName never returns
        // null from this line.
        fragmentString = mBundle.getString("fragmentString", "");
    }
    //是否显示More
    private void performMore(){
        // Only here does this activity become the "more" listener, so onClick sees id_more only
        // after the fragment calls setIsPerformMore(true).
        minTitleView.setOnClickMoreListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_more:
                // Hands the clicked view's id to the back-handled fragment, which decides what the
                // button does.
                mBackHandledFragment.performFun(v.getId());
                break;
        }
    }
    @Override
    public void setMoreTitle(String moreTitle) {
        minTitleView.setTextMore(moreTitle);
    }

    @Override
    public void setIsPerformMore(boolean isPerformMore) {
        // False does nothing and does not remove a listener set by an earlier true call.
        if (isPerformMore)performMore();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only when a fragment has been created.
        if (mFragment != null)
            mFragment.onActivityResult(requestCode, resultCode, data);
    }
}
