/*
 * Two-button confirm dialog with title and content texts, where the cancel and confirm texts both
 * pass their click to one listener that decides what to do. By default it ignores outside touches
 * and is not focusable, and setOutside switches both settings together. The text setters write
 * straight to the views, so they only work after initView has found them.
 */
package com.zz.yt.zs.solid.waste.view;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.tool.OverUtil;

/**
 * <pre>
 * project：工业固废
 * </pre>
 */

public class ChoicePopupWindow extends IosPopupWindow<Object> {

    private TextView mTitle;
    private TextView mContent;
    private TextView mCancel;
    private TextView mDetermine;
    private String title;
    private String content;
    private PopupWindouOnclick popupWindouOnclick;

    /**
     * 禁止点背外消失时可用此
     * 手机物理键为：true   手机物理键需人为判断
     *
     */
    public ChoicePopupWindow(Activity context, Object tList) {
        super(context, R.layout.choice_popupwindow, tList);
        //禁止弹窗点边缘消失
        this.setOutsideTouchable(false);
        // With focus off, the window does not take key events such as back, so the hosting screen
        // has to handle them.
        this.setFocusable(false);//默认
    }

    /**
     * 点背外消失
     * true  背外点击消失
     *
     * false  背外点击不消失  手机物理键人为判断
     *
     */
    public void setOutside(boolean isF) {
        // Both flags follow the same value, so true makes the popup dismissible by an outside
        // touch and able to take key input, while false does neither.
        this.setOutsideTouchable(isF);
        this.setFocusable(isF);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mTitle = view.findViewById(R.id.tv_title);
        mContent = view.findViewById(R.id.tv_content);
        mCancel = view.findViewById(R.id.tv_cancel);
        mDetermine = view.findViewById(R.id.tv_determine);

        mTitle.setText(title);
        mContent.setText(content);

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel does not dismiss on its own; the listener receives the view and must
                // close the popup itself.
                popupWindouOnclick.popupOnclick(view);
            }
        });
        mDetermine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindouOnclick.popupOnclick(view);
            }
        });

    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }
    public void setContent(String content) {
        mContent.setText(content);
    }

    public void setCancel(String cancel) {
        mCancel.setText(cancel);
    }
    public void setDetermine(String determine) {
        mDetermine.setText(determine);
    }
    public void setNoDetermine(String determine,boolean isF) {
        mDetermine.setText(determine);
        OverUtil.noOnClick(mDetermine,isF);
    }

    public void setPopupWindouOnclick(PopupWindouOnclick popupWindouOnclick) {
        this.popupWindouOnclick = popupWindouOnclick;
    }
}
