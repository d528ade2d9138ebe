/*
 * Provides the waste put-in screen as a layout-only fragment. It inflates fragment_waste_put_in,
 * creates no model, view or presenter (each factory returns null), and fetchData does nothing.
 */
package com.zz.yt.zs.solid.waste.fragments.customerpart;

import com.pelnobex.android.jar.mvp.BasePresenter;
import com.pelnobex.android.jar.mvp.IModel;
import com.pelnobex.android.jar.mvp.IView;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.BaseMvpBackHandledFragment;

/**
 * 危废入库
 */

public class WastePutInFragment extends BaseMvpBackHandledFragment {

    @Override
    protected Object setLayout() {
        return R.layout.fragment_waste_put_in;
    }

    @Override
    public IModel createModel() {
        return null;
    }

    @Override
    public IView createView() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void fetchData() {

    }
}
