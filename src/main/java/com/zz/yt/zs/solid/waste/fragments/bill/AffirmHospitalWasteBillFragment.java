/*
 * Configures the shared hospital waste bill screen for confirming a bill. Its parameters send the
 * bill id with status "已确认" to the update endpoint, it uses the company key and title arrays, and
 * it returns false from isSetDecoration.
 */
package com.zz.yt.zs.solid.waste.fragments.bill;

import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.BaseHospitalWasteBillFragment;
import com.zz.yt.zs.solid.waste.bean.HospitalWasteBillBean;

import java.util.HashMap;
import java.util.Map;

public class AffirmHospitalWasteBillFragment extends BaseHospitalWasteBillFragment<HospitalWasteBillBean> {

    @Override
    protected Map<?, ?> getParam() {
        // The bill id comes from bundleData passed to the screen.
        String id = bundleData.getId();
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("status", "已确认");
        return map;
    }

    @Override
    protected boolean isSetDecoration() {
        return false;
    }

    @Override
    protected int getKeysId() {
        return R.array.hospital_waste_bill_company_keys;
    }

    @Override
    protected int getTitlesId() {
        return R.array.hospital_waste_bill_company_titles;
    }

    @Override
    protected String getUrl() {
        return "/api-web/hospitalWasteBill/update";
    }
}
