/* Stand-in for ConvenientBanner (com.bigkoo:convenientbanner): makes the page holders of a banner. */
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public interface CBViewHolderCreator {

    /**
     * @param itemView a page view inflated from getLayoutId()
     */
    Holder createHolder(View itemView);

    /**
     * The layout of one page.
     */
    int getLayoutId();
}
