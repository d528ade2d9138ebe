/*
 * Shows a list of companies, putting each CompanyDateBean's name in the row's title view; there is
 * no click handling or selection state.
 */
package com.zz.yt.zs.solid.waste.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pelnobex.android.jar.base.BaseRecyclerAdapter;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.bean.CompanyDateBean;
import com.zz.yt.zs.solid.waste.holder.BaseViewHolder;

import java.util.List;

public class SelectListAdapter extends BaseRecyclerAdapter<CompanyDateBean, BaseViewHolder> {
    public SelectListAdapter(Context context, List<CompanyDateBean> mItems) {
        super(context, mItems);
    }

    @Override
    protected BaseViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated against the parent but not attached, so its layout params come
        // from the RecyclerView.
        View view = mInflater.inflate(R.layout.selectlist_adapter,parent,false);
        return new BaseViewHolder(view, context);
    }

    @Override
    protected void onBindViewHolder(BaseViewHolder holder, CompanyDateBean item, int position) {
        holder.setText(R.id.tv_title,item.getName());
    }
}
