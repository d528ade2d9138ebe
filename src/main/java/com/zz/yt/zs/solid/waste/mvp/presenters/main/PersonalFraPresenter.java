package com.zz.yt.zs.solid.waste.mvp.presenters.main;

import com.pelnobex.android.jar.constants.BaseEntries;
import com.pelnobex.android.jar.mvp.BasePresenter;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.mvp.contracts.main.PersonalFraContract;

/**
 * Presenter for the profile tab. initDate asks the model for the item menus and hands the list to
 * the view; every view use is null-checked, because the view may already be gone.
 */
public class PersonalFraPresenter extends BasePresenter<PersonalFraContract.Model, PersonalFraContract.View> implements PersonalFraContract.Presenter {

    @Override
    protected void onViewDestroy() {
        if (model != null) {
            model.stopRequest();
        }
    }

    @Override
    public void initDate() {
        if (model != null) {
            model.doItemMenus("", new Observer<BaseEntries<String>>() {
                @Override
                public void onError(String error) {
                    if (getView() != null) {
                        getView().onError(error);
                    }
                }

                @Override
                public void onNext(BaseEntries<String> entries) {
                    if (getView() != null) {
                        getView().setData(entries.getData());
                    }
                }
            });
        }
    }
}
