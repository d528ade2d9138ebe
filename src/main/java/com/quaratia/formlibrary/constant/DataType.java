/*
 * String constants for the two data-source kinds, dynamic and static.
 */
package com.quaratia.formlibrary.constant;

public class DataType {

    public static final String DATA_DYNAMIC="dynamic";//动态数据
    public static final String DATA_STATIC="static";//静态数据
    private DataType() {
    }
}
