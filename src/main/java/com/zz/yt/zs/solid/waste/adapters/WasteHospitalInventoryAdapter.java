/*
 * Fills the item_waste_out row with a hospital inventory record: name, stored weight and unit,
 * inbound person, waste form and inbound time. BGARecyclerViewAdapter inflates the layout passed
 * to the constructor and calls fillData once for each row.
 */
package com.zz.yt.zs.solid.waste.adapters;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.bean.WasteHospitalInventoryBean;

public class WasteHospitalInventoryAdapter extends BGARecyclerViewAdapter<WasteHospitalInventoryBean> {

    public WasteHospitalInventoryAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_waste_out);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, WasteHospitalInventoryBean model) {
        helper.setText(R.id.tv_title, model.getName());
        // The stored weight is made into text with String.valueOf; the unit goes to its own view
        // on the next line.
        helper.setText(R.id.tv_num, String.valueOf(model.getInvWeight()));
        helper.setText(R.id.tv_num_unit, model.getWeightUnitCh());
        helper.setText(R.id.tv_title_left, "入库人:");
        helper.setText(R.id.tv_title_right, "危废形态:");
        helper.setText(R.id.tv_center_left, model.getInPerson());
        // The right-hand centre field shows the waste form text, not a weight.
        helper.setText(R.id.tv_center_right, model.getShapeCh());
        helper.setText(R.id.tv_bottom_left, model.getInTime());
    }

}
