/*
 * Shows a saved area or line from the static selectedData on a map, then turns its corner points
 * into screen coordinates for a flat 2D drawing that can be saved as a JPEG. onCreate keeps every
 * even-indexed stored point as a corner and wires the buttons, and onMapReady draws the shape and
 * moves the camera. The convert button needs the map from onMapReady, because convertToWKT
 * projects each corner through the map's current camera and labels it with the distance to the
 * next corner. The download button then captures the drawing container as a bitmap, and back first
 * hides the white overlay before leaving.
 */
package kbk.maparea.measure.geo.newFun;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.graphics.ColorUtils;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.RoundCap;
import com.google.maps.android.SphericalUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.databinding.ActivityTwoDactivityBinding;
import kbk.maparea.measure.geo.map.Geo_CommonData;
import kbk.maparea.measure.geo.map.Geo_MySupportMapFragment;
import kbk.maparea.measure.geo.utils.BaseActivity;
import kbk.maparea.measure.geo.utils.Resizer;
import kbk.maparea.measure.geo.utils.StorageUtils;

public class TwoDActivity extends BaseActivity implements OnMapReadyCallback {

    ActivityTwoDactivityBinding binding;
    Geo_MySupportMapFragment mapView;
    /**
     * Static and set before this activity starts; onCreate and onMapReady both read it, and when
     * it is null no shape is drawn and both buttons do nothing.
     */
    public static Geo_CommonData selectedData;

    private GoogleMap mMap;
    /**
     * Corner points only, in drawing order; for an area (measuretype 1) the first corner is
     * repeated at the end to close the ring.
     */
    List<LatLng> polygonPoints = new ArrayList<>();
    /**
     * Screen-space corners with edge-length labels; cleared and rebuilt on every convert click.
     */
    List<LabeledPoint> xyPoints = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = ActivityTwoDactivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Resizer.getheightandwidth(this);
        Resizer.setSize(binding.header, 1080, 150, true);
        Resizer.setSize(binding.back, 70, 70, true);
        Resizer.setSize(binding.convert2D,790,160,true);
        Resizer.setSize(binding.downloadMap,790,160,true);

        Resizer.setMargin(binding.back,40,0,40,0);
        Resizer.setMargin(binding.convert2D,40,40,40,40);
        Resizer.setMargin(binding.downloadMap,40,40,40,40);


        // Finishing here stops the rest of onCreate, so no listener is wired when the map fragment
        // is missing.
        mapView = (Geo_MySupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        if (mapView == null) {
            finish();
            return;
        }
        mapView.getMapAsync(this);

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.back.setAlpha(0.5f);
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.back.setAlpha(1f);
                    }
                }, 100);
                onBackPressed();
            }
        });

        if (selectedData != null && selectedData.points != null && !selectedData.points.isEmpty()) {
            // every second point is a vertex; the others are edge midpoints
            for (int i =0; i < selectedData.points.size(); i++) {
                // With stored points [A, mAB, B, mBC, C, mCA], indices 0, 2 and 4 give
                // polygonPoints [A, B, C].
                if (i % 2 == 0) {
                    polygonPoints.add(selectedData.points.get(i));
                    Log.d("TAG", "onCreate:DATA "+selectedData.points.get(i));
                }
            }

            // Closing the ring turns [A, B, C] into [A, B, C, A] for areas; lines (measuretype 2)
            // stay open.
            if(selectedData.measuretype == 1) polygonPoints.add(selectedData.points.get(0));

            binding.convert2D.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The projection needs the map, so a click before onMapReady is ignored.
                    if (mMap == null) return;
                    binding.wightBg.setVisibility(View.VISIBLE);
                    xyPoints.clear();
                    convertToWKT();

                    // Points are pixel positions in the current camera view, so the drawing
                    // mirrors whatever the map showed at the time of the click.
                    DrawView drawView = new DrawView(TwoDActivity.this, xyPoints);
                    drawView.setBackgroundColor(Color.WHITE);

                    binding.twoDMap.addView(drawView);
                }
            });

            binding.downloadMap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String path = StorageUtils.create_folder_with_sub_folder(getResources().getString(R.string.app_folder), "2D Image");
                    String name = "2D_" + System.currentTimeMillis() + "_Image" + ".jpg";
                    // The container must already be laid out, since getBitmapFromView creates a
                    // bitmap of its current width and height.
                    Bitmap bitmap = getBitmapFromView(binding.twoDMap);
                    String msg = StorageUtils.saveImage(TwoDActivity.this,bitmap,path,name);
                    Toast.makeText(TwoDActivity.this, msg, Toast.LENGTH_LONG).show();
                    binding.wightBg.setVisibility(View.GONE);
                }
            });

        } else {
            Toast.makeText(this, "Please select point", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Renders the view and its children into a new ARGB_8888 bitmap of the view's current size; a
     * view not yet measured (width or height 0) makes Bitmap.createBitmap throw.
     */
    public Bitmap getBitmapFromView(View layout) {
        int height = layout.getHeight();
        int width = layout.getWidth();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas bgCavas = new Canvas(bitmap);
        layout.draw(bgCavas);
        return bitmap;
    }

    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        if (googleMap != null) {
            mMap = googleMap;

            // The caller may pass a GoogleMap map type as the "MAP_TYPE" extra; without it the
            // normal road map is used.
            mMap.setMapType(getIntent().getIntExtra("MAP_TYPE", GoogleMap.MAP_TYPE_NORMAL));

            // The my-location layer stays off.
            if (ActivityCompat.checkSelfPermission(TwoDActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(TwoDActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                mMap.setMyLocationEnabled(false);
            }

            if (selectedData == null) return;

            // The stored zoom is a decimal string truncated to an int, so "15.7" becomes 15.
            int zoom = (int) Double.parseDouble(selectedData.zoomlevel);
            addGeoShape(mMap, selectedData, zoom);
        }
    }

    /**
     * Only measuretype 1 (polygon) and 2 (polyline) draw anything; any exception from drawing or
     * moving the camera is dropped, leaving the map without the shape.
     */
    private void addGeoShape(GoogleMap googleMap, Geo_CommonData data, int zoomLevel) {
        try {
            switch (data.measuretype) {
                case 1:
                    addPolygon(googleMap, data, zoomLevel);
                    break;
                case 2:
                    addPolyline(googleMap, data, zoomLevel);
                    break;
            }
        } catch (Exception e) {

        }

    }

    private void addPolyline(GoogleMap googleMap, Geo_CommonData data, int zoomLevel) {
        if (data.points != null && !data.points.isEmpty()) {
            googleMap.addPolyline(new PolylineOptions()
                    .addAll(data.points)
                    .startCap(new RoundCap())
                    .endCap(new RoundCap())
                    .color(data.color)
            );
            // The int argument of newLatLngBounds is pixel padding around the bounds; the zoomTo
            // that follows sets zoom 17 while keeping the camera centred on those bounds.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(getPolyCenterPoint(data.points), zoomLevel));
            googleMap.moveCamera(CameraUpdateFactory.zoomTo(17f));
        }
    }

    private void addPolygon(GoogleMap googleMap, Geo_CommonData data, int zoomLevel) {
        if (data.points != null && !data.points.isEmpty()) {
            // Alpha 60 out of 255 keeps the outline colour's hue but makes the fill mostly
            // transparent.
            int color = ColorUtils.setAlphaComponent(data.color, 60);
            googleMap.addPolygon(new PolygonOptions().addAll(data.points).strokeColor(data.color).fillColor(color));
            googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(getPolyCenterPoint(data.points), zoomLevel));
            googleMap.moveCamera(CameraUpdateFactory.zoomTo(17f));
        }
    }

    /**
     * Returns the smallest bounds holding every point rather than a single centre; callers check
     * for a non-empty list because LatLngBounds.Builder.build throws when nothing was included.
     */
    private LatLngBounds getPolyCenterPoint(List<LatLng> polygon) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng latLng : polygon) {
            builder.include(latLng);
        }
        return builder.build();
    }

    /**
     * For each corner i, stores its screen point and the spherical distance to corner i+1,
     * wrapping the last corner back to index 0. For an area the last entry is the repeated first
     * corner, so its wrap distance is 0 and its label is "0 m". The "##.##" format keeps at most
     * two decimals, so 12.3 gives "12.3 m" and 5.0 gives "5 m".
     */
    private void convertToWKT() {
        for (int i = 0; i < polygonPoints.size(); i++) {
            PointF point = convertLatLngToPoint(polygonPoints.get(i).latitude, polygonPoints.get(i).longitude, mMap);
            String edgeDistance;
            if (i == polygonPoints.size() - 1) {
                double distance = SphericalUtil.computeDistanceBetween(polygonPoints.get(i), polygonPoints.get(0));
                edgeDistance = new DecimalFormat("##.##").format(distance) + " m";
            } else {
                double distance = SphericalUtil.computeDistanceBetween(polygonPoints.get(i), polygonPoints.get(i+1));
                edgeDistance = new DecimalFormat("##.##").format(distance) + " m";
            }
            xyPoints.add(new TwoDActivity.LabeledPoint(point, edgeDistance));
        }
    }

    public PointF convertLatLngToPoint(double lat, double lon, GoogleMap mMap) {
        LatLng lng = new LatLng(lat, lon);
        // toScreenLocation gives pixels relative to the map view for the current camera; corners
        // outside the visible area get coordinates outside the view's bounds.
        Point screenPoints = mMap.getProjection().toScreenLocation(lng);

        return new PointF(screenPoints.x, screenPoints.y);
    }

    /**
     * Inner, non-static class, so each instance keeps a reference to its activity; text holds the
     * length of the edge that starts at this point.
     */
    public class LabeledPoint {
        PointF data;
        String text;

        public LabeledPoint(PointF data, String text) {
            this.data = data;
            this.text = text;
        }

        public PointF getData() {
            return data;
        }

        public void setData(PointF data) {
            this.data = data;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

    }

    @Override
    public void onBackPressed() {
        // The white overlay holds the 2D drawing, so the first back press only closes it and a
        // second one leaves the activity.
        if (binding.wightBg.getVisibility() == View.VISIBLE) {
            binding.wightBg.setVisibility(View.GONE);
        } else {
            finish();
        }
    }
}
