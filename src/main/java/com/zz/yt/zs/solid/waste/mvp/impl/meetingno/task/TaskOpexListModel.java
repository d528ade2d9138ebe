/*
 * Requests one page of TaskOpexBean records through a Retrofit proxy of TaskAssignListContract
 * that getApi builds. onGetMenu adds paging to the caller's map, then hands the doTaskOpex request
 * (with unSubmitType and the token) and the observer to setSubscribe.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.meetingno.task;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuModel;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.TaskOpexBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.meetingno.task.TaskAssignListContract;

import java.util.HashMap;

public class TaskOpexListModel extends BaseListMenuModel<TaskOpexBean, TaskAssignListContract> {
    @Override
    protected TaskAssignListContract getApi() {
        return getRetrofit().create(TaskAssignListContract.class);
    }

    @Override
    public void onGetMenu(String unSubmitType, int pageNumber, int pageSize, HashMap<String, Object> objectHashMap, Observer<BaseEntrie<DataBean<TaskOpexBean>>> observer) {
        // Earlier paging keys are overwritten: page 5 of size 10 sends currentPage=5 and
        // pageSize=10.
        objectHashMap.put("currentPage", pageNumber);
        objectHashMap.put("pageSize", pageSize);
        setSubscribe(service.doTaskOpex(unSubmitType, token, objectHashMap), observer);
    }
}
