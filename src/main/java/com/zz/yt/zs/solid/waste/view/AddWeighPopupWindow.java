/*
 * Popup that asks for a weight, with an edit field restricted by CashierInputFilter and an
 * 11-character cap, a close text that dismisses, and a submit button labelled with the string
 * given to the constructor. Submit refuses an empty field with a toast and otherwise forwards to
 * the listener. The caller then reads getContent, clears the field with setContent, and can keep a
 * row index in position between opening and submitting.
 */
package com.zz.yt.zs.solid.waste.view;

import android.app.Activity;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.tool.CashierInputFilter;

/**
 * <pre>
 * project：工业固废
 * </pre>
 */

public class AddWeighPopupWindow extends IosPopupWindow<String> {

    private EditText ed_content;
    private TextView tv_close;
    private Button bt_submit;
    private PopupWindouOnclick popupWindouOnclick;
    private int position;//当前点击的条目

    public AddWeighPopupWindow(Activity context, String tList) {
        super(context, R.layout.addweigh_popupwindow, tList);
        //禁止弹窗点边缘消失
        this.setOutsideTouchable(false);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        tv_close = view.findViewById(R.id.tv_close);
        bt_submit = view.findViewById(R.id.bt_submit);
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        ed_content = view.findViewById(R.id.ed_content);

        // Both filters run on each edit, and LengthFilter caps the text at 11 characters whatever
        // CashierInputFilter lets through.
        ed_content.setFilters(new InputFilter[]{new CashierInputFilter(11), new InputFilter.LengthFilter(11)});

        bt_submit.setText(tList);

        bt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only emptiness is checked here, so any text the filters accepted reaches the
                // listener.
                if (ed_content.getText().toString().isEmpty()) {
                    ToastUtils.showShort("请填写重量");
                    return;
                }
                // The button field is passed instead of the clicked view; here they are the same
                // object.
                popupWindouOnclick.popupOnclick(bt_submit);

            }
        });
    }

    public String getContent() {
        return ed_content.getText().toString();
    }

    public void setContent() {
        ed_content.setText("");
    }

    public void setPopupWindouOnclick(PopupWindouOnclick popupWindouOnclick) {
        this.popupWindouOnclick = popupWindouOnclick;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
