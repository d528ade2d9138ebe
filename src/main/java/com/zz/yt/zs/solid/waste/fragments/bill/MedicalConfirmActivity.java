/*
 * Hosts three tabs for one medical waste bill: basic bill information, the waste list, and
 * confirmation by the operating unit. Each tab's fragment is built from the inherited data bean.
 */
package com.zz.yt.zs.solid.waste.fragments.bill;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.BaseTabLayoutActivity;
import com.zz.yt.zs.solid.waste.bean.JointListMedicalBean;

import java.util.ArrayList;
import java.util.List;

public class MedicalConfirmActivity extends BaseTabLayoutActivity<JointListMedicalBean> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tab indicator and the selected tab text share the more_green color.
        mTabLayout.setIndicatorColor(ContextCompat.getColor(this, R.color.more_green));
        mTabLayout.setTextSelectColor(ContextCompat.getColor(this, R.color.more_green));
    }

    @Override
    protected List<String> getListTitle() {
        List<String> arrayList = new ArrayList<>();
        arrayList.add("联单基础信息");
        arrayList.add("医疗废物信息");
        arrayList.add("经营单位确认");
        return arrayList;
    }

    @Override
    protected List<Fragment> getFragmentList() {
        // Fragments are added in the same order as the titles in getListTitle, so each tab shows
        // its own page. The confirmation page's type falls back to 1 when mBundle has no "type".
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(MedicalInformationFragment.newInstance(data));
        fragmentList.add(MedicalWasteListFragment.newInstance(data.getId() + ""));
        fragmentList.add(BusinessConfirmFragment.newInstance(data, mBundle.getInt("type", 1)));
        return fragmentList;
    }
}
