/*
 * Fills the item_waste_out row with a produced-waste inbound record: name, total and unit, type,
 * code and inbound time. BGARecyclerViewAdapter inflates the layout passed to the constructor and
 * calls fillData once for each row.
 */
package com.zz.yt.zs.solid.waste.adapters;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.bean.WasteProduceInBean;

public class WasteProduceInAdapter extends BGARecyclerViewAdapter<WasteProduceInBean> {

    public WasteProduceInAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_waste_out);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, WasteProduceInBean model) {
        helper.setText(R.id.tv_title, model.getName());
        helper.setText(R.id.tv_num, String.valueOf(model.getTotal()));
        helper.setText(R.id.tv_num_unit, model.getUnitCh());
        // No text is set here for tv_title_left or tv_title_right; the type and code fill the
        // centre views directly.
        helper.setText(R.id.tv_center_left, model.getType());
        helper.setText(R.id.tv_center_right, model.getCode());
        helper.setText(R.id.tv_bottom_left, model.getInTime());
    }
}
