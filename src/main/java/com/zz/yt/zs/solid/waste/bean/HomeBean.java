/*
 * Groups three lists (type entries, news and notices), each stored and returned by reference with
 * no copying and null until set.
 */
package com.zz.yt.zs.solid.waste.bean;

import java.util.List;

public class HomeBean {
    /**
     * The accessors keep the m prefix, giving names such as getmTypeList, so a rename must change
     * the field and its accessors together.
     */
    private List<HomeTypeBean> mTypeList;
    private List<NewsNean> mNews;
    private List<NoticeBean> mNotice;

    public List<HomeTypeBean> getmTypeList() {
        return mTypeList;
    }

    public void setmTypeList(List<HomeTypeBean> mTypeList) {
        this.mTypeList = mTypeList;
    }

    public List<NewsNean> getmNews() {
        return mNews;
    }

    public void setmNews(List<NewsNean> mNews) {
        this.mNews = mNews;
    }

    public List<NoticeBean> getmNotice() {
        return mNotice;
    }

    public void setmNotice(List<NoticeBean> mNotice) {
        this.mNotice = mNotice;
    }
}
