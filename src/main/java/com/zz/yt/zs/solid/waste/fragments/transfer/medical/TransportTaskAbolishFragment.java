/*
 * Shows one transport task passed in the fragment arguments, lets the driver start or finish it,
 * and lets scanned QR codes add producing units. initView and setAdapterDate rely on getData
 * having read type and the task from mBundle; initView sets the action button from the task status
 * and requests the task's unit list by baseId. Tapping a unit row stores its label and opens the
 * scanner. onActivityResult reads companyId from the scanned JSON and, depending on the stored
 * label, opens either the transfer-creation screen or the handover screen, both with request code
 * 12345, whose successful return reloads the list.
 */
package com.zz.yt.zs.solid.waste.fragments.transfer.medical;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.pelnobex.android.jar.net.OnItemObjectClick;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.adapters.TransportTaskAbolishAdapter;
import com.zz.yt.zs.solid.waste.base.BaseProcessActivity;
import com.zz.yt.zs.solid.waste.base.BaseProcessFragment;
import com.zz.yt.zs.solid.waste.base.BaseProcessModel;
import com.zz.yt.zs.solid.waste.base.BaseProcessPresenter;
import com.zz.yt.zs.solid.waste.bean.CompanyDateBean;
import com.zz.yt.zs.solid.waste.bean.TransportTaskBean;
import com.zz.yt.zs.solid.waste.fragments.customerpart.BaseInAndOutFragment;
import com.zz.yt.zs.solid.waste.fragments.handover.HandoverFragment;
import com.zz.yt.zs.solid.waste.mvp.contracts.transfer.medical.TransportTaskAbolishContract;
import com.zz.yt.zs.solid.waste.mvp.impl.transfer.medical.TransportTaskAbolishModel;
import com.zz.yt.zs.solid.waste.net.NextObservable;
import com.zz.yt.zs.solid.waste.tool.OverUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 运输/转移-转运任务
 */
public class TransportTaskAbolishFragment extends BaseProcessFragment<TransportTaskAbolishAdapter, List<TransportTaskBean>, InfoItemBean, TransportTaskAbolishContract>
        implements OnItemObjectClick {

    //转运任务对象
    private TransportTaskBean taskBean;
    //类型标识符
    private int type;
    //加入产生单位标识符
    private String name;

    @Override
    protected void initView() {
        super.initView();
        // Padding values are in pixels, 24 on the left and right.
        operation.setPadding(24, 0, 24, 0);
        // Status "0" gets the start label and blue background, any other status gets the finish
        // label and red; adopt later picks its endpoint from this label, so the two must stay in
        // step.
        mAdopt.setText(taskBean.getStatus().equals("0") ? "开始收集点任务" : "结束收集点任务");
        mReject.setVisibility(View.GONE);
        mAdopt.setBackgroundResource(taskBean.getStatus().equals("0") ? R.drawable.button_blue_back : R.drawable.button_red_back);
        // The extra layout is shown only for type 0.
        setLinearLayout(type == 0 ? View.VISIBLE : View.GONE);
        mAdapter.setOnItemObjectClick(this);
        //获取某转运任务清单下的产生单位列表
        HashMap<String, Object> map = new HashMap<>();
        // The task id is the baseId filter; the same request runs again after a 12345 result.
        map.put("baseId", taskBean.getId());
        presenter.onGetMenu(getUrl(), map);
    }

    @Override
    protected TransportTaskAbolishAdapter getAdapter() {
        return new TransportTaskAbolishAdapter(getContext(), new ArrayList<>());
    }

    @Override
    protected void getData() {
        super.getData();
        // getInt returns 0 when the key is absent, so a missing type behaves as type 0.
        type = mBundle.getInt("type");
        taskBean = (TransportTaskBean) mBundle.getSerializable("content");
    }

    @Override
    protected List<InfoItemBean> setAdapterDate() {
        // Rows are built in a fixed order: a heading, four task fields, then a unit heading with
        // one row per entry in mDate, and last the scan-add row. For two units with type 0 and
        // status "1", that gives 1 + 4 + 1 + 2 + 1 = 9 rows.
        List<InfoItemBean> list = new ArrayList<>();
        list.add(new InfoItemBean("基本信息", "", 0));
        list.add(new InfoItemBean("收集点名", taskBean.getPpName(), 1));
        list.add(new InfoItemBean("收集点详细地址", taskBean.getPpAddr(), 1));
        list.add(new InfoItemBean("司机名", taskBean.getDriverName(), 1));
        list.add(new InfoItemBean("车牌号", taskBean.getCarNo(), 1));
        // When mDate is null or empty, the whole producing-unit section is left out.
        if (mDate != null && mDate.size() > 0) {
            list.add(new InfoItemBean("产生单位", "", 0, true, true));
            for (int i = 0; i < mDate.size(); i++) {
                list.add(new InfoItemBean("产生单位名称:", mDate.get(i).getComName(), 2, true, true, mDate.get(i), 0));
            }
        }
        //只有type==0且状态为1时可临时扫码添加
        if (type == 0 && taskBean.getStatus().equals("1")) {
            list.add(new InfoItemBean("临时扫码添加转运任务", "", 3));
        }
        return list;
    }

    @Override
    protected String getUrl() {
        // Used by initView and by the reload after a 12345 result.
        return "/api-web/tpTasks/getList";
    }

    @Override
    protected Type getType() {
        // Type of the list that the model parses the task response into.
        return new TypeToken<List<TransportTaskBean>>() {
        }.getType();
    }

    /**
     * 绑定Model接口
     *
     * @return
     */
    @Override
    public BaseProcessModel<List<TransportTaskBean>, TransportTaskAbolishContract> createModel() {
        return new TransportTaskAbolishModel();
    }

    /**
     * 开始/结束收集点任务
     *
     * @param presenter
     */
    @Override
    protected void adopt(BaseProcessPresenter presenter) {
        super.adopt(presenter);
        // Only the exact start label sends the start request; any other text sends finish, with
        // the task id in the path and an empty body.
        if (mAdopt.getText().toString().equals("开始收集点任务")) {
            presenter.submission("/api-web/taskBase/start/" + taskBean.getId(), new HashMap<>());
        } else {
            presenter.submission("/api-web/taskBase/finish/" + taskBean.getId(), new HashMap<>());
        }
    }

    /**
     * 加入产生单位
     *
     * @param view
     * @param position
     * @param object
     */
    @Override
    public void onItemObjectClick(View view, int position, Object object) {
        // The clicked object's string form is kept and compared later in onActivityResult to
        // choose between the transfer and handover paths.
        name = String.valueOf(object);
        OverUtil.scanningCode(getActivity());
    }

    /**
     * 扫码接收
     *
     * @param requestCode 筛选条件
     * @param data        传入Intent
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, or results without an intent, are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK && data != null) {
            //产生单位扫码结果回传
            if (BaseInAndOutFragment.REQUEST_CODE_SCAN == requestCode) {
                HashMap<String, Object> map;
                // The scanned text is read from the codedContent extra and must be a JSON object.
                // For example {"companyId":"5"} passes, while text that is not JSON, or JSON
                // without companyId, shows the same toast and stops.
                String concerContent = data.getStringExtra("codedContent");
                try {
                    map = GsonUtils.fromJson(concerContent, HashMap.class);
                } catch (Exception e) {
                    ToastUtils.showShort("请扫描正确的二维码");
                    return;
                }
                if (map == null || map.get("companyId") == null) {
                    ToastUtils.showShort("请扫描正确的二维码");
                    return;
                }
                // The label "扫码添加医院" leads to a transfer record; every other label leads to a
                // small-hospital handover.
                if (name.equals("扫码添加医院")) {                    //添加转移单
                    getCompany("" + map.get("companyId"));
                } else {                                            //添加小医院交接
                    handover(map.get("companyId"));
                }
            } else if (12345 == requestCode) {          //新增页面返回后刷新列表
                //获取某转运任务清单下的产生单位列表
                HashMap<String, Object> map = new HashMap<>();
                // Refreshes the producing-unit list after the transfer or handover screen returns
                // OK.
                map.put("baseId", taskBean.getId());
                presenter.onGetMenu(getUrl(), map);
            }
        }
    }

    /**
     * 点击获取产生单位信息（扫码后）
     */
    private void getCompany(String id) {
        // Queries the scan endpoint with the company id in the path. The returned bean's company
        // name and id are then replaced by the task's collection point, and it is passed as
        // content to BaseProcessActivity hosting MedicalTransferAbolishFragment. A null bean or a
        // failed response only shows a toast.
        showLoading();
        HashMap<String, Object> map = new HashMap<>();
        NextObservable.getCompanyDate("/api-web/hospitalTransferRecord/scan/" + id, map, new Observer<BaseEntrie<CompanyDateBean>>() {
            @Override
            public void onError(String message) {
                hideLoading();
                ToastUtils.showShort(message);
            }

            @Override
            public void onNext(BaseEntrie<CompanyDateBean> companyBaseEntrie) {
                hideLoading();
                if (companyBaseEntrie.isOk()) {
                    CompanyDateBean companyDateBean = companyBaseEntrie.getData(CompanyDateBean.class, true);
                    if (companyDateBean != null) {
                        companyDateBean.setCompanyName(taskBean.getPpName());
                        companyDateBean.setCompanyId(taskBean.getPpId());

                        Intent intent = new Intent();
                        intent.setClass(getContext(), BaseProcessActivity.class);
                        intent.putExtra("type", 0);
                        intent.putExtra("title", "新增");
                        intent.putExtra("content", companyDateBean);
                        intent.putExtra("fragmentString", MedicalTransferAbolishFragment.class.getName());
                        // Request code 12345 is what onActivityResult uses to reload the list when
                        // this screen returns.
                        ActivityUtils.startActivityForResult(getActivity(), intent, 12345);
                    } else {
                        ToastUtils.showShort("查询失败!");
                    }
                } else {
                    ToastUtils.showShort(companyBaseEntrie.getMsg());
                }
            }
        });
    }

    /**
     * 添加交接
     */
    private void handover(Object id) {
        // Uses the same scan endpoint as getCompany but keeps the bean unchanged, passing it as
        // entry in a bundle to BaseProcessActivity hosting HandoverFragment, with the title bar
        // flag set to false.
        showLoading();
        HashMap<String, Object> map = new HashMap<>();
        NextObservable.getCompanyDate("/api-web/hospitalTransferRecord/scan/" + id, map, new Observer<BaseEntrie<CompanyDateBean>>() {
            @Override
            public void onError(String message) {
                hideLoading();
                ToastUtils.showShort(message);
            }

            @Override
            public void onNext(BaseEntrie<CompanyDateBean> companyBaseEntrie) {
                hideLoading();
                if (companyBaseEntrie.isOk()) {
                    CompanyDateBean recordBean = companyBaseEntrie.getData(CompanyDateBean.class, true);
                    if (recordBean != null) {
                        Intent intent = new Intent();
                        intent.setClass(getContext(), BaseProcessActivity.class);
                        intent.putExtra("type", 0);
                        intent.putExtra("title", "新增小医院交接");
                        intent.putExtra("TITLE_BOOLEAN", false);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("entry", recordBean);
                        // The task's plate goes under Code and the scanned id as a string under
                        // companyId, so the handover screen gets the vehicle and the producing
                        // unit.
                        bundle.putString("Code", taskBean.getCarNo());      //车牌号
                        bundle.putString("companyId", "" + id);          //id为产生单位
                        intent.putExtras(bundle);
                        intent.putExtra("fragmentString", HandoverFragment.class.getName());
                        ActivityUtils.startActivityForResult(getActivity(), intent, 12345);
                    } else {
                        ToastUtils.showShort("查询失败!");
                    }
                } else {
                    ToastUtils.showShort(companyBaseEntrie.getMsg());
                }
            }
        });
    }
}
