package com.zz.yt.zs.solid.waste.fragments.transport;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zz.yt.zs.solid.waste.Phone;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.activitys.page.PageActivity;
import com.zz.yt.zs.solid.waste.activitys.sign.LoginActivity;
import com.zz.yt.zs.solid.waste.server.MapLocationService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The driver's screen: current task, pending tasks, records, manifest scan and handover. */
@RunWith(RobolectricTestRunner.class)
public class TransportTest {

    @Before
    public void connect() throws Exception {
        Phone.connect();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.2741);
        here.setLongitude(120.1551);
        here.setTime(System.currentTimeMillis());
        LocationManager locations = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    /** Logs the seeded driver in from the launcher; the driver lands on the transport screen. */
    static TransportActivity driver() {
        // the system binds the location service by the action the screen asks for
        MapLocationService service = Robolectric.setupService(MapLocationService.class);
        Intent bind = new Intent("org.allin.android.bindService").setPackage(RuntimeEnvironment.getApplication().getPackageName());
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(RuntimeEnvironment.getApplication(), MapLocationService.class), service.onBind(bind));
        Phone.open(PageActivity.class);
        Phone.click(Phone.follow(), R.id.id_text);
        LoginActivity login = Phone.follow();
        Phone.type(login, R.id.login_user, "driver");
        Phone.type(login, R.id.login_password, "drive123");
        Phone.click(login, R.id.id_btn_sign_in);
        return Phone.follow();
    }

    private static Fragment page(TransportActivity transport, int index) {
        return transport.mFragmentList.get(index);
    }

    /** Row {@code position} of a list, bound by its adapter as the list would bind it. */
    @SuppressWarnings("unchecked")
    static View row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    static RecyclerView list(Fragment fragment, int id) {
        return fragment.getView().findViewById(id);
    }

    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static void confirm() {
        popup().getContentView().findViewById(R.id.tv_determine).performClick();
        Phone.idle();
    }

    private static Map<String, Object> transport(String id) {
        for (Map<String, Object> row : Phone.SERVER.table("transports")) {
            if (id.equals(row.get("id"))) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void currentTaskEndsAndANewOneUploadsItsTrack() {
        TransportActivity transport = driver();
        RecyclerView rows = list(page(transport, 0), R.id.rl_process);
        Phone.waitFor("the task taken", () -> rows.getAdapter().getItemCount() > 0);
        assertEquals("YS2026120101", ((TextView) row(rows, 0).findViewById(R.id.tv_transportNo)).getText().toString());
        // the end row asks for the place, then the driver confirms
        row(rows, rows.getAdapter().getItemCount() - 1).findViewById(R.id.bt_bottom).performClick();
        Phone.waitFor("the end dialog", () -> popup() != null && popup().isShowing());
        confirm();
        Phone.waitFor("the task ended", () -> "2".equals(transport("t-run").get("status")));

        // a new task: pick the vehicle, the place is located, start
        page(transport, 0).getView().findViewById(R.id.bt_start).performClick();
        Intent start = Phone.started();
        TransportInformationActivity information = Phone.open(start);
        TextView plate = information.findViewById(R.id.tv_plate);
        Phone.waitFor("the vehicles and the place", () -> {
            plate.performClick();
            return popup() != null && popup().isShowing() && ((TextView) information.findViewById(R.id.tv_startPlace)).length() > 0;
        });
        row(popup().getContentView().findViewById(R.id.recyclerView), 1).findViewById(R.id.tv_choice).performClick();
        popup().getContentView().findViewById(R.id.tv_determines).performClick();
        assertEquals("浙A67890", plate.getText().toString());
        Phone.click(information, R.id.bt_start);
        Phone.waitFor("the new task", information::isFinishing);

        shadowOf(transport).receiveResult(start, Activity.RESULT_OK, shadowOf(information).getResultIntent());
        Map<String, Object> created = Phone.SERVER.table("transports").get(0);
        List<Map<String, Object>> track = Phone.SERVER.table("carPaths");
        Phone.waitFor("the new task's first fix uploaded", () -> created.get("transportNo").equals(track.get(track.size() - 1).get("transportNo")));
        Map<String, Object> fix = track.get(track.size() - 1);
        assertEquals("浙A67890", fix.get("plate"));
        assertEquals(30.2741, (Double) fix.get("lat"), 1e-6);
        assertEquals(created.get("transportNo"), ((TextView) row(rows, 0).findViewById(R.id.tv_transportNo)).getText().toString());
    }
}
