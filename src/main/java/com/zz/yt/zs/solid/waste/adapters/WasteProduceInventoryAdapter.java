package com.zz.yt.zs.solid.waste.adapters;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.bean.WasteProduceInventoryBean;

/**
 * Fills the item_waste_out row with a produced-waste inventory record: name, total and unit, type,
 * code and inbound time. BGARecyclerViewAdapter inflates the layout passed to the constructor and
 * calls fillData once for each row.
 */
public class WasteProduceInventoryAdapter extends BGARecyclerViewAdapter<WasteProduceInventoryBean> {

    public WasteProduceInventoryAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_waste_out);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, WasteProduceInventoryBean model) {
        helper.setText(R.id.tv_title, model.getName());
        // Appending "" turns the total into text; a null object would show as "null".
        helper.setText(R.id.tv_num, model.getTotal()+"");
        helper.setText(R.id.tv_num_unit, model.getUnitCh());
        // No text is set for tv_title_left or tv_title_right in this adapter.
        helper.setText(R.id.tv_center_left, model.getType());
        helper.setText(R.id.tv_center_right, model.getCode());
        helper.setText(R.id.tv_bottom_left, model.getInTime());
    }
}
