/*
 * Checks the transport company's vehicle track screen. Phone.menu signs in and opens menu 133, and
 * the list is searched by transport number. One row then opens the track map, whose ArcGIS MapView
 * route graphics the first test reads. The second test destroys the track screen while the
 * server's read of carPaths is held back, and passes if the late answer lands without anything
 * throwing.
 */
package com.zz.yt.zs.solid.waste.fragments.map;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.zz.yt.zs.solid.waste.Phone;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.BaseProcessActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import static com.zz.yt.zs.solid.waste.fragments.transport.TransportTest.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Vehicle track (menu 133): the transport company's transports, one replayed on the map. */
@RunWith(RobolectricTestRunner.class)
public class VehicleTrackTest {

    @Before
    public void connect() throws Exception {
        Phone.connect();
    }

    @Test
    public void transportFoundByNumberReplaysItsTrack() {
        // Signs in as the transport user and opens menu 133 with its title.
        Activity transports = Phone.menu("transport", "trans123", "133", "车辆轨迹");
        RecyclerView rows = transports.findViewById(R.id.rl_customer);
        // The company has 4 transports before searching, and searching 113001 narrows them to 1.
        Phone.waitFor("the company's transports", () -> rows.getAdapter().getItemCount() == 4);
        Phone.type(transports, R.id.tv_search, "113001");
        Phone.click(transports, R.id.iv_search);
        Phone.waitFor("the transport searched", () -> rows.getAdapter().getItemCount() == 1);
        row(rows, 0).performClick();
        Activity track = Phone.follow();
        MapView map = track.findViewById(R.id.mapView);
        Phone.waitFor("the route drawn", () -> !map.getGraphicsOverlays().isEmpty() && !map.getGraphicsOverlays().get(0).getGraphics().isEmpty());
        Graphic route = map.getGraphicsOverlays().get(0).getGraphics().get(0);
        // The route polyline carries the 3 fixes, the third at x 120.1733.
        assertEquals(3, ((Polyline) route.getGeometry()).getPoints().size());
        assertEquals(120.1733, ((Polyline) route.getGeometry()).getPoints().get(2).getX(), 1e-6);
        // the replay moves along the track, a second a leg, up to the last fix
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        List<Graphic> drawn = map.getGraphicsOverlays().get(0).getGraphics();
        // The last graphic drawn is the replay's current leg; after 3 fixes make 2 legs, 3 seconds
        // of looper time covers both, so the leg ends on the last fix.
        List<Point> lastLeg = ((Polyline) drawn.get(drawn.size() - 1).getGeometry()).getPoints();
        assertEquals(120.1733, lastLeg.get(lastLeg.size() - 1).getX(), 1e-9);
        assertEquals(30.2902, lastLeg.get(lastLeg.size() - 1).getY(), 1e-9);
    }

    /** The track left before the server answers: the late answer finds no map to draw on. */
    @Test
    public void trackLeftBeforeItsAnswerComes() throws Exception {
        Activity transports = Phone.menu("transport", "trans123", "133", "车辆轨迹");
        RecyclerView rows = transports.findViewById(R.id.rl_customer);
        Phone.waitFor("the company's transports", () -> rows.getAdapter().getItemCount() == 4);
        row(rows, 0).performClick();
        Intent track = Phone.started();
        // the server reads the track only once the screen is gone
        synchronized (Phone.SERVER.table("carPaths")) {
            Robolectric.buildActivity(BaseProcessActivity.class, track).setup().pause().stop().destroy();
        }
        // After the lock is released, the server finishes its work and then the main looper runs,
        // so the answer reaches a screen that is already destroyed.
        Phone.SERVER.awaitQuiet();
        Phone.idle();
    }
}
