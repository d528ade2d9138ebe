package com.zz.yt.zs.solid.waste.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Plain (non-MVP) fragment base. The layout comes from getFragmentLayoutId(); the arguments are
 * kept in bundle and handed to getData() before any view exists, so subclasses read them there
 * and use them from onViewCreated on.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * The arguments given with setArguments, or null when there were none.
     */
    protected Bundle bundle;

    private Unbinder unbinder = null;

    public BaseFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getData runs only when arguments exist, so subclasses may read bundle there unchecked.
        bundle = getArguments();
        if (null != bundle) {
            getData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(getFragmentLayoutId(), container, false);
        // Bound here, so the ButterKnife fields are ready when the subclass's onViewCreated runs.
        unbinder = ButterKnife.bind(this, layout);
        return layout;
    }

    /**
     * 布局
     *
     * @return 布局id
     */
    @LayoutRes
    protected abstract int getFragmentLayoutId();

    /**
     * 获取数据：读取 bundle 中的参数
     */
    protected void getData() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != unbinder) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
