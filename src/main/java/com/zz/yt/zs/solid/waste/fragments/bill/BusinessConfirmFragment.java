/*
 * Shows one waste bill as a list of rows and lets the receiving unit confirm it. `newInstance`
 * packs the bill and a type flag into the arguments. `initView` and `setAdapterDate` apply the
 * same rule: the bill status must be "1" and the type must be 1 (1 is also the default). When that
 * rule holds, the rows are editable and start empty, and the weight-unit dictionary is fetched.
 * When it does not, the rows show the stored values and the bottom buttons are hidden. On confirm,
 * `adopt` reads the rows back from the adapter, checks the required fields and sends them to the
 * `getUrl` endpoint through the presenter.
 */
package com.zz.yt.zs.solid.waste.fragments.bill;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.adapters.BusinessConfirmAdapter;
import com.zz.yt.zs.solid.waste.base.BaseProcessFragment;
import com.zz.yt.zs.solid.waste.base.BaseProcessModel;
import com.zz.yt.zs.solid.waste.base.BaseProcessPresenter;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.DictionaryBean;
import com.zz.yt.zs.solid.waste.bean.JointListMedicalBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.bill.BusinessConfirmContract;
import com.zz.yt.zs.solid.waste.mvp.impl.bill.BusinessConfirmModel;
import com.zz.yt.zs.solid.waste.net.AddJointMedicalOnClick;
import com.zz.yt.zs.solid.waste.net.NextObservable;
import com.zz.yt.zs.solid.waste.tool.OverUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 废物接收单位确认【提交之前检查是否有置空未填写的信息】
 */
public class BusinessConfirmFragment extends BaseProcessFragment<BusinessConfirmAdapter, JointListMedicalBean, InfoItemBean, BusinessConfirmContract> implements AddJointMedicalOnClick {
    /**
     * The bill and the type go into the argument Bundle under "entry" and "type"; `initView` and
     * `setAdapterDate` read "type" back with a default of 1.
     */
    public static BusinessConfirmFragment newInstance(JointListMedicalBean entry, int type) {
        Bundle args = new Bundle();
        args.putSerializable("entry", entry);
        args.putInt("type", type);
        BusinessConfirmFragment fragment = new BusinessConfirmFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        mRecyclerView.setBackgroundResource(R.color.back_gray);
        // This condition must stay the same as `isEdit` in `setAdapterDate`, so the unit list is
        // loaded exactly when the rows can be edited.
        if (mDate.getStatus().equals("1") && mBundle.getInt("type", 1)==1) {
            getUnitType();
        }else{
            setLinearLayout(View.GONE);//设置底部按钮不显示
        }

        // Only one action is offered here, so the reject button is hidden and the approve button
        // is relabelled as confirm.
        mReject.setVisibility(View.GONE);
        mAdopt.setText("确认");
        operation.setPadding(24, 0, 24, 0);
        mAdapter.setAddJointMedicalOnClick(this);
    }

    /**
     * Display names for the weight-unit picker, built from `unitTypeBeans` in the same order. Both
     * stay null until a fetch returns a non-empty list.
     */
    private List<String> unitType;
    private List<DictionaryBean> unitTypeBeans;

    /**
     * Asks for the "unitType" dictionary. Only a successful reply with at least one entry fills
     * the two fields; an empty list or an error just shows a toast and leaves them unchanged.
     */
    private void getUnitType() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", "unitType");
        NextObservable.getList(map, new Observer<BaseEntrie<DataBean<DictionaryBean>>>() {
            @Override
            public void onError(String msg) {
                ToastUtils.showShort(msg);
            }

            @Override
            public void onNext(BaseEntrie<DataBean<DictionaryBean>> entrie) {
                if (entrie.isOk()) {
                    DataBean<DictionaryBean> bean = entrie.getData(new TypeToken<DataBean<DictionaryBean>>() {
                    }.getType(), true);
                    if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                        unitTypeBeans = bean.getData();
                        unitType = OverUtil.getStringName(unitTypeBeans);
                    } else {
                        ToastUtils.showShort("暂无规则型号！");
                    }
                } else {
                    ToastUtils.showShort(entrie.getMsg());
                }
            }
        });
    }

    @Override
    protected void adopt(BaseProcessPresenter presenter) {
        super.adopt(presenter);
        // The adapter must copy the on-screen inputs into its data before `getContents` can return
        // what the user typed.
        mAdapter.setViewDate();//调用保存【所有的值】
        // The required fields are checked in screen order, and the first empty one stops the
        // submit with its own toast. The remark is optional and is sent as it is.
        String receivePerson = mAdapter.getContents("接收人");
        if (receivePerson.isEmpty()) {
            ToastUtils.showShort("请输入接收人");
            return;
        }
        String receiveWeight = mAdapter.getContents("接收重量");
        if (receiveWeight.isEmpty()) {
            ToastUtils.showShort("请输入接收重量");
            return;
        }
        String weightUnit = mAdapter.getContents("重量单位");
        if (weightUnit.isEmpty()) {
            ToastUtils.showShort("请选择重量单位");
            return;
        }
        String receiveTime = mAdapter.getContents("接收日期");
        if (receiveTime.isEmpty()) {
            ToastUtils.showShort("请选择接收日期");
            return;
        }
        String remark = mAdapter.getContents("接收备注");

        HashMap<String, Object> params = new HashMap<>();
        params.put("id", mDate.getId());
        params.put("transportId", mDate.getTransportId());
        params.put("receivePerson", receivePerson);
        params.put("receiveWeight", receiveWeight);
        // The picker stores the display name, so this line maps it back to the dictionary value
        // through `unitTypeBeans` before it is sent.
        params.put("weightUnit", OverUtil.getValue(unitTypeBeans, weightUnit));
        params.put("receiveTime", receiveTime);
        params.put("remark", remark);

        presenter.submissionBody(getUrl(), params);
    }


    @Override
    protected BusinessConfirmAdapter getAdapter() {
        return new BusinessConfirmAdapter(getContext(), new ArrayList<>(), mRecyclerView);
    }

    @Override
    protected List<InfoItemBean> setAdapterDate() {
        // Editable rows start blank so the user fills them in; read-only rows show the values
        // saved on the bill.
        boolean isEdit = mDate.getStatus().equals("1") && mBundle.getInt("type", 1) == 1;//是否可以编辑
        List<InfoItemBean> list = new ArrayList<>();
        // The first row is a section title with no value.
        list.add(new InfoItemBean("废物接收单位填写", "", 0));
        list.add(new InfoItemBean("接收人", isEdit ? "":mDate.getReceivePerson(), 1, isEdit, isEdit, "", 0));

        list.add(new InfoItemBean("接收重量", isEdit ? "":mDate.getReceiveWeight() + "", 1, isEdit, isEdit, "", OverUtil.getAmountType()));
        list.add(new InfoItemBean("重量单位", isEdit ? "":mDate.getWeightUnitCh(), 3, isEdit, isEdit, "", 0));
        list.add(new InfoItemBean("接收日期", isEdit ? "":mDate.getReceiveTime(), 2, isEdit, isEdit, "", 0));
        // The remark row passes false where the other editable rows pass `isEdit`, which matches
        // `adopt` not requiring a remark.
        list.add(new InfoItemBean("接收备注", isEdit ? "":mDate.getRemark(), 1, isEdit, false, "", 0));
        return list;
    }

    @Override
    protected Type getType() {
        return new TypeToken<JointListMedicalBean>() {
        }.getType();
    }

    @Override
    public BaseProcessModel<JointListMedicalBean, BusinessConfirmContract> createModel() {
        return new BusinessConfirmModel();
    }

    /**
     * If the unit list has not loaded yet, a tap refetches it instead of opening the picker, so
     * the user has to tap again after it arrives.
     */
    @Override//重量单位
    public void onChoice(View view, int position, String name) {
        if (unitType != null && unitType.size() > 0) {

            OverUtil.showPickerView(getContext(), -1, unitType, (TextView) view, "重量单位选择");
        } else {
            getUnitType();
        }
    }

    @Override
    protected String getUrl() {

        return "/api-web/hospitalWasteBill/update";
    }

    @Override
    public void onAddMedical(int position) {

    }
}
