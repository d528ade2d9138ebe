/*
 * Lists InspectorBean entries with name and position. When built in edit mode, each row also shows
 * a delete icon that removes its entry from the adapter's data and redraws the list.
 */
package com.zz.yt.zs.solid.waste.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pelnobex.android.jar.base.BaseRecyclerAdapter;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.bean.InspectorBean;
import com.zz.yt.zs.solid.waste.holder.BaseViewHolder;

import java.util.List;

public class InspectorAdapter extends BaseRecyclerAdapter<InspectorBean, BaseViewHolder> {

    /**
     * Fixed at construction; it decides whether the delete icon is visible on every row.
     */
    private boolean isEdit;

    public InspectorAdapter(Context context, List<InspectorBean> mItems,boolean isEdit) {
        super(context, mItems);
        this.isEdit = isEdit;
    }

    @Override
    protected BaseViewHolder onCreateDefaultViewHolder(ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.inspector_adapter, viewGroup,false);
        return new BaseViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(BaseViewHolder holder, InspectorBean item, int position) {
        holder.setText(R.id.tv_title,item.getName());
        holder.setText(R.id.tv_content,item.getPosition());
        holder.setVisibility(R.id.iv_delete,isEdit ? View.VISIBLE : View.GONE);
        holder.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by the position captured at bind time. notifyDataSetChanged rebinds
                // every row, so the remaining click handlers pick up their shifted positions.
                mData.remove(position);
                notifyDataSetChanged();
            }
        });
    }

}
