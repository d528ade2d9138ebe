/*
 * Collects or shows an assessor's name, unit and enforcement certificate number, and hands them
 * back to the calling screen as a result. onCreate inflates the layout and binds the fields, then
 * initView reads the intent. The boolean extra "OPERATE" (default true) selects entry mode with
 * the confirm button shown. With false, the button is hidden and the fields are filled from the
 * serializable "entry" extra. On confirm, every field must be non-empty, and the filled
 * InspectorBean goes back under "entry" with RESULT_OK.
 */
package com.zz.yt.zs.solid.waste.activitys.assessment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.pelnobex.android.jar.base.BaseSetSystemUiVisibility;
import com.pelnobex.android.jar.view.MinTitleView;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.bean.InspectorBean;

public class InspectorActivity extends BaseSetSystemUiVisibility {
    @BindView(R.id.ed_name)
    EditText name;
    @BindView(R.id.ed_company)
    EditText company;
    @BindView(R.id.ed_idCard)
    EditText idCard;
    @BindView(R.id.mt_title)
    MinTitleView mTitle;
    @BindView(R.id.tv_adopt)
    Button adopt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inspector_activity);
        // Must come after setContentView, because binding looks the views up in the inflated
        // layout; initView then relies on every bound field being non-null.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // A missing extra counts as entry mode, so a caller passes false only to open a filled,
        // button-less display.
        boolean yes = getIntent().getBooleanExtra("OPERATE", true);
        mTitle.setText(getIntent().getStringExtra("title"));
        mTitle.setOnClickReturnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adopt.setVisibility(yes ? View.VISIBLE : View.GONE);
        if (!yes) {
            InspectorBean InspectorBean = (InspectorBean) getIntent().getSerializableExtra("entry");
            if (InspectorBean != null) {
                name.setText(InspectorBean.getName());
                // The company field maps to the bean's position property, both here and when the
                // result bean is built below.
                company.setText(InspectorBean.getPosition());
                idCard.setText(InspectorBean.getId());
            }
        }
        adopt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in the order name, company, certificate number; the first empty one
                // shows a toast and returns, so no result is set and the screen stays open.
                if (name.getText().toString().isEmpty()) {
                    ToastUtils.showShort("请填写评估人员名称");
                    return;
                }
                if (company.getText().toString().isEmpty()) {
                    ToastUtils.showShort("请填写单位名称");
                    return;
                }
                if (idCard.getText().toString().isEmpty()) {
                    ToastUtils.showShort("请填写环境监察执法证件号");
                    return;
                }
                InspectorBean inspectorBean = new InspectorBean();
                inspectorBean.setName(name.getText().toString());
                inspectorBean.setPosition(company.getText().toString());
                inspectorBean.setId(idCard.getText().toString());
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("entry", inspectorBean);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
