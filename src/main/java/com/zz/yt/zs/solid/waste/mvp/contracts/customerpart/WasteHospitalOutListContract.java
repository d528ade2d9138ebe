/*
 * Splits paging through medical-waste outbound records into presenter, model and view roles. The
 * view supplies the page and a start and end time, the model takes page number, page size, filters
 * and an Observer for the DataBean envelope, and the view receives the page or an error code and
 * message.
 */
package com.zz.yt.zs.solid.waste.mvp.contracts.customerpart;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.mvp.IModel;
import com.pelnobex.android.jar.mvp.IView;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.WasteHospitalOutBean;

import java.util.HashMap;
import java.util.List;

public interface WasteHospitalOutListContract {

    interface IWasteHospitalOutListPresenter {
        void getWasteList(HashMap<String, Object> map);
    }

    interface IWasteHospitalOutListModel extends IModel {
        /**
         * pageNum and pageSize are separate from the map, so paging values are passed as their own
         * arguments, not as map keys.
         */
        void getWasteList(int pageNum, int pageSize, HashMap<String, Object> map, Observer<BaseEntrie<DataBean<WasteHospitalOutBean>>> observer);
    }

    interface IWasteHospitalOutListView extends IView {

        void getData(List<WasteHospitalOutBean> beans, int total);

        int getPage();

        /**
         * Bounds for the time range are returned as Strings and are not typed dates.
         */
        String getStartTime();
        String getEndTime();

        void showFailedError(int code,String msg);

    }
}
