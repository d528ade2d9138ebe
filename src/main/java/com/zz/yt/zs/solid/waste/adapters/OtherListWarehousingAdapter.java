/*
 * Binds each OperationDepositBean into an operation_adapter row: the producing company, the waste
 * weight with its unit, and the company's address and phone behind fixed labels.
 */
package com.zz.yt.zs.solid.waste.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pelnobex.android.jar.base.BaseRecyclerAdapter;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.bean.OperationDepositBean;
import com.zz.yt.zs.solid.waste.holder.BaseViewHolder;

import java.util.List;

public class OtherListWarehousingAdapter extends BaseRecyclerAdapter<OperationDepositBean, BaseViewHolder> {

    public OtherListWarehousingAdapter(Context context, List<OperationDepositBean> mItems) {
        super(context, mItems);
    }

    @Override
    protected BaseViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.operation_adapter, parent, false);
        return new BaseViewHolder(view, context);
    }

    @Override
    protected void onBindViewHolder(BaseViewHolder holder, OperationDepositBean item, int position) {
        holder.setText(R.id.tv_companyName, item.getProduceCompany());
        // Weight and unit are joined with no separator, e.g. a weight of 20 with unit kg shows as
        // "20kg".
        holder.setText(R.id.tv_state, item.getWasteWeight() + item.getUnitCh());
        holder.setText(R.id.tv_material, "产废公司地址:" + item.getProduceAddress());
        holder.setText(R.id.tv_time, "产废公司联系电话:" + item.getProduceContactPhone());
    }
}
