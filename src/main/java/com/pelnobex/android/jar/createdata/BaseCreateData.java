/*
 * Abstract producer of a list of T items; subclasses decide how each is built.
 */
package com.pelnobex.android.jar.createdata;

import java.util.List;

public abstract class BaseCreateData<T> {

    /**
     * 创建数据的方法
     */
    public abstract List<T> createData();

}
