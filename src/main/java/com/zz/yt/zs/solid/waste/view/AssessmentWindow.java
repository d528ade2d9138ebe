/*
 * Assessment form popup that shows the given string as the score, lets the user pick a grade from
 * three radio buttons and type an appraiser name. Both the cancel and adopt buttons go to one
 * listener. The caller tells the buttons apart by the view it receives and then reads getAppraiser
 * and getMark.
 */
package com.zz.yt.zs.solid.waste.view;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zz.yt.zs.solid.waste.R;

/**
 * 医废考核
 */
public class AssessmentWindow extends IosPopupWindow<String> {
    private IosPopupWindow.PopupWindouOnclick popupWindouOnclick;
    private TextView tv_score;
    private RadioGroup rg_mark;
    private EditText et_appraiser;
    private Button bt_cancel;
    private Button bt_adopt;
    /**
     * Starts as the first grade so getMark returns a value even if the radio group is never
     * changed.
     */
    private String mark = "达标";

    public AssessmentWindow(Activity activity, String tList) {
        super(activity, R.layout.assessment_window, tList);
        ButterKnife.bind(activity);
    }


    @Override
    public void initView(View view) {
        tv_score = view.findViewById(R.id.tv_score);
        rg_mark = view.findViewById(R.id.rg_mark);
        et_appraiser = view.findViewById(R.id.et_appraiser);
        bt_cancel = view.findViewById(R.id.bt_cancel);
        bt_adopt = view.findViewById(R.id.bt_adopt);

        tv_score.setText(tList);
        bt_cancel.setOnClickListener(this);
        bt_adopt.setOnClickListener(this);
        rg_mark.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // A checked id matching none of the three cases leaves mark at its previous value.
                switch (i) {
                    case R.id.rb_standard:
                        mark = "达标";
                        break;
                    case R.id.rb_compliance:
                        mark = "基本达标";
                        break;
                    case R.id.rb_substandard:
                        mark = "不达标";
                        break;
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Cancel is forwarded too instead of dismissing, so the listener must close the popup for
        // both buttons and must be set before either is tapped.
        popupWindouOnclick.popupOnclick(v);
    }

    public void setPopupWindouOnclick(PopupWindouOnclick popupWindouOnclick) {
        this.popupWindouOnclick = popupWindouOnclick;
    }

    public String getAppraiser() {
        return et_appraiser.getText().toString();
    }

    public String getMark() {
        return mark;
    }
}
