package com.zz.yt.zs.solid.waste.holder;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zz.yt.zs.solid.waste.R;

/**
 * ListView row holder, kept in the row's tag. Uses the same ids (tv_key, tv_value) that
 * OperationWarehousingAdapter reads back from the rows.
 */
public class OperationWarehousingHolder {

    public TextView mKey;
    public EditText mValue;

    public OperationWarehousingHolder(View convertView) {
        mKey = (TextView) convertView.findViewById(R.id.tv_key);
        mValue = (EditText) convertView.findViewById(R.id.tv_value);
    }
}
