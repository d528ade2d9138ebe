/*
 * Walks a user through scoring a flat list of assessment check items one at a time, then passes
 * the scores to the host activity or saves them directly. initView requests the detail data
 * through the presenter. setMenu flattens the children of every detail group into checkSmallBeans,
 * and that list is the state shared by every method. The field position marks the item shown in
 * mAdapter. adopt moves forward through setDate(true), and on the last item it validates
 * everything and calls the host through OnButtonClick. reject saves partial scores to the server.
 * Attachments go through the chooser popup, a picker, onActivityResult and then an upload that
 * stores the URL on the current item.
 */
package com.zz.yt.zs.solid.waste.fragments.assessment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelnobex.android.jar.base.BaseRecyclerAdapter;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.pelnobex.android.jar.tool.Observer;
import com.pelnobex.android.jar.tool.TimeT;
import com.pelnobex.android.jar.util.log.LatteLogger;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.adapters.AssessmentAdapter;
import com.zz.yt.zs.solid.waste.adapters.CheckTitleAdapter;
import com.zz.yt.zs.solid.waste.base.BaseProcessFragment;
import com.zz.yt.zs.solid.waste.base.BaseProcessModel;
import com.zz.yt.zs.solid.waste.base.BaseProcessPresenter;
import com.zz.yt.zs.solid.waste.bean.AssessmentBean;
import com.zz.yt.zs.solid.waste.bean.CheckSmallBean;
import com.zz.yt.zs.solid.waste.bean.SerializableMap;
import com.zz.yt.zs.solid.waste.constants.Keys;
import com.zz.yt.zs.solid.waste.mvp.contracts.assessment.AssessmentContract;
import com.zz.yt.zs.solid.waste.mvp.impl.assessment.AssessmentModel;
import com.zz.yt.zs.solid.waste.net.AssessmentUp;
import com.zz.yt.zs.solid.waste.net.NextObservable;
import com.zz.yt.zs.solid.waste.net.OnButtonClick;
import com.zz.yt.zs.solid.waste.net.OnItemObjectClick;
import com.zz.yt.zs.solid.waste.tool.GlideEngine;
import com.zz.yt.zs.solid.waste.tool.OverUtil;
import com.zz.yt.zs.solid.waste.view.ChoicePopupWindow;
import com.zz.yt.zs.solid.waste.view.IosPopupWindow;

import droidninja.filepicker.FilePickerBuilder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The host drives this fragment through update (AssessmentUp), and the item adapter calls back
 * through the delete, popup and item-object listeners implemented here.
 */
public class AssessmentFragment extends BaseProcessFragment<AssessmentAdapter, AssessmentBean, InfoItemBean, AssessmentContract> implements AssessmentUp,
        AssessmentAdapter.OnDeleteListener, IosPopupWindow.PopupWindouOnclick, OnItemObjectClick {

    /**
     * Company id taken from the argument map in getBundle; because it is built with + "", a
     * missing key gives the text "null" rather than null.
     */
    private String id;
    /**
     * Filled by getBundle; initView reads it without a null check, so the "map" argument must be
     * present before initView runs.
     */
    private SerializableMap serializableMap;
    @BindView(R.id.rc_title)
    RecyclerView rTitle;
    @BindView(R.id.tv_waiting)
    TextView waiting;
    /**
     * Items of every detail group in one list; position indexes into it, the drawer's
     * CheckTitleAdapter lists all of them, and mAdapter shows the rows of one.
     */
    private List<CheckSmallBean> checkSmallBeans = new ArrayList<>();
    /**
     * Assigned in onAttach only when the host context implements OnButtonClick; setMenu, setDate
     * and adopt call it without a check, so the host must implement it.
     */
    private OnButtonClick onButtonClick;
    private CheckTitleAdapter checkTitleAdapter;
    @BindView(R.id.dl_title)
    DrawerLayout drawerLayout;
    /**
     * Index of the item on screen; setDate(true) moves it forward by one and a drawer tap sets it
     * directly.
     */
    private int position = 0;
    /**
     * When this is "3", getInfoItemBean passes false as the fourth InfoItemBean argument for the
     * veto, score, problem and attachment rows.
     */
    private String checkType;
    /**
     * Created lazily by setDialog and reused; a successful upload dismisses it.
     */
    private ChoicePopupWindow choicePopupWindow;

    /**
     * getBundle reads the map back under "map" and setMenu reads "OPERATE"; the map is expected to
     * carry batchNo, companyId and checkType.
     */
    public static AssessmentFragment newInstance(HashMap<String, Object> map, boolean operate) {

        Bundle bundle = new Bundle();
        SerializableMap serializableMap = new SerializableMap();
        serializableMap.setMap(map);
        bundle.putSerializable("map", serializableMap);
        bundle.putBoolean("OPERATE", operate);

        AssessmentFragment fragment = new AssessmentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected Object setLayout() {
        return R.layout.assessment_fragment;
    }

    @Override
    protected void initView() {
        super.initView();

        // The detail query is keyed by batchNo from the arguments and the company id that
        // getBundle extracted.
        HashMap<String, Object> map = new HashMap<>();
        map.put("batchNo", serializableMap.getMap().get("batchNo"));
        map.put("companyId", id);
        presenter.onGetMenu(getUrl(), map);

        // setDate changes this label to "下一步" once the last item is reached.
        mAdopt.setText("下一项");

        rTitle.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts empty; setMenu fills it once the data arrives.
        checkTitleAdapter = new CheckTitleAdapter(getContext(), new ArrayList<>(), checkType);
        rTitle.setAdapter(checkTitleAdapter);

        mAdapter.setListener(this);
        // A drawer tap calls setDate(false), so it shows the chosen item without first copying the
        // current item's on-screen values into its bean.
        checkTitleAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int positions, long id) {
                position = positions;
                setDate(false);
                drawerLayout.closeDrawer(GravityCompat.END);
            }
        });

        mAdapter.setOnItemObjectClick(this);

    }

    @Override
    public void setMenu(BaseEntrie result) {
        // A null result shows the empty state with the no_data background instead.
        noDate(false);
        if (result != null) {
            // The payload is parsed with the TypeToken from getType.
            mDate = (AssessmentBean) result.getData(getType(), true);
            checkSmallBeans.clear();
            if (mDate.getDetail() != null && mDate.getDetail().size() > 0) {
                // The list is cleared above, so each call of setMenu rebuilds the children from
                // this result.
                for (int i = 0; i < mDate.getDetail().size(); i++) {
                    checkSmallBeans.addAll(mDate.getDetail().get(i).getChildren());
                }
            }

            // A false OPERATE argument hides the action buttons, leaving the page read-only.
            if (!mBundle.getBoolean("OPERATE")) {
                setLinearLayout(View.GONE);
            }

            // Recomputes each input flag: a scored item counts as entered when lastScore > 0, and
            // a veto item instead takes it from OverUtil.isStringNull(lastResult); for example, a
            // veto item with lastScore 0 and lastResult "1" is marked entered. getIsVeto must not
            // be null here.
            for (int i = 0; i < checkSmallBeans.size(); i++) {
                checkSmallBeans.get(i).setInput(checkSmallBeans.get(i).getLastScore() > 0);
                if (checkSmallBeans.get(i).getIsVeto().equals("1")) {
                    checkSmallBeans.get(i).setInput(OverUtil.isStringNull(checkSmallBeans.get(i).getLastResult()));
                }
            }

            // The counter always starts at 1 because setAdapterDate shows the first item, e.g.
            // "(1/5)项评分" for five items.
            waiting.setText("(" + (1) + "/" + checkSmallBeans.size() + ")项评分");
            onButtonClick.onSetTitleMoreText("(" + (1) + "/" + checkSmallBeans.size() + ")");
            mAdapter.setDate(setAdapterDate());
            checkTitleAdapter.setDate(checkSmallBeans);
        } else {
            noDate(true);
            rTitle.setBackgroundResource(R.mipmap.no_data);
        }
    }

    /**
     * Counts the items with a positive lastScore and sets each of them as entered; items scoring 0
     * keep their old flag.
     */
    private int setSmallBeanInput() {
        int number = 0;
        for (int i = 0; i < checkSmallBeans.size(); i++) {
            if (checkSmallBeans.get(i).getLastScore() > 0) {
                number++;
                checkSmallBeans.get(i).setInput(checkSmallBeans.get(i).getLastScore() > 0);
            }
        }
        return number;
    }

    @Override
    protected void adopt(BaseProcessPresenter presenter) {
        super.adopt(presenter);
        // With no items there is nothing to advance or submit.
        if (checkSmallBeans.isEmpty()) {
            return;
        }

        // Before the last item this only stores the current values and moves on; the submission
        // branch runs only on the last item.
        if (position < checkSmallBeans.size() - 1) {
            setDate(true);
        } else {
            // Copies the last item's on-screen values into its bean exactly as setDate(true) does,
            // but without advancing position.
            mAdapter.setViewDate();
            checkSmallBeans.get(position).setLastScore((int) mAdapter.getTotalScore());
            checkSmallBeans.get(position).setInput(mAdapter.isInput());
            checkSmallBeans.get(position).setRemark(mAdapter.getContent("是否存在问题"));
            checkSmallBeans.get(position).setF(mAdapter.getObject("是否存在问题"));
            if (checkSmallBeans.get(position).getIsVeto().equals("1")) {
                // Only a picker value of "是" stores "1"; anything else stores "0".
                checkSmallBeans.get(position).setLastResult(mAdapter.getContent("是否否决").equals("是") ? "1" : "0");
            }
            checkTitleAdapter.setDate(checkSmallBeans);
            waiting.setText("(" + (position + 1) + "/" + checkSmallBeans.size() + ")项评分");
            onButtonClick.onSetTitleMoreText("(" + (position + 1) + "/" + checkSmallBeans.size() + ")");

            // Stamps companyId, detailId (the item id) and checkType on each bean, then stops at
            // the first failing item with a 1-based toast, e.g. an unscored third item gives
            // "第3项还没有评分!"; nothing is sent and position stays on the last item.
            for (int i = 0; i < checkSmallBeans.size(); i++) {
                checkSmallBeans.get(i).setCompanyId(id);
                checkSmallBeans.get(i).setDetailId(checkSmallBeans.get(i).getId());
                checkSmallBeans.get(i).setCheckType(checkType);

                if (!checkSmallBeans.get(i).isInput()) {
                    ToastUtils.showShort("第" + (i + 1) + "项还没有评分!");
                    return;
                }
                // Items flagged as having a problem must carry a remark.
                if (checkSmallBeans.get(i).isF()) {
                    if (!OverUtil.isStringNull(checkSmallBeans.get(i).getRemark())) {
                        ToastUtils.showShort("第" + (i + 1) + "项还没有填写具体问题!");
                        return;
                    }
                }

                // When attNes is "1", an attachment URL is required.
                if (OverUtil.isTextViewNull(checkSmallBeans.get(i).getAttNes())) {
                    if (checkSmallBeans.get(i).getAttNes().equals("1")) {
                        if (!OverUtil.isTextViewNull(checkSmallBeans.get(i).getAttachmentUrl())) {
                            ToastUtils.showShort("第" + (i + 1) + "项还没有上传附件!");
                            return;
                        }
                    }
                }
            }


            HashMap<String, Object> map = new HashMap<>();

            // Only the history id (sent as id), remark, lastResult, lastScore and attachment URL
            // go into the payload; the fields stamped above are not copied.
            List<CheckSmallBean> list = new ArrayList<>();
            for (int j = 0; j < checkSmallBeans.size(); j++) {
                CheckSmallBean beans = new CheckSmallBean();
                beans.setId(checkSmallBeans.get(j).getHistoryId());
                beans.setRemark(checkSmallBeans.get(j).getRemark());
                beans.setLastResult(checkSmallBeans.get(j).getLastResult());
                beans.setLastScore(checkSmallBeans.get(j).getLastScore());
                beans.setAttachmentUrl(checkSmallBeans.get(j).getAttachmentUrl());
                list.add(beans);
            }

            map.put("createTime", TimeT.newTime());
            map.put("content", list);

            // The host receives code 2 with the payload and performs the submission itself.
            onButtonClick.onButtonClick(2, map);
        }
    }

    /**
     * Saves the scores entered so far without the completeness checks of adopt. It sends what the
     * beans hold, and unlike adopt it does not first copy the current item's on-screen values into
     * its bean.
     */
    @Override
    protected void reject(BaseProcessPresenter presenter) {
        super.reject(presenter);


        if (checkFraction()) {

            List<CheckSmallBean> list = new ArrayList<>();
            for (int j = 0; j < checkSmallBeans.size(); j++) {
                CheckSmallBean beans = new CheckSmallBean();
                beans.setId(checkSmallBeans.get(j).getHistoryId());
                beans.setLastScore(checkSmallBeans.get(j).getLastScore());
                beans.setRemark(checkSmallBeans.get(j).getRemark());
                beans.setLastResult(checkSmallBeans.get(j).getLastResult());
                beans.setAttachmentUrl(checkSmallBeans.get(j).getAttachmentUrl());
                list.add(beans);
            }

            HashMap<String, Object> map = new HashMap<>();
            // The server expects the list as one JSON string under "jsonArray".
            map.put("jsonArray", GsonUtils.toJson(list));

            // Each callback hides the loading dialog before showing its toast.
            showLoadingDialog(getContext());
            NextObservable.submissionBody("/api-web/wasteStandardizedAssessmentHistory/updateBatch", map, new Observer<BaseEntrie<Object>>() {
                @Override
                public void onError(String e) {
                    hideLoadingDialog();
                    ToastUtils.showShort(e);
                }

                @Override
                public void onNext(BaseEntrie<Object> entrie) {
                    hideLoadingDialog();

                    if (entrie.isOk()) {
                        ToastUtils.showShort("保存成功!");
                    } else {
                        ToastUtils.showShort(entrie.getMsg());
                    }
                }
            });


        } else {
            ToastUtils.showShort("当前还没有评分项，无法保存!");
        }
    }

    /**
     * Returns true when at least one item is marked entered, so an empty list gives false; as a
     * side effect it stamps companyId, detailId and checkType on every bean.
     */
    private boolean checkFraction() {
        boolean isInput = false;
        for (int i = 0; i < checkSmallBeans.size(); i++) {
            if (checkSmallBeans.get(i).isInput()) {
                isInput = true;
            }

            checkSmallBeans.get(i).setCompanyId(id);
            checkSmallBeans.get(i).setDetailId(checkSmallBeans.get(i).getId());
            checkSmallBeans.get(i).setCheckType(checkType);
        }

        return isInput;

    }


    /**
     * With pass true, copies the adapter's values into the current bean and advances position;
     * with pass false, it only redisplays the item at position. Callers must keep position below
     * the last index when passing true, as adopt does, or the get after the increment goes past
     * the end.
     */
    private void setDate(boolean pass) {

        if (pass) {//是否通过

            // Called before any read of the totals or contents, as also in adopt and
            // addAttachments.
            mAdapter.setViewDate();

            // A missing required attachment only shows a warning here; the step still goes ahead,
            // and adopt blocks on it later.
            if (OverUtil.isTextViewNull(checkSmallBeans.get(position).getAttNes())) {//是否必须上传附件=1必须
                if (checkSmallBeans.get(position).getAttNes().equals("1")) {//如果=1 必须上传
                    if (!OverUtil.isTextViewNull(checkSmallBeans.get(position).getAttachmentUrl())) {
                        ToastUtils.showShort("第" + (position + 1) + "项还没有上传附件!");
                    }
                }
            }

            checkSmallBeans.get(position).setLastScore(mAdapter.getTotalScore());
            checkSmallBeans.get(position).setInput(mAdapter.isInput());
            checkSmallBeans.get(position).setRemark(mAdapter.getContent("是否存在问题"));
            checkSmallBeans.get(position).setF(mAdapter.getObject("是否存在问题"));

            if (checkSmallBeans.get(position).getIsVeto().equals("1")) {
                checkSmallBeans.get(position).setLastResult(mAdapter.getContent("是否否决").equals("是") ? "1" : "0");
            }

            position++;
        }

        mAdapter.setDate(getInfoItemBean(checkSmallBeans.get(position)));
        checkTitleAdapter.setDate(checkSmallBeans);

        waiting.setText("(" + (position + 1) + "/" + checkSmallBeans.size() + ")项评分");
        onButtonClick.onSetTitleMoreText("(" + (position + 1) + "/" + checkSmallBeans.size() + ")");

        // On the last item the button reads "下一步", and the next adopt runs the submission branch.
        if (position == checkSmallBeans.size() - 1) {
            mAdopt.setText("下一步");
        } else
            mAdopt.setText("下一项");
    }


    /**
     * Counts the items marked as entered.
     */
    private int getNumber() {
        int number = 0;
        for (int i = 0; i < checkSmallBeans.size(); i++) {
            if (checkSmallBeans.get(i).isInput()) {
                number++;
            }
        }
        return number;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only an activity that implements OnButtonClick is stored.
        if (context instanceof OnButtonClick) {
            onButtonClick = (OnButtonClick) context;
        }
    }

    @Override
    protected void getBundle() {
        super.getBundle();
        serializableMap = (SerializableMap) mBundle.getSerializable("map");
        if (serializableMap != null && serializableMap.getMap() != null) {
            id = serializableMap.getMap().get("companyId") + "";
            checkType = serializableMap.getMap().get("checkType") + "";

        }

    }

    @Override
    protected AssessmentAdapter getAdapter() {
        return new AssessmentAdapter(getContext(), new ArrayList<>(), mRecyclerView);
    }

    /**
     * Supplies the first item's rows for the initial display, or an empty list when there are no
     * items.
     */
    @Override
    protected List<InfoItemBean> setAdapterDate() {
        CheckSmallBean checkSmallBean = null;
        if (checkSmallBeans != null && checkSmallBeans.size() > 0) {
            checkSmallBean = checkSmallBeans.get(0);
        }
        return getInfoItemBean(checkSmallBean);
    }

    @Override
    protected String getUrl() {
        return "/api-web/wasteStandardizedAssessmentJudge/queryDetails";
    }

    @Override
    protected Type getType() {
        return new TypeToken<AssessmentBean>() {
        }.getType();
    }

    /**
     * Builds the display rows for one item, and a null item gives an empty list. The third
     * InfoItemBean argument selects the row kind. The titles "是否否决" and "是否存在问题" must match the
     * labels that adopt, setDate and onItemObjectClick look up.
     */
    private List<InfoItemBean> getInfoItemBean(CheckSmallBean checkSmallBean) {
        List<InfoItemBean> list = new ArrayList<>();

        if (checkSmallBean != null) {

            // The veto row shows "否" unless lastResult is exactly "1".
            String type = "否";
            list.add(new InfoItemBean("检查项目", checkSmallBean.getName() + "\n\n" + checkSmallBean.getTitle(), 0, false, true, "", 0));
            list.add(new InfoItemBean("达标标准", checkSmallBean.getStandard(), 0, false, false, "", 0));
            list.add(new InfoItemBean("评分细则", checkSmallBean.getDetailRule(), 0, false, false, "", 0));
            list.add(new InfoItemBean("检查方法", checkSmallBean.getCheckWay(), 0, false, false, "", 0));
            list.add(new InfoItemBean("检查方法", checkSmallBean.getCheckWay(), 4, checkSmallBean.getIsVeto().equals("1"), false, "", 0));
            if (checkSmallBean.getIsVeto().equals("1")) {
                if (OverUtil.isStringNull(checkSmallBean.getLastResult())) {
                    if (checkSmallBean.getLastResult().equals("1")) {
                        type = "是";
                    }
                }

                list.add(new InfoItemBean("是否否决", type, 6, !checkType.equals("3"), true, "", 0));
            } else {
                // For example, a totalScore of 10 gives the title "检查得分(满分10分)", with lastScore as
                // the text value.
                list.add(new InfoItemBean("检查得分(满分" + checkSmallBean.getTotalScore() + "分)", checkSmallBean.getLastScore() + "", 1, !checkType.equals("3"), checkSmallBean.isInput(), Double.valueOf(checkSmallBean.getTotalScore()), OverUtil.getAmountType()));
            }
            list.add(new InfoItemBean("是否存在问题", OverUtil.isStringNull(checkSmallBean.getRemark(), ""), 5, !checkType.equals("3"), false, "", 0));
            // The upload row is marked required only when attNes is "1".
            list.add(new InfoItemBean("附件上传", "", 2, !checkType.equals("3"), OverUtil.isStringNull(checkSmallBean.getAttNes()) && checkSmallBean.getAttNes().equals("1") ? true : false, "", 0));//必须上传

            // The uploaded file gets its own row, whose title holds the URL, and only when a URL
            // is set.
            if (checkSmallBean.getAttachmentUrl() != null && !checkSmallBean.getAttachmentUrl().isEmpty())
                list.add(new InfoItemBean(checkSmallBean.getAttachmentUrl(), "", 3, !checkType.equals("3"), false, "", 0));
        }
        return list;
    }


    private void toggleRightSliding() {


        if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawer(GravityCompat.END);
        } else {
            drawerLayout.openDrawer(GravityCompat.END);
        }
    }

    @Override
    public BaseProcessModel<AssessmentBean, AssessmentContract> createModel() {
        return new AssessmentModel();
    }

    /**
     * The string "type" runs the same path as the forward button; any other value opens or closes
     * the item drawer.
     */
    @Override
    public void update(Object o) {

        if ("type".equals("" + o)) {
            adopt(presenter);
        } else {
            toggleRightSliding();
        }
    }


    /**
     * The parameter position is the row in the adapter; AssessmentFragment.this.position is the
     * item whose attachment URL is cleared.
     */
    @Override
    public void onDeleteOnClick(View view, int position) {

        mAdapter.deleteItem(position, mAdapter.getTotalScore());
        checkSmallBeans.get(AssessmentFragment.this.position).setAttachmentUrl("");
    }

    @Override
    public void onAddOnClick(View view, int position) {


        // The confirm button reads "文件" (file) and the cancel button "照片" (photo); popupOnclick
        // opens the matching picker.
        setDialog("提示", "请选择上传文件或者照片", "文件");
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Keys.File and PictureConfig.CHOOSE_REQUEST must match the request codes that popupOnclick
        // passes to the file picker and the gallery.
        if (resultCode == Activity.RESULT_OK && data != null) {
            //文件选择返回
            if (Keys.File == requestCode) {
                // The file picker returns its paths in the "SELECTED_DOCS" extra.
                List<String> photoPaths = new ArrayList<>(data.getStringArrayListExtra("SELECTED_DOCS"));
                addAttachments(photoPaths, requestCode);
            } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {

                List<String> strings = new ArrayList<>();
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                LatteLogger.i("图片选择结果回调" + selectList);
                for (int n = 0; n < selectList.size(); n++) {
                    strings.add(OverUtil.getPicturePath(selectList.get(n)));
                }
                addAttachments(strings, requestCode);
            }

        }
    }


    /**
     * Uploads only the first path, so the list must not be empty. On success it stores the
     * returned URL on the item at position, re-reads the on-screen values into that bean and
     * rebuilds the rows, so the attachment row appears without losing unsaved edits.
     */
    private void addAttachments(List<String> photoPaths, int requestCode) {
        showLoadingDialog(getContext());

        NextObservable.doUpSignature("/api-web/attachment/20", photoPaths.get(0), new Observer<BaseEntrie<String>>() {
            @Override
            public void onError(String e) {

                hideLoadingDialog();
                ToastUtils.showShort(e);

            }

            @Override
            public void onNext(BaseEntrie<String> entrie) {
                hideLoadingDialog();
                if (entrie.isOk()) {
                    if (choicePopupWindow != null) {
                        choicePopupWindow.dismiss();
                    }

                    String path = entrie.getData(String.class, true);

                    // Uses position as it is when the response arrives.
                    checkSmallBeans.get(position).setAttachmentUrl(path);

                    mAdapter.setViewDate();

                    checkSmallBeans.get(position).setLastScore(mAdapter.getTotalScore());
                    checkSmallBeans.get(position).setInput(mAdapter.isInput());
                    checkSmallBeans.get(position).setRemark(mAdapter.getContent("是否存在问题"));
                    checkSmallBeans.get(position).setF(mAdapter.getObject("是否存在问题"));
                    if (checkSmallBeans.get(position).getIsVeto().equals("1")) {
                        checkSmallBeans.get(position).setLastResult(mAdapter.getContent("是否否决").equals("是") ? "1" : "0");
                    }

                    mAdapter.setDate(getInfoItemBean(checkSmallBeans.get(position)));
                } else {
                    ToastUtils.showShort(entrie.getMsg());
                }
            }
        });
    }


    /**
     * The popup is reused between calls; its title, texts and listener are set again each time
     * before it is shown at the bottom of the list.
     */
    private void setDialog(String title, String content, String determine) {

        if (choicePopupWindow == null) {
            choicePopupWindow = new ChoicePopupWindow(getActivity(), "");
        }

        choicePopupWindow.setTitle(title);
        choicePopupWindow.setContent(content);
        choicePopupWindow.setDetermine(determine);
        choicePopupWindow.setCancel("照片");

        choicePopupWindow.setOutside(true);
        choicePopupWindow.setPopupWindouOnclick(this);
        choicePopupWindow.showAtScreenBottom(mRecyclerView);
    }

    /**
     * Both pickers allow one selection, and their results come back through onActivityResult with
     * the matching request code.
     */
    @Override
    public void popupOnclick(View v) {
        if (v.getId() == R.id.tv_determine) {
            FilePickerBuilder.getInstance().setMaxCount(1)
                    .setActivityTheme(R.style.LibAppTheme)
                    .enableDocSupport(true)
                    .pickFile(this, Keys.File);
        } else {
            PictureSelector.create(getActivity())
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .maxSelectNum(1)
                    .compress(true)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .selectionMode(2)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    }


    /**
     * The veto row opens a 是/否 picker that writes into the tapped TextView, and adopt or setDate
     * later read that text through mAdapter; any other row passes the data as text to inFile.
     */
    @Override
    public void onItemObjectClick(View view, int position, Object data) {
        if (("" + data).equals("是否否决")) {
            List<String> strings = new ArrayList<>();
            strings.add("是");
            strings.add("否");
            OverUtil.showPickerView(getContext(), -1, strings, (TextView) view, "请选择");
        } else {
            inFile(data + "");
        }

    }


}
