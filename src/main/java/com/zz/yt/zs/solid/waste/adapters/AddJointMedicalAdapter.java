/*
 * Binds InfoItemBean rows into a form, picking layout and binder by the bean's type: 0 title, 1
 * tap-to-choose, 2 text entry, 3 medical outbound batch, 5 signature, 10 associated bill, and any
 * other type an add-entry row. Taps on choice, bill and add rows go to the AddJointMedicalOnClick
 * listener, which decides what changes. The stored RecyclerView lets setViewDate copy typed text
 * back into the beans before the data changes. getContents reads values by title afterwards.
 */
package com.zz.yt.zs.solid.waste.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.pelnobex.android.jar.GlideT;
import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.BaseProcessActivity;
import com.zz.yt.zs.solid.waste.base.BaseProcessRecyclerAdapter;
import com.zz.yt.zs.solid.waste.bean.AssociatedBillBean;
import com.zz.yt.zs.solid.waste.bean.JointListMedicalBean;
import com.zz.yt.zs.solid.waste.fragments.customerpart.WasteHospitalOutAbolishFragment;
import com.zz.yt.zs.solid.waste.holder.BaseViewHolder;
import com.zz.yt.zs.solid.waste.net.AddJointMedicalOnClick;
import com.zz.yt.zs.solid.waste.tool.OverUtil;
import com.zz.yt.zs.solid.waste.view.paint.PaintActivity;

import java.util.List;

/**
 * 联单文件的数据
 */
public class AddJointMedicalAdapter extends BaseProcessRecyclerAdapter<InfoItemBean> {
    /**
     * Searched by setViewDate for the holder bound to each position.
     */
    private RecyclerView mRecyclerView;
    /**
     * Receives choice, bill and add taps. Add and bill taps call it without a null check, so it
     * must be set before those rows can be tapped.
     */
    private AddJointMedicalOnClick addJointMedicalOnClick;

    public AddJointMedicalAdapter(Context context, List<InfoItemBean> mDate, RecyclerView mRecyclerView) {
        super(context, mDate);
        this.mRecyclerView = mRecyclerView;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int id;
        // Types 3 and 10 share the twelve layout. The cases must match onBindViewHolder, since the
        // view type is the bean's type.
        switch (viewType) {
            case 0:
                id = R.layout.item_info_six;
                break;
            case 1:
                id = R.layout.item_info_fore;
                break;
            case 2:
                id = R.layout.item_info_five;
                break;
            case 3:
                id = R.layout.item_info_twelve;
                break;
            case 5:
                id = R.layout.item_sign;
                break;
            case 10:
                id = R.layout.item_info_twelve;
                break;
            default:
                id = R.layout.item_info_eleven;
                break;
        }
        View view = mInflater.inflate(id, parent, false);
        return new BaseViewHolder(view, mContext);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (mData.get(position).getType()) {
            case 0:
                setTitle((BaseViewHolder) holder, mData.get(position));
                break;
            case 1:
                setChoice((BaseViewHolder) holder, mData.get(position), position);
                break;
            case 2:
                setEdit((BaseViewHolder) holder, mData.get(position), position);
                break;
            case 3:
                setMedicalWaste(((BaseViewHolder) holder), mData.get(position), position);
                break;
            case 5:
                signHolder((BaseViewHolder) holder, mData.get(position));
                break;
            case 10:
                setAssociatedBill(((BaseViewHolder) holder), mData.get(position), position);
                break;
            default:
                setAddMedical(((BaseViewHolder) holder), mData.get(position), position);
                break;
        }
    }

    private void signHolder(BaseViewHolder holder, InfoItemBean itemBean) {
        holder.setText(R.id.tv_title, itemBean.getTitle());
        // Here the option itself is used as the image address; a null or empty option leaves the
        // image view as it was.
        if (itemBean.getOption() != null && !(itemBean.getOption() + "").isEmpty()) {
            GlideT.onImageNoCache(mContext, itemBean.getOption() + "", (AppCompatImageView) holder.getView(R.id.iv_sign));
        }
        holder.setOnClickListener(R.id.bt_sign, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PaintActivity.actionStart((Activity) mContext);
            }
        });
    }

    private void setAddMedical(BaseViewHolder holder, final InfoItemBean itemBean, final int position) {
        holder.setText(R.id.tv_title, itemBean.getTitle());
        holder.setOnClickListener(R.id.tv_content, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time; the listener decides what is added
                // there.
                addJointMedicalOnClick.onAddMedical(position);
            }
        });

    }

    private void setMedicalWaste(BaseViewHolder holder, final InfoItemBean itemBean, final int position) {
        // Type 3 rows must carry a JointListMedicalBean as their option. Its batch number is both
        // the shown title and the Code extra of the detail screen.
        final JointListMedicalBean jointListMedicalBean = (JointListMedicalBean) itemBean.getOption();
        // tv_top follows isEdit and tv_bottom follows isRequired.
        holder.setVisibility(R.id.tv_top, itemBean.isEdit() ? View.VISIBLE : View.GONE);
        holder.setVisibility(R.id.tv_bottom, itemBean.isRequired() ? View.VISIBLE : View.GONE);
        holder.setText(R.id.tv_title, jointListMedicalBean.getBatchNo());
        holder.setOnClickListener(R.id.tv_title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens BaseProcessActivity with OPERATE false, naming the fragment to show by
                // class name and the batch by its number.
                Intent intent = new Intent(mContext, BaseProcessActivity.class);
                intent.putExtra("title", "医疗出库信息详情");
                intent.putExtra("Code", jointListMedicalBean.getBatchNo());
                intent.putExtra("OPERATE", false);
                intent.putExtra("fragmentString", WasteHospitalOutAbolishFragment.class.getName());
                mContext.startActivity(intent);
            }
        });
    }

    private void setAssociatedBill(BaseViewHolder holder, final InfoItemBean itemBean, final int position) {
        // Type 10 rows must carry an AssociatedBillBean as their option.
        AssociatedBillBean bean = (AssociatedBillBean) itemBean.getOption();
        holder.setVisibility(R.id.tv_top, itemBean.isEdit() ? View.VISIBLE : View.GONE);
        holder.setVisibility(R.id.tv_bottom, itemBean.isRequired() ? View.VISIBLE : View.GONE);

        holder.setVisibility(R.id.iv_delete, itemBean.isEdit() ? View.VISIBLE : View.GONE);
        holder.setText(R.id.tv_title, bean.getBillCode());
        holder.setOnClickListener(R.id.tv_title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addJointMedicalOnClick.onChoice(v, position, itemBean.getTitle());
            }
        });
        holder.setVisibility(R.id.iv_delete, itemBean.isEdit() ? View.VISIBLE : View.GONE);
        holder.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves on-screen text first because notifyDataSetChanged rebinds every row from
                // the beans; without this, unsaved typing in other rows would be replaced by
                // stored content. The full rebind also refreshes the bind-time positions, which
                // shift after the removal.
                setViewDate();
                mData.remove(position);
                notifyDataSetChanged();
            }
        });

    }

    /**
     * 编辑框
     */
    private void setEdit(BaseViewHolder viewHolder, InfoItemBean itemBean, int position) {
        viewHolder.setText(R.id.tv_title, mData.get(position).getTitle());
        if (mData.get(position).getInputType() != 0) {
            viewHolder.setInputType(R.id.tv_content, mData.get(position).getInputType());
        } else {
            viewHolder.setInputType(R.id.tv_content, InputType.TYPE_CLASS_TEXT);
        }

        viewHolder.setVisibility(R.id.tv_must, mData.get(position).isRequired() ? View.VISIBLE : View.GONE);

        if (mData.get(position).getContent() != null && !mData.get(position).getContent().isEmpty()) {
            // Content is shown as-is when OverUtil.isChinese accepts it or when "E" is absent or
            // is the first character. Otherwise it is parsed as a number and formatted by
            // OverUtil.getDoubles, and a failed parse falls back to the raw text. For example,
            // "1.5E3" has E at index 3, so it is parsed to 1500.0 before formatting, while "E12"
            // keeps its text.
            if (OverUtil.isChinese(mData.get(position).getContent()) || mData.get(position).getContent().indexOf("E") <= 0) {
                viewHolder.setText(R.id.tv_content, mData.get(position).getContent());
            } else {
                try {
                    viewHolder.setText(R.id.tv_content, OverUtil.getDoubles(Double.parseDouble(mData.get(position).getContent())));
                } catch (Exception e) {
                    viewHolder.setText(R.id.tv_content, mData.get(position).getContent());
                }
            }
        } else {
            viewHolder.setText(R.id.tv_content, "");
            // Empty editable rows get the hint 请输入 plus the title; read-only ones get 无.
            if (mData.get(position).isEdit())
                viewHolder.setHint(R.id.tv_content, "请输入" + mData.get(position).getTitle());
            else viewHolder.setHint(R.id.tv_content, "无");
        }
        viewHolder.setIsEdit(R.id.tv_content, mData.get(position).isEdit());

    }

    /**
     * 选择框
     */
    private void setChoice(final BaseViewHolder viewHolder, InfoItemBean itemBean, final int position) {
        viewHolder.setVisibility(R.id.tv_must, itemBean.isRequired() ? View.VISIBLE : View.GONE);
        String title = itemBean.getTitle();
        String content = itemBean.getContent();
        viewHolder.setText(R.id.tv_title, title);
        if (content != null && !content.isEmpty()) {
            viewHolder.setText(R.id.tv_content, content);
        } else {
            String hit = itemBean.isEdit() ? "请选择" + title : "无";
            viewHolder.setText(R.id.tv_content, "");
            viewHolder.setHint(R.id.tv_content, hit);
        }
        viewHolder.setIsOnClick(R.id.tv_content, itemBean.isEdit());
        viewHolder.setOnClickListener(R.id.tv_content, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides any open soft keyboard, then reports the content view, the bind-time
                // position and the title. While the listener is null, the tap only hides the
                // keyboard.
                KeyboardUtils.hideSoftInput(viewHolder.getView(R.id.tv_content));
                if (addJointMedicalOnClick != null) {
                    addJointMedicalOnClick.onChoice(viewHolder.getView(R.id.tv_content), position, title);

                }
            }
        });

    }

    /**
     * 标题
     */
    private void setTitle(BaseViewHolder holder, InfoItemBean itemBean) {
        holder.setText(R.id.tv_title, itemBean.getTitle());

    }


    public void setAddJointMedicalOnClick(AddJointMedicalOnClick addJointMedicalOnClick) {
        this.addJointMedicalOnClick = addJointMedicalOnClick;

    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getType();
    }

    /**
     * 通过显示名称获取内容
     * @param contentname 显示名称
     * @return 内容
     */
    public String getContents(String contentname) {
        // The first row whose title equals contentname wins. Null content in that row, a null or
        // empty list, or no match all give "".
        String contenny = "";
        if (mData != null && mData.size() > 0) {
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).getTitle().equals(contentname)) {
                    if (mData.get(i).getContent() != null) {
                        contenny = mData.get(i).getContent();
                    }
                    break;

                }

            }
            return contenny;
        }
        return "";
    }

    /**
     * 保存并显示内容在界面显示
     */
    public void setViewDate() {

        // Only choice (1) and edit (2) rows are saved. Row i is read from its bound view, and rows
        // without one keep their stored content.
        for (int i = 0; i < mData.size(); i++) {
            // A null holder means the row is not laid out, so its bean is left untouched.
            RecyclerView.ViewHolder boundHolder = mRecyclerView.findViewHolderForAdapterPosition(i);
            if (boundHolder == null) {
                continue;
            }
            View view = boundHolder.itemView;
            if (mData.get(i).getType() == 1) {
                TextView text = view.findViewById(R.id.tv_content);
                String content = text.getText().toString();
                mData.get(i).setContent(content);

            } else if (mData.get(i).getType() == 2) {
                // Type 2 rows use the five layout, whose tv_content is cast to EditText here; type
                // 1 rows read it only as a TextView.
                EditText text = view.findViewById(R.id.tv_content);
                String content = text.getText().toString();
                mData.get(i).setContent(content);

            }
        }
    }
}
