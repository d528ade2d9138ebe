/*
 * Shows solid-waste declarations in two tabs, "全部" and "待审批", each backed by its own
 * SolidWasteDeclarationListFragment. The two fragments differ only in their filter argument: ""
 * for the first and "1" for the second. The tab indicator and the selected text use the green
 * colour. Activity results are passed on only to the first tab's fragment.
 */
package com.zz.yt.zs.solid.waste.activitys.waste;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.BaseTabLayoutActivity;
import com.zz.yt.zs.solid.waste.fragments.bill.SolidWasteDeclarationListFragment;

import java.util.ArrayList;
import java.util.List;

/** 固废申报 */
public class SolidWasteDeclarationActivity extends BaseTabLayoutActivity<InfoItemBean> {

    @Override
    protected List<String> getListTitle() {
        // The order of these titles must match the order of fragments in getFragmentList, because
        // each tab is paired with the fragment at the same index.
        List<String> title = new ArrayList<>();
        title.add("全部");
        title.add("待审批");
        return title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTabLayout.setIndicatorColor(getResources().getColor(R.color.more_green));
        mTabLayout.setTextSelectColor(getResources().getColor(R.color.more_green));
    }

    @Override
    protected List<Fragment> getFragmentList() {
        List<Fragment> fragments = new ArrayList<>();
        // The empty argument builds the unfiltered "全部" list, and "1" builds the "待审批" list that
        // sits at the same index.
        fragments.add(SolidWasteDeclarationListFragment.newInstance(""));
        fragments.add(SolidWasteDeclarationListFragment.newInstance("1"));

        return fragments;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only index 0, the "全部" list, receives the result, so the "待审批" fragment never sees it.
        if (fragmentList!=null){
            fragmentList.get(0).onActivityResult(requestCode, resultCode, data);
        }
    }
}
