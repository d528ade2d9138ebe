/*
 * Two-tab screen whose tabs are OperatingStockFragment instances, each built with its own endpoint
 * and index. The tab base class takes the titles and fragments from the two list methods, in
 * matching order. The title bar's extra button opens BaseProcessActivity with the choice fragment
 * and OPERATE true. The button-click callback passes both tab fragments to a StartTransport and
 * calls its notify.
 */
package com.zz.yt.zs.solid.waste.activitys.operatingunit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ActivityUtils;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.BaseProcessActivity;
import com.zz.yt.zs.solid.waste.base.BaseTabLayoutActivity;
import com.zz.yt.zs.solid.waste.fragments.management.IntoChoiceFragment;
import com.zz.yt.zs.solid.waste.fragments.operation.OperatingStockFragment;
import com.zz.yt.zs.solid.waste.fragments.transport.StartTransport;
import com.zz.yt.zs.solid.waste.net.OnButtonClick;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OperationDWListActivity extends BaseTabLayoutActivity<String> implements OnButtonClick {
    private String title;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Configures the title button once the base class's onCreate has run.
        inDate();

    }

    @Override
    protected List<String> getListTitle() {
        List<String> result = new ArrayList<>();
        result.add("库存数量");
        result.add("出库记录");
        return result;
    }

    @Override
    protected List<Fragment> getFragmentList() {
        List<Fragment> result = new ArrayList<>();
        // Positions 0 and 1 here must match the two titles above and the casts in onButtonClick.
        result.add(OperatingStockFragment.newInstance("/api-web/wasteBusinessInventory/query", 0));
        result.add(OperatingStockFragment.newInstance("/api-web/wasteBusinessOut/queryAll", 1));
        return result;
    }

    @Override
    public void onSetTitleMoreText(String text) {
    }

    private void inDate() {
        minTitleView.setTextMore("出库", R.color.blue_back);

        minTitleView.setOnClickMoreListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { //出库
                Intent intent = new Intent();
                intent.setClass(OperationDWListActivity.this, BaseProcessActivity.class);
                intent.putExtra("fragmentString", IntoChoiceFragment.class.getName());
                intent.putExtra("OPERATE", true);
                intent.putExtra("title", "出库");
                // Started without a result, so this screen does not reload when the choice screen
                // returns.
                ActivityUtils.startActivity(intent);
            }
        });
    }

    @Override
    public void onButtonClick(int index, Map<String, Object> params) {
        StartTransport startTransport = new StartTransport();
        startTransport.add((OperatingStockFragment) fragmentList.get(0));
        startTransport.add((OperatingStockFragment) fragmentList.get(1));
        startTransport.notify("");
    }


}
