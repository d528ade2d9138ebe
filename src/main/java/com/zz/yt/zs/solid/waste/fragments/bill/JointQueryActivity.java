/*
 * Hosts a two-tab screen with green tab styling. The first tab lists production-waste manifests
 * (JointQueryListFragment in mode 3), and the second lists medical-waste manifests
 * (JointListMedicalFragment in mode 3).
 */
package com.zz.yt.zs.solid.waste.fragments.bill;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.BaseTabLayoutActivity;

import java.util.ArrayList;
import java.util.List;

public class JointQueryActivity extends BaseTabLayoutActivity<String> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTabLayout.setIndicatorColor(ContextCompat.getColor(this, R.color.more_green));
        mTabLayout.setTextSelectColor(ContextCompat.getColor(this, R.color.more_green));
    }

    @Override
    protected List<String> getListTitle() {
        List<String> list = new ArrayList<>();
        list.add("产废电子联单");
        list.add("医废电子联单");
        return list;
    }

    @Override
    protected List<Fragment> getFragmentList() {
        List<Fragment> baseFragments = new ArrayList<>();
        baseFragments.add(JointQueryListFragment.getInstance(3));
        // Mode 3 in JointListMedicalFragment hides its add button, searches by bill code and picks
        // the manifest endpoint from the stored companyType.
        baseFragments.add(JointListMedicalFragment.newInstance(3));
        return baseFragments;
    }
}
