/*
 * Presenter for the home screen: it loads enterprise counts and a list of convenient items through
 * its model, passes each result to the view, and builds the list of home-page entries. Both
 * requests show loading before the call and hide it in both callbacks, and show errors and non-ok
 * messages as toasts. getDate combines an EnterprisesNumberBean with the item list into a header,
 * a notice block and four statistic cards.
 */
package com.zz.yt.zs.solid.waste.mvp.presenters.main;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.pelnobex.android.jar.mvp.BasePresenter;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.bean.ConvenientBean;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.EnterprisesNumberBean;
import com.zz.yt.zs.solid.waste.bean.HomeTypeBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.main.HomeFraContract;
import com.zz.yt.zs.solid.waste.mvp.impl.main.HomeFraModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeFraPresenter extends BasePresenter<HomeFraModel, HomeFraContract.View> implements HomeFraContract.Presenter {

    @Override
    protected void onViewDestroy() {
        if (model != null) {
            model.stopRequest();
        }
    }

    @Override
    public void initDate() {

    }

    @Override
    public void getEnterprisesNumber() {
        // getView() and model are used here without null checks, so this method must only be
        // called while a view is attached and a model is set.
        getView().showLoading();
        model.getEnterprisesNumber(new Observer<BaseEntrie<EnterprisesNumberBean>>() {
            @Override
            public void onError(String error) {
                // Loading is hidden on error as well as on success, so the indicator is cleared
                // after either reply.
                getView().hideLoading();

                ToastUtils.showShort(error);
            }

            @Override
            public void onNext(BaseEntrie<EnterprisesNumberBean> enterprises) {
                getView().hideLoading();
                if (enterprises.isOk()) {
                    // A plain class object is enough here because EnterprisesNumberBean is not
                    // generic, unlike the wrapper type read in onConvenient.
                    EnterprisesNumberBean data = enterprises.getData(EnterprisesNumberBean.class, true);
                    getView().getEnterprisesNumber(data);
                } else {
                    ToastUtils.showShort(enterprises.getMsg());
                }

            }
        });
    }

    @Override
    public void onConvenient(HashMap<String, Object> map) {
        getView().showLoading();
        model.onConvenient(map, new Observer<BaseEntrie<DataBean<ConvenientBean>>>() {
            @Override
            public void onError(String error) {
                getView().hideLoading();

                ToastUtils.showShort(error);
            }

            @Override
            public void onNext(BaseEntrie<DataBean<ConvenientBean>> enterprises) {
                getView().hideLoading();

                if (enterprises.isOk()) {
                    // DataBean is generic, so a TypeToken supplies its ConvenientBean argument;
                    // the view receives only the inner data, not the wrapper.
                    DataBean<ConvenientBean> data = enterprises.getData(new TypeToken<DataBean<ConvenientBean>>() {
                    }.getType(), true);
                    getView().onConvenient(data.getData());

                } else {
                    ToastUtils.showShort(enterprises.getMsg());
                }

            }
        });
    }

    /**
     * 首页各个模块显示的数据
     */
    public List<InfoItemBean> getDate(EnterprisesNumberBean ewb, List<ConvenientBean> mListBeanQount_notice) {

        // Entries are added in a fixed order: a header, the notice block, then one card each for
        // the hospital, transport, product and manage count and rate.
        List<InfoItemBean> entries = new ArrayList<>();
        entries.add(new InfoItemBean("通知公告", "", 2));
        // A null or empty notice list is replaced by a new list holding one placeholder item with
        // 无通知, so the notice block always has at least one row.
        if (mListBeanQount_notice == null || mListBeanQount_notice.size() == 0) {
            mListBeanQount_notice = new ArrayList<>();
            mListBeanQount_notice.add(new ConvenientBean("", "", "无通知", ""));

        }
        entries.add(new InfoItemBean("新闻", "", 0, true, true, mListBeanQount_notice, 0));

        // ewb is read with no null check, so getDate needs a loaded EnterprisesNumberBean.
        entries.add(new InfoItemBean("新闻", "", 1, true, true, new HomeTypeBean(R.mipmap.institution, ewb.getHospitalCount(), ewb.getHospitalRate(), "医疗机构", R.color.more_green, R.color.more_green14), 0));
        entries.add(new InfoItemBean("新闻", "", 1, true, true, new HomeTypeBean(R.mipmap.transport_a, ewb.getTransportCount(), ewb.getTransportRate(), "运输单位", R.color.transport, R.color.transport14), 0));
        entries.add(new InfoItemBean("新闻", "", 1, true, true, new HomeTypeBean(R.mipmap.waste_a, ewb.getProductCount(), ewb.getProductRate(), "产废单位", R.color.waste, R.color.waste14), 0));
        // This last card passes false as the fifth argument, where the three cards above pass
        // true.
        entries.add(new InfoItemBean("新闻", "", 1, true, false, new HomeTypeBean(R.mipmap.management_a, ewb.getManageCount(), ewb.getManageRate(), "经营单位", R.color.management, R.color.management14), 0));

        return entries;
    }
}
