/*
 * Backs an AdapterView check list in which each row shows text from setContentText and a checkbox.
 * The checkbox state comes from a position-keyed Boolean map that is kept by reference and changed
 * in place, so the caller's map sees every click. In multiple mode a tap toggles that one row.
 * Otherwise a tap clears the map and leaves at most one selected row, tracked in
 * currentSelectedPosition. getOptionData later collects the items whose entry is true.
 */
package com.quaratia.formlibrary.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaratia.formlibrary.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class BaseMultipleAdapter<T> extends BaseAdapter {
    private Context mContext;
    private List<T> data;
    private Map<Integer, Boolean> selectedMap;
    private boolean multiple;
    /**
     * -1 means no row is selected in single mode; any other value is the index of the selected
     * row.
     */
    private int currentSelectedPosition = -1;

    public BaseMultipleAdapter(Context context, List<T> data, Map<Integer, Boolean> selectedMap) {
        this.mContext = context;
        this.data = data;
        this.selectedMap = selectedMap;
        // Runs before setMultiple can be called, so multiple is false here and the last index with
        // a true map entry becomes currentSelectedPosition.
        initDate();
    }

    public void setMultiple(boolean multiple) {
        this.multiple = multiple;
    }

    /**
     * 初始化isSelected的数据
     */
    private void initDate() {
        for (int i = 0; i < data.size(); i++) {
            // getIsSelected returns this same map, so the put writes back the value already there,
            // and the work that counts is finding the selected index. Keys at or beyond
            // data.size() are never examined.
            if (selectedMap.get(i) != null) {
                getIsSelected().put(i, selectedMap.get(i));
                if (!multiple && selectedMap.get(i)) {
                    currentSelectedPosition = i;
                }
            }
        }
    }

    public Map<Integer, Boolean> getIsSelected() {
        return selectedMap;
    }

    public void setIsSelected(Map<Integer, Boolean> isSelected) {
        this.selectedMap = isSelected;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Builds a new list in item order from entries that are true, skipping absent and false
     * entries. Example: the map {0=true, 2=false, 3=true} gives items 0 and 3.
     */
    public List<T> getOptionData() {
        List<T> tds = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            Boolean isSelect = selectedMap.get(i);
            if (isSelect != null) {
                if (isSelect) {
                    tds.add(data.get(i));
                }
            }
        }
        return tds;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        View view;
        // A new holder is inflated and tagged only for a fresh row; a recycled convertView reuses
        // the holder stored in its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_multip, null);
            holder.tvContent = view.findViewById(R.id.tv_content);
            holder.mCheckBox = view.findViewById(R.id.checkbox);
            holder.rlMain = view.findViewById(R.id.rl_main);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }

        T model = data.get(position);
        holder.tvContent.setText(setContentText(model));
        // A new listener is attached on every bind, so it captures this row's position and holder
        // rather than a recycled row's.
        holder.rlMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Boolean select = selectedMap.get(position);
                if (multiple) {
                    if (select != null) {
                        // Deselecting removes the key instead of storing false. The checkbox is
                        // updated directly, with no list refresh.
                        if (select) {
                            selectedMap.remove(position);
                        } else {
                            selectedMap.put(position, true);
                        }
                    } else {
                        selectedMap.put(position, true);
                    }
                    setIsSelected(selectedMap);
                    holder.mCheckBox.setChecked(select == null || !select);
                } else {
                    // Clearing first leaves at most one true entry. Tapping the selected row
                    // leaves the map empty and unchecks it. Tapping another row selects it and
                    // calls notifyDataSetChanged so the previous row is redrawn unchecked.
                    selectedMap.clear();
                    if (currentSelectedPosition != -1) {
                        if (currentSelectedPosition == position) {
                            holder.mCheckBox.setChecked(false);
                            currentSelectedPosition = -1;
                        } else {
                            selectedMap.put(position, true);
                            currentSelectedPosition = position;
                            notifyDataSetChanged();
                        }
                    } else {
                        holder.mCheckBox.setChecked(true);
                        selectedMap.put(position, true);
                        currentSelectedPosition = position;
                    }
                }
            }
        });

        // A missing entry shows as unchecked, which is also how a row deselected in multiple mode
        // appears.
        Boolean selected = getIsSelected().get(position);
        holder.mCheckBox.setChecked(selected == null ? false : selected);
        return view;
    }

    protected abstract String setContentText(T t);

    private class ViewHolder {
        public TextView tvContent;
        public CheckBox mCheckBox;
        public RelativeLayout rlMain;
    }
}
