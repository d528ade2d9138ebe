/*
 * Assessment popup offering two rows, ll_factory and ll_scanning, which both route through this
 * class's own onClick to the caller's listener. The listener tells them apart by the view it
 * receives.
 */
package com.zz.yt.zs.solid.waste.view;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.zz.yt.zs.solid.waste.R;

/**
 * 考核评分
 */
public class AssessmentPopupWindow extends IosPopupWindow<String>  {
    private LinearLayout mFactory;
    private LinearLayout mScanning;
    private IosPopupWindow.PopupWindouOnclick popupWindouOnclick;

    public AssessmentPopupWindow(Activity activity, String tList) {
        super(activity, R.layout.assessment_popup_window, tList);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mScanning =  view.findViewById(R.id.ll_scanning);
        mFactory =  view.findViewById(R.id.ll_factory);
        mFactory.setOnClickListener(this);
        mScanning.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Nothing is dismissed here, and the listener must be set before either row is tapped or
        // this throws NullPointerException.
        popupWindouOnclick.popupOnclick(v);
    }

    public void setPopupWindouOnclick(PopupWindouOnclick popupWindouOnclick) {
        this.popupWindouOnclick = popupWindouOnclick;
    }
}
