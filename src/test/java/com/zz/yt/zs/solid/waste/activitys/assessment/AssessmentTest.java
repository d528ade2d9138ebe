/*
 * Drives the assessment screens under Robolectric against the tables of Phone.SERVER, opening each
 * menu through DataCenterTest.openMenu after signing in. The static helpers build on each other.
 * fillAssessment fills the eleven-row creation form and calls addInspector once per inspector,
 * which hands the inspector screen's result back to the form by hand. tab reaches the fragments of
 * the examine screen that the lists and the lookup open. Tests check toasts, the rows of the
 * RecyclerViews and the server rows the screens wrote, and read a newly saved assessment at index
 * 0 of assessmentJudges.
 */
package com.zz.yt.zs.solid.waste.activitys.assessment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnobex.android.jar.view.MinTitleView;
import com.zz.yt.zs.solid.waste.Phone;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.adapters.AssessmentEnterpriseAdapter;
import com.zz.yt.zs.solid.waste.adapters.CheckInquireAdapter;
import com.zz.yt.zs.solid.waste.fragments.assessment.ApprovalCommentFragment;
import com.zz.yt.zs.solid.waste.fragments.assessment.ExamineInformationFragment;
import com.zz.yt.zs.solid.waste.mdc.DataCenterTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

import static com.zz.yt.zs.solid.waste.fragments.bill.BillTest.rows;
import static com.zz.yt.zs.solid.waste.fragments.transport.TransportTest.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Assessments: the lists of menus 134, 135 and 145, creating, scoring and submitting one, and the lookup of menu 136. */
@RunWith(RobolectricTestRunner.class)
public class AssessmentTest {

    @Before
    public void connect() throws Exception {
        Phone.connect();
    }

    /**
     * Returns the first fragment of the wanted class among those the activity's support fragment
     * manager holds, so a tab of the examine screen can be used without swiping to it. If none
     * matches, it fails the test with the class's simple name. The activity must be a
     * FragmentActivity, or the cast throws.
     */
    static <T extends Fragment> T tab(Activity examine, Class<T> type) {
        for (Fragment fragment : ((FragmentActivity) examine).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    @Test
    public void lookupOpensAnAssessmentReadOnly() {
        Activity inquiry = DataCenterTest.openMenu("regulator", "env123", "考核查询");
        rows(inquiry.getWindow().getDecorView(), R.id.rl_customer, 3);
        // Searching one batch number narrows the three rows of the lookup to one, and tapping that
        // row opens the examine screen.
        Phone.type(inquiry, R.id.tv_search, "KH-1-002");
        Phone.click(inquiry, R.id.iv_search);
        RecyclerView found = rows(inquiry.getWindow().getDecorView(), R.id.rl_customer, 1);
        found.getChildAt(0).performClick();
        Activity examine = Phone.follow();

        View scores = tab(examine, com.zz.yt.zs.solid.waste.fragments.assessment.AssessmentFragment.class).getView();
        rows(scores, R.id.rl_process, 8);
        // An assessment opened from the lookup hides the operation layout on both its scores tab
        // and its comment tab, so it can only be read there.
        assertEquals(View.GONE, scores.findViewById(R.id.id_layout_operation).getVisibility());
        View comment = tab(examine, ApprovalCommentFragment.class).getView();
        rows(comment, R.id.rl_process, 3);
        // For this assessment the comment tab shows the score as 52.0 together with the conclusion
        // 基本达标.
        assertNotNull(Phone.find(comment, "52.0"));
        assertNotNull(Phone.find(comment, "基本达标"));
        assertEquals(View.GONE, comment.findViewById(R.id.id_layout_operation).getVisibility());
    }

    /** Fills in an inspector on the screen the form opened and hands the result back to it. */
    static void addInspector(Activity form, String name, String card) {
        // The intent the form's add button started is kept, so receiveResult can answer that same
        // request.
        Intent started = Phone.started();
        Activity inspector = Phone.open(started);
        Phone.type(inspector, R.id.ed_name, name);
        Phone.type(inspector, R.id.ed_company, "示例市生态环境局");
        Phone.type(inspector, R.id.ed_idCard, card);
        Phone.click(inspector, R.id.tv_adopt);
        // Robolectric does not carry the inspector screen's result back to the form by itself, so
        // the result code and intent it set are delivered here. idle then lets the form's
        // main-thread work run before the next step.
        shadowOf(form).receiveResult(started, shadowOf(inspector).getResultCode(), shadowOf(inspector).getResultIntent());
        Phone.idle();
    }

    /** Fills in a new assessment of the named company with the given inspectors, and saves it. */
    static void fillAssessment(Activity form, String company, String... inspectors) {
        // The form has eleven rows. Row 2 is the company, row 3 is a dialog choice confirmed
        // through its view tagged submit, rows 4 and 5 are option lists where option 1 is picked,
        // and row 10 holds the inspectors with its add button.
        RecyclerView rows = rows(form.getWindow().getDecorView(), R.id.rl_process, 11);
        AutoCompleteTextView name = rows.getChildAt(2).findViewById(R.id.tv_content);
        name.setText(company);
        // The company field completes from a lookup. The wait ends once its adapter holds exactly
        // one match, and its item click listener is then called for position 0, as a tap on the
        // drop-down item would do.
        Phone.waitFor("the company lookup", () -> name.getAdapter() != null && name.getAdapter().getCount() == 1);
        name.getOnItemClickListener().onItemClick(null, name, 0, 0);
        // The rows are fetched again after the pick and after each inspector, so the later taps go
        // to the views the list shows at that moment.
        rows = rows(form.getWindow().getDecorView(), R.id.rl_process, 11);
        rows.getChildAt(3).findViewById(R.id.tv_content).performClick();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("submit").performClick();
        rows.getChildAt(4).findViewById(R.id.tv_content).performClick();
        Phone.pick(1);
        rows.getChildAt(5).findViewById(R.id.tv_content).performClick();
        Phone.pick(1);
        // Each inspector's card is built from its index, so two inspectors get 执法-100 and 执法-101.
        for (int i = 0; i < inspectors.length; i++) {
            rows.getChildAt(10).findViewById(R.id.bt_add).performClick();
            addInspector(form, inspectors[i], "执法-10" + i);
            rows = rows(form.getWindow().getDecorView(), R.id.rl_process, 11);
        }
        // Saves the form. The outcome, either the success toast with the form finishing or a
        // refusal toast, is left for the caller to check.
        Phone.click(form, R.id.tv_adopt);
    }

    /** Types a score into the item on show and goes on with the tab's main button. */
    static void score(View scores, String value) {
        // Writes the value into the score field of row 5, the item on show in the eight-row list
        // of the scores tab.
        RecyclerView rows = rows(scores, R.id.rl_process, 8);
        ((TextView) rows.getChildAt(5).findViewById(R.id.ed_content)).setText(value);
    }

    /**
     * The 2000dp-tall screen gives the RecyclerViews room to lay out their lower rows, so
     * getChildAt can reach them.
     */
    @Test
    @Config(qualifiers = "h2000dp")
    public void dailyAssessmentIsCreatedScoredAndSubmitted() throws Exception {
        // The daily list starts with two entries. The new assessment appears as a third once the
        // form's result comes back.
        Activity list = DataCenterTest.openMenu("regulator", "env123", "日常考核");
        rows(list.getWindow().getDecorView(), R.id.rl_customer, 2);
        ((MinTitleView) list.findViewById(R.id.mt_title)).getMoreView().performClick();
        Intent add = Phone.started();
        Activity form = Phone.open(add);
        fillAssessment(form, "示例精细化工有限公司", "钱明", "李华");
        assertEquals("操作成功", Phone.toast());
        assertTrue(form.isFinishing());
        // This map is read again after the submit below, so those later checks see the values the
        // server writes into this same row.
        Map<String, Object> judge = Phone.SERVER.table("assessmentJudges").get(0);
        assertEquals("c-chem", judge.get("companyId"));
        // Option 1 picked in row 5 of the form is stored as hasFacilities 1.
        assertEquals("1", judge.get("hasFacilities"));

        // Answering the add request with RESULT_OK makes the list reload with three rows, the new
        // assessment first.
        shadowOf(list).receiveResult(add, Activity.RESULT_OK, new Intent());
        rows(list.getWindow().getDecorView(), R.id.rl_customer, 3).getChildAt(0).performClick();
        Intent open = Phone.started();
        // A newly saved daily assessment opens with CHECKTYPE 1. Once it is judged, the same row
        // opens with 3, as checked at the end.
        assertEquals("1", open.getStringExtra("CHECKTYPE"));
        Activity examine = Phone.open(open);
        View info = tab(examine, ExamineInformationFragment.class).getView();
        // With inspectors named, the information tab has nine rows. Adopt then moves the examine
        // screen on to the scores.
        assertEquals("无", field(rows(info, R.id.rl_process, 9), "是否发生突发环境事件").getText().toString());
        info.findViewById(R.id.tv_adopt).performClick();
        Phone.idle();

        View scores = tab(examine, com.zz.yt.zs.solid.waste.fragments.assessment.AssessmentFragment.class).getView();
        // a decimal point alone is not yet a score
        score(scores, ".");
        score(scores, "20");
        // After 20 is entered and adopt is tapped, the list still has eight rows.
        scores.findViewById(R.id.tv_adopt).performClick();
        rows(scores, R.id.rl_process, 8);
        // Earlier toasts are cleared so the check after the tap sees only the toast of the save
        // that tv_reject makes on this tab.
        ShadowToast.reset();
        scores.findViewById(R.id.tv_reject).performClick();
        assertEquals("保存成功!", Phone.toast());
        scores.findViewById(R.id.tv_adopt).performClick();
        score(scores, "25");
        RecyclerView rows = rows(scores, R.id.rl_process, 8);
        // the last item has a problem, which the inspector writes down before attaching its evidence
        View problem = rows.getChildAt(6);
        problem.findViewById(R.id.cb_choice).performClick();
        ((TextView) problem.findViewById(R.id.ed_content)).setText("危废标识牌缺失");
        // The attachment of row 7 opens a choice popup kept in the fragment's private
        // choicePopupWindow. The popup's view is not inside the fragment's view, so it is read by
        // reflection, and its confirm button starts the document picker.
        rows.getChildAt(7).findViewById(R.id.id_image_attachment).performClick();
        java.lang.reflect.Field popup = com.zz.yt.zs.solid.waste.fragments.assessment.AssessmentFragment.class.getDeclaredField("choicePopupWindow");
        popup.setAccessible(true);
        ((android.widget.PopupWindow) popup.get(tab(examine, com.zz.yt.zs.solid.waste.fragments.assessment.AssessmentFragment.class)))
                .getContentView().findViewById(R.id.tv_determine).performClick();
        Intent picker = Phone.started();
        // A three-byte temporary file is returned as the picked document, under the SELECTED_DOCS
        // list extra.
        File photo = File.createTempFile("store", ".jpg");
        java.nio.file.Files.write(photo.toPath(), new byte[]{1, 2, 3});
        ArrayList<String> docs = new ArrayList<>();
        docs.add(photo.getPath());
        shadowOf(examine).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_DOCS", docs));
        // With the file attached, the score list holds nine rows. The remark typed before must
        // still be in row 6 after that redraw.
        Phone.waitFor("the attachment", () -> rows(scores, R.id.rl_process, 9) != null);
        assertEquals("危废标识牌缺失", ((TextView) rows(scores, R.id.rl_process, 9).getChildAt(6).findViewById(R.id.ed_content)).getText().toString());
        scores.findViewById(R.id.tv_adopt).performClick();
        Phone.idle();

        View comment = tab(examine, ApprovalCommentFragment.class).getView();
        rows(comment, R.id.rl_process, 3);
        // 45 is the sum of the 20 and 25 entered, and its conclusion is 基本达标.
        assertNotNull(Phone.find(comment, "45"));
        assertNotNull(Phone.find(comment, "基本达标"));
        ShadowToast.reset();
        comment.findViewById(R.id.tv_adopt).performClick();
        assertEquals("操作成功", Phone.toast());
        // judge is the map read before the scoring. The submit has written the conclusion and the
        // score into it as strings.
        assertEquals("基本达标", judge.get("judgeResult"));
        assertEquals("45", judge.get("judgeScore"));
        // The problem's remark is stored in the history row of item i-3.
        assertEquals("危废标识牌缺失", Phone.stored("assessmentHistories", "itemId", "i-3").get("remark"));

        shadowOf(list).receiveResult(open, Activity.RESULT_OK, new Intent());
        RecyclerView assessments = rows(list.getWindow().getDecorView(), R.id.rl_customer, 3);
        // The list reloads after the examine screen's result. The wait lasts until its first entry
        // carries the judge result.
        Phone.waitFor("the result in the list", () -> "基本达标".equals(((AssessmentEnterpriseAdapter) assessments.getAdapter()).getData().get(0).getJudgeResult()));
        rows(list.getWindow().getDecorView(), R.id.rl_customer, 3).getChildAt(0).performClick();
        assertEquals("3", Phone.started().getStringExtra("CHECKTYPE"));
    }

    /** Taps one of the two rows of the add menu of the spot-check list. */
    static Activity addMenu(Activity list, int row) throws Exception {
        ((MinTitleView) list.findViewById(R.id.mt_title)).getMoreView().performClick();
        // The add menu's popup is a private field of the list activity and is read by reflection
        // to reach its rows. In the test below, ll_scanning opens the draw screen and ll_factory
        // opens the new assessment form.
        java.lang.reflect.Field popup = AssessmentEnterpriseActivity.class.getDeclaredField("assessmentPopupWindow");
        popup.setAccessible(true);
        ((android.widget.PopupWindow) popup.get(list)).getContentView().findViewById(row).performClick();
        return Phone.follow();
    }

    @Test
    public void spotCheckListIsDrawnByTheRulesAndItsCompaniesAssessed() throws Exception {
        Activity list = DataCenterTest.openMenu("regulator", "env123", "综合考核");
        Activity draw = addMenu(list, R.id.ll_scanning);
        // The draw screen has two rows: the rule text, and a dialog choice confirmed the same way
        // as in the form.
        RecyclerView rule = rows(draw.getWindow().getDecorView(), R.id.rl_process, 2);
        assertTrue(((TextView) rule.getChildAt(0).findViewById(R.id.ed_content)).getText().toString().contains("重点企业抽查50.0％"));
        rule.getChildAt(1).findViewById(R.id.tv_content).performClick();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("submit").performClick();
        Phone.click(draw, R.id.tv_adopt);
        assertEquals("操作成功", Phone.toast());
        java.util.List<Object> drawn = new ArrayList<>();
        // Collects the company id of every extract row the draw stored.
        for (Map<String, Object> extract : Phone.SERVER.table("extracts")) {
            drawn.add(extract.get("companyId"));
        }
        // the larger key company, the first of each town, never two of one town
        assertTrue(drawn.containsAll(java.util.Arrays.asList("c-chem", "c-plate", "c-recycle")));
        assertFalse(drawn.contains("c-prod") && drawn.contains("c-biz"));

        Activity form = addMenu(list, R.id.ll_factory);
        fillAssessment(form, "示例电镀有限公司", "钱明", "李华");
        // The spot check is saved with checkType 2, while daily assessments use 1 and
        // self-assessments use 0.
        Phone.waitFor("the new spot check", () -> "c-plate".equals(Phone.SERVER.table("assessmentJudges").get(0).get("companyId")));
        assertEquals("2", Phone.SERVER.table("assessmentJudges").get(0).get("checkType"));
    }

    @Test
    public void selfAssessmentListsOnlyTheCompanysOwnAndAddsOne() {
        Activity list = DataCenterTest.openMenu("producer", "prod123", "企业自评");
        // A producer's list holds only its own company's assessment, one row.
        rows(list.getWindow().getDecorView(), R.id.rl_customer, 1);
        ((MinTitleView) list.findViewById(R.id.mt_title)).getMoreView().performClick();
        Intent add = Phone.started();
        Activity form = Phone.open(add);
        // The form fills in the producer's own company by itself, so no company is typed and the
        // lookup is skipped.
        Phone.waitFor("the company", () -> Phone.find(form.getWindow().getDecorView(), "示例化工有限公司") != null);
        // With no inspector rows, the self-assessment form has eight rows. Option 0 picked in row
        // 5 is stored as hasFacilities 0.
        RecyclerView rows = rows(form.getWindow().getDecorView(), R.id.rl_process, 8);
        rows.getChildAt(3).findViewById(R.id.tv_content).performClick();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("submit").performClick();
        rows.getChildAt(4).findViewById(R.id.tv_content).performClick();
        Phone.pick(1);
        rows.getChildAt(5).findViewById(R.id.tv_content).performClick();
        Phone.pick(0);
        Phone.click(form, R.id.tv_adopt);
        assertEquals("操作成功", Phone.toast());
        shadowOf(list).receiveResult(add, Activity.RESULT_OK, new Intent());
        Map<String, Object> judge = Phone.SERVER.table("assessmentJudges").get(0);
        assertEquals("c-prod", judge.get("companyId"));
        assertEquals("0", judge.get("hasFacilities"));
        rows(list.getWindow().getDecorView(), R.id.rl_customer, 2).getChildAt(0).performClick();
        Intent open = Phone.started();
        assertEquals("0", open.getStringExtra("CHECKTYPE"));
        // a self-assessment names no inspectors: its information goes straight on to the scores
        Activity examine = Phone.open(open);
        View info = tab(examine, ExamineInformationFragment.class).getView();
        rows(info, R.id.rl_process, 7);
        info.findViewById(R.id.tv_adopt).performClick();
        Phone.idle();
        // Page 1 of the pager is the scores tab.
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) examine.findViewById(R.id.id_view_pager)).getCurrentItem());

        // A batch number that matches none of the company's assessments leaves the list empty.
        Phone.type(list, R.id.ed_search, "KH-9");
        Phone.click(list, R.id.iv_search);
        rows(list.getWindow().getDecorView(), R.id.rl_customer, 0);
    }

    @Test
    public void fewerThanTwoInspectorsAreRefused() {
        Activity list = DataCenterTest.openMenu("regulator", "env123", "日常考核");
        ((MinTitleView) list.findViewById(R.id.mt_title)).getMoreView().performClick();
        Activity form = Phone.follow();
        fillAssessment(form, "示例精细化工有限公司", "钱明");
        assertEquals("检查人员最少填写俩个!", Phone.toast());
        // The refusal comes before any save, so assessmentJudges keeps the same three rows.
        assertEquals(3, Phone.SERVER.table("assessmentJudges").size());
    }

    /** On a screen shorter than the form, scrolled down to the inspectors, the assessment is saved. */
    @Test
    public void scrolledAssessmentIsSaved() {
        Activity list = DataCenterTest.openMenu("regulator", "env123", "日常考核");
        ((MinTitleView) list.findViewById(R.id.mt_title)).getMoreView().performClick();
        Activity form = Phone.follow();
        fillAssessment(form, "示例精细化工有限公司", "钱明");
        assertEquals("检查人员最少填写俩个!", Phone.toast());
        // The refused form stays open. Adding a second inspector, with the card fillAssessment
        // would give the second one, completes it.
        rows(form.getWindow().getDecorView(), R.id.rl_process, 11).getChildAt(10).findViewById(R.id.bt_add).performClick();
        addInspector(form, "李华", "执法-101");
        RecyclerView rows = form.findViewById(R.id.rl_process);
        rows.scrollToPosition(10);
        // The list is measured and laid out 600 pixels tall and scrolled to the inspectors, so the
        // first rows can be off screen when the save reads the form.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 600);
        ShadowToast.reset();
        Phone.click(form, R.id.tv_adopt);
        assertEquals("操作成功", Phone.toast());
        assertEquals("c-chem", Phone.SERVER.table("assessmentJudges").get(0).get("companyId"));
    }

    /** Adds a scored assessment to the server and gives the conclusion the lookup shows for it. */
    private static String conclusion(Activity inquiry, String character, String facilities, int score) {
        // Copies row 1 into a new map so the stored row stays as it was. The copy then gets its
        // own id and batch number built from the character and facilities, such as KH-T-03 for 0
        // and 3, and the score as an int.
        Map<String, Object> judge = new java.util.LinkedHashMap<>(Phone.SERVER.table("assessmentJudges").get(1));
        judge.put("id", "j-" + character + facilities);
        judge.put("batchNo", "KH-T-" + character + facilities);
        judge.put("character", character);
        judge.put("hasFacilities", facilities);
        judge.put("judgeScore", score);
        Phone.SERVER.table("assessmentJudges").add(judge);
        Phone.type(inquiry, R.id.tv_search, "KH-T-" + character + facilities);
        Phone.click(inquiry, R.id.iv_search);
        RecyclerView found = rows(inquiry.getWindow().getDecorView(), R.id.rl_customer, 1);
        // The result is awaited until the adapter's first item carries the new batch number, not
        // the row shown before the search.
        Phone.waitFor("the searched assessment", () -> judge.get("batchNo").equals(((CheckInquireAdapter) found.getAdapter()).getData().get(0).getBatchNo()));
        rows(inquiry.getWindow().getDecorView(), R.id.rl_customer, 1).getChildAt(0).performClick();
        Activity examine = Phone.follow();
        RecyclerView rows = rows(tab(examine, ApprovalCommentFragment.class).getView(), R.id.rl_process, 3);
        // Row 1 of the comment tab's three rows holds the conclusion.
        return ((TextView) rows.getChildAt(1).findViewById(R.id.ed_content)).getText().toString();
    }

    /** The full score is 50, 60 or 70 by the company's character and facilities; 80% and 60% of it divide the conclusions. */
    @Test
    public void conclusionFollowsTheFullScoreOfTheCharacterAndFacilities() {
        Activity inquiry = DataCenterTest.openMenu("regulator", "env123", "考核查询");
        rows(inquiry.getWindow().getDecorView(), R.id.rl_customer, 3);
        // The four cases fit full scores of 50, 60, 70 and 70. 40 of 50 reaches 80%, so 达标. 40
        // lies between 36 and 48, which are 60% and 80% of 60. 56 is exactly 80% of 70. 41 is
        // below 42, which is 60% of 70.
        assertEquals("达标", conclusion(inquiry, "0", "0", 40));
        assertEquals("基本达标", conclusion(inquiry, "0", "2", 40));
        assertEquals("达标", conclusion(inquiry, "0", "3", 56));
        assertEquals("不达标", conclusion(inquiry, "1", "3", 41));
    }
}
