/*
 * Shows one declaration record in three green-styled tabs: basic information, waste information
 * and production. The tab titles and the fragments are built in matching order. The inherited data
 * record is handed whole to the information and production tabs, and only its id goes to the
 * waste-list tab.
 */
package com.zz.yt.zs.solid.waste.fragments.declare;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.BaseTabLayoutActivity;
import com.zz.yt.zs.solid.waste.bean.DeclareBean;

import java.util.ArrayList;
import java.util.List;

public class DeclareAbolishActivity extends BaseTabLayoutActivity<DeclareBean> {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTabLayout.setIndicatorColor(getResources().getColor(R.color.more_green));
        mTabLayout.setTextSelectColor(getResources().getColor(R.color.more_green));
    }

    @Override
    protected List<String> getListTitle() {
        List<String> list = new ArrayList<>();
        list.add("基本信息");
        list.add("危废信息");
        list.add("生产情况");
        return list;
    }

    @Override
    protected List<Fragment> getFragmentList() {
        // Fragments are paired with the titles from getListTitle by position, so reordering one
        // list means reordering the other the same way.
        List<Fragment> list = new ArrayList<>();
        list.add(DeclareInformationFragment.newInstance(data));
        list.add(DeclareWasteListFragment.newInstance(data.getId()));
        list.add(DeclareProductionFragment.newInstance(data));
        return list;
    }
}
