/*
 * Pairs a list of CalculateItemBean entries with the BaseDefaultTextViewLayout that displays a
 * result. Both are set in the constructor and can be replaced later. Unlike the other beans it is
 * not Serializable.
 */
package com.quaratia.formlibrary.bean;

import com.quaratia.formlibrary.BaseDefaultTextViewLayout;
import com.quaratia.formlibrary.defaultlayout.DefaultTableColumnResultLayout;

import java.util.List;

public class TableRelateData {

    private BaseDefaultTextViewLayout resultLayout;

    private List<CalculateItemBean> calculateItemBeans;

    public TableRelateData(List<CalculateItemBean> calculateItemBeans, BaseDefaultTextViewLayout layout) {
        this.resultLayout = layout;
        this.calculateItemBeans = calculateItemBeans;
    }

    public BaseDefaultTextViewLayout getResultLayout() {
        return resultLayout;
    }

    /**
     * This setter is narrower than the constructor: it accepts only a
     * DefaultTableColumnResultLayout, although the field and the getter use
     * BaseDefaultTextViewLayout.
     */
    public void setResultLayout(DefaultTableColumnResultLayout resultLayout) {
        this.resultLayout = resultLayout;
    }

    public List<CalculateItemBean> getCalculateItemBeans() {
        return calculateItemBeans;
    }

    public void setCalculateItemBeans(List<CalculateItemBean> calculateItemBeans) {
        this.calculateItemBeans = calculateItemBeans;
    }


}
