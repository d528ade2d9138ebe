/*
 * Shows produced-waste stock in two tabs, inventory and outbound records. The blue "出库" title-bar
 * action starts BaseProcessActivity with WarehousingStorageFragment, a save endpoint path and
 * request code 1000 for a result. Every result that comes back, whatever its request code, is
 * passed to the first tab's fragment. When onButtonClick fires, both tab fragments are registered
 * on a new StartTransport and notified. Both fragment casts depend on the order set in
 * getFragmentList.
 */
package com.zz.yt.zs.solid.waste.activitys.customerpart;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ActivityUtils;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.BaseProcessActivity;
import com.zz.yt.zs.solid.waste.base.BaseTabLayoutActivity;
import com.zz.yt.zs.solid.waste.fragments.customerpart.WarehousingStorageFragment;
import com.zz.yt.zs.solid.waste.fragments.customerpart.WasteProduceInventoryFragment;
import com.zz.yt.zs.solid.waste.fragments.customerpart.WasteProduceOutListFragment;
import com.zz.yt.zs.solid.waste.fragments.transport.StartTransport;
import com.zz.yt.zs.solid.waste.net.OnButtonClick;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * <p>描述：产废出库</p>
 */
public class WasteProduceOutActivity extends BaseTabLayoutActivity implements OnButtonClick {

    @Override
    protected List<String> getListTitle() {
        List<String> list = new ArrayList<>();
        list.add("库存数量");
        list.add("出库记录");
        return list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        minTitleView.setTextMore("出库",R.color.blue_back);
        minTitleView.setOnClickMoreListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                Intent intent = new Intent();
                intent.setClass(WasteProduceOutActivity.this, BaseProcessActivity.class);
                intent.putExtra("fragmentString", WarehousingStorageFragment.class.getName());
                intent.putExtra("title", "产废出库");
                intent.putExtra("TITLE_BOOLEAN", true);
                intent.putExtra("OPERATE", true);
                // Hands the opened screen the server path it should submit to.
                intent.putExtra("url", "/api-web/wasteProduceIn/save");
                intent.putExtras(bundle);
                // Request code 1000 is fixed here, but onActivityResult does not check it.
                ActivityUtils.startActivityForResult(WasteProduceOutActivity.this,intent, 1000);
            }
        });
    }

    @Override
    protected List<Fragment> getFragmentList() {
        List<Fragment> list = new ArrayList<>();
        list.add(new WasteProduceInventoryFragment());
        list.add(new WasteProduceOutListFragment());
        return list;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checks the list for null but assumes at least one element; getFragmentList always
        // supplies two.
        if (fragmentList != null)
            ((Fragment) fragmentList.get(0)).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSetTitleMoreText(String text) {

    }

    @Override
    public void onButtonClick(int position, Map<String, Object> map) {
        StartTransport startTransport = new StartTransport();
        // Index 0 must be WasteProduceInventoryFragment and index 1 WasteProduceOutListFragment;
        // reordering getFragmentList would throw ClassCastException here.
        startTransport.add((WasteProduceInventoryFragment) fragmentList.get(0));
        startTransport.add((WasteProduceOutListFragment) fragmentList.get(1));
        // The position and map arguments are ignored; each click builds a fresh StartTransport, so
        // no registrations carry over between clicks.
        startTransport.notify("");
    }
}
