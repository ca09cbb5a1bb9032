/*
 * A launcher screen that shows a grid of tool buttons and sends each tap to another activity, with
 * some taps gated by permission, network and location-provider checks. onCreate records in the
 * static isfromplay whether the app was installed from the listed store installers, asks for
 * permissions, loads a native banner only for such installs, and always creates an interstitial.
 * It then runs init, resize and click in that order, because resize and click use the views that
 * init looks up. The area, spirit-level and camera-address buttons share one interstitial: if it
 * has loaded, a close listener launches the target and reloads the ad; otherwise the target opens
 * directly. The interstitial only requests an ad when isfromplay is true, so on other installs
 * those buttons take the direct path.
 */
package kbk.maparea.measure.geo.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kbk.maparea.measure.geo.ModuleLocationSave.LocationSaveAct;
import kbk.maparea.measure.geo.ModuleSpeedoMeter.SpeedySinghPage;
import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.utils.Utils;

import my.com.dorbetix.ActivityFol.LocCamera;
import my.com.dorbetix.MyUtils;

import rox.spirit.level.MainActivity;

public class MyNewStaryPage extends AppCompatActivity {
    /**
     * Activity context captured in onCreate and used by every click handler and ad callback as the
     * Context for intents and checks.
     */
    Context cn;
    LinearLayout laymoretools;
    LinearLayout layarea, laycompass, layspeed,
            laylocation, layspiritlevel, laycamaddress, laycomming;
    ImageView btnarea, btncompass, btnspeed, btnlocationsave,
            btnspiritlevel, btncamaddress, btncomming;
    /**
     * Public and static so the same permission set can be passed to the permission checks in
     * onCreate and in the click handlers.
     */
    public static String[] permission = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
    /**
     * Replaced by each loadInterstitial call, so an AdListener set in click only applies to the
     * instance that was current when the button was tapped.
     */
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cn = MyNewStaryPage.this;
        // Fullscreen flags are set before setContentView so the layout is laid out without the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.my_new_stary_page);

        // Must run before loadNativeBanner and loadInterstitial, since both read isfromplay to
        // decide whether to request ads.
        isfromplay = isStoreVersion(MyNewStaryPage.this);

        // The boolean result is ignored here; the call only starts the check when the screen
        // opens, and each gated button checks again.
        Geo_MapsActivity.checkPermission(cn, MyNewStaryPage.permission);
        if (isfromplay) {
            loadNativeBanner();
        }

        // Created unconditionally because the click handlers call interstitialAd.isLoaded() and
        // would otherwise dereference a null field.
        loadInterstitial();

        // The constructed object is discarded, so only the constructor's side effects matter.
        new MyUtils(cn);
        // init must come first: resize and click dereference the view fields it assigns.
        init();
        resize();
        click();
        // Results are discarded; these calls only run the network and location-provider checks
        // once at startup.
        kbk.maparea.measure.geo.MyUtils.isNetworkConnected(cn);
        Utils.getpermissionLocProvider(cn);
    }

    void init() {


        // Casts to ImageView because resize replaces their layout params with
        // LinearLayout.LayoutParams, so each button must sit inside a LinearLayout.
        btnarea = (ImageView) findViewById(R.id.btnareacalc);
        btncompass = (ImageView) findViewById(R.id.btncompass);
        btnspeed = (ImageView) findViewById(R.id.btnspeed);
        btnlocationsave = (ImageView) findViewById(R.id.btnlocationsave);
        btnspiritlevel = (ImageView) findViewById(R.id.btnspiritlevel);
        btncamaddress = (ImageView) findViewById(R.id.btncamaddress);
        btncomming = (ImageView) findViewById(R.id.btncomming);

        laycompass = findViewById(R.id.laycompass);
        layspeed = findViewById(R.id.layspeed);
        laylocation = findViewById(R.id.laylocation);
        layspiritlevel = findViewById(R.id.layspiritlevel);
        laycamaddress = findViewById(R.id.laycamaddress);
        laycomming = findViewById(R.id.laycomming);
        laymoretools = findViewById(R.id.laymoretools);

        layarea = findViewById(R.id.layarea);
    }

    void click() {


        btnarea.setOnClickListener(v -> {
            if (interstitialAd.isLoaded()) {
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        // Permission is checked only after the ad closes, so if it is refused
                        // nothing opens, but the ad is still reloaded.
                        if (Geo_MapsActivity.checkPermission(cn, MyNewStaryPage.permission)) {
                            startActivity(new Intent(cn, Geo_MapsActivity.class));
                        }
                        // A shown interstitial cannot be shown again, so a fresh instance is
                        // created and loaded for the next tap.
                        loadInterstitial();
                    }
                });
                interstitialAd.show();
            } else if (Geo_MapsActivity.checkPermission(cn, MyNewStaryPage.permission)) {
                startActivity(new Intent(cn, Geo_MapsActivity.class));
            }
        });


        btncompass.setOnClickListener(view -> {
            // The && chain short-circuits, so the network and location-provider checks are skipped
            // when the permission check fails, and the compass opens only when all three pass.
            if (Geo_MapsActivity.checkPermission(cn, MyNewStaryPage.permission) &&
                    kbk.maparea.measure.geo.MyUtils.isNetworkConnected(cn) &&
                    Utils.getpermissionLocProvider(cn)) {
                startActivity(new Intent(cn, SelectCompass.class));
            }
        });

        btnspeed.setOnClickListener(view -> {
            if (Geo_MapsActivity.checkPermission(cn, MyNewStaryPage.permission) &&
                    kbk.maparea.measure.geo.MyUtils.isNetworkConnected(cn) &&
                    Utils.getpermissionLocProvider(cn)) {
                startActivity(new Intent(cn, SpeedySinghPage.class));
            }
        });

        btnlocationsave.setOnClickListener(view -> {

            // Unlike compass and speed, this entry skips the permission-array check and relies
            // only on network and location-provider checks.
            if (kbk.maparea.measure.geo.MyUtils.isNetworkConnected(cn) &&
                    Utils.getpermissionLocProvider(cn)) {
                startActivity(new Intent(cn, LocationSaveAct.class));
            }
        });

        // Spirit level needs no permission, network or GPS check; only the ad step can delay it.
        btnspiritlevel.setOnClickListener(view -> {
            if (interstitialAd.isLoaded()) {
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        startActivity(new Intent(cn, MainActivity.class));
                        loadInterstitial();
                    }
                });
                interstitialAd.show();
            } else {
                startActivity(new Intent(cn, MainActivity.class));
            }

        });

        btncamaddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            // GPS is checked before permissions. When it is off, getGpsManager is
                            // called with Req_Gps and the outcome comes back through
                            // onActivityResult, and the camera is not opened on this tap.
                            if (!MyUtils.hasGpsEnable(cn)) {
                                MyUtils.getGpsManager(cn, Req_Gps);
                            } else {
                                if (MyUtils.checkPermission(cn, permission)) {
                                    startActivity(new Intent(cn, LocCamera.class));
                                }
                                // The interstitial is reloaded only in this GPS-enabled branch.
                                loadInterstitial();
                            }
                        }
                    });
                    interstitialAd.show();
                } else {
                    if (!MyUtils.hasGpsEnable(cn)) {
                        MyUtils.getGpsManager(cn, Req_Gps);
                    } else {
                        if (MyUtils.checkPermission(cn, permission)) {
                            startActivity(new Intent(cn, LocCamera.class));
                        }
                    }
                }
            }
        });

        btncomming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

    }

    void resize() {

        LinearLayout.LayoutParams params_area = null;
        // Each getParamsL call takes the two numbers shown and returns LinearLayout.LayoutParams,
        // so every view sized here must have a LinearLayout parent.
        params_area = kbk.maparea.measure.geo.MyUtils.getParamsL(cn,
                958,
                594);
        layarea.setLayoutParams(params_area);
        //-----------------------BTNS----------------
        params_area = kbk.maparea.measure.geo.MyUtils.getParamsL(cn,
                870,
                110);
        btnarea.setLayoutParams(params_area);

        //-----------------------LAYS----------------
        params_area = kbk.maparea.measure.geo.MyUtils.getParamsL(cn,
                330,
                358);
        // One params object is shared by all six tool layouts, so they get identical sizes, and
        // changing its fields later would resize them all.
        laycompass.setLayoutParams(params_area);
        layspeed.setLayoutParams(params_area);
        laylocation.setLayoutParams(params_area);
        layspiritlevel.setLayoutParams(params_area);
        laycamaddress.setLayoutParams(params_area);
        laycomming.setLayoutParams(params_area);

        //-----------------------BTNSSMALL----------
        params_area = kbk.maparea.measure.geo.MyUtils.getParamsL(cn,
                300,
                110);
        // The small button size is reused for all six tool buttons in the same way as the layouts
        // above.
        btncompass.setLayoutParams(params_area);
        btnspeed.setLayoutParams(params_area);
        btnlocationsave.setLayoutParams(params_area);
        btnspiritlevel.setLayoutParams(params_area);
        btncamaddress.setLayoutParams(params_area);
        btncomming.setLayoutParams(params_area);

        //-----------------------LAY----------------
        params_area = kbk.maparea.measure.geo.MyUtils.getParamsL(cn,
                1050,
                824);
        laymoretools.setLayoutParams(params_area);


    }

    /**
     * Request code passed to getGpsManager and matched in onActivityResult. Field initializers run
     * before onCreate, so it is set before any click.
     */
    private int Req_Gps = 15;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and non-OK results are ignored. After an OK result GPS is read
        // again, and a toast is shown if it is still off.
        if (requestCode == Req_Gps && resultCode == RESULT_OK) {
            if (!MyUtils.hasGpsEnable(cn)) {
                MyUtils.Toast(cn, "Permission Required");
            }
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /* ----------------------------- Check Application Store Version --------------- */
    public static boolean isfromplay = false;


    /* ----------------------- Interstitial Ad (Google Ads)------------------------*/
    private void loadInterstitial() {
        // A new instance on every call drops the previous instance and any listener attached to
        // it.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_fullscreen_id));
        // When isfromplay is false the ad unit is set but no request is made.
        if (isfromplay)
            interstitialAd.loadAd(ConsentSDK.getAdRequest(this));


    }


    /* -------------------------NATIVE BANNER AD (FB ADS) ------------------ */

    private NativeBannerAd nativeBannerAd;
    private LinearLayout adView;
    private NativeAdLayout nativeAdLayout;

    /**
     * Called from onAdLoaded to bind the loaded banner's text, icon and choices view into a
     * freshly inflated layout.
     */
    private void inflateAd(NativeBannerAd nativeBannerAd) {

        // Detaches the ad from any view it was registered with before registerViewForInteraction
        // binds it to the new adView.
        nativeBannerAd.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdLayout = findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflate the Ad view.
        adView = (LinearLayout) inflater.inflate(R.layout.native_banner_type, nativeAdLayout, false);
        // The ad view is added without removing earlier children, so each call appends another
        // banner to the container.
        nativeAdLayout.addView(adView);

        // Add the AdOptionsView
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeBannerAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        // Any previous choices view is removed first, and the new one goes in at index 0.
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the banner layout does not shift
        // when there is no call to action.
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        java.util.List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the title and call-to-action button receive clicks; the icon view is passed
        // separately for the ad's icon.
        nativeBannerAd.registerViewForInteraction(adView, nativeAdIconView, clickableViews);
    }

    private void loadNativeBanner() {
        // Instantiate a NativeBannerAd object.
        nativeBannerAd = new NativeBannerAd(this, getString(R.string.fb_native_banner));
        // Only onAdLoaded has a body; errors, clicks and impressions are ignored, so a failed load
        // leaves the container empty.
        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Only show the ad that belongs to the current request
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    // Drops callbacks for an ad that is not the current nativeBannerAd, so only
                    // the latest request is inflated.
                    return;
                }
                // Inflate Native Banner Ad into Container
                inflateAd(nativeBannerAd);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

        });

        // Load the Ad
        nativeBannerAd.loadAd();
    }


    /**
     * Reads the installer package name and returns true only when it is non-empty and matches one
     * of the two listed installers; for example, an install by "com.android.vending" yields true.
     * A null or empty installer, any other installer, or any exception yields false.
     */
    public static boolean isStoreVersion(Context context) {
        // A constant false returned from the catch block, so a failing package-manager lookup
        // counts as not a store install.
        final boolean storeVersion = false;
        List<String> validInstallers = new ArrayList<>(Arrays.asList("com.android.vending", "com.google.android.feedback"));
        try {
            final String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
            if (!TextUtils.isEmpty(installer) && validInstallers.contains(installer)) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            return storeVersion;
        }
    }
}
