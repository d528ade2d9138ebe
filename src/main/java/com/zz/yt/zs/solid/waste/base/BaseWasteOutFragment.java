/*
 * Abstract fragment for an outbound waste step. It lists an item's details, takes a delivery
 * person's name from a text field, asks for a quantity in a dialog and submits both through
 * WasteOutPresenter. The flow runs btn_done → performDone (name must not be empty) → showDialog →
 * showEditTextDialog (input parsed as BigDecimal) → onPositiveClick (zero rejected) →
 * presenter.wasteOut(getUrl(), getParam()). Subclasses build the request in getParam, which runs
 * only after deliveryUser and currentWeight are set. On success the activity finishes with
 * RESULT_OK, while refusing finishes it without setting a result.
 */
package com.zz.yt.zs.solid.waste.base;

import android.app.Activity;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.pelnobex.android.jar.createdata.FromBeanCreateData;
import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.adapters.OneInfoAdapter;
import com.zz.yt.zs.solid.waste.mvp.contracts.customerpart.WasteOutContract;
import com.zz.yt.zs.solid.waste.mvp.impl.customerpart.WasteOutModel;
import com.zz.yt.zs.solid.waste.mvp.presenters.customerpart.WasteOutPresenter;
import com.zz.yt.zs.solid.waste.view.EditTextDialog;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public abstract class BaseWasteOutFragment<E> extends BaseMvpItemInfoFragment<E, WasteOutModel, WasteOutContract.IWasteOutView, WasteOutPresenter>
        implements WasteOutContract.IWasteOutView {
    @BindView(R.id.et_content)
    protected EditText etDeliveryUser;
    @BindView(R.id.btn_done)
    Button btnDone;
    @BindView(R.id.btn_refuse)
    Button btnRefuse;
    /**
     * Holds the trimmed name from et_content once performDone accepts it.
     */
    protected String deliveryUser = "";
    /**
     * Holds the quantity as BigDecimal.toString of the user's input. For example ".5" becomes
     * "0.5" and "2.50" stays "2.50".
     */
    protected String currentWeight = "0";

    @Override
    protected Object setLayout() {
        return R.layout.fragment_base_waste_put_in;
    }

    @Override
    protected List<InfoItemBean> changeData(E data) {
        mInfoAdapter = new OneInfoAdapter(mRecyclerView);
        return getCreateData(data);
    }

    private List<InfoItemBean> getCreateData(E data) {
        FromBeanCreateData<E> fromBeanCreateData = new FromBeanCreateData<>(data, getContext(),
                getTitlesId(), getKeysId());
        return fromBeanCreateData.createData();
    }

    @Override
    protected boolean isSetDecoration() {
        return false;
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
    public WasteOutModel createModel() {
        return new WasteOutModel();
    }

    @Override
    public WasteOutPresenter createPresenter() {
        return new WasteOutPresenter();
    }

    private void performRefuse() {
        // Finishing without setResult leaves the default RESULT_CANCELED for the caller.
        getActivity().finish();
    }

    protected void performDone() {
        // The text is trimmed, so input made only of spaces counts as empty and stops the flow
        // with a toast.
        String s = etDeliveryUser.getText().toString().trim();
        if (s.isEmpty()) {
            ToastUtils.showShort("请填入出库人");
            return;
        }
        deliveryUser = s;
        showDialog();
    }

    protected void showDialog() {
        showEditTextDialog(getActivity(), getMaxValue(), new EditTextDialog.OnPositiveListener() {
            @Override
            public void onPositiveClick(String text) {
                currentWeight = text;
                // currentWeight is updated before the check. Any zero value, whatever its scale,
                // is rejected here.
                if (new BigDecimal(text).signum() == 0) {
                    ToastUtils.showShort("请输入计划出库量");
                } else {
                    Log.e("Stone", text);
                    // getParam is called only here, after deliveryUser and currentWeight hold the
                    // current values.
                    presenter.wasteOut(getUrl(), getParam());
                }
            }
        });
    }

    protected abstract Map<?, ?> getParam();

    protected abstract String getUrl();

    protected abstract int getKeysId();

    protected abstract int getTitlesId();

    protected abstract double getMaxValue();


    private void showEditTextDialog(Activity context, double maxResidue, final EditTextDialog.OnPositiveListener listener) {
        final EditTextDialog dialog = new EditTextDialog(context);
        dialog.setTitle("输入出库量");
        dialog.setName("计划出库量：");
        dialog.setHintMessageTv("输入计划出库量");
        dialog.setTopTitle("最大出库量:");
        dialog.setTopContent(String.valueOf(maxResidue));
        // new BigDecimal(double) keeps the exact binary value of the double, while the line above
        // shows String.valueOf of the same value.
        dialog.setMaxNum(new BigDecimal(maxResidue));
        // Sets decimal input limited to digits and the dot. The 3 and true are passed through
        // unchanged to EditTextDialog.
        dialog.setPropertyMessageTv(InputType.TYPE_NUMBER_FLAG_DECIMAL, ".0123456789", 3, true);
        dialog.setOnPositiveListener("确定", s -> {
            BigDecimal bigDecimal;
            // finally dismisses the dialog on both paths. Example: "1.2.3" throws
            // NumberFormatException, so a toast is shown, the dialog closes and the listener is
            // not called.
            try {
                bigDecimal = new BigDecimal(s);
            } catch (NumberFormatException e) {
                ToastUtils.showShort("请输入正确的数字格式");
                return;
            } finally {
                dialog.dismiss();
            }
            listener.onPositiveClick(bigDecimal.toString());
        });
        dialog.show();
    }

    @Override
    public void success() {
        // RESULT_OK tells the launching activity, through onActivityResult, that the step
        // succeeded.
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

    @Override
    public void onError(String s) {
        ToastUtils.showShort(s);
    }

    @Override
    public WasteOutContract.IWasteOutView createView() {
        return this;
    }
}
