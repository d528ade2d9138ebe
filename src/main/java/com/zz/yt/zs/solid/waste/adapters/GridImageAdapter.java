/*
 * Shows image paths in a grid loaded through GlideT. When isF is true the grid is editable. Every
 * entry but the last gets a delete button, and the last entry becomes an add tile showing the
 * addimg icon whose tap is reported to OnItemImageListener. Tapping any other entry opens a video
 * player or an image preview, depending on OverUtil.judgeFile. Callers using isF keep a
 * placeholder string as the last list entry.
 */
package com.zz.yt.zs.solid.waste.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelnobex.android.jar.GlideT;
import com.pelnobex.android.jar.base.BaseRecyclerAdapter;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.BaseProcessActivity;
import com.zz.yt.zs.solid.waste.fragments.meetingno.patrol.VideoViewFragment;
import com.zz.yt.zs.solid.waste.holder.BaseViewHolder;
import com.zz.yt.zs.solid.waste.tool.GlideEngine;
import com.zz.yt.zs.solid.waste.tool.OverUtil;

import java.util.ArrayList;
import java.util.List;

public class GridImageAdapter extends BaseRecyclerAdapter<String, BaseViewHolder> {
    /**
     * True makes the grid editable, with delete buttons and the last entry turned into the add
     * tile.
     */
    private boolean isF;
    private OnItemImageListener onItemImageListener;

    public GridImageAdapter(Context context, List<String> mItems, boolean isF) {
        super(context, mItems);
        this.isF = isF;
    }

    @Override
    protected BaseViewHolder onCreateDefaultViewHolder(ViewGroup viewGroup, int viewType) {
        View v = mInflater.inflate(R.layout.gv_filter_image, viewGroup, false);
        return new BaseViewHolder(v, context);
    }

    @Override
    protected void onBindViewHolder(BaseViewHolder holder, String item, int position) {
        if (isF) {
            // For example, with isF true and three paths, positions 0 and 1 show delete, and
            // position 2 is the add tile with no delete.
            holder.setVisibility(R.id.ll_del, position + 1 != mData.size() ? View.VISIBLE : View.GONE);
        } else {
            holder.setVisibility(R.id.ll_del, View.GONE);
        }
        GlideT.onImage(context, item, (AppCompatImageView) holder.getView(R.id.fiv));

        if (isF) {
            holder.setOnClickListener(R.id.ll_del, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removes by the position captured at this bind, then rebinds the whole grid
                    // so the remaining positions update.
                    mData.remove(position);
                    notifyDataSetChanged();
                }
            });
            if (position + 1 == mData.size()) {
                // Replaces the image just loaded for this entry, so the last entry's own path is
                // never shown when isF is true.
                GlideT.onImage(context, R.mipmap.addimg_1x, (ImageView) holder.getView(R.id.fiv));
            }
        }
        holder.setOnClickListener(R.id.fiv, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (position + 1 == mData.size() && isF) {
                    // The add tile reports its position and 0 to the listener set through
                    // setOnItemImageListener.
                    onItemImageListener.onItemClick(position, 0);
                } else {
                    // Paths accepted by judgeFile open VideoViewFragment inside
                    // BaseProcessActivity, with the path under "Code". Other paths open a
                    // PictureSelector preview of that one image, which requires context to be an
                    // Activity.
                    if (OverUtil.judgeFile(item)) {
                        Intent intent = new Intent();
                        intent.setClass(context, BaseProcessActivity.class);
                        intent.putExtra("fragmentString", VideoViewFragment.class.getName());
                        Bundle bundle = new Bundle();
                        intent.putExtra("title", "视频播放");
                        intent.putExtra("Code", item);
                        intent.putExtras(bundle);
                        ActivityUtils.startActivity(intent);
                    } else {
                        List<LocalMedia> selectList = new ArrayList<>();
                        selectList.add(LocalMedia.parseLocalMedia(item, 0, 0));
                        PictureSelector.create((Activity) context).openGallery(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())
                                .openExternalPreview(0, selectList);
                    }
                }
            }
        });
    }


    /**
     * Called when the add tile is tapped, with the tile's position and a second value that this
     * adapter always passes as 0.
     */
    public interface OnItemImageListener {
        void onItemClick(int subscript, long creative);
    }

    public void setOnItemImageListener(OnItemImageListener onItemImageListener) {
        this.onItemImageListener = onItemImageListener;
    }
}
