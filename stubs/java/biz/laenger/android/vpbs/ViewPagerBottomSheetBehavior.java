/* Stand-in for ViewPagerBottomSheet (biz.laenger.android:vpbs): material's BottomSheetBehavior for a
 * sheet that holds a ViewPager; the sheet follows the scrolling view of the current page instead of
 * the first scrolling view it finds. */
package biz.laenger.android.vpbs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

/**
 * Set on the sheet in the layout (app:layout_behavior="biz.laenger.android.vpbs.ViewPagerBottomSheetBehavior")
 * and wired to the pager with BottomSheetUtils.setupViewPager.
 *
 * @param <V> the sheet view
 */
public class ViewPagerBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    /**
     * Told of the sheet's state changes and slides.
     */
    public abstract static class BottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    }

    private WeakReference<V> mSheetRef;

    public ViewPagerBottomSheetBehavior() {
        super();
    }

    public ViewPagerBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public static <V extends View> ViewPagerBottomSheetBehavior<V> from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior<?> behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof ViewPagerBottomSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with ViewPagerBottomSheetBehavior");
        }
        return (ViewPagerBottomSheetBehavior<V>) behavior;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        boolean handled = super.onLayoutChild(parent, child, layoutDirection);
        mSheetRef = new WeakReference<>(child);
        invalidateScrollingChild();
        return handled;
    }

    /**
     * Points the sheet at the scrolling view of the pager's current page; called on each page change.
     */
    void invalidateScrollingChild() {
        V sheet = mSheetRef != null ? mSheetRef.get() : null;
        if (sheet == null) {
            return;
        }
        ViewPager viewPager = findViewPager(sheet);
        View scrollingChild = viewPager != null ? findScrollingChild(currentPage(viewPager)) : findScrollingChild(sheet);
        setNestedScrollingChild(scrollingChild);
    }

    private static ViewPager findViewPager(View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ViewPager found = findViewPager(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The page laid out at the current item: pages stand side by side, each one pager width plus
     * the page margin from the previous, so it is the page whose left edge is nearest that spot.
     */
    private static View currentPage(ViewPager viewPager) {
        int pageWidth = viewPager.getMeasuredWidth() - viewPager.getPaddingLeft() - viewPager.getPaddingRight();
        int left = viewPager.getPaddingLeft() + viewPager.getCurrentItem() * (pageWidth + viewPager.getPageMargin());
        View page = null;
        int distance = Integer.MAX_VALUE;
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            View child = viewPager.getChildAt(i);
            ViewPager.LayoutParams params = (ViewPager.LayoutParams) child.getLayoutParams();
            if (!params.isDecor && Math.abs(child.getLeft() - left) < distance) {
                page = child;
                distance = Math.abs(child.getLeft() - left);
            }
        }
        return page;
    }

    private static View findScrollingChild(View view) {
        if (view == null) {
            return null;
        }
        if (ViewCompat.isNestedScrollingEnabled(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollingChild(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * BottomSheetBehavior keeps the view whose nested scrolls it follows in a package-private
     * field (material 1.2.1: nestedScrollingChildRef), with no setter; it is set here by
     * reflection.
     */
    private void setNestedScrollingChild(View scrollingChild) {
        try {
            Field field = BottomSheetBehavior.class.getDeclaredField("nestedScrollingChildRef");
            field.setAccessible(true);
            field.set(this, new WeakReference<>(scrollingChild));
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new IllegalStateException("BottomSheetBehavior has no nestedScrollingChildRef", e);
        }
    }
}
