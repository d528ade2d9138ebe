/*
 * Fills waste statistics cards from WasteDataBean through BGARecyclerViewAdapter, which inflates
 * item_waste_data for each row and hands fillData a view helper. The sign of the change value
 * picks an up or down colour scheme for the change label and the trend line. The total is shown to
 * two decimals beside the name.
 */
package com.zz.yt.zs.solid.waste.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.blankj.utilcode.util.NumberUtils;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.bean.WasteDataBean;

public class TopViewPagerAdapter extends BGARecyclerViewAdapter<WasteDataBean> {
    public TopViewPagerAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_waste_data);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, WasteDataBean model) {
        // Only a strictly positive change uses the up drawables and color_up. Zero and negative
        // values both take the else branch, so a change of 0 is drawn the same way as a decrease.
        if (model.getChange() > 0) {
            helper.getView(R.id.tv_all_data).setBackground(mContext.getDrawable(R.drawable.ic_up));
            helper.setVisibility(R.id.tv_all_data, View.INVISIBLE);
            helper.getView(R.id.tv_change).setBackgroundColor(mContext.getResources().getColor(R.color.color_up));
            helper.getView(R.id.iv_line).setBackground(mContext.getDrawable(R.drawable.ic_line_up));
        } else {
            helper.getView(R.id.tv_change).setBackgroundColor(mContext.getResources().getColor(R.color.color_down));
            helper.setVisibility(R.id.tv_all_data, View.INVISIBLE);
            helper.getView(R.id.tv_all_data).setBackground(mContext.getDrawable(R.drawable.ic_down));
            helper.getView(R.id.iv_line).setBackground(mContext.getDrawable(R.drawable.ic_line));
        }
        // NumberUtils.format keeps two fractional digits, so a total of 3.14159 is shown as
        // "3.14".
        helper.setText(R.id.tv_all_data_show, NumberUtils.format(model.getAll(), 2));
        helper.setText(R.id.tv_name, model.getName());
    }
}
