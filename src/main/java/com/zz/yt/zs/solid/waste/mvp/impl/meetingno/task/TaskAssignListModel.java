/*
 * Requests one page of TaskAssignBean records for the task-assignment list. getApi builds a
 * Retrofit proxy of TaskAssignListContract, and onGetMenu writes paging into the caller's map,
 * then passes the getPersonnel request (with unSubmitType and the token) to setSubscribe.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.meetingno.task;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuModel;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.TaskAssignBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.meetingno.task.TaskAssignListContract;

import java.util.HashMap;

public class TaskAssignListModel extends BaseListMenuModel<TaskAssignBean, TaskAssignListContract> {
    @Override
    protected TaskAssignListContract getApi() {
        return getRetrofit().create(TaskAssignListContract.class);
    }

    @Override
    public void onGetMenu(String unSubmitType, int pageNumber, int pageSize, HashMap<String, Object> objectHashMap, Observer<BaseEntrie<DataBean<TaskAssignBean>>> observer) {
        // The map is changed in place: page 1 of size 20 sends currentPage=1 and pageSize=20,
        // replacing earlier values.
        objectHashMap.put("currentPage", pageNumber);
        objectHashMap.put("pageSize", pageSize);
        setSubscribe(service.getPersonnel(unSubmitType, token, objectHashMap), observer);
    }
}
