/*
 * Shows a paged, pull-to-refresh list of OperationDepositBean records fetched from the url
 * argument, ten per page, filtered by the waste name typed into the search box. Pull-to-refresh,
 * the search icon and load-more each set mStatus, page and isRefresh, then call
 * presenter.getStorage; getMap reads isRefresh to pick the filter. Results come back through
 * getStorage(DataBean) or onError, which use mStatus to replace or append rows and call close() to
 * stop the spinner and keep page in step. Tapping a row opens a detail screen picked by type, and
 * an OK result or an update() call starts a fresh refresh.
 */
package com.zz.yt.zs.solid.waste.fragments.operation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.pelnobex.android.jar.base.BaseRecyclerAdapter;
import com.pelnobex.android.jar.constants.Status;
import com.pelnobex.android.jar.mvp.BaseMvpFragment;
import com.pelnobex.android.jar.view.MinTitleView;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.activitys.CheckInfoActivity;
import com.zz.yt.zs.solid.waste.adapters.OperationDWAdapter;
import com.zz.yt.zs.solid.waste.base.BaseProcessActivity;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.OperationDepositBean;
import com.zz.yt.zs.solid.waste.fragments.customerpart.OperatingStockAbolishFragment;
import com.zz.yt.zs.solid.waste.mvp.contracts.operation.OperationDWContract;
import com.zz.yt.zs.solid.waste.mvp.impl.operation.OperationDWModel;
import com.zz.yt.zs.solid.waste.mvp.presenters.operation.OperationDWPresenter;
import com.zz.yt.zs.solid.waste.net.AssessmentUp;
import com.zz.yt.zs.solid.waste.tool.OverUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class OperatingStockFragment extends BaseMvpFragment<OperationDWModel ,OperationDWContract.View ,OperationDWPresenter> implements OperationDWContract.View ,BGARefreshLayout.BGARefreshLayoutDelegate, AssessmentUp {
    /**
     * 1-based page last requested; load-more increments it before asking, and close(1) steps it
     * back if that request fails.
     */
    private  int page = 1;//当前页面
    /**
     * Total count reported by the latest response, compared against the next page number to decide
     * whether load-more sends a request.
     */
    private  int maxNumber;//数据库中保留的最大条数
    /**
     * REFRESH makes a response replace the list and end the pull spinner; MORE makes it append and
     * end the load-more footer.
     */
    private Status mStatus = Status.REFRESH;
    @BindView(R.id.mt_title)
    MinTitleView mTitle ;
    @BindView(R.id.rl_customer)
    RecyclerView mCustomer;
    @BindView(R.id.rl_modulename_refresh)
    BGARefreshLayout mRefresh;
    private OperationDWAdapter processAdapter ;
    @BindView(R.id.iv_search)
    ImageView iSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    /**
     * When true, getMap sends an empty wasteName and clears the search box; only pull-to-refresh
     * sets it to true.
     */
    private boolean isRefresh;
    private String search;
    private String url;
    private int  type ;
    /**
     * Stores url and type in the arguments so they are restored with the fragment; initView reads
     * them back. type 0 opens rows in the check screen, any other value in the process-detail
     * screen.
     */
    public static OperatingStockFragment newInstance(String url,int type){
        OperatingStockFragment fragment = new OperatingStockFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url",url);
        bundle.putInt("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected Object setLayout() {
        return R.layout.publicrecyclerview;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        initView();
    }

    private void initView() {
        if (getArguments()!=null){
             url = getArguments().getString("url");
             type = getArguments().getInt("type");
        }
        mTitle.setVisibility(View.GONE);
        mTitle.setOnClickReturnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // First load asks for page 1 with whatever the search box holds, while mStatus still has
        // its REFRESH default so the response replaces the list.
        if (presenter!=null){
            presenter.getStorage(url,1,10,getMap());
        }
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mCustomer.setLayoutManager(manager);
        mRefresh.setDelegate(this);
        mRefresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(getContext(),true));
       processAdapter= new OperationDWAdapter(getContext(),new ArrayList<OperationDepositBean>());
        mCustomer.setAdapter(processAdapter);
        processAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, long itemId) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // type 0 passes the whole row as a Serializable and names OperationOutFragment for
                // the host activity; otherwise only the bill code and batch number are passed,
                // with OPERATE false, and OperatingStockAbolishFragment is named.
                if (type==0){
                    intent.setClass(getContext(), CheckInfoActivity.class);
                    bundle.putSerializable("entry", ((Serializable) processAdapter.getData().get(position)));
                    bundle.putString("fragmentString", OperationOutFragment.class.getName());
                }else {
                    intent.setClass(getContext(), BaseProcessActivity.class);
                    intent.putExtra("title","经营危废出库详情");
                    intent.putExtra("billCode",processAdapter.getData().get(position).getBillCode());
                    intent.putExtra("Code",processAdapter.getData().get(position).getBatchNo());
                    intent.putExtra("OPERATE",false);
                    bundle.putString("fragmentString", OperatingStockAbolishFragment.class.getName());
                }
                intent.putExtras(bundle);
                // Request code 0; onActivityResult looks only at the result code.
                startActivityForResult(intent,0);
            }
        });
        tvSearch.setHint("请输入废物名称查询");
        iSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
    }

    @Override
    public OperationDWModel createModel() {
        return new OperationDWModel();
    }

    @Override
    public OperationDWContract.View createView() {
        return this;
    }

    @Override
    public OperationDWPresenter createPresenter() {
        return new OperationDWPresenter();
    }

    @Override
    public void getStorage(DataBean<OperationDepositBean> entries) {
        // Reset on every response; an empty refreshed page replaces it with the no_data image below.
        mCustomer.setBackgroundResource(R.color.back_gray);
        // 0 leaves page unchanged, since the requested page arrived.
        close(0);
        // Kept for the next load-more check; updated on every response, even one with no rows.
        maxNumber = entries.getTotal();
        if (entries.getData()!=null&&entries.getData().size()>0){
            if (mStatus== Status.REFRESH){
                processAdapter.setDate(entries.getData());
                processAdapter.notifyDataSetChanged();
            }else {
                processAdapter.addAll(entries.getData());
            }
        }else if (mStatus== Status.REFRESH){
            // An empty or null page clears the whole list on refresh; load-more keeps what is shown.
            processAdapter.setDate(null);
            mCustomer.setBackgroundResource(R.mipmap.no_data);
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
    public void onError(String throwable) {
        // Ends the spinner; on a failed load-more, close(1) undoes the page increment so the next
        // try asks for the same page, e.g. page 3 fails, page drops to 2, and the next load-more
        // asks for 3 again.
        close(1);
        ToastUtils.showShort(throwable);
        mCustomer.setBackgroundResource(R.mipmap.no_data);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Always restarts at page 1 with no filter: isRefresh makes getMap send an empty wasteName
        // and clear the search box.
        mStatus = Status.REFRESH;
        page=1;
        search="";
        isRefresh = true;
        if (presenter!=null){
            presenter.getStorage(url,page,10,getMap());
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (presenter!=null){
            mStatus = Status.MORE;
            isRefresh = false;
            // page is incremented before the check, so the request asks for the next page; true
            // tells the layout a load is running until close() ends it, false ends it at once.
            if (OverUtil.isF(++page,maxNumber)){
                presenter.getStorage(url,page,10,getMap());
                return true;
            }
        }
        return false;
    }

    /**
     * number is how far to roll back page after a load-more: 0 on success, 1 on error. A refresh
     * ignores it because refresh always restarts at page 1.
     */
    private void close(int number){
        if (mStatus== Status.REFRESH){
            mRefresh.endRefreshing();
        }else{
            page-=number;
            mRefresh.endLoadingMore();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; the list is emptied first so stale rows are gone while
        // beginRefreshing triggers onBGARefreshLayoutBeginRefreshing and reloads page 1.
        if (resultCode==-1){
            processAdapter.getData().clear();
            processAdapter.notifyDataSetChanged();
            mRefresh.beginRefreshing();
        }
    }

    /**
     * Unlike pull-to-refresh, keeps isRefresh false so getMap sends the typed text, and replaces
     * the list with page 1 of the filtered result.
     */
    protected void search(){
        mStatus= Status.REFRESH;
        page=1;
        isRefresh = false;
        presenter.getStorage(url,page,10,getMap());
    }

    /**
     * Builds the only filter sent, wasteName: empty on pull-to-refresh (which also wipes the box),
     * otherwise the search box text, so load-more keeps the filter of the last search.
     */
    protected HashMap<String, Object> getMap(){
        HashMap<String, Object> map = new HashMap<>();
        String text = isRefresh ? "" : tvSearch.getText().toString() ;
        if (isRefresh){tvSearch.setText("");}
        map.put("wasteName",text);
        return map;
    }

    @Override
    public void update(Object message) {
        // Any AssessmentUp notification, whatever its message, reloads the list from page 1 with
        // no filter.
        mRefresh.beginRefreshing();
    }
}
