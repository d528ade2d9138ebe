/*
 * Horizontal tab strip tied to a ViewPager. setViewPager registers this view as the pager's page
 * listener and rebuilds one clickable TextView per page inside a single LinearLayout. The pager
 * then drives two shared fields: onPageScrolled sets mCurrentTab and mCurrentPositionOffset and
 * scrolls the strip, while onPageSelected fixes the tab and recolours the text. onDraw reads the
 * same two fields to slide the underline between neighbouring tabs. setViewPager must be called
 * before any page event can reach this view.
 */
package com.zz.yt.zs.solid.waste.ui.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * 与 ViewPager 绑定的滑动标签栏：每页一个标签（文字取自 getPageTitle），选中的标签文字变色，
 * 下方指示条跟随页面滑动；点击标签切换到对应页面。
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    /**
     * Only child of the scroll view. It holds exactly one TextView per adapter page in page order,
     * so a child index is also a page index.
     */
    private final LinearLayout mTabsContainer;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private ViewPager mViewPager;
    /**
     * Page the indicator starts from: the left-hand page while dragging, the selected page once
     * settled.
     */
    private int mCurrentTab;
    /**
     * Fraction 0 to 1 of the way from mCurrentTab towards the next page; 0 when no drag is in
     * progress.
     */
    private float mCurrentPositionOffset;

    private int mIndicatorColor = Color.parseColor("#2196F3");
    private float mIndicatorHeight;
    private int mTextSelectColor = Color.parseColor("#2196F3");
    private int mTextUnselectColor = Color.parseColor("#666666");
    /**
     * Read when tabs are built in notifyDataSetChanged and when setTabSpaceEqual re-lays out
     * existing tabs.
     */
    private boolean mTabSpaceEqual;
    private final int mTabPadding;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Lets the container stretch to the strip's width so equal-weight tabs can fill it;
        // setWillNotDraw(false) is what makes onDraw run for the indicator.
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Defaults are a 2dp indicator and 16dp side padding per tab; dp2px needs resources, which
        // are available only after super.
        mIndicatorHeight = dp2px(2);
        mTabPadding = (int) dp2px(16);
    }

    /**
     * 关联 ViewPager，按适配器的页数和标题生成标签
     */
    public void setViewPager(ViewPager viewPager) {
        if (viewPager == null || viewPager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or ViewPager adapter can not be NULL !");
        }
        // Detaches from the previous pager so its scrolling no longer moves this strip.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
        }
        mViewPager = viewPager;
        mViewPager.addOnPageChangeListener(this);
        mCurrentTab = mViewPager.getCurrentItem();
        mCurrentPositionOffset = 0;
        notifyDataSetChanged();
    }

    private void notifyDataSetChanged() {
        // Tabs are rebuilt from scratch, so calling this again never duplicates them.
        mTabsContainer.removeAllViews();
        PagerAdapter adapter = mViewPager.getAdapter();
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            TextView tab = new TextView(getContext());
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setPadding(mTabPadding, 0, mTabPadding, 0);
            // The listener captures a final copy of the index.
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicking the tab that is already shown does nothing.
                    if (mViewPager.getCurrentItem() != position) {
                        mViewPager.setCurrentItem(position);
                    }
                }
            });
            // Width 0 with weight 1 splits the strip equally among tabs; otherwise each tab is as
            // wide as its text plus padding.
            LinearLayout.LayoutParams lp = mTabSpaceEqual
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            mTabsContainer.addView(tab, lp);
        }
        // Needed because new TextViews start with the default colour.
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) mTabsContainer.getChildAt(i);
            // The cast holds because the container only ever receives the TextViews built in
            // notifyDataSetChanged.
            tab.setTextColor(i == mCurrentTab ? mTextSelectColor : mTextUnselectColor);
        }
    }

    /**
     * 标签是否平分宽度
     */
    public void setTabSpaceEqual(boolean tabSpaceEqual) {
        mTabSpaceEqual = tabSpaceEqual;
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            View tab = mTabsContainer.getChildAt(i);
            tab.setLayoutParams(tabSpaceEqual
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setIndicatorColor(int indicatorColor) {
        mIndicatorColor = indicatorColor;
        invalidate();
    }

    /**
     * @param indicatorHeight 指示条高度（dp），0 时不画指示条
     */
    public void setIndicatorHeight(float indicatorHeight) {
        // A height of 0 or less makes onDraw skip the indicator.
        mIndicatorHeight = dp2px(indicatorHeight);
        invalidate();
    }

    public void setTextSelectColor(int textSelectColor) {
        mTextSelectColor = textSelectColor;
        updateTabStyles();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Called many times during a drag; e.g. halfway from page 2 to page 3 it gives position 2
        // and offset 0.5. Text colours change only in onPageSelected.
        mCurrentTab = position;
        mCurrentPositionOffset = positionOffset;
        scrollToCurrentTab();
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentTab = position;
        mCurrentPositionOffset = 0;
        updateTabStyles();
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Keeps the selected tab in view when the tabs are wider than the strip.
     */
    private void scrollToCurrentTab() {
        View tab = mTabsContainer.getChildAt(mCurrentTab);
        if (tab == null) {
            return;
        }
        int offset = (int) (mCurrentPositionOffset * tab.getWidth());
        // Centres the moving tab. Example: tab left 300, width 100, offset 0.5, strip width 400
        // gives 300 + 50 - 150 = 200. The max clamps only the left end.
        int newScrollX = tab.getLeft() + offset - (getWidth() - tab.getWidth()) / 2;
        scrollTo(Math.max(newScrollX, 0), 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Skips drawing in the layout preview, when there are no tabs, or when the indicator has
        // no height.
        if (isInEditMode() || mTabsContainer.getChildCount() <= 0 || mIndicatorHeight <= 0) {
            return;
        }
        View current = mTabsContainer.getChildAt(mCurrentTab);
        if (current == null) {
            return;
        }
        float left = current.getLeft();
        float right = current.getRight();
        // Between two pages the indicator slides towards the next tab.
        if (mCurrentTab < mTabsContainer.getChildCount() - 1 && mCurrentPositionOffset > 0) {
            View next = mTabsContainer.getChildAt(mCurrentTab + 1);
            // Example: current tab spans 0 to 100, next spans 100 to 250, offset 0.4 gives an
            // indicator from 40 to 160. The index check ensures a next tab exists.
            left += mCurrentPositionOffset * (next.getLeft() - left);
            right += mCurrentPositionOffset * (next.getRight() - right);
        }
        mIndicatorPaint.setColor(mIndicatorColor);
        int height = getHeight();
        // The rectangle is drawn in the same scrolled coordinates as the tabs, so it moves with
        // them, along the bottom edge.
        canvas.drawRect(left, height - mIndicatorHeight, right, height, mIndicatorPaint);
    }

    private float dp2px(float dp) {
        // Example: at density 3, 2dp becomes 6px.
        return dp * getResources().getDisplayMetrics().density;
    }
}
