/*
 * Lists declared waste entries in a single row layout. Each row shows the bean's name in tv_title,
 * its type name in tv_end and its type in tv_start, all rewritten on every bind.
 */
package com.zz.yt.zs.solid.waste.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pelnobex.android.jar.base.BaseRecyclerAdapter;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.bean.DeclareWasteBean;
import com.zz.yt.zs.solid.waste.holder.BaseViewHolder;

import java.util.List;

public class DeclareWasteAdapter extends BaseRecyclerAdapter<DeclareWasteBean, BaseViewHolder> {


    public DeclareWasteAdapter(Context context, List<DeclareWasteBean> mItems) {
        super(context, mItems);
    }

    @Override
    protected BaseViewHolder onCreateDefaultViewHolder(ViewGroup viewGroup, int viewType) {

        // Unlike the other adapters here, the holder is built without a context.
        View inflate = mInflater.inflate(R.layout.declarewaste_adapter, viewGroup, false);
        return new BaseViewHolder(inflate);
    }

    @Override
    protected void onBindViewHolder(BaseViewHolder holder, DeclareWasteBean item, int position) {
        holder.setText(R.id.tv_title, item.getName());
        holder.setText(R.id.tv_end, item.getTypeName());
        holder.setText(R.id.tv_start, item.getType());
    }

}
