/*
 * Supplies the dropdown for an autocomplete field: it lists CompanyDateBean names and filters them
 * by case-insensitive name prefix. The filter snapshots the full list into mOriginalValues on its
 * first run, then narrows mData to matches, and convertResultToString puts the picked name into
 * the text box. setData swaps the list and drops the snapshot so the next filter pass rebuilds it
 * from the new data.
 */
package com.zz.yt.zs.solid.waste.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.bean.CompanyDateBean;
import com.zz.yt.zs.solid.waste.holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AutoAdapter extends BaseAdapter implements Filterable {

    protected Context context;
    protected List<CompanyDateBean> mData;
    protected LayoutInflater mInflater;
    private ArrayFilter arrayFilter;
    /**
     * The unfiltered list every filter pass searches; null until the first pass and reset by
     * setData, so typing "ab" then deleting back to "a" still finds names starting with "ac".
     */
    private List<CompanyDateBean> mOriginalValues;

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    public AutoAdapter(Context context, List<CompanyDateBean> mData) {
        this.mData = mData;
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder autoHolder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.auto_adapter, parent, false);
            autoHolder = new BaseViewHolder(convertView);
            convertView.setTag(autoHolder);
        } else {
            autoHolder = (BaseViewHolder) convertView.getTag();
        }
        set(autoHolder, mData.get(position), position);
        return convertView;
    }


    /**
     * Non-empty data replaces the list reference and the adapter keeps the given list itself; null
     * or empty data clears the current list in place, emptying whatever list mData points to.
     */
    public void setData(List<CompanyDateBean> data) {
        mOriginalValues = null;
        if (data != null && data.size() > 0) {
            mData = data;
        } else if (mData != null) {
            mData.clear();
        }
        notifyDataSetChanged();
    }

    private void set(BaseViewHolder autoHolder, CompanyDateBean tip, int p) {
        autoHolder.setText(R.id.tv_content, tip.getName());
    }

    @Override
    public Filter getFilter() {
        if (arrayFilter == null) {
            arrayFilter = new ArrayFilter();
        }
        return arrayFilter;
    }

    private class ArrayFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();

            // Creates an empty list when none was set, so the snapshot below always has something
            // to copy.
            if (mData == null) {
                mData = new ArrayList<>();
            }
            if (mOriginalValues == null) {
                mOriginalValues = new ArrayList<>(mData);
            }

            // An empty or null prefix returns a fresh copy of the whole snapshot, restoring every
            // entry.
            if (prefix == null || prefix.length() == 0) {
                List<CompanyDateBean> list = new ArrayList<>(mOriginalValues);
                results.values = list;
                results.count = list.size();
            } else {
                // Both sides are lower-cased, so prefix "Ab" matches a name "abc公司"; null items
                // and items with a null name are skipped.
                String prefixString = prefix.toString().toLowerCase();
                List<CompanyDateBean> values = mOriginalValues;
                final int count = values.size();
                CompanyDateBean value;
                final List<CompanyDateBean> newValues = new ArrayList<>(count);
                for (int i = 0; i < count; i++) {
                    value = values.get(i);
                    if (value != null && value != null && value.getName() != null) {
                        String valueText = value.getName().toLowerCase();
                        if (valueText.startsWith(prefixString)) {
                            newValues.add(value);
                        }
                    }
                }
                results.values = newValues;
                results.count = newValues.size();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            //noinspection unchecked
            mData = (List<CompanyDateBean>) results.values;
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }

        @Override
        public CharSequence convertResultToString(Object resultValue) {
            return ((CompanyDateBean) resultValue).getName();
        }
    }
}
