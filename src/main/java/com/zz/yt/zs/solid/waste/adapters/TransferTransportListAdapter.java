/*
 * Lists WasteProduceOutBean records in rows inflated from item_waste_out. Each row shows the name,
 * the total and its unit in separate views, the type, the code and one time value.
 */
package com.zz.yt.zs.solid.waste.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pelnobex.android.jar.base.BaseRecyclerAdapter;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.bean.WasteProduceOutBean;
import com.zz.yt.zs.solid.waste.holder.BaseViewHolder;

import java.util.List;

public class TransferTransportListAdapter extends BaseRecyclerAdapter<WasteProduceOutBean, BaseViewHolder> {
    public TransferTransportListAdapter(Context context, List<WasteProduceOutBean> mItems) {
        super(context, mItems);
    }

    @Override
    protected BaseViewHolder onCreateDefaultViewHolder(ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.item_waste_out, viewGroup, false);
        return new BaseViewHolder(view, context);
    }

    @Override
    protected void onBindViewHolder(BaseViewHolder holder, WasteProduceOutBean item, int position) {
        holder.setText(R.id.tv_title, item.getName());
        // String.valueOf turns the total into text as it is. The unit goes to its own view,
        // tv_num_unit.
        holder.setText(R.id.tv_num, String.valueOf(item.getTotal()));
        holder.setText(R.id.tv_num_unit, item.getUnitCh());
        holder.setText(R.id.tv_center_left, item.getType());
        holder.setText(R.id.tv_center_right, item.getCode());
        // The out time is used when present. A null out time falls back to the in time, so the in
        // time shows only for records without an out time.
        holder.setText(R.id.tv_bottom_left, item.getOutTime() != null ? item.getOutTime() : item.getInTime());
    }
}
