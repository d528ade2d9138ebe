/*
 * Shows one weigh-photo tile per record with its weight text, reading a different bean class
 * depending on type. When isF is false and type is 0, 1, 3 or 4, the last tile is an add button
 * instead of a record.
 */
package com.zz.yt.zs.solid.waste.adapters;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.bean.HandoverBean;
import com.zz.yt.zs.solid.waste.bean.OperationWarehousingBean;
import com.zz.yt.zs.solid.waste.bean.WasteHospitalInBean;

/**
 * 所有订单详情称重图片适配器
 */

public class AddWeighAdapter<T> extends BGARecyclerViewAdapter<T> {
    private boolean isF;
    private int type;

    public AddWeighAdapter(RecyclerView recyclerView, boolean isF, int type) {
        super(recyclerView, R.layout.add_weigh_adapter);
        this.isF = isF;
        this.type = type;
    }

    // 设置适配器中条目子控件的点击事件
    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        // Registers iv_photo so taps on it reach the adapter's item child click listener.
        helper.setItemChildClickListener(R.id.iv_photo);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, T model) {
        // The last slot is never cast to a bean, so it may hold a placeholder item. Type 2 never
        // gets the add tile.
        if (getData().size() == position + 1 && !isF) {
            // 当是最后一个数据的时候 并且不是编辑图片 编辑图片只需要显示重量 不需要显示添加图片
            if (type == 0 || type == 1 || type == 3 || type == 4) {
                helper.setBackgroundRes(R.id.iv_photo, R.mipmap.add);
                helper.setText(R.id.tv_wight, "");
                return;
            }
        }
        helper.setBackgroundRes(R.id.iv_photo, R.mipmap.weigh);
        String unit = "";
        if (type == 0) {
            OperationWarehousingBean bean = (OperationWarehousingBean) model;
            // A zero actual weight falls back to the total. For example, an actual weight of 0.0
            // with unitCh "kg" shows the total followed by kg.
            if (bean.getActualWeight() != 0.0) {
                unit = bean.getActualWeight() + bean.getUnitCh();
            } else {
                unit = bean.getTotal() + bean.getUnitCh();
            }
        } else if (type == 1) {
            WasteHospitalInBean bean = (WasteHospitalInBean) model;
            unit = (bean.getActualWeight() != 0.0 ? bean.getActualWeight() : bean.getInWeight()) + bean.getWeightUnitCh();
        } else if (type == 2 || type == 3) {
            OperationWarehousingBean bean = (OperationWarehousingBean) model;
            if (bean.getWasteWeight() != 0.0) {
                unit = bean.getWasteWeight() + bean.getUnitCh();
            } else {
                unit = bean.getTotal() + bean.getUnitCh();
            }
        } else {
            // Every type other than 0 to 3 must hold HandoverBean items.
            HandoverBean bean = (HandoverBean) model;
            unit = bean.getWeight() + bean.getUnitCh();
        }
        helper.setText(R.id.tv_wight, unit);
    }

}
