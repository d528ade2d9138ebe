/*
 * Base for a bill screen that shows a bean's fields as a title and value list with confirm and
 * refuse buttons. Subclasses supply title and key resource ids, which FromBeanCreateData uses to
 * turn the bean into InfoItemBean rows, plus a URL and a parameter map. Confirm sends these
 * through HospitalWasteBillPresenter.dealBill. The presenter reports back through showLoading,
 * hideLoading, onError or success, and success finishes the activity with RESULT_OK.
 */
package com.zz.yt.zs.solid.waste.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.pelnobex.android.jar.createdata.FromBeanCreateData;
import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.adapters.OneInfoAdapter;
import com.zz.yt.zs.solid.waste.mvp.contracts.bill.HospitalWasteBillContract;
import com.zz.yt.zs.solid.waste.mvp.impl.bill.HospitalWasteBillModel;
import com.zz.yt.zs.solid.waste.mvp.presenters.bill.HospitalWasteBillPresenter;

import java.util.List;
import java.util.Map;

public abstract class BaseHospitalWasteBillFragment<E>
        extends BaseMvpItemInfoFragment<E, HospitalWasteBillModel, HospitalWasteBillContract.IHospitalWasteBillView, HospitalWasteBillPresenter>
        implements HospitalWasteBillContract.IHospitalWasteBillView {
    @BindView(R.id.btn_refuse)
    Button btnRefuse;
    @BindView(R.id.btn_done)
    Button btnDone;

    @Override
    protected Object setLayout() {
        return R.layout.fragment_base_waste_put_in;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The shared layout is reused here, so the confirm button's label is set in code.
        btnDone.setText("确认");
    }

    @Override
    protected List<InfoItemBean> changeData(E bundleData) {
        // Besides building the rows, this sets mInfoAdapter, so the adapter exists as soon as the
        // row list does.
        mInfoAdapter = new OneInfoAdapter(mRecyclerView);
        return getCreateData(bundleData);
    }

    private List<InfoItemBean> getCreateData(E data) {
        return new FromBeanCreateData<E>(data, getContext(), getTitlesId(), getKeysId()).createData();
    }

    @OnClick({R.id.btn_done, R.id.btn_refuse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_done:
                performDone();
                break;
            case R.id.btn_refuse:
                performRefuse();
                break;
        }
    }


    @Override
    public HospitalWasteBillModel createModel() {
        return new HospitalWasteBillModel();
    }

    @Override
    public HospitalWasteBillPresenter createPresenter() {
        return new HospitalWasteBillPresenter();
    }


    /**
     * Refuse closes without setting a result, so the calling screen receives the default result
     * code and does not reload.
     */
    private void performRefuse() {
        getActivity().finish();
    }

    /**
     * Protected so that a subclass can replace or extend the submit step before the request is
     * sent.
     */
    protected void performDone() {
        ((HospitalWasteBillPresenter) presenter).dealBill(getUrl(),getParam());
    }

    /**
     * Called by the presenter after dealBill succeeds; RESULT_OK tells the starting screen that
     * data changed, so a list opened for a result can clear and reload.
     */
    @Override
    public void success() {
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    public void showLoading() {
        showLoadingDialog(getActivity());
    }

    @Override
    public void hideLoading() {
         hideLoadingDialog();
    }

    /**
     * The presenter's error text is shown as a toast and the screen stays open, so the user can
     * retry.
     */
    @Override
    public void onError(String throwable) {
        ToastUtils.showShort(throwable);

    }


    @Override
    public HospitalWasteBillContract.IHospitalWasteBillView createView() {
        return this;
    }

    protected abstract Map<?,?> getParam();

    protected abstract String getUrl();

    protected abstract int getKeysId();

    protected abstract int getTitlesId();

}
