/*
 * Generic page wrapper. total counts all rows while data holds only the current page, so
 * data.size() can be smaller than total; both are read-only.
 */
package com.zz.yt.zs.solid.waste.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 分页数据：total 为总条数，data 为当前页
 */
public class DataBean<T> implements Serializable {

    private int total;
    private List<T> data;

    public int getTotal() {
        return total;
    }

    public List<T> getData() {
        return data;
    }
}
