/*
 * Creates the presenter in onAttach(), registers a model and view with it, and destroys it in
 * onDetach(). onCreateView() inflates or adopts the root view from setLayout(), binds ButterKnife
 * and calls onBindView(). A lazy-load scheme calls fetchData() once the view exists and the
 * fragment is visible, tracked by three flags. A loading dialog can be shown and hidden, with
 * hiding skipped when the host activity is gone.
 */
package com.pelnobex.android.jar.mvp;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelnobex.android.jar.R;

import java.util.Objects;

/**
 * <h1>Mvp模式Fragment基类</h1>
 */
public abstract class BaseMvpFragment<M extends IModel, V extends IView, P extends BasePresenter> extends Fragment implements BaseMvp<M, V, P> {
    /**
     * 跟布局
     */
    private View mRootView = null;
    protected AlertDialog alertDialog = null;

    /**
     * p层
     */
    protected P presenter;
    /**
     * 是否有数据
     */
    protected boolean hasData;
    protected Bundle mBundle;

    /**
     * 是否对用户可见
     */
    protected boolean isVisibleToUser;
    /**
     * 是否初始化数据
     */
    protected boolean isDataInitiated;
    /**
     * 是否初始化视图
     */
    protected boolean isViewInitiated;

    private Unbinder unbinder = null;

    public BaseMvpFragment() {
        // Required empty public constructor
    }

    /**
     * 返回当前id对应控件
     *
     * @param id 控件id
     * @return 当前id对应控件
     */
    public <T extends View> T findViewById(int id) {
        Objects.requireNonNull(mRootView, "rootView is null");
        return mRootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = null;
        if (setLayout() instanceof Integer) {
            // 初始化当前的Fragment
            layout = inflater.inflate((Integer) setLayout(), container, false);
        } else if (setLayout() instanceof View) {
            layout = (View) setLayout();
        } else {
            throw new ClassCastException("type of setLayout() must be int or View!");
        }
        if (null != layout) {
            this.mRootView = layout;
            unbinder = ButterKnife.bind(this, layout);
            onBindView(savedInstanceState, layout);
        }
        return layout;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        presenter = createPresenter();
        if (null != presenter) {
            presenter.registerModel(createModel());
            presenter.registerView(createView());
        }
        // Arguments are read at attach time, so getData() runs before any root view exists and
        // cannot use findViewById().
        mBundle = getArguments();
        if (null != mBundle) {
            hasData = true;
            getData();
        }
    }


    /**
     * 加载请等待
     *
     * @param context 上下文
     */
    public void showLoadingDialog(Context context) {
        if (alertDialog == null) {
            // Built once with the first context and reused; Back and Search presses are consumed
            // so only hideLoadingDialog() closes it.
            alertDialog = new AlertDialog.Builder(context).setView(R.layout.hai_loading_alert)
                    .setCancelable(false).create();
        }
        if (null != alertDialog.getWindow()) {
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        }
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        if (null != alertDialog) {
            alertDialog.show();
        }
    }


    /**
     * 隐藏加载
     */
    public void hideLoadingDialog() {
        // Skips dismissal once the host activity is missing, destroyed or finishing.
        if (null != alertDialog && alertDialog.isShowing() && isValidActivity()) {
            alertDialog.dismiss();
        }
    }

    private boolean isValidActivity() {
        return getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing();
    }


    /**
     * 设置布局
     *
     * @return <p>类型必须为 int 或者 {@link View}</p>
     */
    protected abstract Object setLayout();

    /**
     * 获取数据
     */
    protected void getData() {
    }

    /**
     * 绑定视图
     *
     * @param savedInstanceState 保存的实例状态
     * @param v                  根视图
     */
    public abstract void onBindView(Bundle savedInstanceState, View v);

    @Override
    public void onDetach() {
        super.onDetach();
        if (null != presenter) {
            // Paired with creation in onAttach(), so each attach gets a new presenter.
            presenter.destroy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != unbinder) {
            unbinder.unbind();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewInitiated = true;
        // Covers both entry paths: prepareFetchData() loads when setUserVisibleHint(true) already
        // arrived, as on a visible pager page; lazyLoad() uses the fragment's own hint, true by
        // default, so a fragment outside a pager still loads here.
        prepareFetchData();
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // Before onActivityCreated() the view flag is false and nothing loads; afterwards,
        // switching to visible triggers the first fetch.
        prepareFetchData();
    }

    private void lazyLoad() {
        // Example: a plain fragment has isVisibleToUser false, so prepareFetchData() skipped it,
        // but getUserVisibleHint() is true, so fetchData() runs here once.
        if (getUserVisibleHint()) {
            if (isViewInitiated && !isDataInitiated) {
                fetchData();
                isDataInitiated = true;
            }
        }
    }

    public void prepareFetchData() {
        prepareFetchData(false);
    }

    public void prepareFetchData(boolean forceUpdate) {
        // forceUpdate reloads even when data was already fetched, but still only while visible and
        // after the view is initiated.
        if (isVisibleToUser && isViewInitiated && (!isDataInitiated || forceUpdate)) {
            fetchData();
            isDataInitiated = true;
        }
    }

    /**
     * Empty hook; subclasses put their first data request here.
     */
    public void fetchData() {
    }

}
