/* Stand-in for BGABaseAdapter-Android (cn.bingoogolapple:bga-baseadapter): a RecyclerView.Adapter
 * over a list of models that inflates a layout per view type and lets subclasses bind each row
 * through a BGAViewHolderHelper. */
package cn.bingoogolapple.baseadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The view type of a row is a layout resource id: by default the layout given to the constructor;
 * subclasses that override getItemViewType return other layout ids, and that layout is inflated.
 *
 * @param <M> the model of one row
 */
public abstract class BGARecyclerViewAdapter<M> extends RecyclerView.Adapter<BGARecyclerViewHolder> {

    protected int mDefaultItemLayoutId;
    protected Context mContext;
    protected List<M> mData = new ArrayList<>();
    protected RecyclerView mRecyclerView;
    protected BGAOnRVItemClickListener mOnRVItemClickListener;
    protected BGAOnItemChildClickListener mOnItemChildClickListener;

    public BGARecyclerViewAdapter(RecyclerView recyclerView, int defaultItemLayoutId) {
        mRecyclerView = recyclerView;
        mContext = recyclerView.getContext();
        mDefaultItemLayoutId = defaultItemLayoutId;
    }

    @Override
    public int getItemViewType(int position) {
        return mDefaultItemLayoutId;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public BGARecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(viewType, parent, false);
        BGARecyclerViewHolder viewHolder = new BGARecyclerViewHolder(this, mRecyclerView, itemView);
        BGAViewHolderHelper helper = viewHolder.getViewHolderHelper();
        helper.setOnItemChildClickListener(mOnItemChildClickListener);
        setItemChildListener(helper, viewType);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BGARecyclerViewHolder viewHolder, int position) {
        BGAViewHolderHelper helper = viewHolder.getViewHolderHelper();
        // The listener may have been set after this row was created.
        helper.setOnItemChildClickListener(mOnItemChildClickListener);
        fillData(helper, position, getItem(position));
    }

    /**
     * Called once per created row, to register the child views whose clicks go to the
     * BGAOnItemChildClickListener (helper.setItemChildClickListener(id)).
     */
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
    }

    /**
     * Binds one row.
     */
    protected abstract void fillData(BGAViewHolderHelper helper, int position, M model);

    public void setOnRVItemClickListener(BGAOnRVItemClickListener onRVItemClickListener) {
        mOnRVItemClickListener = onRVItemClickListener;
    }

    public void setOnItemChildClickListener(BGAOnItemChildClickListener onItemChildClickListener) {
        mOnItemChildClickListener = onItemChildClickListener;
    }

    public M getItem(int position) {
        return mData.get(position);
    }

    /**
     * The adapter's own list: changes made to it show after a notify call.
     */
    public List<M> getData() {
        return mData;
    }

    /**
     * Shows this list (the adapter keeps and changes this very list); null shows an empty list.
     */
    public void setData(List<M> data) {
        if (data != null) {
            mData = data;
        } else {
            mData = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    /**
     * Appends the models at the end.
     */
    public void addMoreData(List<M> data) {
        if (data != null && !data.isEmpty()) {
            int positionStart = mData.size();
            mData.addAll(data);
            notifyItemRangeInserted(positionStart, data.size());
        }
    }

    public void addItem(int position, M model) {
        mData.add(position, model);
        notifyItemInserted(position);
    }

    public void setItem(int position, M newModel) {
        mData.set(position, newModel);
        notifyItemChanged(position);
    }

    public void removeItem(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
    }
}
