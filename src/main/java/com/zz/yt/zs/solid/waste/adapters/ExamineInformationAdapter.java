/*
 * Renders a mixed form of InfoItemBean rows in a RecyclerView, using the bean's type code to pick
 * both the layout and the binder: 7 is a table, 8 an inspector list with an add button, 9 a title,
 * 10 a text input, 11 an option picker and 12 a time picker. loadLayout and loadView must agree on
 * these codes, because each binder reads views that exist only in the layout inflated for the same
 * code. setOtherDate copies what the user changed back into the bean: the text for 10, 11 and 12,
 * and the inspector adapter's list for 8. Add-button taps on type 8 rows go to the listener set
 * through setOnItemChildrenAddClick.
 */
package com.zz.yt.zs.solid.waste.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelnobex.android.jar.base.BaseRecyclerAdapter;
import com.pelnobex.android.jar.change.ChangeRecyclerView;
import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.pelnobex.android.jar.tool.TimeT;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.activitys.assessment.InspectorActivity;
import com.zz.yt.zs.solid.waste.base.BaseShareEditAdapter;
import com.zz.yt.zs.solid.waste.holder.BaseViewHolder;
import com.zz.yt.zs.solid.waste.net.OnItemChildrenAddClick;
import com.zz.yt.zs.solid.waste.tool.OverUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ExamineInformationAdapter extends BaseShareEditAdapter {
    /**
     * Must be set before any type 8 row's add button is tapped, because the click handler calls it
     * directly.
     */
    private OnItemChildrenAddClick onItemChildrenAddClick;

    public ExamineInformationAdapter(Context mContext, List<InfoItemBean> mData, RecyclerView mRecyclerView) {
        super(mContext, mData, mRecyclerView);
    }

    @Override
    protected View loadLayout(View view, ViewGroup parent, int viewType) {
        // A view type with no branch returns the passed-in view unchanged; types 11 and 12 share
        // item_info_fore, so choice and time rows differ only in how they are bound.
        if (viewType == 9) {
            view = mInflater.inflate(R.layout.item_info_six, parent, false);
        } else if (viewType == 7) {
            view = mInflater.inflate(R.layout.item_list, parent, false);
        } else if (viewType == 8) {
            view = mInflater.inflate(R.layout.item_list_add, parent, false);
        } else if (viewType == 10) {
            view = mInflater.inflate(R.layout.item_info_five, parent, false);
        }else if (viewType == 11){
            view = mInflater.inflate(R.layout.item_info_fore, parent, false);
        }else if (viewType == 12){
            view = mInflater.inflate(R.layout.item_info_fore, parent, false);
        }
        return view;
    }

    @Override
    protected void loadView(BaseViewHolder viewHolder, int position) {
        // A type with no branch here binds nothing, so its row keeps whatever a recycled holder
        // last showed.
        if (mData.get(position).getType() == 9) {
            setTitle(viewHolder, mData.get(position));
        } else if (mData.get(position).getType() == 7) {
            signList(viewHolder, mData.get(position));
        } else if (mData.get(position).getType() == 8) {
            setAddList(viewHolder, mData.get(position), position);
        } else if (mData.get(position).getType() == 10) {
            setEdit(viewHolder, mData.get(position), position);
        } else if (mData.get(position).getType() == 11){
            setChoice(viewHolder, mData.get(position), position);
        }else if (mData.get(position).getType() == 12){
            setTime(viewHolder, position);
        }
    }

    //选择
    private void setChoice(final BaseViewHolder viewHolder, InfoItemBean infoItemBean, final int position){
        viewHolder.setVisibility(R.id.tv_must, mData.get(position).isRequired()?View.VISIBLE:View.GONE);
        String content = mData.get(position).getContent();
        final String title = mData.get(position).getTitle();
        viewHolder.setText(R.id.tv_title, title);
        // Empty content clears the text and shows a hint: a placeholder for read-only rows, or a
        // prompt built from the title when editable. Clearing matters because RecyclerView reuses
        // holders, so a reused view could otherwise keep another row's value.
        if (content != null && !content.isEmpty()) {
            viewHolder.setText(R.id.tv_content, content);
        } else {
            String hint = "无";
            if(mData.get(position).isEdit()){
                hint = "请选择"+title;
            }
            viewHolder.setText(R.id.tv_content, "");
            viewHolder.setHint(R.id.tv_content, hint);
        }
        viewHolder.setIsOnClick(R.id.tv_content, mData.get(position).isEdit());
        viewHolder.setOnClickListener(R.id.tv_content, new View.OnClickListener() {
            public void onClick(View v) {
                List<String> options = new ArrayList<>();
                // The option must be a List of strings, since it is cast without a type check.
                if(mData!=null&&mData.get(position).getOption()!=null){
                    options = (List<String>) mData.get(position).getOption();
                }
                // A missing or empty option list shows a toast naming the title instead of opening
                // the picker. The picker gets tv_content and the title; setOtherDate later copies
                // tv_content's text back into the bean.
                if(mData.get(position).getOption()!=null&&options.size()>0) {
                    KeyboardUtils.hideSoftInput(viewHolder.getView(R.id.tv_content));
                    OverUtil.showPickerView(mContext, -1, options,
                            (TextView) viewHolder.getView(R.id.tv_content), title);
                }else {
                    ToastUtils.showShort("当前暂无" + title + "可选择");
                }
            }
        });
    }

    //时间选择
    protected void setTime(final BaseViewHolder viewHolder, int position) {
        viewHolder.setVisibility(R.id.tv_must, mData.get(position).isRequired()?View.VISIBLE:View.GONE);
        viewHolder.setText(R.id.tv_title, mData.get(position).getTitle());
        // Empty content shows the current time from TimeT.newTime(), and because setOtherDate
        // copies tv_content back for type 12, an untouched time row is saved with that displayed
        // time.
        if (mData.get(position).getContent() != null && !mData.get(position).getContent().isEmpty()) {
            viewHolder.setText(R.id.tv_content, mData.get(position).getContent());
        } else {
            viewHolder.setText(R.id.tv_content, TimeT.newTime());
        }
        viewHolder.setIsOnClick(R.id.tv_content, mData.get(position).isEdit());
        viewHolder.setOnClickListener(R.id.tv_content, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftInput(viewHolder.getView(R.id.tv_content));
                OverUtil.setTime(mContext, (TextView) viewHolder.getView(R.id.tv_content), mData.get(position).getTitle());
            }
        });
    }

    //编辑
    private void setEdit(BaseViewHolder viewHolder, InfoItemBean infoItemBean, int position) {
        viewHolder.setText(R.id.tv_title, mData.get(position).getTitle());
        // An input type of 0 is treated as unset and falls back to plain text.
        if (mData.get(position).getInputType() != 0) {
            viewHolder.setInputType(R.id.tv_content, mData.get(position).getInputType());
        } else {
            viewHolder.setInputType(R.id.tv_content, InputType.TYPE_CLASS_TEXT);
        }
        viewHolder.setVisibility(R.id.tv_must, mData.get(position).isRequired()?View.VISIBLE:View.GONE);
        String data = mData.get(position).getContent();
        // Content is shown only when OverUtil.isNumericThan accepts it; anything else is cleared
        // and replaced by a hint, which is a prompt for editable rows and a placeholder otherwise.
        if (data != null && !data.isEmpty() && OverUtil.isNumericThan(data)) {
            // Text containing Chinese, or with no "E" after its first character (indexOf of 0 or
            // -1), is shown as is. Otherwise text such as "1.5E3" is parsed to 1500.0 and
            // formatted by OverUtil.getDoubles, and if parsing throws, the raw text is kept.
            if(OverUtil.isChinese(data)||data.indexOf("E")<=0){
                viewHolder.setText(R.id.tv_content,data);
            }else {
                try {
                    viewHolder.setText(R.id.tv_content, OverUtil.getDoubles(Double.parseDouble(data)));
                }catch (Exception e){
                    viewHolder.setText(R.id.tv_content,data);
                }
            }
        } else {
            viewHolder.setText(R.id.tv_content, "");
            if(mData.get(position).isEdit()) {
                viewHolder.setHint(R.id.tv_content, "请输入" + mData.get(position).getTitle());
            }else {
                viewHolder.setHint(R.id.tv_content, "无");
            }
        }
        viewHolder.setIsEdit(R.id.tv_content,mData.get(position).isEdit());
    }

    //标题
    private void setTitle(BaseViewHolder viewHolder, InfoItemBean infoItemBean) {
        viewHolder.setText(R.id.tv_title, infoItemBean.getTitle());
    }

    //审核人员列表
    private void setAddList(BaseViewHolder viewHolder, InfoItemBean infoItemBean, final int position) {
        // A non-list option gives an empty list, so the row renders an empty inspector list. A new
        // InspectorAdapter is built on every bind, and setOtherDate reads its data back.
        List dates = new ArrayList<>();
        if (infoItemBean.getOption() instanceof List) {
            dates = (List) infoItemBean.getOption();
        }
        final InspectorAdapter inspectorAdapter = new InspectorAdapter(mContext, dates, infoItemBean.isEdit());
        viewHolder.setRecyclerAdapter(R.id.rv_recyclerView, (inspectorAdapter), new LinearLayoutManager(mContext));
        inspectorAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, long id) {
                Intent intent = new Intent(mContext, InspectorActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("entry", (Serializable) inspectorAdapter.getData().get(position));
                intent.putExtra("OPERATE", false);
                intent.putExtra("title", "审核人员信息");
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        // The add button is visible only for editable rows. Its click hands this row's
        // InspectorAdapter, the button view and the row position to the listener.
        viewHolder.setVisibility(R.id.bt_add, infoItemBean.isEdit() ? View.VISIBLE : View.GONE);
        viewHolder.setOnClickListener(R.id.bt_add, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemChildrenAddClick.onItemChildrenAddClick(inspectorAdapter, viewHolder.getView(R.id.bt_add), position);
            }
        });
    }

    //申请表格
    private void signList(BaseViewHolder viewHolder, InfoItemBean infoItemBean) {
        // The option is turned into table rows by OverUtil.dateAcquisition, using the apply_title
        // and apply_content arrays. setOtherDate has no type 7 branch, so this table is never
        // written back.
        viewHolder.setRecyclerAdapter(R.id.rv_recyclerView,
                new ApplyAdapter(mContext, OverUtil.dateAcquisition(mContext, infoItemBean.getOption(),R.array.apply_title,R.array.apply_content)),
                new LinearLayoutManager(mContext));
    }

    public void setOnItemChildrenAddClick(OnItemChildrenAddClick onItemChildrenAddClick) {
        this.onItemChildrenAddClick = onItemChildrenAddClick;
    }

    @Override
    protected void setOtherDate(InfoItemBean infoItemBean, View view) {
        // The base class handles its own fields first. Types 7 and 9 get nothing extra here.
        super.setOtherDate(infoItemBean, view);
        if (infoItemBean.getType() == 8) {
            // The inspector list replaces the bean's option with the adapter's current data, which
            // keeps entries added through the listener. This is skipped when no adapter is
            // attached.
            InspectorAdapter inspectorAdapter = (InspectorAdapter) ((ChangeRecyclerView) view.findViewById(R.id.rv_recyclerView)).getAdapter();
            if (inspectorAdapter != null)
                infoItemBean.setOption(inspectorAdapter.getData());
        } else if (infoItemBean.getType() == 10) {
            // Type 10 is read as an EditText, while 11 and 12 are read as TextView, matching the
            // views bound for those types.
            infoItemBean.setContent(((EditText) view.findViewById(R.id.tv_content)).getText().toString());
        } else if (infoItemBean.getType() == 11||infoItemBean.getType() == 12) {
            infoItemBean.setContent(((TextView) view.findViewById(R.id.tv_content)).getText().toString());
        }
    }

}
