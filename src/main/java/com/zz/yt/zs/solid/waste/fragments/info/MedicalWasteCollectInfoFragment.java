/*
 * Collection weighing detail: it only names the key and title string-array resources that
 * BaseTypeInfoFragment uses with a WasteProduceInBean.
 */
package com.zz.yt.zs.solid.waste.fragments.info;

import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.BaseTypeInfoFragment;
import com.zz.yt.zs.solid.waste.bean.WasteProduceInBean;

/**
 * 医疗废物收集称重记录详情
 *
 */

public class MedicalWasteCollectInfoFragment extends BaseTypeInfoFragment<WasteProduceInBean> {
    @Override
    protected int getKeysId() {
        return R.array.medical_waste_collect_keys;
    }

    @Override
    public int getTitlesId() {
        return R.array.medical_waste_collect_titles;
    }
}
