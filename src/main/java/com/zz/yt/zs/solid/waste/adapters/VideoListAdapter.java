/*
 * Binds each VideoBean to a videolist_adapter row with title, inspector, supervisor and check
 * time, then fills two state labels. The type passed to the constructor picks how the labels are
 * filled. It never changes, so every row in one list follows the same rule.
 */
package com.zz.yt.zs.solid.waste.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pelnobex.android.jar.base.BaseRecyclerAdapter;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.bean.VideoBean;
import com.zz.yt.zs.solid.waste.holder.BaseViewHolder;
import com.zz.yt.zs.solid.waste.tool.OverUtil;

import java.util.List;

public class VideoListAdapter extends BaseRecyclerAdapter<VideoBean, BaseViewHolder> {
    private int type;

    public VideoListAdapter(Context context, List<VideoBean> mItems, int type) {
        super(context, mItems);
        this.type = type;
    }

    @Override
    protected BaseViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View inflate = mInflater.inflate(R.layout.videolist_adapter, parent, false);
        return new BaseViewHolder(inflate, context);
    }

    @Override
    protected void onBindViewHolder(BaseViewHolder holder, VideoBean item, int position) {
        holder.setText(R.id.tv_title, item.getCheckTypeCh());
        holder.setText(R.id.tv_inspector, item.getInspector());
        holder.setText(R.id.tv_supervisor, item.getSupervisor());
        holder.setText(R.id.tv_createTime, item.getCheckTime());
        // Only types 3 and 4 can show the second label. When OverUtil.isStringNull returns true
        // for the rectify code, "0" and "1" each map to their own label and any other value maps
        // to the third. When it returns false, the label is hidden.
        if (type == 3 || type == 4) {
            if (OverUtil.isStringNull(item.getRectify())) {
                String str = item.getRectify().equals("0") ? "待整改" : (item.getRectify().equals("1") ? "待审核" : "已整改");
                holder.setVisibility(R.id.tv_state1, View.VISIBLE);
                holder.setText(R.id.tv_state1, str);
            } else {
                holder.setVisibility(R.id.tv_state1, View.GONE);
            }
        } else {
            holder.setVisibility(R.id.tv_state1, View.GONE);
        }
        // Types 0, 3, 4 and 5 show the bean's status text. Any other type shows "待整改" only for
        // rectify "0". Because "0".equals handles null, a null or "1" code shows "已整改".
        if (type == 0 || type == 3 || type == 4 || type == 5) {
            holder.setText(R.id.tv_state, item.getStatusCh());
        } else {
            holder.setText(R.id.tv_state, "0".equals(item.getRectify()) ? "待整改" : "已整改");
        }
    }
}
