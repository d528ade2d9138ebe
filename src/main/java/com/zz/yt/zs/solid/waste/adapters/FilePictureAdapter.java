/*
 * Shows FileBean attachments in which position 0 is always an add-attachment entry and every later
 * position is a file row; getItemViewType, onCreateViewHolder and onBindViewHolder all key off
 * position 0. The constructor ensures mData starts with a URL-less placeholder, and getDate and
 * getStringData strip it again when isF is true. isF also controls the per-file delete control and
 * is passed to OverUtil.noOnClick for the add entry. Document clicks and add clicks go to the
 * OnItemObjectClick listener.
 */
package com.zz.yt.zs.solid.waste.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelnobex.android.jar.GlideT;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.BaseProcessRecyclerAdapter;
import com.zz.yt.zs.solid.waste.holder.BaseViewHolder;
import com.zz.yt.zs.solid.waste.net.OnItemObjectClick;
import com.zz.yt.zs.solid.waste.tool.GlideEngine;
import com.zz.yt.zs.solid.waste.tool.OverUtil;
import com.quaratia.formlibrary.bean.FileBean;

import java.util.ArrayList;
import java.util.List;

//附件、图片列表，第一项为添加附件入口
public class FilePictureAdapter extends BaseProcessRecyclerAdapter<FileBean> {
    private boolean isF;
    public FilePictureAdapter(Context mContext, List<FileBean> mData,boolean isF) {
        super(mContext, mData);
        // A placeholder is inserted only if the list is empty or its first item has a URL, so a
        // list that already starts with a URL-less entry gets no second one; for example, [a.pdf]
        // becomes [empty, a.pdf].
        if(this.mData!=null&&this.mData.size()>0){
            if(this.mData.get(0).getUrl()!=null&&!this.mData.get(0).getUrl().isEmpty()) {
                this.mData.add(0, new FileBean());
            }
        }else {
            this.mData.add(0, new FileBean());
        }
        this.isF = isF;
    }

    private void setFiles(BaseViewHolder viewHolder,FileBean fileBean,int position) {
        viewHolder.setText(R.id.id_text_title,fileBean.getFileName());
        ImageView imageView = (ImageView) viewHolder.getView(R.id.id_image_type);
        // Only images get a loaded thumbnail; document rows are reset to the layout's icon.
        if(!OverUtil.judgeFile(fileBean.getFileName())){
            GlideT.onImageNoCache(mContext,fileBean.getUrl(), (AppCompatImageView) viewHolder.getView(R.id.id_image_type));
        }else {
            GlideT.onImage(mContext, R.drawable.hf_file_pdf, imageView);
        }
        // Documents go to the listener with their bean. Images open a one-item external preview,
        // which needs mContext to be an Activity because of the cast.
        viewHolder.itemView.setOnClickListener(v-> {
            if(OverUtil.judgeFile(fileBean.getFileName())) {
                onItemObjectClick.onItemObjectClick(v, position, fileBean);
            }else {
                //预览图片
                List<LocalMedia> choiceList = new ArrayList<>();
                choiceList.add(LocalMedia.parseLocalMedia(fileBean.getUrl(), 0, 0));
                PictureSelector.create((Activity)mContext).openGallery(PictureMimeType.ofImage()).imageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(0, choiceList);
            }
        });
        // Removal uses the position captured at bind time and then refreshes the whole list, so
        // every row rebinds with its new index and later deletes hit the right item.
        viewHolder.setVisibility(R.id.id_text_size,isF?View.VISIBLE:View.GONE);
        viewHolder.getView(R.id.id_text_size).setOnClickListener(v->{
            mData.remove(position);
            notifyDataSetChanged();
        });
    }

    private void setChoiceFile(BaseViewHolder viewHolder,FileBean fileBean,int position) {
        viewHolder.setVisibility(R.id.id_layout_document,View.VISIBLE);
        OverUtil.noOnClick(viewHolder.getView(R.id.id_image_document),isF);
        viewHolder.setOnClickListener(R.id.id_image_document, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add entry passes a fixed string as the object instead of a FileBean.
                onItemObjectClick.onItemObjectClick(v,position,"添加附件");
            }
        });
    }

    /**
     * Must be set before any document or add click, because both handlers call it directly.
     */
    private OnItemObjectClick onItemObjectClick;

    public void setOnItemObjectClick(OnItemObjectClick onItemObjectClick) {
        this.onItemObjectClick = onItemObjectClick;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=null;
        if(viewType == 0){
            view = mInflater.inflate(R.layout.item_info_choice_file, parent,false);
        }else {
            view = mInflater.inflate(R.layout.haian_item_annex, parent,false);
        }
        return new BaseViewHolder(view,mContext);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(position == 0){
            setChoiceFile((BaseViewHolder) holder,mData.get(position),position);
        }else {
            setFiles((BaseViewHolder) holder,mData.get(position),position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the add entry whatever its contents; this relies on the constructor's
        // placeholder.
        return position == 0 ? 0 : 1;
    }

    @Override
    public List<FileBean> getDate(){
        List<FileBean> dates = new ArrayList<>();
        dates.addAll(mData);
        // A copy is returned so callers can't change mData. The placeholder is dropped only when
        // isF is true and the first entry has no URL; with isF false, it stays in the result.
        if(isF&&dates.size()>0&&(dates.get(0).getUrl()==null||dates.get(0).getUrl().isEmpty())) {
            dates.remove(0);
        }
        return dates;
    }

    public List<String> getStringData(){
        List<FileBean> dates = new ArrayList<>();
        dates.addAll(mData);
        List<String> url = new ArrayList<>();
        if(isF&&dates.size()>0&&(dates.get(0).getUrl()==null||dates.get(0).getUrl().isEmpty())) {
            dates.remove(0);
        }
        // Entries keep their list order; for example, with isF true, [placeholder, a, b] gives
        // [urlA, urlB].
        for(int i=0;i<dates.size();i++){
            url.add(dates.get(i).getUrl());
        }
        return url;
    }
}
