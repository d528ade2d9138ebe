/*
 * Lists vehicle assignments in the jointquery_adapter layout. It reuses that layout's bill-code
 * and waste-type slots to show the plate and driver under new labels, and it hides the id_btn_sut
 * button. The status code selects both the badge style and the action label text. No click
 * listeners are set here.
 */
package com.zz.yt.zs.solid.waste.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pelnobex.android.jar.base.BaseRecyclerAdapter;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.bean.VehicleAssignBean;
import com.zz.yt.zs.solid.waste.holder.BaseViewHolder;

import java.util.List;

public class VehicleAssignAdapter extends BaseRecyclerAdapter<VehicleAssignBean, BaseViewHolder> {
    public VehicleAssignAdapter(Context context, List<VehicleAssignBean> mItems) {
        super(context, mItems);
    }

    @Override
    protected BaseViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.jointquery_adapter, parent, false);
        return new BaseViewHolder(itemView, context);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onBindViewHolder(BaseViewHolder helper, VehicleAssignBean model, int position) {
        helper.setText(R.id.tv_wasteName, model.getTransportNo());
        helper.setVisibility(R.id.id_btn_sut, View.GONE);

        // The key labels are set on every bind so a recycled row always carries these labels
        // rather than the layout's own.
        helper.setText(R.id.key_billCode, "运输车辆：").setText(R.id.tv_billCode, model.getPlate());
        helper.setText(R.id.key_wasteType, "驾驶人员：").setText(R.id.tv_wasteType, model.getDriverName());

        // Tabs on both sides pad the status text inside the badge background.
        helper.setText(R.id.tv_state, "\t\t" + model.getStatusCh() + "\t\t");
        // Calling equals on the literal means a null status does not throw; it falls to the else
        // branch. Only "1" gives the green badge and the edit label, and every other value gives
        // grey and the view-details label.
        if ("1".equals(model.getStatus())) {
            helper.setBackgroundRes(R.id.tv_state, R.drawable.rectangle_fillet_half_green);
            helper.setText(R.id.tv_typeName, "编辑");
            helper.setTextColorRes(R.id.tv_typeName, R.color.more_green);
        } else {
            helper.setBackgroundRes(R.id.tv_state, R.drawable.rectangle_fillet_half_grey);
            helper.setText(R.id.tv_typeName, "查看详情");
            helper.setTextColorRes(R.id.tv_typeName, R.color.black45);
        }
    }
}
