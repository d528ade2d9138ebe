/*
 * Builds an editable form of carrier entries for a joint transport bill and passes the entered
 * values to the host through OnButtonClick. newInstance puts a JointQueryBean, and optionally a
 * bill id and code, into the arguments, and getBundle reads the bean back. initView uses the bean
 * to choose the button label and the rows that setAdapterDate produces. adopt runs the adapter's
 * check and then sends the first and second carrier contents with action code 5. With a bean the
 * form shows the existing carriers and the button reads "修改" (modify); without one it shows a
 * blank first carrier and "提交" (submit).
 */
package com.zz.yt.zs.solid.waste.fragments.bill;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.pelnobex.android.jar.util.storage.LattePreference;
import com.zz.yt.zs.solid.waste.adapters.JointTransportWriteAdapter;
import com.zz.yt.zs.solid.waste.base.BaseProcessFragment;
import com.zz.yt.zs.solid.waste.base.BaseProcessModel;
import com.zz.yt.zs.solid.waste.base.BaseProcessPresenter;
import com.zz.yt.zs.solid.waste.bean.CarriageVehiclePicker;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.JointQueryBean;
import com.zz.yt.zs.solid.waste.bean.TransferInfoBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.bill.JointTransportWriteContract;
import com.zz.yt.zs.solid.waste.mvp.impl.bill.JointTransportWriteModel;
import com.zz.yt.zs.solid.waste.net.OnButtonClick;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class JointTransportWriteFragment extends BaseProcessFragment<JointTransportWriteAdapter, DataBean<CarriageVehiclePicker>,
        InfoItemBean, JointTransportWriteContract> {
    /**
     * True only when the stored "Character" profile equals "2"; it is set in initView.
     */
    private boolean isCF = false;
    /**
     * Assigned in onAttach, and only when the host context implements OnButtonClick; adopt calls
     * through it.
     */
    private OnButtonClick onButtonClick;
    private JointQueryBean jointQueryBean;
    private static final String BILL_ID = "billId";
    private static final String BILL_CODE = "billCode";

    public static JointTransportWriteFragment newInstance(JointQueryBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("content", bean);
        JointTransportWriteFragment fragment = new JointTransportWriteFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Stores billId and billCode under their own keys so that adopt can send them; after the
     * one-argument overload, Bundle.getString returns null for both keys.
     */
    public static JointTransportWriteFragment newInstance(JointQueryBean bean, String billId, String billCode) {
        Bundle bundle = new Bundle();
        bundle.putString(BILL_ID, billId);
        bundle.putString(BILL_CODE, billCode);
        bundle.putSerializable("content", bean);
        JointTransportWriteFragment fragment = new JointTransportWriteFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public JointTransportWriteFragment() {}

    @Override
    protected void getBundle() {
        super.getBundle();
        // Without a "content" bean the fragment stays in create mode, with an empty first carrier.
        if (mBundle != null) {
            jointQueryBean = (JointQueryBean) mBundle.getSerializable("content");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        mReject.setVisibility(View.GONE);
        operation.setPadding(24, 0, 24, 0);
        isCF = "2".equals(LattePreference.getCustomAppProfile("Character"));

        // Every path through this method leaves the linear layout hidden.
        setLinearLayout(View.GONE);

        if (!isCF) {
            setLinearLayout(View.GONE);
        }

        if (jointQueryBean != null) {
            mAdopt.setText("修改");
            if (!isCF || !jointQueryBean.getStatus().equals("3")) {
                setLinearLayout(View.GONE);
            }
            mAdapter.setDate(setAdapterDate());
        } else {
            mAdapter.setDate(setAdapterDate());
            mAdopt.setText("提交");
        }
    }

    @Override
    protected void adopt(BaseProcessPresenter basePresenter) {
        super.adopt(basePresenter);
        // setViewDate runs before inspect; when inspect returns false, nothing is sent to the
        // host.
        mAdapter.setViewDate();
        if (mAdapter.inspect()) {
            // A LinkedHashMap keeps the keys in insertion order: billId, billCode, first, second.
            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
            if (mBundle != null) {
                map.put(BILL_ID, mBundle.getString(BILL_ID));
                map.put(BILL_CODE, mBundle.getString(BILL_CODE));
            }
            // Contents are looked up by the same section titles that setAdapterDate gives to its
            // rows.
            map.put("first", mAdapter.getContents("第一承运人基本信息"));
            map.put("second", mAdapter.getContents("第二承运人基本信息"));
            onButtonClick.onButtonClick(5, map);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnButtonClick) {
            onButtonClick = (OnButtonClick) context;
        }
    }

    @Override
    protected JointTransportWriteAdapter getAdapter() {
        return new JointTransportWriteAdapter(getContext(), new ArrayList<>(), mRecyclerView);
    }

    /**
     * For an existing bill the first carrier is always shown, and the second is shown only if it
     * exists and has a non-empty name. For a new bill the last flag is true only when companyType
     * is "2".
     */
    @Override
    protected List<InfoItemBean> setAdapterDate() {
        String type = LattePreference.getCustomAppProfile("companyType");
        List<InfoItemBean> arrayList = new ArrayList<>();

        if (jointQueryBean != null) {
            TransferInfoBean first = jointQueryBean.getFirst();
            TransferInfoBean second = jointQueryBean.getSecond();

            // Example: status "3" with no second carrier gives true, while status "3" with a
            // second carrier gives false.
            boolean isPerhaps = "3".equals(jointQueryBean.getStatus()) && second == null;
            arrayList.add(new InfoItemBean("第一承运人基本信息", false, 15, first, isPerhaps));

            if (second != null && !TextUtils.isEmpty(second.getName())) {
                arrayList.add(new InfoItemBean("第二承运人基本信息", false, 15, second, true));
            }
        } else {
            if ("2".equals(type)) {
                arrayList.add(new InfoItemBean("第一承运人基本信息", false, 15, new TransferInfoBean(), true));
            } else {
                arrayList.add(new InfoItemBean("第一承运人基本信息", false, 15, new TransferInfoBean(), false));
            }
        }
        return arrayList;
    }

    @Override
    protected Type getType() {
        // The anonymous TypeToken subclass keeps the generic argument, so the vehicle query result
        // can be parsed as DataBean<CarriageVehiclePicker>.
        return new TypeToken<DataBean<CarriageVehiclePicker>>(){}.getType();
    }

    @Override
    protected String getUrl() {
        return "/api-web/vehicles/query";
    }

    @Override
    public BaseProcessModel<DataBean<CarriageVehiclePicker>, JointTransportWriteContract> createModel() {
        return new JointTransportWriteModel();
    }
}
