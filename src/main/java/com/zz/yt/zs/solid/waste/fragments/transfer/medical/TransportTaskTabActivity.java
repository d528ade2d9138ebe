/*
 * Hosts two tabs: a new-task list and a transport record list built from TransportTaskFragment
 * with type 1. The base tab layout calls setInitView to fill parallel lists, where index i in each
 * list describes the same tab. It then builds each tab header through getTabLayout. The screen
 * title comes from the intent's "title" extra.
 */
package com.zz.yt.zs.solid.waste.fragments.transfer.medical;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelnobex.android.jar.view.MinTitleView;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.BaseTabFragmentLayout;
import com.zz.yt.zs.solid.waste.fragments.transfer.TransportNewTaskFragment;

import java.util.List;

/**
 * 转运任务
 */
public class TransportTaskTabActivity extends BaseTabFragmentLayout {

    @Override
    protected void setBundle(Bundle bundle) {
    }

    @Override
    protected void setTitle(MinTitleView title) {
        mTabLayout.setBackgroundResource(R.color.back_gray);
        mTabLayout.setPadding(24, 24, 24, 24);
        // Color 0 is fully transparent, which hides the selected-tab indicator.
        mTabLayout.setSelectedTabIndicatorColor(0);
        title.setText(getIntent().getStringExtra("title"));
    }

    @Override
    protected void setInitView(List<String> strings, List<Fragment> fragments, List<Integer> integerList, List<String> moreList,
                               List<Boolean> isMoreFragment) {
        strings.add("转运任务");
        strings.add("运输记录");

        fragments.add(TransportNewTaskFragment.newInstance());
        // Type 1 loads status 2 tasks without the add button.
        fragments.add(TransportTaskFragment.newInstance(1));


        integerList.add(0);
        integerList.add(0);

        moreList.add("");
        moreList.add("");

        isMoreFragment.add(true);
        isMoreFragment.add(true);

        // A limit of 2 keeps both pages in memory when switching tabs.
        mViewPager.setOffscreenPageLimit(2);
    }

    @Override
    protected View getTabLayout(int int_i, int pos, Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.base_tab_layout, null);
        TextView textMess = view.findViewById(R.id.id_text_mess);
        TextView textCount = view.findViewById(R.id.id_text_count);
        // The index text is set but hidden, so only the page title shows.
        textMess.setText(int_i + "");
        textMess.setVisibility(View.GONE);
        textCount.setText(mPageTitleList.get(int_i));
        return view;
    }
}
