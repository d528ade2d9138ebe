/*
 * Shows a form as a list of InfoItemBean rows, where each bean's type picks both the row layout
 * and the binder that fills it. Text the user types stays in the row views until setViewDate or
 * inspect reads it back into the beans. They find each row's view through the RecyclerView passed
 * to the constructor. getContents, getPosition and getWeights then read the beans. Taps on choice
 * buttons and option rows go to the OnItemObjectClick listener with the row position and title. If
 * no listener has been set, those taps are ignored.
 */
package com.zz.yt.zs.solid.waste.adapters;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.BaseProcessRecyclerAdapter;
import com.zz.yt.zs.solid.waste.bean.WeightBean;
import com.zz.yt.zs.solid.waste.holder.BaseViewHolder;
import com.zz.yt.zs.solid.waste.net.OnItemObjectClick;
import com.zz.yt.zs.solid.waste.tool.OverUtil;

import java.util.ArrayList;
import java.util.List;

public class GetIntoAbolishAdapter extends BaseProcessRecyclerAdapter<InfoItemBean> {
    /**
     * Receives taps from the choice button and option rows; while it is null, those taps do
     * nothing.
     */
    private OnItemObjectClick onItemObjectClick;
    /**
     * The list that shows this adapter. setViewDate and inspect look up each row's holder here,
     * because the binders never write typed text back into the beans.
     */
    private RecyclerView mRecyclerView;

    public GetIntoAbolishAdapter(Context mContext, List<InfoItemBean> mData, RecyclerView mRecyclerView) {
        super(mContext, mData);
        this.mRecyclerView = mRecyclerView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        switch (viewType) {
            case 0:
                v = mInflater.inflate(R.layout.item_info_six, parent, false);
                break;
            case 1:
                v = mInflater.inflate(R.layout.item_info_five, parent, false);
                break;
            case 3:
                v = mInflater.inflate(R.layout.item_info_input_choice, parent, false);
                break;
            case 4:
                v = mInflater.inflate(R.layout.item_info_five_two, parent, false);
                break;
            default:
                v = mInflater.inflate(R.layout.item_info_fore, parent, false);
                break;
        }
        return new BaseViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Must branch on the same type values as onCreateViewHolder, because each binder looks up
        // ids that exist only in its matching layout.
        switch (mData.get(position).getType()) {
            case 0:
                seTitleHolder((BaseViewHolder) holder, position, mData.get(position));
                break;
            case 1:
                setEditHolder((BaseViewHolder) holder, position, mData.get(position));
                break;
            case 3:
                setInputChoice((BaseViewHolder) holder, position, mData.get(position));
                break;
            case 4:
                setEditDeleteHolder((BaseViewHolder) holder, position, mData.get(position));
                break;
            default:
                setOptionHolder((BaseViewHolder) holder, position, mData.get(position));
                break;

        }
    }

    /**
     * 编辑删除传参holder
     */
    private void setEditDeleteHolder(BaseViewHolder helper, int position, InfoItemBean model) {
        helper.setTextSize(R.id.tv_title, 25);
        helper.setTextSize(R.id.tv_content, 25);
        helper.setText(R.id.tv_title, model.getTitle());
        helper.setText(R.id.tv_content, model.getContent());
        // An input type of 0 counts as unset and falls back to plain text; any other value is used
        // as given.
        if (model.getInputType() != 0) {
            helper.setInputType(R.id.tv_content, model.getInputType());
        } else {
            helper.setInputType(R.id.tv_content, InputType.TYPE_CLASS_TEXT);//设置输入类型
        }
        helper.setHint(R.id.tv_content, model.isEdit() ? "请输入" + model.getTitle() : "");//设置提示如果可编辑 为false时无效提示没用
        helper.setVisibility(R.id.tv_must, model.isRequired());//如果可编辑 显示为false时隐藏
        helper.setVisibility(R.id.tv_delete, model.isEdit());  //如果可编辑 显示为false时隐藏
        OverUtil.noEdit(helper.getView(R.id.tv_content), model.isEdit());//设置友情提示
        helper.setPadding(R.id.rl_type, 30, 0, 30, 0);
        helper.setOnClickListener(R.id.tv_delete, new View.OnClickListener() {//点某体会的删除按钮时间
            @Override
            public void onClick(View v) {
                setViewDate();//处理视图的当前的值 这样编辑之后 添加和删除才不会出问题
                // Uses the position captured when this row was bound. The full refresh after it
                // rebinds every row, so later rows pick up their new indexes.
                removeData(position); //删除数据
                notifyDataSetChanged();//刷新数据
            }
        });
    }

    /**
     * 输入选择holder
     * 功能 显示内容是 输入框 选择 button
     */
    private void setInputChoice(BaseViewHolder helper, int position, InfoItemBean model) {
        helper.setTextSize(R.id.tv_title, 25);
        helper.setTextSize(R.id.tv_content, 25);
        helper.setText(R.id.tv_title, model.getTitle());
        helper.setText(R.id.tv_content, model.getContent());
        if (model.getInputType() != 0) {
            helper.setInputType(R.id.tv_content, model.getInputType());
        } else {
            helper.setInputType(R.id.tv_content, InputType.TYPE_CLASS_TEXT);//设置输入类型
        }
        helper.setHint(R.id.tv_content, model.isEdit() ? "请输入" + model.getTitle() : "");//设置提示如果可编辑 为false时无效提示没用
        helper.setVisibility(R.id.tv_must, model.isRequired() ? View.VISIBLE : View.GONE);//是否必填
        OverUtil.noEdit(helper.getView(R.id.tv_content), model.isEdit());//设置友情提示
        helper.setPadding(R.id.rl_type, 30, 0, 30, 0);
        helper.setVisibility(R.id.bt_choice, model.isEdit() ? View.VISIBLE : View.GONE);
        helper.setOnClickListener(R.id.bt_choice, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemObjectClick != null)
                    onItemObjectClick.onItemObjectClick(view, position, model.getTitle());//单击按钮的回调
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getType();
    }

    /**
     * 输入框holder
     * 功能 显示输入基本的布局及功能
     */
    private void setEditHolder(BaseViewHolder helper, int position, InfoItemBean model) {
        helper.setTextSize(R.id.tv_title, 25);
        helper.setTextSize(R.id.tv_content, 25);
        helper.setText(R.id.tv_title, model.getTitle()); //设置标标 类型
        helper.setText(R.id.tv_content, model.getContent()); //设置内容
        if (model.getInputType() != 0) {  //输入类型 输入类型按需求先开
            helper.setInputType(R.id.tv_content, model.getInputType());
        } else {
            helper.setInputType(R.id.tv_content, InputType.TYPE_CLASS_TEXT);//设置输入类型
        }
        helper.setHint(R.id.tv_content, model.isEdit() ? "请输入" + model.getTitle() : "");//设置提示如果可编辑 为false时无效提示没用
        helper.setVisibility(R.id.tv_must, model.isRequired() ? View.VISIBLE : View.GONE);//是否必填
        OverUtil.noEdit(helper.getView(R.id.tv_content), model.isEdit());//设置友情提示
        helper.setPadding(R.id.rl_type, 30, 0, 30, 0);
    }

    /**
     * 标题holder
     * 功能 显示标题的布局
     */
    private void seTitleHolder(BaseViewHolder helper, int position, InfoItemBean model) {
        helper.setText(R.id.tv_title, model.getTitle());
    }

    /**
     * 选择输入框的title holder
     * 功能 选择项的布局
     */
    private void setOptionHolder(BaseViewHolder helper, int position, InfoItemBean model) {
        helper.setTextSize(R.id.tv_title, 25);
        helper.setTextSize(R.id.tv_content, 25);
        helper.setText(R.id.tv_title, model.getTitle());
        helper.setPadding(R.id.rl_type, 30, 0, 30, 0);
        helper.setVisibility(R.id.tv_must, model.isRequired() ? View.VISIBLE : View.GONE);//是否必填
        OverUtil.noOnClick(helper.getView(R.id.tv_content), model.isEdit());//设置友情提示
        helper.setOnClickListener(R.id.tv_content, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemObjectClick != null)
                    onItemObjectClick.onItemObjectClick(view, position, model.getTitle());
            }
        });

        // Null or empty content clears the text so a recycled view does not show another row's
        // value, then sets a hint. For example, a title of 类别 gives the hint 请选择类别.
        if (model.getContent() == null || model.getContent().isEmpty()) {
            TextView tv = (TextView) helper.getView(R.id.tv_content);
            tv.setText("");
            tv.setHint("请选择" + model.getTitle());
        } else {
            helper.setText(R.id.tv_content, model.getContent());
        }
    }

    /**
     * 根据Title 取内容
     */
    public String getContents(String title) {
        if (mData != null && mData.size() > 0) {
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).getTitle().equals(title)) {
                    return mData.get(i).getContent();
                }
            }
        }
        return "";
    }

    /**
     * 根据title 取位置
     */
    public int getPosition(String title) {
        if (mData != null && mData.size() > 0) {
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).getTitle().equals(title)) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * 主要是当有数据编辑的 在进行 数据添加和删除的时候 或提交的时候处理视图显示的值
     */
    public void setViewDate() {
        // Each row's view is looked up by adapter position; rows without an attached view keep
        // their bean content.
        for (int i = 0; i < mData.size(); i++) {
            RecyclerView.ViewHolder vh = mRecyclerView.findViewHolderForAdapterPosition(i);
            if (vh == null) continue;
            View childAt = vh.itemView;
            // Types 1, 3 and 4 hold an EditText and type 2 a TextView. Only editable rows are
            // copied, so read-only and title rows keep their bean values.
            if ((mData.get(i).getType() == 1 || mData.get(i).getType() == 4 || mData.get(i).getType() == 3) && mData.get(i).isEdit()) {
                String txt = ((EditText) childAt.findViewById(R.id.tv_content)).getText().toString();
                mData.get(i).setContent(txt);
            } else if (mData.get(i).getType() == 2 && mData.get(i).isEdit()) {
                String txt = ((TextView) childAt.findViewById(R.id.tv_content)).getText().toString();
                mData.get(i).setContent(txt);
            }
        }
    }

    /**
     * 检查 数据是否完整
     * 提交时候检查数据 和 vidse数据是 一致的在调
     */
    public boolean inspect() {
        // Stops at the first required field that is empty, shows a toast naming it and returns
        // false. Fields before it have already been copied into their beans, fields after it have
        // not. It reads row views by adapter position, as setViewDate does, and uses the bean
        // content for rows without an attached view.
        boolean is = true;
        for (int i = 0; i < mData.size(); i++) {
            RecyclerView.ViewHolder vh = mRecyclerView.findViewHolderForAdapterPosition(i);
            View childAt = vh == null ? null : vh.itemView;
            if ((mData.get(i).getType() == 1 || mData.get(i).getType() == 4 || mData.get(i).getType() == 3) && mData.get(i).isEdit() == true) {
                String txt = childAt == null ? mData.get(i).getContent() : ((EditText) childAt.findViewById(R.id.tv_content)).getText().toString();
                // A field counts as empty only when it is null or ""; text of just spaces passes.
                // For example, an empty required row titled 重量 shows 请填写重量 and the method returns
                // false.
                if (mData.get(i).isRequired() && (txt == null || txt.isEmpty())) {
                    ToastUtils.showShort("请填写" + mData.get(i).getTitle());
                    is = false;
                    break;
                }
                // The value is stored only after the check passes, so the failing row keeps its
                // old bean content.
                mData.get(i).setContent(txt);
            } else if (mData.get(i).getType() == 2 && mData.get(i).isEdit() == true) {
                String txt = childAt == null ? mData.get(i).getContent() : ((TextView) childAt.findViewById(R.id.tv_content)).getText().toString();
                // Picker rows use the 请选择 prefix in their toast instead of 请填写.
                if (mData.get(i).isRequired() && (txt == null || txt.isEmpty())) {
                    ToastUtils.showShort("请选择" + mData.get(i).getTitle());
                    is = false;
                    break;
                }
                mData.get(i).setContent(txt);
            }
        }
        // True only when no editable required row was found empty.
        return is;
    }

    public void setOnItemObjectClick(OnItemObjectClick onItemObjectClick) {
        this.onItemObjectClick = onItemObjectClick;
    }

    /**
     * 转接类中 返回给接收方称重称重列表的方法
     */
    public List<WeightBean> getWeights() {
        List<WeightBean> list = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getType() == 4 && mData.get(i).isEdit()) {
                WeightBean bean = (WeightBean) mData.get(i).getOption();
                bean.setNum(mData.get(i).getContent());
                list.add(bean);
            }
        }
        return list;
    }
}
