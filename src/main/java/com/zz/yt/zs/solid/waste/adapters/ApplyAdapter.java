/*
 * Lists InfoItemBean records as a vertical sequence of title and content rows, all using one
 * layout.
 */
package com.zz.yt.zs.solid.waste.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pelnobex.android.jar.base.BaseRecyclerAdapter;
import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.holder.BaseViewHolder;

import java.util.List;

/**
 * 过程监控
 */
public class ApplyAdapter extends BaseRecyclerAdapter<InfoItemBean,BaseViewHolder> {
    public ApplyAdapter(Context context, List<InfoItemBean> mItems) {
        super(context,mItems);
    }



    @Override
    protected BaseViewHolder onCreateDefaultViewHolder(ViewGroup viewGroup, int viewType) {
        View view=mInflater.inflate(R.layout.item_process_3,viewGroup,false);
        return new BaseViewHolder(view,context);
    }

    @Override
    protected void onBindViewHolder(BaseViewHolder holder, InfoItemBean item, int position) {
        // tv_top shows only on the first row and tv_bottom only on the last, so a one-item list
        // shows both.
        holder.setVisibility(R.id.tv_top,position==0?View.VISIBLE:View.GONE);
        holder.setVisibility(R.id.tv_bottom,position==mData.size()-1?View.VISIBLE:View.GONE);
        holder.setText(R.id.tv_title,item.getTitle()).setTextColorRes(R.id.tv_title,R.color.textColor_45);
        holder.setText(R.id.tv_content,item.getContent());
    }

}
