/*
 * Hazardous-waste manifest detail, typed by WasteHospitalInBean, that names its key and title
 * arrays and replaces the base adapter with WasteBillInfoAdapter.
 */
package com.zz.yt.zs.solid.waste.fragments.info;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;

import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.adapters.WasteBillInfoAdapter;
import com.zz.yt.zs.solid.waste.base.BaseTypeInfoFragment;
import com.zz.yt.zs.solid.waste.bean.WasteHospitalInBean;

/**
 * 危险废物联单详情
 *
 */

public class WasteBillInfoFragment extends BaseTypeInfoFragment<WasteHospitalInBean> {
    @Override
    protected BGARecyclerViewAdapter getAdapter() {
        // The new adapter is stored in mInfoAdapter and has setHasDiffItem(true) set before it is
        // returned.
        mInfoAdapter = new WasteBillInfoAdapter(mRecyclerView);
        ((WasteBillInfoAdapter) mInfoAdapter).setHasDiffItem(true);
        return mInfoAdapter;
    }

    @Override
    protected int getKeysId() {
        return R.array.hospital_waste_bill_keys;
    }

    @Override
    public int getTitlesId() {
        return R.array.hospital_waste_bill_titles;
    }
}
