/*
 * Shows medical-waste stock in two tabs, inventory counts and outbound records. A blue "出库" action
 * on the title bar opens BaseProcessActivity, which hosts MedicalWasteFragment, to record a new
 * outbound entry. The target is started without asking for a result, so these tabs get no callback
 * when it closes.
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
import com.zz.yt.zs.solid.waste.fragments.customerpart.MedicalWasteFragment;
import com.zz.yt.zs.solid.waste.fragments.customerpart.WasteHospitalInventoryFragment;
import com.zz.yt.zs.solid.waste.fragments.customerpart.WasteHospitalOutListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：医废出库</p>
 */
public class WasteHospitalOutActivity extends BaseTabLayoutActivity {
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
        // Labels the title bar's "more" slot and colours it blue; the listener below gives it its
        // action.
        minTitleView.setTextMore("出库",R.color.blue_back);
        minTitleView.setOnClickMoreListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //医废出库
                Intent intent = new Intent();
                intent.setClass(WasteHospitalOutActivity.this, BaseProcessActivity.class);
                // The fragment is passed by fully qualified class name, so renaming or moving
                // MedicalWasteFragment changes this value automatically.
                intent.putExtra("fragmentString", MedicalWasteFragment.class.getName());
                intent.putExtra("OPERATE", true);
                intent.putExtra("title", "医废出库");
                // TITLE_BOOLEAN and OPERATE are flags read by the opened screen; title supplies
                // its heading.
                intent.putExtra("TITLE_BOOLEAN", true);
                ActivityUtils.startActivity(intent);
            }
        });
    }

    @Override
    protected List<Fragment> getFragmentList() {
        List<Fragment> list = new ArrayList<>();
        // Order matches getListTitle: inventory first, records second.
        list.add(new WasteHospitalInventoryFragment());
        list.add(new WasteHospitalOutListFragment());
        return list;
    }

}
