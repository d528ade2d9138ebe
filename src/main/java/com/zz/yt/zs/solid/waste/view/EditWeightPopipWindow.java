/*
 * A popup with edit and delete entries. Taps on either entry go to one callback, which tells them
 * apart by the view it receives. The position field is only stored and returned, so a caller can
 * record which row the popup was opened for.
 */
package com.zz.yt.zs.solid.waste.view;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.zz.yt.zs.solid.waste.R;

public class EditWeightPopipWindow extends IosPopupWindow<String> {
    private TextView tv_edit;
    private TextView tv_delete;
    private PopupWindouOnclick popupWindouOnclick;

    public EditWeightPopipWindow(Activity activity, String s) {
        super(activity, R.layout.editweight_popipwindow, s);
    }


    /**
     * This runs from the superclass constructor. The fields it sets must not get initializers in
     * their declarations, because those would run afterwards and reset them.
     */
    @Override
    public void initView(View view) {
        super.initView(view);
        tv_edit = view.findViewById(R.id.tv_edit);
        tv_delete = view.findViewById(R.id.tv_delete);
        tv_edit.setOnClickListener(this);
        tv_delete.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // The callback is called without a check, so it must be set before the popup is shown.
        popupWindouOnclick.popupOnclick(v);
    }

    public TextView getEditView() {
        return tv_edit;
    }


    public void setPopupWindouOnclick(PopupWindouOnclick popupWindouOnclick) {
        this.popupWindouOnclick = popupWindouOnclick;
    }

    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
