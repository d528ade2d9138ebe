/*
 * Shows the notice list by handing the base activity the fully qualified class name of
 * NoticeListFragment.
 */
package com.zz.yt.zs.solid.waste.fragments.notice;

import com.zz.yt.zs.solid.waste.base.BaseProcessActivity;

/**
 * 通知公告：标题取自 extra "title"，列表由 NoticeListFragment 分页显示
 */
public class NoticeActivity extends BaseProcessActivity<Object> {

    @Override
    protected String getFragmentName() {
        return NoticeListFragment.class.getName();
    }
}
