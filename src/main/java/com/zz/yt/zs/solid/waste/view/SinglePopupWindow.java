/*
 * Shows a popup listing InfoItemBean items in a vertical RecyclerView, with a title, a cancel
 * button that dismisses it and a confirm button that hands the click to a caller-supplied
 * PopupWindouOnclick. Every view field is assigned in initView, so the setters and the adapter
 * getter depend on initView having run first.
 */
package com.zz.yt.zs.solid.waste.view;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.adapters.SinglePopupWindowAdapter;
import com.zz.yt.zs.solid.waste.tool.OverUtil;

import java.util.List;

public class SinglePopupWindow extends IosPopupWindow<List<InfoItemBean>> {
    private TextView mCancel, mTitle;
    private TextView mDetermine;
    private RecyclerView recyclerView;
    private IosPopupWindow.PopupWindouOnclick popupWindouOnclick;
    private SinglePopupWindowAdapter singlePopupWindowAdapter;

    /**
     * The list and layout go to the superclass; tList and mContext used below are inherited
     * fields.
     */
    public SinglePopupWindow(Activity context, List<InfoItemBean> tList) {
        super(context, R.layout.addhospital_popupwindow, tList);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mCancel = (TextView) view.findViewById(R.id.tv_cancel);
        mTitle = (TextView) view.findViewById(R.id.tv_title);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        mDetermine = (TextView) view.findViewById(R.id.tv_determines);

        // A default LinearLayoutManager stacks the items vertically, one per row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter is kept in a field so callers can reach it through
        // getSinglePopupWindowAdapter.
        singlePopupWindowAdapter = new SinglePopupWindowAdapter(mContext, tList);
        recyclerView.setAdapter(singlePopupWindowAdapter);

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mDetermine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a check, so setPopupWindouOnclick must be called
                // before the confirm button can be tapped.
                popupWindouOnclick.popupOnclick(v);
            }
        });
    }

    /**
     * 设置标题
     *
     * @param title
     */
    public void setTitle(String title) {
        // mTitle is null until initView has assigned it, and the same holds for the other setters
        // below.
        mTitle.setText(title);
    }

    /**
     * 取消按钮文字
     *
     * @param cancel
     */
    public void setCancel(String cancel) {
        mCancel.setText(cancel);
    }

    /**
     * 确定按钮文字
     *
     * @param determine
     */
    public void setDetermine(String determine) {
        mDetermine.setText(determine);
    }

    /**
     * 设置重复提交
     *
     * @param determine
     * @param isF
     */
    public void setNoDetermine(String determine, boolean isF) {
        mDetermine.setText(determine);
        // The flag is passed on unchanged to OverUtil.noOnClick together with the confirm button.
        OverUtil.noOnClick(mDetermine, isF);
    }

    /**
     * 点击事件接口
     *
     * @param popupWindouOnclick
     */
    public void setPopupWindouOnclick(PopupWindouOnclick popupWindouOnclick) {
        this.popupWindouOnclick = popupWindouOnclick;
    }

    public SinglePopupWindowAdapter getSinglePopupWindowAdapter() {
        // Returns null if initView has not yet built the adapter.
        return singlePopupWindowAdapter;
    }
}
