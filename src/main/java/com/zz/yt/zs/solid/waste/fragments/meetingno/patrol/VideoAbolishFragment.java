/*
 * Shows one inspection record as a detail list and, for a record with status "0", lets the user
 * join its video room. setAdapterDate turns the record held in mDate into adapter rows, initView
 * shapes the buttons from the record's status, and adopt starts the call through OverUtil with the
 * stored username and the record's url and id. The reject button is always hidden.
 */
package com.zz.yt.zs.solid.waste.fragments.meetingno.patrol;

import android.view.View;

import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.pelnobex.android.jar.util.storage.LattePreference;
import com.zz.yt.zs.solid.waste.adapters.RectificationAbolishAdapter;
import com.zz.yt.zs.solid.waste.base.BaseProcessFragment;
import com.zz.yt.zs.solid.waste.base.BaseProcessModel;
import com.zz.yt.zs.solid.waste.base.BaseProcessPresenter;
import com.zz.yt.zs.solid.waste.bean.VideoBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.meetingno.personnelmanagement.PersonnelAbolishContract;
import com.zz.yt.zs.solid.waste.tool.OverUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class VideoAbolishFragment extends BaseProcessFragment<RectificationAbolishAdapter, VideoBean, InfoItemBean,
        PersonnelAbolishContract> {
    @Override
    protected void initView() {
        super.initView();
        operation.setPadding(24, 0, 24, 0);
        mReject.setVisibility(View.GONE);
        // Status "0" relabels the adopt button as the enter-room button; a null record or any
        // other status passes GONE to setLinearLayout instead.
        if (mDate != null && "0".equals(mDate.getStatus())) {
            mAdopt.setText("进入房间");
        } else {
            setLinearLayout(View.GONE);
        }
    }

    @Override
    protected RectificationAbolishAdapter getAdapter() {
        return new RectificationAbolishAdapter(getContext(), new ArrayList<>(), mBundle.getInt("type", 0),
                mRecyclerView);
    }

    @Override
    protected Type getType() {
        return null;
    }

    @Override
    protected List<InfoItemBean> setAdapterDate() {
        // Row kind 0 is a header built from the whole record and kind 1 is one row per
        // check-content entry, so three entries give four rows. A null record gives an empty list.
        List<InfoItemBean> list = new ArrayList<>();
        if (mDate != null) {
            list.add(new InfoItemBean("", "", 0, false, false, mDate, 0));
            if (mDate.getCheckContentList() != null && mDate.getCheckContentList().size() > 0) {
                for (int i = 0; i < mDate.getCheckContentList().size(); i++) {
                    list.add(new InfoItemBean("", "", 1, false, false, mDate.getCheckContentList().get(i), 0));
                }
            }
        }
        return list;
    }

    @Override
    protected String getUrl() {
        return null;
    }

    @Override
    protected void adopt(BaseProcessPresenter presenter) {
        super.adopt(presenter);
        // The "" + prefix turns a null url into the text "null" rather than passing null.
        OverUtil.startCommunication(getContext(), LattePreference.getCustomAppProfile("username"),
                "" + mDate.getUrl(), mDate.getId());
    }

    @Override
    public BaseProcessModel<VideoBean, PersonnelAbolishContract> createModel() {
        return null;
    }
}
