/*
 * Lists associated bills, each row with a checkbox and a tappable area that opens a detail screen
 * for that bill. Each InfoItemBean carries its AssociatedBillBean as its option object, and the
 * row both shows and stores that object. Checkbox state lives in a map keyed by row position
 * rather than in the recycled views, and callers read the selection through getMap.
 */
package com.zz.yt.zs.solid.waste.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.activitys.CheckInfoActivity;
import com.zz.yt.zs.solid.waste.base.BaseProcessRecyclerAdapter;
import com.zz.yt.zs.solid.waste.bean.AssociatedBillBean;
import com.zz.yt.zs.solid.waste.fragments.bill.JointAbolishMedicalFragment;
import com.zz.yt.zs.solid.waste.holder.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 关联单据的适配器
 */
public class MedicalListElectronicAdapter extends BaseProcessRecyclerAdapter<InfoItemBean> {

    /**
     * Selection keyed by the position written as a decimal string, e.g. "3". The value is the
     * row's AssociatedBillBean while checked and an empty string once unchecked, and rows never
     * touched have no entry.
     */
    private Map<String, Object> map = new HashMap<>();

    public MedicalListElectronicAdapter(Context mContext, List<InfoItemBean> mData) {
        super(mContext, mData);
    }

    public Map<String, Object> getMap() {
        return map;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.medicallist_adapter, parent, false);
        return new BaseViewHolder(view, mContext);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;

        AssociatedBillBean medicalBean = (AssociatedBillBean) mData.get(position).getOption();

        CheckBox checkBox = baseViewHolder.getView(R.id.cb_choice);
        // Clearing the listener before setChecked stops a recycled holder's previous listener from
        // firing and writing the new state under the old row's key.
        checkBox.setOnCheckedChangeListener(null);
        // Checked only when the stored value is an AssociatedBillBean, so a missing key and the
        // empty-string marker both read as unchecked.
        checkBox.setChecked(map.get(position + "") instanceof AssociatedBillBean);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    // The key is the position captured at bind time, so the entry follows list
                    // index, not bill identity.
                    map.put(position + "", medicalBean);
                } else {
                    map.put(position + "", "");
                }
            }
        });

        baseViewHolder.setText(R.id.tv_title_one, "危废名称：");
        baseViewHolder.setText(R.id.tv_title_two, "危废类别：");

        baseViewHolder.setText(R.id.tv_wasteName, medicalBean.getBillCode());
        baseViewHolder.setText(R.id.tv_billCode, medicalBean.getWasteName());
        baseViewHolder.setText(R.id.tv_wasteType, medicalBean.getWasteType());

        // Tapping ll_type starts CheckInfoActivity with the bill under "entry", a fixed title
        // under "title" and the fragment class name as a string under "fragmentString".
        baseViewHolder.setOnClickListener(R.id.ll_type, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CheckInfoActivity.class);
                intent.putExtra("entry", medicalBean);
                intent.putExtra("title", "电子联单信息详情");
                intent.putExtra("fragmentString", JointAbolishMedicalFragment.class.getName());
                mContext.startActivity(intent);
            }
        });
    }
}
