/*
 * Estimates how many width-by-length cells fit inside a saved shape: it draws the shape from the
 * static selectedData on a map, then divides the shape's area by the product of the two numbers
 * the user types in. The caller must assign selectedData before starting the activity, since
 * onCreate and onMapReady both read it without a null check. onCreate builds polygonPoints once
 * and wires the button, onMapReady stores the map and fits the camera, and each press redraws the
 * shape and shows the truncated count.
 */
package kbk.maparea.measure.geo.newFun;

import static kbk.maparea.measure.geo.utils.Resizer.getheightandwidth;
import static kbk.maparea.measure.geo.utils.Resizer.setMargin;
import static kbk.maparea.measure.geo.utils.Resizer.setSize;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.graphics.ColorUtils;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.maps.android.SphericalUtil;

import java.util.ArrayList;
import java.util.List;

import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.databinding.ActivityCalculateTreeBinding;
import kbk.maparea.measure.geo.map.Geo_CommonData;
import kbk.maparea.measure.geo.map.Geo_MySupportMapFragment;
import kbk.maparea.measure.geo.utils.BaseActivity;

public class CalculateTreeActivity extends BaseActivity implements OnMapReadyCallback {
    /**
     * Static so the launching screen can hand over the data; it is shared by every instance and
     * outlives the activity.
     */
    public static Geo_CommonData selectedData;
    ActivityCalculateTreeBinding binding;
    Polygon polygon;
    /**
     * Every other entry of selectedData.points plus the first point again to close the ring; it
     * feeds only the area calculation, while the map draws all points.
     */
    List<LatLng> polygonPoints = new ArrayList<>();

    Geo_MySupportMapFragment mapView;
    private GoogleMap mMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCalculateTreeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        getheightandwidth(this);

        setSize(binding.header, 1080, 150, true);

        setSize(binding.back, 70, 70, true);

        setSize(binding.mainRl, 1080, 571, true);


        setSize(binding.ll1, 431, 205, true);
        setSize(binding.ll2, 431, 205, true);


        setSize(binding.calculate, 600, 122, true);
        setMargin(binding.back, 40, 0, 40, 0);

        setMargin(binding.calculate, 30, 30, 30, 30);
        mapView = (Geo_MySupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);

        if (mapView == null) {
            finish();
        }

        mapView.getMapAsync(this);
        binding.back.setOnClickListener(view -> {
            binding.back.setAlpha(0.5f);
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.back.setAlpha(1f);
                }
            }, 100);
            onBackPressed();
        });


        // With no points the calculate button gets no listener, so only the toast appears.
        if (selectedData.points != null && !selectedData.points.isEmpty()) {
            for (int i = 0; i < selectedData.points.size(); i++) {
                // Keeps indices 0, 2, 4 and so on; e.g. 8 points give indices 0, 2, 4, 6, then
                // index 0 is appended for 5 entries.
                if (i % 2 == 0) {
                    polygonPoints.add(selectedData.points.get(i));
                }
            }
            polygonPoints.add(selectedData.points.get(0));

            binding.calculate.setOnClickListener(view -> {
                if (!TextUtils.isEmpty(binding.width.getText())) {

                    if (!TextUtils.isEmpty(binding.length.getText())) {
                        // The map arrives asynchronously, so a press before onMapReady does
                        // nothing.
                        if (mMap == null) {
                            return;
                        }
                        // Clearing removes the previous polygon, which is then redrawn without
                        // moving the camera (flag false).
                        mMap.clear();

                        // The zoom is stored as text; e.g. "16.7" parses to 16.7 and truncates to
                        // 16.
                        int zoomLevel = (int) Double.parseDouble(selectedData.zoomlevel);
                        addPolygon(mMap, selectedData, zoomLevel, false);

                        // Both fields must parse as numbers, since Double.parseDouble throws
                        // NumberFormatException otherwise.
                        double gap = (Double.parseDouble(binding.width.getText().toString()) * Double.parseDouble(binding.length.getText().toString()));
                        // A zero product would divide by zero, so the zero field is flagged
                        // instead, the width when both are zero.
                        if (gap == 0) {
                            if (Double.parseDouble(binding.width.getText().toString()) == 0) {
                                binding.width.setError(getResources().getString(R.string.gac_76));
                            } else {
                                binding.length.setError(getResources().getString(R.string.gac_76));
                            }
                            return;
                        }

                        // SphericalUtil returns square metres, so width and length act as metres.
                        double area = SphericalUtil.computeArea(polygonPoints);

                        // Casting truncates; e.g. area 1005 with width 2 and length 5 gives 1005 /
                        // 10 = 100.5, shown as 100.
                        int tree = (int) (area / gap);

                        binding.count.setText(getResources().getString(R.string.gac_77) + " " + tree + " " + getResources().getString(R.string.gac_78));

                    } else {
                        binding.length.setError(getResources().getString(R.string.gac_76));
                    }
                } else {
                    binding.width.setError(getResources().getString(R.string.gac_76));
                }
            });
        } else {
            Toast.makeText(this, "Please select point", Toast.LENGTH_SHORT).show();
        }
        binding.mainRl.setOnClickListener(view -> {

        });
    }

    /**
     * Map type comes from the MAP_TYPE extra, defaulting to 1.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        if (googleMap != null) {
            mMap = googleMap;
            mMap.setMapType(getIntent().getIntExtra("MAP_TYPE", 1));
            // The location layer is switched off, and the call is only made while a location
            // permission is held.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                mMap.setMyLocationEnabled(false);
            }
            int zoomLevel = (int) Double.parseDouble(selectedData.zoomlevel);
            // Passes flag true so the first draw also fits the camera to the shape.
            addPolygon(mMap, selectedData, zoomLevel, true);
        }
    }

    private void addPolygon(GoogleMap map, Geo_CommonData commonData, int zoomLevel, boolean flag) {
        if (commonData.points != null && !commonData.points.isEmpty()) {

            // Same colour as the outline with alpha 60 of 255, about 24% opaque.
            int fillColor = ColorUtils.setAlphaComponent(commonData.color, 60);
            polygon = map.addPolygon(new PolygonOptions().addAll(commonData.points)
                    .strokeColor(commonData.color).fillColor(fillColor));

            if (flag) {
                // The int argument of newLatLngBounds is padding in pixels around the bounds;
                // zoomTo(17) then sets the zoom while keeping the new centre.
                map.moveCamera(CameraUpdateFactory.newLatLngBounds(getPolyCenterPoint(commonData.points), zoomLevel));
                map.moveCamera(CameraUpdateFactory.zoomTo(17));
            }

        }
    }

    /**
     * Returns the bounding box of all points, not a single point; the builder throws on an empty
     * list, which addPolygon rules out before calling.
     */
    private LatLngBounds getPolyCenterPoint(List<LatLng> polygonLatLongList) {

        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        for (LatLng point : polygonLatLongList) {
            builder.include(point);
        }

        return builder.build();
    }
}
