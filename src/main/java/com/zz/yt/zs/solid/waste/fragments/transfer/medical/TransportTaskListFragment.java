/*
 * Shows the pending transfer list from /api-web/tpTasks/getPage, filtered by town and collection
 * point, with a total count and start or finish actions on each row. On view setup it loads
 * collection points and town names into medicalBeans and strings. Tapping tv_town or tv_collection
 * opens a picker over those lists, and each pick stores the filter and reloads page one through
 * the presenter. getMap builds the query from the stored filters, except while isRefresh is set,
 * when it clears both filters and their labels.
 */
package com.zz.yt.zs.solid.waste.fragments.transfer.medical;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.constants.Status;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.adapters.TransportTaskListAdapter;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuFragment;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuModel;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuPresenter;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.MedicalBean;
import com.zz.yt.zs.solid.waste.bean.MedicalTransferBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.transfer.medical.TransportTaskListContract;
import com.zz.yt.zs.solid.waste.mvp.impl.transfer.medical.TransportTaskListModel;
import com.zz.yt.zs.solid.waste.net.NextObservable;
import com.zz.yt.zs.solid.waste.net.OnItemObjectClick;
import com.zz.yt.zs.solid.waste.tool.OverUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 待转运
 */
public class TransportTaskListFragment extends BaseListMenuFragment<TransportTaskListAdapter, MedicalTransferBean, TransportTaskListContract>
        implements OnItemObjectClick {
    private int type;
    /**
     * Collection points from getCollection; null until that call succeeds with a non-empty list.
     */
    private List<MedicalBean> medicalBeans;
    @BindView(R.id.tv_town)
    TextView mTown;
    @BindView(R.id.tv_collection)
    TextView mCollection;
    @BindView(R.id.tv_number)
    TextView mNumber;
    /**
     * Selected collection point; while null, no pickupPointId is sent.
     */
    private MedicalBean medicalBean;
    /**
     * Selected town name, empty until a town is picked, and sent as the area parameter.
     */
    private String area = "";
    /**
     * Town names from getArea; null or empty when the call failed or returned none.
     */
    private List<String> strings;

    public static TransportTaskListFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        TransportTaskListFragment fragment = new TransportTaskListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected Object setLayout() {
        return R.layout.transporttasklist_fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        lSearch.setVisibility(View.GONE);
        mAdapter.setOnItemObjectClick(this);
        // Both option lists are fetched up front so the pickers can open at once; a picker whose
        // list is still empty fetches it again on tap.
        getCollection();
        getArea();
    }

    @Override
    protected void getData() {
        super.getData();
        type = mBundle.getInt("type");
    }

    @Override
    protected void setOnItemClickListener(int pos) {

    }

    @Override
    protected HashMap<String, Object> getMap() {
        HashMap<String, Object> hashMap = new HashMap<>();
        // With isRefresh set, both filters are dropped and the labels and picker tags reset to -1,
        // so that load returns the unfiltered list.
        if (isRefresh) {
            hashMap.put("pickupPointId", "");
            hashMap.put("area", "");

            mTown.setText("");
            mCollection.setText("");
            area = "";
            medicalBean = null;
            mTown.setTag(-1);
            mCollection.setTag(-1);
        } else {
            // Without a selected point, the key is left out instead of being sent empty.
            if (medicalBean != null)
                hashMap.put("pickupPointId", medicalBean.getId());
            // Town and point filters combine, so picking one keeps the other.
            hashMap.put("area", area);
        }
        return hashMap;
    }

    @Override
    protected Type getType() {
        return new TypeToken<DataBean<MedicalTransferBean>>() {
        }.getType();
    }

    @Override
    protected TransportTaskListAdapter setAdapter() {
        return new TransportTaskListAdapter(getContext(), new ArrayList<>());
    }

    @Override
    public BaseListMenuModel<MedicalTransferBean, TransportTaskListContract> createModel() {
        return new TransportTaskListModel();
    }

    @Override
    public void onItemObjectClick(View v, int pos, Object o) {
        // Same rule as the task list: status "0" starts the task and any other status finishes it.
        if (mAdapter.getData().get(pos).getStatus().equals("0")) {
            operation("/api-web/taskBase/start/" + mAdapter.getData().get(pos).getId());
        } else {
            operation("/api-web/taskBase/finish/" + mAdapter.getData().get(pos).getId());
        }
    }

    /**
     * Parses the raw result as BaseEntrie<String>; on success the list reloads through
     * beginRefreshing, otherwise the message or error text is toasted.
     */
    private void operation(String url) {
        showLoading();
        NextObservable.getObject(url, new HashMap<>(), new Observer<Object>() {
            @Override
            public void onNext(Object o) {
                hideLoading();
                BaseEntrie<String> baseEntrie = GsonUtils.fromJson(GsonUtils.toJson(o), new TypeToken<BaseEntrie<String>>() {
                }.getType());
                if (baseEntrie.isOk()) {
                    mRefresh.beginRefreshing();
                } else {
                    ToastUtils.showShort(baseEntrie.getMsg());
                }
            }

            @Override
            public void onError(String e) {
                hideLoading();
                ToastUtils.showShort(e);
            }
        });
    }

    @Override
    public void setMenu(BaseEntrie<DataBean<MedicalTransferBean>> watchBaseEntrie) {
        super.setMenu(watchBaseEntrie);
        // Shows the base class's maxNumber, read after super.setMenu has handled the response.
        mNumber.setText(maxNumber + "");
    }

    @Override
    protected String getUrl() {
        return "/api-web/tpTasks/getPage";
    }

    @OnClick({R.id.tv_town, R.id.tv_collection})
    public void onTextClick(View view) {
        // The tag holds the picker's last selected index; a missing or non-Integer tag becomes -1
        // so the Integer cast below does not fail.
        if (!(view.getTag() instanceof Integer)) view.setTag(-1);
        switch (view.getId()) {
            case R.id.tv_town:
                // Opens the picker only once town names are loaded; otherwise it fetches them
                // again and the user has to tap once more.
                if (strings != null && strings.size() > 0) {
                    OverUtil.showPickerView(getContext(), (Integer) view.getTag(), strings, (TextView) view,
                            "请选择镇区", new OnItemObjectClick() {
                                @Override
                                public void onItemObjectClick(View v, int pos, Object o) {
                                    area = strings.get(pos);
                                    // isRefresh is set false before getMap runs so the new filter
                                    // is kept instead of cleared, and loading restarts at page 1
                                    // with 10 rows.
                                    mStatus = Status.REFRESH;
                                    isRefresh = false;
                                    page = 1;
                                    ((BaseListMenuPresenter) presenter).onGetMenu(getUrl(), 1, 10, getMap());
                                }
                            });
                } else {
                    getArea();
                }
                break;
            case R.id.tv_collection:
                if (medicalBeans != null && medicalBeans.size() > 0) {
                    OverUtil.showPickerView(getContext(), (Integer) view.getTag(), medicalBeans, (TextView) view,
                            "请选择收集点", new OnItemObjectClick() {
                                @Override
                                public void onItemObjectClick(View v, int pos, Object o) {
                                    // Same reload as the town picker, with the chosen collection
                                    // point as the filter.
                                    medicalBean = medicalBeans.get(pos);
                                    mStatus = Status.REFRESH;
                                    isRefresh = false;
                                    page = 1;
                                    ((BaseListMenuPresenter) presenter).onGetMenu(getUrl(), 1, 10, getMap());
                                }
                            });
                } else {
                    getCollection();
                }
                break;
        }
    }

    /**
     * Loads collection points behind a loading dialog. The result is kept only when non-empty, so
     * an empty result leaves any earlier list in place and shows a toast.
     */
    private void getCollection() {
        showLoadingDialog(getContext());
        NextObservable.getMedical("/api-web/pickupPoint/getList", new HashMap<String, Object>(), new Observer<BaseEntrie<List<MedicalBean>>>() {
            @Override
            public void onError(String e) {
                hideLoadingDialog();
                ToastUtils.showShort(e);
            }

            @Override
            public void onNext(BaseEntrie<List<MedicalBean>> listBaseEntrie) {
                hideLoadingDialog();
                if (listBaseEntrie.isOk()) {
                    List<MedicalBean> beans = listBaseEntrie.getData(new TypeToken<List<MedicalBean>>() {
                    }.getType(), true);
                    if (beans != null && beans.size() > 0) {
                        medicalBeans = beans;
                    } else {
                        ToastUtils.showShort("暂无收集点！");
                    }
                } else {
                    ToastUtils.showShort(listBaseEntrie.getMsg());
                }
            }
        });
    }

    /**
     * Loads town names with showLoading. Unlike getCollection, it assigns the result even when
     * empty, which makes the town picker fetch again on the next tap.
     */
    private void getArea() {
        showLoading();
        NextObservable.getObject("/api-web/queryCount/queryArea", new HashMap<>(), new Observer<Object>() {
            @Override
            public void onNext(Object o) {
                hideLoading();
                BaseEntrie<List<String>> listBaseEntrie = GsonUtils.fromJson(GsonUtils.toJson(o),
                        new TypeToken<BaseEntrie<List<String>>>() {
                        }.getType());
                if (listBaseEntrie.isOk()) {
                    strings = listBaseEntrie.getData(new TypeToken<List<String>>() {
                    }.getType(), true);
                    if (strings == null || strings.size() <= 0) {
                        ToastUtils.showShort("暂无镇区信息！");
                    }
                } else {
                    ToastUtils.showShort(listBaseEntrie.getMsg());
                }
            }

            @Override
            public void onError(String e) {
                hideLoading();
                ToastUtils.showShort(e);
            }
        });
    }
}
