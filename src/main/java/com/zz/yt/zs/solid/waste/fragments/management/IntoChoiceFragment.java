/*
 * Two-step chooser that opens one of three operation screens in BaseProcessActivity, which is told
 * what to host through "fragmentString". An "OPERATE" argument, read once into isF, selects the
 * mode. With the flag on, the first option opens BusinessWarehousingFragment and the second opens
 * TransportAbolishFragment, both with OPERATE true. With the flag off, the first option opens
 * BusinessWarehousingFragment with OPERATE false, and the second only reveals the mType panel. Its
 * two buttons open WarehousingAbolishFragment or TransportAbolishFragment with OPERATE false.
 * Every launch sets TITLE_BOOLEAN true and uses request code 1000 on the host activity.
 */
package com.zz.yt.zs.solid.waste.fragments.management;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.pelnobex.android.jar.mvp.BaseFragment;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.BaseProcessActivity;
import com.zz.yt.zs.solid.waste.fragments.customerpart.BusinessWarehousingFragment;

public class IntoChoiceFragment extends BaseFragment {
    @BindView(R.id.into_one)
    TextView mIntoNo;
    @BindView(R.id.into_two)
    TextView mIntoYes;
    @BindView(R.id.transport_one)
    TextView mTransportNo;
    @BindView(R.id.transport_two)
    TextView mTransportYes;
    @BindView(R.id.ll_type)
    LinearLayout mType;
    /**
     * Taken from the arguments in getData and read when a click happens, so every listener follows
     * the mode passed in by the caller.
     */
    private boolean isF;
    @Override
    protected Object setLayout() {
        return R.layout.intochoice_fragment;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // getData runs before initView, so isF is set before any listener can fire.
        getData();
        initView();
    }
    @Override
    protected void getData() {
        super.getData();
        mBundle = getArguments();
        // A missing "OPERATE" key defaults to false, which selects the two-step flow.
        isF = mBundle.getBoolean("OPERATE", false);
    }
    private void initView() {
        mIntoNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This hides the type panel in both modes, so a panel opened earlier by the second
                // option closes again when the first option is chosen.
                mType.setVisibility(View.GONE);
                if (isF) {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), BaseProcessActivity.class);
                    intent.putExtra("fragmentString", BusinessWarehousingFragment.class.getName());
                    intent.putExtra("OPERATE", true);
                    intent.putExtra("title", "经营出库");
                    intent.putExtra("TITLE_BOOLEAN", true);
                    // Called through getActivity with code 1000, so the result goes to the host
                    // activity's onActivityResult, not to this fragment.
                    ActivityUtils.startActivityForResult(getActivity(),intent,1000);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), BaseProcessActivity.class);
                    intent.putExtra("fragmentString", BusinessWarehousingFragment.class.getName());
                    intent.putExtra("OPERATE", false);
                    intent.putExtra("title", "经营入库");
                    intent.putExtra("TITLE_BOOLEAN", true);
                    ActivityUtils.startActivityForResult(getActivity(),intent,1000);
                }
            }
        });

        mIntoYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With isF true this launches at once; otherwise the choice moves to the two
                // buttons inside mType.
                if (isF) {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), BaseProcessActivity.class);
                    intent.putExtra("fragmentString", TransportAbolishFragment.class.getName());
                    intent.putExtra("title", "经营转运出库");
                    intent.putExtra("TITLE_BOOLEAN", true);
                    intent.putExtra("OPERATE", true);
                    ActivityUtils.startActivityForResult(getActivity(),intent,1000);
                } else {
                    mType.setVisibility(View.VISIBLE);
                }
            }
        });
        // Both panel buttons send OPERATE false whatever isF holds; they differ only in the hosted
        // fragment and the title.
        mTransportNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getContext(), BaseProcessActivity.class);
                intent.putExtra("fragmentString", WarehousingAbolishFragment.class.getName());
                intent.putExtra("title", "经营打包入库");
                intent.putExtra("TITLE_BOOLEAN", true);
                intent.putExtra("OPERATE", false);
                ActivityUtils.startActivityForResult(getActivity(),intent,1000);
            }
        });
        mTransportYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getContext(), BaseProcessActivity.class);
                intent.putExtra("fragmentString", TransportAbolishFragment.class.getName());
                intent.putExtra("title", "经营转运入库");
                intent.putExtra("TITLE_BOOLEAN", true);
                intent.putExtra("OPERATE", false);
                ActivityUtils.startActivityForResult(getActivity(),intent,1000);
            }
        });
    }
}
