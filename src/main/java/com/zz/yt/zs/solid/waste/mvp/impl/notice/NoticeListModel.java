/*
 * Loads one page of notice entries. onGetMenu writes currentPage and pageSize into the caller's
 * map and converts the map to a request body. It then subscribes the observer to the onConvenient
 * call, with the inherited token, on the service that getApi creates.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.notice;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuModel;
import com.zz.yt.zs.solid.waste.bean.ConvenientBean;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.notice.NoticeListContract;
import com.zz.yt.zs.solid.waste.tool.RequestBodyUtil;

import java.util.HashMap;

public class NoticeListModel extends BaseListMenuModel<ConvenientBean, NoticeListContract> {
    @Override
    protected NoticeListContract getApi() {
        return getRetrofit().create(NoticeListContract.class);
    }

    @Override
    public void onGetMenu(String url, int pageNumber, int pageSize, HashMap<String, Object> stringObjectHashMap, Observer<BaseEntrie<DataBean<ConvenientBean>>> observer) {
        // Any paging values already in the map are overwritten, and the map is changed in place
        // for the caller.
        stringObjectHashMap.put("currentPage", pageNumber);
        stringObjectHashMap.put("pageSize", pageSize);
        setSubscribe(service.onConvenient(token, RequestBodyUtil.mapToRequestBody(stringObjectHashMap)), observer);
    }

}
