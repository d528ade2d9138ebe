/*
 * Transfer outbound weighing detail: it only names the key and title string arrays that
 * BaseTypeInfoFragment uses with a WasteHospitalOutBean.
 */
package com.zz.yt.zs.solid.waste.fragments.info;

import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.BaseTypeInfoFragment;
import com.zz.yt.zs.solid.waste.bean.WasteHospitalOutBean;

/**
 * 转运而出库称重记录详情
 *
 */

public class WasteHospitalOutInfoFragment extends BaseTypeInfoFragment<WasteHospitalOutBean> {
    @Override
    protected int getKeysId() {
        return R.array.waste_hospital_out_keys;
    }

    @Override
    public int getTitlesId() {
        return R.array.waste_hospital_out_titles;
    }
}
