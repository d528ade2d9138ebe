/*
 * Factory-exit list screen on top of BaseListMenuFragment, supplying the layout, the getOutPage
 * endpoint, a query map with the plate search text, the Gson type of a page of WasteFactoryBean,
 * the adapter and the model that the base class calls for. The add button and item taps both open
 * BaseProcessActivity with AddWasteFactoryFragment's class name: type 0 for a new record, or type
 * 1 with the tapped record for viewing and deleting. Both are started for result with request code
 * 1000.
 */
package com.zz.yt.zs.solid.waste.fragments.factory;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.reflect.TypeToken;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.adapters.WasteFactoryAdapter;
import com.zz.yt.zs.solid.waste.base.BaseProcessActivity;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuFragment;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuModel;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.WasteFactoryBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.factory.WasteFactoryContract;
import com.zz.yt.zs.solid.waste.mvp.impl.factory.WasteFactoryModel;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**出厂管理列表
 * @后台参数：
 *      车牌号 ：plate
 * */
public class WasteFactoryListFragment extends BaseListMenuFragment<WasteFactoryAdapter, WasteFactoryBean, WasteFactoryContract> {
    @BindView(R.id.tv_add)
    TextView mAdd;//新增

    @Override
    protected Object setLayout() {
        return R.layout.jointquerylist_fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        mAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getContext(), BaseProcessActivity.class);
                // type 0 puts AddWasteFactoryFragment in add mode, and fragmentString carries that
                // fragment's class name.
                intent.putExtra("type", 0);
                intent.putExtra("title", "新增出厂管理");
                intent.putExtra("fragmentString", AddWasteFactoryFragment.class.getName());
                ActivityUtils.startActivityForResult(getActivity(), intent, 1000);
            }
        });
        mSearch.setHint("请输入车牌号查询");
    }

    @Override
    protected HashMap<String, Object> getMap() {
        HashMap<String, Object> map = new HashMap<>();
        // A refresh clears the stored search so the list reloads unfiltered; other loads send the
        // trimmed search text, and even an empty string is still sent as plate.
        if (isRefresh) {
            search = "";
        } else {
            search = mSearch.getText().toString().trim();
        }
        map.put("plate", search);
        return map;
    }

    @Override
    protected void setOnItemClickListener(int position) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The tapped record goes in as "entry", which AddWasteFactoryFragment reads back for its
        // view mode together with type 1.
        bundle.putSerializable("entry", (Serializable) mAdapter.getData().get(position));
        intent.setClass(getContext(), BaseProcessActivity.class);
        intent.putExtras(bundle);
        intent.putExtra("type", 1);
        intent.putExtra("title", "详情");
        intent.putExtra("fragmentString", AddWasteFactoryFragment.class.getName());
        ActivityUtils.startActivityForResult(getActivity(), intent, 1000);
    }

    @Override
    protected Type getType() {
        // Describes the paged wrapper so a reply can be parsed into a DataBean of
        // WasteFactoryBean.
        return new TypeToken<DataBean<WasteFactoryBean>>() {
        }.getType();
    }

    @Override
    protected WasteFactoryAdapter setAdapter() {
        return new WasteFactoryAdapter(getContext(), new ArrayList<>());
    }

    @Override
    public BaseListMenuModel<WasteFactoryBean, WasteFactoryContract> createModel() {
        return new WasteFactoryModel();
    }

    @Override
    protected String getUrl() {
        return "/api-web/wasteBusinessInOut/getOutPage";
    }
}
