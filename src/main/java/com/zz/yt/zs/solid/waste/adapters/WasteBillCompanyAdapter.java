/*
 * Binds each HospitalWasteBillCompanyBean to an item_affirm_bill row showing the name, weight with
 * its unit, collection time and collector.
 */
package com.zz.yt.zs.solid.waste.adapters;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.bean.HospitalWasteBillCompanyBean;

public class WasteBillCompanyAdapter extends BGARecyclerViewAdapter<HospitalWasteBillCompanyBean> {

    public WasteBillCompanyAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_affirm_bill);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, HospitalWasteBillCompanyBean model) {
        //绑定数据
        helper.setText(R.id.tv_top_title, model.getName());
        // Weight and unit are joined with no separator; for example, 3.5 and kg show as 3.5kg.
        helper.setText(R.id.tv_left_top,model.getWeight()+model.getWeightUnit());
        helper.setText(R.id.tv_right_top,model.getCollectTime());
        helper.setText(R.id.tv_right_center,model.getCollectPerson());
    }

}
