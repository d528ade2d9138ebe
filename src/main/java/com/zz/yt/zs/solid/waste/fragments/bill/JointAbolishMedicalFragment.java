/*
 * Supplies two array resources to `BaseTypeInfoFragment`: one holds the field keys and the other
 * the titles shown for the cancelled joint bill.
 */
package com.zz.yt.zs.solid.waste.fragments.bill;

import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.BaseTypeInfoFragment;
import com.zz.yt.zs.solid.waste.bean.JointListMedicalBean;

public class JointAbolishMedicalFragment extends BaseTypeInfoFragment<JointListMedicalBean> {

    @Override
    protected int getKeysId() {
        return R.array.jointAbolish_keys;
    }

    @Override
    protected int getTitlesId() {
        return R.array.jointAbolish_titles;
    }

}
