/*
 * Shows transfer records with company, date, driver and a status badge. For list type 0 it also
 * exposes a void button on rows whose status is "未接单". The status text picks the badge background:
 * green for "已接单", orange for any other value. Taps on the void button go to the listener given
 * through setOnItemObjectClick, which has to be set before a button is tapped.
 */
package com.zz.yt.zs.solid.waste.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.pelnobex.android.jar.base.BaseRecyclerAdapter;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.bean.MedicalTransferBean;
import com.zz.yt.zs.solid.waste.holder.BaseViewHolder;
import com.zz.yt.zs.solid.waste.net.OnItemObjectClick;

import java.util.List;

public class MedicalTransferListAdapter extends BaseRecyclerAdapter<MedicalTransferBean, BaseViewHolder> {

    private OnItemObjectClick onItemObjectClick;
    /**
     * Mode fixed at construction; only the value 0 can enable the void button.
     */
    private int type;

    public MedicalTransferListAdapter(Context context, List<MedicalTransferBean> mItems, int type) {
        super(context, mItems);
        this.type = type;
    }

    @Override
    protected BaseViewHolder onCreateDefaultViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.medicaltransferlist_adapter, viewGroup, false);
        return new BaseViewHolder(view, context);
    }

    @Override
    protected void onBindViewHolder(@NonNull BaseViewHolder holder, MedicalTransferBean model, int position) {
        holder.setText(R.id.tv_wasteName, model.getComName());

        holder.setVisibility(R.id.ll_type_one, View.VISIBLE);
        // Takes the first ten characters of the time string, so the time must hold at least ten
        // characters.
        holder.setText(R.id.tv_billCode, model.getTime().substring(0, 10));
        holder.setText(R.id.tv_comName, model.getDriverName());
        holder.setText(R.id.tv_state, "   " + model.getStatusCh() + "   ");
        holder.setBackgroundRes(R.id.tv_state, model.getStatusCh().equals("已接单") ? R.drawable.rectangle_fillet_half_green : R.drawable.rectangle_fillet_half_orange);

        // Exactly one of tv_toVoid and iv_type is visible per row. For example, type 0 with status
        // "已接单" gives false, so the icon shows and the button hides.
        boolean isShow = type == 0 && model.getStatusCh().equals("未接单");

        holder.setVisibility(R.id.tv_toVoid, isShow);
        holder.setVisibility(R.id.iv_type, !isShow);

        holder.setOnClickListener(R.id.tv_toVoid, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the position captured at bind time and an empty string as the object.
                onItemObjectClick.onItemObjectClick(view, position, "");
            }
        });
    }

    public void setOnItemObjectClick(OnItemObjectClick onItemObjectClick) {
        this.onItemObjectClick = onItemObjectClick;
    }
}
