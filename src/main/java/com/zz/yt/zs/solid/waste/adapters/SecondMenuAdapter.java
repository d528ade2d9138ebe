/*
 * Adapter for a flat list of menu names: each row inflates secondmenu_adapter, puts its string in
 * tv_title, and passes taps to the base adapter's click handling.
 */
package com.zz.yt.zs.solid.waste.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.BaseProcessRecyclerAdapter;
import com.zz.yt.zs.solid.waste.holder.BaseViewHolder;

import java.util.List;

/**
 * 二级菜单：每行一个菜单名称，点击整行通过 OnItemClickListener 回传位置
 */
public class SecondMenuAdapter extends BaseProcessRecyclerAdapter<String> {

    public SecondMenuAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent but not attached to it (false), because
        // RecyclerView attaches rows itself.
        View view = mInflater.inflate(R.layout.secondmenu_adapter, parent, false);
        BaseViewHolder holder = new BaseViewHolder(view, mContext);
        // The holder is the row's tag, which the base onClick reads to find the position.
        holder.itemView.setOnClickListener(this);
        return holder;
    }

    /**
     * The position indexes mData directly, so the list and the adapter's item count must stay in
     * step.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder) holder).setText(R.id.tv_title, mData.get(position));
    }
}
