package com.pelnobex.android.jar.change;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView that is as tall as all its rows, for use inside a ScrollView. Every row is laid out, so
 * getChildAt(i) is the view of row i.
 */
public class ChangeListView extends ListView {

    public ChangeListView(Context context) {
        super(context);
    }

    public ChangeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChangeListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The largest height a measure spec can carry, so no row is left out.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
