/*
 * Shows a titled, horizontal row of waste data items that swipes one page at a time. getInstance
 * stores a name and a list in the arguments, and getData reads both into fields from the inherited
 * bundle. onViewCreated shows the name in the title view and then builds the RecyclerView with a
 * snap helper and a VehicleCharAdapter. Both fields must be set by getData before onViewCreated
 * runs.
 */
package com.zz.yt.zs.solid.waste.fragments.chart;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.adapters.VehicleCharAdapter;
import com.zz.yt.zs.solid.waste.base.BaseFragment;
import com.zz.yt.zs.solid.waste.bean.WasteDataBean;

import java.util.ArrayList;

public class VehicleCharFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private String name = null;
    private ArrayList<WasteDataBean> bean = null;
    private static final String NAME = "name";
    private static final String DATA = "data";

    public static VehicleCharFragment getInstance(String name,ArrayList<WasteDataBean> bean) {
        Bundle bundle = new Bundle();
        bundle.putString(NAME,name);
        bundle.putParcelableArrayList(DATA,bean);
        VehicleCharFragment fragment = new VehicleCharFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title view is made visible and given the name read in getData.
        TextView tvName = view.findViewById(R.id.tv_name);
        tvName.setVisibility(View.VISIBLE);
        tvName.setText(name);
        initView();
    }

    @Override
    public void getData() {
        // Both values come from the arguments that getInstance wrote under the same keys.
        name = bundle.getString(NAME);
        bean = bundle.getParcelableArrayList(DATA);
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        // The snap helper lets each swipe land on exactly one item.
        snapHelper.attachToRecyclerView(mRecyclerView);
        VehicleCharAdapter adapter = new VehicleCharAdapter(mRecyclerView);
        mRecyclerView.setAdapter(adapter);
        // The adapter gets its own copy of bean, and a null bean throws NullPointerException here.
        adapter.setData(new ArrayList<>(bean));
    }

    @Override
    protected int getFragmentLayoutId() {
        // Uses the same layout as TopViewPagerFragment, which must provide both the recyclerView
        // and tv_name ids looked up above.
        return R.layout.fragment_top_viewpager;
    }

}
