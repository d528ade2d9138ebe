/*
 * Shows the detail screen for one declared-waste entry, which arrives in the bundle under
 * "OPERATE", as one list of header rows and data rows. initView starts three independent requests
 * keyed by that entry's id: commissioned disposal details through the presenter (using getUrl and
 * getType), the storage plan, and the self-use details. The storage-plan and self-use callbacks
 * each store their list in a field and rebuild every row through setAdapterDate. Because of this,
 * the screen always shows whatever has arrived so far, in a fixed section order. declareWasteBean
 * is read in initView without a null check, so it relies on getBundle having set it.
 */
package com.zz.yt.zs.solid.waste.fragments.declare;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.adapters.DeclareWasteAbolishAdapter;
import com.zz.yt.zs.solid.waste.base.BaseProcessFragment;
import com.zz.yt.zs.solid.waste.base.BaseProcessModel;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.DeclareWasteBean;
import com.zz.yt.zs.solid.waste.bean.DisposalBean;
import com.zz.yt.zs.solid.waste.bean.SelfUseBean;
import com.zz.yt.zs.solid.waste.bean.StoragePlanBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.declare.DeclareWasteAbolishContract;
import com.zz.yt.zs.solid.waste.mvp.impl.declare.DeclareWasteAbolishModel;
import com.zz.yt.zs.solid.waste.net.NextObservable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DeclareWasteAbolishFragment extends BaseProcessFragment<DeclareWasteAbolishAdapter, DataBean<DisposalBean>, InfoItemBean, DeclareWasteAbolishContract> {
    
    private DeclareWasteBean declareWasteBean;
    
    private List<StoragePlanBean> storagePlanBean;
    
    private List<SelfUseBean> selfUseBeans;
    
    @Override
    protected void initView() {
        super.initView();
        setLinearLayout(View.GONE);
        mRecyclerView.setBackgroundResource(R.color.back_gray);
        HashMap<String, Object> hashMap = new HashMap<>();
        // The presenter request and the self-use request send the id under "wasteYearPlanId",
        // while getStoragePlan sends the same id under "applyId".
        hashMap.put("wasteYearPlanId", declareWasteBean.getId());
        // Commissioned disposal details come back through the base class, parsed as
        // DataBean<DisposalBean> per getType, and are read later from mDate.
        presenter.onGetMenu(getUrl(), hashMap);
        getStoragePlan();
        // The same map object is passed on, so the self-use query carries exactly the
        // "wasteYearPlanId" parameter used above.
        getSelfUse(hashMap);
    }
    
    private void getSelfUse(HashMap<String, Object> hashMap) {
        NextObservable.getSelfUse("/api-web/wasteDisposalSelfYearPlanDetail/query", hashMap, new Observer<BaseEntrie<DataBean<SelfUseBean>>>() {
            @Override
            public void onError(String strMsg) {
                ToastUtils.showShort(strMsg);
            }
            
            @Override
            public void onNext(BaseEntrie<DataBean<SelfUseBean>> entrie) {
                // The TypeToken keeps the generic element type, so the payload is parsed as
                // DataBean<SelfUseBean> rather than a raw map.
                DataBean<SelfUseBean> dataBean = entrie.getData(new TypeToken<DataBean<SelfUseBean>>() {
                }.getType(), true);
                // The list is stored only when the response is OK and its inner list is non-null;
                // otherwise a failure toast shows and selfUseBeans keeps its old value.
                if (entrie.isOk() && dataBean.getData() != null) {
                    selfUseBeans = dataBean.getData();
                    // Rebuilds every row rather than appending, so section order stays fixed
                    // whichever response arrives first.
                    mAdapter.setDate(setAdapterDate());
                } else {
                    ToastUtils.showShort("危险废物自行利用/处置措施数量失败！");
                }
            }
        });
    }
    
    //获取危废贮存计划
    private void getStoragePlan() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("applyId", declareWasteBean.getId());
        NextObservable.getStoragePlan("/api-web/wasteStoragePlan/query", hashMap, new Observer<BaseEntrie<DataBean<StoragePlanBean>>>() {
            @Override
            public void onError(String strMsg) {
                ToastUtils.showShort(strMsg);
            }
            
            @Override
            public void onNext(BaseEntrie<DataBean<StoragePlanBean>> stringBaseEntrie) {
                DataBean<StoragePlanBean> planBeanDataBean = stringBaseEntrie.getData(new TypeToken<DataBean<StoragePlanBean>>() {
                }.getType(), true);
                if (stringBaseEntrie.isOk() && planBeanDataBean.getData() != null) {
                    storagePlanBean = planBeanDataBean.getData();
                    mAdapter.setDate(setAdapterDate());
                } else {
                    ToastUtils.showShort("获取危废贮存计划失败！");
                }
            }
        });
    }
    
    @Override
    protected void getBundle() {
        super.getBundle();
        // The key "OPERATE" matches what DeclareWasteListFragment puts when a row is tapped.
        declareWasteBean = (DeclareWasteBean) mBundle.getSerializable("OPERATE");
    }
    
    @Override
    protected DeclareWasteAbolishAdapter getAdapter() {
        // Starts with no rows; content arrives later through setDate.
        return new DeclareWasteAbolishAdapter(getContext(), new ArrayList<>());
    }
    
    @Override
    protected List<InfoItemBean> setAdapterDate() {
        // Builds rows as headers (type 0) each followed by their data rows. The fifth constructor
        // argument is true only on the info row and on the last row of each group. Example: 2
        // disposal entries, 1 storage plan and no self-use give 8 rows: header, info(1), header,
        // disposal(2,false), disposal(2,true), header, storage(3,true), header.
        List<InfoItemBean> mInfoItemBeans = new ArrayList<>();
        mInfoItemBeans.add(new InfoItemBean("危废信息", "", 0));
        if (declareWasteBean != null) {
            mInfoItemBeans.add(new InfoItemBean("", "", 1, true, true, declareWasteBean, 0));
        }
        mInfoItemBeans.add(new InfoItemBean("危险废物委外利用/处置措施数量", "", 0));
        // mDate is filled by the base class from getUrl; even once it is set, its inner list may
        // be null.
        if (mDate != null && mDate.getData() != null) {
            for (int i = 0; i < mDate.getData().size(); i++) {
                InfoItemBean infoItemBean;
                if (i == mDate.getData().size() - 1) {
                    infoItemBean = new InfoItemBean("", "", 2, true, true, mDate.getData().get(i), 0);
                } else {
                    infoItemBean = new InfoItemBean("", "", 2, true, false, mDate.getData().get(i), 0);
                }
                mInfoItemBeans.add(infoItemBean);
            }
        }
        mInfoItemBeans.add(new InfoItemBean("危废贮存计划", "", 0));
        if (storagePlanBean != null) {
            for (int i = 0; i < storagePlanBean.size(); i++) {
                InfoItemBean infoItemBean;
                if (i == storagePlanBean.size() - 1) {
                    infoItemBean = new InfoItemBean("", "", 3, true, true, storagePlanBean.get(i), 0);
                } else {
                    infoItemBean = new InfoItemBean("", "", 3, true, false, storagePlanBean.get(i), 0);
                }
                mInfoItemBeans.add(infoItemBean);
            }
        }
        mInfoItemBeans.add(new InfoItemBean("危险废物自行利用/处置措施数量", "", 0));
        // A type-5 row is inserted before the entries only when the list is non-empty; an empty or
        // null list leaves just the section header.
        if (selfUseBeans != null && selfUseBeans.size() > 0) {
            mInfoItemBeans.add(new InfoItemBean("", "", 5));
            for (int i = 0; i < selfUseBeans.size(); i++) {
                InfoItemBean infoItemBean;
                if (i == selfUseBeans.size() - 1) {
                    infoItemBean = new InfoItemBean("", "", 4, true, true, selfUseBeans.get(i), 0);
                } else {
                    infoItemBean = new InfoItemBean("", "", 4, true, false, selfUseBeans.get(i), 0);
                }
                
                mInfoItemBeans.add(infoItemBean);
            }
        }
        
        
        return mInfoItemBeans;
    }
    
    @Override
    protected Type getType() {
        return new TypeToken<DataBean<DisposalBean>>() {
        }.getType();
    }
    
    @Override
    public BaseProcessModel<DataBean<DisposalBean>, DeclareWasteAbolishContract> createModel() {
        return new DeclareWasteAbolishModel();
    }
    
    @Override
    protected String getUrl() {
        // Endpoint for the commissioned disposal details that initView sends through
        // presenter.onGetMenu.
        return "/api-web/wasteDisposalCommissionYearPlanDetail/query";
    }
}
