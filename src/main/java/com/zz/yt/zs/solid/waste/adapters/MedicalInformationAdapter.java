/*
 * Shows a read-only or editable record as a list with two kinds of row: items of type 0 are bound
 * as labelled text fields, and items of any other type as a title with a signature image fetched
 * from a remote preview service. The item's type serves both as the view type chosen in
 * onCreateViewHolder and as the branch in onBindViewHolder, so the two always agree.
 */
package com.zz.yt.zs.solid.waste.adapters;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnobex.android.jar.GlideT;
import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.BaseProcessRecyclerAdapter;
import com.zz.yt.zs.solid.waste.holder.BaseViewHolder;
import com.zz.yt.zs.solid.waste.tool.OverUtil;

import java.util.List;

public class MedicalInformationAdapter extends BaseProcessRecyclerAdapter<InfoItemBean> {

    public MedicalInformationAdapter(Context mContext, List<InfoItemBean> mData) {
        super(mContext, mData);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView;
        int layoutId;
        // Type 0 gets the text-field layout; every other type gets the signature layout that
        // signHolder expects.
        switch (viewType) {
            case 0:
                layoutId = R.layout.item_info_five;
                break;
            default:
                layoutId = R.layout.item_sign;
                break;
        }
        rootView = mInflater.inflate(layoutId, parent, false);
        return new BaseViewHolder(rootView, mContext);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (mData.get(position).getType() == 0) {
            setEdit((BaseViewHolder) holder, mData.get(position), position);
        } else {
            signHolder((BaseViewHolder) holder, mData.get(position), position);
        }

    }

    private void signHolder(BaseViewHolder holder, InfoItemBean infoItemBean, int position) {
        holder.setText(R.id.tv_title,infoItemBean.getTitle());
        // The image loads only when OverUtil.isStringNull accepts the content. That content is
        // appended to the preview query without URI encoding, and GlideT.onImageNoCache fetches
        // it.
        if(OverUtil.isStringNull(infoItemBean.getContent())) {
            GlideT.onImageNoCache(mContext, "https://www.waste-platform.example/api-web/preview/anonymous?path=" + infoItemBean.getContent(), (AppCompatImageView) holder.getView(R.id.iv_sign));
        }
        // The signing button is always hidden, so signatures here are display-only.
        holder.setVisibility(R.id.bt_sign,View.GONE);
    }

    /**
     * description 设置文本框
     **/
    private void setEdit(BaseViewHolder viewHolder, InfoItemBean itemBean, int position) {
        viewHolder.setText(R.id.tv_title, mData.get(position).getTitle());

        // An input type of 0 means none was set, and it falls back to plain text.
        if (mData.get(position).getInputType() != 0) {

            viewHolder.setInputType(R.id.tv_content, mData.get(position).getInputType());
        } else {

            viewHolder.setInputType(R.id.tv_content, InputType.TYPE_CLASS_TEXT);
        }

        viewHolder.setVisibility(R.id.tv_must, mData.get(position).isRequired()?View.VISIBLE : View.GONE);//是否必填
        String content = mData.get(position).getContent();//判断是否有预设值
        if (content != null && !content.isEmpty()) {

            // Content without Chinese characters and with an "E" after its first character is
            // parsed as a double: "2.5E2" becomes 250.0 and is formatted by OverUtil.getDoubles.
            // If parsing fails, the raw string is shown.
            if(!OverUtil.isChinese(content) &&  content.indexOf("E")>0){
                try {
                    viewHolder.setText(R.id.tv_content, OverUtil.getDoubles(Double.parseDouble(content)));
                }catch (Exception e){
                    viewHolder.setText(R.id.tv_content, content);
                }
            }else{
                viewHolder.setText(R.id.tv_content, content);
            }
        } else {//无预设值

            if (mData.get(position).isEdit()) {//是否可编辑
                viewHolder.setHint(R.id.tv_content, "请输入" + mData.get(position).getTitle());
            } else {
                viewHolder.setHint(R.id.tv_content, "无");
            }
        }

        viewHolder.setIsEdit(R.id.tv_content, mData.get(position).isEdit());
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getType();//这里根据实体类来判断
    }
}
