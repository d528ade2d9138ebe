/*
 * Splits paging through produced-waste inbound records into presenter, model and view roles. The
 * presenter takes filters, the model also needs page number, size and an Observer for the DataBean
 * envelope, and the view gets the page with a total or an error.
 */
package com.zz.yt.zs.solid.waste.mvp.contracts.customerpart;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.mvp.IModel;
import com.pelnobex.android.jar.mvp.IView;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.WasteProduceInBean;

import java.util.HashMap;
import java.util.List;

public interface WasteProduceInListContract {

    interface IWasteProduceInListPresenter {
        /**
         * Has no page argument, so the page number must come from elsewhere; this contract offers
         * it only through the view's getPage.
         */
        void getWasteList(HashMap<String, Object> map);
    }

    interface IWasteProduceInListModel extends IModel {
        void getWasteList(int pageNum, int pageSize, HashMap<String, Object> map, Observer<BaseEntrie<DataBean<WasteProduceInBean>>> observer);
    }

    interface IWasteProduceInListView extends IView {

        /**
         * total is given apart from the list, so it can be larger than beans.size() when only one
         * page is shown.
         */
        void getData(List<WasteProduceInBean> beans, int total);

        int getPage();

        void showFailedError(int code,String msg);

    }

}
