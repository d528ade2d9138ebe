/*
 * Horizontal ProgressBar drawn by hand: a filled segment, then a percentage label, then an
 * unfilled segment, laid out left to right in one row. onMeasure sizes the row to fit the taller
 * of the text and the bar, and onDraw recomputes the split from getMax and getProgress on every
 * draw.
 */
package com.zz.yt.zs.solid.waste.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 带数字的水平进度条：已完成部分、未完成部分和中间的百分比数字。
 * Max and progress are ProgressBar's own (setMax, setProgress); the number shows
 * progress * 100 / max.
 */
public class CustomHorizontalProgresWithNum extends ProgressBar {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mReachedColor = Color.parseColor("#52C41A");
    private final int mUnreachedColor = Color.parseColor("#E8E8E8");
    private final int mTextColor = Color.parseColor("#52C41A");
    private final float mBarHeight;
    /**
     * Gap in pixels on each side of the percentage label.
     */
    private final float mTextOffset;

    public CustomHorizontalProgresWithNum(Context context) {
        this(context, null);
    }

    public CustomHorizontalProgresWithNum(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        float density = getResources().getDisplayMetrics().density;
        mBarHeight = 4 * density;
        mTextOffset = 4 * density;
        // Using scaledDensity makes the label follow the user's font scale.
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is taken from the spec whatever its mode; height is resolved against the spec's
        // limits.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        float textHeight = mPaint.descent() - mPaint.ascent();
        int height = (int) (Math.max(textHeight, mBarHeight) + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        int max = getMax();
        int progress = getProgress();
        // Integer division truncates, e.g. progress 37 of max 200 gives 18. A max of 0 shows 0%.
        int percent = max > 0 ? progress * 100 / max : 0;
        String text = percent + "%";

        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float centerY = getHeight() / 2f;
        float textWidth = mPaint.measureText(text);
        // Bar length left over after the label and its two gaps. Example: width 300, no padding,
        // text 30, gaps 12 each gives 246; at half progress the filled part ends at 123.
        float available = right - left - textWidth - 2 * mTextOffset;
        float reachedEnd = left + Math.max(available, 0) * (max > 0 ? (float) progress / max : 0f);

        mPaint.setColor(mReachedColor);
        canvas.drawRect(left, centerY - mBarHeight / 2, reachedEnd, centerY + mBarHeight / 2, mPaint);

        mPaint.setColor(mTextColor);
        float textX = reachedEnd + mTextOffset;
        // Shifts the baseline so the text is vertically centred on the bar.
        float textY = centerY - (mPaint.descent() + mPaint.ascent()) / 2;
        canvas.drawText(text, textX, textY, mPaint);

        float unreachedStart = textX + textWidth + mTextOffset;
        // At full progress the label reaches the right edge, so no unfilled segment is drawn.
        if (unreachedStart < right) {
            mPaint.setColor(mUnreachedColor);
            canvas.drawRect(unreachedStart, centerY - mBarHeight / 2, right, centerY + mBarHeight / 2, mPaint);
        }
    }
}
