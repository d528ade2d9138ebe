/*
 * Adds a title label and an editable content field to BaseLayout. setInitView binds them from the
 * inflated layout and sends clicks on the row container or the field to the listener's
 * onRightClick. The other methods change the field's text, hint, input type, filters and accepted
 * keys, and getTvContent reads its text back for subclasses.
 */
package com.quaratia.formlibrary;

import android.content.Context;
import android.text.InputFilter;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaratia.formlibrary.constant.Title;
import com.quaratia.formlibrary.tool.InputFilterMinMax;
import com.quaratia.formlibrary.view.ClearEditText;

public abstract class BaseTextViewLayout<T, E extends Title> extends BaseLayout<T, E> implements View.OnClickListener {

    protected TextView tvTitle, tvContent;
    protected RelativeLayout layout_2;

    public BaseTextViewLayout(Context context, ViewGroup relativeLayout, String formTag) {
        super(context, relativeLayout, formTag);
    }

    public BaseTextViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaseTextViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void setInitView(View view) {
        tvTitle = view.findViewById(R.id.tv_title);
        tvContent = view.findViewById(R.id.tv_value);
        layout_2 = view.findViewById(R.id.rl_all);
        // instanceof is false for null, so a missing tv_value also fails here, as does a missing
        // tv_title; either case ends construction with a RuntimeException.
        boolean throwError = tvTitle == null
                || !(tvContent instanceof ClearEditText);
        if (throwError) {
            throw new RuntimeException("你设置的布局需要有id为tv_title和tv_note的TextView, 并且id为tv_value的ClearEditText");
        }
        layout_2.setOnClickListener(this);
        tvContent.setOnClickListener(this);
    }

    public void setTvTitle(String str) {
        this.tvTitle.setText(str);
    }

    public void setTvContent(String str) {
        tvContent.setText(str);
    }

    public void setInputType(int inputType) {
        tvContent.setInputType(inputType);
    }

    public void setFilters() {
        // The default range is 1 to 100.
        setFilters(1, 100);
    }

    public void setFilters(int min, int max) {
        // Replaces any filters already on the field with a single InputFilterMinMax.
        tvContent.setFilters(new InputFilter[]{new InputFilterMinMax(min, max)});
    }

    public void setFilters(String min, String max) {
        tvContent.setFilters(new InputFilter[]{new InputFilterMinMax(min, max)});
    }


    public void setDigit() {
        // Only ASCII digits and letters are accepted from the keyboard.
        tvContent.setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"));
    }

    public void setHintText(String str) {
        tvContent.setHint(str);
    }

    public void setText(String str) {
        tvContent.setText(str);
    }

    protected String getTvContent() {
        return tvContent.getText().toString();
    }

    public String getLastValue() {
        return getTvContent();
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored when no listener is set.
        if (listener == null) {
            return;
        }
        listener.onRightClick(this);
    }
}
