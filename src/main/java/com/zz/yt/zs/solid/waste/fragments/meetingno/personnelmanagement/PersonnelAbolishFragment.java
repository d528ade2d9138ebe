/*
 * Shows one maintenance-staff record as a form and adds, updates or deletes it, with the mode
 * taken from the "type" value: 0 adds, 1 edits or deletes, and any other value shows the rows
 * read-only. setAdapterDate builds the rows from the loaded PersonnelBean, initView sets the two
 * buttons for the mode, and adopt or reject post the result through the presenter. Clicking the
 * multi-select row opens a MultipleChoiceWindow, and popupOnclick turns the picks into display
 * text and a checkType code that adopt sends in place of the record's own code.
 */
package com.zz.yt.zs.solid.waste.fragments.meetingno.personnelmanagement;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.zz.yt.zs.solid.waste.adapters.MultipleChoiceAdapter;
import com.zz.yt.zs.solid.waste.adapters.PersonnelAbolishAdapter;
import com.zz.yt.zs.solid.waste.base.BaseProcessFragment;
import com.zz.yt.zs.solid.waste.base.BaseProcessModel;
import com.zz.yt.zs.solid.waste.base.BaseProcessPresenter;
import com.zz.yt.zs.solid.waste.bean.PersonnelBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.meetingno.personnelmanagement.PersonnelAbolishContract;
import com.zz.yt.zs.solid.waste.mvp.impl.meetingno.personnelmanagement.PersonnelAbolishModel;
import com.zz.yt.zs.solid.waste.net.OnItemObjectClick;
import com.zz.yt.zs.solid.waste.view.IosPopupWindow;
import com.zz.yt.zs.solid.waste.view.paint.MultipleChoiceWindow;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 维保人员  详情
 */
public class PersonnelAbolishFragment extends BaseProcessFragment<PersonnelAbolishAdapter, PersonnelBean, InfoItemBean, PersonnelAbolishContract>
        implements OnItemObjectClick, IosPopupWindow.PopupWindouOnclick {
    /**
     * Form mode set in getData; every row flag and button label depends on it, so getData has to
     * run before initView and setAdapterDate, or the field stays 0 and the add form shows.
     */
    private int type;
    //多选
    private MultipleChoiceWindow choiceWindow;
    //类型
    private String checkType;


    @Override
    protected void initView() {
        super.initView();
        if (type == 0) {//新增
            mReject.setVisibility(View.GONE);
            mAdopt.setText("新增");
            // The add form fills its blank rows here; setAdapterDate reads no record fields when
            // type is 0.
            mAdapter.setDate(setAdapterDate());
        } else if (type == 1) {
            mReject.setText("删除");
            mAdopt.setText("确定");
        } else {
            setLinearLayout(View.GONE);
        }
        operation.setPadding(24,0,24,0);
        mAdapter.setOnItemObjectClick(this);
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
        date.add(new InfoItemBean("运维人员信息", "", 0));
        String name = "";
        if (type != 0) {
            name = mDate.getUsername();
        }
        // Username and password are editable in modes 0 and 1 and locked in any other mode.
        date.add(new InfoItemBean("用户名", name, 1, type != 2, type != 2, 0, 0));
        String password = "";
        if (type != 0) {
            password = mDate.getMemo();
        }
        date.add(new InfoItemBean("密码", password, 1, type != 2, type != 2, 0, 129));
        // The company row appears only when type is not 0 and is always read-only.
        if (type != 0) {
            String company = mDate.getCompanyName();
            date.add(new InfoItemBean("所属企业", company, 1, false, false, 0, 0));
        }
        // This local String shadows the field, so the mode is read through this.type below.
        String type = "";
        if (this.type != 0) {
            type = mDate.getCheckTypeCh();
        }
        date.add(new InfoItemBean("维护类型(多选)", type, 2, this.type != 2, this.type != 2, 0, 0));
        return date;
    }

    @Override
    public BaseProcessModel<PersonnelBean, PersonnelAbolishContract> createModel() {
        return new PersonnelAbolishModel();
    }

    @Override
    protected void adopt(BaseProcessPresenter presenter) {
        mAdapter.setViewDate();
        if (mAdapter.inspect()) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("username", mAdapter.getContents("用户名"));
            map.put("password", mAdapter.getContents("密码"));
            // If the window was never confirmed, the loaded record's code is sent unchanged.
            map.put("checkType", checkType == null ? mDate.getCheckType() : checkType);
            // Adding posts to getUrl without an id; any other mode adds the record's id and posts
            // to the update path.
            if (type == 0){
                presenter.submissionBody(getUrl(), map);
            }else {
                map.put("id",mDate.getId());
                presenter.submissionBody("api-user/user/updateMaintain", map);
            }
        }
    }

    @Override
    protected void reject(BaseProcessPresenter presenter) {
        // The id goes in the path and the body is an empty map.
        presenter.submissionBody("api-user/user/delete/" + mDate.getId(), new HashMap<>());
    }

    @Override
    protected Type getType() {
        return null;
    }

    @Override
    protected String getUrl() {
        return "api-user/user/saveMaintain";
    }

    @Override
    public void onItemObjectClick(View view, int position, Object date) {
        // position and date are ignored: the same four options are offered for any click, and the
        // clicked view must be a TextView for the cast below.
        List<InfoItemBean> selestBeans = new ArrayList<>();
        selestBeans.add(new InfoItemBean("污染源检查项", "", 0));
        selestBeans.add(new InfoItemBean("废水检查项", "", 0));
        selestBeans.add(new InfoItemBean("废气检查项", "", 0));
        selestBeans.add(new InfoItemBean("固废检查项", "", 0));
        setMultipleChoice(selestBeans, (TextView) view);
    }

    private void setMultipleChoice(List<InfoItemBean> selestBeans, TextView view) {
        // The window is built once and reused, so only the first call's list and view reach it;
        // later calls just reset the title, the listener and the bottom anchor.
        if (choiceWindow == null) {
            choiceWindow = new MultipleChoiceWindow(getActivity(), view, selestBeans);
        }
        choiceWindow.setTitleText("请选择检查项");
        choiceWindow.setPopupWindouOnclick(this);
        choiceWindow.showAtScreenBottom(mAdopt);
    }

    @Override
    public void popupOnclick(View view) {
        if (choiceWindow != null) {
            MultipleChoiceAdapter multipleChoiceAdapter = choiceWindow.getAddHospitalAdapter();
            List<InfoItemBean> beans = new ArrayList<>();
            // The adapter map is keyed by each option's position as a string; only keys whose
            // value is an InfoItemBean count as picked, so the beans keep list order.
            for (int i = 0; i < multipleChoiceAdapter.getDate().size(); i++) {
                if (multipleChoiceAdapter.getMap().get("" + i) instanceof InfoItemBean) {
                    beans.add((InfoItemBean) multipleChoiceAdapter.getMap().get("" + i));
                }
            }
            // With no pick the toast shows and checkType keeps its earlier value; the window
            // closes either way.
            if (beans.size() > 0) {
                StringBuffer selestName = new StringBuffer();
                StringBuffer ckeckType = new StringBuffer();
                for (int i = 0; i < beans.size(); i++) {
                    selestName.append(beans.get(i).getTitle());
                    selestName.append(",");
                    // The code is the picked entry's place in the list, from 1: 废水 and 固废 give
                    // "2,4,", and both strings end with a comma.
                    ckeckType.append(multipleChoiceAdapter.getDate().indexOf(beans.get(i)) + 1);
                    ckeckType.append(",");
                }
                ((TextView) view).setText(selestName.toString());
                // The joined names have just been shown on the view this callback receives;
                // checkType now replaces the record's code in the next adopt.
                checkType=ckeckType.toString();
            } else {
                ToastUtils.showShort("请最少选择一个!");
            }
            choiceWindow.dismiss();
        }
    }

    @Override
    protected void noDate(boolean bol) {
        // true only shows the empty text; false also makes the operation bar visible.
        if (bol) {
            noDateText.setVisibility(View.VISIBLE);
        } else {
            noDateText.setVisibility(View.GONE);
            operation.setVisibility(View.VISIBLE);
        }
    }
}
