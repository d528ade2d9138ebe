package com.quaratia.formlibrary.bean;

import java.io.Serializable;

/**
 * One item of a calculation formula. An item with a model stands for the value of the field with
 * that vModel; an item without one contributes its label as it is (an operator, a bracket or a
 * constant). The item marked res is the field that receives the result.
 */
public class CalculateItemBean implements Serializable {

    private String label;   // 字段名称或运算符
    private String model;   // 关联字段的 vModel
    private boolean res;    // 是否为计算结果

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public boolean isRes() {
        return res;
    }

    public void setRes(boolean res) {
        this.res = res;
    }
}
