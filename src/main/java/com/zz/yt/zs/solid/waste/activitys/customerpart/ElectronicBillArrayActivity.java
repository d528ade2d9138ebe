/*
 * Shows electronic manifests in two tabs, hazardous-waste and medical, with a green indicator and
 * green selected-tab text. The base tab class takes the title list and the fragment list and pairs
 * them by index.
 */
package com.zz.yt.zs.solid.waste.activitys.customerpart;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.BaseTabLayoutActivity;
import com.zz.yt.zs.solid.waste.fragments.bill.JointListMedicalFragment;
import com.zz.yt.zs.solid.waste.fragments.bill.JointQueryListFragment;

import java.util.ArrayList;
import java.util.List;

public class ElectronicBillArrayActivity extends BaseTabLayoutActivity<String> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Colours come from resources, so a theme change only needs the colour entry.
        mTabLayout.setIndicatorColor(ContextCompat.getColor(this, R.color.more_green));
        mTabLayout.setTextSelectColor(ContextCompat.getColor(this, R.color.more_green));
    }

    @Override
    protected List<String> getListTitle() {
        List<String> list = new ArrayList<>();
        // Index 0 here must stay aligned with index 0 in getFragmentList, and likewise for index
        // 1.
        list.add("危废联单");
        list.add("医疗联单");
        return list;
    }

    @Override
    protected List<Fragment> getFragmentList() {
        List<Fragment> list = new ArrayList<>();
        // Both factory calls receive 1; keep the same order as the titles above.
        list.add(JointQueryListFragment.getInstance(1));
        list.add(JointListMedicalFragment.newInstance(1));
        return list;
    }
}
