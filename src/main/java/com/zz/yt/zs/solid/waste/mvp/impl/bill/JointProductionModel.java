/*
 * Fetches a CompanyDateBean from the given URL through JointProductionContract, sending only the
 * URL and the stored token.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.bill;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.base.BaseProcessModel;
import com.zz.yt.zs.solid.waste.bean.CompanyDateBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.bill.JointProductionContract;

import java.util.HashMap;

public class JointProductionModel extends BaseProcessModel<CompanyDateBean, JointProductionContract> {

    @Override
    protected JointProductionContract getServer() {
        return getRetrofit().create(JointProductionContract.class);
    }

    @Override
    public void onGetMenu(String url, HashMap<String, Object> objectHashMap, Observer<BaseEntrie<CompanyDateBean>> observer) {
        // The map argument is not passed on, so any filters put in it have no effect on the
        // request.
        setSubscribe(((JointProductionContract) this.service).getCompany(url, this.token), observer);
    }

}
