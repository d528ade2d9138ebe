/*
 * Fetches paged waste produce records for a list. getApi gives the base list model a
 * CodeMakeContract proxy. onGetMenu adds the paging values to the caller's map, converts the map
 * to a body and sends it with the inherited token.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.customerpart;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuModel;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.OperationWarehousingBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.customerpart.CodeMakeContract;
import com.zz.yt.zs.solid.waste.tool.RequestBodyUtil;

import java.util.HashMap;

public class CodeMakeModel extends BaseListMenuModel<OperationWarehousingBean, CodeMakeContract> {
    @Override
    protected CodeMakeContract getApi() {
        return getRetrofit().create(CodeMakeContract.class);
    }

    @Override
    public void onGetMenu(String commodity, int currentPage, int pageSize, HashMap<String, Object> params, Observer<BaseEntrie<DataBean<OperationWarehousingBean>>> observer) {
        // The caller's map is modified in place, so any earlier currentPage or pageSize entries
        // are overwritten and remain in the map after the call.
        params.put("currentPage", currentPage);
        params.put("pageSize", pageSize);
        setSubscribe(service.getWasteProduce(commodity,token, RequestBodyUtil.mapToRequestBody(params)), observer);
    }
}
