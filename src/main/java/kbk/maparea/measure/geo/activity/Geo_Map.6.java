package kbk.maparea.measure.geo.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;
import java.text.DecimalFormat;
import java.util.ArrayList;
import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.ads.AdsLoadUtil;
import kbk.maparea.measure.geo.ads.AdsPreloadUtils;
import kbk.maparea.measure.geo.ads.AdsVariable;
import kbk.maparea.measure.geo.databinding.ActivityMapsBinding;
import kbk.maparea.measure.geo.drawerview.Geo_BaseActivity;
import kbk.maparea.measure.geo.drawerview.Geo_GlobalMenuView;
import kbk.maparea.measure.geo.floatbutton.RefreshListener;
import kbk.maparea.measure.geo.map.Geo_Mathematics;
import kbk.maparea.measure.geo.utils.MyApplication;

/**
 * Map screen that measures a walked or tapped path, either as the area it encloses or as its
 * length, and shows the result in the unit chosen in the app settings.
 */
public class Geo_Map extends Geo_BaseActivity implements OnMapReadyCallback, Geo_GlobalMenuView.OnHeaderClickListener, RefreshListener, LocationListener, SharedPreferences.OnSharedPreferenceChangeListener, ViewTreeObserver.OnGlobalLayoutListener {

    ActivityMapsBinding binding;
    RecyclerView photos_list;

    InterstitialAd interstitialAdmob;

    AdsLoadUtil adsLoadUtil;
    AdsPreloadUtils adsPreloadUtils;
    /**
     * Ordered points of the current shape. Their order sets both the polygon outline for the area
     * and the path for the distance.
     */
    private ArrayList<LatLng> walkingLatLngs;

    int i;
    TextView tvareadisplay;

    /**
     * Holds the result of whichever of calculateArea or calculateDistance ran last, in square
     * meters or meters. It is boxed, so it can be null.
     */
    Double areaDistance;

    /**
     * Opens the settings screen behind a full-screen ad. The settings screen opens whether the ad
     * shows or fails to load, so a missing ad never blocks the menu.
     */
    public void MenuSetting() {
        resetLayoutForMap();
        adsLoadUtil.callAdMobAdsUpdate(interstitialAdmob, AdsVariable.full_map_screen, this, new AdsLoadUtil.FullscreenAds() {
            @Override
            public void nextActivity() {
                Intent intent = new Intent(Geo_Map.this, Geo_Setting.class);
                startActivity(intent);
                // Cleared before the preload so an ad that has already been shown is not shown
                // again. The preload callback stores the next ad when it arrives.
                interstitialAdmob = null;
                adsPreloadUtils.callPreloadInterstitialUpdate(AdsVariable.full_map_screen, new AdsPreloadUtils.PreloadAds() {
                    @Override
                    public void nextActivity(InterstitialAd interstitialAd) {
                        interstitialAdmob = interstitialAd;

                    }
                });
            }

            // The failure path repeats the success path, so settings still open and a new ad is
            // still requested.
            @Override
            public void loadToFail() {
                Intent intent = new Intent(Geo_Map.this, Geo_Setting.class);
                startActivity(intent);
                interstitialAdmob = null;
                adsPreloadUtils.callPreloadInterstitialUpdate(AdsVariable.full_map_screen, new AdsPreloadUtils.PreloadAds() {
                    @Override
                    public void nextActivity(InterstitialAd interstitialAd) {
                        interstitialAdmob = interstitialAd;
                    }
                });
            }
        });

    }

    @Override
    public void onGlobalMenuHeaderClick(View v) {
        drawerLayout.closeDrawer(GravityCompat.START);
    }

//**** code of calculate Area ****//

    public void calculateArea() {
        // Both result panels are shown and restyled before the value is written, so the layout is
        // the same as after calculateDistance.
        binding.llShowArea.setVisibility(View.VISIBLE);
        binding.llShowAdist.setVisibility(View.VISIBLE);
        openBottomData();
        photos_list.setVisibility(View.VISIBLE);
        binding.llShowArea.setBackgroundResource(R.drawable.btn_small_dropdown);
        binding.llShowAdist.setBackgroundResource(R.drawable.btn_small_dropdown);
        for (int i = 1; i < walkingLatLngs.size(); i++) {
            ArrayList<LatLng> arrayLatLng = new ArrayList<>();
            arrayLatLng.add(walkingLatLngs.get(i - 1));
            arrayLatLng.add(walkingLatLngs.get(i));
            areaDistance = areaDistance + (SphericalUtil.computeArea(arrayLatLng));


        }
        // From here on areaDistance holds the polygon area in square meters, whatever the loop
        // above added.
        areaDistance = SphericalUtil.computeArea(walkingLatLngs);

        Log.d("TAG12_Geo_Map", "tv Area Display Text : 2 ");
        // The unit strings must match the stored preference values exactly. If no branch matches,
        // tvareadisplay keeps its previous text.
        if (MyApplication.getUnitTypeArea().equals("square wah")) {
            double areaInWah = Geo_Mathematics.getSquareMetersToSquareWah(SphericalUtil.computeArea(walkingLatLngs));
            // "##.##" keeps at most two fraction digits and does not cut the integer part, so
            // 1234.567 shows as 1234.57.
            tvareadisplay.setText(getString(R.string.area_col) + " " + new DecimalFormat("##.##").format(areaInWah) +
                    " " + subScriptString("square wah"));
        } else if (MyApplication.getUnitTypeArea().equals("ngan")) {
            double areaInNgan = Geo_Mathematics.getSquareMetersToNgan(SphericalUtil.computeArea(walkingLatLngs));
            tvareadisplay.setText(getString(R.string.area_col) + " " + new DecimalFormat("##.##").format(areaInNgan) +
                    " " + subScriptString("ngan"));
        } else if (MyApplication.getUnitTypeArea().equals("rai")) {
            double areaInRai = Geo_Mathematics.getSquareMetersToRai(SphericalUtil.computeArea(walkingLatLngs));
            tvareadisplay.setText(getString(R.string.area_col) + " " + new DecimalFormat("##.##").format(areaInRai) +
                    " " + subScriptString("rai"));
        } else if (MyApplication.getUnitTypeArea().equals("square inch")) {
            double areaInInches = Geo_Mathematics.getSquareMetersToSquareInches(SphericalUtil.computeArea(walkingLatLngs));
            tvareadisplay.setText(getString(R.string.area_col) + " " + new DecimalFormat("##.##").format(areaInInches) +
                    " " + subScriptString("square inch"));
        } else if (MyApplication.getUnitTypeArea().equals("square feet")) {
            double areaInFeet = Geo_Mathematics.getMeter2toFeet2(SphericalUtil.computeArea(walkingLatLngs));
            tvareadisplay.setText(getString(R.string.area_col) + " " + new DecimalFormat("##.##").format(areaInFeet) +
                    " " + subScriptString("ft"));
        } else if (MyApplication.getUnitTypeArea().equals("square yard")) {
            double areaInYard = Geo_Mathematics.getMeter2toYard2(SphericalUtil.computeArea(walkingLatLngs));
            tvareadisplay.setText(getString(R.string.area_col) + " " + new DecimalFormat("##.##").format(areaInYard) +
                    " " + subScriptString("yd"));
        } else if (MyApplication.getUnitTypeArea().equals("acre")) {
            double areaInAcre = Geo_Mathematics.getMeter2toAcer(SphericalUtil.computeArea(walkingLatLngs));
            // Acre, guntha and hectare append a plain suffix instead of going through
            // subScriptString.
            tvareadisplay.setText(getString(R.string.area_col) + " " + new DecimalFormat("##.##").format(areaInAcre) +
                    " ac");
        } else if (MyApplication.getUnitTypeArea().equals("square mile")) {
            double areaInMile = Geo_Mathematics.getMeter2toMile2(SphericalUtil.computeArea(walkingLatLngs));
            tvareadisplay.setText(getString(R.string.area_col) + " " + new DecimalFormat("##.##").format(areaInMile) +
                    " " + subScriptString("mi"));
        } else if (MyApplication.getUnitTypeArea().equals("square meter")) {
            // No conversion is needed because computeArea already returns square meters.
            double areaInMeter = SphericalUtil.computeArea(walkingLatLngs);
            tvareadisplay.setText(getString(R.string.area_col) + " " + new DecimalFormat("##.##").format(areaInMeter) +
                    " " + subScriptString("m"));
        } else if (MyApplication.getUnitTypeArea().equals("square kilometer")) {
            double areaInKM = Geo_Mathematics.getMeter2toKiloMeter2(SphericalUtil.computeArea(walkingLatLngs));
            tvareadisplay.setText(getString(R.string.area_col) + " " + new DecimalFormat("##.##").format(areaInKM) +
                    " " + subScriptString("km"));
        } else if (MyApplication.getUnitTypeArea().equals("guntha")) {
            double areaInGuntha = Geo_Mathematics.getMetertoGuntha(SphericalUtil.computeArea(walkingLatLngs));
            tvareadisplay.setText(getString(R.string.area_col) + " " + new DecimalFormat("##.##").format(areaInGuntha) +
                    " " + "gu");
        } else if (MyApplication.getUnitTypeArea().equals("hectare")) {
            double areaInhactre = Geo_Mathematics.getMeter2toHacter(SphericalUtil.computeArea(walkingLatLngs));
            tvareadisplay.setText(getString(R.string.area_col) + " " + new DecimalFormat("##.##").format(areaInhactre) +
                    " " + "ha");
        }

    }
//**** End code of calculate Area ****//

//**** code of calculate Distance ****//

    public void calculateDistance() {
        binding.llShowArea.setVisibility(View.VISIBLE);
        binding.llShowAdist.setVisibility(View.VISIBLE);
        openBottomData();
        photos_list.setVisibility(View.VISIBLE);

        binding.llShowArea.setBackgroundResource(R.drawable.btn_small_dropdown);
        binding.llShowAdist.setBackgroundResource(R.drawable.btn_small_dropdown);
        double totalDis = 0;
        // The bound size() - 1 means an empty list or a single point runs no iterations, so the
        // total stays 0.
        for (int i = 0; i < walkingLatLngs.size() - 1; i++) {
            double temdis = SphericalUtil.computeDistanceBetween(walkingLatLngs.get(i), walkingLatLngs.get(i + 1));
            totalDis = totalDis + temdis;
        }
        // areaDistance now means a distance in meters, replacing any area stored by calculateArea.
        areaDistance = totalDis;
        Log.d("TAG12_Geo_Map", "tv Area Display Text : 3 ");
        // If no unit string matches, the displayed text stays unchanged.
        if (MyApplication.getUnittypeDistance().equals("inch")) {
            double areaInInches = Geo_Mathematics.getMetersToInches(totalDis);
            tvareadisplay.setText(getString(R.string.distance_col) + " " + new DecimalFormat("##.##").format(areaInInches) + " inch");
        } else if (MyApplication.getUnittypeDistance().equals("keub")) {
            double areaInKeub = Geo_Mathematics.getMetersToKeub(totalDis);
            tvareadisplay.setText(getString(R.string.distance_col) + " " + new DecimalFormat("##.##").format(areaInKeub) + " keub");
        } else if (MyApplication.getUnittypeDistance().equals("sok")) {
            double areaInSok = Geo_Mathematics.getMetersToSok(totalDis);
            tvareadisplay.setText(getString(R.string.distance_col) + " " + new DecimalFormat("##.##").format(areaInSok) + " sok");
        } else if (MyApplication.getUnittypeDistance().equals("wah")) {
            double areaInWah = Geo_Mathematics.getMetersToWah(totalDis);
            tvareadisplay.setText(getString(R.string.distance_col) + " " + new DecimalFormat("##.##").format(areaInWah) + " wah");
        } else if (MyApplication.getUnittypeDistance().equals("sen")) {
            double areaInSen = Geo_Mathematics.getMetersToSen(totalDis);
            tvareadisplay.setText(getString(R.string.distance_col) + " " + new DecimalFormat("##.##").format(areaInSen) + " sen");
        } else if (MyApplication.getUnittypeDistance().equals("yot")) {
            double areaInYot = Geo_Mathematics.getMetersToYot(totalDis);
            tvareadisplay.setText(getString(R.string.distance_col) + " " + new DecimalFormat("##.##").format(areaInYot) + " yot");
        } else if (MyApplication.getUnittypeDistance().equals("feet")) {
            double areaInFeet = Geo_Mathematics.getMetertoFeet(totalDis);
            tvareadisplay.setText(getString(R.string.distance_col) + " " + new DecimalFormat("##.##").format(areaInFeet) + " ft");
        } else if (MyApplication.getUnittypeDistance().equals("yard")) {
            double areaInYard = Geo_Mathematics.getMetertoYard(totalDis);
            tvareadisplay.setText(getString(R.string.distance_col) + " " + new DecimalFormat("##.##").format(areaInYard) + " yd");
        } else if (MyApplication.getUnittypeDistance().equals("mile")) {
            double areaInmile = Geo_Mathematics.getMetertoMile(totalDis);
            tvareadisplay.setText(getString(R.string.distance_col) + " " + new DecimalFormat("##.##").format(areaInmile) + " mi");
        } else if (MyApplication.getUnittypeDistance().equals("millimeter")) {
            double areaInmilli = Geo_Mathematics.getMetersToMillimeters(totalDis);
            tvareadisplay.setText(getString(R.string.distance_col) + " " + new DecimalFormat("##.##").format(areaInmilli) + " mm");
        } else if (MyApplication.getUnittypeDistance().equals("centimeter")) {
            double areaInCenti = Geo_Mathematics.getMetersToCentimeters(totalDis);
            tvareadisplay.setText(getString(R.string.distance_col) + " " + new DecimalFormat("##.##").format(areaInCenti) + " cm");
        } else if (MyApplication.getUnittypeDistance().equals("meter")) {
            // The total is already in meters, so it is formatted without conversion.
            tvareadisplay.setText(getString(R.string.distance_col) + " " + new DecimalFormat("##.##").format(totalDis) + " m");
        } else if (MyApplication.getUnittypeDistance().equals("kilometer")) {
            double areaInKilo = Geo_Mathematics.getMetertoKm(totalDis);
            tvareadisplay.setText(getString(R.string.distance_col) + " " + new DecimalFormat("##.##").format(areaInKilo) + " km");
        }
    }

//**** End code of calculate Distance ****//
}
