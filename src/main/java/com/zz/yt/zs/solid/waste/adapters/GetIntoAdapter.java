/*
 * Shows one card per GetIntoBean in a single layout. Each bind copies the vehicle code, transport
 * number, driver name, driver phone and entry time into their text fields.
 */
package com.zz.yt.zs.solid.waste.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pelnobex.android.jar.base.BaseRecyclerAdapter;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.bean.GetIntoBean;
import com.zz.yt.zs.solid.waste.holder.BaseViewHolder;

import java.util.List;

public class GetIntoAdapter extends BaseRecyclerAdapter<GetIntoBean, BaseViewHolder> {

    public GetIntoAdapter(Context context, List<GetIntoBean> mItems) {
        super(context, mItems);
    }

    @Override
    protected BaseViewHolder onCreateDefaultViewHolder(ViewGroup viewGroup, int viewType) {
        View v = mInflater.inflate(R.layout.getinto_adapter, viewGroup, false);
        return new BaseViewHolder(v, context);
    }

    @Override
    protected void onBindViewHolder(BaseViewHolder holder, GetIntoBean item, int position) {
        // The title field shows the vehicle code, and the end-date field shows the entry time.
        holder.setText(R.id.tv_title, item.getVehiclesCode());
        holder.setText(R.id.tv_transportNo, item.getTransportNo());
        holder.setText(R.id.tv_driverName, item.getDriverName());
        holder.setText(R.id.tv_driverPhone, item.getDriverPhone());
        holder.setText(R.id.tv_endDate, item.getInTime());
    }
}
