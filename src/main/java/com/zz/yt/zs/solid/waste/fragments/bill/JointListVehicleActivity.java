/*
 * Hosts a two-tab screen with green tab styling, applied after the base onCreate builds the tab
 * layout. The first tab is a manifest list (JointQueryListFragment in mode 2) and the second a
 * vehicle assignment list. As the OnButtonClick host it only logs each received map as JSON. It
 * also supplies a blocking loading dialog that child screens can show and hide.
 */
package com.zz.yt.zs.solid.waste.fragments.bill;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.GsonUtils;
import com.pelnobex.android.jar.util.log.LatteLogger;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.BaseTabLayoutActivity;
import com.zz.yt.zs.solid.waste.net.OnButtonClick;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class JointListVehicleActivity extends BaseTabLayoutActivity<String> implements OnButtonClick {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTabLayout.setIndicatorColor(ContextCompat.getColor(this, R.color.more_green));
        mTabLayout.setTextSelectColor(ContextCompat.getColor(this, R.color.more_green));
    }
    @Override
    protected void getData() {
        super.getData();
    }

    @Override
    protected List<String> getListTitle() {
        List<String> list = new ArrayList<>();
        list.add("电子联单管理");
        list.add("运输记录");
        return list;
    }

    @Override
    protected List<Fragment> getFragmentList() {
        // Fragments are kept in the same order as the titles in getListTitle, so each tab title
        // pairs with the fragment at the same index.
        List<Fragment> baseFragments = new ArrayList<>();
        baseFragments.add(JointQueryListFragment.getInstance(2));
        baseFragments.add(VehicleAssignmentListFragment.getInstance());
        return baseFragments;
    }

    @Override
    public void onButtonClick(int i, Map<String, Object> map) {
        LatteLogger.json(GsonUtils.toJson(map));
    }


    private AlertDialog alertDialog;

    @Override
    public void showLoadingDialog() {
        // The dialog is built once and reused on later calls; it cannot be cancelled, so within
        // this class only hideLoadingDialog dismisses it.
        if (alertDialog == null) {
            alertDialog = new AlertDialog.Builder(this).setView(R.layout.hai_loading_alert).setCancelable
                    (false).create();
        }
        if (alertDialog.getWindow() != null) {
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        }
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                // Returning true consumes the back and search keys, so they cannot close the
                // dialog while loading.
                return (keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_BACK);
            }
        });
        if (alertDialog != null)
            alertDialog.show();
    }

    @Override
    public void hideLoadingDialog() {
        // Does nothing when no dialog exists yet or it is not showing.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }
    @Override
    public void onSetTitleMoreText(String title) {

    }
}
