/*
 * Activity base that pairs a SlidingTabLayout with a ViewPager whose pages and titles come from
 * getFragmentList and getListTitle. After the parent's onCreate, it checks that the two lists have
 * the same length, sets the tab spacing and indicator by page count, and installs a
 * FragmentPagerAdapter. It then lets the subclass pick the current page and links the tabs to the
 * pager. Subclasses may also hide a lone tab, and activity results are passed on to the page on
 * screen.
 */
package com.zz.yt.zs.solid.waste.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.ui.tablayout.SlidingTabLayout;

import java.io.Serializable;
import java.util.List;

/**
 * 带SlidingTabLayout的viewPager
 * 每个Fragment创建由子类实现
 */
public abstract class BaseTabLayoutActivity<T extends Serializable> extends BaseTitleActivity<T> {

    @BindView(R.id.base_tab_layout)
    protected SlidingTabLayout mTabLayout;
    @BindView(R.id.base_view_pager)
    protected ViewPager mViewPager;

    protected List<Fragment> fragmentList;
    protected List<String> listTitle;

    protected Fragment fragment;
    private int maxItem = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        fragmentList = getFragmentList();
        listTitle = getListTitle();
        // Lists of different sizes throw ClassCastException, which stops creation.
        if (fragmentList.size() != listTitle.size()) {
            throw new ClassCastException("标题和fragment的长度应该一致");
        }
        int size = listTitle.size();
        // Up to maxItem pages share the width equally, while more pages keep the tab layout's own
        // spacing; with a single page the indicator height is 0.
        if (size <= maxItem) {
            if (size == 1) {//只有一个选项时隐藏指示器
                mTabLayout.setIndicatorHeight(0f);
            }
            mTabLayout.setTabSpaceEqual(true);
        }

        // The limit equals the page count, for example 3 for three pages, so no page is torn down
        // while swiping.
        mViewPager.setOffscreenPageLimit(listTitle.size());
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public Fragment getItem(int position) {
                // Records the fragment last handed to the pager, which is the most recently
                // created page and not necessarily the one shown.
                fragment = fragmentList.get(position);
                return fragmentList.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return listTitle.get(position);
            }
        });
        // The subclass picks the page before the tabs are linked to the pager.
        setViewPagerCurrentItem();
        mTabLayout.setViewPager(mViewPager);
        if (hideTabLayout() && listTitle.size() == 1) {//隐藏mTabLayout
            mTabLayout.setVisibility(View.GONE);
        }
    }

    protected abstract List<Fragment> getFragmentList();

    protected abstract List<String> getListTitle();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_tablayout;
    }

    @Override
    protected void getData() {
        super.getData();
        // When the parent's data is a list, its size drives the same spacing rules as in onCreate.
        if (data instanceof List) {
            int size = ((List) data).size();
            if (size <= maxItem) {
                if (size == 1) {//只有一个选项时隐藏指示器
                    mTabLayout.setIndicatorHeight(0f);
                }
                mTabLayout.setTabSpaceEqual(true);
            }
        }
    }

    /**
     * 子类重写 设置当前显示的页面
     */
    protected void setViewPagerCurrentItem() {

    }

    /**
     * 子类重写 隐藏tabLayout
     */
    protected boolean hideTabLayout() {
        return false;
    }

    /**
     * 把结果转发给当前显示的Fragment
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // FragmentPagerAdapter tags each page as android:switcher:<pager id>:<index>, so this tag
        // finds the page currently shown.
        Fragment mFragment = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.base_view_pager + ":" + mViewPager.getCurrentItem());
        if (mFragment != null) {
            mFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
