/*
 * Shows waste factory records in the jointquery_adapter row layout. It hides the state label and
 * the button, renames two key labels, and fills in the plate, the transport number and the weight
 * with its unit. The base adapter inflates each row through onCreateDefaultViewHolder and fills it
 * through onBindViewHolder.
 */
package com.zz.yt.zs.solid.waste.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pelnobex.android.jar.base.BaseRecyclerAdapter;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.bean.WasteFactoryBean;
import com.zz.yt.zs.solid.waste.holder.BaseViewHolder;

import java.util.List;

public class WasteFactoryAdapter extends BaseRecyclerAdapter<WasteFactoryBean, BaseViewHolder> {

    public WasteFactoryAdapter(Context context, List<WasteFactoryBean> mItems) {
        super(context, mItems);
    }

    @Override
    protected BaseViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.jointquery_adapter, parent, false);
        return new BaseViewHolder(view, context);
    }

    @Override
    protected void onBindViewHolder(BaseViewHolder helper, WasteFactoryBean model, int position) {
        // Both views are hidden on every bind, so no row of this adapter shows the state label or
        // the button.
        helper.setVisibility(R.id.tv_state, View.GONE);
        helper.setVisibility(R.id.id_btn_sut, View.GONE);
        helper.setText(R.id.key_billCode, "运输单号:");
        helper.setText(R.id.key_wasteType, "净重:");
        helper.setText(R.id.tv_wasteName, model.getPlate());
        helper.setText(R.id.tv_billCode, model.getTransportNo());
        // String concatenation joins the number and the unit label, e.g. 12.5 and "kg" give
        // "12.5kg"; a null unit would show as "null".
        helper.setText(R.id.tv_wasteType, model.getCrossWeight() + model.getUnitCh());
        helper.setImageResource(R.id.iv_icon, R.mipmap.waste_factory);
    }
}
