/*
 * Shows a title and a vertical RecyclerView of WasteDataBean items that are passed as a parcelable
 * list in the arguments. onBindView reads the title and list, stores the list in bean, sets the
 * title, and then calls initView. initView builds the layout manager, the snap helper and a
 * HorizontalChartAdapter, and hands the adapter a copy of the list.
 */
package com.zz.yt.zs.solid.waste.fragments.chart;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import butterknife.BindView;

import com.pelnobex.android.jar.mvp.BaseFragment;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.adapters.HorizontalChartAdapter;
import com.zz.yt.zs.solid.waste.bean.WasteDataBean;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public class HorizontalChartFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;


    private static final String NAME = "name";
    private static final String DATA = "data";

    public static HorizontalChartFragment getInstance(String name, ArrayList<WasteDataBean> bean) {
        Bundle bundle = new Bundle();
        bundle.putString(NAME, name);
        // The list is stored as parcelables under DATA and is read back in onBindView.
        bundle.putParcelableArrayList(DATA, bean);
        HorizontalChartFragment fragment = new HorizontalChartFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected Object setLayout() {
        return R.layout.fragment_top_viewpager;
    }

    /**
     * This field is filled only in onBindView, just before initView reads it.
     */
    private ArrayList<WasteDataBean> bean = null;

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NotNull View view) {
        TextView textView = view.findViewById(R.id.tv_name);
        // The title view is forced visible whatever its state in the layout.
        textView.setVisibility(View.VISIBLE);
        Bundle bundle = getArguments();
        if (bundle != null) {
            String name = bundle.getString(NAME);
            bean = bundle.getParcelableArrayList(DATA);
            textView.setText(name);
            // initView runs only when arguments exist. Without them the recycler view gets no
            // layout manager or adapter.
            initView();
        }
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        SnapHelper mSnapHelper = new LinearSnapHelper();
        // The LinearSnapHelper makes scrolling settle with the nearest item aligned to the centre
        // of the list.
        mSnapHelper.attachToRecyclerView(mRecyclerView);
        HorizontalChartAdapter adapter = new HorizontalChartAdapter(mRecyclerView);
        mRecyclerView.setAdapter(adapter);
        // The adapter receives a fresh ArrayList, separate from the argument list held in bean.
        adapter.setData(new ArrayList<>(bean));
    }
}
