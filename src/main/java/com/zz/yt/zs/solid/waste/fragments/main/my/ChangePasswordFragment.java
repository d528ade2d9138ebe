/*
 * Lets the user change their password. The submit button validates the three password fields,
 * sends the old, new and confirmation values to the password-update endpoint, and on success
 * returns the user to the login screen with the task cleared. ChangePasswordFragment_ViewBinding
 * fills the view fields and routes button clicks to Onclick.
 */
package com.zz.yt.zs.solid.waste.fragments.main.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.mvp.BaseFragment;
import com.pelnobex.android.jar.tool.Observer;
import com.pelnobex.android.jar.util.storage.LattePreference;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.activitys.sign.LoginActivity;
import com.zz.yt.zs.solid.waste.net.NextObservable;

import java.util.HashMap;

public class ChangePasswordFragment extends BaseFragment {

    @BindView(R.id.ed_currentPassword)
    EditText mCurrentPassword;
    @BindView(R.id.ed_newPassword)
    EditText mNewPassword;
    @BindView(R.id.ed_confirmPassword)
    EditText mConfirmPassword;

    @BindView(R.id.bt_submit)
    Button mSubmit;

    @Override
    protected Object setLayout() {
        return R.layout.changepassword_fragment;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        initView();
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast. Each field must be
     * non-empty, the current password must equal the value stored under the "passWord" profile
     * key, and then the new password and its confirmation must be identical. A request is sent
     * only after all of these pass.
     */
    @OnClick(R.id.bt_submit)
    public void Onclick() {
        if (mCurrentPassword.getText().toString().isEmpty()) {
            ToastUtils.showShort("请输入当前密码");
            return;
        }
        if (mNewPassword.getText().toString().isEmpty()) {
            ToastUtils.showShort("请输入新密码");
            return;
        }
        if (mConfirmPassword.getText().toString().isEmpty()) {
            ToastUtils.showShort("请输入确认新密码");
            return;
        }
        if (!mCurrentPassword.getText().toString().equals(LattePreference.getCustomAppProfile("passWord"))){
            ToastUtils.showShort("当前密码不正确");
            return;
        }
        if (!mNewPassword.getText().toString().equals(mConfirmPassword.getText().toString())){
            ToastUtils.showShort("两次输入的新密码不一致！");
            return;
        }
        HashMap<String,Object> childLinkMap = new HashMap<>();
        childLinkMap.put("oldPass", mCurrentPassword.getText().toString());
        childLinkMap.put("newPass", mNewPassword.getText().toString());
        childLinkMap.put("confirm", mConfirmPassword.getText().toString());
        // The loading dialog shown here is hidden in both onError and onNext, so every outcome of
        // the request closes it.
        showLoadingDialog(getContext());
        NextObservable.changePassword("/api-user/user/updatePassword", childLinkMap, new Observer<BaseEntrie<Object>>() {
            @Override
            public void onError(String message) {
                hideLoadingDialog();
                ToastUtils.showShort(message);
            }

            @Override
            public void onNext(BaseEntrie<Object> objectBase) {
                hideLoadingDialog();
                // A response that arrives but is not ok shows the server's message and leaves the
                // user on this screen to try again.
                if (objectBase.isOk()) {
                    ToastUtils.showShort("修改成功!");
                    logOut();
                } else {
                    ToastUtils.showShort(objectBase.getMsg());
                }
            }
        });
    }

    /**
     * NEW_TASK together with CLEAR_TASK removes every activity in the current task before
     * LoginActivity starts, so Back cannot return to the earlier screens. Finishing the host
     * activity afterwards also ends this screen.
     */
    private void logOut() {
        Intent intent = new Intent();
        intent.setClass(getContext(),LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        ActivityUtils.startActivity(intent);
        getActivity().finish();
    }

    private void initView() {

    }
}
