/*
 * Producer inbound weighing detail, typed by WasteProduceInBean, that names its key and title
 * arrays.
 */
package com.zz.yt.zs.solid.waste.fragments.info;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;

import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.adapters.OneInfoAdapter;
import com.zz.yt.zs.solid.waste.base.BaseTypeInfoFragment;
import com.zz.yt.zs.solid.waste.bean.WasteProduceInBean;

/**
 * 生产企业入库称重记录详情
 *
 */

public
class WasteProduceInInfoFragment extends BaseTypeInfoFragment<WasteProduceInBean> {

    @Override
    protected BGARecyclerViewAdapter getAdapter() {
        // Reuses the base adapter with setHasDiffItem switched on. The cast requires the base to
        // return an OneInfoAdapter, or a ClassCastException follows.
        mInfoAdapter = super.getAdapter();
        ((OneInfoAdapter)mInfoAdapter).setHasDiffItem(true);
        return mInfoAdapter;
    }

    @Override
    protected int getKeysId() {
        return R.array.waste_produce_in_keys;
    }

    @Override
    public int getTitlesId() {
        return R.array.waste_produce_in_titles;
    }
}
