/*
 * Renders a form of InfoItemBean rows, where each row's type chooses both its layout and its
 * binding. Type 0 is a text input, 2 a title, 3 an input with a "称重" button, 8 a signature, and
 * any other type an option picker. Taps on the "称重" button and on option rows are reported to an
 * OnItemObjectClick with the position and title, except "重量单位", which opens a local picker. check
 * and setViewDate copy the text shown on screen back into the items, and getContents reads an
 * item's content by title.
 */
package com.zz.yt.zs.solid.waste.adapters;

import android.app.Activity;
import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelnobex.android.jar.GlideT;
import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.BaseProcessRecyclerAdapter;
import com.zz.yt.zs.solid.waste.holder.BaseViewHolder;
import com.zz.yt.zs.solid.waste.net.OnItemObjectClick;
import com.zz.yt.zs.solid.waste.tool.OverUtil;
import com.zz.yt.zs.solid.waste.view.paint.PaintActivity;

import java.util.List;

/**
 * check and setViewDate read values back from the RecyclerView's child views; items without a
 * laid-out view keep their stored content.
 */
public class AddDepartmentAdapter extends BaseProcessRecyclerAdapter<InfoItemBean> {

    /**
     * Must be set before the "称重" button or an option row other than "重量单位" is tapped, because
     * both clicks call it directly.
     */
    private OnItemObjectClick onItemObjectClick;
    /**
     * Used only to look up the laid-out child view for a position.
     */
    private RecyclerView recyclerView;

    public AddDepartmentAdapter(Context mContext, List<InfoItemBean> mData, RecyclerView recyclerView) {
        super(mContext, mData);
        this.recyclerView = recyclerView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout;
        // The codes here must match those in onBindViewHolder; type 1 and any unlisted type use
        // the option layout item_info_fore.
        switch (viewType) {
            case 0:
                layout = R.layout.item_info_five;
                break;
            case 2:
                layout = R.layout.item_info_six;
                break;
            case 3:
                // 输入和选择
                layout = R.layout.item_info_input_choice;
                break;
            case 8:
                layout = R.layout.item_sign;
                break;
            default:
                layout = R.layout.item_info_fore;
                break;
        }
        return new BaseViewHolder(mInflater.inflate(layout, parent, false), mContext);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The type is read from the item rather than from the holder, so it must agree with
        // getItemViewType.
        switch (mData.get(position).getType()) {
            case 0://输入
                setEditHolder((BaseViewHolder) holder, position);
                break;
            case 2://标题的样式
                setTitleHolder((BaseViewHolder) holder, position);
                break;
            case 8://签名
                signHolder((BaseViewHolder) holder, mData.get(position));
                break;
            case 3://特殊的选择 选择框
                setOptionOtherHolder((BaseViewHolder) holder, position);
                break;
            default:
                setOptionHolder((BaseViewHolder) holder, position);
                break;
        }

    }

    /**
     * 选择
     */
    private void setOptionOtherHolder(final BaseViewHolder viewHolder, final int position) {

        viewHolder.setText(R.id.tv_title, mData.get(position).getTitle());
        // An input type of 0 means "not set" and falls back to plain text.
        if (mData.get(position).getInputType() != 0)
            viewHolder.setInputType(R.id.tv_content, mData.get(position).getInputType());
        else
            viewHolder.setInputType(R.id.tv_content, InputType.TYPE_CLASS_TEXT);//默认为文本格式
        if (mData.get(position).isRequired())//必填
            viewHolder.setVisibility(R.id.tv_must, View.VISIBLE);
        else
            viewHolder.setVisibility(R.id.tv_must, View.GONE);
        //选择按钮
        viewHolder.setVisibility(R.id.bt_choice, mData.get(position).isRequired() ? View.VISIBLE : View.GONE);
        viewHolder.setText(R.id.bt_choice, "称重");
        String content = mData.get(position).getContent();
        // Empty content clears the text and shows a hint: "请输入" plus the title when editable,
        // otherwise "无".
        if (content == null || content.isEmpty()) {
            viewHolder.setText(R.id.tv_content, "");
            if (mData.get(position).isEdit())
                viewHolder.setHint(R.id.tv_content, "请输入" + mData.get(position).getTitle());
            else
                viewHolder.setHint(R.id.tv_content, "无");
        } else {
            // Non-Chinese text with an "E" after its first character is treated as scientific
            // notation. For example, "1.5E3" parses to 1500.0 and is then formatted by
            // OverUtil.getDoubles. If parsing fails, the raw text is shown instead.
            if (!OverUtil.isChinese(content) && content.indexOf("E") > 0) {
                try {
                    viewHolder.setText(R.id.tv_content, OverUtil.getDoubles(Double.parseDouble(content)));
                } catch (Exception e) {
                    viewHolder.setText(R.id.tv_content, content);
                }
            } else {
                viewHolder.setText(R.id.tv_content, content);
            }
        }
        //是否可以编辑
        viewHolder.setIsEdit(R.id.tv_content, mData.get(position).isEdit());
        // The position captured at bind time is passed on together with the title, so the listener
        // can tell which row's "称重" button was pressed.
        viewHolder.setOnClickListener(R.id.bt_choice, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemObjectClick.onItemObjectClick(v, position, mData.get(position).getTitle());
            }
        });

    }

    /**
     * 签名
     */
    private void signHolder(BaseViewHolder holder, InfoItemBean infoItemBean) {
        holder.setText(R.id.tv_title, infoItemBean.getTitle());
        // The image is loaded only when the option is set and its text form is not empty; otherwise the image is cleared.
        if (infoItemBean.getOption() != null && !("" + infoItemBean.getOption()).isEmpty())
            GlideT.onImageNoCache(mContext, infoItemBean.getOption() + "", (AppCompatImageView) holder.getView(R.id.iv_sign));
        else
            ((AppCompatImageView) holder.getView(R.id.iv_sign)).setImageDrawable(null);
        // The sign button is shown only when the item is editable.
        holder.setVisibility(R.id.bt_sign, infoItemBean.isEdit() ? View.VISIBLE : View.GONE);
        holder.setOnClickListener(R.id.bt_sign, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This cast requires the adapter to have been created with an Activity context.
                PaintActivity.actionStart((Activity) mContext);
            }
        });
    }

    /**
     * 标题
     */
    private void setTitleHolder(BaseViewHolder viewHolder, final int position) {
        viewHolder.setText(R.id.tv_title, mData.get(position).getTitle());
    }

    /**
     * 输入
     */
    protected void setEditHolder(final BaseViewHolder viewHolder, final int position) {
        // Binds the same way as setOptionOtherHolder, but without the "称重" button or its click
        // handler.
        viewHolder.setText(R.id.tv_title, mData.get(position).getTitle());
        if (mData.get(position).getInputType() != 0)
            viewHolder.setInputType(R.id.tv_content, mData.get(position).getInputType());
        else
            viewHolder.setInputType(R.id.tv_content, InputType.TYPE_CLASS_TEXT);//默认为文本格式
        if (mData.get(position).isRequired())//必填
            viewHolder.setVisibility(R.id.tv_must, View.VISIBLE);
        else
            viewHolder.setVisibility(R.id.tv_must, View.GONE);
        String content = mData.get(position).getContent();
        if (content == null || content.isEmpty()) {
            viewHolder.setText(R.id.tv_content, "");
            if (mData.get(position).isEdit())
                viewHolder.setHint(R.id.tv_content, "请输入" + mData.get(position).getTitle());
            else
                viewHolder.setHint(R.id.tv_content, "无");
        } else {
            // Uses the same scientific-notation display rule as the choice row: for example, "2E2"
            // is shown as the formatted 200.0.
            if (!OverUtil.isChinese(content) && content.indexOf("E") > 0) {
                try {
                    viewHolder.setText(R.id.tv_content, OverUtil.getDoubles(Double.parseDouble(content)));
                } catch (Exception e) {
                    viewHolder.setText(R.id.tv_content, content);
                }
            } else {
                viewHolder.setText(R.id.tv_content, content);
            }
        }
        //是否可以编辑
        viewHolder.setIsEdit(R.id.tv_content, mData.get(position).isEdit());
    }

    /**
     * 选择
     */
    protected void setOptionHolder(final BaseViewHolder viewHolder, final int position) {
        //必填
        viewHolder.setVisibility(R.id.tv_must, mData.get(position).isRequired() ? View.VISIBLE : View.GONE);
        // 内容
        String content = mData.get(position).getContent();
        final String title = mData.get(position).getTitle();
        // 标题
        viewHolder.setText(R.id.tv_title, title);
        // When empty, the hint reads "请选择" plus the title if editable, otherwise "无".
        if (content == null || content.isEmpty()) {
            String text = "无";
            if (mData.get(position).isEdit())//可编辑
                text = "请选择" + title;
            viewHolder.setText(R.id.tv_content, "");
            viewHolder.setHint(R.id.tv_content, text);
        } else {
            viewHolder.setText(R.id.tv_content, content);
        }
        //是否可以编辑
        viewHolder.setIsOnClick(R.id.tv_content, mData.get(position).isEdit());
        viewHolder.setOnClickListener(R.id.tv_content, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the "重量单位" row picks locally from its own option list, which must be a List
                // of String. An empty or null list does nothing. Every other title is handed to
                // the listener.
                if (title.equals("重量单位")) {
                    List<String> optionsItems = (List<String>) mData.get(position).getOption();
                    if (optionsItems != null && optionsItems.size() > 0) {
                        // The soft keyboard is hidden first so it does not cover the picker.
                        KeyboardUtils.hideSoftInput(viewHolder.<View>getView(R.id.tv_content));
                        OverUtil.showPickerView(mContext, -1, optionsItems, (TextView) viewHolder.getView(R.id.tv_content), title);
                    }
                } else
                    onItemObjectClick.onItemObjectClick(v, position, title);
            }
        });
    }

    public void setOnItemObjectClick(OnItemObjectClick onItemObjectClick) {
        this.onItemObjectClick = onItemObjectClick;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the item's type lets RecyclerView recycle holders only between rows of the
        // same kind.
        return mData.get(position).getType();
    }

    /**
     * 检查输入的内容
     */
    public boolean check() {
        // The view for item i is looked up by position. Items that are not laid out use their
        // stored content.
        for (int i = 0; i < mData.size(); i++) {
            TextView tvTitle;
            // findViewByPosition returns null for items that are not currently laid out.
            View childAt = recyclerView.getLayoutManager().findViewByPosition(i);
            String content;
            if (childAt == null) {
                // An item with no view falls back to its stored content, and a null content
                // becomes "".
                content = mData.get(i).getContent() == null ? "" : mData.get(i).getContent();
            } else if (mData.get(i).getType() == 0 || mData.get(i).getType() == 3) {
                EditText editText = childAt.findViewById(R.id.tv_content);
                content = editText.getText().toString();//内容
            } else {
                TextView textView = childAt.findViewById(R.id.tv_content);
                //其他
                content = textView.getText().toString();//内容
            }
            // The toast uses the title shown on screen when there is a view. If the view has no
            // tv_title, it stays "". An item with no view uses its stored title.
            tvTitle = childAt == null ? null : (TextView) childAt.findViewById(R.id.tv_title);
            String title = childAt == null ? mData.get(i).getTitle() : "";//标题
            if (tvTitle != null)
                title = tvTitle.getText().toString();
            // Only items that are both editable and required can fail. The first empty one shows
            // "请填写" plus its title and returns false. Items before it have already been updated,
            // and items after it are left untouched.
            if (mData.get(i).isEdit() && mData.get(i).isRequired()) {//可以编辑 如果为必填项
                if (content.isEmpty()) {
                    ToastUtils.showShort("请填写" + title);
                    return false;
                } else
                    mData.get(i).setContent(content);
            } else
                mData.get(i).setContent(content);
        }
        return true;
    }

    /**
     * 赋值
     */
    public void setViewDate() {
        // Same read-back as check, but without validation; items that are not laid out keep their
        // stored content.
        for (int i = 0; i < mData.size(); i++) {
            View childAt = recyclerView.getLayoutManager().findViewByPosition(i);
            if (childAt == null)
                continue;
            String content;
            if (mData.get(i).getType() == 0 || mData.get(i).getType() == 3) {
                EditText editText = (EditText) childAt.findViewById(R.id.tv_content);
                content = editText.getText().toString();//内容
            } else {
                TextView tvContent = (TextView) childAt.findViewById(R.id.tv_content);//内容
                content = tvContent.getText().toString();
            }
            mData.get(i).setContent(content);
        }
    }

    /**
     * 获取内容
     *
     * @param title 标题名
     */
    public String getContents(String title) {
        // Returns the content of the first item whose title matches exactly, or "" when that
        // content is null, when nothing matches, or when the list is empty.
        if (mData != null && mData.size() > 0)
            for (int i = 0; i < mData.size(); i++)
                if (mData.get(i).getTitle().equals(title)) {
                    if (mData.get(i).getContent() != null)
                        return mData.get(i).getContent();
                    else return "";
                }
        return "";
    }
}
