/*
 * Specialises the warehousing-storage model to handover beans, so the inherited request plumbing
 * delivers BaseEntrie<HandoverBean> results to observers; its own getJsonArray override is its
 * only member.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.handover;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.bean.HandoverBean;
import com.zz.yt.zs.solid.waste.mvp.impl.customerpart.WarehousingStorageModel;

import java.util.HashMap;

public class HandoverAbolishModel extends WarehousingStorageModel<HandoverBean> {

    @Override
    public void getJsonArray(String url, HashMap<String, Object> objectHashMap, Observer<BaseEntrie<HandoverBean>> observer) {

    }


}
