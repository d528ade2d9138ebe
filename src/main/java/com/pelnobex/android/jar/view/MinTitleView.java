/*
 * Builds a title bar wholly in code: the constructor creates three child views and places them
 * with RelativeLayout rules, and every setter afterwards changes one of those children directly,
 * so its effect shows at once. The title is centred in the whole bar, not between the side views,
 * and is cut with an ellipsis once it reaches its width cap.
 */
package com.pelnobex.android.jar.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.pelnobex.android.jar.R;

/**
 * Title bar: a back icon on the left, the title in the middle, and a "more" text or icon on the
 * right (id {@code id_more}). The more view stays hidden until a text or icon is set on it. Until
 * setOnClickReturnListener is called, the back icon finishes the activity the view sits in.
 * Colour arguments are colour resource ids.
 */
public class MinTitleView extends RelativeLayout {
    private final ImageView mIvBack;
    private final TextView mTvTitle;
    private final TextView mTvMore;

    public MinTitleView(Context context) {
        this(context, null);
    }

    public MinTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // applyDimension multiplies by the screen density, so 12dp at density 3 gives 36 px; the
        // padding widens the touch area of the back icon and the more view.
        int padding = dp(12);
        // A minimum height, not a fixed one, so the bar can still grow if its children need more
        // room.
        setMinimumHeight(dp(48));

        mIvBack = new ImageView(context);
        mIvBack.setPadding(padding, padding, padding, padding);
        mIvBack.setImageResource(R.drawable.min_title_back);
        LayoutParams backParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        backParams.addRule(ALIGN_PARENT_LEFT);
        backParams.addRule(CENTER_VERTICAL);
        addView(mIvBack, backParams);

        mTvTitle = new TextView(context);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTvTitle.setTextColor(Color.BLACK);
        mTvTitle.setSingleLine(true);
        mTvTitle.setEllipsize(TextUtils.TruncateAt.END);
        mTvTitle.setGravity(Gravity.CENTER);
        // The cap is three fifths of the screen width in pixels, e.g. 648 px on a 1080 px screen,
        // which leaves 216 px on each side for the back and more views.
        mTvTitle.setMaxWidth(getResources().getDisplayMetrics().widthPixels * 3 / 5);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(mTvTitle, titleParams);

        mTvMore = new TextView(context);
        // A known id lets the more view be found by id as well as through getMoreView.
        mTvMore.setId(R.id.id_more);
        mTvMore.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mTvMore.setTextColor(Color.BLACK);
        mTvMore.setGravity(Gravity.CENTER);
        mTvMore.setPadding(padding, padding, padding, padding);
        // GONE takes no space, so the bar looks the same with or without a hidden more view.
        mTvMore.setVisibility(GONE);
        LayoutParams moreParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        moreParams.addRule(ALIGN_PARENT_RIGHT);
        moreParams.addRule(CENTER_VERTICAL);
        addView(mTvMore, moreParams);

        // When no activity is found for the context, the back icon stays without a click listener.
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity != null) {
            mIvBack.setOnClickListener(v -> activity.finish());
        }
    }

    /**
     * The int cast truncates, e.g. 12dp at density 2.75 gives 33 px.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Takes a colour resource id, not a colour value; ContextCompat throws
     * Resources.NotFoundException for an unknown id.
     */
    private int color(@ColorRes int colorRes) {
        return ContextCompat.getColor(getContext(), colorRes);
    }

    /**
     * 标题
     */
    public void setText(String title) {
        mTvTitle.setText(title);
    }

    public void setText(String title, @ColorRes int colorRes) {
        mTvTitle.setText(title);
        mTvTitle.setTextColor(color(colorRes));
    }

    /**
     * 标题颜色
     */
    public void setTextColor(@ColorRes int colorRes) {
        mTvTitle.setTextColor(color(colorRes));
    }

    /**
     * 返回图标
     */
    public void setIvBackRes(@DrawableRes int resId) {
        mIvBack.setImageResource(resId);
    }

    /**
     * 标题栏背景
     */
    public void setBackgroundTextResource(int resId) {
        setBackgroundResource(resId);
    }

    /**
     * 右侧文字
     */
    public void setTextMore(String text) {
        // Removes an icon left by setTextMore(int), so the text never shows next to an old icon.
        mTvMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        mTvMore.setText(text);
        mTvMore.setVisibility(VISIBLE);
    }

    public void setTextMore(String text, @ColorRes int colorRes) {
        setTextMore(text);
        // The colour stays on the more view, so later setTextMore(String) calls keep it.
        mTvMore.setTextColor(color(colorRes));
    }

    public void setMoreText(String text, @ColorRes int colorRes) {
        setTextMore(text, colorRes);
    }

    /**
     * 右侧图标，取代右侧文字
     */
    public void setTextMore(@DrawableRes int resId) {
        // Empties the text so that only the icon shows; getMoreText then returns "".
        mTvMore.setText("");
        mTvMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
        mTvMore.setVisibility(VISIBLE);
    }

    public String getMoreText() {
        return mTvMore.getText().toString();
    }

    public View getMoreView() {
        return mTvMore;
    }

    public void setOnClickReturnListener(OnClickListener listener) {
        // Replaces the listener set in the constructor, so the activity no longer finishes unless
        // the new listener does it.
        mIvBack.setOnClickListener(listener);
    }

    public void setOnClickMoreListener(OnClickListener listener) {
        mTvMore.setOnClickListener(listener);
    }
}
