/*
 * Hosts a four-step waste bill form. Each step is a fragment in frame_layout, and the steps are
 * swapped by hiding every added fragment and then adding or showing one. Steps A to D can be
 * reached by tapping their header rows, or by the fragments calling onButtonClick when the user
 * presses next. Each onButtonClick merges the step's fields into objectMap and turns the progress
 * indicators green. Index 4 sends the whole map to the wasteBillProduce endpoint and closes the
 * screen on success. When an existing JointQueryBean arrives in the intent, every step is unlocked
 * at once and passed to each fragment.
 */
package com.zz.yt.zs.solid.waste.fragments.bill;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.pelnobex.android.jar.base.BaseSetSystemUiVisibility;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.pelnobex.android.jar.view.MinTitleView;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.bean.JointQueryBean;
import com.zz.yt.zs.solid.waste.net.NextObservable;
import com.zz.yt.zs.solid.waste.net.OnButtonClick;

import java.util.HashMap;
import java.util.Map;

/**
 * 添加联单
 */
public class AddJointDocumentActivity extends BaseSetSystemUiVisibility implements OnButtonClick {
    @BindView(R.id.mt_title)
    MinTitleView mTitle;
    @BindView(R.id.rl_a)
    RelativeLayout rlA;
    @BindView(R.id.v_a)
    View vA;
    @BindView(R.id.rl_b)
    RelativeLayout rlB;
    @BindView(R.id.v_b_lift)
    View vBLeft;
    @BindView(R.id.iv_b)
    ImageView ivB;
    @BindView(R.id.v_b_right)
    View vBRight;
    @BindView(R.id.rl_c)
    RelativeLayout rlC;
    @BindView(R.id.v_c_left)
    View vCLeft;
    @BindView(R.id.iv_c)
    ImageView ivC;
    @BindView(R.id.v_c_right)
    View vCRight;
    @BindView(R.id.rl_d)
    RelativeLayout rlD;
    @BindView(R.id.v_d)
    View vD;
    @BindView(R.id.iv_d)
    ImageView ivD;
    @BindView(R.id.frame_layout)
    FrameLayout mFrameLayout;
    @BindView(R.id.iv_a)
    ImageView ivA;
    /**
     * Each step fragment is created at most once, on first visit, and then reused through show and
     * hide. transportFragment is the mode-1 transport step reached from header B or index 1.
     * jointTransportFragment is the mode-2 instance for header D or index 3.
     */
    private JointProductionFragment jointProductionFragment;
    private JointTransportFragment jointTransportFragment;
    private JointTransportFragment transportFragment;
    private JointInformationFragment jointInformationFragment;
    /**
     * Gathers the fields reported by every step. putAll lets a later report overwrite an earlier
     * value under the same key. The whole map is what index 4 submits.
     */
    private HashMap<String, Object> objectMap = new HashMap<>();
    /**
     * Read from the "entry" extra. When non-null it bypasses the header gating in OnClick and is
     * handed to every fragment factory.
     */
    private JointQueryBean jointQueryBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addjointdocument_activity);
        ButterKnife.bind(this);
        setStatusBarColor(getResources().getColor(R.color.white));
        // initView touches bound views and fragments, so it must run after setContentView and
        // ButterKnife.bind.
        initView();
    }

    /**
     * Header taps switch steps. Headers B, C and D are gated on a key in objectMap so the user
     * cannot skip ahead before the earlier step has reported.
     */
    @OnClick({R.id.rl_a, R.id.rl_b, R.id.rl_c, R.id.rl_d})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_a:
                hideFragment();
                if (jointProductionFragment != null) {
                    showFragment(jointProductionFragment);
                }
                break;
            case R.id.rl_b:
                // The header is blocked only when both conditions hold: the value is null or its
                // string form is empty, and no jointQueryBean was passed. For example, a
                // produceName of "" with no bean shows the toast and breaks before any fragment is
                // hidden, so the current step stays visible.
                if (objectMap.get("produceName") == null || (objectMap.get("produceName") + "").isEmpty()) {
                    if (jointQueryBean == null) {
                        ToastUtils.showShort("请点击下一步!");
                        break;
                    }
                }
                // Hiding comes before the add or show so that only the chosen step stays visible
                // in the shared frame_layout.
                hideFragment();
                // The same lazy creation as onButtonClick index 1, so whichever path runs first
                // builds the instance and the other reuses it.
                if (transportFragment == null) {
                    if (jointQueryBean != null) {
                        transportFragment = JointTransportFragment.newInstance(1, jointQueryBean);
                    } else {
                        transportFragment = JointTransportFragment.newInstance(1);
                    }
                    addFragment(transportFragment);
                } else {
                    showFragment(transportFragment);
                }
                break;
            case R.id.rl_c:
                // Step C needs acceptName in the map, or a passed bean.
                if (objectMap.get("acceptName") == null || (objectMap.get("acceptName") + "").isEmpty()) {
                    if (jointQueryBean == null) {
                        ToastUtils.showShort("请点击下一步!");
                        break;
                    }
                }
                hideFragment();
                if (jointInformationFragment == null) {
                    if (jointQueryBean != null) {
                        jointInformationFragment = JointInformationFragment.newInstance(jointQueryBean);
                    } else {
                        jointInformationFragment = new JointInformationFragment();
                    }
                    addFragment(jointInformationFragment);
                } else {
                    showFragment(jointInformationFragment);
                }
                break;
            case R.id.rl_d:
                // Step D needs transferName in the map, or a passed bean.
                if (objectMap.get("transferName") == null || (objectMap.get("transferName") + "").isEmpty()) {
                    if (jointQueryBean == null) {
                        ToastUtils.showShort("请点击下一步!");
                        break;
                    }
                }
                hideFragment();
                if (jointTransportFragment == null) {
                    if (jointQueryBean != null) {
                        jointTransportFragment = JointTransportFragment.newInstance(2, jointQueryBean);
                    } else {
                        jointTransportFragment = JointTransportFragment.newInstance(2);
                    }
                    addFragment(jointTransportFragment);
                } else {
                    showFragment(jointTransportFragment);
                }
                break;
        }
    }

    private void initView() {
        // Null when the screen is opened for a new bill. Non-null means existing data is being
        // shown, so all step indicators start green.
        jointQueryBean = (JointQueryBean) getIntent().getSerializableExtra("entry");
        if (jointQueryBean != null) {
            // Paints every connector and circle green at once, as if all four onButtonClick steps
            // had already completed.
            vA.setBackgroundResource(R.color.more_green);
            vBLeft.setBackgroundResource(R.color.more_green);
            ivB.setImageResource(R.drawable.circular_green);
            vCLeft.setBackgroundResource(R.color.more_green);
            vBRight.setBackgroundResource(R.color.more_green);
            ivC.setImageResource(R.drawable.circular_green);
            vD.setBackgroundResource(R.color.more_green);
            vCRight.setBackgroundResource(R.color.more_green);
            ivD.setImageResource(R.drawable.circular_green);
        }
        mTitle.setOnClickReturnListener(v -> finish());
        if (jointQueryBean != null) {
            jointProductionFragment = JointProductionFragment.newInstance(jointQueryBean);
        } else {
            jointProductionFragment = new JointProductionFragment();
        }
        // Step A is added directly without hideFragment because no other fragment exists yet at
        // creation.
        addFragment(jointProductionFragment);
    }

    private void addFragment(Fragment fragment) {
        // Every switch goes on the back stack. However, onKeyDown finishes the activity on the
        // back key, so these entries are left when the screen closes.
        getSupportFragmentManager().beginTransaction()
                .addToBackStack(null).add(R.id.frame_layout, fragment).commit();
    }

    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .addToBackStack(null).show(fragment).commit();
    }

    private void hideFragment() {
        // All added fragments are hidden in one transaction, and the isAdded checks skip steps
        // never visited. This commit is queued before the add or show that follows, so the two run
        // in that order.
        FragmentTransaction showHideFragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (jointProductionFragment != null && jointProductionFragment.isAdded()) {
            showHideFragmentTransaction.hide(jointProductionFragment);
        }
        if (jointTransportFragment != null && jointTransportFragment.isAdded()) {
            showHideFragmentTransaction.hide(jointTransportFragment);
        }
        if (transportFragment != null && transportFragment.isAdded()) {
            showHideFragmentTransaction.hide(transportFragment);
        }
        if (jointInformationFragment != null && jointInformationFragment.isAdded()) {
            showHideFragmentTransaction.hide(jointInformationFragment);
        }
        showHideFragmentTransaction.commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes the whole form instead of stepping back through fragments, and
        // whatever is in objectMap is discarded.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 下一步监听
     */
    @Override
    public void onButtonClick(int index, Map<String, Object> map) {
        // A null map just advances the step without adding fields.
        if (map != null)
            objectMap.putAll(map);
        hideFragment();
        // Index names the step just finished. For example, 1 means step A is done, so the A-to-B
        // connector turns green and step B is shown. Index 4 submits instead of showing a
        // fragment.
        switch (index) {
            case 1:
                vA.setBackgroundResource(R.color.more_green);
                vBLeft.setBackgroundResource(R.color.more_green);
                ivB.setImageResource(R.drawable.circular_green);
                if (transportFragment == null) {
                    // Uses the same factory and mode as header B, so both paths yield an
                    // equivalent fragment.
                    transportFragment = jointQueryBean != null ? JointTransportFragment.newInstance(1, jointQueryBean) : JointTransportFragment.newInstance(1);
                    addFragment(transportFragment);
                } else {
                    showFragment(transportFragment);
                }
                break;
            case 2:
                vCLeft.setBackgroundResource(R.color.more_green);
                vBRight.setBackgroundResource(R.color.more_green);
                ivC.setImageResource(R.drawable.circular_green);
                if (jointInformationFragment == null) {
                    jointInformationFragment = jointQueryBean != null ? JointInformationFragment.newInstance(jointQueryBean) : new JointInformationFragment();
                    addFragment(jointInformationFragment);
                } else {
                    showFragment(jointInformationFragment);
                }
                break;
            case 3:
                vD.setBackgroundResource(R.color.more_green);
                vCRight.setBackgroundResource(R.color.more_green);
                ivD.setImageResource(R.drawable.circular_green);
                if (jointTransportFragment == null) {
                    jointTransportFragment = jointQueryBean != null ? JointTransportFragment.newInstance(2, jointQueryBean) : JointTransportFragment.newInstance(2);
                    addFragment(jointTransportFragment);
                } else {
                    showFragment(jointTransportFragment);
                }
                break;
            case 4:
                // Shown before the request so the user cannot trigger another submit while one is
                // pending. Both callbacks hide it again.
                showLoadingDialog();
                // Sends the full accumulated objectMap, including every key from steps A to D, as
                // the request body.
                NextObservable.submissionBodyPut("/api-web/wasteBillProduce", objectMap, new Observer<BaseEntrie<Object>>() {
                    @Override
                    public void onError(String message) {
                        hideLoadingDialog();
                        ToastUtils.showShort(message);
                    }

                    @Override
                    public void onNext(BaseEntrie<Object> entrie) {
                        hideLoadingDialog();
                        // On success the server message is shown and the activity closes. On
                        // failure only the message is shown, and the user stays on the last step
                        // with the collected data still held.
                        if (entrie.isOk()) {
                            ToastUtils.showShort(entrie.getMsg());
                            finish();
                        } else {
                            ToastUtils.showShort(entrie.getMsg());
                        }
                    }
                });
                break;
        }
    }

    /**
     * Built on first use and reused for later loading periods.
     */
    private AlertDialog alertDialog;

    @Override
    public void showLoadingDialog() {
        if (alertDialog == null) {
            // setCancelable(false) together with the key listener below stops the user from
            // dismissing the dialog while a request is pending.
            alertDialog = new AlertDialog.Builder(this).setView(R.layout.hai_loading_alert).setCancelable(false).create();
        }
        if (alertDialog.getWindow() != null) {
            // A ColorDrawable with no color given is transparent, so only the content of the
            // loading layout is visible.
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        }
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes the back and search keys, so they neither close the
                // dialog nor reach the activity's onKeyDown.
                return keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_BACK;//监听搜索键和返回键
            }
        });
        if (alertDialog != null) {
            alertDialog.show();
        }
    }

    /**
     * 掩藏LoadingDialog
     */
    @Override
    public void hideLoadingDialog() {
        // The isShowing check makes repeat calls harmless, for example when both an error and a
        // completion path call it.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    /**
     * 设置标题更多文本
     */
    @Override
    public void onSetTitleMoreText(String text) {

    }
}
