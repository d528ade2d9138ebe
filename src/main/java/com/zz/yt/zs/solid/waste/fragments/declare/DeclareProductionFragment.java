/*
 * Shows a declaration's produced products and its raw and auxiliary materials in one list filled
 * by two separate requests. After getBundle reads the record, initView sends one query map (record
 * id, page 1, size 100) to the presenter for products and to getRawAndAuxiliary for materials.
 * Products land in mDate and materials in auxiliaryBean. setAdapterDate merges whichever of the
 * two have arrived into headers (type 0), lead rows (types 1 and 3) and data rows (types 2 and 4).
 * The materials callback rebuilds the adapter from both sources.
 */
package com.zz.yt.zs.solid.waste.fragments.declare;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.adapters.DeclareProductionAdapter;
import com.zz.yt.zs.solid.waste.base.BaseProcessFragment;
import com.zz.yt.zs.solid.waste.base.BaseProcessModel;
import com.zz.yt.zs.solid.waste.base.BaseProcessPresenter;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.DeclareBean;
import com.zz.yt.zs.solid.waste.bean.DeclareProductionBean;
import com.zz.yt.zs.solid.waste.bean.RawAndAuxiliaryBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.declare.DeclareProductionContract;
import com.zz.yt.zs.solid.waste.mvp.impl.declare.DeclareProductionModel;
import com.zz.yt.zs.solid.waste.net.NextObservable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 生产产品与原辅材料信息
 */
public class DeclareProductionFragment extends BaseProcessFragment<DeclareProductionAdapter, DataBean<DeclareProductionBean>, InfoItemBean, DeclareProductionContract> {

    private DeclareBean declareBean;
    /**
     * Materials from the second request. It stays null until a successful reply with at least one
     * item arrives, and an empty or failed reply leaves the previous value.
     */
    private List<RawAndAuxiliaryBean> auxiliaryBean;

    public static DeclareProductionFragment newInstance(DeclareBean data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("OPERATE", data);
        DeclareProductionFragment fragment = new DeclareProductionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getBundle() {
        super.getBundle();
        declareBean = (DeclareBean) mBundle.getSerializable("OPERATE");
    }

    @Override
    protected void initView() {
        super.initView();
        setLinearLayout(View.GONE);
        HashMap<String, Object> map = new HashMap<>();
        // Without a record both requests still go out, only without applyId.
        if (declareBean != null) {
            map.put("applyId", declareBean.getId());
        }
        // Only the first page of up to 100 rows is requested for each list; nothing further is
        // paged in.
        map.put("currentPage", 1);
        map.put("pageSize", 100);
        ((BaseProcessPresenter) presenter).onGetMenu(getUrl(), map);
        // The same map instance is reused for the materials request, so both queries carry
        // identical parameters.
        getRawAndAuxiliary(map);
        mRecyclerView.setBackgroundResource(R.color.back_gray);
    }

    private void getRawAndAuxiliary(HashMap<String, Object> map) {
        NextObservable.getRawAndAuxiliary("/api-web/RawAndAuxiliaryMaterialsWasteApply/query", map, new Observer<BaseEntrie<DataBean<RawAndAuxiliaryBean>>>() {
            @Override
            public void onError(String message) {
                ToastUtils.showShort(message);
            }

            @Override
            public void onNext(BaseEntrie<DataBean<RawAndAuxiliaryBean>> entrie) {
                // A non-ok reply shows a failure toast and leaves the list as it was.
                if (entrie.isOk()) {
                    DataBean<RawAndAuxiliaryBean> bean = entrie.getData(new TypeToken<DataBean<RawAndAuxiliaryBean>>() {
                    }.getType(), true);
                    // An empty or missing data list only shows a toast and does not touch the
                    // adapter.
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        auxiliaryBean = bean.getData();
                        // Rebuilding through setAdapterDate keeps any product rows already in
                        // mDate alongside the new material rows.
                        mAdapter.setDate(setAdapterDate());
                    } else {
                        ToastUtils.showShort("暂无原辅材料");
                    }
                } else {
                    ToastUtils.showShort("获取原辅材料信息失败");
                }
            }
        });
    }

    @Override
    protected DeclareProductionAdapter getAdapter() {
        return new DeclareProductionAdapter(getContext(), new ArrayList<>());
    }

    @Override
    protected List<InfoItemBean> setAdapterDate() {
        List<InfoItemBean> list = new ArrayList<>();
        list.add(new InfoItemBean("生产产品信息", "", 0));
        // mDate is null-checked here because this method also runs from the materials callback,
        // which can happen before any product reply.
        if (mDate != null && mDate.getData() != null && mDate.getData().size() > 0) {
            // An empty type 1 row precedes the product rows only when products exist. Each product
            // then becomes a type 2 row carrying its bean; for example, two products give one type
            // 1 row and two type 2 rows.
            list.add(new InfoItemBean("", "", 1));
            for (int i = 0; i < mDate.getData().size(); i++) {
                InfoItemBean infoItemBean = new InfoItemBean("", "", 2, true, false, mDate.getData().get(i), 0);
                list.add(infoItemBean);
            }
        }
        // The materials header is always present, even when no materials have loaded yet.
        list.add(new InfoItemBean("原辅材料信息", "", 0));
        if (auxiliaryBean != null && auxiliaryBean.size() > 0) {
            // The same pattern for materials uses types 3 and 4, so the adapter can tell material
            // rows from product rows.
            list.add(new InfoItemBean("", "", 3));
            for (int i = 0; i < auxiliaryBean.size(); i++) {
                InfoItemBean infoItemBean = new InfoItemBean("", "", 4, true, false, auxiliaryBean.get(i), 0);
                list.add(infoItemBean);
            }
        }
        return list;
    }

    @Override
    protected Type getType() {
        return new TypeToken<DataBean<DeclareProductionBean>>() {
        }.getType();
    }

    @Override
    public BaseProcessModel<DataBean<DeclareProductionBean>, DeclareProductionContract> createModel() {
        return new DeclareProductionModel();
    }

    @Override
    protected String getUrl() {
        return "/api-web/productWasteApply/query";
    }

}
