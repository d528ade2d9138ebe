/*
 * Groups presenter, view and model interfaces for a bill action and its save variant, where each
 * save interface extends its base to add company and waste list lookups. Presenter methods return
 * void and take no callback, while model methods hand their results to an Observer instead of
 * returning them.
 */
package com.zz.yt.zs.solid.waste.mvp.contracts.bill;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.mvp.IModel;
import com.pelnobex.android.jar.mvp.IView;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.bean.CompanyBean;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.WasteBean;

import java.util.List;
import java.util.Map;

public interface HospitalWasteBillContract {
    interface IHospitalWasteBillPresenter {
        //任务审核
        void dealBill(String url, Map<?, ?> params);
    }

    interface IHospitalWasteBillSavePresenter extends IHospitalWasteBillPresenter {
        void getCompanyList();

        void getWasteList(String type);
    }

    interface IHospitalWasteBillView extends IView {
        void success();
    }

    interface IHospitalWasteBillSaveView extends IHospitalWasteBillView {
        /**
         * The list is a raw type, so its element type is not checked, and collectType is passed
         * alongside it.
         */
        void getData(List data, int collectType);

        void showFailedError(int code, String msg);
    }

    interface IHospitalWasteBillModel extends IModel {
        //任务审核
        void dealBill(String url, Map<?, ?> params, Observer<BaseEntrie> observer);
    }

    interface IHospitalWasteBillSaveModel extends IHospitalWasteBillModel {
        void getCompanyList(Observer<BaseEntrie<DataBean<CompanyBean>>> observer);

        void getWasteList(String typeId, Observer<BaseEntrie<DataBean<WasteBean>>> observer);

    }
}
