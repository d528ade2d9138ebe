/*
 * Gathers every finger stroke into one shared Path and draws it in black on a white background.
 * onTouchEvent extends the path and sets mSigned when a stroke moves or lifts. clear resets both.
 * getBitmap renders the same path onto a fresh white bitmap, which PaintActivity saves. Because
 * all strokes share one Path, clear is the only way to remove any of them.
 */
package com.zz.yt.zs.solid.waste.view.paint;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 签字板：手指在白底上画出黑色笔迹，可清空，可导出为图片
 */
public class PaintView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    /**
     * The previous touch point, used as the control point of the next curve segment.
     */
    private float mLastX;
    private float mLastY;
    /**
     * True once anything has been drawn since the last clear.
     */
    private boolean mSigned;

    public PaintView(Context context) {
        this(context, null);
    }

    public PaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        // Stroke width of 4dp; round joins and caps keep sharp turns from looking jagged.
        mPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        setBackgroundColor(Color.WHITE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each touch-down starts a new subpath; returning true claims the gesture, so MOVE
                // and UP events are delivered here.
                mPath.moveTo(x, y);
                mLastX = x;
                mLastY = y;
                return true;
            // Example: previous point (10,10), new point (20,30): the segment bends toward (10,10)
            // and ends at the midpoint (15,20), where the next move continues.
            case MotionEvent.ACTION_MOVE:
                // A quadratic curve through the midpoint keeps the stroke smooth.
                mPath.quadTo(mLastX, mLastY, (x + mLastX) / 2, (y + mLastY) / 2);
                mLastX = x;
                mLastY = y;
                mSigned = true;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // The straight line closes the gap from the last midpoint to the lift point. A tap
                // with no movement still sets mSigned here.
                mPath.lineTo(x, y);
                mSigned = true;
                invalidate();
                return true;
            default:
                // Other actions, such as cancel, fall back to View's handling and leave the path
                // as it is.
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(mPath, mPaint);
    }

    /**
     * 清空签字
     */
    public void clear() {
        mPath.reset();
        mSigned = false;
        invalidate();
    }

    public boolean isSigned() {
        return mSigned;
    }

    /**
     * @return 当前签字（白底黑字）的图片，大小与控件相同
     */
    public Bitmap getBitmap() {
        // createBitmap rejects zero sizes, so a view not yet laid out yields a 1x1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The view's white background is not part of the path, so white is painted explicitly to
        // keep the PNG from being transparent.
        canvas.drawColor(Color.WHITE);
        canvas.drawPath(mPath, mPaint);
        return bitmap;
    }
}
