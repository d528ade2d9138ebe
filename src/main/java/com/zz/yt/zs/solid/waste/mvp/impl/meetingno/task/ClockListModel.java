/*
 * Requests one page of ClockBean records. getApi builds a Retrofit proxy of ClockListContract, and
 * onGetMenu adds paging to the caller's map, then hands the getPersonnel request (with
 * unSubmitType and the token) and the observer to setSubscribe.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.meetingno.task;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuModel;
import com.zz.yt.zs.solid.waste.bean.ClockBean;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.meetingno.task.ClockListContract;

import java.util.HashMap;

public class ClockListModel extends BaseListMenuModel<ClockBean, ClockListContract> {
    @Override
    protected ClockListContract getApi() {
        return getRetrofit().create(ClockListContract.class);
    }

    @Override
    public void onGetMenu(String unSubmitType, int pageNumber, int pageSize, HashMap<String, Object> objectHashMap, Observer<BaseEntrie<DataBean<ClockBean>>> observer) {
        // Paging keys overwrite any earlier ones: page 4 of size 10 sends currentPage=4 and
        // pageSize=10.
        objectHashMap.put("currentPage", pageNumber);
        objectHashMap.put("pageSize", pageSize);
        setSubscribe(service.getPersonnel(unSubmitType, token, objectHashMap), observer);
    }
}
