/*
 * Builds a form where type 0 items are read-only rule text and every other type is a year picker.
 * The picked value flows back into the item through a text watcher. The host calls setViewData to
 * check that each type 1 row has a value, then getContents to read a row's value by title.
 * setViewData reads bound rows through the RecyclerView given to the constructor.
 */
package com.zz.yt.zs.solid.waste.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.BaseProcessRecyclerAdapter;
import com.zz.yt.zs.solid.waste.holder.BaseViewHolder;
import com.zz.yt.zs.solid.waste.tool.OverUtil;
import com.zz.yt.zs.solid.waste.tool.TimeType;

import java.util.List;

public class EnvironmentAbolishAdapter extends BaseProcessRecyclerAdapter<InfoItemBean> {

    private RecyclerView recyclerView;

    public EnvironmentAbolishAdapter(Context mContext, List<InfoItemBean> mData, RecyclerView recyclerView) {
        super(mContext, mData);

        this.recyclerView = recyclerView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // item_info_fore is used for every type except 0.
        int layoutId = R.layout.item_info_fore;

        switch (viewType){

            case 0:

                layoutId = R.layout.item_text;
                break;

            default:
                break;
        }

        View inflate = mInflater.inflate(layoutId, parent, false);
        return new BaseViewHolder(inflate, mContext);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Every non-zero type gets the picker binder, although setViewData checks only type 1.
        if (mData.get(position).getType() != 0){

            setChoice((BaseViewHolder) holder, mData.get(position), position);
        }else {

            setRule((BaseViewHolder) holder, mData.get(position), position);
        }
    }

    /**
     * 选择
     */
    private void setChoice(BaseViewHolder holder, InfoItemBean infoItemBean, int position) {

        // The old watcher is removed before setText so that filling this holder with the new
        // item's content does not fire a watcher added during an earlier bind for another item.
        holder.removeTextChangedListener(R.id.tv_content);

        holder.setText(R.id.tv_title, infoItemBean.getTitle());
        holder.setText(R.id.tv_content, infoItemBean.getContent());
        holder.setVisibility(R.id.tv_must, View.VISIBLE);

        // The hint is set only when there is no content, so a chosen year is never hidden by it.
        if (infoItemBean.getContent() == null || infoItemBean.getContent().isEmpty()){

            holder.setHint(R.id.tv_content, "请选择"+infoItemBean.getTitle());
        }

        // Every text change, including one made by the year picker, is copied into this item. This
        // keeps the item current after the row scrolls off screen.
        holder.addTextChangedListener(R.id.tv_content, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                infoItemBean.setContent(s.toString());
            }
        });

        holder.setOnClickListener(R.id.tv_content, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The picked year is written into this TextView. A text watcher copies it back
                // into the item.
                OverUtil.setTime(mContext, (TextView) view, "请选择"+infoItemBean.getTitle(), TimeType.YEAR);
            }
        });
    }

    /**
     * 法规
     */
    private void setRule(BaseViewHolder holder, InfoItemBean infoItemBean, int position) {

        // A new params object with wrap_content size and pixel margins of 30 horizontally and 24
        // vertically replaces ll_type's params on each bind.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(30, 24, 30, 24);
        RelativeLayout llType = holder.getView(R.id.ll_type);
        llType.setLayoutParams(layoutParams);

        holder.setText(R.id.tv_title, infoItemBean.getTitle());
        // The rule text is placed in ed_content; this row has no watcher, so edits there are not
        // copied back.
        holder.setText(R.id.ed_content, infoItemBean.getContent());
    }

    @Override
    public int getItemViewType(int position) {

        return mData.get(position).getType();
    }

    /**
     * 检查
     */
    public boolean setViewData(){

        // Only type 1 rows are checked, using the bound view of item i when present, else the
        // item's content. Returns false at the first empty one.
        for (int i = 0; i < mData.size(); i++){

            // A holder is looked up for every row, but only type 1 rows use it.
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(i);

            if (mData.get(i).getType() == 1){

                String text = mData.get(i).getContent();
                if (viewHolder != null){
                    TextView rule = viewHolder.itemView.findViewById(R.id.tv_content);
                    text = rule.getText().toString();
                }
                if (text == null || text.isEmpty()){

                    ToastUtils.showShort("请选择"+mData.get(i).getTitle());
                    return false;
                }else {

                    mData.get(i).setContent(text);
                }
            }
        }

        return true;
    }

    /**
     * 获取需要的内容
     */
    public String getContents(String title){

        // Returns the content of the first item whose title equals the argument, which may be null
        // if that item has none. Returns "" when the list is null or empty or has no match. Each
        // title checked before the match must be non-null, since equals is called on it.
        if (mData != null && mData.size() > 0){

            for (int i = 0; i < mData.size(); i++){

                if (mData.get(i).getTitle().equals(title)){

                    return mData.get(i).getContent();
                }
            }
        }

        return "";
    }
}
