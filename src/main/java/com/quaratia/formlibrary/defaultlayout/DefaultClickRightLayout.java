/*
 * Base for fields whose value is picked by tapping the right side of the row, using the
 * view_click_right layout. The class registers itself as its own click listener and forwards each
 * right-side click to rightClickEvent of the subclass.
 */
package com.quaratia.formlibrary.defaultlayout;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.quaratia.formlibrary.BaseDefaultTextViewLayout;
import com.quaratia.formlibrary.BaseLayout;
import com.quaratia.formlibrary.R;

/**
 *点击右边文字，显示一些信息
 */
abstract class DefaultClickRightLayout extends BaseDefaultTextViewLayout implements BaseLayout.OnClickListener {

    public DefaultClickRightLayout(Context context, ViewGroup rootLayout, String flag) {
        super(context, rootLayout, flag);
        setListener(this);
    }

    @Override
    protected void setInitView(View view) {
        super.setInitView(view);
    }

    @Override
    protected int setLayoutRes() {
        return R.layout.view_click_right;
    }

    @Override
    public void onRightClick(BaseLayout layout) {
        // A click is passed on only while the value text is enabled, so a disabled field does not
        // open its picker.
        if(tvContent.isEnabled()){
            rightClickEvent(layout);
        }

    }
    protected abstract void rightClickEvent(BaseLayout layout);
}
