/*
 * Fills a fixed row layout for collected medical waste. Each row shows the item name, a title
 * shared by every row from the constructor, the weight with its unit, the company and the
 * department.
 */
package com.zz.yt.zs.solid.waste.adapters;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.bean.MedicalWasteCollectBean;

public class MedicalWasteCollectAdapter extends BGARecyclerViewAdapter<MedicalWasteCollectBean> {

    private String title;

    public MedicalWasteCollectAdapter(RecyclerView recyclerView, String title) {
        super(recyclerView, R.layout.item_medical_waste);
        this.title = title;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, MedicalWasteCollectBean model) {
        helper.setText(R.id.tv_top_title,model.getName());
        helper.setText(R.id.tv_title,title);
        // Weight and unit are joined with no separator, e.g. 12.5 and "kg" show as "12.5kg".
        helper.setText(R.id.tv_left_top, model.getWasteWeight() + model.getWeightUnit());
        helper.setText(R.id.tv_right_top, model.getCompanyName());
        helper.setText(R.id.tv_right_center, model.getDepartment());
    }
}
