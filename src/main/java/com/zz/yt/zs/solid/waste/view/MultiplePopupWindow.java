/*
 * A popup that lists InfoItemBean items in a vertical RecyclerView through
 * MultiplePopupWindowAdapter. Its cancel button dismisses the popup, and its confirm button passes
 * its own view to the callback. The list given to the constructor reaches the adapter through the
 * base class field tList, which is set before initView runs. Callers read the chosen state back
 * through getMultipleAdapter. The text setters work right after construction, because the views
 * are found during it.
 */
package com.zz.yt.zs.solid.waste.view;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.adapters.MultiplePopupWindowAdapter;
import com.zz.yt.zs.solid.waste.tool.OverUtil;

import java.util.List;

public class MultiplePopupWindow extends IosPopupWindow<List<InfoItemBean>> {

    //取消
    private TextView mCancel;
    //标题
    private TextView mTitle;

    private RecyclerView recyclerView;
    //确定按钮
    private TextView mDetermine;

    private MultiplePopupWindowAdapter multiplePopupWindowAdapter;


    private PopupWindouOnclick popupWindouOnclick;

    public MultiplePopupWindow(Activity activity, List<InfoItemBean> s) {
        super(activity, R.layout.addhospital_popupwindow, s);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mCancel = view.findViewById(R.id.tv_cancel);
        mTitle = view.findViewById(R.id.tv_title);
        recyclerView = view.findViewById(R.id.recyclerView);
        mDetermine = view.findViewById(R.id.tv_determines);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // tList is already assigned here, because the base constructor stores it before calling
        // initView.
        multiplePopupWindowAdapter = new MultiplePopupWindowAdapter(mContext, tList);
        recyclerView.setAdapter(multiplePopupWindowAdapter);
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mDetermine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The popup stays open; the callback decides whether to dismiss. The callback must
                // be set before this button is tapped, since it is called unchecked.
                popupWindouOnclick.popupOnclick(v);

            }
        });
    }


    public void setTitle(String title) {
        mTitle.setText(title);
    }


    public void setCancel(String title) {
        mCancel.setText(title);
    }

    public void setDetermine(String determine) {
        mDetermine.setText(determine);
    }


    /**
     * tag is forwarded with the confirm view to OverUtil.noOnClick after the label is set.
     */
    public void setNoDetermine(String determine, boolean tag) {
        mDetermine.setText(determine);
        OverUtil.noOnClick(mDetermine, tag);
    }


    public void setPopupWindouOnclick(PopupWindouOnclick popupWindouOnclick) {
        this.popupWindouOnclick = popupWindouOnclick;
    }


    /**
     * The adapter is created in initView, so this returns it from construction onward.
     */
    public MultiplePopupWindowAdapter getMultipleAdapter() {
        return multiplePopupWindowAdapter;
    }
}
