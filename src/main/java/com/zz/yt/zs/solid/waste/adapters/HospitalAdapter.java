/*
 * Lists HospitalBean entries in item_info_twelve rows, each showing the bean's name beside the
 * same hospital icon.
 */
package com.zz.yt.zs.solid.waste.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pelnobex.android.jar.base.BaseRecyclerAdapter;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.bean.HospitalBean;
import com.zz.yt.zs.solid.waste.holder.BaseViewHolder;

import java.util.List;

public class HospitalAdapter extends BaseRecyclerAdapter<HospitalBean, BaseViewHolder> {

    public HospitalAdapter(Context context, List<HospitalBean> mItems) {
        super(context, mItems);
    }

    @Override
    protected BaseViewHolder onCreateDefaultViewHolder(ViewGroup viewGroup, int viewType) {
        View view = this.mInflater.inflate(R.layout.item_info_twelve, viewGroup, false);
        return new BaseViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(BaseViewHolder holder, HospitalBean item, int position) {
        // The icon is set as the view's background resource and is identical for every row.
        holder.setBackgroundRes(R.id.iv_icon, R.mipmap.hospital_icon);
        holder.setText(R.id.tv_title, item.getName());
    }
}
