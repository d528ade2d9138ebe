/* Stand-in for ConvenientBanner (com.bigkoo:convenientbanner): the holder of one banner page. */
package com.bigkoo.convenientbanner.holder;

import android.view.View;

/**
 * Made by a CBViewHolderCreator for each page view; finds its views in initView and shows one data
 * item in updateUI.
 *
 * @param <T> the data item of a page
 */
public abstract class Holder<T> {

    public Holder(View itemView) {
        initView(itemView);
    }

    protected abstract void initView(View itemView);

    public abstract void updateUI(T data);
}
