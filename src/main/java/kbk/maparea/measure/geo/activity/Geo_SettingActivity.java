/*
 * Shows the user's current area and distance units and lets them pick new ones. Tapping either row
 * opens a single-choice dialog built from items_area or items_distance. A choice writes a unit key
 * string through PreferenceManager, then setDisplayText reads both keys back and updates the two
 * labels and the positions that preselect the next dialog. The dialog indexes, the keys written in
 * the click handlers and the keys matched in setDisplayText must stay in step. A rectangle banner
 * ad is added at creation and destroyed with the activity.
 */
package kbk.maparea.measure.geo.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.utils.PreferenceManager;
import kbk.maparea.measure.geo.utils.Utils;

public class Geo_SettingActivity extends AppCompatActivity {

    /**
     * Labels for the current units; only setDisplayText writes their text.
     */
    TextView tvAreaUnits, tvDistanceUnits;
    /**
     * Holds the unit dialog most recently shown; each open replaces it.
     */
    Dialog dialog;
    /**
     * Index of the stored unit in items_area or items_distance, passed as the checked item when a
     * dialog opens. Each keeps its previous value (0 at first) when the stored key matches none of
     * the strings tested in setDisplayText.
     */
    int areaposition = 0, distanceposition = 0;

    /**
     * Both row listeners only open the matching dialog; they are fields so onCreate can attach
     * them.
     */
    View.OnClickListener onclickDistanceUnit = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            openDistanceUnitDialog();
        }

    };
    View.OnClickListener onclickAreaUnit = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            openAreaUnitDialog();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        // Must come after setContentView, because initBannerAd looks up banner_container in the
        // inflated layout.
        initBannerAd();

        RelativeLayout ll_distance_unit = findViewById(R.id.ll_distance_units);
        ll_distance_unit.setOnClickListener(onclickDistanceUnit);

        RelativeLayout ll_area_unit = findViewById(R.id.ll_area_units);
        ll_area_unit.setOnClickListener(onclickAreaUnit);

        ImageView imgunit = findViewById(R.id.imgunit);
        ImageView imgunit1 = findViewById(R.id.imgunit1);
        // Both icons are sized through Utils.getParam with the values 100 by 100.
        imgunit.setLayoutParams(Utils.getParam(this, 100, 100));
        imgunit1.setLayoutParams(Utils.getParam(this, 100, 100));

        // One LayoutParams object is shared by both rows, so the topMargin of 15 applies to each,
        // and changing it for one row changes the other as well.
        LinearLayout.LayoutParams layoutParams = Utils.getParaml(this, 1026, 127);
        layoutParams.topMargin = 15;
        ll_distance_unit.setLayoutParams(layoutParams);
        ll_area_unit.setLayoutParams(layoutParams);

        tvAreaUnits = findViewById(R.id.tv_area_units);
        tvDistanceUnits = findViewById(R.id.tv_distance_units);
        // Must follow the two lookups above, since setDisplayText writes into these labels. It
        // also sets areaposition and distanceposition before any dialog can open.
        setDisplayText();

        ImageButton btn_back = findViewById(R.id.ivbtn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Calls finish after the default back handling so the activity is closed.
        finish();
    }

    /**
     * Order is a contract: index i here must be the unit that the openAreaUnitDialog handler
     * stores for case i and that setDisplayText maps back to i. Square units get a superscript two
     * through subScriptString, so "m" shows as "m²". Field initializers run before onCreate, so
     * both arrays are ready when setDisplayText first reads them.
     */
    CharSequence items_area[] = new CharSequence[]{"Hectare (ha)", "Acre (ac)", "Square Meter (" + subScriptString("m") + ")",
            "Square Kilometer (" + subScriptString("km") + ")", "Square Feet (" + subScriptString("ft") + ")",
            "Square Yard (" + subScriptString("yd") + ")", "Square Mile (" + subScriptString("mi") + ")", "Guntha"};

    /**
     * Same index contract with openDistanceUnitDialog and setDisplayText: 0 meter, 1 km, 2 feet, 3
     * yard, 4 mile.
     */
    CharSequence items_distance[] = new CharSequence[]{"Meter (m)", "Kilo Meter (km)", "Feet (ft)",
            "Yard (yd)", "Mile (mi)"};

    /**
     * Opens the area list with areaposition checked. A tap stores the key for that index, for
     * example which = 3 stores "square km", after which setDisplayText shows items_area[3] and
     * sets areaposition to 3. The dialog is dismissed in the same handler, so one tap both saves
     * and closes.
     */
    void openAreaUnitDialog() {

        AlertDialog.Builder adb = new AlertDialog.Builder(this,R.style.AppAlertDialogTheme);
        adb.setSingleChoiceItems(items_area, areaposition,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                PreferenceManager.setUnitTypeArea("hectare");
                                break;
                            case 1:
                                PreferenceManager.setUnitTypeArea("acre");
                                break;
                            case 2:
                                PreferenceManager.setUnitTypeArea("square meter");
                                break;
                            case 3:
                                PreferenceManager.setUnitTypeArea("square km");
                                break;
                            case 4:
                                PreferenceManager.setUnitTypeArea("square feet");
                                break;
                            case 5:
                                PreferenceManager.setUnitTypeArea("square yard");
                                break;
                            case 6:
                                PreferenceManager.setUnitTypeArea("square mile");
                                break;
                            case 7:
                                PreferenceManager.setUnitTypeArea("guntha");
                                break;

                        }
                        // Labels and positions are refreshed from the stored value, not from
                        // which, so they show whatever PreferenceManager returns.
                        setDisplayText();
                        // This dialog is the callback parameter, which shadows the field of the
                        // same name.
                        dialog.dismiss();
                    }

                });
        // Cancel has no listener, so it only closes the dialog and nothing is stored.
        adb.setNegativeButton("Cancel", null);
        adb.setTitle("Choose units");
        // show() both displays the dialog and returns it, and the result is kept in the field.
        dialog = adb.show();
    }

    /**
     * Same flow as the area dialog: which = 2 stores "feet", then setDisplayText shows
     * items_distance[2] and sets distanceposition to 2.
     */
    void openDistanceUnitDialog() {

        AlertDialog.Builder adb = new AlertDialog.Builder(Geo_SettingActivity.this,
                R.style.AppAlertDialogTheme);
        adb.setSingleChoiceItems(items_distance, distanceposition,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                PreferenceManager.setUnitTypeDistance("meter");
                                break;
                            case 1:
                                PreferenceManager.setUnitTypeDistance("km");
                                break;
                            case 2:
                                PreferenceManager.setUnitTypeDistance("feet");
                                break;
                            case 3:
                                PreferenceManager.setUnitTypeDistance("yard");
                                break;
                            case 4:
                                PreferenceManager.setUnitTypeDistance("mile");
                                break;

                        }
                        setDisplayText();
                        dialog.dismiss();
                    }

                });
        adb.setNegativeButton("Cancel", null);
        adb.setTitle("Choose units");
        dialog = adb.show();
    }

    /**
     * Returns the input with a superscript-two character appended, e.g. "ft" becomes "ft²".
     */
    public String subScriptString(String string) {
        String square_meter = string + "\u00B2";
        return square_meter;
    }

    /**
     * Maps each stored key back to its array index by exact string equality. The label is set and
     * the matching position recorded. The getter is called again for each comparison. Since the
     * keys are distinct, the order of the else-if chain does not change the result.
     */
    public void setDisplayText() {

        if (PreferenceManager.getUnitTypeArea().equals("square meter")) {
            tvAreaUnits.setText("" + items_area[2]);
            areaposition = 2;
        } else if (PreferenceManager.getUnitTypeArea().equals("square km")) {
            tvAreaUnits.setText("" + items_area[3]);
            areaposition = 3;
        } else if (PreferenceManager.getUnitTypeArea().equals("square feet")) {
            tvAreaUnits.setText("" + items_area[4]);
            areaposition = 4;
        } else if (PreferenceManager.getUnitTypeArea().equals("square yard")) {
            tvAreaUnits.setText("" + items_area[5]);
            areaposition = 5;
        } else if (PreferenceManager.getUnitTypeArea().equals("square mile")) {
            tvAreaUnits.setText("" + items_area[6]);
            areaposition = 6;
        } else if (PreferenceManager.getUnitTypeArea().equals("hectare")) {
            tvAreaUnits.setText("" + items_area[0]);
            areaposition = 0;
        } else if (PreferenceManager.getUnitTypeArea().equals("guntha")) {
            tvAreaUnits.setText("" + items_area[7]);
            areaposition = 7;
        } else if (PreferenceManager.getUnitTypeArea().equals("acre")) {
            tvAreaUnits.setText("" + items_area[1]);
            areaposition = 1;
        }

        // The distance keys here must match those written in openDistanceUnitDialog. An unmatched
        // key leaves the distance label and distanceposition unchanged.
        if (PreferenceManager.getUnittypeDistance().equals("meter")) {
            tvDistanceUnits.setText("" + items_distance[0]);
            distanceposition = 0;
        } else if (PreferenceManager.getUnittypeDistance().equals("km")) {
            tvDistanceUnits.setText("" + items_distance[1]);
            distanceposition = 1;
        } else if (PreferenceManager.getUnittypeDistance().equals("feet")) {
            tvDistanceUnits.setText("" + items_distance[2]);
            distanceposition = 2;
        } else if (PreferenceManager.getUnittypeDistance().equals("yard")) {
            tvDistanceUnits.setText("" + items_distance[3]);
            distanceposition = 3;
        } else if (PreferenceManager.getUnittypeDistance().equals("mile")) {
            tvDistanceUnits.setText("" + items_distance[4]);
            distanceposition = 4;
        }

    }

    private AdView adView;
    /**
     * Creates a rectangle ad view from the id in the facebook_rectangle_id string resource and
     * adds it to banner_container. An ad is requested only when MyNewStaryPage.isfromplay is true;
     * otherwise the view stays in the layout without a request.
     */
    private void initBannerAd() {
        adView = new AdView(this, getResources().getString(R.string.facebook_rectangle_id), AdSize.RECTANGLE_HEIGHT_250);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        if (MyNewStaryPage.isfromplay) {
            adView.loadAd();
        }
    }

    @Override
    protected void onDestroy() {
        // Guarded because adView is assigned only inside initBannerAd.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
