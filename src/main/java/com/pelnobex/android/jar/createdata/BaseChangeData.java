/*
 * Abstract source of a single current value of type T, supplied by subclasses.
 */
package com.pelnobex.android.jar.createdata;

public abstract class BaseChangeData<T> {

    /**
     * 获得当前数据
     */
    public abstract T getCurrentData();
}
