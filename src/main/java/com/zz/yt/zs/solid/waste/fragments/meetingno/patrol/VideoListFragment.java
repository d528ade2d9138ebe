/*
 * Lists inspection records from a paged endpoint and opens a detail screen for the tapped one. The
 * numeric type from newInstance is copied into a field by getData, and it selects both the query
 * filters in getMap and the adapter layout. A tap fetches the full record by id, then launches
 * BaseProcessActivity for result. That activity hosts either VideoAbolishFragment or
 * RectificationAbolishFragment, chosen by type, the record's status text and the stored
 * queryStatus.
 */
package com.zz.yt.zs.solid.waste.fragments.meetingno.patrol;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.pelnobex.android.jar.util.storage.LattePreference;
import com.zz.yt.zs.solid.waste.adapters.VideoListAdapter;
import com.zz.yt.zs.solid.waste.base.BaseProcessActivity;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuFragment;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuModel;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.VideoBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.meetingno.patrol.VideoListContract;
import com.zz.yt.zs.solid.waste.mvp.impl.meetingno.patrol.VideoListModel;
import com.zz.yt.zs.solid.waste.net.NextObservable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class VideoListFragment extends BaseListMenuFragment<VideoListAdapter, VideoBean, VideoListContract> {

    public static VideoListFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        VideoListFragment contentFragment = new VideoListFragment();
        contentFragment.setArguments(bundle);
        return contentFragment;
    }

    /**
     * This field is zero until getData runs, so getMap, setAdapter and the detail routing see the
     * argument value only after that call.
     */
    private int type;

    @Override
    protected void initView() {
        super.initView();
        lSearch.setVisibility(View.GONE);
    }

    @Override
    protected void getData() {
        super.getData();
        type = mBundle.getInt("type", 0);
    }

    @Override
    protected HashMap<String, Object> getMap() {
        // Filters per type: 1 sends rectify 0 and 2 sends rectify 2. 0 sends type 2 with checkType
        // 2. 3 sends checkType 2, with type 1 when the stored queryStatus is "1" and type 2
        // otherwise. 4 sends type 2, checkType 1 and the stored companyId_One. Any other value
        // falls back to type 2 with checkType 1.
        HashMap<String, Object> hashMap = new HashMap<>();
        if (type == 1 || type == 2) {
            hashMap.put("rectify", type == 1 ? 0 : 2);
        } else if (type == 0) {
            hashMap.put("type", 2);
            hashMap.put("checkType", 2);
        } else if (type == 3) {
            if (LattePreference.getCustomAppProfile("queryStatus").equals("1")) {
                hashMap.put("type", 1);
            } else {
                hashMap.put("type", 2);
            }
            hashMap.put("checkType", 2);
        } else if (type == 4) {
            hashMap.put("type", 2);
            hashMap.put("checkType", 1);
            hashMap.put("companyId", LattePreference.getCustomAppProfile("companyId_One"));
        } else {
            hashMap.put("type", 2);
            hashMap.put("checkType", 1);
        }
        return hashMap;
    }

    @Override
    protected String getUrl() {
        return "/api-web/check/getCheckPage";
    }

    @Override
    protected void setOnItemClickListener(int position) {
        // Reads id and rectify from the tapped row, so the rectify value can be copied onto the
        // freshly fetched record before it goes to the detail screen.
        getById(mAdapter.getData().get(position).getId(), mAdapter.getData().get(position).getRectify());
    }

    private void getById(String id, String rectify) {
        // The loading indicator shown here is hidden again in both callbacks.
        showLoading();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("id", id);
        NextObservable.getVideo("api-web/check/getDetailsById", hashMap, new Observer<BaseEntrie<VideoBean>>() {
            @Override
            public void onError(String error) {
                hideLoadingDialog();
                ToastUtils.showShort(error);
            }

            @Override
            public void onNext(BaseEntrie<VideoBean> baseEntrie) {
                hideLoading();
                if (baseEntrie.isOk()) {
                    VideoBean videoBean = baseEntrie.getData(VideoBean.class, true);
                    if (videoBean != null) {
                        Intent intent = new Intent();

                        // Status text "进行中" means in progress. An in-progress record under type 3
                        // or 4, with stored queryStatus "0", opens the video room screen; every
                        // other case opens the inspection detail screen.
                        if ((type == 3 || type == 4) && videoBean.getStatusCh().equals("进行中") && LattePreference.getCustomAppProfile("queryStatus").equals("0")) {
                            intent.setClass(getContext(), BaseProcessActivity.class);
                            intent.putExtra("fragmentString", VideoAbolishFragment.class.getName());
                            Bundle bundle = new Bundle();
                            intent.putExtra("title", "详情");
                            intent.putExtra("type", type);
                            intent.putExtra("entry", videoBean);
                            intent.putExtras(bundle);
                        } else {
                            // Only this branch carries the list row's rectify value onto the
                            // record.
                            videoBean.setRectify(rectify);
                            intent.setClass(getContext(), BaseProcessActivity.class);
                            intent.putExtra("fragmentString", RectificationAbolishFragment.class.getName());
                            Bundle bundle = new Bundle();
                            intent.putExtra("title", "巡检详情");
                            intent.putExtra("type", type);
                            intent.putExtra("entry", videoBean);
                            intent.putExtras(bundle);
                        }
                        // Request code 1000 marks this launch when its result comes back to the
                        // activity.
                        ActivityUtils.startActivityForResult(getActivity(), intent, 1000);
                    } else ToastUtils.showShort(baseEntrie.getMsg());
                } else ToastUtils.showShort(baseEntrie.getMsg());
            }
        });
    }

    @Override
    protected Type getType() {
        // An anonymous TypeToken subclass keeps the generic DataBean<VideoBean> type for Gson,
        // which a plain class literal loses to erasure.
        return new TypeToken<DataBean<VideoBean>>() {
        }.getType();
    }

    @Override
    protected VideoListAdapter setAdapter() {
        // The adapter receives the current type value; see the field note for when it is set.
        return new VideoListAdapter(getContext(), new ArrayList<>(), type);
    }

    @Override
    public BaseListMenuModel<VideoBean, VideoListContract> createModel() {
        return new VideoListModel();
    }
}
