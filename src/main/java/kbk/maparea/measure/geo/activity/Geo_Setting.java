/*
 * Settings screen where the user picks an area unit and a distance unit from single-choice lists,
 * and picks three colors (marker, drag, POI) with a color-picker dialog. All values are read from
 * and written back through static getters and setters on MyApplication. onCreate binds and sizes
 * the rows, then setupColor and setDisplayText fill them from the stored values. Each unit dialog
 * stores a key string and calls setDisplayText, which turns that key back into a label and a list
 * index. Each color dialog edits a pending int and commits it only when OK is tapped.
 */
package kbk.maparea.measure.geo.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorChangedListener;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.slider.AlphaSlider;
import com.flask.colorpicker.slider.LightnessSlider;

import java.util.ArrayList;

import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.databinding.ActivitySettingsBinding;
import kbk.maparea.measure.geo.model.Language;
import kbk.maparea.measure.geo.utils.BaseActivity;
import kbk.maparea.measure.geo.utils.LanguageSp;
import kbk.maparea.measure.geo.utils.MyApplication;
import kbk.maparea.measure.geo.utils.Resizer;
import kbk.maparea.measure.geo.utils.Ui;
import kbk.maparea.measure.geo.utils.Utils;

public class Geo_Setting extends BaseActivity {

    /**
     * Pending colors for the open marker, drag and POI dialogs. Each dialog resets its field to
     * the committed color when it opens and copies it back only on OK, so closing or cancelling
     * leaves the committed color as it was.
     */
    int tmcolor, tdcolor, tpcolor;
    /**
     * Holds the most recently shown unit AlertDialog so the choice callback can dismiss it. The
     * color dialogs declare their own local Dialog and never touch this field.
     */
    Dialog dialog;
    Context context;


    ActivitySettingsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding's root becomes the content view. The views below are looked up with
        // findViewById on that same hierarchy.
        binding = ActivitySettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Resizer.sendFirebaseEvent(this,"SettingActivity");
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Kept as a field because the color dialogs and the size calculations below use it as
        // their Context.
        context = Geo_Setting.this;
        RelativeLayout relDistanceUnit = findViewById(R.id.ll_distance_units);
        RelativeLayout relAreaUnit = findViewById(R.id.ll_area_units);
        ImageView img=findViewById(R.id.imgunit);
        ImageView img1=findViewById(R.id.imgunit1);

        ImageView btn_back = findViewById(R.id.ivbtn_back);
        tvAreaUnits = findViewById(R.id.tv_area_units);
        tvDistanceUnits = findViewById(R.id.tv_distance_units);
        vMarkerColor = findViewById(R.id.vmarkercolor);
        vDragColor = findViewById(R.id.vdragcolor);
        vPoiColor = findViewById(R.id.vpoicolor);
        txt_dcolor_info = findViewById(R.id.txt_dcolor_info);
        relmcolor = findViewById(R.id.ll_color);
        reldcolor = findViewById(R.id.ll_dcolor);
        relpoicolor = findViewById(R.id.ll_poicolor);
        tvmcolor = findViewById(R.id.tv_mcolor);
        tvdcolor = findViewById(R.id.tv_dcolor);
        tvpoicolor = findViewById(R.id.tv_poicolor);
        relunit2=findViewById(R.id.layunit2);
        relunit3=findViewById(R.id.layunit3);
        relunit4=findViewById(R.id.layunit4);
        // Bolds characters 0 to 3 of the info string. The string must be at least four characters
        // long, or setSpan throws IndexOutOfBoundsException.
        SpannableStringBuilder ss = new SpannableStringBuilder(getResources().getString(R.string.drag_marker_info));
        ss.setSpan(new StyleSpan(Typeface.BOLD), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txt_dcolor_info.setText(ss);
        // Must run after the swatch views and hex TextViews are found above, because it writes
        // straight into them.
        setupColor();
        relDistanceUnit.setOnClickListener(onclickDistanceUnit);
        relAreaUnit.setOnClickListener(onclickAreaUnit);
        img.setLayoutParams(Utils.getParamsquare(this,100));
        img1.setLayoutParams(Utils.getParamsquare(this,100));
        // Scales a 100-unit square against a 1920-pixel reference screen height with integer
        // division. For example, a 1080 px tall screen gives 108000 / 1920 = 56 px per side.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                (context.getResources().getDisplayMetrics().heightPixels * 100)/ 1920,
                (context.getResources().getDisplayMetrics().heightPixels * 100)/ 1920);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        // One params object is shared by all three views, so they all get the same size and the
        // same right-aligned, vertically centred rules.
        relunit2.setLayoutParams(params);
        relunit3.setLayoutParams(params);
        relunit4.setLayoutParams(params);
        // Same 1920-based scaling with 85 units. On a 2400 px tall screen this gives 204000 / 1920
        // = 106 px.
        vMarkerColor.getLayoutParams().height=(context.getResources().getDisplayMetrics().heightPixels * 85)/ 1920;
        vDragColor.getLayoutParams().width=(context.getResources().getDisplayMetrics().heightPixels * 85)/ 1920;
        vPoiColor.getLayoutParams().width=(context.getResources().getDisplayMetrics().heightPixels * 85)/ 1920;
        // One LinearLayout params instance is applied to all five rows, so changing its top margin
        // or size affects every one of them.
        LinearLayout.LayoutParams layoutParams= Utils.getParaml(this,1026,127);
        layoutParams.topMargin=15;
        relDistanceUnit.setLayoutParams(layoutParams);
        relAreaUnit.setLayoutParams(layoutParams);
        relmcolor.setLayoutParams(layoutParams);
        reldcolor.setLayoutParams(layoutParams);
        relpoicolor.setLayoutParams(layoutParams);
        // Must run after tvAreaUnits and tvDistanceUnits are found. It also sets areaposition and
        // distanceposition, which the unit dialogs use as their preselected item.
        setDisplayText();
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Press feedback: dims the button, then restores full opacity 100 ms later on the
                // main looper. onBackPressed runs right away, without waiting for the restore.
                btn_back.setAlpha(0.5f);
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        btn_back.setAlpha(1f);
                    }

                }, 100);
                onBackPressed();
            }
        });
        Resizer.getheightandwidth(this);
        Resizer.setSize(findViewById(R.id.ll_language), 1026, 127, true);
        Resizer.setSize(findViewById(R.id.next_icon), 28, 15, true);
        LanguageSp languageSp=new LanguageSp(this);
        // Turns the stored language code into its display name. When no list entry matches, the
        // raw code is shown instead.
        String language=contains(languageSp.getLanguageList(),languageSp.getLanguage());
        TextView tv_c_language=findViewById(R.id.tv_c_language);
        tv_c_language.setText(language);
        // Gives the same 100 ms dim feedback as the back button, then opens the language picker.
        findViewById(R.id.ll_language).setOnClickListener(view -> {
            findViewById(R.id.ll_language).setAlpha(0.5f);
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    findViewById(R.id.ll_language).setAlpha(1f);
                }
            }, 100);
            Intent intent = new Intent(this, LanguageActivity.class);
            // SINGLE_TOP reuses a LanguageActivity that is already at the top of the stack instead
            // of stacking a second copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        });
    }
    /**
     * Linear scan that returns the name of the first entry whose code equals key, so with
     * duplicate codes the earliest entry wins. An empty list, or no match, returns key unchanged,
     * and a null key matches nothing. Each entry's code must be non-null, since equals is called
     * on it.
     */
    public String contains(ArrayList<Language> arrayList,String key){
        for(Language language:arrayList){
            if(language.getCode().equals(key)){
                return language.getName();
            }
        }
        return key;
    }
    /**
     * Loads the three committed colors into the fields, paints the three swatches and writes each
     * color as a hex label.
     */
    private void setupColor() {
        MARKER_COLOR = MyApplication.getColorForMarker();
        DRAG_COLOR = MyApplication.getColorForDrag();
        POI_COLOR = MyApplication.getColorForPOI();
        vMarkerColor.setBackgroundColor(MARKER_COLOR);
        vDragColor.setBackgroundColor(DRAG_COLOR);
        vPoiColor.setBackgroundColor(POI_COLOR);
        // Masking with 0xFFFFFF drops the alpha byte, and %06x zero-pads to six lowercase digits.
        // For example, 0xFF0000FF becomes "#0000ff" and 0x803366CC becomes "#3366cc".
        String hexMarkerColor = String.format("#%06x", (0xFFFFFF & MARKER_COLOR));
        String hexDragColor = String.format("#%06x", (0xFFFFFF & DRAG_COLOR));
        String hexPoiColor = String.format("#%06x", (0xFFFFFF & POI_COLOR));
        tvmcolor.setText(hexMarkerColor);
        tvdcolor.setText(hexDragColor);
        tvpoicolor.setText(hexPoiColor);
    }

    /**
     * Builds a fresh color dialog on each call and sizes its parts through the Ui helpers. The old
     * and new swatches both start at MARKER_COLOR; the new swatch follows the picker while the old
     * one stays put. The view argument is not used.
     */
    public void markerColor(View view) {
        Dialog dialog = new Dialog(context, R.style.Theme_Transparent);
        dialog.setContentView(R.layout.color_dialog_new);
        LinearLayout lineardialog = dialog.findViewById(R.id.lineardialog);
        RelativeLayout reltitle = dialog.findViewById(R.id.reltitle);
        TextView tvtitle1 = dialog.findViewById(R.id.tvtitle);
        ImageView ivclose = dialog.findViewById(R.id.ivclose);
        ColorPickerView colorPickerView = dialog.findViewById(R.id.color_picker_view);
        LightnessSlider slider = dialog.findViewById(R.id.v_lightness_slider);
        AlphaSlider slidera = dialog.findViewById(R.id.v_alpha_slider);
        LinearLayout linearbtn = dialog.findViewById(R.id.linearbtn);
        ImageView ivcancel = dialog.findViewById(R.id.ivcancel);
        ImageView ivok = dialog.findViewById(R.id.ivok);
        ImageView ivarrow = dialog.findViewById(R.id.ivcarrow);
        View v1 = dialog.findViewById(R.id.voldColor);
        View v2 = dialog.findViewById(R.id.vnewColor);
        Ui.setWidthAsHeight(context,lineardialog,850,1100);
        Ui.setHeight(context,reltitle,98);
        Ui.setHeightAsBoth(context,ivclose,60);
        Ui.setMargins(context,ivclose,0,0,25,0);
        Ui.setMargins(context,colorPickerView,0,30,0,30);
        Ui.setHeight(context,slider,80);
        Ui.setHeight(context,slidera,80);
        Ui.setMargins(context,slider,40,30,40,0);
        Ui.setMargins(context,slidera,40,0,40,0);
        Ui.setHeightWidth(context,v1,125,68);
        Ui.setHeightWidth(context,v2,125,68);
        Ui.setHeightWidth(context,ivarrow,100,49);
        Ui.setMargins(context,ivarrow,60,0,60,0);
        Ui.setMargins(context,linearbtn,0,38,0,38);
        Ui.setHeightWidth(context,ivcancel,260,84);
        Ui.setHeightWidth(context,ivok,260,84);
        v1.setBackgroundColor(MARKER_COLOR);
        v2.setBackgroundColor(MARKER_COLOR);
        // The picker opens on the committed color. tmcolor is reset to it on the next line, so
        // tapping OK with no change writes back the same color, and a value left from an earlier
        // cancelled dialog does not carry over.
        colorPickerView.setInitialColor(MARKER_COLOR, true);
        tmcolor = MARKER_COLOR;
        // Attaching both sliders to the picker lets lightness and alpha changes feed into the
        // picker's current color, which the listeners below report.
        slider.setColorPicker(colorPickerView);
        slidera.setColorPicker(colorPickerView);

        // Both the continuous-change and the final-selection callbacks update the pending color
        // and the preview swatch, so tmcolor holds whatever the user last touched.
        colorPickerView.addOnColorChangedListener(new OnColorChangedListener() {
            @Override
            public void onColorChanged(int selectedColor) {
                tmcolor = selectedColor;
                v2.setBackgroundColor(selectedColor);
            }
        });
        colorPickerView.addOnColorSelectedListener(new OnColorSelectedListener() {
            @Override
            public void onColorSelected(int selectedColor) {
                tmcolor = selectedColor;
                v2.setBackgroundColor(selectedColor);
            }
        });
        ivok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Commit path: closes the dialog, copies the pending color into MARKER_COLOR,
                // persists it through MyApplication, and refreshes the swatch and hex label on the
                // settings screen.
                dialog.dismiss();
                MARKER_COLOR = tmcolor;
                MyApplication.setColorForMarker(MARKER_COLOR);
                vMarkerColor.setBackgroundColor(MARKER_COLOR);
                String hexColorM = String.format("#%06x", (0xFFFFFF & MARKER_COLOR));
                tvmcolor.setText(hexColorM);
            }
        });
        // Close and cancel both just dismiss, leaving tmcolor unapplied.
        ivclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ivcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Same dialog flow as markerColor, but the pending value lives in tpcolor and OK commits to
     * POI_COLOR and setColorForPOI. The view argument is not used.
     */
    public void poiColor(View view) {
        Dialog dialog = new Dialog(context, R.style.Theme_Transparent);
        dialog.setContentView(R.layout.color_dialog_new);
        LinearLayout lineardialog = dialog.findViewById(R.id.lineardialog);
        RelativeLayout reltitle = dialog.findViewById(R.id.reltitle);
        TextView tvtitle1 = dialog.findViewById(R.id.tvtitle);
        ImageView ivclose = dialog.findViewById(R.id.ivclose);
        ColorPickerView colorPickerView = dialog.findViewById(R.id.color_picker_view);
        LightnessSlider slider = dialog.findViewById(R.id.v_lightness_slider);
        AlphaSlider slidera = dialog.findViewById(R.id.v_alpha_slider);
        LinearLayout linearbtn = dialog.findViewById(R.id.linearbtn);
        ImageView ivcancel = dialog.findViewById(R.id.ivcancel);
        ImageView ivok = dialog.findViewById(R.id.ivok);
        ImageView ivarrow = dialog.findViewById(R.id.ivcarrow);
        View v1 = dialog.findViewById(R.id.voldColor);
        View v2 = dialog.findViewById(R.id.vnewColor);
        Ui.setWidthAsHeight(context,lineardialog,850,1100);
        Ui.setHeight(context,reltitle,98);
        Ui.setHeightAsBoth(context,ivclose,60);
        Ui.setMargins(context,ivclose,0,0,25,0);
        Ui.setMargins(context,colorPickerView,0,30,0,30);
        Ui.setHeight(context,slider,80);
        Ui.setHeight(context,slidera,80);
        Ui.setMargins(context,slider,40,30,40,0);
        Ui.setMargins(context,slidera,40,0,40,0);
        Ui.setHeightWidth(context,v1,125,68);
        Ui.setHeightWidth(context,v2,125,68);
        Ui.setHeightWidth(context,ivarrow,100,49);
        Ui.setMargins(context,ivarrow,60,0,60,0);
        Ui.setMargins(context,linearbtn,0,38,0,38);
        Ui.setHeightWidth(context,ivcancel,260,84);
        Ui.setHeightWidth(context,ivok,260,84);
        v1.setBackgroundColor(POI_COLOR);
        v2.setBackgroundColor(POI_COLOR);
        colorPickerView.setInitialColor(POI_COLOR, true);
        tpcolor = POI_COLOR;
        slider.setColorPicker(colorPickerView);
        slidera.setColorPicker(colorPickerView);

        colorPickerView.addOnColorChangedListener(new OnColorChangedListener() {
            @Override
            public void onColorChanged(int selectedColor) {
                tpcolor = selectedColor;
                v2.setBackgroundColor(selectedColor);
            }
        });
        colorPickerView.addOnColorSelectedListener(new OnColorSelectedListener() {
            @Override
            public void onColorSelected(int selectedColor) {
                tpcolor = selectedColor;
                v2.setBackgroundColor(selectedColor);
            }
        });
        // Persists the POI color and refreshes its swatch and hex label in the same order as the
        // marker commit.
        ivok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                POI_COLOR = tpcolor;
                MyApplication.setColorForPOI(POI_COLOR);
                vPoiColor.setBackgroundColor(POI_COLOR);
                String hexColorP = String.format("#%06x", (0xFFFFFF & POI_COLOR));
                tvpoicolor.setText(hexColorP);
            }
        });
        ivclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ivcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Same dialog flow as markerColor, but the pending value lives in tdcolor and OK commits to
     * DRAG_COLOR and setColorForDrag. The view argument is not used.
     */
    public void dragColor(View view) {
        Dialog dialog = new Dialog(context, R.style.Theme_Transparent);
        dialog.setContentView(R.layout.color_dialog_new);
        LinearLayout lineardialog = dialog.findViewById(R.id.lineardialog);
        RelativeLayout reltitle = dialog.findViewById(R.id.reltitle);
        TextView tvtitle1 = dialog.findViewById(R.id.tvtitle);
        ImageView ivclose = dialog.findViewById(R.id.ivclose);
        ColorPickerView colorPickerView = dialog.findViewById(R.id.color_picker_view);
        LightnessSlider slider = dialog.findViewById(R.id.v_lightness_slider);
        AlphaSlider slidera = dialog.findViewById(R.id.v_alpha_slider);
        LinearLayout linearbtn = dialog.findViewById(R.id.linearbtn);
        ImageView ivcancel = dialog.findViewById(R.id.ivcancel);
        ImageView ivok = dialog.findViewById(R.id.ivok);
        ImageView ivarrow = dialog.findViewById(R.id.ivcarrow);
        View v1 = dialog.findViewById(R.id.voldColor);
        View v2 = dialog.findViewById(R.id.vnewColor);
        Ui.setWidthAsHeight(context,lineardialog,850,1100);
        Ui.setHeight(context,reltitle,98);
        Ui.setHeightAsBoth(context,ivclose,60);
        Ui.setMargins(context,ivclose,0,0,25,0);
        Ui.setMargins(context,colorPickerView,0,30,0,30);
        Ui.setHeight(context,slider,80);
        Ui.setHeight(context,slidera,80);
        Ui.setMargins(context,slider,40,30,40,0);
        Ui.setMargins(context,slidera,40,0,40,0);
        Ui.setHeightWidth(context,v1,125,68);
        Ui.setHeightWidth(context,v2,125,68);
        Ui.setHeightWidth(context,ivarrow,100,49);
        Ui.setMargins(context,ivarrow,60,0,60,0);
        Ui.setMargins(context,linearbtn,0,38,0,38);
        Ui.setHeightWidth(context,ivcancel,260,84);
        Ui.setHeightWidth(context,ivok,260,84);
        v1.setBackgroundColor(DRAG_COLOR);
        v2.setBackgroundColor(DRAG_COLOR);
        colorPickerView.setInitialColor(DRAG_COLOR, true);
        tdcolor = DRAG_COLOR;
        slider.setColorPicker(colorPickerView);
        slidera.setColorPicker(colorPickerView);

        colorPickerView.addOnColorChangedListener(new OnColorChangedListener() {
            @Override
            public void onColorChanged(int selectedColor) {
                tdcolor = selectedColor;
                v2.setBackgroundColor(selectedColor);
            }
        });
        colorPickerView.addOnColorSelectedListener(new OnColorSelectedListener() {
            @Override
            public void onColorSelected(int selectedColor) {
                tdcolor = selectedColor;
                v2.setBackgroundColor(selectedColor);
            }
        });
        // Persists the drag color and refreshes its swatch and hex label in the same order as the
        // marker commit.
        ivok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                DRAG_COLOR = tdcolor;
                MyApplication.setColorForDrag(DRAG_COLOR);
                vDragColor.setBackgroundColor(DRAG_COLOR);
                String hexColorD = String.format("#%06x", (0xFFFFFF & DRAG_COLOR));
                tvdcolor.setText(hexColorD);
            }
        });
        ivclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ivcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Shows items_area as a single-choice list with areaposition preselected. The tapped index
     * maps to a key string, which must match both the label order in items_area and the key checks
     * in setDisplayText. For example, tapping index 6 stores "acre", and setDisplayText then shows
     * "Acre (ac)" and sets areaposition to 6.
     */
    void openAreaUnitDialog() {
        AlertDialog.Builder alertDialogBuilder =
                new AlertDialog.Builder(Geo_Setting.this, R.style.AppAlertDialogTheme);
        alertDialogBuilder.setSingleChoiceItems(items_area, areaposition,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // An index outside 0 to 11 falls through every case, so nothing is stored
                        // and setDisplayText redraws the old unit.
                        switch (i) {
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
                        setDisplayText();
                        // Dismisses through the dialog field. This works because the click can
                        // only happen after show() has assigned the field on the last line of this
                        // method.
                        dialog.dismiss();
                    }
                });
        // A null listener means Cancel only closes the list and stores nothing.
        alertDialogBuilder.setNegativeButton(R.string.cancel, null);
        alertDialogBuilder.setTitle(R.string.choose_unit);
        dialog = alertDialogBuilder.show();
    }

    /**
     * Same flow as the area dialog over the 13 items_distance labels, preselecting
     * distanceposition. For example, index 9 stores "millimeter", which setDisplayText shows as
     * "Millimeter (mm)" with distanceposition 9.
     */
    void openDistanceUnitDialog() {
        AlertDialog.Builder alertDialogBuilder =
                new AlertDialog.Builder(Geo_Setting.this, R.style.AppAlertDialogTheme);
        alertDialogBuilder.setSingleChoiceItems(items_distance,
                distanceposition, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Cases 0 to 12 must stay in the same order as items_distance and the
                        // distance checks in setDisplayText.
                        switch (i) {
                            case 0:
                                MyApplication.setUnitTypeDistance("inch");
                                break;
                            case 1:
                                MyApplication.setUnitTypeDistance("keub");
                                break;
                            case 2:
                                MyApplication.setUnitTypeDistance("sok");
                                break;
                            case 3:
                                MyApplication.setUnitTypeDistance("wah");
                                break;
                            case 4:
                                MyApplication.setUnitTypeDistance("sen");
                                break;
                            case 5:
                                MyApplication.setUnitTypeDistance("yot");
                                break;
                            case 6:
                                MyApplication.setUnitTypeDistance("feet");
                                break;
                            case 7:
                                MyApplication.setUnitTypeDistance("yard");
                                break;
                            case 8:
                                MyApplication.setUnitTypeDistance("mile");
                                break;
                            case 9:
                                MyApplication.setUnitTypeDistance("millimeter");
                                break;
                            case 10:
                                MyApplication.setUnitTypeDistance("centimeter");
                                break;
                            case 11:
                                MyApplication.setUnitTypeDistance("meter");
                                break;
                            case 12:
                                MyApplication.setUnitTypeDistance("kilometer");
                                break;
                        }
                        setDisplayText();
                        dialog.dismiss();
                    }
                });
        alertDialogBuilder.setNegativeButton(R.string.cancel, null);
        alertDialogBuilder.setTitle(R.string.choose_unit);
        dialog = alertDialogBuilder.show();
    }
    /**
     * Created during construction, before onCreate, so it already exists when onCreate attaches it
     * to the distance row.
     */
    View.OnClickListener onclickDistanceUnit = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            openDistanceUnitDialog();
        }
    };
    View.OnClickListener onclickAreaUnit = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            openAreaUnitDialog();
        }
    };
    /**
     * Appends U+00B2, the superscript two, so "ft" becomes "ft²". It reads no instance state,
     * which is why the field initializers below can call it during construction.
     */
    public String subScriptString(String str) {
        String res = str + "\u00B2";
        return res;
    }

    /**
     * Area labels in dialog order. Index i here must match case i in openAreaUnitDialog and the
     * matching branch in setDisplayText.
     */
    CharSequence[] items_area = {
            "Square wah",
            "Ngan",
            "Rai",
            "Square inch",
            "Square Feet (" + subScriptString("ft") + ")",
            "Square Yard (" + subScriptString("yd") + ")",
            "Acre (ac)",
            "Square Mile (" + subScriptString("mi") + ")",
            "Square Meter (m\u00B2)",
            "Square Kilometer (" + subScriptString("km") + ")",
            "Guntha",
            "Hectare (ha)"};
    /**
     * Distance labels in dialog order; each of the 13 indices lines up with openDistanceUnitDialog
     * and setDisplayText.
     */
    CharSequence[] items_distance = {"Inch", "Keub", "Sok", "Wah", "Sen", "Yot", "Feet (ft)", "Yard (yd)",
            "Mile (mi)", "Millimeter (mm)", "Centimeters (cm)", "Meter (m)", "Kilo Meter (km)"};
    TextView tvAreaUnits, tvDistanceUnits;
    View vMarkerColor, vDragColor, vPoiColor;
    RelativeLayout relmcolor, relpoicolor, reldcolor;
    /**
     * Both positions start at 0, so if a stored key matches no branch in setDisplayText, the first
     * list item is preselected.
     */
    int areaposition = 0;
    int distanceposition = 0;
    /**
     * Committed colors. setupColor loads them, and the OK handlers overwrite them.
     */
    int MARKER_COLOR, POI_COLOR, DRAG_COLOR;
    TextView txt_dcolor_info, tvmcolor, tvpoicolor, tvdcolor;
    RelativeLayout relunit2,relunit3,relunit4;

    /**
     * Maps the stored area and distance keys back to their label and list index by exact,
     * case-sensitive string comparison. A key that matches no branch leaves both the TextView and
     * the position as they were.
     */
    public void setDisplayText() {
        if (MyApplication.getUnitTypeArea().equals("square wah")) {
            tvAreaUnits.setText("" + items_area[0]);
            areaposition = 0;
        } else if (MyApplication.getUnitTypeArea().equals("ngan")) {
            tvAreaUnits.setText("" + items_area[1]);
            areaposition = 1;
        } else if (MyApplication.getUnitTypeArea().equals("rai")) {
            tvAreaUnits.setText("" + items_area[2]);
            areaposition = 2;
        } else if (MyApplication.getUnitTypeArea().equals("square inch")) {
            tvAreaUnits.setText("" + items_area[3]);
            areaposition = 3;
        } else if (MyApplication.getUnitTypeArea().equals("square feet")) {
            tvAreaUnits.setText("" + items_area[4]);
            areaposition = 4;
        } else if (MyApplication.getUnitTypeArea().equals("square yard")) {
            tvAreaUnits.setText("" + items_area[5]);
            areaposition = 5;
        } else if (MyApplication.getUnitTypeArea().equals("acre")) {
            tvAreaUnits.setText("" + items_area[6]);
            areaposition = 6;
        } else if (MyApplication.getUnitTypeArea().equals("square mile")) {
            tvAreaUnits.setText("" + items_area[7]);
            areaposition = 7;
        } else if (MyApplication.getUnitTypeArea().equals("square meter")) {
            tvAreaUnits.setText("" + items_area[8]);
            areaposition = 8;
        } else if (MyApplication.getUnitTypeArea().equals("square kilometer")) {
            tvAreaUnits.setText("" + items_area[9]);
            areaposition = 9;
        } else if (MyApplication.getUnitTypeArea().equals("guntha")) {
            tvAreaUnits.setText("" + items_area[10]);
            areaposition = 10;
        } else if (MyApplication.getUnitTypeArea().equals("hectare")) {
            tvAreaUnits.setText("" + items_area[11]);
            areaposition = 11;
        }
        // The distance chain runs on its own after the area chain, so both labels refresh on every
        // call, even when only one unit changed.
        if (MyApplication.getUnittypeDistance().equals("inch")) {
            tvDistanceUnits.setText("" + items_distance[0]);
            distanceposition = 0;
        } else if (MyApplication.getUnittypeDistance().equals("keub")) {
            tvDistanceUnits.setText("" + items_distance[1]);
            distanceposition = 1;
        } else if (MyApplication.getUnittypeDistance().equals("sok")) {
            tvDistanceUnits.setText("" + items_distance[2]);
            distanceposition = 2;
        } else if (MyApplication.getUnittypeDistance().equals("wah")) {
            tvDistanceUnits.setText("" + items_distance[3]);
            distanceposition = 3;
        } else if (MyApplication.getUnittypeDistance().equals("sen")) {
            tvDistanceUnits.setText("" + items_distance[4]);
            distanceposition = 4;
        } else if (MyApplication.getUnittypeDistance().equals("yot")) {
            tvDistanceUnits.setText("" + items_distance[5]);
            distanceposition = 5;
        } else if (MyApplication.getUnittypeDistance().equals("feet")) {
            tvDistanceUnits.setText("" + items_distance[6]);
            distanceposition = 6;
        } else if (MyApplication.getUnittypeDistance().equals("yard")) {
            tvDistanceUnits.setText("" + items_distance[7]);
            distanceposition = 7;
        } else if (MyApplication.getUnittypeDistance().equals("mile")) {
            tvDistanceUnits.setText("" + items_distance[8]);
            distanceposition = 8;
        } else if (MyApplication.getUnittypeDistance().equals("millimeter")) {
            tvDistanceUnits.setText("" + items_distance[9]);
            distanceposition = 9;
        } else if (MyApplication.getUnittypeDistance().equals("centimeter")) {
            tvDistanceUnits.setText("" + items_distance[10]);
            distanceposition = 10;
        } else if (MyApplication.getUnittypeDistance().equals("meter")) {
            tvDistanceUnits.setText("" + items_distance[11]);
            distanceposition = 11;
        } else if (MyApplication.getUnittypeDistance().equals("kilometer")) {
            tvDistanceUnits.setText("" + items_distance[12]);
            distanceposition = 12;
        }
    }
}
