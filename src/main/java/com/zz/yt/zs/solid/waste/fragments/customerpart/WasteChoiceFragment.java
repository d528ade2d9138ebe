/*
 * Lets the user pick one record from a list handed in through the base class's map under
 * "OPERATE"; nothing is fetched, since createModel and getUrl return null. Each record becomes one
 * adapter row that keeps the record as its option. The confirm button (adopt) scans the rows for
 * one flagged by isEdit and returns that record to the host activity under "OPERATE". If no row is
 * flagged, it shows a toast instead.
 */
package com.zz.yt.zs.solid.waste.fragments.customerpart;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.adapters.WasteChoiceAdapter;
import com.zz.yt.zs.solid.waste.base.BaseProcessFragment;
import com.zz.yt.zs.solid.waste.base.BaseProcessModel;
import com.zz.yt.zs.solid.waste.base.BaseProcessPresenter;
import com.zz.yt.zs.solid.waste.bean.JointQueryBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.bill.MedicalListContract;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 危废选择
 */

public class WasteChoiceFragment extends BaseProcessFragment<WasteChoiceAdapter, JointQueryBean,InfoItemBean, MedicalListContract>{

    /**
     * Filled once in initView from the map; setAdapterDate reads it.
     */
    private List<JointQueryBean> jointQueryBeans;

    @Override
    protected WasteChoiceAdapter getAdapter() {
        return new WasteChoiceAdapter(getContext(), new ArrayList<>());
    }

    @Override
    protected void initView() {
        super.initView();
        mRecyclerView.setBackgroundResource(R.color.back_gray);
        // With no map, the adapter is not given any rows.
        if (map != null) {
            // Unchecked cast: the "OPERATE" entry must be a List of JointQueryBean.
            jointQueryBeans = (List<JointQueryBean>)map.getMap().get("OPERATE");
            mAdapter.setDate(setAdapterDate());
        }
        // Only one action remains: the reject button is hidden and the adopt button is relabelled
        // "确定".
        mReject.setVisibility(View.GONE);
        mAdopt.setText("确定");
        operation.setPadding(24,0,24,0);
    }

    @Override
    protected void adopt(BaseProcessPresenter presenter) {
        super.adopt(presenter);
        JointQueryBean jointQueryBean = null;
        // If several rows are flagged, the last one wins; for example, with rows 0 and 2 flagged,
        // the record from row 2 is returned.
        for (int i = 0 ;i < mAdapter.getDate().size(); i++){
            if (mAdapter.getDate().get(i).isEdit()){
                jointQueryBean = (JointQueryBean)mAdapter.getDate().get(i).getOption();
            }
        }
        if (jointQueryBean != null){
            Intent intent = new Intent();
            Bundle b = new Bundle();
            // The record is put into the Bundle as Serializable, so JointQueryBean must be
            // serializable to be returned.
            b.putSerializable("OPERATE", jointQueryBean);
            intent.putExtras(b);
            getActivity().setResult(Activity.RESULT_OK,intent);
            getActivity().finish();
        }else {
            ToastUtils.showShort("请选择危废电子联单信息!");
        }
    }

    @Override
    protected List<InfoItemBean> setAdapterDate() {
        List<InfoItemBean> mDate = new ArrayList<>();
        // A null or empty list gives no rows.
        if (jointQueryBeans != null && jointQueryBeans.size() > 0){
            for (int i = 0 ; i < jointQueryBeans.size(); i++){
                // The record is stored as the row's option, which is where adopt reads it back
                // from.
                InfoItemBean infoItemBean = new InfoItemBean("","",0,false,true,jointQueryBeans.get(i),0);
                mDate.add(infoItemBean);
            }
        }
        return mDate;
    }

    @Override
    public BaseProcessModel<JointQueryBean, MedicalListContract> createModel() {
        // No model is created, because the data comes from the map instead of a request.
        return null;
    }

    @Override
    protected String getUrl() {
        return null;
    }

    @Override
    protected Type getType() {
        return new TypeToken<JointQueryBean>(){}.getType();
    }
}
