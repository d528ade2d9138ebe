/*
 * Lists TransportRecordBean entries in rows inflated from transportrecord_adapter. Each row shows
 * the transport number, driver, padded plate, two places, start and end dates, and a shortened
 * weight followed by its unit.
 */
package com.zz.yt.zs.solid.waste.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pelnobex.android.jar.base.BaseRecyclerAdapter;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.bean.TransportRecordBean;
import com.zz.yt.zs.solid.waste.holder.BaseViewHolder;

import java.util.List;

public class TransportRecordAdapter extends BaseRecyclerAdapter<TransportRecordBean, BaseViewHolder> {
    public TransportRecordAdapter(Context context, List<TransportRecordBean> mItems) {
        super(context, mItems);
    }

    @Override
    protected BaseViewHolder onCreateDefaultViewHolder(ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.transportrecord_adapter, viewGroup, false);
        return new BaseViewHolder(view, context);
    }

    @Override
    protected void onBindViewHolder(BaseViewHolder holder, TransportRecordBean item, int position) {
        holder.setText(R.id.tv_transportNo, item.getTransportNo());

        holder.setText(R.id.tv_driverName, item.getDriverName());
        // The plate is padded with two tab characters on each side, which widens the label around
        // the plate text.
        holder.setText(R.id.tv_plate, "\t\t"+item.getPlate()+"\t\t");
        holder.setText(R.id.tv_end, item.getStartPlace());
        holder.setText(R.id.tv_start, item.getEndPlace());
        holder.setText(R.id.tv_start_time,item.getStartDate());
        holder.setText(R.id.tv_end_time,item.getEndDate());
        // The total is cut to at most its first four characters before the unit is appended. For
        // example, "12.345" with unit kg becomes "12.3kg", while "8" stays "8kg". Math.min keeps
        // substring in range when the total is shorter than four characters.
        String total = item.getTotal();
        holder.setText(R.id.tv_weight,total.substring(0,Math.min(4, total.length()))+item.getUnitCh());
    }
}
