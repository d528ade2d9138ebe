/*
 * Draws a circular progress indicator: a light grey full ring, a green arc sweeping clockwise from
 * 12 o'clock over progress/100 of the circle, and the percentage in green at the centre.
 * setProgress clamps the value and posts a redraw. onDraw recomputes all geometry from the current
 * view size on every pass and reuses one Paint, switching it from stroke style for the ring and
 * arc to fill style for the text.
 */
package com.zz.yt.zs.solid.waste.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形进度条：灰色底环上从12点方向顺时针画出进度，中间显示百分比（最大值100）
 */
public class RoundProgressBar extends View {

    private static final int MAX = 100;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private final int mRoundColor = Color.parseColor("#E8E8E8");
    private final int mProgressColor = Color.parseColor("#52C41A");
    private final int mTextColor = Color.parseColor("#52C41A");
    /**
     * Stroke width in pixels, 6dp scaled by density: 18px at density 3.
     */
    private final float mRoundWidth;
    private int mProgress;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRoundWidth = 6 * getResources().getDisplayMetrics().density;
        // Sized with scaledDensity, so the text follows the user's font-size setting as well as
        // screen density.
        mPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * @param progress 0 到 100，超出范围时取边界值
     */
    public synchronized void setProgress(int progress) {
        // Out-of-range input is pinned: 150 gives 100, -5 gives 0.
        mProgress = Math.max(0, Math.min(progress, MAX));
        // postInvalidate, not invalidate, so callers need not be on the UI thread.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        // Half the stroke is subtracted so the ring's outer edge stays inside the view: a 200x100
        // view at density 3 gives centre (100,50) and radius 50 - 9 = 41.
        float radius = Math.min(centerX, centerY) - mRoundWidth / 2;
        // A view smaller than the stroke gives a non-positive radius, and nothing is drawn.
        if (radius <= 0) {
            return;
        }
        mOval.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mRoundWidth);
        mPaint.setColor(mRoundColor);
        canvas.drawCircle(centerX, centerY, radius, mPaint);

        mPaint.setColor(mProgressColor);
        // -90 degrees is 12 o'clock; the sweep is 360 * progress / 100 in float, so 25 sweeps 90
        // degrees, ending at 3 o'clock.
        canvas.drawArc(mOval, -90, 360f * mProgress / MAX, false, mPaint);

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(0);
        mPaint.setColor(mTextColor);
        String text = mProgress + "%";
        float textWidth = mPaint.measureText(text);
        // Ascent is negative and descent positive, so subtracting their half-sum lowers the
        // baseline by half the glyph height and centres the text vertically; x is offset by half
        // the measured width.
        canvas.drawText(text, centerX - textWidth / 2, centerY - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
    }
}
