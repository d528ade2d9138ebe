/*
 * Drives the driver's transport screen end to end under Robolectric against the seeded server
 * reached through Phone. It covers ending the running task and starting a new one with its
 * uploaded track, taking pending tasks, replaying records on the map, scanning manifests and
 * hospitals, the profile, and the hospital handover form. connect runs before every test, and pins
 * the GPS last-known fix, so the located places and the first uploaded track point are at 30.2741,
 * 120.1551. Server state is read back through transport(id), Phone.stored and Phone.SERVER tables.
 * The public static helpers (driver, row, list, settled, popup, confirm, signs, titled, field) are
 * imported by FactoryEntryTest too.
 */
package com.zz.yt.zs.solid.waste.fragments.transport;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.zz.yt.zs.solid.waste.Phone;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.activitys.sign.LoginActivity;
import com.zz.yt.zs.solid.waste.fragments.bill.BillTest;
import com.zz.yt.zs.solid.waste.fragments.main.my.FeedbackListFragment;
import com.zz.yt.zs.solid.waste.fragments.main.my.SetFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The driver's screen: current task, pending tasks, records, manifest scan and handover. */
@RunWith(RobolectricTestRunner.class)
public class TransportTest {

    /**
     * The fix is set before any test signs in, so whatever the app reads from the GPS provider's
     * last known location is this point. The first test checks this latitude in the uploaded track
     * and the replayed line.
     */
    @Before
    public void connect() throws Exception {
        Phone.connect();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.2741);
        here.setLongitude(120.1551);
        here.setTime(System.currentTimeMillis());
        // The LocationManager comes from Robolectric's application, so shadowOf yields its shadow,
        // which lets the test plant a last-known fix.
        LocationManager locations = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    /** Logs the seeded driver in from the launcher; the driver lands on the transport screen. */
    public static TransportActivity driver() {
        return Phone.signIn("driver", "drive123");
    }

    /**
     * Index into the activity's fragment list. As the tests use it, 0 is the current task, 1 the
     * pending tasks and 2 the records, matching the tab indexes selected on mTabLayout.
     */
    private static Fragment page(TransportActivity transport, int index) {
        return transport.mFragmentList.get(index);
    }

    /** Row {@code position} of a list, laid out tall enough to hold every row. */
    public static View row(RecyclerView list, int position) {
        // An exact 1080 by 20000 spec makes the RecyclerView bind every row instead of only the
        // ones a phone-sized viewport shows. findViewHolderForAdapterPosition returns null for an
        // unbound row, and .itemView would then throw. Each call measures and lays out again, so
        // calling it after a change also refreshes the layout.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static RecyclerView list(Fragment fragment, int id) {
        // getView is null until the fragment has created its view, so this only works once the
        // page has been shown.
        return fragment.getView().findViewById(id);
    }

    /** Waits until the screen's loading dialog is gone: its requests have been answered. */
    public static void settled() {
        // Also passes when no dialog has been shown at all, since getLatestDialog is then null.
        Phone.waitFor("the requests answered", () -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    public static PopupWindow popup() {
        // This is the most recent PopupWindow the application shadow recorded. An older popup can
        // still be the latest one, so callers also check its content view for the widget they
        // expect.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    public static void confirm() {
        // tv_determine is the confirm button of the popup shown last. Phone.idle follows so the
        // click's follow-up work runs before the caller asserts.
        popup().getContentView().findViewById(R.id.tv_determine).performClick();
        Phone.idle();
    }

    private static Map<String, Object> transport(String id) {
        // Looks up the server's driverTransports row with this id. The tests treat status "2" as
        // ended, "1" as taken and "0" as waiting.
        return Phone.stored("driverTransports", "id", id);
    }

    /**
     * Ends the seeded task t-run, then starts a new one with the second vehicle offered. It checks
     * that the new task's first track point carries that plate and the pinned fix. It then ends
     * that task from a moved fix, and replays it from the records tab.
     */
    @Test
    public void currentTaskEndsAndANewOneUploadsItsTrack() {
        TransportActivity transport = driver();
        RecyclerView rows = list(page(transport, 0), R.id.rl_process);
        // The row 0 number checked next is the seeded running task's.
        Phone.waitFor("the task taken", () -> rows.getAdapter().getItemCount() > 0);
        assertEquals("YS2026120101", ((TextView) row(rows, 0).findViewById(R.id.tv_transportNo)).getText().toString());
        // the end row asks for the place, then the driver confirms
        row(rows, rows.getAdapter().getItemCount() - 1).findViewById(R.id.bt_bottom).performClick();
        Phone.waitFor("the end dialog", () -> popup() != null && popup().isShowing());
        confirm();
        // transport() queries again on each check, so the wait ends when the server row for t-run
        // reads status "2".
        Phone.waitFor("the task ended", () -> "2".equals(transport("t-run").get("status")));

        // a new task: pick the vehicle, the place is located, start
        page(transport, 0).getView().findViewById(R.id.bt_start).performClick();
        // The start intent is kept because the information screen's result must be delivered back
        // against this same request (see receiveResult below).
        Intent start = Phone.started();
        TransportInformationActivity information = Phone.open(start);
        TextView plate = information.findViewById(R.id.tv_plate);
        // The plate is tapped again on each check, until the vehicle list has loaded into its
        // popup and the start place has been located and filled in.
        Phone.waitFor("the vehicles and the place", () -> {
            plate.performClick();
            // the vehicle list's popup, not the end dialog before its reply closes it
            return popup() != null && popup().isShowing() && popup().getContentView().findViewById(R.id.recyclerView) != null
                    && ((TextView) information.findViewById(R.id.tv_startPlace)).length() > 0;
        });
        // Position 1 is the second vehicle offered, expected to be 浙A67890. tv_determines confirms
        // the choice into tv_plate.
        row(popup().getContentView().findViewById(R.id.recyclerView), 1).findViewById(R.id.tv_choice).performClick();
        popup().getContentView().findViewById(R.id.tv_determines).performClick();
        assertEquals("浙A67890", plate.getText().toString());
        Phone.click(information, R.id.bt_start);
        // The information screen finishing is the sign that the new task was accepted.
        Phone.waitFor("the new task", information::isFinishing);

        // Robolectric does not route results by itself, so the information screen's result intent
        // is handed to the transport activity for the start request.
        shadowOf(transport).receiveResult(start, Activity.RESULT_OK, shadowOf(information).getResultIntent());
        // The test takes the first row of driverTransports as the newly created task.
        Map<String, Object> created = Phone.SERVER.table("driverTransports").get(0);
        List<Map<String, Object>> track = Phone.SERVER.table("carPaths");
        // The wait ends once the latest carPaths entry belongs to the new task's number, i.e.
        // tracking has moved from t-run to the new task.
        Phone.waitFor("the new task's first fix uploaded", () -> created.get("transportNo").equals(track.get(track.size() - 1).get("transportNo")));
        Map<String, Object> fix = track.get(track.size() - 1);
        assertEquals("浙A67890", fix.get("plate"));
        // This is the latitude pinned in connect, so the first fix was read from the last known
        // location.
        assertEquals(30.2741, (Double) fix.get("lat"), 1e-6);
        assertEquals(created.get("transportNo"), ((TextView) row(rows, 0).findViewById(R.id.tv_transportNo)).getText().toString());

        // ended where the driver is now, the task is a record that replays the uploaded track
        Location there = new Location(LocationManager.GPS_PROVIDER);
        // The fix is moved to 30.3, 120.2 so that the new task's end place differs from t-run's,
        // as checked below.
        there.setLatitude(30.3);
        there.setLongitude(120.2);
        there.setTime(System.currentTimeMillis());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, there);
        row(rows, rows.getAdapter().getItemCount() - 1).findViewById(R.id.bt_bottom).performClick();
        Phone.waitFor("the end dialog", () -> popup() != null && popup().isShowing());
        confirm();
        Phone.waitFor("the new task ended", () -> "2".equals(created.get("status")));
        assertNotEquals(transport("t-run").get("endPlace"), created.get("endPlace"));
        // Tab 2 is the records page.
        transport.mTabLayout.getTabAt(2).select();
        Phone.idle();
        RecyclerView records = list(page(transport, 2), R.id.rl_customer);
        // Three records: the one seeded completed record (see completedTaskReplaysItsTrack), plus
        // t-run and the new task ended above.
        Phone.waitFor("the record", () -> records.getAdapter() != null && records.getAdapter().getItemCount() == 3);
        row(records, 0).performClick();
        MapActivity map = Phone.follow();
        AMap aMap = ((MapView) map.findViewById(R.id.map)).getMap();
        Phone.waitFor("the track drawn", () -> !aMap.getPolylines().isEmpty());
        // The replayed line must start at the fix pinned in connect.
        assertEquals(30.2741, aMap.getPolylines().get(0).getPoints().get(0).latitude, 1e-6);
    }

    /**
     * Scanning a hospital's code from the add row adds that hospital to the running task. Its
     * company id is placed ahead of c-med in produceCompanyId, and it shows as row 2.
     */
    @Test
    public void scannedHospitalJoinsTheTask() {
        TransportActivity transport = driver();
        RecyclerView rows = list(page(transport, 0), R.id.rl_process);
        Phone.waitFor("the task taken", () -> rows.getAdapter().getItemCount() > 0);
        // rows: transport, one waste, one hospital, the add row, the end row
        row(rows, 3).findViewById(R.id.rl_scanning).performClick();
        // The scanned text is JSON carrying the hospital's companyId.
        Phone.scan(transport, "{\"companyId\":\"c-hosp\"}");
        Phone.waitFor("the hospital found", () -> popup() != null && popup().isShowing());
        confirm();
        // One hospital row more: five rows become six.
        Phone.waitFor("the hospital added", () -> rows.getAdapter().getItemCount() == 6);
        // The new id comes first, and every id ends with a comma, e.g. "c-hosp,c-med,".
        assertEquals("c-hosp,c-med,", transport("t-run").get("produceCompanyId"));
        assertEquals("示例市中医院", ((TextView) row(rows, 2).findViewById(R.id.tv_b)).getText().toString());
    }

    /**
     * Picking a hospital from the offered list adds it the same way a scan does. The list must
     * never show 示例社区卫生站.
     */
    @Test
    public void hospitalFromTheListJoinsTheTaskButNoSmallOne() {
        TransportActivity transport = driver();
        RecyclerView rows = list(page(transport, 0), R.id.rl_process);
        Phone.waitFor("the task taken", () -> rows.getAdapter().getItemCount() > 0);
        // rl_add is tapped again on each check until the popup holding the hospital list is up.
        Phone.waitFor("the hospitals offered", () -> {
            row(rows, 3).findViewById(R.id.rl_add).performClick();
            return popup() != null && popup().isShowing() && popup().getContentView().findViewById(R.id.recyclerView) != null;
        });
        RecyclerView offered = popup().getContentView().findViewById(R.id.recyclerView);
        // If 示例市中医院 is not offered, chosen stays -1 and row() finds no holder for it, so the test
        // fails with an exception.
        int chosen = -1;
        for (int i = 0; i < offered.getAdapter().getItemCount(); i++) {
            String name = ((TextView) row(offered, i).findViewById(R.id.tv_title)).getText().toString();
            assertNotEquals("示例社区卫生站", name);
            if ("示例市中医院".equals(name)) {
                chosen = i;
            }
        }
        ((CompoundButton) row(offered, chosen).findViewById(R.id.cb_choice)).setChecked(true);
        // tv_determines submits the checked entries.
        popup().getContentView().findViewById(R.id.tv_determines).performClick();
        Phone.waitFor("the hospital added", () -> rows.getAdapter().getItemCount() == 6);
        assertEquals("c-hosp,c-med,", transport("t-run").get("produceCompanyId"));
    }

    /** Scans a code through the scan entry of the screen's menu. */
    private static void scanFromMenu(TransportActivity transport, String code) {
        // The menu popup opens first; its ll_scanning entry leads to the scan, and Phone.scan
        // supplies the scanned text to the activity.
        Phone.click(transport, R.id.iv_menu);
        popup().getContentView().findViewById(R.id.ll_scanning).performClick();
        Phone.scan(transport, code);
    }

    /**
     * Plain text that is neither bill JSON nor hospital JSON is refused with a toast. The bill
     * with that same code keeps driverConfirm unset.
     */
    @Test
    public void codeThatIsNeitherBillNorHospitalIsRefused() {
        TransportActivity transport = driver();
        scanFromMenu(transport, "LD2026121701");
        assertEquals("请扫描正确的二维码", Phone.toast());
        assertNull(Phone.stored("wasteBills", "billCode", "LD2026121701").get("driverConfirm"));
    }

    /** The transport company's new task for the driver (its vehicle assignment, on a screen tall enough for the form) is listed first and taken. */
    @Test
    @Config(qualifiers = "w400dp-h4000dp")
    public void pendingTaskIsCountedAndTaken() {
        // BillTest.assignsVehicle creates a pending task for the driver and returns it; its
        // transportNo is the one expected first in the list.
        String transportNo = (String) BillTest.assignsVehicle().get("transportNo");
        // t-run is marked ended directly in the server row, so the driver has no running task and
        // is allowed to take one. Compare pendingTaskIsNotTakenWhileOneRuns, where it still runs.
        transport("t-run").put("status", "2");
        TransportActivity transport = driver();
        transport.mTabLayout.getTabAt(1).select();
        Phone.idle();
        RecyclerView rows = list(page(transport, 1), R.id.rl_customer);
        // Three pending tasks: the two seeded ones (see the next test) plus the one just assigned.
        Phone.waitFor("the pending tasks", () -> rows.getAdapter().getItemCount() == 3);
        // The badge on tab 1 shows the same count as the list.
        assertEquals(3, (int) transport.mBadgeCountList.get(1));
        assertEquals(transportNo, ((TextView) row(rows, 0).findViewById(R.id.tv_transportNo)).getText().toString());
        row(rows, 0).performClick();
        Intent detail = Phone.started();
        Activity screen = Phone.open(detail);
        RecyclerView details = screen.findViewById(R.id.rl_process);
        // The task's detail screen lists a single row.
        Phone.waitFor("the task's detail", () -> details.getAdapter().getItemCount() == 1);
        Phone.click(screen, R.id.bt_start);
        Phone.waitFor("the task taken", screen::isFinishing);
        // Status "1" marks the task as taken on the server.
        assertEquals("1", Phone.stored("driverTransports", "transportNo", transportNo).get("status"));
        // The detail screen's result is delivered back for the detail request, so the transport
        // screen reloads its current task.
        shadowOf(transport).receiveResult(detail, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        RecyclerView current = list(page(transport, 0), R.id.rl_process);
        Phone.waitFor("the task taken shown", () -> current.getAdapter().getItemCount() > 0
                && transportNo.equals(((TextView) row(current, 0).findViewById(R.id.tv_transportNo)).getText().toString()));
        // The taken task leaves the pending list, so three become two.
        Phone.waitFor("two tasks left", () -> rows.getAdapter().getItemCount() == 2);
    }

    /**
     * t-run is still running here, so taking a pending task is refused with a toast. The screen
     * stays open and t-wait keeps status "0".
     */
    @Test
    public void pendingTaskIsNotTakenWhileOneRuns() {
        TransportActivity transport = driver();
        transport.mTabLayout.getTabAt(1).select();
        Phone.idle();
        RecyclerView rows = list(page(transport, 1), R.id.rl_customer);
        Phone.waitFor("the pending tasks", () -> rows.getAdapter().getItemCount() == 2);
        row(rows, 0).performClick();
        Activity screen = Phone.follow();
        Phone.click(screen, R.id.bt_start);
        assertEquals("请先结束当前任务", Phone.toast());
        assertFalse(screen.isFinishing());
        assertEquals("0", transport("t-wait").get("status"));
    }

    /**
     * The one seeded record opens on the map as a polyline of three points ending at latitude
     * 30.2902, with two markers on screen.
     */
    @Test
    public void completedTaskReplaysItsTrack() {
        TransportActivity transport = driver();
        transport.mTabLayout.getTabAt(2).select();
        Phone.idle();
        RecyclerView rows = list(page(transport, 2), R.id.rl_customer);
        Phone.waitFor("the records", () -> rows.getAdapter().getItemCount() == 1);
        row(rows, 0).performClick();
        MapActivity map = Phone.follow();
        AMap aMap = ((MapView) map.findViewById(R.id.map)).getMap();
        Phone.waitFor("the track drawn", () -> !aMap.getPolylines().isEmpty());
        List<LatLng> line = aMap.getPolylines().get(0).getPoints();
        assertEquals(3, line.size());
        assertEquals(30.2902, line.get(2).latitude, 1e-6);
        assertEquals(2, aMap.getMapScreenMarkers().size());
    }

    @Test
    public void scannedManifestIsConfirmedByTheDriver() {
        TransportActivity transport = driver();
        // A scanned code that is JSON with a billCode opens that bill's details in a popup.
        scanFromMenu(transport, "{\"billCode\":\"LD2026120002\"}");
        // The popup is only accepted once its content names the waste, so a popup from an earlier
        // step cannot satisfy the wait.
        Phone.waitFor("the bill's details", () -> popup() != null && popup().isShowing()
                && ((TextView) popup().getContentView().findViewById(R.id.tv_content)).getText().toString().contains("废矿物油"));
        confirm();
        assertEquals("司机确认成功!", Phone.toast());
        Map<String, Object> bill = Phone.stored("wasteBills", "billCode", "LD2026120002");
        assertEquals("1", bill.get("driverConfirm"));
        // handed over, the bill is in transport: the receiver confirms its receipt at status 4
        assertEquals("4", bill.get("status"));
    }

    /**
     * The profile shows the driver's name, company and app version. Set and feedback open a host
     * screen whose "fragmentString" extra names the fragment class. Signing out returns to
     * LoginActivity and leaves the server with no tokens.
     */
    @Test
    public void driverProfileShowsTheDriverAndSignsOut() {
        TransportActivity transport = driver();
        Phone.click(transport, R.id.iv_personal);
        Activity profile = Phone.follow();
        assertEquals("driver", ((TextView) profile.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("示例危货运输有限公司", ((TextView) profile.findViewById(R.id.tv_department)).getText().toString());
        assertTrue(((TextView) profile.findViewById(R.id.tv_edition)).getText().toString().contains("(V"));
        Phone.click(profile, R.id.id_layout_set);
        assertEquals(SetFragment.class.getName(), Phone.started().getStringExtra("fragmentString"));
        Phone.click(profile, R.id.ll_feedback);
        assertEquals(FeedbackListFragment.class.getName(), Phone.started().getStringExtra("fragmentString"));
        Phone.click(profile, R.id.id_signOut);
        assertEquals(LoginActivity.class.getName(), Phone.started().getComponent().getClassName());
        assertTrue(Phone.SERVER.tokens.isEmpty());
    }

    /** The button opens the signature pad, whose drawing comes back as a PNG. */
    public static void signs(Activity screen, View button) throws Exception {
        // The click starts the signature pad; its intent is taken so the result can be returned
        // for it.
        button.performClick();
        Intent paint = Phone.started();
        File sign = new File(screen.getCacheDir(), "sign.png");
        // The file holds only the four leading bytes of the PNG signature. The screen receives it
        // through the "path" extra, as the pad's result.
        Files.write(sign.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        shadowOf(screen).receiveResult(paint, Activity.RESULT_OK, new Intent().putExtra("path", sign.getPath()));
        Phone.idle();
    }

    /** The row of a form whose title is the given one, or null. */
    public static View titled(RecyclerView rows, String title) {
        // Goes through adapter positions in order and returns the first row whose tv_title
        // matches; rows without a tv_title are skipped. Each row() call lays the list out again.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            TextView label = row(rows, i).findViewById(R.id.tv_title);
            if (label != null && title.equals(label.getText().toString())) {
                return row(rows, i);
            }
        }
        return null;
    }

    /** The content of the form row whose title is the given one. */
    public static TextView field(RecyclerView rows, String title) {
        // Throws if no row has this title, because titled then returns null.
        return titled(rows, title).findViewById(R.id.tv_content);
    }

    /**
     * The driver scans a hospital and fills in the handover form: collection point, two weighings
     * and the signature. The saved infectious-waste record then shows in the hospital user's
     * handover records with the summed weight.
     */
    @Test
    public void driverHandsOverAtAHospitalAndTheHospitalSeesTheRecord() throws Exception {
        TransportActivity transport = driver();
        // the current task gives the handover its plate
        RecyclerView task = list(page(transport, 0), R.id.rl_process);
        Phone.waitFor("the task taken", () -> task.getAdapter().getItemCount() > 0);
        // The hospital code c-med opens the handover form.
        scanFromMenu(transport, "{\"companyId\":\"c-med\"}");
        Activity handover = Phone.follow();
        RecyclerView rows = handover.findViewById(R.id.rl_process);
        // The unit arriving in the form marks that the form's data has loaded.
        Phone.waitFor("the unit", () -> "千克".equals(field(rows, "重量单位").getText().toString()));
        // The plate comes from the current task, which the wait above ensured was loaded.
        assertEquals("浙A12345", field(rows, "车牌号").getText().toString());
        // The loading dialog must be gone first, so the dialog checked after the tap is the
        // collection point picker.
        settled();
        field(rows, "收集点").performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Picks the first collection point.
        Phone.pick(0);

        // the scale weighs the infectious and the sharp waste
        Phone.weighs(handover, titled(rows, "感染性重量(kg)").findViewById(R.id.tv_weigh), "12.5", "PI-HT-1");
        Phone.weighs(handover, titled(rows, "损伤性重量(kg)").findViewById(R.id.tv_weigh), "3.25", "PI-HT-2");
        // the hospital's person signs
        signs(handover, titled(rows, "医院交接人签字").findViewById(R.id.bt_sign));
        // the whole form on screen, as the app reads it
        row(rows, 0);
        // tv_adopt submits the form, and the screen finishing marks it saved.
        Phone.click(handover, R.id.tv_adopt);
        Phone.waitFor("the handover saved", handover::isFinishing);
        // Looks up the saved record of type 感染性, whose weight must be the 12.5 read from the
        // scale.
        Map<String, Object> record = Phone.stored("hospitalTransferRecord", "type", "感染性");
        assertEquals(12.5, (Double) record.get("weight"), 1e-9);

        // Signs in as the hospital user and opens its 交接记录 menu entry.
        Activity records = Phone.menu("hospital", "med123", "3fd3894a-a747-4118-8be4-e04ca4da78e1", "交接记录");
        RecyclerView list = records.findViewById(R.id.rl_customer);
        // The wait matches row 0 by the record's createTime, so row 0 is this handover.
        Phone.waitFor("the handover listed", () -> list.getAdapter().getItemCount() > 0
                && record.get("createTime").equals(((TextView) row(list, 0).findViewById(R.id.tv_createTime)).getText().toString()));
        assertEquals("driver", ((TextView) row(list, 0).findViewById(R.id.tv_driver)).getText().toString());
        // The row sums both weighings: 12.5 + 3.25 = 15.75, followed by the unit 千克.
        assertEquals("15.75千克", ((TextView) row(list, 0).findViewById(R.id.tv_wight)).getText().toString());
        row(list, 0).performClick();
        // The record's detail names the driver's transport company.
        assertEquals("示例危货运输有限公司", field(Phone.list(Phone.follow(), R.id.rl_process), "运输单位名称").getText().toString());
    }

    /**
     * With the default screen size, part of the form is never laid out. Submitting with nothing
     * weighed is refused with the 请先称重 toast.
     */
    @Test
    public void handoverOnAPhonesScreenAsksForTheWeighingFirst() {
        TransportActivity transport = driver();
        scanFromMenu(transport, "{\"companyId\":\"c-med\"}");
        Activity handover = Phone.follow();
        RecyclerView rows = handover.findViewById(R.id.rl_process);
        Phone.waitFor("the unit", () -> "千克".equals(field(rows, "重量单位").getText().toString()));
        settled();
        field(rows, "收集点").performClick();
        Phone.pick(0);
        // laid out on the phone's own screen again, the form is longer than the screen
        rows.requestLayout();
        Phone.idle();
        // Fewer child views than adapter items proves some rows are not bound.
        assertTrue(rows.getChildCount() < rows.getAdapter().getItemCount());
        Phone.click(handover, R.id.tv_adopt);
        assertEquals("请先称重", Phone.toast());
    }
}
