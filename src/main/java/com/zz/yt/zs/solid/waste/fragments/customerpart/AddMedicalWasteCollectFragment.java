/*
 * A form fragment records one medical-waste collection. The user picks a waste name and two units
 * from string-array pickers, and types the department, people, quantity, weight and destination.
 * On submit, isCanCommit checks the required fields in a fixed order and copies them into the
 * shared mBean. The remark and agent person are added, the bean becomes a map and the presenter
 * posts it to the save endpoint. The presenter answers through showLoading, hideLoading, onError
 * and success. Each picker TextView keeps its last chosen index in its view tag, with -1 meaning
 * nothing chosen yet, so a reopened picker starts on that item.
 */
package com.zz.yt.zs.solid.waste.fragments.customerpart;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.pelnobex.android.jar.createdata.FromBeanChangeData;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.BaseMvpBindFragment;
import com.zz.yt.zs.solid.waste.bean.MedicalWasteCollectBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.customerpart.AddMedicalWasteCollectContract;
import com.zz.yt.zs.solid.waste.mvp.impl.customerpart.AddMedicalWasteCollectModel;
import com.zz.yt.zs.solid.waste.mvp.presenters.customerpart.AddMedicalWasteCollectPresenter;
import com.zz.yt.zs.solid.waste.tool.OverUtil;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class AddMedicalWasteCollectFragment extends BaseMvpBindFragment<AddMedicalWasteCollectModel, AddMedicalWasteCollectContract.IAddMedicalWasteCollectView, AddMedicalWasteCollectPresenter> implements AddMedicalWasteCollectContract.IAddMedicalWasteCollectView {


    @BindView(R.id.et_remark)
    EditText mEtRemark;
    @BindView(R.id.btn_refuse)
    Button mBtnRefuse;
    @BindView(R.id.btn_done)
    Button mBtnDone;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.et_department)
    EditText mEtDepartment;
    @BindView(R.id.et_departmentPerson)
    EditText mEtDepartmentPerson;
    @BindView(R.id.et_agentPerson)
    EditText mEtAgentPerson;
    @BindView(R.id.et_number)
    EditText mEtNumber;
    @BindView(R.id.tv_numberUnit)
    TextView mTvNumberUnit;
    @BindView(R.id.et_wasteWeight)
    EditText mEtWasteWeight;
    @BindView(R.id.tv_weightUnit)
    TextView mTvWeightUnit;
    @BindView(R.id.et_whereabouts)
    EditText mEtWhereabouts;
    @BindArray(R.array.volume_unit)
    String[] volumeUints;
    @BindArray(R.array.weight_unit)
    String[] weightUints;
    @BindArray(R.array.waste_type_names)
    String[] wasteNames;
    @BindView(R.id.ll_buttones)
    LinearLayout mLlButtones;
    /**
     * One bean per fragment instance, filled field by field on each submit attempt. Values written
     * before a failed validation stay in it until a later attempt overwrites them.
     */
    private MedicalWasteCollectBean mBean;

    public AddMedicalWasteCollectFragment() {
        mBean = new MedicalWasteCollectBean();
    }

    @Override
    protected Object setLayout() {
        return R.layout.fragment_add_medical_waste;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewClicked unboxes these tags with (int), so each picker TextView must hold an
        // Integer tag before its first click. A null tag would throw on unboxing.
        mTvNumberUnit.setTag(-1);
        mTvWeightUnit.setTag(-1);
        mTvName.setTag(-1);
        mBtnDone.setText("确认提交");
    }

    @Override
    public AddMedicalWasteCollectModel createModel() {
        return new AddMedicalWasteCollectModel();
    }

    @Override
    public AddMedicalWasteCollectPresenter createPresenter() {
        return new AddMedicalWasteCollectPresenter();
    }


    @Override
    public AddMedicalWasteCollectContract.IAddMedicalWasteCollectView createView() {
        return this;
    }

    @Override
    public void success() {
        ToastUtils.showShort("提交成功");
        // The result is set before finish so the calling activity receives RESULT_OK when this
        // screen closes.
        getActivity().setResult(Activity.RESULT_OK);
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
    public void onError(String message) {
        ToastUtils.showLong(message);
    }

    @OnClick({R.id.btn_done, R.id.btn_refuse, R.id.tv_name, R.id.tv_numberUnit, R.id.tv_weightUnit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_done:
                // isCanCommit also copies the required fields into mBean, so the map is only built
                // after every required value has been stored.
                if (isCanCommit()) {
                    String remark = mEtRemark.getText().toString().trim();
                    mBean.setRemark(remark);
                    // Remark and agent person are not in the required list, so they are read here
                    // and may be empty strings.
                    mBean.setAgentPerson(mEtAgentPerson.getText().toString().trim());
                    // The request map is built from the filled bean, guided by the
                    // operate_add_waste_collect array resource.
                    Map<String, Object> map = new FromBeanChangeData<>(mBean, getContext(), R.array.operate_add_waste_collect).getCurrentData();
                    presenter.wasteCollect("/api-web/medicalWasteCollect/save", map);
                }
                break;

            case R.id.btn_refuse:
                getActivity().finish();
                break;

            case R.id.tv_name: {
                // On the first open the tag is -1, so the picker starts at index 0. After the user
                // picks index 3, the tag holds 3 and the picker reopens there.
                int wastePosition = (int) view.getTag();
                if (wastePosition == -1) {
                    wastePosition = 0;
                }
                showPickerView(getContext(), wastePosition, Arrays.asList(wasteNames), mTvName, "废物选择");
            }
            break;
            case R.id.tv_numberUnit: {
                int volumePosition = (int) view.getTag();
                if (volumePosition == -1) {
                    volumePosition = 0;
                }

                showPickerView(getContext(), volumePosition, Arrays.asList(volumeUints), mTvNumberUnit, "数量单位选择");
            }
            break;
            case R.id.tv_weightUnit: {
                int weightPosition = (int) view.getTag();
                if (weightPosition == -1) {
                    weightPosition = 0;
                }

                showPickerView(getContext(), weightPosition, Arrays.asList(weightUints), mTvWeightUnit, "重量单位选择");

            }
            break;
        }
    }

    /**
     * Walks the views in array order and stops at the first empty one, toasting its hint. Quantity
     * and weight are parsed with Double.valueOf: "12.5" becomes 12.5, while "abc" throws
     * NumberFormatException, which toasts the hint and returns false. Fields before the failing
     * one are already written into mBean.
     */
    private boolean isCanCommit() {
        TextView[] views = {mTvName, mEtDepartment, mEtDepartmentPerson, mEtNumber, mTvNumberUnit, mEtWasteWeight, mTvWeightUnit, mEtWhereabouts};

        for (TextView view : views) {
            if (isEmpty(view)) {
                ToastUtils.showShort(view.getHint().toString());
                return false;
            } else {
                switch (view.getId()) {
                    case R.id.tv_name:
                        mBean.setName(view.getText().toString().trim());
                        break;
                    case R.id.et_department:
                        mBean.setDepartment(view.getText().toString().trim());
                        break;
                    case R.id.et_departmentPerson:
                        mBean.setDepartmentPerson(view.getText().toString().trim());
                        break;
                    case R.id.et_number:
                        try {
                            mBean.setWasteNumber(Double.valueOf(view.getText().toString().trim()));
                        } catch (NumberFormatException e) {
                            ToastUtils.showShort(view.getHint().toString());
                            return false;
                        }
                        break;
                    case R.id.tv_numberUnit:
                        mBean.setNumberUnit(view.getText().toString().trim());
                        break;
                    case R.id.et_wasteWeight:
                        try {
                            mBean.setWasteWeight(Double.valueOf(view.getText().toString().trim()));
                        } catch (NumberFormatException e) {
                            ToastUtils.showShort(view.getHint().toString());
                            return false;
                        }
                        break;
                    case R.id.tv_weightUnit:
                        mBean.setWeightUnit(view.getText().toString().trim());
                        break;
                    case R.id.et_whereabouts:
                        mBean.setWhereabouts(view.getText().toString().trim());
                        break;
                    case R.id.et_agentPerson:
                        mBean.setAgentPerson(view.getText().toString().trim());
                        break;
                }

            }
        }
        return true;
    }

    /**
     * Trims before testing, so a field holding only spaces counts as empty.
     */
    private boolean isEmpty(TextView et) {
        return et.getText().toString().trim().isEmpty();
    }

    /**
     * 显示选择器
     *
     * @param context      上下文
     * @param options      预加载的位置
     * @param options1Items 显示数据
     * @param view         事件源
     * @param title        标题
     */
    private <T> void showPickerView(Context context, final int options, final List<T> options1Items, final TextView view, String title) {

        // Builds a dialog-style single-column picker. The select callback matches the id of the
        // passed TextView and writes both the chosen string and its index (as the tag) back to
        // that view. The (String) cast requires a list of Strings.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context,
                new OnOptionsSelectListener() {

                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // An empty or null list leaves the TextView and its tag unchanged.
                        if (options1Items != null && options1Items.size() != 0) {
                            switch (view.getId()) {
                                case R.id.tv_name:
                                    mTvName.setText((String) options1Items.get(options1));
                                    mTvName.setTag(options1);
                                    break;
                                case R.id.tv_numberUnit:
                                    mTvNumberUnit.setText((String) options1Items.get(options1));
                                    mTvNumberUnit.setTag(options1);
                                    break;
                                case R.id.tv_weightUnit:
                                    mTvWeightUnit.setText((String) options1Items.get(options1));
                                    mTvWeightUnit.setTag(options1);
                                    break;
                            }
                        }

                    }
                })

                .setTitleText(title)//标题
                .setDividerColor(Color.BLACK)//设置分割线的颜色
                .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                .setSubCalSize(25)
                .setTitleSize(30)
                .setContentTextSize(25)
                .isDialog(true)
                .setSelectOptions(options)//设置默认选中项
                .build();
        // Data is supplied after build. The preselected index comes from setSelectOptions(options)
        // above.
        pvOptions.setPicker(options1Items);//添加数据
        // The context is cast to Activity, so this must be called with the hosting activity's
        // context.
        OverUtil.setWindowSize((Activity) context, pvOptions.getDialog());//调整弹出的大小
        pvOptions.show(view);//弹出
    }


}
