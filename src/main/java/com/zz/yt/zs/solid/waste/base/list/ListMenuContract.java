/*
 * Groups the model, view and presenter roles for the paged list. The view calls
 * Presenter.onGetMenu, which calls Model.onGetMenu with an Observer. That reply returns to
 * View.setMenu. Service declares no methods.
 */
package com.zz.yt.zs.solid.waste.base.list;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.mvp.IModel;
import com.pelnobex.android.jar.mvp.IView;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.bean.DataBean;

import java.util.HashMap;

public interface ListMenuContract {
    interface Model<T> extends IModel {

        /**
         * The observer receives each parsed page, or an error string, for the given page number,
         * page size and parameters.
         */
        void onGetMenu(String url, int pageNumber, int pageSize, HashMap<String, Object> hashMap, Observer<BaseEntrie<DataBean<T>>> observer);

    }

    interface Service {

    }

    interface View<T> extends IView {

        void setMenu(BaseEntrie<DataBean<T>> entries);
    }

    interface Presenter {

        void onGetMenu(String url, int pageNumber, int pageSize, HashMap<String, Object> hashMap);
    }
}
