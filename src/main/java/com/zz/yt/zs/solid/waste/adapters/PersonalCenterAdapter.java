/*
 * Binds each InfoItemBean's title and content into a personalcenter_adapter row; there is a single
 * view type, and rows are inflated through the inherited mInflater.
 */
package com.zz.yt.zs.solid.waste.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.BaseProcessRecyclerAdapter;
import com.zz.yt.zs.solid.waste.holder.BaseViewHolder;

import java.util.List;

public class PersonalCenterAdapter extends BaseProcessRecyclerAdapter<InfoItemBean> {

    public PersonalCenterAdapter(Context mContext, List<InfoItemBean> mData) {
        super(mContext, mData);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.personalcenter_adapter, parent, false);
        return new BaseViewHolder(view, mContext);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder here returns only BaseViewHolder instances.
        BaseViewHolder holder1 = (BaseViewHolder) holder;
        holder1.setText(R.id.tv_title, mData.get(position).getTitle());
        holder1.setText(R.id.tv_content, mData.get(position).getContent());
    }
}
