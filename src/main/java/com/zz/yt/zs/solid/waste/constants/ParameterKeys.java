/*
 * String keys and menu ids passed as parameters and between screens. Though declared as an
 * annotation type, its members are implicitly public static final constants, so they are used like
 * any constant class; the SOURCE retention only governs uses of the annotation itself, which the
 * compiler discards. Numeric ids are stored as text and the UUID strings are identifiers compared
 * with equals.
 */
package com.zz.yt.zs.solid.waste.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 传递接口中的参数
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ParameterKeys {

    String loginUser = "user";
    String CodeMake="8abc0ef1-5cf7-4765-8c4c-88b7946968c1";//二维码生成
    String VideoLaunch="4c0f53c6-143f-4a14-ba8a-79b4e3c2aff8";//远程视频
    /**
     * Same value as VideoLaunchs, so a lookup by value cannot tell these two apart.
     */
    String VideoInspection="affc1003-efd3-4e33-8670-8d6f357a21ca";//视频巡检
    String Rectification="fd40556c-1a15-4483-a2d3-f750505bab7b";//隐患整改
    String QueryStatus="queryStatus";//查询状态
    /**
     * Numeric menu ids here are strings; compare them with equals, not against int values.
     */
    String DataStatistics="146";//信息统计

    String BigBucketWeight="bigBucketWeight";//大桶
    String SmallBucketWeight="smallBucketWeight";//小桶


    String Clock="0364b09f-17ac-4992-8d02-dfbcbcd07e5f";//时钟
    String VideoLaunchs="affc1003-efd3-4e33-8670-8d6f357a21ca";//音视频及上墙管理
    String VideoLaunchss="4909dcea-58cd-4a05-b624-684004a06a29";//医疗机构综合查询
    String EnforcementWithoutMeeting="9c2641d3-87d9-424a-b283-b61ed31b2436";//监管无会议
    String Enforcement="137";//日常监管

    String Handover="3fd3894a-a747-4118-8be4-e04ca4da78e1";//交接箱管理

    String Deposit="128";
    String Storage="127";
    String Production="123";
    String Production_Out="124";
    String Medical="125";//医疗暂存
    String SelfEvaluation="145"; //自评估上报
    String SOLID_WASTE_DECLARATION="0301344a-9b2b-4efc-8e34-2d1e1c8c85fc";//固废申报
    String MedicalTransfer="6920f9cf-f189-40a4-bd78-808a9b6c64a9";//医疗暂存转运
    String SpotInquire="136";//现场询问
    String SpotCheck="135";//现场检查
    String Standardized="134";//去向查询

    String JointMedical="04282f2b-6aba-486a-b845-3d1206d33a4b";//产废单位综合查询

    String WasteFactory="9c11cc3a-f462-4099-8dd0-a9e1898e40b6";//出厂管理
    String WasteReturn="9204ec28-e355-4a59-898f-b2ec2ebd1d60";//回单管理
    String WasteTurn="0f125148-db9b-4106-a1d8-22b699f407ec";//转移入库管理
    String TransportTask="55fb60ba-68e9-4f08-9e8a-83cb9a63cc60";//运输任务管理
    String Declaration="33d197ab-4193-41fb-8b36-e5a711ef2e94";//危废转移客户申报


    /**
     * Same value as Keys.ID, so either constant reaches the same entry.
     */
    String Id="id";
    String UserId="userId";
    String PassWord="passWord";
    String NickName="nickName";
    String ROLECODE="roleCode";
    /**
     * Capitalised value, unlike Keys.CompanyName, which is "companyName".
     */
    String CompanyName="CompanyName";
    /**
     * Differs from Token ("accessToken") in spelling, so the two name separate entries.
     */
    String access_token="access_token";
    /**
     * The value is "companyId_One", not the constant's name, and differs from Keys.CompanyId
     * ("companyId").
     */
    String companyId="companyId_One";
    /**
     * Differs from username only in letter case; as map or Bundle keys the two are separate
     * entries.
     */
    String UserName="userName";
    /**
     * Same value as DictionaryKey.COMPANY_TYPE.
     */
    String companyType="companyType";
    String companyPeople="companyPeople";
    String companyAddress="companyAddress";
    String companyPhone="companyPhone";
    String username="username";
    String Token="accessToken";
    String Department="Department";
    String DepartmentPerson="departmentPerson";
    String WorkshopCode="31f9d892-65a9-44ca-ad67-f682151303ad";
    String DepartmentCode="9831fea5-7f18-41ce-a654-8c0475e03f77";
    String Info="Info";
    String Management="Management";
    String WorkshopCollect="46983571-1593-48ee-8ce8-7b36f0d8f5c6";//车间集中收集
    String TransshipmentWarehousing="c4947ca5-59ea-4059-97df-931e52e39a4d";//中转入库
    String TransshipmentDelivery="7edce7ec-75dd-4e5b-aa81-3cc37f11fa7d";//中转出库
    String Laboratory_In="825a82e7-88e5-43d1-8b41-b652a39e83b5";//化验入库
    String Laboratory_Out="e0072322-0ebc-48cc-afe1-3edd1463547b";//化验出库
    String OtherListWarehousing="362e933f-b9f2-43b4-bd50-932fbb5b2ee5";//其他清单入库
    /**
     * Capitalised value, unlike Keys.CHARACTER, which is "character".
     */
    String CHARACTER="Character";//危废特性
    String Print="print";//打印机
    String Data="data";

    String VideoLaunchsss="fe251c13-50c7-49fb-a82c-7d14f17aa174";//处置单位视频巡检
    String Electronic="electronic";//电子联单新界面
    String value="value";//ViewPager加值
    String Law="law";//ViewPager加值
}
