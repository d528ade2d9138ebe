/*
 * Relative endpoint paths for the statistics screens. Each is BASE_API "api-web/" joined with a
 * statistics query path, and none holds a host, so the caller's base address completes them.
 */
package com.zz.yt.zs.solid.waste.net;

/**
 * 统计界面网址
 */

public interface StatisticsWebsite {

    String BASE_API = "api-web/";

    String API_PRODUCTION_WASTE_STATISTICS = BASE_API + "wasteProduceStatistics/productIndexQuery";//请求生产废物统计数据
    String API_TRANSFER_STATISTICS = BASE_API + "wasteTransferStatistics/transfer/transportIndexQuery ";//运营转移废物统计数据
    String API_MEDICAL_CARE_STATISTICS = BASE_API + "wasteHospitalStatistics/hospitalIndexQuery";//医务人员获得防护用品数据统计
    String API_MANAGEMENT_WASTE_STATISTICS = BASE_API + "wasteBusinessStatistics/bussinessIndexQuery";//营运商废物管理统计数据
}
