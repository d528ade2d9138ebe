/*
 * Declares the contract for a main screen whose View takes a list of strings. The Presenter has
 * four triggers with no return values. The Model offers one Observer-based call keyed by a string
 * and two calls that report through OnCallbackEntries, and the Service declares no endpoints.
 */
package com.zz.yt.zs.solid.waste.mvp.contracts.main;

import com.pelnobex.android.jar.constants.BaseEntries;
import com.pelnobex.android.jar.constants.OnCallbackEntries;
import com.pelnobex.android.jar.mvp.IModel;
import com.pelnobex.android.jar.mvp.IView;
import com.pelnobex.android.jar.tool.Observer;

import java.util.List;

public interface MainContract {

    interface View extends IView{
        void setData(List<String> licenseBean);
    }

    interface Presenter{
        void initDate();

        void inItemMenus(String s);

        void inNotice();

        void inFunction();
    }

    interface Model extends IModel {

        void doItemMenus(String s, Observer<BaseEntries<String>> getBaseEntries);

        /**
         * Both LitePal-named calls use OnCallbackEntries of String, the same element type as the
         * list View.setData accepts.
         */
        void doDataNoticeLitePal(OnCallbackEntries<String> getLicenseData);

        void doDataFunctionLitePal(OnCallbackEntries<String> getLicenseData);

    }

    interface Service{

    }

}
