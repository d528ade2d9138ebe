/*
 * Splits loading a paged list of medical-waste collections into presenter, model and view roles.
 * The presenter gets only the filter map, the model also needs page number and size plus an
 * Observer for the DataBean envelope, and the view receives each page or an error code and
 * message.
 */
package com.zz.yt.zs.solid.waste.mvp.contracts.customerpart;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.mvp.IModel;
import com.pelnobex.android.jar.mvp.IView;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.MedicalWasteCollectBean;

import java.util.HashMap;
import java.util.List;

public interface MedicalWasteCollectListContract {

    interface IMedicaWasteCollectListPresenter {
        /**
         * Takes no page arguments, so the page number has to come from elsewhere; the view's
         * getPage is the only page source this contract declares.
         */
        void getCollectList(HashMap<String, Object> map);
    }

    interface IMedicaWasteCollectListModel extends IModel {
        void getCollectList(int pageNum, int pageSize, HashMap<String, Object> map, Observer<BaseEntrie<DataBean<MedicalWasteCollectBean>>> observer);
    }

    interface IMedicaWasteCollectListView extends IView {

        /**
         * total is passed apart from the list, so it can be larger than beans.size() when only one
         * page is shown.
         */
        void getData(List<MedicalWasteCollectBean> beans, int total);

        int getPage();

        void showFailedError(int code,String msg);

    }

}
