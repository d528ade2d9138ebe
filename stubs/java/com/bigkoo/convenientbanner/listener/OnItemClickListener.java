/* Stand-in for ConvenientBanner (com.bigkoo:convenientbanner): told when a banner page is clicked. */
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {

    /**
     * @param position the index of the clicked page's item in the list given to setPages
     */
    void onItemClick(int position);
}
