/*
 * Edits one inspection task through a form, in a mode set by the "type" bundle value: 0 creates a
 * new task, 1 edits or issues an existing one, and any other value shows it read-only.
 * setAdapterDate builds the labelled form rows, and onItemObjectClick dispatches taps by row label
 * to company, inspector and date pickers. The company and inspector lists load asynchronously into
 * fields that the pickers and the submit methods read. adopt and reject copy the form back into
 * mDate and post it to the save, send or update endpoint.
 */
package com.zz.yt.zs.solid.waste.fragments.meetingno.task;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.adapters.PersonnelAbolishAdapter;
import com.zz.yt.zs.solid.waste.base.BaseProcessFragment;
import com.zz.yt.zs.solid.waste.base.BaseProcessModel;
import com.zz.yt.zs.solid.waste.base.BaseProcessPresenter;
import com.zz.yt.zs.solid.waste.bean.CompanyDateBean;
import com.zz.yt.zs.solid.waste.bean.InspectorBean;
import com.zz.yt.zs.solid.waste.bean.TaskAssignBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.meetingno.personnelmanagement.PersonnelAbolishContract;
import com.zz.yt.zs.solid.waste.mvp.impl.meetingno.task.TaskAssignAbolishModel;
import com.zz.yt.zs.solid.waste.net.NextObservable;
import com.zz.yt.zs.solid.waste.net.OnItemObjectClick;
import com.zz.yt.zs.solid.waste.tool.OverUtil;
import com.zz.yt.zs.solid.waste.tool.TimeType;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TaskAssignAbolishFragment extends BaseProcessFragment<PersonnelAbolishAdapter, TaskAssignBean, InfoItemBean, PersonnelAbolishContract>
        implements OnItemObjectClick {
    private InspectorBean inspectorBean;
    private List<InspectorBean> inspectorBeans;
    private CompanyDateBean enterprise;
    private List<CompanyDateBean> dateBeans;
    /**
     * Mode read from the bundle in getData; initView and setAdapterDate branch on it, so it must
     * be set before they run.
     */
    private int type;


    @Override
    protected void initView() {
        super.initView();
        // Type 0 hides the reject button and shows only the add action. Type 1 offers issue and
        // modify while assignStatus is "0", otherwise only the disabled "issued" label. Any other
        // type hides the button bar entirely.
        if (type == 0) {
            mReject.setVisibility(View.GONE);
            mAdopt.setText("新增");
            ((PersonnelAbolishAdapter) mAdapter).setDate(setAdapterDate());
        } else if (type == 1) {
            if (mDate.getAssignStatus().equals("0")) {
                mAdopt.setText("任务下发");
                mReject.setText("修改");
            } else {
                mAdopt.setText("已下发");
                mReject.setVisibility(View.GONE);
            }
        } else {
            setLinearLayout(View.GONE);
        }
        operation.setPadding(24, 0, 24, 0);
        // Company list is fetched up front so the company picker usually has data on the first
        // tap.
        getEnterprise();
        mAdapter.setOnItemObjectClick(this);
        ((PersonnelAbolishAdapter) mAdapter).setDate(setAdapterDate());
    }

    @Override
    protected void getData() {
        super.getData();
        type = mBundle.getInt("type");
    }

    @Override
    protected PersonnelAbolishAdapter getAdapter() {
        return new PersonnelAbolishAdapter(getContext(), new ArrayList<>(), mRecyclerView);
    }

    @Override
    protected void adopt(BaseProcessPresenter presenter) {
        super.adopt(presenter);
        // The "issued" label doubles as the state flag: once a task is issued, pressing the button
        // does nothing.
        if (mAdopt.getText().toString().equals("已下发")) {
            return;
        }
        // Nothing is sent unless the adapter's inspect() check passes. A new mDate is created when
        // adding, since no entry was passed in.
        if (mAdapter.inspect()) {
            if (mDate == null) mDate = new TaskAssignBean();
            mDate.setAddress(mAdapter.getContents("公司地址"));
            mDate.setCheckType("1");
            // Both statuses are reset to "0" on every adopt, so a saved task always starts out
            // unissued.
            mDate.setAssignStatus("0");
            mDate.setStatus("0");
            if (enterprise != null) mDate.setCompanyId(enterprise.getId());
            if (inspectorBean != null) mDate.setInspectionId(inspectorBean.getId());
            mDate.setStartTime(mAdapter.getContents("检查开始时间"));
            mDate.setEndTime(mAdapter.getContents("检查结束时间"));
            // Adding posts the whole bean to the save URL. Issuing an existing task sends only its
            // id to task/send, so the field values set above are not submitted in that case.
            if (type == 0)
                presenter.submissionBody(getUrl(), OverUtil.javaBeanToMap(mDate));
            else {
                HashMap<String, Object> map = new HashMap<>();
                map.put("id", mDate.getId());
                presenter.submissionBody("api-web/task/send", map);
            }
        }
    }

    @Override
    public void submissionBody(Object result) {
        super.submissionBody(result);
    }

    @Override
    protected void reject(BaseProcessPresenter presenter) {
        super.reject(presenter);
        if (mAdapter.inspect()) {
            if (mDate == null) mDate = new TaskAssignBean();
            mDate.setAddress(mAdapter.getContents("公司地址"));
            mDate.setCheckType("1");
            mDate.setStatus("0");
            if (enterprise != null) mDate.setCompanyId(enterprise.getId());
            if (inspectorBean != null) mDate.setInspectionId(inspectorBean.getId());
            mDate.setStartTime(mAdapter.getContents("检查开始时间"));
            mDate.setEndTime(mAdapter.getContents("检查结束时间"));
            presenter.submissionBody("api-web/task/update", OverUtil.javaBeanToMap(mDate));
        }
    }

    @Override
    protected String getUrl() {
        return "api-web/task/save";
    }

    @Override
    protected List<InfoItemBean> setAdapterDate() {
        List<InfoItemBean> date = new ArrayList<>();
        date.add(new InfoItemBean("任务信息", "", 0));
        date.add(new InfoItemBean("巡检企业", type == 0 ? "" : mDate.getCompanyName(), 2
                , type != 2, type != 2, 0, 0));
        date.add(new InfoItemBean("巡检人员", type == 0 ? "" : mDate.getSupervisor(), 2
                , type != 2, type != 2, 0, 0));
        date.add(new InfoItemBean("公司地址", type == 0 ? "" : mDate.getAddress(), 1
                , false, false, 0, 0));
        date.add(new InfoItemBean("检查项", type == 0 ? "污染源检查项" : mDate.getCheckTypeCh(), 1
                , false, false, 0, 0));
        // For existing tasks, "0" shows as not issued and every other value, including null, shows
        // as issued.
        date.add(new InfoItemBean("任务状态", type == 0 ? "未下发" : "0".equals(mDate.getAssignStatus()) ? "未下发" : "已下发", 1
                , false, false, 0, 0));
        date.add(new InfoItemBean("检查开始时间", type == 0 ? "" : mDate.getStartTime(), 2
                , type != 2, type != 2, 0, 0));
        date.add(new InfoItemBean("检查结束时间", type == 0 ? "" : mDate.getEndTime(), 2
                , type != 2, type != 2, 0, 0));
        return date;
    }

    @Override
    public BaseProcessModel<TaskAssignBean, PersonnelAbolishContract> createModel() {
        return new TaskAssignAbolishModel();
    }

    @Override
    protected Type getType() {
        return null;
    }

    @Override
    public void onItemObjectClick(View view, int position, Object object) {
        // The picker casts the tag to int, so a view without an Integer tag gets -1 first to avoid
        // a ClassCastException.
        if (!(view.getTag() instanceof Integer)) {
            view.setTag(-1);
        }
        // Concatenating with "" turns the clicked row's label into a String, and a null label
        // becomes "null", so switch never throws. Labels that match no case are ignored.
        switch (object + "") {
            case "巡检企业":
                if (dateBeans != null && dateBeans.size() > 0) {
                    OverUtil.showPickerView(getContext(), (int) view.getTag(), dateBeans, (TextView) view, "请选择企业名称", new OnItemObjectClick() {
                        @Override
                        public void onItemObjectClick(View view, int position, Object object) {
                            // Choosing a company invalidates the previous inspector choice and its
                            // list. The inspector row is reset and the address row filled from the
                            // company, then inspectors for that company are reloaded. The null
                            // TextView means they are not shown in a picker automatically.
                            enterprise = (CompanyDateBean) object;
                            inspectorBean = null;
                            inspectorBeans = null;
                            ((PersonnelAbolishAdapter)mAdapter).addDate(new InfoItemBean("巡检人员", "", 2
                                    , type != 2, type != 2, 0, 0), 2);
                            ((PersonnelAbolishAdapter)mAdapter).addDate(new InfoItemBean("公司地址", enterprise.getDetailAddress(), 1
                                    , false, false, 0, 0), 3);
                            getInspector(null, enterprise.getId());
                        }
                    });
                } else getEnterprise();
                break;
            case "巡检人员":
                if (inspectorBeans != null && inspectorBeans.size() > 0) {
                    OverUtil.showPickerView(getContext(), (int) view.getTag(), inspectorBeans, (TextView) view, "请选择企业名称", new OnItemObjectClick() {
                        @Override
                        public void onItemObjectClick(View view, int position, Object object) {
                            inspectorBean = (InspectorBean) object;
                        }
                    });
                } else if (enterprise != null) {
                    // No inspector list yet: it is fetched with this view, so the picker opens
                    // once loading finishes.
                    getInspector((TextView) view, enterprise.getId());
                }else  ToastUtils.showShort("请先选择企业！");
                break;
            case "检查开始时间":
                OverUtil.setTime(getContext(), (TextView) view, "请选择检查开始时间", TimeType.YEAR_MONTH_DAY_TIME_BRANCH_SECOND);
                break;
            case "检查结束时间":
                OverUtil.setTime(getContext(), (TextView) view, "检查结束时间", TimeType.YEAR_MONTH_DAY_TIME_BRANCH_SECOND);
                break;
        }
    }

    /**
     * Loads all companies with an empty filter into dateBeans. The loading indicator is hidden on
     * both error and success.
     */
    private void getEnterprise() {
        showLoading();
        NextObservable.getCompanyDates("api-web/company/findCompanyList", new HashMap(), new Observer<BaseEntrie<List<CompanyDateBean>>>() {
            @Override
            public void onError(String message) {
                hideLoading();
                ToastUtils.showShort(message);
            }

            @Override
            public void onNext(BaseEntrie<List<CompanyDateBean>> bean) {
                hideLoading();
                if (bean.isOk()) {
                    dateBeans = bean.getData(new TypeToken<List<CompanyDateBean>>() {
                    }.getType(), true);
                    if (dateBeans == null || dateBeans.size() <= 0) ToastUtils.showShort("暂无企业信息");
                } else {
                    ToastUtils.showShort(bean.getMsg());
                }
            }
        });
    }

    /**
     * Loads the users of companyId into inspectorBeans. A non-null textView opens a picker on it
     * after loading; a null one only caches the list.
     */
    private void getInspector(TextView textView, String companyId) {
        showLoading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("companyId", companyId);
        NextObservable.getInspector("api-user/user/getUserList", map, new Observer<BaseEntrie<List<InspectorBean>>>() {
            @Override
            public void onError(String message) {
                hideLoading();
                ToastUtils.showShort(message);
            }

            @Override
            public void onNext(BaseEntrie<List<InspectorBean>> bean) {
                hideLoading();
                if (bean.isOk()) {
                    inspectorBeans = bean.getData(new TypeToken<List<InspectorBean>>() {
                    }.getType(), true);
                    if (inspectorBeans == null || inspectorBeans.size() <= 0 || textView == null) {
                        // Only a null list shows the "no inspectors" toast; an empty list returns
                        // silently.
                        if (inspectorBeans == null)
                            ToastUtils.showShort("暂无巡检人员！");
                        return;
                    }
                    OverUtil.showPickerView(getContext(), (int) textView.getTag(), inspectorBeans, textView, "请选择巡检人员名称", new OnItemObjectClick() {
                        @Override
                        public void onItemObjectClick(View view, int position, Object object) {
                            inspectorBean = (InspectorBean) object;
                        }
                    });
                } else {
                    ToastUtils.showShort(bean.getMsg());
                }
            }
        });
    }

    @Override
    protected void noDate(boolean isF) {
        // When data exists, the operation bar is shown again along with hiding the placeholder.
        if (isF) noDateText.setVisibility(View.VISIBLE);
        else {
            noDateText.setVisibility(View.GONE);
            operation.setVisibility(View.VISIBLE);
        }
    }
}
