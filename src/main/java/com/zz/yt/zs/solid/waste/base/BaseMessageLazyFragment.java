/*
 * Base for a lazily loaded, paged list with pull-to-refresh, load-more, a search box and an
 * optional detail screen. fetchData starts a refresh; the refresh layout then calls back to reset
 * page to 1 and run performRefreshing, while load-more increments page and runs performMore.
 * Subclasses pass results and the total record count to dealData, or an error message to
 * showFileMessage; both stop the spinner and update the empty image. mStatus records which kind of
 * request is running, and it decides whether results replace the list or are appended.
 */
package com.zz.yt.zs.solid.waste.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.pelnobex.android.jar.constants.Status;
import com.pelnobex.android.jar.mvp.BasePresenter;
import com.pelnobex.android.jar.mvp.IModel;
import com.pelnobex.android.jar.mvp.IView;
import com.pelnobex.android.jar.tool.LinearDividerItemDecoration;
import com.pelnobex.android.jar.util.log.LatteLogger;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.activitys.CheckInfoActivity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public abstract class BaseMessageLazyFragment<M extends IModel, V extends IView, P extends BasePresenter, Adapter extends BGARecyclerViewAdapter>
        extends BaseMvpBackHandledFragment<M, V, P>
        implements BGAOnRVItemClickListener, BGAOnItemChildClickListener, BGARefreshLayout.BGARefreshLayoutDelegate, View.OnClickListener {
    /**
     * Used when a detail screen is opened for a result; onActivityResult below reloads on any
     * RESULT_OK without checking the request code.
     */
    public static final int REQUEST_CODE = 0x86;
    protected RecyclerView mRecyclerView;
    protected Adapter mAdapter;
    protected BGARefreshLayout mRefreshLayout;
    protected EditText tvSearch;
    protected ImageView ivSearch;
    protected int currentPosition = -1;
    protected Status mStatus = Status.REFRESH;
    /**
     * page is 1-based; the load-more check compares it with count, the total that the last
     * dealData call reported.
     */
    protected int page = 1;
    protected int count = 0;
    protected Unbinder mUnbinder;
    /**
     * True only during pull-to-refresh; load-more and search set it false, so subclasses can tell
     * the cases apart.
     */
    protected boolean isRefresh;
    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    @BindView(R.id.rl_search)
    protected RelativeLayout rlSearch;

    @Override
    protected Object setLayout() {
        return R.layout.fragment_base_message;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View view) {
        mUnbinder = ButterKnife.bind(this, view);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are looked up only when a view was inflated, and initView must run before initUI
        // because initUI uses the views it finds.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (view != null) {
            initView(view);
            initUI();

        }
        return view;
    }

    @Override
    public void fetchData() {
        LatteLogger.e("Stone", "懒加载");
        refreshing();
    }

    /**
     * The layout must contain these ids, because initUI uses the found views without null checks.
     */
    protected void initView(@NonNull View view) {

        tvSearch = view.findViewById(R.id.tv_search);
        ivSearch = view.findViewById(R.id.iv_search);
        mRecyclerView = view.findViewById(R.id.rv_message);
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        ivSearch.setOnClickListener(this);
    }

    protected void initUI() {
        mAdapter = initAdapter();
        mAdapter.setOnRVItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);

        mRefreshLayout.setDelegate(this);
        // Passing false from an overridden isLoadingMoreEnabled turns off the load-more footer.
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getContext(), isLoadingMoreEnabled()));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new LinearDividerItemDecoration(getContext(), 1, 12, getResources().getColor(R.color.color_item_line)));
        mRecyclerView.setAdapter(mAdapter);

    }

    protected boolean isLoadingMoreEnabled() {
        return true;
    }

    abstract protected Adapter initAdapter();

    protected void refreshing() {
        if (mRefreshLayout != null)
            mRefreshLayout.beginRefreshing();
    }

    protected abstract void performMore();

    protected abstract void performRefreshing();

    /**
     * The empty image is hidden first so it does not show under the spinner, and page returns to 1
     * so the next load-more asks for page 2.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        hasData();
        mStatus = Status.REFRESH;
        page = 1;
        isRefresh = true;
        performRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Worked case with count 25: page 1 gives 10 < 25 and page becomes 2; page 2 gives 20 < 25
        // and page becomes 3; page 3 gives 30 < 25, which is false, so a toast shows and false
        // tells the layout not to start loading.
        if (page * 10 < count) {
            page++;
            mStatus = Status.MORE;
            isRefresh = false;
            performMore();
            return true;
        } else {
            ToastUtils.showShort(R.string.no_more_data);
            return false;
        }

    }

    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int position) {

    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        // The item must be Serializable because it travels as the "entry" extra, which the info
        // fragments read back with getSerializable; CheckInfoActivity also gets the title and the
        // fragment class name to host.
        if (isShowInfo()) {
            Intent infoItem = new Intent(getContext(), CheckInfoActivity.class);
            Object data = mAdapter.getData().get(position);
            if (data instanceof Serializable) {
                infoItem.putExtra("entry", (Serializable) data);
                infoItem.putExtra("title", infoTitle());
                infoItem.putExtra("fragmentString", getInfoFragmentName());
                // With isResult true, a RESULT_OK from the detail screen comes back to
                // onActivityResult here and reloads the list.
                if (isResult()) {
                    startActivityForResult(infoItem, REQUEST_CODE);
                } else {
                    startActivity(infoItem);
                }
            }
        }
    }

    protected HashMap<String, Object> getMap() {
        return null;
    }


    protected boolean isShowInfo() {
        return false;
    }

    protected boolean isResult() {
        return false;
    }

    protected String getInfoFragmentName() {
        return "";
    }


    protected String infoTitle() {
        return "详情";

    }

    /**
     * countPage is stored as count for the next load-more check. A refresh replaces the data and
     * scrolls to the top; a load-more appends.
     */
    protected void dealData(List bean, int countPage) {
        count = countPage;
        if (mStatus == Status.REFRESH) {
            if (mAdapter != null) {
                mAdapter.setData(bean);

            }
            if (mRecyclerView != null) {

                mRecyclerView.smoothScrollToPosition(0);
            }
            if (mRefreshLayout != null)
                mRefreshLayout.endRefreshing();
        } else {
            if (mAdapter != null) {
                mAdapter.addMoreData(bean);
            }
            if (mRefreshLayout != null)
                mRefreshLayout.endLoadingMore();
        }
        // endLoad runs in both branches, and after a refresh it decides whether the empty image
        // shows from the adapter's size.
        endLoad();
    }

    protected void endLoad() {
        if (mStatus == Status.REFRESH) {
            mRefreshLayout.endRefreshing();
            // The empty image appears only after a refresh that left zero items; a load-more never
            // shows it, since earlier pages are still listed.
            if (mAdapter != null && mAdapter.getData() != null && mAdapter.getData().size() == 0) {
                noData();
            } else {
                hasData();
            }
        } else {
            mRefreshLayout.endLoadingMore();
        }
    }

    protected void noData() {
        if (imgNoData != null) {
            imgNoData.setVisibility(View.VISIBLE);
        }
    }

    protected void hasData() {
        imgNoData.setVisibility(View.GONE);
    }

    /**
     * A failed load-more undoes the increment from onBGARefreshLayoutBeginLoadingMore: page went
     * from 2 to 3, goes back to 2, and the retry asks for page 3 again.
     */
    protected void showFileMessage(String message) {
        if (mStatus == Status.MORE) {
            --page;
        }
        ToastUtils.showShort(message);
        endLoad();
    }

    @Override
    public void onDestroy() {
        // Releases the ButterKnife binding made in onBindView.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On RESULT_OK the rows are cleared at once so stale data vanishes, and a refresh then
        // reloads from page 1.
        if (resultCode == Activity.RESULT_OK) {
            if (mAdapter != null && mAdapter.getData() != null) {
                mAdapter.getData().clear();
                mAdapter.notifyDataSetChanged();
            }
            refreshing();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search:
                search();
                break;
            default:
        }

    }

    /**
     * Overrides should call this before sending the query, so its results go through the refresh
     * branch of dealData and replace the list.
     */
    protected void search() {
        mStatus = Status.REFRESH;
        page = 1;
        isRefresh = false;
    }

}
