/*
 * Shows the details of one warehousing batch and lets the user reprint a QR label for one of its
 * records. initView requests the batch by the "Code" argument. setAdapterDate turns the loaded
 * mDate into display rows: shared header fields, then a nested list with one weight row per
 * record. A tap on an adapter item stores its position and opens a confirm popup. On confirm,
 * popupOnclick reads the record at that stored position from mDate and starts BluetoothActivity
 * with that record's label fields. The stored position and mDate are the state shared between the
 * tap and the popup callback.
 */
package com.zz.yt.zs.solid.waste.fragments.customerpart;

import android.content.Intent;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.activitys.bluetooth.BluetoothActivity;
import com.zz.yt.zs.solid.waste.adapters.WasteProduceOutAbolishAdapter;
import com.zz.yt.zs.solid.waste.base.BaseProcessFragment;
import com.zz.yt.zs.solid.waste.base.BaseProcessModel;
import com.zz.yt.zs.solid.waste.base.BaseProcessPresenter;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.OperationDepositBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.customerpart.OtherWarehousingAbolishContract;
import com.zz.yt.zs.solid.waste.mvp.impl.customerpart.OtherWarehousingAbolishModel;
import com.zz.yt.zs.solid.waste.net.OnItemObjectClick;
import com.zz.yt.zs.solid.waste.view.ChoicePopupWindow;
import com.zz.yt.zs.solid.waste.view.IosPopupWindow;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OtherWarehousingAbolishFragment extends BaseProcessFragment<WasteProduceOutAbolishAdapter, DataBean<OperationDepositBean>, InfoItemBean, OtherWarehousingAbolishContract> implements OnItemObjectClick, IosPopupWindow.PopupWindouOnclick {

    /**
     * Created on first use in setDialog and reused for later taps.
     */
    private ChoicePopupWindow choicePopupWindow;
    /**
     * Set by the item click and read later in popupOnclick, because the popup callback receives
     * only the clicked view.
     */
    private int position;

    @Override
    protected WasteProduceOutAbolishAdapter getAdapter() {
        return new WasteProduceOutAbolishAdapter(getContext(), new ArrayList<>());
    }

    @Override
    protected void initView() {
        super.initView();
        // Request parameters: page 1 with page size 100, filtered by the batch number passed in
        // the fragment arguments under "Code".
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageSize", 100);
        map.put("currentPage", 1);
        map.put("batchNo", mBundle.getString("Code"));
        ((BaseProcessPresenter) presenter).onGetMenu(getUrl(), map);
        mRecyclerView.setBackgroundResource(R.color.back_gray);
        mAdapter.setOnItemObjectClick(this);
    }

    @Override
    protected List<InfoItemBean> setAdapterDate() {
        List<InfoItemBean> mDateBase = new ArrayList<>();
        // A null response, null data or an empty record list all give an empty row list, so get(0)
        // below is only reached when at least one record exists.
        if (mDate == null || mDate.getData() == null || mDate.getData().isEmpty()) {
            return mDateBase;
        }
        mDateBase.add(new InfoItemBean("基本信息", "", 0));
        // All shared header fields come from the first record; with no records nothing is shown.
        mDateBase.add(new InfoItemBean("危废类别", mDate.getData().get(0).getWasteType(), 1, false, false));
        mDateBase.add(new InfoItemBean("产废公司名称", mDate.getData().get(0).getProduceCompany(), 1, false, false));
        mDateBase.add(new InfoItemBean("产废公司联系人", mDate.getData().get(0).getProduceContactPerson(), 1, false, false));
        mDateBase.add(new InfoItemBean("产废公司联系电话", mDate.getData().get(0).getProduceContactPhone(), 1, false, false, 0, 3));
        mDateBase.add(new InfoItemBean("产废公司地址", mDate.getData().get(0).getProduceAddress(), 1, false, false));
        mDateBase.add(new InfoItemBean("产废公司代码", mDate.getData().get(0).getProduceCode(), 1, false, false));
        mDateBase.add(new InfoItemBean("运输车辆车牌号", mDate.getData().get(0).getPlate(), 1, false, false));
        mDateBase.add(new InfoItemBean("运输司机", mDate.getData().get(0).getDriver(), 1, false, false));
        mDateBase.add(new InfoItemBean("入库人", mDate.getData().get(0).getCreateUser(), 1, false, false, 32));
        mDateBase.add(new InfoItemBean("装载容器", mDate.getData().get(0).getLoadDeviceCh(), 1, false, false));
        mDateBase.add(new InfoItemBean("重量单位", mDate.getData().get(0).getUnitCh(), 1, false, false));
        mDateBase.add(new InfoItemBean("存放仓库", mDate.getData().get(0).getLoadIn(), 1, false, false));
        mDateBase.add(new InfoItemBean("备注", mDate.getData().get(0).getRemark(), 1, false, false));

        mDateBase.add(new InfoItemBean("入库重量", "", 0));
        List<InfoItemBean> warehousingWeights = new ArrayList<>();
        // One weight row per record, in response order; three records give three nested rows under
        // the single weight heading added below.
        for (int i = 0; i < mDate.getData().size(); i++) {
            // The weight and the unit text are concatenated with no separator, the same way the
            // print intent builds "Wight".
            String wieght = mDate.getData().get(i).getWasteWeight() + mDate.getData().get(i).getUnitCh();
            InfoItemBean ib = new InfoItemBean(wieght, "", 0);
            warehousingWeights.add(ib);
        }
        // The per-record rows are not added to the top-level list themselves but carried inside
        // this one row.
        mDateBase.add(new InfoItemBean("入库重量", "", 3, false, false, warehousingWeights, 0));
        return mDateBase;
    }

    @Override
    protected String getUrl() {
        return "/api-web/wasteBusinessIn/queryDetail";
    }

    @Override
    protected Type getType() {
        return new TypeToken<DataBean<OperationDepositBean>>() {
        }.getType();
    }

    @Override
    public BaseProcessModel<DataBean<OperationDepositBean>, OtherWarehousingAbolishContract> createModel() {
        return new OtherWarehousingAbolishModel();
    }

    @Override
    public void onItemObjectClick(View v, int position, Object last) {
        this.position = position;
        setDialog();
    }

    private void setDialog() {
        // The title, content, button and listener are set again on every show, so a reused popup
        // always has the same settings.
        if (choicePopupWindow == null) {
            choicePopupWindow = new ChoicePopupWindow(getActivity(), "");
        }
        choicePopupWindow.setTitle("补打二维码");
        choicePopupWindow.setContent("是否补打");
        choicePopupWindow.setNoDetermine("确定", true);
        choicePopupWindow.setPopupWindouOnclick(this);
        // The popup is anchored to the recycler view and shown at the bottom of the screen.
        choicePopupWindow.showAtScreenBottom(mRecyclerView);
    }

    @Override
    public void popupOnclick(View v) {
        switch (v.getId()) {
            case R.id.tv_determine: {
                // The stored position is used directly as an index into the fetched records, so it
                // must be smaller than mDate.getData().size().
                OperationDepositBean bean = mDate.getData().get(position);
                Intent intent = new Intent(getContext(), BluetoothActivity.class);
                intent.putExtra("QrCode", bean.getDetailBatchNo());
                // Hazard fields get Chinese label prefixes such as "危废类别:", while the company
                // fields are passed as raw values.
                intent.putExtra("type", 4);
                intent.putExtra("Name", "化学名称:" + bean.getWasteName());
                intent.putExtra("TypeName", "危废类别:" + bean.getWasteType());
                intent.putExtra("Code", "危废代码:" + bean.getWasteCode());
                intent.putExtra("detailName", "主要成分:" + bean.getWasteDetailName());
                intent.putExtra("character", "危险情况:" + bean.getCharacter());
                intent.putExtra("careful", "安全措施:" + bean.getCareful());
                intent.putExtra("CompanyName", bean.getProduceCompany());
                intent.putExtra("companyAddress", bean.getProduceAddress());
                intent.putExtra("companyPeople", bean.getProduceContactPerson());
                intent.putExtra("companyPhone", bean.getProduceContactPhone());
                intent.putExtra("Wight", bean.getWasteWeight() + bean.getUnitCh());
                intent.putExtra("dangerousType", bean.getDangerousType());
                // Request code 1000; the popup is dismissed only after the activity has been
                // launched.
                startActivityForResult(intent, 1000);
                if (choicePopupWindow != null) {
                    choicePopupWindow.dismiss();
                }
                break;
            }
            // Cancel only closes the popup and leaves the stored position as it is.
            case R.id.tv_cancel:
                if (choicePopupWindow != null) {
                    choicePopupWindow.dismiss();
                }
                break;
        }
    }
}
