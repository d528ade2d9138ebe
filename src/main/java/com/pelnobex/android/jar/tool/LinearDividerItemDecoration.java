/*
 * Reserves and paints a divider strip after each item of a RecyclerView with a linear layout.
 * getItemOffsets adds dividerSize pixels below each item, or to its right in the horizontal case.
 * onDraw then fills that space with the paint's color before the items themselves are drawn. Any
 * orientation value other than HORIZONTAL is treated as vertical. Neither method checks the
 * position, so the last item gets a strip too.
 */
package com.pelnobex.android.jar.tool;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Solid divider after each item of a linear list: below items of a vertical list, to the right
 * of items of a horizontal one.
 */
public class LinearDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final int dividerSize;
    private final Paint paint;

    /**
     * @param orientation {@link LinearLayoutManager#VERTICAL} or {@link LinearLayoutManager#HORIZONTAL}
     * @param dividerSize 分割线宽度，像素
     * @param dividerColor 分割线颜色值
     */
    public LinearDividerItemDecoration(Context context, int orientation, int dividerSize, int dividerColor) {
        this.orientation = orientation;
        this.dividerSize = dividerSize;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The offset is what makes room for the line: with dividerSize 2 in a vertical list, each
        // item gets 2 px of extra space at its bottom.
        if (orientation != LinearLayoutManager.HORIZONTAL) {
            outRect.set(0, 0, 0, dividerSize);
        } else {
            outRect.set(0, 0, dividerSize, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only attached children are counted, so strips are drawn for the laid-out items alone.
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation != LinearLayoutManager.HORIZONTAL) {
                // The strip starts past the child's bottom margin, where the offset space begins.
                // For example, bottom 300, margin 8 and size 2 fill 308 to 310, across the width
                // inside the list's padding.
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + dividerSize, paint);
            } else {
                // This mirrors the vertical case: the strip starts past the right margin and spans
                // the height inside the padding.
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + dividerSize, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
