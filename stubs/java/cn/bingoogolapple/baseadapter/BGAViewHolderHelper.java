/* Stand-in for BGABaseAdapter-Android (cn.bingoogolapple:bga-baseadapter): the per-row helper that
 * caches the row's views by id and sets their text, visibility, background and child clicks. */
package cn.bingoogolapple.baseadapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One per row. Views are looked up once by id and then kept, so binding a recycled row does not
 * search the view tree again.
 */
public class BGAViewHolderHelper implements View.OnClickListener {

    private final SparseArray<View> mViews = new SparseArray<>();
    private final RecyclerView mRecyclerView;
    private final BGARecyclerViewHolder mRecyclerViewHolder;
    private final View mConvertView;
    private BGAOnItemChildClickListener mOnItemChildClickListener;

    public BGAViewHolderHelper(RecyclerView recyclerView, BGARecyclerViewHolder recyclerViewHolder) {
        mRecyclerView = recyclerView;
        mRecyclerViewHolder = recyclerViewHolder;
        mConvertView = recyclerViewHolder.itemView;
    }

    void setOnItemChildClickListener(BGAOnItemChildClickListener onItemChildClickListener) {
        mOnItemChildClickListener = onItemChildClickListener;
    }

    /**
     * The view with this id in the row, or null when the row's layout has none.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            if (view != null) {
                mViews.put(viewId, view);
            }
        }
        return (T) view;
    }

    public BGAViewHolderHelper setText(int viewId, CharSequence text) {
        TextView textView = getView(viewId);
        textView.setText(text);
        return this;
    }

    public BGAViewHolderHelper setVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    public BGAViewHolderHelper setBackgroundRes(int viewId, int backgroundResId) {
        getView(viewId).setBackgroundResource(backgroundResId);
        return this;
    }

    /**
     * Clicks on this child view go to the adapter's BGAOnItemChildClickListener, with the row's
     * current adapter position.
     */
    public void setItemChildClickListener(int viewId) {
        View view = getView(viewId);
        if (view != null) {
            view.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        int position = mRecyclerViewHolder.getAdapterPosition();
        if (mOnItemChildClickListener != null && position != RecyclerView.NO_POSITION) {
            mOnItemChildClickListener.onItemChildClick(mRecyclerView, v, position);
        }
    }
}
