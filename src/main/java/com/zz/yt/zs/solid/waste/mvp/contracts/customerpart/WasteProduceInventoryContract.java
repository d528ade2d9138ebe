/*
 * Splits paging through produced-waste inventory into presenter, model and view roles. The view
 * provides the page and a start and end time, the model needs page number, size, a filter map and
 * an Observer for the DataBean envelope, and results or an error code and message return to the
 * view.
 */
package com.zz.yt.zs.solid.waste.mvp.contracts.customerpart;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.mvp.IModel;
import com.pelnobex.android.jar.mvp.IView;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.WasteProduceInventoryBean;

import java.util.HashMap;
import java.util.List;

public interface WasteProduceInventoryContract {

    interface IWasteProduceInventoryPresenter {
        void getWasteList(HashMap<String, Object> map);
    }

    interface IWasteProduceInventoryModel extends IModel {
        /**
         * pageNum, pageSize and the map are separate arguments, so paging is not read from map
         * keys by this signature.
         */
        void getWasteList(int pageNum, int pageSize, HashMap<String, Object> map, Observer<BaseEntrie<DataBean<WasteProduceInventoryBean>>> observer);
    }

    interface IWasteProduceInventoryView extends IView {

        void getData(List<WasteProduceInventoryBean> beans, int total);

        int getPage();

        /**
         * The time range bounds are plain Strings, and nothing here fixes their format or what an
         * empty value means.
         */
        String getStartTime();
        String getEndTime();

        void showFailedError(int code,String msg);

    }
}
