/*
 * Adapter for a picture grid that appends one add cell after the pictures until selectMax pictures
 * are present. getItemCount and getItemViewType agree on where that cell is: when present, it sits
 * at position mData.size(). onBindViewHolder sends that position to onAddBindViewHolder and gives
 * every other position its list item. Clicks on any cell, the add cell included, go through one
 * listener, which finds the holder stored as the view's tag.
 */
package com.pelnobex.android.jar.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnobex.android.jar.app.Latte;

import java.util.List;

/**
 Picture list with a trailing add cell while fewer than selectMax items are present.
 */
public abstract class BasePictureAdapter<T, Q extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<Q>implements View.OnClickListener {
    protected final static int TYPE_CAMERA = 1;
    protected final static int TYPE_PICTURE = 2;
    protected List<T> mData;
    protected LayoutInflater mInflater;
    private OnItemClickListener onItemClickListener;
    /**
     * Largest number of pictures; once it is reached the add cell disappears. Example with the
     * default 9: 3 pictures give 4 cells, and 9 pictures give 9.
     */
    protected int selectMax = 9;
    protected Context context;

    public BasePictureAdapter(List<T> mItems) {
        this(Latte.getApplicationContext(), mItems);
    }

    public BasePictureAdapter(Context context, List<T> mItems) {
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
        if (getItemViewType(position) == TYPE_CAMERA) {
            onAddBindViewHolder(holder, position);
        } else {
            onBindViewHolder(holder, mData.get(position), position);
        }
    }

    protected abstract Q onCreateDefaultViewHolder(ViewGroup parent, int viewType);
    protected abstract void onAddBindViewHolder(Q holder, int position);
    protected abstract void onBindViewHolder(Q holder, T model, int position);


    @Override
    public void onClick(View v) {
        RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) v.getTag();
        if (onItemClickListener != null) {
            // getAdapterPosition is the current position, which may be the add cell's. It can be
            // RecyclerView.NO_POSITION if the item was removed before the click is handled.
            onItemClickListener.onItemClick(holder.getAdapterPosition(), holder.getItemId());
        }
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    @Override
    public int getItemCount() {
        if (mData == null) {
            // With no list there is only the add cell, which matches getItemViewType: it treats
            // every position as the add cell when mData is null.
            return 1;
        } else {
            if (mData.size() < selectMax) {
                return (mData.size() + 1);
            } else {
                return mData.size();
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (mData == null || position == mData.size()) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, long id);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void addAll(List<T> items) {
        if (items != null && items.size() > 0) {
            mData.addAll(items);
            // The new items start at the old size, the position the add cell held.
            notifyItemRangeInserted(mData.size() - items.size(), items.size());
        }
    }

    public void updateList(List<T> items) {
        this.mData = items;
        notifyDataSetChanged();
    }

    public final void addItem(T item) {
        if (null != item) {
            mData.add(item);
            // The picture takes the add cell's place; the add cell moves on while room is left.
            if (mData.size() == selectMax) {
                // Example with selectMax 9: the ninth picture lands at position 8, the old add
                // cell, and the count stays 9, so that cell is only rebound. With 3 pictures, a
                // fourth is inserted at 3 and the add cell moves to 4.
                notifyItemChanged(mData.size() - 1);
            } else {
                notifyItemInserted(mData.size() - 1);
            }
        }
    }

    public List<T> getData() {
        return mData;
    }

    public final T getItem(int position) {
        // Returns null out of range, and that includes the add cell's position.
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public final void removeItem(T item) {
        if (mData.contains(item)) {
            // The index is taken before removal because the item can no longer be looked up
            // afterwards.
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
}
