/*
 * Editable text field: it keeps every behaviour of BaseDefaultTextViewLayout and only supplies the
 * view_edit layout resource.
 */
package com.quaratia.formlibrary.defaultlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.quaratia.formlibrary.BaseDefaultTextViewLayout;
import com.quaratia.formlibrary.R;

/**
 * 可输入文本框
 */
public class DefaultEditTextLayout extends BaseDefaultTextViewLayout {

    public DefaultEditTextLayout(Context context, ViewGroup rootLayout, String flag) {
        super(context, rootLayout, flag);
    }

    public DefaultEditTextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DefaultEditTextLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int setLayoutRes() {
        // This is the only override; reading and writing the value stays in the base class.
        return R.layout.view_edit;
    }
}
