/*
 * Shows a medical waste bill's fields as a read-only list of label and value rows built from
 * mDate. The bean is passed in under "entry". createModel and getUrl both return null, so this
 * fragment has no model or query URL of its own. initView hides the linear layout.
 */
package com.zz.yt.zs.solid.waste.fragments.bill;

import android.os.Bundle;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.zz.yt.zs.solid.waste.adapters.MedicalInformationAdapter;
import com.zz.yt.zs.solid.waste.base.BaseProcessFragment;
import com.zz.yt.zs.solid.waste.base.BaseProcessModel;
import com.zz.yt.zs.solid.waste.bean.JointListMedicalBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.bill.MedicalInformationContract;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MedicalInformationFragment extends BaseProcessFragment<MedicalInformationAdapter, JointListMedicalBean, InfoItemBean, MedicalInformationContract> {

    public static MedicalInformationFragment newInstance(JointListMedicalBean entry) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("entry", entry);
        MedicalInformationFragment fragment = new MedicalInformationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        setLinearLayout(View.GONE);
    }

    @Override
    protected MedicalInformationAdapter getAdapter() {
        return new MedicalInformationAdapter(getContext(), new ArrayList<>());
    }

    @Override
    protected List<InfoItemBean> setAdapterDate() {
        List<InfoItemBean> list = new ArrayList<>();
        // Each row here is built from a label and a value and passes type 0 with empty-string
        // extras.
        list.add(new InfoItemBean("联单号", mDate.getBillCode(), 0, false, false, "", 0));
        list.add(new InfoItemBean("联单状态", mDate.getStatusCh(), 0, false, false, "", 0));
        list.add(new InfoItemBean("产生单位", mDate.getCompanyName(), 0, false, false, "", 0));
        list.add(new InfoItemBean("处置单位", mDate.getDealCompanyName(), 0, false, false, "", 0));
        // Each amount is joined directly to its unit text, with no separator between them.
        list.add(new InfoItemBean("感染性及其他医废体积", mDate.getVolume() + mDate.getVolumeUnit(), 0, false, false, "", 0));
        list.add(new InfoItemBean("感染性及其他医废重量", mDate.getWeight() + mDate.getWeightUnitCh(), 0, false, false, "", 0));
        list.add(new InfoItemBean("损伤性医废体积", mDate.getInjuriousVolume() + mDate.getInjuriousVolumeUnit(), 0, false, false, "", 0));
        list.add(new InfoItemBean("损伤性医废重量", mDate.getInjuriousWeight() + mDate.getInjuriousWeightUnitCh(), 0, false, false, "", 0));
        list.add(new InfoItemBean("交运时间", mDate.getCollectTime(), 0, false, false, "", 0));
        // The driver signature row uses item type 5 and passes an int 0 where the other rows pass
        // an empty string, so Java selects a different InfoItemBean constructor for it.
        list.add(new InfoItemBean("司机签字", mDate.getHospitalPerson(), 5, false, false, 0, 0));
        list.add(new InfoItemBean("司机联系电话", mDate.getCollectPhone(), 0, false, false, "", 0));
        return list;
    }

    /**
     * Returns null, so this page is built without a model.
     */
    @Override
    public BaseProcessModel<JointListMedicalBean, MedicalInformationContract> createModel() {
        return null;
    }

    @Override
    protected Type getType() {
        return new TypeToken<JointListMedicalBean>(){}.getType();
    }

    @Override
    protected String getUrl() {
        return null;
    }
}
