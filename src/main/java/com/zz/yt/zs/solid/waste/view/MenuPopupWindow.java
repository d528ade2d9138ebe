/*
 * A menu popup with four entries. Taps on any entry go to one callback set through
 * setPopupWindouOnclick, which tells them apart by the tapped view. The String passed to the
 * constructor is only stored by the base class.
 */
package com.zz.yt.zs.solid.waste.view;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.zz.yt.zs.solid.waste.R;

public class MenuPopupWindow extends IosPopupWindow<String> {


    private LinearLayout mScanning;
    private LinearLayout mFactory;
    private LinearLayout mHandover;
    private LinearLayout medicalTransfer;
    private PopupWindouOnclick popupWindouOnclick;

    public MenuPopupWindow(Activity activity, String s) {
        super(activity, R.layout.menu_popupwindow, s);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // These lookups run inside the superclass constructor, so these fields keep their values
        // only because they have no initializers.
        mScanning = view.findViewById(R.id.ll_scanning);
        mFactory = view.findViewById(R.id.ll_factory);
        mHandover = view.findViewById(R.id.ll_handover);
        medicalTransfer = view.findViewById(R.id.ll_medicalTransfer);
        mFactory.setOnClickListener(this);
        mHandover.setOnClickListener(this);
        mScanning.setOnClickListener(this);
        medicalTransfer.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // The callback is called without a check, so it must be set before the popup is shown.
        popupWindouOnclick.popupOnclick(v);
    }


    public void setPopupWindouOnclick(PopupWindouOnclick popupWindouOnclick) {
        this.popupWindouOnclick = popupWindouOnclick;
    }
}
