package kbk.maparea.measure.geo.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Toast;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import java.util.ArrayList;
import java.util.List;
import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.BackupFol.UtilsBackup;
import kbk.maparea.measure.geo.databinding.ActivityMapsBinding;
import kbk.maparea.measure.geo.drawerview.Geo_BaseActivity;
import kbk.maparea.measure.geo.drawerview.Geo_GlobalMenuView;
import kbk.maparea.measure.geo.floatbutton.RefreshListener;
import kbk.maparea.measure.geo.map.Geo_CommonData;
import kbk.maparea.measure.geo.map.Geo_DragMarker;
import kbk.maparea.measure.geo.map.Geo_MapArea;
import kbk.maparea.measure.geo.map.Geo_MapDistance;
import kbk.maparea.measure.geo.newFun.CalculateTreeActivity;
import kbk.maparea.measure.geo.newFun.CoordinateDataActivity;
import kbk.maparea.measure.geo.newFun.ElevationActivity;
import kbk.maparea.measure.geo.newFun.ExportJSONActivity;
import kbk.maparea.measure.geo.newFun.ExportKMLActivity;
import kbk.maparea.measure.geo.newFun.ExportKMZActivity;
import kbk.maparea.measure.geo.newFun.ExportPDFActivity;
import kbk.maparea.measure.geo.newFun.ExportXLSActivity;
import kbk.maparea.measure.geo.newFun.SampleImageActivity;
import kbk.maparea.measure.geo.newFun.TwoDActivity;
import kbk.maparea.measure.geo.newFun.WeatherActivity;
import kbk.maparea.measure.geo.utils.GeoConverter;
import kbk.maparea.measure.geo.utils.MyApplication;
import kbk.maparea.measure.geo.utils.Resizer;
import kbk.maparea.measure.geo.utils.Utils;

// Bottom info panel: building the measurement data and showing, filling, and wiring the panel,
// plus keyboard and layout checks.
public class Geo_Map extends Geo_BaseActivity
        implements OnMapReadyCallback, Geo_GlobalMenuView.OnHeaderClickListener,
        RefreshListener, LocationListener,
        SharedPreferences.OnSharedPreferenceChangeListener,
        ViewTreeObserver.OnGlobalLayoutListener {

    Double areaDistance;
    ActivityMapsBinding binding;
    private GoogleMap mMap;
    LatLng poilatlng;

    private boolean isWalking;
    /**
     * Time of the last accepted directions tap, on the elapsedRealtime clock.
     */
    private long mLastClickTime;

    int backpage;
    Context cn;
    String AREA;

    /**
     * 1 means area and 2 means distance. Other values are handled as a single point in
     * openBottomData, and 3 also suppresses the area in openBottomDialog.
     */
    int currenttask;

    /**
     * Builds the measurement shown in the bottom panel. A saved selection with points takes
     * priority. Otherwise, task 1 builds one from the area markers, task 2 from the distance
     * markers, and any other task from the single POI point. If none of these applies, the panel
     * is left as it was.
     */
    public void openBottomData() {
        Geo_CommonData newObj = new Geo_CommonData();
        if (Utils.selectedData != null && Utils.selectedData.points.size() != 0) {

            binding.bsdCall.mainRl.setVisibility(View.VISIBLE);
            binding.bsdCall.ll1Hide.setVisibility(View.GONE);
            binding.bsdCall.ll2Hide.setVisibility(View.GONE);
            binding.bsdCall.cl1.setVisibility(View.GONE);

            // 280 is the collapsed height. Every open and close resets the panel to it, with the
            // extra rows and cl1 hidden.
            Resizer.setSize(binding.bsdCall.mainRl, 1080, 280, true);
            Resizer.setSize(binding.bsdCall.getRoot(), 1080, 280, true);

            openBottomDialog(Utils.selectedData);

        } else if (currenttask == 1) {

            // getPointCount() is used as a boolean test here. While walking, this passes with no
            // points, but the null check below still stops the branch if no area tool exists.
            if ((mArea != null && mArea.getPointCount()) || isWalking) {

                if (mArea != null) {

                    List<Geo_DragMarker> dragMarkers = mArea.getDragMaker();
                    if (dragMarkers != null) {

                        ArrayList<LatLng> polygonPoints = new ArrayList<>();

                        for (Geo_DragMarker marker : dragMarkers) {
                            // Markers without a point are skipped, so points can be shorter than
                            // the marker list, or empty.
                            if (marker.point != null) polygonPoints.add(marker.point);
                        }

                        // The name is "Measure_" followed by the current time in the given
                        // pattern, with dashes, an underscore, and no spaces.
                        String currentTime = UtilsBackup.gettimestring(System.currentTimeMillis(), "yyyy-MM-dd_hh-mm-ss");
                        float zoom = mMap.getCameraPosition().zoom;

                        // -1 marks an object built on the fly that has not been saved.
                        newObj.measureid = -1;
                        newObj.measurename = "Measure_" + currentTime;
                        newObj.maptype = mMap.getMapType();
                        newObj.measuretype = currenttask;
                        newObj.unittype = MyApplication.getUnitTypeArea();
                        // areaDistance must already hold a value before the area or distance
                        // branch runs, because its string form is stored as units.
                        newObj.units = areaDistance.toString();
                        newObj.perimeter = "" + (mArea != null ? mArea.computePerimeter() : 0.0);
                        newObj.zoomlevel = "" + zoom;
                        // The same colour value is used in all three branches.
                        newObj.color = -15220738;
                        newObj.tagname = "";
                        newObj.tagshow = false;
                        newObj.mygroup = "";
                        newObj.points = polygonPoints;
                        newObj.isPolygon = true;
                        // An area keeps its polygon and no polyline. The distance branch stores
                        // the reverse.
                        newObj.polygon = mArea.polygon;
                        newObj.polyline = null;
                        binding.bsdCall.mainRl.setVisibility(View.VISIBLE);
                        binding.bsdCall.ll1Hide.setVisibility(View.GONE);
                        binding.bsdCall.ll2Hide.setVisibility(View.GONE);
                        binding.bsdCall.cl1.setVisibility(View.GONE);

                        Resizer.setSize(binding.bsdCall.mainRl, 1080, 280, true);
                        Resizer.setSize(binding.bsdCall.getRoot(), 1080, 280, true);

                        openBottomDialog(newObj);
                    }
                }
            }
        } else if (currenttask == 2) {

            if ((mDistance != null && mDistance.getPointCount()) || isWalking) {

                if (mDistance != null) {

                    List<Geo_DragMarker> dragMarkers = mDistance.getDragMaker();
                    if (dragMarkers != null) {

                        ArrayList<LatLng> polygonPoints = new ArrayList<>();

                        for (Geo_DragMarker marker : dragMarkers) {
                            if (marker.point != null) polygonPoints.add(marker.point);
                        }

                        String currentTime = UtilsBackup.gettimestring(System.currentTimeMillis(), "yyyy-MM-dd_hh-mm-ss");
                        float zoom = mMap.getCameraPosition().zoom;

                        newObj.measureid = -1;
                        newObj.measurename = "Measure_" + currentTime;
                        newObj.maptype = mMap.getMapType();
                        newObj.measuretype = currenttask;
                        newObj.unittype = MyApplication.getUnitTypeArea();
                        newObj.units = areaDistance.toString();
                        newObj.perimeter = "" + (mDistance != null ? mDistance.computePerimeter() : 0.0);
                        newObj.zoomlevel = "" + zoom;
                        newObj.color = -15220738;
                        newObj.tagname = "";
                        newObj.tagshow = false;
                        newObj.mygroup = "";
                        newObj.points = polygonPoints;
                        newObj.isPolygon = true;
                        newObj.polygon = null;
                        newObj.polyline = mDistance.polyline;
                        binding.bsdCall.mainRl.setVisibility(View.VISIBLE);
                        binding.bsdCall.ll1Hide.setVisibility(View.GONE);
                        binding.bsdCall.ll2Hide.setVisibility(View.GONE);
                        binding.bsdCall.cl1.setVisibility(View.GONE);

                        Resizer.setSize(binding.bsdCall.mainRl, 1080, 280, true);
                        Resizer.setSize(binding.bsdCall.getRoot(), 1080, 280, true);

                        openBottomDialog(newObj);
                    }
                }
            }
        } else {


            if (poilatlng != null) {

                ArrayList<LatLng> polygonPoints = new ArrayList<>();
                polygonPoints.add(poilatlng);
                String currentTime = UtilsBackup.gettimestring(System.currentTimeMillis(), "yyyy-MM-dd_hh-mm-ss");
                float zoom = mMap.getCameraPosition().zoom;
                newObj.measureid = -1;
                newObj.measurename = "Measure_" + currentTime;
                newObj.maptype = mMap.getMapType();
                newObj.measuretype = currenttask;
                newObj.unittype = MyApplication.getUnitTypeArea();
                // A single point has no area or perimeter, so both are stored as empty strings.
                newObj.units = "";
                newObj.perimeter = "";
                newObj.zoomlevel = "" + zoom;
                newObj.color = -15220738;
                newObj.tagname = "";
                newObj.tagshow = false;
                newObj.mygroup = "";
                newObj.points = polygonPoints;
                // Only this branch marks the object as not a polygon.
                newObj.isPolygon = false;
                newObj.polygon = null;
                newObj.polyline = null;
                binding.bsdCall.mainRl.setVisibility(View.VISIBLE);
                binding.bsdCall.ll1Hide.setVisibility(View.GONE);
                binding.bsdCall.ll2Hide.setVisibility(View.GONE);
                binding.bsdCall.cl1.setVisibility(View.GONE);

                Resizer.setSize(binding.bsdCall.mainRl, 1080, 280, true);
                Resizer.setSize(binding.bsdCall.getRoot(), 1080, 280, true);
                openBottomDialog(newObj);
            }

        }

    }

    /**
     * Clears the panel and restores the placeholder address. Without this, the next open would
     * briefly show the previous coordinates until the new lookup returns.
     */
    public void closeBottomData() {

        binding.bsdCall.address.setText("Find location....");

        binding.bsdCall.geo.setText("");
        binding.bsdCall.geoDms.setText("");
        binding.bsdCall.geoUtm.setText("");
        binding.bsdCall.mgrs.setText("");
        binding.bsdCall.geohash.setText("");
        binding.bsdCall.olc.setText("");

        binding.bsdCall.mainRl.setVisibility(View.GONE);
        binding.bsdCall.ll1Hide.setVisibility(View.GONE);
        binding.bsdCall.ll2Hide.setVisibility(View.GONE);
        binding.bsdCall.cl1.setVisibility(View.GONE);

        Resizer.setSize(binding.bsdCall.getRoot(), 1080, 280, true);
        Resizer.setSize(binding.bsdCall.mainRl, 1080, 280, true);

    }


    /**
     * Fills and wires the bottom panel for obj. The panel always starts collapsed with the down
     * arrow. Every button listener is replaced, so each one acts on the latest obj only.
     */
    public void openBottomDialog(Geo_CommonData  obj) {

        binding.bsdCall.moreOption.setImageDrawable(getResources().getDrawable(R.drawable.dropdown));

        // Tree calculation is offered only for area measurements (type 1).
        if (obj.measuretype == 1) {

            binding.bsdCall.calculateTrees.setVisibility(View.VISIBLE);
        } else {

            binding.bsdCall.calculateTrees.setVisibility(View.GONE);
        }

        binding.bsdCall.mainRl.setOnClickListener(v -> {
            // Prevent click-through on the background layout
        });
  
        // If obj.points is empty, get(0) throws here and the catch swallows it. The address keeps
        // the placeholder, the coordinate fields keep their old text, and the copy buttons keep
        // whatever listeners an earlier call set.
        try {

            // The placeholder stays until GetAddressTask calls back with the looked-up address.
            binding.bsdCall.address.setText("Find location....");

            new GetAddressTask(this, new GetAddressTask.OnAddressFetchedListener() {
                @Override
                public void onAddressFetched(String address) {
                    binding.bsdCall.address.setText(address);
                }
            }).execute(obj.points.get(0).latitude, obj.points.get(0).longitude);


            // Six decimal places, so 12.3456789 is shown as 12.345679.
            binding.bsdCall.geo.setText(String.format("%.6f", obj.points.get(0).latitude) + "," + String.format("%.6f", obj.points.get(0).longitude));
            binding.bsdCall.geoDms.setText(GeoConverter.convertDMS(obj.points.get(0).latitude, obj.points.get(0).longitude));
            binding.bsdCall.geoUtm.setText(GeoConverter.convertUTM(obj.points.get(0).latitude, obj.points.get(0).longitude));
            binding.bsdCall.mgrs.setText(GeoConverter.convertMGRS(obj.points.get(0).latitude, obj.points.get(0).longitude));
            binding.bsdCall.geohash.setText(GeoConverter.convertGeoHash(obj.points.get(0).latitude, obj.points.get(0).longitude));
            binding.bsdCall.olc.setText(GeoConverter.convertOLC(obj.points.get(0).latitude, obj.points.get(0).longitude));

            // Listeners are replaced on every open and read the field text at click time. Copying
            // the address before the lookup returns copies the placeholder.
            binding.bsdCall.copy1.setOnClickListener(v -> {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Address", binding.bsdCall.address.getText().toString());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(this, getResources().getString(R.string.gac_38), Toast.LENGTH_SHORT).show();
            });

            binding.bsdCall.copy2.setOnClickListener(v -> {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("GEO", binding.bsdCall.geo.getText().toString());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(this, getResources().getString(R.string.gac_38), Toast.LENGTH_SHORT).show();
            });

            binding.bsdCall.copy3.setOnClickListener(v -> {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("GEO DMS", binding.bsdCall.geoDms.getText().toString());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(this, getResources().getString(R.string.gac_38), Toast.LENGTH_SHORT).show();
            });

            binding.bsdCall.copy4.setOnClickListener(v -> {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("GEO UTM", binding.bsdCall.geoUtm.getText().toString());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(this, getResources().getString(R.string.gac_38), Toast.LENGTH_SHORT).show();
            });

            binding.bsdCall.copy5.setOnClickListener(v -> {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("MGRS", binding.bsdCall.mgrs.getText().toString());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(this, getResources().getString(R.string.gac_38), Toast.LENGTH_SHORT).show();
            });

            binding.bsdCall.copy6.setOnClickListener(v -> {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("GEO hash", binding.bsdCall.geohash.getText().toString());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(this, getResources().getString(R.string.gac_38), Toast.LENGTH_SHORT).show();
            });

            binding.bsdCall.copy7.setOnClickListener(v -> {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("OLC", binding.bsdCall.olc.getText().toString());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(this, getResources().getString(R.string.gac_38), Toast.LENGTH_SHORT).show();
            });

        } catch (Exception e) {

        }

        // AREA is read from the on-screen area display once, when the panel opens. Later changes
        // to that display are not passed to the screens started below. Task 3 and single-point
        // objects have no area, so they send an empty string and hide the 2D view.
        if (currenttask == 3) {

            AREA = "";
            binding.bsdCall.image2d.setVisibility(View.GONE);
        } else if (obj.points.size() == 1) {

            AREA = "";
            binding.bsdCall.image2d.setVisibility(View.GONE);
        } else {
            binding.bsdCall.image2d.setVisibility(View.VISIBLE);
            AREA = binding.tvAreaDisplay.getText().toString();
        }

        binding.bsdCall.moreOption.setOnClickListener(v -> {

            // The panel counts as expanded only when both hidden rows are visible. Collapsing also
            // hides cl1, so the next expand starts without it.
            if (binding.bsdCall.ll1Hide.getVisibility() == View.VISIBLE && binding.bsdCall.ll2Hide.getVisibility() == View.VISIBLE) {

                Resizer.setSize(binding.bsdCall.mainRl, 1080, 280, true);
                Resizer.setSize(binding.bsdCall.getRoot(), 1080, 280, true);

                binding.bsdCall.ll1Hide.setVisibility(View.GONE);
                binding.bsdCall.ll2Hide.setVisibility(View.GONE);
                binding.bsdCall.cl1.setVisibility(View.GONE);
                binding.bsdCall.moreOption.setImageDrawable(getResources().getDrawable(R.drawable.dropdown));
            } else {

                // 620 shows both hidden rows. cl1 stays hidden until the blanck tap.
                Resizer.setSize(binding.bsdCall.mainRl, 1080, 620, true);
                Resizer.setSize(binding.bsdCall.getRoot(), 1080, 620, true);

                binding.bsdCall.ll1Hide.setVisibility(View.VISIBLE);
                binding.bsdCall.ll2Hide.setVisibility(View.VISIBLE);
                binding.bsdCall.moreOption.setImageDrawable(getResources().getDrawable(R.drawable.dropup));
            }

        });

        // This toggles cl1 between 620 and 1800 without checking the two rows. It only makes sense
        // after moreOption has expanded the panel.
        binding.bsdCall.blanck.setOnClickListener(v -> {
            if (binding.bsdCall.cl1.getVisibility() == View.VISIBLE) {

                Resizer.setSize(binding.bsdCall.mainRl, 1080, 620, true);
                Resizer.setSize(binding.bsdCall.getRoot(), 1080, 620, true);

                binding.bsdCall.cl1.setVisibility(View.GONE);
            } else {

                Resizer.setSize(binding.bsdCall.mainRl, 1080, 1800, true);
                Resizer.setSize(binding.bsdCall.getRoot(), 1080, 1800, true);

                binding.bsdCall.cl1.setVisibility(View.VISIBLE);
            }
        });

        binding.bsdCall.sampleImage.setOnClickListener(v -> {
            // The measurement is handed over through a static field, not an intent extra, so it
            // must be set before startActivity. The target receives the same object reference, not
            // a copy.
            SampleImageActivity.selectedData = obj;
            startActivity(new Intent(Geo_Map.this, SampleImageActivity.class)
                    .putExtra("MAP_TYPE", mMap.getMapType())
                    .putExtra("ADDRESS", binding.bsdCall.address.getText().toString())
                    .putExtra("AREA", AREA)
                    .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        });

        binding.bsdCall.exportXLS.setOnClickListener(view -> {
            ExportXLSActivity.selectedData = obj;

            startActivity(new Intent(Geo_Map.this, ExportXLSActivity.class)
                    .putExtra("AREA", AREA)
                    .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        });

        binding.bsdCall.exportPDF.setOnClickListener(view -> {
            ExportPDFActivity.selectedData = obj;

            startActivity(new Intent(Geo_Map.this, ExportPDFActivity.class)
                    .putExtra("AREA", AREA)
                    .putExtra("MAP_TYPE", mMap.getMapType())
                    .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        });

        binding.bsdCall.exportKML.setOnClickListener(view -> {
            ExportKMLActivity.selectedData = obj;
            startActivity(new Intent(Geo_Map.this, ExportKMLActivity.class)
                    .putExtra("AREA", AREA)
                    .putExtra("MAP_TYPE", mMap.getMapType())
                    .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        });

        binding.bsdCall.exportKMZ.setOnClickListener(view -> {
            ExportKMZActivity.selectedData = obj;

            startActivity(new Intent(Geo_Map.this, ExportKMZActivity.class)
                    .putExtra("AREA", AREA)
                    .putExtra("MAP_TYPE", mMap.getMapType())
                    .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        });

        binding.bsdCall.exportJSON.setOnClickListener(view -> {
            ExportJSONActivity.selectedData = obj;

            startActivity(new Intent(Geo_Map.this, ExportJSONActivity.class)
                    .putExtra("AREA", AREA)
                    .putExtra("MAP_TYPE", mMap.getMapType())
                    .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        });

        binding.bsdCall.direction.setOnClickListener(view -> {
            // Taps on directions within 1500 ms of the last accepted one are ignored.
            // elapsedRealtime is monotonic, so changing the wall clock cannot break or stall this
            // debounce.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            try {
                // setPackage limits the intent to the Google Maps app. If it is missing,
                // startActivity throws ActivityNotFoundException, and the catch below turns that
                // into a toast.
                Uri gmmIntentUri = Uri.parse("google.navigation:q=" + obj.points.get(0).latitude + "," + obj.points.get(0).longitude);
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                mapIntent.setPackage("com.google.android.apps.maps");
                startActivity(mapIntent);
            } catch (Exception e) {
                Toast.makeText(this, "Please install Google Map Application", Toast.LENGTH_SHORT).show();
            }
        });

        binding.bsdCall.cordinateData.setOnClickListener(view -> {
            CoordinateDataActivity.selectedData = obj;
            startActivity(new Intent(Geo_Map.this, CoordinateDataActivity.class)
                    .putExtra("MAP_TYPE", mMap.getMapType())
                    .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        });

        binding.bsdCall.elevation.setOnClickListener(view -> {
            ElevationActivity.selectedData = obj;

            startActivity(new Intent(Geo_Map.this, ElevationActivity.class)
                    .putExtra("MAP_TYPE", mMap.getMapType())
                    .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        });

        binding.bsdCall.calculateTrees.setOnClickListener(view -> {
            CalculateTreeActivity.selectedData = obj;

            startActivity(new Intent(Geo_Map.this, CalculateTreeActivity.class)
                    .putExtra("MAP_TYPE", mMap.getMapType())
                    .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        });

        binding.bsdCall.image2d.setOnClickListener(view -> {
            TwoDActivity.selectedData = obj;

            startActivity(new Intent(Geo_Map.this, TwoDActivity.class)
                    .putExtra("MAP_TYPE", mMap.getMapType())
                    .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        });

        binding.bsdCall.weather.setOnClickListener(view -> {

            // Weather needs a connection and uses only the first point.
            if (isNetworkAvailable()) {
                startActivity(new Intent(Geo_Map.this, WeatherActivity.class)
                        .putExtra("latitude", obj.points.get(0).latitude)
                        .putExtra("longitude", obj.points.get(0).longitude)
                        .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
            } else {
                // Uses cn, so cn must be assigned before this panel is opened.
                Toast.makeText(cn, "Please start Internet", Toast.LENGTH_SHORT).show();
            }


        });

    }


    Geo_MapArea mArea;
    Geo_MapDistance mDistance;

    /**
     * Only logs the keyboard state on each layout pass. No layout is changed here.
     */
    @Override
    public void onGlobalLayout() {

        if (isKeyboardVisible()) {
            Log.d("TAG12_Geo_Map", "onGlobalLayout: 123");
        } else {
            Log.d("TAG12_Geo_Map", "onGlobalLayout: 456");

        }
    }

    /**
     * Estimates keyboard visibility from how much of the root view lies outside the visible window
     * frame. Call it only after layout, because a zero height makes the test false.
     */
    public boolean isKeyboardVisible() {
        Rect r = new Rect();
        View rootView = findViewById(android.R.id.content).getRootView();

        // r will be populated with the coordinates of your view that
        // it finds visible, excluding areas outside the window such as
        // the status bar and title bar
        int screenHeight = rootView.getHeight();
        // The keyboard counts as shown when more than a third of the root height is covered. For
        // example, root 2400 px and visible frame 1400 px give a difference of 1000, which is over
        // 800, so the result is true. System bars alone stay far below that threshold.
        int keypadHeight = screenHeight / 3;

        // The visible frame excludes the area covered by the keyboard and the system bars, so the
        // height difference includes both.
        rootView.getWindowVisibleDisplayFrame(r);
        int heightDiff = screenHeight - r.height();

        return heightDiff > keypadHeight;
    }

    /**
     * Switches to manual area measuring. The distance tool is dropped and the task set to area
     * before the new Geo_MapArea is built, so openBottomData takes the area branch. The drawer
     * stays locked while measuring.
     */
    private void calculateAreaManually() {
        mDistance = null;
        currenttask = 1;
        backpage = 1;
        setDrawerLocked(true);
        mArea = new Geo_MapArea(mMap, this, this);
        binding.laysubbutton.setVisibility(View.GONE);
        Log.d("TAG12_Geo_Map", "laysubbutton: 4");
        resetLayoutForSaveMeasure();

    }

}
