/*
 * Binds MedicalTransferBean rows into the same transporttask_adapter layout used for transport
 * tasks. It relabels the address field so that it shows the company name, and it always hides
 * rl_type. Taps on tv_start go to the listener set through setOnItemObjectClick, which must be set
 * before any tap.
 */
package com.zz.yt.zs.solid.waste.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pelnobex.android.jar.base.BaseRecyclerAdapter;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.bean.MedicalTransferBean;
import com.zz.yt.zs.solid.waste.holder.BaseViewHolder;
import com.zz.yt.zs.solid.waste.net.OnItemObjectClick;

import java.util.List;

public class TransportTaskListAdapter extends BaseRecyclerAdapter<MedicalTransferBean, BaseViewHolder> {

    private OnItemObjectClick onItemObjectClick;

    public TransportTaskListAdapter(Context context, List<MedicalTransferBean> mItems) {
        super(context, mItems);
    }

    @Override
    protected BaseViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.transporttask_adapter, parent, false);
        return new BaseViewHolder(itemView, context);
    }

    @Override
    protected void onBindViewHolder(BaseViewHolder holder, final MedicalTransferBean model, final int position) {
        holder.setText(R.id.tv_ppName, model.getPickupPointName());
        holder.setText(R.id.tv_state, "   " + model.getStatusCh() + "   ");
        int background;
        // The badge colour comes from comparing the displayed status text, not a code. Exactly
        // "已接单" gives green and anything else gives orange. getStatusCh must not be null.
        if (model.getStatusCh().equals("已接单")) {
            background = R.drawable.rectangle_fillet_half_green;
        } else {
            background = R.drawable.rectangle_fillet_half_orange;
        }
        holder.setBackgroundRes(R.id.tv_state, background);
        holder.setVisibility(R.id.rl_type, false);

        holder.setText(R.id.tv_ppArea, model.getArea());
        holder.setText(R.id.tv_carNo, model.getCarNo());
        // The shared layout's address title is overwritten on each bind, so a recycled row always
        // gets this label again.
        holder.setText(R.id.tv_ppAddr_title, "产生单位名称");
        holder.setText(R.id.tv_ppAddr, model.getComName());
        holder.setText(R.id.tv_beginTime, model.getTime());

        holder.setOnClickListener(R.id.tv_start, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty tag is passed, so listeners can tell rows apart only by position.
                onItemObjectClick.onItemObjectClick(view, position, "");
            }
        });

    }

    public void setOnItemObjectClick(OnItemObjectClick onItemObjectClick) {
        this.onItemObjectClick = onItemObjectClick;
    }
}
