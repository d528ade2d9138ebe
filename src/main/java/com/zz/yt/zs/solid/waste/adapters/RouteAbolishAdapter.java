/*
 * Lists routes for picking one. Each row shows its label, its number of collection points, and
 * colours that depend on status and selection: gray when assigned (status "1"), orange when
 * selected, and blue otherwise. Tapping an unassigned route that has points makes it the only
 * selected route, tells the listener, and redraws the list.
 */
package com.zz.yt.zs.solid.waste.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.BaseProcessRecyclerAdapter;
import com.zz.yt.zs.solid.waste.bean.RouteBean;
import com.zz.yt.zs.solid.waste.holder.BaseViewHolder;
import com.zz.yt.zs.solid.waste.net.OnItemObjectClick;
import com.zz.yt.zs.solid.waste.utils.Convert;

import java.util.List;

public class RouteAbolishAdapter extends BaseProcessRecyclerAdapter<RouteBean> {
    public RouteAbolishAdapter(Context context, List<RouteBean> mItems) {
        super(context, mItems);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        int layoutId = R.layout.routeabolish_adapter;
        View view = mInflater.inflate(layoutId, viewGroup, false);
        return new BaseViewHolder(view, mContext);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final RouteBean bean = mData.get(position);
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;

        // The label is "线路" followed by Convert.getResult of the 1-based position as a string.
        baseViewHolder.setText(R.id.tv_title, "线路" + Convert.getResult("" + (position + 1)));
        // A null point list counts as 0 points.
        baseViewHolder.setText(R.id.tv_content, (bean.getPointList() == null ? 0 : bean.getPointList().size()) + "个收集点");

        int color = 0;
        int background = 0;
        if (bean.getStatus().equals("1")) {// 已被分配
            color = R.color.gray;
            background = R.drawable.ic_route_gray;
        } else  {
            if (bean.isEdit()) {// 被选中
                color = R.color.orange_red;
                background = R.drawable.ic_route_orange;
            } else {// 未被选中
                color = R.color.blue_back;
                background = R.drawable.ic_route_blue;
            }
        }

        baseViewHolder.setTextColorRes(R.id.tv_content, color);
        baseViewHolder.setBackgroundRes(R.id.rl_type, background);


        baseViewHolder.setOnClickListener(R.id.rl_type, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status "1" is refused, and so is status "0" with no points. Any other status
                // skips the point check.
                if (bean.getStatus().equals("1")) {//路线已被选择
                    ToastUtils.showShort("当前路线已被选择!");
                    return;
                } else if (bean.getStatus().equals("0")) {
                    if(mData.get(position).getPointList()==null || mData.get(position).getPointList().size()==0){
                        ToastUtils.showShort("当前路线还没有收集点!");
                        return;
                    }
                }

                // Tapping a route that is already selected does nothing. Otherwise only this route
                // ends up with edit true. The listener is called without a null check, so
                // setOnItemObjectClick has to be called first.
                if (!mData.get(position).isEdit()) {//转变编辑状态
                    for (int i = 0; i < mData.size(); i++) {
                        if (position == i) {
                            mData.get(i).setEdit(true);
                        } else {
                            mData.get(i).setEdit(false);
                        }
                    }
                    onItemObjectClick.onItemObjectClick(v,position,"");
                    // A full refresh is needed because the row that was selected before must also
                    // change colour.
                    notifyDataSetChanged();
                }
            }
        });
    }

    private OnItemObjectClick onItemObjectClick;

    public void setOnItemObjectClick(OnItemObjectClick onItemObjectClick) {
        this.onItemObjectClick = onItemObjectClick;
    }
}
