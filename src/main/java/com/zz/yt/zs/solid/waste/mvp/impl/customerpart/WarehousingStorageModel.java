/*
 * Shared base for the warehousing models. The constructor builds one
 * WarehousingStorageContract.Service and caches the access token. The concrete methods use them to
 * page stored records, list companies, upload a signature image and submit a warehousing record.
 * Subclasses only supply getJsonArray, and each chooses which endpoint loads its data.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.customerpart;

import com.google.gson.Gson;
import com.pelnobex.android.jar.RetrofitT;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.pelnobex.android.jar.util.log.LatteLogger;
import com.pelnobex.android.jar.util.storage.LattePreference;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.JointQueryBean;
import com.zz.yt.zs.solid.waste.bean.OperationWarehousingBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.customerpart.WarehousingStorageContract;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public abstract class WarehousingStorageModel<T> extends RetrofitT implements WarehousingStorageContract.Model<T> {

    /**
     * Protected, so subclasses call the same proxy and token. Both remain null if getRetrofit()
     * returned null at construction.
     */
    protected WarehousingStorageContract.Service service;
    protected String token;

    public WarehousingStorageModel() {
        if (getRetrofit() != null) {
            service = getRetrofit().create(WarehousingStorageContract.Service.class);
            token = LattePreference.getCustomAppProfile("accessToken");
        }
    }


    @Override
    public void getStorage(String commodity, String companyId, int currentPage, int pageSize, Observer<BaseEntrie<DataBean<OperationWarehousingBean>>> observer) {
        // Only the two paging values go into the body. Gson writes them as JSON numbers, so page 1
        // of size 10 gives currentPage 1 and pageSize 10.
        Map<String, Object> map = new HashMap<>();
        map.put("currentPage", currentPage);
        map.put("pageSize", pageSize);
       Gson gson = new Gson();
        RequestBody requestBody =RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                gson.toJson(map));
        setSubscribe(service.getStorage(commodity, token, requestBody), observer);
    }

    @Override
    public void getCompany(Observer<BaseEntrie<List<JointQueryBean>>> observer) {
        setSubscribe(service.getCompany(token), observer);
    }


    @Override
    public void doUpSignature(String commodity, String path, final Observer<BaseEntrie<String>> observer) {
        // The file is not read here. OkHttp reads it when the body is written, so the path must
        // still exist at that point.
        File file = new File(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
        LatteLogger.i("上传的名字:" + file.getName());
        // The form field is named file and keeps the file's own name, and the content is labelled
        // image/png whatever it actually contains.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        setSubscribe(service.onUpSignature(commodity, token, part), observer);
    }

    @Override
    public void warehousing(String commodity, String json, Observer<BaseEntrie<Object>> observer) {
        // The JSON string is sent unchanged, so the caller must supply valid JSON text.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        setSubscribe(service.warehousing(commodity,token, requestBody), observer);

    }


    @Override
    public void stopRequest() {
    }
}
