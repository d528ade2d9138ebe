/*
 * Covers the inspection screens reached through Phone.menu by menu id: video inspections (VIDEO),
 * patrol problems (PROBLEMS) and a third menu for launching an inspection, plus the incoming-call
 * screen. Each test signs in as a role and walks from a list to a detail and then an action.
 * Gallery, chooser and document-picker results are fed back by hand through receiveResult,
 * followed by Phone.idle. The server's checks table is read through check and firstItemOf. The
 * last test links both sides: the supervisor's findings are saved, then the operator's answer
 * screen for that check is opened.
 */
package com.zz.yt.zs.solid.waste.fragments.meetingno.patrol;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zz.yt.zs.solid.waste.Phone;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.fragments.meetingno.CommunicationActivity;
import com.zz.yt.zs.solid.waste.fragments.meetingno.answer.AnswerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Video inspections (menu affc1003…), patrol problems (fd40556c…) and the incoming call. */
@RunWith(RobolectricTestRunner.class)
public class VideoInspectionTest {

    /**
     * The menu ids handed to Phone.menu for the two lists.
     */
    private static final String VIDEO = "affc1003-efd3-4e33-8670-8d6f357a21ca";
    private static final String PROBLEMS = "fd40556c-1a15-4483-a2d3-f750505bab7b";

    @Before
    public void connect() throws Exception {
        Phone.connect();
    }

    /**
     * Reads the checks row whose id matches, through Phone.stored.
     */
    private static Map<String, Object> check(String id) {
        return Phone.stored("checks", "id", id);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> firstItemOf(Map<String, Object> check) {
        // Throws if checkContentList is missing, is not a list of maps, or is empty.
        return ((List<Map<String, Object>>) check.get("checkContentList")).get(0);
    }

    @Test
    public void maintainerJoinsTheLiveInspectionsMeeting() {
        // The maintainer opens the first inspection, and its adopt button starts
        // CommunicationActivity.
        Activity inspections = Phone.menu("maintainer", "fix123", VIDEO, "");
        Phone.list(inspections, R.id.rl_customer).getChildAt(0).performClick();
        Activity detail = Phone.follow();
        Phone.click(detail, R.id.tv_adopt);
        Intent call = Phone.started();
        assertEquals(CommunicationActivity.class.getName(), call.getComponent().getClassName());
        Activity meeting = Phone.open(call);
        TextView title = meeting.findViewById(R.id.tv_title);
        Phone.waitFor("the inspection", () -> "水气固视频巡检".contentEquals(title.getText()));
        // The meeting shows the supervising user, business, after the inspection title loads.
        assertEquals("business", ((TextView) meeting.findViewById(R.id.tv_supervisor)).getText().toString());
    }

    @Test
    public void supervisorPlaysTheEvidenceClipAndApprovesTheRectification() {
        Activity inspections = Phone.menu("business", "biz123", VIDEO, "");
        RecyclerView rows = Phone.list(inspections, R.id.rl_customer);
        // Two checks are listed; the second is the one awaiting approval, so its button reads 审批.
        Phone.waitFor("both checks", () -> rows.getChildCount() == 2);
        rows.getChildAt(1).performClick();
        Activity detail = Phone.follow();
        assertEquals("审批", ((TextView) detail.findViewById(R.id.tv_adopt)).getText().toString());
        // The second process row's cr_front grid holds the evidence clip, and its first cell opens
        // the player.
        RecyclerView evidence = Phone.list(detail, R.id.rl_process).getChildAt(1).findViewById(R.id.cr_front);
        evidence.getChildAt(0).findViewById(R.id.fiv).performClick();
        Activity player = Phone.follow();
        VideoView clip = player.findViewById(R.id.v_video);
        assertEquals("https://storage.example/patrol/clip.webm", shadowOf(clip).getVideoURIString());
        // The player must be started on the clip's URI, not just loaded.
        assertEquals(ShadowVideoView.START, shadowOf(clip).getCurrentVideoState());
        Phone.click(detail, R.id.tv_adopt);
        Phone.waitFor("the approval", detail::isFinishing);
        // Approving finishes the detail and sets the check's rectify to "2".
        assertEquals("2", check("chk-done").get("rectify"));
    }

    @Test
    public void supervisorOpensTheInspectionStillInProgress() {
        Activity inspections = Phone.menu("business", "biz123", VIDEO, "");
        RecyclerView rows = Phone.list(inspections, R.id.rl_customer);
        Phone.waitFor("both checks", () -> rows.getChildCount() == 2);
        rows.getChildAt(0).performClick();
        RecyclerView items = Phone.list(Phone.follow(), R.id.rl_process);
        // Two children are laid out once the item has loaded; the item itself sits at position 1.
        Phone.waitFor("the item", () -> items.getChildCount() == 2);
        assertEquals("排污口", ((TextView) items.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());
    }

    /** Taps the grid's cell and picks a new photo in the gallery it opens. */
    private static void pickPhoto(Activity screen, View cell, String name) throws Exception {
        cell.performClick();
        // The gallery intent is captured so that its result can be answered by hand.
        Intent gallery = Phone.started();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // A 3-byte file stands in as the picked photo, set as both path and real path of the
        // LocalMedia.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setRealPath(photo.getPath());
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // Runs the main looper so the screen handles the result before the caller goes on.
        Phone.idle();
    }

    @Test
    public void companyAnswersAProblemWithAPhotoAndAFile() throws Exception {
        Activity tabs = Phone.menu("operator", "ops123", PROBLEMS, "");
        Phone.list(tabs, R.id.rl_customer).getChildAt(0).performClick();
        Activity answer = Phone.follow();
        RecyclerView items = Phone.list(answer, R.id.rl_process);
        Phone.waitFor("the item", () -> items.getChildCount() == 2);
        RecyclerView photos = items.getChildAt(1).findViewById(R.id.cr_after);
        pickPhoto(answer, photos.getChildAt(0).findViewById(R.id.fiv), "after.png");
        // The document button opens a popup whose confirm starts the file picker.
        items.getChildAt(1).findViewById(R.id.id_image_document).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_determine).performClick();
        Intent picker = Phone.started();
        File report = new File(RuntimeEnvironment.getApplication().getCacheDir(), "report.pdf");
        Files.write(report.toPath(), new byte[]{4, 5, 6});
        ArrayList<String> documents = new ArrayList<>(Collections.singletonList(report.getPath()));
        // The picker's answer carries the file path list under SELECTED_DOCS.
        shadowOf(answer).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_DOCS", documents));
        Phone.idle();
        Phone.click(answer, R.id.tv_adopt);
        Phone.waitFor("the rectification", answer::isFinishing);
        // Submitting sets the check's rectify to "1", the first item's rectify to an uploaded
        // /files/ path, and its file to one naming report.pdf.
        assertEquals("1", check("chk-open").get("rectify"));
        assertTrue(String.valueOf(firstItemOf(check("chk-open")).get("rectify")).startsWith("/files/"));
        assertTrue(String.valueOf(firstItemOf(check("chk-open")).get("file")).contains("report.pdf"));
    }

    @Test
    public void incomingCallIsAnsweredIntoTheMeeting() {
        // The ring intent carries the room number under Code and chk-live under the long hex key.
        Intent ring = new Intent(RuntimeEnvironment.getApplication(), AnswerActivity.class);
        ring.putExtra("Code", "roomlive");
        ring.putExtra("b681408652720d29b161812add5528f0", "chk-live");
        // Signing in first makes the meeting show the signed-in maintainer as inspector.
        Phone.menu("maintainer", "fix123", VIDEO, "");
        AnswerActivity answer = Phone.open(ring);
        assertEquals("roomlive", ((TextView) answer.findViewById(R.id.tv_roomNumber)).getText().toString());
        Phone.click(answer, R.id.iv_answer);
        // Answering finishes the ringing screen and starts the meeting.
        assertTrue(answer.isFinishing());
        Activity meeting = Phone.follow();
        TextView inspector = meeting.findViewById(R.id.tv_inspector);
        Phone.waitFor("the inspection", () -> "maintainer".contentEquals(inspector.getText()));
    }

    /** A tall screen, so that every row of the form is laid out: the screen reads them back from its views. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void supervisorLaunchesAnInspectionWithTheMeetingPage() throws Exception {
        // The launch list's first entry opens the screen that starts an inspection.
        Activity second = Phone.menu("business", "biz123", "4c0f53c6-143f-4a14-ba8a-79b4e3c2aff8", "");
        Phone.list(second, R.id.rl_customer).getChildAt(0).performClick();
        Activity launch = Phone.follow();
        RecyclerView rows = Phone.list(launch, R.id.rl_process);
        // The first row's content opens the company chooser.
        rows.getChildAt(0).findViewById(R.id.tv_content).performClick();
        Intent choose = Phone.started();
        Activity companies = Phone.open(choose);
        // the whole list first, as the user sees it, so that it cannot come after the search's
        RecyclerView found = Phone.list(companies, R.id.rl_customer);
        Phone.type(companies, R.id.tv_search, "水务");
        Phone.click(companies, R.id.iv_search);
        Phone.waitFor("the company searched", () -> found.getChildCount() == 1
                && "示例水务运营有限公司".contentEquals(((TextView) found.getChildAt(0).findViewById(R.id.tv_title)).getText()));
        found.getChildAt(0).performClick();
        // The chooser's result is handed back to the launch screen by hand.
        shadowOf(launch).receiveResult(choose, shadowOf(companies).getResultCode(), shadowOf(companies).getResultIntent());
        Phone.idle();
        // The second row opens a dialog of inspectors, found by its options tag, and Phone.pick(0)
        // takes the first.
        rows.getChildAt(1).findViewById(R.id.tv_content).performClick();
        Phone.waitFor("the inspectors", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("options") != null);
        Phone.pick(0);
        Phone.click(launch, R.id.tv_adopt);
        // Starting the inspection loads its check items, giving 5 rows in all.
        Phone.waitFor("the check items", () -> rows.getChildCount() == 5);
        String page = shadowOf((WebView) launch.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(page, page.startsWith("file:///android_asset/index_current.html?roomName=room"));
        // The page loaded into the WebView must exist as an asset; open throws IOException if it
        // does not.
        launch.getAssets().open("index_current.html").close();
        // Row 3's remark button opens a popup with two choices; the first is chosen and confirmed
        // with tv_determines.
        rows.getChildAt(3).findViewById(R.id.bt_remark).performClick();
        Phone.waitFor("the remarks", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View remarks = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView choices = remarks.findViewById(R.id.recyclerView);
        Phone.waitFor("the remark choices", () -> choices.getChildCount() == 2);
        choices.getChildAt(0).findViewById(R.id.tv_choice).performClick();
        remarks.findViewById(R.id.tv_determines).performClick();
        // a problem on the first item, with a photo as its evidence
        ((RadioButton) rows.getChildAt(3).findViewById(R.id.rb_no)).setChecked(true);
        ((RadioButton) rows.getChildAt(4).findViewById(R.id.rb_yes)).setChecked(true);
        // The photo lands in row 3's cr_front grid, as evidence for the problem marked on that
        // row.
        pickPhoto(launch, ((RecyclerView) rows.getChildAt(3).findViewById(R.id.cr_front)).getChildAt(0).findViewById(R.id.fiv), "before.png");
        ((FragmentActivity) launch).getSupportFragmentManager().getFragments().get(0).requireView().findViewById(R.id.id_more).performClick();
        Phone.waitFor("the findings", launch::isFinishing);
        Map<String, Object> saved = Phone.SERVER.table("checks").get(0);
        // The saved check has status "1" and the inspector picked in the dialog.
        assertEquals("1", saved.get("status"));
        assertEquals("maintainer", saved.get("inspector"));
        assertTrue(String.valueOf(firstItemOf(saved).get("checkContent")).startsWith("标识牌缺失"));

        // the company's rectification starts with no photo of its own, not the inspector's evidence
        Activity tabs = Phone.menu("operator", "ops123", PROBLEMS, "");
        Phone.list(tabs, R.id.rl_customer).getChildAt(0).performClick();
        RecyclerView items = Phone.list(Phone.follow(), R.id.rl_process);
        Phone.waitFor("the items", () -> items.getChildCount() == 3);
        // A count of 1 on the answer's cr_after grid shows that the photo picked into cr_front
        // above was not carried over.
        assertEquals(1, ((RecyclerView) items.getChildAt(1).findViewById(R.id.cr_after)).getAdapter().getItemCount());
    }
}
