/*
 * Renders JointListMedicalBean rows in two forms, chosen by whether getStatus is null. With a
 * status, the row shows bill code, company and collector under transport labels, plus a status
 * badge. Without one, it shows batch number, name and outbound person under outbound labels and
 * hides the badge.
 */
package com.zz.yt.zs.solid.waste.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pelnobex.android.jar.base.BaseRecyclerAdapter;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.bean.JointListMedicalBean;
import com.zz.yt.zs.solid.waste.holder.BaseViewHolder;

import java.util.List;

public class JointListMedicalAdapter extends BaseRecyclerAdapter<JointListMedicalBean, BaseViewHolder> {

    public JointListMedicalAdapter(Context context, List<JointListMedicalBean> mItems) {
        super(context, mItems);
    }

    @Override
    protected BaseViewHolder onCreateDefaultViewHolder(ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.jointlistmedical_adapter, viewGroup,false);
        return new BaseViewHolder(view,context);
    }

    @Override
    protected void onBindViewHolder(BaseViewHolder helper, JointListMedicalBean model, int position) {

        // Each label and value repeats the same null test on getStatus, so a bean switches all
        // five fields together.
        helper.setText(R.id.tv_title_one,model.getStatus() != null ? "产废单位:":"医疗废物名称:");
        helper.setText(R.id.tv_title_two,model.getStatus() != null ? "运输人:":"出库人:");
        helper.setText(R.id.tv_wasteName, model.getStatus() != null ? model.getBillCode() :model.getBatchNo());
        helper.setText(R.id.tv_billCode, model.getStatus() != null ? model.getCompanyName() :model.getName());
        helper.setText(R.id.tv_wasteType, model.getStatus() != null ? model.getCollectPerson() :model.getOutPerson());
        if(model.getStatus() == null){
            helper.setVisibility(R.id.tv_state, View.GONE);
        }else {
            helper.setVisibility(R.id.tv_state, View.VISIBLE);
            // Only statuses "1" and "2" restyle the badge and action label: "1" gets a green badge
            // with a green confirm label, and "2" gets a grey badge with a grey view-details
            // label. Other values change only the badge's visibility.
            switch (model.getStatus()) {
                case "1"://待确认
                    helper.setBackgroundRes(R.id.tv_state, R.drawable.rectangle_fillet_half_green);
                    // Tabs on both sides pad the status text inside the badge background.
                    helper.setText(R.id.tv_state, "\t\t\t" + model.getStatusCh() + "\t\t\t");//徽章状态
                    helper.setText(R.id.tv_typeName, "确认信息");
                    helper.setTextColorRes(R.id.tv_typeName, R.color.more_green);
                    break;
                case "2":
                    helper.setBackgroundRes(R.id.tv_state, R.drawable.rectangle_fillet_half_grey);
                    helper.setText(R.id.tv_state, "\t\t\t" + model.getStatusCh() + "\t\t\t");//徽章状态
                    helper.setText(R.id.tv_typeName, "查看详情");
                    helper.setTextColorRes(R.id.tv_typeName, R.color.black45);
                    break;
            }
        }
    }
}
