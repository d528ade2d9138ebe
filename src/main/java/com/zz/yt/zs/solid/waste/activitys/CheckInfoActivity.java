/*
 * Hosts a fragment whose class name arrives as the "fragmentString" entry of mBundle, with an
 * empty default.
 */
package com.zz.yt.zs.solid.waste.activitys;

import com.zz.yt.zs.solid.waste.base.BaseAddFragmentActivity;

public class CheckInfoActivity extends BaseAddFragmentActivity {

    /**
     * Stays null until getData has run, so getFragmentName depends on that order.
     */
    private String fragmentString;

    @Override
    protected String getFragmentName() {
        return fragmentString;
    }

    @Override
    protected void getData() {
        super.getData();
        fragmentString = mBundle.getString("fragmentString","");
    }
}
