/*
 * Base fragment for process screens: a title bar, a RecyclerView filled by a subclass adapter, and
 * a reject/approve button group. initView reads its arguments, attaches the adapter and fills it
 * at once if an entry object was passed. Loading goes through BaseProcessPresenter: reload
 * requests getUrl with objectHashMap, and setMenu converts the reply with getType, stores it in
 * mDate and refills the adapter from setAdapterDate. Subclasses submit through the presenter in
 * reject or adopt, and a successful submission toasts and finishes the host activity with
 * RESULT_OK.
 */
package com.zz.yt.zs.solid.waste.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.pelnobex.android.jar.app.Latte;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.mvp.BaseMvpFragment;
import com.pelnobex.android.jar.net.RestClient;
import com.pelnobex.android.jar.net.callback.IError;
import com.pelnobex.android.jar.net.callback.IFailure;
import com.pelnobex.android.jar.net.callback.ISuccess;
import com.pelnobex.android.jar.util.storage.LattePreference;
import com.pelnobex.android.jar.view.MinTitleView;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.bean.SerializableMap;
import com.zz.yt.zs.solid.waste.tool.annex.QbSdkUtils;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

/**
 * @Description : 过程性质的fragment，如审批，受理退回，那么有这个调用类
 * 	需要记录的包：
	 * 1 一个是显示的对象
	 * 2 一个是每个过程类具体对象的适配器
	 * 3 一个数据转化对象
     *
 * 具体子类的几个常用的重写（特殊情况特殊处理）
 * 一、布局使用不需要改变
 * 二、主要讨论业务的实现
 *  1、初始化的时候（initView）：初始化特殊的设置语句
 *  2、获取申请map：
 *  3、获取申请类型：list、object
 *  4、获取显示recyclerview的表头：
 *  5、适配器(继承自:这里是BaseProcessRecyclerAdapter)：
 *  7、网络请求的的修改：内部会自动记载修改继承的获取数据的URL
 *  8、接收数据后的操作体（刷新或者其他）
 *  9、网络请求的回调，通过：error、success
 */
public abstract class BaseProcessFragment<adapter extends BaseProcessRecyclerAdapter, T, Q, API>
        extends BaseMvpFragment<BaseProcessModel<T, API>, BaseProcessContract.View, BaseProcessPresenter<T, API>> implements BaseProcessContract.View {
    @BindView(R.id.mt_title)
    protected MinTitleView mTitles;
    @BindView(R.id.rl_process)
    protected RecyclerView mRecyclerView;
    /**
     * 拒绝、退回
     */
    @BindView(R.id.tv_reject)
    protected AppCompatButton mReject;
    /**
     * 同意
     */
    @BindView(R.id.tv_adopt)
    protected AppCompatButton mAdopt;
    /**
     * 操作组
     */
    @BindView(R.id.id_layout_operation)
    protected LinearLayoutCompat operation;
    /**
     * 无数据的话
     */
    @BindView(R.id.tv_noDate)
    protected TextView noDateText;
    /**
     * 请求的转化对象
     */
    protected HashMap<String, Object> objectHashMap = new HashMap<>();
    /**
     * 标题
     */
    protected String mTitle;
    /**
     * 拿到的整体 data
     */
    protected T mDate;
    /**
     * 适配器
     */
    protected adapter mAdapter;
    /**
     * 需要的参数对象
     */
    protected SerializableMap map;
    /**
     * 标题的控制
     */
    protected boolean titleBoolean;
    /**
     * 判断fragment是否显示出来了
     */
    private boolean isPrepared;
    /**
     * 判断fragment是否加载了
     */
    private boolean isLazLaded;

    /**
     * The fragment itself acts as the MVP view.
     */
    @Override
    public BaseProcessContract.View createView() {
        return this;
    }

    @Override
    public BaseProcessPresenter createPresenter() {
        return new BaseProcessPresenter<>();
    }

    @Override
    protected Object setLayout() {
        return R.layout.process_fragment;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View view) {
        initView();
    }

    /**
     * getBundle must run first, because the title text, title visibility and the initial adapter
     * fill all use what it stores. getAdapter is called again each time the view is created.
     */
    protected void initView() {
        getBundle();
        mTitles.setText(mTitle);
        // Here a true TITLE_BOOLEAN makes the title visible, whereas BaseProcessActivity hides its
        // own title bar for the same extra.
        if (titleBoolean)
            mTitles.setVisibility(View.VISIBLE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = getAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // An entry passed in the arguments is shown without a network request.
        if (mDate != null) {
            mAdapter.setDate(setAdapterDate());
        }
        mTitles.setOnClickReturnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    /**
     * 获取传递参数
     */
    protected void getBundle() {
        if (mBundle != null) {
            mTitle = mBundle.getString("title", mTitle);
            titleBoolean = mBundle.getBoolean("TITLE_BOOLEAN", false);
            this.mDate = (T) mBundle.getSerializable("entry");
            map = (SerializableMap) mBundle.getSerializable("map");
        }
    }

    /**
     * 底部控制
     *
     * @param type
     */
    protected void setLinearLayout(int type) {
        // type is a View visibility constant such as View.GONE.
        operation.setVisibility(type);
    }

    @OnClick({R.id.tv_noDate, R.id.tv_reject, R.id.tv_adopt})
    void onClickButton(View view) {
        // The reject and approve buttons only delegate to overridable hooks, which do nothing
        // unless a subclass fills them in.
        switch (view.getId()) {
            //拒绝/退回
            case R.id.tv_reject:
                reject(presenter);
                break;
            //同意
            case R.id.tv_adopt:
                adopt(presenter);
                break;
            //重加载
            case R.id.tv_noDate:
                // Tapping the no-data text retries the load.
                reload();
                break;
        }
    }

    /**
     * 重加载
     */
    protected void reload() {
        // objectHashMap is sent as it stands, so subclasses must put request parameters into it
        // before loading.
        presenter.onGetMenu(getUrl(), objectHashMap);
    }

    /**
     * 设置无数据状态
     *
     * @param isF 是或否
     */
    protected void noDate(boolean isF) {
        // The no-data text and the operation buttons are shown alternately, never both.
        if (isF) {
            noDateText.setVisibility(View.VISIBLE);
            operation.setVisibility(View.GONE);
        } else {
            noDateText.setVisibility(View.GONE);
            operation.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setMenu(BaseEntrie result) {
        // The no-data state is cleared before result is checked, so a null result ends with it
        // shown again.
        noDate(false);
        if (result != null) {
            // The raw payload is converted into T using the subclass's Type.
            mDate = (T) result.getData(getType(), true);
            mAdapter.setDate(setAdapterDate());
            // The buttons stay as they are when there are no arguments or OPERATE is a Boolean
            // true. A false OPERATE, a missing one, or a non-Boolean one such as the string "true"
            // hides them.
            if (mBundle == null || (mBundle.get("OPERATE") instanceof Boolean && mBundle.getBoolean("OPERATE"))) {
            } else
                setLinearLayout(View.GONE);
        } else
            noDate(true);
    }

    @Override
    public void submission(Object data) {
        // Success ends the screen so that the caller can refresh.
        ToastUtils.showShort("操作成功");
        // The fragment may already be detached when the reply arrives, and then getActivity
        // returns null.
        if (getActivity() != null) {
            Intent intent = new Intent();
            // -1 is Activity.RESULT_OK, which the caller's onActivityResult sees.
            getActivity().setResult(-1, intent);
            getActivity().finish();
        }
    }

    @Override
    public void submissionBody(Object data) {
        // Same handling as submission, for replies to a body submission.
        ToastUtils.showShort("操作成功");
        if (getActivity() != null) {
            Intent intent = new Intent();
            getActivity().setResult(-1, intent);
            getActivity().finish();
        }
    }

    @Override
    public void showLoading() {
        showLoadingDialog(getContext());
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void onError(String errorMsg) {
        ToastUtils.showShort(errorMsg);
        noDate(true);
    }

    /**
     * Shows the loading dialog, then downloads url under the name filePath using the stored access
     * token. On failure or error the dialog is hidden here. On success iSuccess must hide it.
     */
    public void download(String url, String filePath, ISuccess iSuccess) {
        showLoading();
        RestClient.builder()
                .token(LattePreference.getCustomAppProfile("accessToken"))
                .url(url).name(filePath)
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        hideLoading();
                    }
                })
                .success(iSuccess)
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        hideLoading();
                        ToastUtils.showShort(msg);
                    }
                })
                .build()
                .download();
    }

    //预览文件
    public void inFile(String file) {
        // Any path containing "http" counts as remote. The text after the last slash becomes the
        // download name (for example a/b/report.pdf is saved as report.pdf), and the downloaded
        // file's path is then opened.
        if (file.contains("http")) {
            download(file,
                    file.substring(file.lastIndexOf("/") + 1),
                    new ISuccess() {
                        @Override
                        public void onSuccess(String response) {
                            hideLoading();
                            QbSdkUtils.openFileReader(Latte.getActivity(), response, null, null);
                        }
                    });
        } else {
            // A local path opens directly, without a download.
            hideLoading();
            QbSdkUtils.openFileReader(Latte.getActivity(), file, null, null);
        }
    }

    /**
     * 子类的适配器
     *
     * @return
     */
    protected abstract adapter getAdapter();

    /**
     * 转化对象
     *
     * @return
     */
    protected abstract Type getType();

    /**
     * 设置recyclerview展示的对象
     *
     * @return
     */
    protected abstract List<Q> setAdapterDate();

    /**
     * 获取申请url
     *
     * @return
     */
    protected abstract String getUrl();

    /**
     * 拒绝（退回）按钮，在子类中修改url
     */
    protected void reject(BaseProcessPresenter presenter) {
    }

    /**
     * 同意按钮；在子类中修改url
     *
     * @param presenter
     */
    protected void adopt(BaseProcessPresenter presenter) {
    }
}
