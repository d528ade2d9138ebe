/*
 * Form for one factory-exit record that works in two modes chosen by the bundle's "type". With 0
 * it loads the vehicles and weight units from the server, prefills the exit time, lets the user
 * pick plate, time and unit, and sends the form to saveOut. With any other value it shows the
 * passed-in WasteFactoryBean read-only and turns the submit button into a delete that calls
 * deleteById. Picking a plate copies that car's transport number, bill code and driver details
 * into the form through setPlate, and tapping the bill code opens the linked electronic manifest.
 * Each request that shows the shared loading dialog hides it again in both callbacks, and a
 * successful save or delete finishes the host activity with RESULT_OK.
 */
package com.zz.yt.zs.solid.waste.fragments.factory;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.pelnobex.android.jar.tool.TimeT;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.BaseFragment;
import com.zz.yt.zs.solid.waste.bean.CarBean;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.DictionaryBean;
import com.zz.yt.zs.solid.waste.bean.JointQueryBean;
import com.zz.yt.zs.solid.waste.bean.WasteFactoryBean;
import com.zz.yt.zs.solid.waste.fragments.bill.JointListDetailsActivity;
import com.zz.yt.zs.solid.waste.net.NextObservable;
import com.zz.yt.zs.solid.waste.tool.OverUtil;

import java.util.HashMap;
import java.util.List;

/**新增出厂管理
 * @后台参数：
 *     类型 ：type    0 添加   1 查询
 * */
public class AddWasteFactoryFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.tv_plate)
    TextView mPlate;//车牌号
    @BindView(R.id.tv_outTime)
    TextView mOutTime;//出厂时间
    @BindView(R.id.tv_transportNo)
    TextView mTransportNo;
    @BindView(R.id.tv_billCode)
    TextView mBillCode;//电子联单号
    @BindView(R.id.tv_driverName)
    TextView mDriverName;//驾驶人员
    @BindView(R.id.tv_driverPhone)
    TextView mDriverPhone;//驾驶人电话
    @BindView(R.id.ed_createUser)
    EditText mCreateUser;//经办人
    @BindView(R.id.ed_crossWeight)
    EditText mCrossWeight;//重量
    @BindView(R.id.tv_unitCh)
    TextView mUnitCh;//单位
    @BindView(R.id.bt_submit)
    Button mSubmit;//提交按钮
    /**
     * Cars returned by getCar; null until the first successful load and only ever replaced by a
     * non-empty list, so setPlate and the plate picker can index it.
     */
    private List<CarBean> carBeans;//车牌号数据
    /**
     * Full unit dictionary entries, kept next to unitType so putDate can turn the chosen display
     * name back into a unit value through OverUtil.getValue.
     */
    private List<DictionaryBean> dictionaryBeans;//单位数据
    /**
     * Display names built from dictionaryBeans, the first of which becomes the default unit text;
     * while it is null a tap on the unit field retries the request instead of opening a picker.
     */
    private List<String> unitType;//获取单位数据
    /**
     * Record received under "entry" for view mode; whether it is null decides if the delete button
     * is shown, and delete reads its id.
     */
    private WasteFactoryBean wasteFactoryBean;
    /**
     * 0 means add mode; Bundle.getInt returns 0 for a missing key, so a bundle without "type" also
     * opens the add form.
     */
    private int type;
    /**
     * Single loading dialog, created on first use by showLoadingDialog and reused by every
     * request.
     */
    private AlertDialog alertDialog;

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.addwastefactory_fragment;
    }

    @Override
    protected void getData() {
        super.getData();
        type = bundle.getInt("type");
        // getSerializable gives null when no "entry" was passed, which setViewDate handles by
        // hiding the submit button.
        wasteFactoryBean = (WasteFactoryBean) bundle.getSerializable("entry");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        // initView relies on type and wasteFactoryBean already having been read in getData, since
        // this branch decides which listeners exist at all.
        if (type == 0) {
            getCar();//请求车牌号
            getUnitType();//请求重量单位
            // The tags hold the current picker index; -1 means nothing has been picked yet, even
            // though getCar and getUnitType fill in their first entry as default text.
            mPlate.setTag(-1);//车牌号
            mUnitCh.setTag(-1);//获取重量单位
            // Exit time starts as the current time, so checkDate finds it filled unless the user
            // clears it through the time picker.
            mOutTime.setText(TimeT.newTime());
            mPlate.setOnClickListener(this);
            mOutTime.setOnClickListener(this);
            mUnitCh.setOnClickListener(this);
        } else {
            setViewDate();//显示数据
        }
        // Bill code and submit are wired in both modes, while plate, time and unit only get
        // listeners in add mode, so in view mode those three ignore taps.
        mBillCode.setOnClickListener(this);
        mSubmit.setOnClickListener(this);
    }

    /**
     * Copies the stored record into the form for view mode, or hides the submit button when no
     * record was passed, since then there is nothing to delete.
     */
    private void setViewDate() {
        if (wasteFactoryBean != null) {
            mPlate.setText(wasteFactoryBean.getPlate());//车牌号
            mOutTime.setText(wasteFactoryBean.getOutTime());//出厂时间
            mTransportNo.setText(wasteFactoryBean.getTransportNo());
            mBillCode.setText(wasteFactoryBean.getBillCode());//电子联单号
            mDriverName.setText(wasteFactoryBean.getDriverName());//驾驶人员
            mDriverPhone.setText(wasteFactoryBean.getDriverPhone());//驾驶人电话
            mCreateUser.setText(wasteFactoryBean.getCreateUser());//经办人
            mUnitCh.setText(wasteFactoryBean.getUnitCh());//获取重量单位
            mCrossWeight.setText(wasteFactoryBean.getCrossWeight());//重量
            // onClick compares the button text with this exact label to route the tap to delete
            // instead of checkDate, so changing the text here needs the same change there.
            mSubmit.setText("删除");
            OverUtil.noEdit(mCreateUser,false);
            OverUtil.noEdit(mCrossWeight,false);
            OverUtil.noOnClick(mUnitCh,false);
        } else {
            mSubmit.setVisibility(View.GONE);
        }
    }

    /**
     * 车牌号下拉
     */
    private void getCar() {
        // The loading dialog blocks input while cars load; both onError and onNext hide it again.
        showLoadingDialog(getContext());
        NextObservable.getCar("/api-web/wasteBusinessInOut/getCarNo",
                new Observer<BaseEntrie<List<CarBean>>>() {
                    @Override
                    public void onError(String error) {
                        hideLoadingDialog();
                        ToastUtils.showShort(error);
                    }

                    @Override
                    public void onNext(BaseEntrie<List<CarBean>> carBean) {
                        hideLoadingDialog();
                        if (carBean.isOk()) {
                            List<CarBean> data = carBean.getData(new TypeToken<List<CarBean>>() {
                            }.getType(), true);
                            // On a non-empty list the first car becomes the default plate and its
                            // details are copied in; a null or empty list leaves carBeans as it
                            // was and only shows a toast.
                            if (data != null && data.size() > 0) {
                                carBeans = data;
                                mPlate.setText(carBeans.get(0).getPlate());
                                setPlate(0);
                            } else {
                                ToastUtils.showShort("暂无运输车辆!");
                            }
                        } else {
                            ToastUtils.showShort(carBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 查单位
     */
    private void getUnitType() {
        // Requests dictionary entries of type "unitType"; unlike getCar this shows no loading
        // dialog, so in add mode it runs alongside the car request.
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", "unitType");
        NextObservable.getList(map,
                new Observer<BaseEntrie<DataBean<DictionaryBean>>>() {
                    @Override
                    public void onError(String error) {
                        ToastUtils.showShort(error);
                    }

                    @Override
                    public void onNext(BaseEntrie<DataBean<DictionaryBean>> entrie) {
                        if (entrie.isOk()) {
                            DataBean<DictionaryBean> data = entrie.getData(new TypeToken<DataBean<DictionaryBean>>() {
                            }.getType(), true);
                            // Each level is checked in turn, so a missing wrapper, missing list or
                            // empty list all end in the same toast and leave unitType unchanged.
                            if (data != null && data.getData() != null && data.getData().size() > 0) {
                                dictionaryBeans = data.getData();
                                unitType = OverUtil.getStringName(data.getData());
                                mUnitCh.setText(unitType.get(0));
                            } else {
                                ToastUtils.showShort("暂无单位！");
                            }
                        } else {
                            ToastUtils.showShort(entrie.getMsg());
                        }
                    }
                });
    }

    /**
     * Builds the non-cancelable dialog only once and reuses it afterwards; the empty ColorDrawable
     * replaces the window background so only the loading layout is drawn.
     */
    public void showLoadingDialog(Context context) {
        if (alertDialog == null) {
            alertDialog = new AlertDialog.Builder(context)
                    .setView(R.layout.hai_loading_alert)
                    .setCancelable(false).create();
        }
        if (alertDialog.getWindow() != null) {
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        }
        alertDialog.setCanceledOnTouchOutside(false);
        // Consuming the back and search keys stops the user from closing the dialog while a
        // request is running; the listener is set again on every call.
        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                    return true;
                }

                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }

                return false;
            }
        });
        if (alertDialog != null) {
            alertDialog.show();
        }
    }

    /**
     * Does nothing when the dialog was never created or is already dismissed, so every callback
     * can call it without checks.
     */
    public void hideLoadingDialog() {
        if (alertDialog != null) {
            if (alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_submit:
                // The label, not the mode field, chooses the action: "删除" only appears in view
                // mode with a record, any other label validates and saves.
                if (mSubmit.getText().toString().equals("删除")) {
                    delete();
                } else {
                    checkDate();
                }
                break;
            case R.id.tv_plate:
                // If cars never loaded, after an error or an empty result, a tap requests them
                // again instead of opening an empty picker.
                if (carBeans != null && carBeans.size() > 0) {
                    showPickerView(getContext(), (Integer) mPlate.getTag(), carBeans, mPlate, "车牌号选择");
                } else {
                    getCar();
                }
                break;
            case R.id.tv_outTime:
                OverUtil.setTime(getActivity(), mOutTime, "请选择出厂时间");
                break;
            case R.id.tv_billCode:
                // An empty bill code, as in add mode before any car is loaded, shows a toast
                // instead of querying.
                if (!mBillCode.getText().toString().isEmpty()) {
                    getJointQuery(mBillCode.getText().toString());
                }else {
                    ToastUtils.showShort("没有联单编号!");
                }
                break;
            case R.id.tv_unitCh:
                // Same retry rule as the plate field: with no unit names loaded the tap requests
                // them again.
                if (unitType != null && unitType.size() > 0) {
                    OverUtil.showPickerView(getContext(), (Integer) mUnitCh.getTag(), unitType, mUnitCh, "单位选择");
                } else {
                    getUnitType();
                }
                break;
        }
    }

    /**
     * 删除
     */
    private void delete() {
        HashMap<String, Object> map = new HashMap<>();
        // Only reached when the button reads "删除", which setViewDate sets only with a non-null
        // wasteFactoryBean, so getId has a record to read.
        map.put("id", wasteFactoryBean.getId());
        showLoadingDialog(getContext());
        NextObservable.submissionGet("/api-web/wasteBusinessInOut/deleteById", map, new Observer<BaseEntrie<Object>>() {
            @Override
            public void onError(String error) {
                hideLoadingDialog();
                ToastUtils.showShort(error);
            }

            @Override
            public void onNext(BaseEntrie<Object> entrie) {
                hideLoadingDialog();
                if (entrie.isOk()) {
                    ToastUtils.showShort("删除成功");
                    // getActivity is checked because the reply can arrive after the fragment has
                    // left its activity; RESULT_OK goes back to the screen that started this one,
                    // which the list does with request code 1000.
                    if (getActivity() != null) {
                        Intent intent = new Intent();
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                    }
                } else {
                    ToastUtils.showShort(entrie.getMsg());
                }
            }
        });
    }

    /**
     * 检验数据
     */
    private void checkDate() {
        // Fields are checked in form order and each only for emptiness; the first empty one shows
        // its toast and stops the save, so at most one message appears.
        if (mPlate.getText().toString().isEmpty()) {
            ToastUtils.showShort("请选择车牌号!");
        } else if (mOutTime.getText().toString().isEmpty()) {
            ToastUtils.showShort("请选择出厂时间!");
        } else if (mCreateUser.getText().toString().isEmpty()) {
            ToastUtils.showShort("请输入经办人!");
        } else if (mCrossWeight.getText().toString().isEmpty()) {
            ToastUtils.showShort("请输入重量!");
        } else if (mUnitCh.getText().toString().isEmpty()) {
            ToastUtils.showShort("请选择重量单位!");
        } else {
            putDate();
        }
    }

    /**
     * 上传数据
     */
    private void putDate() {
        HashMap<String, Object> map = new HashMap<>();
        // The plate goes out under vehiclesCode; transport number, bill code and driver fields are
        // read back from the text views that setPlate filled, not from carBeans.
        map.put("vehiclesCode", mPlate.getText().toString());
        map.put("outTime", mOutTime.getText().toString());
        map.put("transportNo", mTransportNo.getText().toString());
        map.put("billCode", mBillCode.getText().toString());
        map.put("driverName", mDriverName.getText().toString());
        map.put("driverPhone", mDriverPhone.getText().toString());
        map.put("crossWeight", mCrossWeight.getText().toString());
        map.put("createUser", mCreateUser.getText().toString());
        // The unit is sent as the value that OverUtil.getValue finds in dictionaryBeans for the
        // displayed name.
        map.put("unit", OverUtil.getValue(dictionaryBeans, mUnitCh.getText().toString()));
        showLoadingDialog(getContext());
        NextObservable.submissionBody("/api-web/wasteBusinessInOut/saveOut", map, new Observer<BaseEntrie<Object>>() {
            @Override
            public void onError(String error) {
                hideLoadingDialog();
                ToastUtils.showShort(error);
            }

            @Override
            public void onNext(BaseEntrie<Object> entrie) {
                hideLoadingDialog();
                if (entrie.isOk()) {
                    ToastUtils.showShort("新增成功");
                    // As with delete, a successful save closes the host activity with RESULT_OK
                    // only when the fragment still has one.
                    if (getActivity() != null) {
                        Intent intent = new Intent();
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                    }
                } else {
                    ToastUtils.showShort(entrie.getMsg());
                }
            }
        });
    }

    /**
     * 按联单编号查询电子联单并打开详情
     */
    private void getJointQuery(String billCode) {
        // Looks up the manifest by bill code and, when data comes back, opens
        // JointListDetailsActivity with it.
        showLoadingDialog(getContext());
        HashMap<String, Object> map = new HashMap<>();
        map.put("billCode", billCode);
        NextObservable.getJointQuery("/api-web/wasteBillAll/findByBillCode/", map, new Observer<BaseEntrie<JointQueryBean>>() {
            @Override
            public void onError(String error) {
                hideLoadingDialog();
                ToastUtils.showShort(error);
            }

            @Override
            public void onNext(BaseEntrie<JointQueryBean> jointQueryBeanBaseEntrie) {
                hideLoadingDialog();
                if (jointQueryBeanBaseEntrie.isOk()) {
                    // The reply data is parsed as a single JointQueryBean and passed on as the
                    // "entry" extra; a null result only shows a toast.
                    JointQueryBean data = jointQueryBeanBaseEntrie.getData(JointQueryBean.class, true);
                    if (data != null) {
                        Intent intent = new Intent();
                        intent.setClass(getContext(), JointListDetailsActivity.class);
                        intent.putExtra("title", "电子联单详情");
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("entry", data);
                        intent.putExtras(bundle);
                        ActivityUtils.startActivityForResult(getActivity(), intent, 1000);
                    } else {
                        ToastUtils.showShort("暂无电子联单信息!");
                    }
                } else {
                    ToastUtils.showShort(jointQueryBeanBaseEntrie.getMsg());
                }

            }
        });
    }


    /**
     * 显示OptionPickerView弹窗
     */
    private void showPickerView(Context context, final int options, final List<CarBean> options1Items, final TextView view, String title) {
        // Plate picker over carBeans; options is the index held in the view's tag and serves both
        // as the initial selection and as the value each pick is compared against.
        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (options1Items == null || options1Items.size() == 0) {
                    return;
                }
                String tx = options1Items.get(options1).getPlate();
                // Choosing the car that is already selected returns early, so the fields are not
                // rewritten; with the starting tag of -1 every first pick goes through.
                if (options == options1) {
                    return;
                }
                view.setText(tx);
                // Storing the index in the tag makes the next picker open on this car and lets the
                // check above detect a repeated pick.
                view.setTag(options1);
                setPlate(options1);
            }
        }).setTitleText(title)//标题
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setSubCalSize(25)//按钮字体大小
                .setTitleSize(30)//标题文字大小
                .setContentTextSize(25)//内容文字大小
                .isDialog(true)
                .setSelectOptions(options)
                .build();
        pvCustomOptions.setPicker(options1Items);//设置条件
        // The cast requires the passed context to be an Activity.
        OverUtil.setWindowSize((Activity) context, pvCustomOptions.getDialog());//设置弹窗的宽度高度
        pvCustomOptions.show(view);
    }

    /**
     * 选择相关参数
     */
    private void setPlate(int options1) {
        // options1 must be a valid index into carBeans; callers pass 0 after a non-empty load or
        // an index from the picker built over the same list.
        mTransportNo.setText(carBeans.get(options1).getTransportNo());
        mBillCode.setText(carBeans.get(options1).getBillCode());//电子联单
        mDriverName.setText(carBeans.get(options1).getDriverName());//司机姓名
        mDriverPhone.setText(carBeans.get(options1).getDriverPhone());//司机电话
    }
}
