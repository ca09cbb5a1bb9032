/*
 * Shows one saved shape on a map and charts the elevation along its points. The shape comes from
 * the static selectedData, which the caller must set before launch. onCreate sizes the layout and
 * requests the map. It then sends every second point to ElevationFetcher, whose callback fills the
 * line chart and the highest, mean and lowest labels. onMapReady applies the map type from the
 * "MAP_TYPE" intent extra and draws the shape as a polygon, polyline or marker, chosen by
 * measuretype.
 */
package kbk.maparea.measure.geo.newFun;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.graphics.drawable.DrawableCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.RoundCap;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.databinding.ActivityElevationBinding;
import kbk.maparea.measure.geo.map.Geo_CommonData;
import kbk.maparea.measure.geo.map.Geo_MySupportMapFragment;
import kbk.maparea.measure.geo.utils.BaseActivity;
import kbk.maparea.measure.geo.utils.MyApplication;
import kbk.maparea.measure.geo.utils.Resizer;

public class ElevationActivity extends BaseActivity implements OnMapReadyCallback {
    ActivityElevationBinding binding;
    private GoogleMap mMap;
    /**
     * Must be assigned before this activity starts: onCreate and onMapReady both read it without a
     * null check.
     */
    public static Geo_CommonData selectedData;
    Geo_MySupportMapFragment mapView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityElevationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); //show the activity in full screen

        Resizer.getheightandwidth(this);

        Resizer.setSize(binding.header, 1080, 150, true);
        Resizer.setSize(binding.back, 70, 70, true);

        Resizer.setSize(binding.mainRl, 1080, 785, true);
        Resizer.setSize(binding.ll1, 272, 171, true);
        Resizer.setSize(binding.ll2, 272, 171, true);
        Resizer.setSize(binding.ll3, 272, 171, true);

        Resizer.setMargin(binding.back, 40, 0, 40, 0);

        mapView = (Geo_MySupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        if (mapView == null) {
            finish();
        }
        mapView.getMapAsync(this);

        StringBuffer buffer = new StringBuffer();

        // The button dims to half alpha and is restored after 100 ms on the main looper, while
        // navigation back starts at once.
        binding.back.setOnClickListener((view -> {
            binding.back.setAlpha(0.5f);
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.back.setAlpha(1f);

                }
            }, 100);
            onBackPressed();


        }));

        // Only even-indexed points are sent, joined as "lat,lng" with pipes between them; points
        // p0 to p4 give "lat0,lng0|lat2,lng2|lat4,lng4". A null or empty list shows a toast and
        // fetches nothing.
        if (selectedData.points != null && !selectedData.points.isEmpty()) {
            for (int i = 0; i < selectedData.points.size(); i++) {
                if (i % 2 == 0) {
                    if (i == 0) {
                        buffer.append(selectedData.points.get(i).latitude + "," + selectedData.points.get(i).longitude);
                    } else {
                        buffer.append("|" + selectedData.points.get(i).latitude + "," + selectedData.points.get(i).longitude);
                    }
                }
            }

            // The URL is a static field, filled from the string resource only when it is still
            // null, so a value set earlier is kept.
            if (ElevationFetcher.ElevationUrl == null) ElevationFetcher.ElevationUrl = getString(R.string.ElevationUrl);
            new ElevationFetcher(buffer.toString(), new ElevationFetcher.ElevationListener() {
                @Override
                public void onElevationFetched(ArrayList<Double> elevations) {
                    setChartData(elevations);
                    // The starting values are the extremes, so any real elevation replaces them.
                    // With an empty list all three labels show these extremes, and mean stays
                    // Double.MAX_VALUE. Example: [10, 30, 20] gives highest 30, sum 60, mean 20.0
                    // and lowest 10.
                    double highest = -Double.MAX_VALUE;
                    double lowest = Double.MAX_VALUE;
                    double mean = Double.MAX_VALUE;
                    double sum = 0;

                    for (double num : elevations) {
                        if (num > highest) {
                            highest = num;
                        }
                        sum += num;
                    }
                    if (!elevations.isEmpty()) {
                        mean = sum / elevations.size();
                    }

                    for (double num : elevations) {
                        if (num < lowest) {
                            lowest = num;
                        }
                    }

                    // "%s" on a double gives its Double.toString form, for example 20.0 or
                    // 1234.5678, with no rounding.
                    binding.highest.setText(String.format("%s", highest));
                    binding.mean.setText(String.format("%s", mean));
                    binding.lowest.setText(String.format("%s", lowest));
                }
            }).execute();
        } else {
            Toast.makeText(this, "Please select point", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Each elevation becomes an Entry with x equal to its index and y equal to the value cast to
     * float. The labels are the index strings "0", "1" and so on, so the x axis shows sample
     * numbers, not distances.
     */
    public void setChartData(ArrayList<Double> yAxesList) {

        binding.chart.setOnClickListener(null);
        List<Entry> entries = new ArrayList<Entry>();

        for (int i = 0; i < yAxesList.size(); i++) {
            double val = yAxesList.get(i);
            entries.add(new Entry(i, (float) val));
        }

        ArrayList<String> xAxesList = new ArrayList<>();


        for (int i = 0; i < yAxesList.size(); i++) {
            double v = yAxesList.get(i);
            xAxesList.add(String.valueOf(i));
        }

        loadChart(binding.chart, entries, xAxesList);
    }


    /**
     * Shows a single line dataset with no point values, highlight, legend or description, with
     * only the left y axis and a bottom x axis. Dragging is on but scaling is off. invalidate
     * makes the chart redraw with the new data.
     */
    public void loadChart(LineChart lineChart, List<Entry> entries, ArrayList<String> labels) {

        LineDataSet dataSet = new LineDataSet(entries, "");
        dataSet.setColor(Color.parseColor("#17bffe"));
        dataSet.setCircleColor(Color.parseColor("#17bffe"));
        dataSet.setDrawValues(false); // Disable showing values on the points

        LineData data = new LineData(dataSet);
        data.setValueTextColor(Color.WHITE);
        lineChart.setData(data);
        // IndexAxisValueFormatter shows for each x value the label at that index in labels.
        lineChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(labels));
        ((LineData) lineChart.getData()).setHighlightEnabled(false);

        lineChart.getDescription().setEnabled(false);
        lineChart.getLegend().setEnabled(false);

        lineChart.getXAxis().setDrawGridLines(false);
        lineChart.getAxisLeft().setDrawGridLines(false);
        lineChart.getAxisRight().setDrawGridLines(false);

        lineChart.getXAxis().setEnabled(true);
        lineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);

        lineChart.getAxisRight().setEnabled(false);
        lineChart.getAxisLeft().setEnabled(true);

        lineChart.setTouchEnabled(true);
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(false);
        lineChart.invalidate();
        lineChart.refreshDrawableState();
    }


    @Override
    public void onMapReady(GoogleMap map) {
        if (map != null) {
            mMap = map;
            mMap.setMapType(getIntent().getIntExtra("MAP_TYPE", GoogleMap.MAP_TYPE_NORMAL));
            // setMyLocationEnabled needs a location permission even when it turns the layer off.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                mMap.setMyLocationEnabled(false);
            }

            int zoomlevel = (int) Double.parseDouble(selectedData.zoomlevel);
            addGeoShape(mMap, selectedData, zoomlevel);
        }
    }

    /**
     * measuretype 1 draws a polygon, 2 a polyline and 3 a POI marker; any other value draws
     * nothing. An exception is logged and swallowed, so a failure leaves the map without the shape
     * but keeps the activity open.
     */
    private void addGeoShape(GoogleMap map, Geo_CommonData geoCommonData, int zoomlevel) {
        try {
            int measuretype = geoCommonData.measuretype;
            if (measuretype != 1) {
                if (measuretype == 2) {
                    addPolyline(map, geoCommonData, zoomlevel);
                } else if (measuretype == 3) {
                    addPoi(map, geoCommonData, zoomlevel);
                }
            } else {
                addPolygon(map, geoCommonData, zoomlevel);
            }
        } catch (Exception e) {
            Log.e("ElevationActivity", "Failed to draw shape or position camera", e);
        }
    }

    private void addPolyline(GoogleMap googleMap, Geo_CommonData geoCommonData, int zoomlevel) {
        if (geoCommonData.points != null && !geoCommonData.points.isEmpty()) {
            googleMap.addPolyline(new PolylineOptions().addAll(geoCommonData.points).startCap(new RoundCap()).endCap(new RoundCap()).color(geoCommonData.color));
            // The camera first fits the bounds of all points with zoomlevel as padding. zoomTo(17)
            // then replaces that zoom but keeps the bounds center.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(getPolyCenterPoint(geoCommonData.points), zoomlevel));
            googleMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        }
    }

    private void addPolygon(GoogleMap googleMap, Geo_CommonData geoCommonData, int zoomlevel) {
        if (geoCommonData.points != null && !geoCommonData.points.isEmpty()) {
            // The fill uses the stroke color with alpha 60 of 255, about 24% opacity.
            googleMap.addPolygon(new PolygonOptions().addAll(geoCommonData.points).strokeColor(geoCommonData.color).fillColor(ColorUtils.setAlphaComponent(geoCommonData.color, 60)));
            googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(getPolyCenterPoint(geoCommonData.points), zoomlevel));
            googleMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        }
    }

    private void addPoi(GoogleMap googleMap, Geo_CommonData geoCommonData, int zoomlevel) {
        if (geoCommonData.points != null && !geoCommonData.points.isEmpty()) {
            // Only the first point is marked. The marker is poi_marker_bg with poi_circle drawn
            // over it, tinted with MyApplication's POI color, at 100 by 113 px. The scaled copy
            // has the same size, so its pixels are unchanged.
            int color = MyApplication.getColorForPOI();
            BitmapDrawable drawable = (BitmapDrawable) getResources().getDrawable(R.drawable.poi_marker_bg);
            BitmapDrawable bitmapDrawable = (BitmapDrawable) getResources().getDrawable(R.drawable.poi_circle);
            Bitmap bitmap = Bitmap.createScaledBitmap(convertToBitmap(bitmapDrawable, drawable, 100, 113, color), 100, 113, false);
            googleMap.addMarker(new MarkerOptions().position(geoCommonData.points.get(0)).icon(BitmapDescriptorFactory.fromBitmap(bitmap)));
            // The POI is centered at the stored zoom level, and the next call immediately sets
            // zoom 17.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(geoCommonData.points.get(0), zoomlevel));
            googleMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        }
    }

    /**
     * Both drawables are stretched to the full width and height. The background is drawn first, so
     * the tinted foreground lands on top.
     */
    public Bitmap convertToBitmap(Drawable background, Drawable foreground, int width, int height, int tintColor) {
        Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        background.setBounds(0, 0, width, height);
        foreground.setBounds(0, 0, width, height);
        Drawable tintedDrawable = getTintedDrawable(foreground, tintColor);
        background.draw(canvas);
        tintedDrawable.draw(canvas);
        return createBitmap;
    }

    public Drawable getTintedDrawable(Drawable drawable, int color) {
        Drawable wrap = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(wrap, color);
        // SRC_IN keeps the drawable's alpha shape but replaces its colors with the tint.
        DrawableCompat.setTintMode(wrap, PorterDuff.Mode.SRC_IN);
        return wrap;
    }

    /**
     * Returns the smallest bounds that contain every point, not a single center point. The callers
     * check that the list is non-empty before calling it.
     */
    private LatLngBounds getPolyCenterPoint(List<LatLng> list) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        Iterator<LatLng> it = list.iterator();
        while (it.hasNext()) {
            builder.include(it.next());
        }
        return builder.build();
    }

}
