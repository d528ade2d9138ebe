/*
 * Declares the contract for a personal screen. The View takes a list of strings, the Presenter has
 * a single initDate trigger, the Model has one Observer-based doItemMenus call, and the Service is
 * empty.
 */
package com.zz.yt.zs.solid.waste.mvp.contracts.main;

import com.pelnobex.android.jar.constants.BaseEntries;
import com.pelnobex.android.jar.mvp.IModel;
import com.pelnobex.android.jar.mvp.IView;
import com.pelnobex.android.jar.tool.Observer;

import java.util.List;

public interface PersonalFraContract {

    interface View extends IView{
        void setData(List<String> licenseBean);
    }

    interface Presenter{
        void initDate();
    }

    interface Model extends IModel {

        void doItemMenus(String s, Observer<BaseEntries<String>> getBaseEntries);
    }

    interface Service{

    }

}
