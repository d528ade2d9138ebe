/*
 * Shows a company assessment's basic-information form and turns the user's entries into a map that
 * it hands to the host activity. newInstance packs the CompanyDateBean and a type code into the
 * arguments, and getBundle restores the bean from them. initView then parses the stored
 * inspectors, works out the inspector item's index and asks the presenter for the company data,
 * while setAdapterDate builds the form rows. adopt is the base-class hook and is also run by
 * update when an ExamineUp notifier fires; it validates the form and calls OnButtonClick with step
 * 1. Inspectors are added through InspectorActivity, and each one it returns is appended to the
 * shared inspectorBeans list.
 */
package com.zz.yt.zs.solid.waste.fragments.assessment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.pelnobex.android.jar.base.BaseRecyclerAdapter;
import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.zz.yt.zs.solid.waste.activitys.assessment.InspectorActivity;
import com.zz.yt.zs.solid.waste.adapters.ExamineInformationAdapter;
import com.zz.yt.zs.solid.waste.base.BaseProcessFragment;
import com.zz.yt.zs.solid.waste.base.BaseProcessModel;
import com.zz.yt.zs.solid.waste.base.BaseProcessPresenter;
import com.zz.yt.zs.solid.waste.bean.CompanyDateBean;
import com.zz.yt.zs.solid.waste.bean.InspectorBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.assessment.ExamineInformationContract;
import com.zz.yt.zs.solid.waste.mvp.impl.assessment.ExamineInformationModel;
import com.zz.yt.zs.solid.waste.net.AssessmentUp;
import com.zz.yt.zs.solid.waste.net.OnButtonClick;
import com.zz.yt.zs.solid.waste.net.OnItemChildrenAddClick;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExamineInformationFragment extends BaseProcessFragment<ExamineInformationAdapter, CompanyDateBean, InfoItemBean, ExamineInformationContract>
        implements OnItemChildrenAddClick, AssessmentUp {

    /**
     * Inspectors shown in the inspector item. initView fills it, an add click replaces it with the
     * adapter's data, and onActivityResult appends to it.
     */
    private List<InspectorBean> inspectorBeans;
    private CompanyDateBean companyDateBean;

    /**
     * Index of the inspector item in the form list: 7 without the facilities row, 8 with it.
     */
    private int number;
    private OnButtonClick onButtonClick;

    public ExamineInformationFragment() {
    }

    public static ExamineInformationFragment newInstance(CompanyDateBean companyDateBean, String type) {

        Bundle args = new Bundle();
        args.putString("id", companyDateBean.getId());
        // Type "3" gives OPERATE false, while "0" and every other type give true, so only "3"
        // marks the form as not operable. Only "3" also copies createUser and createTime.
        if (!(type.equals("3") || type.equals("0"))) {
            args.putBoolean("OPERATE", true);
        } else {
            args.putBoolean("OPERATE", type.equals("0"));
        }
        if (type.equals("3")) {
            args.putString("createUser", companyDateBean.getCreateUser());
            args.putString("createTime", companyDateBean.getCreateTime());
        }
        args.putSerializable("content", companyDateBean);
        args.putString("type", type);

        ExamineInformationFragment fragment = new ExamineInformationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected ExamineInformationAdapter getAdapter() {
        return new ExamineInformationAdapter(getContext(), new ArrayList<>(), mRecyclerView);
    }

    @Override
    protected void getBundle() {
        super.getBundle();
        companyDateBean = (CompanyDateBean) mBundle.getSerializable("content");
    }

    @Override
    protected void initView() {
        super.initView();
        mAdapter.setOnItemChildrenAddClick(this);

        mReject.setVisibility(View.GONE);

        mAdopt.setText("下一步");
        operation.setPadding(24, 0, 24, 24);
        setLinearLayout(mBundle.getString("type").equals("3") ? View.GONE : View.VISIBLE);
        // createUser holds the inspectors as a JSON list of InspectorBean. Null, empty or
        // unparseable text falls back to an empty list.
        if (companyDateBean.getCreateUser() == null || companyDateBean.getCreateUser().isEmpty()) {
            inspectorBeans = new ArrayList<>();
        } else {
            try {
                inspectorBeans = GsonUtils.fromJson(companyDateBean.getCreateUser(), GsonUtils.getListType(InspectorBean.class));
            } catch (Exception e) {
                inspectorBeans = new ArrayList<>();
            }
        }
        // Position of the inspector item in the adapter list
        number = companyDateBean.getHasFacilities() == null ? 7 : companyDateBean.getHasFacilities().equals("-1") ? 7 : 8;

        ((BaseProcessPresenter) presenter).onGetMenu("/api-web/company/" + companyDateBean.getCompanyId(), new HashMap<>());
    }

    /**
     * Type "0" submits without checking inspectors or empty fields, because setAdapterDate adds no
     * inspector item for it. Other types need at least two inspectors, a check time and an
     * emergency choice; each failure shows a toast and returns without calling onButtonClick.
     */
    @Override
    protected void adopt(BaseProcessPresenter presenter) {
        super.adopt(presenter);
        mAdapter.setViewDate();

        Map<String, Object> map = new HashMap<>();
        if (mBundle.getString("type").equals("0")) {
            map.put("createUser", null);
            map.put("createTime", mAdapter.getContents("检查时间"));
            // isEmergency is 0 only when the choice reads "无". "有", or an empty choice in type
            // "0", gives 1.
            map.put("isEmergency", !mAdapter.getContents("是否发生突发环境事件").equals("无") ? 1 : 0);
            // "-1" means the facilities row was never shown and is sent unchanged; otherwise the
            // row's label is mapped back to its code.
            map.put("hasFacilities", companyDateBean.getHasFacilities() == null || companyDateBean.getHasFacilities().equals("-1") ? "-1" : getHasFacilitiesId(mAdapter.getContents("是否自建危险废物利用处置设施")));
            onButtonClick.onButtonClick(1, map);
            return;
        } else {
            // Guards the cast below: the item at number must exist and carry a List option, or the
            // form counts as having too few inspectors.
            if (mAdapter.getDate().size() <= number || ((InfoItemBean) mAdapter.getDate().get(number)).getOption() == null || !(((InfoItemBean) mAdapter.getDate().get(number)).getOption() instanceof List)) {
                ToastUtils.showShort("评估人员最少填写2个");
                return;
            }
            List<InspectorBean> list = (List<InspectorBean>) ((InfoItemBean) mAdapter.getDate().get(number)).getOption();
            // A single inspector is rejected; two or more are serialized back to JSON as
            // createUser.
            if (list != null && list.size() > 1) {
                map.put("createUser", GsonUtils.toJson(list));
            } else {
                ToastUtils.showShort("评估人员最少填写2个");
                return;
            }
        }

        String string = mAdapter.getContents("检查时间");
        if (string.isEmpty()) {
            ToastUtils.showShort("请选择检查时间");
            return;
        }
        string = mAdapter.getContents("是否发生突发环境事件");
        if (string.isEmpty()) {
            ToastUtils.showShort("请选择是否发生突发环境事件");
            return;
        }
        map.put("createTime", mAdapter.getContents("检查时间"));
        map.put("isEmergency", !mAdapter.getContents("是否发生突发环境事件").equals("无") ? 1 : 0);
        onButtonClick.onButtonClick(1, map);
    }

    /**
     * Inverse of getHasFacilities; any unmatched label, including an empty one, maps to "3".
     */
    private String getHasFacilitiesId(String contents) {
        switch (contents) {
            case "无设施":
                return "0";
            case "仅有自行利用设施":
                return "1";
            case "仅有处置设施":
                return "2";
            default:
                return "3";
        }
    }

    @Override
    protected List<InfoItemBean> setAdapterDate() {
        // Without a facilities row the items are 0 header, 1 year, 2 check time, 3 emergency, 4
        // and 5 company, and 6 and 7 inspectors, so the inspector item is at index 7. The
        // facilities row shifts it to 8, which matches number.
        List<InfoItemBean> beans = new ArrayList<>();
        beans.add(new InfoItemBean("考核基础信息", "", 9));
        beans.add(new InfoItemBean("考核年份", companyDateBean.getJudgeYear(), 10, false, true, "", 0));
        beans.add(new InfoItemBean("检查时间", companyDateBean.getCreateTime(), 12, false, true, "", 0));
        List<String> list = new ArrayList<>();
        list.add("有");
        list.add("无");
        // A stored "0" shows "无", any other stored value shows "有", and null leaves the choice
        // empty.
        beans.add(new InfoItemBean("是否发生突发环境事件", companyDateBean.getIsEmergency() != null ? companyDateBean.getIsEmergency().equals("0") ? "无" : "有" : "", 11, false, true, list, 0));
        // The row is added only when the stored code is present and not "-1", the same test that
        // sets number to 8.
        if (companyDateBean.getHasFacilities() != null && !companyDateBean.getHasFacilities().equals("-1")) {
            List<String> has = new ArrayList<>();
            has.add("无设施");
            has.add("仅有自行利用设施");
            has.add("仅有处置设施");
            has.add("处置设施和自行利用设施均有");
            beans.add(new InfoItemBean("是否自建危险废物利用处置设施", companyDateBean.getHasFacilities() != null ? getHasFacilities(companyDateBean.getHasFacilities()) : "", 11, false, true, has, 0));
        }
        beans.add(new InfoItemBean("企业信息", "", 9));
        beans.add(new InfoItemBean("企业信息", mBundle.getString("type"), 7, false, false, mDate, 0));

        // Type "0" never gets inspector rows, and other types get them only when inspectors were
        // already stored.
        if (!mBundle.getString("type").equals("0")) {
            if (inspectorBeans != null && inspectorBeans.size() > 0) {
                beans.add(new InfoItemBean("评估人员", "", 9));
                beans.add(new InfoItemBean("评估人员", "", 8, false, false, inspectorBeans != null ? inspectorBeans : "", 0));
            }
        }
        return beans;
    }

    @Override
    protected Type getType() {
        return new TypeToken<CompanyDateBean>() {
        }.getType();
    }

    /**
     * Codes "0" to "2" map to their own labels; any other code, including "3", shows the label for
     * having both kinds of facility.
     */
    private String getHasFacilities(String contents) {
        switch (contents) {
            case "0":
                return "无设施";
            case "1":
                return "仅有自行利用设施";
            case "2":
                return "仅有处置设施";
            default:
                return "处置设施和自行利用设施均有";
        }
    }

    @Override
    protected String getUrl() {
        return "lawBirandom/findBirandomPage";
    }

    @Override
    public BaseProcessModel<CompanyDateBean, ExamineInformationContract> createModel() {
        return new ExamineInformationModel();
    }

    @Override
    public void onItemChildrenAddClick(BaseRecyclerAdapter baseRecyclerAdapter, View view, int position) {
        // Takes the clicked adapter's data list as inspectorBeans, so a returned inspector is
        // appended to that same list. Request code 100 is matched in onActivityResult.
        inspectorBeans = baseRecyclerAdapter.getData();

        Intent intent = new Intent(getContext(), InspectorActivity.class);
        intent.putExtra("title", "添加评估人员");
        startActivityForResult(intent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled results, other request codes and a missing "entry" extra. Otherwise it
        // appends the inspector and passes the whole list to addDate at index number.
        if (requestCode == 100 && data != null && resultCode == Activity.RESULT_OK) {
            InspectorBean inspectorBean = (InspectorBean) data.getSerializableExtra("entry");
            if (inspectorBean != null) {
                inspectorBeans.add(inspectorBean);
                ((ExamineInformationAdapter) mAdapter).addDate(new InfoItemBean("评估人员", "", 8, true, false, inspectorBeans, 0), number);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // adopt calls onButtonClick with no null check, so the host activity is expected to
        // implement OnButtonClick.
        if (context instanceof OnButtonClick) {
            onButtonClick = (OnButtonClick) context;
        }
    }

    /**
     * Called for each registered observer when an ExamineUp notifier such as ExamineUpDown fires.
     * The object is ignored, and the fragment runs its full adopt validation and submission.
     */
    @Override
    public void update(Object object) {
        adopt((BaseProcessPresenter) presenter);
    }
}
