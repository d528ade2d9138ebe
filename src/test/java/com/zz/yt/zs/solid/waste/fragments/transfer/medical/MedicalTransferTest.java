/*
 * Tests the hospital's transfer orders and the transport company's order board under Robolectric.
 * The hospital user lists two orders, voids the one still open and opens the taken one to see the
 * vehicle's marker on the AMap view. It also adds an order whose point is picked on a map. The
 * transport user checks that the board's count narrows to one area. Row lookup, popups and
 * confirmation come from TransportTest. Results of child screens are passed back by hand with
 * receiveResult.
 */
package com.zz.yt.zs.solid.waste.fragments.transfer.medical;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.zz.yt.zs.solid.waste.Phone;
import com.zz.yt.zs.solid.waste.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static com.zz.yt.zs.solid.waste.fragments.transport.TransportTest.confirm;
import static com.zz.yt.zs.solid.waste.fragments.transport.TransportTest.popup;
import static com.zz.yt.zs.solid.waste.fragments.transport.TransportTest.row;
import static com.zz.yt.zs.solid.waste.fragments.transport.TransportTest.settled;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Hospital transfer orders (menu 6920f9cf…) and the transport company's task board (menu 55fb60ba…). */
@RunWith(RobolectricTestRunner.class)
public class MedicalTransferTest {
    /**
     * Menu ids for Phone.menu: ORDERS for the hospital user, BOARD for the transport user.
     */
    private static final String ORDERS = "6920f9cf-f189-40a4-bd78-808a9b6c64a9";
    private static final String BOARD = "55fb60ba-68e9-4f08-9e8a-83cb9a63cc60";

    @Before
    public void connect() throws Exception {
        Phone.connect();
    }

    /**
     * Returns the stored tpTasks row with this id, read after a change to check its statusCh.
     */
    private static Map<String, Object> order(String id) {
        return Phone.stored("tpTasks", "id", id);
    }

    /**
     * Dispatches a down event and then an up event 50 ms later at one point, so the view receives
     * a tap; idle then runs what the tap posted.
     */
    static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Phone.idle();
    }

    @Test
    public void openOrderIsVoidedFromTheList() {
        Activity orders = Phone.menu("hospital", "med123", ORDERS, "转运申请");
        RecyclerView rows = orders.findViewById(R.id.rl_customer);
        // The orders load after the screen opens, so the test waits on the adapter's count of 2
        // instead of the laid-out rows.
        Phone.waitFor("the hospital's orders", () -> rows.getAdapter().getItemCount() == 2);
        // only an order no vehicle has taken can be voided
        assertEquals(View.GONE, row(rows, 0).findViewById(R.id.tv_toVoid).getVisibility());
        row(rows, 1).findViewById(R.id.tv_toVoid).performClick();
        Phone.waitFor("the void prompt", () -> popup() != null && popup().isShowing());
        // The void prompt names the order's pick-up point before confirm accepts it.
        assertTrue(((TextView) popup().getContentView().findViewById(R.id.tv_content)).getText().toString().contains("人民医院收集点"));
        confirm();
        assertEquals("作废成功", Phone.toast());
        assertEquals("已作废", order("tp-2").get("statusCh"));
    }

    @Test
    public void takenOrderShowsTheVehicleAndItsDistance() {
        Activity orders = Phone.menu("hospital", "med123", ORDERS, "转运申请");
        RecyclerView rows = orders.findViewById(R.id.rl_customer);
        Phone.waitFor("the hospital's orders", () -> rows.getAdapter().getItemCount() == 2);
        row(rows, 0).performClick();
        Activity detail = Phone.follow();
        assertEquals("示例环保处置有限公司", ((TextView) detail.findViewById(R.id.tv_dealComName)).getText().toString());
        AMap map = ((MapView) detail.findViewById(R.id.mapView)).getMap();
        // The map gets two markers, the vehicle first and the pick-up point second.
        Phone.waitFor("the vehicle and the point", () -> map.getMapScreenMarkers().size() == 2);
        Marker vehicle = map.getMapScreenMarkers().get(0);
        // the vehicle's last fix is about 2.3 km from the pick-up point
        assertTrue(vehicle.getSnippet(), vehicle.getSnippet().startsWith("距离收集点:23"));
        // The vehicle marker sits at its last fix, checked by longitude within 1e-6.
        assertEquals(120.1733, vehicle.getPosition().longitude, 1e-6);
    }

    @Test
    public void newOrderTakesAPointPickedOnTheMap() {
        Activity orders = Phone.menu("hospital", "med123", ORDERS, "转运申请");
        Phone.click(orders, R.id.tv_add);
        Intent addIntent = Phone.started();
        Activity add = Phone.open(addIntent);
        RecyclerView rows = add.findViewById(R.id.rl_process);
        // The add form has five rows, and row 3 fills with the disposal company once loaded; the
        // test waits for both before tapping.
        Phone.waitFor("the disposal company", () -> rows.getAdapter().getItemCount() == 5
                && "示例环保处置有限公司".equals(((TextView) row(rows, 3).findViewById(R.id.tv_content)).getText().toString()));
        settled();
        // Row 1 opens a time dialog, which is submitted with its defaults.
        row(rows, 1).findViewById(R.id.tv_content).performClick();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("submit").performClick();
        // the point: "on the map" opens the map of the company's points
        Phone.openPicker(() -> row(rows, 2).findViewById(R.id.tv_content).performClick());
        Phone.pick(0);
        Intent mapIntent = Phone.started();
        Activity pointMap = Phone.open(mapIntent);
        MapView mapView = pointMap.findViewById(R.id.map);
        // The points load onto the map after it opens; the test waits for all three markers before
        // tapping.
        Phone.waitFor("the points on the map", () -> mapView.getMap().getMapScreenMarkers().size() == 3);
        // the map centres on the last point; a tap there picks it
        tap(mapView, mapView.getWidth() / 2f, mapView.getHeight() / 2f);
        Phone.click(pointMap, R.id.tv_determine);
        // The picked point goes back to the add form as the map screen's result, and idle lets the
        // form apply it.
        shadowOf(add).receiveResult(mapIntent, shadowOf(pointMap).getResultCode(), shadowOf(pointMap).getResultIntent());
        Phone.idle();
        Phone.click(add, R.id.tv_adopt);
        Phone.waitFor("the order saved", add::isFinishing);
        // The new order is read from the first tpTasks row; it carries the picked point's name and
        // the 未接单 status.
        Map<String, Object> saved = Phone.SERVER.table("tpTasks").get(0);
        assertEquals("新村卫生站收集点", saved.get("pickupPointName"));
        assertEquals("示例环保处置有限公司", saved.get("dealComName"));
        assertEquals("未接单", saved.get("statusCh"));
        // Passing the add screen's result to the list makes it reload, which the test sees as a
        // third order.
        shadowOf(orders).receiveResult(addIntent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        RecyclerView list = orders.findViewById(R.id.rl_customer);
        Phone.waitFor("the new order listed", () -> list.getAdapter().getItemCount() == 3);
    }

    @Test
    public void boardCountsTheOrdersOfAnArea() {
        Activity board = Phone.menu("transport", "trans123", BOARD, "运输单");
        TextView count = board.findViewById(R.id.tv_number);
        // The board first counts all 3 orders; picking option 1 in the town picker narrows the
        // count to 1 and lists that area's order.
        Phone.waitFor("all orders counted", () -> "3".equals(count.getText().toString()));
        settled();
        Phone.openPicker(() -> Phone.click(board, R.id.tv_town));
        Phone.pick(1);
        Phone.waitFor("the area's orders counted", () -> "1".equals(count.getText().toString()));
        RecyclerView rows = board.findViewById(R.id.rl_customer);
        assertEquals("新村卫生站收集点", ((TextView) row(rows, 0).findViewById(R.id.tv_ppName)).getText().toString());
    }
}
