package com.zz.yt.zs.solid.waste.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zz.yt.zs.solid.waste.R;

public class HomeHolder extends RecyclerView.ViewHolder {

    public TextView tv_title;
    public TextView tv_content;
    public TextView tv_time;
    public ImageView iv_picture;

    /**
     * Field names equal the view ids, so the card layout must declare tv_title, tv_content,
     * tv_time and iv_picture.
     */
    public HomeHolder(@NonNull View itemView) {
        super(itemView);
        tv_title = (TextView) itemView.findViewById(R.id.tv_title);
        tv_content = (TextView) itemView.findViewById(R.id.tv_content);
        tv_time = (TextView) itemView.findViewById(R.id.tv_time);
        iv_picture = (ImageView) itemView.findViewById(R.id.iv_picture);
    }
}
