/*
 * Lists TaskOpexBean records in rows inflated from task_opex_adapter, copying four bean fields
 * straight into text views on each bind.
 */
package com.zz.yt.zs.solid.waste.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pelnobex.android.jar.base.BaseRecyclerAdapter;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.bean.TaskOpexBean;
import com.zz.yt.zs.solid.waste.holder.BaseViewHolder;

import java.util.List;

public class TaskOpexListAdapter extends BaseRecyclerAdapter<TaskOpexBean, BaseViewHolder> {
    public TaskOpexListAdapter(Context context, List<TaskOpexBean> mItems) {
        super(context, mItems);
    }

    @Override
    protected BaseViewHolder onCreateDefaultViewHolder(ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.task_opex_adapter, viewGroup, false);
        return new BaseViewHolder(view, context);
    }

    @Override
    protected void onBindViewHolder(BaseViewHolder holder, TaskOpexBean item, int position) {
        // The view ids do not follow the field names. tv_inspector shows the check address,
        // tv_supervisor shows the company name and tv_createTime shows the employee name. Keep
        // this mapping in step with the layout.
        holder.setText(R.id.tv_title, item.getFormName());
        holder.setText(R.id.tv_inspector, item.getCheckAddress());
        holder.setText(R.id.tv_supervisor, item.getCompanyName());
        holder.setText(R.id.tv_createTime, item.getEmpName());
    }
}
