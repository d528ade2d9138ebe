/*
 * Fetches a page-wrapped set of OperationWarehousingBean by posting the caller's map as JSON, with
 * the stored token, through JointInformationContract's getCompany.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.bill;

import com.blankj.utilcode.util.GsonUtils;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.base.BaseProcessModel;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.OperationWarehousingBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.bill.JointInformationContract;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class JointInformationModel extends BaseProcessModel<DataBean<OperationWarehousingBean>, JointInformationContract> {
    @Override
    protected JointInformationContract getServer() {
        return getRetrofit().create(JointInformationContract.class);
    }

    @Override
    public void onGetMenu(String url, HashMap<String, Object> map, Observer<BaseEntrie<DataBean<OperationWarehousingBean>>> observer) {
        // The map is sent exactly as given. Unlike the list models, no currentPage or pageSize is
        // added, so any paging keys must already be in it.
        RequestBody params = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtils.toJson(map));
        setSubscribe(((JointInformationContract) this.service).getCompany(url, this.token, params), observer);
    }
}
