/*
 * Package-private base for a read-only detail list: it takes the Serializable stored under "entry"
 * in the arguments, lets the subclass turn it into rows, and shows them in a vertical
 * RecyclerView. getData must have filled bundleData before onViewCreated calls changeData, and
 * changeData must also set mInfoAdapter, or initView closes the host activity. Tapping an
 * InfoItemBean row opens a dialog with its title and content.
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
import com.pelnobex.android.jar.util.DialogUtil;
import com.pelnobex.android.jar.util.StripTrailingZeros;
import com.zz.yt.zs.solid.waste.R;

import java.util.List;

abstract class BaseInfoFragment<T, E> extends BaseFragment implements BGAOnRVItemClickListener {
    protected BGARecyclerViewAdapter mInfoAdapter;
    @BindView(R.id.recyclerView)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.img_no_data)
    ImageView mImgNoData;

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_base_info;
    }

    protected List<T> dataList;

    protected E bundleData;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dataList = changeData(bundleData);
        initView();
    }

    protected abstract List<T> changeData(E bundleData);

    /**
     * A subclass that leaves mInfoAdapter null in changeData gets no list; the host activity is
     * closed instead.
     */
    private void initView() {
        if (mInfoAdapter == null) {
            getActivity().finish();
            return;
        }
        mInfoAdapter.setOnRVItemClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mInfoAdapter);
        mInfoAdapter.setData(dataList);
    }


    @Override
    protected void getData() {
        super.getData();
        // Unchecked cast: because of erasure a wrong type is not caught here but fails later,
        // where E's members are used; a missing key gives null.
        bundleData = (E) bundle.getSerializable("entry");
    }


    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {

        Object data = mInfoAdapter.getItem(position);
        // Only InfoItemBean rows open a dialog; taps on any other item type are ignored.
        if (data instanceof InfoItemBean) {
            InfoItemBean item = (InfoItemBean) data;
            DialogUtil.showViewDialog(getActivity(), item.getTitle(), StripTrailingZeros.outString(item.getContent()));
        }

    }
}
