/*
 * Lists electronic bills that can be linked and returns the selected ones to the calling activity.
 * initView requests bills with status 3 through the observer, which stores the result in mDate and
 * rebuilds the rows. adopt collects the chosen bills from the adapter's map, which is keyed by row
 * position. It either returns them as an OK result wrapped in a SerializableMap under "OPERATE" or
 * shows a toast when none are chosen.
 */
package com.zz.yt.zs.solid.waste.fragments.bill;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.adapters.MedicalListElectronicAdapter;
import com.zz.yt.zs.solid.waste.base.BaseProcessFragment;
import com.zz.yt.zs.solid.waste.base.BaseProcessModel;
import com.zz.yt.zs.solid.waste.base.BaseProcessPresenter;
import com.zz.yt.zs.solid.waste.bean.AssociatedBillBean;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.SerializableMap;
import com.zz.yt.zs.solid.waste.mvp.contracts.bill.MedicalListContract;
import com.zz.yt.zs.solid.waste.mvp.impl.bill.AssociatedBillModel;
import com.zz.yt.zs.solid.waste.net.NextObservable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MedicalListElectronicFragment extends BaseProcessFragment<MedicalListElectronicAdapter, List <AssociatedBillBean>,
        InfoItemBean, MedicalListContract> {


    @Override
    protected MedicalListElectronicAdapter getAdapter() {
        return new MedicalListElectronicAdapter(getContext(), new ArrayList<>());
    }

    @Override
    protected void initView() {
        super.initView();
        mRecyclerView.setBackgroundResource(R.color.back_gray);
        mReject.setVisibility(View.GONE);
        mAdopt.setText("确定");
        operation.setPadding(24, 0, 24, 0);

        // Only the first page, of at most 100 bills with status 3, is requested, and no further
        // pages are loaded.
        HashMap<String, Object> params = new HashMap<>();
        params.put("currentPage", 1);
        params.put("pageSize", 100);
        params.put("status", 3);

        // The observer field is already initialized when this runs, because field initializers run
        // at construction, before initView.
        NextObservable.onArrayQueryByTransportNo(getUrl(), params, observer);
    }

    @Override
    protected void adopt(BaseProcessPresenter basePresenter) {
        super.adopt(basePresenter);

        List<AssociatedBillBean> list = new ArrayList<>();

        // Map keys are row indices as strings ("0", "1", …), and only values that are
        // AssociatedBillBean are taken. Example: with 3 rows where only "0" and "2" hold beans,
        // the list gets 2 entries.
        for (int i = 0; i < mAdapter.getDate().size(); i++) {
            if (mAdapter.getMap().get(i + "") instanceof AssociatedBillBean) {
                list.add((AssociatedBillBean) mAdapter.getMap().get(i + ""));
            }
        }

        if (list.size() > 0) {

            Intent mIntent = new Intent();
            // This local bundle shadows the inherited mBundle and only carries the result intent's
            // extras.
            Bundle mBundle = new Bundle();
            SerializableMap serializableMap = new SerializableMap();
            Map<String, Object> map = new HashMap <>(1);
            map.put("OPERATE", list);
            serializableMap.setMap(map);
            mBundle.putSerializable("map", serializableMap);
            mIntent.putExtras(mBundle);
            // The result is set before finish so that the caller receives RESULT_OK along with the
            // map.
            getActivity().setResult(Activity.RESULT_OK, mIntent);
            getActivity().finish();
        } else {
            // When nothing is selected the activity stays open and the toast asks for at least one
            // linked bill.
            ToastUtils.showShort("请最少选择一个关联电子联单!");
        }
    }

    @Override
    protected List <InfoItemBean> setAdapterDate() {
        // Each bill becomes one selectable row with an empty label and value and the bill as its
        // payload; a null or empty mDate yields no rows.
        List <InfoItemBean> arrayList = new ArrayList<>();
        if (mDate != null && mDate.size() > 0) {
            for (int i = 0; i < mDate.size(); i++) {
                arrayList.add(new InfoItemBean("", "", 0, true, true, mDate.get(i), 0));
            }
        }

        return arrayList;
    }

    @Override
    protected Type getType() {
        return new TypeToken<List <AssociatedBillBean>>(){}.getType();
    }

    @Override
    protected String getUrl() {
        return "/api-web/wasteBillAll/query/transfer";
    }

    @Override
    public BaseProcessModel <List <AssociatedBillBean>, MedicalListContract> createModel() {
        return new AssociatedBillModel();
    }

    /**
     * Handles the response to the transfer query started in initView.
     */
    private Observer<BaseEntrie<DataBean<AssociatedBillBean>>> observer = new Observer<BaseEntrie<DataBean<AssociatedBillBean>>>() {
        @Override
        public void onError(String errorMsg) {
            // On error the loading dialog is hidden and the server's message is shown.
            hideLoadingDialog();
            ToastUtils.showShort(errorMsg);
        }

        @Override
        public void onNext(BaseEntrie<DataBean<AssociatedBillBean>> ret) {
            // When the response is not OK, mDate and the existing rows stay unchanged.
            if (ret.isOk()) {
                DataBean<AssociatedBillBean> bean = ret.getData(new TypeToken <DataBean<AssociatedBillBean>>(){}.getType(), true);
                // The inner list of the returned DataBean replaces mDate before the rows are
                // rebuilt from it.
                mDate = bean.getData();
                mAdapter.setDate(setAdapterDate());
            }
        }
    };
}
