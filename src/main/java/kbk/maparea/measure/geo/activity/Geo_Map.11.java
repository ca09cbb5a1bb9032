package kbk.maparea.measure.geo.activity;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.adapter.Photo_Adapter;
import kbk.maparea.measure.geo.databinding.ActivityMapsBinding;
import kbk.maparea.measure.geo.dbhelper.Geo_AssetsDataBaseHelper;
import kbk.maparea.measure.geo.drawerview.Geo_BaseActivity;
import kbk.maparea.measure.geo.drawerview.Geo_GlobalMenuView;
import kbk.maparea.measure.geo.floatbutton.RefreshListener;
import kbk.maparea.measure.geo.map.Geo_Mathematics;
import kbk.maparea.measure.geo.utils.MyApplication;
import kbk.maparea.measure.geo.utils.Utils;

/**
 * Map screen that shows the selected measurement's value, unit label, photos and point markers,
 * and receives map, menu, refresh, location, preference and layout callbacks.
 */
public class Geo_Map extends Geo_BaseActivity implements OnMapReadyCallback, Geo_GlobalMenuView.OnHeaderClickListener, RefreshListener, LocationListener, SharedPreferences.OnSharedPreferenceChangeListener, ViewTreeObserver.OnGlobalLayoutListener {
     int i;
     Marker poiMarker;
     LatLng poilatlng;
    /**
     * When true, a point measurement keeps the current poilatlng instead of being reset to the
     * record's first point.
     */
    boolean isedit;


    /**
     * Shows the record in Utils.selectedData. The meaning of m2 depends on measuretype: square
     * meters for type 1, meters for type 2, and for type 3 it is compared with marker indexes. Any
     * exception below is caught and dropped, so views already changed before a failure keep their
     * new state.
     */
    public void displayAreaSelected(double m2) {

        try {
            // A null or empty group leaves every view unchanged.
            if (!TextUtils.isEmpty(Utils.selectedData.mygroup) && Utils.selectedData.mygroup != null) {
                // If the group is not visible, the selection is cleared and the map layout and
                // state variables are reset.
                if (checkVisibility(Utils.selectedData.mygroup)) {

                    binding.llShowArea.setVisibility(View.VISIBLE);
                    binding.llShowAdist.setVisibility(View.VISIBLE);


                  openBottomData();
                    viewdismiddle.setVisibility(View.VISIBLE);
                    photos_list.setVisibility(View.VISIBLE);

                    binding.llShowArea.setBackgroundResource(R.drawable.btn_small_dropdown);
                    binding.llShowAdist.setBackgroundResource(R.drawable.btn_small_dropdown);

                    try {
                        // Photos are looked up by the record's measureid. Column 2 of each row is
                        // taken as the photo string. An empty result still installs an adapter
                        // over an empty list, which replaces photos shown for an earlier record.
                        Geo_AssetsDataBaseHelper db = new Geo_AssetsDataBaseHelper(Geo_Map.this);
                        /*select the all data from the table*/
                        Cursor cursor = db.getAllPhotos(Utils.selectedData.measureid + "");
                        /*create the arraylist to add data in this */
                        ArrayList<String> plist = new ArrayList<>();
                        if (cursor.getCount() > 0) {
                            if (cursor.moveToFirst()) {
                                do {
                                    plist.add(cursor.getString(2));
                                } while (cursor.moveToNext());
                            }
                        }
                        photos_list.setLayoutManager(new LinearLayoutManager(Geo_Map.this, LinearLayoutManager.VERTICAL, false));
                        Photo_Adapter adapter = new Photo_Adapter(Geo_Map.this, plist);
                        photos_list.setAdapter(adapter);
                    } catch (IOException e) {
                        // Only IOException is handled here. Other failures reach the outer catch
                        // and skip all text updates below.
                        e.printStackTrace();
                    }
                    // Area path. An unmatched unit name leaves the previous area text in place.
                    // "##.##" keeps at most two fraction digits, drops trailing zeros and does not
                    // limit the integer part: 1234.567 gives "1234.57" and 12.50 gives "12.5".
                    if (Utils.selectedData.measuretype == 1) {
                        Log.d("TAG12_Geo_Map", "tv Area Display Text : 7 ");
                        if (MyApplication.getUnitTypeArea().equals("square wah")) {

                            double tot = Geo_Mathematics.getSquareMetersToSquareWah(m2);
                            tvareadisplay.setText(getString(R.string.area_col) + " " + new DecimalFormat("##.##").format(tot) + " " + subScriptString("square wah"));
                        } else if (MyApplication.getUnitTypeArea().equals("ngan")) {
                            double tot = Geo_Mathematics.getSquareMetersToNgan(m2);
                            tvareadisplay.setText(getString(R.string.area_col) + " " + new DecimalFormat("##.##").format(tot) + " " + subScriptString("ngan"));
                        } else if (MyApplication.getUnitTypeArea().equals("rai")) {
                            double tot = Geo_Mathematics.getSquareMetersToRai(m2);
                            tvareadisplay.setText(getString(R.string.area_col) + " " + new DecimalFormat("##.##").format(tot) + " " + subScriptString("rai"));
                        } else if (MyApplication.getUnitTypeArea().equals("square inch")) {
                            double tot = Geo_Mathematics.getSquareMetersToSquareInches(m2);
                            tvareadisplay.setText(getString(R.string.area_col) + " " + new DecimalFormat("##.##").format(tot) + " " + subScriptString("square inch"));
                        } else if (MyApplication.getUnitTypeArea().equals("square feet")) {
                            double tot = Geo_Mathematics.getMeter2toFeet2(m2);
                            tvareadisplay.setText(getString(R.string.area_col) + " " + new DecimalFormat("##.##").format(tot) + " " + subScriptString("ft"));
                        } else if (MyApplication.getUnitTypeArea().equals("square yard")) {
                            double tot = Geo_Mathematics.getMeter2toYard2(m2);
                            tvareadisplay.setText(getString(R.string.area_col) + " " + new DecimalFormat("##.##").format(tot) + " " + subScriptString("yd"));
                        } else if (MyApplication.getUnitTypeArea().equals("acre")) {
                            double tot = Geo_Mathematics.getMeter2toAcer(m2);
                            tvareadisplay.setText(getString(R.string.area_col) + " " + new DecimalFormat("##.##").format(tot) + " ac");
                        } else if (MyApplication.getUnitTypeArea().equals("square mile")) {
                            double tot = Geo_Mathematics.getMeter2toMile2(m2);
                            tvareadisplay.setText(getString(R.string.area_col) + " " + new DecimalFormat("##.##").format(tot) + " " + subScriptString("mi"));
                        } else if (MyApplication.getUnitTypeArea().equals("square meter")) {

                            tvareadisplay.setText(getString(R.string.area_col) + " " + new DecimalFormat("##.##").format(m2) + " " + subScriptString("m"));
                        } else if (MyApplication.getUnitTypeArea().equals("square kilometer")) {
                            double tot = Geo_Mathematics.getMeter2toKiloMeter2(m2);
                            tvareadisplay.setText(getString(R.string.area_col) + " " + new DecimalFormat("##.##").format(tot) + " " + subScriptString("km"));
                        } else if (MyApplication.getUnitTypeArea().equals("guntha")) {
                            double tot = Geo_Mathematics.getMetertoGuntha(m2);
                            tvareadisplay.setText(getString(R.string.area_col) + " " + new DecimalFormat("##.##").format(tot) + " gu");
                        } else if (MyApplication.getUnitTypeArea().equals("hectare")) {
                            double tot = Geo_Mathematics.getMeter2toHacter(m2);
                            tvareadisplay.setText(getString(R.string.area_col) + " " + new DecimalFormat("##.##").format(tot) + " ha");
                        }

                        // The unit label is keyed by the selectMeasureid field, not by
                        // selectedData.measureid, so that field must already name this record. An
                        // unmatched unit leaves the previous label.
                        String measureunit = MyApplication.getUnittypeDistanceFor(selectMeasureid + "");

                        if (measureunit.equals("inch")) {
                            tvareadist.setText(getString(R.string.distance_units) + " : Inch");
                        } else if (measureunit.equals("keub")) {
                            tvareadist.setText(getString(R.string.distance_units) + " : Keub");
                        } else if (measureunit.equals("sok")) {
                            tvareadist.setText(getString(R.string.distance_units) + " : Sok");
                        } else if (measureunit.equals("wah")) {
                            tvareadist.setText(getString(R.string.distance_units) + " : Wah");
                        } else if (measureunit.equals("sen")) {
                            tvareadist.setText(getString(R.string.distance_units) + " : Sen");
                        } else if (measureunit.equals("yot")) {
                            tvareadist.setText(getString(R.string.distance_units) + " : Yot");
                        } else if (measureunit.equals("feet")) {
                            tvareadist.setText(getString(R.string.distance_units) + " : Feet");
                        } else if (measureunit.equals("yard")) {
                            tvareadist.setText(getString(R.string.distance_units) + " : Yard");
                        } else if (measureunit.equals("mile")) {
                            tvareadist.setText(getString(R.string.distance_units) + " : Mile");
                        } else if (measureunit.equals("millimeter")) {
                            tvareadist.setText(getString(R.string.distance_units) + " : Millimeter");
                        } else if (measureunit.equals("centimeter")) {
                            tvareadist.setText(getString(R.string.distance_units) + " : Centimeter");
                        } else if (measureunit.equals("meter")) {
                            tvareadist.setText(getString(R.string.distance_units) + " : Meter");
                        } else if (measureunit.equals("kilometer")) {
                            tvareadist.setText(getString(R.string.distance_units) + " : Kilometer");
                        }

                    } else if (Utils.selectedData.measuretype == 2) {
                        // Distance path, where m2 is a length in meters. The shown value is
                        // converted with the global distance unit, while the label below uses the
                        // per-measure unit for selectMeasureid, so the two can differ.
                        Log.d("TAG12_Geo_Map", "tv Area Display Text : 8 ");

                        if (MyApplication.getUnittypeDistance().equals("inch")) {
                            double tot = Geo_Mathematics.getMetersToInches(m2);
                            tvareadisplay.setText(getString(R.string.distance_col) + " " + new DecimalFormat("##.##").format(tot) + " inch");

                        } else if (MyApplication.getUnittypeDistance().equals("keub")) {
                            double tot = Geo_Mathematics.getMetersToKeub(m2);
                            tvareadisplay.setText(getString(R.string.distance_col) + " " + new DecimalFormat("##.##").format(tot) + " keub");

                        } else if (MyApplication.getUnittypeDistance().equals("sok")) {
                            double tot = Geo_Mathematics.getMetersToSok(m2);
                            tvareadisplay.setText(getString(R.string.distance_col) + " " + new DecimalFormat("##.##").format(tot) + " sok");

                        } else if (MyApplication.getUnittypeDistance().equals("wah")) {
                            double tot = Geo_Mathematics.getMetersToWah(m2);
                            tvareadisplay.setText(getString(R.string.distance_col) + " " + new DecimalFormat("##.##").format(tot) + " wah");

                        } else if (MyApplication.getUnittypeDistance().equals("sen")) {
                            double tot = Geo_Mathematics.getMetersToSen(m2);
                            tvareadisplay.setText(getString(R.string.distance_col) + " " + new DecimalFormat("##.##").format(tot) + " sen");

                        } else if (MyApplication.getUnittypeDistance().equals("yot")) {
                            double tot = Geo_Mathematics.getMetersToYot(m2);
                            tvareadisplay.setText(getString(R.string.distance_col) + " " + new DecimalFormat("##.##").format(tot) + " yot");

                        } else if (MyApplication.getUnittypeDistance().equals("feet")) {
                            double tot = Geo_Mathematics.getMetertoFeet(m2);
                            tvareadisplay.setText(getString(R.string.distance_col) + " " + new DecimalFormat("##.##").format(tot) + " ft");

                        } else if (MyApplication.getUnittypeDistance().equals("yard")) {
                            double tot = Geo_Mathematics.getMetertoYard(m2);
                            tvareadisplay.setText(getString(R.string.distance_col) + " " + new DecimalFormat("##.##").format(tot) + " yd");

                        } else if (MyApplication.getUnittypeDistance().equals("mile")) {
                            double tot = Geo_Mathematics.getMetertoMile(m2);
                            tvareadisplay.setText(getString(R.string.distance_col) + " " + new DecimalFormat("##.##").format(tot) + " mi");

                        } else if (MyApplication.getUnittypeDistance().equals("millimeter")) {
                            double tot = Geo_Mathematics.getMetersToMillimeters(m2);
                            tvareadisplay.setText(getString(R.string.distance_col) + " " + new DecimalFormat("##.##").format(tot) + " mm");
                        } else if (MyApplication.getUnittypeDistance().equals("centimeter")) {
                            double tot = Geo_Mathematics.getMetersToCentimeters(m2);
                            tvareadisplay.setText(getString(R.string.distance_col) + " " + new DecimalFormat("##.##").format(tot) + " cm");

                        } else if (MyApplication.getUnittypeDistance().equals("meter")) {

                            tvareadisplay.setText(getString(R.string.distance_col) + " " + new DecimalFormat("##.##").format(m2) + " m");
                        } else if (MyApplication.getUnittypeDistance().equals("kilometer")) {
                            double tot = Geo_Mathematics.getMetertoKm(m2);
                            tvareadisplay.setText(getString(R.string.distance_col) + " " + new DecimalFormat("##.##").format(tot) + " km");

                        }


                        String measureunit = MyApplication.getUnittypeDistanceFor(selectMeasureid + "");

                        if (measureunit.equals("inch")) {
                            tvareadist.setText(getString(R.string.distance_units) + " : Inch");
                        } else if (measureunit.equals("keub")) {
                            tvareadist.setText(getString(R.string.distance_units) + " : Keub");
                        } else if (measureunit.equals("sok")) {
                            tvareadist.setText(getString(R.string.distance_units) + " : Sok");
                        } else if (measureunit.equals("wah")) {
                            tvareadist.setText(getString(R.string.distance_units) + " : Wah");
                        } else if (measureunit.equals("sen")) {
                            tvareadist.setText(getString(R.string.distance_units) + " : Sen");
                        } else if (measureunit.equals("yot")) {
                            tvareadist.setText(getString(R.string.distance_units) + " : Yot");
                        } else if (measureunit.equals("feet")) {
                            tvareadist.setText(getString(R.string.distance_units) + " : Feet");
                        } else if (measureunit.equals("yard")) {
                            tvareadist.setText(getString(R.string.distance_units) + " : Yard");
                        } else if (measureunit.equals("mile")) {
                            tvareadist.setText(getString(R.string.distance_units) + " : Mile");
                        } else if (measureunit.equals("millimeter")) {
                            tvareadist.setText(getString(R.string.distance_units) + " : Millimeter");
                        } else if (measureunit.equals("centimeter")) {
                            tvareadist.setText(getString(R.string.distance_units) + " : Centimeter");
                        } else if (measureunit.equals("meter")) {
                            tvareadist.setText(getString(R.string.distance_units) + " : Meter");
                        } else if (measureunit.equals("kilometer")) {
                            tvareadist.setText(getString(R.string.distance_units) + " : Kilometer");
                        }

                    } else if (Utils.selectedData.measuretype == 3) {

                        binding.llShowArea.setBackgroundResource(R.drawable.btn_latlng_dropdown);
                        binding.llShowAdist.setBackgroundResource(R.drawable.btn_latlng_dropdown);


                        // Outside edit mode the first stored point is used, and an empty points
                        // list throws into the outer catch. In edit mode poilatlng must already be
                        // set, or the format calls below fail.
                        if (!isedit) {

                            poilatlng = Utils.selectedData.points.get(0);
                        }

                        Log.d("TAG12_Geo_Map", "tv Area Display Text : 9 ");
                        // Five fraction digits for both coordinates. For example, a latitude of
                        // 13.7563309 is shown as 13.75633.
                        tvareadisplay.setText(getString(R.string.lat) + " " + new DecimalFormat("##.#####").format(poilatlng.latitude));
                        tvareadist.setText(getString(R.string.lon) + " " + new DecimalFormat("##.#####").format(poilatlng.longitude));

                        // The previous point marker is taken off the map before the others are
                        // redrawn.
                        if (poiMarker != null) {
                            poiMarker.remove();
                        }

                        int fillColor = Utils.selectedData.color;
                        // Both resources must be bitmap drawables. Any other drawable type fails
                        // the cast and ends the method.
                        BitmapDrawable circle = (BitmapDrawable) getResources().getDrawable(R.drawable.poi_marker_bg);
                        BitmapDrawable pointer = (BitmapDrawable) getResources().getDrawable(R.drawable.poi_circle);
                        // This loop's i shadows the field i. Every marker except the one whose
                        // index equals m2 is redrawn in its own record's color. Because m2 is a
                        // double, only an exact integral value excludes a marker.
                        for (int i = 0; i < alpoimarker.size(); i++) {
                            if (i != m2) {
                                // Each marker tag must be an integer index into Utils.commonList.
                                // A non-numeric tag or an out-of-range index stops the loop
                                // partway.
                                int pos = Integer.parseInt("" + alpoimarker.get(i).getTag());
                                Bitmap bitmap = this.convertToBitmap(pointer, circle, 100, 113, Utils.commonList.get(pos).color);
                                alpoimarker.get(i).setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));

                            }
                        }
                    }

                } else {
                    Utils.selectedData = null;
                    resetLayoutForMap();
                    resetVartoManage();
                }
            }
        } catch (Exception e) {
        }
    }
    /**
     * Holds the unit label, or the longitude for point measurements.
     */
    TextView tvareadist;
    /**
     * Holds the converted area or distance, or the latitude for point measurements.
     */
    TextView tvareadisplay;
    View viewdismiddle;


    /**
     * Point markers whose tags are indexes into Utils.commonList. The list must be non-null before
     * a point record is displayed.
     */
    private ArrayList<Marker> alpoimarker;

     /**
      * Key passed to getUnittypeDistanceFor when choosing the distance unit label.
      */
     int selectMeasureid ;
    RecyclerView photos_list;

    /**
     * Returns the great-circle midpoint by averaging the two unit vectors. For (0, 0) and (0, 90),
     * the average is (0.5, 0.5, 0), which gives latitude 0 and longitude 45. Equal inputs return
     * the same point. For antipodal inputs the average is nearly the zero vector, so the result is
     * not meaningful.
     */
    public LatLng getMidPoint(LatLng startp, LatLng endp) {

        // both points as vectors on the unit sphere
        double x1 = Math.cos(Math.toRadians(startp.latitude)) * Math.cos(Math.toRadians(startp.longitude));
        double y1 = Math.cos(Math.toRadians(startp.latitude)) * Math.sin(Math.toRadians(startp.longitude));
        double z1 = Math.sin(Math.toRadians(startp.latitude));
        double x2 = Math.cos(Math.toRadians(endp.latitude)) * Math.cos(Math.toRadians(endp.longitude));
        double y2 = Math.cos(Math.toRadians(endp.latitude)) * Math.sin(Math.toRadians(endp.longitude));
        double z2 = Math.sin(Math.toRadians(endp.latitude));

        // average the vectors and convert back to latitude and longitude
        double x = (x1 + x2) / 2.0;
        double y = (y1 + y2) / 2.0;
        // atan2 depends only on the ratio of its arguments, so the averaged vector does not need
        // to be rescaled onto the sphere.
        double lon3 = Math.atan2(y, x);
        double lat3 = Math.atan2((z1 + z2) / 2.0, Math.sqrt(x * x + y * y));

        return new LatLng(Math.toDegrees(lat3), Math.toDegrees(lon3));
    }
    ActivityMapsBinding binding;

}
