/*
 * Scans a department QR code, looks the department up by that code and lets the user keep or
 * discard the result. The scanner opens at once on create and again from the scan icon. The result
 * returns through onActivityResult to scanResults, which fetches the department, saves its name
 * and person in the app profile and shows a choice popup. Cancel in the popup blanks both stored
 * values and confirm keeps them; both close the screen. Each failed lookup reopens the scanner.
 */
package com.zz.yt.zs.solid.waste.fragments.customerpart;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.pelnobex.android.jar.base.BaseSetSystemUiVisibility;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.pelnobex.android.jar.util.storage.LattePreference;
import com.pelnobex.android.jar.view.MinTitleView;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.bean.DepartmentBean;
import com.zz.yt.zs.solid.waste.net.NextObservable;
import com.zz.yt.zs.solid.waste.tool.OverUtil;
import com.zz.yt.zs.solid.waste.view.ChoicePopupWindow;
import com.zz.yt.zs.solid.waste.view.IosPopupWindow;

import java.util.HashMap;

public class DepartmentCodeActivity extends BaseSetSystemUiVisibility implements IosPopupWindow.PopupWindouOnclick {

    @BindView(R.id.scanning)
    ImageView mScanning;
    @BindView(R.id.minTitleView)
    MinTitleView minTitleView;
    /**
     * Display word taken from the intent and used in the popup title, the content labels and the
     * not-found toast.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.departmentcode_fragment);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        type = getIntent().getStringExtra("type");
        minTitleView.setText(getIntent().getStringExtra("title"));
        minTitleView.setOnClickReturnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The scanner starts as soon as the screen is set up, so no tap is needed for the first
        // scan; the icon opens it again.
        OverUtil.scanningCode(this);
        mScanning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OverUtil.scanningCode(DepartmentCodeActivity.this);
            }
        });
    }

    private ChoicePopupWindow choicePopupWindow;

    /**
     * The popup is created on first use and reused; its title, content and listener are set again
     * before each showing.
     */
    private void setDialog(String content) {
        if (choicePopupWindow == null) {
            choicePopupWindow = new ChoicePopupWindow(this, "");
        }
        choicePopupWindow.setTitle(type + "信息");
        choicePopupWindow.setContent(content);
        choicePopupWindow.setPopupWindouOnclick(this);
        choicePopupWindow.showAtScreenBottom(minTitleView);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful scans that bring data back for REQUEST_CODE_SCAN are handled; the
        // decoded text is read from "codedContent".
        if (resultCode == RESULT_OK && data != null && requestCode == BaseInAndOutFragment.REQUEST_CODE_SCAN) {
            scanResults(data.getStringExtra("codedContent"));
        }
    }

    //根据扫描结果获取部门信息
    private void scanResults(String code) {
        showLoadingDialog();
        HashMap<String, Object> map = new HashMap<>();
        // The scanned code is appended to the department path as the lookup key, and the parameter
        // map is sent empty.
        NextObservable.getDepartment("/api-web/hospitalDepartment/" + code, map, new Observer<BaseEntrie<DepartmentBean>>() {
            @Override
            public void onError(String message) {
                // Each failure path hides the loading dialog, shows a toast and reopens the
                // scanner, so the user can rescan at once.
                hideLoadingDialog();
                ToastUtils.showShort(message);
                OverUtil.scanningCode(DepartmentCodeActivity.this);
            }

            @Override
            public void onNext(BaseEntrie<DepartmentBean> entries) {
                hideLoadingDialog();
                if (entries.isOk()) {
                    DepartmentBean bean = entries.getData(new TypeToken<DepartmentBean>() {
                    }.getType(), true);
                    if (bean != null) {
                        // The values are saved before the user chooses; cancelling in the popup
                        // blanks them again.
                        LattePreference.addCustomAppProfile("Department", bean.getName());
                        LattePreference.addCustomAppProfile("departmentPerson", bean.getChargePerson());
                        String content = type + "名称:" + bean.getName() + "\n" + type + "负责人:" + bean.getChargePerson();
                        setDialog(content);
                    } else {
                        ToastUtils.showShort("暂无该" + type + "信息!");
                        OverUtil.scanningCode(DepartmentCodeActivity.this);
                    }
                } else {
                    ToastUtils.showShort(entries.getMsg());
                    OverUtil.scanningCode(DepartmentCodeActivity.this);
                }
            }
        });
    }

    @Override
    public void popupOnclick(View parent) {
        // The popup is closed before the button is handled; cancel clears both stored values and
        // confirm keeps them, and each then finishes the activity.
        choicePopupWindow.dismiss();
        switch (parent.getId()) {
            case R.id.tv_cancel:
                LattePreference.addCustomAppProfile("Department", "");
                LattePreference.addCustomAppProfile("departmentPerson", "");
                finish();
                break;
            case R.id.tv_determine:
                finish();
                break;
        }
    }
}
