/*
 * Inflates or adopts a root view from setLayout(), binds ButterKnife fields to it and hands it to
 * onBindView(). The root view is kept for findViewById() lookups, and the ButterKnife binding is
 * released in onDestroyView(). A single blocking loading dialog can be shown and hidden by
 * subclasses.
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
 * <h1>Fragment基类</h1>
 */
public abstract class BaseFragment extends Fragment {
    protected AlertDialog alertDialog = null;
    /**
     * 是否有数据
     */
    protected boolean hasData;
    protected Bundle mBundle;
    /**
     * 跟布局
     */
    private View mRootView = null;
    private Unbinder unbinder = null;

    public BaseFragment() {
        // Required empty public constructor
    }

    /**
     * 返回当前id对应控件
     *
     * @param id 控件id
     * @return 当前id对应控件
     */
    public <T extends View> T findViewById(int id) {
        // Throws a NullPointerException if called before onCreateView() has stored the root view.
        Objects.requireNonNull(mRootView, "rootView is null");
        return mRootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = null;
        // setLayout() is called again for each check and for the value, so it must return the same
        // kind of result on every call; any other type, including null, throws.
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
            // Binding happens before onBindView(), so subclasses already see their annotated
            // fields filled there.
            unbinder = ButterKnife.bind(this, layout);
            onBindView(savedInstanceState, layout);
        }
        return layout;
    }

    /**
     * 加载请等待
     *
     * @param context 上下文
     */
    public void showLoadingDialog(Context context) {
        if (alertDialog == null) {
            // The dialog is built once with the first context given and reused afterwards; later
            // context arguments are ignored.
            alertDialog = new AlertDialog.Builder(context).setView(R.layout.hai_loading_alert).setCancelable(false).create();
        }
        if (null != alertDialog.getWindow())
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        alertDialog.setCanceledOnTouchOutside(false);
        // Consuming Back and Search presses, together with the non-cancelable settings, keeps the
        // dialog up until hideLoadingDialog() is called.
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
        if (alertDialog != null)
            alertDialog.show();
    }


    /**
     * 隐藏加载
     */
    public void hideLoadingDialog() {
        if (null != alertDialog && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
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
    public void onDestroyView() {
        super.onDestroyView();
        if (null != unbinder) {
            // Releases view references bound in onCreateView(), since the fragment instance can
            // outlive its view.
            unbinder.unbind();
        }
    }
}
