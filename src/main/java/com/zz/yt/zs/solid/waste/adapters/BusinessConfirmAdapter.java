/*
 * Shows a form of InfoItemBean rows in a RecyclerView and writes what the user entered back into
 * those items. getItemViewType passes each item's type to onCreateViewHolder, which picks a
 * layout, and onBindViewHolder sends the same type to one of four binders: a heading for 0, a text
 * field for 1, a time field for 2 and a tap-to-choose field for any other value. Choice taps go
 * out through the AddJointMedicalOnClick listener, and time taps hand the content TextView to
 * OverUtil.setTime. To collect results, the caller runs setViewDate, which reads the rows on
 * screen through the RecyclerView passed in, and then calls getContents by title.
 */
package com.zz.yt.zs.solid.waste.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.pelnobex.android.jar.tool.TimeT;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.BaseProcessRecyclerAdapter;
import com.zz.yt.zs.solid.waste.holder.BaseViewHolder;
import com.zz.yt.zs.solid.waste.net.AddJointMedicalOnClick;
import com.zz.yt.zs.solid.waste.tool.OverUtil;

import java.util.List;

public class BusinessConfirmAdapter extends BaseProcessRecyclerAdapter<InfoItemBean> {
    /**
     * setViewDate uses this to find the holder bound at each adapter position, so it should be the
     * RecyclerView this adapter is attached to.
     */
    private RecyclerView recyclerView;

    public BusinessConfirmAdapter(Context mContext, List<InfoItemBean> mData, RecyclerView recyclerView) {
        super(mContext, mData);
        this.recyclerView = recyclerView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout follows the item's type, which getItemViewType returns unchanged: 0 gives
        // item_info_six, 1 gives item_info_five, and 2, 3 or any other value share item_info_fore.
        int model = 0;
        switch (viewType) {
            case 0:
                model = R.layout.item_info_six;
                break;
            case 1:
                model = R.layout.item_info_five;
                break;
            default:
                model = R.layout.item_info_fore;
                break;
        }
        View view = mInflater.inflate(model, parent, false);

        return new BaseViewHolder(view, mContext);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // This switches on the same type as getItemViewType, so each binder gets a holder inflated
        // from the matching layout; the casts hold because onCreateViewHolder always returns a
        // BaseViewHolder.
        switch (mData.get(position).getType()) {
            case 0:
                setTitle((BaseViewHolder) holder, mData.get(position));
                break;
            case 1:
                setEdit((BaseViewHolder) holder, mData.get(position), position);
                break;
            case 2:
                setTimeHolder((BaseViewHolder) holder, position);
                break;
            default:
                setOpenHolder((BaseViewHolder) holder, position);
                break;
        }
    }


    /**
     * Receives taps on choice rows. Set it through setAddJointMedicalOnClick before any such row
     * can be tapped, because the click handler calls it directly.
     */
    private AddJointMedicalOnClick addJointMedicalOnClick;

    private void setOpenHolder(final BaseViewHolder viewHolder, final int position) {
        viewHolder.setVisibility(R.id.tv_must, mData.get(position).isRequired() ? View.VISIBLE : View.GONE);
        viewHolder.setText(R.id.tv_title, mData.get(position).getTitle());
        // Stored content takes priority. Otherwise, editable rows get a "请输入" hint and read-only
        // rows show "无" as real text.
        if (mData.get(position).getContent() != null && !mData.get(position).getContent().isEmpty()) {
            viewHolder.setText(R.id.tv_content, mData.get(position).getContent());
        } else {
            if (mData.get(position).isEdit()) {
                viewHolder.setHint(R.id.tv_content, "请输入");
            } else {
                viewHolder.setText(R.id.tv_content, "无");
            }
        }
        viewHolder.setIsOnClick(R.id.tv_content, mData.get(position).isEdit());
        // The listener keeps the position from bind time, so it reports the index and title the
        // row had when it was last bound.
        viewHolder.setOnClickListener(R.id.tv_content, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyboardUtils.hideSoftInput(viewHolder.getView(R.id.tv_content));
                addJointMedicalOnClick.onChoice(view, position, mData.get(position).getTitle());
            }
        });
    }

    public void setAddJointMedicalOnClick(AddJointMedicalOnClick addJointMedicalOnClick) {
        this.addJointMedicalOnClick = addJointMedicalOnClick;
    }

    private void setEdit(BaseViewHolder viewHolder, InfoItemBean itemBean, int position) {
        viewHolder.setText(R.id.tv_title, mData.get(position).getTitle());
        // An input type of 0 counts as unset and falls back to 1, which is
        // InputType.TYPE_CLASS_TEXT (plain text).
        if (mData.get(position).getInputType() != 0)
            viewHolder.setInputType(R.id.tv_content, mData.get(position).getInputType());
        else
            viewHolder.setInputType(R.id.tv_content, 1);
        viewHolder.setVisibility(R.id.tv_must, mData.get(position).isRequired() ? View.VISIBLE : View.GONE);
        String content = mData.get(position).getContent();
        // Only non-empty content is reformatted. The E test needs the E after index 0, so "1.5E3"
        // is parsed, while "E5" is shown as it is.
        if (content != null && !content.isEmpty()) {
            // 科学计数法的数值转为普通小数显示
            if (!OverUtil.isChinese(content) && content.indexOf("E") > 0)
                try {
                    // Text that contains an E but is not a number, such as "ABE12", makes
                    // parseDouble throw, and the catch shows the raw text instead.
                    viewHolder.setText(R.id.tv_content, OverUtil.getDoubles(Double.parseDouble(content)));
                } catch (Exception exception) {
                    viewHolder.setText(R.id.tv_content, content);
                }
            else
                viewHolder.setText(R.id.tv_content, content);
        } else {
            // The text is cleared before the hint is set because holders are reused and a hint
            // only shows while the field is empty. Empty read-only rows therefore show "无" only as
            // a hint, and setViewDate reads them back as "".
            viewHolder.setText(R.id.tv_content, "");
            if (mData.get(position).isEdit()) {
                viewHolder.setHint(R.id.tv_content, "请输入" + mData.get(position).getTitle());
            } else {
                viewHolder.setHint(R.id.tv_content, "无");
            }
        }
        // Editability is set from isEdit on every bind, so a reused holder does not keep the
        // previous row's state.
        viewHolder.setIsEdit(R.id.tv_content, mData.get(position).isEdit());
    }

    protected void setTimeHolder(final BaseViewHolder viewHolder, final int position) {
        viewHolder.setVisibility(R.id.tv_must, mData.get(position).isRequired() ? View.VISIBLE : View.GONE);
        viewHolder.setText(R.id.tv_title, mData.get(position).getTitle());
        if (mData.get(position).getContent() != null && !mData.get(position).getContent().isEmpty()) {
            viewHolder.setText(R.id.tv_content, mData.get(position).getContent());
        } else {
            if (mData.get(position).isEdit()) {
                // An empty editable time row is filled with TimeT.newTime() as real text, not as a
                // hint, so setViewDate stores that value unless the user changes it.
                viewHolder.setText(R.id.tv_content, TimeT.newTime());
            } else {
                viewHolder.setText(R.id.tv_content, "无");
            }
        }
        viewHolder.setIsOnClick(R.id.tv_content, mData.get(position).isEdit());
        viewHolder.setOnClickListener(R.id.tv_content, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyboardUtils.hideSoftInput(viewHolder.getView(R.id.tv_content));
                // The title goes to OverUtil.setTime along with the content TextView; setViewDate
                // later reads whatever text that view holds.
                OverUtil.setTime(mContext, (TextView) viewHolder.getView(R.id.tv_content), mData.get(position).getTitle());
            }
        });
    }

    private void setTitle(BaseViewHolder holder, InfoItemBean itemBean) {
        holder.setText(R.id.tv_title, itemBean.getTitle());
    }

    /**
     * Links the view type to InfoItemBean.getType, which both onCreateViewHolder and
     * onBindViewHolder switch on.
     */
    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getType();
    }

    /**
     * Returns the content of the first item whose title matches, so when titles repeat, later
     * items are never reached. An empty list or no match gives "". Run setViewDate first so that
     * on-screen edits are included.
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
     * Copies what is on screen back into the items. Each item is read from the row bound to its
     * adapter position; items with no bound row keep their content. Type 0 rows are skipped, and for
     * types 2 and 3 any "无" or default time shown becomes the content.
     */
    public void setViewDate() {
        for (int i = 0; i < mData.size(); i++) {
            RecyclerView.ViewHolder boundHolder = recyclerView.findViewHolderForAdapterPosition(i);
            if (boundHolder == null) {
                continue;
            }
            View childAt = boundHolder.itemView;
            // Types above 3 use the choice layout too, but only types 1, 2 and 3 are read back, so
            // those rows keep their stored content.
            if (mData.get(i).getType() == 1) {
                EditText v_name = childAt.findViewById(R.id.tv_content);
                mData.get(i).setContent(v_name.getText().toString());
            } else if (mData.get(i).getType() == 2 || mData.get(i).getType() == 3) {
                TextView v_name = childAt.findViewById(R.id.tv_content);
                mData.get(i).setContent(v_name.getText().toString());
            }
        }
    }
}
