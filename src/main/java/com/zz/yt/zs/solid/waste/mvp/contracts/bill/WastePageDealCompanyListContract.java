/*
 * Defines a paged contract for the company list of hospital waste bills in which the view supplies
 * the page through getPage and the model fetches a page and a limit into an Observer. The view
 * then receives either the list with its page or an error code and message.
 */
package com.zz.yt.zs.solid.waste.mvp.contracts.bill;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.mvp.IModel;
import com.pelnobex.android.jar.mvp.IView;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.HospitalWasteBillCompanyBean;

import java.util.List;

public interface WastePageDealCompanyListContract {
    interface IWastePageDealCompanyListPresenter {

        void getBillList();
    }

    interface IWastePageDealCompanyListView extends IView {
        int getPage();

        void showFailedError(int errorCode, String msg);

        void getData(List<HospitalWasteBillCompanyBean> list, int page);
    }

    interface IWastePageDealCompanyListModel extends IModel {
        void getBillList(int page, int limit, Observer<BaseEntrie<DataBean<HospitalWasteBillCompanyBean>>> observer);

    }
}
