/*
 * Displays one OperationDepositBean through BaseTypeInfoFragment with the Storage_keys and
 * Storage_titles arrays, and turns on setHasDiffItem on the adapter the base class builds.
 */
package com.zz.yt.zs.solid.waste.fragments.operation;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;

import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.adapters.OneInfoAdapter;
import com.zz.yt.zs.solid.waste.base.BaseTypeInfoFragment;
import com.zz.yt.zs.solid.waste.bean.OperationDepositBean;

/**
 * <p>描述：经营危废入库的Fragment</p>
 */
public class OperationStorageFragment extends BaseTypeInfoFragment<OperationDepositBean> {
    @Override
    protected BGARecyclerViewAdapter getAdapter(){
        // Assumes the base adapter is a OneInfoAdapter; any other type makes the cast throw
        // ClassCastException. The adapter is also kept in mInfoAdapter before being returned.
        mInfoAdapter = super.getAdapter();
        ((OneInfoAdapter) mInfoAdapter).setHasDiffItem(true);
        return mInfoAdapter;
    }

    @Override
    protected int getKeysId() {
        return R.array.Storage_keys;
    }

    @Override
    public int getTitlesId() {
        return R.array.Storage_titles;
    }
}
