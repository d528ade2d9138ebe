/*
 * Fills the item_waste_out row with a produced-waste outbound record: name, weight and unit, type,
 * code and outbound time. The weight shown is the actual weight when it is usable, otherwise the
 * total. BGARecyclerViewAdapter calls fillData once for each row.
 */
package com.zz.yt.zs.solid.waste.adapters;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.bean.WasteProduceOutBean;
import com.zz.yt.zs.solid.waste.tool.OverUtil;

public class WasteProduceOutAdapter extends BGARecyclerViewAdapter<WasteProduceOutBean> {

    public WasteProduceOutAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_waste_out);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, WasteProduceOutBean model) {
        helper.setText(R.id.tv_title, model.getName());
        // Shows the actual weight when OverUtil.isStringNull returns true for it and it parses
        // above zero, else the total; e.g. "2.5" shows 2.5, while "0" falls back to the total. The
        // && stops before parsing when the first check fails, but a non-numeric string that passes
        // it throws NumberFormatException.
        helper.setText(R.id.tv_num, OverUtil.isStringNull(model.getActualWeight()) && Double.parseDouble(model.getActualWeight())>0? model.getActualWeight():String.valueOf(model.getTotal()));
        helper.setText(R.id.tv_num_unit, model.getUnitCh());
        helper.setText(R.id.tv_center_left, model.getType());
        helper.setText(R.id.tv_center_right, model.getCode());
        helper.setText(R.id.tv_bottom_left, model.getOutTime());
    }
}
