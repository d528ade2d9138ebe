/*
 * Fetches audit opinion data: onGetMenu takes the auditNo entry from the caller's map and passes
 * it, with the url and inherited token, to the contract's getOpinion call, and setSubscribe hands
 * the wrapped DataBean of OpinionBean to the observer.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.declare;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.base.BaseProcessModel;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.OpinionBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.declare.DeclareInformationContract;

import java.util.HashMap;

public class DeclareInformationModel extends BaseProcessModel<DataBean<OpinionBean>, DeclareInformationContract> {
    @Override
    protected DeclareInformationContract getServer() {
        return getRetrofit().create(DeclareInformationContract.class);
    }

    @Override
    public void onGetMenu(String url, HashMap<String, Object> hashMap, Observer<BaseEntrie<DataBean<OpinionBean>>> observer) {
        // Appending "" turns any value into text, so 42 becomes "42", and a missing auditNo key
        // becomes the string "null".
        setSubscribe(service.getOpinion(url, token, hashMap.get("auditNo")+""), observer);
    }
}
