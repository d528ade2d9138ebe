/*
 * Shows the hospital's medical-waste outbound records that have no bill yet, lets the user tick
 * some or all of them, and hands the ticked records back to the calling activity. initView sets up
 * the shared process layout and calls getMedical, which queries the server and fills the adapter
 * through setAdapterDate, one InfoItemBean per record. selectAll and the adapter share a selection
 * map keyed by row index as a string. adopt reads that map back in row order and packs the records
 * into the result Intent. Adapter rows and listMedicalBeans must keep the same index order,
 * because both selectAll and adopt look records up by row index.
 */
package com.zz.yt.zs.solid.waste.fragments.bill;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.adapters.MedicalListAdapter;
import com.zz.yt.zs.solid.waste.base.BaseProcessFragment;
import com.zz.yt.zs.solid.waste.base.BaseProcessModel;
import com.zz.yt.zs.solid.waste.base.BaseProcessPresenter;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.JointListMedicalBean;
import com.zz.yt.zs.solid.waste.bean.SerializableMap;
import com.zz.yt.zs.solid.waste.mvp.contracts.bill.MedicalListContract;
import com.zz.yt.zs.solid.waste.net.NextObservable;
import com.zz.yt.zs.solid.waste.net.OnItemObjectClick;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 联单列表碎片
 */

public class MedicalListFragment extends BaseProcessFragment<MedicalListAdapter, JointListMedicalBean, InfoItemBean, MedicalListContract> {

    /**
     * Records from the last successful query; null until one succeeds, and adapter row i wraps
     * element i.
     */
    private List<JointListMedicalBean> listMedicalBeans;

    public MedicalListFragment() {
    }

    @Override
    protected MedicalListAdapter getAdapter() {
        // Starts empty; rows arrive only when getMedical succeeds.
        return new MedicalListAdapter(getContext(), new ArrayList<>());
    }

    @Override
    protected void initView() {
        super.initView();
        mRecyclerView.setBackgroundResource(R.color.back_gray);
        // The title's extra button is a toggle, and its text ("全选" or "取消全选") is the only record
        // of which selection state is showing.
        mTitles.setMoreText("全选", R.color.more_green);
        mTitles.setOnClickMoreListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectAll();
            }
        });
        // Only the confirm action stays visible, and it is handled by adopt.
        mReject.setVisibility(View.GONE);
        mAdopt.setText("确定");
        operation.setPadding(24,0,24,0);
        // The list is requested as soon as the view is set up.
        getMedical();
    }

    private void setAdapterDates(List<InfoItemBean> adapterDates, int type) {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) {
                if(type == 0) {
                    mAdapter.setDate(adapterDates);
                    mAdapter.setOnItemObjectClick(new OnItemObjectClick() {
                        @Override
                        public void onItemObjectClick(View view, int position, Object object) {
                            emitter.onNext("完成！");
                            emitter.onComplete();
                        }
                    });
                } else {
                    mAdapter.notifyDataSetChanged();
                    emitter.onNext("加载完成！");
                    emitter.onComplete();
                }
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        if(type == 0) {
                            showLoadingDialog(getContext());
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        if (s == null || s.equals("加载完成！")) {
                            ToastUtils.showShort(s);
                            LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                            if (layoutManager == null) {
                                return;
                            }
                            layoutManager.scrollToPositionWithOffset(10, 0);
                            layoutManager.setStackFromEnd(false);
                            layoutManager.scrollToPositionWithOffset(0, 0);
                            layoutManager.setStackFromEnd(false);
                        } else {
                            hideLoadingDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void getMedical(){
        HashMap<String, Object> map = new HashMap<>();
        map.put("queryNoBill", 1);
        // Both onError and onNext hide this dialog, so either outcome closes it.
        showLoadingDialog(getContext());
        NextObservable.getMedical("/api-web/wasteHospitalOut/queryAll",
                1, 200, map,
                new com.pelnobex.android.jar.tool.Observer<BaseEntrie<DataBean<JointListMedicalBean>>>(){
                    @Override
                    public void onError(String error) {
                        hideLoadingDialog();
                        ToastUtils.showShort(error);
                    }

                    @Override
                    public void onNext(BaseEntrie<DataBean<JointListMedicalBean>> entries) {
                        hideLoadingDialog();
                        if (entries.isOk()) {
                            // The TypeToken lets the generic DataBean payload be parsed with its
                            // element type.
                            DataBean<JointListMedicalBean> data = entries.getData(new TypeToken<DataBean<JointListMedicalBean>>() {}.getType(), true);
                            // An empty or missing list leaves listMedicalBeans and the adapter
                            // unchanged and only shows a toast, so a later selectAll falls back to
                            // querying again.
                            if (data != null && data.getData() != null && data.getData().size() > 0) {
                                listMedicalBeans = data.getData();
                                mAdapter.setDate(setAdapterDate());
                            }else {
                                ToastUtils.showShort("暂无医废信息");
                            }
                        } else {
                            ToastUtils.showShort(entries.getMsg());
                        }
                    }
                });
    }

    /**
     * Example: with 3 rows and text "全选", the map gets keys "0", "1", "2", each row is marked
     * required, and the text becomes "取消全选"; the next click sets an empty map, unmarks every row
     * and restores "全选".
     */
    private void selectAll() {
        // Nothing has been loaded, so the click retries the query instead of selecting.
        if(listMedicalBeans==null || listMedicalBeans.size()<=0){
            getMedical();
            return;
        }
        Map<String,Object> map=new HashMap<>();
        for (int i = 0; i < mAdapter.getDate().size(); i++) {
            if (mTitles.getMoreText().equals("全选")) {
                map.put(i+"", listMedicalBeans.get(i));
            }
            ((InfoItemBean)mAdapter.getDate().get(i)).setRequired(mTitles.getMoreText().equals("全选"));
        }
        // The new map replaces the adapter's current selection, so deselecting all is simply an
        // empty map.
        mAdapter.setMap(map);
        mAdapter.notifyDataSetChanged();
        // The text is flipped only after the loop, because the loop reads the current text to
        // decide whether to select or clear.
        mTitles.setMoreText(mTitles.getMoreText().equals("全选") ? "取消全选" : "全选",R.color.more_green);
    }

    @Override
    protected void adopt(BaseProcessPresenter presenter) {
        super.adopt(presenter);
        List<JointListMedicalBean> medicalBeans=new ArrayList<>();
        // Walks keys "0" to "n-1" so the returned list keeps the rows' on-screen order.
        for (int i = 0; i < mAdapter.getDate().size(); i++) {
            // Rows with no entry, or with a value of another type, are skipped.
            if(mAdapter.getMap().get(i+"") instanceof JointListMedicalBean ){
                medicalBeans.add((JointListMedicalBean)mAdapter.getMap().get(i+""));
            }
        }
        if(medicalBeans.size()>0) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            SerializableMap serializableMap = new SerializableMap();
            Map<String,Object> maps = new HashMap<>();
            // The caller must read the records from extra "map", a SerializableMap, under key
            // "OPERATE".
            maps.put("OPERATE", medicalBeans);
            serializableMap.setMap(maps);
            bundle.putSerializable("map", serializableMap);
            intent.putExtras(bundle);
            // The activity returns RESULT_OK and closes only when at least one record was chosen;
            // otherwise a toast asks for a selection and the screen stays open.
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }else {
            ToastUtils.showShort("请最少选择一个医疗废物出库信息!");
        }
    }

    /**
     * Returns no URL; this screen loads its list through getMedical.
     */
    @Override
    protected String getUrl() {
        return  null;
    }

    @Override
    public BaseProcessModel<JointListMedicalBean, MedicalListContract> createModel() {
        return null;
    }

    /**
     * Returns an empty list when nothing has been loaded, so the result can always be passed to
     * the adapter.
     */
    @Override
    protected List<InfoItemBean>setAdapterDate(){
        List<InfoItemBean> arr = new ArrayList<>();
        if(listMedicalBeans!=null && listMedicalBeans.size()>0) {
            for (int i = 0; i < listMedicalBeans.size(); i++) {
                arr.add(new InfoItemBean("", "", 0, true, false,listMedicalBeans.get(i),0));
            }
        }
        return arr;
    }

    @Override
    protected Type getType() {
        // The type of a single record, not of the paged DataBean wrapper.
        return new TypeToken<JointListMedicalBean>(){}.getType();
    }
}
