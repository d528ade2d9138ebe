/*
 * Fills item_horizontal_char rows with a WasteDataBean's name and total, plus a horizontal
 * progress bar.
 */
package com.zz.yt.zs.solid.waste.adapters;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.bean.WasteDataBean;
import com.zz.yt.zs.solid.waste.view.CustomHorizontalProgresWithNum;

public class HorizontalChartAdapter extends BGARecyclerViewAdapter<WasteDataBean> {
    public HorizontalChartAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_horizontal_char);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, WasteDataBean model) {
        helper.setText(R.id.tv_name, model.getName())
                .setText(R.id.tv_content, model.getAll()+"");
        CustomHorizontalProgresWithNum chp_progress = helper.getView(R.id.chp_progress);
        // Bar length comes from the row index, not from the bean: position 0 gets 90 and position
        // 5 gets 80, falling by 2 per row.
        chp_progress.setProgress(90-position*2);
    }

}
