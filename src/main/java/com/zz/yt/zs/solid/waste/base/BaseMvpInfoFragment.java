/*
 * MVP form of BaseInfoFragment, with the same flow: the bean under "entry" is turned into rows by
 * changeData and shown in a vertical RecyclerView, and tapping an InfoItemBean row opens a dialog.
 * It is built on BaseMvpBindFragment, so a subclass also gets a model, a view and a presenter, and
 * it reads the bean from mBundle. Subclasses can turn the divider off with isSetDecoration.
 * changeData must set mInfoAdapter, or initView closes the host activity.
 */
package com.zz.yt.zs.solid.waste.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;

import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.pelnobex.android.jar.mvp.BasePresenter;
import com.pelnobex.android.jar.mvp.IModel;
import com.pelnobex.android.jar.mvp.IView;
import com.pelnobex.android.jar.tool.LinearDividerItemDecoration;
import com.pelnobex.android.jar.util.DialogUtil;
import com.pelnobex.android.jar.util.StripTrailingZeros;
import com.zz.yt.zs.solid.waste.R;

import java.util.List;

abstract class BaseMvpInfoFragment<T, E, M extends IModel, V extends IView, P extends BasePresenter>
        extends BaseMvpBindFragment<M, V, P> implements BGAOnRVItemClickListener {

    protected BGARecyclerViewAdapter mInfoAdapter;
    @BindView(R.id.recyclerView)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.img_no_data)
    ImageView mImgNoData;
    protected List<T> dataList;
    protected E bundleData;

    @Override
    protected Object setLayout() {
        return R.layout.fragment_base_info;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // changeData runs before initView, so it must create mInfoAdapter; bundleData is whatever
        // getData read and is null when there is no "entry" extra.
        dataList = changeData(bundleData);
        initView();
    }

    protected abstract List<T> changeData(E bundleData);


    private void initView() {
        // A null adapter means there is nothing to show, so the host activity is closed instead of
        // showing an empty list.
        if (mInfoAdapter == null) {
            getActivity().finish();
            return;
        }
        mInfoAdapter.setOnRVItemClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        // Row dividers are added unless an override of isSetDecoration returns false.
        if (isSetDecoration()) {
            mRecyclerView.addItemDecoration(new LinearDividerItemDecoration(getContext(), 1, 12, getResources().getColor(R.color.color_item_line)));
        }
        mRecyclerView.setAdapter(mInfoAdapter);
        mInfoAdapter.setData(dataList);
    }

    protected boolean isSetDecoration() {
        return true;
    }


    @Override
    protected void getData() {
        super.getData();
        // Unchecked cast: a wrong type is only caught later, where E's members are used.
        bundleData = (E) mBundle.getSerializable("entry");
    }


    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {

        Object data = mInfoAdapter.getItem(position);
        if (data instanceof InfoItemBean) {
            InfoItemBean item = (InfoItemBean) data;
            DialogUtil.showViewDialog(getActivity(), item.getTitle(), StripTrailingZeros.outString(item.getContent()));
        }

    }
}
