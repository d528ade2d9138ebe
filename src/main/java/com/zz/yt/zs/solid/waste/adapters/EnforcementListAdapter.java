/*
 * Lists enforcement cases with their violation type, company name and time, plus a status badge
 * chosen from the case's deal-status string.
 */
package com.zz.yt.zs.solid.waste.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pelnobex.android.jar.base.BaseRecyclerAdapter;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.bean.EnforcementBean;
import com.zz.yt.zs.solid.waste.holder.BaseViewHolder;

import java.util.List;

public class EnforcementListAdapter extends BaseRecyclerAdapter<EnforcementBean, BaseViewHolder> {

    public EnforcementListAdapter(Context context, List<EnforcementBean> mItems) {
        super(context, mItems);
    }

    @Override
    protected BaseViewHolder onCreateDefaultViewHolder(ViewGroup viewGroup, int viewType) {

        View inflate = mInflater.inflate(R.layout.enforcementlist_adapter, viewGroup, false);
        return new BaseViewHolder(inflate, context);
    }

    @Override
    protected void onBindViewHolder(BaseViewHolder holder, EnforcementBean item, int position) {

        holder.setText(R.id.tv_title, item.getIllegalTypeCh());
        holder.setText(R.id.tv_companyName, item.getIllegalName());
        holder.setText(R.id.tv_time, item.getIllegalTime());

        // getDealStatus must not return null, since a switch on a null String throws
        // NullPointerException. Any value other than "0" or "1" leaves tv_state as it was last
        // bound.
        switch (item.getDealStatus()){

            case "0":

                //去执法
                holder.setBackgroundRes(R.id.tv_state, R.drawable.rectangle_fillet_half_orange);
                // Tabs on both sides widen the label inside its rounded background. The "1" case
                // pads the same way.
                holder.setText(R.id.tv_state, "\t\t\t未执法\t\t\t");
                break;

            case "1":

                //已执法
                holder.setBackgroundRes(R.id.tv_state, R.drawable.rectangle_fillet_half_grey);
                holder.setText(R.id.tv_state, "\t\t\t已执法\t\t\t");
                break;
        }
    }
}
