/*
 * Builds the hazardous-waste standardized assessment form as a list of rows, lets the user fill
 * them through pickers, a company search and an inspector list, then posts the result.
 * checkTypeId, read from the bundle, chooses the variant. With "0", the company is taken from
 * stored preferences and loaded by getCompany, and the inspector section is left out. With any
 * other value, the company is picked from search results and inspectors are added through
 * InspectorActivity. Rows 5 and 7 are rebuilt whenever a company is known, and row 10 holds the
 * inspector list.
 */
package com.zz.yt.zs.solid.waste.activitys.assessment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.pelnobex.android.jar.tool.Observer;
import com.pelnobex.android.jar.tool.TimeT;
import com.pelnobex.android.jar.util.storage.LattePreference;
import com.zz.yt.zs.solid.waste.adapters.AssessmentDataAdapter;
import com.zz.yt.zs.solid.waste.adapters.AutoAdapter;
import com.zz.yt.zs.solid.waste.adapters.InspectorAdapter;
import com.zz.yt.zs.solid.waste.base.BaseProcessFragment;
import com.zz.yt.zs.solid.waste.base.BaseProcessModel;
import com.zz.yt.zs.solid.waste.base.BaseProcessPresenter;
import com.zz.yt.zs.solid.waste.bean.AssessmentDataBean;
import com.zz.yt.zs.solid.waste.bean.CompanyBean;
import com.zz.yt.zs.solid.waste.bean.CompanyDateBean;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.EnterpriseBean;
import com.zz.yt.zs.solid.waste.bean.InspectorBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.assessment.AssessmentDataContract;
import com.zz.yt.zs.solid.waste.mvp.impl.assessment.AssessmentDataModel;
import com.zz.yt.zs.solid.waste.net.NextObservable;
import com.zz.yt.zs.solid.waste.net.OnItemObjectClick;
import com.zz.yt.zs.solid.waste.tool.OverUtil;
import com.zz.yt.zs.solid.waste.tool.TimeType;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AssessmentFragment extends BaseProcessFragment<AssessmentDataAdapter, DataBean<AssessmentDataBean>, InfoItemBean, AssessmentDataContract> implements OnItemObjectClick {
    /**
     * Starts as the current year and is replaced by whatever the year picker returns.
     */
    private String year = TimeT.getYear() + "";
    private String checkTypeId;
    //评估人员列表
    private List<InspectorBean> inspectorBeans;
    /**
     * Holds the last non-empty company search result; the selection position and getNameId both
     * index or scan this list.
     */
    private List<CompanyDateBean> assessmentDataBeans;
    private AutoAdapter aAdapter;

    /**
     * Relies on checkTypeId already being set by getBundle, because both the row list and the
     * company load branch on it. The reject button is hidden and the adopt button becomes a save
     * action.
     */
    @Override
    protected void initView() {
        super.initView();
        mReject.setVisibility(View.GONE);
        mAdopt.setText("保存");
        operation.setPadding(24, 0, 24, 0);
        mAdapter.setDate(setAdapterDate());
        mAdapter.setOnItemObjectClick(this);
        aAdapter = new AutoAdapter(getActivity(), new ArrayList<>());
        // Only the "0" variant has a fixed company, so only it fetches company details up front.
        if (checkTypeId.equals("0")) {
            getCompany();
        }
    }

    @Override
    protected void getBundle() {
        super.getBundle();
        checkTypeId = mBundle.getString("Code");
    }

    @Override
    protected AssessmentDataAdapter getAdapter() {
        // Receives checkTypeId so the adapter can vary with the variant, which means getBundle
        // must run before this.
        return new AssessmentDataAdapter(getContext(), new ArrayList<>(), mRecyclerView, checkTypeId);
    }

    /**
     * setViewData runs before inspect and getContents so they read the values currently on screen.
     * Nothing is submitted when inspect returns false.
     */
    @Override
    protected void adopt(BaseProcessPresenter presenter) {
        super.adopt(presenter);
        mAdapter.setViewData();
        if (mAdapter.inspect()) {
            // Falls back to an empty CompanyDateBean when the name matches no search result, for
            // example in the "0" variant where no search happens.
            CompanyDateBean nameCharacter = getNameId(mAdapter.getContents("单位名称"));
            HashMap<String, Object> map = new HashMap<>();
            // Index 10 is the inspector row, which setAdapterDate adds only when checkTypeId is
            // not "0".
            if (!checkTypeId.equals("0"))
                map.put("createUser", GsonUtils.toJson(mAdapter.getDate().get(10).getOption()));
            map.put("createTime", mAdapter.getContents("检查时间"));
            map.put("judgeYear", mAdapter.getContents("考核年份"));
            map.put("companyName", mAdapter.getContents("单位名称"));
            map.put("companyId", checkTypeId.equals("0") ? LattePreference.getCustomAppProfile("companyId_One") : nameCharacter.getId());
            map.put("character", nameCharacter.getCharacter());
            map.put("_character", mAdapter.getContents("单位名称"));
            map.put("checkType", checkTypeId);
            // Any value other than "无", including an empty one, is sent as 1.
            map.put("isEmergency", !mAdapter.getContents("是否发生突发环境事件").equals("无") ? 1 : 0);
            map.put("_isEmergency", mAdapter.getContents("是否发生突发环境事件"));
            map.put("hasFacilities", getHasFacilitiesId(mAdapter.getContents("是否自建危险废物利用处置设施")));
            map.put("_hasFacilities", mAdapter.getContents("是否自建危险废物利用处置设施"));
            presenter.submissionBody("/api-web/wasteStandardizedAssessmentJudge/insert", map);
        }
    }

    @Override
    protected String getUrl() {
        // Variant "2" searches companies by name; every other variant uses the town select
        // endpoint.
        return checkTypeId.equals("2") ? "/api-web/company/getCompanyListByName" : "/api-web/company/townSelect/";
    }

    /**
     * Builds the default rows in a fixed order: 0 header, 1 year, 2 company name, 3 check time, 4
     * emergency, 5 facilities, 6 header, 7 company info. Non-"0" variants add 8 notes, 9 header
     * and 10 inspectors. Other methods address rows 5, 7 and 10 by these positions, so reordering
     * here breaks them.
     */
    @Override
    protected List<InfoItemBean> setAdapterDate() {
        List<InfoItemBean> itemEntities = new ArrayList<>();
        itemEntities.add(new InfoItemBean("考核基础信息", "", 0));
        itemEntities.add(new InfoItemBean("考核年份", TimeT.getYear() + "", 1, true, true, "", 0));
        String name = checkTypeId.equals("0") ? LattePreference.getCustomAppProfile("CompanyName") : "";
        // In the "0" variant the name comes from preferences and both flags are false, unlike the
        // other editable rows.
        InfoItemBean infoItemBean = new InfoItemBean("单位名称", name, 5, !checkTypeId.equals("0"), !checkTypeId.equals("0"), "", 0);
        itemEntities.add(infoItemBean);
        itemEntities.add(new InfoItemBean("检查时间", "", 1, true, true, "", 0));
        itemEntities.add(new InfoItemBean("是否发生突发环境事件", "", 1, true, true, "", 0));
        itemEntities.add(new InfoItemBean("是否自建危险废物利用处置设施", "", 1, true, true, "", 0));
        itemEntities.add(new InfoItemBean("企业信息", "", 0));
        itemEntities.add(new InfoItemBean("企业信息", "", 2, false, false, new CompanyBean(), 0));
        if (!checkTypeId.equals("0")) {
            itemEntities.add(new InfoItemBean("注意事项", "1、检查组应当至少包括两名具有环境监察执法证件的人员，可邀请专家参与检查。\n" +
                    "2、检查人员要填写检查记录并签字。\n" +
                    "3、对危险废物流向、贮存、利用、处置等信息，要核查原始凭证。", 3));
            itemEntities.add(new InfoItemBean("评估人员", "", 0));
            // Passes an empty string in place of a list until the first inspector click has
            // captured the adapter's data.
            itemEntities.add(new InfoItemBean("评估人员", "", 4, true, true, inspectorBeans != null ? inspectorBeans : "", 0));
        }
        return itemEntities;
    }

    @Override
    protected Type getType() {
        return new TypeToken<EnterpriseBean>() {
        }.getType();
    }

    @Override
    public BaseProcessModel<DataBean<AssessmentDataBean>, AssessmentDataContract> createModel() {
        return new AssessmentDataModel();
    }

    /**
     * Turns the facilities label into its code, for example "仅有处置设施" gives "2". Any label not
     * listed, including an empty one, gives "3", the same code as the last option.
     */
    private String getHasFacilitiesId(String s) {
        String t;
        switch (s) {
            case "无设施":
                t = "0";
                break;
            case "仅有自行利用设施":
                t = "1";
                break;
            case "仅有处置设施":
                t = "2";
                break;
            case "处置设施和自行设置均有":
                t = "3";
                break;
            default:
                t = "3";
                break;
        }
        return t;
    }

    @Override
    public void onItemObjectClick(View view, int position, Object option) {
        // Keeps a reference to the inspector adapter's own list so onActivityResult can append to
        // it. Request code 100 pairs this launch with that callback.
        if (option instanceof InspectorAdapter) {
            inspectorBeans = ((InspectorAdapter) option).getData();
            final Intent intent = new Intent(getContext(), InspectorActivity.class);
            intent.putExtra("title", "添加评估人员");
            intent.putExtra("OPERATE", true);
            startActivityForResult(intent, 100);
        } else
            switch (option + "") {
                case "考核年份":
                    // The picker writes the year into the view, and the callback also stores it in
                    // the year field.
                    OverUtil.setTime(getActivity(), (TextView) view, "请选择考核年份", TimeType.YEAR, new OnItemObjectClick() {
                        @Override
                        public void onItemObjectClick(View view, int position, Object option) {
                            year = option + "";
                        }
                    });
                    break;
                case "单位名称":
                    getAssessmentData(year, (AutoCompleteTextView) view);
                    break;
                case "检查时间":
                    OverUtil.setTime(getActivity(), (TextView) view, "请选择检查时间");
                    break;
                case "是否发生突发环境事件":
                    // The tag stores the previously chosen index; setting -1 first lets the
                    // Integer cast below succeed on the first open.
                    if (!(view.getTag() instanceof Integer))
                        view.setTag(-1);
                    List<String> list = new ArrayList<>();
                    list.add("有");
                    list.add("无");
                    OverUtil.showPickerView(getActivity(), (Integer) view.getTag(), list, (TextView) view, "请选择是否发生突发环境事件");
                    break;
                case "是否自建危险废物利用处置设施":
                    if (!(view.getTag() instanceof Integer))
                        view.setTag(-1);
                    list = new ArrayList<>();
                    list.add("无设施");
                    list.add("仅有自行利用设施");
                    list.add("仅有处置设施");
                    list.add("处置设施和自行设置均有");
                    OverUtil.showPickerView(getActivity(), (Integer) view.getTag(), list, (TextView) view, "请选择是否自建危险废物利用处置设施");
                    break;
                // position indexes assessmentDataBeans from the latest search. A character of "0"
                // makes the facilities row editable; its current text is kept, and rows 5 and 7
                // are rebuilt for the chosen company.
                case "单位名称选择":
                    boolean isCharacter = assessmentDataBeans.get(position).getCharacter().equals("0");
                    mAdapter.setViewData();
                    mAdapter.addDate(new InfoItemBean("是否自建危险废物利用处置设施", mAdapter.getContents("是否自建危险废物利用处置设施"), 1, isCharacter, isCharacter, 0, 0), 5);
                    mAdapter.addDate(new InfoItemBean("企业信息", "", 2, false, false, assessmentDataBeans.get(position), 0), 7);
                    break;
            }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on request 100 with RESULT_OK and a non-null entry; a cancelled screen changes
        // nothing.
        if (requestCode == 100 && data != null && resultCode == Activity.RESULT_OK) {
            InspectorBean inspectorBean = (InspectorBean) data.getSerializableExtra("entry");
            if (inspectorBean != null) {
                inspectorBeans.add(inspectorBean);
                // Rebuilds row 10 from the list that now includes the new inspector.
                mAdapter.addDate(new InfoItemBean("评估人员", "", 4, true, false, inspectorBeans, 0), 10);
            }
        }
    }

    /**
     * Searches companies whose name matches the typed text and feeds the results into the shared
     * AutoAdapter; the year argument is not placed in the request.
     */
    private void getAssessmentData(String year, final AutoCompleteTextView autoCompleteTextView) {
        if (autoCompleteTextView.getAdapter() == null)
            autoCompleteTextView.setAdapter(aAdapter);
        HashMap<String, Object> map = new HashMap<>();
        map.put("name", autoCompleteTextView.getText().toString());
        NextObservable.getObject(getUrl(), map, new Observer<Object>() {
            @Override
            public void onNext(Object object) {
                hideLoading();
                // Converts the untyped response to JSON and back so BaseEntrie can be read with
                // its status and message.
                BaseEntrie baseEntrie = GsonUtils.fromJson(GsonUtils.toJson(object), new TypeToken<BaseEntrie<List<String>>>() {
                }.getType());
                if (baseEntrie.isOk()) {
                    List<CompanyDateBean> result = (List<CompanyDateBean>) baseEntrie.getData(new TypeToken<List<CompanyDateBean>>() {
                    }.getType(), true);
                    if (result != null && result.size() > 0) {
                        final Activity context = getActivity();
                        // Results are kept only while the fragment is attached to an activity.
                        if (context != null) {
                            assessmentDataBeans = result;
                            aAdapter.setData(assessmentDataBeans);
                            if (autoCompleteTextView.getAdapter() == null)
                                autoCompleteTextView.setAdapter(aAdapter);
                        }
                    } else
                        ToastUtils.showShort("该年份暂无考核企业!");
                } else
                    ToastUtils.showShort(baseEntrie.getMsg());
            }

            @Override
            public void onError(String throwable) {
                hideLoading();
                ToastUtils.showShort(throwable);
            }
        });
    }

    /**
     * Collects each element's company name in list order.
     */
    private List<String> getName(List<AssessmentDataBean> list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            names.add(list.get(i).getCompany().getName());
        }
        return names;
    }

    /**
     * Linear search by exact name; the first match wins, and an empty bean is returned rather than
     * null.
     */
    private CompanyDateBean getNameId(String name) {
        if (assessmentDataBeans != null && assessmentDataBeans.size() > 0) {
            for (int i = 0; i < assessmentDataBeans.size(); i++) {
                if (assessmentDataBeans.get(i).getName().equals(name))
                    return assessmentDataBeans.get(i);
            }
        }
        return new CompanyDateBean();
    }

    @Override
    public void onError(String throwable) {
        ToastUtils.showShort(throwable);
    }

    /**
     * Loads the stored company by id and, on success, rebuilds rows 5 and 7 exactly as a manual
     * company selection does. A missing payload or a failed status shows a toast and leaves the
     * rows unchanged.
     */
    private void getCompany() {
        showLoading();
        NextObservable.getCompanyBean("/api-web/company/" + LattePreference.getCustomAppProfile("companyId_One"), new Observer<BaseEntrie<CompanyDateBean>>() {
            @Override
            public void onError(String throwable) {
                hideLoading();
                ToastUtils.showShort(throwable);
            }

            @Override
            public void onNext(BaseEntrie<CompanyDateBean> baseEntrie) {
                hideLoading();
                if (baseEntrie.isOk()) {
                    CompanyDateBean dateBean = baseEntrie.getData(CompanyDateBean.class, true);
                    if (dateBean != null) {
                        boolean isCharacter = dateBean.getCharacter().equals("0");
                        mAdapter.setViewData();
                        mAdapter.addDate(new InfoItemBean("是否自建危险废物利用处置设施", mAdapter.getContents("是否自建危险废物利用处置设施"), 1, isCharacter, isCharacter, 0, 0), 5);
                        mAdapter.addDate(new InfoItemBean("企业信息", "", 2, false, false, dateBean, 0), 7);
                    } else {
                        ToastUtils.showShort("暂无获取企业信息！");
                    }
                } else
                    ToastUtils.showShort(baseEntrie.getMsg());
            }
        });
    }
}
