/*
 * Runs a scoring session for one company: it loads the check categories, then the company's scored
 * items, and merges them into one flat list in which each category header row is followed by its
 * items. One item row at a time is shown in the form, and itemNumber tracks which one. Moving on,
 * picking a row in the side drawer or tapping the last row first writes the typed score, remark
 * and chosen result back into that row. The bottom button's text, set in setDate, decides what the
 * next tap does. Submission takes two calls: the new item scores are posted and return a batch
 * number, then a popup collects the assessor and sends the judgement with the summed score.
 */
package com.zz.yt.zs.solid.waste.activitys.assessment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.google.gson.Gson;
import com.pelnobex.android.jar.base.BaseRecyclerAdapter;
import com.pelnobex.android.jar.mvp.BaseMvpActivity;
import com.pelnobex.android.jar.view.MinTitleView;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.adapters.CheckTitleAdapter;
import com.zz.yt.zs.solid.waste.bean.CheckBigBean;
import com.zz.yt.zs.solid.waste.bean.CheckSmallBean;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.JudgeBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.assessment.CheckContract;
import com.zz.yt.zs.solid.waste.mvp.impl.assessment.CheckModel;
import com.zz.yt.zs.solid.waste.mvp.presenters.assessment.CheckPresenter;
import com.zz.yt.zs.solid.waste.tool.OverUtil;
import com.zz.yt.zs.solid.waste.view.AssessmentWindow;
import com.zz.yt.zs.solid.waste.view.IosPopupWindow;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * 考核页面
 */
public class CheckActivity extends BaseMvpActivity<CheckModel, CheckContract.View, CheckPresenter> implements CheckContract.View, IosPopupWindow.PopupWindouOnclick {

    //一次性获取全部考核项的上限值
    public static final int MAX_VALUE = ~0 >>> 1;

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
    @BindView(R.id.rg_assessment)
    RadioGroup assessment;
    @BindView(R.id.rb_standard)
    RadioButton standard;
    @BindView(R.id.rb_compliance)
    RadioButton compliance;
    @BindView(R.id.rb_substandard)
    RadioButton substandard;
    @BindView(R.id.bt_next)
    Button next;
    @BindView(R.id.dl_title)
    DrawerLayout drawerLayout;
    private CheckTitleAdapter checkTitleAdapter;
    /**
     * Category rows from the first request; setViewBean matches each id against the items' itemId
     * values.
     */
    private List<CheckBigBean> checkBigBeans = new ArrayList<>();
    /**
     * Item rows from the history request, kept as received until setViewBean merges them.
     */
    private List<CheckSmallBean> checkSmallBeans = new ArrayList<>();
    /**
     * Merged list behind both the drawer and the form: for each category, a header row holding
     * only its name and id, then every item whose itemId equals that id. Index 0 is always a
     * header.
     */
    private List<CheckSmallBean> smallBeans = new ArrayList<>();
    /**
     * Index in smallBeans of the row shown in the form; starts at 1, the row after the leading
     * header, and every setDate call resets it.
     */
    private int itemNumber = 1;
    /**
     * totalScore is the sum getItems computes and the judgement sends; maxNumber counts item rows
     * only and is the denominator of both counters.
     */
    private int totalScore, maxNumber;
    private String checkType;
    private String checkTypeId;
    /**
     * Result label of the checked radio option, written into a row by setCheckSmallBean; starts on
     * the first option's label to match the default selection.
     */
    private String assessments = "达标";
    private String companyId, companyName;
    /**
     * Set from the putWaste response; while null or empty, submitting posts the items first,
     * afterwards it only reopens the popup.
     */
    private Object batchNo;

    /**
     * Replaced on each establish call; popupOnclick reads the assessor and mark from the latest
     * one.
     */
    private AssessmentWindow approverPopupWindow;

    @Override
    protected Object setLayout() {
        return R.layout.checkactivity;
    }


    @Override
    public void onBindView(Bundle savedInstanceState) {
        initView();
    }

    /**
     * Reads the company and check type from the launch intent, sets up the title bar and the
     * drawer list, starts loading and attaches the score and result listeners. The counter text
     * set here only shows until setViewBean replaces it with the real item count.
     */
    private void initView() {
        companyId = getIntent().getStringExtra("companyId");
        companyName = getIntent().getStringExtra("companyName");
        checkType = getIntent().getStringExtra("checkType");
        checkTypeId = getIntent().getStringExtra("checkTypeId");
        mTitle.setText("考核");
        mTitle.setOnClickReturnListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTitle.setMoreText("(1/27)", R.color.more_green);
        mTitle.setOnClickMoreListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleRightSliding();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(CheckActivity.this, RecyclerView.VERTICAL, false);
        rTitle.setLayoutManager(manager);

        // Loading is chained: getCheckBig's callback requests the items, and getCheckSmall's
        // callback builds the list. MAX_VALUE is ~0 >>> 1, all 32 bits set and shifted right once
        // unsigned, which is 2147483647.
        if (presenter != null) {
            presenter.getCheckBig(1, MAX_VALUE);
        }

        ed_score.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clamps the typed score to the shown item's range: "12" with a full mark of 5
                // becomes "5", and "-3" becomes "0". BigInteger compares any number of digits
                // without overflow, and text it can't parse, such as a lone "-", is left alone.
                if (!editable.toString().isEmpty() && itemNumber < smallBeans.size()) {
                    BigInteger value;
                    try {
                        value = new BigInteger(editable.toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    if (value.compareTo(BigInteger.valueOf((long) smallBeans.get(itemNumber).getTotalScore())) > 0) {
                        // Setting the text runs this watcher again, but the new value is in range,
                        // so it stops after that pass.
                        ed_score.setText("" + (int) smallBeans.get(itemNumber).getTotalScore());
                    } else if (value.signum() < 0) {
                        ed_score.setText("0");
                    }
                }
            }
        });

        // Keeps assessments and the option colours in step with the checked option; setDate's
        // setChecked calls also land here when they change the selection.
        assessment.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_standard:
                        standard.setTextColor(getResources().getColor(R.color.white));
                        compliance.setTextColor(getResources().getColor(R.color.gray));
                        substandard.setTextColor(getResources().getColor(R.color.gray));
                        assessments = "达标";
                        break;
                    case R.id.rb_compliance:
                        compliance.setTextColor(getResources().getColor(R.color.white));
                        standard.setTextColor(getResources().getColor(R.color.gray));
                        substandard.setTextColor(getResources().getColor(R.color.gray));
                        assessments = "基本达标";
                        break;
                    case R.id.rb_substandard:
                        substandard.setTextColor(getResources().getColor(R.color.white));
                        compliance.setTextColor(getResources().getColor(R.color.gray));
                        standard.setTextColor(getResources().getColor(R.color.gray));
                        assessments = "不达标";
                        break;
                    default:
                }
            }
        });
    }

    @OnClick({R.id.tv_criterion, R.id.tv_regulations, R.id.tv_standard, R.id.bt_next})
    public void onStandard(View view) {
        switch (view.getId()) {
            case R.id.tv_criterion:
                if (itemNumber < smallBeans.size()) {
                    if (smallBeans.get(itemNumber).getStandard() != null) {
                        OverUtil.content(CheckActivity.this, "达标标准", smallBeans.get(itemNumber).getStandard());
                    }
                }

                break;
            case R.id.tv_regulations:
                if (itemNumber < smallBeans.size()) {
                    if (smallBeans.get(itemNumber).getDetailRule() != null) {
                        OverUtil.content(CheckActivity.this, "评分细则", smallBeans.get(itemNumber).getDetailRule());
                    }
                }

                break;
            case R.id.tv_standard:
                if (itemNumber < smallBeans.size()) {
                    if (smallBeans.get(itemNumber).getCheckWay() != null) {
                        OverUtil.content(CheckActivity.this, "检查方法", smallBeans.get(itemNumber).getCheckWay());
                    }
                }

                break;
            case R.id.bt_next:
                // Saves the shown row, then shows the next one. Because setDate skips a header,
                // going on from a category's last item lands on the next category's first item.
                if ("下一项".equals(next.getText().toString())) {
                    setCheckSmallBean(itemNumber);
                    setDate(itemNumber + 1);
                    checkTitleAdapter.refresh(smallBeans);
                } else if ("没有了".equals(next.getText().toString())) {
                    toggleRightSliding();
                    setCheckSmallBean(itemNumber);
                    setDate(itemNumber);
                } else {
                    if (presenter != null) {
                        // With no batch number, getItems recomputes totalScore, the new items are
                        // posted, and the popup opens from the putWaste callback. With one, the
                        // popup reopens with the totalScore from that earlier call.
                        if (batchNo == null || batchNo.toString().isEmpty()) {
                            if (getItems().size() > 0) {
                                Gson gson = new Gson();
                                presenter.putWaste(gson.toJson(getItems()));
                            } else {
                                ToastUtils.showShort("评分已经提交");
                            }
                        } else {
                            establish("" + totalScore);
                        }
                    }
                }
                break;
            default:
        }
    }

    /**
     * Returns the item rows to post and sums every item row's score into totalScore; header rows
     * are skipped. Old rows add to the total but aren't posted again, and each item row's id is
     * cleared first. Example: an old item scored 10 and a new one scored 8 give totalScore 18 and
     * a one-element list.
     */
    private List<CheckSmallBean> getItems() {
        totalScore = 0;
        List<CheckSmallBean> itemBeans = new ArrayList<>();
        for (int i = 0; i < smallBeans.size(); i++) {
            if (smallBeans.get(i).getTitle() != null && !smallBeans.get(i).getTitle().isEmpty()) {
                smallBeans.get(i).setId(null);
                if (!smallBeans.get(i).isOld()) {
                    itemBeans.add(smallBeans.get(i));
                }
                totalScore = (int) (totalScore + smallBeans.get(i).getLastScore());
            }
        }
        return itemBeans;
    }


    @Override
    public CheckModel createModel() {
        return new CheckModel();
    }

    @Override
    public CheckPresenter createPresenter() {
        return new CheckPresenter();
    }

    @Override
    public CheckContract.View createView() {
        return this;
    }

    @Override
    public void getCheckBig(DataBean<CheckBigBean> entries) {
        if (entries.getData().size() > 0) {
            checkBigBeans = entries.getData();
            presenter.getCheckSmall("/api-web/wasteStandardizedAssessmentItemDetail/queryHistories", companyId, checkTypeId);

        } else {
            ToastUtils.showShort("暂无数据");
            rTitle.setBackgroundResource(R.mipmap.no_data);
        }
    }

    @Override
    public void getCheckSmall(List<CheckSmallBean> entries) {
        if (entries.size() > 0) {
            checkSmallBeans = entries;
            setViewBean();
        } else {
            ToastUtils.showShort("暂无数据");
            rTitle.setBackgroundResource(R.mipmap.no_data);
        }
    }

    @Override
    public void putWaste(String back) {
        batchNo = back;
        establish("" + totalScore);
    }

    private String getPass() {

        String str = "";

        if (totalScore >= 48) {
            str = "达标";
        } else if (totalScore >= 36 && totalScore <= 47) {
            str = "基本达标";
        } else {
            str = "不达标";
        }

        return str;
    }

    @Override
    public void putJudge(Object back) {
        finish();
        ToastUtils.showShort("提交成功");
    }

    /**
     * Merges categories and items into smallBeans, tags each item with the company and check type,
     * and counts items in maxNumber. An item whose itemId matches no category is left out. On
     * first load the score box is still empty, so the setCheckSmallBean call saves nothing and
     * setDate(0) moves off the header to the first item.
     */
    private void setViewBean() {
        if (checkSmallBeans.size() > 0 && checkBigBeans.size() > 0) {
            smallBeans = new ArrayList<>();
            List<String> number = new ArrayList<>();
            maxNumber = 0;
            for (int i = 0; i < checkBigBeans.size(); i++) {
                number.add(checkBigBeans.get(i).getName());
                CheckSmallBean checkSmallBean = new CheckSmallBean();
                checkSmallBean.setName(checkBigBeans.get(i).getName());
                checkSmallBean.setId(checkBigBeans.get(i).getId());
                smallBeans.add(checkSmallBean);
                for (int j = 0; j < checkSmallBeans.size(); j++) {
                    number.add(checkSmallBeans.get(j).getName());
                    if (checkBigBeans.get(i).getId().equals(checkSmallBeans.get(j).getItemId())) {
                        checkSmallBeans.get(j).setCompanyId(companyId);
                        checkSmallBeans.get(j).setCheckType(checkType);
                        smallBeans.add(checkSmallBeans.get(j));
                        maxNumber++;
                    }
                }
            }
            mTitle.setMoreText("(1/" + maxNumber + ")", R.color.more_green);
            waiting.setText("(1/" + maxNumber + ")项评分");
            checkTitleAdapter = new CheckTitleAdapter(this, smallBeans, checkType);

            rTitle.setAdapter(checkTitleAdapter);
            setCheckSmallBean(itemNumber);
            setDate(0);
            checkTitleAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, long id) {
                    // Picking a drawer row saves the shown row first, then shows the picked one (a
                    // header moves on to its first item) and closes the drawer.
                    setCheckSmallBean(itemNumber);
                    setDate(position);
                    toggleRightSliding();
                    checkTitleAdapter.refresh(position, smallBeans);
                }
            });

        }
    }

    /**
     * A row with no title is a header, so the display moves one row on to that header's first
     * item, unless it is the last row. itemNumber always ends on the row actually shown, and later
     * saves write back to that row.
     */
    private void setDate(int number) {
        if (number == smallBeans.size() - 1 || (smallBeans.get(number).getTitle() != null && !smallBeans.get(number).getTitle().isEmpty())) {
            itemNumber = number;
        } else {
            itemNumber = number + 1;
        }

        // The header text shows the item title with its full mark.
        String txTitle = smallBeans.get(itemNumber).getTitle() + "(满分" + smallBeans.get(itemNumber).getTotalScore() + "分)";
        title.setText(txTitle);
        // A saved 0 still shows as 0 because saving sets isInput; a row never scored and holding
        // zero shows an empty box.
        if (smallBeans.get(itemNumber).isInput() || smallBeans.get(itemNumber).getLastScore() > 0) {
            ed_score.setText("" + (int) smallBeans.get(itemNumber).getLastScore());
        } else {
            ed_score.setText("");
        }

        ed_remark.setText(smallBeans.get(itemNumber).getRemark());

        String standard = "";
        // With no stored result, or one that matches no option, the first option is checked, and
        // the group listener resets assessments to match.
        if (smallBeans.get(itemNumber).getLastResult() != null) {
            standard = smallBeans.get(itemNumber).getLastResult();
        }
        switch (standard) {

            case "达标":
                this.standard.setChecked(true);
                break;
            case "基本达标":
                compliance.setChecked(true);
                break;
            case "不达标":
                substandard.setChecked(true);
                break;
            default:
                this.standard.setChecked(true);

        }

        // The title counter gives the shown item's position among the maxNumber items. The waiting
        // text instead compares scored items with maxNumber.
        mTitle.setMoreText("(" + getItemPosition() + "/" + maxNumber + ")", R.color.more_green);
        waiting.setText("(" + getNumber() + "/" + maxNumber + ")项评分");
        // The submit state is checked first, so once every item has a score the button
        // offers submission even on the last row. onStandard switches on these exact button texts,
        // so the strings must match there.
        if (getNumber() == maxNumber) {
            next.setText("提交");
        } else if (itemNumber == smallBeans.size() - 1) {
            next.setText("没有了");
        } else {
            next.setText("下一项");
        }

    }

    /**
     * Counts rows that have been given a score, a typed 0 included, or that hold a score above
     * zero.
     */
    private int getNumber() {
        int number = 0;
        for (int i = 0; i < smallBeans.size(); i++) {
            if (smallBeans.get(i).isInput() || smallBeans.get(i).getLastScore() > 0) {
                number++;
            }
        }
        return number;
    }

    /**
     * Position of the shown row among item rows, header rows not counted.
     */
    private int getItemPosition() {
        int position = 0;
        for (int i = 0; i <= itemNumber && i < smallBeans.size(); i++) {
            if (smallBeans.get(i).getTitle() != null && !smallBeans.get(i).getTitle().isEmpty()) {
                position++;
            }
        }
        return position;
    }

    /**
     * Writes the form into the row at number, normally itemNumber, only when the score box isn't
     * empty; with an empty box, edits to the remark and result are not kept either. setInput(true)
     * makes a saved 0 count as scored in getNumber.
     */
    private void setCheckSmallBean(int number) {
        if (smallBeans.size() > 0) {

            if (!ed_score.getText().toString().isEmpty()) {
                smallBeans.get(number).setLastScore(Integer.parseInt(ed_score.getText().toString()));
                smallBeans.get(number).setRemark(ed_remark.getText().toString());
                smallBeans.get(number).setLastResult(assessments);
                smallBeans.get(number).setInput(true);
            }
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
    public void onError(String throwable) {
        ToastUtils.showShort(throwable);
    }

    /**
     * 开关 右滑 菜单效果的切换
     */
    private void toggleRightSliding() {
        if (drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.closeDrawer(Gravity.END);
        } else {
            drawerLayout.openDrawer(Gravity.END);
        }
    }

    /**
     * Opens the assessor popup showing the score text, placed at the screen bottom using the title
     * view; its button clicks come back to popupOnclick.
     */
    private void establish(String score) {

        approverPopupWindow = new AssessmentWindow(this, score);
        approverPopupWindow.setPopupWindouOnclick(this);
        approverPopupWindow.showAtScreenBottom(mTitle);
    }

    @Override
    public void popupOnclick(View view) {
        switch (view.getId()) {
            case R.id.bt_adopt:
                if (approverPopupWindow.getAppraiser().isEmpty()) {
                    ToastUtils.showShort("请填写评估人");
                    return;
                }
                JudgeBean judgeBean = new JudgeBean();
                judgeBean.setCompanyId(companyId);
                judgeBean.setCompanyName(companyName);
                judgeBean.setCreateUser(approverPopupWindow.getAppraiser());
                judgeBean.setJudgeScore("" + totalScore);
                judgeBean.setBatchNo("" + batchNo);
                judgeBean.setJudgeResult(approverPopupWindow.getMark());
                judgeBean.setCheckType(checkType);

                Gson gson = new Gson();
                presenter.putJudge(gson.toJson(judgeBean));

                break;
            case R.id.bt_cancel:
                approverPopupWindow.dismiss();
                break;


        }

    }
}
