/* Stand-in for BGABaseAdapter-Android (cn.bingoogolapple:bga-baseadapter): the row click listener of
 * BGARecyclerViewAdapter. */
package cn.bingoogolapple.baseadapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * Told when a whole row of a BGARecyclerViewAdapter is clicked.
 */
public interface BGAOnRVItemClickListener {

    /**
     * @param parent   the RecyclerView the adapter was made for
     * @param itemView the clicked row
     * @param position the adapter position of the row
     */
    void onRVItemClick(ViewGroup parent, View itemView, int position);
}
