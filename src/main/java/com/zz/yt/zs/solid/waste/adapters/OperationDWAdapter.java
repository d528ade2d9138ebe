/*
 * Lists operation deposit records, showing waste name, weight with an optional unit label, a
 * detail line and a time. Several fields fall back to a second bean property when the first is
 * absent, so records with different fields filled can share one layout.
 */
package com.zz.yt.zs.solid.waste.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.pelnobex.android.jar.base.BaseRecyclerAdapter;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.bean.OperationDepositBean;
import com.zz.yt.zs.solid.waste.holder.OperationDWHolder;

import java.util.List;

public class OperationDWAdapter extends BaseRecyclerAdapter<OperationDepositBean, OperationDWHolder> {

    public OperationDWAdapter(Context context, List<OperationDepositBean> mItems) {
        super(context, mItems);
    }

    @Override
    protected OperationDWHolder onCreateDefaultViewHolder(ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.operation_adapter, viewGroup, false);
        return new OperationDWHolder(view);
    }

    @Override
    protected void onBindViewHolder(OperationDWHolder holder, OperationDepositBean item, int position) {
        setViewHolder(holder, item);
    }


    private void setViewHolder(@NonNull OperationDWHolder holder, OperationDepositBean item) {

        holder.tv_companyName.setText(item.getWasteName());
        holder.tv_state.setVisibility(View.VISIBLE);
        // A null or empty unit shows the bare weight. Otherwise getUnitCh is appended, e.g. weight
        // 3 with unit text "kg" shows "3kg". The test reads getUnit, but the appended text comes
        // from getUnitCh.
        if (item.getUnit()==null||item.getUnit().isEmpty()) {
            holder.tv_state.setText(""+item.getWasteWeight());
        } else {
            holder.tv_state.setText(item.getWasteWeight()+item.getUnitCh());
        }
        // With a detail name, the line is the detail name then the waste type. Without one, it is
        // the type name then the delivery user. Three tabs separate the two parts.
        if (item.getWasteDetailName()!=null) {
            holder.tv_material.setText(item.getWasteDetailName() + "\t\t\t" + item.getWasteType());
        } else {
            holder.tv_material.setText(item.getWasteTypeName() + "\t\t\t" + item.getDeliveryUser());
        }
        // The creation time is shown when it is non-null; otherwise the in time is shown.
        holder.tv_time.setText(item.getCreateTime()!=null?item.getCreateTime():item.getInTime());

    }


}
