/*
 * MVP contract for a paged, time-filtered list of WasteProduceOutBean records. The view supplies
 * the page and the date range, and it receives either the records with their page number or an
 * error with a type code. The presenter starts a fetch from a request body map.
 */
package com.zz.yt.zs.solid.waste.mvp.contracts.customerpart;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.mvp.IModel;
import com.pelnobex.android.jar.mvp.IView;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.WasteProduceOutBean;

import java.util.HashMap;
import java.util.List;

public interface WasteProduceOutListContract {
    interface IWasteProduceOutListView extends IView {
        int getPage();

        String getStartTime();

        String getEndTime();

        void getData(List<WasteProduceOutBean> listDate, int page);

        void showFailedError(int type, String message);
    }

    interface IWasteProduceOutListModel extends IModel {
        /**
         * The page and pageSize are passed apart from the body map. The result comes back through
         * the Observer callback, not as a return value.
         */
        void getWasteList(int page, int pageSize, HashMap<String, Object> requestDataBodyMap, Observer<BaseEntrie<DataBean<WasteProduceOutBean>>> observer);

    }

    interface IWasteProduceOutListPresenter {
        void getWasteList(HashMap<String, Object> requestDataBodyMap);
    }
}
