/*
 * Lists hospitals, each with a checkbox, and records the selection in a map keyed by position.
 * getMap exposes this live map: a checked position holds its HospitalBean and an unchecked one
 * holds "". Each bind takes the checkbox state from the map, so recycled rows show the correct
 * state.
 */
package com.zz.yt.zs.solid.waste.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.BaseProcessRecyclerAdapter;
import com.zz.yt.zs.solid.waste.bean.HospitalBean;
import com.zz.yt.zs.solid.waste.holder.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加医院Adapter
 */
public class AddHospitalAdapter extends BaseProcessRecyclerAdapter<HospitalBean> {

    /**
     * Keys are positions as strings, such as "3". Unchecking stores "" instead of removing the
     * key, so callers must test for a HospitalBean value rather than for key presence.
     */
    private Map<String, Object> map = new HashMap<>();

    public AddHospitalAdapter(Context mContext, List<HospitalBean> mData) {
        super(mContext, mData);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(mInflater.inflate(R.layout.addhospital_adapter, parent, false), mContext);
    }

    public Map<String, Object> getMap() {
        return map;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        BaseViewHolder viewHolder = (BaseViewHolder) holder;

        viewHolder.setText(R.id.tv_title, mData.get(position).getName());
        viewHolder.setVisibility(R.id.tv_choice, View.GONE);
        viewHolder.setVisibility(R.id.cb_choice, View.VISIBLE);
        final CheckBox checkBox = (CheckBox) viewHolder.getView(R.id.cb_choice);
        // The old listener is detached before setChecked. Otherwise a recycled holder's listener
        // would fire and write this row's state under the previous position.
        checkBox.setOnCheckedChangeListener(null);
        // Only a HospitalBean value counts as checked, so both "" and a missing key leave the box
        // unchecked.
        checkBox.setChecked(map.get(position + "") instanceof HospitalBean);

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean ischecked) {
                if (ischecked) {
                    // The bean at this position is stored; the position was captured when the row
                    // was bound.
                    map.put(position + "", mData.get(position));
                } else {
                    map.put(position + "", "");
                }
            }
        });

    }
}
