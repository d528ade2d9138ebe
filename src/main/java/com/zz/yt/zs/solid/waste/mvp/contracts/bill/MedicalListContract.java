package com.zz.yt.zs.solid.waste.mvp.contracts.bill;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.zz.yt.zs.solid.waste.bean.AssociatedBillBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * desc: 企业联单和运输联单的合同
 */
public interface MedicalListContract {
    /**
     * 提交审核或通过
     */
    @POST
    Observable<BaseEntrie<List<AssociatedBillBean>>> submissionBody(@Url String url, @Header("Authorization") String token, @Body RequestBody body);
}
