/*
 * Shows a searchable, paged stock list and sets up a date picker for a start field and an end
 * field whose row is hidden. Search, refresh and load-more go through getMap to
 * presenter.getWasteList, and results return through getData into dealData. update, from
 * AssessmentUp, restarts the refresh on mRefreshLayout. The picker is built in initUI, and
 * onViewClicked shows it, writing the picked day into the matching text view. getStartTime and
 * getEndTime still return empty strings, so the picked days are not passed on through them.
 */
package com.zz.yt.zs.solid.waste.fragments.customerpart;

import android.app.Dialog;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.adapters.WasteProduceInventoryAdapter;
import com.zz.yt.zs.solid.waste.base.BaseMessageLazyFragment;
import com.zz.yt.zs.solid.waste.bean.WasteProduceInventoryBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.customerpart.WasteProduceInventoryContract;
import com.zz.yt.zs.solid.waste.mvp.impl.customerpart.WasteProduceInventoryModel;
import com.zz.yt.zs.solid.waste.mvp.presenters.customerpart.WasteProduceInventoryPresenter;
import com.zz.yt.zs.solid.waste.net.AssessmentUp;
import com.zz.yt.zs.solid.waste.tool.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 产废库存
 */
public class WasteProduceInventoryFragment extends BaseMessageLazyFragment<WasteProduceInventoryModel, WasteProduceInventoryContract.IWasteProduceInventoryView, WasteProduceInventoryPresenter, WasteProduceInventoryAdapter>
        implements WasteProduceInventoryContract.IWasteProduceInventoryView, AssessmentUp {
    /**
     * ButterKnife binds these views from this fragment's own layout, which adds the date row to
     * the base list.
     */
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.rl_start_time)
    RelativeLayout mRlStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.rl_end_time)
    RelativeLayout mRlEndTime;
    @BindView(R.id.ll_time)
    LinearLayout mLlTime;

    @Override
    protected Object setLayout() {
        return R.layout.fragment_waste_produce_inventory;
    }

    @Override
    protected void initUI() {
        super.initUI();
        // The date row is hidden, and the search box gets its hint.
        mLlTime.setVisibility(View.GONE);
        tvSearch.setHint("请输入废物名称查询");
        // The picker is built once the base UI exists; it needs getContext for its builder.
        initTimePicker();
    }

    @Override
    protected void search() {
        super.search();
        presenter.getWasteList(getMap());
    }

    @Override
    protected HashMap<String, Object> getMap() {
        HashMap<String, Object> map = new HashMap<>();
        String name = "";
        // A refresh clears the box and sends name="", and any other call sends the typed text as
        // the filter.
        if (isRefresh) {
            tvSearch.setText("");
        } else {
            name = tvSearch.getText().toString();
        }
        map.put("name", name);
        return map;
    }

    @Override
    protected WasteProduceInventoryAdapter initAdapter() {
        return new WasteProduceInventoryAdapter(mRecyclerView);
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
    public WasteProduceInventoryModel createModel() {
        return new WasteProduceInventoryModel();
    }

    @Override
    public WasteProduceInventoryPresenter createPresenter() {
        return new WasteProduceInventoryPresenter();
    }

    @Override
    public void getData(List<WasteProduceInventoryBean> bean, int count) {
        dealData(bean, count);
    }

    @Override
    public void showFailedError(int code, String message) {
        showFileMessage(message);
    }

    @Override
    public int getPage() {
        return this.page;
    }

    @Override
    public void showLoading() {
        showLoadingDialog(getContext());
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void onError(String throwable) {
        showFileMessage(throwable);
    }

    @Override
    protected boolean isShowInfo() {
        return true;
    }

    @Override
    protected String infoTitle() {
        return "产废库存详情";
    }

    @Override
    protected String getInfoFragmentName() {
        // Detail screens for this list use WasteProduceOutFragment.
        return WasteProduceOutFragment.class.getName();
    }

    @Override
    protected boolean isResult() {
        return true;
    }

    @Override
    public WasteProduceInventoryContract.IWasteProduceInventoryView createView() {
        return this;
    }

    /**
     * One picker instance serves both date fields; the clicked view tells its callback which field
     * to fill.
     */
    private TimePickerView pvTime;
    private TimePickerBuilder timeBuilder;

    private void initTimePicker() {//Dialog 模式下，在底部弹出
        // Selection starts at the current moment. The range runs from two years before now to the
        // end of the current day, so future days cannot be chosen.
        Calendar selectedDate = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        end.setTime(TimeUtil.getCurrentDayEndTime());//当前天结束时间
        Calendar start = Calendar.getInstance();
        start.add(Calendar.YEAR, -2);//设置为两年前时间
        // The picker passes back the view given to show(view). rl_start_time fills the start text,
        // and any other view fills the end text.
        timeBuilder = new TimePickerBuilder(getContext(), (date, v) -> {//选中事件监听
            String dateStr = createDateString(date);
            if (v.getId() == R.id.rl_start_time) {
                mTvStartTime.setText(dateStr);
            } else {
                mTvEndTime.setText(dateStr);
            }
        })
                .setTimeSelectChangeListener(date -> Log.i("pvTime", "onTimeSelectChanged"))
                .setType(new boolean[]{true, true, true, false, false, false})
                .setDate(selectedDate)
                .setRangDate(start, end)
                .isDialog(true);
        pvTime = timeBuilder.build();
        // showDialog only adjusts the dialog's layout and window; the picker is actually shown
        // later in onViewClicked.
        showDialog();
    }

    private String createDateString(Date date) {
        // A null date gives an empty string instead of a formatting error.
        if (date == null)
            return "";
        // Formats as zero-padded four-digit year, month and day joined by hyphens.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    private void showDialog() {
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            // The picker container spans the full width, is as tall as its content, and is
            // anchored to the bottom with no side margins.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            // The window can be null, so the slide animation and bottom gravity are applied only
            // when it exists.
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    @OnClick({R.id.rl_end_time, R.id.rl_start_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_start_time:
            case R.id.rl_end_time:
                // Passing the clicked view lets the selection callback decide which text view to
                // update.
                pvTime.show(view);
                break;
        }
    }

    @Override
    public void update(Object o) {
        // Any update call restarts the list refresh, whatever object is passed.
        mRefreshLayout.beginRefreshing();
    }

    /**
     * Both time getters return empty strings, so no date range reaches the caller through them.
     */
    @Override
    public String getEndTime() {
        return "";
    }

    @Override
    public String getStartTime() {
        return "";
    }
}
