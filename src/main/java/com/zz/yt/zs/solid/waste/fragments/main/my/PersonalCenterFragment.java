/*
 * Loads the signed-in user's profile from the server and shows it as rows in a vertical list.
 * onBindView calls initView, which attaches an adapter over an empty list and then starts the
 * request, so the adapter exists before any response arrives. The user id sent is read from
 * LattePreference under the key "userId". On success, OverUtil.dateAcquisition is given the
 * response data together with a title array and a key array, and its result replaces the adapter's
 * rows. Each failure path ends in a toast.
 */
package com.zz.yt.zs.solid.waste.fragments.main.my;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.mvp.BaseFragment;
import com.pelnobex.android.jar.tool.Observer;
import com.pelnobex.android.jar.util.storage.LattePreference;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.adapters.PersonalCenterAdapter;
import com.zz.yt.zs.solid.waste.bean.PersonalCenterBean;
import com.zz.yt.zs.solid.waste.net.NextObservable;
import com.zz.yt.zs.solid.waste.tool.OverUtil;

import java.util.ArrayList;

public class PersonalCenterFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created once in initView over an empty list, then filled by the response callback; onNext
     * dereferences it, so it must be set before the request is sent.
     */
    private PersonalCenterAdapter personalCenterAdapter;

    @Override
    protected Object setLayout() {
        return R.layout.personalcenter_fragment;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        initView();
    }

    /**
     * Order matters: the layout manager and adapter are attached first, then the request is fired.
     */
    private void initView(){
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        personalCenterAdapter = new PersonalCenterAdapter(getContext(), new ArrayList<>());
        recyclerView.setAdapter(personalCenterAdapter);
        getPersonalCenter();
    }

    private void getPersonalCenter(){
        // Both callbacks call hideLoadingDialog first, so the dialog closes whether the call fails
        // or returns.
        showLoadingDialog(getContext());
        // The endpoint path and the stored user id are passed as they are; the id is not checked
        // for a missing value here.
        NextObservable.getPersonalCenter("/api-user/user/getUserByUserId",LattePreference.getCustomAppProfile("userId"),new Observer<BaseEntrie<PersonalCenterBean>>(){
            @Override
            public void onError(String error) {
                hideLoadingDialog();
                ToastUtils.showShort(error);
            }

            @Override
            public void onNext(BaseEntrie<PersonalCenterBean> personalCenterBean) {
                hideLoadingDialog();
                // There are three outcomes: a failed status toasts the server's message; an ok
                // status with null data toasts a fixed notice; an ok status with data fills the
                // list.
                if(personalCenterBean.isOk()){
                    PersonalCenterBean data = personalCenterBean.getData(PersonalCenterBean.class,true);
                    if (data!=null){
                        // The title and key resource arrays are passed as a pair, so the rows
                        // depend on both arrays lining up entry for entry.
                        personalCenterAdapter.setDate(OverUtil.dateAcquisition(getContext(), data, R.array.personalCenter_titles, R.array.personalCenter_keys));
                    }else{
                        ToastUtils.showShort("暂无个人信息!");
                    }
                }else{
                    ToastUtils.showShort(personalCenterBean.getMsg());
                }
            }
        });
    }
}
