/*
 * Drives a form list of InfoItemBean rows in which the row type picks both the layout and the bind
 * helper. getItemViewType maps types 5 to 9 to their own layouts and every other type to
 * item_info_fore, and fillData sends the same numbers to matching helpers. Typed text stays in the
 * views until setViewDate copies it into the beans. After that, getContents can read values by row
 * title. Bill and signature taps start activities, so mContext must be an Activity.
 */
package com.zz.yt.zs.solid.waste.adapters;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.blankj.utilcode.util.ActivityUtils;
import com.pelnobex.android.jar.GlideT;
import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.bean.JointQueryBean;
import com.zz.yt.zs.solid.waste.fragments.bill.JointListDetailsActivity;
import com.zz.yt.zs.solid.waste.net.AddJointMedicalOnClick;
import com.zz.yt.zs.solid.waste.tool.OverUtil;
import com.zz.yt.zs.solid.waste.view.paint.PaintActivity;

public class WarehousingInformationAdapter extends BGARecyclerViewAdapter<InfoItemBean> {

    /**
     * Used by type 8 rows. It must be set through setAddJointMedicalOnClick before such a row's
     * title is tapped, because the click calls it with no null check.
     */
    private AddJointMedicalOnClick addJointMedicalOnClick;
    private int type;

    public WarehousingInformationAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_info_fore);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        helper.setItemChildClickListener(R.id.tv_content);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, InfoItemBean model) {
        // This switches on model.getType(). The numbers here must stay in step with
        // getItemViewType.
        switch (model.getType()) {
            case 5:
                setEditHolder(helper, position, model);
                break;
            case 6:
                setTitle(helper, mData.get(position));
                break;
            case 7:
                setMedicalWaste(helper, mData.get(position));
                break;
            case 8:
                setAddMedical(helper, mData.get(position), position);
                break;
            case 9:
                signHolder(helper, mData.get(position));
                break;
            default:
                setOptionHolder(helper, model);
                break;
        }
    }

    private void setAddMedical(BGAViewHolderHelper helper, InfoItemBean medicalBean, int position) {
        //绑定数据
        helper.setText(R.id.tv_title, medicalBean.getTitle());
        TextView tvName = helper.getView(R.id.tv_title);
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time is passed on, so a row that moves without
                // being rebound reports its old index.
                addJointMedicalOnClick.onAddMedical(position);
            }
        });

    }

    public void setAddJointMedicalOnClick(AddJointMedicalOnClick addJointMedicalOnClick) {
        this.addJointMedicalOnClick = addJointMedicalOnClick;
    }


    private void setMedicalWaste(BGAViewHolderHelper helper, InfoItemBean infoItemBean) {
        // Type 7 rows must carry a JointQueryBean in the option, or the cast fails. The top marker
        // follows isEdit and the bottom marker follows isRequired.
        JointQueryBean medicalBean = (JointQueryBean) infoItemBean.getOption();
        helper.setVisibility(R.id.tv_top, infoItemBean.isEdit() ? View.VISIBLE : View.GONE);
        helper.setVisibility(R.id.tv_bottom, infoItemBean.isRequired() ? View.VISIBLE : View.GONE);
        //绑定数据
        helper.setText(R.id.tv_title, medicalBean.getBillCode());
        TextView tvName = helper.getView(R.id.tv_title);
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(mContext, JointListDetailsActivity.class);
                intent.putExtra("title", "电子联单详情");
                Bundle bundl = new Bundle();
                bundl.putSerializable("entry", medicalBean);
                intent.putExtras(bundl);
                // Opens the bill detail screen with the bean serialized under "entry". Request
                // code 1000 sends the result back to the hosting Activity.
                ActivityUtils.startActivityForResult((Activity) mContext, intent, 1000);
            }
        });
    }

    private void setTitle(BGAViewHolderHelper helper, InfoItemBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
    }

    private void setOptionHolder(BGAViewHolderHelper helper, InfoItemBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setVisibility(R.id.tv_must, item.isRequired() ? View.VISIBLE : View.GONE);
        OverUtil.noOnClick(helper.getView(R.id.tv_content), item.isEdit());
        if (item.getContent() != null && !item.getContent().isEmpty()) {
            helper.setText(R.id.tv_content, item.getContent());
        } else {
            // Empty content clears the text explicitly so a recycled view does not keep the
            // previous row's value, then shows the select hint.
            TextView textView = helper.getView(R.id.tv_content);
            textView.setText("");
            textView.setHint("请选择");
        }
    }

    private void setEditHolder(BGAViewHolderHelper helper, int position, InfoItemBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content, item.getContent());
        EditText editText = helper.getView(R.id.tv_content);
        // InputType.TYPE_NULL means no input type was given, so the row falls back to plain text
        // that may span several lines.
        if (item.getInputType() != InputType.TYPE_NULL) {
            editText.setInputType(item.getInputType());
        } else {
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
            editText.setSingleLine(false);
        }
        // Editable empty fields show the input prompt. Read-only fields get the "无" hint, which
        // appears only when their content is empty.
        if (item.isEdit()) {
            if (item.getContent() == null || item.getContent().isEmpty()) {
                editText.setHint("请输入");
            }
        } else {
            editText.setHint("无");
        }
        // A positive length installs a max-length filter; for example, 11 stops input at 11
        // characters. Otherwise the filters are reset to an empty array so a limit from a recycled
        // row does not carry over.
        if (item.getLength() > 0) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(item.getLength())});
        } else {
            editText.setFilters(new InputFilter[0]);
        }
        helper.setVisibility(R.id.tv_must, item.isRequired() ? View.VISIBLE : View.GONE);
        OverUtil.noEdit(helper.getView(R.id.tv_content), item.isEdit());
    }

    /**
     * Type 9 row. The option, turned into a string, is the image source for the signature. Loading
     * is skipped when the option is null or that string is empty.
     */
    private void signHolder(BGAViewHolderHelper helper, InfoItemBean item) {
        //绑定数据
        helper.setText(R.id.tv_title, item.getTitle());
        if (item.getOption() != null && !(item.getOption() + "").isEmpty()) {
            GlideT.onImageNoCache(mContext, item.getOption() + "", (AppCompatImageView) helper.getView(R.id.iv_sign));
        }
        Button paintView = helper.getView(R.id.bt_sign);
        paintView.setVisibility(item.isEdit() ? View.VISIBLE : View.GONE);
        // The sign button appears only on editable rows. It starts PaintActivity from mContext,
        // which must be an Activity.
        paintView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PaintActivity.actionStart((Activity) mContext);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Side effect: stores the row type in the type field.
        type = getItem(position).getType();
        // Returns layout resource ids as view types, so each row inflates its layout directly.
        // Types 0 to 4 and anything above 9 share item_info_fore, which matches the default branch
        // in fillData.
        if (type == 5) {
            return R.layout.item_info_five;
        } else if (type == 6) {
            return R.layout.item_info_six;
        } else if (type == 7) {
            return R.layout.item_info_twelve;
        } else if (type == 8) {
            return R.layout.item_info_eleven;
        } else if (type == 9) {
            return R.layout.item_sign;
        } else {
            return R.layout.item_info_fore;
        }
    }

    /**
     * Returns the content of the first row whose title equals the argument. It returns "" when
     * that content is null or no row matches. Call setViewDate first: an edited type 5 row keeps
     * its old content until then.
     */
    public String getContents(String title) {
        String content = "";
        if (mData != null && mData.size() > 0) {
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).getTitle().equals(title)) {
                    if (mData.get(i).getContent() != null) {
                        return mData.get(i).getContent();
                    } else {
                        return content;
                    }
                }
            }
        }
        return "";
    }

    /**
     * 赋值操作
     */
    public void setViewDate() {
        // Only rows that currently have a bound holder can be read. Rows without one keep whatever
        // content they already had.
        for (int i = 0; i < mData.size(); i++) {
            RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(i);
            View view = holder != null ? holder.itemView : null;
            // Only editable type 5 text fields and type 4 option rows are copied back, each taken
            // as the displayed text of its tv_content view.
            if (mData.get(i).getType() == 5 && mData.get(i).isEdit()) {
                if (view != null) {
                    String stringa = ((EditText) view.findViewById(R.id.tv_content)).getText().toString();
                    mData.get(i).setContent(stringa);
                }
            } else if (mData.get(i).getType() == 4) {
                if (view != null) {
                    String value = ((TextView) view.findViewById(R.id.tv_content)).getText().toString();
                    mData.get(i).setContent(value);
                }
            }
        }
    }
}
