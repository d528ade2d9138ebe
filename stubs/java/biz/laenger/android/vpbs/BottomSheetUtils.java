/* Stand-in for ViewPagerBottomSheet (biz.laenger.android:vpbs): wires a ViewPager inside a bottom
 * sheet to the sheet's ViewPagerBottomSheetBehavior. */
package biz.laenger.android.vpbs;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

public final class BottomSheetUtils {

    private BottomSheetUtils() {
    }

    /**
     * After each page change the sheet follows the scrolling view of the new page. The pager must
     * sit inside the view that carries the ViewPagerBottomSheetBehavior.
     */
    public static void setupViewPager(final ViewPager viewPager) {
        final ViewPagerBottomSheetBehavior<?> behavior = findBehavior(viewPager);
        if (behavior == null) {
            throw new IllegalArgumentException("The ViewPager is not inside a ViewPagerBottomSheetBehavior sheet");
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The new page is found by its position once the pager has laid it out.
                viewPager.post(new Runnable() {
                    @Override
                    public void run() {
                        behavior.invalidateScrollingChild();
                    }
                });
            }
        });
    }

    private static ViewPagerBottomSheetBehavior<?> findBehavior(View view) {
        View current = view;
        while (current != null) {
            ViewGroup.LayoutParams params = current.getLayoutParams();
            if (params instanceof CoordinatorLayout.LayoutParams
                    && ((CoordinatorLayout.LayoutParams) params).getBehavior() instanceof ViewPagerBottomSheetBehavior) {
                return (ViewPagerBottomSheetBehavior<?>) ((CoordinatorLayout.LayoutParams) params).getBehavior();
            }
            ViewParent parent = current.getParent();
            current = parent instanceof View ? (View) parent : null;
        }
        return null;
    }
}
