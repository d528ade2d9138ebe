/*
 * Presenter for the main screen that supplies its page fragments and stops the model's pending
 * requests when the view goes away. initDate runs inFunction and then inNotice, and each of these
 * and inItemMenus acts only while a model is attached.
 */
package com.zz.yt.zs.solid.waste.mvp.presenters.main;

import androidx.fragment.app.Fragment;

import com.pelnobex.android.jar.mvp.BasePresenter;
import com.zz.yt.zs.solid.waste.fragments.main.HomeFragment;
import com.zz.yt.zs.solid.waste.fragments.main.PersonalFragment;
import com.zz.yt.zs.solid.waste.mvp.contracts.main.MainContract;

import java.util.ArrayList;

public class MainPresenter extends BasePresenter<MainContract.Model, MainContract.View> implements MainContract.Presenter {
    private String[] codes = {"goods", "type", "unit", "warehouse", "goodsbuy-supplier", "department", "process", "query"};
    @Override
    protected void onViewDestroy() {

        // The model may not be attached, so the stop call is guarded.
        if (model!=null)
            model.stopRequest();

    }

    @Override
    public void initDate() {

        inFunction();
        inNotice();

    }

    @Override
    public void inFunction() {
        if (model != null) {
        }
    }

    @Override
    public void inNotice() {
        if (model!=null){
        }
    }


    @Override
    public void inItemMenus(String code) {
        if (model != null) {
        }
    }
    /**
     * Appends the pages to the caller's list in place, so the order of the add calls is the order
     * of the pages in the list.
     */
    public void initView(ArrayList<Fragment> myFragments) {
        myFragments.add(new HomeFragment());
        myFragments.add(new HomeFragment());
        myFragments.add(new PersonalFragment());

    }

}
