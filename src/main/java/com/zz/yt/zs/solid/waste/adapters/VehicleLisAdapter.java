/*
 * Shows each vehicle in the transportrecord_adapter layout by reusing that layout's record fields.
 * The code becomes the title, and the allowed waste types, vehicle type and company name appear
 * under labels set on every bind. No clicks are handled.
 */
package com.zz.yt.zs.solid.waste.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pelnobex.android.jar.base.BaseRecyclerAdapter;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.bean.VehicleListBean;
import com.zz.yt.zs.solid.waste.holder.BaseViewHolder;

import java.util.List;

/**
 * 车辆列表
 */
public class VehicleLisAdapter extends BaseRecyclerAdapter<VehicleListBean, BaseViewHolder> {
    public VehicleLisAdapter(Context context, List<VehicleListBean> mItems) {
        super(context, mItems);
    }

    @Override
    protected BaseViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.transportrecord_adapter, parent, false);
        return new BaseViewHolder(itemView, context);
    }

    @Override
    protected void onBindViewHolder(BaseViewHolder holder, VehicleListBean model, int position) {
        holder.setText(R.id.tv_transportNo, model.getCode());

        // The tv_title_a, b and c labels are rewritten on each bind so the shared layout reads as
        // a vehicle card. The data goes into tv_end, tv_weight and tv_start, whose ids do not
        // match what they show.
        holder.setText(R.id.tv_title_a, "允许拉运类型:");
        holder.setText(R.id.tv_end, model.getWasteTypeAllowed());

        holder.setText(R.id.tv_title_b, "车辆类型:");
        holder.setText(R.id.tv_weight, model.getType());

        holder.setText(R.id.tv_title_c, "所属公司名称:");
        holder.setText(R.id.tv_start, model.getCompanyNane());
    }
}
