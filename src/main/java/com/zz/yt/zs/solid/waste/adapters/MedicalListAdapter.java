/*
 * Lists outbound medical-waste records, each item carrying a JointListMedicalBean, with a toggle
 * to select rows and a tap on the row to open its details. Selection is stored twice: in the
 * item's required flag, which drives the checkmark image, and in a map keyed by the position as a
 * string, which callers read through getMap. Whenever the last row is bound, the optional
 * OnItemObjectClick listener is called once.
 */
package com.zz.yt.zs.solid.waste.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.BaseProcessActivity;
import com.zz.yt.zs.solid.waste.base.BaseProcessRecyclerAdapter;
import com.zz.yt.zs.solid.waste.bean.JointListMedicalBean;
import com.zz.yt.zs.solid.waste.fragments.customerpart.WasteHospitalOutAbolishFragment;
import com.zz.yt.zs.solid.waste.holder.BaseViewHolder;
import com.zz.yt.zs.solid.waste.net.OnItemObjectClick;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description 出入库列表adapter
 **/
public class MedicalListAdapter extends BaseProcessRecyclerAdapter<InfoItemBean> {
    private OnItemObjectClick onItemObjectClick;


    /**
     * The key is the position as a string. A selected row maps to its JointListMedicalBean, and a
     * deselected row maps to an empty string rather than losing its key, so readers must skip ""
     * values.
     */
    private Map<String, Object> map = new HashMap<>();

    public Map<String, Object> getMap() {
        return map;
    }

    public void setMap(Map<String, Object> map) {
        // This clears the previous map in place before swapping, so a map obtained earlier from
        // getMap ends up empty.
        this.map.clear();
        this.map = map;
    }

    public MedicalListAdapter(Context mContext, List<InfoItemBean> mData) {
        super(mContext, mData);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView;
        int layoutId;
        layoutId = R.layout.medicallist_adapter;
        rootView = mInflater.inflate(layoutId, parent, false);
        return new BaseViewHolder(rootView, mContext);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        // Fires every time the last position is bound, with the first title view and an empty
        // string, so a listener may be called repeatedly as that row is rebound.
        if (onItemObjectClick != null && position == mData.size() - 1) {
            onItemObjectClick.onItemObjectClick(viewHolder.getView(R.id.tv_title_one), position, "");
        }
        // Each item's option must be a JointListMedicalBean, or this cast throws.
        final JointListMedicalBean medicalBean = (JointListMedicalBean) mData.get(position).getOption();
        CheckBox cb_choice = viewHolder.getView(R.id.cb_choice);
        // The CheckBox is hidden, and the tv_choice background image acts as the checkmark.
        cb_choice.setVisibility(View.GONE);
        viewHolder.setVisibility(R.id.tv_choice, View.VISIBLE);
        viewHolder.setBackgroundRes(R.id.tv_choice, mData.get(position).isRequired() ? R.mipmap.checklist : R.mipmap.checklist_no);//设置选中状态
        viewHolder.setOnClickListener(R.id.tv_choice, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deselecting updates the image directly, while selecting calls notifyItemChanged,
                // so the rebind draws the checked image from the required flag.
                if (mData.get(position).isRequired()) {//取反
                    mData.get(position).setRequired(false);
                    map.put(position + "", "");//删除数据
                    viewHolder.setBackgroundRes(R.id.tv_choice, R.mipmap.checklist_no);
                } else {
                    mData.get(position).setRequired(true);
                    map.put(position + "", medicalBean);//加入数据
                    notifyItemChanged(position);
                }

            }
        });
        viewHolder.setText(R.id.tv_title_one, "医疗废物名称：");
        viewHolder.setText(R.id.tv_title_two, "出库人：");
        viewHolder.setText(R.id.tv_wasteName, medicalBean.getBatchNo());//入库编号
        viewHolder.setText(R.id.tv_billCode, medicalBean.getName());//医疗废物名称
        viewHolder.setText(R.id.tv_wasteType, medicalBean.getOutPerson());//出库人
        viewHolder.setOnClickListener(R.id.ll_type, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the shared process activity on the details fragment named by class, keyed
                // by batch number, with OPERATE false.
                Intent intent = new Intent(mContext, BaseProcessActivity.class);
                intent.putExtra("title", "医疗出库信息详情");
                intent.putExtra("Code", medicalBean.getBatchNo());
                intent.putExtra("OPERATE", false);
                intent.putExtra("fragmentString", WasteHospitalOutAbolishFragment.class.getName());
                mContext.startActivity(intent);

            }
        });
    }

    public void setOnItemObjectClick(OnItemObjectClick onItemObjectClick) {
        this.onItemObjectClick = onItemObjectClick;
    }
}
