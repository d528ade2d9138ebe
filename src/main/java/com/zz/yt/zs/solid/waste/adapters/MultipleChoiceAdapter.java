/*
 * A multi-select list of InfoItemBean titles that reuses the addhospital row layout, hiding its
 * tv_choice view and showing a real checkbox instead. Selection is kept in a map keyed by position
 * as a string and read by callers through getMap. Each value is the selected InfoItemBean, or an
 * empty string after the row is unchecked.
 */
package com.zz.yt.zs.solid.waste.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.BaseProcessRecyclerAdapter;
import com.zz.yt.zs.solid.waste.holder.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultipleChoiceAdapter extends BaseProcessRecyclerAdapter<InfoItemBean> {

    private Map<String, Object> map = new HashMap<>();


    public MultipleChoiceAdapter(Context mContext, List<InfoItemBean> mData) {
        super(mContext, mData);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.addhospital_adapter, parent, false);
        return new BaseViewHolder(view, mContext);
    }

    public Map<String, Object> getMap() {
        return map;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        baseViewHolder.setText(R.id.tv_title, mData.get(position).getTitle());
        baseViewHolder.setVisibility(R.id.tv_choice, View.GONE);
        baseViewHolder.setVisibility(R.id.cb_choice, View.VISIBLE);

        CheckBox checkBox = baseViewHolder.getView(R.id.cb_choice);
        // Detaching the listener first keeps setChecked on a recycled holder from writing into the
        // map for the wrong row.
        checkBox.setOnCheckedChangeListener(null);
        // Checked only if the key exists and its value is not the empty marker. For example, key
        // "2" mapped to "" after unchecking shows unchecked, the same as a row with no entry.
        checkBox.setChecked(map.containsKey(position + "") && !"".equals(map.get(position + "")));
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    // The stored item is looked up in mData by the position captured when the row
                    // was bound.
                    map.put(position + "", mData.get(position));
                } else {
                    map.put(position + "", "");
                }
            }
        });
    }
}
