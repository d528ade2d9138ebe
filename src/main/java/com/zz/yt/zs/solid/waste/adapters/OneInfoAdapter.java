/*
 * A title/content info list with an optional special header. When hasDiffItem is set, positions 0,
 * 1 and 2 each get their own layout, which is used directly as the view type id, and fillData
 * fills those rows differently. All other positions use the default item_info layout.
 * setHasDiffItem only affects rows bound after the call, so it belongs before items are shown.
 */
package com.zz.yt.zs.solid.waste.adapters;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.pelnobex.android.jar.util.StripTrailingZeros;
import com.zz.yt.zs.solid.waste.R;

public class OneInfoAdapter extends BGARecyclerViewAdapter<InfoItemBean> {

    private boolean hasDiffItem = false;

    public OneInfoAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_info);
    }

    public void setHasDiffItem(boolean hasDiffItem) {
        this.hasDiffItem = hasDiffItem;
    }

    @Override
    public int getItemViewType(int position) {

        if (hasDiffItem) {
            if (position == 0) {
                return R.layout.item_info_one;
            } else if (position == 1) {
                return R.layout.item_info_two;
            } else if (position == 2) {
                return R.layout.item_info_three;
            }
        }

        // Positions from 3 upward, and every position when hasDiffItem is false, fall back to the
        // base class's view type.
        return super.getItemViewType(position);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, InfoItemBean model) {

        if (hasDiffItem) {

            // Header rows 0 and 1 set only content, so their layouts need no tv_title view.
            if (position == 0) {
                helper.setText(R.id.tv_content, model.getContent());
            } else if (position == 1){
                helper.setText(R.id.tv_content, model.getContent());
            } else if (position == 2){
                helper.setText(R.id.tv_title, model.getTitle());
                // Position 2 wraps its content in full-width parentheses, e.g. "5" shows as "（5）".
                helper.setText(R.id.tv_content,"（"+model.getContent()+"）");
            } else {
                helper.setText(R.id.tv_title, model.getTitle());
                helper.setText(R.id.tv_content, model.getContent());
            }

        } else {
            // Only this path passes the title through StripTrailingZeros.outString; header-mode
            // rows show their titles unchanged.
            helper.setText(R.id.tv_title, StripTrailingZeros.outString(model.getTitle()));
            helper.setText(R.id.tv_content, model.getContent());
        }

    }
}
