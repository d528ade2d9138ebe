/* Stand-in for BGABaseAdapter-Android (cn.bingoogolapple:bga-baseadapter): the ViewHolder that
 * BGARecyclerViewAdapter creates; it owns the row's BGAViewHolderHelper and reports row clicks. */
package cn.bingoogolapple.baseadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds one row and its helper. A click on the row goes to the adapter's BGAOnRVItemClickListener,
 * if one is set at the time of the click.
 */
public class BGARecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final BGARecyclerViewAdapter<?> mAdapter;
    private final BGAViewHolderHelper mViewHolderHelper;

    public BGARecyclerViewHolder(BGARecyclerViewAdapter<?> adapter, RecyclerView recyclerView, View itemView) {
        super(itemView);
        mAdapter = adapter;
        mViewHolderHelper = new BGAViewHolderHelper(recyclerView, this);
        itemView.setOnClickListener(this);
    }

    public BGAViewHolderHelper getViewHolderHelper() {
        return mViewHolderHelper;
    }

    @Override
    public void onClick(View v) {
        BGAOnRVItemClickListener listener = mAdapter.mOnRVItemClickListener;
        int position = getAdapterPosition();
        // A row that is being removed has no position any more; its click is dropped.
        if (listener != null && position != RecyclerView.NO_POSITION) {
            listener.onRVItemClick(mAdapter.mRecyclerView, v, position);
        }
    }
}
