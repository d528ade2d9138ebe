/*
 * Submits an outbound-waste request to a caller-given uri through WasteProduceApiService.wasteOut.
 * The constructor captures the service and the stored accessToken. wasteOut serializes the map and
 * passes the call, with an observer typed on raw BaseEntrie, to setSubscribe.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.customerpart;

import com.pelnobex.android.jar.RetrofitT;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.pelnobex.android.jar.util.storage.LattePreference;
import com.zz.yt.zs.solid.waste.mvp.contracts.customerpart.WasteOutContract;
import com.zz.yt.zs.solid.waste.mvp.contracts.customerpart.WasteProduceApiService;
import com.zz.yt.zs.solid.waste.tool.RequestBodyUtil;

import java.util.Map;

public class WasteOutModel extends RetrofitT implements WasteOutContract.IWasteOutModel {
    private WasteProduceApiService service;
    private String token;

    public WasteOutModel() {
        if (getRetrofit() != null) {
            service = getRetrofit().create(WasteProduceApiService.class);
            token = LattePreference.getCustomAppProfile("accessToken");
        }
    }

    @Override
    public void wasteOut(String uri, Map<?, ?> map, Observer<BaseEntrie> observer) {
        // Here the token comes first and the uri second, the reverse of the url-then-token order
        // used by the abolish models.
        setSubscribe(service.wasteOut(token, uri, RequestBodyUtil.mapToRequestBody(map)), observer);
    }

    @Override
    public void stopRequest() {

    }
}
