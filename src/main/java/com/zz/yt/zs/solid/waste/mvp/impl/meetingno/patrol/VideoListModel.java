/*
 * Requests one page of VideoBean records for the patrol video list. getApi builds a Retrofit proxy
 * of VideoListContract, and onGetMenu writes paging into the caller's map, then hands the getVideo
 * request (with unSubmitType and the token) to setSubscribe.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.meetingno.patrol;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuModel;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.VideoBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.meetingno.patrol.VideoListContract;

import java.util.HashMap;

public class VideoListModel extends BaseListMenuModel<VideoBean, VideoListContract> {
    @Override
    protected VideoListContract getApi() {
        return getRetrofit().create(VideoListContract.class);
    }

    @Override
    public void onGetMenu(String unSubmitType, int pageNumber, int pageSize, HashMap<String, Object> objectHashMap, Observer<BaseEntrie<DataBean<VideoBean>>> observer) {
        // Existing paging keys are overwritten: pageNumber 1 with pageSize 10 sends currentPage=1
        // and pageSize=10.
        objectHashMap.put("currentPage", pageNumber);
        objectHashMap.put("pageSize", pageSize);
        setSubscribe(service.getVideo(unSubmitType, token, objectHashMap), observer);
    }
}
