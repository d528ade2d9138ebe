/*
 * Lists PersonnelBean rows with the username, company name and check type. A tap on each row's
 * tv_state view is forwarded to an OnItemObjectClick with the row position and an empty string.
 */
package com.zz.yt.zs.solid.waste.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pelnobex.android.jar.base.BaseRecyclerAdapter;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.bean.PersonnelBean;
import com.zz.yt.zs.solid.waste.holder.BaseViewHolder;
import com.zz.yt.zs.solid.waste.net.OnItemObjectClick;

import java.util.List;

public class PersonnelListAdapter extends BaseRecyclerAdapter<PersonnelBean, BaseViewHolder> {

    private OnItemObjectClick onItemObjectClick;

    public PersonnelListAdapter(Context context, List<PersonnelBean> mItems) {
        super(context, mItems);
    }

    @Override
    protected BaseViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.personnellist_adapter, parent, false);
        return new BaseViewHolder(view, context);
    }

    @Override
    protected void onBindViewHolder(BaseViewHolder holder, PersonnelBean item, int position) {
        holder.setText(R.id.tv_title, item.getUsername());
        holder.setText(R.id.tv_companyName, item.getCompanyName());
        holder.setText(R.id.tv_checkTypeCh, item.getCheckTypeCh());
        holder.setOnClickListener(R.id.tv_state, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setOnItemObjectClick must be called before the first tap, because the listener
                // is used here without a null check; position is the value captured at bind time.
                onItemObjectClick.onItemObjectClick(v, position, "");
            }
        });
    }

    public void setOnItemObjectClick(OnItemObjectClick onItemObjectClick) {
        this.onItemObjectClick = onItemObjectClick;
    }
}
