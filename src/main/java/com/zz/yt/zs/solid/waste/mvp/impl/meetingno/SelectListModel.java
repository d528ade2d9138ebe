/*
 * Requests one page of company-and-date records for a selection list. getApi builds a Retrofit
 * proxy of SelectListContract, and onGetMenu adds paging to the caller's query map, then passes
 * the getPersonnel request (with unSubmitType and the token) and the observer to setSubscribe.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.meetingno;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuModel;
import com.zz.yt.zs.solid.waste.bean.CompanyDateBean;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.meetingno.SelectListContract;

import java.util.HashMap;

public class SelectListModel extends BaseListMenuModel<CompanyDateBean, SelectListContract> {
    @Override
    protected SelectListContract getApi() {
        return getRetrofit().create(SelectListContract.class);
    }


    @Override
    public void onGetMenu(String unSubmitType, int pageNumber, int pageSize, HashMap<String, Object> objectHashMap, Observer<BaseEntrie<DataBean<CompanyDateBean>>> observer) {
        // The caller's map is changed in place, and put replaces any earlier paging keys: page 3
        // of size 20 sends currentPage=3 and pageSize=20.
        objectHashMap.put("currentPage", pageNumber);
        objectHashMap.put("pageSize", pageSize);
        setSubscribe(service.getPersonnel(unSubmitType, token, objectHashMap), observer);
    }
}
