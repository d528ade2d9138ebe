/*
 * Runs a submission form for transport assignments: one row for the first carrier, a header row
 * for linked electronic bills, one row per linked bill, and a closing "add" row. Tapping add opens
 * a selection screen, and its result replaces medicalBeanList. The rows are then rebuilt, with the
 * summed transfer weight written into each carrier row. Choosing "承运人" inserts or removes a second
 * carrier row at index 1, marked by clearing or setting the first row's required flag. Submitting
 * posts the linked bill codes with both carrier forms to getUrl().
 */
package com.zz.yt.zs.solid.waste.fragments.bill;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.activitys.CheckInfoActivity;
import com.zz.yt.zs.solid.waste.adapters.TransportationAssignmentAdapter;
import com.zz.yt.zs.solid.waste.base.BaseProcessFragment;
import com.zz.yt.zs.solid.waste.base.BaseProcessModel;
import com.zz.yt.zs.solid.waste.base.BaseProcessPresenter;
import com.zz.yt.zs.solid.waste.bean.AssociatedBillBean;
import com.zz.yt.zs.solid.waste.bean.JointQueryBean;
import com.zz.yt.zs.solid.waste.bean.SerializableMap;
import com.zz.yt.zs.solid.waste.bean.TransferInfoBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.bill.TransportationAssignmentContract;
import com.zz.yt.zs.solid.waste.mvp.impl.bill.TransportationAssignmentModel;
import com.zz.yt.zs.solid.waste.net.AddJointMedicalOnClick;
import com.zz.yt.zs.solid.waste.net.NextObservable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TransportationAssignmentFragment extends BaseProcessFragment<TransportationAssignmentAdapter,Object, InfoItemBean, TransportationAssignmentContract>
        implements AddJointMedicalOnClick {
    /**
     * Request code for the bill-selection screen; onActivityResult acts only on results carrying
     * this code.
     */
    public static int BACK = 10701;
    /**
     * Bills chosen on the selection screen; stays null until the first result arrives and is the
     * source for row building, weight totals and the submitted bill codes.
     */
    private List<AssociatedBillBean> medicalBeanList;

    @Override
    protected void initView() {
        super.initView();
        mAdapter.setDate(setAdapterDate());
        mReject.setVisibility(View.GONE);
        // The reject button is hidden and the approve button is relabelled, so this screen has a
        // single submit action.
        mAdopt.setText("提交");
        operation.setPadding(24, 0, 24, 0);
        mAdapter.setAddJointMedicalOnClick(this);
    }

    @Override
    protected void adopt(BaseProcessPresenter presenter) {
        super.adopt(presenter);
        // Submission runs only when the adapter's inspect() passes and at least one bill is
        // linked; otherwise nothing is sent.
        if (mAdapter.inspect()) {
            if (medicalBeanList != null && medicalBeanList.size() != 0) {
                List<String> codes = new ArrayList<>();
                for (int i = 0; i < medicalBeanList.size(); i++) {
                    codes.add(medicalBeanList.get(i).getBillCode());
                }
                HashMap<String, Object> map = new HashMap<>();
                map.put("billCodes", codes);
                map.put("firstForm", mAdapter.getContents("第一承运人基本信息"));
                // The second carrier's contents are concatenated with "" and checked for empty
                // text; when empty, a fresh TransferInfoBean is sent so that "secondForm" is
                // always present in the body.
                if (!(mAdapter.getContents("第二承运人基本信息") + "").isEmpty()) {
                    map.put("secondForm", mAdapter.getContents("第二承运人基本信息"));
                } else {
                    map.put("secondForm", new TransferInfoBean());
                }
                presenter.submissionBody(getUrl(), map);
            } else {
                ToastUtils.showShort("请关联电子联单。");
            }
        }

    }

    @Override
    protected TransportationAssignmentAdapter getAdapter() {
        return new TransportationAssignmentAdapter(getContext(), new ArrayList(), mRecyclerView);
    }

    @Override
    protected List<InfoItemBean> setAdapterDate() {
        // Builds the initial rows: the first carrier form with an empty TransferInfoBean, the bill
        // header, one row per bill already in medicalBeanList, and the add row last.
        List<InfoItemBean> stringList = new ArrayList<>();
        //第一个
        stringList.add(
                new InfoItemBean("第一承运人基本信息", true, 1,
                        new TransferInfoBean(), true));
        //第二个
        stringList.add(new InfoItemBean("关联电子联单", "", 0));
        //第三个排列
        if (medicalBeanList != null) {
            if (medicalBeanList.size() > 0) {
                for (int i = 0; i < medicalBeanList.size(); i++) {
                    // Each bill row carries whether the bundle's "type" is 1 (default 1 when
                    // absent), whether it is the last bill, and the bill itself; for 3 bills only
                    // index 2 gets true.
                    stringList.add(new InfoItemBean("关联电子联单", "", 2,
                            mBundle.getInt("type", 1) == 1, i == (medicalBeanList.size() - 1),
                            medicalBeanList.get(i), 0));
                }
            }
        }

        stringList.add(new InfoItemBean("添加关联电子联单", "", 4));
        return stringList;
    }

    @Override
    protected String getUrl() {
        return "/api-web/transport/saveAll";
    }

    @Override
    protected Type getType() {
        return new TypeToken<Object>() {
        }.getType();
    }

    @Override
    public BaseProcessModel<Object, TransportationAssignmentContract> createModel() {
        return new TransportationAssignmentModel();
    }

    @Override
    public void onAddMedical(int position) {
        // setViewDate is called before leaving the screen, as onActivityResult does before
        // rebuilding rows from the adapter's current items.
        mAdapter.setViewDate();
        Intent intent = new Intent(getContext(), CheckInfoActivity.class);
        intent.putExtra("title", "关联电子联单选择");
        intent.putExtra("fragmentString", MedicalListElectronicFragment.class.getName());
        ActivityUtils.startActivityForResult(getActivity(), intent, BACK);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && BACK == requestCode && data != null) {
            SerializableMap map = (SerializableMap) data.getSerializableExtra("map");
            // The selection result arrives as a SerializableMap whose "OPERATE" entry holds the
            // chosen bills; it replaces the previous list rather than adding to it.
            medicalBeanList = (List<AssociatedBillBean>) map.getMap().get("OPERATE");
            mAdapter.setViewDate();
            mAdapter.setDate(getInfoItemBean(getTotalWeight()));
        }
    }

    /**
     * Sums every bill's transfer number, scaling by 1000 when its unit is "吨". For example, bills
     * of 2.5 "吨" and 300 in another unit give 2500.0 + 300 = 2800.0, and a null or empty list
     * gives 0.
     */
    private double getTotalWeight() {
        double totalWeight = 0;
        if (medicalBeanList != null) {
            if (medicalBeanList.size() > 0) {
                for (int i = 0; i < medicalBeanList.size(); i++) {
                    totalWeight += medicalBeanList.get(i).getWasteUnitCh().equals("吨") ?
                            medicalBeanList.get(i).getTransferNumber() * 1000.0 :
                            medicalBeanList.get(i).getTransferNumber();
                }
            }
        }
        return totalWeight;
    }

    /**
     * Rebuilds rows while keeping the carrier rows already in the adapter, so their entered data
     * survives. The first row's option gets the new total as text, for example "2800.0". A false
     * required flag on that row means onChoice inserted a second carrier at index 1, which is then
     * updated and kept too. The bill header, the bill rows and the add row are regenerated from
     * medicalBeanList.
     */
    private List<InfoItemBean> getInfoItemBean(double totalWeight) {
        List<InfoItemBean> stringList = new ArrayList<>();
        TransferInfoBean transferInfoBean = ((TransferInfoBean) mAdapter.getDate().get(0)
                .getOption());
        transferInfoBean.setTotalWeight(totalWeight + "");
        mAdapter.getDate().get(0).setOption(transferInfoBean);
        stringList.add(mAdapter.getDate().get(0));
        if (!mAdapter.getDate().get(0).isRequired()) {
            TransferInfoBean transferInfoBean1 = ((TransferInfoBean) mAdapter.getDate().get(1)
                    .getOption());
            transferInfoBean1.setTotalWeight(totalWeight + "");
            mAdapter.getDate().get(1).setOption(transferInfoBean1);
            stringList.add(mAdapter.getDate().get(1));
        }

        //第二个
        stringList.add(new InfoItemBean("关联电子联单", "", 0));
        //第三个排列
        if (medicalBeanList != null) {
            if (medicalBeanList.size() > 0) {
                for (int i = 0; i < medicalBeanList.size(); i++) {
                    stringList.add(new InfoItemBean("关联电子联单", "", 2,
                            mBundle.getInt("type", 1) == 1, i == (medicalBeanList.size() - 1),
                            medicalBeanList.get(i), 0));
                }
            }
        }

        stringList.add(new InfoItemBean("添加关联电子联单", "", 4));
        return stringList;
    }

    @Override
    public void onChoice(View view, int position, String typeName) {
        switch (typeName) {
            case "承运人":
                // Position 0 adds a second carrier. The first row's required flag is cleared, and
                // getInfoItemBean later reads that cleared flag as the sign that index 1 holds a
                // carrier. The new row starts with the current total weight.
                if (position == 0) {
                    InfoItemBean infoItemBean_a = mAdapter.getDate().get(0);
                    infoItemBean_a.setRequired(false);
                    mAdapter.addDate(infoItemBean_a, 0);
                    TransferInfoBean transferInfoBean = new TransferInfoBean();
                    transferInfoBean.setTotalWeight(getTotalWeight() + "");
                    mAdapter.add(1, new InfoItemBean("第二承运人基本信息", true,
                            1, transferInfoBean, true));
                } else {
                    // Any other position removes the second carrier. The required flag is restored
                    // and row 1 is dropped, which undoes the position-0 branch.
                    InfoItemBean infoItemBean_a = mAdapter.getDate().get(0);
                    infoItemBean_a.setRequired(true);
                    mAdapter.addDate(infoItemBean_a, 0);
                    mAdapter.removeData(1);
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case "关联电子联单":
                // The tapped row's option is cast to AssociatedBillBean, so this case relies on
                // the position pointing at a bill row.
                AssociatedBillBean medicalBean = (AssociatedBillBean) mAdapter.getDate().get(position)
                        .getOption();
                getJointQuery(medicalBean.getBillCode());
                break;
            case "删除单子联单":
                AssociatedBillBean medicalBean1 = (AssociatedBillBean) mAdapter.getDate().get(position)
                        .getOption();
                // The bill is removed from both the list and the adapter. The rows are then
                // rebuilt so the last-row flags and the carriers' total weight reflect the shorter
                // list.
                medicalBeanList.remove(medicalBean1);
                mAdapter.removeData(position);
                mAdapter.setDate(getInfoItemBean(getTotalWeight()));
                break;
        }
    }

    /**
     * 关联电子联单查询
     */
    private void getJointQuery(String billCode) {
        // The loading dialog opened here is hidden in both callbacks, on error and on any
        // response.
        showLoadingDialog(getContext());
        HashMap<String, Object> submitMap = new HashMap<>();
        submitMap.put("billCode", billCode);
        NextObservable.getJointQuery("/api-web/wasteBillAll/findByBillCode/", submitMap,
                new Observer<BaseEntrie<JointQueryBean>>() {

                    @Override
                    public void onError(String throwable) {
                        hideLoadingDialog();
                        ToastUtils.showShort(throwable);
                    }

                    @Override
                    public void onNext(BaseEntrie<JointQueryBean> jointQueryBean) {
                        hideLoadingDialog();
                        if (jointQueryBean.isOk()) {
                            JointQueryBean entry = jointQueryBean.getData(JointQueryBean.class,true);
                            if (entry != null) {
                                Intent intent = new Intent();
                                intent.setClass(getContext(), JointListDetailsActivity.class);
                                intent.putExtra("title", "电子联单详情");
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("entry", entry);
                                intent.putExtras(bundle);
                                // The details screen is started with request code 1000, which this
                                // fragment's onActivityResult ignores because it only handles
                                // BACK.
                                ActivityUtils.startActivityForResult(getActivity(), intent, 1000);
                            } else {
                                ToastUtils.showShort("暂无电子联单信息!");
                            }
                        } else {
                            // A response that is not ok shows the server message; an ok response
                            // without data shows a fixed notice instead.
                            ToastUtils.showShort(jointQueryBean.getMsg());
                        }
                    }
                });

    }

    @Override
    public void onError(String throwable) {
        // Besides the toast, noDate(false) is passed on to the base fragment's empty-state
        // handling.
        ToastUtils.showShort(throwable);
        noDate(false);
    }
}
