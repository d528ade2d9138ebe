/*
 * Shows joint bills taken from each InfoItemBean's option in medicallist_adapter rows, using the
 * bean's edit flag as the selected marker. The checkbox is hidden and tv_choice's background shows
 * the state. Tapping tv_choice toggles selection, and tapping the ll_type area opens the bill's
 * detail screen.
 */
package com.zz.yt.zs.solid.waste.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.BaseProcessRecyclerAdapter;
import com.zz.yt.zs.solid.waste.bean.JointQueryBean;
import com.zz.yt.zs.solid.waste.fragments.bill.JointListDetailsActivity;
import com.zz.yt.zs.solid.waste.holder.BaseViewHolder;

import java.util.List;

/**
 * 电子联单选择
 */

public class WasteChoiceAdapter extends BaseProcessRecyclerAdapter<InfoItemBean> {

    public WasteChoiceAdapter(Context mContext, List<InfoItemBean> mData) {
        super(mContext, mData);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = mInflater.inflate(R.layout.medicallist_adapter, parent, false);
        return new BaseViewHolder(inflate, mContext);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        // The option must be a JointQueryBean or the cast fails.
        JointQueryBean medicalBean = (JointQueryBean) mData.get(position).getOption();
        CheckBox cb_choice = viewHolder.getView(R.id.cb_choice);
        cb_choice.setVisibility(View.GONE);
        viewHolder.setVisibility(R.id.tv_choice, View.VISIBLE);
        viewHolder.setBackgroundRes(R.id.tv_choice, mData.get(position).isEdit() ? R.mipmap.checklist : R.mipmap.checklist_no);
        viewHolder.setOnClickListener(R.id.tv_choice, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping a selected row clears only its flag and swaps its background in place,
                // without notifying. Tapping an unselected row sets it, clears every other row,
                // and rebinds all rows so their backgrounds match. For example, tapping row 2
                // while row 0 is selected leaves only row 2 selected.
                if (mData.get(position).isEdit()) {
                    mData.get(position).setEdit(false);
                    viewHolder.setBackgroundRes(R.id.tv_choice, R.mipmap.checklist_no);
                } else {
                    for (int i = 0; i < mData.size(); i++) {
                        if (position == i) {
                            mData.get(i).setEdit(true);
                        } else {
                            mData.get(i).setEdit(false);
                        }
                    }
                    notifyDataSetChanged();
                }
            }
        });
        // Both captions are set on every bind, so the shared layout's own captions never show.
        viewHolder.setText(R.id.tv_title_one, "危废名称:");
        viewHolder.setText(R.id.tv_title_two, "危废类别:");
        viewHolder.setText(R.id.tv_wasteName, medicalBean.getBillCode());
        viewHolder.setText(R.id.tv_billCode, medicalBean.getWasteName());
        viewHolder.setText(R.id.tv_wasteType, medicalBean.getWasteType());
        // 设置点击事件
        viewHolder.setOnClickListener(R.id.ll_type, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(mContext, JointListDetailsActivity.class);
                intent.putExtra("title", "电子联单详情");
                Bundle bundl = new Bundle();
                bundl.putSerializable("entry", medicalBean);
                intent.putExtras(bundl);
                // Request code 1000 returns the detail screen's result to the hosting Activity.
                // mContext must be an Activity for the cast.
                ActivityUtils.startActivityForResult((Activity) mContext, intent, 1000);
            }
        });
    }


}
