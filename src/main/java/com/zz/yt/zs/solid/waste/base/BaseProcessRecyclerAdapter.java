/*
 * Holds a list of items for a RecyclerView and offers edit helpers that change that list and then
 * send the matching change notice, so the rows rebind from it. Row clicks arrive at onClick, which
 * reads the ViewHolder from the clicked view's tag and passes its adapter position and item id to
 * the listener given to setOnItemClickListener. Subclasses create and bind the rows.
 */
package com.zz.yt.zs.solid.waste.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseProcessRecyclerAdapter<T> extends RecyclerView.Adapter
        implements View.OnClickListener {
    protected List<T> mData;
    protected Context mContext;
    protected LayoutInflater mInflater;

    public BaseProcessRecyclerAdapter(Context context, List<T> list) {
        this.mData = list;
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public void onClick(View v) {
        RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) v.getTag();
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(holder.getAdapterPosition(), holder.getItemId());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, long id);
    }

    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * A null or empty list clears the held list in place instead of replacing it, so the list
     * object passed in earlier is emptied too.
     */
    public void setDate(List<T> list) {
        if (list != null && list.size() > 0) {
            this.mData = list;
        } else {
            this.mData.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the item at pos rather than inserting one, so pos must already exist in the list.
     */
    public void addDate(T t, int pos) {
        if (t != null) {
            this.mData.set(pos, t);
            notifyItemChanged(pos);
        }

    }

    public void add(int pos, T t) {
        if (t != null) {
            this.mData.add(pos, t);
            notifyItemInserted(pos);
        }
    }
    public void addRefreshAll(int pos, T t) {
        if (t != null) {
            this.mData.add(pos, t);
            notifyDataSetChanged();
        }
    }

    public void remove(int pos) {
        if (this.mData != null && this.mData.size() > pos) {
            this.mData.remove(pos);
            notifyItemRemoved(pos);
        }
    }

    /**
     * Unlike remove, this sends no change notice, so the shown rows stay as they were until a
     * notify call.
     */
    public void removeData(int pos) {
        if (this.mData != null && this.mData.size() > pos) {
            this.mData.remove(pos);
        }
    }

    public List<T> getDate() {
        return mData;
    }
}
