/*
 * Shows medical waste list rows in the jointlistmedical layout. It relabels the layout's two
 * caption fields for batch number and outbound person and hides the status view, which this list
 * does not use.
 */
package com.zz.yt.zs.solid.waste.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.pelnobex.android.jar.base.BaseRecyclerAdapter;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.bean.MedicalWasteListBean;
import com.zz.yt.zs.solid.waste.holder.BaseViewHolder;

import java.util.List;

public class MedicalWasteListAdapter extends BaseRecyclerAdapter<MedicalWasteListBean, BaseViewHolder> {

    public MedicalWasteListAdapter(Context context, List<MedicalWasteListBean> mItems) {
        super(context, mItems);
    }

    @Override
    protected BaseViewHolder onCreateDefaultViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.jointlistmedical_adapter, viewGroup, false);
        return new BaseViewHolder(view, context);
    }

    @Override
    protected void onBindViewHolder(@NonNull BaseViewHolder holder, MedicalWasteListBean model, int position) {
        // The captions are overwritten on every bind, so a recycled holder never keeps text from
        // another list's use of the layout.
        holder.setText(R.id.tv_title_one, "批次号:");
        holder.setText(R.id.tv_title_two, "出库人:");
        // The three value fields take name, batch number and outbound person in that order,
        // matching the captions set above.
        holder.setText(R.id.tv_wasteName, model.getName());
        holder.setText(R.id.tv_billCode, model.getBatchNo());
        holder.setText(R.id.tv_wasteType, model.getOutPerson());
        // GONE rather than INVISIBLE, so the hidden status takes no space in the row.
        holder.setVisibility(R.id.tv_state, View.GONE);
    }
}
