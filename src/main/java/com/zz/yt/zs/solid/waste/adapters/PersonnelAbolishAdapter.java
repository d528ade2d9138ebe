/*
 * Builds an editable form from InfoItemBean rows and copies the entered values back into the
 * beans. getItemViewType returns getType(), so onCreateViewHolder and onBindViewHolder pick the
 * same layout and binder for a row. Taps on option rows go to the registered OnItemObjectClick,
 * which is expected to supply the value. setViewDate and inspect look up each row's view through
 * the layout manager and write its text into the bean. getContents reads only the beans, so one of
 * those two must run first for typed text to be seen.
 */
package com.zz.yt.zs.solid.waste.adapters;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.BaseProcessRecyclerAdapter;
import com.zz.yt.zs.solid.waste.holder.BaseViewHolder;
import com.zz.yt.zs.solid.waste.net.OnItemObjectClick;
import com.zz.yt.zs.solid.waste.tool.OverUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Form adapter keyed on getType(): 0 title, 1 text input, 2 option picker, any other value an
 * image grid. Values are read back from recyclerView's child views by position.
 */
public class PersonnelAbolishAdapter extends BaseProcessRecyclerAdapter<InfoItemBean> {

    private OnItemObjectClick onItemObjectClick;
    private RecyclerView recyclerView;

    public PersonnelAbolishAdapter(Context mContext, List<InfoItemBean> mData,RecyclerView recyclerView) {
        super(mContext, mData);
        this.recyclerView = recyclerView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 0, 1 or 2 gets item_list, which the default branch of
        // onBindViewHolder fills as an image grid.
        int num = R.layout.item_list;
        switch (viewType) {
            case 0:
                num = R.layout.item_info_six;
                break;
            case 1:
                num = R.layout.item_info_five;
                break;
            case 2:
                num = R.layout.item_info_fore;
                break;
        }
        View view = mInflater.inflate(num, parent, false);
        return new BaseViewHolder(view, mContext);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (mData.get(position).getType()) {
            case 0:
                seTitleHolder((BaseViewHolder) holder, position, mData.get(position));
                break;
            case 1:
                setEditHolder((BaseViewHolder) holder, position, mData.get(position));
                break;
            case 2:
                setOptionHolder((BaseViewHolder) holder, position, mData.get(position));
                break;
            default:
                setContent((BaseViewHolder) holder, mData.get(position), position);
                break;
        }
    }

    /*
     * 图片说明
     */
    private void setContent(BaseViewHolder holder, InfoItemBean infoItemBean, int position) {
        List<String> photoItems = new ArrayList<>();
        // Shows a single image: the bean's content is appended as the path to a fixed preview
        // address and displayed in a four-column grid.
        photoItems.add("https://www.files.example/api-web/preview/anonymous?path=" + infoItemBean.getContent());
        holder.setRecyclerAdapter(R.id.rv_recyclerView, new GridImageAdapter(mContext, photoItems, false), new GridLayoutManager(mContext, 4));
    }

    /*
     * 输入类型加载
     */
    private void setEditHolder(BaseViewHolder helper, int position, final InfoItemBean model) {
        helper.setText(R.id.tv_title, model.getTitle());
        helper.setText(R.id.tv_content, model.getContent());
        // An input type of 0 means none was given, so plain text is used; otherwise the bean's
        // InputType flags are applied, which requires tv_content to be an EditText.
        if (model.getInputType() != 0) {
            ((EditText) helper.getView(R.id.tv_content)).setInputType(model.getInputType());
        } else {
            helper.setInputType(R.id.tv_content, InputType.TYPE_CLASS_TEXT);
        }
        // Read-only rows get an empty hint, so a recycled view does not keep a previous row's
        // prompt.
        helper.setHint(R.id.tv_content, model.isEdit() ? "请输入" + model.getTitle() : "");
        helper.setVisibility(R.id.tv_must, model.isRequired() ? View.VISIBLE : View.GONE);
        OverUtil.noEdit(helper.getView(R.id.tv_content), model.isEdit());
    }

    /*
     * 标题类型加载
     */
    private void seTitleHolder(BaseViewHolder helper, int position, final InfoItemBean model) {
        helper.setText(R.id.tv_title, model.getTitle());
    }

    /*
     * 选项类型加载
     */
    private void setOptionHolder(BaseViewHolder helper, int position, final InfoItemBean model) {
        helper.setText(R.id.tv_title, model.getTitle());
        helper.setVisibility(R.id.tv_must, model.isRequired() ? View.VISIBLE : View.GONE);
        // The listener below is set in either case; noOnClick receives isEdit() as its flag.
        OverUtil.noOnClick(helper.getView(R.id.tv_content), model.isEdit());
        helper.setOnClickListener(R.id.tv_content, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured at bind time, and the title is passed so the callback can
                // tell which field was tapped; with no listener set, the tap does nothing.
                if (onItemObjectClick != null) onItemObjectClick.onItemObjectClick(v, position, model.getTitle());
            }
        });

        // In the empty case the text is cleared, so a recycled view does not show another row's
        // choice, and the hint asks the user to pick one.
        if (model.getContent() != null && !model.getContent().isEmpty()) {
            helper.setText(R.id.tv_content, model.getContent());
        } else {
            TextView textView = (TextView) helper.getView(R.id.tv_content);
            textView.setText("");
            textView.setHint("请选择" + model.getTitle());
        }


    }


    /*
     * 获取控件的值
     * @param title 按title获取控件的值
     * **/
    public String getContents(String title) {
        if (mData != null && mData.size() > 0) {
            for (int i = 0; i < mData.size(); i++) {
                // The first row whose title equals the argument wins. Its stored content is
                // returned as is and may be null, while no match returns an empty string.
                if (mData.get(i).getTitle().equals(title)) {
                    return mData.get(i).getContent();
                }
            }
        }
        return "";
    }

    /*
     * 保存控件内容
     * **/
    public void setViewDate() {
        // Only editable type 1 and 2 rows are copied back; other rows, and rows without a laid-out
        // view, are left unchanged.
        for (int i = 0; i < mData.size(); i++) {
            // The layout manager must be set; rows that are not laid out give null here.
            View view = recyclerView.getLayoutManager().findViewByPosition(i);
            if (view == null)
                continue;
            if (mData.get(i).getType() == 1 && mData.get(i).isEdit()) {
                EditText editText = (EditText) view.findViewById(R.id.tv_content);
                mData.get(i).setContent(editText.getText().toString());
            } else if (mData.get(i).getType() == 2 && mData.get(i).isEdit()) {
                TextView textView = (TextView) view.findViewById(R.id.tv_content);
                mData.get(i).setContent(textView.getText().toString());
            }
        }
    }

    /*
     * 提交时校验
     * **/
    public boolean inspect() {
        // Stops at the first empty required field and shows a single toast; rows before it have
        // already had their content saved. Text is not trimmed, so whitespace counts as filled.
        // A row without a laid-out view is checked with its stored content.
        for (int i = 0; i < mData.size(); i++) {
            View view = recyclerView.getLayoutManager().findViewByPosition(i);
            // A null stored value counts as empty, so a required row with no view and no content
            // fails the check.
            String stored = mData.get(i).getContent() == null ? "" : mData.get(i).getContent();
            if (mData.get(i).getType() == 1 && mData.get(i).isEdit()) {
                String string = view == null ? stored : ((EditText) view.findViewById(R.id.tv_content)).getText().toString();
                if (mData.get(i).isRequired() && string.isEmpty()) {
                    ToastUtils.showShort("请填写" + mData.get(i).getTitle());
                    return false;
                }
                mData.get(i).setContent(string);

            } else if (mData.get(i).getType() == 2 && mData.get(i).isEdit()) {
                String string = view == null ? stored : ((TextView) view.findViewById(R.id.tv_content)).getText().toString();
                if (mData.get(i).isRequired() && string.isEmpty()) {
                    ToastUtils.showShort("请选择" + mData.get(i).getTitle());
                    return false;
                }
                mData.get(i).setContent(string);
            }
        }
        return true;
    }

    /**
     * Until this is called, taps on option rows are ignored.
     */
    public void setOnItemObjectClick(OnItemObjectClick onItemObjectClick) {
        this.onItemObjectClick = onItemObjectClick;
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getType();
    }

}
