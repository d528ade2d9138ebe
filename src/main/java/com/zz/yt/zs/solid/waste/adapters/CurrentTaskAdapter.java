/*
 * Renders one current task as a mixed list of InfoItemBean rows: a base-info row, hazardous-waste
 * rows, hospital rows, an add-hospital row and a submit button. The item's type chooses the layout
 * and the binder. Clicks are not handled here but passed on: the add, scan and delete taps go to
 * the OnItemObjectClick listener and the bottom button goes to OnEndClick. Both listeners must be
 * set before the user can tap. The waste group and the hospital group each keep one
 * expand/collapse state in every item's required flag; setShowHide rewrites that flag across a
 * whole group and notifyDataSetChanged rebinds every row from it.
 */
package com.zz.yt.zs.solid.waste.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.BaseProcessRecyclerAdapter;
import com.zz.yt.zs.solid.waste.bean.CurrentTaskBean;
import com.zz.yt.zs.solid.waste.bean.HospitalBean;
import com.zz.yt.zs.solid.waste.holder.BaseViewHolder;
import com.zz.yt.zs.solid.waste.net.OnItemObjectClick;

import java.util.List;

/**
 * @Description: 任务提交适配器
 */
public class CurrentTaskAdapter extends BaseProcessRecyclerAdapter<InfoItemBean> {

    /**
     * Receives the add, scan and delete taps; it is assigned only through setOnItemObjectClick.
     */
    private OnItemObjectClick onItemObjectClick;
    /**
     * Receives the submit tap from the bottom row; it is assigned only through setOnEndClick.
     */
    private OnEndClick onEndClick;

    public CurrentTaskAdapter(Context mContext, List<InfoItemBean> mData) {
        super(mContext, mData);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // The view type equals the item's type, as getItemViewType returns it. Waste (1) and
        // hospital (2) rows reuse one layout, and any type other than 0 to 3 falls to the
        // bottom-button layout, which matches the default branch in onBindViewHolder.
        switch (viewType) {
            case 0://基本信息填写
                view = mInflater.inflate(R.layout.currenttask_one, parent, false);
                break;
            case 1://危废信息添加
            case 2://医院信息添加
                view = mInflater.inflate(R.layout.currenttask_two, parent, false);
                break;
            case 3://添加医院信息
                view = mInflater.inflate(R.layout.item_info_add_hospital, parent, false);
                break;
            default:
                view = mInflater.inflate(R.layout.item_info_buttom, parent, false);
                break;
        }
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the same type that picked the layout, so each holder is cast to
        // BaseViewHolder and filled by the matching setter.
        int type = mData.get(position).getType();
        switch (type) {
            case 0:
                setInformation((BaseViewHolder) holder, position);
                break;
            case 1:
                setWaste((BaseViewHolder) holder, position);
                break;
            case 2:
                setHospital((BaseViewHolder) holder, position);
                break;
            case 3:
                setAddHospital((BaseViewHolder) holder, position);
                break;
            default:
                setEnd((BaseViewHolder) holder, position);
                break;
        }
    }

    /**
     * @Description 添加医院信息
     */
    private void setAddHospital(BaseViewHolder holder, int position) {
        // Add and scan both send the same position and an empty payload, so the receiver can tell
        // them apart only by the clicked view.
        holder.setOnClickListener(R.id.rl_add, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemObjectClick.onItemObjectClick(v, position, "");
            }
        });
        holder.setOnClickListener(R.id.rl_scanning, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemObjectClick.onItemObjectClick(v, position, "");
            }
        });
    }

    /**
     * @Description 医院信息
     */
    private void setHospital(BaseViewHolder holder, int position) {
        // A type 2 row must carry a HospitalBean as its option, otherwise this cast throws.
        HospitalBean agencyBean = (HospitalBean) mData.get(position).getOption();
        holder.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // inputType holds the list index of the first hospital row, so subtracting it
                // gives the zero-based hospital index. For example, if the first hospital is at
                // position 3, tapping delete on row 5 reports 2.
                onItemObjectClick.onItemObjectClick(v, position - mData.get(position).getInputType(), agencyBean);
            }
        });
        // True only on the first hospital row, which alone shows the group title and the
        // expand/collapse header.
        boolean v = position == mData.get(position).getInputType();
        holder.setVisibility(R.id.tv_title, v);
        holder.setText(R.id.tv_title, "医院信息(" + mData.get(position).getTitle() + ")");
        holder.setText(R.id.tv_a, "医院名称：");
        holder.setText(R.id.tv_a_two, "地区：");
        holder.setText(R.id.tv_a_three, "详细地址：");
        holder.setText(R.id.tv_a_fore, "联系人姓名：");
        holder.setText(R.id.tv_a_five, "固定电话：");
        // One-based number within the hospital group: with inputType 3, position 3 shows 1 and
        // position 4 shows 2.
        holder.setText(R.id.tv_number, (position - mData.get(position).getInputType() + 1) + "");
        // Null or empty values are shown as a dash.
        holder.setText(R.id.tv_b, agencyBean.getName() == null ? "-" : (agencyBean.getName().isEmpty() ? "-" : agencyBean.getName()));
        holder.setText(R.id.tv_b_two, agencyBean.getBelongArea() == null ? "-" : (agencyBean.getBelongArea().isEmpty() ? "-" : agencyBean.getBelongArea()));
        holder.setText(R.id.tv_b_three, agencyBean.getDetailAddress() == null ? "-" : (agencyBean.getDetailAddress().isEmpty() ? "-" : agencyBean.getDetailAddress()));
        holder.setText(R.id.tv_b_fore, agencyBean.getContactName());
        holder.setText(R.id.tv_b_five, agencyBean.getContactLinePhone() == null ? "-" : agencyBean.getContactLinePhone().isEmpty() ? "-" : agencyBean.getContactLinePhone());
        LinearLayout ll_type = holder.getView(R.id.ll_type);
        holder.setVisibility(R.id.rl_showHide, v);

        // The required flag acts as the group's expanded state: it shows the delete icon and the
        // detail panel and picks the up or down arrow.
        holder.setVisibility(R.id.iv_delete, mData.get(position).isRequired());
        holder.setVisibility(R.id.ll_type, mData.get(position).isRequired());
        holder.setBackgroundRes(R.id.iv_icon, mData.get(position).isRequired() ? R.drawable.picture_icon_wechat_up : R.drawable.picture_icon_wechat_down);
        holder.setOnClickListener(R.id.rl_showHide, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads this row's panel visibility, then flips the flag on every hospital item,
                // so the whole group expands or collapses together. notifyDataSetChanged is needed
                // because rows other than this one change too.
                if (ll_type.getVisibility() == View.VISIBLE)
                    setShowHide(false, 2);
                else
                    setShowHide(true, 2);
                notifyDataSetChanged();
            }
        });
    }

    /**
     * @Description 提交
     */
    private void setEnd(BaseViewHolder holder, int position) {
        holder.setOnClickListener(R.id.bt_bottom, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the button row's adapter position to the submit listener.
                onEndClick.setOnEndClick(position);
            }
        });
    }

    public interface OnEndClick {
        void setOnEndClick(int position);
    }

    public void setOnEndClick(OnEndClick onEndClick) {
        this.onEndClick = onEndClick;
    }

    /**
     * @Description 危废信息添加
     */
    private void setWaste(BaseViewHolder holder, int position) {
        // Uses the same show/hide scheme as setHospital, but the group is taken to start at
        // position 1, right after the base-info row.
        CurrentTaskBean.WasteDetailBean wasteDetailBean = (CurrentTaskBean.WasteDetailBean) mData.get(position).getOption();
        // Waste rows never offer delete, so the delete icon of the shared layout stays hidden.
        holder.setVisibility(R.id.iv_delete, View.GONE);
        boolean v = position == 1;
        holder.setVisibility(R.id.tv_title, v);
        // Unlike hospital rows, the title shows the inputType value itself.
        holder.setText(R.id.tv_title, "危废信息(" + mData.get(position).getInputType() + ")");
        // The raw position is the number shown, so waste rows count 1, 2, … only while they
        // directly follow row 0.
        holder.setText(R.id.tv_number, position + "");
        holder.setText(R.id.tv_b, wasteDetailBean.getWasteType() == null ? "-" : (wasteDetailBean.getWasteType().isEmpty() ? "-" : wasteDetailBean.getWasteType()));
        holder.setText(R.id.tv_b_one, wasteDetailBean.getWasteName());
        holder.setText(R.id.tv_b_two, wasteDetailBean.getWasteCode() == null ? "-" : (wasteDetailBean.getWasteCode().isEmpty() ? "-" : wasteDetailBean.getWasteCode()));
        holder.setText(R.id.tv_b_three, wasteDetailBean.getWasteName() == null ? "-" : (wasteDetailBean.getWasteName().isEmpty() ? "-" : wasteDetailBean.getWasteName()));
        holder.setText(R.id.tv_b_fore, wasteDetailBean.getWeight() + wasteDetailBean.getUnitCh());
        holder.setText(R.id.tv_b_five, wasteDetailBean.getProduceName());
        LinearLayout ll_type = holder.getView(R.id.ll_type);
        holder.setVisibility(R.id.rl_showHide, v);
        holder.setVisibility(R.id.ll_type, mData.get(position).isRequired());
        holder.setBackgroundRes(R.id.iv_icon, mData.get(position).isRequired() ? R.drawable.picture_icon_wechat_up : R.drawable.picture_icon_wechat_down);
        holder.setOnClickListener(R.id.rl_showHide, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the required flag on all type 1 items, mirroring the hospital toggle.
                if (ll_type.getVisibility() == View.VISIBLE)
                    setShowHide(false, 1);
                else
                    setShowHide(true, 1);
                /**
                 * 刷新列表
                 * */
                notifyDataSetChanged();
            }
        });
    }

    /**
     * @Description 基本信息
     */
    private void setInformation(BaseViewHolder viewHolder, int position) {
        // The base-info row needs a BaseInfoBean option for this cast.
        CurrentTaskBean.BaseInfoBean baseInfoBean = (CurrentTaskBean.BaseInfoBean) mData.get(position).getOption();
        // The status label shows only for items flagged as editable.
        viewHolder.setVisibility(R.id.tv_state, mData.get(position).isEdit() ? View.VISIBLE : View.GONE);
        viewHolder.setText(R.id.tv_start, "起点:" + (baseInfoBean.getStartPlace() != null ? baseInfoBean.getStartPlace() : ""));
        viewHolder.setText(R.id.tv_transportNo, baseInfoBean.getTransportNo());
        viewHolder.setText(R.id.tv_startTime, baseInfoBean.getStartDate());
        String end = baseInfoBean.getEndPlace() == null ? "" : baseInfoBean.getEndPlace();
        // The end time shows only when an end place exists; a null end place is treated as empty,
        // so both stay blank.
        String endTime = end.isEmpty() ? "" : baseInfoBean.getEndDate();
        viewHolder.setText(R.id.tv_end, "终点:" + end);
        viewHolder.setText(R.id.tv_endTime, endTime);

    }

    public void setOnItemObjectClick(OnItemObjectClick onItemObjectClick) {
        this.onItemObjectClick = onItemObjectClick;
    }


    @Override
    public int getItemViewType(int position) {
        // Returning the item type lets RecyclerView keep a separate holder pool for each layout
        // chosen in onCreateViewHolder.
        return mData.get(position).getType();
    }

    private void setShowHide(boolean is, int type) {
        // Sets the flag on every item of the given type and leaves the others alone; an empty
        // list, or a type with no items, changes nothing.
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getType() == type)
                mData.get(i).setRequired(is);
        }
    }

}
