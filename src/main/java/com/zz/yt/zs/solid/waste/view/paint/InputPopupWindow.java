/*
 * Shows a popup with a title, an editable text field and cancel and confirm buttons, built on
 * IosPopupWindow from the inputpopup_window layout. initView binds the views and sends clicks on
 * both buttons to one PopupWindouOnclick callback, which tells them apart by the clicked view. The
 * setters change views found in initView, so they work only after it has run; getContent reads
 * back what the user typed.
 */
package com.zz.yt.zs.solid.waste.view.paint;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.tool.OverUtil;
import com.zz.yt.zs.solid.waste.view.IosPopupWindow;

public class InputPopupWindow extends IosPopupWindow<Object> {

    private String title, content;

    private TextView mTitle;
    private EditText mContent;
    private TextView mCancel, mDetermine;
    private PopupWindouOnclick popupWindouOnclick;

    public InputPopupWindow(Activity activity, Object tList) {
        super(activity, R.layout.inputpopup_window, tList);
        // Starts with outside touches ignored but focus on, so the EditText can take keyboard
        // input.
        setOutsideTouchable(false);
        setFocusable(true);
    }

    /**
     * Sets outside touch and focus together, so passing false also stops the field from taking
     * input.
     */
    public void setOutside(boolean isF) {
        setOutsideTouchable(isF);
        setFocusable(isF);
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);
        mTitle = (TextView) contentView.findViewById(R.id.tv_title);
        mContent = (EditText) contentView.findViewById(R.id.tv_content);
        mCancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        mDetermine = (TextView) contentView.findViewById(R.id.tv_determine);
        mTitle.setText(title);
        mContent.setHint(content);

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both buttons call the same callback, so it must be set before either is clicked.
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

    public String getContent() {
        // Returns the typed text, not the hint; this is empty if nothing was entered.
        return mContent.getText().toString();
    }

    public void setContentHint(String content) {
        mContent.setHint(content);
    }

    public void setCancel(String cancel) {
        mCancel.setText(cancel);
    }

    public void setDetermine(String determine) {
        mDetermine.setText(determine);
    }

    public void setNoDetermine(String determine, boolean isF) {
        mDetermine.setText(determine);
        // Sets the label first, then passes the flag to OverUtil.noOnClick for the confirm button.
        OverUtil.noOnClick(mDetermine, isF);
    }

    public void setPopupWindouOnclick(PopupWindouOnclick popupWindouOnclick) {
        this.popupWindouOnclick = popupWindouOnclick;
    }
}
