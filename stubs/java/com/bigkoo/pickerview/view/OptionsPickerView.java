/* Stand-in for Android-PickerView (com.contrarywind:Android-PickerView): a one-column options
 * picker, shown as a list in a Dialog. */
package com.bigkoo.pickerview.view;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the items of setPicker in a list (tag "options"); a tap on a row selects it, and confirm
 * (tag "submit") calls OnOptionsSelectListener.onOptionsSelect(selected, 0, 0, view given to show).
 * Items that implement IPickerViewData show getPickerViewText(), others toString().
 *
 * @param <T> the item type
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final List<T> mItems = new ArrayList<>();
    private final ListView mListView;
    private final OptionsAdapter mAdapter = new OptionsAdapter();
    private int mSelected;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        mListView = new ListView(context);
        mListView.setTag("options");
        mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mListView.setDivider(new ColorDrawable(pickerOptions.dividerColor));
        mListView.setDividerHeight(1);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                select(position);
            }
        });
        setContent(mListView);
        mSelected = pickerOptions.option1;
    }

    /**
     * The items to pick from; the selection starts on the builder's setSelectOptions index.
     */
    public void setPicker(List<T> optionsItems) {
        mItems.clear();
        if (optionsItems != null) {
            mItems.addAll(optionsItems);
        }
        select(mPickerOptions.option1);
    }

    private void select(int position) {
        mSelected = position >= 0 && position < mItems.size() ? position : 0;
        if (!mItems.isEmpty()) {
            mListView.setItemChecked(mSelected, true);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onShow() {
        if (!mItems.isEmpty()) {
            mListView.setSelection(mSelected);
        }
    }

    @Override
    protected void onSubmit() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(mSelected, 0, 0, clickView);
        }
    }

    private class OptionsAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public Object getItem(int position) {
            return mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
            row.setGravity(Gravity.CENTER);
            row.setPadding(0, dp(10), 0, dp(10));
            row.setTextSize(mPickerOptions.textSizeContent);
            Object item = mItems.get(position);
            row.setText(item instanceof IPickerViewData
                    ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
            boolean selected = position == mSelected;
            row.setTextColor(selected ? mPickerOptions.textColorCenter : mPickerOptions.textColorOut);
            row.setBackgroundColor(selected ? 0xFFEEEEEE : 0x00000000);
            return row;
        }
    }
}
