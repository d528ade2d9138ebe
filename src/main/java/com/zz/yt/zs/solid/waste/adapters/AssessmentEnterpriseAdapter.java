/*
 * Lists CompanyDateBean records in the operation_adapter layout, one row each with company name, a
 * "考核批次号:" line carrying the batch number, and the real time, while the state label is hidden on
 * every row.
 */
package com.zz.yt.zs.solid.waste.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pelnobex.android.jar.base.BaseRecyclerAdapter;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.bean.CompanyDateBean;
import com.zz.yt.zs.solid.waste.holder.OperationDWHolder;

import java.util.List;

public class AssessmentEnterpriseAdapter extends BaseRecyclerAdapter<CompanyDateBean, OperationDWHolder> {

    public AssessmentEnterpriseAdapter(Context context, List<CompanyDateBean> mItems) {
        super(context, mItems);
    }

    @Override
    protected OperationDWHolder onCreateDefaultViewHolder(ViewGroup viewGroup, int viewType) {
        View v = mInflater.inflate(R.layout.operation_adapter, viewGroup, false);
        return new OperationDWHolder(v);
    }

    @Override
    protected void onBindViewHolder(OperationDWHolder holder, CompanyDateBean homeBean, int position) {
        setViewHolder(holder, homeBean);
    }

    private void setViewHolder(OperationDWHolder holder, CompanyDateBean homeBean) {
        holder.tv_companyName.setText(homeBean.getCompanyName());
        holder.tv_state.setVisibility(View.GONE);
        // String concatenation shows a null batch number as the text "null".
        holder.tv_material.setText("考核批次号:"+homeBean.getBatchNo());
        holder.tv_time.setText(homeBean.getRealTime());
    }
}
