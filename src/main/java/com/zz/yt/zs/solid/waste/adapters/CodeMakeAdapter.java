/*
 * Lists OperationWarehousingBean records as cards. Each card shows its detail batch number, a
 * nested list of label and value rows, and an action button. Button taps pass the view, the row
 * position and the item to the OnItemObjectClick listener, which must be set before the first tap.
 */
package com.zz.yt.zs.solid.waste.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelnobex.android.jar.base.BaseRecyclerAdapter;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.bean.OperationWarehousingBean;
import com.zz.yt.zs.solid.waste.holder.BaseViewHolder;
import com.zz.yt.zs.solid.waste.net.OnItemObjectClick;
import com.zz.yt.zs.solid.waste.tool.OverUtil;

import java.util.List;

public class CodeMakeAdapter extends BaseRecyclerAdapter<OperationWarehousingBean, BaseViewHolder> {
    /**
     * Used as the label of every row's button.
     */
    private String title;

    public CodeMakeAdapter(Context mContext, List<OperationWarehousingBean> mData, String title) {
        super(mContext, mData);
        this.title = title;
    }

    @Override
    protected BaseViewHolder onCreateDefaultViewHolder(ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.code_make_adapter, viewGroup, false);
        return new BaseViewHolder(view, context);
    }

    @Override
    protected void onBindViewHolder(BaseViewHolder holder, final OperationWarehousingBean item, final int position) {
        holder.setText(R.id.tv_title, item.getDetailBatchNo());
        // A new ApplyAdapter and LinearLayoutManager are built on every bind. The nested rows come
        // from OverUtil.dateAcquisition, which uses the item together with the code_make_titles
        // and code_make_keys arrays.
        holder.setRecyclerAdapter(R.id.rv_recyclerView,
                new ApplyAdapter(context, OverUtil.dateAcquisition(context, item, R.array.code_make_titles, R.array.code_make_keys)),
                new LinearLayoutManager(context));
        holder.setText(R.id.bt_submit, title);
        holder.setOnClickListener(R.id.bt_submit, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemObjectClick.onItemObjectClick(view, position, item);
            }
        });
    }

    private OnItemObjectClick onItemObjectClick;

    public void setOnItemObjectClick(OnItemObjectClick onItemObjectClick) {
        this.onItemObjectClick = onItemObjectClick;
    }

}
