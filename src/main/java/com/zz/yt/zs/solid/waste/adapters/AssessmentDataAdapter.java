/*
 * Shows a form of InfoItemBean rows where each item's type picks both the layout and the binder: 0
 * title, 1 tap-to-choose field, 2 applicant details list, 3 rule text, 5 autocomplete input, and
 * anything else (4 in practice) a nested inspector list. Taps, picks and typing are not handled
 * here but forwarded to the OnItemObjectClick listener, so setOnItemObjectClick has to be called
 * before the user can touch an editable row. Before saving, callers run inspect to validate and
 * setViewData to copy on-screen values into mData, after which getContents can look values up by
 * title. The RecyclerView given to the constructor is the one showing this adapter, queried by
 * position to reach bound rows.
 */
package com.zz.yt.zs.solid.waste.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.pelnobex.android.jar.base.BaseRecyclerAdapter;
import com.pelnobex.android.jar.change.ChangeRecyclerView;
import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.activitys.assessment.InspectorActivity;
import com.zz.yt.zs.solid.waste.base.BaseProcessRecyclerAdapter;
import com.zz.yt.zs.solid.waste.holder.BaseViewHolder;
import com.zz.yt.zs.solid.waste.net.OnItemObjectClick;
import com.zz.yt.zs.solid.waste.tool.OverUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AssessmentDataAdapter extends BaseProcessRecyclerAdapter<InfoItemBean> {

    /**
     * The list that displays this adapter; setViewData and inspect call
     * findViewHolderForAdapterPosition on it, and any row it returns no holder for falls back to
     * what its item holds.
     */
    private RecyclerView recyclerView;
    private OnItemObjectClick onItemObjectClick;
    /**
     * Compared with "0" in inspect: "0" lifts the two-inspector minimum for type 4 rows, and the
     * value must be non-null whenever the data holds a type 4 row.
     */
    private String checkTypeId;


    public AssessmentDataAdapter(Context mContext, List<InfoItemBean> mData, RecyclerView recyclerView, String checkTypeId) {
        super(mContext, mData);
        this.recyclerView = recyclerView;
        this.checkTypeId = checkTypeId;
    }


    /**
     * viewType is the item's type (see getItemViewType); 4 has no case, so inspector rows and any
     * unlisted number get item_list_add, matching the default branch of onBindViewHolder, and the
     * two switches must list the same cases or a binder would look up views missing from its
     * layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout;
        switch (viewType) {
            case 0:
                layout = R.layout.item_info_six;        //标题
                break;
            case 1:
                layout = R.layout.item_info_fore;       //选择类
                break;
            case 2:
                layout = R.layout.item_list;            //签字
                break;
            case 3:
                layout = R.layout.item_text;            //审核规则
                break;
            case 5:
                layout = R.layout.item_info_auto;       //自动匹配
                break;
            default:
                layout = R.layout.item_list_add;        //审查人员
                break;
        }
        View v = mInflater.inflate(layout, parent, false);
        return new BaseViewHolder(v, mContext);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (mData.get(position).getType()) {
            case 0:
                setTitle((BaseViewHolder) holder, mData.get(position));
                break;
            case 1:             //纯文本框
                setChoice((BaseViewHolder) holder, mData.get(position), position);
                break;
            case 2:             //签字,申请单位列表
                signList((BaseViewHolder) holder, mData.get(position));
                break;
            case 3:             //审核规则
                setRule((BaseViewHolder) holder, mData.get(position));
                break;
            case 5:             //自动提示
                setAutoComplete((BaseViewHolder) holder, mData.get(position), position);
                break;
            default:            //审查人员列表
                setAddList((BaseViewHolder) holder, mData.get(position), position);
                break;
        }
    }

    private void setAutoComplete(BaseViewHolder viewHolder, final InfoItemBean infoItemBean, final int position) {
        // Drops the watcher left by the previous bind of this recycled holder, so the setText
        // calls below don't report programmatic text as typing and an old watcher can't fire with
        // a stale position; the new watcher is only added after the text is set.
        viewHolder.removeTextChangedListener(R.id.tv_content);
        viewHolder.setVisibility(R.id.tv_must, infoItemBean.isRequired() ? View.VISIBLE : View.GONE);
        String content = infoItemBean.getContent();
        final String title = infoItemBean.getTitle();
        viewHolder.setText(R.id.tv_title, title);
        // Null or empty content shows a hint instead: an editable row titled "单位" gets "请输入单位", a
        // read-only row gets "无".
        if (content == null || content.isEmpty()) {
            String hint = infoItemBean.isEdit() ? "请输入" + title : "无";
            viewHolder.setText(R.id.tv_content, "");
            viewHolder.setHint(R.id.tv_content, hint);
        } else {
            viewHolder.setText(R.id.tv_content, content);
        }
        viewHolder.setIsOnClick(R.id.tv_content, infoItemBean.isEdit());
        if (infoItemBean.isEdit()) {
            final AutoCompleteTextView autoView = viewHolder.getView(R.id.tv_content);
            // Suggestions open after the first typed character.
            autoView.setThreshold(1);
            autoView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Here position is the index in the suggestion dropdown, not the form row; the
                    // tag is the title plus "选择", so the listener can tell a picked suggestion
                    // from typed text, which arrives with the bare title.
                    onItemObjectClick.onItemObjectClick(view, position, infoItemBean.getTitle()+ "选择");
                }
            });
            //添加输入框内容监听事件
            viewHolder.addTextChangedListener(R.id.tv_content, new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Blank or whitespace-only text, such as after clearing the box or typing " ",
                    // triggers no call; otherwise the listener gets the AutoCompleteTextView
                    // itself and the row position on each change.
                    if (!charSequence.toString().trim().isEmpty()) {
                        onItemObjectClick.onItemObjectClick(autoView, position, infoItemBean.getTitle());
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }
    }


    public void setOnItemObjectClick(OnItemObjectClick onItemObjectClick) {
        this.onItemObjectClick = onItemObjectClick;
    }

    /**
     * Replaces the container's layout params with wrap-content ones; setMargins takes pixels, so
     * 36 left and right and 24 on top are raw pixels, not dp.
     */
    private void setRule(BaseViewHolder holder, InfoItemBean infoItemBean) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(36, 24, 36, 0);
        RelativeLayout ll_type = holder.getView(R.id.ll_type);
        ll_type.setLayoutParams(layoutParams);
        holder.setText(R.id.tv_title, infoItemBean.getTitle());
        holder.setText(R.id.ed_content, infoItemBean.getContent());
    }

    /**
     * Reads everything from mData at position, the same item onBindViewHolder fetched; the click
     * listener is attached whatever isEdit is, and setIsOnClick above decides whether the field
     * takes taps.
     */
    private void setChoice(BaseViewHolder viewHolder, InfoItemBean pointBean, final int position) {
        viewHolder.setVisibility(R.id.tv_must, mData.get(position).isRequired() ? View.VISIBLE : View.GONE);     //设置是否显示*
        String content = mData.get(position).getContent();
        String title = mData.get(position).getTitle();
        viewHolder.setText(R.id.tv_title, title);
        if (content == null || content.isEmpty()) {
            String hint = mData.get(position).isEdit() ? "请选择" + title : "无";
            viewHolder.setText(R.id.tv_content, "");
            viewHolder.setHint(R.id.tv_content, hint);
        } else {
            viewHolder.setText(R.id.tv_content, content);
        }
        viewHolder.setIsOnClick(R.id.tv_content, mData.get(position).isEdit());
        viewHolder.setOnClickListener(R.id.tv_content, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The title is the tag the listener uses to tell which choice field was tapped;
                // position identifies the row.
                onItemObjectClick.onItemObjectClick(view, position, mData.get(position).getTitle());
            }
        });
    }

    /**
     * Uses option as the inspector list only when it is a List, else an empty one; a new
     * InspectorAdapter over that list is made on every bind, and setViewData later copies that
     * adapter's data back into option.
     */
    private void setAddList(BaseViewHolder holder, final InfoItemBean infoItemBean, final int position) {
        List list = new ArrayList<>();
        if (infoItemBean.getOption() instanceof List) {
            list = (List) infoItemBean.getOption();
        }
        final InspectorAdapter inspectorAdapter = new InspectorAdapter(mContext, list, infoItemBean.isEdit());
        holder.setRecyclerAdapter(R.id.rv_recyclerView, inspectorAdapter, new LinearLayoutManager(mContext));
        inspectorAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, long itemId) {
                Intent intent = new Intent(mContext, InspectorActivity.class);
                Bundle b = new Bundle();
                b.putSerializable("entry", (Serializable) inspectorAdapter.getData().get(position));
                intent.putExtra("OPERATE", false);
                intent.putExtra("title", "审核人员信息");
                intent.putExtras(b);
                mContext.startActivity(intent);
            }
        });
        // The add button only shows for editable rows.
        holder.setVisibility(R.id.bt_add, infoItemBean.isEdit() ? View.VISIBLE : View.GONE);
        holder.setOnClickListener(R.id.bt_add, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the nested adapter itself as the payload, so the listener can add
                // inspectors straight into the list this row shows.
                onItemObjectClick.onItemObjectClick(view, position, inspectorAdapter);
            }
        });
    }

    /**
     * 标题
     */
    private void setTitle(BaseViewHolder holder, InfoItemBean itemBean) {
        holder.setText(R.id.tv_title, itemBean.getTitle());
    }

    /**
     * 申请单位列表
     */
    private void signList(BaseViewHolder holder, InfoItemBean list) {
        // Builds the applicant detail rows from the item's option and two array resources, then
        // edits the returned beans in place before they are shown.
        List<InfoItemBean> applyVos = OverUtil.dateAcquisition(mContext, list.getOption(), R.array.apply_two_title, R.array.apply_two_content);
        for (int i = 0; i < applyVos.size(); i++) {
            // The enterprise-type row holds a raw code: "0" becomes "产废单位" and any other value
            // "经营单位".
            if (applyVos.get(i).getTitle().equals("企业类型:")) {
                String content = applyVos.get(i).getContent();
                applyVos.get(i).setContent(content.equals("0") ? "产废单位" : "经营单位");
            }
        }
        holder.setRecyclerAdapter(R.id.rv_recyclerView, new ApplyAdapter(mContext, applyVos), new LinearLayoutManager(mContext));
    }

    /**
     * The item's type doubles as the view type, which is what ties onCreateViewHolder's layout
     * choice to onBindViewHolder's binder.
     */
    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getType();
    }

    /**
     * Copies what is on screen back into mData: text for types 1 and 5, and the inspector list
     * into option for type 4. Row i is read from the view bound to position i; a row that is not
     * laid out keeps what its item holds.
     */
    public void setViewData() {
        for (int i = 0; i < mData.size(); i++) {
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(i);
            if (holder == null) {
                continue;
            }
            View views = holder.itemView;
            if (mData.get(i).getType() == 1) {
                TextView tv_content = views.findViewById(R.id.tv_content);
                mData.get(i).setContent(tv_content.getText().toString());
            } else if (mData.get(i).getType() == 4) {
                ChangeRecyclerView rv_recyclerView = views.findViewById(R.id.rv_recyclerView);
                // A type 4 row's nested list holds the InspectorAdapter set in setAddList, so its
                // data, including inspectors added since binding, becomes the item's option.
                InspectorAdapter adapter = (InspectorAdapter) rv_recyclerView.getAdapter();
                mData.get(i).setOption(adapter.getData());
            } else if (mData.get(i).getType() == 5) {
                TextView tv_content = views.findViewById(R.id.tv_content);
                mData.get(i).setContent(tv_content.getText().toString());
            }
        }
    }

    /**
     * Stops at the first invalid row and shows a toast. Required type 1 and 5 rows must have text.
     * A type 4 row needs at least two inspectors unless checkTypeId is "0". Uses the same
     * position rule as setViewData, and checks what the item holds for a row not laid out.
     */
    public boolean inspect() {
        for (int i = 0; i < mData.size(); i++) {    //验证数据合法性
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(i);
            View views = holder == null ? null : holder.itemView;
            if (mData.get(i).getType() == 1) {
                if (mData.get(i).isRequired() && readContent(views, i).isEmpty()) {
                    ToastUtils.showShort("请选择" + mData.get(i).getTitle());
                    return false;
                }
            } else if (mData.get(i).getType() == 4 && !checkTypeId.equals("0")) {
                Object inspectors = mData.get(i).getOption();
                // A bound row takes the list from its nested adapter, which holds additions not
                // yet copied into option; a row with no holder uses option, and a missing adapter
                // counts as no list.
                if (views != null) {
                    ChangeRecyclerView rv_recyclerView = views.findViewById(R.id.rv_recyclerView);
                    InspectorAdapter adapter = (InspectorAdapter) rv_recyclerView.getAdapter();
                    inspectors = adapter == null ? null : adapter.getData();
                }
                // A non-List value or fewer than two entries fails: one inspector shows the toast,
                // two pass.
                if (!(inspectors instanceof List) || ((List) inspectors).size() < 2) {
                    ToastUtils.showShort("检查人员最少填写俩个!");
                    return false;
                }
            } else if (mData.get(i).getType() == 5) {
                if (mData.get(i).isRequired() && readContent(views, i).isEmpty()) {
                    ToastUtils.showShort("请选择" + mData.get(i).getTitle());
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Returns the field's on-screen text for a bound row, else the stored content with null turned
     * into "", so callers can call isEmpty on the result directly.
     */
    private String readContent(View views, int position) {
        if (views == null) {
            String stored = mData.get(position).getContent();
            return stored != null ? stored : "";
        }
        TextView tv_content = views.findViewById(R.id.tv_content);
        return tv_content.getText().toString();
    }

    /**
     * Returns the content of the first item whose title equals the argument exactly, or "" when
     * mData is null or empty or no title matches; run setViewData first so on-screen edits are
     * included.
     */
    public String getContents(String title) {
        String contents = "";
        if (mData != null && mData.size() > 0 && mData.get(0) instanceof InfoItemBean) {
            List<InfoItemBean> itemBeans = mData;
            for (int j = 0; j < itemBeans.size(); j++) {
                if (itemBeans.get(j).getTitle().equals(title)) {
                    contents = itemBeans.get(j).getContent();
                    break;
                }
            }
        }
        return contents;
    }
}
