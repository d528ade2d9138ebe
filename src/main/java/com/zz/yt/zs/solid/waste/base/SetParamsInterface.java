/*
 * Contract for collecting request parameters. It returns lists of T and E, accepts either one T
 * with an int type or both lists together, and takes a main title string.
 */
package com.zz.yt.zs.solid.waste.base;

import java.util.List;

public interface SetParamsInterface<T, E> {
    List<T> getParams();

    void setParamsHashMap(T t, int type);

    List<E> getParamsOther();

    void setParamsHashMap(List<T> params, List<E> uploading);

    void setMainTitle(String title);
}
