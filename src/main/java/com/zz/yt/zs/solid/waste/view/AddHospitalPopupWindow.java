/*
 * Shows a bottom popup listing the given HospitalBean items in a vertical RecyclerView through an
 * AddHospitalAdapter. A cancel text dismisses the popup, and a confirm text hands its click to a
 * listener the caller supplies. The list and context come from the IosPopupWindow base, which is
 * given the addhospital layout, and the caller reads the selection back through
 * getAddHospitalAdapter.
 */
package com.zz.yt.zs.solid.waste.view;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.adapters.AddHospitalAdapter;
import com.zz.yt.zs.solid.waste.bean.HospitalBean;

import java.util.List;

/**
 * <pre>
 * project：工业固废
 * </pre>
 */

public class AddHospitalPopupWindow extends IosPopupWindow<List<HospitalBean>> {

    private IosPopupWindow.PopupWindouOnclick popupWindouOnclick;
    private TextView mCancel;
    private TextView mDetermine;
    private AddHospitalAdapter addHospitalAdapter;
    private RecyclerView recyclerView;

    public AddHospitalPopupWindow(Activity context, List<HospitalBean> tList) {
        super(context, R.layout.addhospital_popupwindow, tList);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mCancel = view.findViewById(R.id.tv_cancel);
        recyclerView = view.findViewById(R.id.recyclerView);
        mDetermine = view.findViewById(R.id.tv_determines);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is built on the same list passed to the constructor, so
        // getAddHospitalAdapter returns null until initView has run.
        addHospitalAdapter = new AddHospitalAdapter(mContext, tList);
        recyclerView.setAdapter(addHospitalAdapter);

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mDetermine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm does not dismiss the popup, and setPopupWindouOnclick must have been
                // called first or this call throws NullPointerException.
                popupWindouOnclick.popupOnclick(view);
            }
        });

    }

    public void setPopupWindouOnclick(PopupWindouOnclick popupWindouOnclick) {
        this.popupWindouOnclick = popupWindouOnclick;
    }

    public AddHospitalAdapter getAddHospitalAdapter() {
        return addHospitalAdapter;
    }
}
