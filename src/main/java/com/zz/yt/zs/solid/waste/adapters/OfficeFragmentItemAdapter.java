/*
 * Lists FunctionBean entries, handing each row's binding to ItemViewHolder.setDanger. The adapter
 * itself is the click listener attached to every inflated row. onClick reads the row's ViewHolder
 * from the view's tag and forwards the view and that holder's adapter position to the callback set
 * through setOnItemClickListener.
 */
package com.zz.yt.zs.solid.waste.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnobex.android.jar.base.BaseRecyclerAdapter;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.bean.FunctionBean;
import com.zz.yt.zs.solid.waste.holder.ItemViewHolder;

import java.util.List;

public class OfficeFragmentItemAdapter extends BaseRecyclerAdapter<FunctionBean, ItemViewHolder> implements View.OnClickListener {

    /**
     * Package-private callback type, so only classes in this package can implement it and pass it
     * to setOnItemClickListener.
     */
    interface OfficeAdapterView {
        void onAdapterItemClickListener(View v, int position);
    }

    private OfficeAdapterView oiOnItemClickListener;

    public OfficeFragmentItemAdapter(Context context, List<FunctionBean> iconBeans) {
        super(context, iconBeans);
    }

    @NonNull
    @Override
    protected ItemViewHolder onCreateDefaultViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.office_fragement_item_adapter, viewGroup, false);
        // One shared listener for all rows; the row is identified at click time through its tag,
        // not by a captured position.
        view.setOnClickListener(this);
        return new ItemViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ItemViewHolder holder, FunctionBean item, int position) {
        holder.setDanger(item, position);
    }

    @Override
    public void onClick(View v) {
        // The cast expects the row view's tag to hold its ViewHolder. getAdapterPosition gives the
        // row's current place, which can differ from the index it was bound at.
        RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) v.getTag();
        if (oiOnItemClickListener != null) {
            oiOnItemClickListener.onAdapterItemClickListener(v, viewHolder.getAdapterPosition());
        }
    }

    public void setOnItemClickListener(OfficeAdapterView oiOnItemClickListener) {
        this.oiOnItemClickListener = oiOnItemClickListener;
    }
}
