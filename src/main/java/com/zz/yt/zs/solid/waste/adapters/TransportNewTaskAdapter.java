/*
 * Shows transport route groups, each row holding a collapsible nested list of its tasks, driven by
 * a TransportTaskAdapter built on every bind. Tapping rl_showHide toggles the nested list and
 * swaps the arrow icon. Clicks inside the nested list are forwarded to one outer
 * OnItemObjectClick, which must be set through setOnItemObjectClick before any nested item is
 * tapped.
 */
package com.zz.yt.zs.solid.waste.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelnobex.android.jar.base.BaseRecyclerAdapter;
import com.pelnobex.android.jar.change.ChangeRecyclerView;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.bean.TransportNewTaskBean;
import com.zz.yt.zs.solid.waste.holder.BaseViewHolder;
import com.zz.yt.zs.solid.waste.net.OnItemObjectClick;

import java.util.List;

public class TransportNewTaskAdapter extends BaseRecyclerAdapter<TransportNewTaskBean, BaseViewHolder> {
    private OnItemObjectClick onItemObjectClick;

    public TransportNewTaskAdapter(Context context, List<TransportNewTaskBean> mItems) {
        super(context, mItems);

    }

    @Override
    protected BaseViewHolder onCreateDefaultViewHolder(ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.transport_newtask_adapter, viewGroup, false);
        return new BaseViewHolder(view,context);
    }

    @Override
    protected void onBindViewHolder(BaseViewHolder holder, final TransportNewTaskBean item, int position) {
        final ChangeRecyclerView recyclerView = holder.getView(R.id.recyclerView);
        // Each bind starts collapsed with the down arrow. Holders are reused, so without this
        // reset a row expanded for one route would stay expanded when bound to another.
        recyclerView.setVisibility(View.GONE);
        holder.setBackgroundRes(R.id.iv_icon,R.drawable.picture_icon_wechat_down);
        // A new nested adapter is built from the bound route's task list on every bind, so the
        // inner list and its click handlers always refer to the current item.
        final TransportTaskAdapter transportTaskAdapter = new TransportTaskAdapter(context, item.getTaskBaseVoList(),0);
        holder.setRecyclerAdapter(R.id.recyclerView, transportTaskAdapter, new LinearLayoutManager(context));
        holder.setText(R.id.tv_routeName, item.getRouteName());
        holder.setText(R.id.tv_time,"转运时间:"+ item.getCreateTime());
        holder.setOnClickListener(R.id.rl_showHide, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recyclerView.getVisibility()==View.VISIBLE) {
                    holder.setBackgroundRes(R.id.iv_icon,R.drawable.picture_icon_wechat_down);
                    recyclerView.setVisibility(View.GONE);
                }else {
                    holder.setBackgroundRes(R.id.iv_icon,R.drawable.picture_icon_wechat_up);
                    recyclerView.setVisibility(View.VISIBLE);
                }

            }
        });
        // Object clicks from a nested item are forwarded with code 0, the clicked view, and the
        // task at that position in this route's list.
        transportTaskAdapter.setOnItemObjectClick(new OnItemObjectClick() {
            @Override
            public void onItemObjectClick(View view, int position, Object object) {
                onItemObjectClick.onItemObjectClick(view,0,item.getTaskBaseVoList().get(position));
            }
        });
        // Plain row clicks in the nested list are forwarded with code 1 and the nested
        // RecyclerView as the view. The listener tells the two kinds of click apart by this code.
        transportTaskAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, long itemId) {
                onItemObjectClick.onItemObjectClick(recyclerView,1,item.getTaskBaseVoList().get(position));
            }
        });

    }

    /**
     * One listener serves every row's nested adapters. The forwarding handlers read this field at
     * click time, so replacing it also changes the behaviour of rows that are already bound.
     */
    public void setOnItemObjectClick(OnItemObjectClick onItemObjectClick) {
        this.onItemObjectClick = onItemObjectClick;
    }

}
