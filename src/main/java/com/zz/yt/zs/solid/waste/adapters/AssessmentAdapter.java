/*
 * Shows an assessment form of InfoItemBean rows with seven row types in six layouts: text, score
 * entry, add-file button, file entry, veto notice, checkbox with text, and picker option. Binding
 * score-entry rows and their TextWatcher keep two shared fields, totalScore and isInput, that
 * callers read through getters; binding option rows also resets them. Clicks are passed out, with
 * file add and delete going to an OnDeleteListener and option and file-name taps to an
 * OnItemObjectClick, so both listeners must be set before the user taps. setViewDate() copies
 * on-screen values back into the beans, after which getContent() and getObject() look them up by
 * title.
 */
package com.zz.yt.zs.solid.waste.adapters;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.pelnobex.android.jar.util.log.LatteLogger;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.BaseProcessRecyclerAdapter;
import com.zz.yt.zs.solid.waste.holder.BaseViewHolder;
import com.zz.yt.zs.solid.waste.net.OnItemObjectClick;
import com.zz.yt.zs.solid.waste.tool.GlideEngine;
import com.zz.yt.zs.solid.waste.tool.OverUtil;

import java.util.ArrayList;
import java.util.List;

public class AssessmentAdapter extends BaseProcessRecyclerAdapter<InfoItemBean> {
    private OnDeleteListener listener;
    private RecyclerView recyclerView;
    /**
     * Holds the score last parsed or reset by a binding or watcher. It is one field for the whole
     * adapter, so with several score rows it reflects whichever ran last.
     */
    private double totalScore;
    /**
     * True while the score field holds a parsable value, and set false when it is empty or
     * unparsable.
     */
    private boolean isInput;
    private OnItemObjectClick onItemObjectClick;

    public AssessmentAdapter(Context context, List<InfoItemBean> mItems,RecyclerView recyclerView) {
        super(context, mItems);
        this.recyclerView=recyclerView;
    }

    public double getTotalScore() {
        return totalScore;
    }

    public boolean isInput() {
        return isInput;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        // Types 0 and 4 share item_text; onBindViewHolder tells them apart and fills them
        // differently.
        switch (viewType) {
            case 0:
            case 4:
                view = mInflater.inflate(R.layout.item_text, parent, false);
                break;
            case 1:
                view = mInflater.inflate(R.layout.item_editext, parent, false);
                break;
            case 2:
                view = mInflater.inflate(R.layout.item_addfile, parent, false);
                break;
            case 3:
                view = mInflater.inflate(R.layout.item_file, parent, false);
                break;
            case 5:
                view = mInflater.inflate(R.layout.item_checkbox, parent, false);
                break;
            case 6:
                view = mInflater.inflate(R.layout.item_info_fore_two, parent, false);
                break;
        }
        return new BaseViewHolder(view, mContext);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (mData.get(position).getType()) {
            case 0:
                setTextHolder((BaseViewHolder) holder, mData.get(position));
                break;
            case 1:
                setEdiTextHolder((BaseViewHolder) holder, position);
                break;
            case 2:
                setAddFile((BaseViewHolder) holder, position);
                break;
            case 3:
                setFileName((BaseViewHolder) holder, position);
                break;
            case 4:
                setRedTextHolder((BaseViewHolder) holder, mData.get(position));
                break;
            case 5:
                setEdiTextTwoHolder((BaseViewHolder) holder, position);
                break;
            case 6:
                setOptionHolder((BaseViewHolder) holder,position);
                break;
        }
    }

    /**
     * Option rows show stored content or, when it is null or empty, a prompt naming the title
     * (editable) or a fixed placeholder (read-only). A tap passes the view, position and title to
     * onItemObjectClick, which must be set by then.
     */
    protected void setOptionHolder(BaseViewHolder viewHolder, int position) {
        viewHolder.setVisibility(R.id.tv_must, mData.get(position).isRequired() ? View.VISIBLE : View.GONE);
        String str = mData.get(position).getContent();
        String title = mData.get(position).getTitle();
        viewHolder.setText(R.id.tv_title, title);
        if (str == null || str.isEmpty()) {
            String row = mData.get(position).isEdit() ? "请选择" + title : "无";
            viewHolder.setText(R.id.tv_content, "");
            viewHolder.setHint(R.id.tv_content, row);
        }else{
            viewHolder.setText(R.id.tv_content, str);
        }
        // Binding any option row sets isInput true and totalScore 0, replacing whatever a score
        // row left in these shared fields.
        isInput=true;
        totalScore=0;
        viewHolder.setIsOnClick(R.id.tv_content, mData.get(position).isEdit());
        viewHolder.setOnClickListener(R.id.tv_content, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemObjectClick.onItemObjectClick(v,position,title);

            }
        });

    }

    /**
     * Veto rows (type 4) reuse item_text with a fixed title and warning text in red; ll_type is
     * shown only when the row is editable.
     */
    private void setRedTextHolder(BaseViewHolder holder, InfoItemBean bean) {
        holder.setText(R.id.tv_title, "否决项");
        holder.setVisibility(R.id.ll_type, bean.isEdit() ? View.VISIBLE : View.GONE);
        holder.setText(R.id.ed_content, "此为否决项，请谨慎填写");
        holder.setTextColorRes(R.id.ed_content, R.color.red);
    }

    /**
     * File rows show the stored file path as their text, and the delete icon appears only when the
     * row is editable. A tap on the name builds a preview address from the path. Files that
     * OverUtil.judgeFile accepts go to onItemObjectClick, and any other file opens in
     * PictureSelector's external image preview, which needs mContext to be an Activity.
     */
    private void setFileName(BaseViewHolder viewHolder, int position) {
        viewHolder.setVisibility(R.id.iv_del, mData.get(position).isEdit() ? View.VISIBLE : View.GONE);
        viewHolder.setText(R.id.ed_content, mData.get(position).getTitle());
        viewHolder.setOnClickListener(R.id.iv_del, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDeleteOnClick(v, position);
            }
        });
        viewHolder.setOnClickListener(R.id.ed_content, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = mData.get(position).getTitle();
                LatteLogger.i("下载路径>>>" + url);
                if (OverUtil.judgeFile(url)) {
                    onItemObjectClick.onItemObjectClick(v, position, "https://files.example/api-web/preview/anonymous?path=" + url);
                } else {
                    List<LocalMedia> selectList = new ArrayList<>();
                    selectList.add(LocalMedia.parseLocalMedia("https://files.example/api-web/preview/anonymous?path=" + url, 0, 0));
                    PictureSelector.create((Activity) mContext)
                            .openGallery(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .openExternalPreview(0, selectList);
                }
            }
        });
    }

    /**
     * The attachment button's clickability follows isEdit, and its click passes the bound position
     * to listener.onAddOnClick; the row stores nothing itself.
     */
    private void setAddFile(BaseViewHolder viewHolder, int position) {
        viewHolder.setVisibility(R.id.tv_must, mData.get(position).isRequired());
        viewHolder.setIsOnClick(R.id.id_image_attachment, mData.get(position).isEdit());
        viewHolder.setOnClickListener(R.id.id_image_attachment, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAddOnClick(v, position);

            }
        });

    }

    /**
     * Type 5 rows set both the field's visibility and the box's checked state from
     * OverUtil.isStringNull on the content. Afterwards, toggling the box shows or hides the text
     * field. setViewDate later stores the box state as the bean's object.
     */
    private void setEdiTextTwoHolder(BaseViewHolder holder, int position) {
        holder.setText(R.id.tv_title, mData.get(position).getTitle());
        holder.setText(R.id.ed_content, mData.get(position).getContent());
        holder.setVisibility(R.id.ed_content, OverUtil.isStringNull(mData.get(position).getContent()));
        OverUtil.noEdit(holder.getView(R.id.ed_content), mData.get(position).isEdit());
        CheckBox checkBox = (CheckBox) holder.getView(R.id.cb_choice);
        checkBox.setChecked(OverUtil.isStringNull(mData.get(position).getContent()));
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                holder.setVisibility(R.id.ed_content, isChecked);
            }
        });

    }

    private void setEdiTextHolder(BaseViewHolder holder, int position) {
        // The watcher of the row this view showed before is taken off first, so that only this
        // row's watcher reads the text.
        holder.removeTextChangedListener(R.id.ed_content);
        // Editable required rows show stored content and seed totalScore from it when it is not
        // negative: "8" gives isInput true and totalScore 8. Editable optional rows start blank
        // with isInput false and totalScore 0. Read-only rows show stored content as is. Content
        // of an editable required row must parse as a double.
        String content;
        if (mData.get(position).isEdit()){
            if (mData.get(position).isRequired()){
                content= (mData.get(position).getContent());
                if (Double.parseDouble(mData.get(position).getContent())>=0){
                    isInput = true;
                    totalScore=Double.parseDouble(mData.get(position).getContent());
                }
            }else{
                isInput = false;
                totalScore= 0;
                content=  ("");
            }
        }else{
            content= (mData.get(position).getContent());
        }
        holder.setText(R.id.tv_title, mData.get(position).getTitle());
        holder.setText(R.id.ed_content, content);
        // The required marker here follows isEdit, not isRequired.
        holder.setVisibility(R.id.tv_must, mData.get(position).isEdit() ? View.VISIBLE : View.GONE);
        OverUtil.noEdit(holder.getView(R.id.ed_content), mData.get(position).isEdit());
        // A non-zero inputType from the bean is applied with the bordered background. Zero falls
        // back to plain text on a white background.
        if (mData.get(position).getInputType() != 0) {
            holder.setInputType(R.id.ed_content, mData.get(position).getInputType());
            holder.setBackgroundRes(R.id.ed_content, R.drawable.shape_text_bg);
        } else {
            holder.setBackgroundRes(R.id.ed_content, R.color.white);
            holder.setInputType(R.id.ed_content, InputType.TYPE_CLASS_TEXT);
        }
        holder.addTextChangedListener(R.id.ed_content, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().isEmpty()) {
                    isInput=true;
                    // totalScore takes the typed value before the clamp. With option 10 and input
                    // 12, a toast shows and the text is reset to "10". That fires this watcher
                    // again with 10, so totalScore ends at 10. A null option becomes "null" and
                    // fails to parse. Text that is not yet a number, such as ".", counts as empty.
                    try {
                        totalScore=Double.parseDouble(s.toString());
                    } catch (NumberFormatException e) {
                        isInput=false;
                        totalScore=0;
                        return;
                    }
                    // the option holds the maximum score of this item
                    if (totalScore>Double.parseDouble(""+mData.get(position).getOption())){
                        ToastUtils.showShort("当前最高得分为"+mData.get(position).getOption()+"分");
                        holder.setText(R.id.ed_content,""+mData.get(position).getOption());
                    }
                }else{
                    // Clearing the field resets the shared score, so getTotalScore() reads 0 and
                    // isInput() false.
                    isInput=false;
                    totalScore=0;
                }
            }
        });
    }



    /**
     * Text rows show title and content, with the content in black when required and grey
     * otherwise. The row with one specific title instead shows the tv_type toggle and hides its
     * content, and each tap on tv_type flips the content's visibility and swaps the arrow
     * background.
     */
    private void setTextHolder(BaseViewHolder holder, InfoItemBean bean) {
        holder.setText(R.id.tv_title, bean.getTitle());
        holder.setText(R.id.ed_content, bean.getContent());
        holder.setTextColorRes(R.id.ed_content, bean.isRequired() ? R.color.black : R.color.light_slate_gray);
        holder.setVisibility(R.id.tv_type, bean.getTitle().equals("评分细则"));
        holder.setVisibility(R.id.ed_content, !bean.getTitle().equals("评分细则"));
        TextView content = (TextView) holder.getView(R.id.ed_content);
        holder.setOnClickListener(R.id.tv_type, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (content.getVisibility() == View.VISIBLE) {
                    content.setVisibility(View.GONE);
                    holder.setBackgroundRes(R.id.tv_type, R.drawable.picture_icon_wechat_down);
                } else {
                    content.setVisibility(View.VISIBLE);
                    holder.setBackgroundRes(R.id.tv_type, R.drawable.picture_icon_wechat_up);
                }
            }
        });
    }


    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getType();
    }

    public void setListener(OnDeleteListener listener) {
        this.listener = listener;
    }


    /**
     * The total is written before the removal, so index 4 refers to the list as it was: 12.5 is
     * stored as "12.5". Only the removed row is animated, and other rows are not rebound.
     */
    public void deleteItem(int position, double totalScore) {
        this.mData.get(4).setContent(totalScore+"");
        this.mData.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Clears isInput before the new list is bound so it starts with no score entered; totalScore
     * keeps its old value until a row binding changes it.
     */
    @Override
    public void setDate(List<InfoItemBean> data) {
        isInput=false;
        super.setDate(data);
    }

    /**
     * Only type 5 and type 6 rows are read back, from the rows that are laid out. A type 5 row also
     * stores its checkbox state as the object that getObject returns.
     */
    public void setViewDate() {
        for (int i = 0; i<mData.size(); i++){
            View childView = recyclerView.getLayoutManager().findViewByPosition(i);
            if (childView == null) continue;
            if (mData.get(i).getType()==5) {
                EditText editText = childView.findViewById(R.id.ed_content);
                CheckBox checkBox = childView.findViewById(R.id.cb_choice);
                mData.get(i).setContent(editText.getText().toString());
                mData.get(i).setObject(checkBox.isChecked());
            }else if (mData.get(i).getType()==6) {
                TextView textView = childView.findViewById(R.id.tv_content);
                mData.get(i).setContent(textView.getText().toString());
            }
        }
    }

    /**
     * Returns the stored content of the first row whose title matches, or "" when none does; edits
     * are visible only after setViewDate().
     */
    public String getContent(String title) {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getTitle().equals(title)) {
                return mData.get(i).getContent();
            }
        }
        return "";
    }

    /**
     * Returns the checkbox state stored by setViewDate for the first row with this title, and
     * false when no row matches or no object has been stored. A stored object must be a Boolean
     * for the cast to succeed.
     */
    public boolean getObject(String title) {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getTitle().equals(title)) {
               if (mData.get(i).getObject()==null){
                   return false;
               }
               return (boolean)mData.get(i).getObject();
            }
        }
        return false;
    }

    public void setOnItemObjectClick(OnItemObjectClick listener){
        this.onItemObjectClick=listener;
    }

    /**
     * Callbacks for file rows, called from the delete icon and the add button, each receiving the
     * adapter position the row was bound with.
     */
    public interface OnDeleteListener {
        void onDeleteOnClick(View view, int position);

        void onAddOnClick(View view, int position);
    }
}
