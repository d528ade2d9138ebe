/*
 * Lists medical-waste records in one of several modes chosen by the int type argument. Type 0
 * lists hospital waste outbound batches searched by batch number and offers an add button; every
 * other type lists electronic manifests searched by bill code. The inherited list code calls
 * getUrl, getMap and getType to request and parse each page, then fills the adapter from
 * setAdapter. Item taps and the add button open other screens with request code 1000, so the host
 * activity can react when they return.
 */
package com.zz.yt.zs.solid.waste.fragments.bill;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.pelnobex.android.jar.util.storage.LattePreference;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.adapters.JointListMedicalAdapter;
import com.zz.yt.zs.solid.waste.base.BaseProcessActivity;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuFragment;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuModel;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.JointListMedicalBean;
import com.zz.yt.zs.solid.waste.fragments.customerpart.WasteHospitalOutAbolishFragment;
import com.zz.yt.zs.solid.waste.mvp.contracts.bill.JointListMedicalContract;
import com.zz.yt.zs.solid.waste.mvp.impl.bill.JointListMedicalModel;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class JointListMedicalFragment extends BaseListMenuFragment<JointListMedicalAdapter, JointListMedicalBean,JointListMedicalContract> {
    @BindView(R.id.tv_add)
    TextView mAdd;
    /**
     * Read from the arguments in getBundle, then branched on by initView, getMap, getUrl and the
     * item click handler.
     */
    int type;

    @Override
    protected Object setLayout() {
        return R.layout.jointquerylist_fragment;
    }

    public static JointListMedicalFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        JointListMedicalFragment fragment = new JointListMedicalFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getBundle() {
        super.getBundle();
        // Bundle.getInt returns 0 for a missing key, so a fragment created without newInstance
        // acts as type 0.
        type = mBundle.getInt("type");
    }

    @Override
    protected void initView() {
        super.initView();
        mAdd.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        mAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new manifest can only be started when the loaded list holds at least one
                // outbound record; a null or empty list shows a toast instead.
                if (mAdapter.getData()!=null&&mAdapter.getData().size()>0){
                    Intent intent = new Intent(getContext(), BaseProcessActivity.class);
                    intent.putExtra("title", "医疗电子联单新增");
                    intent.putExtra("OPERATE",true);
                    intent.putExtra("fragmentString", AddJointMedicalFragment.class.getName());
                    // Started through the host activity, so the result for request code 1000
                    // arrives in that activity's onActivityResult rather than in this fragment.
                    ActivityUtils.startActivityForResult(getActivity(), intent,1000);
                }else {
                    ToastUtils.showShort("没有医疗废物出库信息无法新增电子联单！");
                }

            }
        });
        mSearch.setHint(type == 0 ? "请输入批次号查询" : "请输入联单编号查询");
    }

    @Override
    protected HashMap<String, Object> getMap() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("queryNoBill", 1);
        // A refresh clears the search text so the reload is unfiltered; otherwise the trimmed
        // field text is used, e.g. " B01 " becomes "B01".
        if (isRefresh) {
            search = "";
        } else {
            search = mSearch.getText().toString().trim();
        }
        // The filter key follows the mode: with type 1 and text "X9" the map becomes
        // {queryNoBill=1, billCode=X9}, while type 0 would send batchNo instead.
        map.put(type == 0 ? "batchNo" : "billCode", search);
        return map;
    }

    @Override
    protected void setOnItemClickListener(int i) {
        if (type == 0) {
            Intent intent = new Intent(getContext(), BaseProcessActivity.class);
            JointListMedicalBean bean = mAdapter.getData().get(i);
            intent.putExtra("title", "医疗出库信息详情");
            intent.putExtra("Code", bean.getBatchNo());
            intent.putExtra("OPERATE",false);
            intent.putExtra("fragmentString", WasteHospitalOutAbolishFragment.class.getName());
            startActivity(intent);
        } else {

            Intent intent = new Intent(getContext(), MedicalConfirmActivity.class);

            // The cast needs the row bean to be Serializable at runtime; the whole bean travels as
            // the entry extra.
            intent.putExtra("entry", (Serializable) mAdapter.getData().get(i));
            intent.putExtra("title", "医废电子联单详情");
            intent.putExtra("type", type);
            ActivityUtils.startActivityForResult(getActivity(), intent, 1000);
        }

    }

    @Override
    protected Type getType() {
        // Gson needs the full generic type DataBean<JointListMedicalBean>, which erasure would
        // lose with a plain class literal.
        return new TypeToken<DataBean<JointListMedicalBean>>() {
        }.getType();
    }

    @Override
    protected JointListMedicalAdapter setAdapter() {
        return new JointListMedicalAdapter(getContext(), new ArrayList<>());
    }

    @Override
    protected String getUrl() {
        switch (type) {
            case 0:
                return "/api-web/wasteHospitalOut/queryAll";
            case 1:
                return "/api-web/hospitalWasteBill/queryPageDealCompany";
            default:
                // Types other than 0 and 1 pick the endpoint from the stored companyType: "3"
                // selects the hospital-side query and any other value selects the general one.
                String string = LattePreference.getCustomAppProfile("companyType");
                if (string.equals("3")) {
                    return "/api-web/hospitalWasteBill/queryPageHospital";
                }
                return "/api-web/hospitalWasteBill/queryPage";
        }

    }

    @Override
    public BaseListMenuModel<JointListMedicalBean, JointListMedicalContract> createModel() {
        return new JointListMedicalModel();
    }
}
