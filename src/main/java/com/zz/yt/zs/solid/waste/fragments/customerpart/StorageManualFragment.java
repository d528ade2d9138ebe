/*
 * Manual warehousing weight entry, configured by the "type" fragment argument. Types "1" and "2"
 * hide the weighbridge selector and the obtain button and let the user type a weight. Type "2"
 * also relabels submit "打印标签". Any other type makes the weight field read-only. Submit returns the
 * typed weight and a generated QR code to the host activity and finishes it. A result with request
 * code 1000 is forwarded to the host with an extra "Code" that depends on the type.
 */
package com.zz.yt.zs.solid.waste.fragments.customerpart;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.pelnobex.android.jar.mvp.BaseFragment;
import com.pelnobex.android.jar.tool.TimeT;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.tool.OverUtil;

/**
 * 手动入库维护
 */

public class StorageManualFragment extends BaseFragment {

    @BindView(R.id.tv_weighbridge_type)
    RelativeLayout mWeighbridgeType;

    @BindView(R.id.tv_weighbridge)
    TextView mWeighbridge;

    @BindView(R.id.tv_weight)
    EditText mWeight;

    @BindView(R.id.tv_obtain)
    TextView mObtain;

    @BindView(R.id.bt_submit)
    Button mSubmit;

    /**
     * Read from the arguments in getData; stays null when the fragment has no arguments.
     */
    private String type;

    @Override
    protected Object setLayout() {
        return R.layout.storagemanual_fragment;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View view) {
        initView();
    }

    private void initView(){
        // Must run first, because the branches below read type, which getData fills in.
        getData();

        // type must be non-null here, so callers have to pass a "type" argument.
        if (type.equals("1")){
            mWeight.setHint("请输入重量");
            mWeighbridgeType.setVisibility(View.GONE);
            mObtain.setVisibility(View.GONE);
        }else if (type.equals("2")){
            mWeight.setHint("请输入重量");
            mWeighbridgeType.setVisibility(View.GONE);
            mObtain.setVisibility(View.GONE);
            mSubmit.setText("打印标签");
        }else {
            mWeight.setHint("请获取重量");
            OverUtil.noEdit(mWeight,false);
        }
    }

    @OnClick({R.id.tv_weighbridge,R.id.tv_obtain,R.id.bt_submit})
    public void viewOnClick(View view){
        switch (view.getId()){
            case R.id.tv_weighbridge:
                // Only the first click writes -1; later clicks find an Integer tag and leave it
                // unchanged.
                if ( !(view.getTag() instanceof Integer)){//tag标示是否已经选择
                    int num = -1;
                    view.setTag(num);
                }
                break;
            // A click on the obtain button has no effect.
            case R.id.tv_obtain:
                break;
            case R.id.bt_submit:
                // An empty field only shows a toast and keeps the screen open.
                if (mWeight.getText().toString().isEmpty()){
                    ToastUtils.showShort("请输入重量!");
                }else {
                    Intent intent = new Intent();
                    intent.putExtra("Wight",mWeight.getText().toString());
                    // The QR code is "PI" followed by the time string from TimeT.getTimeConnect.
                    intent.putExtra("QrCode","PI" + TimeT.getTimeConnect());
                    getActivity().setResult(Activity.RESULT_OK,intent);
                    getActivity().finish();
                }
                break;
        }
    }

    @Override
    protected void getData() {
        super.getData();
        // Without arguments, mBundle and type keep their previous values.
        if (getArguments() != null){
            mBundle = getArguments();
            type = mBundle.getString("type");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results with null data are ignored.
        if (resultCode == Activity.RESULT_OK && data != null){
            switch (requestCode){
                case 1000:
                    Intent intent = new Intent();
                    // Type "1" sends "0"; type "2" or any other type sends "2".
                    intent.putExtra("Code",type.equals("1") ? "0" : "2");
                    intent.putExtra("QrCode",data.getStringExtra("QrCode"));
                    intent.putExtra("Wight", data.getStringExtra("Wight"));
                    getActivity().setResult(Activity.RESULT_OK,intent);
                    getActivity().finish();
                    break;
            }
        }
    }
}
