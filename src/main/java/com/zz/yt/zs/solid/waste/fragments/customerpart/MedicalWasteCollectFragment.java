/*
 * Shows a searchable, paged list of waste collection records and opens the add form for a
 * department or workshop. Refresh, load-more and search all call presenter.getCollectList with
 * getMap, and the results come back through getData into dealData. Adding needs a non-empty
 * "Department" preference, which is written only after a scanned code is looked up on the server.
 * The lookup result appears in a popup whose cancel button clears that preference again. The add
 * button and performFun both open the add form with request code 134.
 */
package com.zz.yt.zs.solid.waste.fragments.customerpart;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.pelnobex.android.jar.util.storage.LattePreference;
import com.pelnobex.android.jar.view.MinTitleView;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.adapters.MedicalWasteCollectAdapter;
import com.zz.yt.zs.solid.waste.base.BaseMessageLazyFragment;
import com.zz.yt.zs.solid.waste.base.BaseProcessActivity;
import com.zz.yt.zs.solid.waste.bean.DepartmentBean;
import com.zz.yt.zs.solid.waste.bean.MedicalWasteCollectBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.customerpart.MedicalWasteCollectListContract;
import com.zz.yt.zs.solid.waste.mvp.impl.customerpart.MedicalWasteCollectListModel;
import com.zz.yt.zs.solid.waste.mvp.presenters.customerpart.MedicalWasteCollectListPresenter;
import com.zz.yt.zs.solid.waste.net.NextObservable;
import com.zz.yt.zs.solid.waste.tool.OverUtil;
import com.zz.yt.zs.solid.waste.view.ChoicePopupWindow;
import com.zz.yt.zs.solid.waste.view.IosPopupWindow;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class MedicalWasteCollectFragment extends BaseMessageLazyFragment<MedicalWasteCollectListModel, MedicalWasteCollectListContract.IMedicaWasteCollectListView, MedicalWasteCollectListPresenter, MedicalWasteCollectAdapter> implements MedicalWasteCollectListContract.IMedicaWasteCollectListView, IosPopupWindow.PopupWindouOnclick {
    protected @BindView(R.id.mt_title)
    MinTitleView mTitle;
    @BindView(R.id.tv_add)
    TextView mTvAdd;
    private ChoicePopupWindow choicePopupWindow;
    /**
     * search keeps the last query sent; type is the label taken from the arguments and used in the
     * scan prompts and popup text.
     */
    private String search,type;

    @Override
    protected Object setLayout() {
        return R.layout.fragment_medical_waste_collect;
    }

    @Override
    protected MedicalWasteCollectAdapter initAdapter() {
        // The column label depends on the title: "科室收集" gives "所属科室", and any other title gives
        // "所属车间". The bundle must contain a title.
        return new MedicalWasteCollectAdapter(mRecyclerView, mBundle.getString("title").equals("科室收集") ? "所属科室" : "所属车间");
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // The label comes from getArguments, while the intents built below forward mBundle's
        // "type".
        type = getArguments().getString("type");
        tvSearch.setHint("请输入危废名称查询");
        mTitle.setText(mBundle.getString("title"));
        mTitle.setOnClickReturnListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        // The title bar's extra button shows the scan icon and starts code scanning.
        mTitle.setTextMore(R.mipmap.scanning);
        mTitle.setOnClickMoreListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OverUtil.scanningCode(getActivity());
            }
        });
    }

    @Override
    protected void search() {
        super.search();
        presenter.getCollectList(getMap());
    }

    @Override
    protected HashMap<String,Object> getMap() {
        HashMap<String,Object> map = new HashMap<>();
        // A refresh clears the query so the full list reloads. Otherwise the box text is trimmed,
        // so " glass " is sent as "glass".
        if (isRefresh){
            search = "";
        } else {
            search = tvSearch.getText().toString().trim();
        }
        map.put("name",search);
        return map;
    }

    @Override
    protected void performRefreshing() {
        presenter.getCollectList(getMap());
    }

    @Override
    protected void performMore() {
        presenter.getCollectList(getMap());
    }

    @Override
    public MedicalWasteCollectListModel createModel() {
        return new MedicalWasteCollectListModel();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showFailedError(int code, String msg) {
        // Load failures are reported with the message only; the code is not used.
        showFileMessage(msg);
    }

    @Override
    public MedicalWasteCollectListPresenter createPresenter() {
        return new MedicalWasteCollectListPresenter();
    }

    @Override
    public MedicalWasteCollectListContract.IMedicaWasteCollectListView createView() {
        return this;
    }

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public void getData(List<MedicalWasteCollectBean> bean, int size) {
        dealData(bean,size);
    }

    @Override
    public void onError(String throwable) {
        showFileMessage(throwable);
    }

    @Override
    public void performFun(int type) {
        // The add form opens only after a scan has stored a department name; otherwise a toast
        // asks for a scan first.
        if (LattePreference.getCustomAppProfile("Department") != null && !LattePreference.getCustomAppProfile("Department").isEmpty()) {
            Intent intent = new Intent(getContext(), BaseProcessActivity.class);
            intent.putExtra("title", mBundle.getString("title"));
            intent.putExtra("type", mBundle.getString("type"));
            intent.putExtra("fragmentString", AddDepartmentFragment.class.getName());
            startActivityForResult(intent, 134);
        }else {
            ToastUtils.showShort("请先进行<--"+this.type+"扫码-->!");
        }
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        if (isShowInfo()) {
            Intent intent = new Intent(getContext(), BaseProcessActivity.class);
            Object o = mAdapter.getData().get(position);
            // Only Serializable items can be put into the intent, so clicks on other items do
            // nothing.
            if (o instanceof Serializable) {
                intent.putExtra("entry", (Serializable) o);
                intent.putExtra("title", infoTitle());
                intent.putExtra("type", mBundle.getString("type"));
                intent.putExtra("fragmentString", getInfoFragmentName());
                // isResult decides whether the detail screen is opened for a result under request
                // code 134.
                if (isResult()) {
                    startActivityForResult(intent, 134);
                } else {
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    protected String getInfoFragmentName() {
        return AddDepartmentFragment.class.getName();
    }

    @Override
    protected String infoTitle() {
        return "详情";
    }

    @Override
    protected boolean isShowInfo() {
        return true;
    }

    @OnClick(R.id.tv_add)
    public void onViewClicked() {
        // This is the same guard and intent as performFun, so the add button and performFun behave
        // alike.
        if (LattePreference.getCustomAppProfile("Department") != null && !LattePreference.getCustomAppProfile("Department").isEmpty()) {
            Intent intent = new Intent(getContext(), BaseProcessActivity.class);
            intent.putExtra("title", mBundle.getString("title"));
            intent.putExtra("type", mBundle.getString("type"));
            intent.putExtra("fragmentString", AddDepartmentFragment.class.getName());
            startActivityForResult(intent, 134);
        }else {
            ToastUtils.showShort("请先进行<--"+this.type+" 扫码-->!");
        }
    }

    private void setDialog(String content){
        // The popup is created once and reused; its title, content and listener are set again on
        // each show.
        if (choicePopupWindow == null) {
            choicePopupWindow = new ChoicePopupWindow(getActivity(), "");
        }
        choicePopupWindow.setTitle(this.type+"信息");
        choicePopupWindow.setContent(content);
        choicePopupWindow.setPopupWindouOnclick(this);
        choicePopupWindow.showAtScreenBottom(mTitle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Scan results are read from the "codedContent" extra under BaseInAndOutFragment's request
        // code.
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == BaseInAndOutFragment.REQUEST_CODE_SCAN){
            scanResults(data.getStringExtra("codedContent"));
        }
    }

    private void scanResults(String result){
        showLoadingDialog(getContext());
        // The scanned text becomes the last part of the lookup path, and no extra parameters are
        // sent.
        NextObservable.getDepartment( "/api-web/hospitalDepartment/"+result, new HashMap<>(), new Observer<BaseEntrie<DepartmentBean>>() {
            @Override
            public void onError(String error) {
                hideLoadingDialog();
                ToastUtils.showShort(error);
                // After a failure the scanner is reopened at once so the user can try again, just
                // as for a refused or empty answer below.
                OverUtil.scanningCode(getActivity());
            }

            @Override
            public void onNext(BaseEntrie<DepartmentBean> baseEntry) {
                hideLoadingDialog();
                if (baseEntry.isOk()){
                    DepartmentBean departmentBean = baseEntry.getData(new TypeToken<DepartmentBean>(){}.getType(), true);
                    if (departmentBean != null){
                        // Name and person are saved before the user confirms; the popup's cancel
                        // button undoes this.
                        LattePreference.addCustomAppProfile("Department",departmentBean.getName());
                        LattePreference.addCustomAppProfile("departmentPerson",departmentBean.getChargePerson());
                        String s = type+"名称:"+departmentBean.getName() + "\n" + type+"负责人:"+departmentBean.getChargePerson();
                        setDialog(s);
                    }else {
                        ToastUtils.showShort("暂无该"+type+"信息!");
                        OverUtil.scanningCode(getActivity());
                    }
                }else {
                    ToastUtils.showShort(baseEntry.getMsg());
                    OverUtil.scanningCode(getActivity());
                }
            }
        });
    }

    @Override
    public void popupOnclick(View view) {
        // The popup closes first. Cancel resets both preferences to "", which blocks adding again;
        // confirm only shows a toast, because the values are already saved.
        choicePopupWindow.dismiss();
        switch (view.getId()){
            case R.id.tv_cancel:
                LattePreference.addCustomAppProfile("Department","");
                LattePreference.addCustomAppProfile("departmentPerson","");
                break;
            case R.id.tv_determine:
                ToastUtils.showShort("获取科室信息成功!");
                break;
            default:
                break;
        }
    }
}
