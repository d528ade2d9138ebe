/*
 * Stand-in for AMap 3D map SDK (com.amap.api:3dmap) AMap, the map controller of a MapView. The real
 * map renders vector tiles with native GL; this one keeps what the app puts on it (markers,
 * polylines, camera, my-location style, listeners), and calls the app's
 * listeners the way the SDK does: a tap on the MapView reaches OnMarkerClickListener or
 * OnMapClickListener (the tap is turned into a LatLng by the Web Mercator projection around the
 * camera), and the my-location layer, once enabled, hands the device's last known position from
 * Android's LocationManager (GPS or network provider) to OnMyLocationChangeListener on the main
 * thread.
 */
package com.amap.api.maps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {

    /** Tile size of zoom level 0, in dp. */
    private static final double TILE_SIZE_DP = 256;
    /** How far from a marker's point a tap still hits it, in dp. */
    private static final float MARKER_HIT_RADIUS_DP = 24;

    private final MapView mapView;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();

    private CameraPosition cameraPosition = new CameraPosition(new LatLng(39.90923, 116.397428), 10, 0, 0);
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private boolean myLocationEnabled;
    private boolean paused;

    private OnMapClickListener onMapClickListener;
    private OnMarkerClickListener onMarkerClickListener;
    private OnMyLocationChangeListener onMyLocationChangeListener;

    private final Runnable locateTask = new Runnable() {
        @Override
        public void run() {
            locate();
        }
    };

    AMap(MapView mapView) {
        this.mapView = mapView;
        this.context = mapView.getContext();
    }

    /*------------------------------ overlays ------------------------------*/

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        mapView.invalidate();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(this, options);
        polylines.add(polyline);
        mapView.invalidate();
        return polyline;
    }

    /**
     * @return the markers on the map, in the order they were added
     */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    /**
     * Stand-in only (the real map gives no such list): the polylines on the map, in the order they
     * were added.
     */
    public List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    /**
     * Removes every marker and polyline.
     */
    public void clear() {
        clear(false);
    }

    /**
     * Removes every marker and polyline.
     */
    public void clear(boolean isKeepMyLocationOverlay) {
        markers.clear();
        polylines.clear();
        mapView.invalidate();
    }

    /** Called by {@link Marker#remove()}. */
    public void removeMarker(Marker marker) {
        markers.remove(marker);
        mapView.invalidate();
    }

    /** Called by {@link Polyline#remove()}. */
    public void removePolyline(Polyline polyline) {
        polylines.remove(polyline);
        mapView.invalidate();
    }

    public void setMapTextZIndex(int zIndex) {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /*------------------------------ camera ------------------------------*/

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.applyTo(cameraPosition);
        mapView.invalidate();
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /*------------------------------ my location ------------------------------*/

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    /**
     * Shows the my-location layer and starts locating (the first fix arrives on the main thread,
     * after the calls in progress); false hides it and stops.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        handler.removeCallbacks(locateTask);
        if (enabled && !paused) {
            handler.post(locateTask);
        }
    }

    private void locate() {
        Location fix = lastKnownLocation();
        int type = myLocationStyle.getMyLocationType();
        if (fix != null) {
            boolean moveCamera = type >= MyLocationStyle.LOCATION_TYPE_LOCATE
                    && type <= MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE;
            if (moveCamera) {
                moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(fix.getLatitude(), fix.getLongitude())));
            }
            if (onMyLocationChangeListener != null) {
                onMyLocationChangeListener.onMyLocationChange(fix);
            }
        }
        boolean continuous = type >= MyLocationStyle.LOCATION_TYPE_FOLLOW;
        if (continuous && myLocationEnabled && !paused) {
            handler.postDelayed(locateTask, Math.max(1000, myLocationStyle.getInterval()));
        }
    }

    /**
     * The newer of the GPS and network providers' last known locations; null without a location
     * permission or a fix.
     */
    private Location lastKnownLocation() {
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location best = null;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // no permission for, or no such, provider: try the next one
            }
        }
        return best;
    }

    /*------------------------------ listeners ------------------------------*/

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        onMyLocationChangeListener = listener;
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMarkerClickListener {
        /**
         * @return true when the app handled the click; false lets the map show the marker's info
         * window
         */
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    /*------------------------------ MapView hooks ------------------------------*/

    void onResume() {
        paused = false;
        if (myLocationEnabled) {
            handler.removeCallbacks(locateTask);
            handler.post(locateTask);
        }
    }

    void onPause() {
        paused = true;
        handler.removeCallbacks(locateTask);
    }

    void onDestroy() {
        paused = true;
        handler.removeCallbacks(locateTask);
    }

    void restoreCamera(CameraPosition position) {
        cameraPosition = position;
    }

    /**
     * A tap at view coordinates (x, y): the topmost marker within reach gets it, else the map.
     */
    void onTap(float x, float y) {
        float density = context.getResources().getDisplayMetrics().density;
        float reach = MARKER_HIT_RADIUS_DP * density;
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            if (marker.getPosition() == null) {
                continue;
            }
            double[] point = toScreen(marker.getPosition());
            if (Math.hypot(point[0] - x, point[1] - y) <= reach) {
                boolean handled = onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker);
                if (!handled && (marker.getTitle() != null || marker.getSnippet() != null)) {
                    marker.showInfoWindow();
                }
                return;
            }
        }
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(fromScreen(x, y));
        }
    }

    /** World size in px at the camera's zoom. */
    private double worldSize() {
        float density = context.getResources().getDisplayMetrics().density;
        return TILE_SIZE_DP * density * Math.pow(2, cameraPosition.zoom);
    }

    private static double[] toWorld(LatLng latLng, double worldSize) {
        double x = (latLng.longitude + 180) / 360 * worldSize;
        double sin = Math.sin(Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, latLng.latitude))));
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize;
        return new double[]{x, y};
    }

    double[] toScreen(LatLng latLng) {
        double size = worldSize();
        double[] point = toWorld(latLng, size);
        double[] centre = toWorld(cameraPosition.target, size);
        return new double[]{point[0] - centre[0] + mapView.getWidth() / 2.0, point[1] - centre[1] + mapView.getHeight() / 2.0};
    }

    LatLng fromScreen(float x, float y) {
        double size = worldSize();
        double[] centre = toWorld(cameraPosition.target, size);
        double worldX = centre[0] + x - mapView.getWidth() / 2.0;
        double worldY = centre[1] + y - mapView.getHeight() / 2.0;
        double longitude = worldX / size * 360 - 180;
        double n = Math.PI - 2 * Math.PI * worldY / size;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(latitude, longitude);
    }
}
