/*
 * Pages through operation deposit records for a list. getApi hands the base list model an
 * OtherListWarehousingContract proxy. onGetMenu writes the page values into the caller's map
 * before sending it to getWasteProduceOut with the inherited token.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.customerpart;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuModel;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.OperationDepositBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.customerpart.OtherListWarehousingContract;
import com.zz.yt.zs.solid.waste.tool.RequestBodyUtil;

import java.util.HashMap;

public class OtherListWarehousingModel extends BaseListMenuModel<OperationDepositBean, OtherListWarehousingContract> {
    @Override
    protected OtherListWarehousingContract getApi() {
        return getRetrofit().create(OtherListWarehousingContract.class);
    }

    @Override
    public void onGetMenu(String commodity, int currentPage, int pageSize, HashMap<String, Object> params, Observer<BaseEntrie<DataBean<OperationDepositBean>>> observer) {
        // Changes the caller's map, so values from the previous page are replaced. For example,
        // moving from page 1 to page 2 rewrites currentPage to 2 while the filters remain.
        params.put("currentPage", currentPage);
        params.put("pageSize", pageSize);
        setSubscribe(service.getWasteProduceOut(commodity,token, RequestBodyUtil.mapToRequestBody(params)), observer);
    }
}
