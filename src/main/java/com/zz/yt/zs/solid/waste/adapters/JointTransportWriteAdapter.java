/*
 * Renders carrier rows (type 15) that show a TransferInfoBean's transport fields and, when
 * editable, wire carrier, vehicle and date pickers onto them. A button on each editable row adds a
 * second carrier row after the first or removes it again, and it saves the on-screen values with
 * setViewDate before the list changes. setViewDate copies visible field values back into fresh
 * TransferInfoBean options. inspect validates every editable carrier row and stops at the first
 * empty field with a toast. Rows are looked up through the RecyclerView passed to the constructor,
 * so only attached rows can be read from their views.
 */
package com.zz.yt.zs.solid.waste.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.BaseProcessRecyclerAdapter;
import com.zz.yt.zs.solid.waste.bean.TransferInfoBean;
import com.zz.yt.zs.solid.waste.holder.BaseViewHolder;
import com.zz.yt.zs.solid.waste.popup.utils.CarriagePeopleUtils;
import com.zz.yt.zs.solid.waste.popup.utils.CarriageVehicleUtils;
import com.zz.yt.zs.solid.waste.tool.OverUtil;

import java.util.List;

/**
 * 承运人信息填写 适配器
 */
public class JointTransportWriteAdapter extends BaseProcessRecyclerAdapter<InfoItemBean> {

    /**
     * The RecyclerView is kept so rows can be found by adapter position when reading or checking
     * their fields.
     */
    public JointTransportWriteAdapter(Context mContext, List<InfoItemBean> mData, RecyclerView mRecyclerView) {
        super(mContext, mData);
        this.mRecyclerView = mRecyclerView;
    }

    private RecyclerView mRecyclerView;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout whatever getItemViewType returns.
        View view = mInflater.inflate(R.layout.item_info_write, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        setEditHolder((BaseViewHolder) holder, position, mData.get(position));
    }


    //承运人信息
    private void setEditHolder(BaseViewHolder helper, int position, InfoItemBean bean) {
        // The option must be a TransferInfoBean or null; a null option leaves the fields at
        // whatever the recycled view held.
        TransferInfoBean option = (TransferInfoBean) bean.getOption();
        helper.setVisibility(R.id.rl_phone, View.GONE);
        helper.setVisibility(R.id.ll_type, View.GONE);
        if (option !=null){
            helper.setText(R.id.tv_name, option.getName())
                    .setText(R.id.tv_phone, option.getPhone()).setText(R.id.tv_phone, option.getPhone())
                    .setText(R.id.tv_plate, option.getPlate())
                    .setText(R.id.tv_carType, option.getCarTypeCh()).setTag(R.id.tv_carType, option.getCarType())
                    .setText(R.id.tv_roadTransferCode, option.getRoadTransferCode())
                    .setText(R.id.tv_startPlace, option.getStartPlace()).setText(R.id.tv_endPlace, option.getEndPlace())
                    .setText(R.id.tv_crossPlace, option.getCrossPlace())
                    .setText(R.id.tv_transferDate, option.getTransferDate())
                    .setText(R.id.tv_transferStartTime, option.getTransferStartTime()).setText(R.id.tv_transferEndTime, option.getTransferEndTime());
        }
        if (bean.isEdit()) {
            helper.setText(R.id.tv_num, bean.getTitle());
            // The carrier and vehicle pickers write into the name/phone and plate/type views.
            CarriagePeopleUtils.create(mContext,
                    (TextView) helper.getView(R.id.tv_name),
                    (TextView) helper.getView(R.id.tv_phone));
            CarriageVehicleUtils.create(mContext,
                    (TextView) helper.getView(R.id.tv_plate),
                    (TextView) helper.getView(R.id.tv_carType));
            helper.getView(R.id.tv_transferDate).setOnClickListener(view -> {
                OverUtil.setTime(mContext, (TextView) helper.getView(R.id.tv_transferDate), "运输时间");
            });
            helper.getView(R.id.tv_transferStartTime).setOnClickListener(view -> {
                OverUtil.setTime(mContext, (TextView) helper.getView(R.id.tv_transferStartTime), "运输开始时间");
            });
            helper.getView(R.id.tv_transferEndTime).setOnClickListener(view -> {
                OverUtil.setTime(mContext, (TextView) helper.getView(R.id.tv_transferEndTime), "运输结束时间");
            });
            // The click uses the position captured at bind time: tapping on row 0 marks row 0 not
            // required and inserts a second carrier row at index 1, and tapping on any other row
            // marks row 0 required again and removes index 1.
            helper.getView(R.id.id_write_add).setOnClickListener(view -> {
                // Typed values are saved into the beans first, so redrawing after the list changes
                // does not wipe what the user entered.
                setViewDate();
                if (position == 0) {
                    InfoItemBean itemBean = mData.get(0);
                    itemBean.setRequired(false);
                    addDate(itemBean, 0);
                    add(1, new InfoItemBean("第二承运人基本信息", true, 15, null, true));
                } else {
                    InfoItemBean itemBean = mData.get(0);
                    itemBean.setRequired(true);
                    addDate(itemBean, 0);
                    remove(1);
                }
            });
            setEditAddedHolder(helper, position == 0, bean);
        } else {
            // Read-only rows disable the typed fields; name, phone, plate and the date fields get
            // no picker listeners here.
            helper.setText(R.id.tv_num, bean.getTitle())
                    .setEnabled(R.id.tv_carType, bean.isEdit())
                    .setEnabled(R.id.tv_roadTransferCode, bean.isEdit())
                    .setEnabled(R.id.tv_startPlace, bean.isEdit())
                    .setEnabled(R.id.tv_endPlace, bean.isEdit())
                    .setEnabled(R.id.tv_crossPlace, bean.isEdit());

        }

    }

    private void setEditAddedHolder(BaseViewHolder helper, boolean add, InfoItemBean bean) {
        // The add/remove button shows only on required rows, so once row 0 is marked not required
        // its button is hidden and the inserted row's button handles removal.
        helper.setVisibility(R.id.id_write_add, bean.isRequired() ? View.VISIBLE : View.GONE);
        if (add) {
            helper.setImageResource(R.id.img_image, R.mipmap.add)
                    .setText(R.id.tv_btn_name, "添加第二承运人");
        } else {
            helper.setImageResource(R.id.img_image, R.drawable.ic_delete)
                    .setText(R.id.tv_btn_name, "关闭第二承运人");
        }
    }


    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getType();
    }


    /**
     * Returns the option of the first row whose title equals the given title; with no rows or no
     * match it returns an empty string rather than null.
     */
    public Object getContents(String title) {
        if (mData != null && mData.size() > 0) {
            for (int a =0; a<mData.size(); a++) {
                if (mData.get(a).getTitle().equals(title)) {
                    return mData.get(a).getOption();
                }
            }
        }
        return "";
    }

    /**
     * Only attached, editable carrier rows are rebuilt; a detached row keeps its existing option.
     * Each rebuilt bean is new, so phone, which is not read here, is left unset on it.
     */
    public void setViewDate() {
        for (int position = 0; position < mData.size(); position++) {
            View inflate = getItemView(position);
            if (inflate != null && mData.get(position).getType() == 15 && mData.get(position).isEdit()) {
                TransferInfoBean bean = new TransferInfoBean();
                bean.setName(getEditText(inflate, R.id.tv_name));
                bean.setPlate(getEditText(inflate, R.id.tv_plate));
                bean.setCarType(getEditTag(inflate, R.id.tv_carType));
                bean.setCarTypeCh(getEditText(inflate, R.id.tv_carType));
                bean.setRoadTransferCode(getEditText(inflate, R.id.tv_roadTransferCode));
                bean.setStartPlace(getEditText(inflate, R.id.tv_startPlace));
                bean.setEndPlace(getEditText(inflate, R.id.tv_endPlace));
                bean.setCrossPlace(getEditText(inflate, R.id.tv_crossPlace));
                bean.setTransferDate(getEditText(inflate, R.id.tv_transferDate));
                bean.setTransferStartTime(getEditText(inflate, R.id.tv_transferStartTime));
                bean.setTransferEndTime(getEditText(inflate, R.id.tv_transferEndTime));
                mData.get(position).setOption(bean);
            }
        }
    }

    private String getEditText(View inflate, int id) {
        TextView content = inflate.findViewById(id);
        // Values are trimmed, so a field holding only spaces counts as empty in inspect.
        return content.getText().toString().trim();
    }

    private String getEditTag(View inflate, int id) {
        TextView content = inflate.findViewById(id);
        // A view without a tag gives null.
        Object tag = content.getTag();
        return tag == null ? null : tag.toString();
    }

    private View getItemView(int position) {
        RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }


    /**
     * Returns true only when every editable carrier row passes; an empty list passes at once.
     */
    public boolean inspect() {
        for (int position = 0; position < mData.size(); position++) {
            View inflate = getItemView(position);
            // A detached row cannot be read from its views, so it is judged by its stored option
            // and needs a non-empty name.
            if (inflate == null && mData.get(position).getType() == 15 && mData.get(position).isEdit()
                    && (mData.get(position).getOption() == null
                    || TextUtils.isEmpty(((TransferInfoBean) mData.get(position).getOption()).getName()))) {
                ToastUtils.showShort("请选择承运人");
                return false;
            }
            if (inflate != null && mData.get(position).getType() == 15 && mData.get(position).isEdit()) {
                // Fields are checked in on-screen order and the first empty one shows its own
                // prompt and ends the check with false.
                if (TextUtils.isEmpty(getEditText(inflate, R.id.tv_name))) {
                    ToastUtils.showShort("请选择承运人");
                    return false;
                }
                if (TextUtils.isEmpty(getEditText(inflate, R.id.tv_plate))) {
                    ToastUtils.showShort("请选择承运车辆");
                    return false;
                }
                if (TextUtils.isEmpty(getEditText(inflate, R.id.tv_carType))) {
                    ToastUtils.showShort("请填写类型");
                    return false;
                }
                if (TextUtils.isEmpty(getEditText(inflate, R.id.tv_roadTransferCode))) {
                    ToastUtils.showShort("请填写道路运输证号");
                    return false;
                }

                if (TextUtils.isEmpty(getEditText(inflate, R.id.tv_startPlace))) {
                    ToastUtils.showShort("请填写运输起点");
                    return false;
                }
                if (TextUtils.isEmpty(getEditText(inflate, R.id.tv_endPlace))) {
                    ToastUtils.showShort("请填写运输终点");
                    return false;
                }
                if (TextUtils.isEmpty(getEditText(inflate, R.id.tv_crossPlace))) {
                    ToastUtils.showShort("请填写运输经由地");
                    return false;
                }
                if (TextUtils.isEmpty(getEditText(inflate, R.id.tv_transferDate))) {
                    ToastUtils.showShort("请选择运输时间");
                    return false;
                }
                if (TextUtils.isEmpty(getEditText(inflate, R.id.tv_transferStartTime))) {
                    ToastUtils.showShort("请选择运输开始时间");
                    return false;
                }
                if (TextUtils.isEmpty(getEditText(inflate, R.id.tv_transferEndTime))) {
                    ToastUtils.showShort("请选择运输结束时间");
                    return false;
                }
                // Once an attached row passes, all attached rows are saved into their beans, so a
                // successful check also leaves the list up to date.
                setViewDate();
            }
        }
        return true;
    }

}
