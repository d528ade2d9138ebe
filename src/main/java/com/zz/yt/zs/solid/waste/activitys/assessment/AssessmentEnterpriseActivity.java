/*
 * Lists enterprise assessment records for one check type and year, with pull-to-refresh, paging,
 * year picking, keyword search and entry points for adding or examining records. initView reads
 * the intent extras, fills the shared request map and makes the first request. Every later reload
 * goes through refresh, the load-more callback or onActivityResult, and each of these rewrites the
 * same map and page before calling the presenter. Results and errors come back to getStorage and
 * onError, which read mStatus to decide whether to replace or append list data, and call close to
 * end the matching indicator.
 */
package com.zz.yt.zs.solid.waste.activitys.assessment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelnobex.android.jar.base.BaseRecyclerAdapter;
import com.pelnobex.android.jar.constants.Status;
import com.pelnobex.android.jar.mvp.BaseMvpActivity;
import com.pelnobex.android.jar.tool.TimeT;
import com.pelnobex.android.jar.view.MinTitleView;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.adapters.AssessmentEnterpriseAdapter;
import com.zz.yt.zs.solid.waste.base.BaseProcessActivity;
import com.zz.yt.zs.solid.waste.bean.CompanyDateBean;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.assessment.AssessmentEnterpriseContract;
import com.zz.yt.zs.solid.waste.mvp.impl.assessment.AssessmentEnterpriseModel;
import com.zz.yt.zs.solid.waste.mvp.presenters.assessment.AssessmentEnterprisePresenter;
import com.zz.yt.zs.solid.waste.tool.OverUtil;
import com.zz.yt.zs.solid.waste.view.AssessmentPopupWindow;
import com.zz.yt.zs.solid.waste.view.IosPopupWindow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AssessmentEnterpriseActivity extends BaseMvpActivity<AssessmentEnterpriseModel, AssessmentEnterpriseContract.View, AssessmentEnterprisePresenter> implements AssessmentEnterpriseContract.View, BGARefreshLayout.BGARefreshLayoutDelegate, IosPopupWindow.PopupWindouOnclick {

    @BindView(R.id.mt_title)
    MinTitleView mTitle;
    @BindView(R.id.rl_customer)
    RecyclerView mCustomer;
    @BindView(R.id.tv_year)
    TextView mYear;
    @BindView(R.id.rl_modulename_refresh)
    BGARefreshLayout mRefresh;
    @BindView(R.id.iv_search)
    ImageView iSearch;
    @BindView(R.id.ed_search)
    EditText mSearch;

    /**
     * Last text taken from the search box when the search icon was tapped.
     */
    private String search;

    //checktype
    private String checkTypeId;
    private String title;
    //填报查询URL
    private String url;
    //请求参数
    private HashMap<String, Object> map;
    /**
     * One-based number of the last requested page; refresh and onActivityResult reset it to 1, and
     * load-more advances it.
     */
    private int page = 1;
    /**
     * Total from the last response, passed to OverUtil.isF to decide whether another page is
     * requested.
     */
    private int maxNumber;
    private AssessmentEnterpriseAdapter processAdapter;
    /**
     * Decides replace-or-append in getStorage and which indicator close ends.
     */
    private Status mStatus = Status.REFRESH;
    //下拉年份
    private List<String> timeYear;
    //新增菜单
    private AssessmentPopupWindow assessmentPopupWindow;


    @Override
    public AssessmentEnterpriseModel createModel() {
        return new AssessmentEnterpriseModel();
    }

    @Override
    public AssessmentEnterprisePresenter createPresenter() {
        return new AssessmentEnterprisePresenter();
    }

    @Override
    public AssessmentEnterpriseContract.View createView() {
        return this;
    }

    @Override
    protected Object setLayout() {
        return R.layout.assessment_enterprise_activity;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {

        title = getIntent().getStringExtra("title");
        checkTypeId = getIntent().getStringExtra("checkTypeId");
        mTitle.setMoreText("新增", R.color.more_green);
        mTitle.setOnClickMoreListener(v -> {
            // Check type "2" opens a popup menu with two add options; every other type opens the
            // assessment form directly and waits for a result, so onActivityResult can reload the
            // list.
            if (checkTypeId.equals("2")) {
                showDialog();
            } else {
                Intent intent = new Intent(this, BaseProcessActivity.class);
                intent.putExtra("fragmentString", AssessmentFragment.class.getName());
                intent.putExtra("title", "新增企业自评");
                intent.putExtra("OPERATE", true);
                intent.putExtra("Code", checkTypeId);
                startActivityForResult(intent, 1000);
            }

        });

        url = "/api-web/wasteStandardizedAssessmentJudge/query";
        map = new HashMap<>();
        map.put("checkType", checkTypeId);
        timeYear = getYears();
        mYear.setText(TimeT.getYear() + "");
        mTitle.setText(title);
        mTitle.setOnClickReturnListener(v -> finish());
        // First request is page 1 with size 10, filtered by check type and the current year; no
        // keyword key is in the map yet.
        if (presenter != null) {
            map.put("judgeYear", mYear.getText().toString());
            presenter.getStorage(url, 1, 10, map);
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mCustomer.setLayoutManager(manager);
        mRefresh.setDelegate(this);
        mRefresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(getBaseContext(), true));
        processAdapter = new AssessmentEnterpriseAdapter(this, new ArrayList<>());
        mCustomer.setAdapter(processAdapter);
        processAdapter.setOnItemClickListener((position, id) -> {
            Intent intent = new Intent(this, ExamineActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("entry", (Serializable) processAdapter.getItem(position));
            //CHECKTYPE 需要根据企业填写数据判断是否需要评估
            String CHECKTYPE = OverUtil.isStringNull(processAdapter.getData().get(position).getJudgeResult()) ? "3" : checkTypeId;
            intent.putExtra("CHECKTYPE", CHECKTYPE);
            intent.putExtras(bundle);
            intent.putExtra("time", mYear.getText().toString());
            intent.putExtra("title", getIntent().getStringExtra("title"));
            ActivityUtils.startActivityForResult(this, intent, 1000);
        });
        // The tag holds the picker index of the shown year; -1 means none was chosen yet, so any
        // first pick differs from it and triggers a reload.
        mYear.setTag(-1);
        mYear.setOnClickListener(v -> {
            showPickerView(this, (int) mYear.getTag(), timeYear, mYear, "年份选择");
        });
        // Type "0" searches by batch number and other types by company name; refresh picks the
        // matching map key the same way.
        if (checkTypeId.equals("0")) {
            mSearch.setHint("请输入考核批次号查询");
        }
        iSearch.setOnClickListener(v -> {
            search = mSearch.getText().toString();
            // Empty input only shows a hint toast and sends no request.
            if (search.isEmpty()) {
                String tip = "";
                if (checkTypeId.equals("0")) {
                    tip = "请输入考核批次号";
                } else {
                    tip = "请输入公司名称";
                }
                ToastUtils.showShort(tip);
            } else {
                refresh(mYear.getText().toString(), search);
            }
        });
    }

    /**
     * Builds the picker's year choices newest first: current year Y gives Y, Y-1, Y-2.
     */
    private List<String> getYears() {
        List<String> years = new ArrayList<>();
        int year = TimeT.getYear();
        for (int i = 0; i < 3; i++) {
            years.add(year - i + "");
        }
        return years;
    }

    @Override
    public void getStorage(DataBean<CompanyDateBean> entries) {
        // The background is reset first so an earlier no-data image is cleared; a null result
        // stops here without calling close.
        mCustomer.setBackgroundResource(R.color.back_gray);
        if (entries == null) {
            return;
        }
        // Zero because a successful load keeps the page number it requested.
        close(0);
        maxNumber = entries.getTotal();
        // On refresh the list is replaced, on load-more the new rows are appended; an empty page
        // during load-more changes nothing, while an empty refresh clears the list and shows the
        // no-data image.
        if (entries.getData() != null && entries.getData().size() > 0) {
            if (mStatus == Status.REFRESH) {
                processAdapter.setDate(entries.getData());
                processAdapter.notifyDataSetChanged();
            } else {
                processAdapter.addAll(entries.getData());
            }
        } else if (mStatus == Status.REFRESH) {
            processAdapter.setDate(null);
            mCustomer.setBackgroundResource(R.mipmap.no_data);
        }

    }


    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }


    @Override
    public void onError(String throwable) {
        // One undoes the page increment made by load-more, so the same page is requested next
        // time; on refresh the page is left as it is.
        close(1);
        ToastUtils.showShort(throwable);
        if (mStatus == Status.REFRESH) {
            processAdapter.setDate(null);
            mCustomer.setBackgroundResource(R.mipmap.no_data);
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-to-refresh keeps the selected year but passes an empty search, which clears any
        // keyword filter.
        refresh(mYear.getText().toString(), "");
    }

    /**
     * Starts over at page 1 with the given year text and keyword.
     */
    private void refresh(Object time, String search) {
        mStatus = Status.REFRESH;
        page = 1;
        map.put("judgeYear", time);
        map.put(checkTypeId.equals("0") ? "batchNo" : "companyName", search);
        if (presenter != null) {
            presenter.getStorage(url, page, 10, map);
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Without a presenter no request can be made, so false tells the layout that no loading
        // started.
        if (presenter != null) {
            mStatus = Status.MORE;
            page += 1;
            map.put("judgeYear", mYear.getText().toString());
            // Example: page 2 becomes 3, and page 3 is requested only if OverUtil.isF(3,
            // maxNumber) returns true; otherwise false is returned.
            if (OverUtil.isF(page, maxNumber)) {
                presenter.getStorage(url, page, 10, map);
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * number is how many pages to roll back on load-more: 0 after success, 1 after an error.
     */
    private void close(int number) {
        if (mStatus == Status.REFRESH) {
            mRefresh.endRefreshing();
        } else {
            page -= number;
            mRefresh.endLoadingMore();
        }
    }


    /**
     * options is the index selected when the dialog opens; it sets the initial wheel position and
     * is compared with the pick to ignore re-selecting the same year.
     */
    private void showPickerView(Context context, final int options, List<String> options1Items, final TextView view, String title) {
        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (options1Items == null || options1Items.size() == 0)
                    return;
                String opt1tx = options1Items.get(options1);
                // Example: with tag 1, picking index 1 returns here with no reload, while picking
                // 0 shows the current year, stores tag 0 and refreshes.
                if (options == options1)
                    return;
                view.setText(opt1tx);
                view.setTag(options1);

                refresh(opt1tx,"");
            }
        }).setTitleText(title).setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setSubCalSize(25).setTitleSize(30).setContentTextSize(25).isDialog(true).setSelectOptions(options).build();

        optionsPickerView.setPicker(options1Items);
        // The cast needs an Activity; the only caller passes this activity.
        OverUtil.setWindowSize((Activity) context, optionsPickerView.getDialog());
        optionsPickerView.show(view);
    }

    private void showDialog() {
        // The popup is created once and reused, while its click listener is set again on each
        // show.
        if (assessmentPopupWindow == null) {
            assessmentPopupWindow = new AssessmentPopupWindow(this, "");
        }
        assessmentPopupWindow.setPopupWindouOnclick(this);
        assessmentPopupWindow.showAtDropDown(mTitle.getMoreView());
    }

    /**
     * Both options start screens without requesting a result, so returning from them does not
     * reload the list; only the ll_factory option passes the check type as Code.
     */
    @Override
    public void popupOnclick(View v) {
        assessmentPopupWindow.dismiss();
        Intent intent = new Intent(this, BaseProcessActivity.class);
        switch (v.getId()) {
            case R.id.ll_factory:
                intent.putExtra("fragmentString", AssessmentFragment.class.getName());
                intent.putExtra("title", "新增抽查考核");
                intent.putExtra("OPERATE", true);
                intent.putExtra("Code", checkTypeId);
                startActivity(intent);
                break;
            case R.id.ll_scanning:
                intent.putExtra("fragmentString", EnvironmentAbolishFragment.class.getName());
                intent.putExtra("title", "环境局抽查");
                intent.putExtra("OPERATE", true);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code that returns RESULT_OK reloads page 1 for the current year, and the
        // keyword left in map by the last search is kept.
        if (resultCode == Activity.RESULT_OK) {
            mStatus = Status.REFRESH;
            page = 1;
            map.put("judgeYear", mYear.getText().toString());
            presenter.getStorage(url, 1, 10, map);
        }
    }
}
