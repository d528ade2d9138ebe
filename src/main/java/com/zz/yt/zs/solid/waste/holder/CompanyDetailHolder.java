/*
 * Keeps one company detail row's title and content text views, looked up once by id when the
 * holder is built, so an adapter can set them directly on each bind.
 */
package com.zz.yt.zs.solid.waste.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zz.yt.zs.solid.waste.R;

public class CompanyDetailHolder extends RecyclerView.ViewHolder {

    public TextView title;
    public TextView content;

    /**
     * The row layout must declare tv_title and tv_content.
     */
    public CompanyDetailHolder(@NonNull View itemView) {
        super(itemView);
        title = (TextView) itemView.findViewById(R.id.tv_title);
        content = (TextView) itemView.findViewById(R.id.tv_content);
    }
}
