/*
 * Turns one in-plant waste record plus a receive number into the rows shown by a
 * WasteBusinessInOutAdapter. newInstance stores both in the arguments. setAdapterDate reads the
 * number back from mBundle and builds the rows from mDate. It emits a section header, one detail
 * row backed by a key/value map, and optionally a second header followed by one row per bill in
 * the record's produce list. The int passed to each InfoItemBean (0, 1 or 2) is what the adapter
 * receives to tell these rows apart.
 */
package com.zz.yt.zs.solid.waste.fragments.bill;

import android.os.Bundle;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.zz.yt.zs.solid.waste.adapters.WasteBusinessInOutAdapter;
import com.zz.yt.zs.solid.waste.base.BaseProcessFragment;
import com.zz.yt.zs.solid.waste.base.BaseProcessModel;
import com.zz.yt.zs.solid.waste.bean.WasteBusinessInOutBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.bill.WasteBusinessInOutContract;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WasteBusinessInOutFragment extends BaseProcessFragment<WasteBusinessInOutAdapter, WasteBusinessInOutBean, InfoItemBean, WasteBusinessInOutContract> {
    /**
     * The bean goes under "entry" and the number under "Code". setAdapterDate reads "Code" back
     * from mBundle, so the keys must stay in step.
     */
    public static WasteBusinessInOutFragment newInstance(WasteBusinessInOutBean date, String receiveNumber) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("entry", date);
        bundle.putString("Code", receiveNumber);
        WasteBusinessInOutFragment fragment = new WasteBusinessInOutFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        setLinearLayout(View.GONE);
    }

    @Override
    protected WasteBusinessInOutAdapter getAdapter() {
        // The adapter starts with an empty list. The rows themselves come from setAdapterDate.
        return new WasteBusinessInOutAdapter(getContext(), new ArrayList<>());
    }

    @Override
    public BaseProcessModel<WasteBusinessInOutBean, WasteBusinessInOutContract> createModel() {
        return null;
    }

    @Override
    protected List<InfoItemBean> setAdapterDate() {
        List<InfoItemBean> fragmentFunctionBean = new ArrayList<>();
        // With no record the method returns an empty list, so nothing is shown.
        if (mDate != null) {
            fragmentFunctionBean.add(new InfoItemBean("入厂信息", "", 0));
            int position = 0;
            // A single map is shared by the detail row and by the header of the bill section.
            // Values are whatever the getters return, so a value may be null.
            Map<String, String> item = new HashMap<>();
            item.put("receiveNumber", mBundle.getString("Code"));
            item.put("inTimeStr", mDate.getInTimeStr());
            item.put("transportNo", mDate.getTransportNo());
            // Transport fields are added only when a transport object exists. Without one, the map
            // holds just the receive number, the in-time and the transport number.
            if (mDate.getTransportVo() != null) {
                // The weight and the unit text are joined into one display string, with the unit
                // written directly after the weight.
                item.put("totalWeight", mDate.getTransportVo().getTotalWeight() + mDate.getTransportVo().getUnitCh());
                item.put("plate", mDate.getTransportVo().getPlate());
                item.put("distance", mDate.getTransportVo().getDistance());
                item.put("driverName", mDate.getTransportVo().getDriverName());
                item.put("driverPhone", mDate.getTransportVo().getDriverPhone());
                item.put("startDateStr", mDate.getTransportVo().getStartDateStr());
                item.put("endDateStr", mDate.getTransportVo().getEndDateStr());
                item.put("startPlace", mDate.getTransportVo().getStartPlace());
                item.put("endPlace", mDate.getTransportVo().getEndPlace());
            }
            // Row type 1 carries the map built above. Position is always 0 here.
            fragmentFunctionBean.add(new InfoItemBean("入厂信息", "", 1, true, true, item, position));
            // The second header and the bill rows appear only when the list is non-null and has at
            // least one element.
            if (((WasteBusinessInOutBean) mDate).getWasteBillProduceVoList() != null && ((WasteBusinessInOutBean) mDate).getWasteBillProduceVoList().size() > 0) {
                fragmentFunctionBean.add(new InfoItemBean("同一车入厂联单", "", 0, true, true, item, position));
                for (int i = 0; i < ((WasteBusinessInOutBean) mDate).getWasteBillProduceVoList().size(); i++) {
                    // Each bill row is type 2 and carries its list element in place of the map.
                    fragmentFunctionBean.add(new InfoItemBean("同一车入厂联单", "", 2, true, true, ((WasteBusinessInOutBean) mDate).getWasteBillProduceVoList()
                            .get(i), position));
                }
            }
        }
        return fragmentFunctionBean;
    }

    @Override
    protected Type getType() {
        return new TypeToken<WasteBusinessInOutBean>() {
        }.getType();
    }

    @Override
    protected String getUrl() {
        return null;
    }
}
