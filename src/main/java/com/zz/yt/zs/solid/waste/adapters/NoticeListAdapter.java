/*
 * Shows notices with their content and creation time, plus a tv_state button only on notices whose
 * state is 0. Tapping that button calls the OnButtonClick listener with the row position and a new
 * empty map. The listener comes from setOnButtonClick and has to be set before a tap.
 */
package com.zz.yt.zs.solid.waste.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.pelnobex.android.jar.base.BaseRecyclerAdapter;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.bean.ConvenientBean;
import com.zz.yt.zs.solid.waste.holder.BaseViewHolder;
import com.zz.yt.zs.solid.waste.net.OnButtonClick;

import java.util.HashMap;
import java.util.List;

public class NoticeListAdapter extends BaseRecyclerAdapter<ConvenientBean, BaseViewHolder> {

    private OnButtonClick onButtonClick;

    public NoticeListAdapter(Context context, List<ConvenientBean> mItems) {
        super(context, mItems);
    }

    @Override
    protected BaseViewHolder onCreateDefaultViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.noticelist_adapter, viewGroup, false);
        return new BaseViewHolder(view, context);
    }

    @Override
    protected void onBindViewHolder(@NonNull BaseViewHolder holder, ConvenientBean item, int position) {
        holder.setText(R.id.tv_content, item.getContent());
        holder.setText(R.id.tv_time, item.getCreateTime());

        // State 0 shows the button; any other value, e.g. 1, removes it from the layout with GONE.
        holder.setVisibility(R.id.tv_state, item.getState()==0?View.VISIBLE:View.GONE);

        holder.setOnClickListener(R.id.tv_state, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured at bind time, and the map carries no entries.
                onButtonClick.onButtonClick(position, new HashMap<>());
            }
        });
    }

    public void setOnButtonClick(OnButtonClick onButtonClick) {
        this.onButtonClick = onButtonClick;
    }
}
