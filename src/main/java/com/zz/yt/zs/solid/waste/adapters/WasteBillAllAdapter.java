/*
 * Binds each WasteBillBean to an item_bill row showing the waste name, code, type, bill code and
 * transfer amount with its unit.
 */
package com.zz.yt.zs.solid.waste.adapters;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.bean.WasteBillBean;

public class WasteBillAllAdapter extends BGARecyclerViewAdapter<WasteBillBean> {


    public WasteBillAllAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_bill);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, WasteBillBean model) {
        helper.setText(R.id.tv_top_title,model.getWasteName());
        // Number and unit are joined with no separator; for example, 12 and kg show as 12kg.
        helper.setText(R.id.tv_left_top,model.getTransferNumber()+model.getWasteUnit());
        helper.setText(R.id.tv_right_top,model.getWasteCode());
        helper.setText(R.id.tv_right_center,model.getWasteType());
        helper.setText(R.id.tv_bottom_right,model.getBillCode());
    }

}
