/*
 * Runs a form screen that loads hazardous-waste entries, lets the user pick one, and submits it as
 * JSON. The launching intent supplies the title, submit url, mode type and CustomizationBean list.
 * In "Management" mode, bill codes come from wasteAll and the waste for a bill from byBill. Any
 * other mode loads storage entries for a company id kept in preferences. The name and bill-code
 * views open pickers that keep the chosen index in the view's tag, and the title's more button
 * posts the merged fields and adapter data to url, then the warehousing callback shows the reply
 * and closes the screen.
 */
package com.zz.yt.zs.solid.waste.activitys.operatingunit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.pelnobex.android.jar.change.ChangeListView;
import com.pelnobex.android.jar.mvp.BaseMvpActivity;
import com.pelnobex.android.jar.util.storage.LattePreference;
import com.pelnobex.android.jar.view.MinTitleView;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.adapters.OperationWarehousingAdapter;
import com.zz.yt.zs.solid.waste.bean.CustomizationBean;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.JointBean;
import com.zz.yt.zs.solid.waste.bean.OperationWarehousingBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.operation.OperationWarehousingContract;
import com.zz.yt.zs.solid.waste.mvp.impl.operation.OperationWarehousingModel;
import com.zz.yt.zs.solid.waste.mvp.presenters.operation.OperationWarehousingPresenter;
import com.zz.yt.zs.solid.waste.tool.OverUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OperationWarehousingActivity extends BaseMvpActivity<OperationWarehousingModel, OperationWarehousingContract.View, OperationWarehousingPresenter> implements OperationWarehousingContract.View {

    /**
     * Same value as Integer.MAX_VALUE; getStorage always gets 1 and this value as its last two
     * arguments.
     */
    public static final int MAX_VALUE = 0x7fffffff;
    @BindView(R.id.mt_title)
    MinTitleView mTitle;
    @BindView(R.id.tv_name)
    TextView mName;
    @BindView(R.id.tv_billCode)
    TextView mBillCode;
    @BindView(R.id.rl_code)
    RelativeLayout mCode;
    @BindView(R.id.lv_waste)
    ChangeListView mWaste;
    private OperationWarehousingAdapter warehousingAdapter;

    private String url;
    /**
     * Starts as an empty list, not null, so flowOnClick's size check works before any load.
     * getStorage replaces it, and getByBill clears it and refills it with one entry.
     */
    private List<OperationWarehousingBean> warehousingBeans = new ArrayList<>();
    /**
     * Stays null until wasteAll returns a non-empty list, so flowOnClick tests for null before the
     * size.
     */
    private List<JointBean> jointBeans;
    private String type;
    private String companyId;
    private String urlOne;
    private List<CustomizationBean> mList;

    @Override
    protected Object setLayout() {
        return R.layout.operationwarehousingactivity;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        String title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        type = getIntent().getStringExtra("type");
        mList = getIntent().getParcelableArrayListExtra("CustomizationBean");
        mTitle.setText(title);
        mTitle.setMoreText("提交", R.color.deep_sky_blue);
        mTitle.setOnClickReturnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Tags hold the picker index chosen last, and -1 means none yet, so a first pick of any
        // index, even 0, differs from it and is applied.
        mName.setTag(-1);
        mBillCode.setTag(-1);
        mTitle.setOnClickMoreListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent unless the adapter's canGetData returns true. The adapter is
                // assigned further down, before any click can arrive.
                if (warehousingAdapter.canGetData() && presenter != null) {
                    Gson gson = new Gson();
                    Map<String, Object> map = new HashMap<>();
                    // Management mode sends billCode and wasteName, while other modes send only
                    // name. The adapter's map is merged afterwards, so its entries replace any key
                    // of the same name.
                    if (type.equals("Management")) {
                        map.put("billCode", mBillCode.getText().toString());
                        map.put("wasteName", mName.getText().toString());
                    } else map.put("name", mName.getText().toString());
                    map.putAll((Map) warehousingAdapter.getViewData());
                    presenter.warehousing(url, gson.toJson(map));
                }
            }
        });
        // Built before the loads below are requested, because their callbacks call refreshDate on
        // it.
        warehousingAdapter = new OperationWarehousingAdapter(this, mList,mWaste);
        mWaste.setAdapter(warehousingAdapter);

        // Mode decides the first request: Management shows the bill-code row and asks for all
        // bills, and the other mode asks for storage entries.
        if (presenter != null) {
            if (type.equals("Management")) {
                mCode.setVisibility(View.VISIBLE);
                presenter.wasteAll();
            } else {
                companyId = LattePreference.getCustomAppProfile("companyId_One");
                urlOne = "/api-web/waste/query";
                presenter.getStorage(urlOne, companyId, 1, MAX_VALUE);
            }
        }
    }

    @OnClick(value = {R.id.tv_name, R.id.tv_billCode})
    public void flowOnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_name:
                // With entries loaded, a tap opens the picker. Otherwise it retries the load:
                // Management calls byBill with the current bill-code text, which is still empty if
                // wasteAll has not answered, and the other mode calls getStorage again.
                if (warehousingBeans.size() > 0)
                    showPickerView(this, (int) mName.getTag(), getListName(warehousingBeans), mName, "危废选择");
                else {
                    if (type.equals("Management"))
                        presenter.byBill("/api-web/wasteBillAll/byBill", mBillCode.getText().toString());
                    else presenter.getStorage(urlOne, companyId, 1, MAX_VALUE);
                }
                break;
            case R.id.tv_billCode:
                // Opens the bill picker only after wasteAll has filled jointBeans; otherwise it
                // asks for the bills again.
                if (jointBeans != null && jointBeans.size() > 0)
                    showPickerView(this, (int) mBillCode.getTag(), getJointName(jointBeans), mBillCode, "联单编号选择");
                else presenter.wasteAll();
                break;
        }
    }

    @Override
    public OperationWarehousingModel createModel() {
        return new OperationWarehousingModel();
    }

    @Override
    public OperationWarehousingContract.View createView() {
        return this;
    }

    @Override
    public OperationWarehousingPresenter createPresenter() {
        return new OperationWarehousingPresenter();
    }

    @Override
    public void getStorage(DataBean<OperationWarehousingBean> entries) {
        // A non-empty result replaces the list, shows the first entry's name and loads it into the
        // adapter. Null or empty data keeps the old list and only shows a toast. The callback
        // reads entries.getData() on entries itself, so entries must not be null.
        if (entries.getData() != null && entries.getData().size() > 0) {
            warehousingBeans = entries.getData();
            mName.setText(warehousingBeans.get(0).getName());
            warehousingAdapter.refreshDate(warehousingBeans.get(0));
        } else ToastUtils.showShort("暂无危废信息");
    }

    @Override
    public void getByBill(OperationWarehousingBean entries) {
        // Replaces the list with the single returned entry and shows its wasteName rather than
        // name.
        if (entries != null) {
            warehousingBeans.clear();
            warehousingBeans.add(entries);
            mName.setText(warehousingBeans.get(0).getWasteName());
            warehousingAdapter.refreshDate(warehousingBeans.get(0));
        } else ToastUtils.showShort("暂无危废信息");
    }

    @Override
    public void wasteAll(List<JointBean> entries) {
        // Only fills in the first bill code; waste details for it are fetched later, when the name
        // view is tapped or a different bill is picked.
        if (entries != null && entries.size() > 0) {
            jointBeans = entries;
            mBillCode.setText(entries.get(0).getBillCode());
        } else ToastUtils.showShort("联单编号");
    }

    @Override
    public void warehousing(String back) {
        // Shows the server's reply and closes the screen, so a submit succeeds at most once per
        // screen.
        ToastUtils.showShort(back);
        finish();
    }

    private List<String> getJointName(List<JointBean> entries) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < entries.size(); i++)
            list.add(entries.get(i).getBillCode());
        return list;
    }

    private List<String> getListName(List<OperationWarehousingBean> warehousingBeans) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < warehousingBeans.size(); i++) {
            // A label falls back to wasteName when name is null or empty, as with entries from
            // byBill. For example, name "" and wasteName "A" give "A".
            if (warehousingBeans.get(i).getName() == null || warehousingBeans.get(i).getName().isEmpty())
                list.add(warehousingBeans.get(i).getWasteName());
            else list.add(warehousingBeans.get(i).getName());
        }
        return list;
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void onError(String throwable) {
        ToastUtils.showShort(throwable);
    }

    /**
     * 联单、危废下拉框
     *
     * @param context     上下文
     * @param options     本来选中项
     * @param options1Key 初始化数据源
     * @param textView    控件
     * @param title       标题
     */
    private void showPickerView(Context context, final int options, final List<String> options1Key, final TextView textView, String title) {
        OptionsPickerView pickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int i, int i1, int i2, View view) {
                // Guards against an empty label list before indexing it.
                if (options1Key == null || options1Key.size() == 0)
                    return;
                final String key = options1Key.get(i);
                // Options is captured when the dialog is built, so choosing the index already in
                // the tag does nothing and sends no new request.
                if (options == i) return;
                textView.setText(key);
                textView.setTag(i);
                // Name labels were built from warehousingBeans in the same order, so index i
                // points at the matching entry. A new bill code instead triggers byBill in
                // Management mode, or a storage reload otherwise.
                if (textView.getId() == R.id.tv_name)
                    warehousingAdapter.refreshDate(warehousingBeans.get(i));
                else {
                    if (type.equals("Management"))
                        presenter.byBill("/api-web/wasteBillAll/byBill", mBillCode.getText().toString());
                    else presenter.getStorage(urlOne, companyId, 1, MAX_VALUE);
                }
            }
        }).setTitleText(title)
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)//设置选中文本的颜色值
                .setSubCalSize(25)
                .setTitleSize(30)
                .setContentTextSize(25)
                .isDialog(true)
                .setSelectOptions(options)
                .build();
        pickerView.setPicker(options1Key);
        // The context is cast to Activity here, so callers must pass an Activity.
        OverUtil.setWindowSize((Activity) context, pickerView.getDialog());
        pickerView.show(textView);
    }
}
