/*
 * Shows the waste-producing company section of a manifest form as read-only rows and passes the
 * company fields to the host activity. Built with a JointQueryBean, it displays that manifest's
 * producer fields and makes no request. Built with the boolean factory, it fetches the logged-in
 * user's company from /api-web/company/loginUser and shows that instead. When rows are built or
 * the adopt button runs, setData sends any loaded company fields to the host through OnButtonClick
 * with code 2.
 */
package com.zz.yt.zs.solid.waste.fragments.bill;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.pelnobex.android.jar.util.storage.LattePreference;
import com.zz.yt.zs.solid.waste.adapters.AddJointDocumentAdapter;
import com.zz.yt.zs.solid.waste.base.BaseProcessFragment;
import com.zz.yt.zs.solid.waste.base.BaseProcessModel;
import com.zz.yt.zs.solid.waste.base.BaseProcessPresenter;
import com.zz.yt.zs.solid.waste.bean.CompanyDateBean;
import com.zz.yt.zs.solid.waste.bean.JointQueryBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.bill.JointProductionContract;
import com.zz.yt.zs.solid.waste.mvp.impl.bill.JointProductionModel;
import com.zz.yt.zs.solid.waste.net.OnButtonClick;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class JointProductionFragment extends BaseProcessFragment<AddJointDocumentAdapter, CompanyDateBean, InfoItemBean, JointProductionContract> {

    public static JointProductionFragment newInstance(JointQueryBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("content", bean);
        bundle.putSerializable("entry", new CompanyDateBean());
        JointProductionFragment fragment = new JointProductionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static JointProductionFragment newInstance(boolean bool) {
        Bundle bundle = new Bundle();
        // This factory leaves content unset, so jointQueryBean stays null and the company data
        // comes from the network.
        bundle.putBoolean("OPERATE", bool);

        JointProductionFragment fragment = new JointProductionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private JointQueryBean jointQueryBean;

    @Override
    protected void getBundle() {
        super.getBundle();
        // Without arguments jointQueryBean stays null, and initView takes one of the fetch paths.
        if (mBundle != null) {
            jointQueryBean = (JointQueryBean) mBundle.getSerializable("content");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        String character = LattePreference.getCustomAppProfile("Character");
        // Three cases: a supplied manifest hides the layout and skips the request; a stored
        // Character of "0" hides the layout but still fetches; any other value fetches and
        // replaces the two buttons with a single next-step button.
        if (jointQueryBean != null)
            setLinearLayout(View.GONE);
        else if ("0".equals(character)) {
            setLinearLayout(View.GONE);
            String url = getUrl();
            HashMap<String, Object> map = new HashMap<>();
            presenter.onGetMenu(url, map);
        } else {
            String url = getUrl();
            HashMap<String, Object> map = new HashMap<>();
            presenter.onGetMenu(url, map);
            mReject.setVisibility(View.GONE);
            mAdopt.setText("下一步");
            operation.setPadding(24, 0, 24, 0);
        }
    }

    private OnButtonClick onButtonClick;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement OnButtonClick leaves onButtonClick null, and setData
        // calls it without a check.
        if (context instanceof OnButtonClick) {
            onButtonClick = (OnButtonClick) context;
        }
    }

    @Override
    protected void adopt(BaseProcessPresenter presenter) {
        // After the base handling of the adopt button, the company fields are sent to the host
        // again.
        super.adopt(presenter);
        setData();
    }

    private void setData() {
        if (mDate != null) {
            // Sized for the six produce* keys put below.
            HashMap<String, Object> map = new HashMap<>(6);
            map.put("produceName", mDate.getName());
            map.put("produceCode", mDate.getCreditCode());
            map.put("produceCompanyId", mDate.getId());
            map.put("produceLocation", mDate.getDetailAddress());
            map.put("producePhone", mDate.getContactLinePhone());
            map.put("producePostCode", mDate.getPostCode());
            // The host receives code 2 with this map; JointListVehicleActivity's handler just logs
            // it as JSON.
            onButtonClick.onButtonClick(2, map);
        }
    }

    @Override
    protected List<InfoItemBean> setAdapterDate() {
        List<InfoItemBean> beans = new ArrayList<>();
        beans.add(new InfoItemBean("产废单位信息", "", 6));
        // Each row takes its value from the supplied manifest when present, otherwise from the
        // fetched company in mDate, which has to be loaded by then.
        beans.add(new InfoItemBean("产废单位", jointQueryBean != null ? jointQueryBean.getProduceName() : mDate.getName(), 5, false, false));
        beans.add(new InfoItemBean("产废单位地址", jointQueryBean != null ? jointQueryBean.getProduceLocation() : mDate.getDetailAddress(), 5, false, false));
        beans.add(new InfoItemBean("产废单位统一社会信用代码", jointQueryBean != null ? jointQueryBean.getProduceCode() : mDate.getCreditCode(), 5, false, false));
        beans.add(new InfoItemBean("产废单位电话", jointQueryBean != null ? jointQueryBean.getProducePhone() : mDate.getContactLinePhone(), 5, false, false));
        beans.add(new InfoItemBean("产废单位邮编", jointQueryBean != null ? jointQueryBean.getProducePostCode() : mDate.getPostCode(), 5, false, false));
        // Sends the fetched company fields to the host as soon as the rows are built; setData does
        // nothing while mDate is null.
        setData();
        return beans;
    }

    @Override
    protected Type getType() {
        // Gson type for the loaded company data, a plain CompanyDateBean.
        return new TypeToken<CompanyDateBean>() {
        }.getType();
    }

    @Override
    protected AddJointDocumentAdapter getAdapter() {
        return new AddJointDocumentAdapter(getContext(), new ArrayList<>(), mRecyclerView);
    }

    @Override
    public BaseProcessModel<CompanyDateBean, JointProductionContract> createModel() {
        return new JointProductionModel();
    }

    @Override
    protected String getUrl() {
        return "/api-web/company/loginUser";
    }
}
