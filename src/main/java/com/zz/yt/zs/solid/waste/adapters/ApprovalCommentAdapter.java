/*
 * Shows an approval form as a RecyclerView list of InfoItemBean rows, picking one of five layouts
 * from each row's type: score, checkbox, picker option, free-text opinion and title. Binding
 * copies each bean's title and content into its views. Edits live only in the views until check()
 * or setViewDate() copies the on-screen text back into the beans, so one of them must run before
 * stored content is read. A checkbox row writes the shared checkType field, which callers read
 * through getCheckType(), and getContents() looks up stored content by row title.
 */
package com.zz.yt.zs.solid.waste.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.BaseProcessRecyclerAdapter;
import com.zz.yt.zs.solid.waste.holder.BaseViewHolder;
import com.zz.yt.zs.solid.waste.tool.OverUtil;
import com.zz.yt.zs.solid.waste.view.ScoringPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class ApprovalCommentAdapter extends BaseProcessRecyclerAdapter<InfoItemBean> {
    /**
     * Used by check() and setViewDate() to find the laid-out child view for each adapter position
     * through its layout manager, so it must be the RecyclerView this adapter is attached to.
     */
    private RecyclerView recyclerView;
    // "1" while the checkbox is checked, "2" while it is unchecked
    private String checkType="1";


    public ApprovalCommentAdapter(Context mContext, List<InfoItemBean> mData,RecyclerView recyclerView) {
        super(mContext, mData);
        this.recyclerView=recyclerView;

    }

    public String getCheckType() {
        return checkType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        // The view type is the bean's type from getItemViewType, so each case here matches the
        // bind case with the same number in onBindViewHolder.
        switch (viewType) {
            case 0:
                view = mInflater.inflate(R.layout.item_score, parent, false);
                break;
            case 1:
                view = mInflater.inflate(R.layout.item_checkbox, parent, false);
                break;
            case 2:
                view = mInflater.inflate(R.layout.item_option, parent, false);
                break;
            case 3:
                view = mInflater.inflate(R.layout.item_opinion, parent, false);
                break;
            case 4:
                view = mInflater.inflate(R.layout.item_title, parent, false);
                break;
        }
        return new BaseViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the bean's type makes RecyclerView reuse holders only among rows with the same
        // layout, which keeps the casts and view ids in the bind methods valid.
        return mData.get(position).getType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Branches on the same type that chose the layout, so each holder passed on already holds
        // the views its bind method looks up.
        switch (mData.get(position).getType()) {
            case 0:
                setScoreHolder((BaseViewHolder) holder, mData.get(position));
                break;
            case 1:
                setCheckBoxHolder((BaseViewHolder) holder, mData.get(position));
                break;
            case 2:
                setOptionHolder((BaseViewHolder) holder,position);
                break;
            case 3:
                setOpinionHolder((BaseViewHolder) holder, position);
                break;
            case 4:
                setTitleHolder((BaseViewHolder) holder,position);
                break;
        }
    }

    private void setTitleHolder(BaseViewHolder holder, int position) {
        holder.setText(R.id.tv_title,mData.get(position).getTitle());
        // Tapping the title opens a ScoringPopupWindow shown at the screen bottom; mContext has to
        // be an Activity for the cast to succeed.
        holder.setOnClickListener(R.id.tv_title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ScoringPopupWindow((Activity) mContext,"")
                        .showAtScreenBottom(holder.getView(R.id.tv_title));
            }
        });
    }

    /**
     * Fills an opinion row with the required marker, hint, edit state, title and stored content,
     * and passes 100 to setFilters; typed text is not saved here but read back later by check() or
     * setViewDate().
     */
    private void setOpinionHolder(BaseViewHolder holder, int position) {
        holder.setVisibility(R.id.tv_must, mData.get(position).isRequired() ? View.VISIBLE : View.GONE);
        holder.setHint(R.id.ed_content, "请输入相关意见(100字以内)");
        holder.setIsEdit(R.id.ed_content, mData.get(position).isEdit());
        holder.setText(R.id.tv_title, mData.get(position).getTitle());
        holder.setText(R.id.ed_content, mData.get(position).getContent());
        holder.setFilters(R.id.ed_content,100);
    }

    /**
     * With null or empty content the text is cleared and the hint is either a prompt naming the
     * title (editable) or a fixed placeholder (read-only). A tap opens a picker over the bean's
     * option list, cast to List<String>, and the choice is written straight into ed_content, where
     * check() later reads it.
     */
    protected void setOptionHolder(BaseViewHolder viewHolder, int position) {
        boolean required = mData.get(position).isRequired();
        viewHolder.setVisibility(R.id.tv_must, required ? View.VISIBLE : View.GONE);
        viewHolder.setBackgroundRes(R.id.rl_type, R.color.white);
        String str = mData.get(position).getContent();
        String title = mData.get(position).getTitle();
        viewHolder.setText(R.id.tv_title, title);
        if (str == null || str.isEmpty()) {
            String row = mData.get(position).isEdit() ? "请选择" + title : "无";
            viewHolder.setText(R.id.ed_content, "");
            viewHolder.setHint(R.id.ed_content, row);
        }else{
            viewHolder.setText(R.id.ed_content, str);
        }
        viewHolder.setIsOnClick(R.id.ed_content, mData.get(position).isEdit());
        viewHolder.setOnClickListener(R.id.ed_content, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts as an empty list so the size test below also covers a bean whose option
                // is null.
                List<String> option = new ArrayList<>();
                if (mData != null) {
                    if (mData.get(position).getOption() != null) {
                        option = (List<String>) mData.get(position).getOption();
                    }
                }
                // With no options a toast naming the title is shown and no picker opens.
                if (mData.get(position).getOption() == null || option.size() <= 0) {
                    ToastUtils.showShort("当前暂无" + title + "可选择");
                    return;
                }
                // The soft keyboard is hidden first so it does not cover the picker.
                KeyboardUtils.hideSoftInput(viewHolder.getView(R.id.ed_content));
                OverUtil.showPickerView(mContext, -1, option, (TextView) viewHolder.getView(R.id.ed_content), title);
            }
        });
        // This call comes after the one above, so tv_must follows isRequired.
        viewHolder.setVisibility(R.id.tv_must, mData.get(position).isRequired() ? View.VISIBLE : View.GONE);

    }


    /**
     * Any non-empty content other than "0" checks the box: "1" gives checked and checkType "1",
     * "0" gives unchecked and checkType "2". With empty content the box and checkType keep
     * whatever they held. getContent() must not be null here.
     */
    private void setCheckBoxHolder(BaseViewHolder holder, InfoItemBean infoItemBean) {
        CheckBox checkBox = (CheckBox) holder.getView(R.id.cb_choice);
        holder.setText(R.id.tv_title, infoItemBean.getTitle());
        if (!infoItemBean.getContent().isEmpty()) {
            checkBox.setChecked(!infoItemBean.getContent().equals("0"));
            checkType = checkBox.isChecked() ? "1" : "2";
        }
        OverUtil.noOnClick(checkBox, infoItemBean.isEdit());
        // checkType is one adapter-wide field, so with several checkbox rows the last one bound or
        // touched decides it.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isPressed() is true only when the user touched the box, so setChecked() calls
                // made while binding do not overwrite checkType.
                if (!buttonView.isPressed()) return;
                if (isChecked) {
                    checkType="1";
                } else {
                    checkType="2";
                }
            }
        });
    }


    /**
     * Score rows only show their title; they hold no editable content of their own.
     */
    private void setScoreHolder(BaseViewHolder holder, InfoItemBean bean) {
        holder.setText(R.id.tv_title,bean.getTitle());
    }

    /**
     * Linear search returning the stored content of the first row whose title matches, or "" for
     * an empty list or no match. It reads the beans, so edits show up only after check() or
     * setViewDate().
     */
    public String getContents(String title) {
        if (mData == null ||  mData.size() <= 0) return "";
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getTitle().equals(title)) {
                return mData.get(i).getContent();
            }
        }
        return "";
    }


    /**
     * Row i is read from the view laid out for adapter position i; a row with no laid-out view keeps
     * its stored content. It stops at the first required, editable row whose text is empty, shows a
     * toast naming it and returns false. Rows before that one have already had their content
     * written back. Rows that are not both editable and required are stored even when empty.
     */
    public boolean check() {
        for (int i = 0; i < mData.size(); i++) {
            // findViewByPosition returns null for a position that is not laid out, such as a row
            // scrolled off screen, so that row is judged by its stored content alone.
            View childView = recyclerView.getLayoutManager().findViewByPosition(i);
            if (childView == null) {
                String stored = mData.get(i).getContent();
                if (mData.get(i).isEdit() && mData.get(i).isRequired()
                        && (stored == null || stored.isEmpty())) {
                    ToastUtils.showShort("请填写" + mData.get(i).getTitle());
                    return false;
                }
                continue;
            }
            TextView textView = childView.findViewById(R.id.tv_title);
            String text;
            // Opinion rows (type 3) read ed_content as an EditText; every other type reads it as a
            // TextView.
            if (mData.get(i).getType() == 3) {
                EditText editText = childView.findViewById(R.id.ed_content);
                text = editText.getText().toString();
                // A blank amount-type field counts as "0", so a required amount row passes and
                // stores "0" rather than failing.
                if (editText.getInputType() == OverUtil.getAmountType()) {
                    if (text.isEmpty()){
                        text="0";
                    }
                }
            } else {
                TextView contentView = childView.findViewById(R.id.ed_content);
                text = contentView.getText().toString();

            }
            // The toast names the title shown in the row's view, or an empty title when the layout
            // has no tv_title.
            String title= "";
            if (textView != null) {
                title = textView.getText().toString();
            }
            if (mData.get(i).isEdit()&&mData.get(i).isRequired()){
                if (text.isEmpty()){
                    ToastUtils.showShort("请填写"+title);
                    return false;
                }else{
                    mData.get(i).setContent(text);
                }
            }else{
                mData.get(i).setContent(text);
            }
        }
        return true;
    }

    /**
     * Uses the same position rule as check(), but stores every row's text without validation.
     */
    public void setViewDate() {
        for (int i = 0; i < mData.size(); i++) {
            View childView = recyclerView.getLayoutManager().findViewByPosition(i);
            // Rows with no laid-out view keep their stored content untouched.
            if (childView == null) {
                continue;
            }
            String content;
            // Unlike check(), a blank amount field is stored as an empty string here, not as "0".
            if (mData.get(i).getType()==3) {
                EditText editText = childView.findViewById(R.id.ed_content);
                content = editText.getText().toString();
            }else{
                TextView editText = childView.findViewById(R.id.ed_content);
                content=editText.getText().toString();
            }
            mData.get(i).setContent(content);
        }
    }
}
