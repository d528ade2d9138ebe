/*
 * Shows a grid of weigh entries, each with the same weigh image and the entry's title. Each row
 * carries its holder as a tag and reports taps to the adapter itself; the enclosing form adapter
 * sets an OnItemClickListener on it to forward those taps.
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

public class WeighAdapter extends BaseProcessRecyclerAdapter<InfoItemBean> {

    public WeighAdapter(Context mContext, List<InfoItemBean> mData) {
        super(mContext, mData);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = mInflater.inflate(R.layout.add_weigh_adapter, parent, false);
        BaseViewHolder viewHolder =  new BaseViewHolder(inflate, mContext);
        // The tag is set before the click listener so the row view already carries its holder when
        // a tap reaches the adapter, which acts as the View.OnClickListener.
        viewHolder.itemView.setTag(viewHolder);
        viewHolder.itemView.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder holder1 = (BaseViewHolder) holder;
        // Every row gets the same image; only the text differs, taken from the entry's title.
        holder1.setBackgroundRes(R.id.iv_photo,R.mipmap.weigh);
        holder1.setText(R.id.tv_wight,mData.get(position).getTitle());
    }
}
