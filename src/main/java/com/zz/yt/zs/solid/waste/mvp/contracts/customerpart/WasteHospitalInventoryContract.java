/*
 * Splits paging through medical-waste inventory into presenter, model and view roles. Paging and a
 * time range come from the view, and the model needs page number, page size, a filter map and an
 * Observer for the DataBean envelope. Results or an error code and message go back to the view.
 */
package com.zz.yt.zs.solid.waste.mvp.contracts.customerpart;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.mvp.IModel;
import com.pelnobex.android.jar.mvp.IView;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.WasteHospitalInventoryBean;

import java.util.HashMap;
import java.util.List;

public interface WasteHospitalInventoryContract {

    interface IWasteHospitalInventoryPresenter {
        void getWasteList(HashMap<String, Object> map);
    }

    interface IWasteHospitalInventoryModel extends IModel {
        /**
         * Takes the page size as a separate argument, which no interface in this contract
         * provides.
         */
        void getWasteList(int pageNum, int pageSize, HashMap<String, Object> map, Observer<BaseEntrie<DataBean<WasteHospitalInventoryBean>>> observer);
    }

    interface IWasteHospitalInventoryView extends IView {

        void getData(List<WasteHospitalInventoryBean> beans, int total);

        int getPage();

        /**
         * Both bounds are plain Strings, and no format or null handling is declared for them here.
         */
        String getStartTime();
        String getEndTime();

        void showFailedError(int code,String msg);

    }
}
