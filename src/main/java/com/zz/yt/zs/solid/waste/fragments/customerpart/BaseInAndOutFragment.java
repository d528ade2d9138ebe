/*
 * Base screen for recording hazardous-waste stock movements: inbound by default, or outbound when
 * the "OPERATE" bundle flag is set. It shows an information list for the selected item and a
 * four-column grid of weigh entries. Subclasses supply the entry type `T` and the screen-specific
 * steps: the starting entry, picker-to-bean mapping, info rows, print and scan handling, and
 * submission. `initView` reads the bundle first, because `isF` and `getType()` decide both the
 * weigh adapter's mode and whether the grid starts with one entry. Popups for adding weight,
 * editing weight and confirming exit all report back through `popupOnclick`.
 */
package com.zz.yt.zs.solid.waste.fragments.customerpart;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.pelnobex.android.jar.change.ChangeRecyclerView;
import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.pelnobex.android.jar.mvp.BaseMvpFragment;
import com.pelnobex.android.jar.util.storage.LattePreference;
import com.pelnobex.android.jar.view.MinTitleView;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.adapters.AddWeighAdapter;
import com.zz.yt.zs.solid.waste.adapters.WarehousingInformationAdapter;
import com.zz.yt.zs.solid.waste.bean.JointQueryBean;
import com.zz.yt.zs.solid.waste.bean.OperationWarehousingBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.customerpart.WarehousingStorageContract;
import com.zz.yt.zs.solid.waste.mvp.impl.customerpart.WarehousingStorageModel;
import com.zz.yt.zs.solid.waste.mvp.presenters.customerpart.WarehousingStoragePresenter;
import com.zz.yt.zs.solid.waste.net.OnButtonClick;
import com.zz.yt.zs.solid.waste.tool.OverUtil;
import com.zz.yt.zs.solid.waste.view.AddWeighPopupWindow;
import com.zz.yt.zs.solid.waste.view.ChoicePopupWindow;
import com.zz.yt.zs.solid.waste.view.EditWeightPopipWindow;
import com.zz.yt.zs.solid.waste.view.IosPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as its own MVP view and as the item-child click listener for both lists. The presenter
 * reports results through `getCompany`, `warehousing` and `onError`.
 */
public abstract class BaseInAndOutFragment<T> extends BaseMvpFragment<WarehousingStorageModel<T>, WarehousingStorageContract.View<T>, WarehousingStoragePresenter<T>>
        implements WarehousingStorageContract.View<T>, BGAOnItemChildClickListener, IosPopupWindow.PopupWindouOnclick {
    public static final int MAX_VALUE = Integer.MAX_VALUE;
    /**
     * Request code compared in `onActivityResult` to route a scan result to `scanResults`.
     */
    public static int REQUEST_CODE_SCAN = 10085;
    @BindView(R.id.mt_title)
    protected MinTitleView mTitle;
    @BindView(R.id.rc_information)
    protected ChangeRecyclerView mInformation;
    @BindView(R.id.rc_weigh)
    protected ChangeRecyclerView mWeigh;
    @BindView(R.id.bt_submit)
    protected Button mSubmit;
    @BindView(R.id.tv_wight_title)
    protected TextView mWightTitle;
    @BindView(R.id.bt_fillIn)
    protected Button mFillIn;
    protected WarehousingInformationAdapter informationAdapter;
    protected AddWeighAdapter<T> addWeighAdapter;
    protected List<JointQueryBean> jointQueryBeans;
    /**
     * Currently selected item, replaced each time the picker settles on a new index.
     */
    protected T operationWarehousingBean;
    /**
     * Outbound mode when true, read from the "OPERATE" bundle boolean (default false); it picks
     * toast texts, popup labels and the weigh adapter's mode.
     */
    protected boolean isF;
    private AddWeighPopupWindow addWeighPopupWindow;
    private ChoicePopupWindow choicePopupWindow;
    protected EditWeightPopipWindow editWeightPopipWindow;
    /**
     * Set only when the host context implements `OnButtonClick`; it is told after a successful
     * submission.
     */
    private OnButtonClick onButtonClick;
    protected String companyId;

    private static final int MIN_CLICK_DELAY_TIME = 2000;
    /**
     * Static, so one timestamp is shared by every instance of this fragment and its subclasses. It
     * starts at 0, so the first click always passes the 2000 ms check.
     */
    private static long lastClickTime;

    @Override
    protected Object setLayout() {
        return R.layout.warehousing_storage_fragment;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View view) {
        initView();
    }

    /**
     * Order matters: bundle data before the adapters that read `isF`, and `adaptation()` last,
     * after every view and adapter exists.
     */
    private void initView() {
        getBundleData();

        informationAdapter = new WarehousingInformationAdapter(mInformation);
        mInformation.setLayoutManager(new LinearLayoutManager(getContext()));
        mInformation.setAdapter(informationAdapter);
        informationAdapter.setOnItemChildClickListener(this);

        mTitle.setOnClickReturnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list may start with one entry from getTBean(), so only entries beyond that
                // starting one count as entered weight worth confirming.
                if (addWeighAdapter != null && addWeighAdapter.getData().size() > (!isF && getType() != 2 ? 1 : 0)) {
                    setDialog("提示", "已经有重量信息，请确定是否返回", "返回");
                } else {
                    getActivity().finish();
                }
            }
        });
        // The grid is built here rather than before the title listener, but that listener only
        // runs on a later click, so the field is set by then.
        addWeighAdapter = new AddWeighAdapter<>(mWeigh, isF, getType());
        mWeigh.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mWeigh.setAdapter(addWeighAdapter);
        List<T> strings = new ArrayList<>();
        // Example: inbound (`isF` false) with type 1 starts with one `getTBean()` entry; outbound,
        // or type 2, starts empty.
        if (!isF && getType() != 2) {
            strings.add(getTBean());
        }
        addWeighAdapter.setData(strings);
        addWeighAdapter.setOnItemChildClickListener(this);

        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 安全机制，防止连点两次提交
                long currentTimeMillis = System.currentTimeMillis();
                // Example: a click at 10000 ms is accepted. One at 11500 (1500 ms later) only
                // shows the toast. One at 12000 (2000 ms later) submits again.
                if (currentTimeMillis - lastClickTime >= MIN_CLICK_DELAY_TIME) {
                    lastClickTime = currentTimeMillis;
                    submit();

                } else {
                    ToastUtils.showShort("请勿频繁点击！");
                }
            }

        });

        adaptation();
    }


    /**
     * Runs before any adapter is created; subclasses that override it should keep these two reads.
     */
    protected void getBundleData() {
        isF = mBundle.getBoolean("OPERATE", false);
        companyId = LattePreference.getCustomAppProfile("companyId_One");
    }

    /**
     * Hook for subclasses to adjust views after the base setup, called as the last step of
     * `initView`.
     */
    protected abstract void adaptation();

    /**
     * Lets the subclass configure the edit-weight popup's text field each time before it is shown.
     */
    protected abstract void setEdit(TextView textView);

    /**
     * Screen variant code; the value 2 suppresses the starting weigh entry and lowers the
     * exit-confirmation threshold to 0.
     */
    protected abstract int getType();

    protected abstract T getTBean();

    /**
     * Turns the selected bean into the rows shown in the information list.
     */
    protected abstract List<InfoItemBean> getCustomizationBean(T bean);

    /**
     * Receives the result data for request code 1000, only when it is RESULT_OK with non-null
     * data.
     */
    protected abstract void printCallback(Intent data);

    /**
     * Receives the "codedContent" string extra of a successful scan; the extra may be absent,
     * giving null.
     */
    protected abstract void scanResults(String s);

    protected abstract void submit();

    /**
     * Maps a picker index to the bean that becomes `operationWarehousingBean`.
     */
    protected abstract T getOperationWarehousing(int position);

    @Override
    public WarehousingStoragePresenter<T> createPresenter() {
        return new WarehousingStoragePresenter<>();
    }

    @Override
    public WarehousingStorageContract.View<T> createView() {
        return this;
    }

    @Override
    public void getCompany(List<JointQueryBean> jointQueryBeans) {
        // A null or empty result is ignored, so any earlier non-empty list is kept.
        if (jointQueryBeans != null && jointQueryBeans.size() > 0) {
            this.jointQueryBeans = jointQueryBeans;
        }
    }

    @Override
    public void upSignature(String back) {

    }

    @Override
    public void warehousing(String o) {
        // Success path: show the toast, return RESULT_OK with an empty intent, notify the host
        // with code 0 and an empty map, then close.
        ToastUtils.showShort(isF ? "危废出库成功" : "危废入库成功");
        Intent intent = new Intent();
        getActivity().setResult(Activity.RESULT_OK, intent);
        if (onButtonClick != null) {
            onButtonClick.onButtonClick(0, new HashMap<>());
        }
        getActivity().finish();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnButtonClick) {
            onButtonClick = (OnButtonClick) context;
        }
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
    public void onError(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * `options` is the index already selected. Picking that same index, or picking from a null or
     * empty list, leaves the text, tag and selection untouched.
     */
    protected void showPickerView(Context context, final int options, final List<String> options1Items, final TextView textView, String text) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String pickerVieewText;
                if (options1Items == null || options1Items.size() == 0) {
                    return;
                }
                pickerVieewText = options1Items.get(options1);
                if (options == options1) {
                    return;
                }
                textView.setText(pickerVieewText);
                // The chosen index is kept as the view's tag so a later caller can read back the
                // current selection.
                textView.setTag(options1);
                operationWarehousingBean = getOperationWarehousing(options1);
                informationAdapter.setData(getCustomizationBean(operationWarehousingBean));
            }

        }).setTitleText(text)//标题
                .setDividerColor(Color.BLACK)//设置分割线的颜色
                .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                .setSubCalSize(25)
                .setTitleSize(30)//标题文字大小
                .setContentTextSize(25)//滚轮文字大小
                .isDialog(true)
                .setSelectOptions(options)
                .build();

        pvOptions.setPicker(options1Items);//一级选择器
        // The cast requires `context` to be an Activity.
        OverUtil.setWindowSize((Activity) context, pvOptions.getDialog());
        pvOptions.show(textView);
    }

    protected void setWightWindow(int position) {
        // Created once and then reused; its button label is fixed at creation by `isF`.
        if (addWeighPopupWindow == null) {
            addWeighPopupWindow = new AddWeighPopupWindow(getActivity(), isF ? "确定" : "添加重量并打印二维码");
        }
        addWeighPopupWindow.setPopupWindouOnclick(this);
        // Tells the popup which weigh entry it applies to.
        addWeighPopupWindow.setPosition(position);
        addWeighPopupWindow.showAtScreenBottom(mWeigh);
    }

    @Override
    public void popupOnclick(View view) {
        if (view.getId() == R.id.tv_determine) {
            if (choicePopupWindow != null) {
                choicePopupWindow.dismiss();
            }
            getActivity().finish();
        } else if (view.getId() == R.id.tv_cancel) {
            if (choicePopupWindow != null) {
                choicePopupWindow.dismiss();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are dropped before the request code is
        // checked.
        if (resultCode != Activity.RESULT_OK) return;
        if (data == null) return;
        if (requestCode == 1000) {
            printCallback(data);
        } else if (requestCode == REQUEST_CODE_SCAN) {
            scanResults(data.getStringExtra("codedContent"));
        }
    }

    /**
     * Builds a fresh bean with only the sixteen properties set below; any other property keeps the
     * new instance's default. The argument must be non-null.
     */
    protected OperationWarehousingBean getOperationWarehousingBean(OperationWarehousingBean operationWarehousingBean) {
        OperationWarehousingBean operationWarehousingBean1 = new OperationWarehousingBean();
        operationWarehousingBean1.setName(operationWarehousingBean.getName());
        operationWarehousingBean1.setDetailName(operationWarehousingBean.getDetailName());
        operationWarehousingBean1.setType(operationWarehousingBean.getType());
        operationWarehousingBean1.setTypeName(operationWarehousingBean.getTypeName());
        operationWarehousingBean1.setCode(operationWarehousingBean.getCode());
        operationWarehousingBean1.setTotal(operationWarehousingBean.getTotal());
        operationWarehousingBean1.setUnit(operationWarehousingBean.getUnit());
        operationWarehousingBean1.setUnitCh(operationWarehousingBean.getUnitCh());
        operationWarehousingBean1.setUsername(operationWarehousingBean.getUsername());
        operationWarehousingBean1.setCompanyId(operationWarehousingBean.getCompanyId());
        operationWarehousingBean1.setShape(operationWarehousingBean.getShape());
        operationWarehousingBean1.setPackageType(operationWarehousingBean.getPackageType());
        operationWarehousingBean1.setBucNum(operationWarehousingBean.getBucNum());
        operationWarehousingBean1.setDetailBatchNo(operationWarehousingBean.getDetailBatchNo());
        operationWarehousingBean1.setCompanyName(operationWarehousingBean.getCompanyName());
        operationWarehousingBean1.setManualInput(operationWarehousingBean.getManualInput());
        return operationWarehousingBean1;
    }

    protected void setEditWeight(int position, View view) {
        // Created once and reused; `setEdit` runs on every show so the subclass can reset the
        // field.
        if (editWeightPopipWindow == null) {
            editWeightPopipWindow = new EditWeightPopipWindow(getActivity(), "");
        }
        setEdit(editWeightPopipWindow.getEditView());
        editWeightPopipWindow.setPosition(position);
        editWeightPopipWindow.setPopupWindouOnclick(this);
        editWeightPopipWindow.showAtDropDown(view);
    }

    /**
     * The single choice popup is reused, with its title, text and button label replaced on each
     * call.
     */
    private void setDialog(String title, String content, String determine) {
        if (choicePopupWindow == null) {
            choicePopupWindow = new ChoicePopupWindow(getActivity(), "");
        }
        choicePopupWindow.setTitle(title);
        choicePopupWindow.setContent(content);
        choicePopupWindow.setDetermine(determine);
        choicePopupWindow.setPopupWindouOnclick(this);
        choicePopupWindow.showAtScreenBottom(mTitle);
    }

    /**
     * Applies the same exit check as the title's return button and always returns true. Example:
     * inbound with type 1 and two weigh entries exceeds the threshold of 1, so the confirmation
     * shows instead of finishing.
     */
    public boolean onBackPressed() {
        if (addWeighAdapter != null && addWeighAdapter.getData().size() > (!isF && getType() != 2 ? 1 : 0)) {
            setDialog("提示", "已经有重量信息，请确定是否返回", "返回");
        } else {
            getActivity().finish();
        }
        return true;
    }
}
