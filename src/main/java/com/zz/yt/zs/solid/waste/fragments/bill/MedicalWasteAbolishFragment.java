/*
 * Builds the detail rows for one medical-waste record on the cancellation screen, pairing the
 * title and key string arrays with the record's fields through FromBeanCreateData.
 */
package com.zz.yt.zs.solid.waste.fragments.bill;

import com.pelnobex.android.jar.createdata.FromBeanCreateData;
import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.BaseTypeInfoFragment;
import com.zz.yt.zs.solid.waste.bean.MedicalWasteListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:医疗废物作废界面
 */
public class MedicalWasteAbolishFragment extends BaseTypeInfoFragment<MedicalWasteListBean> {
    @Override
    protected List<InfoItemBean> getCreateData(MedicalWasteListBean entry) {
        List<InfoItemBean> temp = new ArrayList<>();
        FromBeanCreateData creator = new FromBeanCreateData<>(entry, getContext(), getTitlesId(), getKeysId());
        temp = creator.createData();
        // Needs at least eight rows, with index 7 empty or numeric. When it is empty or not above
        // zero it shows index 6's content: "0" beside "12.5" displays 12.5.
        if(temp.get(7).getContent().isEmpty()||Double.parseDouble(temp.get(7).getContent())<=0) {
            temp.get(7).setContent(temp.get(6).getContent());
        }
        return temp;
    }

    @Override
    protected int getTitlesId() {
        return R.array.medicalWaste_titles;
    }

    @Override
    protected int getKeysId() {
        return R.array.medicalWaste_keys;
    }
}
