/*
 * Relative endpoint paths for pop-up pickers, each built by prefixing BASE_API "api-web/" to a
 * resource path.
 */
package com.zz.yt.zs.solid.waste.net;

/**
 *  弹出窗网址
 */

public interface PopupWebsite {

    String BASE_API = "api-web/";

    String API_VEHICLE_QUERY = BASE_API + "driver-app/selectOptionalCars";//请求车牌列表

    String DRIVER_QUERY = BASE_API + "driver/query"; //获取所有司机

    String VEHICLES_QUERY = BASE_API + "vehicles/query";//获取所有车辆

    String API_DICTIONARY_QUERY = BASE_API + "dict/getList";//获取业务类型
}
