/*
 * Shows TransportAgencyBean entries in rows inflated from transportagency_adapter. Each bind
 * copies the transport number and the start and end places into three text views. The holder is
 * built from the view alone, without passing the context.
 */
package com.zz.yt.zs.solid.waste.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pelnobex.android.jar.base.BaseRecyclerAdapter;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.bean.TransportAgencyBean;
import com.zz.yt.zs.solid.waste.holder.BaseViewHolder;

import java.util.List;

public class TransportAgencyAdapter extends BaseRecyclerAdapter<TransportAgencyBean, BaseViewHolder> {
    public TransportAgencyAdapter(Context context, List<TransportAgencyBean> mItems) {
        super(context, mItems);
    }

    @Override
    protected BaseViewHolder onCreateDefaultViewHolder(ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.transportagency_adapter, viewGroup, false);
        return new BaseViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(BaseViewHolder holder, TransportAgencyBean item, int position) {
        holder.setText(R.id.tv_transportNo, item.getTransportNo());
        holder.setText(R.id.tv_start, item.getStartPlace());
        holder.setText(R.id.tv_end, item.getEndPlace());
    }
}
