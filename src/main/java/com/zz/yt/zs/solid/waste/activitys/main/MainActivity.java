/*
 * Home screen that shows two fragments in a pager that cannot be swiped and switches between them
 * with bottom radio buttons. The pager adapter checks the radio button of each selected page. The
 * radio group listener moves the pager to the checked button's page and sets a matching status
 * bar, so buttons and pages stay in step both ways. The view is set up only when the presenter
 * exists. Results of started activities go to every page fragment, and the back key must be
 * pressed twice within two seconds to end the process.
 */
package com.zz.yt.zs.solid.waste.activitys.main;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelnobex.android.jar.app.Latte;
import com.pelnobex.android.jar.change.ChangeNoViewPager;
import com.pelnobex.android.jar.mvp.BaseMvpActivity;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.fragments.main.BusinesFragment;
import com.zz.yt.zs.solid.waste.fragments.main.PersonalFragment;
import com.zz.yt.zs.solid.waste.mvp.contracts.main.MainContract;
import com.zz.yt.zs.solid.waste.mvp.impl.main.MainModel;
import com.zz.yt.zs.solid.waste.mvp.presenters.main.MainPresenter;

import java.util.ArrayList;
import java.util.List;

import qiu.niorgai.StatusBarCompat;

public class MainActivity extends BaseMvpActivity<MainModel, MainContract.View, MainPresenter> implements MainContract.View {
    /**
     * Window in milliseconds within which a second back press exits.
     */
    private static final int KEYCODE_TIME = 2000;
    /**
     * Time of the last back press that showed the prompt; starting at 0 makes the first press
     * always show it.
     */
    private long mExitTime = 0;
    @BindView(R.id.id_radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.id_radio_home)
    RadioButton mRadioHome;
    @BindView(R.id.id_radio_mess)
    RadioButton idRadioMess;
    @BindView(R.id.id_radio_my)
    RadioButton idRadioMy;
    @BindView(R.id.id_view_pager)
    ChangeNoViewPager mViewPager;

    /**
     * Pages and buttons are kept in parallel: index i of myFragments belongs to index i of
     * mRadioButtons, and both the adapter and the group listener rely on that.
     */
    private ArrayList<Fragment> myFragments = new ArrayList<>();
    private ArrayList<RadioButton> mRadioButtons = new ArrayList<>();

    @Override
    protected Object setLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        // With no presenter, both the Latte registration and the whole view setup are skipped, and
        // only the status bar color is still set.
        if (presenter != null) {
            Latte.getConfigurator().withActivity(this);
            initView();
        }
        setStatusBarColor(ColorUtils.getColor(R.color.more_green));
    }

    private void initView() {
        // The home button is hidden and left out of mRadioButtons, so only two buttons map to
        // pages.
        mRadioHome.setVisibility(View.GONE);
        myFragments.add(new BusinesFragment());
        myFragments.add(new PersonalFragment());
        mRadioButtons.add(idRadioMess); //设置容器
        mRadioButtons.add(idRadioMy); //设置容器
        mViewPager.setNoScroll(true);
        // A limit of 2 keeps both pages alive, so switching tabs does not recreate them.
        mViewPager.setOffscreenPageLimit(2);
        initViewPager();
    }

    private void inRecyclerView() {
        for (RadioButton radioButton : mRadioButtons) {
            Drawable[] drawables = radioButton.getCompoundDrawables();
            // Scales the top drawable (index 1) to two thirds of its minimum size with integer
            // division, e.g. 48 by 48 becomes 32 by 32; each button must have a top drawable.
            Rect r = new Rect(0, 0, drawables[1].getMinimumWidth() * 2 / 3, drawables[1].getMinimumHeight() * 2 / 3);
            drawables[1].setBounds(r); //调整比例
            radioButton.setCompoundDrawables(null, drawables[1], null, null);
        }
    }

    protected void initViewPager() {
        try {
            // The adapter registers itself as the page listener in its constructor, so creating it
            // is enough to keep the buttons following page changes.
            FragPageAdapter adapter = new FragPageAdapter(getSupportFragmentManager(), mViewPager, myFragments, mRadioButtons);
            mViewPager.setAdapter(adapter);
            mViewPager.setCurrentItem(0);

            mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Looks up the checked button and walks mRadioButtons to find its index; i
                    // grows on every pass, so it always equals the position of temp.
                    RadioButton radioButton = findViewById(checkedId);
                    int i = 0; //依次判断
                    for (RadioButton temp : mRadioButtons) {
                        if (temp == radioButton) {
                            mViewPager.setCurrentItem(i);
                            if (temp == mRadioHome) {
                                setStatusBarColor(ColorUtils.getColor(R.color.more_green));
                            } else if (temp == idRadioMy) {
                                // The personal tab gets a translucent status bar instead of a
                                // solid color.
                                StatusBarCompat.translucentStatusBar(Latte.getActivity());
                            } else {
                                setStatusBarColor(ColorUtils.getColor(R.color.white));
                            }
                        }
                        i++;
                    }
                }
            });
        } catch (Exception e) {
            // A failure here is printed and not rethrown, so onBindView still goes on to set the
            // status bar color.
            e.printStackTrace();
        }
    }

    @Override
    public void setData(List<String> result) {

    }

    @Override
    public MainModel createModel() {
        return new MainModel();
    }

    @Override
    public MainContract.View createView() {
        return this;
    }

    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(String throwable) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes each result to every page fragment whatever the request code, so each fragment
        // must ignore codes it did not start.
        for (Fragment fragment : myFragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // E.g. a press at 10000 ms after a prompt at 8500 ms gives 1500, not above 2000, so
            // the process exits; a press more than two seconds later shows the prompt again and
            // restarts the window.
            if ((System.currentTimeMillis() - mExitTime) > KEYCODE_TIME) {
                ToastUtils.showShort("再按一次退出程序");
                mExitTime = System.currentTimeMillis();
            } else {
                // Ends the whole process, not just this activity.
                System.exit(0);
            }
            // Returning true consumes every back press, so the default back handling never runs.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Pager adapter over the activity's fragment list that also listens to its own pager so it can
     * check the button of each selected page.
     */
    private class FragPageAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {

        private ArrayList<Fragment> mFragments;
        private ArrayList<RadioButton> mRButton;

        private FragPageAdapter(FragmentManager fm, ChangeNoViewPager viewPager, ArrayList<Fragment> fragments, ArrayList<RadioButton> radioButtons) {
            super(fm);
            mFragments = fragments;
            mRButton = radioButtons;
            viewPager.addOnPageChangeListener(this);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages.
            return mFragments == null ? 0 : mFragments.size();
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Checking the button fires the radio group listener, which sets the same page again
            // and updates the status bar.
            mRButton.get(position).setChecked(true);
        }

        @Override
        public void onPageScrollStateChanged(int position) {

        }
    }
}
