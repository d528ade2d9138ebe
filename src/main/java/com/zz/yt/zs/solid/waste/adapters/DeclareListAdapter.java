/*
 * Binds each DeclareBean to a card that shows the application type, company name, creation time
 * and audit status, with the badge color taken from the status.
 */
package com.zz.yt.zs.solid.waste.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pelnobex.android.jar.base.BaseRecyclerAdapter;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.bean.DeclareBean;
import com.zz.yt.zs.solid.waste.holder.BaseViewHolder;

import java.util.List;

public class DeclareListAdapter extends BaseRecyclerAdapter<DeclareBean, BaseViewHolder> {
    public DeclareListAdapter(Context context, List<DeclareBean> mItems) {
        super(context, mItems);
    }

    @Override
    protected BaseViewHolder onCreateDefaultViewHolder(ViewGroup viewGroup, int viewType) {
        // One layout serves every row, so viewType is ignored.
        View view = mInflater.inflate(R.layout.declarelist_adapter, viewGroup, false);
        return new BaseViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(BaseViewHolder holder, DeclareBean item, int position) {
        holder.setText(R.id.tv_title, item.getApplyTypeCh());
        holder.setText(R.id.tv_companyName, item.getCompanyName());
        holder.setText(R.id.tv_time, item.getCreateTime());
        holder.setText(R.id.tv_state, item.getAuditStatus());
        // The status text also picks the badge background: 通过 gives green, 驳回 gives red, and any
        // other value gives orange.
        switch (item.getAuditStatus()) {
            case "通过":
                holder.setBackgroundRes(R.id.tv_state, R.drawable.rectangle_fillet_half_green);
                break;
            case "驳回":
                holder.setBackgroundRes(R.id.tv_state, R.drawable.rectangle_fillet_half_red);
                break;
            default:
                holder.setBackgroundRes(R.id.tv_state, R.drawable.rectangle_fillet_half_orange);
                break;
        }
    }


}
