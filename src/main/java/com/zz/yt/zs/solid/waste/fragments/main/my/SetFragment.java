/*
 * Settings screen with two rows, change password and clear cache, plus a label showing the current
 * cache size. The change-password row opens BaseProcessActivity and passes it
 * ChangePasswordFragment by class name. The cache row opens a confirm popup, with this fragment as
 * the popup's click listener. Confirming clears the cache and refreshes the size label. A single
 * ChoicePopupWindow is created lazily and reused on later clicks, and its title, text and listener
 * are set again each time it is shown.
 */
package com.zz.yt.zs.solid.waste.fragments.main.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.BaseFragment;
import com.zz.yt.zs.solid.waste.base.BaseProcessActivity;
import com.zz.yt.zs.solid.waste.tool.CacheDataManager;
import com.zz.yt.zs.solid.waste.view.ChoicePopupWindow;
import com.zz.yt.zs.solid.waste.view.IosPopupWindow;

public class SetFragment extends BaseFragment implements IosPopupWindow.PopupWindouOnclick{
    @BindView(R.id.ll_modify)
    LinearLayout modify;
    @BindView(R.id.ll_cache)
    LinearLayout mCache;
    @BindView(R.id.tv_caches)
    TextView mCaches;
    /**
     * Stays null until the first cache click and is reused afterwards; popupOnclick assumes it
     * exists, which holds because the popup only reports clicks after setDialog has shown it.
     */
    private ChoicePopupWindow choicePopupWindow;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, so the size label is filled each time the view is
        // created.
        initView();
    }

    private void initView(){
        // getTotalCacheSize returns ready-to-display text that is set on the label directly.
        mCaches.setText(CacheDataManager.getTotalCacheSize(getContext()));
    }

    /**
     * Both rows route here, and the clicked view's id picks the action.
     */
    @OnClick({R.id.ll_modify, R.id.ll_cache})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_cache:
                setDialog("提示","是否清除缓存","清除");
                break;
            case R.id.ll_modify:
                // BaseProcessActivity receives the fragment to host by class name under
                // "fragmentString" and its header text under "title".
                Intent intent = new Intent();
                intent.setClass(getContext(), BaseProcessActivity.class);
                intent.putExtra("title", "修改密码");
                intent.putExtra("fragmentString", ChangePasswordFragment.class.getName());
                ActivityUtils.startActivity(intent);
        }
    }

    /**
     * All three texts and the listener are applied on every call, so the one shared popup can show
     * any prompt; it opens at the bottom of the screen relative to the cache row.
     */
    private void setDialog(String title,String content,String determine){
        if (choicePopupWindow ==null){
            choicePopupWindow =new ChoicePopupWindow(getActivity(), "");
        }
        choicePopupWindow.setTitle(title);
        choicePopupWindow.setContent(content);
        choicePopupWindow.setDetermine(determine);
        choicePopupWindow.setPopupWindouOnclick(this);
        choicePopupWindow.showAtScreenBottom(mCache);
    }

    /**
     * Confirm clears the cache before it recomputes the size, so the label shows the value after
     * clearing; cancel only dismisses; other ids do nothing.
     */
    @Override
    public void popupOnclick(View v) {
        switch (v.getId()) {
            case R.id.tv_determine:
                CacheDataManager.clearAllCache(getContext());
                mCaches.setText(CacheDataManager.getTotalCacheSize(getContext()));
                choicePopupWindow.dismiss();
                break;
            case R.id.tv_cancel:
                choicePopupWindow.dismiss();
                break;
        }
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.set_fragment;
    }
}
