/*
 * Shows one check-site record as a form to add it (type 0), edit or delete it (type 1), or view it
 * (any other type). On start it fetches the company list for the company picker, and row clicks
 * are routed by row title to a company picker, a location screen or a status picker. The location
 * screen's result comes back through onActivityResult into lag and log and re-adds the coordinate
 * and place rows. adopt copies the rows, the picked company and those coordinates into a ClockBean
 * and posts it as a map to the save or update path.
 */
package com.zz.yt.zs.solid.waste.fragments.meetingno.task;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.adapters.PersonnelAbolishAdapter;
import com.zz.yt.zs.solid.waste.base.BaseProcessActivity;
import com.zz.yt.zs.solid.waste.base.BaseProcessFragment;
import com.zz.yt.zs.solid.waste.base.BaseProcessModel;
import com.zz.yt.zs.solid.waste.base.BaseProcessPresenter;
import com.zz.yt.zs.solid.waste.bean.ClockBean;
import com.zz.yt.zs.solid.waste.bean.CompanyDateBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.meetingno.personnelmanagement.PersonnelAbolishContract;
import com.zz.yt.zs.solid.waste.mvp.impl.meetingno.task.ClockAbolishModel;
import com.zz.yt.zs.solid.waste.net.NextObservable;
import com.zz.yt.zs.solid.waste.net.OnItemObjectClick;
import com.zz.yt.zs.solid.waste.tool.OverUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 站点信息  新增  详情  编辑
 */
public class ClockAbolishFragment extends BaseProcessFragment<PersonnelAbolishAdapter, ClockBean, InfoItemBean, PersonnelAbolishContract>
        implements OnItemObjectClick {
    /**
     * Form mode set in getData; it has to be set before initView, which builds the rows and
     * buttons from it.
     */
    private int type;
    //企业信息
    private List<CompanyDateBean> dateBeans;
    //经纬度
    private String lag,log;
    //选中的企业
    private CompanyDateBean enterprise;

    @Override
    protected void initView() {
        super.initView();
        if (type == 0) {//新增
            mReject.setVisibility(View.GONE);
            mAdopt.setText("新增");
            mAdapter.setDate(setAdapterDate());
        } else if (type == 1) {
            mReject.setText("删除");
            mAdopt.setText("修改");
        } else {
            setLinearLayout(View.GONE);
        }
        operation.setPadding(24,0,24,0);
        //获取企业信息
        getEnterprise();
        mAdapter.setOnItemObjectClick(this);
        // Rows are set for every mode after the listener, so in add mode setDate runs twice.
        mAdapter.setDate(setAdapterDate());
    }

    @Override
    protected void getData() {
        super.getData();
        type = mBundle.getInt("type");
    }

    @Override
    protected PersonnelAbolishAdapter getAdapter() {
        return new PersonnelAbolishAdapter(getContext(), new ArrayList<>(), mRecyclerView);
    }

    @Override
    protected List<InfoItemBean> setAdapterDate() {
        List<InfoItemBean> date = new ArrayList<>();
        date.add(new InfoItemBean("站点信息", "", 0));
        String company = "";
        if (type != 0) {
            company=mDate.getCompanyName();
        }
        // Rows go in this order: header, company, site, coordinates, place, status;
        // onActivityResult relies on the coordinate and place rows sitting at positions 3 and 4.
        date.add(new InfoItemBean("企业名称", company, 2, type == 0, type == 0, 0, 0));
        String site = "";
        if (type != 0) {
            site = mDate.getCheckAddress();
        }
        date.add(new InfoItemBean("检测站点", site, 1, type != 2, type != 2, 0, 0));
        String longitude = "";
        if (type != 0) {
            // Longitude comes first: longitude 113.2 and latitude 23.1 show as 113.2,23.1, the
            // same order onActivityResult uses.
            longitude = mDate.getLongitude() + "," + mDate.getLatitude();
        }
        date.add(new InfoItemBean("经纬度", longitude, 2, type != 2, type != 2,0, 0));
        String place = "";
        if (type != 0) {
            place = mDate.getPositonAddress();
        }
        date.add(new InfoItemBean("定位地点", place, 1, false, false, 0, 0));
        String status = "";
        if (type != 0) {
            status = mDate.getStatusCh();
        }
        date.add(new InfoItemBean("状态", status, 2, type != 2, type != 2,0, 0));
        // The QR rows are added only for a loaded record whose mark passes OverUtil.isStringNull:
        // first a kind-0 header, then the mark itself as a kind-3 row.
        if (mDate != null && OverUtil.isStringNull(mDate.getMark())){
            date.add(new InfoItemBean("二维码图片", "", 0));
            String mark=mDate.getMark();
            date.add(new InfoItemBean("二维码图片", mark, 3));
        }
        return date;
    }

    @Override
    public BaseProcessModel<ClockBean, PersonnelAbolishContract> createModel() {
        return new ClockAbolishModel();
    }

    /**
     * 获取企业信息
     */
    private void getEnterprise() {
        showLoading();
        NextObservable.getCompanyDates("api-web/company/findCompanyList", new HashMap<>(), new Observer<BaseEntrie<List<CompanyDateBean>>>() {
            @Override
            public void onError(String error) {
                hideLoading();
                ToastUtils.showShort(error);
            }

            @Override
            public void onNext(BaseEntrie<List<CompanyDateBean>> comjpanyDateBean) {
                hideLoading();
                // A failed status shows the server message and leaves dateBeans untouched; an OK
                // status stores the list even when it is empty or null.
                if (comjpanyDateBean.isOk()) {
                    List<CompanyDateBean> dates = comjpanyDateBean.getData(new TypeToken<List<CompanyDateBean>>() {
                    }.getType(), true);
                    dateBeans = dates;
                    if (dates == null || dates.size() <= 0) {
                        ToastUtils.showShort("暂无企业信息");
                    }
                } else {
                    ToastUtils.showShort(comjpanyDateBean.getMsg());
                }
            }
        });
    }

    @Override
    public void onItemObjectClick(View view, int position, Object object) {
        // The tag holds the picker's last index; a view with no Integer tag gets -1 before the int
        // cast below.
        if (view.getTag() instanceof Integer) {

        }else {
            view.setTag(-1);
        }
        // object is the row title, so the switch compares it as a string; other titles do nothing.
        switch ("" + object) {
            case "企业名称":
                if (dateBeans != null && dateBeans.size() > 0) {
                    OverUtil.showPickerView(getContext(), (int) view.getTag(), dateBeans, ((TextView) view), "请选择企业名称", new OnItemObjectClick() {
                        @Override
                        public void onItemObjectClick(View view, int position, Object object) {
                            enterprise = (CompanyDateBean) object;
                        }
                    });
                } else {
                    // With no companies loaded the click only starts another fetch, so the user
                    // has to click again once it arrives.
                    getEnterprise();
                }
                break;
            case "经纬度":
                Intent intent = new Intent(getContext(), BaseProcessActivity.class);
                intent.putExtra("TITLE_BOOLEAN",true);
                intent.putExtra("fragmentString", LocationFragment.class.getName());
                Bundle bundle = new Bundle();
                intent.putExtra("title", "位置选择");
                intent.putExtras(bundle);
                // Request code 12345 is the code onActivityResult checks for the location result.
                ActivityUtils.startActivityForResult(getActivity(), intent, 12345);
                break;
            case "状态":
                List<String> statuss=new ArrayList<>();
                statuss.add("启用");
                statuss.add("未启用");
                OverUtil.showPickerView(getContext(), (int) view.getTag(), statuss, ((TextView) view), "请选择状态");
                break;
            default:
                break;
        }
    }

    @Override
    protected void adopt(BaseProcessPresenter presenter) {
        if (mAdapter.inspect()) {
            // When no record is loaded, a new ClockBean is filled from the rows.
            if (mDate==null){
                mDate=new ClockBean();
            }
            mDate.setCheckAddress(mAdapter.getContents("检测站点"));
            if (enterprise!=null){
                mDate.setCompanyId(enterprise.getId());
            }
            if (OverUtil.isStringNull(lag) && OverUtil.isStringNull(log)) {
                mDate.setLatitude(lag);
                mDate.setLongitude(log);
            }
            mDate.setPositonAddress(mAdapter.getContents("定位地点"));
            // Only the exact text 启用 gives status "1"; any other text, including 未启用, gives "2".
            mDate.setStatus(mAdapter.getContents("状态").equals("启用")? "1":"2");
            // type 0 posts the bean's map to the save path; every other mode posts it to the
            // update path.
            presenter.submissionBody(type==0? getUrl():"api-web/qrcodeAddress/update", OverUtil.javaBeanToMap(mDate));
        }
    }

    @Override
    protected void reject(BaseProcessPresenter presenter) {
        super.reject(presenter);
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("id", mDate.getId());
        presenter.submissionBody("api-web/qrcodeAddress/delete", maps);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with data for request 12345 is handled; a cancel leaves lag, log and
        // the rows as they were.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 12345) {
                lag = data.getStringExtra("lag");
                log = data.getStringExtra("log");
                String address = data.getStringExtra("address");
                // The new rows use the same flags as in setAdapterDate and go at positions 3 and
                // 4, where those rows sit.
                mAdapter.addDate(new InfoItemBean("经纬度", log + "," + lag, 2, type != 2, type != 2,0, 0), 3);
                mAdapter.addDate(new InfoItemBean("定位地点", address, 1, false, false, 0, 0), 4);
            }
        }
    }

    @Override
    protected Type getType() {
        return null;
    }

    @Override
    protected String getUrl() {
        return "api-web/qrcodeAddress/save";
    }

}
