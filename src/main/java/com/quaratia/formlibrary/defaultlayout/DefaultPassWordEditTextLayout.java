/*
 * Password variant of the edit-text layout: it swaps in a password layout resource and sets a
 * password input type.
 */
package com.quaratia.formlibrary.defaultlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.quaratia.formlibrary.R;
import com.quaratia.formlibrary.tool.ChangeInputType;

public class DefaultPassWordEditTextLayout extends DefaultEditTextLayout {
    public DefaultPassWordEditTextLayout(Context context, ViewGroup rootLayout, String title) {
        super(context, rootLayout, title);
    }

    public DefaultPassWordEditTextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DefaultPassWordEditTextLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void setInitView(View view) {
        // The parent setup runs first, so the password input type set next replaces any input type
        // it applied.
        super.setInitView(view);
        setInputType(ChangeInputType.getInputType("password"));
    }

    /**
     * Supplies the password-specific layout instead of the parent's.
     */
    @Override
    protected int setLayoutRes() {
        return R.layout.view_password_edit;
    }
}
