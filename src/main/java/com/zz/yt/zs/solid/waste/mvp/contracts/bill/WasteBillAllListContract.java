/*
 * Defines a paged bill list contract in which the presenter's getBillList takes no arguments, the
 * view exposes getPage, and the model takes a page and a limit along with an Observer. The page is
 * therefore read from the view, and results come back through getData or showFailedError.
 */
package com.zz.yt.zs.solid.waste.mvp.contracts.bill;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.mvp.IModel;
import com.pelnobex.android.jar.mvp.IView;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.WasteBillBean;

import java.util.List;

public interface WasteBillAllListContract {
    interface IWasteBillAllListPresenter {

        void getBillList();
    }

    interface IWasteBillAllListView extends IView {
        int getPage();

        void showFailedError(int errorCode, String msg);

        void getData(List<WasteBillBean> list, int page);
    }

    interface IWasteBillAllListModel extends IModel {
        void getBillList(int page, int limit, Observer<BaseEntrie<DataBean<WasteBillBean>>> observer);

    }
}
