/*
 * Shows a read-only detail list for one waste outbound batch, with an electronic joint bill
 * section when one is found. initView starts two independent requests: a page query keyed by the
 * bundle's batch code, and a joint-bill lookup keyed by the bundle's bill code. When the joint
 * bill arrives, the adapter list is rebuilt. setAdapterDate builds that list from mDate and
 * jointQueryBean. It uses row type 0 for headers, 1 for text fields, 2 for the joint bill entry
 * and 3 for the per-record weight list.
 */
package com.zz.yt.zs.solid.waste.fragments.customerpart;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.adapters.WasteProduceOutAbolishAdapter;
import com.zz.yt.zs.solid.waste.base.BaseProcessFragment;
import com.zz.yt.zs.solid.waste.base.BaseProcessModel;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.JointQueryBean;
import com.zz.yt.zs.solid.waste.bean.WasteProduceOutBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.customerpart.WasteProduceOutAbolishContract;
import com.zz.yt.zs.solid.waste.mvp.impl.customerpart.WasteProduceOutAbolishModel;
import com.zz.yt.zs.solid.waste.net.NextObservable;
import com.zz.yt.zs.solid.waste.tool.OverUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 产废单位--废物出库
 */

public class WasteProduceOutAbolishFragment extends BaseProcessFragment<WasteProduceOutAbolishAdapter, DataBean<WasteProduceOutBean>, InfoItemBean, WasteProduceOutAbolishContract> {

    /**
     * Stays null until the bill-code lookup succeeds with data. setAdapterDate adds the joint bill
     * section only when this field is non-null.
     */
    protected JointQueryBean jointQueryBean;

    @Override
    protected void initView() {
        super.initView();
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageSize", 100);
        // Bundle.getBoolean returns false when the key is absent, so isTransfer is sent only for
        // transfer flows.
        if (mBundle.getBoolean("TRANSFER")) {
            map.put("isTransfer", 1);
        }
        // Requests the first page of up to 100 records that belong to the batch code passed in the
        // bundle.
        map.put("currentPage", 1);
        map.put("batchNo", mBundle.getString("Code"));
        presenter.onGetMenu(getUrl(), map);
        mRecyclerView.setBackgroundResource(R.color.back_gray);
        getJointQuery();
    }

    /**
     * Looks up the electronic joint bill for the bundle's billCode. A successful response with
     * data rebuilds the list. A successful response without data shows a "no joint bill" toast,
     * and a non-ok response is ignored.
     */
    private void getJointQuery() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("billCode", mBundle.getString("billCode"));
        NextObservable.getJointQuery("/api-web/wasteBillAll/findByBillCode/", map, new Observer<BaseEntrie<JointQueryBean>>() {
            @Override
            public void onError(String error) {
                ToastUtils.showShort(error);
            }

            @Override
            public void onNext(BaseEntrie<JointQueryBean> jointQueryBeanBaseEntrie) {
                if (jointQueryBeanBaseEntrie.isOk()) {
                    jointQueryBean = jointQueryBeanBaseEntrie.getData(JointQueryBean.class, true);
                    if (jointQueryBean != null) {
                        // This rebuild reads mDate as well. If the page data has not arrived yet,
                        // setAdapterDate returns an empty list.
                        mAdapter.setDate(setAdapterDate());
                    } else {
                        ToastUtils.showShort("暂无电子联单信息!");
                    }
                }
            }
        });
    }

    @Override
    protected WasteProduceOutAbolishAdapter getAdapter() {
        return new WasteProduceOutAbolishAdapter(getContext(), new ArrayList<InfoItemBean>());
    }

    @Override
    protected List<InfoItemBean> setAdapterDate() {
        List<InfoItemBean> datas = new ArrayList<>();
        // With no page data, or an empty record list, no rows are produced at all, not even
        // headers.
        if (mDate == null || mDate.getData() == null || mDate.getData().size() <= 0) {
            return datas;
        }
        // The basic-info fields come from the first record only. Later records in the batch
        // contribute only their weights below.
        datas.add(new InfoItemBean("基本信息", "", 0));
        datas.add(new InfoItemBean("危废名称", mDate.getData().get(0).getName(), 1, false, false));
        datas.add(new InfoItemBean("危废类别", mDate.getData().get(0).getType(), 1, false, false));
        datas.add(new InfoItemBean("类别名称", mDate.getData().get(0).getTypeName(), 1, false, false));
        datas.add(new InfoItemBean("危废代码", mDate.getData().get(0).getCode(), 1, false, false));
        datas.add(new InfoItemBean("形态", mDate.getData().get(0).getShapeCh(), 1, false, false));
        datas.add(new InfoItemBean("打包方式", mDate.getData().get(0).getPackageTypeCh(), 1, false, false));
        datas.add(new InfoItemBean("重量单位", mDate.getData().get(0).getUnitCh(), 1, false, false));
        datas.add(new InfoItemBean("出库人", mDate.getData().get(0).getUsername(), 1, false, false));
        // A status of "0" shows self-disposal, and every other status value shows outsourced
        // disposal.
        InfoItemBean infoItemBean = new InfoItemBean("出库类别", mDate.getData().get(0).getStatus().equals("0") ? "自行处置" : "委外处置", 1, false, false);
        datas.add(infoItemBean);

        datas.add(new InfoItemBean("备注", mDate.getData().get(0).getRemark(), 1, false, false));

        // The provincial platform bill row appears only when the first record's bill code is not
        // null.
        if (mDate.getData().get(0).getBillCode() != null)
            datas.add(new InfoItemBean("省平台电子联单", mDate.getData().get(0).getBillCode() + "", 1, false, false));
        if (jointQueryBean != null) {
            datas.add(new InfoItemBean("电子联单", "", 0));
            // A type 2 row that carries the whole jointQueryBean for the adapter to render the
            // joint bill.
            datas.add(new InfoItemBean("添加电子联单", "", 2, true, true, jointQueryBean, 0));
        }

        datas.add(new InfoItemBean("出库重量", "", 0));
        List<InfoItemBean> weightList = new ArrayList<>();
        // Builds one weight label per record in the batch, in list order.
        for (int i = 0; i < mDate.getData().size(); i++) {
            // The actual weight is used when OverUtil.isStringNull accepts it and it parses above
            // zero; otherwise total is used. For example, actualWeight "2.50" with unit "吨" gives
            // "2.5吨", while actualWeight "0" falls back to total plus unit.
            String count = (OverUtil.isStringNull(mDate.getData().get(i).getActualWeight())
                    && Double.parseDouble(mDate.getData().get(i).getActualWeight()) > 0) ? Double.parseDouble(mDate.getData().get(i).getActualWeight()) + mDate.getData().get(i).getUnitCh() :
                    mDate.getData().get(i).getTotal() + mDate.getData().get(i).getUnitCh();
            weightList.add(new InfoItemBean(count, "", 0));
        }
        // The weight labels are packed into a single type 3 row instead of being added as separate
        // rows.
        datas.add(new InfoItemBean("出库重量", "", 3, false, false, weightList, 0));
        return datas;
    }

    @Override
    protected Type getType() {
        // The anonymous TypeToken subclass keeps the generic DataBean<WasteProduceOutBean> type
        // available to Gson at runtime.
        return new TypeToken<DataBean<WasteProduceOutBean>>() {
        }.getType();
    }

    @Override
    public BaseProcessModel<DataBean<WasteProduceOutBean>, WasteProduceOutAbolishContract> createModel() {
        return new WasteProduceOutAbolishModel();
    }

    @Override
    protected String getUrl() {
        return "/api-web/wasteProduceOut/queryPage";
    }
}
