/*
 * Loads one CompanyDateBean from a caller-given URL through the Retrofit-built
 * ExamineInformationContract service, sending the inherited token with the request.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.assessment;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.base.BaseProcessModel;
import com.zz.yt.zs.solid.waste.bean.CompanyDateBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.assessment.ExamineInformationContract;

import java.util.HashMap;

public class ExamineInformationModel extends BaseProcessModel<CompanyDateBean, ExamineInformationContract> {

    @Override
    protected ExamineInformationContract getServer() {
        return getRetrofit().create(ExamineInformationContract.class);
    }

    @Override
    public void onGetMenu(String url, HashMap<String, Object> hashMap, Observer<BaseEntrie<CompanyDateBean>> observer) {
        // The hashMap argument is not used; getCompany takes only the URL and token, so filters
        // cannot narrow this request.
        setSubscribe(service.getCompany(url, token), observer);
    }


}
