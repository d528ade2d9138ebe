/*
 * Supplies the base tab screen with two tabs, 待整改 and 已整改, backed by VideoListFragment instances
 * created with argument 1 and argument 2; titles and fragments are listed in the same order.
 */
package com.zz.yt.zs.solid.waste.fragments.meetingno.patrol;

import androidx.fragment.app.Fragment;

import com.zz.yt.zs.solid.waste.base.BaseTabLayoutActivity;

import java.util.ArrayList;
import java.util.List;

public class FeedbackTabActivity extends BaseTabLayoutActivity {
    @Override
    protected List<String> getListTitle() {
        List<String> titles = new ArrayList<>();
        titles.add("待整改");
        titles.add("已整改");
        return titles;
    }

    @Override
    protected List<Fragment> getFragmentList() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(VideoListFragment.newInstance(1));
        fragments.add(VideoListFragment.newInstance(2));
        return fragments;
    }
}
