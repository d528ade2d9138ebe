/*
 * EditText with a right-hand icon that clears the text when tapped and that sends other taps to
 * its own click listener. init picks the icon, hides it and registers the view as its own focus
 * and text listener. After that, focus and text changes show the icon only when clearing is
 * enabled and the field is focused, enabled and non-empty. onTouchEvent hands each event to
 * touchEvent, which hit-tests finger releases against the icon area. Subclasses change the
 * behaviour by overriding getResId, touchEvent, onFocusChange and onTextChanged.
 */
package com.quaratia.formlibrary.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;

import com.quaratia.formlibrary.R;

public class ClearEditText extends EditText implements
        TextWatcher, View.OnFocusChangeListener {

    /**
     * The icon is kept even while hidden so setIconVisible can put it back; its bounds must be set
     * because setCompoundDrawables draws with the drawable's own bounds.
     */
    protected Drawable mClearDrawable;
    private boolean hasFocus;
    /**
     * Off by default, so the icon stays hidden until canClear(true) is called.
     */
    private boolean canClear = false;
    private View.OnClickListener onClickListener;
    private ClearListener clearListener;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        //获取EditText的DrawableRight,假如没有设置我们就使用默认的图片
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            // getResId runs during the superclass constructor, so an override must not read
            // subclass fields, which are not yet assigned at that point.
            mClearDrawable = getDrawableByResourcesId(getResId());
        }
        mClearDrawable.setVisible(false, false);
        mClearDrawable
                .setBounds(0, 0, mClearDrawable.getIntrinsicWidth(),
                        mClearDrawable.getIntrinsicHeight());

        // Gap in pixels between the text and the icon.
        setCompoundDrawablePadding(20);
        //默认设置隐藏图标
        setIconVisible(false);
        //设置焦点改变的监听
        setOnFocusChangeListener(this);
        //设置输入框里面内容发生改变的监听
        addTextChangedListener(this);
    }

    private Drawable getDrawableByResourcesId(int resourcesId) {
        return getResources().getDrawable(resourcesId);
    }

    protected int getResId() {
        return R.drawable.ic_delete;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchEvent(event);
        // touchEvent sees the event first; super still handles cursor placement and focus.
        return super.onTouchEvent(event);
    }

    public void setClearListener(ClearListener clearListener) {
        this.clearListener = clearListener;
    }

    /**
     * 因为我们不能直接给EditText设置点击事件，所以我们用记住我们按下的位置来模拟点击事件
     * 当我们按下的位置在  EditText的宽度 x < 图标距离 EditText右边的距离 + 图标的宽度 时，
     * 认为我们点击了图标
     */
    protected void touchEvent(MotionEvent event) {
        //注意，因为我们这里的坐标都是相对于EditText而言的
        //getCompoundDrawables() :从EditText的左上右下，获取四个方向的drawable.假如没有就返回空值
        if (getCompoundDrawables()[2] != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Example: width 600, right padding 20, icon 48, so a release at x between 532 and
                // 580 hits the icon; the width comes from mClearDrawable, not from the drawable
                // currently shown.
                boolean touchable = event.getX() > (getWidth()
                        - getPaddingRight() - mClearDrawable
                        .getIntrinsicWidth())
                        && (event.getX() < ((getWidth() - getPaddingRight())))
                        && isEnabled();
                if (touchable) {
                    // Emptying the text fires onTextChanged, which hides the icon again.
                    setText("");
                    if (clearListener != null) {
                        clearListener.clear();
                    }
                } else {
                    // Any release outside the icon area counts as a click; the same happens below
                    // when no icon is shown.
                    if (onClickListener != null) {
                        onClickListener.onClick(this);
                    }
                }
            }
        } else {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (onClickListener != null) {
                    onClickListener.onClick(this);
                }
            }
        }
    }

    /**
     * 当ClearEditText焦点发生变化的时候，判断里面字符串长度设置清除图标的显示与隐藏
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFocus = hasFocus;
        if (canClear) {
            if (hasFocus) {
                // When focus comes back, the icon shows only if there is text.
                setIconVisible(getText().length() > 0);
            } else {
                setIconVisible(false);
            }
        }
    }

    /**
     * 设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
     */
    protected void setIconVisible(boolean visible) {
        // The other three compound drawables are kept as they are.
        Drawable right = visible ? mClearDrawable : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    protected void setRightDrawable(int resourceId) {
        mClearDrawable = getDrawableByResourcesId(resourceId);
        mClearDrawable.setVisible(false, false);
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        // Unlike init, this shows the new icon at once.
        setIconVisible(true);
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        // Stored here and not passed to super, so clicks come only from touchEvent on ACTION_UP.
        this.onClickListener = onClickListener;
    }

    /**
     * 当输入框里面内容发生变化的时候回调的方法
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // All four must hold; hasFocus is the value last recorded by onFocusChange.
        setIconVisible(hasFocus && isEnabled() && canClear
                && s.length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    //设置晃动动画
    public void setShakeAnimation() {
        this.setAnimation(shakeAnimation(5));
    }


    public static Animation shakeAnimation(int counts) {
        // Moves up to 10 pixels right; CycleInterpolator repeats the sine wave counts times within
        // the 1000 ms, so setShakeAnimation gives five swings.
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }

    public void canClear(boolean canClear) {
        this.canClear = canClear;
    }
}
