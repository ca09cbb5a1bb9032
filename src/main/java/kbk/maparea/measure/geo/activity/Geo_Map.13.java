package kbk.maparea.measure.geo.activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.ViewTreeObserver;
import android.widget.TextView;
import androidx.core.graphics.drawable.DrawableCompat;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.dbhelper.Geo_AssetsDataBaseHelper;
import kbk.maparea.measure.geo.drawerview.Geo_BaseActivity;
import kbk.maparea.measure.geo.drawerview.Geo_GlobalMenuView;
import kbk.maparea.measure.geo.floatbutton.RefreshListener;
import kbk.maparea.measure.geo.utils.MyApplication;

/**
 * Map screen that draws saved measures, lets the user pick area and distance units, search places
 * and check GPS, and redraws when the marker colour preference changes.
 */
public class Geo_Map extends Geo_BaseActivity implements OnMapReadyCallback, Geo_GlobalMenuView.OnHeaderClickListener,
        RefreshListener, LocationListener, SharedPreferences.OnSharedPreferenceChangeListener, ViewTreeObserver.OnGlobalLayoutListener {

    Dialog dialog;

    /**
     * Entry order must match the switch cases in the unit dialogs and the indices in
     * setDisplayText.
     */
    CharSequence items_area[], items_distance[];
    int areaposition, distanceposition;

    TextView tvareadist;

    private LocationManager locationManager;
    /**
     * Measure id whose distance unit is read and written in edit mode.
     */
    int defaultId;

    int i;

    int PLACE_AUTOCOMPLETE_REQUEST_CODE, selectMeasureid;

    Context cn;

    /**
     * Item 0 goes to editing the selected measure. Item 1 opens Geo_SaveMeasure with the measure's
     * stored details, and its result comes back under request code 99.
     */
    void editSelectionDialog() {
        CharSequence items[] = {getString(R.string.edit_measure), getString(R.string.edit_measure_info)};

        AlertDialog.Builder bld = new AlertDialog.Builder(Geo_Map.this, R.style.AppDialogTheme);
        bld.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    editMeasuremnet();
                } else {

                    int measureType = 0;
                    boolean measureTagShow = false;
                    String measureTagName = "", measureMyGroup = "";
                    int areaType;

                    boolean ispolycolor = true;

                    // An id of -1 means no measure is selected. The extras are then sent with
                    // their defaults: type 0, polycolor true, empty tag and group, tag hidden.
                    if (selectMeasureid != -1) {
                        // If a read throws, values read before it are kept and the rest stay at
                        // their defaults.
                        try {
                            Geo_AssetsDataBaseHelper db = new Geo_AssetsDataBaseHelper(cn);

                            areaType = db.getMeasureType(selectMeasureid);
                            measureTagShow = db.getMeasureTagShow(selectMeasureid);
                            measureTagName = db.getMeasureTagName(selectMeasureid);
                            measureType = db.getMeasureType(selectMeasureid);
                            measureMyGroup = db.getMeasureMygroup(selectMeasureid);

                            // Only type 3 turns polycolor off. Every other type keeps it on.
                            ispolycolor = areaType != 3;

                            // A stored tag may come back as null, empty, or the text "null" in any
                            // case. All three become "" so the next screen gets an empty tag.
                            if (measureTagName == null || TextUtils.isEmpty(measureTagName) || measureTagName.equalsIgnoreCase("null")) {
                                measureTagName = "";
                            }

                            db.close();
                        } catch (Exception e) {

                        }
                    }

                    Log.d("TAG12_Geo_Map", "onClick: 123 ");

                    Intent i = new Intent(Geo_Map.this, Geo_SaveMeasure.class);
                    i.putExtra("measureid", selectMeasureid);
                    i.putExtra("measuretype", measureType);
                    i.putExtra("polycolor", ispolycolor);
                    i.putExtra("tagname", measureTagName);
                    i.putExtra("tagshow", measureTagShow);
                    i.putExtra("mygroup", measureMyGroup);
                    startActivityForResult(i, 99);
                }
            }
        });
        bld.show();
    }

    /**
     * Case order must match items_area and the areaposition values in setDisplayText. Index 0 is
     * "square wah" and 11 is "hectare". Choosing saves the global area unit, refreshes the area
     * text and closes the dialog.
     */
    void openAreaUnitDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this, R.style.AppAlertDialogTheme);
        builder.setSingleChoiceItems(items_area, areaposition, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        MyApplication.setUnitTypeArea("square wah");
                        break;
                    case 1:
                        MyApplication.setUnitTypeArea("ngan");
                        break;
                    case 2:
                        MyApplication.setUnitTypeArea("rai");
                        break;
                    case 3:
                        MyApplication.setUnitTypeArea("square inch");
                        break;
                    case 4:
                        MyApplication.setUnitTypeArea("square feet");
                        break;
                    case 5:
                        MyApplication.setUnitTypeArea("square yard");
                        break;
                    case 6:
                        MyApplication.setUnitTypeArea("acre");
                        break;
                    case 7:
                        MyApplication.setUnitTypeArea("square mile");
                        break;
                    case 8:
                        MyApplication.setUnitTypeArea("square meter");
                        break;
                    case 9:
                        MyApplication.setUnitTypeArea("square kilometer");
                        break;
                    case 10:
                        MyApplication.setUnitTypeArea("guntha");
                        break;
                    case 11:
                        MyApplication.setUnitTypeArea("hectare");
                        break;
                }
                displayArea();
                // dialog is assigned from builder.show() below before any item can be tapped.
                Geo_Map.this.dialog.dismiss();
            }
        });
        builder.setNegativeButton(R.string.cancel, null);
        builder.setTitle(getString(R.string.choose_unit));
        dialog = builder.show();
    }

    /**
     * Writes to one of three targets. With trash set it changes the global distance unit. In edit
     * mode it changes the unit stored for defaultId. Otherwise it changes the unit stored for
     * distid. Per-measure keys are the id in decimal, so distid 7 is stored under "7". Case order
     * must match items_distance and the distanceposition values set in setDisplayText.
     */
    void openDistanceUnitDialog(final int distid, final boolean trash, final boolean isEditMeasure) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppAlertDialogTheme);
        builder.setSingleChoiceItems(items_distance, distanceposition, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        if (trash) {
                            MyApplication.setUnitTypeDistance("inch");
                        } else if (isEditMeasure) {
                            MyApplication.setUnitTypeDistanceFor(defaultId + "", "inch");
                        } else {
                            MyApplication.setUnitTypeDistanceFor(distid + "", "inch");
                        }
                        break;
                    case 1:
                        if (trash) {
                            MyApplication.setUnitTypeDistance("keub");
                        } else if (isEditMeasure) {
                            MyApplication.setUnitTypeDistanceFor(defaultId + "", "keub");
                        } else {
                            MyApplication.setUnitTypeDistanceFor(distid + "", "keub");
                        }
                        break;
                    case 2:
                        if (trash) {
                            MyApplication.setUnitTypeDistance("sok");
                        } else if (isEditMeasure) {
                            MyApplication.setUnitTypeDistanceFor(defaultId + "", "sok");
                        } else {
                            MyApplication.setUnitTypeDistanceFor(distid + "", "sok");
                        }
                        break;
                    case 3:
                        if (trash) {
                            MyApplication.setUnitTypeDistance("wah");
                        } else if (isEditMeasure) {
                            MyApplication.setUnitTypeDistanceFor(defaultId + "", "wah");
                        } else {
                            MyApplication.setUnitTypeDistanceFor(distid + "", "wah");
                        }
                        break;
                    case 4:
                        if (trash) {
                            MyApplication.setUnitTypeDistance("sen");
                        } else if (isEditMeasure) {
                            MyApplication.setUnitTypeDistanceFor(defaultId + "", "sen");
                        } else {
                            MyApplication.setUnitTypeDistanceFor(distid + "", "sen");
                        }
                        break;
                    case 5:
                        if (trash) {
                            MyApplication.setUnitTypeDistance("yot");
                        } else if (isEditMeasure) {
                            MyApplication.setUnitTypeDistanceFor(defaultId + "", "yot");
                        } else {
                            MyApplication.setUnitTypeDistanceFor(distid + "", "yot");
                        }
                        break;
                    case 6:
                        if (trash) {
                            MyApplication.setUnitTypeDistance("feet");
                        } else if (isEditMeasure) {
                            MyApplication.setUnitTypeDistanceFor(defaultId + "", "feet");
                        } else {
                            MyApplication.setUnitTypeDistanceFor(distid + "", "feet");
                        }
                        break;
                    case 7:
                        if (trash) {
                            MyApplication.setUnitTypeDistance("yard");
                        } else if (isEditMeasure) {
                            MyApplication.setUnitTypeDistanceFor(defaultId + "", "yard");
                        } else {
                            MyApplication.setUnitTypeDistanceFor(distid + "", "yard");
                        }
                        break;
                    case 8:
                        if (trash) {
                            MyApplication.setUnitTypeDistance("mile");
                        } else if (isEditMeasure) {
                            MyApplication.setUnitTypeDistanceFor(defaultId + "", "mile");
                        } else {
                            MyApplication.setUnitTypeDistanceFor(distid + "", "mile");
                        }
                        break;
                    case 9:
                        if (trash) {
                            MyApplication.setUnitTypeDistance("millimeter");
                        } else if (isEditMeasure) {
                            MyApplication.setUnitTypeDistanceFor(defaultId + "", "millimeter");
                        } else {
                            MyApplication.setUnitTypeDistanceFor(distid + "", "millimeter");
                        }
                        break;
                    case 10:
                        if (trash) {
                            MyApplication.setUnitTypeDistance("centimeter");
                        } else if (isEditMeasure) {
                            MyApplication.setUnitTypeDistanceFor(defaultId + "", "centimeter");
                        } else {
                            MyApplication.setUnitTypeDistanceFor(distid + "", "centimeter");
                        }
                        break;
                    case 11:
                        if (trash) {
                            MyApplication.setUnitTypeDistance("meter");
                        } else if (isEditMeasure) {
                            MyApplication.setUnitTypeDistanceFor(defaultId + "", "meter");
                        } else {
                            MyApplication.setUnitTypeDistanceFor(distid + "", "meter");
                        }
                        break;
                    case 12:
                        if (trash) {
                            MyApplication.setUnitTypeDistance("kilometer");
                        } else if (isEditMeasure) {
                            MyApplication.setUnitTypeDistanceFor(defaultId + "", "kilometer");
                        } else {
                            MyApplication.setUnitTypeDistanceFor(distid + "", "kilometer");
                        }
                        break;
                }

                // Outside edit mode the area text is refreshed, and the map too unless the global
                // unit was changed. In edit mode only the label is updated, from the unit just
                // saved for defaultId.
                if (!isEditMeasure) {
                    displayArea();
                    if (!trash) {
                        displayMap();
                    }
                } else {
                    // A unit name not listed below leaves the label as it was.
                    String unit = MyApplication.getUnittypeDistanceFor(defaultId + "");
                    if (unit.equals("inch")) {
                        tvareadist.setText(getString(R.string.distance_units) + " : Inch");
                    } else if (unit.equals("keub")) {
                        tvareadist.setText(getString(R.string.distance_units) + " : Keub");
                    } else if (unit.equals("sok")) {
                        tvareadist.setText(getString(R.string.distance_units) + " : Sok");
                    } else if (unit.equals("wah")) {
                        tvareadist.setText(getString(R.string.distance_units) + " : Wah");
                    } else if (unit.equals("sen")) {
                        tvareadist.setText(getString(R.string.distance_units) + " : Sen");
                    } else if (unit.equals("yot")) {
                        tvareadist.setText(getString(R.string.distance_units) + " : Yot");
                    } else if (unit.equals("feet")) {
                        tvareadist.setText(getString(R.string.distance_units) + " : Feet");
                    } else if (unit.equals("yard")) {
                        tvareadist.setText(getString(R.string.distance_units) + " : Yard");
                    } else if (unit.equals("mile")) {
                        tvareadist.setText(getString(R.string.distance_units) + " : Mile");
                    } else if (unit.equals("millimeter")) {
                        tvareadist.setText(getString(R.string.distance_units) + " : Millimeter");
                    } else if (unit.equals("centimeter")) {
                        tvareadist.setText(getString(R.string.distance_units) + " : Centimeter");
                    } else if (unit.equals("meter")) {
                        tvareadist.setText(getString(R.string.distance_units) + " : Meter");
                    } else if (unit.equals("kilometer")) {
                        tvareadist.setText(getString(R.string.distance_units) + " : Kilometer");
                    }
                }
                // dialog holds the dialog returned by builder.show() below, which has been
                // assigned by the time a choice can be tapped.
                Geo_Map.this.dialog.dismiss();
            }
        });
        builder.setNegativeButton(R.string.cancel, null);
        builder.setTitle(R.string.choose_unit);
        dialog = builder.show();
    }

    /**
     * Turns the stored unit names back into list indices so the unit dialogs open with the current
     * choice checked. A name that matches nothing leaves the previous index in place.
     */
    public void setDisplayText() {

        String data = MyApplication.getUnitTypeArea();

        if (data.equals("square wah")) {
            areaposition = 0;
        } else if (data.equals("ngan")) {
            areaposition = 1;
        } else if (data.equals("rai")) {
            areaposition = 2;
        } else if (data.equals("square inch")) {
            areaposition = 3;
        } else if (data.equals("square feet")) {
            areaposition = 4;
        } else if (data.equals("square yard")) {
            areaposition = 5;
        } else if (data.equals("acre")) {
            areaposition = 6;
        } else if (data.equals("square mile")) {
            areaposition = 7;
        } else if (data.equals("square meter")) {
            areaposition = 8;
        } else if (data.equals("square kilometer")) {
            areaposition = 9;
        } else if (data.equals("guntha")) {
            areaposition = 10;
        } else if (data.equals("hectare")) {
            areaposition = 11;
        }

        // The index comes from the global distance unit, not a per-measure one, so the dialog
        // opens on the global choice even when editing a measure.
        data = MyApplication.getUnittypeDistance();
        if (data.equals("inch")) {
            distanceposition = 0;
        } else if (data.equals("keub")) {
            distanceposition = 1;
        } else if (data.equals("sok")) {
            distanceposition = 2;
        } else if (data.equals("wah")) {
            distanceposition = 3;
        } else if (data.equals("sen")) {
            distanceposition = 4;
        } else if (data.equals("yot")) {
            distanceposition = 5;
        } else if (data.equals("feet")) {
            distanceposition = 6;
        } else if (data.equals("yard")) {
            distanceposition = 7;
        } else if (data.equals("mile")) {
            distanceposition = 8;
        } else if (data.equals("millimeter")) {
            distanceposition = 9;
        } else if (data.equals("centimeter")) {
            distanceposition = 10;
        } else if (data.equals("meter")) {
            distanceposition = 11;
        } else if (data.equals("kilometer")) {
            distanceposition = 12;
        }

    }

    /**
     * Places is set up once per process. The key is kept Base64-encoded in a string resource and
     * decoded as UTF-8 before use. Locale.US asks for results in US English.
     */
    public void searchAutoComplete() {
        if (!Places.isInitialized()) {
            byte[] data = Base64.decode(cn.getResources().getString(R.string.placesdkkey), Base64.DEFAULT);
            String text = new String(data, StandardCharsets.UTF_8);
            Places.initialize(getApplicationContext(), text, Locale.US);
        }

        // Set the fields to specify which types of place data to return.
        List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG);

        // Start the autocomplete intent.
        Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY, fields)
                .build(this);
        // Only id, name and coordinates are requested. The chosen place returns through
        // onActivityResult under PLACE_AUTOCOMPLETE_REQUEST_CODE.
        startActivityForResult(intent, PLACE_AUTOCOMPLETE_REQUEST_CODE);
    }

    /**
     * Not cancelable, so back cannot close it and the user has to answer yes or no.
     */
    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppDialogTheme);
        builder.setMessage(R.string.gps_set_enable)
                .setCancelable(false)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * The LocationManager is fetched once and reused. If GPS is off the user is offered the
     * location settings, but getLoactionService runs either way, even while the prompt is up.
     */
    void getmylocation() {

        if (locationManager == null)
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        if (!locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER)) {

            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppDialogTheme);
            builder.setMessage(R.string.gps_set_enable)
                    .setCancelable(false)
                    .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, final int id) {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            // Started for a result with code 155 so the return from settings can
                            // be handled. The similar prompt in buildAlertMessageNoGps uses plain
                            // startActivity and gets no callback.
                            startActivityForResult(intent, 155);
                        }
                    })
                    .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, final int id) {
                            dialog.cancel();
                        }
                    });
            final AlertDialog alert = builder.create();

            // Showing a dialog on a finishing activity makes Android throw because its window is
            // going away. The check and the catch keep that from crashing the screen.
            try {
                if (!Geo_Map.this.isFinishing()) {
                    if (alert != null && !alert.isShowing()) {
                        alert.show();
                    }
                }
            } catch (Exception e) {

            }

        }

        getLoactionService();

    }


    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        // Only the "markercolor" key redraws the map. Changes to other preferences are ignored
        // here.
        if (key.equalsIgnoreCase("markercolor")) {
            displayMap();
        }
    }

    /**
     * Both drawables are stretched to width by height and the tinted foreground is drawn over the
     * background. ARGB_8888 takes 4 bytes per pixel, so 64 by 64 is 16384 bytes. Width and height
     * must be above zero or createBitmap throws.
     */
    public Bitmap convertToBitmap(Drawable background, Drawable foreground, int width, int height, int brushColor) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // setBounds changes the passed drawables themselves, so callers see the new bounds
        // afterwards.
        background.setBounds(0, 0, width, height);
        foreground.setBounds(0, 0, width, height);
        Drawable newForegroud = getTintedDrawable(foreground, brushColor);
        background.draw(canvas);
        newForegroud.draw(canvas);
        return bitmap;
    }

    /**
     * Same layering as convertToBitmap, but both drawables are first wrapped with DrawableCompat
     * so tinting also works on platform levels where Drawable has no tint support.
     */
    public Bitmap convertToBitmapTrans(Drawable background, Drawable foreground, int width, int height, int brushColor) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        background = DrawableCompat.wrap(background);
        foreground = DrawableCompat.wrap(foreground);
        // Bounds go on the wrapped drawables, since those are the ones drawn.
        background.setBounds(0, 0, width, height);
        foreground.setBounds(0, 0, width, height);
        Drawable newForegroud = getTintedDrawable(foreground, brushColor);
        background.draw(canvas);
        newForegroud.draw(canvas);
        return bitmap;
    }
}
