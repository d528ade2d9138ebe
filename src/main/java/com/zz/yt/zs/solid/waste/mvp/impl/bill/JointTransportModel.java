/*
 * Fetches a list of CompanyDateBean from a URL through JointTransportContract, with the stored
 * token.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.bill;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.base.BaseProcessModel;
import com.zz.yt.zs.solid.waste.bean.CompanyDateBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.bill.JointTransportContract;

import java.util.HashMap;
import java.util.List;

public class JointTransportModel extends BaseProcessModel<List<CompanyDateBean>, JointTransportContract> {

    @Override
    protected JointTransportContract getServer() {
        return getRetrofit().create(JointTransportContract.class);
    }

    @Override
    public void onGetMenu(String url, HashMap<String, Object> objectHashMap, Observer<BaseEntrie<List<CompanyDateBean>>> observer) {
        // The map goes to getCompany as a map rather than as a JSON RequestBody like the other
        // process models use, so its encoding follows that method's declaration on
        // JointTransportContract.
        setSubscribe(((JointTransportContract) this.service).getCompany(url, this.token, objectHashMap), observer);
    }
}
