/*
 * Generic RecyclerView adapter over a list of items. Subclasses create and bind holders; this
 * class stores each holder as its view's tag and reports clicks through one listener. The list
 * passed in is kept by reference, so add, remove and clear change the caller's list too. Each
 * change is followed by the matching notify call so the view stays in step.
 */
package com.pelnobex.android.jar.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnobex.android.jar.app.Latte;

import java.util.List;

public abstract class BaseRecyclerAdapter<T, Q extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<Q> implements View.OnClickListener {
    protected List<T> mData;
    protected LayoutInflater mInflater;
    private OnItemClickListener onItemClickListener;
    protected Context context;
    public BaseRecyclerAdapter(List<T> mItems) {
        // Uses the application context stored by Latte.init, so init must have run before this
        // constructor.
        this(Latte.getApplicationContext(), mItems);
    }

    public BaseRecyclerAdapter(Context context, List<T> mItems) {
        mData = mItems;
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public Q onCreateViewHolder(ViewGroup parent, int viewType) {
        Q holder = onCreateDefaultViewHolder(parent, viewType);
        holder.itemView.setTag(holder);
        holder.itemView.setOnClickListener(this);
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(Q holder, int position) {
        onBindViewHolder(holder, mData.get(position), position);
    }

    protected abstract Q onCreateDefaultViewHolder(ViewGroup parent, int viewType);
    protected abstract void onBindViewHolder(Q holder, T model, int position);

    @Override
    public void onClick(View v) {
        RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) v.getTag();
        if (onItemClickListener != null) {
            // Reports the holder's current adapter position, which can be RecyclerView.NO_POSITION
            // if the item was removed before the click was handled.
            onItemClickListener.onItemClick(holder.getAdapterPosition(), holder.getItemId());
        }
    }

    @Override
    public int getItemCount() {
        return mData == null? 0 : mData.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, long id);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void addAll(List<T> items) {
        if (items != null && items.size() > 0) {
            // Start is taken before adding so the inserted range begins at the first new item; for
            // example, 5 items plus 3 gives positions 5 to 7.
            int start = mData.size();
            mData.addAll(items);
            notifyItemRangeInserted(start, items.size());
        }
    }

    public void updateList(List<T> items) {
        this.mData = items;
        notifyDataSetChanged();
    }

    public final void addItem(T item) {
        if (null != item) {
            mData.add(item);
            notifyItemInserted(mData.size() - 1);
        }
    }

    public List<T> getData() {
        return mData;
    }

    public final T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public final void removeItem(T item) {
        if (mData.contains(item)) {
            // The index is read before removal so the right position is reported.
            int index = mData.indexOf(item);
            this.mData.remove(item);
            notifyItemRemoved(index);
        }
    }

    public final void removeItem(int index) {
        if (getItemCount()<=index)return;
        mData.remove(index);
        notifyItemRemoved(index);
    }

    public final void clear(){
        mData.clear();
        notifyDataSetChanged();
    }

    public void setDate(List<T> items){
        // A non-empty list replaces the reference. A null or empty one clears the current list in
        // place instead, so the adapter keeps its old list object.
        if (items != null && items.size() > 0) {
            this.mData = items;
        }else {
            this.mData.clear();
        }
        notifyDataSetChanged();
    }

}
