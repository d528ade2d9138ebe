/*
 * Shows the details of one batch, looked up by the batch number passed in the bundle under "Code",
 * and lets the user reprint a QR label for an item. initView asks the presenter for the batch's
 * records from getUrl. getType gives the response type for mDate, and setAdapterDate turns mDate
 * into display rows. Tapping an item stores its position and, unless the bundle's TRANSFER flag is
 * set, shows a confirm popup. Confirming sends that record's label fields to BluetoothActivity for
 * printing.
 */
package com.zz.yt.zs.solid.waste.fragments.customerpart;

import android.content.Intent;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.pelnobex.android.jar.util.storage.LattePreference;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.activitys.bluetooth.BluetoothActivity;
import com.zz.yt.zs.solid.waste.adapters.WasteProduceOutAbolishAdapter;
import com.zz.yt.zs.solid.waste.base.BaseProcessFragment;
import com.zz.yt.zs.solid.waste.base.BaseProcessModel;
import com.zz.yt.zs.solid.waste.base.BaseProcessPresenter;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.WasteProduceOutBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.customerpart.WasteProduceInAbolishContract;
import com.zz.yt.zs.solid.waste.mvp.impl.customerpart.WasteProduceInAbolishModel;
import com.zz.yt.zs.solid.waste.net.OnItemObjectClick;
import com.zz.yt.zs.solid.waste.view.ChoicePopupWindow;
import com.zz.yt.zs.solid.waste.view.IosPopupWindow;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 危废入库详情
 */
public class WasteProduceInAbolishFragment extends BaseProcessFragment<WasteProduceOutAbolishAdapter, DataBean<WasteProduceOutBean>,
        InfoItemBean, WasteProduceInAbolishContract>
        implements OnItemObjectClick, IosPopupWindow.PopupWindouOnclick {
    /**
     * Index of the last tapped item. popupOnclick uses it as an index into mDate.getData(), so it
     * must be set before the popup is confirmed.
     */
    private int position = 0;
    /**
     * Created on the first tap and reused for every later reprint prompt.
     */
    private ChoicePopupWindow choicePopupWindow; //二维码补打

    @Override
    protected void initView() {
        super.initView();
        HashMap<String, Object> map = new HashMap<>();
        // Requests page 1 with a page size of 100, so at most the first 100 records of the batch
        // are fetched.
        map.put("pageSize", 100);
        // isTransfer=1 is added only when TRANSFER is true. The same flag also turns off the
        // reprint prompt in onItemObjectClick.
        if (mBundle.getBoolean("TRANSFER"))
            map.put("isTransfer", 1);
        map.put("currentPage", 1);
        map.put("batchNo", mBundle.getString("Code"));
        presenter.onGetMenu(getUrl(), map);
        mRecyclerView.setBackgroundResource(R.color.back_gray);
        mAdapter.setOnItemObjectClick(this);
    }

    @Override
    protected WasteProduceOutAbolishAdapter getAdapter() {
        return new WasteProduceOutAbolishAdapter(getContext(), new ArrayList<>());
    }

    @Override
    protected List<InfoItemBean> setAdapterDate() {
        List<InfoItemBean> items = new ArrayList<>();
        // With no data, or an empty record list, an empty row list is returned. The header fields
        // below are all read from the first record, index 0.
        if (mDate != null && mDate.getData() != null && mDate.getData().size() > 0) {
            InfoItemBean titleInfo = new InfoItemBean("基本信息", "", 0);
            items.add(titleInfo);
            InfoItemBean infoItemBean = new InfoItemBean("危废名称", mDate.getData().get(0).getName(), 1, false, false);
            items.add(infoItemBean);
            infoItemBean = new InfoItemBean("危废类别", mDate.getData().get(0).getType(), 1, false, false);
            items.add(infoItemBean);
            infoItemBean = new InfoItemBean("类别名称", mDate.getData().get(0).getTypeName(), 1, false, false);
            items.add(infoItemBean);
            infoItemBean = new InfoItemBean("危废代码", mDate.getData().get(0).getCode(), 1, false, false);
            items.add(infoItemBean);
            infoItemBean = new InfoItemBean("形态", mDate.getData().get(0).getShapeCh(), 1, false, false);
            items.add(infoItemBean);
            infoItemBean = new InfoItemBean("打包方式", mDate.getData().get(0).getPackageTypeCh(), 1, false, false);
            items.add(infoItemBean);
            infoItemBean = new InfoItemBean("重量单位", mDate.getData().get(0).getUnitCh(), 1, false, false);
            items.add(infoItemBean);
            infoItemBean = new InfoItemBean("入库人", mDate.getData().get(0).getUsername(), 1, false, false);
            items.add(infoItemBean);
            infoItemBean = new InfoItemBean("备注", mDate.getData().get(0).getRemark(), 1, false, false);
            items.add(infoItemBean);
            InfoItemBean titleInfo2 = new InfoItemBean("入库重量", "", 0);
            items.add(titleInfo2);
            List<InfoItemBean> itemBeanList = new ArrayList<>();
            // Adds one weight entry per record, joining its total and unit text; for example,
            // total 12.5 with unit "kg" gives "12.5kg".
            for (int i = 0; i < mDate.getData().size(); i++) {
                InfoItemBean info = new InfoItemBean(mDate.getData().get(i).getTotal() + mDate.getData().get(i).getUnitCh(), "", 0);
                itemBeanList.add(info);
            }
            // All the weight entries are nested inside this single row rather than added as
            // separate rows.
            InfoItemBean infoItemBean2 = new InfoItemBean("入库重量", "", 3, false, false, itemBeanList, 0);
            items.add(infoItemBean2);
        }
        return items;
    }

    @Override
    protected Type getType() {
        // The anonymous TypeToken subclass keeps the full generic type
        // DataBean<WasteProduceOutBean>, which a plain class literal would erase.
        return new TypeToken<DataBean<WasteProduceOutBean>>() {
        }.getType();
    }

    @Override
    public BaseProcessModel<DataBean<WasteProduceOutBean>, WasteProduceInAbolishContract> createModel() {
        return new WasteProduceInAbolishModel();
    }

    @Override
    public void onItemObjectClick(View view, int position, Object object) {
        this.position = position;
        // In transfer mode, taps only record the position, and no reprint prompt appears.
        if (!mBundle.getBoolean("TRANSFER")) {
            setDialog();
        }

    }

    private void setDialog() {
        if (choicePopupWindow == null)
            choicePopupWindow = new ChoicePopupWindow(getActivity(), "");
        choicePopupWindow.setTitle("补打二维码");
        choicePopupWindow.setContent("是否补打");
        choicePopupWindow.setNoDetermine("确定", true);
        // Button clicks in the popup are routed to popupOnclick on this fragment.
        choicePopupWindow.setPopupWindouOnclick(this);
        choicePopupWindow.showAtScreenBottom(mRecyclerView);
    }

    @Override
    protected String getUrl() {
        return "/api-web/wasteProduceIn/queryPage";
    }

    @Override
    public void popupOnclick(View view) {
        // The cancel button only closes the popup; the confirm button launches printing and then
        // closes it.
        switch (view.getId()) {
            case R.id.tv_cancel:
                if (choicePopupWindow != null)
                    choicePopupWindow.dismiss();
                break;
            case R.id.tv_determine:
                //打印
                WasteProduceOutBean bean = mDate.getData().get(position);
                Intent intent = new Intent(getContext(), BluetoothActivity.class);
                // The QR content is the record's detail batch number, not the batch number used
                // for the query.
                intent.putExtra("QrCode", bean.getDetailBatchNo());
                intent.putExtra("type", 4);
                // Each text field is prefixed with its caption here, so BluetoothActivity receives
                // ready-made label lines.
                intent.putExtra("Name", "化学名称:" + bean.getName());
                intent.putExtra("TypeName", "危废类别:" + bean.getType());
                intent.putExtra("Code", "危废代码:" + bean.getCode());
                intent.putExtra("detailName", "主要成分:" + bean.getComponent());
                intent.putExtra("character", "危险情况:" + bean.getCharacter());
                intent.putExtra("careful", "安全措施:" + bean.getCareful());
                intent.putExtra("Wight", bean.getTotal() + bean.getUnitCh());
                // Company name, address, contact and phone are added only when the stored
                // companyType profile value equals "1".
                if (LattePreference.getCustomAppProfile("companyType").equals("1")) {
                    intent.putExtra("CompanyName", LattePreference.getCustomAppProfile("CompanyName"));
                    intent.putExtra("companyAddress", LattePreference.getCustomAppProfile("companyAddress"));
                    intent.putExtra("companyPeople", LattePreference.getCustomAppProfile("companyPeople"));
                    intent.putExtra("companyPhone", LattePreference.getCustomAppProfile("companyPhone"));
                }
                intent.putExtra("dangerousType", bean.getDangerousType());
                startActivityForResult(intent, 1000);
                // The popup is closed after the print screen starts, so it is gone when the user
                // returns.
                if (choicePopupWindow != null)
                    choicePopupWindow.dismiss();
                break;
        }
    }
}
