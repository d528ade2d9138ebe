/*
 * Fills each item_vehicle_char row with a waste entry's name, its total shown as a whole number,
 * and a round progress bar. Rows are bound by the library base adapter from the layout given to
 * the constructor.
 */
package com.zz.yt.zs.solid.waste.adapters;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.bean.WasteDataBean;
import com.zz.yt.zs.solid.waste.view.RoundProgressBar;

public class VehicleCharAdapter extends BGARecyclerViewAdapter<WasteDataBean> {

    public VehicleCharAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_vehicle_char);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, WasteDataBean model) {
        // The cast drops any fractional part, so 12.7 shows as "12".
        helper.setText(R.id.tv_name, model.getName()).setText(R.id.tv_content, "" + (int) model.getAll());

        RoundProgressBar view = helper.getView(R.id.round_progress_bar);
        // The bar is updated only if the layout contains it, and every row gets the same value of
        // 75 whatever the model holds.
        if (view != null)
            view.setProgress(75);
    }
}
