/*
 * Shows a popup that lists the given items in a vertical RecyclerView through a
 * MultipleChoiceAdapter, with cancel and confirm buttons. initView finds the views and wires the
 * buttons: cancel closes the popup, and confirm hands the TextView given to the constructor to the
 * registered callback, which can read the adapter through getAddHospitalAdapter.
 */
package com.zz.yt.zs.solid.waste.view.paint;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.adapters.MultipleChoiceAdapter;
import com.zz.yt.zs.solid.waste.view.IosPopupWindow;

import java.util.List;

/**
 * 多选窗口
 */
public class MultipleChoiceWindow extends IosPopupWindow<List<InfoItemBean>> {

    private RecyclerView recyclerView;
    private TextView mCancel,mTitle,mDetermine;
    private MultipleChoiceAdapter choiceAdapter;
    private TextView textView;
    private PopupWindouOnclick popupWindouOnclick;


    public MultipleChoiceWindow(Activity context, TextView textView, List<InfoItemBean> tList) {
        super(context, R.layout.addhospital_popupwindow, tList);
        // The TextView is only kept here so it can be passed to the callback on confirm.
        this.textView=textView;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mCancel = (TextView)view.findViewById(R.id.tv_cancel);
        mTitle = (TextView)view.findViewById(R.id.tv_title);
        recyclerView = (RecyclerView)view.findViewById(R.id.recyclerView);
        mDetermine = (TextView)view.findViewById(R.id.tv_determines);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        choiceAdapter = new MultipleChoiceAdapter(mContext, tList);
        recyclerView.setAdapter(choiceAdapter);
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mDetermine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm does not dismiss the popup, and it needs setPopupWindouOnclick to have
                // been called before the button is tapped.
                popupWindouOnclick.popupOnclick(textView);
            }
        });
    }

    public void setTitleText(String title){
        // Relies on mTitle, which is set in initView.
        mTitle.setText(title);
    }

    public void setPopupWindouOnclick(PopupWindouOnclick popupWindouOnclick){
        this.popupWindouOnclick=popupWindouOnclick;
    }

    /**
     * Returns the adapter built in initView, or null before initView has run.
     */
    public MultipleChoiceAdapter getAddHospitalAdapter() {
        return choiceAdapter;
    }
}
