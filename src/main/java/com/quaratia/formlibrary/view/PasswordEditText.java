/*
 * Password field whose right-hand icon switches between masked and plain text instead of clearing
 * it. It reuses ClearEditText's icon setup with a different default drawable, replaces touchEvent
 * with the switch, shows the icon whenever the field has focus and ignores text changes. The
 * visible flag tracks the current mode and chooses the next icon and transformation.
 */
package com.quaratia.formlibrary.view;

import android.content.Context;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.quaratia.formlibrary.R;

public class PasswordEditText extends ClearEditText {

    /**
     * False while masked; it starts this way, though no transformation is set here.
     */
    private boolean visible = false;

    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getResId() {
        // Called from the superclass constructor, before visible is assigned.
        return R.drawable.ic_visible;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * 因为我们不能直接给EditText设置点击事件，所以我们用记住我们按下的位置来模拟点击事件
     * 当我们按下的位置在 EditText的宽度 x < 图标距离 EditText右边的距离 + 图标的宽度 时，
     * 认为我们点击了图标
     */
    @Override
    protected void touchEvent(MotionEvent event) {
        //注意，因为我们这里的坐标都是相对于EditText而言的
        //getCompoundDrawables() :从EditText的左上右下，获取四个方向的drawable.假如没有就返回空值
        if (getCompoundDrawables()[2] != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Same hit area as in the superclass but without the enabled check; releases
                // elsewhere do nothing, and no click listener is called.
                boolean touchable = event.getX() > (getWidth()
                        - getPaddingRight() - mClearDrawable
                        .getIntrinsicWidth())
                        && (event.getX() < ((getWidth() - getPaddingRight())));

                if (touchable) {
                    // Example: with visible false, a tap loads ic_invisible, shows plain text and
                    // flips visible to true; the next tap reverses this.
                    if (visible) {
                        this.setRightDrawable(R.drawable.ic_visible);
                        this.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        this.setRightDrawable(R.drawable.ic_invisible);
                        this.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    }

                    visible = visible ? false : true;
                }
            }
        }
    }

    /**
     * 焦点发生变化的时候，根据是否有焦点设置右侧图标的显示与隐藏
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The icon appears on focus whatever the text or canClear, and hides on blur, so switching
        // works only while the field is focused.
        this.setIconVisible(hasFocus);
    }


    /**
     * 当输入框里面内容发生变化的时候回调的方法
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
    }
}
