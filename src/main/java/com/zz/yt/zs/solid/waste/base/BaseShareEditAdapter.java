/*
 * Builds a form from InfoItemBean items, where each item's type picks both the row layout and the
 * bind routine: type 0 is a text field, 1 an option picker, 2 a time picker and 3 a city picker,
 * and 6 is bound by setOther. Types 4 and 5, and any other type, take their layout from the
 * subclass hook loadLayout; types other than 0 to 6 are also bound by loadView. Each row shows a
 * title, its content or a hint, and a required mark. The adapter keeps no listener that copies
 * typing or picks into the items. Instead, check and setViewDate read the shown text back for rows
 * attached to the RecyclerView, so item content is only current after one of them runs.
 */
package com.zz.yt.zs.solid.waste.base;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.pelnobex.android.jar.tool.TimeT;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.holder.BaseViewHolder;
import com.zz.yt.zs.solid.waste.tool.OverUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseShareEditAdapter extends BaseProcessRecyclerAdapter<InfoItemBean> {
    /**
     * RecyclerView showing this adapter; check and setViewDate use it to find the attached row for
     * each position.
     */
    protected RecyclerView recyclerView;

    public BaseShareEditAdapter(Context context, List<InfoItemBean> list, RecyclerView recyclerView) {
        super(context, list);
        this.recyclerView = recyclerView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = null;
        RecyclerView.ViewHolder holder;
        // viewType is the item's type (see getItemViewType), so types 1 and 3 share the option
        // layout, while 4, 5, 6 and any other type get their layout from loadLayout.
        switch (viewType) {
            case 0:

                view = mInflater.inflate
                        (R.layout.item_edittext, viewGroup, false);
                break;
            case 1:

                view = mInflater.inflate
                        (R.layout.item_option, viewGroup, false);
                break;
            case 2:

                view = mInflater.inflate
                        (R.layout.item_option_time, viewGroup, false);
                break;
            case 3:

                view = mInflater.inflate
                        (R.layout.item_option, viewGroup, false);
                break;
            default:
                //其他类型的布局由子类提供
                view = loadLayout(view, viewGroup, viewType);
                break;

        }
        holder = new BaseViewHolder(view, mContext);
        // The adapter itself is each row's click listener, so row clicks reach onClick in the
        // parent class.
        holder.itemView.setOnClickListener(this);
        return holder;
    }

    protected abstract View loadLayout(View view, ViewGroup viewGroup, int viewType);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Types 4 and 5 fall through to a bare break, so their rows are inflated by loadLayout but
        // never bound here.
        switch (mData.get(position).getType()) {
            case 0:
                setEditHolder((BaseViewHolder) viewHolder, position);
                break;
            case 1:
                setOptionHolder((BaseViewHolder) viewHolder, position);
                break;
            case 2:
                setTimeHolder((BaseViewHolder) viewHolder, position);
                break;
            case 3:
                setCityHolder((BaseViewHolder) viewHolder, position);
                break;
            case 4:

            case 5:
                break;
            case 6:
                setOther((BaseViewHolder) viewHolder, position);
                break;
            default:
                loadView((BaseViewHolder) viewHolder, position);
                break;
        }
    }

    protected abstract void loadView(BaseViewHolder holder, int position);

    protected void setOther(final BaseViewHolder viewHolder, final int position) {
        // View.VISIBLE and View.GONE are 0 and 8; they pass through a string and back, so must
        // ends up as 0 or 8.
        String must = mData.get(position).isRequired() ? View.VISIBLE + "" : View.GONE + "";
        viewHolder.setVisibility(R.id.tv_must, Integer.parseInt(must));

        String content = mData.get(position).getContent();
        String title = mData.get(position).getTitle();
        viewHolder.setText(R.id.tv_title, title);
        if (content == null || content.isEmpty()) {
            String hint = mData.get(position).isEdit() ? "请选择" + title : "无";
            viewHolder.setText(R.id.ed_content, "");
            viewHolder.setHint(R.id.ed_content, hint);
        } else {
            viewHolder.setText(R.id.ed_content, content);
        }
        viewHolder.setIsOnClick(R.id.ed_content, mData.get(position).isEdit());
        //不可编辑时隐藏必填图标
        String visibility = mData.get(position).isEdit() && mData.get(position).isRequired()
                ? View.VISIBLE + "" : View.GONE + "";
        viewHolder.setVisibility(R.id.tv_must, Integer.parseInt(visibility));
    }

    protected void setCityHolder(final BaseViewHolder viewHolder, final int position) {
        String must = mData.get(position).isRequired() ? View.VISIBLE + "" : View.GONE + "";
        viewHolder.setVisibility(R.id.tv_must, Integer.parseInt(must));

        String title = mData.get(position).getTitle();
        viewHolder.setText(R.id.tv_title, title);
        viewHolder.setText(R.id.ed_content, mData.get(position).getContent());
        viewHolder.setIsOnClick(R.id.ed_content, mData.get(position).isEdit());
        //初始化选项
        OverUtil.initJsonData(mContext);
        viewHolder.setOnClickListener(R.id.ed_content, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftInput(viewHolder.getView(R.id.ed_content));
                OverUtil.showPickerView(mContext, (TextView) viewHolder.getView(R.id.ed_content));
            }
        });
    }

    protected void setTimeHolder(final BaseViewHolder viewHolder, final int position) {
        String must = mData.get(position).isRequired() ? View.VISIBLE + "" : View.GONE + "";
        viewHolder.setVisibility(R.id.tv_must, Integer.parseInt(must));

        viewHolder.setText(R.id.tv_title, mData.get(position).getTitle());
        // An empty item shows the current time from TimeT.newTime in the view only; the item's
        // content stays empty until check reads the row back.
        if (mData.get(position).getContent() == null || mData.get(position).getContent().isEmpty()) {
            viewHolder.setText(R.id.ed_content, TimeT.newTime());
        } else {
            viewHolder.setText(R.id.ed_content, mData.get(position).getContent());
        }
        viewHolder.setIsOnClick(R.id.ed_content, mData.get(position).isEdit());
        viewHolder.setOnClickListener(R.id.ed_content, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftInput(viewHolder.getView(R.id.ed_content));
                // Uses the position captured at bind time, unlike the option row's listener.
                OverUtil.setTime(mContext, (TextView) viewHolder.getView(R.id.ed_content), mData.get(position).getTitle());
            }
        });
    }

    protected void setOptionHolder(final BaseViewHolder viewHolder, final int position) {
        String must = mData.get(position).isRequired() ? View.VISIBLE + "" : View.GONE + "";
        viewHolder.setVisibility(R.id.tv_must, Integer.parseInt(must));

        String content = mData.get(position).getContent();
        final String title = mData.get(position).getTitle();
        viewHolder.setText(R.id.tv_title, title);
        if (content == null || content.isEmpty()) {
            String hint = mData.get(position).isEdit() ? "请选择" + title : "无";
            viewHolder.setText(R.id.ed_content, "");
            viewHolder.setHint(R.id.ed_content, hint);
        } else {
            viewHolder.setText(R.id.ed_content, content);
        }
        viewHolder.setIsOnClick(R.id.ed_content, mData.get(position).isEdit());
        viewHolder.setOnClickListener(R.id.ed_content, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks up the position at click time, so the item read matches this row even if
                // inserts or removals shifted it after binding; a row no longer in the adapter
                // gives NO_POSITION and the click is ignored.
                int current = viewHolder.getAdapterPosition();
                if (current == RecyclerView.NO_POSITION) {
                    return;
                }
                String itemTitle = mData.get(current).getTitle();
                List option = new ArrayList<>();
                //如果是空的创建一个假数据，避免空指针
                if (mData != null && mData.get(current).getOption() != null) {
                    option = (List) mData.get(current).getOption();
                }
                // A null or empty option list only shows a toast; otherwise the keyboard is closed
                // and the picker opens over the row's text view.
                if (mData.get(current).getOption() == null || option.size() <= 0) {
                    ToastUtils.showShort("当前暂无" + itemTitle + "可选择");
                } else {
                    KeyboardUtils.hideSoftInput(viewHolder.getView(R.id.ed_content));
                    OverUtil.showPickerView(mContext, -1, option,
                            (TextView) viewHolder.getView(R.id.ed_content), itemTitle);
                }
            }
        });
        //不可编辑时隐藏必填图标
        String visibility = mData.get(position).isEdit() && mData.get(position).isRequired()
                ? View.VISIBLE + "" : View.GONE + "";
        viewHolder.setVisibility(R.id.tv_must, Integer.parseInt(visibility));
    }

    protected void setEditHolder(final BaseViewHolder viewHolder, final int position) {
        viewHolder.setText(R.id.tv_title, mData.get(position).getTitle());
        // An input type of 0 falls back to plain text.
        if (mData.get(position).getInputType() != 0) {
            viewHolder.setInputType(R.id.ed_content, mData.get(position).getInputType());
        } else {
            viewHolder.setInputType(R.id.ed_content, InputType.TYPE_CLASS_TEXT);
        }
        String must = mData.get(position).isRequired() ? View.VISIBLE + "" : View.GONE + "";
        viewHolder.setVisibility(R.id.tv_must, Integer.parseInt(must));
        String content = mData.get(position).getContent();
        // Content that is null, empty or fails OverUtil.isNumericThan is shown blank, with an
        // input hint, or 无 when the row is not editable.
        if (content != null && !content.isEmpty() && OverUtil.isNumericThan(content)) {
            // Chinese text, or text with no E or with E as its first character, is shown as is.
            // Any other text is parsed as a double and passed to OverUtil.getDoubles, so 1.5E3
            // becomes 1500.0 before formatting. A failed parse shows the raw text.
            if (OverUtil.isChinese(content) || content.indexOf("E") <= 0) {
                viewHolder.setText(R.id.ed_content, content);
            } else {
                try {
                    //string转成double
                    double distance = Double.parseDouble(content);
                    viewHolder.setText(R.id.ed_content, OverUtil.getDoubles(distance));
                } catch (Exception ex) {
                    viewHolder.setText(R.id.ed_content, content);
                }
            }

        } else {
            viewHolder.setText(R.id.ed_content, "");
            if (mData.get(position).isEdit()) {
                viewHolder.setHint(R.id.ed_content, "请输入" + mData.get(position).getTitle());
            } else {
                viewHolder.setHint(R.id.ed_content, "无");
            }
        }
        viewHolder.setIsEdit(R.id.ed_content, mData.get(position).isEdit());
    }


    @Override
    public int getItemViewType(int position) {
        // The item's type serves as the view type, which ties the layout chosen in
        // onCreateViewHolder to the routine chosen in onBindViewHolder.
        return mData.get(position).getType();
    }

    /**
     * Reads each attached row by its adapter position. Items whose row is not attached keep their
     * stored content. Stops at the first editable, required, empty
     * item, after items before it were already updated.
     */
    public boolean check() {
        for (int i = 0; i < mData.size(); i++) {
            // Gives null for rows that are off screen or not yet laid out, so only attached rows
            // are read from their views.
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(i);
            if (holder == null) {
                String stored = mData.get(i).getContent();
                if (mData.get(i).isEdit() && mData.get(i).isRequired()
                        && (stored == null || stored.isEmpty())) {
                    ToastUtils.showShort("请填写" + mData.get(i).getTitle());
                    return false;
                }
                continue;
            }
            View view = holder.itemView;
            String content;
            TextView textView = view.findViewById(R.id.tv_title);
            // Type 0 rows hold an EditText; all others read ed_content as a TextView, so every
            // attached row's layout, including those from loadLayout, needs an ed_content view.
            if (mData.get(i).getType() == 0) {
                EditText editText = view.findViewById(R.id.ed_content);
                content = editText.getText().toString();
            } else {
                TextView textViewChild = view.findViewById(R.id.ed_content);
                content = textViewChild.getText().toString();
            }
            // The toast uses the title shown in the row, or an empty title when the row has no
            // tv_title.
            String title = "";
            if (textView != null) {
                title = textView.getText().toString();
            }

            // Only editable, required rows can stop the loop; every other row copies its shown
            // text into its item, even when that text is empty.
            if (mData.get(i).isEdit() && mData.get(i).isRequired()) {
                if (content.isEmpty()) {
                    ToastUtils.showShort("请填写" + title);
                    return false;
                } else {
                    mData.get(i).setContent(content);
                }
            } else {
                mData.get(i).setContent(content);
            }
        }
        return true;
    }

    /**
     * Uses the same row lookup as check(). Rows other than type 0 go to setOtherDate, which
     * does nothing unless overridden.
     */
    public void setViewDate() {
        for (int i = 0; i < mData.size(); i++) {
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(i);
            if (holder == null) {
                continue;
            }
            View view = holder.itemView;
            // Only type 0 rows are copied here; time, option and city rows keep their stored
            // content unless a subclass overrides setOtherDate.
            if (mData.get(i).getType() == 0) {
                EditText editText = view.findViewById(R.id.ed_content);
                String content = editText.getText().toString();
                mData.get(i).setContent(content);
            } else {
                setOtherDate(mData.get(i), view);
            }
        }
    }

    //设置特殊数据
    protected void setOtherDate(InfoItemBean item, View view) {

    }

    /**
     * Returns the content of the first item whose title matches, or an empty string when nothing
     * matches or the list is empty; the content is as last saved into the items, not as shown on
     * screen.
     */
    public String getContents(String title) {
        if (mData != null && mData.size() > 0) {
            for (int i = 0; i < mData.size(); i++) {
                String titles = mData.get(i).getTitle();
                if (titles.equals(title)) {
                    return mData.get(i).getContent();
                }
            }
        }
        return "";
    }

    public void deleteItem(int position) {
        // Saves typed text from attached rows first, because after the removal positions shift and
        // the full rebind redraws every row from the items.
        setViewDate();
        mData.remove(position);
        notifyDataSetChanged();
    }


}
