/*
 * Lets the user pick a company from a paged, searchable list built on BaseListMenuFragment. This
 * class supplies the endpoint, a name filter, the Gson response type, the adapter and the model. A
 * tap returns the chosen CompanyDateBean to the calling activity and closes this screen.
 */
package com.zz.yt.zs.solid.waste.fragments.meetingno;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.reflect.TypeToken;
import com.zz.yt.zs.solid.waste.adapters.SelectListAdapter;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuFragment;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuModel;
import com.zz.yt.zs.solid.waste.bean.CompanyDateBean;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.meetingno.SelectListContract;
import com.zz.yt.zs.solid.waste.mvp.impl.meetingno.SelectListModel;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class SelectListFragment extends BaseListMenuFragment<SelectListAdapter, CompanyDateBean, SelectListContract> {

    @Override
    protected void initView() {
        super.initView();

        mSearch.setHint("请输入企业名称查询");
    }

    @Override
    protected void setOnItemClickListener(int position) {
        Intent intent = new Intent();
        Bundle bundle=new Bundle();
        // The cast requires CompanyDateBean to be Serializable. The caller reads the result under
        // "character" with RESULT_OK.
        bundle.putSerializable("character",(Serializable) mAdapter.getData().get(position));
        intent.putExtras(bundle);
        getActivity().setResult(Activity.RESULT_OK ,intent);
        getActivity().finish();
    }

    @Override
    protected HashMap<String, Object> getMap() {
        HashMap<String, Object> map = new HashMap<>();
        // A refresh clears the search, so it sends an empty name; otherwise the trimmed search
        // text is sent.
        if (isRefresh) search = "";
        else search = mSearch.getText().toString().trim();
        map.put("name", search);

        return map;
    }

    @Override
    protected Type getType() {
        // The anonymous TypeToken subclass keeps the generic argument, so Gson can parse
        // DataBean<CompanyDateBean>.
        return new TypeToken<DataBean<CompanyDateBean>>() {
        }.getType();
    }

    @Override
    protected SelectListAdapter setAdapter() {
        return new SelectListAdapter(getContext(), new ArrayList<>());
    }

    @Override
    public BaseListMenuModel<CompanyDateBean, SelectListContract> createModel() {
        return new SelectListModel();
    }

    @Override
    protected String getUrl() {
        return "api-web/company/findCompanyPage";
    }
}
