/*
 * Holds, as constants, the request paths the app's network code uses for backend calls, grouped
 * under the banner comments. Interface fields are implicitly public, static and final. Because
 * each one is a compile-time String constant, Java copies its value into every class that reads
 * it, so a changed path reaches those classes only after they are recompiled. Most values are
 * paths under /api-web/ or /api-user/, some with a leading slash and some without. A few are full
 * URLs with scheme and host, and some end in a slash so that a further segment can follow.
 */
package com.zz.yt.zs.solid.waste.net;

/**
 * @Description: 网址
 */
public interface Website {
//=================================================================================================          acount
  /**
   * 登录
   */
  String API_LOGIN = "/sys/login";
  //退出
  String API_LOGOUT = "/sys/logout";

  //=================================================================================================          version
  /**
   * 版本
   */
  String API_VERSION = "http://203.0.113.10:8010/api/app/checkVersion";

  //=================================================================================================          api-web
  /**
   * api-web 接口路径
   */
  String MEDICAL_GET_LIST = "/api-web/tpTasks/getPage";
  /**
   * These MEDICAL_ paths share the tpTasks resource with MEDICAL_GET_LIST, except
   * MEDICAL_POST_PICK, which goes to the pickupPoint resource.
   */
  String MEDICAL_GET_ID = "/api-web/tpTasks/getInfoById";
  String MEDICAL_GT_ACCEPT = "/api-web/tpTasks/getMedicalDealCompanyList";
  String MEDICAL_POST_ACCEPT = "/api-web/tpTasks/acceptTask";
  String MEDICAL_POST_PICK = "/api-web/pickupPoint/getList";
  String MEDICAL_POST_CANCEL = "/api-web/tpTasks/cancelTask";
  String MEDICAL_POST_SAVE = "/api-web/tpTasks/save";
  /**
   * Ends in a slash after the resource name with no action, so it reads as a base for a further
   * segment. DEPARTMENTS_QUERY on the next line is a separate, complete query path that differs by
   * one letter in its name.
   */
  String DEPARTMENT_QUERY = "/api-web/hospitalDepartment/";
  String DEPARTMENTS_QUERY = "/api-web/hospitalDepartment/query";
  /**
   * Bare company resource with no action or trailing slash. Several company lookups further down
   * spell out this same prefix followed by their own action segment.
   */
  String COMPANY = "/api-web/company";

  String TRANSPORT_ALL = "/api-web/transport/saveAll";
  // 医院联单
  String HOSPITAL_LIST = "/api-web/hospitalTransferRecord/queryAll";
  String HOSPITAL_INSERT_SAVE = "/api-web/hospitalTransferRecord/insert";
  /**
   * Value is the query action of the same hospitalTransferRecord resource that HOSPITAL_LIST
   * reaches through queryAll.
   */
  String HOSPITAL_ABOLISH = "/api-web/hospitalTransferRecord/query";
  /**
   * Ends in a slash after scan, so the caller appends one more path segment before sending.
   */
  String HOSPITAL_DRIVER_SAVE = "/api-web/hospitalTransferRecord/scan/";
  /**
   * Same string as HOSPITAL_INSERT further down. They are independent constants, so editing one
   * leaves the other on the old path.
   */
  String WASTE_INSERT = "/api-web/hospitalWasteBill/insert";
  String WASTE_ASVE = "/api-web/wasteHospitalIn/save";
  String WASTE_QUERYDATE = "/api-web/wasteStandardizedAssessmentJudge/queryDetails";
  String WASTE_QUERY = "/api-web/waste/query";
  String DRIVER_SAVE = "/api-web/wasteBusinessInOut/saveIn";
  String UPDATE_HOSPITAL = "/api-web/driver-app/updateProduceCompany";
  String UPDATE_TRANSPORT = "/api-web/transport/updateTransport";

  String WASTEAPPLY_QUERY = "/api-web/wasteApply/query";
  String WASTEAPP_QUERY = "/api-web/wasteApplyDetail/query";
  /**
   * Same string as COMPANY_JUDGE_LIST. Callers using either name reach the same endpoint, but each
   * literal must be kept in step by hand.
   */
  String WASTE_JUDGE_QUERY = "/api-web/wasteStandardizedAssessmentJudge/query";
  String WASTE_QUERY_ALL = "/api-web/wasteBusinessInOut/getOutPage";
  String WASTE_QUERY_SAVE = "/api-web/wasteBusinessOut/saveBatch";
  String WASTE_QUERY_CODE = "/api-web/wasteBillAll/bills";
  /**
   * Identical to WASTE_HOSPITAL_OUTALL. Both point at queryAll on wasteHospitalOut, while
   * WASTE_HOSPITAL_OUT uses queryPage on the same resource.
   */
  String WASTE_QUERYALL = "/api-web/wasteHospitalOut/queryAll";
  String WASTE_SAVE = "/api-web/wasteProduceIn/save";
  String WASTE_SELECT = "/api-web/wasteHospitalOut/selectById";
  String HOSPITAL_INSERT = "/api-web/hospitalWasteBill/insert";
  /**
   * Same value as HOSPITAL_WASTE_BILL_UPDATE a few lines down.
   */
  String HOSPITAL_UPDATE = "/api-web/hospitalWasteBill/update";
  String WASTEDISPOSAL_QUERY = "/api-web/wasteDisposalCommissionYearPlanDetail/query";
  String WASTESELFPLAN_QUERY = "/api-web/wasteDisposalSelfYearPlanDetail/query";
  String WASTEPLAN_QUERY = "/api-web/wasteStoragePlan/query";
  /**
   * The save action on hospitalWasteBill is a different path from the insert action held by
   * HOSPITAL_INSERT and WASTE_INSERT.
   */
  String HOSPITAL_WASTE_BILL_SAVE = "/api-web/hospitalWasteBill/save";
  String HOSPITAL_WASTE_BILL_UPDATE = "/api-web/hospitalWasteBill/update";

  /**
   * The resource segment starts with a capital letter, unlike its neighbours. The path is sent as
   * this exact string, so keep the casing as written.
   */
  String RAWANDAUXILIARY_QUERY = "/api-web/RawAndAuxiliaryMaterialsWasteApply/query";

  String VEHICLES_QUERY = "/api-web/vehicles/query";
  String STANDARD_QUERY = "/api-web/extractStandard/query";
  //产品
  String PRODUCT_QUERY = "/api-web/productWasteApply/query";
  /**
   * Ends in a slash after extract, so a further segment is appended to this company sub-path.
   */
  String STANDARD_SAVE = "/api-web/company/extract/";
  String STANDARD_INSERT = "/api-web/wasteStandardizedAssessmentJudge/insert";
  // 首页
  String HOME_MENU = "/api-web/homePage/queryCompanyCount";
  String DISTANCE = "/api-web/tpTasks/distance";
  String QUERY_COMPANY = "/api-web/company/query";
  /**
   * Same string as QUERY_COMPANY on the line above. Both names resolve to one endpoint through two
   * separate literals.
   */
  String COMPANY_QUERY = "/api-web/company/query";
  //login-user
  String COMPANY_USER = "/api-web/company/loginUser";
  //company-type
  String COMPANY_TYPE = "/api-web/company/queryByCharacter";
  //common-hospital
  String COMMON_HOSPITAL = "/api-web/company/queryHospitalNoSmall";
  String CWASTE_SMALL_QUERY = "/api-web/wasteStandardizedAssessmentItemDetail/queryHistories";
  String WASTE_HOSPITAL_OUT = "/api-web/wasteHospitalOut/queryPage";
  String WASTE_HOSPITAL_OUTALL = "/api-web/wasteHospitalOut/queryAll";
  String SAVE_WASTE_HOSPITAL_OUT = "/api-web/wasteHospitalOut/save";
  String WAST_JUDGE = "/api-web/wasteStandardizedAssessmentJudge/save";
  String WASTE_HOSPITAL_IN_PAGE = "/api-web/wasteHospitalIn/queryPage";
  String WAST_UPDATE = "/api-web/wasteStandardizedAssessmentJudge/update";
  String COMPANY_JUDGE_LIST = "/api-web/wasteStandardizedAssessmentJudge/query";
  String SELECTIS_QUERY = "/api-web/driver-app/selectIsComplete";
  String SELECT_CAR = "/api-web/positionAndPlayback/positionAndPlayback";
  String BUSINESS_GET_OUT = "/api-web/wasteBusinessOut/transferScan";
  String BUSINESS_GET_IN = "/api-web/wasteBusinessIn/transferScan";
  String BUSINESS_POST_OUT = "/api-web/wasteBusinessOut/transferOut";
  String BUSINESS_POST_IN = "/api-web/wasteBusinessIn/transferIn";
  String BILL_SCAN = "/api-web/driver-app/scan";
  String SELECT_QUERYDETA = "/api-web/driver-app/queryDetail";
  String HOSPITAL_PRODUCE_CANCEL = "/api-web/wasteHospitalOut/cancel/";
  //产废单位废物产生量登记及出库登记
  String WASTE_PRODUCE_CANCEL = "/api-web/wasteProduceOut/cancel/";
  String WASTE_PRODUCE_IN_PAGE = "/api-web/wasteProduceIn/queryPage";
  String WASTE_PRODUCE_OUT = "/api-web/wasteProduceOut/queryPage";
  String SAVE_WASTE_PRODUCE_OUT = "/api-web/wasteProduceOut/save";
  String WASTEPRODUCE_OUT = "/api-web/wasteProduceOut/insertBatch";
  String WASTE_IN_CANCEL = "/api-web/wasteProduceIn/cancelIn/";
  String WASTE_DRIVER_IN = "/api-web/wasteProduceIn/transferScan/";
  String WASTE_DRIVER_OUT = "/api-web/wasteProduceOut/transferScan/";
  String WASTE_HOSPITAL_INVENTORY = "/api-web/wasteHospitalInventory/queryPage";
  //查看库存
  String WASTE_PRODUCE_INVENTORY = "/api-web/wasteProduceInventory/queryPage";
  /**
   * Like the check, task, customForm, qrcode, operationRecord and several api-user paths below,
   * this value has no leading slash. Whatever joins it to a base address receives it in that form.
   */
  String CHECK_GET_COMPANY = "api-web/company/findCompanyList";
  String CHECK_GET_COMPANY_PAGE = "api-web/company/findCompanyPage";
  String IS_COMPANY = "/api-web/company/getCompanyIsKey";
  String WASTE_PRODUCE_QUERYALL = "/api-web/wasteProduceOut/queryAll";

  String WASTPRODUCE_BILL = "/api-web/wasteBillProduce/query";
  String WASTPRODUCE_IN = "/api-web/wasteBusinessIn/saveBatch";
  String WASTPRODUCE_PAGE = "/api-web/wasteProduceIn/queryDetail";
  String WASTE_WASTE = "/api-web/wasteBusinessIn";
  String WASTE_OUT = "/api-web/wasteBusinessInventory/out";
  String QUERY_BUSINESS = "/api-web/wasteBusinessOut/queryDetail";
  String DRIVER_INFO = "/api-web/wasteBusinessInOut/selectDriverTpInfo";
  String COMPANY_GET = "/api-web/company/selectHospitalDisposalCompany";
  /**
   * Same value as COMPANY_GET on the line above.
   */
  String WASTE_MEDICAL = "/api-web/company/selectHospitalDisposalCompany";
  String CAR_GET = "/api-web/transport/queryByHospital";
  String WASTEPRODUCE_SAVE = "/api-web/wasteProduceIn/saveBatch";
  String WASTPHOSP_IN = "/api-web/wasteHospitalIn/saveBatch";
  String WASTPHOSP_OUT = "/api-web/wasteHospitalOut/insertBatch";
  String WASTE_CODEQUERY = "/api-web/wasteBillAll/byBill";
  String WASTPHOSPITAL_ONE = "/api-web/wasteHospitalIn/selectOne";
  String WASTPHOSPITAL_OUT = "/api-web/wasteHospitalOut/selectTotal";
  String TRANSFER_IN_SAVE = "/api-web/wasteProduceIn/transferIn";
  String SELECT_UPDATE = "/api-web/positionAndPlayback/selectTransportByPlate";
  String SELECT_LAT = "/api-web/positionAndPlayback/selectPositionByTransportNo";
  String TRANSFER_OUT_SAVE = "/api-web/wasteProduceOut/transferOut";
  String SELECT_WASTE = "/api-web/wasteProduceIn/selectByDetailBatchNo";
  String SELECT_WASTE_TWO = "/api-web/wasteProduceIn/getNotOutWaste";
  String WASTE_BILL = "/api-web/wasteProduceIn/queryWasteBill";
  String SELECT_WASTE_OUT = "/api-web/wasteProduceOut/queryOptional";
  String CHECK_POST_UPDATE = "api-web/check/getCheck";
  String CHECK_POST_RECTIFY = "api-web/check/rectify";        // 检查反馈
  String CHECK_GET_DATA = "api-web/check/getDetailsById";
  String CHECK_GET_ID = "api-web/check/getCheckById";
  String CHECK_GET_ITEM = "api-web/check/getById";
  String CHECK_GET_SAVE = "api-web/check/save";
  String Video_POST_LIST = "api-web/check/submitCheck";
  /**
   * Ends in a slash, so it is a prefix for the attachment resource. FILEMORE_UP further down uses
   * a longer prefix under the same resource.
   */
  String FILE_UP = "/api-web/attachment/";
  String BILL_ALL_SCAN = "/api-web/wasteBillAll/scanInfo/";
  String BILL_ALL_POST = "/api-web/wasteBillAll/isScan/";
  /**
   * Ends in a slash after queryByCode, so the caller supplies the code as a trailing path segment.
   */
  String BILL_ALL_TIME = "/api-web/sys-setting/anonymous/queryByCode/";
  String FILEMORE_UP = "/api-web/attachment/anonymous/all/";
  String QUERY_BILL = "/api-web/wasteBillAll/findByBillCode/";
  String DRIVER_SIGN = "/api-web/wasteBillAll/update";
  String SELECT_WASTE_LIST = "/api-web/wasteProduceIn/getManualInputList";
  String WASTE_SAVE_OUT = "/api-web/wasteBusinessInOut/saveOut";
  /**
   * Bare wasteStandardizedAssessmentJudge resource. Other constants in this file add the query,
   * queryDetails, save, update and insert actions to the same resource name.
   */
  String CWASTE_SMALL_BIG = "/api-web/wasteStandardizedAssessmentJudge";
  //医疗废物 集中处置 交接 登记
  String MEDICAL_WASTE_COLLECT_SAVE = "/api-web/medicalWasteCollect/save";
  /**
   * Lacks a leading slash. The related Task_ send, save and update paths below share the
   * api-web/task resource.
   */
  String TASK_GET_LIST = "api-web/task/getPage";
  String LOCATION_UPDATE = "/api-web/carPath/save";
  String SELECT_TAKEEND = "/api-web/driver-app/completeTransport/";
  String PEEL_LIST = "/api-web/peel/getList";
  //首页消息接口
  String HOME_MESSAGE = "/api-web/messagePush/me";
  /**
   * Prefix of the messagePush resource that HOME_MESSAGE reaches through its me action. The
   * trailing slash leaves room for a further segment.
   */
  String PUT_MSG = "/api-web/messagePush/";
  /**
   * Sits under /api-user/ rather than /api-web/, like UPDATE_PASSWORD and the USER_GET_ constants.
   */
  String PERSONAL_CENTER = "/api-user/user/getUserByUserId";
  //修改密码
  String UPDATE_PASSWORD = "/api-user/user/updatePassword";
  String OPERATION_STORAGE = "/api-web/wasteBusinessIn/queryAll";
  String OPERATION_STORAGE_PAGE = "/api-web/wasteBusinessIn/queryDetail";
  String OPERATION_DEPOSIT = "/api-web/wasteBusinessOut/queryAll";
  String OPERATION_INVENTORY = "/api-web/wasteBusinessInventory/query";
  String Task_POST_SEND = "api-web/task/send";
  String Task_POST_SAVE = "api-web/task/save";
  String Task_POST_UPDATE = "api-web/task/update";
  //自定义表单列表页面
  String CUSTOM_FORM_GET_LIST = "api-web/customForm/queryList";
  /**
   * The customForm banner above covers this line, but the value targets the check resource, as
   * does the next line.
   */
  String CUSTOM_FORM_POST_UPDATE = "api-web/check/change";
  String CUSTOM_FORM_GET_UPDATE = "api-web/check/update";
  String CUSTOM_FORM_GET_REMARK = "api-web/remarks/getList";
  String CUSTOM_FORM_GET_SAVE = "api-web/operationRecord/save";
  // 二维码打卡
  String CLOCK_GET_CHECK = "api-web/qrcodeClock/check";
  String CLOCK_GET_DELETE = "api-web/qrcodeClock/delete";
  String CLOCK_GET_LIST = "api-web/qrcodeClock/queryByComId";
  String CLOCK_GET_SAVE = "api-web/qrcodeClock/save";
  // 二维码地址
  String CODE_GET_DELETE = "api-web/qrcodeAddress/delete";
  String CODE_GET_LIST = "api-web/qrcodeAddress/query";
  String CODE_GET_SAVE = "api-web/qrcodeAddress/save";
  String CODE_GET_UPDATE = "api-web/qrcodeAddress/update";
  String CWASTE_BIG_QUERY = "/api-web/wasteStandardizedAssessmentItem/query";
  String CWASTE_SMALL = "/api-web/wasteStandardizedAssessmentHistory/batch";
  String WAST_CHARACTER_UP = "/api-web/wasteStandardizedAssessmentHistory/updateBatch";
  String WAST_CHARACTER = "/api-web/wasteStandardizedAssessmentItemDetail/queryByCharacter";
  String OPERATION_RECORD_GET_LIST = "api-web/operationRecord/query";
  String OPERATION_RECORD_GET_COM_LIST = "api-web/operationRecord/queryByComId";
  //查询列表
  String COMPANY_QUERY_LIST = "/api-web/company/getCompanyListByName";
  String COMPANY_TOWN_LIST = "/api-web/company/townSelect/";
  String ROUTE_PUT = "/api-web/tpRoute/selectRoute";
  String ROUTE_VOLIST = "/api-web/tpRoute/getVoList";
  /**
   * These user paths omit the leading slash, while PERSONAL_CENTER and USER_GET_APP include it.
   * USER_GET_DELETE ends in a slash for a trailing segment.
   */
  String USER_GET_PAGE = "api-user/user/getPage";
  String USER_GET_ADD = "api-user/user/saveMaintain";
  String USER_GET_UPDATE = "api-user/user/updateMaintain";
  String USER_GET_DELETE = "api-user/user/delete/";
  String WASTE_DELETE_OUT = "/api-web/wasteBusinessInOut/deleteById";
  String MEDICAL_WASTE_COLLECT = "/api-web/medicalWasteCollect/queryPage";
  String DRIVER_QUERY = "/api-web/driver/query";

  String QUERY_PAGE_DEAL = "/api-web/hospitalWasteBill/queryPage";
  String QUERY_PAGE_DEAL_COMPANY = "/api-web/hospitalWasteBill/queryPageDealCompany";
  String QUERY_PAGE_DEAL_UPDATE = "/api-web/hospitalWasteBill/queryPageHospital";
  //===========================================================
  String COMMON_CODE = "/api-web/common/qrcode";  //单二维码
  /**
   * These driver-app actions share one resource prefix with BILL_SCAN, SELECT_QUERYDETA and
   * SELECT_TAKEEND. Only SELECT_TAKEEND ends in a slash.
   */
  String LOCATION_CREATE_TRANSPORT = "/api-web/driver-app/createTransport";
  String SELECT_TAKE = "/api-web/driver-app/takeTransport";
  String SELECT_DRIVER = "/api-web/driver-app/selectIsTake";
  String SELECT_QUERY = "/api-web/driver-app/selectNotTake";
  String WASTE_HOSPITAL_IN = "/api-web/wasteHospitalIn/queryAll";
  String WASTE_PRODUCE_IN = "/api-web/wasteProduceIn/queryAll";

  String WASTE_BILL_TRANSFER = "/api-web/wasteBillAll/query/transfer";
  String WASTE_BILL_RECEIVE = "/api-web/wasteBillAll/query/receive";
  String WASTEBILL_QUERY = "/api-web/wasteBillAll/query/prod";
  String QUERY_PAGE_WASTE_BILL = "/api-web/wasteBillAll/query";
  /**
   * Bare wasteBillProduce resource. APPOINT_TRANSPORT_UP and RECEIPT_CONFIRMATION_FINISH_UP append
   * named actions to the same resource.
   */
  String WASTEBILL_UP = "/api-web/wasteBillProduce";
  String WASTE_CAR_ALL = "/api-web/wasteBusinessInOut/getCarNo";
  String SELECT_HOSPITAL = "/api-web/company/scanHospital/";
  String CHECK_GET_LIST = "/api-web/check/getCheckPage";
  String ROUTE_ABOLISH = "/api-web/tpTasks/getList";
  String TASK_BASE = "/api-web/taskBase/getPage";
  String TASK_BASE_START = "/api-web/taskBase/start/";
  String TASK_BASE_NEW = "/api-web/taskBase/getRouteTaskPage";
  String TASK_BASE_FINISH = "/api-web/taskBase/finish/";
  String GET_LIST = "/api-web/dict/getList";
  String GET_TODO = "/api-web/tpTasks/getTodo";
  String GET_AREA = "/api-web/queryCount/queryArea";
  String FEEDBACK_SAVE = "/api-web/sysFeedback/insert";
  String FEEDBACK_LIST = "/api-web/sysFeedback/query";
  /**
   * Ends in a slash for a trailing segment. It is a different path from MEDICAL_POST_CANCEL, which
   * uses the cancelTask action on the same tpTasks resource.
   */
  String CANCEL = "/api-web/tpTasks/cancel/";
  String GET_CANCEL = "/api-web/tpTasks/cancelMsg/";
  String APPOINT_TRANSPORT_UP = "/api-web/wasteBillProduce/updateProduceBillByBusiness";
  /**
   * Bare resource path with no action segment, like APPOINT_TRANSFER_UP two lines below.
   */
  String RECEIPT_CONFIRMATION_UP = "/api-web/wasteBillReceive";
  String RECEIPT_CONFIRMATION_FINISH_UP = "/api-web/wasteBillProduce/updateConfirmBill";
  String APPOINT_TRANSFER_UP = "/api-web/wasteBillTransfer";
  String WASTE_QUERY_DETAIL = "/api-web/wasteBusinessIn/queryWasteDetail";
  /**
   * Same string as API_SOLID_WASTE_DECLARATION_FLOW_ARRAY at the end of the file.
   */
  String FLOW_QUERY = "/api-web/flow/selectByAuditNo";
  String CHECK_GET_VIDEO = "api-web/checkContent/uploadVideo";
  String CHECK_GET_USER = "api-user/user/getUserList";


  String USER_GET_APP = "/api-user/user/anonymous/app/";
   /**
    * The shared /api-web/ prefix on its own. Every other constant spells this prefix out in full
    * instead of being built from API, so changing API alone moves none of them.
    */
   String API = "/api-web/";
   String ILLEGAL_QUERY = "/api-web/illegalDeal/queryPage";
   String ILLEGAL_UPDATE = "/api-web/illegalDeal/deal";
   /**
    * Uses the driverQuery action on wasteBusinessInOut, the resource that DRIVER_SAVE,
    * WASTE_SAVE_OUT and WASTE_DELETE_OUT also use.
    */
   String INOUT_LIST = "/api-web/wasteBusinessInOut/driverQuery";

  // ============================================================
   String API_LIST_RECORDS_SCENE = "lawTranscripts/findPage";
   /**
    * These law paths carry neither a leading slash nor a service prefix. They form a full path
    * only once a caller prepends a base, and nothing in this interface does so.
    */
   String API_UPDATE_RECORDS_SCENE = "lawTranscripts/saveLawTranscripts";
   String API_LIST_LAW_PHOTOS = "lawPhotos/findPage";
   String API_UPDATE_LAW_PHOTOS = "lawPhotos/savePhotosAndFile";
   String API_LAW_BIRANDOM = "lawBirandom/findBirandomPage";
   String API_LAW_CHECKPOINTS = "lawCheckpoints/findList";
   String API_UPDATE_LAW_BIRANDOM = "lawBirandom/updateBirandomAndFile";

  // =============
   String API_MENU = "/api-web/menu/me/app";
   /**
    * Like the law paths, the employee paths have no leading slash and no service prefix.
    */
   String API_UPLOAD_AVATAR = "employee/uploadAvatar";
   String API_UPDATE_PWD = "employee/updatePwd";

   String API_SOLID_WASTE_DECLARATION_ARRAY = "/api-web/solidWasteApply/query";
   String API_SOLID_WASTE_DECLARATION_DETAILS = "/api-web/solidWasteApplyDetail/queryPage";
   /**
    * Identical to FLOW_QUERY. The flow lookup by audit number is reachable under both names.
    */
   String API_SOLID_WASTE_DECLARATION_FLOW_ARRAY = "/api-web/flow/selectByAuditNo";

  /**
   * minio 服务器
   */
   String VIDEO_URL = "https://storage.example/";
}
