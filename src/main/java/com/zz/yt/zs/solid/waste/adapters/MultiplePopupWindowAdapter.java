/*
 * A multi-select list where each InfoItemBean's edit flag is its selection. The flag picks the
 * checked or unchecked image, and tapping tv_choice toggles it. Because selection is kept on the
 * items themselves, it survives view recycling without a separate map.
 */
package com.zz.yt.zs.solid.waste.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.BaseProcessRecyclerAdapter;
import com.zz.yt.zs.solid.waste.holder.BaseViewHolder;

import java.util.List;

/**
 * 多选列表展示的适配器
 */
public class MultiplePopupWindowAdapter extends BaseProcessRecyclerAdapter<InfoItemBean> {

    public MultiplePopupWindowAdapter(Context mContext, List<InfoItemBean> mData) {
        super(mContext, mData);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.addhospital_adapter, parent, false);
        return new BaseViewHolder(view, mContext);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        final BaseViewHolder viewHolder = (BaseViewHolder) holder;

        viewHolder.setText(R.id.tv_title, mData.get(position).getTitle());
        // Redrawn from the flag on every bind, so a recycled row always shows its current item's
        // state.
        viewHolder.setBackgroundRes(R.id.tv_choice, mData.get(position).isEdit() ? R.mipmap.checklist : R.mipmap.checklist_no);

        viewHolder.setOnClickListener(R.id.tv_choice, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the flag and updates the background in place instead of notifying the
                // adapter. For example, a checked item becomes false and switches to checklist_no.
                if (mData.get(position).isEdit()) {
                    mData.get(position).setEdit(false);
                    viewHolder.setBackgroundRes(R.id.tv_choice, R.mipmap.checklist_no);
                } else {
                    mData.get(position).setEdit(true);
                    viewHolder.setBackgroundRes(R.id.tv_choice, R.mipmap.checklist);
                }
            }
        });
    }
}
