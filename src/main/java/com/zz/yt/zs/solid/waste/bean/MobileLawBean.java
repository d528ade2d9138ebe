/*
 * Pairs a list of HomeTypeBean entries with one EnterpriseBean as a plain holder.
 */
package com.zz.yt.zs.solid.waste.bean;

import java.util.List;

/**
 * 或取任务返回的参数开始执法
 */

public class MobileLawBean {
    private List<HomeTypeBean> mTypeList;

    /**
     * The list accessors are named getType/setType although the field is mTypeList. The list is
     * stored and returned as the same reference, so a caller's later changes to it show through.
     */
    public List<HomeTypeBean> getType() {
        return mTypeList;
    }

    public void setType(List<HomeTypeBean> type) {
        this.mTypeList = type;
    }

    private EnterpriseBean enterprise;

    public EnterpriseBean getEnterprise() {
        return enterprise;
    }

    public void setEnterprise(EnterpriseBean enterprise) {
        this.enterprise = enterprise;
    }
}
