/*
 * Wraps the app's server calls as static methods. Each method other than getToken turns its
 * arguments into a call on the shared LoginFace proxy and passes that call, with the caller's
 * Observer, to setSubscribe inherited from RetrofitT. getToken reads the access token from stored
 * preferences on every call, so a token saved later is picked up without a restart. doLoginNet,
 * getUser and logout do not use it. Request data takes one of three forms: a body from
 * RequestBodyUtil.mapToRequestBody, a JSON body built here with GsonUtils or Gson, or the raw map
 * handed to the interface method. The methods return nothing, so results reach the caller only
 * through the Observer.
 */
package com.zz.yt.zs.solid.waste.net;

import android.util.Log;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.Gson;
import com.pelnobex.android.jar.RetrofitT;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.constants.BaseEntries;
import com.pelnobex.android.jar.tool.Observer;
import com.pelnobex.android.jar.util.log.LatteLogger;
import com.pelnobex.android.jar.util.storage.LattePreference;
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
import com.zz.yt.zs.solid.waste.bean.MapLocationBean;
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
import com.zz.yt.zs.solid.waste.tool.RequestBodyUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Subclasses RetrofitT to reach getRetrofit and setSubscribe. It holds no instance state, since
 * every member is static.
 */
public class NextObservable extends RetrofitT {
    /**
     * The proxy is created once, when the class loads, and is shared by every method. Whatever
     * getRetrofit returns at that moment fixes the proxy for the life of the process.
     */
    public static LoginFace service = getRetrofit().create(LoginFace.class);

    /**
     * Reads the "accessToken" custom profile entry at each call instead of caching it. After a new
     * login, later requests therefore carry the new value.
     */
    public static String getToken() {
        return LattePreference.getCustomAppProfile("accessToken");
    }

    /**
     * 获取单位
     *
     * @param map
     * @param observer
     */
    public static void getCompany(HashMap<String, Object> map, Observer<BaseEntrie<List<CompanyBean>>> observer) {
        setSubscribe(service.getCompany(getToken(), RequestBodyUtil.mapToRequestBody(map)), observer);
    }

    /**
     * The generic submit helpers below differ only in how the map is sent. This one uses
     * mapToRequestBody, submissionBodyPut uses a Gson JSON body, and submissionPut, submission and
     * submissionGet pass the raw map. The caller picks the form the endpoint expects.
     */
    public static void submissionBody(String url, HashMap<String, Object> map, Observer<BaseEntrie<Object>> observer) {
        setSubscribe(service.submissionBody(url, getToken(), RequestBodyUtil.mapToRequestBody(map)), observer);
    }

    /**
     * Uses the token given by the caller rather than getToken, so the token being ended can differ
     * from the one stored.
     */
    public static void logout(String url, String token, Observer<BaseEntrie<Object>> observer) {
        setSubscribe(service.logout(url, token), observer);
    }

    public static void submissionBodyPut(String url, HashMap<String, Object> map, Observer<BaseEntrie<Object>> observer) {
        // Serialises the whole map to JSON with GsonUtils. For example, {"id":5} becomes the body
        // {"id":5} with a UTF-8 JSON media type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtils.toJson(map));
        setSubscribe(service.submissionBodyPut(url, getToken(), requestBody), observer);
    }

    public static void submissionPut(String url, HashMap<String, Object> map, Observer<BaseEntrie<Object>> observer) {
        setSubscribe(service.submissionPut(url, getToken(), map), observer);
    }

    public static void submission(String url, HashMap<String, Object> map, Observer<BaseEntrie<Object>> observer) {
        setSubscribe(service.submission(url, getToken(), map), observer);
    }

    public static void submissionGet(String url, HashMap<String, Object> map, Observer<BaseEntrie<Object>> observer) {
        setSubscribe(service.submissionGet(url, getToken(), map), observer);
    }

    /**
     * No URL argument is taken here; the endpoint is fixed by the LoginFace method. The same holds
     * for getCompany, getDictionary, customForm, getRemark, getMedicalDealCompany,
     * getMedicalTransfer and doLoginNet.
     */
    public static void getWasteHospitalIn(Observer<BaseEntrie<List<CarBean>>> observer) {
        setSubscribe(service.getWasteHospitalIn(getToken()), observer);
    }

    //上传签名
    public static void doUpSignature(String url, String path, Observer<BaseEntrie<String>> observer) {
        // The path must be non-null, since new File throws on null. The file is read only when the
        // request body is written.
        File file = new File(path);
        // The part is always labelled image/png, whatever the file holds.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
        LatteLogger.i("上传的名字:" + file.getName());
        // The form field is named "file", and the upload name is the last path segment. For
        // example, /sdcard/sign/a.png is sent as a.png.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        setSubscribe(service.onUpSignature(url, getToken(), part), observer);
    }

    //上传签名多张
    public static void doUpMoreSignature(String url, List<String> path,Observer<BaseEntrie<List<String>>> observer) {
        // Builds one part per path, in list order, each under the field name "files". An empty
        // list sends an empty part list, and a null list throws when the loop starts.
        List<MultipartBody.Part> list = new ArrayList<>();
        for (String p : path) {
            File file = new File(p);
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
            LatteLogger.i("上传的名字:" + file.getName());
            MultipartBody.Part part = MultipartBody.Part.createFormData("files", file.getName(), requestBody);
            list.add(part);
        }
        setSubscribe(service.onUpMoreSignature(url, getToken(), list), observer);
    }

    //原辅
    public static void getRawAndAuxiliary(String url, HashMap<String, Object> map, Observer<BaseEntrie<DataBean<RawAndAuxiliaryBean>>> observer) {
        // The list queries in this group (getRawAndAuxiliary, getStoragePlan, getSolidWaste,
        // getSelfUse, getCarriageVehicle, onArrayQueryByTransportNo) all send the map as a
        // GsonUtils JSON body. The others send it through RequestBodyUtil or as a raw map.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtils.toJson(map));
        setSubscribe(service.getRawAndAuxiliary(url, getToken(), requestBody), observer);
    }

    //存储计划
    public static void getStoragePlan(String url, HashMap<String, Object> map, Observer<BaseEntrie<DataBean<StoragePlanBean>>> observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtils.toJson(map));
        setSubscribe(service.getStoragePlan(url, getToken(), requestBody), observer);
    }

    //固废
    public static void getSolidWaste(String url, HashMap<String, Object> map, Observer<BaseEntrie<DataBean<SolidWasteBean>>> observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtils.toJson(map));
        setSubscribe(service.doSolidWaste(url, getToken(), requestBody), observer);
    }

    //自用
    public static void getSelfUse(String url, HashMap<String, Object> map, Observer<BaseEntrie<DataBean<SelfUseBean>>> observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtils.toJson(map));
        setSubscribe(service.getSelfUse(url, getToken(), requestBody), observer);
    }

    //领取联单
    public static void receivingOrders(String url, HashMap<String, Object> map, Observer<BaseEntrie<Object>> observer) {
        // Logs the JSON form of the map at info level before the same map is converted again by
        // RequestBodyUtil for sending.
        Log.i("", GsonUtils.toJson(map));
        setSubscribe(service.receivingOrders(url, getToken(), RequestBodyUtil.mapToRequestBody(map)), observer);
    }

    //上传定位数据
    public static void location(String url, List<MapLocationBean> mapLocationBean, Observer<BaseEntrie<Object>> observer) {
        // Serialises the list itself, so the body is a JSON array of MapLocationBean objects, one
        // per element.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtils.toJson(mapLocationBean));
        setSubscribe(service.location(url, getToken(), requestBody), observer);
    }

    //获取医务人员列表
    public static void getMedical(String url, HashMap<String, Object> map, Observer<BaseEntrie<List<MedicalBean>>> observer) {
        setSubscribe(service.getMedical(url, getToken(), RequestBodyUtil.mapToRequestBody(map)), observer);
    }

    //获取车辆类型
    public static void getCarriageVehicle(String url, HashMap<String, Object> map, Observer<BaseEntrie<DataBean<CarriageVehiclePicker>>> observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtils.toJson(map));
        setSubscribe(service.doCarriageVehicle(url, getToken(), requestBody), observer);
    }

    //获取司机/押运员
    public static void getCarriagePeople(String url, HashMap<String, Object> map, Observer<BaseEntrie<BaseEntries<CarriagePeoplePicker>>> observer) {
        setSubscribe(service.doCarriagePeople(url, getToken(), RequestBodyUtil.mapToRequestBody(map)), observer);
    }

    //获取业务类型
    public static void getDictionary(String type, Observer<BaseEntrie<BaseEntries<DictionaryPicker>>> observer) {
        // Only the dictionary type string and the token are sent; there is no map or URL.
        setSubscribe(service.doDictionary(getToken(), type), observer);
    }

    /**
     * 精确联单号查询
     *
     * @param url
     * @param map
     * @param observer
     */
    public static void onQueryByTransportNo(String url, String map, Observer<BaseEntrie<List<AssociatedBillBean>>> observer) {
        // The second argument is a plain String, passed to the interface method as it is, with no
        // map conversion.
        setSubscribe(service.getQueryByTransportNo(url, getToken(), map), observer);
    }

    /**
     * 数组检索
     *
     * @param url
     * @param map
     * @param observer
     */
    public static void onArrayQueryByTransportNo(String url, HashMap<String, Object> map, Observer<BaseEntrie<DataBean<AssociatedBillBean>>> observer) {
        // Unlike onQueryByTransportNo, this sends a JSON body and expects a paged DataBean rather
        // than a List.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtils.toJson(map));
        setSubscribe(service.doQueryByTransportNo(url, getToken(), requestBody), observer);
    }

    //废物所在录入位置
    public static void getCarNumberLocation(String url, HashMap<String, Object> map, Observer<BaseEntrie<List<CarNumberLocation>>> observer) {
        setSubscribe(service.getCarNumberLocation(url, getToken(), map), observer);
    }

    /**
     * 联单关联查询
     *
     * @param url
     * @param map
     * @param observer
     */
    public static void getJointQuery(String url, HashMap<String, Object> map, Observer<BaseEntrie<JointQueryBean>> observer) {
        // The billCode value is appended to the URL by string concatenation. For example, url
        // "bill/" with billCode "A1" gives "bill/A1". A missing key appends the text "null". The
        // full map is still passed as well.
        setSubscribe(service.getJointQuery(url + map.get("billCode"), getToken(), map), observer);
    }

    /**
     * 获取字典表
     *
     * @param map
     * @param observer
     */
    public static void getList(HashMap<String, Object> map, Observer<BaseEntrie<DataBean<DictionaryBean>>> observer) {
        // The path is fixed here, so callers supply only the map.
        setSubscribe(service.getList("/api-web/dict/getList", getToken(), map), observer);
    }

    /**
     * 获取运营商入库
     *
     * @param observer
     */
    public static void getWarehousing(String url, HashMap<String, Object> map, Observer<BaseEntrie<DataBean<OperationWarehousingBean>>> observer) {
        setSubscribe(service.getWarehousing(url, getToken(), RequestBodyUtil.mapToRequestBody(map)), observer);
    }

    /**
     * 获取科室/单位部门
     *
     * @param map
     * @param observer
     */
    public static void getDepartments(String url, HashMap<String, Object> map, Observer<BaseEntrie<DataBean<DepartmentBean>>> observer) {
        setSubscribe(service.getDepartments(url, getToken(), RequestBodyUtil.mapToRequestBody(map)), observer);
    }

    /**
     * 获取单个科室/部门
     *
     * @param observer
     */
    public static void getDepartment(String url, HashMap<String, Object> map, Observer<BaseEntrie<DepartmentBean>> observer) {
        // Only the URL and token reach the service; the map argument is not forwarded.
        setSubscribe(service.getDepartment(url, getToken()), observer);
    }

    /**
     * base64图片
     *
     * @param observer
     */
    public static void getBase64Map(String url, HashMap<String, Object> map, Observer<BaseEntrie<String>> observer) {
        setSubscribe(service.getBase64Map(url, getToken(), RequestBodyUtil.mapToRequestBody(map)), observer);
    }

    /**
     * 获取医院
     *
     * @param observer
     */
    public static void getHospital(String url, Observer<BaseEntrie<List<HospitalBean>>> observer) {
        setSubscribe(service.getHospital(url, getToken()), observer);
    }

    /**
     * 单个医疗机构查询及定位录入
     *
     * @param observer
     */
    public static void getSingleHospital(String url, Observer<BaseEntrie<HospitalBean>> observer) {
        setSubscribe(service.getSingleHospital(url, getToken()), observer);
    }

    /**
     * 医疗废物产生信息
     *
     * @param observer
     */
    public static void getWasteProduce(String url, String detailBatchNo, Observer<BaseEntrie<WasteProduceInBean>> observer) {
        // Builds a one-entry map holding detailBatchNo, so callers pass just the batch number.
        HashMap<String, Object> map = new HashMap<>();
        map.put("detailBatchNo", detailBatchNo);
        setSubscribe(service.getWasteProduce(url, getToken(), RequestBodyUtil.mapToRequestBody(map)), observer);
    }

    /**
     * 运营商退回
     *
     * @param observer
     */
    public static void returnWaste(String url, Observer<BaseEntrie<String>> observer) {
        setSubscribe(service.returnWaste(url, getToken()), observer);
    }

    /**
     * 医院保存
     */
    public static void putHospital(String url, HashMap<String, Object> map, Observer<BaseEntrie<String>> observer) {
        setSubscribe(service.putHospital(url, getToken(), RequestBodyUtil.mapToRequestBody(map)), observer);
    }

    /**
     * 获取医务人员信息
     */
    public static void getMedical(String url, int currentPage, int pageSize, HashMap<String, Object> map, Observer<BaseEntrie<DataBean<JointListMedicalBean>>> observer) {
        // Writes the paging values into the caller's own map. Existing currentPage or pageSize
        // entries are overwritten, and the caller sees the change afterwards. For example, page 2
        // with size 20 leaves the map holding currentPage=2 and pageSize=20.
        map.put("currentPage", currentPage);
        map.put("pageSize", pageSize);
        setSubscribe(service.getMedicals(url, getToken(), RequestBodyUtil.mapToRequestBody(map)), observer);
    }

    /**
     * 获取车牌号
     */
    public static void getCar(String url, Observer<BaseEntrie<List<CarBean>>> observer) {
        setSubscribe(service.getCar(url, getToken()), observer);
    }

    /**
     * 单据号获取
     */
    public static void postBillCode(String url, Observer<BaseEntrie<Object>> observer) {
        setSubscribe(service.postBillCode(url, getToken()), observer);
    }

    /**
     * 获取是否超时
     */
    public static void getTimeDate(String url, Observer<Integer> observer) {
        // Unlike the other methods, the observer receives a bare Integer, not a BaseEntrie
        // wrapper.
        setSubscribe(service.getTimeDate(url, getToken()), observer);
    }

    /**
     * 单据号递增
     */
    public static void getBillCodeDate(String url, Observer<BaseEntrie<Object>> observer) {
        setSubscribe(service.getBillCodeDate(url, getToken()), observer);
    }

    /**
     * 绩效考核评分录入设置
     */
    public static void getAssessmentData(String url, String name, Observer<BaseEntrie<DataBean<AssessmentDataBean>>> observer) {
        // Uses fixed paging, currentPage 1 and pageSize 1000, so one request covers the list up to
        // 1000 entries. Only the name varies.
        HashMap<String, Object> map = new HashMap<>();
        map.put("currentPage", 1);
        map.put("pageSize", 1000);
        map.put("name", name);
        setSubscribe(service.getAssessmentData(url, getToken(), RequestBodyUtil.mapToRequestBody(map)), observer);
    }

    /**
     * 获取单位信息
     */
    public static void getCompanyBean(String url, Observer<BaseEntrie<CompanyDateBean>> observer) {
        setSubscribe(service.getCompanyBean(url, getToken()), observer);
    }

    /**
     * 废物二维码接口扫描
     */
    public static void getBillCodeScan(String url, HashMap<String, Object> map, Observer<BaseEntrie<Object>> observer) {
        setSubscribe(service.getBillCodeScan(url, getToken(), RequestBodyUtil.mapToRequestBody(map)), observer);
    }

    /**
     * 个人中心信息
     */
    public static void getPersonalCenter(String url, String id, Observer<BaseEntrie<PersonalCenterBean>> observer) {
        setSubscribe(service.getPersonalCenter(url, getToken(), id), observer);
    }

    /**
     * 修改密码
     */
    public static void changePassword(String url, HashMap<String, Object> map, Observer<BaseEntrie<Object>> observer) {
        setSubscribe(service.changePassword(url, getToken(), RequestBodyUtil.mapToRequestBody(map)), observer);
    }

    /**
     * 单位信息
     */
    public static void getCompanyDate(String url, HashMap<String, Object> map, Observer<BaseEntrie<CompanyDateBean>> observer) {
        setSubscribe(service.getCompanyDate(url, getToken(), map), observer);
    }

    /**
     * Same request as getCompanyDate, but the response is typed as a List of CompanyDateBean.
     */
    public static void getCompanyDates(String url, HashMap<String, Object> map, Observer<BaseEntrie<List<CompanyDateBean>>> observer) {
        setSubscribe(service.getCompanyDates(url, getToken(), map), observer);
    }

    /**
     * 视频
     *
     * @param map
     * @param observer
     */
    public static void getVideo(String url, HashMap<String, Object> map, Observer<BaseEntrie<VideoBean>> observer) {
        setSubscribe(service.getVideo(url, getToken(), map), observer);
    }

    /**
     * 验收人员
     *
     * @param map
     * @param observer
     */
    public static void getInspector(String url, HashMap<String, Object> map, Observer<BaseEntrie<List<InspectorBean>>> observer) {
        setSubscribe(service.getInspector(url, getToken(), map), observer);
    }


    /**
     * 自定义表单
     *
     * @param observer
     */
    public static void customForm(Observer<BaseEntrie<List<FormEntry>>> observer) {
        setSubscribe(service.customForm(getToken()), observer);
    }

    /**
     * 留言
     *
     * @param map
     * @param observer
     */
    public static void getRemark(HashMap<String, Object> map, Observer<BaseEntrie<List<RemarkBean>>> observer) {
        setSubscribe(service.getRemark(getToken(), map), observer);
    }

    /**
     * 医疗废物处置单位
     *
     * @param map
     * @param observer
     */
    public static void getMedicalDealCompany(HashMap<String, Object> map, Observer<BaseEntrie<List<MedicalDealBean>>> observer) {
        setSubscribe(service.getMedicalDealCompany(getToken(), map), observer);
    }

    /**
     * 获取新版本联单编号
     *
     * @param map
     * @param observer
     */
    public static void getMedicalTransfer(HashMap<String, Object> map, Observer<BaseEntrie<MedicalTransferBean>> observer) {
        setSubscribe(service.getMedicalTransfer(getToken(), map), observer);
    }

    /**
     * 通用接口
     *
     * @param url
     */
    public static void getObject(String url, HashMap<String, Object> map, Observer<Object> observer) {
        // getObject, getUser and postObject type the response as plain Object, leaving parsing to
        // the observer.
        setSubscribe(service.getObject(url, getToken(), map), observer);
    }

    /**
     * 登录
     *
     * @param username
     * @param password
     * @param observer
     */
    public static void doLoginNet(String username, String password, String id, Observer<BaseEntrie<LoginBean>> observer) {
        // Only username and password go into the body; the id argument is not added.
        Map<String, Object> params = new HashMap<>();
        params.put("username", username);
        params.put("password", password);

        // A plain Gson instance builds the JSON here, whereas the other methods use GsonUtils.
        Gson gson = new Gson();
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json;charset=utf-8"),
                gson.toJson(params));

        // No token is sent, since this call is what produces one.
        setSubscribe(service.onLogin(requestBody), observer);
    }

    /**
     * Sends no token, only the URL and map.
     */
    public static void getUser(String url, HashMap<String, Object> map, Observer<Object> observer) {
        setSubscribe(service.getUser(url, map), observer);
    }

    public static void postObject(String url, HashMap<String, Object> map, Observer<Object> observer) {
        // Same as getObject except the map is converted by RequestBodyUtil instead of being passed
        // raw.
        setSubscribe(service.postObject(url, getToken(), RequestBodyUtil.mapToRequestBody(map)), observer);
    }
}
