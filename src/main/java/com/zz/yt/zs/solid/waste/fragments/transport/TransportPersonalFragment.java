/*
 * Shows the driver's profile tab, with username, company name and app version read from stored
 * preferences when the view binds. Three rows open PersonalCenterFragment, SetFragment or
 * FeedbackListFragment inside BaseProcessActivity through startProcess, which passes a title and a
 * fragment class name as extras. Sign-out posts the stored access_token to the logout call and,
 * once the reply or error arrives, starts LoginActivity and finishes the host activity.
 */
package com.zz.yt.zs.solid.waste.fragments.transport;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.mvp.BaseFragment;
import com.pelnobex.android.jar.tool.Observer;
import com.pelnobex.android.jar.util.storage.LattePreference;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.activitys.sign.LoginActivity;
import com.zz.yt.zs.solid.waste.base.BaseProcessActivity;
import com.zz.yt.zs.solid.waste.fragments.main.my.FeedbackListFragment;
import com.zz.yt.zs.solid.waste.fragments.main.my.PersonalCenterFragment;
import com.zz.yt.zs.solid.waste.fragments.main.my.SetFragment;
import com.zz.yt.zs.solid.waste.net.NextObservable;
import com.zz.yt.zs.solid.waste.tool.OverUtil;

/**
 * 司机的个人中心：显示登录用户、单位和版本，进入个人信息、设置、问题反馈，退出登录
 */
public class TransportPersonalFragment extends BaseFragment {

    @BindView(R.id.tv_name)
    TextView mName;
    @BindView(R.id.tv_department)
    TextView mDepartment;
    @BindView(R.id.id_linear_personal)
    RelativeLayout idLinearPersonal;
    @BindView(R.id.id_layout_set)
    RelativeLayout idLayoutSet;
    @BindView(R.id.id_signOut)
    RelativeLayout idSignOut;
    @BindView(R.id.ll_feedback)
    RelativeLayout idFeedback;
    @BindView(R.id.tv_edition)
    AppCompatTextView mEdition;

    /**
     * The base class takes the layout as an Object; here it is a layout resource id.
     */
    @Override
    protected Object setLayout() {
        return R.layout.fragment_transport_personal;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // The keys username and CompanyName must match those written at login, or the fields show
        // empty text.
        mName.setText(LattePreference.getCustomAppProfile("username"));
        mDepartment.setText(LattePreference.getCustomAppProfile("CompanyName"));
        // The spaces pad the label from the version, for example version 1.2 shows as "当前版本
        // (V1.2)".
        mEdition.setText("当前版本            (V" + OverUtil.getLocalVersionName(getActivity()) + ")");
    }

    @OnClick(R.id.id_linear_personal)
    public void onClick() {
        startProcess("个人中心", PersonalCenterFragment.class.getName());
    }

    @OnClick(R.id.id_layout_set)
    public void onClickSet() {
        startProcess("设置", SetFragment.class.getName());
    }

    @OnClick(R.id.ll_feedback)
    public void onFeedBackClick() {
        startProcess("问题反馈", FeedbackListFragment.class.getName());
    }

    /**
     * Opens the named fragment in BaseProcessActivity under the given title.
     */
    private void startProcess(String title, String fragmentString) {
        Intent intent = new Intent();
        intent.setClass(getContext(), BaseProcessActivity.class);
        intent.putExtra("title", title);
        // BaseProcessActivity reads these two extras, title and fragmentString, to build the page,
        // so the names must match.
        intent.putExtra("fragmentString", fragmentString);
        ActivityUtils.startActivity(intent);
    }

    @OnClick(R.id.id_signOut)
    public void onClickSetOut() {
        // Signs out locally whether the server call succeeds or fails.
        showLoadingDialog(getContext());
        // The dialog stays up until the logout reply or error arrives.
        NextObservable.logout("/sys/logout", LattePreference.getCustomAppProfile("access_token"), new Observer<BaseEntrie<Object>>() {
            @Override
            public void onError(String throwable) {
                hideLoadingDialog();
                logOut();
            }

            @Override
            public void onNext(BaseEntrie<Object> result) {
                hideLoadingDialog();
                logOut();
            }
        });
    }

    /**
     * Login opens in a new task that replaces the old one, so the driver screens close too.
     */
    private void logOut() {
        Intent intent = new Intent();
        intent.setClass(getContext(), LoginActivity.class);
        // NEW_TASK with CLEAR_TASK drops every activity of the old task before login shows, so
        // Back cannot return to the driver screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        ActivityUtils.startActivity(intent);
        // The fragment may already be detached when the reply comes, so the finish is skipped
        // then.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
