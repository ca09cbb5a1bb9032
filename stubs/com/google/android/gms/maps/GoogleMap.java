// Stand-in for Google Maps' GoogleMap (play-services-maps): keeps the shapes, camera, map type, settings and listeners of a MapView.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;
    private static final float MIN_ZOOM = 2, MAX_ZOOM = 21;

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap snapshot);
    }

    private final MapView view;
    final List<Marker> markers = new ArrayList<>();
    final List<Polygon> polygons = new ArrayList<>();
    final List<Polyline> polylines = new ArrayList<>();
    final List<Circle> circles = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), MIN_ZOOM);
    int mapType = MAP_TYPE_NORMAL;
    private boolean buildingsEnabled = true, trafficEnabled;
    Location myLocation;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnCameraChangeListener cameraChangeListener;
    private OnMyLocationChangeListener myLocationChangeListener;
    private final android.location.LocationListener myLocationListener = location -> {
        myLocation = location;
        viewChanged();
        if (myLocationChangeListener != null) myLocationChangeListener.onMyLocationChange(location);
    };

    GoogleMap(MapView view) {
        this.view = view;
    }

    private void viewChanged() {
        view.invalidate();
    }

    private <T> T add(List<T> list, T shape) {
        list.add(shape);
        viewChanged();
        return shape;
    }

    public Marker addMarker(MarkerOptions options) {
        return add(markers, new Marker(options, markers, view));
    }

    public Polygon addPolygon(PolygonOptions options) {
        return add(polygons, new Polygon(options, polygons, view));
    }

    public Polyline addPolyline(PolylineOptions options) {
        return add(polylines, new Polyline(options, polylines, view));
    }

    public Circle addCircle(CircleOptions options) {
        return add(circles, new Circle(options, circles, view));
    }

    /** Removes every marker, polygon, polyline and circle. */
    public void clear() {
        markers.clear();
        polygons.clear();
        polylines.clear();
        circles.clear();
        viewChanged();
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return new Projection(camera, view.getWidth(), view.getHeight());
    }

    public float getMaxZoomLevel() {
        // Fixed here; Google Maps gives a maximum that varies with the camera's place and the map
        // type.
        return MAX_ZOOM;
    }

    public void moveCamera(CameraUpdate update) {
        LatLng target = update.target != null ? update.target : camera.target;
        double zoom = Float.isNaN(update.zoom) ? camera.zoom : update.zoom;
        if (update.bounds != null) {
            double west = Projection.x(update.bounds.southwest.longitude), east = Projection.x(update.bounds.northeast.longitude);
            double north = Projection.y(update.bounds.northeast.latitude), south = Projection.y(update.bounds.southwest.latitude);
            if (east < west) east += 1;
            target = Projection.latLng((west + east) / 2, (north + south) / 2);
            double fit = Math.min(Math.max(view.getWidth() - 2 * update.padding, 1) / (east - west),
                    Math.max(view.getHeight() - 2 * update.padding, 1) / (south - north));
            zoom = Math.log(fit / 256) / Math.log(2);
        }
        camera = new CameraPosition(target, (float) Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom)));
        viewChanged();
        if (cameraChangeListener != null) cameraChangeListener.onCameraChange(camera);
    }

    /** Moves at once: there is no animation. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    /** A drag of the finger by (dx, dy) pixels, when scroll gestures are on. */
    void scrollBy(float dx, float dy) {
        if (!uiSettings.scrollGestures) return;
        double scale = 256 * Math.pow(2, camera.zoom);
        LatLng target = Projection.latLng(Projection.x(camera.target.longitude) + dx / scale, Projection.y(camera.target.latitude) + dy / scale);
        moveCamera(CameraUpdateFactory.newLatLng(target));
    }

    /** A tap: the topmost visible marker under the finger gets the marker click, else the map gets the map click. */
    void tap(float x, float y) {
        Projection projection = getProjection();
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            if (marker.isVisible() && view.markerBounds(marker, marker.iconBitmap(view.getResources()), projection).contains(x, y)) {
                if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) {
                    // Only the camera move of the default; Google Maps also opens the marker's
                    // info window.
                    animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
                }
                return;
            }
        }
        if (mapClickListener != null) {
            mapClickListener.onMapClick(projection.fromScreenLocation(new Point(Math.round(x), Math.round(y))));
        }
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int type) {
        mapType = type;
        viewChanged();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public boolean isBuildingsEnabled() {
        return buildingsEnabled;
    }

    public void setBuildingsEnabled(boolean enabled) {
        buildingsEnabled = enabled;
    }

    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    /** The my-location layer follows LocationManager's GPS and network providers while it is on. */
    public void setMyLocationEnabled(boolean enabled) {
        LocationManager manager = (LocationManager) view.getContext().getSystemService(Context.LOCATION_SERVICE);
        manager.removeUpdates(myLocationListener);
        if (!enabled) myLocation = null;
        for (String provider : manager.getAllProviders()) {
            if (enabled && (provider.equals(LocationManager.GPS_PROVIDER) || provider.equals(LocationManager.NETWORK_PROVIDER))) {
                manager.requestLocationUpdates(provider, 1000, 0, myLocationListener, Looper.getMainLooper());
            }
        }
        viewChanged();
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationChangeListener = listener;
    }

    /** The map view as drawn now, handed over on the main looper. */
    public void snapshot(SnapshotReadyCallback callback) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        MapView.MAIN.post(() -> callback.onSnapshotReady(bitmap));
    }
}
