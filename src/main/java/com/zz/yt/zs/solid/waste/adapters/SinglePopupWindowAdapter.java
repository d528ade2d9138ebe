/*
 * Lists titled items with a checkbox image that tracks each item's edit flag as its selected
 * state. Tapping a selected item clears it and redraws only that row. Tapping an unselected item
 * selects it, clears every other item, and refreshes the whole list so that the previous row's
 * image is turned off too.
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

public class SinglePopupWindowAdapter extends BaseProcessRecyclerAdapter<InfoItemBean> {

    public SinglePopupWindowAdapter(Context context, List<InfoItemBean> mItems) {
        super(context, mItems);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = mInflater.inflate(R.layout.addhospital_adapter, parent, false);
        return new BaseViewHolder(v, mContext);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final BaseViewHolder viewHolder = (BaseViewHolder) holder;
        viewHolder.setText(R.id.tv_title, mData.get(position).getTitle());
        // checklist is shown when isEdit is true, and checklist_no otherwise.
        viewHolder.setBackgroundRes(R.id.tv_choice, mData.get(position).isEdit() ? R.mipmap.checklist : R.mipmap.checklist_no);
        viewHolder.setOnClickListener(R.id.tv_choice, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deselecting changes only this item, so updating its own image is enough and no
                // list refresh is needed.
                if (mData.get(position).isEdit()) {
                    mData.get(position).setEdit(false);
                    viewHolder.setBackgroundRes(R.id.tv_choice, R.mipmap.checklist_no);
                } else {
                    // After this loop only the tapped item is marked, whatever was marked before.
                    for (int i = 0; i < mData.size(); i++) {
                        if (position == i) {
                            mData.get(i).setEdit(true);
                        } else {
                            mData.get(i).setEdit(false);
                        }
                    }
                    notifyDataSetChanged();
                }

            }
        });

    }


}
