/*
 * Drives a form list of InfoItemBean rows, where each item's type picks both the layout and the
 * binder: 0 a title, 1 an editable carrier form, 2 an associated-bill row, and anything else an
 * add row. Text typed into carrier forms stays in the views until setViewDate copies every
 * attached, editable type-1 row into a new TransferInfoBean stored as that item's option. inspect
 * validates those rows, reading views or saved options, and saves them when they pass. getContents
 * later fetches an option by item title. Taps are reported through the AddJointMedicalOnClick set
 * with setAddJointMedicalOnClick, which must be set before rows are tapped.
 */
package com.zz.yt.zs.solid.waste.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.BaseProcessRecyclerAdapter;
import com.zz.yt.zs.solid.waste.bean.AssociatedBillBean;
import com.zz.yt.zs.solid.waste.bean.TransferInfoBean;
import com.zz.yt.zs.solid.waste.holder.BaseViewHolder;
import com.zz.yt.zs.solid.waste.net.AddJointMedicalOnClick;
import com.zz.yt.zs.solid.waste.popup.utils.CarriagePeopleUtils;
import com.zz.yt.zs.solid.waste.popup.utils.CarriageVehicleUtils;
import com.zz.yt.zs.solid.waste.tool.OverUtil;

import java.util.List;

public class TransportationAssignmentAdapter extends BaseProcessRecyclerAdapter<InfoItemBean> {

    /**
     * setViewDate and inspect use this to find the attached holder for each position, so it must
     * be the RecyclerView this adapter is attached to.
     */
    private RecyclerView mRecyclerView;
    private AddJointMedicalOnClick addJointMedicalOnClick;

    public TransportationAssignmentAdapter(Context mContext, List<InfoItemBean> mData, RecyclerView mRecyclerView) {
        super(mContext, mData);
        this.mRecyclerView = mRecyclerView;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int id;
        // The view type equals the item's getType, as returned by getItemViewType. This switch and
        // the one in onBindViewHolder must map the same values, or a binder would look up ids its
        // layout does not have.
        switch (viewType) {
            case 0:
                id = R.layout.item_info_six;
                break;
            case 1:
                id = R.layout.item_info_write;
                break;
            case 2:
                id = R.layout.item_info_twelve;
                break;
            default:
                id = R.layout.item_info_eleven;
                break;
        }
        View contentView = mInflater.inflate(id, parent, false);
        return new BaseViewHolder(contentView, mContext);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder baseHolder, int position) {
        // Mirrors the layout switch, so each binder finds the views its layout provides.
        switch (mData.get(position).getType()) {
            case 0:
                setTitle((BaseViewHolder) baseHolder, mData.get(position));
                break;
            case 1:
                setEditHolder((BaseViewHolder) baseHolder, position, mData.get(position));
                break;
            case 2:
                setAssociatedBill((BaseViewHolder) baseHolder, mData.get(position), position);
                break;
            default:
                setAddMedical((BaseViewHolder) baseHolder, mData.get(position), position);
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    private void setEditHolder(BaseViewHolder holder, int position, InfoItemBean item) {
        // For type 1 items the option must be a TransferInfoBean or null. When it is null, the
        // fields are cleared.
        TransferInfoBean transferInfoBean = (TransferInfoBean) item.getOption();

        // Set on every bind, so the distance row is always visible in a carrier form.
        holder.setVisibility(R.id.rl_distance, View.VISIBLE);

        if (transferInfoBean != null) {
            // The car type code is kept as the view's tag while its display name is the text, and
            // setViewDate reads both back. The total weight goes into tv_roadTransferCode.
            holder.setText(R.id.tv_name, transferInfoBean.getDriverName())
                    .setText(R.id.tv_phone, transferInfoBean.getDriverPhone())
                    .setText(R.id.tv_plate, transferInfoBean.getPlate())
                    .setText(R.id.tv_carType, transferInfoBean.getCarTypeCh())
                    .setTag(R.id.tv_carType, transferInfoBean.getCarType())
                    .setText(R.id.tv_roadTransferCode, transferInfoBean.getTotalWeight())
                    .setText(R.id.tv_startPlace, transferInfoBean.getStartPlace())
                    .setText(R.id.tv_endPlace, transferInfoBean.getEndPlace())
                    .setText(R.id.tv_crossPlace, transferInfoBean.getCrossPlace())
                    .setText(R.id.tv_transferDate, transferInfoBean.getTransferDate())
                    .setText(R.id.tv_transferStartTime, transferInfoBean.getStartDate())
                    .setText(R.id.tv_distance, transferInfoBean.getDistance())
                    .setText(R.id.tv_transferEndTime, transferInfoBean.getEndDate());
        } else {
            holder.setText(R.id.tv_name, "")
                    .setText(R.id.tv_phone, "")
                    .setText(R.id.tv_plate, "")
                    .setText(R.id.tv_carType, "")
                    .setText(R.id.tv_roadTransferCode, "")
                    .setText(R.id.tv_startPlace, "")
                    .setText(R.id.tv_endPlace, "")
                    .setText(R.id.tv_crossPlace, "")
                    .setText(R.id.tv_transferDate, "")
                    .setText(R.id.tv_transferStartTime, "")
                    .setText(R.id.tv_distance, "")
                    .setText(R.id.tv_transferEndTime, "");
            // Clearing the tag too keeps a recycled row from carrying another carrier's car type
            // code into setViewDate.
            holder.getView(R.id.tv_carType).setTag(null);
        }

        holder.setText(R.id.tv_num, item.getTitle());

        // Passes the name and phone views, then the plate and car-type views, as pairs to the two
        // Carriage utilities on every bind.
        CarriagePeopleUtils.create(mContext, (TextView) holder.getView(R.id.tv_name), (TextView) holder.getView(R.id.tv_phone));
        CarriageVehicleUtils.create(mContext, (TextView) holder.getView(R.id.tv_plate), (TextView) holder.getView(R.id.tv_carType));

        // Each date field opens OverUtil.setTime with its own title and writes the result back
        // into that same TextView.
        holder.getView(R.id.tv_transferDate).setOnClickListener(view -> OverUtil.setTime(mContext, (TextView) holder.getView(R.id.tv_transferDate), "运输时间"));
        holder.getView(R.id.tv_transferStartTime).setOnClickListener(view -> OverUtil.setTime(mContext, (TextView) holder.getView(R.id.tv_transferStartTime), "运输开始时间"));
        holder.getView(R.id.tv_transferEndTime).setOnClickListener(view -> OverUtil.setTime(mContext, (TextView) holder.getView(R.id.tv_transferEndTime), "运输结束时间"));

        // All attached forms are saved into their options before the listener is told, so whatever
        // the listener reads or rebinds reflects what was typed.
        holder.getView(R.id.id_write_add).setOnClickListener(view -> {
            setViewDate();
            addJointMedicalOnClick.onChoice(holder.getView(R.id.id_write_add), position, "承运人");
        });

        // Only the row at position 0 gets the add button. Every later carrier row, such as one at
        // position 1, gets a close button instead.
        setEditAddedHolder(holder, position == 0, item);
    }

    private void setEditAddedHolder(BaseViewHolder holder, boolean isAdd, InfoItemBean item) {

        // The button shows only when the item is marked required, whatever its position.
        holder.setVisibility(R.id.id_write_add, item.isRequired() ? View.VISIBLE : View.GONE);
        if (isAdd) {
            holder.setImageResource(R.id.img_image, R.mipmap.add).setText(R.id.tv_btn_name, "添加第二承运人");
        } else {
            holder.setImageResource(R.id.img_image, R.drawable.ic_delete).setText(R.id.tv_btn_name, "关闭第二承运人");
        }
    }

    private void setAddMedical(BaseViewHolder holder, InfoItemBean item, int position) {
        holder.setText(R.id.tv_title, item.getTitle());
        // Only the position is passed; the listener decides what is added.
        holder.setOnClickListener(R.id.tv_content, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addJointMedicalOnClick.onAddMedical(position);
            }
        });
    }

    private void setAssociatedBill(BaseViewHolder holder, InfoItemBean item, int position) {
        // For type 2 items the option must be a non-null AssociatedBillBean, because its bill code
        // is read without a check.
        AssociatedBillBean associatedBillBean = (AssociatedBillBean) item.getOption();
        // Edit mode shows tv_top and the delete icon together, while the required flag alone
        // controls tv_bottom.
        holder.setVisibility(R.id.tv_top, item.isEdit() ? View.VISIBLE : View.GONE);
        holder.setVisibility(R.id.tv_bottom, item.isRequired() ? View.VISIBLE : View.GONE);
        holder.setVisibility(R.id.iv_delete, !item.isEdit() ? View.GONE : View.VISIBLE);
        holder.setText(R.id.tv_title, associatedBillBean.getBillCode());
        holder.setOnClickListener(R.id.tv_title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item's own title is passed as the tag, so the listener can tell which kind
                // of row asked for a choice.
                addJointMedicalOnClick.onChoice(v, position, item.getTitle());
            }
        });
        holder.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As with the add button, the forms are saved first, and then the delete is
                // reported with a fixed tag.
                setViewDate();
                addJointMedicalOnClick.onChoice(v, position, "删除单子联单");
            }
        });
    }

    public void setAddJointMedicalOnClick(AddJointMedicalOnClick addJointMedicalOnClick) {
        this.addJointMedicalOnClick = addJointMedicalOnClick;
    }

    private void setTitle(BaseViewHolder holder, InfoItemBean item) {
        holder.setText(R.id.tv_title, item.getTitle());
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getType();
    }

    /**
     * Returns the option of the first item whose title equals the given one. An empty string comes
     * back both for a null or empty list and when no title matches, so callers must check the type
     * of the result. Every item's title must be non-null.
     */
    public Object getContents(String title) {
        if (mData == null || mData.size() <= 0) return "";

        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getTitle().equals(title)) return mData.get(i).getOption();
        }
        return "";
    }

    public void setViewDate() {
        // Only rows that are currently attached are read; a detached row keeps its saved option.
        for (int i = 0; i < mData.size(); i++) {
            RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(i);
            View childAt = viewHolder != null ? viewHolder.itemView : null;
            // Only attached, editable type-1 rows are saved. Each gets a fresh TransferInfoBean
            // that replaces its old option entirely, including any fields not read here.
            if (childAt != null && mData.get(i).getType() == 1 && mData.get(i).isEdit()) {
                TransferInfoBean bean = new TransferInfoBean();
                bean.setDriverName(getEditText(childAt, R.id.tv_name));
                bean.setDriverPhone(getEditText(childAt, R.id.tv_phone));
                bean.setPlate(getEditText(childAt, R.id.tv_plate));

                // The code comes from the tag set during bind, or is an empty string when no tag
                // is set.
                bean.setCarType(getEditTag(childAt, R.id.tv_carType));
                bean.setCarTypeCh(getEditText(childAt, R.id.tv_carType));

                bean.setTotalWeight(getEditText(childAt, R.id.tv_roadTransferCode));

                bean.setStartPlace(getEditText(childAt, R.id.tv_startPlace));
                bean.setEndPlace(getEditText(childAt, R.id.tv_endPlace));
                bean.setCrossPlace(getEditText(childAt, R.id.tv_crossPlace));
                bean.setDistance(getEditText(childAt, R.id.tv_distance));

                bean.setTransferDate(getEditText(childAt, R.id.tv_transferDate));
                bean.setStartDate(getEditText(childAt, R.id.tv_transferStartTime));
                bean.setEndDate(getEditText(childAt, R.id.tv_transferEndTime));
                // Every saved bean gets unit "1", whatever the form shows.
                bean.setUnit("1");

                mData.get(i).setOption(bean);
            }
        }
    }

    private String getEditText(@SuppressLint("RecyclerView") View childAt, int id) {
        // The text is trimmed, so a field holding only spaces reads as empty and fails inspect.
        return ((TextView) childAt.findViewById(id)).getText().toString().trim();
    }

    private String getEditTag(@SuppressLint("RecyclerView") View childAt, int id) {
        TextView textView = childAt.findViewById(id);
        return textView.getTag() != null ? textView.getTag().toString() : "";
    }

    /**
     * Walks editable type-1 rows in list order and stops at the first one with an empty name,
     * plate or crossPlace. In that case it shows a toast and returns false.
     */
    public boolean inspect() {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getType() == 1 && mData.get(i).isEdit()) {
                RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(i);
                View childAt = viewHolder != null ? viewHolder.itemView : null;
                // An attached row is read from its views. A detached row falls back to its saved
                // option, or to empty values when that option is null, which then fails the name
                // check.
                TransferInfoBean saved = childAt == null ? (TransferInfoBean) mData.get(i).getOption() : null;
                String name = childAt != null ? getEditText(childAt, R.id.tv_name) : saved != null ? saved.getDriverName() : "";
                String plate = childAt != null ? getEditText(childAt, R.id.tv_plate) : saved != null ? saved.getPlate() : "";
                String crossPlace = childAt != null ? getEditText(childAt, R.id.tv_crossPlace) : saved != null ? saved.getCrossPlace() : "";
                if (TextUtils.isEmpty(name)) {
                    // The number in the message is the list position plus one, so a carrier row at
                    // index 1 is reported as number 2.
                    ToastUtils.showShort("请选择第" + (i + 1) + "承运人驾驶人员");
                    return false;
                } else if (TextUtils.isEmpty(plate)) {
                    ToastUtils.showShort("请选择第" + (i + 1) + "承运人运输车辆");
                    return false;
                } else if (TextUtils.isEmpty(crossPlace)) {
                    ToastUtils.showShort("请填写第" + (i + 1) + "承运人运输经由地");
                    return false;
                } else setViewDate();
            }
        }
        // Also returned when the list has no editable type-1 rows at all.
        return true;
    }
}
