/*
 * Caches the views of one list row, a title text, a nested RecyclerView and a plain View. They are
 * looked up once from the row layout so binding code can reuse them each time the row is recycled.
 */
package com.zz.yt.zs.solid.waste.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zz.yt.zs.solid.waste.R;

public class BusinesFragmentAdapterHolder extends RecyclerView.ViewHolder{

    public TextView titleName;
    public RecyclerView rvIcon;
    public View color;
    public BusinesFragmentAdapterHolder(@NonNull View itemView) {
        super(itemView);
        titleName = (TextView) itemView.findViewById(R.id.tv_titleName);
        rvIcon = (RecyclerView) itemView.findViewById(R.id.rv_icon);
        color = itemView.findViewById(R.id.view_color);
    }

}
