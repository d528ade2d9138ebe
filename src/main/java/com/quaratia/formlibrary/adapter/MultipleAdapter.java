/*
 * Feeds OptionBean rows into the shared check-list adapter, using each option's label as the row
 * text. Selection state and click handling come entirely from BaseMultipleAdapter.
 */
package com.quaratia.formlibrary.adapter;

import android.content.Context;

import com.quaratia.formlibrary.base.BaseMultipleAdapter;
import com.quaratia.formlibrary.bean.OptionBean;

import java.util.List;
import java.util.Map;

public class MultipleAdapter extends BaseMultipleAdapter<OptionBean> {

    public MultipleAdapter(Context context, List<OptionBean> optionData, Map<Integer, Boolean> isSelected) {
        super(context, optionData, isSelected);
    }

    @Override
    protected String setContentText(OptionBean t) {
        return t.getLabel();
    }
}
