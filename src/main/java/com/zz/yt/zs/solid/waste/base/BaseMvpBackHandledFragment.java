/*
 * Lazy MVP fragment base that requires its host activity to implement BackHandledInterface. In
 * onStart it registers itself there as the current fragment, so the activity can ask onBackPressed
 * whether the back key is consumed. If the host also implements SetParamsInterface or
 * SetPerformMore, it is kept under those types as well; otherwise those fields stay null.
 */
package com.zz.yt.zs.solid.waste.base;

import android.os.Bundle;

import com.pelnobex.android.jar.mvp.BasePresenter;
import com.pelnobex.android.jar.mvp.IModel;
import com.pelnobex.android.jar.mvp.IView;

public abstract class BaseMvpBackHandledFragment<M extends IModel, V extends IView, P extends BasePresenter> extends BaseMvpLazyFragment<M, V, P> {

    protected BackHandledInterface mBackHandledInterface;
    protected SetParamsInterface mSetParamsInterface;
    protected SetPerformMore mSetPerformMore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check is made in onCreate, so a host of the wrong type fails when the fragment is
        // created, before onStart uses the reference.
        if (!(getActivity() instanceof BackHandledInterface)) {
            throw new ClassCastException("Activity need implement BackHandledInterface");
        } else {
            mBackHandledInterface = (BackHandledInterface) getActivity();
        }
        if (getActivity() instanceof SetParamsInterface) {
            mSetParamsInterface = (SetParamsInterface) getActivity();
        }
        if (getActivity() instanceof SetPerformMore) {

            mSetPerformMore = (SetPerformMore) getActivity();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // 告诉FragmentActivity，当前Fragment在栈顶
        mBackHandledInterface.setSelectFragment(this);
    }

    /**
     * 当拦截到返回事件，由Activity回调询问Fragment是否需要拦截
     *
     * @return 是否拦截返回事件
     */
    public boolean onBackPressed() {
        // The default is false, so the activity handles the back key itself unless a subclass
        // overrides this.
        return false;
    }

    public void performFun(int type) {

    }
}
