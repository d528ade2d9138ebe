/*
 * Shows a list of waste data items as a horizontal row that swipes one page at a time. getInstance
 * stores the list in the arguments, and getData reads it back from the inherited bundle into bean.
 * onViewCreated then sets up the RecyclerView with a snap helper and hands the adapter a copy of
 * the list. getData must run before onViewCreated, since initView copies bean.
 */
package com.zz.yt.zs.solid.waste.fragments.chart;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.adapters.TopViewPagerAdapter;
import com.zz.yt.zs.solid.waste.base.BaseFragment;
import com.zz.yt.zs.solid.waste.bean.WasteDataBean;

import java.util.ArrayList;

public class TopViewPagerFragment extends BaseFragment {

    private static final String DATA = "data";
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private ArrayList<WasteDataBean> bean = null;

    public static TopViewPagerFragment getInstance(ArrayList<WasteDataBean> bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(DATA, bean);
        TopViewPagerFragment fragment = new TopViewPagerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void getData() {
        // Reads the list from the inherited bundle under the same DATA key that getInstance
        // writes.
        bean = bundle.getParcelableArrayList(DATA);
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The snap helper stops scrolling on one whole item at a time, so the row behaves like a
        // pager.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(mRecyclerView);
        TopViewPagerAdapter adapter = new TopViewPagerAdapter(mRecyclerView);
        mRecyclerView.setAdapter(adapter);
        // bean must already be filled by getData, because copying a null list throws
        // NullPointerException.
        adapter.setData(new ArrayList<>(bean));
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_top_viewpager;
    }

}
