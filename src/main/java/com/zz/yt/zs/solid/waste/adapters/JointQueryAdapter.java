/*
 * Renders JointQueryBean rows whose badge colour and action label depend on both the row's status
 * string and the list filter type fixed at construction. Status "6" always draws a grey badge.
 * Otherwise type 0 highlights status "5", type 1 highlights "1" and "4", type 2 highlights "2" and
 * "3", and any other type draws grey. In the type-0 list, rows with status "5" or "3.5" also show
 * a button whose tap is forwarded to the AddJointMedicalOnClick set on the adapter.
 */
package com.zz.yt.zs.solid.waste.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pelnobex.android.jar.base.BaseRecyclerAdapter;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.bean.JointQueryBean;
import com.zz.yt.zs.solid.waste.holder.BaseViewHolder;
import com.zz.yt.zs.solid.waste.net.AddJointMedicalOnClick;

import java.util.List;

public class JointQueryAdapter extends BaseRecyclerAdapter<JointQueryBean, BaseViewHolder> {
    /**
     * Filter chosen by the caller: 0, 1 and 2 select their own highlight rules, and any other
     * value falls to the grey default branch.
     */
    int type;
    public JointQueryAdapter(Context context, List<JointQueryBean> mItems,int type) {
        super(context, mItems);
        this.type = type;
    }

    @Override
    protected BaseViewHolder onCreateDefaultViewHolder(ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.jointquery_adapter, viewGroup,false);
        return new BaseViewHolder(view,context);
    }

    @Override
    protected void onBindViewHolder(BaseViewHolder helper, JointQueryBean model, int position) {

        helper.setText(R.id.tv_wasteName, model.getWasteName());
        helper.setText(R.id.tv_billCode, model.getBillCode());
        helper.setText(R.id.tv_wasteType, model.getWasteType());
        helper.setText(R.id.tv_state, "\t\t\t" + model.getStatusCh() + "\t\t\t");//徽章状态

        // Status is compared by calling equals on the literal, so a null status fails every test
        // instead of throwing. Example: with type 0, status "3.5" shows the button labelled 扫码,
        // while status "5" labels it 确定.
        if (type == 0 && ("5".equals(model.getStatus()) || "3.5".equals(model.getStatus()))){
            helper.setVisibility(R.id.id_btn_sut, View.VISIBLE);
            helper.setText(R.id.id_btn_sut, "5".equals(model.getStatus()) ? "确定" :"扫码");
            // The listener is checked at tap time and receives the tapped view, the bound position
            // and the same label text the button shows.
            helper.getView(R.id.id_btn_sut).setOnClickListener(view -> {
                if (addJointMedicalOnClick != null)
                    addJointMedicalOnClick.onChoice(view,position, "5".equals(model.getStatus()) ? "确定" :"扫码");
            });
        }else{
            // Hiding the button in every other case matters because a recycled holder may still
            // have it visible from an earlier row.
            helper.setVisibility(R.id.id_btn_sut, View.GONE);
        }

        if ("6".equals(model.getStatus())){
            helper.setBackgroundRes(R.id.tv_state, R.drawable.rectangle_fillet_half_grey);
            helper.setText(R.id.tv_typeName, "查看详情");
            helper.setTextColorRes(R.id.tv_typeName, R.color.black45);
        }else {
            switch (type) {
                case 0:
                    // Highlighted rows show the status text itself in green as the action label;
                    // the rest show the grey view-details label over an orange badge. Example:
                    // type 1 with status "4" gets a green badge and green status text, while
                    // status "6" never reaches this switch.
                    if ("5".equals(model.getStatus())){
                        helper.setBackgroundRes(R.id.tv_state, R.drawable.rectangle_fillet_half_green);
                        helper.setText(R.id.tv_typeName, model.getStatusCh());
                        helper.setTextColorRes(R.id.tv_typeName, R.color.more_green);
                    }else {
                        helper.setBackgroundRes(R.id.tv_state, R.drawable.rectangle_fillet_half_orange);
                        helper.setText(R.id.tv_typeName, "查看详情");
                        helper.setTextColorRes(R.id.tv_typeName, R.color.black45);
                    }
                    break;
                case 1://待审核
                    if ("1".equals(model.getStatus()) || "4".equals(model.getStatus())){
                        helper.setBackgroundRes(R.id.tv_state, R.drawable.rectangle_fillet_half_green);
                        helper.setText(R.id.tv_typeName, model.getStatusCh());
                        helper.setTextColorRes(R.id.tv_typeName, R.color.more_green);
                    }else {
                        helper.setBackgroundRes(R.id.tv_state, R.drawable.rectangle_fillet_half_orange);
                        helper.setText(R.id.tv_typeName, "查看详情");
                        helper.setTextColorRes(R.id.tv_typeName, R.color.black45);
                    }
                    break;
                case 2://通过
                    if ("2".equals(model.getStatus()) || "3".equals(model.getStatus())){
                        helper.setBackgroundRes(R.id.tv_state, R.drawable.rectangle_fillet_half_green);
                        helper.setText(R.id.tv_typeName, model.getStatusCh());
                        helper.setTextColorRes(R.id.tv_typeName, R.color.more_green);
                    }else {
                        helper.setBackgroundRes(R.id.tv_state, R.drawable.rectangle_fillet_half_orange);
                        helper.setText(R.id.tv_typeName, "查看详情");
                        helper.setTextColorRes(R.id.tv_typeName, R.color.black45);
                    }
                    break;
                default:   //不限
                    helper.setBackgroundRes(R.id.tv_state, R.drawable.rectangle_fillet_half_grey);
                    helper.setText(R.id.tv_typeName, "查看详情");
                    helper.setTextColorRes(R.id.tv_typeName, R.color.black45);
                    break;
            }
        }
    }

    /**
     * Optional; when it is unset, button taps do nothing.
     */
    private AddJointMedicalOnClick addJointMedicalOnClick;
    public void setAddJointMedicalOnClick(AddJointMedicalOnClick addJointMedicalOnClick) {
        this.addJointMedicalOnClick = addJointMedicalOnClick;
    }
}
