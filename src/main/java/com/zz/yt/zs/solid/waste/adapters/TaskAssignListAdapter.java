/*
 * Shows task-assignment records in rows inflated from videolist_adapter, with a holder that also
 * receives the context. Each bind copies company name, inspector, supervisor and start time into
 * text views and derives a state label.
 */
package com.zz.yt.zs.solid.waste.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pelnobex.android.jar.base.BaseRecyclerAdapter;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.bean.TaskAssignBean;
import com.zz.yt.zs.solid.waste.holder.BaseViewHolder;

import java.util.List;

public class TaskAssignListAdapter extends BaseRecyclerAdapter<TaskAssignBean, BaseViewHolder> {

    public TaskAssignListAdapter(Context context, List<TaskAssignBean> mItems) {
        super(context, mItems);
    }

    @Override
    protected BaseViewHolder onCreateDefaultViewHolder(ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.videolist_adapter, viewGroup, false);
        return new BaseViewHolder(view, context);
    }

    @Override
    protected void onBindViewHolder(BaseViewHolder holder, TaskAssignBean item, int position) {
        holder.setText(R.id.tv_title, item.getCompanyName());
        holder.setText(R.id.tv_inspector, item.getInspector());
        holder.setText(R.id.tv_supervisor, item.getSupervisor());
        holder.setText(R.id.tv_createTime, item.getStartTime());
        // Only an assign status exactly equal to "0" reads "未下发" (not issued). A null, empty or
        // any other value, such as "1", reads "已下发" (issued). "0".equals tolerates a null
        // argument, so a null status takes the second branch.
        holder.setText(R.id.tv_state, "0".equals(item.getAssignStatus())?"未下发":"已下发");
    }
}
