/*
 * Shows a searchable list of electronic bills whose query endpoint and add-button behaviour depend
 * on the "type" argument, and searches by bill code. Tapping a row fetches that bill by code and
 * opens its detail page. Adapter callbacks reach onChoice, which either sends a confirmation PUT
 * and then refreshes, or opens a code popup whose time limit is fetched once and kept in the time
 * field. The popup is reused across rows until popupOnclick or onDestroy stops it, dismisses it
 * and drops the reference.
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
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.activitys.CheckInfoActivity;
import com.zz.yt.zs.solid.waste.adapters.JointQueryAdapter;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuFragment;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuModel;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.JointQueryBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.bill.JointQueryListContract;
import com.zz.yt.zs.solid.waste.mvp.impl.bill.JointQueryModel;
import com.zz.yt.zs.solid.waste.net.AddJointMedicalOnClick;
import com.zz.yt.zs.solid.waste.net.NextObservable;
import com.zz.yt.zs.solid.waste.view.CodePopupWindow;
import com.zz.yt.zs.solid.waste.view.IosPopupWindow;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class JointQueryListFragment extends BaseListMenuFragment<JointQueryAdapter, JointQueryBean, JointQueryListContract>
        implements AddJointMedicalOnClick, IosPopupWindow.PopupWindouOnclick {
    @BindView(R.id.tv_add)
    TextView mAdd;
    /**
     * Created on the first popup request and reused afterwards; set back to null by stop(), so the
     * next request builds a fresh window.
     */
    private CodePopupWindow codePopupWindow;

    /**
     * Row index the popup was last shown for, which lets setHospitalPopupWindow skip a refresh
     * when the same row is chosen again.
     */
    private int position;
    /**
     * Scan limit time from the server; 0 means it has not been fetched yet, so onChoice requests
     * it before showing the popup.
     */
    private int time;

    public JointQueryListFragment(){

    }

    /**
     * The type goes into the arguments bundle and is read back later through mBundle with a
     * default of 0.
     */
    public static JointQueryListFragment getInstance(int type){
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        JointQueryListFragment jointQueryListFragment = new JointQueryListFragment();
        jointQueryListFragment.setArguments(bundle);
        return jointQueryListFragment;
    }

    @Override
    protected Object setLayout() {
        return R.layout.jointquerylist_fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        // The add button is shown only for types 0 and 2, so the click handler below only ever
        // runs for those two types.
        mAdd.setVisibility(mBundle.getInt("type", 0) == 0 || mBundle.getInt("type", 0) == 2?View.VISIBLE:View.GONE);
        mAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 0 opens the new-bill detail page with request code 10005. Otherwise, which
                // here can only be type 2, it opens the vehicle assignment host with request code
                // 1000.
                if( mBundle.getInt("type", 0) == 0){

                    Intent intent = new Intent();
                    intent.setClass(getContext(), JointListDetailsActivity.class);
                    intent.putExtra("title", "电子联单新增");
                    ActivityUtils.startActivityForResult(getActivity(), intent,
                            10005);
                }else {
                    Intent intent = new Intent(getContext(), CheckInfoActivity.class);
                    intent.putExtra("title", "车辆指派");
                    intent.putExtra("fragmentString", TransportationAssignmentFragment.class.getName());
                    ActivityUtils.startActivityForResult(getActivity(),intent,
                            1000);
                }
            }
        });
        mAdapter.setAddJointMedicalOnClick(this);
        mSearch.setHint("请输入联单编号查询");
    }

    @Override
    protected void getData() {
        super.getData();

    }

    @Override
    protected HashMap<String, Object> getMap() {
        HashMap<String, Object> hashMap = new HashMap<>();
        // A refresh clears the search so the full list comes back; paging or searching sends the
        // trimmed box text instead, so "  AB12 " is sent as "AB12".
        if (isRefresh) {
            search = "";
        } else {
            search = mSearch.getText().toString().trim();
        }
        hashMap.put("billCode", search);
        return hashMap;
    }

    @Override
    protected void setOnItemClickListener(int position) {

        // Only the bill code is taken from the row; the full record is fetched again before the
        // detail page opens.
        getJointQuery(mAdapter.getData().get(position).getBillCode());

    }

    @Override
    protected Type getType() {
        return new TypeToken<DataBean<JointQueryBean>>(){}.getType();
    }

    @Override
    protected JointQueryAdapter setAdapter() {
        return new JointQueryAdapter(getContext(), new ArrayList<>(), mBundle.getInt("type"));
    }

    @Override
    protected String getUrl() {
        // Type 0 queries produced bills, 1 received bills and 2 transferred bills; any other value
        // falls through to the general query.
        int i = mBundle.getInt("type", 0);
        if(i == 0){
            return "/api-web/wasteBillAll/query/prod";
        }else if(1 == i){
            //接收确认的
            return "/api-web/wasteBillAll/query/receive";

        }else if(2 == i){
            return "/api-web/wasteBillAll/query/transfer";

        }else{
            return "/api-web/wasteBillAll/query";
        }
    }

    private void getJointQuery(String billCode) {
        showLoadingDialog(getContext());
        HashMap<String, Object> map = new HashMap<>();
        map.put("billCode", billCode);
        NextObservable.getJointQuery("/api-web/wasteBillAll/findByBillCode/", map
                , new Observer<BaseEntrie<JointQueryBean>>() {
            @Override
            public void onError(String msg) {
                // The loading dialog is hidden on both the error and the success path, so it
                // cannot stay on screen after the response.
                hideLoadingDialog();
                ToastUtils.showShort(msg);
            }

            @Override
            public void onNext(BaseEntrie<JointQueryBean> response) {
                hideLoadingDialog();
                if (response.isOk()) {
                    // A successful response with no bill data shows a toast instead of opening an
                    // empty detail page.
                    JointQueryBean data = response.getData(JointQueryBean.class,true);
                    if (data != null) {
                        Intent intent = new Intent();
                        intent.setClass(getContext(), JointListDetailsActivity.class);
                        intent.putExtra("title", "电子联单详情");
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("entry", data);
                        intent.putExtras(bundle);
                        ActivityUtils.startActivityForResult(getActivity(), intent,
                                10080);
                    } else {
                        ToastUtils.showShort("暂无电子联单信息!");
                    }
                } else {
                    ToastUtils.showShort(response.getMsg());
                }
            }
        });
    }

    @Override
    public BaseListMenuModel<JointQueryBean, JointQueryListContract> createModel() {
        return new JointQueryModel();
    }

    @Override
    public void onAddMedical(int position) {

    }

    @Override
    public void onChoice(View view, int position, String typeName) {
        // Only the label "确定" sends the confirmation; any other label opens the code popup,
        // fetching the time limit first if it is still 0.
        if( typeName.equals("确定")){
            determine(position);
        }else {
            if(time != 0){
                setHospitalPopupWindow(position);
            }else {
                getTimeDate(position);
            }
        }
    }

    private void getTimeDate(int position) {
        showLoading();
        NextObservable.getTimeDate("/api-web/sys-setting/anonymous/queryByCode/scan_limit_time", new Observer<Integer>() {
            @Override
            public void onError(String msg) {
                hideLoading();
                ToastUtils.showShort(msg);
            }

            @Override
            public void onNext(Integer response) {
                hideLoading();

                // The fetched value is cached, so later popups skip this request. If the server
                // returns 0, though, the value is fetched again on every choice.
                time = response;
                setHospitalPopupWindow(position);
            }
        });
    }

    private void determine(int position) {
        showLoading();
        HashMap<String,Object> map = new HashMap(1);
        JointQueryBean jointQueryBean = mAdapter.getData().get(position);
        // When the row is null, the map stays empty and the PUT is sent without an id.
        if(jointQueryBean != null){
            map.put("id", jointQueryBean.getProduceId());
        }
        NextObservable.submissionBodyPut("/api-web/wasteBillProduce/updateConfirmBill", map,
                new Observer<BaseEntrie<Object>>() {
                    @Override
                    public void onError(String msg) {
                        hideLoading();
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void onNext(BaseEntrie<Object> baseEntrie) {
                        hideLoading();

                        if(baseEntrie.isOk()){
                            // A successful confirmation reloads the list by starting the
                            // pull-to-refresh, which also clears the search through getMap.
                            mRefresh.beginRefreshing();
                        }else {
                            ToastUtils.showShort(baseEntrie.getMsg());
                        }
                    }
                });
    }

    /**
     * 底部弹框
     */
    private void setHospitalPopupWindow(int position) {
        HashMap<String, Object> codeMap1 = new HashMap<>();

        // The popup is configured with the chosen row's bill code and the cached time limit.
        codeMap1.put("billCode", mAdapter.getData().get(position).getBillCode());
        codeMap1.put("time", time);

        if (codePopupWindow == null) {
            codePopupWindow = new CodePopupWindow(getActivity(), codeMap1);
        } else {
            // An existing popup is refreshed only when a different row is chosen; choosing the
            // same row again reuses its current content.
            if (JointQueryListFragment.this.position != position) {
                codePopupWindow.refresh(codeMap1);
            }
        }
        codePopupWindow.setPopupWindouOnclick(JointQueryListFragment.this);
        // The popup is anchored to the add button at the bottom of the screen.
        codePopupWindow.showAtScreenBottom(mAdd);

        // Recorded after showing so the next call can compare row indices.
        JointQueryListFragment.this.position = position;
    }

    @Override
    public void popupOnclick(View view) {
        // Tearing the popup down before refreshing means the next choice creates a new window.
        stop();
        mRefresh.beginRefreshing();
    }

    private void stop() {
        if (codePopupWindow != null) {
            // stop() on the popup runs before dismissal, and the field is nulled so later calls do
            // not reuse the dismissed window.
            codePopupWindow.stop();
            codePopupWindow.dismiss();
            codePopupWindow = null;
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The popup is released when the fragment is destroyed, so it does not outlive it.
        stop();
    }
}
