/*
 * Shows one inspection record as a list: the first row holds the whole record, and each following
 * row holds one of its check items. The type argument turns the action button into a submit or an
 * approve step. In submit mode the user attaches images or documents to items; adopt uploads each
 * item's new local files through putFile, writes the returned URLs back into the record, and posts
 * it to api-web/check/rectify once every flagged item has finished. In approve mode the edited
 * items are copied into the record and posted to api-web/check/update. Row positions and item
 * indexes differ by one throughout, and positionItem and isFile carry the user's choice from the
 * click handler to onActivityResult.
 */
package com.zz.yt.zs.solid.waste.fragments.meetingno.patrol;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ToastUtils;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.pelnobex.android.jar.tool.Observer;
import com.pelnobex.android.jar.util.storage.LattePreference;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.adapters.GridImageAdapter;
import com.zz.yt.zs.solid.waste.adapters.RectificationAbolishAdapter;
import com.zz.yt.zs.solid.waste.base.BaseProcessFragment;
import com.zz.yt.zs.solid.waste.base.BaseProcessModel;
import com.zz.yt.zs.solid.waste.base.BaseProcessPresenter;
import com.zz.yt.zs.solid.waste.base.CheckContentBean;
import com.zz.yt.zs.solid.waste.bean.VideoBean;
import com.zz.yt.zs.solid.waste.constants.Keys;
import com.zz.yt.zs.solid.waste.mvp.contracts.meetingno.patrol.RectificationAbolishContract;
import com.zz.yt.zs.solid.waste.mvp.impl.meetingno.patrol.RectificationAbolishModel;
import com.zz.yt.zs.solid.waste.net.NextObservable;
import com.zz.yt.zs.solid.waste.net.OnItemObjectClick;
import com.zz.yt.zs.solid.waste.tool.GlideEngine;
import com.zz.yt.zs.solid.waste.tool.OverUtil;
import com.zz.yt.zs.solid.waste.view.ChoicePopupWindow;
import com.zz.yt.zs.solid.waste.view.IosPopupWindow;
import com.quaratia.formlibrary.bean.FileBean;

import droidninja.filepicker.FilePickerBuilder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class RectificationAbolishFragment extends BaseProcessFragment<RectificationAbolishAdapter, VideoBean, InfoItemBean, RectificationAbolishContract>
        implements OnItemObjectClick, IosPopupWindow.PopupWindouOnclick {
    /**
     * Read from the arguments in getData. 1 selects submit mode with editable item rows, 3 or 4
     * selects approve mode, and any other value hides the action bar. getAdapter and
     * setAdapterDate both read it, so it must be set before they run.
     */
    private int type;
    /**
     * Becomes true once every flagged item has uploaded and the record has been sent, so a later
     * tap on submit posts the record directly instead of uploading again.
     */
    private boolean isF;
    /**
     * Records which flow opened the image picker: true for an attachment chosen from the choice
     * dialog, false for an item's image grid. onActivityResult branches on it.
     */
    private boolean isFile;
    /**
     * Index into the record's check item list, that is the adapter row minus one for the header
     * row. Picker results are written to the item at this index.
     */
    private int positionItem;
    private GridImageAdapter gridImageAdapter;
    private ChoicePopupWindow choicePopupWindow;
    /**
     * Uploads started by putFile that have not yet returned.
     */
    private int pendingUploads;

    @Override
    protected void initView() {
        super.initView();
        operation.setPadding(24, 0, 24, 0);
        mReject.setVisibility(View.GONE);
        mAdapter.setOnItemObjectClick(this);
        // Approve mode shows the 审批 button only when isOperation holds and the stored queryStatus
        // is "1". Submit mode labels the button 提交, which adopt later tests for.
        if ((type == 3 || type == 4)) {
            if (isOperation() && LattePreference.getCustomAppProfile("queryStatus").equals("1")) {
                mAdopt.setText("审批");
            } else {
                setLinearLayout(View.GONE);
            }
        } else {
            if (type == 1) {
                mAdopt.setText("提交");
            } else {
                setLinearLayout(View.GONE);
            }
        }

    }

    /**
     * 有检查项且整改状态为 "1" 时可审批
     */
    private boolean isOperation() {
        if (mDate != null && mDate.getCheckContentList() != null
                && mDate.getCheckContentList().size() > 0
                && OverUtil.isStringNull(mDate.getRectify())
                && mDate.getRectify().equals("1")) {
            return true;
        }
        return false;
    }

    @Override
    protected void getData() {
        super.getData();
        // type is taken after the base class has filled mBundle.
        type = mBundle.getInt("type");
    }

    @Override
    protected RectificationAbolishAdapter getAdapter() {
        return new RectificationAbolishAdapter(getContext(), new ArrayList<>(), type
                , mRecyclerView);
    }

    @Override
    protected List<InfoItemBean> setAdapterDate() {
        List<InfoItemBean> date = new ArrayList<>();
        if (mDate != null) {
            // Row 0 carries the whole record with view type 0, and item rows follow with type 1,
            // so item k sits at row k + 1. A record with three items gives four rows.
            date.add(new InfoItemBean("", "", 0, false, false, mDate, 0));

            if (mDate.getCheckContentList() != null && mDate.getCheckContentList().size() > 0) {
                for (int i = 0; i < mDate.getCheckContentList().size(); i++) {
                    // Each item is stamped with the record's rectify value before display, and its
                    // two flags are true only in submit mode.
                    mDate.getCheckContentList().get(i).setRectifyState(mDate.getRectify());
                    date.add(new InfoItemBean("", type + "", 1, type == 1, type == 1
                            , mDate.getCheckContentList().get(i), 0));
                }
            }
        }
        return date;
    }

    @Override
    protected Type getType() {
        return null;
    }

    @Override
    protected void adopt(BaseProcessPresenter presenter) {
        super.adopt(presenter);
        // Nothing is sent unless the adapter's inspect check passes.
        if (mAdapter.inspect()) {
            // The button label set in initView decides between the submit path and the approve
            // path.
            if (mAdopt.getText().equals("提交")) {
                // Uploads already finished on an earlier attempt, or no row has new files, so the
                // record is sent as is.
                if (isF || getIsF() == 0) {
                    presenter.submissionBody(getUrl(), OverUtil.javaBeanToMap(mDate));
                } else {
                    // Each item row flagged isF has new local files. Images go first with isType
                    // true, and the item's local documents are chained after them when there are
                    // any; an item with only documents uploads those alone. Subtracting one from
                    // the row index i for the header row gives the item index.
                    for (int i = 0; i < ((RectificationAbolishAdapter) mAdapter)
                            .getDate().size(); i++) {
                        if (((RectificationAbolishAdapter) mAdapter)
                                .getDate().get(i).getType() == 1) {
                            final CheckContentBean beans = (CheckContentBean) ((RectificationAbolishAdapter) mAdapter)
                                    .getDate().get(i).getOption();
                            if (beans.isF()) {
                                final List<String> url = beans.getUrl();
                                if (url != null && url.size() > 0) {
                                    // The trailing empty string is the grid's add slot, appended
                                    // in onActivityResult; removing it keeps it out of the upload.
                                    if ("".equals(url.get(url.size() - 1)))
                                        url.remove(beans.getUrl().size() - 1);
                                    putFile(url, i - 1, true
                                            , check(beans.getUrlFile()).size() > 0
                                            , check(beans.getUrlFile()));
                                } else if (check(beans.getUrlFile()).size() > 0) {
                                    putFile(check(beans.getUrlFile())
                                            , i - 1, false, false, new ArrayList<>());
                                }

                            }
                        }
                    }
                }
            } else {
                for (int i = 0; i < ((RectificationAbolishAdapter) mAdapter)
                        .getDate().size(); i++) {
                    if (((RectificationAbolishAdapter) mAdapter)
                            .getDate().get(i).getType() == 1) {
                        final CheckContentBean beans = (CheckContentBean) ((RectificationAbolishAdapter) mAdapter)
                                .getDate().get(i).getOption();
                        // Approve mode writes each row's item back into the record at the matching
                        // index, then posts the whole record.
                        mDate.getCheckContentList().set(i - 1, beans);
                    }
                }
                presenter.submissionBody("api-web/check/update"
                        , OverUtil.javaBeanToMap(mDate));
            }
        }
    }

    /**
     * Counts items marked isNumber, which putFile sets after any successful upload for that item.
     */
    private int getNumber() {
        int num = 0;
        for (int i = 0; i < mDate.getCheckContentList().size(); i++) {
            if (mDate.getCheckContentList().get(i).isNumber())
                num++;
        }
        return num;
    }

    /**
     * Counts item rows flagged isF, meaning items that received new local images or documents.
     */
    private int getIsF() {
        int num = 0;
        for (int i = 0; i < ((RectificationAbolishAdapter) mAdapter)
                .getDate().size(); i++) {
            if (((RectificationAbolishAdapter) mAdapter)
                    .getDate().get(i).getType() == 1 &&
                    ((CheckContentBean) ((RectificationAbolishAdapter) mAdapter)
                            .getDate().get(i).getOption()).isF()
            ) {
                num++;
            }
        }
        return num;
    }

    /**
     * Uploads the paths in url for item i. With isType true the comma-joined result becomes the
     * item's rectify value, otherwise its file value. With isFile true, a second upload of
     * stringFile for the same item follows on success. The counter is raised before the request
     * and lowered in both callbacks, so the loading indicator stays up until the last request
     * returns: with two requests in flight, the first reply leaves 1 and only the second hides it.
     */
    private void putFile(List<String> url, int i, boolean isType, boolean isFile, List<String> stringFile) {
        final String file = "/api-web/attachment/anonymous/all/10";
        pendingUploads++;
        showLoading();
        NextObservable.doUpMoreSignature(file, url, new Observer<BaseEntrie<List<String>>>() {
            @Override
            public void onError(String msg) {
                pendingUploads--;
                if (pendingUploads == 0)
                    hideLoading();
                ToastUtils.s(getContext(), msg);
            }

            @Override
            public void onNext(BaseEntrie<List<String>> data) {
                pendingUploads--;
                if (pendingUploads == 0)
                    hideLoading();
                if (data.isOk()) {
                    List<String> list = data.getData(new TypeToken<List<String>>() {
                            }.getType()
                            , true);
                    if (isType) {
                        mDate.getCheckContentList().get(i).setNumber(true);
                        mDate.getCheckContentList().get(i).setRectify(getSealUrl(list));
                    } else {
                        mDate.getCheckContentList().get(i).setNumber(true);
                        mDate.getCheckContentList().get(i).setFile(getSealUrl(list));
                    }
                    if (isFile) {
                        putFile(stringFile, i, false, false, new ArrayList<>());
                    } else {
                        // The record is sent when the marked count reaches the flagged count.
                        // Example: item A has images and item B has images and documents, so
                        // getIsF is 2. A's reply makes getNumber 1; B's image reply chains the
                        // documents instead of checking; B's document reply makes the count 2 and
                        // submits.
                        if (getNumber() == getIsF()) {
                            isF = true;
                            presenter.submissionBody(getUrl(), OverUtil.javaBeanToMap(mDate));
                        } else if (pendingUploads == 0) {
                            ToastUtils.s(getContext(), "上传图片失败,请重新提交!");
                        }
                    }
                } else {
                    ToastUtils.s(getContext(), "上传图片失败!");
                }
            }
        });
    }

    /**
     * Joins the URLs with a comma after each one, the last one included: ["a", "b"] gives "a,b,".
     */
    private String getSealUrl(List<String> list) {
        StringBuilder sbSigCodes = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sbSigCodes.append(list.get(i));
            sbSigCodes.append(",");
        }
        return sbSigCodes.toString();
    }

    @Override
    public BaseProcessModel<VideoBean, RectificationAbolishContract> createModel() {
        return new RectificationAbolishModel();
    }

    @Override
    protected String getUrl() {
        // Submit target; approve mode posts to api-web/check/update instead.
        return "api-web/check/rectify";
    }

    @Override
    protected void noDate(boolean isF) {
    }

    @Override
    public void onItemObjectClick(View view, final int position, Object object) {
        if (object instanceof GridImageAdapter) {
            gridImageAdapter = (GridImageAdapter) object;
            positionItem = position - 1;
            isFile = false;
            // Picker limits: at least one and at most nine images, shown four per row, compressed.
            PictureSelector.create(getActivity())
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .maxSelectNum(9)
                    .compress(true)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .selectionMode(2)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        } else if (object instanceof FileBean) {//查看
            String url = ((FileBean) object).getUrl();
            inFile(url);
        } else if (object instanceof String) {
            mAdapter.setViewData();
            positionItem = position - 1;
            if (!(("" + object).equals("添加附件"))) return;
            setDialog();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, and results without data, change nothing.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                // Attachment images are appended to the item's document list, which is created if
                // absent, so they upload with its other documents. The item is then flagged and
                // handed back to the adapter at its row.
                if (isFile) {
                    List<String> stringList = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        stringList.add(OverUtil.getPicturePath(list.get(i)));
                    }
                    if (stringList.size() > 0) {
                        CheckContentBean beans = (CheckContentBean) ((RectificationAbolishAdapter) mAdapter)
                                .getDate().get(positionItem + 1).getOption();
                        beans.setF(true);
                        if (beans.getUrlFile() != null) {
                            beans.getUrlFile().addAll(stringList);
                        } else {
                            beans.setUrlFile(stringList);
                        }
                        mAdapter.addDate(new InfoItemBean("", type + ""
                                , 1, type == 1, type == 1, beans, 0), positionItem + 1);
                    }
                } else {
                    List<String> stringList = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        stringList.add(OverUtil.getPicturePath(list.get(i)));
                    }
                    // The picked paths, plus an empty add slot that adopt strips before upload,
                    // replace the grid's data. The item is flagged so that adopt includes it.
                    stringList.add("");
                    gridImageAdapter.setDate(stringList);
                    CheckContentBean beans = (CheckContentBean) ((RectificationAbolishAdapter) mAdapter)
                            .getDate().get(positionItem + 1).getOption();
                    beans.setF(true);
                    ((RectificationAbolishAdapter) mAdapter).
                            getDate().get(positionItem + 1).setOption(beans);
                }

            } else if (Keys.File == requestCode) {
                // Keys.File is the document picker's request code from popupOnclick. "SELECTED_DOCS"
                // holds the picked paths.
                ArrayList<String> stringList = new ArrayList(
                        data.getStringArrayListExtra("SELECTED_DOCS"));
                if (stringList.size() > 0) {
                    CheckContentBean beans = (CheckContentBean) ((RectificationAbolishAdapter) mAdapter)
                            .getDate().get(positionItem + 1).getOption();
                    beans.setF(true);
                    if (beans.getUrlFile() != null) {
                        beans.getUrlFile().addAll(stringList);
                    } else {
                        beans.setUrlFile(stringList);
                    }
                    mAdapter.addDate(new InfoItemBean("", type + ""
                            , 1, type == 1, type == 1, beans, 0), positionItem + 1);
                }
            }
        }

    }

    /**
     * Keeps only paths that do not contain "http", so entries that are already remote are not
     * uploaded again. Null or empty input gives an empty list; a list of one remote URL and one
     * local path gives just the local path.
     */
    private List<String> check(List<String> filePath) {
        List<String> stringList = new ArrayList<>();
        if (filePath != null && filePath.size() > 0) {
            for (int i = 0; i < filePath.size(); i++) {
                if (!filePath.get(i).contains("http")) {
                    stringList.add(filePath.get(i));
                }
            }
        }
        return stringList;
    }

    private void setDialog() {
        // The dialog is built once and reused; its texts and callback are set again on every show.
        if (choicePopupWindow == null) {
            choicePopupWindow = new ChoicePopupWindow(getActivity(), "");
        }
        choicePopupWindow.setTitle("提示");
        choicePopupWindow.setContent("请选择上传图片还是附件");
        choicePopupWindow.setDetermine("附件");
        choicePopupWindow.setCancel("图片");
        choicePopupWindow.setPopupWindouOnclick(this);
        choicePopupWindow.showAtScreenBottom(mRecyclerView);

    }

    @Override
    public void popupOnclick(View view) {
        switch (view.getId()) {
            // The cancel button is labelled 图片. It picks images as attachments, which return under
            // request PictureConfig.CHOOSE_REQUEST through the isFile branch.
            case R.id.tv_cancel:
                isFile = true;
                PictureSelector.create(getActivity())
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .maxSelectNum(9)
                        .compress(true)
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .selectionMode(2)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                // The popup is dismissed after the picker is launched; the pick returns later
                // through onActivityResult.
                if (choicePopupWindow != null)
                    choicePopupWindow.dismiss();
                break;
            // The determine button is labelled 附件. It picks one document, which returns under
            // request Keys.File.
            case R.id.tv_determine:
                FilePickerBuilder.getInstance()
                        .setMaxCount(1)
                        .setActivityTheme(R.style.LibAppTheme)
                        .enableDocSupport(true)
                        .pickFile(this, Keys.File);
                if (choicePopupWindow != null)
                    choicePopupWindow.dismiss();
                break;
        }
    }
}
