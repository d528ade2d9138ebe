/*
 * Drives a scan-and-return flow for waste records. Scanning starts as soon as the screen opens,
 * and each result comes back through onActivityResult into scanResults. scanResults queries the
 * record, stores it in wasteProduceInBean and shows a popup with its name, weight and time.
 * Confirming the popup calls returnWaste, which picks a cancel endpoint from the stored company
 * type and role and appends the stored detail batch number. Cancelling closes the screen. After a
 * failed lookup or a successful return, the scanner is reopened for the next item.
 */
package com.zz.yt.zs.solid.waste.fragments.customerpart;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.pelnobex.android.jar.base.BaseSetSystemUiVisibility;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.pelnobex.android.jar.util.storage.LattePreference;
import com.pelnobex.android.jar.view.MinTitleView;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.bean.WasteProduceInBean;
import com.zz.yt.zs.solid.waste.net.NextObservable;
import com.zz.yt.zs.solid.waste.tool.OverUtil;
import com.zz.yt.zs.solid.waste.view.ChoicePopupWindow;
import com.zz.yt.zs.solid.waste.view.IosPopupWindow;

public class WasteReturnActivity extends BaseSetSystemUiVisibility
        implements IosPopupWindow.PopupWindouOnclick {

    @BindView(R.id.minTitleView)
    MinTitleView minTitleView;
    @BindView(R.id.scanning)
    ImageView mScanning;
    /**
     * Created on first use, then reconfigured and reused for every scanned record.
     */
    private ChoicePopupWindow choicePopupWindow;
    private WasteProduceInBean wasteProduceInBean;//临时保存查找到的入库单信息

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.departmentcode_fragment);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        minTitleView.setText(getIntent().getStringExtra("title"));
        minTitleView.setOnClickReturnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WasteReturnActivity.this.finish();
            }
        });
        // Opens the scanner right away so the user lands directly in scanning. The scan icon below
        // reopens it on demand.
        OverUtil.scanningCode(WasteReturnActivity.this);
        mScanning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OverUtil.scanningCode(WasteReturnActivity.this);
            }
        });
    }

    private void setDialog(String content) {
        if (choicePopupWindow == null)
            choicePopupWindow = new ChoicePopupWindow(this, "");
        choicePopupWindow.setTitle("废物信息");
        choicePopupWindow.setContent(content);
        choicePopupWindow.setDetermine("退回");
        // Registers this activity as the popup's click handler, so the buttons are routed to
        // popupOnclick.
        choicePopupWindow.setPopupWindouOnclick(this);
        choicePopupWindow.showAtScreenBottom(minTitleView);
    }

    @Override
    public void popupOnclick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                // Cancelling both dismisses the popup and closes the whole screen.
                choicePopupWindow.dismiss();
                finish();
                break;
            case R.id.tv_determine:
                choicePopupWindow.dismiss();
                // Relies on scanResults having stored wasteProduceInBean before this dialog was
                // shown.
                returnWaste();
                break;
            default:
                break;
        }
    }

    private void returnWaste() {
        String url = "/api-web/wasteProduceOut/cancel/";
        // Endpoint choice: company type "3" uses the hospital outbound cancel. Type "0" uses the
        // produce-in cancel only when the intent's type extra is 0, and keeps the default outbound
        // cancel otherwise. Any other type must be "1" with a role code containing "wasteCome", or
        // the method stops with a toast and sends nothing.
        if (LattePreference.getCustomAppProfile("companyType").equals("3"))
            url = "/api-web/wasteHospitalOut/cancel/";
        else if (LattePreference.getCustomAppProfile("companyType").equals("0")) {
            // A missing type extra defaults to 1, which keeps the outbound cancel endpoint.
            if (getIntent().getIntExtra("type", 1) == 0)
                url = "/api-web/wasteProduceIn/cancelIn/";
        } else if (!LattePreference.getCustomAppProfile("roleCode").contains("wasteCome")
                || !LattePreference.getCustomAppProfile("companyType").equals("1")) {
            ToastUtils.showShort("您不是产废单位或者医废单位！");
            return;
        }
        showLoadingDialog();
        // The endpoint is a path prefix, and the stored record's detail batch number is appended
        // to it as the final path segment.
        NextObservable.returnWaste(url + wasteProduceInBean.getDetailBatchNo(), new Observer<BaseEntrie<String>>() {
            @Override
            public void onError(String error) {
                hideLoadingDialog();
                ToastUtils.showShort(error);
            }

            @Override
            public void onNext(BaseEntrie<String> entrie) {
                hideLoadingDialog();
                if (entrie.isOk()) {
                    if (choicePopupWindow != null)
                        choicePopupWindow.dismiss();
                    ToastUtils.showShort("退回成功！");
                    // After a successful return, the scanner is restarted for the next item. A
                    // failed response only shows the server's message.
                    OverUtil.scanningCode(WasteReturnActivity.this);
                } else
                    ToastUtils.showShort(entrie.getMsg());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results returned with RESULT_OK, non-null data and BaseInAndOutFragment's scan
        // request code are handled. The scanned text is read from the codedContent extra.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                if (requestCode == BaseInAndOutFragment.REQUEST_CODE_SCAN)
                    scanResults(data.getStringExtra("codedContent"));
            }
        }
    }

    private void scanResults(String content) {
        showLoadingDialog();
        // Looks up the scanned content against the outbound queryOptional endpoint.
        NextObservable.getWasteProduce("/api-web/wasteProduceOut/queryOptional", content, new Observer<BaseEntrie<WasteProduceInBean>>() {
            @Override
            public void onError(String error) {
                hideLoadingDialog();
                ToastUtils.showShort(error);
                // Reopens the scanner after a request error so the user can scan again.
                OverUtil.scanningCode(WasteReturnActivity.this);
            }

            @Override
            public void onNext(BaseEntrie<WasteProduceInBean> dataBeanBaseEntrie) {
                hideLoadingDialog();
                if (dataBeanBaseEntrie.isOk()) {
                    WasteProduceInBean data = dataBeanBaseEntrie.getData(WasteProduceInBean.class, true);
                    if (data != null) {
                        // Stored before the dialog is shown, because returnWaste reads the batch
                        // number from this field.
                        wasteProduceInBean = data;
                        // For example, name "废酸", total 2 and unit "吨" give three lines: the name,
                        // "废物重量:2吨", and the out time.
                        String content = "废物名称:" + data.getName() + "\n废物重量:" + data.getTotal() + data.getUnitCh() + "\n时间:" + data.getOutTime();
                        setDialog(content);
                    } else {
                        // A successful response with no record shows a "not found" toast and
                        // reopens the scanner.
                        ToastUtils.showShort("暂无该危废信息!");
                        OverUtil.scanningCode(WasteReturnActivity.this);
                    }
                } else {
                    ToastUtils.showShort(dataBeanBaseEntrie.getMsg());
                    OverUtil.scanningCode(WasteReturnActivity.this);
                }
            }
        });
    }
}
