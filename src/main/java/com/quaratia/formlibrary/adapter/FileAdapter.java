/*
 * Binds each FileBean to an item_file row in a RecyclerView, showing a name and a delete area.
 * Tapping delete removes that item from the adapter's list and animates the removal. It then tells
 * an optional RemoveItemListener whether the remaining count is below maxNum.
 */
package com.quaratia.formlibrary.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.quaratia.formlibrary.R;
import com.quaratia.formlibrary.bean.FileBean;

public class FileAdapter extends BGARecyclerViewAdapter<FileBean> {

    private RemoveItemListener mRemoveItemListener;
    private boolean enable = true;
    /**
     * Defaults to 9. In this class it is only compared with the list size after a removal, and
     * nothing here stops items being added beyond it.
     */
    private int maxNum = 9;

    public FileAdapter(RecyclerView recycleView) {
        super(recycleView, R.layout.item_file);
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setMaxNum(int number) {
        this.maxNum = number;
    }

    public int getMaxNum() {
        return maxNum;
    }

    public void setRemoveItemListener(RemoveItemListener mRemoveItemListener) {
        this.mRemoveItemListener = mRemoveItemListener;
    }

    @Override
    protected void fillData(BGAViewHolderHelper viewHolderHelper, final int position, FileBean model) {
        String name = model.getName();
        // "".equals(name) is false for null, so a null name falls through to the second test
        // without throwing; in both cases the file name is shown instead.
        if ("".equals(name) || name == null) {
            name = model.getFileName();
        }
        viewHolderHelper.setText(R.id.tv_name, name);
        View rlDel = viewHolderHelper.getView(R.id.rl_del);
        // Both branches set visibility because a recycled row may still carry the previous item's
        // state.
        if (!enable) {
            rlDel.setVisibility(View.GONE);
        } else {
            rlDel.setVisibility(View.VISIBLE);
        }
        rlDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured at bind time, so the later notifyItemRangeChanged
                // rebinds the shifted rows with fresh positions. Example: with three items,
                // deleting at 0 leaves two, the listener gets 2 < 9 = true, and rows 0 to 1
                // rebind.
                if (position != -1) {
                    mData.remove(position);
                    notifyItemRemoved(position);
                    if (mRemoveItemListener != null) {
                        mRemoveItemListener.itemRemove(mData.size() < maxNum);
                    }
                    notifyItemRangeChanged(position, mData.size());
                }
            }
        });
    }

    public interface RemoveItemListener {
        void itemRemove(boolean isAdd);
    }
}
