/*
 * Requests one page of PersonnelBean records for the personnel list. getApi builds a Retrofit
 * proxy of PersonnelListContract, and onGetMenu adds paging to the caller's map, then passes the
 * getPersonnel request (with unSubmitType and the token) and the observer to setSubscribe.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.meetingno.personnelmanagement;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuModel;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.PersonnelBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.meetingno.personnelmanagement.PersonnelListContract;

import java.util.HashMap;

public class PersonnelListModel extends BaseListMenuModel<PersonnelBean, PersonnelListContract> {
    @Override
    protected PersonnelListContract getApi() {
        return getRetrofit().create(PersonnelListContract.class);
    }

    @Override
    public void onGetMenu(String unSubmitType, int pageNumber, int pageSize, HashMap<String, Object> objectHashMap, Observer<BaseEntrie<DataBean<PersonnelBean>>> observer) {
        // The caller's map is mutated, so paging from an earlier call is replaced: page 2 of size
        // 15 sends currentPage=2 and pageSize=15.
        objectHashMap.put("currentPage", pageNumber);
        objectHashMap.put("pageSize", pageSize);
        setSubscribe(service.getPersonnel(unSubmitType, token, objectHashMap), observer);
    }
}
