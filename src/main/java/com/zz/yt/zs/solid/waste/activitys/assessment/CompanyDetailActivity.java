/*
 * Shows the details of one enterprise taken from the launching intent as a list built from the
 * company object and two array resources. The caller must pass an AssessmentEnterpriseBean extra
 * plus checkType and checkTypeId. The title bar's "考核" action forwards the company's id and name,
 * together with those two values, to CheckActivity.
 */
package com.zz.yt.zs.solid.waste.activitys.assessment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.pelnobex.android.jar.base.BaseSetSystemUiVisibility;
import com.pelnobex.android.jar.view.MinTitleView;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.adapters.CompanyDetailAdapter;
import com.zz.yt.zs.solid.waste.bean.AssessmentEnterpriseBean;
import com.zz.yt.zs.solid.waste.tool.OverUtil;

/**
 * 企业详情页面
 */
public class CompanyDetailActivity extends BaseSetSystemUiVisibility {
    @BindView(R.id.mt_title)//                   标题
    MinTitleView mTitle;
    @BindView(R.id.rc_date)//                   主数据
    RecyclerView mDate;
    /**
     * initView replaces this default instance with the intent extra, which is null when the extra
     * is absent, so every later getCompany call depends on the caller supplying it.
     */
    private AssessmentEnterpriseBean assessmentEnterpriseBean = new AssessmentEnterpriseBean();
    private String checkType, checkTypeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.companydetailactivity);
        // Binding must follow setContentView, because the fields are looked up in the inflated
        // layout.
        ButterKnife.bind(CompanyDetailActivity.this);
        initView();
    }

    private void initView() {
        assessmentEnterpriseBean = (AssessmentEnterpriseBean) getIntent().getSerializableExtra("AssessmentEnterpriseBean");
        checkType = getIntent().getStringExtra("checkType");
        checkTypeId = getIntent().getStringExtra("checkTypeId");
        mTitle.setText("企业详情");
        mTitle.setMoreText("考核", R.color.blue_back);
        mTitle.setOnClickMoreListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CompanyDetailActivity.this, CheckActivity.class);
                // Read at each tap, so the values come from the bean loaded in initView.
                intent.putExtra("companyId", assessmentEnterpriseBean.getCompany().getId());
                intent.putExtra("companyName", assessmentEnterpriseBean.getCompany().getName());
                intent.putExtra("checkType", checkType);
                intent.putExtra("checkTypeId", checkTypeId);
                ActivityUtils.startActivity(intent);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mDate.setLayoutManager(manager);
        // Rows come from OverUtil.dateAcquisition applied to the company with the company_titles
        // and company_keys arrays; the adapter is built once and never refreshed afterwards.
        CompanyDetailAdapter processAdapter = new CompanyDetailAdapter(CompanyDetailActivity.this, OverUtil.dateAcquisition(CompanyDetailActivity.this, assessmentEnterpriseBean.getCompany(), R.array.company_titles, R.array.company_keys));
        mDate.setAdapter(processAdapter);
    }

}
