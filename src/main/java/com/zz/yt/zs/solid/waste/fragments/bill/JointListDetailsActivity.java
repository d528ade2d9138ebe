/*
 * Hosts a joint bill as a set of tabs, and the bill status picks both the tab titles and the
 * fragments. `getData` reads the status from the "entry" bean before the tab lists are built. The
 * status defaults to "0" when the bean is absent. The child fragments call back through
 * `onButtonClick` with a step number and form values. Those values are merged into one shared map
 * and posted to the endpoint for that step. The shared `observer` closes the loading dialog, and
 * on success it returns `RESULT_OK` and finishes the activity.
 */
package com.zz.yt.zs.solid.waste.fragments.bill;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.pelnobex.android.jar.util.log.LatteLogger;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.BaseTabLayoutActivity;
import com.zz.yt.zs.solid.waste.bean.JointQueryBean;
import com.zz.yt.zs.solid.waste.net.NextObservable;
import com.zz.yt.zs.solid.waste.net.OnButtonClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 合单页面
 */
public class JointListDetailsActivity extends BaseTabLayoutActivity<String> implements OnButtonClick {

    /**
     * "0" is used when no bean is passed, which gives the three-tab layout with empty fragments.
     */
    private String status = "0";
    private AlertDialog alertDialog;
    /**
     * This map is kept for the whole life of the activity, so values from earlier button clicks
     * are still there for later submits.
     */
    private HashMap<String, Object> objectMap = new HashMap<>();
    private JointProductionFragment jointProductionFragment;
    private JointTransportFragment jointTransportFragment, transportFragment;
    private JointInformationFragment jointInformationFragment;
    private JointTransportWriteFragment jointTransportWriteFragment;
    private JointQueryBean jointQueryBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTabLayout.setIndicatorColor(ContextCompat.getColor(this, R.color.more_green));
        mTabLayout.setTextSelectColor(ContextCompat.getColor(this, R.color.more_green));
    }

    @Override
    protected void getData() {
        super.getData();
        jointQueryBean = (JointQueryBean) mBundle.getSerializable("entry");
        if (jointQueryBean != null) {
            // `getListTitle` and `getFragmentList` both switch on this value, so it must be set
            // here first.
            status = jointQueryBean.getStatus();//根据这个状态实现不同的UI显示
        }
    }

    @Override
    protected List<String> getListTitle() {
        List<String> titles = new ArrayList<>();
        // Each status must give the same number of titles, in the same order, as
        // `getFragmentList`. The counts are 3 for "0", 4 for "1", 5 for "2" and "3", and 7 for "4"
        // and any other value.
        switch (status) {
            case "1":
                titles.add("产废单位信息");
                titles.add("接收单位信息");
                titles.add("危废相关信息");
                titles.add("运输单位信息");

                break;
            case "2":
            case "3":
                titles.add("产废单位信息");
                titles.add("接收单位信息");
                titles.add("危废相关信息");
                titles.add("运输单位信息");
                titles.add("运输单位填写信息");
                break;
            case "4":
            default:
                titles.add("产废单位信息");
                titles.add("接收单位信息");
                titles.add("危废相关信息");
                titles.add("运输单位信息");
                titles.add("运输单位填写信息");
                titles.add("接收端入厂信息");
                titles.add("废物接收单位确认");
                break;
            case "0":
                titles.add("产废单位信息");
                titles.add("接收单位信息");
                titles.add("危废相关信息");
                break;
        }
        return titles;
    }

    @Override
    protected List<Fragment> getFragmentList() {
        List<Fragment> fragments = new ArrayList<>();

        switch (status) {
            case "0":
                // With status "0" no bean is passed to any fragment, so they start empty for a new
                // bill.
                fragments.add(JointProductionFragment.newInstance(false));
                fragments.add(JointTransportFragment.newInstance(1));
                fragments.add(new JointInformationFragment());
                break;
            case "1":
                fragments.add(JointProductionFragment.newInstance(jointQueryBean));
                fragments.add(JointTransportFragment.newInstance(1, jointQueryBean));
                fragments.add(JointInformationFragment.newInstance(jointQueryBean));
                fragments.add(JointTransportFragment.newInstance());

                break;
            case "2":
            case "3":
                fragments.add(JointProductionFragment.newInstance(jointQueryBean));
                fragments.add(JointTransportFragment.newInstance(1, jointQueryBean));
                fragments.add(JointInformationFragment.newInstance(jointQueryBean));
                fragments.add(JointTransportFragment.newInstance(2, jointQueryBean));
                // When the bean's first item has an empty name, the write fragment gets null
                // instead of the bean and so starts without prefilled data. The bill id and bill
                // code are passed either way.
                fragments.add(TextUtils.isEmpty(jointQueryBean.getFirst().getName()) ?
                        JointTransportWriteFragment.newInstance(null, jointQueryBean.getId(), jointQueryBean.getBillCode()) :
                        JointTransportWriteFragment.newInstance(jointQueryBean, jointQueryBean.getId(), jointQueryBean.getBillCode()));
                break;
            case "4":
                fragments.add(JointProductionFragment.newInstance(jointQueryBean));
                fragments.add(JointTransportFragment.newInstance(1, jointQueryBean));
                fragments.add(JointInformationFragment.newInstance(jointQueryBean));
                fragments.add(JointTransportFragment.newInstance(2, jointQueryBean));
                fragments.add(JointTransportWriteFragment.newInstance(jointQueryBean));
                // The second argument joins the gross weight and the unit text. For example, a
                // weight of 12.5 with unit "吨" gives "12.5吨". Without an in/out record, the weight
                // part is "0.0".
                fragments.add(WasteBusinessInOutFragment.newInstance(jointQueryBean.getWasteBusinessInOutVo(),""+(jointQueryBean.getWasteBusinessInOutVo()!=null?jointQueryBean.getWasteBusinessInOutVo().getCrossWeight():0.00)+jointQueryBean.getWasteUnitCh()));
                fragments.add(ReceiptConfirmationFragment.newInstance(null));//最后一个不需要 数据页面
                break;

            default:
                fragments.add(JointProductionFragment.newInstance(jointQueryBean));
                fragments.add(JointTransportFragment.newInstance(1, jointQueryBean));
                fragments.add(JointInformationFragment.newInstance(jointQueryBean));
                fragments.add(JointTransportFragment.newInstance(2, jointQueryBean));
                fragments.add(JointTransportWriteFragment.newInstance(jointQueryBean));
                fragments.add(WasteBusinessInOutFragment.newInstance(jointQueryBean.getWasteBusinessInOutVo(),""+(jointQueryBean.getWasteBusinessInOutVo()!=null?jointQueryBean.getWasteBusinessInOutVo().getCrossWeight():0.00)+jointQueryBean.getWasteUnitCh()));
                // This differs from case "4", which passes null to the confirmation fragment;
                // every other status passes the bean.
                fragments.add(ReceiptConfirmationFragment.newInstance(jointQueryBean));
                break;
        }
        return fragments;
    }

    /**
     * All submit calls share this callback. The loading dialog is hidden on every outcome, and
     * hiding it is harmless when it was never shown.
     */
    private Observer<BaseEntrie<Object>> observer = new Observer<BaseEntrie<Object>>() {
        @Override
        public void onError(String msg) {
            hideLoadingDialog();

            ToastUtils.showShort(msg);
        }

        @Override
        public void onNext(BaseEntrie<Object> entries) {
            hideLoadingDialog();

            if (entries.isOk()) {
                LatteLogger.json(GsonUtils.toJson(entries));
                ToastUtils.showShort(entries.getMsg());
                Intent intent = new Intent();

                // `RESULT_OK` lets the calling screen know the bill changed before this activity
                // closes. On failure the activity stays open so the user can retry.
                setResult(Activity.RESULT_OK, intent);

                finish();
            } else {
                ToastUtils.showShort(entries.getMsg());

            }
        }
    };

    @Override
    public void onSetTitleMoreText(String string) {

    }

    @Override
    public void onButtonClick(int position, Map<String, Object> map) {
        LatteLogger.json(GsonUtils.toJson(map));
        if (map != null) {
            // The new values are merged over earlier ones instead of replacing the map, so fields
            // from a previous step stay in it.
            objectMap.putAll(map);
        }
        if (jointQueryBean != null) {
            // These two keys are written after the merge, so the bean's ids always win over any
            // "billId" or "id" in the incoming map.
            objectMap.put("billId", jointQueryBean.getId());
            objectMap.put("id", jointQueryBean.getProduceId());
        }
        // The position is the workflow step. Step 1 creates the transfer bill, steps 3 and 4
        // update it with PUT, step 5 posts the transport entry and step 6 posts the receiver
        // confirmation. Other positions send nothing, though their values stay merged into the
        // map.
        switch (position) {
            case 1://转移联单
                Object acceptName = objectMap.get("acceptName");
                String msg = "";
                // A null or blank accept name counts as no receiving unit chosen, and the request
                // is not sent.
                if (acceptName != null) {
                    msg = acceptName + "";
                }
                if (TextUtils.isEmpty(msg)) {//获取选择的接收单位名称,防治报错
                    ToastUtils.showShort("请选择接收单位信息");
                    return;
                }
                NextObservable.submissionBody("/api-web/wasteBillProduce", objectMap, observer);
                break;
            case 3:
            case 4:
                showLoadingDialog();
                NextObservable.submissionBodyPut("/api-web/wasteBillProduce/updateProduceBillByBusiness", objectMap, observer);
                break;
            case 5://运输单位填写
                showLoadingDialog();
                NextObservable.submissionBody("/api-web/wasteBillTransfer", objectMap, observer);
                break;
            case 6://废物接收单位确认
                showLoadingDialog();
                NextObservable.submissionBody("/api-web/wasteBillReceive", objectMap, observer);
                break;

        }
    }


    @Override
    public void showLoadingDialog() {
        // The dialog is built once and reused for later calls.
        if (alertDialog == null) {
            alertDialog = new AlertDialog.Builder(this)
                    .setView(R.layout.hai_loading_alert)
                    .setCancelable(false)
                    .create();
        }
        if (alertDialog.getWindow() != null) {
            // An empty `ColorDrawable` clears the window's default background so only the custom
            // layout shows.
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        }
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                // Returning true consumes Back and Search, so together with `setCancelable(false)`
                // the user cannot close the dialog while a request is running.
                return keyCode == KeyEvent.KEYCODE_SEARCH
                        || keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        if (null != alertDialog) {
            alertDialog.show();
        }
    }

    @Override
    public void hideLoadingDialog() {
        // The `isShowing` check lets the callback call this safely even when no dialog was opened,
        // as with step 1.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

}
