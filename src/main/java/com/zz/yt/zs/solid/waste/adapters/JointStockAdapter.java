/*
 * Binds a form whose rows are either a nested list of hospital waste entries (type 7) or a
 * signature slot (type 8), and adds option rows whose values are picked from a list through an
 * outside click handler. loadLayout and loadView, called from the base adapter, dispatch on the
 * row's type. setViewDate later reads the on-screen values back into the row beans, so the list
 * holds what the user entered. The choice handler must be set through setAddJointMedicalOnClick
 * before any editable option row is tapped.
 */
package com.zz.yt.zs.solid.waste.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelnobex.android.jar.GlideT;
import com.pelnobex.android.jar.change.ChangeRecyclerView;
import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.BaseShareEditAdapter;
import com.zz.yt.zs.solid.waste.bean.WasteHospitalInBean;
import com.zz.yt.zs.solid.waste.holder.BaseViewHolder;
import com.zz.yt.zs.solid.waste.net.AddJointMedicalOnClick;
import com.zz.yt.zs.solid.waste.view.paint.PaintActivity;

import java.util.ArrayList;
import java.util.List;

public class JointStockAdapter extends BaseShareEditAdapter {

    private AddJointMedicalOnClick addJointMedicalOnClick;

    public JointStockAdapter(Context mContext, List<InfoItemBean> mData, RecyclerView mRecyclerView) {
        super(mContext, mData, mRecyclerView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }


    /**
     * Only types 7 and 8 get a layout here; for any other type the incoming convertView is
     * returned unchanged.
     */
    @Override
    protected View loadLayout(View convertView, ViewGroup parent, int type) {
        if (type == 7) {
            convertView = mInflater.inflate(R.layout.item_list, parent, false);
        } else if (type == 8) {
            convertView = mInflater.inflate(R.layout.item_sign, parent, false);
        }
        return convertView;
    }


    @Override
    protected void loadView(BaseViewHolder helper, final int position) {
        // Types other than 7 and 8 are not bound here, so a row with another type keeps whatever
        // the base class put on it.
        if (mData.get(position).getType() == 7) {
            signList(helper, mData.get(position));
        } else if (mData.get(position).getType() == 8) {
            signHolder(helper, mData.get(position));
        }
    }

    //列表
    private void signList(BaseViewHolder helper, InfoItemBean bean) {
        helper.setText(R.id.tv_title, bean.getTitle());
        List<WasteHospitalInBean> cons;
        // The option is held as Object; anything that is not a List is treated as having no
        // entries, and the list itself is assumed to hold WasteHospitalInBean items.
        if (bean.getOption() instanceof List) {
            cons = (List<WasteHospitalInBean>) bean.getOption();
        } else {
            cons = null;
        }
        // With no entries the nested RecyclerView gets no adapter, so setViewDate finds a null
        // adapter for this row and leaves its option as it was.
        if (cons != null && cons.size() > 0) {
            helper.setRecyclerAdapter(R.id.rv_recyclerView, new WasteHospitalAdapter(mContext, cons), new LinearLayoutManager(mContext));
        }

    }

    //签名
    private void signHolder(BaseViewHolder helper, InfoItemBean bean) {
        helper.setText(R.id.tv_title, bean.getTitle());
        // The option's string form is used as the image address; loading skips the cache so a
        // newly drawn signature replaces the old one.
        if (!("" + bean.getOption()).isEmpty()) {
            GlideT.onImageNoCache(mContext, "" + bean.getOption(), (AppCompatImageView) helper.getView(R.id.iv_sign));
        }
        helper.setOnClickListener(R.id.bt_sign, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The context is cast to Activity, so this adapter must be built with an Activity
                // context or the click throws ClassCastException.
                PaintActivity.actionStart((Activity) mContext);
            }
        });
    }

    @Override
    protected void setOptionHolder(BaseViewHolder viewHolder, final int position) {
        boolean isRequired = mData.get(position).isRequired();
        viewHolder.setVisibility(R.id.tv_must, isRequired ? View.VISIBLE : View.GONE);
        String content = mData.get(position).getContent();
        final String title = mData.get(position).getTitle();
        viewHolder.setText(R.id.tv_title, title);
        // With no content an editable row gets a prompt built from its title as hint, and a
        // read-only row gets a fixed placeholder; the text is cleared first so a recycled view
        // shows no earlier value.
        if (content == null || content.isEmpty()) {
            String string = mData.get(position).isEdit() ? "请选择" + title : "无";
            viewHolder.setText(R.id.ed_content, "");
            viewHolder.setHint(R.id.ed_content, string);
        } else {
            viewHolder.setText(R.id.ed_content, content);
        }
        viewHolder.setIsOnClick(R.id.ed_content, mData.get(position).isEdit());
        viewHolder.setOnClickListener(R.id.ed_content, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<String> stringList = new ArrayList<>();
                // The option is cast to a list of strings; a null option leaves the empty list,
                // and both cases lead to the toast instead of the picker.
                if (mData != null && mData.get(position).getOption() != null) {
                    stringList = (List<String>) mData.get(position).getOption();
                }
                if (mData.get(position).getOption() == null || stringList.size() <= 0) {
                    ToastUtils.showShort("当前暂无" + title + "可选择");
                } else {
                    // The keyboard is hidden before handing off so it does not cover the picker;
                    // the listener receives the tapped view, row position and title.
                    KeyboardUtils.hideSoftInput(viewHolder.getView(R.id.ed_content));
                    addJointMedicalOnClick.onChoice(view, position, title);
                }
            }
        });
        // The marker shows only on rows that are both editable and required.
        viewHolder.setVisibility(R.id.tv_must, mData.get(position).isEdit() && isRequired ? View.VISIBLE : View.GONE);
    }


    @Override
    public void setViewDate() {
        // Each attached row is read by its adapter position; rows not attached keep their stored
        // content. Type 7 rows take their option from the nested adapter and end up with empty
        // content.
        for (int position = 0; position < mData.size(); position++) {
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
            if (holder == null) {
                continue;
            }
            View inflate = holder.itemView;
            String option = "";
            if (mData.get(position).getType() == 0) {
                EditText personnel = inflate.findViewById(R.id.ed_content);
                option = personnel.getText().toString();
            } else if (mData.get(position).getType() == 7) {
                ChangeRecyclerView rv_recyclerView = inflate.findViewById(R.id.rv_recyclerView);
                WasteHospitalAdapter adapter = (WasteHospitalAdapter) rv_recyclerView.getAdapter();
                if (adapter != null) {
                    mData.get(position).setOption(adapter.getStringList());
                }
            } else {
                TextView tv_content = inflate.findViewById(R.id.ed_content);
                option = tv_content.getText().toString();
            }

            mData.get(position).setContent(option);
        }
    }


    /**
     * Must be called before an editable option row with choices is tapped, since the click handler
     * calls this listener without a null check.
     */
    public void setAddJointMedicalOnClick(AddJointMedicalOnClick addJointMedicalOnClick) {
        this.addJointMedicalOnClick = addJointMedicalOnClick;
    }

}
