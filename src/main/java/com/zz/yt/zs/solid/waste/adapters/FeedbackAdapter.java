/*
 * Binds feedback records to feedback_adapter rows: the type, explanation and time text, plus a
 * two-column image grid of preview addresses built from the comma-separated attachment string.
 */
package com.zz.yt.zs.solid.waste.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.pelnobex.android.jar.base.BaseRecyclerAdapter;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.bean.FeedbackBean;
import com.zz.yt.zs.solid.waste.holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FeedbackAdapter extends BaseRecyclerAdapter<FeedbackBean, BaseViewHolder> {
    public FeedbackAdapter(Context mContext, List<FeedbackBean> mData) {
        super(mContext, mData);
    }

    @Override
    protected BaseViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.feedback_adapter,parent,false);
        return new BaseViewHolder(view,context);
    }

    @Override
    protected void onBindViewHolder(BaseViewHolder holder, FeedbackBean item, int position) {
        holder.setText(R.id.tv_type,item.getType());
        holder.setText(R.id.tv_explain,item.getExplain());
        holder.setText(R.id.tv_time,item.getFeedbackTime());
        holder.setText(R.id.tv_time,item.getFeedbackTime());
        // With no attachments the grid is given an empty adapter.
        if (item.getAttachmentUrl()!=null&&!item.getAttachmentUrl().isEmpty()){
            List<String> list = new ArrayList<>();
            if (item.getAttachmentUrl()!=null&&!item.getAttachmentUrl().isEmpty()){
                // Each comma-separated path is appended to a fixed preview prefix, so
                // "a.jpg,b.jpg" yields two addresses and two grid cells. A trailing comma adds no
                // cell, because String.split drops trailing empty strings.
                for (int i=0;i<Arrays.asList(item.getAttachmentUrl().split(",")).size();i++){
                    list.add("https://files.example/api-web/preview/anonymous?path="+Arrays.asList(item.getAttachmentUrl().split(",")).get(i));
                }
            }
            GridImageAdapter gridImageAdapter = new GridImageAdapter(context, list, false);
            // A fresh GridImageAdapter and GridLayoutManager are set on every bind, so a reused
            // holder never keeps another record's images.
            holder.setRecyclerAdapter(R.id.recyclerView, gridImageAdapter, new GridLayoutManager(context, 2));
        } else {
            GridImageAdapter gridImageAdapter = new GridImageAdapter(context, new ArrayList<String>(), false);
            holder.setRecyclerAdapter(R.id.recyclerView, gridImageAdapter, new GridLayoutManager(context, 2));
        }

    }
}
