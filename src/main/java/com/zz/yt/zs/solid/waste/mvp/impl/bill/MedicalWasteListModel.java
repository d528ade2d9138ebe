/*
 * Loads one page of MedicalWasteListBean through MedicalWasteListContract's getCompany, after
 * writing the page number and size into the caller's map and turning it into a body with
 * RequestBodyUtil.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.bill;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuModel;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.MedicalWasteListBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.bill.MedicalWasteListContract;
import com.zz.yt.zs.solid.waste.tool.RequestBodyUtil;

import java.util.HashMap;

public class MedicalWasteListModel extends BaseListMenuModel<MedicalWasteListBean, MedicalWasteListContract> {

    @Override
    protected MedicalWasteListContract getApi() {
        return getRetrofit().create(MedicalWasteListContract.class);

    }

    @Override
    public void onGetMenu(String url, int pageNumber, int pageSize, HashMap<String, Object> map, Observer<BaseEntrie<DataBean<MedicalWasteListBean>>> observer) {
        // These puts replace any keys of the same name already in the caller's map. For example,
        // pageNumber 3 and pageSize 15 leave currentPage=3 and pageSize=15 in it after the call.
        map.put("currentPage", Integer.valueOf(pageNumber));
        map.put("pageSize", Integer.valueOf(pageSize));
        setSubscribe((((MedicalWasteListContract) this.service).getCompany(url, this.token,
                RequestBodyUtil.mapToRequestBody(map))), observer);
    }
}
