/*
 * Fills the item_waste_out row with a hospital outbound record: name, outbound weight and unit,
 * outbound person, company name and outbound time. BGARecyclerViewAdapter inflates the layout
 * passed to the constructor and calls fillData once for each row.
 */
package com.zz.yt.zs.solid.waste.adapters;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.bean.WasteHospitalOutBean;

public class WasteHospitalOutAdapter extends BGARecyclerViewAdapter<WasteHospitalOutBean> {

    public WasteHospitalOutAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_waste_out);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, WasteHospitalOutBean model) {
        helper.setText(R.id.tv_title, model.getName());
        // Appending "" turns the weight into text, e.g. 7.5 becomes "7.5"; a null object would
        // show as "null".
        helper.setText(R.id.tv_num, model.getOutWeight()+"");
        helper.setText(R.id.tv_num_unit, model.getWeightUnitCh());
        helper.setText(R.id.tv_title_left,"出库人:");
        helper.setText(R.id.tv_title_right,"公司名称:");
        helper.setText(R.id.tv_center_left,model.getOutPerson());
        helper.setText(R.id.tv_center_right, model.getCompanyName());
        helper.setText(R.id.tv_bottom_left, model.getOutTime());
    }
}
