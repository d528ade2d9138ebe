/*
 * Requests pages of GetIntoBean records: onGetMenu writes currentPage and pageSize into the
 * caller's map, converts the map with RequestBodyUtil.mapToRequestBody and passes it with the url
 * and inherited token to getGetInto, and setSubscribe delivers the DataBean page to the observer.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.factory;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuModel;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.GetIntoBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.factory.GetIntoContract;
import com.zz.yt.zs.solid.waste.tool.RequestBodyUtil;

import java.util.HashMap;

public class GetIntoModel extends BaseListMenuModel<GetIntoBean, GetIntoContract> {
    @Override
    protected GetIntoContract getApi() {
        return getRetrofit().create(GetIntoContract.class);
    }

    @Override
    public void onGetMenu(String url, int pageNumber, int pageSize, HashMap<String, Object> hashMap, Observer<BaseEntrie<DataBean<GetIntoBean>>> observer) {
        // The paging keys go in before the conversion below so it sees them along with the
        // caller's filters, and the caller's map keeps them afterwards.
        hashMap.put("currentPage", pageNumber);
        hashMap.put("pageSize", pageSize);
        setSubscribe(service.getGetInto(url, token, RequestBodyUtil.mapToRequestBody(hashMap)), observer);
    }
}
