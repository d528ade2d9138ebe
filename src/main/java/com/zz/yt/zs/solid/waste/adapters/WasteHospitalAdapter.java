/*
 * Lists hospital waste entries, each with a checkbox, and keeps the batch numbers of the checked
 * rows in stringList. Callers read that list through getStringList. Each bind checks its row's box
 * and makes sure the row's batch number is in the list, so every row shown starts out selected.
 * Unchecking a row removes its number again.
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
import com.zz.yt.zs.solid.waste.bean.WasteHospitalInBean;
import com.zz.yt.zs.solid.waste.holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class WasteHospitalAdapter extends BaseProcessRecyclerAdapter<WasteHospitalInBean> {

    /**
     * Holds at most one copy of each batch number, because both places that add to it check
     * contains first.
     */
    private List<String> stringList = new ArrayList<>();

    public WasteHospitalAdapter(Context mContext, List<WasteHospitalInBean> mData) {
        super(mContext, mData);
    }

    /**
     * Returns the field itself, so the caller sees later check changes without calling again.
     */
    public List<String> getStringList() {
        return stringList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = mInflater.inflate(R.layout.wastehospital_adapter, parent,false);
        return new BaseViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder holder1 = (BaseViewHolder) holder;
        holder1.setText(R.id.tv_title,mData.get(position).getName());
        // Concatenates weight and unit, e.g. 4 and "kg" show "4kg".
        holder1.setText(R.id.tv_weight,mData.get(position).getActualWeight()+mData.get(position).getWeightUnitCh());
        // The count is fixed text and is not read from the model.
        holder1.setText(R.id.tv_number,"1包");
        // The new listener replaces any listener left on this recycled CheckBox by an earlier
        // bind. It reads mData at the position captured by this bind.
        final CheckBox view = holder1.getView(R.id.rb_choice);
        // setChecked(true) fires the listener only when the box was unchecked, so the batch
        // number is also added below for a row whose box was already checked.
        view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    // Entries are added and removed by batch number.
                    if (!stringList.contains(mData.get(position).getBatchNo())) {
                        stringList.add(mData.get(position).getBatchNo());
                    }
                }else {
                    // remove(Object) drops the first equal entry and does nothing when the entry
                    // is absent; since duplicates are never added, the number is fully removed.
                    stringList.remove(mData.get(position).getBatchNo());
                }
            }
        });
        view.setChecked(true);
        if (!stringList.contains(mData.get(position).getBatchNo())) {
            stringList.add(mData.get(position).getBatchNo());
        }

    }


}
