/*
 * Screen that fills four containers of its layout with chart fragments: a top pager, a line chart,
 * a pie chart and a radar chart, each in its own frame.
 */
package com.zz.yt.zs.solid.waste.activitys;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.BaseTitleActivity;
import com.zz.yt.zs.solid.waste.fragments.chart.LineChartFragment;
import com.zz.yt.zs.solid.waste.fragments.chart.PieCharFragment;
import com.zz.yt.zs.solid.waste.fragments.chart.RadarCharFragment;
import com.zz.yt.zs.solid.waste.fragments.chart.TopViewPagerFragment;

public class AActivity extends BaseTitleActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.layout_a;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adds the fragments only on first creation; after recreation the fragment manager
        // restores them, and adding them again would stack duplicates.
        if (savedInstanceState == null) {
            addFragment(TopViewPagerFragment.class.getName(), R.id.fl_one);
            addFragment(LineChartFragment.class.getName(), R.id.fl_two);
            addFragment(PieCharFragment.class.getName(), R.id.fl_three);
            addFragment(RadarCharFragment.class.getName(), R.id.fl_four);
        }
    }

    /**
     * Builds the fragment from its class name with mBundle as its arguments, then adds it to the
     * given container id in its own committed transaction.
     */
    private void addFragment(String fragment, int id) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment mContent = Fragment.instantiate(getBaseContext(), fragment, mBundle);
        fragmentManager.beginTransaction().add(id, mContent).commit();

    }
}
