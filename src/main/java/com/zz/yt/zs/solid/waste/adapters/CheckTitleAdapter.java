/*
 * Lists checklist entries, binding each CheckSmallBean either as a group header showing its name
 * or as a check item showing its title and an icon. The refresh methods let the caller swap in a
 * new list and then redraw all rows or just one.
 */
package com.zz.yt.zs.solid.waste.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pelnobex.android.jar.base.BaseRecyclerAdapter;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.bean.CheckSmallBean;
import com.zz.yt.zs.solid.waste.holder.CheckTitleHolder;

import java.util.List;

public class CheckTitleAdapter extends BaseRecyclerAdapter<CheckSmallBean, CheckTitleHolder> {
    /**
     * Compared with "3" on every bind by calling equals on it, so it must be non-null. When it is
     * "3", every check item shows the checklist icon, whatever the item's input flag is.
     */
    private String checkType;

    public CheckTitleAdapter(Context context, List<CheckSmallBean> mItems, String checkType) {
        super(context, mItems);
        this.checkType = checkType;
    }

    @Override
    protected CheckTitleHolder onCreateDefaultViewHolder(ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.checktitle_adapter, viewGroup, false);
        return new CheckTitleHolder(view);
    }

    @Override
    protected void onBindViewHolder(CheckTitleHolder holder, CheckSmallBean item, int position) {
        // A null or empty title marks a header: the name text and divider are shown and the
        // check-item parts are hidden.
        if (item.getTitle() == null || item.getTitle().isEmpty()) {
            holder.textView.setText(item.getName());
            holder.textView.setVisibility(View.VISIBLE);
            holder.view.setVisibility(View.VISIBLE);
            holder.ll_type.setVisibility(View.GONE);
            holder.v_type_one.setVisibility(View.GONE);
        } else {
            holder.iv_picture.setVisibility(View.VISIBLE);
            if (checkType.equals("3") || item.isInput()) {
                holder.iv_picture.setBackgroundResource(R.mipmap.checklist);
            } else {
                holder.iv_picture.setBackgroundResource(R.mipmap.checklist_no);
            }
            holder.ll_type.setVisibility(View.VISIBLE);
            holder.v_type_one.setVisibility(View.VISIBLE);
            holder.view.setVisibility(View.GONE);
            holder.textView.setVisibility(View.GONE);
            holder.tv_content.setText(item.getTitle());
        }
    }

    /**
     * Replaces the list reference and redraws every row.
     */
    public void refresh(List<CheckSmallBean> mItems) {
        mData = mItems;
        notifyDataSetChanged();
    }

    /**
     * Replaces the list but notifies only the given position. Use it when the new list differs
     * from the old one only at that row, because the other rows keep their old binding until they
     * are rebound.
     */
    public void refresh(int position, List<CheckSmallBean> mItems) {
        mData = mItems;
        notifyItemChanged(position);
    }
}
