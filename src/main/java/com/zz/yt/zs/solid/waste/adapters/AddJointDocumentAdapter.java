/*
 * Binds a list of InfoItemBean rows into a form inside the passed RecyclerView, choosing layout
 * and binder by each row's type: 5 is a text entry, 6 a title, 8 a signature, and every other type
 * a tap-to-choose field. getItemViewType returns the bean's type, so onCreateViewHolder and
 * onBindViewHolder switch on the same value. The stored RecyclerView lets setViewDate and inspect
 * read typed text from bound views through readContent and write it back into the beans.
 * getContents then looks values up by title.
 */
package com.zz.yt.zs.solid.waste.adapters;

import android.app.Activity;
import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.pelnobex.android.jar.GlideT;
import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.BaseProcessRecyclerAdapter;
import com.zz.yt.zs.solid.waste.holder.BaseViewHolder;
import com.zz.yt.zs.solid.waste.tool.OverUtil;
import com.zz.yt.zs.solid.waste.view.paint.PaintActivity;

import java.util.List;

/**
 * 接收单
 */
public class AddJointDocumentAdapter extends BaseProcessRecyclerAdapter<InfoItemBean> {
    private int type;
    /**
     * Used by readContent to find the holder currently bound to a position, so it must be the
     * RecyclerView this adapter is attached to.
     */
    private RecyclerView mRecyclerView;
    /**
     * Optional; while null, taps on choice fields do nothing.
     */
    private OnItemChildrenClick onItemChildrenClick;

    public AddJointDocumentAdapter(Context context, List<InfoItemBean> mDate, RecyclerView mRecyclerView) {
        super(context, mDate);
        this.mRecyclerView = mRecyclerView;
    }

    private void seTitleHolder(BaseViewHolder helper, int position, final InfoItemBean datum) {
        helper.setText(R.id.tv_title, datum.getTitle());
    }

    /**
     * Binds a choice row. A tap reports the tapped view, the position captured at bind time and
     * the row title, so the listener can tell which field to fill.
     */
    private void setOptionHolder(BaseViewHolder helper, final int position, final InfoItemBean datum) {
        helper.setTextSize(R.id.tv_title, 25);
        helper.setTextSize(R.id.tv_content, 25);
        helper.setText(R.id.tv_title, datum.getTitle());
        helper.setPadding(R.id.rl_type, 30, 0, 30, 0);
        helper.setVisibility(R.id.tv_must, datum.isRequired() ? View.VISIBLE : View.GONE);
        OverUtil.noOnClick(helper.getView(R.id.tv_content), datum.isEdit());
        helper.setOnClickListener(R.id.tv_content, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemChildrenClick != null) {
                    onItemChildrenClick.onItemChildrenClick(v, position, datum.getTitle());
                }
            }
        });
        // The else branch clears the text explicitly because a recycled holder still shows the
        // previous row's text, and the hint then reads 请选择 plus the title.
        if (datum.getContent() != null && !datum.getContent().isEmpty()) {
            helper.setText(R.id.tv_content, datum.getContent());
        } else {
            TextView view = (TextView) helper.getView(R.id.tv_content);
            view.setText("");
            view.setHint("请选择" + datum.getTitle());
        }
    }

    private void setEditHolder(BaseViewHolder helper, int position, final InfoItemBean datum) {
        helper.setTextSize(R.id.tv_title, 25);
        helper.setTextSize(R.id.tv_content, 25);

        helper.setText(R.id.tv_title, datum.getTitle());
        helper.setText(R.id.tv_content, datum.getContent());
        // An input type of 0 is treated as unset and falls back to plain text.
        if (datum.getInputType() != 0) {
            helper.setInputType(R.id.tv_content, datum.getInputType());
        } else {
            helper.setInputType(R.id.tv_content, InputType.TYPE_CLASS_TEXT);
        }

        // Read-only rows get an empty hint, so a blank one shows nothing.
        helper.setHint(R.id.tv_content, datum.isEdit() ? "请输入" + datum.getTitle() : "");
        helper.setVisibility(R.id.tv_must, datum.isRequired() ? View.VISIBLE : View.GONE);
        OverUtil.noEdit(helper.getView(R.id.tv_content), datum.isEdit());
        helper.setPadding(R.id.rl_type, 30, 0, 30, 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // These cases must stay in step with onBindViewHolder, because the view type is the bean's
        // type. Unknown types fall to the choice layout, whose tv_content is what readContent
        // reads.
        switch (viewType) {
            case 5:
                view = mInflater.inflate(R.layout.item_info_five, parent, false);
                break;
            case 6:
                view = mInflater.inflate(R.layout.item_info_six, parent, false);
                break;
            case 8:
                view = mInflater.inflate(R.layout.item_sign, parent, false);
                break;
            default:
                view = mInflater.inflate(R.layout.item_info_fore, parent, false);
                break;
        }
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (mData.get(position).getType()) {
            case 5:
                setEditHolder((BaseViewHolder) holder, position, mData.get(position));
                break;
            case 6:
                seTitleHolder((BaseViewHolder) holder, position, mData.get(position));
                break;
            case 8:
                signHolder((BaseViewHolder) holder, mData.get(position));
                break;
            default:
                setOptionHolder((BaseViewHolder) holder, position, mData.get(position));
        }
    }

    /**
     * Loads the stored signature from a preview URL with the option value as its path parameter; a
     * null or empty option leaves the image as it was. The button opens PaintActivity, so mContext
     * must be an Activity, and setIsOnClick receives the row's isEdit flag.
     */
    private void signHolder(BaseViewHolder holder, InfoItemBean itemBean) {
        holder.setText(R.id.tv_title, itemBean.getTitle());
        if (itemBean.getOption() != null && !("" + itemBean.getOption()).isEmpty()) {
            GlideT.onImageNoCache(mContext, "https://www.solidwaste.example/api-web/preview/anonymous?path=" + itemBean.getOption(), (AppCompatImageView) holder.getView(R.id.iv_sign));
        }
        holder.setOnClickListener(R.id.bt_sign, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PaintActivity.actionStart((Activity) mContext);
            }
        });
        holder.setIsOnClick(R.id.bt_sign, itemBean.isEdit());
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getType();
    }

    /**
     * 通过显示名称获取内容
     *
     * @param contentname 显示名称
     * @return 返回
     */
    public String getContents(String contentname) {

        // Returns the content of the first row whose title equals contentname, or "" when the list
        // is null, empty or has no match; a matching row with null content returns null.
        String contenny = "";
        if (mData != null) {
            int i = 0;
            if (mData.size() > 0) {
                for (i = 0; i < mData.size(); i++) {
                    if (mData.get(i).getTitle().equals(contentname)) {
                        contenny = mData.get(i).getContent();
                        break;
                    }
                }
                return contenny;
            }
        }
        return "";
    }

    // 显示内容并保存
    public void setViewDate() {
        // Copies on-screen text back into each row. Type 6 and 8 rows are skipped, and a type 5
        // row is read only when editable. Row i is read from the view bound to position i, or
        // keeps its stored content when that row is not laid out.
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getType() == 5 && mData.get(i).isEdit()) {
                String content = readContent(i);
                mData.get(i).setContent(content);
            } else if (mData.get(i).getType() != 6 && mData.get(i).getType() != 8) {
                String content = readContent(i);
                mData.get(i).setContent(content);
            }
        }
    }

    // 判断表格是否有不合规的内容
    public boolean inspect() {

        // Stops at the first required row left empty, showing a toast and returning false; rows
        // before it have already saved their content, and later rows are untouched. Editable type
        // 5 rows ask the user to fill in, and other types except 6 and 8 ask the user to choose.
        // Read-only type 5 rows are neither checked nor saved.
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getType() == 5 && mData.get(i).isEdit()) {
                String content = readContent(i);
                if (mData.get(i).isRequired() && content.isEmpty()) {
                    ToastUtils.showShort("请填写" + mData.get(i).getTitle());
                    return false;
                }
                mData.get(i).setContent(content);
            } else if (mData.get(i).getType() != 5 && mData.get(i).getType() != 6 && mData.get(i).getType() != 8) {
                String content = readContent(i);
                if (mData.get(i).isRequired() && content.isEmpty()) {
                    ToastUtils.showShort("请选择" + mData.get(i).getTitle());
                    return false;
                }
                mData.get(i).setContent(content);
            }
        }

        return true;
    }

    /**
     * Returns the live tv_content text when the row has a bound holder. Rows scrolled off or not
     * yet laid out return their stored content, with null turned into "". For example, a stored
     * null in an off-screen required row reads as "", so inspect rejects it.
     */
    private String readContent(int position) {
        RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            String stored = mData.get(position).getContent();
            return stored != null ? stored : "";
        }
        TextView text = holder.itemView.findViewById(R.id.tv_content);
        return text.getText().toString();
    }

    public void setOnItemChildrenClick(OnItemChildrenClick onItemChildrenClick) {
        this.onItemChildrenClick = onItemChildrenClick;
    }

    /**
     * Callback for taps on choice fields; obj receives the row title.
     */
    public interface OnItemChildrenClick {

        void onItemChildrenClick(View view, int position, Object obj);
    }
}
