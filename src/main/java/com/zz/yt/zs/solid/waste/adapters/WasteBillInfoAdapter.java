/*
 * Shows InfoItemBean title and content pairs in item_info rows. When hasDiffItem is set, the first
 * four positions get their own layouts and binding rules, and later rows stay plain pairs.
 */
package com.zz.yt.zs.solid.waste.adapters;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.pelnobex.android.jar.util.StripTrailingZeros;
import com.zz.yt.zs.solid.waste.R;

public class WasteBillInfoAdapter extends BGARecyclerViewAdapter<InfoItemBean> {

    /**
     * Holds position 1's content so that position 2 can show it as its title. It is written only
     * when position 1 binds, so if position 2 binds first it shows null or an older value.
     */
    private String wight;

    private boolean hasDiffItem=false;

    /**
     * Set this before the list is laid out. Rows already bound keep their layout until they are
     * rebound.
     */
    public void setHasDiffItem(boolean hasDiffItem) {
        this.hasDiffItem = hasDiffItem;
    }

    public WasteBillInfoAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_info);
    }

    @Override
    public int getItemViewType(int position) {
        if(hasDiffItem){
            if(position==0){
                return R.layout.item_info_waste_bill;
            }else if(position==1){
                return R.layout.item_info_waste_null;
            }else if(position==2){
                return R.layout.item_info_waste_bill_two;
            }else if(position==3){
                return R.layout.item_info_waste_bill_three;
            }
        }
        return super.getItemViewType(position);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, InfoItemBean model) {
        if(hasDiffItem){
            if(position==0){
                helper.setText(R.id.tv_content, model.getContent());
            }else if(position==1){
                // Position 1 sets no view text; its content is only stored for position 2.
                wight=model.getContent();
            }else if(position==2){
                helper.setText(R.id.tv_title, wight);
                helper.setText(R.id.tv_content, model.getContent());
            }else if (position==3){
                helper.setText(R.id.tv_content, model.getContent());
            }else{
                helper.setText(R.id.tv_title, model.getTitle());
                helper.setText(R.id.tv_content, model.getContent());
            }
        }else{
            // Only the plain mode passes titles through StripTrailingZeros.outString.
            helper.setText(R.id.tv_title, StripTrailingZeros.outString(model.getTitle()));
            helper.setText(R.id.tv_content, model.getContent());
        }

    }
}
