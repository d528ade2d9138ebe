/*
 * Drives an enforcement form. Type 0 items show a read-only violation record from an
 * EnforcementBean, and every other type shows a report row with an editable description, a
 * four-column photo grid and a submit button. Photo taps and submit taps are forwarded to the
 * single OnItemImageListener the host registers. Before submitting, the host calls setViewDate,
 * which reads bound rows through the RecyclerView passed to the constructor and copies their text
 * and photo lists back into the items.
 */
package com.zz.yt.zs.solid.waste.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.BaseProcessRecyclerAdapter;
import com.zz.yt.zs.solid.waste.bean.EnforcementBean;
import com.zz.yt.zs.solid.waste.holder.BaseViewHolder;
import com.zz.yt.zs.solid.waste.tool.OverUtil;

import java.util.List;

public class EnforcementAbolishAdapter extends BaseProcessRecyclerAdapter<InfoItemBean> {

    /**
     * Receives the photo and submit clicks of every report row. It is called without a null check,
     * so it must be set before the user can tap.
     */
    private OnItemImageListener onItemImageListener;
    /**
     * The list showing this adapter. setViewDate uses it to reach bound rows by adapter position.
     */
    private RecyclerView recyclerView;

    public EnforcementAbolishAdapter(Context mContext, List<InfoItemBean> mData, RecyclerView recyclerView) {
        super(mContext, mData);

        this.recyclerView = recyclerView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Every type other than 0 uses the report layout.
        int layoutId = R.layout.item_info_report;

        switch (viewType){

            case 0:

                layoutId = R.layout.item_info_illegalinformation;
                break;

            default:
                break;
        }

        View inflate = mInflater.inflate(layoutId, parent, false);
        return new BaseViewHolder(inflate, mContext);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        int type = mData.get(position).getType();

        switch (type){

            case 0:

                setIllegalInformation((BaseViewHolder) holder, mData.get(position));
                break;

            default:

                setReport((BaseViewHolder) holder, mData.get(position));
                break;
        }
    }

    /**
     * 填报
     */
    private void setReport(BaseViewHolder holder, InfoItemBean itemBean) {

        // A report item's option is treated as a raw List of photo entries and handed directly to
        // GridImageAdapter.
        List option = (List) itemBean.getOption();

        // Stored text is shown only when it is non-empty, and only then is the required flag
        // passed to OverUtil.noEdit for the field.
        if (itemBean.getContent() != null && !itemBean.getContent().isEmpty()){

            holder.setText(R.id.ed_content, itemBean.getContent());
            OverUtil.noEdit(holder.getView(R.id.ed_content), itemBean.isRequired());
        }

        // The grid is built only when the photo list has entries. A new GridImageAdapter is
        // created on each bind and receives the required flag.
        if (option != null && option.size() > 0){

            GridImageAdapter gridImageAdapter = new GridImageAdapter(mContext, option, itemBean.isRequired());
            holder.setRecyclerAdapter(R.id.rc_icons, gridImageAdapter, new GridLayoutManager(mContext, 4));
            gridImageAdapter.setOnItemImageListener(new GridImageAdapter.OnItemImageListener() {
                @Override
                public void onItemClick(int position, long itemId) {

                    // Passes the tapped position together with this row's grid adapter, so the
                    // host can change that grid's data directly.
                    onItemImageListener.onItemClick(position, gridImageAdapter);
                }
            });
        }

        // The submit button is visible only for required items. Its listener hands the button view
        // to the host.
        holder.setVisibility(R.id.bt_submit, itemBean.isRequired() ? View.VISIBLE : View.GONE);
        holder.setOnClickListener(R.id.bt_submit, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onItemImageListener.onSubmitClick(holder.getView(R.id.bt_submit));
            }
        });
    }

    /**
     * 违法信息
     */
    private void setIllegalInformation(BaseViewHolder holder, InfoItemBean itemBean) {

        // Type 0 items must carry an EnforcementBean; the five text fields are copied as they are.
        EnforcementBean option = (EnforcementBean) itemBean.getOption();

        holder.setText(R.id.tv_illegalName, option.getIllegalName());
        holder.setText(R.id.tv_dealPerson, option.getIllegalPerson());
        holder.setText(R.id.tv_illegalTime, option.getIllegalTime());
        holder.setText(R.id.tv_illegalType, option.getIllegalTypeCh());
        holder.setText(R.id.tv_illegalDetail, option.getIllegalDetail());
    }

    @Override
    public int getItemViewType(int position) {

        // The raw type is the view type, so this value matches both switches above.
        return mData.get(position).getType();
    }

    /**
     * Callback contract with the host: one method for a tap on a grid photo and one for the submit
     * button.
     */
    public interface OnItemImageListener{

        void onItemClick(int position, GridImageAdapter gridImageAdapter);

        void onSubmitClick(View view);
    }

    public void setOnItemImageListener(OnItemImageListener onItemImageListener) {
        this.onItemImageListener = onItemImageListener;
    }

    /**
     * 检查
     */
    public boolean setViewDate(){

        // Checks report rows in order and stops at the first failure, showing a toast and
        // returning false. Type 0 rows are skipped, so a list with only type 0 rows returns true.
        for (int i = 0; i < mData.size(); i++){

            if (mData.get(i).getType() != 0){

                // The row view is looked up by adapter position. A row that is not laid out is
                // checked against the text and photos already stored in its item.
                RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(i);
                if (viewHolder == null){

                    InfoItemBean itemBean = mData.get(i);
                    List option = (List) itemBean.getOption();

                    if (itemBean.getContent() == null || itemBean.getContent().isEmpty()){

                        ToastUtils.showShort("请填写执法情况！");
                        return false;
                    }
                    // A stored photo list passes only with two or more entries; null, empty or
                    // single-entry lists fail with the photo toast.
                    if (option == null || option.size() <= 1){

                        ToastUtils.showShort("请请至少上传一张现场照片！");
                        return false;
                    }
                    // An off-screen row that passes keeps its stored data unchanged.
                    continue;
                }
                View childAt = viewHolder.itemView;

                EditText editText = childAt.findViewById(R.id.ed_content);
                // For a bound row, the on-screen text is checked instead of the item's stored
                // content.
                String text = editText.getText().toString();

                if (text.isEmpty()){

                    ToastUtils.showShort("请填写执法情况！");
                    return false;
                }else {

                    RecyclerView iconsView = childAt.findViewById(R.id.rc_icons);
                    GridImageAdapter adapter = (GridImageAdapter) iconsView.getAdapter();

                    // The check passes only when the grid holds two or more entries. The grid's
                    // list and the typed text are then written into the item, so later reads of
                    // mData see the edits. Rows saved before a later failure keep what was
                    // written.
                    if (adapter != null && adapter.getData().size() > 1){

                        mData.get(i).setOption(adapter.getData());
                        mData.get(i).setContent(text);
                    }else {

                        ToastUtils.showShort("请请至少上传一张现场照片！");
                        return false;
                    }
                }
            }
        }

        return true;
    }
}
