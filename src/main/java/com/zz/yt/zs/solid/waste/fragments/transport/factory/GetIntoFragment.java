/*
 * Lists the entry records matching the search text as vehiclesCode, for the stored user id. The
 * add button opens GetIntoAbolishFragment as type 0, and tapping a row opens it as type 1 with
 * that record. Both open inside BaseProcessActivity with request code 1000, and the fragment class
 * name is passed under "fragmentString".
 */
package com.zz.yt.zs.solid.waste.fragments.transport.factory;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.reflect.TypeToken;
import com.pelnobex.android.jar.util.storage.LattePreference;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.adapters.GetIntoAdapter;
import com.zz.yt.zs.solid.waste.base.BaseProcessActivity;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuFragment;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuModel;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.GetIntoBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.factory.GetIntoContract;
import com.zz.yt.zs.solid.waste.mvp.impl.factory.GetIntoModel;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class GetIntoFragment extends BaseListMenuFragment<GetIntoAdapter, GetIntoBean, GetIntoContract> {

    /**
     * Bound to tv_add by GetIntoFragment_ViewBinding, and initView sets its click listener.
     */
    @BindView(R.id.tv_add) TextView mAdd;

    public static GetIntoFragment newInstance(int type) {
        Bundle args = new Bundle();
        GetIntoFragment fragment = new GetIntoFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected Object setLayout() {
        return R.layout.jointquerylist_fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        mSearch.setHint("请输入车牌号查询");
        mAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), BaseProcessActivity.class);
                intent.putExtra("title","新增入场管理");
                Bundle bundle = new Bundle();
                bundle.putInt("type",0);
                // OPERATE is put only in the add bundle.
                bundle.putBoolean("OPERATE",true);
                intent.putExtra("fragmentString", GetIntoAbolishFragment.class.getName());
                intent.putExtras(bundle);
                ActivityUtils.startActivityForResult(getActivity(),intent, 1000);
            }
        });
    }

    @Override
    protected HashMap<String, Object> getMap() {
        HashMap<String,Object> map = new HashMap<>();
        // A refresh clears search, so the query sends an empty vehiclesCode. Otherwise the trimmed
        // input is used, and search keeps that value.
        if (isRefresh){
            search = "";
        }else {
            search = mSearch.getText().toString().trim();
        }
        map.put("vehiclesCode",search);
        map.put("userId",LattePreference.getCustomAppProfile("userId"));
        return map;
    }

    @Override
    protected void setOnItemClickListener(int position) {
        Intent intent = new Intent(getContext(), BaseProcessActivity.class);
        intent.putExtra("title","入场管理详情");
        Bundle bundle = new Bundle();
        bundle.putInt("type",1);
        // The tapped row's bean goes under "entry", and the cast requires GetIntoBean to be
        // Serializable.
        bundle.putSerializable("entry",(Serializable) ((GetIntoAdapter)mAdapter).getData().get(position));
        intent.putExtra("fragmentString", GetIntoAbolishFragment.class.getName());
        intent.putExtras(bundle);
        ActivityUtils.startActivityForResult(getActivity(),intent, 1000);
    }

    @Override
    protected String getUrl() {
        return "/api-web/wasteBusinessInOut/driverQuery";
    }

    @Override
    protected Type getType() {
        // Responses are parsed as a DataBean of GetIntoBean, matching the type
        // GetIntoAbolishFragment loads.
        return new TypeToken<DataBean<GetIntoBean>>(){}.getType();
    }

    @Override
    protected GetIntoAdapter setAdapter() {
        return new GetIntoAdapter(getContext(),new ArrayList());
    }

    @Override
    public BaseListMenuModel<GetIntoBean, GetIntoContract> createModel() {
        return new GetIntoModel();
    }
}
