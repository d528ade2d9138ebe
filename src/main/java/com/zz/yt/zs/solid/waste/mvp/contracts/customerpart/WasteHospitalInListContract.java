/*
 * Splits paging through medical-waste inbound records into presenter, model and view roles. The
 * presenter takes only filters, the model also needs page number, page size and an Observer for
 * the DataBean envelope, and the view shows the page or an error.
 */
package com.zz.yt.zs.solid.waste.mvp.contracts.customerpart;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.mvp.IModel;
import com.pelnobex.android.jar.mvp.IView;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.WasteHospitalInBean;

import java.util.HashMap;
import java.util.List;

public interface WasteHospitalInListContract {

    interface IWasteHospitalInListPresenter {
        /**
         * Has no page parameter, so the page number must come from somewhere else; here only the
         * view's getPage offers one.
         */
        void getWasteList(HashMap<String, Object> map);
    }

    interface IWasteHospitalInListModel extends IModel {
        void getWasteList(int pageNum, int pageSize, HashMap<String, Object> map, Observer<BaseEntrie<DataBean<WasteHospitalInBean>>> observer);
    }

    interface IWasteHospitalInListView extends IView {

        /**
         * total arrives apart from the page list and can be larger than beans.size().
         */
        void getData(List<WasteHospitalInBean> beans, int total);

        int getPage();

        void showFailedError(int code,String msg);

    }
}
