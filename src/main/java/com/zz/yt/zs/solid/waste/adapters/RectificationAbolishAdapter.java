/*
 * Shows a rectification list with two kinds of row: title rows (type 0) backed by a VideoBean, and
 * detail rows backed by a CheckContentBean whose item content holds a numeric stage.
 * onBindViewHolder picks the row kind from the item type. setContent fills the text, radio
 * buttons, evidence photos, after-rectification photos and attachments, and sends clicks from the
 * nested adapters to the one OnItemObjectClick listener. inspect and setViewData later read the
 * rows on screen through the RecyclerView given to the constructor and copy photos, files, radio
 * results and edited text back into each CheckContentBean. Rows with no attached view holder are
 * skipped, so their beans keep the values they already had.
 */
package com.zz.yt.zs.solid.waste.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.tools.ToastUtils;
import com.pelnobex.android.jar.change.ChangeRecyclerView;
import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.BaseProcessRecyclerAdapter;
import com.zz.yt.zs.solid.waste.base.CheckContentBean;
import com.zz.yt.zs.solid.waste.bean.VideoBean;
import com.zz.yt.zs.solid.waste.holder.BaseViewHolder;
import com.zz.yt.zs.solid.waste.net.OnItemObjectClick;
import com.zz.yt.zs.solid.waste.tool.OverUtil;
import com.quaratia.formlibrary.bean.FileBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RectificationAbolishAdapter extends BaseProcessRecyclerAdapter<InfoItemBean> {
    /**
     * The list this adapter is shown in; inspect and setViewData find live rows in it by adapter
     * position.
     */
    private RecyclerView recyclerView;
    /**
     * Page mode; only setTitle reads it, to choose the status text.
     */
    private int type;

    public RectificationAbolishAdapter(Context context, List<InfoItemBean> mItems, int type, RecyclerView recyclerView) {
        super(context, mItems);
        this.recyclerView = recyclerView;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns the item's own type, so 0 gets the title layout and any other
        // value gets the detail layout.
        int layoutId = R.layout.rectificationabolish_adapter;
        if (viewType == 0) {
            layoutId = R.layout.rectification_item;
        }

        View view = mInflater.inflate(layoutId, parent, false);
        return new BaseViewHolder(view, mContext);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (mData.get(position).getType() != 0) {
            setContent((BaseViewHolder) holder, mData.get(position), position);
        } else {
            setTitle((BaseViewHolder) holder, position);
        }
    }

    /**
     * Set through setOnItemObjectClick; clicks from the photo grid and the file list are passed to
     * it with the row position.
     */
    private OnItemObjectClick onItemObjectClick;

    /**
     * 详细整改项内容
     *
     * @param holder
     * @param infoItemBean
     */
    private void setContent(final BaseViewHolder holder, final InfoItemBean infoItemBean, int position) {
        // Stage taken from the item content. It stays 0 when isStringNull returns false, and stage
        // 0 disables all three radio buttons below. Content that is not numeric makes parseInt
        // throw NumberFormatException.
        int item = 0;
        if (OverUtil.isStringNull(infoItemBean.getContent())) {
            item = Integer.parseInt(infoItemBean.getContent());
        }
        // Detail rows must carry a CheckContentBean as their option; any other class throws
        // ClassCastException here.
        final CheckContentBean checkContentBean = (CheckContentBean) mData.get(position).getOption();
        String show = "";
        if (OverUtil.isStringNull(checkContentBean.getSubmit())) {
            // A submit value of "1" shows pass (通过); any other value shows rejected (驳回). The
            // trailing newline puts the opinion on its own line.
            show += "审核结果:" + (checkContentBean.getSubmit().equals("1") ? "通过" : "驳回") + "\n";
        }
        if (OverUtil.isStringNull(checkContentBean.getOpinion())) {
            show += "审核意见:" + checkContentBean.getOpinion();
        }

        // The opinion view is hidden when neither the result nor the opinion was added.
        holder.setVisibility(R.id.tv_opinion, !show.isEmpty());
        holder.setText(R.id.tv_opinion, show);

        holder.setText(R.id.tv_title, checkContentBean.getCheckItem());//整改项目
        holder.setText(R.id.ed_checkContent, checkContentBean.getCheckContent());//整改情况
        // When the item is editable the rectification text is read-only. Otherwise it can be
        // edited only when rectifyState is "1", the same test inspect uses before it reads the
        // text back.
        if (infoItemBean.isEdit()) {
            holder.setIsEdit(R.id.ed_checkContent, false);//整改要求编辑权限
        } else {
            if (OverUtil.isStringNull(checkContentBean.getRectifyState())) {
                holder.setIsEdit(R.id.ed_checkContent, checkContentBean.getRectifyState().equals("1"));
            } else {
                holder.setIsEdit(R.id.ed_checkContent, false);
            }
        }

        RadioButton rb_yes = (RadioButton) holder.getView(R.id.rb_yes);
        RadioButton rb_no = (RadioButton) holder.getView(R.id.rb_no);
        RadioButton rb_other = (RadioButton) holder.getView(R.id.rb_other);

        // Result "0" checks yes, "1" checks no, and any other value checks other. The else branch
        // clears all three, because a recycled holder would otherwise keep the checks of the row
        // it showed before.
        if (OverUtil.isStringNull(checkContentBean.getResult())) {
            if (checkContentBean.getResult().equals("0")) {
                rb_yes.setChecked(true);
            } else if (checkContentBean.getResult().equals("1")) {
                rb_no.setChecked(true);
            } else {
                rb_other.setChecked(true);
            }
        } else {
            rb_yes.setChecked(false);
            rb_no.setChecked(false);
            rb_other.setChecked(false);
        }

        // Only stages 3 and 4 can unlock the radios. Result "0" locks all three, "1" unlocks yes
        // and no, and any other value unlocks all three. For example, stage 4 with result "1" lets
        // yes and no be tapped but not other.
        if (item == 3 || item == 4) {//判断状态
            if ("0".equals(checkContentBean.getResult())) {//不经过
                holder.setIsOnClick(R.id.rb_yes, false);
                holder.setIsOnClick(R.id.rb_no, false);
                holder.setIsOnClick(R.id.rb_other, false);
            } else if ("1".equals(checkContentBean.getResult())) {//经过
                holder.setIsOnClick(R.id.rb_yes, true);
                holder.setIsOnClick(R.id.rb_no, true);
                holder.setIsOnClick(R.id.rb_other, false);
            } else {//无效数据
                holder.setIsOnClick(R.id.rb_yes, true);
                holder.setIsOnClick(R.id.rb_no, true);
                holder.setIsOnClick(R.id.rb_other, true);
            }
        } else {
            holder.setIsOnClick(R.id.rb_yes, false);
            holder.setIsOnClick(R.id.rb_no, false);
            holder.setIsOnClick(R.id.rb_other, false);
        }

        // Evidence is a comma-separated list. Each entry that passes isStringNull goes to the
        // storage address with ';' turned into '/' when judgeFile accepts it, and otherwise to the
        // preview endpoint with the raw entry as its path. For example "a;b.jpg" becomes the
        // storage base followed by "a/b.jpg". The grid is read-only with 4 columns.
        if (checkContentBean.getEvidence() != null && !checkContentBean.getEvidence().isEmpty()) {//整改前
            List<String> strings = new ArrayList<>();
            if (checkContentBean.getEvidence() != null && !checkContentBean.getEvidence().isEmpty()) {//作为证据的照片
                for (int i = 0; i < Arrays.asList(checkContentBean.getEvidence().split(",")).size(); i++) {
                    String url = Arrays.asList(checkContentBean.getEvidence().split(",")).get(i);
                    if (OverUtil.isStringNull(url)) {
                        if (com.zz.yt.zs.solid.waste.tool.OverUtil.judgeFile(url)) {
                            strings.add("https://storage.example/" + url.replace(";", "/"));
                        } else {
                            strings.add("https://portal.example/api-web/preview/anonymous?path=" + url);
                        }
                    }
                }
            }
            holder.setRecyclerAdapter(R.id.cr_front, new GridImageAdapter(mContext, strings, false), new GridLayoutManager(mContext, 4));
        } else {
            // An empty adapter is still set so that a recycled row does not show the previous
            // row's photos.
            holder.setRecyclerAdapter(R.id.cr_front, new GridImageAdapter(mContext, new ArrayList<String>(), false), new GridLayoutManager(mContext, 4));
        }

        // After-rectification photos come from the comma-separated rectify field and are turned
        // into addresses the same way as the evidence.
        List<String> rentList = new ArrayList<>();
        if (checkContentBean.getRectify() != null && !checkContentBean.getRectify().isEmpty()) {
            for (int i = 0; i < Arrays.asList(checkContentBean.getRectify().split(",")).size(); i++) {
                String url = Arrays.asList(checkContentBean.getRectify().split(",")).get(i);
                if (OverUtil.isStringNull(url)) {
                    if (com.zz.yt.zs.solid.waste.tool.OverUtil.judgeFile(url)) {
                        rentList.add("https://storage.example/" + url.replace(";", "/"));
                    } else {
                        rentList.add("https://portal.example/api-web/preview/anonymous?path=" + url);
                    }
                }
            }
        }

        // Attachments come from urlFile, used as-is, when that list is non-empty and isF() is
        // true. Otherwise they come from the comma-separated file field, each entry added to the
        // download endpoint.
        List<FileBean> rentListFile = new ArrayList<>();
        if (checkContentBean.getUrlFile() != null && checkContentBean.getUrlFile().size() > 0 && checkContentBean.isF()) {
            for (int i = 0; i < checkContentBean.getUrlFile().size(); i++) {
                String url = checkContentBean.getUrlFile().get(i);
                if (OverUtil.isStringNull(url)) {
                    FileBean fileBean = new FileBean();
                    fileBean.setFileName(url);
                    fileBean.setUrl((url));
                    rentListFile.add(fileBean);
                }
            }
        } else if (checkContentBean.getFile() != null && !checkContentBean.getFile().isEmpty()) {
            for (int i = 0; i < Arrays.asList(checkContentBean.getFile().split(",")).size(); i++) {
                String url = Arrays.asList(checkContentBean.getFile().split(",")).get(i);
                if (OverUtil.isStringNull(url)) {
                    FileBean fileBean = new FileBean();
                    fileBean.setFileName(url);
                    fileBean.setUrl("https://portal.example/api-web/attachment/downloadFile/minio?path=" + url);
                    rentListFile.add(fileBean);
                }
            }
        }

        // The photo grid gets a click listener when there are server photos, when the item is
        // editable, or when the bean already holds a url list.
        if (rentList.size() > 0 || infoItemBean.isEdit() || (checkContentBean.getUrl() != null && checkContentBean.getUrl().size() > 0)) {//判断是编辑状态还是浏览状态
            if ((checkContentBean.getUrl() != null && checkContentBean.getUrl().size() > 0) && checkContentBean.isF()) {//编辑状态
                // The list object the bean holds is passed to the grid adapter itself, in place of
                // the list built from rectify.
                rentList = checkContentBean.getUrl();
            }

            // The empty entry is the add-photo cell in edit mode. It is added only when rentList
            // was not replaced above. inspect and setViewData count a grid as holding photos only
            // when it has more than one entry.
            if (infoItemBean.isEdit() && (checkContentBean.getUrl() == null || checkContentBean.getUrl().size() <= 0 || !checkContentBean.isF())) {//编辑状态添加一个图标
                rentList.add("");
            }

            GridImageAdapter gridImageAdapter = new GridImageAdapter(mContext, rentList, infoItemBean.isEdit());

            holder.setRecyclerAdapter(R.id.cr_after, gridImageAdapter, new GridLayoutManager(mContext, 4));
            gridImageAdapter.setOnItemImageListener(new GridImageAdapter.OnItemImageListener() {
                @Override
                public void onItemClick(int itemPosition, long id) {
                    // Passes the row position, not the tapped cell's itemPosition, together with
                    // the cr_after view and the grid adapter.
                    onItemObjectClick.onItemObjectClick(holder.getView(R.id.cr_after), position, gridImageAdapter);
                }
            });
        } else {
            holder.setRecyclerAdapter(R.id.cr_after, new GridImageAdapter(mContext, rentList, false), new GridLayoutManager(mContext, 4));
        }


        // The file list is editable only when the item is editable. A file click is passed on with
        // the row position in place of the nested position.
        if (rentListFile.size() > 0 || infoItemBean.isEdit()) {//判断是编辑状态还是浏览状态
            FilePictureAdapter roomPictureAdapter = new FilePictureAdapter(mContext, rentListFile, infoItemBean.isEdit());
            holder.setRecyclerAdapter(R.id.cr_file, roomPictureAdapter, new LinearLayoutManager(mContext));
            roomPictureAdapter.setOnItemObjectClick(new OnItemObjectClick() {//文件点击事件
                @Override
                public void onItemObjectClick(View view, int positions, Object object) {
                    if(onItemObjectClick!=null){
                        onItemObjectClick.onItemObjectClick(view, position,object);
                    }
                }
            });
        } else {
            holder.setRecyclerAdapter(R.id.cr_file, new FilePictureAdapter(mContext, rentListFile, false), new LinearLayoutManager(mContext));
        }
    }


    public void setOnItemObjectClick(OnItemObjectClick onItemObjectClick) {
        this.onItemObjectClick = onItemObjectClick;
    }


    /**
     * 标题
     *
     * @param holder
     * @param position
     */
    private void setTitle(BaseViewHolder holder, final int position) {
        // Title rows must carry a VideoBean as their option.
        VideoBean videoBean = (VideoBean) mData.get(position).getOption();
        holder.setText(R.id.tv_title, videoBean.getCheckTypeCh());//整改项标题
        holder.setText(R.id.tv_inspector, videoBean.getInspector());//检查人
        holder.setText(R.id.tv_supervisor, videoBean.getSupervisor());
        holder.setText(R.id.tv_createTime, videoBean.getCheckTime());//检查时间
        // Default status text is in progress (进行中). Mode 2 shows the bean's own status label.
        // Modes 3 and 4 show ended (已结束) unless the status is "0"; for example mode 3 with status
        // "2" shows ended. Any other mode keeps the default.
        String str = "进行中";
        switch (type) {
            case 2:
                str = videoBean.getStatusCh();
                break;
            case 3:
            case 4:
                if (!videoBean.getStatus().equals("0")) {
                    str = "已结束";
                }
                break;
        }
        holder.setText(R.id.tv_state, str);//状态
    }


    @Override
    public int getItemViewType(int position) {
        // The item's type is the view type; 0 means title, and the layout choice and
        // onBindViewHolder depend on this.
        return mData.get(position).getType();
    }


    /**
     * 数据验证
     *
     */
    public boolean inspect() {
        // Visits every position but skips rows with no attached holder and rows whose type is not
        // 1. Stops and returns false at the first failed upload check, after showing a toast.
        for (int i = 0; i < mData.size(); i++) {
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(i);
            View view = viewHolder == null ? null : viewHolder.itemView;
            if (view == null || mData.get(i).getType() != 1)
                continue;

            // Local stage value; it hides the type field inside this loop.
            int type = Integer.parseInt(mData.get(i).getContent());//当前
            final CheckContentBean checkContentBean = (CheckContentBean) mData.get(i).getOption();
            // Stage 1: when the after grid has more than one entry, its list is stored as the
            // bean's url list. Otherwise, if no is checked and isStringNull(getRectify()) returns
            // false, it asks for at least one after-rectification photo and fails.
            if (type == 1) {//整个是否通过
                RadioButton rb_no = (RadioButton) view.findViewById(R.id.rb_no);
                RadioButton rb_other = (RadioButton) view.findViewById(R.id.rb_other);
                ChangeRecyclerView cr_after = view.findViewById(R.id.cr_after);//整改后
                GridImageAdapter gridImageAdapter = (GridImageAdapter) cr_after.getAdapter();
                if (gridImageAdapter.getData().size() > 1) {//整改前上传照片
                    checkContentBean.setUrl(gridImageAdapter.getData());
                } else {
                    if (rb_no.isChecked() && !OverUtil.isStringNull(checkContentBean.getRectify())) {
                        ToastUtils.s(mContext, "整改项目:" + checkContentBean.getCheckItem() + "请最少上传一张整改后的照片!");
                        return false;
                    }
                }

                // Non-empty file data replaces the bean's urlFile. Otherwise, if other is checked
                // and isStringNull(getFile()) returns false, it asks for at least one attachment
                // and fails.
                ChangeRecyclerView cr_file = view.findViewById(R.id.cr_file);//文件
                FilePictureAdapter filePictureAdapter = (FilePictureAdapter) cr_file.getAdapter();
                if (filePictureAdapter != null && filePictureAdapter.getStringData().size() > 0) {//整改前上传照片
                    if (checkContentBean.getUrlFile() != null) {
                        checkContentBean.getUrlFile().clear();
                        checkContentBean.setUrlFile(filePictureAdapter.getStringData());
                    } else {
                        checkContentBean.setUrlFile(filePictureAdapter.getStringData());
                    }
                } else {
                    if (rb_other.isChecked() && !OverUtil.isStringNull(checkContentBean.getFile())) {
                        ToastUtils.s(mContext, "整改项目:" + checkContentBean.getCheckItem() + "请最少上传一个附件!");
                        return false;
                    }
                }
            } else if (type == 3 || type == 4) { //审核是否通过
                if (!"0".equals(checkContentBean.getResult())) {//允许修改结果
                    RadioButton rb_yes = view.findViewById(R.id.rb_yes);
                    RadioButton rb_no = view.findViewById(R.id.rb_no);
                    RadioButton rb_other = view.findViewById(R.id.rb_other);
                    String result = rb_yes.isChecked() ? "0" : (rb_no.isChecked() ? "1" : "2");
                    checkContentBean.setResult(result);//提交修改的结果到检查内容对象中
                }

                CheckContentBean checkContentBeanItem = (CheckContentBean) mData.get(i).getOption();
                // The edited text is saved only when rectifyState is "1", which matches the edit
                // rule set in setContent.
                if (OverUtil.isStringNull(checkContentBeanItem.getRectifyState()) && checkContentBeanItem.getRectifyState().equals("1")) {
                    EditText editText = view.findViewById(R.id.ed_checkContent);//整改情况
                    String checkContent = editText.getText().toString();
                    checkContentBeanItem.setCheckContent(checkContent);//提交修改的整改情况到检查内容对象中
                }
            }
        }
        // Also true when no detail row is on screen, since nothing was checked.
        return true;
    }

    /**
     *  整改检查
     * 数据赋值
     *
     */
    public void setViewData() {

        // Same walk and copy-back as inspect, but it never fails and shows no toast.
        for (int i = 0; i < mData.size(); i++) {
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(i);
            View view = viewHolder == null ? null : viewHolder.itemView;
            if (view == null || mData.get(i).getType() != 1)
                continue;


            int type = Integer.parseInt(mData.get(i).getContent());//当前
            final CheckContentBean checkContentBean = (CheckContentBean) mData.get(i).getOption();
            if (type == 1) {//整个是否通过
                ChangeRecyclerView cr_after = view.findViewById(R.id.cr_after);
                GridImageAdapter gridImageAdapter = (GridImageAdapter) cr_after.getAdapter();
                // With one entry or fewer, such as only the add cell, the bean's url list is left
                // as it was.
                if (gridImageAdapter.getData().size() > 1) {
                    checkContentBean.setUrl(gridImageAdapter.getData());
                }

                ChangeRecyclerView cr_file = view.findViewById(R.id.cr_file);//文件
                FilePictureAdapter filePictureAdapter = (FilePictureAdapter) cr_file.getAdapter();
                if (filePictureAdapter != null && filePictureAdapter.getStringData().size() > 0) {
                    if (checkContentBean.getUrlFile() != null) {
                        checkContentBean.getUrlFile().clear();
                        checkContentBean.setUrlFile(filePictureAdapter.getStringData());
                    } else {
                        checkContentBean.setUrlFile(filePictureAdapter.getStringData());
                    }
                }else{
                    // With no file data, the bean's existing urlFile is emptied instead of being
                    // kept.
                    if (checkContentBean.getUrlFile() != null && checkContentBean.getUrlFile().size()>0) {
                        checkContentBean.getUrlFile().clear();
                    }
                }
            } else if (type == 3 || type == 4) { //审核是否通过
                // Same radio-to-result mapping as in inspect: yes "0", no "1", otherwise "2".
                if (!"0".equals(checkContentBean.getResult())) {//允许修改结果
                    RadioButton rb_yes = view.findViewById(R.id.rb_yes);
                    RadioButton rb_no = view.findViewById(R.id.rb_no);
                    RadioButton rb_other = view.findViewById(R.id.rb_other);
                    String result = rb_yes.isChecked() ? "0" : (rb_no.isChecked() ? "1" : "2");
                    checkContentBean.setResult(result);//提交修改的结果到检查内容对象中
                }

                CheckContentBean checkContentBeanItem = (CheckContentBean) mData.get(i).getOption();
                if (OverUtil.isStringNull(checkContentBeanItem.getRectifyState()) && checkContentBeanItem.getRectifyState().equals("1")) {
                    EditText editText = view.findViewById(R.id.ed_checkContent);//整改情况
                    String checkContent = editText.getText().toString();
                    checkContentBeanItem.setCheckContent(checkContent);//提交修改的整改情况到检查内容对象中
                }
            }
        }
    }
}
