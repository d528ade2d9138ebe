/*
 * Fills the item_waste_out row with a hospital inbound record: name, inbound weight and unit,
 * inbound person, weight text and time. BGARecyclerViewAdapter inflates the layout passed to the
 * constructor and calls fillData once for each row.
 */
package com.zz.yt.zs.solid.waste.adapters;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.bean.WasteHospitalInBean;

public class WasteHospitalInAdapter extends BGARecyclerViewAdapter<WasteHospitalInBean> {

    public WasteHospitalInAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_waste_out);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, WasteHospitalInBean model) {
        helper.setText(R.id.tv_title, model.getName());
        // String.valueOf makes text of the weight whatever its type; a null object becomes "null".
        helper.setText(R.id.tv_num, String.valueOf(model.getInWeight()));
        helper.setText(R.id.tv_num_unit, model.getWeightUnitCh());
        helper.setText(R.id.tv_title_left, "入库人:");
        helper.setText(R.id.tv_title_right, "入库重量:");
        helper.setText(R.id.tv_center_left, model.getInPerson());
        // Repeats the weight with its unit appended, e.g. 3.2 and "kg" give "3.2kg", while tv_num
        // above shows the bare number beside a separate unit label.
        helper.setText(R.id.tv_center_right, model.getInWeight()+ model.getWeightUnitCh());
        helper.setText(R.id.tv_bottom_left, model.getInTime());
    }
}
