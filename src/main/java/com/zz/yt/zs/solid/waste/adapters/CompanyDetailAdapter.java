/*
 * Shows InfoItemBean entries as plain title and content pairs, with no view types, click handling
 * or editing; each bind copies the two strings into the holder's views.
 */
package com.zz.yt.zs.solid.waste.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pelnobex.android.jar.base.BaseRecyclerAdapter;
import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.holder.CompanyDetailHolder;

import java.util.List;

public class CompanyDetailAdapter extends BaseRecyclerAdapter<InfoItemBean, CompanyDetailHolder> {

    public CompanyDetailAdapter(Context context, List<InfoItemBean> mItems) {
        super(context, mItems);
    }

    @Override
    protected CompanyDetailHolder onCreateDefaultViewHolder(ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.companydetail_adapter, viewGroup, false);
        return new CompanyDetailHolder(view);
    }

    @Override
    protected void onBindViewHolder(CompanyDetailHolder holder, InfoItemBean item, int position) {
        setViewHolder(holder, item);
    }

    /**
     * Both views are set on every bind, so a reused holder never keeps the previous item's text.
     */
    private void setViewHolder(CompanyDetailHolder holder, InfoItemBean bean) {
        holder.title.setText(bean.getTitle());
        holder.content.setText(bean.getContent());
    }
}
