/*
 * Adapts the shared list-with-menu fragment for messages by supplying the row adapter, the parse
 * type, the request URL and the model, while the base class does the loading. A row tap opens the
 * message text in a dialog. Each tap on a row's button sends one PUT request, shows a loading
 * dialog until the server answers, and reloads the list on success.
 */
package com.zz.yt.zs.solid.waste.fragments.notice;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.pelnobex.android.jar.util.DialogUtil;
import com.zz.yt.zs.solid.waste.adapters.NoticeListAdapter;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuFragment;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuModel;
import com.zz.yt.zs.solid.waste.bean.ConvenientBean;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.notice.NoticeListContract;
import com.zz.yt.zs.solid.waste.mvp.impl.notice.NoticeListModel;
import com.zz.yt.zs.solid.waste.net.NextObservable;
import com.zz.yt.zs.solid.waste.net.OnButtonClick;
import com.zz.yt.zs.solid.waste.net.Website;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 我的消息列表（每页10条）。点击一行显示通知全文；未读消息（state 0）的按钮把该条标记为已读，成功后刷新列表
 */
public class NoticeListFragment extends BaseListMenuFragment<NoticeListAdapter, ConvenientBean, NoticeListContract>
        implements OnButtonClick {

    @Override
    protected NoticeListAdapter setAdapter() {
        // The adapter starts empty and registers this fragment as its button listener, which is
        // how onButtonClick gets called.
        NoticeListAdapter adapter = new NoticeListAdapter(getContext(), new ArrayList<ConvenientBean>());
        adapter.setOnButtonClick(this);
        return adapter;
    }

    @Override
    protected void setOnItemClickListener(int position) {
        // position indexes the adapter's current items, and the dialog shows the content as given
        // under a fixed title.
        ConvenientBean bean = mAdapter.getItem(position);
        DialogUtil.showViewDialog(getActivity(), "通知公告", bean.getContent());
    }

    @Override
    protected Type getType() {
        // The anonymous TypeToken subclass keeps the generic DataBean<ConvenientBean> type
        // available at runtime, which a plain class literal would lose.
        return new TypeToken<DataBean<ConvenientBean>>() {
        }.getType();
    }

    @Override
    protected String getUrl() {
        return Website.HOME_MESSAGE;
    }

    @Override
    public BaseListMenuModel<ConvenientBean, NoticeListContract> createModel() {
        return new NoticeListModel();
    }

    /**
     * 标记已读：消息 id 直接接在 PUT_MSG 后面，map 作为请求体
     */
    @Override
    public void onButtonClick(int position, Map<String, Object> map) {
        ConvenientBean bean = mAdapter.getItem(position);
        showLoadingDialog(getContext());
        // The map is copied into a new HashMap before sending, so later edits to the caller's map
        // do not change this request.
        NextObservable.submissionBodyPut(Website.PUT_MSG + bean.getId(), new HashMap<>(map), new Observer<BaseEntrie<Object>>() {
            @Override
            public void onError(String error) {
                // Both callbacks hide the loading dialog first, so it closes whether the call
                // fails or succeeds.
                hideLoadingDialog();
                ToastUtils.showShort(error);
            }

            @Override
            public void onNext(BaseEntrie<Object> entrie) {
                hideLoadingDialog();
                if (entrie.isOk()) {
                    // Reloading makes the list show the server's updated state instead of patching
                    // the row locally.
                    refresh();
                } else {
                    ToastUtils.showShort(entrie.getMsg());
                }
            }
        });
    }

    @Override
    public void onSetTitleMoreText(String text) {
        // Sends the text to the title view's extra label, which the base class holds.
        mTitle.setTextMore(text);
    }
}
