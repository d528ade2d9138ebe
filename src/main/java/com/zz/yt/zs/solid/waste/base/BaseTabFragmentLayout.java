/*
 * Activity base that shows fragments in a ChangeNoViewPager under a TabLayout and a MinTitleView
 * bar. onCreate sets the layout, binds the views and runs inDate. inDate hands the intent extras
 * to setBundle, then lets setInitView fill the title, fragment, badge, more-text and page-flag
 * lists, and after that builds the pager adapter and the tabs. Each tab gets a custom view built
 * from its title and badge count. process and isRefresh, from OnFragmentInteraction, change a
 * badge or make the back key return RESULT_OK.
 */
package com.zz.yt.zs.solid.waste.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.pelnobex.android.jar.base.BaseSetSystemUiVisibility;
import com.pelnobex.android.jar.change.ChangeNoViewPager;
import com.pelnobex.android.jar.view.MinTitleView;
import com.zz.yt.zs.solid.waste.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 带NoViewPager的fragment基础类
 */
public abstract class BaseTabFragmentLayout extends BaseSetSystemUiVisibility implements OnFragmentInteraction {
    @BindView(R.id.id_view_pager)
    protected ChangeNoViewPager mViewPager;

    @BindView(R.id.id_tab_layout)
    protected TabLayout mTabLayout;

    protected TabFragmentAdapter mPagerAdapter;

    protected List<String> mPageTitleList = new ArrayList<>();
    protected List<Fragment> mFragmentList = new ArrayList<>();
    protected List<Integer> mBadgeCountList = new ArrayList<>();
    /**
     * One flag per page; onPageSelected only reacts to pages whose flag is true.
     */
    private List<Boolean> isTitle = new ArrayList<>();
    protected List<String> moreTitle = new ArrayList<>();

    /**
     * Index of the last selected flagged page, starting at 0; onActivityResult forwards results to
     * the fragment at this index.
     */
    protected int position;
    private boolean isRefresh = false;//结束事件是否刷新上一页面

    @BindView(R.id.tv_title)
    protected MinTitleView mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flow_path_list);
        ButterKnife.bind(this);
        inDate();
    }

    private void inDate() {
        if (getIntent().getExtras() != null) {
            // Extras reach the subclass before setInitView runs, so setInitView can use them.
            setBundle(getIntent().getExtras());
        }
        setInitView(mPageTitleList, mFragmentList, mBadgeCountList, moreTitle, isTitle);
        // With a single page the tab strip is hidden.
        if (mPageTitleList.size() > 1) {
            mTabLayout.setVisibility(View.VISIBLE);
        } else {
            mTabLayout.setVisibility(View.GONE);
        }
        mPagerAdapter = new TabFragmentAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // isTitle and moreTitle need an entry for every page index; a page flagged false
                // leaves the tab views, position and more-text as they were.
                if (isTitle.get(position)) {
                    updateBackground(position);
                    BaseTabFragmentLayout.this.position = position;
                    mTitle.setMoreText(moreTitle.get(position), R.color.blue_back);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mTitle.setOnClickReturnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setTitle(mTitle);
        updateLabel();
    }

    /**
     * 按选中位置重新设置各标签的视图
     */
    protected void updateBackground(int position) {
        // setupWithViewPager rebuilds the tabs from the adapter, so every call has to set the
        // custom views again afterwards.
        mTabLayout.setupWithViewPager(mViewPager);
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                // Unless getTabLayout(int, int, Context) is overridden it returns null, so the
                // tabs get no custom view.
                tab.setCustomView(mPagerAdapter.getTabItemView(i, position, BaseTabFragmentLayout.this));
            }
        }
    }

    protected void updateLabel() {
        mTabLayout.setupWithViewPager(mViewPager);
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                // Each tab reads its badge count by index, so mBadgeCountList must be at least as
                // long as the tab count.
                tab.setCustomView(mPagerAdapter.getTabItemView(i, BaseTabFragmentLayout.this, mBadgeCountList.get(i)));
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Once isRefresh(true) was called, the back key finishes with RESULT_OK and the launching
        // intent.
        if (isRefresh && keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_OK, getIntent());
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void process(int position, int num) {
        // The count goes to the tab at position, so mBadgeCountList needs an entry there.
        mBadgeCountList.set(position, num);
        updateLabel();
    }

    @Override
    public void isRefresh(boolean bool) {
        isRefresh = bool;
    }


    protected View getTabLayout(int i, int position, Context context) {


        return null;

    }

    protected class TabFragmentAdapter extends FragmentPagerAdapter {

        private TabFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // An empty fragment list gives null.
            return mFragmentList.size() == 0 ? null : mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * The two overloads route to the two getTabLayout forms: this one builds a title with a
         * badge count, and the other builds views for a selected position.
         */
        public View getTabItemView(int position, Context context, int count) {
            return getTabLayout(position, context, count);
        }

        protected View getTabItemView(int i, int position, Context context) {
            return getTabLayout(i, position, context);
        }
    }

    protected View getTabLayout(int position, Context context, int count) {
        // A count of 3 shows the badge with the text 3; a count of 0 hides the badge and leaves
        // only the page title.
        View view = LayoutInflater.from(context).inflate(R.layout.base_tab_layout, null);
        TextView text_mess = (TextView) view.findViewById(R.id.id_text_mess);
        TextView text_count = (TextView) view.findViewById(R.id.id_text_count);
        text_mess.setText(count + "");
        if (count == 0) {
            text_mess.setVisibility(View.GONE);
        } else {
            text_mess.setVisibility(View.VISIBLE);
        }
        text_count.setText(mPageTitleList.get(position));
        return view;
    }

    protected abstract void setBundle(Bundle extras);

    protected abstract void setTitle(MinTitleView mTitle);


    protected abstract void setInitView(List<String> mPageTitleList, List<Fragment> mFragmentList, List<Integer> mBadgeCountList, List<String> moreTitle, List<Boolean> titles);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result goes to the fragment at position, which only changes when a flagged page is
        // selected.
        if (mFragmentList != null && mFragmentList.get(position) != null)
            mFragmentList.get(position).onActivityResult(requestCode, resultCode, data);
    }
}
