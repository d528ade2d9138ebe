/*
 * Lets the user pick an assessment year and then one of two unit buttons, and opens
 * ExamineActivity for a company self-assessment. The year picker is offered the current year and
 * the four before it. A unit button proceeds only once the year text is non-empty. The launch
 * carries the company id and name read from stored app preferences, a unit type code, the year
 * text, and a fixed check type and title.
 */
package com.zz.yt.zs.solid.waste.activitys.assessment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.pelnobex.android.jar.base.BaseSetSystemUiVisibility;
import com.pelnobex.android.jar.tool.TimeT;
import com.pelnobex.android.jar.util.storage.LattePreference;
import com.pelnobex.android.jar.view.MinTitleView;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.tool.OverUtil;

import java.util.ArrayList;
import java.util.List;

public class UnitSelectionActivity extends BaseSetSystemUiVisibility {
    @BindView(R.id.mt_title)
    MinTitleView mTitle;
    @BindView(R.id.tv_wasteUnit)
    TextView wasteUnit;
    @BindView(R.id.tv_businessUnit)
    TextView businessUnit;
    @BindView(R.id.tv_year)
    TextView mYear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.unitselection_activity);
        ButterKnife.bind(this);
        mTitle.setText("自评单位选择");
        mTitle.setOnClickReturnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initView();
    }

    /**
     * Newest first: if TimeT.getYear() returned 10, the list would be "10", "9", "8", "7", "6",
     * built by string concatenation.
     */
    private List<String> getYears() {
        List<String> years = new ArrayList<>();
        int year = TimeT.getYear();
        for (int i = 0; i < 5; i++) {
            years.add((year - i) + "");
        }
        return years;
    }

    private void initView() {
        // Gives the tag an Integer before any click, because the click handler unboxes it with an
        // int cast, which would throw on a null tag; the picker receives this value together with
        // mYear as its target view.
        mYear.setTag(-1);
        mYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OverUtil.showPickerView(UnitSelectionActivity.this, (int) mYear.getTag()
                        , getYears(), mYear, "年份选择");
            }
        });
    }

    @OnClick({R.id.tv_wasteUnit, R.id.tv_businessUnit})
    public void onClick(View view) {
        // An empty year text means nothing has been written into mYear yet, so the launch is
        // refused with a toast.
        if (mYear.getText().toString().isEmpty()) {
            ToastUtils.showShort("请选考核年份");
            return;
        }
        // Unit type code is "0" for the waste unit button and "1" for the other bound button, the
        // only two ids routed here.
        String text = view.getId() == R.id.tv_wasteUnit ? "0" : "1";
        Intent mIntent = new Intent(UnitSelectionActivity.this, ExamineActivity.class);
        mIntent.putExtra("companyId", LattePreference.getCustomAppProfile("companyId_One"));
        mIntent.putExtra("companyName", LattePreference.getCustomAppProfile("CompanyName"));
        mIntent.putExtra("unitType", text);
        mIntent.putExtra("time", mYear.getText().toString());
        mIntent.putExtra("CHECKTYPE", "0");
        mIntent.putExtra("title", "企业自评");
        startActivity(mIntent);
    }
}
