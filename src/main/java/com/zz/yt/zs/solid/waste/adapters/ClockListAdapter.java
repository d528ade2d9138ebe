/*
 * Binds each ClockBean to a shared generic row layout, showing the clock address as the title
 * along with the company name and creation time.
 */
package com.zz.yt.zs.solid.waste.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pelnobex.android.jar.base.BaseRecyclerAdapter;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.bean.ClockBean;
import com.zz.yt.zs.solid.waste.holder.BaseViewHolder;

import java.util.List;

public class ClockListAdapter extends BaseRecyclerAdapter<ClockBean, BaseViewHolder> {

    public ClockListAdapter(Context context, List<ClockBean> mItems) {
        super(context, mItems);
    }

    @Override
    protected BaseViewHolder onCreateDefaultViewHolder(ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.clocklist_adapter, viewGroup, false);
        return new BaseViewHolder(view, context);
    }

    @Override
    protected void onBindViewHolder(BaseViewHolder holder, ClockBean item, int position) {
        holder.setText(R.id.tv_title, item.getClockAddress());
        // The shared layout also has a name field, which clock rows leave unused, so it is hidden
        // on every bind to keep a reused holder from showing it.
        holder.setVisibility(R.id.tv_name, View.GONE);
        holder.setText(R.id.tv_companyName, item.getCompanyName());
        holder.setText(R.id.tv_time, item.getCreateTime());
    }
}
