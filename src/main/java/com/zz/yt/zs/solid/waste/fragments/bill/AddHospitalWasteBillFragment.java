/*
 * Collects the fields of a new hospital waste bill, offers dialog pickers for waste type, deal
 * company and the two units, and submits the bill through the presenter. The waste and company
 * lists are fetched on the first tap of their field: the presenter's reply arrives in getData,
 * which stores the list and opens the picker, and later taps reuse the stored list. Each picker
 * writes the chosen text into its TextView and the chosen index into that view's tag. isCanCommit
 * reads the company tag back to look up the company id. On submit the form values are copied into
 * mBillBean, turned into a map and posted.
 */
package com.zz.yt.zs.solid.waste.fragments.bill;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.pelnobex.android.jar.createdata.FromBeanChangeData;
import com.pelnobex.android.jar.util.storage.LattePreference;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.BaseMvpBindFragment;
import com.zz.yt.zs.solid.waste.bean.CompanyBean;
import com.zz.yt.zs.solid.waste.bean.HospitalWasteBillBean;
import com.zz.yt.zs.solid.waste.bean.WasteBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.bill.HospitalWasteBillContract;
import com.zz.yt.zs.solid.waste.mvp.impl.bill.HospitalWasteBillSaveModel;
import com.zz.yt.zs.solid.waste.mvp.presenters.bill.HospitalWasteBillSavePresenter;
import com.zz.yt.zs.solid.waste.tool.OverUtil;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own MVP view: createView returns this, so the presenter's loading, error, data and
 * success callbacks land in the methods below.
 */
public class AddHospitalWasteBillFragment extends BaseMvpBindFragment<HospitalWasteBillSaveModel, HospitalWasteBillContract.IHospitalWasteBillSaveView,
        HospitalWasteBillSavePresenter> implements HospitalWasteBillContract.IHospitalWasteBillSaveView {
    @BindView(R.id.tv_dealCompanyName)
    TextView mTvDealCompanyName;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.et_collectPerson)
    EditText mEtCollectPerson;
    @BindView(R.id.et_collectPhone)
    EditText mEtCollectPhone;
    @BindView(R.id.et_hospitalPerson)
    EditText mEtHospitalPerson;
    @BindView(R.id.et_volume)
    EditText mEtVolume;
    @BindView(R.id.tv_volumeUnit)
    TextView mTvVolumeUnit;
    @BindView(R.id.et_weight)
    EditText mEtWeight;
    @BindView(R.id.tv_weightUnit)
    TextView mTvWeightUnit;
    @BindView(R.id.et_remark)
    EditText mEtRemark;
    @BindView(R.id.btn_refuse)
    Button mBtnRefuse;
    @BindView(R.id.btn_done)
    Button mBtnDone;
    /**
     * Unit choices for the volume picker; the picker shows them through Arrays.asList and stores
     * the chosen index in mTvVolumeUnit's tag.
     */
    @BindArray(R.array.volume_unit)
    String[] volumeUints;
    @BindArray(R.array.weight_unit)
    String[] weightUints;
    /**
     * Reused across submit attempts: isCanCommit fills it field by field, so a check that fails
     * part-way leaves the earlier fields set until a later attempt overwrites them.
     */
    private HospitalWasteBillBean mBillBean = new HospitalWasteBillBean();
    /**
     * Null until the presenter answers with request code 1; an empty reply leaves it empty, so the
     * next tap on the waste field asks again.
     */
    private List<WasteBean> mWasteBeanList;
    /**
     * Null until the presenter answers with request code 2; like the waste list, an empty list
     * makes the next tap fetch again.
     */
    private List<CompanyBean> mCompanyBeanList;

    @Override
    protected Object setLayout() {
        return R.layout.fragment_add_bill;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A tag of -1 marks that nothing is chosen yet; click handling maps it to picker position
        // 0, and each picker selection replaces it with the chosen index. The tags must be
        // Integers because onViewClicked and isCanCommit cast them with (int).
        mTvVolumeUnit.setTag(-1);
        mTvWeightUnit.setTag(-1);
        mTvName.setTag(-1);
        mTvDealCompanyName.setTag(-1);
        mBtnDone.setText("\u786e\u8ba4\u63d0\u4ea4");
    }

    @Override
    public HospitalWasteBillSaveModel createModel() {
        return new HospitalWasteBillSaveModel();
    }

    @Override
    public HospitalWasteBillSavePresenter createPresenter() {
        return new HospitalWasteBillSavePresenter();
    }

    @Override
    public HospitalWasteBillContract.IHospitalWasteBillSaveView createView() {
        return this;
    }

    /**
     * The presenter's success callback closes the host activity, which leaves the form.
     */
    @Override
    public void success() {
        getActivity().finish();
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
    public void showFailedError(int requestCode, String message) {

    }

    /**
     * Shows the error text from the presenter as a long toast.
     */
    @Override
    public void onError(String throwable) {
        ToastUtils.showLong(throwable);
    }

    /**
     * Code 1 carries the waste list and code 2 the company list. The raw List is stored unchecked
     * and the picker opens at position 0 right away, so a tap that started the fetch is followed
     * by the picker. Any other code is ignored.
     */
    @Override
    public void getData(List bean, int requestCode) {
        if (requestCode == 1) {
            mWasteBeanList = bean;
            showPickerView(getContext(), 0, mWasteBeanList, mTvName, "\u5e9f\u7269\u9009\u62e9");
        } else if (requestCode == 2) {
            mCompanyBeanList = bean;
            showPickerView(getContext(), 0, mCompanyBeanList, mTvDealCompanyName, "\u5904\u7f6e\u516c\u53f8\u9009\u62e9");
        }
    }

    /**
     * All clickable views share this handler and are told apart by id.
     */
    @OnClick({R.id.tv_dealCompanyName, R.id.tv_name, R.id.tv_volumeUnit, R.id.tv_weightUnit, R.id.btn_refuse, R.id.btn_done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_dealCompanyName:
                // Fetch on first use; once a list is stored, reopen the picker at the last chosen
                // index.
                if (mCompanyBeanList == null || mCompanyBeanList.size() == 0) {
                    presenter.getCompanyList();
                } else {
                    int position = (int) view.getTag();
                    if (position == -1) {
                        position = 0;
                    }
                    showPickerView(getContext(), position, mCompanyBeanList, mTvDealCompanyName, "\u5904\u7f6e\u516c\u53f8\u9009\u62e9");
                }
                break;
            case R.id.tv_name:
                if (mWasteBeanList == null || mWasteBeanList.size() == 0) {
                    // The waste list request uses the companyId_One value from the stored profile,
                    // the same value that becomes the bill's companyId on submit.
                    presenter.getWasteList(LattePreference.getCustomAppProfile("companyId_One"));
                } else {
                    int position = (int) view.getTag();
                    if (position == -1) {
                        position = 0;
                    }
                    showPickerView(getContext(), position, mWasteBeanList, mTvName, "\u5e9f\u7269\u9009\u62e9");
                }
                break;
            case R.id.tv_volumeUnit:
                // Unit arrays come from resources, so no fetch is needed. For example, a tag of 2
                // reopens the picker with the third unit selected.
                int position = (int) view.getTag();
                if (position == -1) {
                    position = 0;
                }
                showPickerView(getContext(), position, Arrays.asList(volumeUints), mTvVolumeUnit, "\u4f53\u79ef\u5355\u4f4d\u9009\u62e9");
                break;
            case R.id.tv_weightUnit:
                int position1 = (int) view.getTag();
                if (position1 == -1) {
                    position1 = 0;
                }
                showPickerView(getContext(), position1, Arrays.asList(weightUints), mTvWeightUnit, "\u91cd\u91cf\u5355\u4f4d\u9009\u62e9");
                break;
            case R.id.btn_refuse:
                getActivity().finish();
                break;
            case R.id.btn_done:
                // Only submits when every required field is filled; isCanCommit has by then copied
                // them into mBillBean, so only remark and companyId are added here. The remark is
                // optional and may be empty.
                if (isCanCommit()) {
                    String remark = mEtRemark.getText().toString().trim();
                    mBillBean.setRemark(remark);
                    mBillBean.setCompanyId(LattePreference.getCustomAppProfile("companyId_One"));
                    // The request map is built from the filled bean, the context and the
                    // operate_add_waste_bill array resource.
                    Map currentData = new FromBeanChangeData
                            (mBillBean, getContext(), R.array.operate_add_waste_bill).getCurrentData();
                    // The presenter posts the map to the save endpoint; its success callback
                    // closes the screen.
                    presenter.dealBill("/api-web/hospitalWasteBill/save", currentData);
                }
                break;
        }
    }


    /**
     * 判断是否可以提交运单
     *
     * @return boolean
     */
    private boolean isCanCommit() {
        // The array order decides which missing field is reported, because the first empty one
        // ends the check.
        TextView[] texts = {mTvDealCompanyName, mTvName, mEtCollectPerson, mEtCollectPhone, mEtHospitalPerson, mEtVolume, mTvVolumeUnit, mEtWeight, mTvWeightUnit};
        for (TextView text : texts) {
            if (isEmpty(text)) {
                // The message joins a fixed prefix with the field's hint minus its first
                // character. Each of these views therefore needs a hint; a null hint would throw
                // on toString.
                ToastUtils.showShort("\u6ca1\u6709" + text.getHint().toString().substring(1));
                return false;
            }
            switch (text.getId()) {
                case R.id.tv_dealCompanyName:
                    // The tag holds the index that the company picker stored together with this
                    // text, and it is used to look up the id in mCompanyBeanList.
                    int position = (int) text.getTag();
                    mBillBean.setDealCompanyId(mCompanyBeanList.get(position).getId());
                    mBillBean.setDealCompanyName(text.getText().toString().trim());
                    break;
                case R.id.tv_name:
                    // Only the waste name is sent; no id is taken from mWasteBeanList.
                    mBillBean.setName(text.getText().toString().trim());
                    break;
                case R.id.et_collectPerson:
                    mBillBean.setCollectPerson(text.getText().toString().trim());
                    break;
                case R.id.et_collectPhone:
                    mBillBean.setCollectPhone(text.getText().toString().trim());
                    break;
                case R.id.et_hospitalPerson:
                    mBillBean.setHospitalPerson(text.getText().toString().trim());
                    break;
                case R.id.et_volume:
                    mBillBean.setVolume(text.getText().toString().trim());
                    break;
                case R.id.tv_volumeUnit:
                    mBillBean.setVolumeUnit(text.getText().toString().trim());
                    break;
                case R.id.et_weight:
                    mBillBean.setWeight(text.getText().toString().trim());
                    break;
                case R.id.tv_weightUnit:
                    mBillBean.setWeightUnit(text.getText().toString().trim());
            }
        }
        return true;
    }


    /**
     * 判断来处EditText， TextView 输入框是否为空
     *
     * @param text EditText，TextView
     * @return boolean
     */
    private boolean isEmpty(TextView text) {
        // Text that is only whitespace counts as empty.
        return text.getText().toString().trim().isEmpty();
    }


    /**
     * 显示选择器
     *
     * @param context          context
     * @param options          默认选中位置
     * @param options1Items    item
     * @param view             view
     * @param pickerViewButton 标题
     * @param <T>              item 类型
     */
    private <T> void showPickerView(Context context, final int options, final List<T> options1Items, final TextView view, String pickerViewButton) {
        // The listener chooses the field to update by the target view's id, not by the view
        // itself. Waste and company entries take their label from getPickerViewText on the stored
        // lists, while unit entries use toString on the list passed in.
        OptionsPickerView pickerView = new OptionsPickerBuilder(context,
                new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int option1, int option2, int option3, View v) {
                        // Guards against a selection from an empty list, where get(option1) would
                        // throw.
                        if (options1Items == null || options1Items.size() == 0) {
                            return;
                        }
                        switch (view.getId()) {
                            case R.id.tv_weightUnit:
                                mTvWeightUnit.setText(options1Items.get(option1).toString());
                                mTvWeightUnit.setTag(option1);
                                break;
                            case R.id.tv_volumeUnit:
                                mTvVolumeUnit.setText(options1Items.get(option1).toString());
                                mTvVolumeUnit.setTag(option1);
                                break;
                            case R.id.tv_name:
                                mTvName.setText(mWasteBeanList.get(option1).getPickerViewText());
                                mTvName.setTag(option1);

                                break;
                            case R.id.tv_dealCompanyName:
                                mTvDealCompanyName.setText(mCompanyBeanList.get(option1).getPickerViewText());
                                mTvDealCompanyName.setTag(option1);
                                break;
                        }
                    }
                })
                .setTitleText(pickerViewButton)
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setSubCalSize(25)
                .setTitleSize(30)
                .setContentTextSize(25)
                .isDialog(true)
                .setSelectOptions(options)
                .build();

        // The entries are supplied after build; setSelectOptions above chose the starting row.
        pickerView.setPicker(options1Items);
        // The context is cast to Activity, so callers must pass an Activity context.
        OverUtil.setWindowSize(((Activity) context), pickerView.getDialog());
        pickerView.show(view);
    }


}
