/*
 * Loads one page of JointQueryBean through JointQueryListContract by adding paging keys to the
 * caller's map and posting it as JSON.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.bill;

import com.blankj.utilcode.util.GsonUtils;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuModel;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.JointQueryBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.bill.JointQueryListContract;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class JointQueryModel extends BaseListMenuModel<JointQueryBean, JointQueryListContract> {
    @Override
    protected JointQueryListContract getApi() {
        return getRetrofit().create(JointQueryListContract.class);
    }


    @Override
    public void onGetMenu(String url, int pageNumber, int pageSize, HashMap<String, Object> map, Observer<BaseEntrie<DataBean<JointQueryBean>>> observer) {
        // The caller's map keeps these keys after the call, so reusing it for the next page simply
        // overwrites both. For example, pageNumber 1 and pageSize 20 give
        // {"currentPage":1,"pageSize":20} plus any filters.
        map.put("currentPage", Integer.valueOf(pageNumber));
        map.put("pageSize", Integer.valueOf(pageSize));
        // The whole map, paging keys included, becomes the UTF-8 JSON body.
        RequestBody params = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtils.toJson(map));
        setSubscribe(((JointQueryListContract) this.service).getCompany(url, this.token, params), observer);
    }
}
