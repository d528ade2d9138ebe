/*
 * Turns one data object into detail rows for BaseItemInfoFragment. changeData installs the adapter
 * from getAdapter, which is a OneInfoAdapter by default. It then builds the rows with
 * FromBeanCreateData from the title and key resource ids supplied by the subclass. Subclasses can
 * override getAdapter or getCreateData to change either step.
 */
package com.zz.yt.zs.solid.waste.base;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;

import com.pelnobex.android.jar.createdata.FromBeanCreateData;
import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.zz.yt.zs.solid.waste.adapters.OneInfoAdapter;

import java.util.List;

public abstract class BaseTypeInfoFragment<E> extends BaseItemInfoFragment<E> {
    @Override
    protected List<InfoItemBean> changeData(E data) {
        // A new adapter is created on every changeData call, before the rows are built.
        mInfoAdapter = getAdapter();
        return getCreateData(data);
    }

    protected BGARecyclerViewAdapter getAdapter() {
        return new OneInfoAdapter(mRecyclerView);
    }

    protected List<InfoItemBean> getCreateData(E data) {
        FromBeanCreateData<E> fromBeanCreateData = new FromBeanCreateData<>(data, getContext(),
                getTitlesId(), getKeysId());
        return fromBeanCreateData.createData();
    }


    protected abstract int getTitlesId();

    protected abstract int getKeysId();


}
