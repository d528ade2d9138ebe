/*
 * Shows each transport record as one row with its transport number, end date, weight with unit,
 * and end place, all read from the record's base info. getBaseInfo must not return null for any
 * item. No click handling is set up.
 */
package com.zz.yt.zs.solid.waste.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pelnobex.android.jar.base.BaseRecyclerAdapter;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.bean.TransportationRecordBean;
import com.zz.yt.zs.solid.waste.holder.BaseViewHolder;

import java.util.List;

/**
 * 运输记录
 */
public class TransportationRecordAdapter extends BaseRecyclerAdapter<TransportationRecordBean, BaseViewHolder> {
    public TransportationRecordAdapter(Context context, List<TransportationRecordBean> mItems) {
        super(context, mItems);
    }

    @Override
    protected BaseViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.transportationrecord_adapter, parent, false);
        return new BaseViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(BaseViewHolder holder, TransportationRecordBean model, int position) {
        holder.setText(R.id.tv_transportNo, model.getBaseInfo().getTransportNo());
        holder.setText(R.id.tv_time, model.getBaseInfo().getEndDate());
        // The weight and the unit text are joined with no separator, so a weight of 3.5 and unit
        // text "t" show as "3.5t".
        holder.setText(R.id.tv_wight, model.getBaseInfo().getTotalWeight() + model.getBaseInfo().getUnitCh());
        holder.setText(R.id.tv_end, model.getBaseInfo().getEndPlace());
    }
}
