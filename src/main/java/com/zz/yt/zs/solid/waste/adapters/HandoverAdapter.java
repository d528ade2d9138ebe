/*
 * Shows a handover form as typed rows: 0 title, 1 edit field, 2 picker, 3 signature and 4 handover
 * row with a weigh button. The bean type returned by getItemViewType picks both the layout and the
 * binder. Taps on picker content and the weigh button go to OnItemObjectClick with position and
 * title. The sign button starts PaintActivity. setViewDate copies the text shown in rows 1, 2 and
 * 4 back into their beans through the RecyclerView passed in.
 */
package com.zz.yt.zs.solid.waste.adapters;

import android.app.Activity;
import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnobex.android.jar.GlideT;
import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.BaseProcessRecyclerAdapter;
import com.zz.yt.zs.solid.waste.holder.BaseViewHolder;
import com.zz.yt.zs.solid.waste.net.OnItemObjectClick;
import com.zz.yt.zs.solid.waste.tool.OverUtil;
import com.zz.yt.zs.solid.waste.view.paint.PaintActivity;

import java.util.List;

public class HandoverAdapter extends BaseProcessRecyclerAdapter<InfoItemBean> {

    /**
     * Searched by setViewDate for each row's holder.
     */
    private RecyclerView recyclerView;
    /**
     * Receives taps from picker content and the weigh button.
     */
    private OnItemObjectClick onItemObjectClick;

    public HandoverAdapter(Context mContext, List<InfoItemBean> mData, RecyclerView recyclerView) {
        super(mContext, mData);
        this.recyclerView = recyclerView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Unknown types fall back to the item_info_fore layout, the same one used by type 2.
        int layoutId = R.layout.item_info_fore;
        switch (viewType) {
            case 0:
                layoutId = R.layout.item_info_six;
                break;
            case 1:
                layoutId = R.layout.item_info_five;
                break;
            case 3:
                layoutId = R.layout.item_sign;
                break;
            case 2:
                layoutId = R.layout.item_info_fore;
                break;
            case 4:
                layoutId = R.layout.item_info_handover;
                break;
        }
        View v = mInflater.inflate(layoutId, parent, false);
        return new BaseViewHolder(v, mContext);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Rows with unknown types get a layout but are not bound.
        switch (mData.get(position).getType()) {
            case 0:
                setTitle((BaseViewHolder) holder, mData.get(position));
                break;
            case 1:
                setEditHolder((BaseViewHolder) holder, position, mData.get(position));
                break;
            case 3:
                signHolder((BaseViewHolder) holder, mData.get(position));
                break;
            case 2:
                setOptionHolder((BaseViewHolder) holder, position, mData.get(position));
                break;
            case 4:
                setHandover((BaseViewHolder) holder, position, mData.get(position));
                break;
            default:
                break;
        }
    }

    /**
     * Fills title and content; tapping tv_weigh sends position and title to the listener.
     */
    private void setHandover(BaseViewHolder holder, int position, InfoItemBean infoItemBean) {
        holder.setText(R.id.tv_title, infoItemBean.getTitle());
        holder.setText(R.id.tv_content, infoItemBean.getContent());
        holder.setOnClickListener(R.id.tv_weigh, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HandoverAdapter.this.onItemObjectClick.onItemObjectClick(view, position, infoItemBean.getTitle());
            }
        });
    }

    private void signHolder(BaseViewHolder holder, InfoItemBean infoItemBean) {
        holder.setText(R.id.tv_title, infoItemBean.getTitle());
        // The option, turned into a string, is loaded as the signature image without cache only
        // when non-empty. Otherwise the image view is left as it was.
        if (infoItemBean.getOption() != null && !((infoItemBean.getOption() + "").isEmpty())) {
            GlideT.onImageNoCache(mContext, infoItemBean.getOption() + "", (AppCompatImageView) holder.getView(R.id.iv_sign));
        }

        Button button = (Button) holder.getView(R.id.bt_sign);
        button.setVisibility(infoItemBean.isEdit() ? View.VISIBLE : View.GONE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Casts mContext, so this adapter must be built with an Activity for signing to
                // work. This adapter does not handle the drawing's result.
                PaintActivity.actionStart((Activity) mContext);
            }
        });

    }

    /**
     * 选择输入框的title holder
     * 功能 选择项的布局
     */
    private void setOptionHolder(BaseViewHolder helper, int position, InfoItemBean model) {
        helper.setText(R.id.tv_title, model.getTitle());
        helper.setVisibility(R.id.tv_must, model.isRequired() ? View.VISIBLE : View.GONE);//是否必填
        OverUtil.noOnClick(helper.getView(R.id.tv_content), model.isEdit());//设置友情提示
        helper.setOnClickListener(R.id.tv_content, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemObjectClick.onItemObjectClick(v, position, model.getTitle());
            }
        });
        if (model.getContent() == null || model.getContent().isEmpty()) {
            TextView tv = (TextView) helper.getView(R.id.tv_content);
            tv.setText("");
            tv.setHint("请选择");
        } else {
            helper.setText(R.id.tv_content, model.getContent());
        }
    }

    public void setOnItemObjectClick(OnItemObjectClick onItemObjectClick) {
        this.onItemObjectClick = onItemObjectClick;
    }

    /**
     * 输入框holder
     * 功能 显示输入基本的布局及功能
     */
    private void setEditHolder(BaseViewHolder helper, int position, InfoItemBean model) {
        helper.setText(R.id.tv_title, model.getTitle()); //设置标标 类型
        helper.setText(R.id.tv_content, model.getContent()); //设置内容
        EditText view = (EditText) helper.getView(R.id.tv_content);
        if (model.getInputType() != 0) {  //输入类型 输入类型按需求先开
            view.setInputType(model.getInputType());
        } else {
            view.setInputType(InputType.TYPE_CLASS_TEXT);//设置输入类型
            view.setSingleLine(false);
        }
        if (model.isEdit()) {
            if (model.getContent() == null || model.getContent().isEmpty())
                view.setHint("请输入");//设置提示如果可编辑 为false时无效提示没用
        } else {
            view.setHint("无");//设置提示如果可编辑 为false时无效提示没用
        }
        // A positive length caps the input at that many characters; 0 or less clears any filter.
        if (model.getLength() > 0) {
            InputFilter[] filters = {new InputFilter.LengthFilter(model.getLength())};
            view.setFilters(filters);
        } else {
            view.setFilters(new InputFilter[0]);
        }
        helper.setVisibility(R.id.tv_must, model.isRequired() ? View.VISIBLE : View.GONE);//是否必填
        OverUtil.noEdit(helper.getView(R.id.tv_content), model.isEdit());//设置友情提示
    }


    private void setTitle(BaseViewHolder holder, InfoItemBean infoItemBean) {
        holder.setText(R.id.tv_title, infoItemBean.getTitle());
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getType();
    }

    /**
     * Same lookup as in GetIntoAbolishAdapter, but a null content comes back as "".
     */
    public String getContents(String title) {
        if (mData != null && mData.size() > 0) {
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).getTitle().equals(title)) {
                    return mData.get(i).getContent() != null ? mData.get(i).getContent() : "";
                }
            }
        }
        return "";
    }

    /**
     * 主要是当有数据编辑的 在进行 数据添加和删除的时候 或提交的时候处理视图显示的值
     */
    public void setViewDate() {
        // Each attached row is read from its holder; rows not on screen keep their bean values. Type 1 is read as
        // an EditText and types 2 and 4 as TextViews; isEdit is ignored here. Signature and title
        // rows keep their bean values.
        for (int i = 0; i < mData.size(); i++) {
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(i);
            if (viewHolder == null) {
                continue;
            }
            View childAt = viewHolder.itemView;
            // Type 1 uses the EditText edit layout; types 2 and 4 are read through their TextView
            // content field.
            if (mData.get(i).getType() == 1) {
                String txt = ((EditText) childAt.findViewById(R.id.tv_content)).getText().toString();
                mData.get(i).setContent(txt);
            } else if (mData.get(i).getType() == 2 || mData.get(i).getType() == 4) {
                String txt = ((TextView) childAt.findViewById(R.id.tv_content)).getText().toString();
                mData.get(i).setContent(txt);
            }
        }
    }
}
