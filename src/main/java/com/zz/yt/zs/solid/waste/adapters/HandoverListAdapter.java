/*
 * Shows one row per HandoverBean in a single layout, with produce name, hospital person, weight
 * with unit, creation time and driver.
 */
package com.zz.yt.zs.solid.waste.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pelnobex.android.jar.base.BaseRecyclerAdapter;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.bean.HandoverBean;
import com.zz.yt.zs.solid.waste.holder.BaseViewHolder;

import java.util.List;

public class HandoverListAdapter extends BaseRecyclerAdapter<HandoverBean, BaseViewHolder> {


    public HandoverListAdapter(Context context, List<HandoverBean> mItems) {
        super(context, mItems);
    }

    @Override
    protected BaseViewHolder onCreateDefaultViewHolder(ViewGroup viewGroup, int viewType) {
        View v = mInflater.inflate(R.layout.handoverlist_adapter, viewGroup, false);
        return new BaseViewHolder(v, context);
    }

    @Override
    protected void onBindViewHolder(BaseViewHolder holder, HandoverBean item, int position) {
        // The field with the transport-number id shows the produce name.
        holder.setText(R.id.tv_transportNo, item.getProduceName());
        holder.setText(R.id.tv_hospitalPerson, item.getHospitalPerson());
        // Weight and unit are joined with no space, so a weight of 12.5 with unit kg shows as
        // 12.5kg.
        holder.setText(R.id.tv_wight, item.getWeight() + item.getUnitCh());
        holder.setText(R.id.tv_createTime, item.getCreateTime());
        holder.setText(R.id.tv_driver, item.getDriver());
    }
}
