/*
 * Caches the company name, state, material and time text views of one row. It looks up the same
 * four ids as CheckInquireHolder, so both holders expect row layouts that carry those ids.
 */
package com.zz.yt.zs.solid.waste.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zz.yt.zs.solid.waste.R;

public class OperationDWHolder extends RecyclerView.ViewHolder{

    public TextView tv_companyName;
    public TextView tv_state;
    public TextView tv_material;
    public TextView tv_time;
    /**
     * Any id missing from the inflated layout leaves its field null, and the first bind call that
     * touches that field fails.
     */
    public OperationDWHolder(@NonNull View itemView) {
        super(itemView);
        tv_companyName = (TextView) itemView.findViewById(R.id.tv_companyName);
        tv_state = (TextView) itemView.findViewById(R.id.tv_state);
        tv_material = (TextView) itemView.findViewById(R.id.tv_material);
        tv_time = (TextView) itemView.findViewById(R.id.tv_time);
    }
}
