/*
 * Tests the driver's route tasks, reached from the menu of the transport screen. One test starts a
 * task from the list and scans a hospital to add an order under it. It then finishes the task from
 * the detail and checks that the records tab lists it. The other test chooses a route and a
 * vehicle and checks the stored taskBases rows. Tabs are reached through page, lists and popups
 * through TransportTest helpers, and child results are passed back by hand with receiveResult.
 */
package com.zz.yt.zs.solid.waste.fragments.transfer.medical;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import com.google.android.material.tabs.TabLayout;
import com.zz.yt.zs.solid.waste.Phone;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.fragments.transfer.TransportNewTaskFragment;
import com.zz.yt.zs.solid.waste.fragments.transport.TransportActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static com.zz.yt.zs.solid.waste.fragments.transport.TransportTest.confirm;
import static com.zz.yt.zs.solid.waste.fragments.transport.TransportTest.driver;
import static com.zz.yt.zs.solid.waste.fragments.transport.TransportTest.list;
import static com.zz.yt.zs.solid.waste.fragments.transport.TransportTest.popup;
import static com.zz.yt.zs.solid.waste.fragments.transport.TransportTest.row;
import static com.zz.yt.zs.solid.waste.fragments.transport.TransportTest.settled;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The driver's route tasks (TransportTaskTabActivity, from the transport screen's menu). */
@RunWith(RobolectricTestRunner.class)
public class RouteTaskTest {

    @Before
    public void connect() throws Exception {
        Phone.connect();
    }

    /**
     * Opens the transport screen as the driver and taps its menu's medical-transfer item; the
     * generic follow returns the tab activity this starts.
     */
    private static TransportTaskTabActivity routeTasks() {
        TransportActivity transport = driver();
        Phone.click(transport, R.id.iv_menu);
        popup().getContentView().findViewById(R.id.ll_medicalTransfer).performClick();
        return Phone.follow();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T page(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return (T) fragment;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Returns the stored taskBases row with this id, whose status moves from "1" (started) to "2"
     * (finished).
     */
    private static Map<String, Object> task(String id) {
        return Phone.stored("taskBases", "id", id);
    }

    @Test
    public void routeTaskStartsFromTheListAndFinishesFromItsDetail() {
        TransportTaskTabActivity tabs = routeTasks();
        RecyclerView routes = list(page(tabs, TransportNewTaskFragment.class), R.id.rl_customer);
        Phone.waitFor("the route tasks", () -> routes.getAdapter().getItemCount() == 1);
        // Each route row holds its own RecyclerView, with one row for each point's task.
        RecyclerView tasks = row(routes, 0).findViewById(R.id.recyclerView);
        assertEquals("人民医院收集点", ((TextView) row(tasks, 0).findViewById(R.id.tv_ppName)).getText().toString());
        // tv_start on the task row starts the task; the test waits for the stored status "1".
        row(tasks, 0).findViewById(R.id.tv_start).performClick();
        Phone.waitFor("the task started", () -> "1".equals(task("tb-1").get("status")));

        // Starting reloads the list, so the nested list is looked up again until its first task
        // reads 进行中.
        Phone.waitFor("the list reloaded", () -> routes.getAdapter().getItemCount() == 1
                && "进行中".equals(((TextView) row(row(routes, 0).<RecyclerView>findViewById(R.id.recyclerView), 0).findViewById(R.id.tv_state)).getText().toString().trim()));
        row(row(routes, 0).<RecyclerView>findViewById(R.id.recyclerView), 0).performClick();
        Intent detailIntent = Phone.started();
        Activity detail = Phone.open(detailIntent);
        RecyclerView rows = detail.findViewById(R.id.rl_process);
        // basic info, four fields, the producers' heading, one producer, the scan row
        Phone.waitFor("the hospitals of the task", () -> rows.getAdapter().getItemCount() == 8);
        // a hospital's order scanned in at the running task's point is listed under the task
        row(rows, 7).findViewById(R.id.rl_scanning).performClick();
        // The scanned JSON carries the hospital's companyId; the detail then starts the add-order
        // form, whose intent is opened by hand.
        Phone.scan(detail, "{\"companyId\":\"c-med\"}");
        Intent addIntent = Phone.started();
        Activity add = Phone.open(addIntent);
        RecyclerView form = add.findViewById(R.id.rl_process);
        // The form fills row 3 with the disposal company once loaded; row 1's time dialog is then
        // submitted with its defaults.
        Phone.waitFor("the disposal company", () -> "示例环保处置有限公司".equals(((TextView) row(form, 3).findViewById(R.id.tv_content)).getText().toString()));
        settled();
        row(form, 1).findViewById(R.id.tv_content).performClick();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("submit").performClick();
        Phone.click(add, R.id.tv_adopt);
        Phone.waitFor("the order saved", add::isFinishing);
        // The add form's result goes back to the detail, which lists the new order under the task
        // and grows from 8 rows to 9.
        shadowOf(detail).receiveResult(addIntent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        Phone.waitFor("the order under the task", () -> rows.getAdapter().getItemCount() == 9);
        // tv_adopt finishes the task; the stored status becomes "2" and the detail screen closes.
        Phone.click(detail, R.id.tv_adopt);
        Phone.waitFor("the task finished", () -> "2".equals(task("tb-1").get("status")));
        Phone.waitFor("the detail closed", detail::isFinishing);

        // Passing the detail's result to the tabs reloads the new-task list, which is then empty.
        shadowOf(tabs).receiveResult(detailIntent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        Phone.waitFor("no task left to do", () -> routes.getAdapter().getItemCount() == 0);
        ((TabLayout) tabs.findViewById(R.id.id_tab_layout)).getTabAt(1).select();
        TransportTaskFragment recordsTab = page(tabs, TransportTaskFragment.class);
        ((BGARefreshLayout) recordsTab.getView().findViewById(R.id.rl_modulename_refresh)).beginRefreshing();
        RecyclerView records = list(recordsTab, R.id.rl_customer);
        Phone.waitFor("both finished tasks in the records", () -> records.getAdapter().getItemCount() == 2);
    }

    @Test
    public void routeChosenWithAVehicleGivesATaskPerPoint() {
        TransportTaskTabActivity tabs = routeTasks();
        Phone.click(tabs, R.id.tv_add);
        Intent addIntent = Phone.started();
        Activity add = Phone.open(addIntent);
        RecyclerView routes = add.findViewById(R.id.recyclerView);
        // The adapter may still be null while the routes load, so it is checked before its count.
        Phone.waitFor("the routes", () -> routes.getAdapter() != null && routes.getAdapter().getItemCount() == 2);
        settled();
        // a route chosen already can't be chosen again
        row(routes, 0).findViewById(R.id.rl_type).performClick();
        assertEquals("当前路线已被选择!", Phone.toast());
        // The second route has not been chosen yet, so tapping it selects it, and idle lets the
        // selection apply.
        row(routes, 1).findViewById(R.id.rl_type).performClick();
        Phone.idle();
        TextView car = add.findViewById(R.id.tv_car);
        // The car picker's first option fills tv_car, and that plate is stored on the task
        // created.
        Phone.openPicker(car::performClick);
        Phone.pick(0);
        assertEquals("浙A12345", car.getText().toString());
        Phone.click(add, R.id.bt_submit);
        // Submitting asks for confirmation through a popup, which confirm accepts.
        confirm();
        Phone.waitFor("the route chosen", add::isFinishing);
        // taskBases now holds three rows, and the one at index 2 is read as the task made for the
        // chosen route's point.
        assertEquals(3, Phone.SERVER.table("taskBases").size());
        Map<String, Object> created = Phone.SERVER.table("taskBases").get(2);
        assertEquals("新村卫生站收集点", created.get("ppName"));
        assertEquals("浙A12345", created.get("carNo"));
        shadowOf(tabs).receiveResult(addIntent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        RecyclerView routeTasks = list(page(tabs, TransportNewTaskFragment.class), R.id.rl_customer);
        // Passing the add screen's result back reloads the new-task list, which then shows two
        // routes.
        Phone.waitFor("the new route's tasks listed", () -> routeTasks.getAdapter().getItemCount() == 2);
    }
}
