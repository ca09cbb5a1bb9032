package kbk.maparea.measure.geo.activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import java.text.DecimalFormat;
import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.databinding.ActivityMapsBinding;
import kbk.maparea.measure.geo.drawerview.Geo_BaseActivity;
import kbk.maparea.measure.geo.drawerview.Geo_GlobalMenuView;
import kbk.maparea.measure.geo.floatbutton.RefreshListener;
import kbk.maparea.measure.geo.map.Geo_MapArea;
import kbk.maparea.measure.geo.map.Geo_MapDistance;
import kbk.maparea.measure.geo.map.Geo_MapPOI;
import kbk.maparea.measure.geo.map.Geo_Mathematics;
import kbk.maparea.measure.geo.utils.MyApplication;
import kbk.maparea.measure.geo.utils.Utils;

public class Geo_Map extends Geo_BaseActivity implements OnMapReadyCallback, Geo_GlobalMenuView.OnHeaderClickListener, RefreshListener, LocationListener, SharedPreferences.OnSharedPreferenceChangeListener, ViewTreeObserver.OnGlobalLayoutListener {
    private GoogleMap mMap;
    Marker poiMarker;
    Toolbar toolbar;

    ActivityMapsBinding binding;
    TextView tvareadisplay, tvareadist;
    int currenttask; // 1: Area, 2: Distance, 3: POI
    Double areaDistance;
    int defaultId;
    int selectMeasureid;

    private boolean isWalking;

    Geo_MapArea mArea;
    Geo_MapDistance mDistance;
    Geo_MapPOI mPoi;
    LatLng poilatlng;

    @Override
    public void displayArea() {
        Log.e("DDD", "Distance resetPolygon displayArea");

        double dd = 0.0;
        // Any selectMeasureid other than -1 takes this branch and returns early, so the
        // live-measurement display below never runs. mArea wins over mDistance, and only when both
        // are null is the value read from Utils.selectedData.
        if (selectMeasureid != -1) {
            if (mArea != null) {
                dd = mArea.computeArea();
            } else if (mDistance != null) {
                dd = mDistance.computeArea();
            } else {
                try {
                    // This compares against the four-letter text "null", not a null reference. A
                    // null units field throws here, and an unparsable one fails in parseDouble.
                    // Both are swallowed by the empty catch, leaving dd at 0.0 and skipping the
                    // POI lookup below.
                    if (!Utils.selectedData.units.equalsIgnoreCase("null")) {
                        dd = Double.parseDouble(Utils.selectedData.units);
                    }

                    if (Utils.selectedData.measuretype == 3) {
                        if (mPoi != null) {
                            // Throws if getLastDragMaker() returns null. The empty catch absorbs
                            // it, and poilatlng keeps its earlier value.
                            poilatlng = mPoi.getLastDragMaker().point;
                        }
                    }

                } catch (Exception e) {

                }
            }

            // dd is 0.0 whenever none of the sources above produced a value.
            displayAreaSelected(dd);
            Log.d("TAG12_Geo_Map", "displayAreaSelected: 3 ");
            return;
        }

        binding.llShowArea.setVisibility(View.VISIBLE);
        binding.llShowAdist.setVisibility(View.VISIBLE);

        openBottomData();
        binding.llShowArea.setBackgroundResource(R.drawable.btn_small_dropdown);
        binding.llShowAdist.setBackgroundResource(R.drawable.btn_small_dropdown);

        String unittypeDistance;
        // && binds tighter than ||, so this reads (mArea != null && currenttask == 1) ||
        // (mDistance != null && currenttask == 2). Otherwise selectMeasureid is used, and here it
        // is always -1 because the other case returned above.
        if (mArea != null && currenttask == 1 || mDistance != null && currenttask == 2) {
            unittypeDistance = MyApplication.getUnittypeDistanceFor("" + defaultId);
        } else {
            unittypeDistance = MyApplication.getUnittypeDistanceFor("" + selectMeasureid);
        }

        // A unit string not listed below leaves tvareadist with whatever text it had before.
        if (unittypeDistance.equals("inch")) {
            tvareadist.setText(getString(R.string.distance_units) + " : Inch");
        } else if (unittypeDistance.equals("keub")) {
            tvareadist.setText(getString(R.string.distance_units) + " : Keub");
        } else if (unittypeDistance.equals("sok")) {
            tvareadist.setText(getString(R.string.distance_units) + " : Sok");
        } else if (unittypeDistance.equals("wah")) {
            tvareadist.setText(getString(R.string.distance_units) + " : Wah");
        } else if (unittypeDistance.equals("sen")) {
            tvareadist.setText(getString(R.string.distance_units) + " : Sen");
        } else if (unittypeDistance.equals("yot")) {
            tvareadist.setText(getString(R.string.distance_units) + " : Yot");
        } else if (unittypeDistance.equals("feet")) {
            tvareadist.setText(getString(R.string.distance_units) + " : Feet");
        } else if (unittypeDistance.equals("yard")) {
            tvareadist.setText(getString(R.string.distance_units) + " : Yard");
        } else if (unittypeDistance.equals("mile")) {
            tvareadist.setText(getString(R.string.distance_units) + " : Mile");
        } else if (unittypeDistance.equals("millimeter")) {
            tvareadist.setText(getString(R.string.distance_units) + " : Millimeter");
        } else if (unittypeDistance.equals("centimeter")) {
            tvareadist.setText(getString(R.string.distance_units) + " : Centimeter");
        } else if (unittypeDistance.equals("meter")) {
            tvareadist.setText(getString(R.string.distance_units) + " : Meter");
        } else if (unittypeDistance.equals("kilometer")) {
            tvareadist.setText(getString(R.string.distance_units) + " : Kilometer");
        }

        try {
            if (currenttask == 1) { // Area
                // While walking, areaDistance is not recomputed and keeps the value last stored in
                // the field. If that is still null, unboxing it in a conversion below throws, and
                // the outer catch leaves the label unchanged.
                if (!isWalking) {
                    try {
                        // A null mArea throws here, but only this inner catch sees it, so the
                        // previous areaDistance is still displayed.
                        areaDistance = mArea.computeArea();
                    } catch (Exception ignored) {

                    }
                }
                Log.d("TAG12_Geo_Map", "tv Area Display Text : 4 ");

                // An area unit missing from this chain leaves tvareadisplay untouched. Acre,
                // guntha and hectare get a plain suffix instead of a squared one.
                if (MyApplication.getUnitTypeArea().equals("square wah")) {
                    double f = Geo_Mathematics.getSquareMetersToSquareWah(areaDistance);
                    // "##.##" keeps at most two decimals and drops trailing zeros, with no cap on
                    // integer digits and no leading zero. For example 1234.567 shows as "1234.57",
                    // 2.50 as "2.5", and 0.5 as ".5".
                    tvareadisplay.setText(getString(R.string.area_col) + " " + new DecimalFormat("##.##").format(f) + " " + subScriptString("square wah"));
                } else if (MyApplication.getUnitTypeArea().equals("ngan")) {
                    double f = Geo_Mathematics.getSquareMetersToNgan(areaDistance);
                    tvareadisplay.setText(getString(R.string.area_col) + " " + new DecimalFormat("##.##").format(f) + " " + subScriptString("ngan"));
                } else if (MyApplication.getUnitTypeArea().equals("rai")) {
                    double f = Geo_Mathematics.getSquareMetersToRai(areaDistance);
                    tvareadisplay.setText(getString(R.string.area_col) + " " + new DecimalFormat("##.##").format(f) + " " + subScriptString("rai"));
                } else if (MyApplication.getUnitTypeArea().equals("square inch")) {
                    double f = Geo_Mathematics.getSquareMetersToSquareInches(areaDistance);
                    tvareadisplay.setText(getString(R.string.area_col) + " " + new DecimalFormat("##.##").format(f) + " " + subScriptString("square inch"));
                } else if (MyApplication.getUnitTypeArea().equals("square feet")) {
                    double f = Geo_Mathematics.getMeter2toFeet2(areaDistance);
                    tvareadisplay.setText(getString(R.string.area_col) + " " + new DecimalFormat("##.##").format(f) + " " + subScriptString("ft"));
                } else if (MyApplication.getUnitTypeArea().equals("square yard")) {
                    double f = Geo_Mathematics.getMeter2toYard2(areaDistance);
                    tvareadisplay.setText(getString(R.string.area_col) + " " + new DecimalFormat("##.##").format(f) + " " + subScriptString("yd"));
                } else if (MyApplication.getUnitTypeArea().equals("acre")) {
                    double f = Geo_Mathematics.getMeter2toAcer(areaDistance);
                    tvareadisplay.setText(getString(R.string.area_col) + " " + new DecimalFormat("##.##").format(f) + " ac");
                } else if (MyApplication.getUnitTypeArea().equals("square mile")) {
                    double f = Geo_Mathematics.getMeter2toMile2(areaDistance);
                    tvareadisplay.setText(getString(R.string.area_col) + " " + new DecimalFormat("##.##").format(f) + " " + subScriptString("mi"));
                } else if (MyApplication.getUnitTypeArea().equals("square meter")) {
                    // The stored value is already in square meters, so no conversion is applied.
                    double f = areaDistance;
                    tvareadisplay.setText(getString(R.string.area_col) + " " + new DecimalFormat("##.##").format(f) + " " + subScriptString("m"));
                } else if (MyApplication.getUnitTypeArea().equals("square kilometer")) {
                    double f = Geo_Mathematics.getMeter2toKiloMeter2(areaDistance);
                    tvareadisplay.setText(getString(R.string.area_col) + " " + new DecimalFormat("##.##").format(f) + " " + subScriptString("km"));
                } else if (MyApplication.getUnitTypeArea().equals("guntha")) {
                    double f = Geo_Mathematics.getMetertoGuntha(areaDistance);
                    tvareadisplay.setText(getString(R.string.area_col) + " " + new DecimalFormat("##.##").format(f) + " gu");
                } else if (MyApplication.getUnitTypeArea().equals("hectare")) {
                    double f = Geo_Mathematics.getMeter2toHacter(areaDistance);
                    tvareadisplay.setText(getString(R.string.area_col) + " " + new DecimalFormat("##.##").format(f) + " ha");
                }

            } else if (currenttask == 2) { // Distance
                // Unlike the area branch, there is no inner try here. A null mDistance jumps to
                // the outer catch and skips updating the distance text entirely.
                if (!isWalking)
                    areaDistance = mDistance.computeArea();

                Log.d("TAG12_Geo_Map", "tv Area Display Text : 5 ");

                // Every converter below takes meters. A distance unit missing from this chain
                // leaves tvareadisplay unchanged.
                if (MyApplication.getUnittypeDistance().equals("inch")) { //inch
                    double f = Geo_Mathematics.getMetersToInches(areaDistance);
                    tvareadisplay.setText(getString(R.string.distance_col) + " " + new DecimalFormat("##.##").format(f) + " inch");
                } else if (MyApplication.getUnittypeDistance().equals("keub")) { //keub
                    double f = Geo_Mathematics.getMetersToKeub(areaDistance);
                    tvareadisplay.setText(getString(R.string.distance_col) + " " + new DecimalFormat("##.##").format(f) + " keub");
                } else if (MyApplication.getUnittypeDistance().equals("sok")) { //sok
                    double f = Geo_Mathematics.getMetersToSok(areaDistance);
                    tvareadisplay.setText(getString(R.string.distance_col) + " " + new DecimalFormat("##.##").format(f) + " sok");
                } else if (MyApplication.getUnittypeDistance().equals("wah")) { //wah
                    double f = Geo_Mathematics.getMetersToWah(areaDistance);
                    tvareadisplay.setText(getString(R.string.distance_col) + " " + new DecimalFormat("##.##").format(f) + " wah");
                } else if (MyApplication.getUnittypeDistance().equals("sen")) { //sen
                    double f = Geo_Mathematics.getMetersToSen(areaDistance);
                    tvareadisplay.setText(getString(R.string.distance_col) + " " + new DecimalFormat("##.##").format(f) + " sen");
                } else if (MyApplication.getUnittypeDistance().equals("yot")) { //yot
                    double f = Geo_Mathematics.getMetersToYot(areaDistance);
                    tvareadisplay.setText(getString(R.string.distance_col) + " " + new DecimalFormat("##.##").format(f) + " yot");
                } else if (MyApplication.getUnittypeDistance().equals("feet")) { //feet
                    double f = Geo_Mathematics.getMetertoFeet(areaDistance);
                    tvareadisplay.setText(getString(R.string.distance_col) + " " + new DecimalFormat("##.##").format(f) + " ft");
                } else if (MyApplication.getUnittypeDistance().equals("yard")) { //yard
                    double f = Geo_Mathematics.getMetertoYard(areaDistance);
                    tvareadisplay.setText(getString(R.string.distance_col) + " " + new DecimalFormat("##.##").format(f) + " yd");
                } else if (MyApplication.getUnittypeDistance().equals("mile")) { //mile
                    double f = Geo_Mathematics.getMetertoMile(areaDistance);
                    tvareadisplay.setText(getString(R.string.distance_col) + " " + new DecimalFormat("##.##").format(f) + " mi");
                } else if (MyApplication.getUnittypeDistance().equals("millimeter")) { //millimeter
                    double f = Geo_Mathematics.getMetersToMillimeters(areaDistance);
                    tvareadisplay.setText(getString(R.string.distance_col) + " " + new DecimalFormat("##.##").format(f) + " mm");
                } else if (MyApplication.getUnittypeDistance().equals("centimeter")) { //centimeter
                    double f = Geo_Mathematics.getMetersToCentimeters(areaDistance);
                    tvareadisplay.setText(getString(R.string.distance_col) + " " + new DecimalFormat("##.##").format(f) + " cm");
                } else if (MyApplication.getUnittypeDistance().equals("meter")) { //meter
                    // The stored value is already in meters, so no conversion is applied.
                    double f = areaDistance;
                    tvareadisplay.setText(getString(R.string.distance_col) + " " + new DecimalFormat("##.##").format(f) + " m");
                } else if (MyApplication.getUnittypeDistance().equals("kilometer")) { //kilometer
                    double f = Geo_Mathematics.getMetertoKm(areaDistance);
                    tvareadisplay.setText(getString(R.string.distance_col) + " " + new DecimalFormat("##.##").format(f) + " km");
                }
            } else if (currenttask == 3) { //POI display lat lngs..
                // Each level is null-checked, because a missing POI or drag point must leave the
                // previous text in place.
                if (mPoi != null) {
                    if (mPoi.getLastDragMaker() != null) {
                        if (mPoi.getLastDragMaker().point != null) {
                            poilatlng = mPoi.getLastDragMaker().point;
                            if (poilatlng != null) {
                                binding.llShowArea.setBackgroundResource(R.drawable.btn_latlng_dropdown);
                                binding.llShowAdist.setBackgroundResource(R.drawable.btn_latlng_dropdown);
                                Log.d("TAG12_Geo_Map", "tv Area Display Text : 6 ");
                                // "##.#####" keeps up to five decimals, so 13.7563309 shows as
                                // "13.75633". A value between -1 and 1 loses its leading zero, so
                                // -0.5 shows as "-.5".
                                tvareadisplay.setText(getString(R.string.lat) + " " + new DecimalFormat("##.#####").format(poilatlng.latitude));
                                tvareadist.setText(getString(R.string.lon) + " " + new DecimalFormat("##.#####").format(poilatlng.longitude));

                                // Removes the earlier POI marker from the map.
                                if (poiMarker != null)
                                    poiMarker.remove();

                                int color = MyApplication.getColorForPOI();
                                Drawable d1 = getResources().getDrawable(R.drawable.poi_marker_bg);
                                Drawable d2 = getResources().getDrawable(R.drawable.poi_circle);

                                // Both drawables are cast to BitmapDrawable. A drawable of another
                                // kind throws ClassCastException, which the outer catch absorbs.
                                Bitmap s = convertToBitmap((BitmapDrawable) d2, (BitmapDrawable) d1, 100, 113, color);
                                Bitmap smallMarker = Bitmap.createScaledBitmap(s, 100, 113, false);
                            }
                        }
                    }
                }
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Appends U+00B2 (superscript two), so "m" becomes "m²".
     */
    public String subScriptString(String string) {
        return string + "\u00B2";
    }

    // Resets the map type menu items to their unselected look
    private void UnSelectMapType() {
        // All four items must exist in the inflated toolbar menu. findItem returns null for a
        // missing id, and the setTitle call after it would then throw.
        Menu menu = toolbar.getMenu();

        MenuItem item_normal_map = menu.findItem(R.id.action_normalmap);
        SpannableString s_normal = new SpannableString(getResources().getString(R.string.map_normal));
        // Spanning the full length with Color.BLACK overrides any theme text color. The selected
        // item is recolored afterwards in setSelectedMenuItem.
        s_normal.setSpan(new ForegroundColorSpan(Color.BLACK), 0, s_normal.length(), 0);
        item_normal_map.setTitle(s_normal);
        item_normal_map.setIcon(getResources().getDrawable(R.drawable.ic_normal_normal));

        MenuItem item_satellite_map = menu.findItem(R.id.action_satelitemap);
        SpannableString s_satellite = new SpannableString(getResources().getString(R.string.map_satelite));
        s_satellite.setSpan(new ForegroundColorSpan(Color.BLACK), 0, s_satellite.length(), 0);
        item_satellite_map.setTitle(s_satellite);
        item_satellite_map.setIcon(getResources().getDrawable(R.drawable.ic_satellite_normal));

        MenuItem item_terrian_map = menu.findItem(R.id.action_terrianmap);
        SpannableString s_terrian = new SpannableString(getResources().getString(R.string.map_terrian));
        s_terrian.setSpan(new ForegroundColorSpan(Color.BLACK), 0, s_terrian.length(), 0);
        item_terrian_map.setTitle(s_terrian);
        item_terrian_map.setIcon(getResources().getDrawable(R.drawable.ic_terrain_normal));

        MenuItem item_hybrid_map = menu.findItem(R.id.action_hybridmap);
        SpannableString s_hybrid = new SpannableString(getResources().getString(R.string.map_hybrid));
        s_hybrid.setSpan(new ForegroundColorSpan(Color.BLACK), 0, s_hybrid.length(), 0);
        item_hybrid_map.setTitle(s_hybrid);
        item_hybrid_map.setIcon(getResources().getDrawable(R.drawable.ic_distances_normal));
    }

    /**
     * Clears all four highlights first, then paints only the item for the current map type in
     * colorPrimary. A map type outside these four, such as MAP_TYPE_NONE, skips the reset, so the
     * old highlight stays.
     */
    public void setSelectedMenuItem() {
        // Does nothing before the map is ready, because the current type cannot be read yet.
        if (mMap != null && toolbar.getMenu() != null) {
            if (mMap.getMapType() == GoogleMap.MAP_TYPE_NORMAL) {
                UnSelectMapType();
                Menu menu = toolbar.getMenu();
                MenuItem item_normal_map = menu.findItem(R.id.action_normalmap);
                SpannableString s_normal = new SpannableString(getResources().getString(R.string.map_normal));
                s_normal.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 0, s_normal.length(), 0);
                item_normal_map.setTitle(s_normal);
                item_normal_map.setIcon(getResources().getDrawable(R.drawable.ic_normal_normal));
            } else if (mMap.getMapType() == GoogleMap.MAP_TYPE_SATELLITE) {
                UnSelectMapType();
                Menu menu = toolbar.getMenu();
                MenuItem item_satellite_map = menu.findItem(R.id.action_satelitemap);
                SpannableString s_satellite = new SpannableString(getResources().getString(R.string.map_satelite));
                s_satellite.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 0, s_satellite.length(), 0);
                item_satellite_map.setTitle(s_satellite);
                item_satellite_map.setIcon(getResources().getDrawable(R.drawable.ic_satellite_normal));
            } else if (mMap.getMapType() == GoogleMap.MAP_TYPE_TERRAIN) {
                UnSelectMapType();
                Menu menu = toolbar.getMenu();
                MenuItem item_terrian_map = menu.findItem(R.id.action_terrianmap);
                SpannableString s_terrian = new SpannableString(getResources().getString(R.string.map_terrian));
                s_terrian.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 0, s_terrian.length(), 0);
                item_terrian_map.setTitle(s_terrian);
                item_terrian_map.setIcon(getResources().getDrawable(R.drawable.ic_terrain_normal));
            } else if (mMap.getMapType() == GoogleMap.MAP_TYPE_HYBRID) {
                UnSelectMapType();
                Menu menu = toolbar.getMenu();
                MenuItem item_hybrid_map = menu.findItem(R.id.action_hybridmap);
                SpannableString s_hybrid = new SpannableString(getResources().getString(R.string.map_hybrid));
                s_hybrid.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 0, s_hybrid.length(), 0);
                item_hybrid_map.setTitle(s_hybrid);
                item_hybrid_map.setIcon(getResources().getDrawable(R.drawable.ic_distances_normal));
            }
        }
    }

    /**
     * Ignored until mMap is set. The menu is refreshed right after the type change, so the
     * highlight always follows the map.
     */
    private void setMapType(int type) {
        if (mMap != null) {
            mMap.setMapType(type);
            setSelectedMenuItem();
        }
    }

    /**
     * mMap must already be non-null, since there is no guard here. The compass is enabled on both
     * paths, so hiding the controls never hides it.
     */
    private void setMapSettings(boolean isVisible) {
        mMap.getUiSettings().setZoomControlsEnabled(isVisible);
        mMap.getUiSettings().setMyLocationButtonEnabled(isVisible);

        if (isVisible) {
            mMap.getUiSettings().setIndoorLevelPickerEnabled(true);// control fo floors level
            mMap.getUiSettings().setMapToolbarEnabled(true);// on map toolbar for map marker operations
        } else {
            mMap.getUiSettings().setIndoorLevelPickerEnabled(false);// control fo floors level
            mMap.getUiSettings().setMapToolbarEnabled(false);// on map toolbar for map marker operations
        }

        mMap.getUiSettings().setCompassEnabled(true);// enable compass icon
    }
}
