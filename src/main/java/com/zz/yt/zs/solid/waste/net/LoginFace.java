/*
 * Declares the app's HTTP endpoints as a Retrofit service whose methods each return an RxJava
 * Observable; a Retrofit instance builds the implementation, and the call is made when that
 * Observable is subscribed. Most methods take their address through @Url, so one annotation shape
 * reaches many endpoints, and most pass the caller's token as the Authorization header. Replies
 * are mostly decoded into BaseEntrie wrappers around beans, while a few return a raw Object or
 * Integer. Request bodies arrive as prebuilt RequestBody values, so encoding them is the caller's
 * job.
 */
package com.zz.yt.zs.solid.waste.net;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.constants.BaseEntries;
import com.zz.yt.zs.solid.waste.bean.AssessmentDataBean;
import com.zz.yt.zs.solid.waste.bean.AssociatedBillBean;
import com.zz.yt.zs.solid.waste.bean.CarBean;
import com.zz.yt.zs.solid.waste.bean.CarNumberLocation;
import com.zz.yt.zs.solid.waste.bean.CarriagePeoplePicker;
import com.zz.yt.zs.solid.waste.bean.CarriageVehiclePicker;
import com.zz.yt.zs.solid.waste.bean.CompanyBean;
import com.zz.yt.zs.solid.waste.bean.CompanyDateBean;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.DepartmentBean;
import com.zz.yt.zs.solid.waste.bean.DictionaryBean;
import com.zz.yt.zs.solid.waste.bean.DictionaryPicker;
import com.zz.yt.zs.solid.waste.bean.HospitalBean;
import com.zz.yt.zs.solid.waste.bean.InspectorBean;
import com.zz.yt.zs.solid.waste.bean.JointListMedicalBean;
import com.zz.yt.zs.solid.waste.bean.JointQueryBean;
import com.zz.yt.zs.solid.waste.bean.LoginBean;
import com.zz.yt.zs.solid.waste.bean.MedicalBean;
import com.zz.yt.zs.solid.waste.bean.MedicalDealBean;
import com.zz.yt.zs.solid.waste.bean.MedicalTransferBean;
import com.zz.yt.zs.solid.waste.bean.OperationWarehousingBean;
import com.zz.yt.zs.solid.waste.bean.PersonalCenterBean;
import com.zz.yt.zs.solid.waste.bean.RawAndAuxiliaryBean;
import com.zz.yt.zs.solid.waste.bean.RemarkBean;
import com.zz.yt.zs.solid.waste.bean.SelfUseBean;
import com.zz.yt.zs.solid.waste.bean.SolidWasteBean;
import com.zz.yt.zs.solid.waste.bean.StoragePlanBean;
import com.zz.yt.zs.solid.waste.bean.VideoBean;
import com.zz.yt.zs.solid.waste.bean.WasteProduceInBean;
import com.zz.yt.zs.solid.waste.bean.form.FormEntry;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 登录
 */

public interface LoginFace {

    // 验证用户
    @POST("/sys/login")
    Observable<BaseEntrie<LoginBean>> onLogin(@Body RequestBody loginBean);

    // 修改密码
    @POST()
    Observable<BaseEntrie<Object>> changePassword(@Url String url,
                                                  @Header("Authorization") String token,
                                                  @Body RequestBody requestBody);

    /**
     * POST with no body parameter: Retrofit still attaches an empty body for a POST, so everything
     * the server needs must already be in the url; the reply's data is decoded as a String.
     */
    @POST()
    Observable<BaseEntrie<String>> returnWaste(@Url String url,
                                               @Header("Authorization") String token);

    /**
     * 通用 Object
     *
     * 获取 Object
     */
    @GET()
    Observable<Object> getObject(@Url String url,
                                 @Header("Authorization") String token,
                                 @QueryMap HashMap<String, Object> map);

    /**
     * 通用 Object
     *
     * 提交 Object
     */
    @POST()
    Observable<Object> postObject(@Url String url,
                                  @Header("Authorization") String token,
                                  @Body RequestBody object);

    /**
     * 通用 Object
     *
     * 提交 BaseEntries<Object>
     */
    @POST()
    Observable<BaseEntrie<Object>> submissionBody(@Url String url,
                                                  @Header("Authorization") String token,
                                                  @Body RequestBody baseEntries);

    /**
     * 通用 Object
     *
     * 提交 BaseEntries<Object>
     */
    @POST()
    Observable<BaseEntrie<Object>> submissionBodyPut(@Url String url,
                                                     @Header("Authorization") String token,
                                                     @Body RequestBody baseEntries);

    /**
     * 通用 Object
     *
     * 提交 BaseEntries<Object>
     */
    @POST()
    Observable<BaseEntrie<Object>> submission(@Url String url,
                                              @Header("Authorization") String token,
                                              @QueryMap HashMap<String, Object> map);

    /**
     * Annotated POST, not PUT, so it behaves like submission: each map entry becomes a URL query
     * parameter, for example a map of id to 7 adds id=7, and the POST body is empty. A null map,
     * or a null key or value in it, makes Retrofit throw before anything is sent.
     */
    @POST()
    Observable<BaseEntrie<Object>> submissionPut(@Url String url,
                                                 @Header("Authorization") String token,
                                                 @QueryMap HashMap<String, Object> map);

    /**
     * GET twin of submission: the map entries are appended to the query string using each value's
     * string form, and the reply's data is left as an untyped Object inside BaseEntrie.
     */
    @GET()
    Observable<BaseEntrie<Object>> submissionGet(@Url String url,
                                                 @Header("Authorization") String token,
                                                 @QueryMap HashMap<String, Object> map);

    // 个人信息
    @GET()
    Observable<BaseEntrie<PersonalCenterBean>> getPersonalCenter(@Url String url,
                                                                 @Header("Authorization") String token,
                                                                 @Query("userId") String user);

    /**
     * Only the address and token are sent, as a GET with no query; the reply's data is decoded as
     * a list of CarBean.
     */
    @GET()
    Observable<BaseEntrie<List<CarBean>>> getCar(@Url String url,
                                                 @Header("Authorization") String token);

    /**
     * Filters go in the query map; unlike getCar, the data is decoded as a single VideoBean object
     * rather than a list.
     */
    @GET()
    Observable<BaseEntrie<VideoBean>> getVideo(@Url String url,
                                               @Header("Authorization") String token,
                                               @QueryMap HashMap<String, Object> map);

    // 监督
    @GET()
    Observable<BaseEntrie<List<InspectorBean>>> getInspector(@Url String url,
                                                             @Header("Authorization") String token,
                                                             @QueryMap HashMap<String, Object> map);

    // 车辆定位
    @POST()
    Observable<BaseEntrie<Object>> location(@Url String url,
                                            @Header("Authorization") String token,
                                            @Body RequestBody requestBody);

    /**
     * Sends a caller-built body as is, with the content type that RequestBody carries; only a
     * BaseEntrie holding untyped Object data comes back.
     */
    @POST()
    Observable<BaseEntrie<Object>> receivingOrders(@Url String url,
                                                   @Header("Authorization") String token,
                                                   @Body RequestBody requestBody);

    /**
     * POST with neither body nor query: the bill code or id must be encoded in the url, and
     * Retrofit sends an empty request body.
     */
    @POST()
    Observable<BaseEntrie<Object>> postBillCode(@Url String url,
                                                @Header("Authorization") String token);

    /**
     * Same reply shape as postBillCode, but this request also carries a caller-built body instead
     * of relying on the url alone.
     */
    @POST()
    Observable<BaseEntrie<Object>> getBillCodeScan(@Url String url,
                                                   @Header("Authorization") String token,
                                                   @Body RequestBody requestBody);

    /**
     * Despite the get prefix this is a POST with an empty body; like postBillCode, all inputs must
     * come from the url.
     */
    @POST()
    Observable<BaseEntrie<Object>> getBillCodeDate(@Url String url,
                                                   @Header("Authorization") String token);

    /**
     * 上传签名
     */
    @Multipart
    @POST()
    Observable<BaseEntrie<String>> onUpSignature(@Url String url,
                                                 @Header("Authorization") String token,
                                                 @Part MultipartBody.Part body);

    /**
     * 上传多个签名
     */
    @Multipart
    @POST()
    Observable<BaseEntrie<List<String>>> onUpMoreSignature(@Url String url,
                                                           @Header("Authorization") String token,
                                                           @Part List<MultipartBody.Part> partList);

    /**
     * POST with a body; the data is a single WasteProduceInBean, not wrapped in DataBean like the
     * calls that follow.
     */
    @POST()
    Observable<BaseEntrie<WasteProduceInBean>> getWasteProduce(@Url String url,
                                                               @Header("Authorization") String token,
                                                               @Body RequestBody requestBody);

    /**
     * The body carries the filters; the data is decoded as DataBean parameterised with
     * RawAndAuxiliaryBean, the same generic shape that doSolidWaste, getSelfUse, getDepartments
     * and getWarehousing reuse with their own bean types.
     */
    @POST()
    Observable<BaseEntrie<DataBean<RawAndAuxiliaryBean>>> getRawAndAuxiliary(@Url String url,
                                                                             @Header("Authorization") String token,
                                                                             @Body RequestBody requestBody);

    /**
     * Same request form as getRawAndAuxiliary; only the element bean type inside DataBean changes,
     * here to SolidWasteBean.
     */
    @POST()
    Observable<BaseEntrie<DataBean<SolidWasteBean>>> doSolidWaste(@Url String url,
                                                                  @Header("Authorization") String token,
                                                                  @Body RequestBody requestBody);

    /**
     * Unlike the other calls, the token goes in the access_token query parameter and no
     * Authorization header is sent; a null token is left out of the query entirely.
     */
    @GET()
    Observable<BaseEntrie<Object>> logout(@Url String url,
                                          @Query("access_token") String token);

    /**
     * POST body in, DataBean of SelfUseBean out; the url and token are passed per call, so the
     * caller chooses the exact endpoint.
     */
    @POST()
    Observable<BaseEntrie<DataBean<SelfUseBean>>> getSelfUse(@Url String url,
                                                             @Header("Authorization") String token,
                                                             @Body RequestBody requestBody);

    /**
     * Returns a DataBean of DepartmentBean from a POST, whereas getDepartment further down fetches
     * a single DepartmentBean by GET with no body.
     */
    @POST()
    Observable<BaseEntrie<DataBean<DepartmentBean>>> getDepartments(@Url String url,
                                                                    @Header("Authorization") String token,
                                                                    @Body RequestBody requestBody);

    /**
     * POST with a caller-built filter body; the data is decoded as a DataBean of
     * OperationWarehousingBean.
     */
    @POST()
    Observable<BaseEntrie<DataBean<OperationWarehousingBean>>> getWarehousing(@Url String url,
                                                                              @Header("Authorization") String token,
                                                                              @Body RequestBody requestBody);

    /**
     * Unlike the other DataBean calls this one is a GET, so filters travel in the query map rather
     * than in a body, and map values are sent in their string form.
     */
    @GET()
    Observable<BaseEntrie<DataBean<DictionaryBean>>> getList(@Url String url,
                                                             @Header("Authorization") String token,
                                                             @QueryMap HashMap<String, Object> map);

    /**
     * The data comes back as one String with no further structure; the body supplies whatever the
     * server needs to produce it.
     */
    @POST()
    Observable<BaseEntrie<String>> getBase64Map(@Url String url,
                                                @Header("Authorization") String token,
                                                @Body RequestBody requestBody);

    /**
     * POST body in, DataBean of AssessmentDataBean out; this is the same shape as the other
     * DataBean POST lookups above.
     */
    @POST()
    Observable<BaseEntrie<DataBean<AssessmentDataBean>>> getAssessmentData(@Url String url,
                                                                           @Header("Authorization") String token,
                                                                           @Body RequestBody requestBody);

    /**
     * The parameter named user is a full query map, not a single id; each entry becomes its own
     * query parameter, and the data is one JointQueryBean.
     */
    @GET()
    Observable<BaseEntrie<JointQueryBean>> getJointQuery(@Url String url,
                                                         @Header("Authorization") String token,
                                                         @QueryMap HashMap<String, Object> user);

    /**
     * POST body in, DataBean of JointListMedicalBean out, with the token sent unchanged as the
     * Authorization header value, so the caller must add any scheme prefix itself.
     */
    @POST()
    Observable<BaseEntrie<DataBean<JointListMedicalBean>>> getMedicals(@Url String url,
                                                                       @Header("Authorization") String token,
                                                                       @Body RequestBody requestBody);

    //转运人员
    @POST()
    Observable<BaseEntrie<BaseEntries<CarriagePeoplePicker>>> doCarriagePeople(@Url String url,
                                                                               @Header("Authorization") String token,
                                                                               @Body RequestBody requestBody);

    //车辆信息
    @POST()
    Observable<BaseEntrie<DataBean<CarriageVehiclePicker>>> doCarriageVehicle(@Url String url,
                                                                              @Header("Authorization") String token,
                                                                              @Body RequestBody requestBody);

    //转运字典
    @GET("api-web/dict/getList")
    Observable<BaseEntrie<BaseEntries<DictionaryPicker>>> doDictionary(@Header("Authorization") String token,
                                                                       @Query("type") String user);

    /**
     * GET keyed by the transportNo query parameter, whose argument is named user; a null argument
     * drops the parameter, and the data is a list of AssociatedBillBean. doQueryByTransportNo
     * below returns the same bean inside DataBean from a POST body instead.
     */
    @GET()
    Observable<BaseEntrie<List<AssociatedBillBean>>> getQueryByTransportNo(@Url String url,
                                                                           @Header("Authorization") String token,
                                                                           @Query("transportNo") String user);

    /**
     * Fixed path with a leading slash, so Retrofit resolves it against the host root and drops any
     * path the base URL has; the filter travels in the request body.
     */
    @POST("/api-web/company/selectHospitalDisposalCompany")
    Observable<BaseEntrie<List<CompanyBean>>> getCompany(@Header("Authorization") String token,
                                                         @Body RequestBody requestBody);

    /**
     * No leading slash here, so the path is appended after the base URL's own path, unlike
     * getCompany; the query map supplies the filters.
     */
    @GET("api-web/remarks/getList")
    Observable<BaseEntrie<List<RemarkBean>>> getRemark(@Header("Authorization") String token,
                                                       @QueryMap HashMap<String, Object> map);

    /**
     * Only the token is sent; the data is decoded as a list of FormEntry, and the path is resolved
     * relative to the base URL, as in getRemark.
     */
    @GET("api-web/customForm/queryList")
    Observable<BaseEntrie<List<FormEntry>>> customForm(@Header("Authorization") String token);

    /**
     * POST counterpart of getQueryByTransportNo: filters go in a caller-built body, and the
     * AssociatedBillBean results arrive wrapped in DataBean rather than as a bare list.
     */
    @POST()
    Observable<BaseEntrie<DataBean<AssociatedBillBean>>> doQueryByTransportNo(@Url String url,
                                                                              @Header("Authorization") String token,
                                                                              @Body RequestBody requestBody);

    // 车辆搜索
    @POST("/api-web/transport/queryByHospital")
    Observable<BaseEntrie<List<CarBean>>> getWasteHospitalIn(@Header("Authorization") String token);

    // 入库计划
    @POST()
    Observable<BaseEntrie<DataBean<StoragePlanBean>>> getStoragePlan(@Url String url,
                                                                     @Header("Authorization") String token,
                                                                     @Body RequestBody requestBody);

    // 该医院下的 废弃物处理公司传无 hospitalId
    @GET("/api-web/tpTasks/getMedicalDealCompanyList")
    Observable<BaseEntrie<List<MedicalDealBean>>> getMedicalDealCompany(@Header("Authorization") String token,
                                                                        @QueryMap HashMap<String, Object> user);

    // 该医院下的 与转运的详细信息
    @GET("/api-web/tpTasks/getInfoById")
    Observable<BaseEntrie<MedicalTransferBean>> getMedicalTransfer(@Header("Authorization") String token,
                                                                   @QueryMap HashMap<String, Object> user);

    // 该医院下的 医疗废弃物种类
    @POST()
    Observable<BaseEntrie<List<MedicalBean>>> getMedical(@Url String url,
                                                         @Header("Authorization") String token,
                                                         @Body RequestBody requestBody);

    // 修改医疗机构信息
    @POST()
    Observable<BaseEntrie<String>> putHospital(@Url String url,
                                               @Header("Authorization") String token,
                                               @Body RequestBody requestBody);

    // 获取 任务公司信息
    @GET()
    Observable<BaseEntrie<CompanyDateBean>> getCompanyDate(@Url String url,
                                                           @Header("Authorization") String token,
                                                           @QueryMap HashMap<String, Object> user);

    // 获取 任务公司信息
    @GET()
    Observable<BaseEntrie<CompanyDateBean>> getCompanyBean(@Url String url,
                                                           @Header("Authorization") String token);

    /**
     * GET whose query map, named user, carries the filters; the data is decoded as a list of
     * CarNumberLocation.
     */
    @GET()
    Observable<BaseEntrie<List<CarNumberLocation>>> getCarNumberLocation(@Url String url,
                                                                         @Header("Authorization") String token,
                                                                         @QueryMap HashMap<String, Object> user);

    /**
     * List form of getCompanyDate: the same GET with a query map, but the data is decoded as a
     * list of CompanyDateBean instead of one.
     */
    @GET()
    Observable<BaseEntrie<List<CompanyDateBean>>> getCompanyDates(@Url String url,
                                                                  @Header("Authorization") String token,
                                                                  @QueryMap HashMap<String, Object> user);

    /**
     * GET with only url and token, so any department id must be in the url; the data is one
     * DepartmentBean.
     */
    @GET()
    Observable<BaseEntrie<DepartmentBean>> getDepartment(@Url String url,
                                                         @Header("Authorization") String token);

    // 医护信息人员
    @POST()
    Observable<BaseEntrie<List<HospitalBean>>> getHospital(@Url String url,
                                                           @Header("Authorization") String token);

    // 后台时间
    @GET()
    Observable<Integer> getTimeDate(@Url String url,
                                    @Header("Authorization") String token);

    //获取用户信息
    @GET()
    Observable<Object> getUser(@Url String url,
                               @QueryMap HashMap<String, Object> user);

    // 医院信息
    @GET()
    Observable<BaseEntrie<HospitalBean>> getSingleHospital(@Url String url,
                                                           @Header("Authorization") String token);
}
