/*
 * Exercises the patrol screens of three menus and the clock-in site screen under Robolectric. It
 * logs in as the maintainer, business or operator user. Most tests go from a list to a form,
 * submit it, wait for the form to finish and then check the rows kept by Phone.SERVER. Several
 * tests then reopen the list from its saved intent to view, change or delete the new record.
 * standAt sets the GPS last known location on the LocationManager shadow before a screen reads it.
 * Results of started child screens are handed back by hand with receiveResult.
 */
package com.zz.yt.zs.solid.waste.fragments.meetingno.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zz.yt.zs.solid.waste.Phone;
import com.zz.yt.zs.solid.waste.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static com.zz.yt.zs.solid.waste.fragments.transport.TransportTest.titled;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The patrol second menus (4c0f53c6…, fe251c13…, 4909dcea…) and the clock-in sites (0364b09f…). A
 * tall screen, so that every row of a form is laid out: the screens read them back from their views.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class TaskTest {

    /**
     * Menu ids for Phone.menu. MAINTENANCE holds the maintainer's entries and POLLUTION holds the
     * business user's task assignment. SITES is the operator's list of clock-in sites.
     */
    private static final String MAINTENANCE = "4909dcea-58cd-4a05-b624-684004a06a29";
    private static final String POLLUTION = "fe251c13-50c7-49fb-a82c-7d14f17aa174";
    private static final String SITES = "0364b09f-17ac-4992-8d02-dfbcbcd07e5f";

    @Before
    public void connect() throws Exception {
        // Runs before each test, ahead of the Phone.menu login that every test starts with.
        Phone.connect();
    }

    /** The second menu's entry with this label. */
    private Activity entry(Activity second, String label) {
        // titled, shared with TransportTest, finds the second-menu row with this label; the click
        // starts the entry's screen, and follow returns it.
        titled(Phone.list(second, R.id.rl_customer), label).performClick();
        return Phone.follow();
    }

    private static View more(Activity activity) {
        // The more button sits in the first fragment's view, not in the activity layout, so it is
        // reached through the fragment manager.
        return ((FragmentActivity) activity).getSupportFragmentManager().getFragments().get(0).requireView().findViewById(R.id.id_more);
    }

    private static TextView row(Activity activity, int index) {
        // Relies on the h2000dp qualifier: getChildAt sees only laid-out rows, so the tall screen
        // keeps every form row reachable by index.
        return Phone.list(activity, R.id.rl_process).getChildAt(index).findViewById(R.id.tv_content);
    }

    @Test
    public void maintainerClocksInAtAScannedSiteAndDeletesIt() {
        // An empty label makes Phone.menu stop at the second menu, and entry picks the row from
        // there.
        Activity clockIns = entry(Phone.menu("maintainer", "fix123", MAINTENANCE, ""), "巡检打卡");
        more(clockIns).performClick();
        // more starts a scanner; the test takes its intent and answers it with a result instead of
        // running it.
        Intent scan = Phone.started();
        // The codedContent extra carries the site JSON that the clock-in form reads; row 1 then
        // shows its checkAddress.
        Intent code = new Intent().putExtra("codedContent", "{\"id\":\"qr-1\",\"checkAddress\":\"1号排污口\",\"companyName\":\"示例水务运营有限公司\"}");
        shadowOf(clockIns).receiveResult(scan, Activity.RESULT_OK, code);
        Activity clockIn = Phone.follow();
        assertEquals("1号排污口", row(clockIn, 1).getText().toString());
        // The fix must be in place before tv_adopt, because submitting first gets a location and
        // then shows the confirm popup.
        standAt(22.52, 113.39);
        Phone.click(clockIn, R.id.tv_adopt);
        // The confirm popup appears only after a location is found, so the test waits for it
        // rather than reading it at once.
        Phone.waitFor("the location", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        confirm.getContentView().findViewById(R.id.tv_determine).performClick();
        Phone.waitFor("the clock-in", clockIn::isFinishing);
        // The clock-in is read from the first qrcodeClock row; its latitude must match the 22.52
        // set by standAt, within 1e-6.
        Map<String, Object> saved = Phone.SERVER.table("qrcodeClock").get(0);
        assertEquals("maintainer", saved.get("clockUserName"));
        assertEquals(22.52, (Double) saved.get("latitude"), 1e-6);

        // The reopened list shows the new clock-in at row 0, and on its record screen tv_adopt
        // deletes it.
        Activity again = Phone.open(clockIns.getIntent());
        Phone.list(again, R.id.rl_customer).getChildAt(0).performClick();
        Activity record = Phone.follow();
        Phone.click(record, R.id.tv_adopt);
        Phone.waitFor("the deletion", record::isFinishing);
        assertEquals(null, Phone.stored("qrcodeClock", "id", saved.get("id")));
    }

    @Test
    public void maintainerPicksAServerFormFillsItAndTheRecordShowsIt() {
        Activity records = entry(Phone.menu("maintainer", "fix123", MAINTENANCE, ""), "巡检运维");
        more(records).performClick();
        Activity add = Phone.follow();
        ViewGroup fields = add.findViewById(R.id.ll_content);
        // Before any form is picked, the screen builds four default fields; the test waits for
        // them to exist.
        Phone.waitFor("the form", () -> fields.getChildCount() == 4);
        Phone.openPicker(() -> Phone.click(add, R.id.tv_customForm));
        Phone.pick("废气设施巡检记录");
        // Picking a form rebuilds ll_content rather than appending to it: 4 fields, then 2, then 4
        // again after the second pick.
        assertEquals(2, fields.getChildCount());
        assertEquals("风机状态", ((TextView) fields.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        Phone.openPicker(() -> Phone.click(add, R.id.tv_customForm));
        Phone.pick("污水处理设施运维记录");
        assertEquals(4, fields.getChildCount());
        ((TextView) fields.getChildAt(1).findViewById(R.id.tv_value)).setText("150.555");
        ((TextView) fields.getChildAt(2).findViewById(R.id.tv_value)).setText("30");
        ((TextView) fields.getChildAt(2).findViewById(R.id.tv_value)).setText("");
        // Field 3 is derived from fields 1 and 2. Emptying field 2 leaves it empty.
        assertEquals("", ((TextView) fields.getChildAt(3).findViewById(R.id.tv_value)).getText().toString());
        ((TextView) fields.getChildAt(2).findViewById(R.id.tv_value)).setText("30");
        // With 150.555 and 30 it reads 120.56, which matches 150.555 − 30 = 120.555 rounded to two
        // places.
        assertEquals("120.56", ((TextView) fields.getChildAt(3).findViewById(R.id.tv_value)).getText().toString());
        Phone.type(add, R.id.tv_checkAddress, "2号排污口");
        Phone.type(add, R.id.tv_createTime, "2026-12-17 09:00:00");
        // Field 0 is still empty, so submitting is refused with a required-field toast and the
        // screen stays open.
        Phone.click(add, R.id.tv_adopt);
        assertEquals("设备名称为必填", Phone.toast());
        assertFalse(add.isFinishing());
        ((TextView) fields.getChildAt(0).findViewById(R.id.tv_value)).setText("2号格栅机");
        Phone.click(add, R.id.tv_adopt);
        Phone.waitFor("the record", add::isFinishing);
        // The record is found by its check address. customFormData holds the form's JSON,
        // including the derived value as a defaultValue.
        Map<String, Object> saved = Phone.stored("operationRecord", "checkAddress", "2号排污口");
        assertEquals("污水处理设施运维记录", saved.get("formName"));
        assertEquals("form-1", saved.get("customFormId"));
        assertTrue(String.valueOf(saved.get("customFormData")).contains("\"defaultValue\":\"120.56\""));

        // The reopened list leads to a detail screen that rebuilds the same four fields filled in,
        // with each value view disabled.
        Activity again = Phone.open(records.getIntent());
        Phone.list(again, R.id.rl_customer).getChildAt(0).performClick();
        Activity detail = Phone.follow();
        ViewGroup shown = detail.findViewById(R.id.ll_content);
        Phone.waitFor("the fields", () -> shown.getChildCount() == 4);
        assertEquals("2号格栅机", ((TextView) shown.getChildAt(0).findViewById(R.id.tv_value)).getText().toString());
        assertFalse(shown.getChildAt(0).findViewById(R.id.tv_value).isEnabled());
    }

    @Test
    public void supervisorSendsAnAssignedTask() {
        Activity tasks = entry(Phone.menu("business", "biz123", POLLUTION, ""), "巡检任务指派");
        Phone.list(tasks, R.id.rl_customer).getChildAt(0).performClick();
        Activity task = Phone.follow();
        // For this task the adopt button sends the task; afterwards the stored assignStatus of
        // task-1 changes to "1".
        assertEquals("任务下发", ((TextView) task.findViewById(R.id.tv_adopt)).getText().toString());
        Phone.click(task, R.id.tv_adopt);
        Phone.waitFor("the task sent", task::isFinishing);
        assertEquals("1", Phone.stored("tasks", "id", "task-1").get("assignStatus"));
    }

    /**
     * Builds a GPS fix stamped with the current time and sets it as the shadowed LocationManager's
     * last known GPS location.
     */
    private static void standAt(double latitude, double longitude) {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setTime(System.currentTimeMillis());
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    @Test
    public void companyAddsAClockInSite() {
        // Set before the site screen opens, because the map screen reads the position once it
        // starts.
        standAt(22.53, 113.40);
        Activity sites = Phone.menu("operator", "ops123", SITES, "");
        more(sites).performClick();
        Activity add = Phone.follow();
        // Row 1 picks the company, row 2 holds the address and row 3 starts the map screen for the
        // position.
        Phone.openPicker(() -> row(add, 1).performClick());
        Phone.pick("示例水务运营有限公司");
        row(add, 2).setText("3号排污口");
        row(add, 3).performClick();
        Intent map = Phone.started();
        Activity location = Phone.open(map);
        TextView latitude = location.findViewById(R.id.tv_latitude);
        // The map screen fills tv_latitude from the last known location; bt_determine then sets
        // the result that is passed back to the form.
        Phone.waitFor("the location", () -> latitude.getText().length() > 0);
        Phone.click(location, R.id.bt_determine);
        shadowOf(add).receiveResult(map, shadowOf(location).getResultCode(), shadowOf(location).getResultIntent());
        // Lets the form handle the map's result before row 5 is tapped.
        Phone.idle();
        // Row 5 is the status picker; picking 启用 is stored as status "1", and the latitude is
        // stored as the string "22.53".
        row(add, 5).performClick();
        Phone.pick("启用");
        Phone.click(add, R.id.tv_adopt);
        Phone.waitFor("the site", add::isFinishing);
        Map<String, Object> site = Phone.stored("qrcodeAddress", "checkAddress", "3号排污口");
        assertEquals("c-ops", site.get("companyId"));
        assertEquals("1", site.get("status"));
        assertEquals("22.53", site.get("latitude"));
        // the new site opens with its QR code
        Activity again = Phone.open(sites.getIntent());
        Phone.list(again, R.id.rl_customer).getChildAt(0).performClick();
        assertTrue(titled(Phone.list(Phone.follow(), R.id.rl_process), "二维码图片") != null);
    }

    @Test
    public void withNoPositionKnownTheSitesPlaceMustBeTapped() {
        // No standAt here, so the map has no position to show. Pressing bt_determine shows the
        // 请选择位置 toast and leaves the map screen open.
        Activity sites = Phone.menu("operator", "ops123", SITES, "");
        more(sites).performClick();
        Activity add = Phone.follow();
        row(add, 3).performClick();
        Activity location = Phone.follow();
        Phone.idle();
        Phone.click(location, R.id.bt_determine);
        assertFalse(location.isFinishing());
        assertEquals("请选择位置", Phone.toast());
    }

    @Test
    public void companyEditsAndDeletesAClockInSite() {
        Activity sites = Phone.menu("operator", "ops123", SITES, "");
        Phone.list(sites, R.id.rl_customer).getChildAt(0).performClick();
        Activity edit = Phone.follow();
        // Row 2 is the address of site qr-1, the first row of the list.
        row(edit, 2).setText("1号总排口");
        Phone.click(edit, R.id.tv_adopt);
        Phone.waitFor("the change", edit::isFinishing);
        assertEquals("1号总排口", Phone.stored("qrcodeAddress", "id", "qr-1").get("checkAddress"));

        // The edit form is reopened from its intent; its tv_reject deletes the site.
        Activity again = Phone.open(edit.getIntent());
        Phone.click(again, R.id.tv_reject);
        Phone.waitFor("the deletion", again::isFinishing);
        assertEquals(null, Phone.stored("qrcodeAddress", "id", "qr-1"));
    }

    @Test
    public void supervisorAssignsATaskAndEditsIt() {
        Activity tasks = entry(Phone.menu("business", "biz123", POLLUTION, ""), "巡检任务指派");
        more(tasks).performClick();
        Activity add = Phone.follow();
        Phone.openPicker(() -> row(add, 1).performClick());
        Phone.pick("示例水务运营有限公司");
        row(add, 2).performClick();
        // The inspector list loads after the dialog shows, so the test waits for its view tagged
        // options.
        Phone.waitFor("the inspectors", () -> ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("options") != null);
        Phone.pick("maintainer");
        // Rows 6 and 7 are the start and end time. Each dialog is submitted with its default
        // values, and idle lets it close before the next row is tapped.
        for (int i = 6; i < 8; i++) {
            row(add, i).performClick();
            ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("submit").performClick();
            Phone.idle();
        }
        // Row 3, the address, is filled from the company picked in row 1.
        assertEquals("示例市科技路5号", row(add, 3).getText().toString());
        Phone.click(add, R.id.tv_adopt);
        Phone.waitFor("the task", add::isFinishing);
        Map<String, Object> task = Phone.SERVER.table("tasks").get(0);
        // The maintainer's id is u-fix. A newly assigned task is stored unsent, with assignStatus
        // "0".
        assertEquals("u-fix", task.get("inspectionId"));
        assertEquals("0", task.get("assignStatus"));
        assertFalse(String.valueOf(task.get("startTime")).isEmpty());

        Activity again = Phone.open(tasks.getIntent());
        Phone.list(again, R.id.rl_customer).getChildAt(0).performClick();
        Activity edit = Phone.follow();
        // Row 7 is the end time. Setting the day picker to 28 changes it, and tv_reject saves this
        // edit.
        row(edit, 7).performClick();
        View times = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((NumberPicker) times.findViewWithTag("day")).setValue(28);
        times.findViewWithTag("submit").performClick();
        Phone.idle();
        Phone.click(edit, R.id.tv_reject);
        Phone.waitFor("the change", edit::isFinishing);
        // The stored endTime must equal the text shown in row 7, and that text must contain the
        // day 28.
        assertEquals(row(edit, 7).getText().toString(), Phone.stored("tasks", "id", task.get("id")).get("endTime"));
        assertTrue(row(edit, 7).getText().toString().contains("-28 "));
    }

    @Test
    public void maintainerBrowsesTheCompanysInspectionRecords() {
        Activity records = entry(Phone.menu("maintainer", "fix123", MAINTENANCE, ""), "污染源巡检记录");
        RecyclerView rows = Phone.list(records, R.id.rl_customer);
        // The maintainer sees one completed record; its detail hides id_layout_operation, so it
        // can only be viewed.
        assertEquals(1, rows.getChildCount());
        assertEquals("已完成", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_state)).getText().toString());
        rows.getChildAt(0).performClick();
        Activity detail = Phone.follow();
        Phone.list(detail, R.id.rl_process);
        assertEquals(View.GONE, detail.findViewById(R.id.id_layout_operation).getVisibility());
    }

    @Test
    public void maintainerSeesOnlyTheTasksSentToItsCompany() {
        Activity tasks = entry(Phone.menu("maintainer", "fix123", MAINTENANCE, ""), "巡检任务查看");
        RecyclerView rows = Phone.list(tasks, R.id.rl_customer);
        // Only one task, shown as sent, reaches the maintainer. Row 6 shows its time, and the
        // operation bar is hidden.
        assertEquals(1, rows.getChildCount());
        assertEquals("已下发", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_state)).getText().toString());
        rows.getChildAt(0).performClick();
        Activity task = Phone.follow();
        assertEquals("2026-12-12 09:00:00", row(task, 6).getText().toString());
        assertEquals(View.GONE, task.findViewById(R.id.id_layout_operation).getVisibility());
    }
}
