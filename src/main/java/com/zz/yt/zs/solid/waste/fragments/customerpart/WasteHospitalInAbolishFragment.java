/*
 * Shows the full detail of one hospital inbound batch and lets the user reprint a QR label for any
 * of its records. initView sends a query for the batch number it was given, and setAdapterDate
 * turns the records in mDate into display rows. The shared detail fields come from the first
 * record, and every record adds its own weight entry. Tapping a weight item stores its index in
 * position and opens a confirm popup. Confirming passes that record's details to
 * BluetoothActivity.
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
import com.zz.yt.zs.solid.waste.bean.WasteHospitalInBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.customerpart.WasteHospitalInAbolishContract;
import com.zz.yt.zs.solid.waste.mvp.impl.customerpart.WasteHospitalInAbolishModel;
import com.zz.yt.zs.solid.waste.net.OnItemObjectClick;
import com.zz.yt.zs.solid.waste.view.ChoicePopupWindow;
import com.zz.yt.zs.solid.waste.view.IosPopupWindow;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WasteHospitalInAbolishFragment extends BaseProcessFragment<WasteProduceOutAbolishAdapter, DataBean<WasteHospitalInBean>, InfoItemBean, WasteHospitalInAbolishContract
        > implements OnItemObjectClick, IosPopupWindow.PopupWindouOnclick {
    /**
     * Created on the first tap and reused after that, so later taps only reset its texts and
     * listener.
     */
    private ChoicePopupWindow choicePopupWindow;
    /**
     * Index of the last tapped item, set in onItemObjectClick and read in popupOnclick, so it has
     * to be a valid index into mDate.getData() when confirm is pressed.
     */
    private int position;

    @Override
    protected void initView() {
        super.initView();
        // Asks for page 1 with up to 100 records, filtered by the batch number stored in the
        // bundle under "Code". Records past the first 100 are never fetched.
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageSize", 100);
        map.put("currentPage", 1);
        map.put("batchNo", mBundle.getString("Code"));
        ((BaseProcessPresenter) presenter).onGetMenu(getUrl(), map);
        mRecyclerView.setBackgroundResource(R.color.back_gray);
        // Without this listener, item taps never reach onItemObjectClick and the reprint popup
        // can't open.
        mAdapter.setOnItemObjectClick(this);
    }

    @Override
    protected WasteProduceOutAbolishAdapter getAdapter() {
        return new WasteProduceOutAbolishAdapter(getContext(), new ArrayList<>());
    }

    @Override
    protected List<InfoItemBean> setAdapterDate() {
        List<InfoItemBean> list = new ArrayList<>();
        // When data is null or empty, the method returns an empty list, so nothing is shown and
        // get(0) below is never reached.
        if (mDate != null && mDate.getData() != null && mDate.getData().size() > 0) {
            list.add(new InfoItemBean("基本信息", "", 0));
            // The name, unit, person, shape, package and remark fields are all read from the first
            // record only.
            list.add(new InfoItemBean("医疗废物名称", mDate.getData().get(0).getName(),
                    1, false, false));
            list.add(new InfoItemBean("重量单位", mDate.getData().get(0).getWeightUnitCh(), 1, false, false));
            list.add(new InfoItemBean("入库人", mDate.getData().get(0).getInPerson(),
                    1, false, false));
            list.add(new InfoItemBean("形态", mDate.getData().get(0).getShapeCh(), 1, false, false));
            list.add(new InfoItemBean("包装规格", mDate.getData().get(0).getPackageTypeCh(), 1, false, false));
            list.add(new InfoItemBean("备注", mDate.getData().get(0).getRemark(), 1, false, false));
            list.add(new InfoItemBean("入库重量", "", 0));
            List<InfoItemBean> lists = new ArrayList<>();
            String text;
            // Adds one text entry per record by joining its weight and unit, so a weight of 2.5
            // with unit kg becomes "2.5kg".
            for (int i = 0; i < mDate.getData().size(); i++) {
                text = mDate.getData().get(i).getInWeight() + mDate.getData().get(i).getWeightUnitCh();
                lists.add(new InfoItemBean(text, "",
                        0));
            }
            // The per-record weight entries are attached as the child list of this single group
            // row.
            list.add(new InfoItemBean("入库重量", "", 3, false, false, lists,0));
        }
        return list;
    }

    @Override
    protected Type getType() {
        // The anonymous TypeToken subclass keeps the generic argument, which erasure would
        // otherwise remove, so Gson can parse the response as DataBean<WasteHospitalInBean>.
        return new TypeToken<DataBean<WasteHospitalInBean>>() {
        }.getType();
    }

    @Override
    protected String getUrl() {
        return "/api-web/wasteHospitalIn/queryPage";
    }

    @Override
    public BaseProcessModel<DataBean<WasteHospitalInBean>, WasteHospitalInAbolishContract> createModel() {
        return new WasteHospitalInAbolishModel();
    }

    @Override
    public void onItemObjectClick(View view, int position, Object data) {
        //显示补打二维码popup
        this.position = position;
        // position must be stored before the dialog opens, because the confirm handler reads it.
        setDialog();
    }

    private void setDialog() {
        if (choicePopupWindow == null) {
            choicePopupWindow = new ChoicePopupWindow(getActivity(), "");
        }
        // Title, content, button and listener are set again on every show, so a reused popup
        // always has the same state.
        choicePopupWindow.setTitle("补打二维码");
        choicePopupWindow.setContent("是否补打");
        choicePopupWindow.setNoDetermine("确定", true);
        choicePopupWindow.setPopupWindouOnclick(this);
        choicePopupWindow.showAtScreenBottom(mRecyclerView);
    }

    @Override
    public void popupOnclick(View v) {
        // Any other view id in the popup is ignored.
        switch (v.getId()) {
            case R.id.tv_determine:
                //确定
                WasteHospitalInBean bean =
                        mDate.getData().get(position);
                Intent intent = new Intent(getContext(), BluetoothActivity.class);
                // Each extra except the QR code, time and weight gets a readable label in front of
                // its value. The weight is joined with its unit in the same way as in the list.
                intent.putExtra("QrCode", bean.getDetailBatchNo());
                intent.putExtra("type", 4);
                intent.putExtra("Name", "名称:" + bean.getName());
                intent.putExtra("TypeName", "入库人:" + bean.getInPerson());
                intent.putExtra("Code", "包装规格:" + bean.getPackageTypeCh());
                intent.putExtra("time", bean.getInTime());
                intent.putExtra("Wight", bean.getInWeight() + bean.getWeightUnitCh());
                // Request code 1000 is passed, but this class has no result handling.
                startActivityForResult(intent, 1000);
                // The popup is dismissed only after the print screen has been started.
                if (choicePopupWindow != null)
                    choicePopupWindow.dismiss();
                break;
            case R.id.tv_cancel:
                //取消
                if (choicePopupWindow != null)
                    choicePopupWindow.dismiss();
                break;
        }
    }
}
