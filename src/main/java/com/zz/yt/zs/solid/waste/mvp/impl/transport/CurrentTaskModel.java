/*
 * Fetches the current task as one CurrentTaskBean. The caller's menu map becomes a request body
 * and goes through the inherited service with the inherited token, and the reply is handed to the
 * caller's observer.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.transport;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.base.BaseProcessModel;
import com.zz.yt.zs.solid.waste.bean.CurrentTaskBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.transport.CurrentTaskContract;
import com.zz.yt.zs.solid.waste.tool.RequestBodyUtil;

import java.util.HashMap;

public class CurrentTaskModel extends BaseProcessModel<CurrentTaskBean,
        CurrentTaskContract> {

    @Override
    protected CurrentTaskContract getServer() {
        // Builds the Retrofit implementation of CurrentTaskContract, whose getStorage call
        // onGetMenu uses.
        return getRetrofit().create(CurrentTaskContract.class);
    }

    @Override
    public void onGetMenu(String back, HashMap<String, Object> menu, Observer<BaseEntrie<CurrentTaskBean>> observer) {
        setSubscribe(
                service.getStorage(back, token, RequestBodyUtil.mapToRequestBody(menu)),
                observer);
    }
}
