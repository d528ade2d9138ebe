/*
 * Caches the views of one list row so the binding adapter can show, hide or fill them on each
 * reuse: two texts, a LinearLayout, two plain Views and an ImageView.
 */
package com.zz.yt.zs.solid.waste.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zz.yt.zs.solid.waste.R;

public class CheckTitleHolder extends RecyclerView.ViewHolder{

    /**
     * textView is bound to the tv_title id; its name does not follow the id the way the other
     * fields do.
     */
    public TextView textView, tv_content;
    public LinearLayout ll_type;
    public View view,v_type_one;
    public  ImageView iv_picture;


    public CheckTitleHolder(@NonNull View itemView) {
        super(itemView);
        textView = (TextView) itemView.findViewById(R.id.tv_title);
        tv_content = (TextView) itemView.findViewById(R.id.tv_content);
        ll_type = (LinearLayout) itemView.findViewById(R.id.ll_type);
        view = itemView.findViewById(R.id.v_type);
        v_type_one = itemView.findViewById(R.id.v_type_one);
        iv_picture = (ImageView) itemView.findViewById(R.id.iv_picture);
    }
}
