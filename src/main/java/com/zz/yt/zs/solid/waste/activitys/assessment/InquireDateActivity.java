/*
 * Shows the scored items of one assessment batch one at a time, with a side drawer that lists
 * every item for direct jumps. initView takes batchNo from the intent and asks the presenter for
 * that batch. The getStorage(DataBean) callback stores the list in smallBeans, and setViewBean
 * builds the drawer adapter and shows the first item. setDate is the only method that changes
 * itemNumber; it refreshes the title, score, remark, result buttons, counters and next-button
 * label. The next button and drawer taps both go through setDate, and the three detail buttons
 * show text from the item at itemNumber.
 */
package com.zz.yt.zs.solid.waste.activitys.assessment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.pelnobex.android.jar.base.BaseRecyclerAdapter;
import com.pelnobex.android.jar.mvp.BaseMvpActivity;
import com.pelnobex.android.jar.view.MinTitleView;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.adapters.CheckTitleAdapter;
import com.zz.yt.zs.solid.waste.bean.CheckSmallBean;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.assessment.InquireDetaContract;
import com.zz.yt.zs.solid.waste.mvp.impl.assessment.InquireDetaModel;
import com.zz.yt.zs.solid.waste.mvp.presenters.assessment.InquireDetaPresenter;
import com.zz.yt.zs.solid.waste.tool.OverUtil;

import java.util.ArrayList;
import java.util.List;

public class InquireDateActivity extends BaseMvpActivity<InquireDetaModel, InquireDetaContract.View, InquireDetaPresenter> implements InquireDetaContract.View {
    @BindView(R.id.mt_title)
    MinTitleView mTitle;
    @BindView(R.id.rc_title)
    RecyclerView rTitle;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.ed_score)
    EditText ed_score;
    @BindView(R.id.ed_remark)
    EditText ed_remark;
    @BindView(R.id.tv_criterion)
    TextView tv_criterion;
    @BindView(R.id.tv_regulations)
    TextView tv_regulations;
    @BindView(R.id.tv_standard)
    TextView tv_standard;
    @BindView(R.id.tv_waiting)
    TextView waiting;
    @BindView(R.id.bt_next)
    Button next;
    @BindView(R.id.rg_assessment)
    RadioGroup assessment;
    @BindView(R.id.rb_standard)
    RadioButton standard;
    @BindView(R.id.rb_compliance)
    RadioButton compliance;
    @BindView(R.id.rb_substandard)
    RadioButton substandard;
    @BindView(R.id.dl_title)
    DrawerLayout drawerLayout;

    public static final int MAX_VALUE = Integer.MAX_VALUE;
    private CheckTitleAdapter checkTitleAdapter;
    /**
     * Starts empty so the size checks in onStandard work before any data arrives. getStorage
     * replaces this list rather than adding to it.
     */
    private List<CheckSmallBean> smallBeans = new ArrayList<>();
    /**
     * Index into smallBeans of the item on screen. Only setDate changes it, and it stays 0 until
     * data arrives.
     */
    private int itemNumber;
    private String batchNo;

    @Override
    protected Object setLayout() {
        return R.layout.checkactivity;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        batchNo = getIntent().getStringExtra("batchNo");
        mTitle.setText("考核详情");
        mTitle.setOnClickReturnListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Initial counter text. setViewBean and setDate overwrite it with the real count once the
        // list arrives.
        mTitle.setMoreText("(1/27)", R.color.more_green);
        mTitle.setOnClickMoreListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleRightSliding();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        rTitle.setLayoutManager(manager);

        OverUtil.noEdit(ed_score, false);
        OverUtil.noEdit(ed_remark, false);

        // The query is sent only when a presenter exists. The path, batchNo, 1, MAX_VALUE and the
        // empty string are passed through as given, and the list arrives through
        // getStorage(DataBean) below.
        if (presenter != null) {
            presenter.getStorage("/api-web/wasteStandardizedAssessmentJudge/queryDetails", batchNo, 1, MAX_VALUE,"");
        }
    }

    @Override
    public InquireDetaModel createModel() {
        return new InquireDetaModel();
    }

    @Override
    public InquireDetaPresenter createPresenter() {
        return new InquireDetaPresenter();
    }

    @Override
    public void getStorage(DataBean<CheckSmallBean> standardBean) {
        // A non-empty list replaces smallBeans and drives the whole screen. An empty one leaves
        // the old list in place, shows a no-data toast and sets the no_data image behind the list.
        if (standardBean.getData().size() > 0) {
            smallBeans = standardBean.getData();
            setViewBean();
        } else {
            ToastUtils.showShort("暂无数据");
            rTitle.setBackgroundResource(R.mipmap.no_data);
        }
    }

    @Override
    public void showLoading() {
        showLoadingDialog();

    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public InquireDetaContract.View createView() {
        return this;
    }

    @Override
    public void onError(String msg) {

    }

    /**
     * 开启或者关闭抽屉
     */
    private void toggleRightSliding() {
        if (drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.closeDrawer(Gravity.END);
        } else {
            drawerLayout.openDrawer(Gravity.END);
        }
    }

    @OnClick({R.id.tv_criterion, R.id.tv_regulations, R.id.tv_standard, R.id.bt_next})
    public void onStandard(View view) {
        // Every branch works on itemNumber. The next button's action depends on its label, which
        // setDate sets: "下一项" while items remain and "没有了" on the last one.
        switch (view.getId()) {
            case R.id.bt_next:
                if ("下一项".equals(next.getText().toString())) {
                    if (smallBeans.size() > 0) {
                        // Advances by one through setDate, which may skip an untitled item, and
                        // then refreshes the drawer adapter with the list.
                        setDate(itemNumber + 1);
                        checkTitleAdapter.refresh(smallBeans);
                        break;
                    }
                    ToastUtils.showShort("暂无数据");
                    break;
                } else if ("没有了".equals(next.getText().toString())) {
                    // On the last item the button toggles the drawer and redraws the same item
                    // instead of advancing.
                    toggleRightSliding();
                    setDate(itemNumber);
                    break;
                }
                break;
            case R.id.tv_criterion:
                // The isEmpty check stops get(itemNumber) from running before data arrives, and a
                // null field falls through to the toast. The two cases below follow the same
                // pattern for the scoring rules and the check method.
                if (smallBeans != null && !smallBeans.isEmpty() && smallBeans.get(itemNumber).getStandard() != null) {
                    OverUtil.content(this, "达标标准", smallBeans.get(itemNumber).getStandard());
                    break;
                }
                ToastUtils.showShort("暂无达标标准");
                break;
            case R.id.tv_regulations:
                if (smallBeans != null && !smallBeans.isEmpty() && smallBeans.get(itemNumber).getDetailRule() != null) {
                    OverUtil.content(this, "评分细则", smallBeans.get(itemNumber).getDetailRule());
                    break;
                }
                ToastUtils.showShort("暂无评分细则");
                break;
            case R.id.tv_standard:
                if (smallBeans != null && !smallBeans.isEmpty() && smallBeans.get(itemNumber).getCheckWay() != null) {
                    OverUtil.content(this, "检查方法", smallBeans.get(itemNumber).getCheckWay());
                    break;
                }
                ToastUtils.showShort("暂无检查方法");
                break;
            default:
                break;
        }
    }


    /**
     * An item with a null or empty title is skipped in favour of the next position, so itemNumber
     * may end at position + 1. The last item is shown as it is.
     */
    private void setDate(int position) {
        // Example with five items: if item 2's title is empty, setDate(2) shows item 3. setDate(4)
        // shows item 4 whatever its title, because 4 is the last index. position must already be a
        // valid index into smallBeans.
        if (position == smallBeans.size() - 1 || (smallBeans.get(position).getTitle() != null && !smallBeans.get(position).getTitle().isEmpty())) {
            itemNumber = position;
        } else {
            itemNumber = position + 1;
        }
        // For example, title "A" with a total score of 10 gives "A(满分10分)".
        title.setText(smallBeans.get(itemNumber).getTitle() + "(满分" + smallBeans.get(itemNumber).getTotalScore() + "分)");
        ed_score.setText(smallBeans.get(itemNumber).getLastScore() + "");
        ed_remark.setText(smallBeans.get(itemNumber).getRemark());
        // A null last result is mapped to an empty string so the switch does not throw. That value
        // and any unknown label check the same button as "达标".
        switch (smallBeans.get(itemNumber).getLastResult() == null ? "" : smallBeans.get(itemNumber).getLastResult()) {
           case "达标":
                standard.setChecked(true);
                break;
             case "不达标":
                substandard.setChecked(true);
                break;
            case "基本达标":
                compliance.setChecked(true);
                break;
            default:
                standard.setChecked(true);
                break;
        }

        // Shows the one-based position: index 3 of 27 gives "(4/27)".
        mTitle.setMoreText("(" + (itemNumber + 1) + "/" + smallBeans.size() + ")", R.color.more_green);
        waiting.setText("(" + (itemNumber + 1) + "/" + smallBeans.size() + ")项评分");
        // This label drives onStandard: the last index gets "没有了" and every other index gets
        // "下一项".
        if (itemNumber == smallBeans.size() - 1) {
            next.setText("没有了");

        } else {
            next.setText("下一项");
        }
    }

    /**
     * Does anything only for a non-empty list. It builds a new adapter over smallBeans, shows item
     * 0 through setDate and sends drawer taps to setDate, so tapping an untitled item shows the
     * one after it.
     */
    private void setViewBean() {
        if (smallBeans.size() > 0) {
            mTitle.setMoreText("(1/" + smallBeans.size() + ")", R.color.more_green);
            waiting.setText("(1/" + smallBeans.size() + ")项评分");

            checkTitleAdapter = new CheckTitleAdapter(this, smallBeans, "");
            rTitle.setAdapter(checkTitleAdapter);
            setDate(0);
            checkTitleAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, long id) {
                    // Jumps to the tapped index, then toggles the drawer and refreshes the adapter
                    // with the same list.
                    setDate(position);
                    toggleRightSliding();
                    checkTitleAdapter.refresh(smallBeans);
                }
            });
        }

    }
}
