/* Stand-in for BGABaseAdapter-Android (cn.bingoogolapple:bga-baseadapter): the listener for clicks on
 * views inside a row that BGAViewHolderHelper.setItemChildClickListener registered. */
package cn.bingoogolapple.baseadapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * Told when a registered child view of a row is clicked.
 */
public interface BGAOnItemChildClickListener {

    /**
     * @param parent    the RecyclerView the adapter was made for
     * @param childView the clicked child view
     * @param position  the adapter position of the row holding it
     */
    void onItemChildClick(ViewGroup parent, View childView, int position);
}
