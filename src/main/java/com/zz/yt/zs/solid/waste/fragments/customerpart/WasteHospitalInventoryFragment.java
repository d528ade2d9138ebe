/*
 * Shows a searchable list of hospital waste inventory. It follows the same presenter flow as the
 * other list screens: refresh, load-more and search all call getWasteList with a name-only map.
 * The date-range row in the shared layout is hidden, and both time getters return empty strings,
 * so results are never filtered by date. Detail taps open WasteHospitalOutFragment, which records
 * stock leaving the inventory.
 */
package com.zz.yt.zs.solid.waste.fragments.customerpart;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.adapters.WasteHospitalInventoryAdapter;
import com.zz.yt.zs.solid.waste.base.BaseMessageLazyFragment;
import com.zz.yt.zs.solid.waste.bean.WasteHospitalInventoryBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.customerpart.WasteHospitalInventoryContract;
import com.zz.yt.zs.solid.waste.mvp.impl.customerpart.WasteHospitalInventoryModel;
import com.zz.yt.zs.solid.waste.mvp.presenters.customerpart.WasteHospitalInventoryPresenter;

import java.util.HashMap;
import java.util.List;

public class WasteHospitalInventoryFragment extends BaseMessageLazyFragment<WasteHospitalInventoryModel,
        WasteHospitalInventoryContract.IWasteHospitalInventoryView,
        WasteHospitalInventoryPresenter, WasteHospitalInventoryAdapter> implements WasteHospitalInventoryContract.IWasteHospitalInventoryView {
    /**
     * Bound by the matching binding class. The layout must contain ll_time or binding fails.
     */
    @BindView(R.id.ll_time)
    LinearLayout mLlTime;

    @Override
    protected Object setLayout() {
        return R.layout.fragment_waste_produce_inventory;
    }

    @Override
    protected void initUI() {
        super.initUI();
        // Hidden here, which matches the empty start and end times returned below.
        mLlTime.setVisibility(View.GONE);
        tvSearch.setHint("请输入废物名称查询");
    }

    @Override
    protected void search() {
        super.search();
        presenter.getWasteList(getMap());
    }

    @Override
    protected HashMap<String, Object> getMap() {
        HashMap<String, Object> map = new HashMap<>();
        // A refresh clears the search box and sends an empty name. Search and load-more send the
        // typed text instead.
        if (isRefresh) {
            // a refresh clears the search text
            tvSearch.setText("");
        }
        map.put("name", isRefresh ? "" : tvSearch.getText().toString());
        return map;
    }

    @Override
    protected WasteHospitalInventoryAdapter initAdapter() {
        return new WasteHospitalInventoryAdapter(mRecyclerView);
    }

    @Override
    protected void performRefreshing() {
        presenter.getWasteList(getMap());
    }

    @Override
    protected void performMore() {
        presenter.getWasteList(getMap());
    }

    @Override
    public WasteHospitalInventoryModel createModel() {
        return new WasteHospitalInventoryModel();
    }

    @Override
    public WasteHospitalInventoryPresenter createPresenter() {
        return new WasteHospitalInventoryPresenter();
    }

    @Override
    public void getData(List<WasteHospitalInventoryBean> list, int total) {
        // Passes the records and the total count to dealData for paging.
        dealData(list, total);
    }

    @Override
    public void showFailedError(int status, String msg) {
        showFileMessage(msg);
    }

    @Override
    public int getPage() {
        return page;
    }

    @Override
    protected boolean isResult() {
        return true;
    }

    @Override
    protected boolean isShowInfo() {
        return true;
    }

    @Override
    protected String getInfoFragmentName() {
        // Inventory rows open the outbound form, not a read-only detail screen.
        return WasteHospitalOutFragment.class.getName();
    }

    @Override
    public WasteHospitalInventoryContract.IWasteHospitalInventoryView createView() {
        return this;
    }

    @Override
    protected String infoTitle() {
        return "医疗废物库存详情";
    }

    /**
     * Always empty, since this screen has no visible time range.
     */
    @Override
    public String getEndTime() {
        return "";
    }

    @Override
    public String getStartTime() {
        return "";
    }

    @Override
    public void onError(String msg) {
        showFileMessage(msg);
    }

    /**
     * Left empty, so no loading dialog appears while this list loads.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
