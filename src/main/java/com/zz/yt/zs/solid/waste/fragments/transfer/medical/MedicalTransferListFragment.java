/*
 * Shows the medical waste transfer tasks in a paged list, and lets the user open a task's details
 * or cancel a task. The base list fragment loads pages from getUrl with the filters from getMap,
 * parses them with getType, and renders them through the adapter from setAdapter. Tapping a row
 * fetches the full task and opens BaseProcessActivity with a fragment chosen by type. The
 * item-object click cancels in three steps: it stores the task id, fetches a confirmation message
 * for the popup, and on confirm calls the cancel endpoint and refreshes the list. The type field
 * comes from the fragment arguments in getData and stays 0 until then; initView, the adapter and
 * both request paths all read it.
 */
package com.zz.yt.zs.solid.waste.fragments.transfer.medical;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.pelnobex.android.jar.util.storage.LattePreference;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.adapters.MedicalTransferListAdapter;
import com.zz.yt.zs.solid.waste.base.BaseProcessActivity;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuFragment;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuModel;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.MedicalTransferBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.transfer.medical.MedicalTransferListContract;
import com.zz.yt.zs.solid.waste.mvp.impl.transfer.medical.MedicalTransferListModel;
import com.zz.yt.zs.solid.waste.net.NextObservable;
import com.zz.yt.zs.solid.waste.net.OnItemObjectClick;
import com.zz.yt.zs.solid.waste.view.ChoicePopupWindow;
import com.zz.yt.zs.solid.waste.view.IosPopupWindow;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class MedicalTransferListFragment extends BaseListMenuFragment<MedicalTransferListAdapter, MedicalTransferBean, MedicalTransferListContract>
        implements OnItemObjectClick, IosPopupWindow.PopupWindouOnclick {

    @BindView(R.id.tv_add)
    TextView mAdd;
    private ChoicePopupWindow choicePopupWindow;
    private int type;
    private String id;

    @Override
    protected Object setLayout() {
        return R.layout.jointquerylist_fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        lSearch.setVisibility(View.GONE);
        // The add button is shown only in mode 0; any other mode hides it, but its click listener
        // is still attached.
        if (type != 0) {
            mAdd.setVisibility(View.GONE);
        }
        mAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(getContext(), BaseProcessActivity.class);
                // The add screen gets the same type, title and abolish fragment that row details
                // use in mode 1, and it shares request code 1000 with the detail screen.
                intent.putExtra("type", type);
                intent.putExtra("title", "医废转运新增");
                intent.putExtra("fragmentString", MedicalTransferAbolishFragment.class.getName());
                ActivityUtils.startActivityForResult(getActivity(), intent, 1000);
            }
        });
        mAdapter.setOnItemObjectClick(this);
    }

    @Override
    protected void getData() {
        super.getData();
        // A missing "type" key makes Bundle.getInt return 0, which selects the company-filtered
        // list with the add button shown.
        type = mBundle.getInt("type");
    }

    @Override
    protected void setOnItemClickListener(int posotion) {

        // The position indexes the adapter's current data, so it must match the list as it is
        // shown right now.
        getDetails(mAdapter.getData().get(posotion));

    }

    private void getDetails(MedicalTransferBean item) {
        showLoading();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("id", item.getId());
        // The list row carries only the id, so the full task is fetched by id before the detail
        // screen opens.
        NextObservable.getMedicalTransfer(hashMap, new Observer<BaseEntrie<MedicalTransferBean>>() {
            @Override
            public void onError(String msg) {
                hideLoading();
                ToastUtils.showShort(msg);
            }

            @Override
            public void onNext(BaseEntrie<MedicalTransferBean> baseEntrie) {
                hideLoading();
                if (baseEntrie.isOk()) {
                    // A successful response can still carry no parseable task; the null check
                    // below catches that and shows a failure toast.
                    MedicalTransferBean object = baseEntrie.getData(MedicalTransferBean.class, true);
                    if (object != null) {
                        Intent intent = new Intent();
                        intent.setClass(getContext(), BaseProcessActivity.class);
                        intent.putExtra("type", type);
                        intent.putExtra("entry", object);
                        intent.putExtra("title", "转运详情");
                        // Mode 1 opens the abolish fragment with the fetched task. Every other
                        // mode opens the map fragment, which reads the same "entry" extra.
                        if (type == 1) {
                            intent.putExtra("fragmentString", MedicalTransferAbolishFragment.class.getName());
                        } else {
                            intent.putExtra("fragmentString", MedicalTransferMapFragment.class.getName());
                        }

                        ActivityUtils.startActivityForResult(getActivity(), intent, 1000);
                    } else {
                        ToastUtils.showShort("获取详情失败！");
                    }

                } else {
                    ToastUtils.showShort(baseEntrie.getMsg());
                }
            }

        });
    }

    @Override
    protected HashMap<String, Object> getMap() {
        HashMap map = new HashMap();
        // Mode 0 filters tasks by the company id saved in preferences under "companyId_One"; every
        // other mode filters by the logged-in "userId" as driverId.
        if (type == 0) {
            map.put("comId", LattePreference.getCustomAppProfile("companyId_One"));
        } else {
            map.put("driverId", LattePreference.getCustomAppProfile("userId"));
        }
        return map;
    }

    @Override
    protected String getUrl() {
        return "/api-web/tpTasks/getPage";
    }

    @Override
    protected Type getType() {
        // The anonymous TypeToken subclass keeps the generic DataBean<MedicalTransferBean> type,
        // so Gson can parse a page of tasks.
        return new TypeToken<DataBean<MedicalTransferBean>>() {
        }.getType();
    }

    @Override
    protected MedicalTransferListAdapter setAdapter() {
        return new MedicalTransferListAdapter(getContext(), new ArrayList<MedicalTransferBean>(), type);
    }

    @Override
    public BaseListMenuModel<MedicalTransferBean, MedicalTransferListContract> createModel() {
        return new MedicalTransferListModel();
    }

    @Override
    public void onItemObjectClick(View view, int position, Object object) {
        // The id is kept in a field because the confirm button in popupOnclick needs it later,
        // after the async message request and the popup.
        id = mAdapter.getData().get(position).getId();
        getSurplus();
    }


    private void cancel(String id) {
        showLoading();
        // The id is appended to the path, and the body is an empty map.
        NextObservable.getObject("/api-web/tpTasks/cancel/" + id, new HashMap<>(), new Observer<Object>() {
            @Override
            public void onNext(Object o) {
                hideLoading();
                // getObject delivers an untyped Object, so it is turned back into JSON and parsed
                // again as BaseEntrie<String> to reach isOk, data and msg.
                String json = GsonUtils.toJson(o);
                BaseEntrie baseEntrie = GsonUtils.fromJson(json, new TypeToken<BaseEntrie<String>>() {
                }.getType());
                if (baseEntrie.isOk()) {
                    ToastUtils.showShort((CharSequence) baseEntrie.getData(String.class, true));
                    // A refresh reloads the list so the cancelled task's new state shows.
                    mRefresh.beginRefreshing();
                } else {
                    ToastUtils.showShort(baseEntrie.getMsg());
                }
            }

            @Override
            public void onError(String msg) {
                hideLoading();
                ToastUtils.showShort(msg);
            }

        });
    }


    private void setDialog(String content) {

        // The popup is built once and reused, and its title, content, button label and click
        // callback are set again each time it is shown.
        if (choicePopupWindow == null) {
            choicePopupWindow = new ChoicePopupWindow(getActivity(), "");
        }
        choicePopupWindow.setTitle("提示");
        choicePopupWindow.setContent(content);
        choicePopupWindow.setDetermine("作废");
        choicePopupWindow.setPopupWindouOnclick(this);
        // It is anchored to mCustomer, a view the base list fragment provides.
        choicePopupWindow.showAtScreenBottom(mCustomer);
    }


    @Override
    public void popupOnclick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                if (choicePopupWindow != null) {
                    choicePopupWindow.dismiss();
                }
                break;
            case R.id.tv_determine:
                // The cancel uses the id stored by the last item click. The popup is dismissed at
                // once because the request's result comes back later as a toast.
                cancel(id);
                if (choicePopupWindow != null) {
                    choicePopupWindow.dismiss();
                }
                break;

        }

    }

    private void getSurplus() {
        showLoading();
        // The server supplies the confirmation text for this task, and setDialog shows it only
        // when the response is ok.
        NextObservable.getObject("/api-web/tpTasks/cancelMsg/" + id, new HashMap<>(), new Observer<Object>() {
            @Override
            public void onNext(Object o) {
                hideLoading();
                String json = GsonUtils.toJson(o);
                BaseEntrie baseEntrie = GsonUtils.fromJson(json, new TypeToken<BaseEntrie<String>>() {
                }.getType());
                if (baseEntrie.isOk()) {
                    setDialog((String) baseEntrie.getData(String.class, true));
                } else {
                    ToastUtils.showShort(baseEntrie.getMsg());
                }
            }

            @Override
            public void onError(String msg) {
                hideLoading();
                ToastUtils.showShort(msg);
            }
        });
    }
}
