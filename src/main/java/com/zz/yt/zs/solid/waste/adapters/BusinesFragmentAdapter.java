/*
 * Shows each BusinesBean as a section with a fixed "工作" header and a three-column grid of its
 * children, drawn by a nested OfficeFragmentItemAdapter. A tap on a grid cell reaches the
 * OfficeAdapterView listener with both the section position and the cell position. The listener
 * has to be registered with setOnItemClickListener before cells can be tapped.
 */
package com.zz.yt.zs.solid.waste.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.bean.BusinesBean;
import com.zz.yt.zs.solid.waste.holder.BusinesFragmentAdapterHolder;

import java.util.List;

public class BusinesFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private List<BusinesBean> businesBeans;
    private BusinesFragmentAdapter.OfficeAdapterView oiOnItemClickListener;
    private Context context;

    public BusinesFragmentAdapter(Context context, List<BusinesBean> businesBeans) {

        this.businesBeans = businesBeans;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.businesfragment_adapter, parent, false);
        v.setOnClickListener(this);
        return new BusinesFragmentAdapterHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        setDanger((BusinesFragmentAdapterHolder)holder, position);
        // Stores the section position on the row view so the nested click handler reads the
        // position of the current bind when the tap happens, not when the handler was created.
        holder.itemView.setTag(position);
    }
    private void setDanger(final BusinesFragmentAdapterHolder holder, final int position) {

        // Each bind creates a fresh grid layout manager and child adapter, so a recycled row
        // always shows the current section's children.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        holder.rvIcon.setLayoutManager(gridLayoutManager);
        holder.titleName.setText("工作");
        OfficeFragmentItemAdapter workItemAdapter = new OfficeFragmentItemAdapter(context, businesBeans.get(position).getChildren());
        workItemAdapter.setOnItemClickListener(new OfficeFragmentItemAdapter.OfficeAdapterView() {
            @Override
            public void onAdapterItemClickListener(View view, int position2) {
                // position2 is the tapped cell's index within this section's children; the section
                // index comes from the row's tag.
                oiOnItemClickListener.onAdapterClickListener(view, (int)((BusinesFragmentAdapterHolder)holder).itemView.getTag(), position2);
            }
        });
        holder.rvIcon.setAdapter(workItemAdapter);
    }

    @Override
    public int getItemCount() {
        // The section count is the size of the list given to the constructor, which therefore must
        // not be null.
        return businesBeans.size();
    }
    public interface OfficeAdapterView {
        void onAdapterClickListener(View view, int position, int position2);
    }

    public void setOnItemClickListener(BusinesFragmentAdapter.OfficeAdapterView listener) {
        this.oiOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {

    }
}
