package kbk.maparea.measure.geo.activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Toast;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import java.util.ArrayList;
import java.util.List;
import kbk.maparea.measure.geo.MyUtils;
import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.databinding.DialogRateusUpdateBinding;
import kbk.maparea.measure.geo.dbhelper.Geo_AssetsDataBaseHelper;
import kbk.maparea.measure.geo.drawerview.Geo_BaseActivity;
import kbk.maparea.measure.geo.drawerview.Geo_GlobalMenuView;
import kbk.maparea.measure.geo.floatbutton.RefreshListener;
import kbk.maparea.measure.geo.map.Geo_DataInstance;
import kbk.maparea.measure.geo.map.Geo_MapArea;
import kbk.maparea.measure.geo.map.Geo_MapDistance;
import kbk.maparea.measure.geo.map.Geo_MapPOI;
import kbk.maparea.measure.geo.model.DataModel;
import kbk.maparea.measure.geo.utils.SpManager;
import kbk.maparea.measure.geo.utils.Ui;
import kbk.maparea.measure.geo.utils.Utils;

/**
 * Activity showing the map with the measurements.
 */
public class Geo_Map extends Geo_BaseActivity implements
        OnMapReadyCallback, Geo_GlobalMenuView.OnHeaderClickListener, RefreshListener,
        LocationListener,
        SharedPreferences.OnSharedPreferenceChangeListener,
        ViewTreeObserver.OnGlobalLayoutListener {

    // Rating choice in the rate dialog: 0 = store rating, 1 = feedback mail, else none
    int i;

    int currenttask;
    Geo_MapArea mArea;
    Geo_MapDistance mDistance;
    Geo_MapPOI mPoi;
    /**
     * isedit and selectMeasureid together decide which measurement the controllers draw instead of
     * the static drawing.
     */
    boolean isedit;
    int selectMeasureid;
    boolean istapLocation;

    private GoogleMap mMap;
    Context cn;

    Polyline polyline;

    //POI
    LatLng poilatlng;
    MarkerOptions markerOptions;
    /**
     * This list runs in step with markerops, with one entry per drawn POI marker.
     */
    private ArrayList<Marker> alpoimarker;
    private ArrayList<MarkerOptions> markerops;
    /**
     * These flags gate drawing of areas, distances and POIs in displayMap.
     */
    boolean measureindexarea, measureindexdistance, measureindexpoi;


    private void showRateDialog() {

        DialogRateusUpdateBinding binding = DialogRateusUpdateBinding.inflate(getLayoutInflater());
        Dialog dialog = new Dialog(cn, R.style.Theme_Transparent);
        dialog.setContentView(binding.getRoot());


        Ui.setHeightWidth(cn, binding.lratemain, 882, 1177);
        Ui.setHeightWidth(cn, binding.close, 84, 84);
        Ui.setHeightWidth(cn, binding.logo, 590, 458);
        Ui.setHeightWidth(cn, binding.star1, 130, 130);
        Ui.setHeightWidth(cn, binding.star2, 130, 130);
        Ui.setHeightWidth(cn, binding.star3, 130, 130);
        Ui.setHeightWidth(cn, binding.star4, 130, 130);
        Ui.setHeightWidth(cn, binding.star5, 130, 130);

        Ui.setHeightWidth(cn, binding.rate, 590, 150);

        Ui.setMargins(cn, binding.close, 30, 30, 30, 30);


        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        binding.rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The choice is stored before branching, so an invalid choice is saved as well.
                SpManager.setRate_Which(i);

                if (i == 0) {

                    MyUtils.rate(cn);
                    // Resetting to -1 means the next use of the dialog needs a new star tap before
                    // the rate button acts.
                    i = -1;
                    dialog.dismiss();

                    SpManager.setRateStar(0);
                } else if (i == 1) {

                    SpManager.setRateStar(1);

                    Intent intent = new Intent(
                            Intent.ACTION_SENDTO);
                    intent.setType("text/plain");
                    intent.setData(Uri.parse("mailto:"));

                    String[] to = {
                            "feedback@mail.example"
                    };
                    String subject = "Response For the GPS Area Calculator Application";
                    String body = "Thank you For your Response. If you have Any Suggestion then You may type Here. \n";

                    intent.putExtra(Intent.EXTRA_EMAIL, to);
                    intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                    intent.putExtra(Intent.EXTRA_TEXT, body);

                    // The intent is limited to one mail package. If nothing can handle it, the
                    // catch below shows a toast instead of crashing.
                    intent.setPackage("com.google.android.gm");

                    try {
                        startActivity(Intent.createChooser(intent, "Send mail..."));
                    } catch (ActivityNotFoundException ex) {
                        Toast.makeText(cn, "There are no email clients installed.",
                                Toast.LENGTH_SHORT).show();
                    }

                    i = -1;
                    dialog.dismiss();
                } else {
                    Toast.makeText(cn, "Please select Proper Rating.!", Toast.LENGTH_SHORT).show();
                }


            }
        });


        binding.star1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One to three stars lead to the feedback mail (1). Four or five lead to the store
                // rating (0).
                i = 1;
                binding.star1.setImageResource(R.drawable.star_fill_new);
                binding.star2.setImageResource(R.drawable.star_unfill_new);
                binding.star3.setImageResource(R.drawable.star_unfill_new);
                binding.star4.setImageResource(R.drawable.star_unfill_new);
                binding.star5.setImageResource(R.drawable.star_unfill_new);

            }
        });

        binding.star2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                i = 1;
                binding.star1.setImageResource(R.drawable.star_fill_new);
                binding.star2.setImageResource(R.drawable.star_fill_new);
                binding.star3.setImageResource(R.drawable.star_unfill_new);
                binding.star4.setImageResource(R.drawable.star_unfill_new);
                binding.star5.setImageResource(R.drawable.star_unfill_new);

            }
        });

        binding.star3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                i = 1;
                binding.star1.setImageResource(R.drawable.star_fill_new);
                binding.star2.setImageResource(R.drawable.star_fill_new);
                binding.star3.setImageResource(R.drawable.star_fill_new);
                binding.star4.setImageResource(R.drawable.star_unfill_new);
                binding.star5.setImageResource(R.drawable.star_unfill_new);

            }
        });

        binding.star4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                i = 0;
                binding.star1.setImageResource(R.drawable.star_fill_new);
                binding.star2.setImageResource(R.drawable.star_fill_new);
                binding.star3.setImageResource(R.drawable.star_fill_new);
                binding.star4.setImageResource(R.drawable.star_fill_new);
                binding.star5.setImageResource(R.drawable.star_unfill_new);

            }
        });

        binding.star5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                i = 0;
                binding.star1.setImageResource(R.drawable.star_fill_new);
                binding.star2.setImageResource(R.drawable.star_fill_new);
                binding.star3.setImageResource(R.drawable.star_fill_new);
                binding.star4.setImageResource(R.drawable.star_fill_new);
                binding.star5.setImageResource(R.drawable.star_fill_new);

            }
        });

        dialog.show();
    }

    /**
     * A null list is ignored. Insert failures are only printed, so the caller never learns the
     * data was not saved.
     */
    private void addPolyDataDb(Geo_AssetsDataBaseHelper dbHelper, int measureid, List<DataModel> datamodel) {
        if (datamodel != null) {
            try {
                dbHelper.addPolygonData(datamodel, measureid);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reset All the Values
     */
    void resetVartoManage() {
        // mPoi is left as it is. Only the area and distance controllers are dropped.
        currenttask = 0;
        mArea = null;

        mDistance = null;
    }

    /**
     * Asks whether to end the current measuring
     */
    void confirmExitMeasureDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(Geo_Map.this, R.style.AppDialogTheme);

        // Setting Dialog Message
        builder.setMessage(R.string.end_measuring);

        // Setting Positive "Yes" Button
        builder.setPositiveButton(R.string.yes,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The controllers are cleared before displayMap, so the redraw attaches no
                        // area or distance editing to the map.
                        istapLocation = true;
                        resetLayoutForMap();

                        resetVartoManage();
                        displayMap();
                        dialog.dismiss();
                    }
                });

        // Setting Negative "NO" Button
        builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // Window attributes are changed after show(), once the dialog window has been set up.
        Dialog fluffyDialog = builder.create();
        fluffyDialog.show();
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(fluffyDialog.getWindow().getAttributes());
        // Screens at least 720 wide get a fixed 320 dp dialog. Narrower screens use the full
        // width.
        if (Utils.getScreenWidth() >= 720) {
            layoutParams.width = Utils.dpToPx(320);
        } else {
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.horizontalMargin = Utils.dpToPx(8);
        }
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        fluffyDialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Asks to confirm deleting the measurement
     */
    void confirmDeleteMeasureDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(Geo_Map.this, R.style.AppDialogTheme);

        // Setting Dialog Message
        builder.setMessage(R.string.delete_measure);

        // Setting Positive "Yes" Button
        builder.setPositiveButton(R.string.yes,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        deleteMeasurement();
                    }
                });

        // Setting Negative "NO" Button
        builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        Dialog fluffyDialog = builder.create();
        fluffyDialog.show();
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(fluffyDialog.getWindow().getAttributes());
        if (Utils.getScreenWidth() >= 720) {
            layoutParams.width = Utils.dpToPx(320);
        } else {
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.horizontalMargin = Utils.dpToPx(8);
        }
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        fluffyDialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Display Map
     */
    void displayMap() {


        Log.i("TAG12_Geo_Map", "displayMap: ");
        Geo_DataInstance.dataCursor(this);

        // To Add the All Marker And Polygone from the List
        if (mMap != null) {
            // The marker lists are emptied together with the map, so they never refer to markers
            // that have been removed.
            mMap.clear();
            alpoimarker.clear();
            markerops.clear();
            try {
                // The catch only covers scheduling. Anything thrown inside run() happens 100 ms
                // later on the looper thread, outside this try. new Handler() binds to the calling
                // thread's looper, so displayMap must be called from a thread that has one.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The size is read once, so commonList must not shrink while this loop
                        // runs.
                        int commonlistsize = Utils.commonList.size();
                        // The map is cleared a second time when the delayed task runs, so shapes
                        // added during the 100 ms gap are removed before the list is redrawn.
                        mMap.clear();
                        for (int position = 0; position < commonlistsize; position++) {


                            // Hidden groups are skipped entirely, including the edit handling for
                            // a selected measurement in them. Each entry opens its own database
                            // helper.
                            if (checkVisibility(Utils.commonList.get(position).mygroup)) {
                                if (mArea != null) {
                                    mArea.setEdit(isedit);
                                }
                                if (mDistance != null) {
                                    mDistance.setEdit(isedit);
                                }
                                if (mPoi != null) {
                                    mPoi.setEdit(isedit);
                                }

                                if (Utils.commonList.get(position).measureid == selectMeasureid && isedit) {

                                    // Every non-null controller gets up(), not only the one
                                    // matching this entry's measuretype.
                                    if (mArea != null) {
                                        mArea.up(null);
                                    }
                                    if (mDistance != null) {
                                        mDistance.up();
                                    }
                                    if (mPoi != null) {
                                        mPoi.up();
                                    }
                                }
                                // The measurement selected for editing is never drawn here as a
                                // static shape. It is only redrawn through the up() calls above,
                                // so it is not drawn twice.
                                if (!(Utils.commonList.get(position).measureid == selectMeasureid && isedit)) {
                                    int color = Utils.commonList.get(position).color;
                                    // The fill is the stroke colour passed with a 0.35 factor, so
                                    // the outline stays fully coloured and the interior is
                                    // lighter.
                                    int fillcolor = Utils.setTransparency(color, 0.35f);
                                    // measuretype 1 draws a polygon, 2 a polyline and 3 a POI
                                    // marker. Each is drawn only while its measureindex flag is
                                    // set.
                                    if (Utils.commonList.get(position).measuretype == 1 && measureindexarea) {
                                        Log.i("TAG12_Geo_Map", "run: area2");
                                        if (Utils.commonList.get(position).points != null) {
                                            PolygonOptions polygonOptions1 = new PolygonOptions();
                                            polygonOptions1.addAll(Utils.commonList.get(position).points);
                                            polygonOptions1.fillColor(fillcolor);
                                            polygonOptions1.strokeColor(color);
                                            polygonOptions1.strokeWidth(5);

                                            Polygon polygon = mMap.addPolygon(polygonOptions1);
                                            // A handle to the drawn shape is kept in the list
                                            // entry, and isPolygon records which kind was drawn.
                                            Utils.commonList.get(position).polygon = polygon;
                                            Utils.commonList.get(position).isPolygon = true;
                                            if (Utils.commonList.get(position).tagshow) {
                                                addCenterTag(polygon, Utils.commonList.get(position).tagname);
                                            }
                                            addAreaDistanceMarkers(position);

                                        }
                                    } else if (Utils.commonList.get(position).measuretype == 2 && measureindexdistance) {

                                        if (Utils.commonList.get(position).points != null) {
                                            PolylineOptions polylineOptions = new PolylineOptions();
                                            int c = Utils.commonList.get(position).color;
                                            polylineOptions.addAll(Utils.commonList.get(position).points);
                                            polylineOptions.color(color);
                                            polylineOptions.width(5);
                                            Polyline polyline = mMap.addPolyline(polylineOptions);
                                            Utils.commonList.get(position).polyline = polyline;
                                            Utils.commonList.get(position).isPolygon = false;
                                            if (Utils.commonList.get(position).tagshow) {
                                                addCenterTag(polyline, Utils.commonList.get(position).tagname);
                                            }
                                            addDistanceMarkers(position);

                                        }
                                    } else {

                                        if (Utils.commonList.get(position).measuretype == 3 && measureindexpoi) {
                                            if (Utils.commonList.get(position).points != null) {
                                                // A POI is drawn from its first point only, so a
                                                // non-null but empty points list throws here.
                                                poilatlng = Utils.commonList.get(position).points.get(0);
                                                BitmapDrawable background = (BitmapDrawable) getResources().getDrawable(R.drawable.poi_marker_bg);
                                                BitmapDrawable drawable = (BitmapDrawable) getResources().getDrawable(R.drawable.poi_circle);
                                                Bitmap bitmap = convertToBitmap(drawable, background, 100, 113, color);
                                                bitmap = Bitmap.createScaledBitmap(bitmap, 100, 113, false);
                                                markerOptions = new MarkerOptions();
                                                markerOptions.position(poilatlng);
                                                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
                                                Marker marker = mMap.addMarker(markerOptions);
                                                // The tag holds the commonList index as text. It
                                                // stays meaningful only while the list keeps the
                                                // order it had when the markers were drawn.
                                                marker.setTag("" + position);
                                                // alpoimarker and markerops are appended together,
                                                // so the same index refers to the same POI in both
                                                // lists.
                                                alpoimarker.add(marker);
                                                markerops.add(markerOptions);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                }, 100L);

            } catch (Exception e) {

            }
        }

    }

    /**
     * Returns true only when the stored value parses to exactly 1. If there is no row for the
     * group, it counts as visible. If several rows match, the last one wins. Any exception,
     * including a non-numeric value, hides the group.
     */
    boolean checkVisibility(String groupname) {
        int visibility = 1;
        try {
            Geo_AssetsDataBaseHelper Database = new Geo_AssetsDataBaseHelper(this);
            Cursor cursor = null;
            cursor = Database.getSingleGroup(groupname);
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        visibility = Integer.parseInt(cursor.getString(0));
                    }
                    while (cursor.moveToNext());
                }

            } else {
                visibility = 1;
            }

            // The helper is closed only on the success path. An exception skips this line and goes
            // straight to the catch.
            Database.close();
        } catch (Exception e) {

            Log.e("999999", e.toString());
            return false;
        }

        if (visibility == 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Markers go at even indices from 2 upward, and the last-distance marker goes at index pSize -
     * 2 when there are more than three points. For example, pSize 6 gives area markers at 2 and 4
     * and the last marker at 4. pSize 3 gives only an area marker at 2.
     */
    private void addAreaDistanceMarkers(int position) {
        ArrayList<LatLng> points = Utils.commonList.get(position).points;
        int pSize = points.size();
        // This loop variable hides the rating field i, so the rating choice is not touched here.
        for (int i = 0; i < pSize; i++) {
            if (((i - 2) >= 0) && (i % 2 == 0)) {
                addParticularAreaMarker(points, i, Utils.commonList.get(position).measureid, Utils.commonList.get(position).measuretype);
            }
            if (i == (pSize - 2) && (pSize > 3)) {
                addLastDistanceMarker(points, i, Utils.commonList.get(position).measureid, Utils.commonList.get(position).measuretype);
            }
        }
    }


    /**
     * Same even-index rule as for areas, without the final marker. For example, pSize 5 gives
     * markers at 2 and 4. Fewer than 3 points gives none.
     */
    private void addDistanceMarkers(int position) {
        ArrayList<LatLng> points = Utils.commonList.get(position).points;
        int pSize = points.size();
        for (int i = 0; i < pSize; i++) {
            if (((i - 2) >= 0) && (i % 2 == 0)) {
                addParticularMarker(points, i, Utils.commonList.get(position).measureid, Utils.commonList.get(position).measuretype);
            }
        }
    }


}
