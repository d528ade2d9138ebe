/*
 * Loads one page of JointListMedicalBean. The page number and size are written into the caller's
 * map, and RequestBodyUtil then turns that map into the body of getCompany.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.bill;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuModel;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.JointListMedicalBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.bill.JointListMedicalContract;
import com.zz.yt.zs.solid.waste.tool.RequestBodyUtil;

import java.util.HashMap;

public class JointListMedicalModel extends BaseListMenuModel<JointListMedicalBean, JointListMedicalContract> {
    @Override
    protected  JointListMedicalContract getApi() {
        // For BaseListMenuModel subclasses, getApi rather than getServer supplies the contract
        // proxy.
        return getRetrofit().create(JointListMedicalContract.class);
    }


    @Override
    public void onGetMenu(String url, int pageNumber, int pageSize, HashMap<String, Object> map, Observer<BaseEntrie<DataBean<JointListMedicalBean>>> observer) {
        // This writes into the caller's own map and replaces any existing currentPage or pageSize.
        // For example, pageNumber 2 and pageSize 10 put currentPage=2 and pageSize=10 beside the
        // other keys.
        map.put("currentPage", Integer.valueOf(pageNumber));
        map.put("pageSize", Integer.valueOf(pageSize));
        setSubscribe(((JointListMedicalContract)this.service).getCompany(url, this.token,
                RequestBodyUtil.mapToRequestBody(map)), observer);
    }

}
