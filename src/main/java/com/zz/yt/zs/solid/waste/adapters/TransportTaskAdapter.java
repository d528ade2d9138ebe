/*
 * Binds each TransportTaskBean to a transporttask_adapter row, styling the status badge and the
 * tv_start button from the status code, and sends taps on tv_start to the listener given by
 * setOnItemObjectClick. The type passed at construction works with the status to decide whether
 * rl_type is shown. The listener must be set before any tap, because the click handler calls it
 * without a check.
 */
package com.zz.yt.zs.solid.waste.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pelnobex.android.jar.base.BaseRecyclerAdapter;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.bean.TransportTaskBean;
import com.zz.yt.zs.solid.waste.holder.BaseViewHolder;
import com.zz.yt.zs.solid.waste.net.OnItemObjectClick;

import java.util.List;

public class TransportTaskAdapter extends BaseRecyclerAdapter<TransportTaskBean, BaseViewHolder> {

    private OnItemObjectClick onItemObjectClick;
    /**
     * Read on every bind, so a change affects only rows bound later; only 0 lets rl_type appear.
     */
    public int type;
    public TransportTaskAdapter(Context context, List<TransportTaskBean> mItems, int type) {
        super(context, mItems);
        this.type = type;
    }

    @Override
    protected BaseViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.transporttask_adapter, parent, false);
        return new BaseViewHolder(itemView, context);
    }

    @Override
    protected void onBindViewHolder(BaseViewHolder holder, final TransportTaskBean model, final int position) {
        holder.setText(R.id.tv_ppName, model.getPpName());
        holder.setText(R.id.tv_state, "   " + model.getStatusCh() + "   ");
        int background;
        // getStatus must not be null. Code "0" gives an orange badge and a blue start button, and
        // "1" gives a green badge and red end text. Any other code gets a grey badge and leaves
        // tv_start as it was last set.
        if (model.getStatus().equals("0")) {
            background = R.drawable.rectangle_fillet_half_orange;
            holder.setBackgroundRes(R.id.tv_start, R.drawable.button_blue_back);
            holder.setText(R.id.tv_start, "开始收集点任务");
            holder.setTextColorRes(R.id.tv_start, R.color.white);
        } else if (model.getStatus().equals("1")) {
            background = R.drawable.rectangle_fillet_half_green;
            holder.setBackgroundRes(R.id.tv_start, R.drawable.border_radius);
            holder.setTextColorRes(R.id.tv_start, R.color.red);
            holder.setText(R.id.tv_start, "结束收集点任务");
        } else background = R.drawable.rectangle_fillet_half_grey;

        holder.setBackgroundRes(R.id.tv_state, background);
        // For example, status "1" with type 0 shows the row, while status "2" or any type other
        // than 0 hides it.
        holder.setVisibility(R.id.rl_type, !model.getStatus().equals("2") && type == 0);

        holder.setText(R.id.tv_ppArea, model.getPpArea());
        holder.setText(R.id.tv_carNo, model.getCarNo());
        holder.setText(R.id.tv_ppAddr, model.getPpAddr());
        holder.setText(R.id.tv_beginTime, model.getBeginTime());

        holder.setOnClickListener(R.id.tv_start, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemObjectClick.onItemObjectClick(view, position, "任务");
            }
        });

    }

    public void setOnItemObjectClick(OnItemObjectClick onItemObjectClick) {
        this.onItemObjectClick = onItemObjectClick;
    }
}
