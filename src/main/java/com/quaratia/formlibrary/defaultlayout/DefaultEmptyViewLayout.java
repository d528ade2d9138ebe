/*
 * Placeholder for a form component that has no mobile layout: it shows no value and never counts
 * as finished.
 */
package com.quaratia.formlibrary.defaultlayout;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.quaratia.formlibrary.R;
import com.quaratia.formlibrary.bean.FieldBean;

/**
 * 处理手机端没有对应原件的情况
 */
public class DefaultEmptyViewLayout extends DefaultTextViewLayout{

    public DefaultEmptyViewLayout(Context context, ViewGroup rootLayout, String flag) {
        super(context, rootLayout, flag);
    }

    @Override
    protected void setInitView(View view) {
        super.setInitView(view);
        // The top row is hidden, so only the value area with its hint remains.
        view.findViewById(R.id.ll_top).setVisibility(GONE);
    }

    @Override
    public void setTextContent() {

    }

    @Override
    public FieldBean changeParams(FieldBean fieldBean) {
        // changeParams always marks the field unfinished and sets a hint telling the user to do
        // this on the PC.
        finish=false;
        setNullHintText("手机端没有还没有开发出这个表单原件，该操作请在PC端操作");
        return fieldBean;
    }
}
