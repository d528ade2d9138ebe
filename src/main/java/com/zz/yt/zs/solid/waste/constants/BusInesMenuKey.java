/*
 * Function keys of the business-handling menu; numeric ids are held as strings, so compare them
 * with equals.
 */
package com.zz.yt.zs.solid.waste.constants;

/**
 * 业务办理里面对应的功能key
 *
 */
public interface BusInesMenuKey {
    String ELECTRONIC_BILL_APPLY = "131";//电子联单申请
    String ELECTRONIC_BILL_CONFIRM = "130";//电子联单确认
    String ELECTRONIC_BILL_VEHICLE="6a4db281-7e1d-49f8-bf56-e6e8e2727ce8";//车辆管理
}
