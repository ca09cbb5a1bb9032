/*
 * Home screen activity: it shows a native ad, a premium button and seven tool tiles, and each tile
 * opens another screen. onCreate inflates the layout and starts the native ad load. It then either
 * requests permissions or, when they are already granted, checks for a flexible Play update, and
 * then runs init, resize and click in that order. A tile tap stores a code in clickButton and
 * passes network, permission and location checks. It then opens the target directly or through the
 * preloaded interstitial in callAds, and nextActivityHome maps the code to a screen. onResume
 * keeps both interstitial fields filled and installs a downloaded update, and the back press leads
 * through an exit interstitial to ExitPage.
 */
package kbk.maparea.measure.geo.activity;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import java.io.File;
import java.util.List;

import kbk.maparea.measure.geo.ModuleLocationSave.LocationSaveAct;
import kbk.maparea.measure.geo.ModuleSpeedoMeter.SpeedySinghPage;
import kbk.maparea.measure.geo.MyUtils;
import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.ads.AdsLoadUtil;
import kbk.maparea.measure.geo.ads.AdsNativeSmallUtils;
import kbk.maparea.measure.geo.ads.AdsPreloadUtils;
import kbk.maparea.measure.geo.ads.AdsVariable;
import kbk.maparea.measure.geo.databinding.MyNewStaryPageBinding;
import kbk.maparea.measure.geo.utils.BaseActivity;
import kbk.maparea.measure.geo.utils.Common;
import kbk.maparea.measure.geo.utils.LanguageSp;
import kbk.maparea.measure.geo.utils.MyApplication;
import kbk.maparea.measure.geo.utils.Resizer;
import kbk.maparea.measure.geo.utils.SpManager;
import kbk.maparea.measure.geo.utils.Ui;
import kbk.maparea.measure.geo.utils.Utils;

import my.com.dorbetix.ActivityFol.LocCamera;

import rox.spirit.level.MainActivity;

public class Home extends BaseActivity {

    /**
     * The activity itself, captured when the instance is built; used for intents, toasts and the
     * sizing helpers, and valid for the whole lifetime of this screen.
     */
    Context context = this;

    /**
     * Passed to the Play update flow and also to requestPermissions, so onRequestPermissionsResult
     * recognises the permission reply by this same value.
     */
    private static final int REQUEST_CODE_UPDATE = 123;

    /**
     * Permission set for devices below Android 13, the same five that checkPermission counts and
     * callPermission requests on that level.
     */
    public static String[] permission = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
    };

    /**
     * Android 13+ set: media image and video reads take the place of external storage, and
     * notification permission is added; it matches the list callPermission requests on TIRAMISU
     * and above.
     */
    public static String[] permissionTwo = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.POST_NOTIFICATIONS,
            Manifest.permission.CAMERA
    };

    TextView tvginfo, btnarea;
    ImageView btncompass, btnspeed, btnlocationsave, btnspiritlevel, btncamaddress, btncomming;
    ImageView ivcompass, ivspeed, ivlocationsave, ivspiritlevel, ivcamaddress, ivcomming;
    LinearLayout laycompass, layspeed, laylocation, layspiritlevel, laycamaddress, laycomming, laymoretools, layarea;
    private long mLastClickTime1;
    AdsLoadUtil adsLoadUtil;
    boolean isFirst;

    /**
     * Rating picked in showRateDialog: -1 means nothing picked, 0 comes from the two top faces and
     * opens the store rating, 1 comes from the three lower faces and opens a feedback mail. It is
     * reset to -1 after each accepted submit.
     */
    int rateChoice = -1;
    MyUtils.AppPreferences preferences;
    /**
     * Request code for the GPS prompt started from the camera-address tile; onActivityResult
     * matches replies against it.
     */
    private int Req_Gps = 15;
    /**
     * Preloaded interstitials for tile navigation and for exit. Null means no ad is held and a new
     * preload is due, which onResume, callAds and onBackPressed all rely on.
     */
    InterstitialAd interstitialAdmob;
    InterstitialAd interstitialAdmobExit;
    AdsPreloadUtils adsPreloadUtils;
    /**
     * Code of the last tapped tile, 1 to 7, read by nextActivityHome once any ad flow ends; the
     * starting value 0 matches no branch, so nothing opens.
     */
    int clickButton = 0;
    MyNewStaryPageBinding binding;
    /**
     * Created only in onCreate when all permissions are already granted; otherwise it stays null
     * and onResume skips the downloaded-update check.
     */
    public AppUpdateManager appUpdateManager;
    public Task<AppUpdateInfo> appUpdateInfoTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = MyNewStaryPageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Resizer.sendFirebaseEvent(this, "HomeActivity");
        // Must run before anything reads SpManager; onResume repeats it before reading the
        // purchase state.
        SpManager.initializingSharedPreference(this);

        adsLoadUtil = new AdsLoadUtil(this);
        adsPreloadUtils = new AdsPreloadUtils(this);

        // ================= HOME NATIVE LOAD =================
        if (AdsVariable.native_home_screen.equals("11")) {
            // When the home native setting is "11" the shimmer placeholder is hidden at once;
            // otherwise it animates until one of the load callbacks below swaps or hides it.
            binding.mainNative.shimmerEffect.setVisibility(View.GONE);
        } else {
            binding.mainNative.shimmerEffect.startShimmer();
        }

        // The container is made visible before loading starts so that the callbacks can either
        // reveal the ad frame or hide the whole block.
        AdsNativeSmallUtils adsNativeSmallUtils = new AdsNativeSmallUtils(this);

// 1. Set background
        binding.mainNative.constraintAds.setBackground(adsNativeSmallUtils.getRoundRectForBg());

// 2. Make visible first
        binding.mainNative.getRoot().setVisibility(View.VISIBLE);

// 3. Then start native ad loading
        adsNativeSmallUtils.callAdMobNative(
                AdsVariable.homeSmallNativePreload,
                binding.mainNative.nativeView1.flNativeAds,
                AdsVariable.native_home_screen,
                Home.this,
                new AdsNativeSmallUtils.AdsInterface() {
                    @Override
                    public void nextActivity() {
                        // Ad loaded: show the ad frame and stop showing the placeholder.
                        binding.mainNative.nativeView1.flNativeAds.setVisibility(View.VISIBLE);
                        binding.mainNative.shimmerEffect.setVisibility(View.GONE);
                    }

                    @Override
                    public void loadToFail() {
                        // Load failed: hide the whole native block, background included, so no
                        // empty card remains.
                        binding.mainNative.getRoot().setVisibility(View.GONE);
                    }
                }
        );

         /*==============================UPDATE APP CODE =========================================================*/
        //for googleInAppUpdate
        if (!checkPermission()) {
            // Without every required permission only the request dialog is shown on this launch;
            // no update check starts and appUpdateManager stays null.
            callPermission();
        } else {
            appUpdateManager = AppUpdateManagerFactory.create(this);
            appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

            appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
                // Only UPDATE_AVAILABLE starts a FLEXIBLE flow, which downloads in the background
                // while the app stays usable; onResume installs it once the status reaches
                // DOWNLOADED. An exception while starting the flow is swallowed and the screen
                // stays as it is.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    try {
                        appUpdateManager.startUpdateFlowForResult(
                                appUpdateInfo,
                                AppUpdateType.FLEXIBLE,
                                Home.this,
                                REQUEST_CODE_UPDATE
                        );
                    } catch (Exception e) {
                    }
                }
            });
        }

        // Builds the helper from the other utility package with this context; the instance itself
        // is not kept.
        new my.com.dorbetix.MyUtils(context);
        preferences = new MyUtils.AppPreferences(Home.this);
        // init must come before resize and click, because both dereference the views that init
        // looks up.
        init();
        resize();
        click();
        // Both checks run here only for their side effects; their boolean results are not used.
        MyUtils.isNetworkConnected(context);
        Utils.getpermissionLocProvider(context);

        // One-time removal of cached files, guarded by a stored marker.
        deleteStaleMapsCacheFiles();

        // SINGLE_TOP keeps a second subscription screen from being stacked when one is already on
        // top.
        binding.premium.setOnClickListener(v -> startActivity(new Intent(new Intent(Home.this, AppSubscriptionActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP))));
    }


    @Override
    public void onResume() {
        super.onResume();
        // The purchase state is re-read on every resume, so the premium button disappears as soon
        // as the user returns after buying.
        SpManager.initializingSharedPreference(this);
        if (SpManager.getIsPurchase()) {
            binding.premium.setVisibility(View.GONE);
        } else {
            binding.premium.setVisibility(View.VISIBLE);
        }
        // A preload starts only while no ad is held, so repeated resumes do not start duplicate
        // loads; the callback stores the ad for callAds.
        if (interstitialAdmob == null) {
            adsPreloadUtils.callPreloadInterstitialUpdate(AdsVariable.full_home_screen, new AdsPreloadUtils.PreloadAds() {
                @Override
                public void nextActivity(InterstitialAd interstitialAd) {
                    interstitialAdmob = interstitialAd;
                }
            });
        }
        // The same rule applies to the exit ad that onBackPressed shows.
        if (interstitialAdmobExit == null) {
            adsPreloadUtils.callPreloadInterstitialUpdate(AdsVariable.full_ExitScreen, new AdsPreloadUtils.PreloadAds() {
                @Override
                public void nextActivity(InterstitialAd interstitialAd) {
                    interstitialAdmobExit = interstitialAd;
                }
            });
        }
        try {
            // The setting "11" hides the native block again on every resume; any exception here is
            // ignored.
            if (AdsVariable.native_home_screen.equalsIgnoreCase("11")) {
                binding.mainNative.getRoot().setVisibility(View.GONE);
            }
        } catch (Exception ex) {
        }
        // This runs only if the manager was created in onCreate. A DOWNLOADED status means a
        // flexible update finished in the background, and completeUpdate installs it.
        if (appUpdateManager != null) {
            appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
                // If the update is downloaded but not installed,
                // notify the user to complete the update.
                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    Toast.makeText(this, "An update has been downloaded.", Toast.LENGTH_SHORT).show();
                    appUpdateManager.completeUpdate();
                }
            });
        }
    }


    /**
     * Deletes four fixed-name files from the app's private files directory, at most once per
     * install. The boolean "fixed" in a private preferences file marks the work as done. The
     * results of delete are ignored, so a missing file still counts as handled. An exception
     * before the marker is written skips the marker, and the deletion is tried again on the next
     * launch.
     */
    void deleteStaleMapsCacheFiles() {
        // Set of known hardcoded cached files
        try {
            SharedPreferences sharedPreferences = getSharedPreferences("google_bug_154855417", Context.MODE_PRIVATE);
            if (!sharedPreferences.contains("fixed")) {
                File zoomTablesData = new File(this.getFilesDir(), "ZoomTables.data");
                File savedClientParameters = new File(this.getFilesDir(), "SavedClientParameters.data.cs");
                // These two names end with the package name, so the files differ per application
                // id.
                File serverControlledParametersData = new File(this.getFilesDir(), "DATA_ServerControlledParametersManager.data." + this.getBaseContext().getPackageName());
                File serverControlledParametersDataV1 = new File(this.getFilesDir(), "DATA_ServerControlledParametersManager.data.v1." + this.getBaseContext().getPackageName());

                //attempt to delete
                zoomTablesData.delete();
                savedClientParameters.delete();
                serverControlledParametersData.delete();
                serverControlledParametersDataV1.delete();

                //set as fixed
                sharedPreferences.edit().putBoolean("fixed", true).apply();
            }
        } catch (Exception ignored) {
        }
    }


    void init() {

        // The stored first-time flag is cleared as soon as it is read, so only the first launch
        // sees true; isFirst keeps that value for this instance.
        isFirst = MyApplication.getFirstTime();
        if (isFirst) {
            MyApplication.setFirstTime(false);
        }

        tvginfo = (TextView) findViewById(R.id.tvginfo);
        btnarea = (TextView) findViewById(R.id.tvareacalc);
        btncompass = (ImageView) findViewById(R.id.btncompass);
        btnspeed = (ImageView) findViewById(R.id.btnspeed);
        btnlocationsave = (ImageView) findViewById(R.id.btnlocationsave);
        btnspiritlevel = (ImageView) findViewById(R.id.btnspiritlevel);
        btncamaddress = (ImageView) findViewById(R.id.btncamaddress);
        btncomming = (ImageView) findViewById(R.id.btncomming);
        ivcompass = (ImageView) findViewById(R.id.ivcompass);
        ivspeed = (ImageView) findViewById(R.id.ivspeed);
        ivlocationsave = (ImageView) findViewById(R.id.ivlocation);
        ivspiritlevel = (ImageView) findViewById(R.id.ivspiritlevel);
        ivcamaddress = (ImageView) findViewById(R.id.ivcamaddress);
        ivcomming = (ImageView) findViewById(R.id.ivcomming);
        laycompass = (LinearLayout) findViewById(R.id.laycompass);
        layspeed = (LinearLayout) findViewById(R.id.layspeed);
        laylocation = (LinearLayout) findViewById(R.id.laylocation);
        layspiritlevel = (LinearLayout) findViewById(R.id.layspiritlevel);
        laycamaddress = (LinearLayout) findViewById(R.id.laycamaddress);
        laycomming = (LinearLayout) findViewById(R.id.laycomming);
        laymoretools = (LinearLayout) findViewById(R.id.laymoretools);
        layarea = (LinearLayout) findViewById(R.id.layarea);

        // The info text gets a fixed height in resize, so scrolling lets longer text be read
        // inside it.
        tvginfo.setMovementMethod(new ScrollingMovementMethod());
    }

    /**
     * Called again on every tile tap, so a permission revoked in system settings sends the user
     * back through callPermission. Example below Android 13: everything granted except camera
     * gives 0+0+0+0+(-1) = -1, which is not 0, so the result is false.
     */
    public boolean checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            int result1 = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
            int result2 = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
            int result3 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO);
            int result6 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES);
            int result5 = ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS);
            int result4 = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);

            // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum equals 0 only when
            // all five summed permissions are granted. Any single denial makes it negative. The
            // notification result (result5) is optional and not part of the sum.
            return result1 + result2 + result3 + result4 + result6 == PackageManager.PERMISSION_GRANTED;

        } else {
            // On older versions the storage read and write permissions are checked in place of the
            // media ones, and all five results count toward the sum.
            int result1 = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
            int result2 = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
            int result3 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int result5 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            int result4 = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);

            return result1 + result2 + result3 + result5 + result4 == PackageManager.PERMISSION_GRANTED;
        }


    }

    /**
     * Requests the whole set for the running API level; the result arrives in
     * onRequestPermissionsResult under REQUEST_CODE_UPDATE. Notification permission is asked for
     * on Android 13+, but checkPermission does not require it.
     */
    public void callPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.READ_MEDIA_VIDEO,
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.POST_NOTIFICATIONS,
                            Manifest.permission.CAMERA
                    },
                    REQUEST_CODE_UPDATE);
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                    },
                    REQUEST_CODE_UPDATE);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_UPDATE) {
            // Only the first entry, coarse location, decides here. If other permissions are denied
            // while it is granted, no toast appears, but checkPermission still fails on the next
            // tap.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            } else {
                Toast.makeText(this, "Please Allow Permission", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * All seven handlers share one shape: store the tile code, require a network, require the
     * permissions, apply any extra checks for the tile, then navigate directly or through the
     * interstitial.
     */
    void click() {
        btnarea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code is stored before any check so that nextActivityHome, which may run
                // later from an ad callback, knows the target.
                clickButton = 1;
                if (Common.isNetworkAvailable(Home.this)) {
                    if (checkPermission()) {
                        // Shared flag: the first tile opened skips the interstitial and clears the
                        // flag; every later tap goes through callAds.
                        if (LanguageSp.isFirstTimeActivityCall) {
                            LanguageSp.isFirstTimeActivityCall = false;
                            nextActivityHome();
                        } else {
                            callAds();
                        }
                    } else {
                        callPermission();
                    }
                } else {
                    Toast.makeText(context, getResources().getString(R.string.internet_connect_msg), Toast.LENGTH_SHORT).show();
                }
            }
        });

        laycompass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickButton = 2;
                if (Common.isNetworkAvailable(Home.this)) {
                    if (checkPermission()) {
                        // Compass, speedometer and location-save also need these two helpers to
                        // return true; if either returns false this handler does nothing more, and
                        // any prompt comes from those helpers.
                        if (MyUtils.isNetworkConnected(context)) {
                            if (Utils.getpermissionLocProvider(context)) {
                                if (LanguageSp.isFirstTimeActivityCall) {
                                    LanguageSp.isFirstTimeActivityCall = false;
                                    nextActivityHome();
                                } else {
                                    callAds();
                                }
                            }
                        }
                    } else {
                        callPermission();
                    }
                } else {
                    Toast.makeText(context, getResources().getString(R.string.internet_connect_msg), Toast.LENGTH_SHORT).show();
                }
            }
        });

        layspeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickButton = 3;
                if (Common.isNetworkAvailable(Home.this)) {
                    if (checkPermission()) {
                        if (MyUtils.isNetworkConnected(context)) {
                            if (Utils.getpermissionLocProvider(context)) {
                                if (LanguageSp.isFirstTimeActivityCall) {
                                    LanguageSp.isFirstTimeActivityCall = false;
                                    nextActivityHome();
                                } else {
                                    callAds();
                                }
                            }
                        }
                    } else {
                        callPermission();
                    }
                } else {
                    Toast.makeText(context, getResources().getString(R.string.internet_connect_msg), Toast.LENGTH_SHORT).show();
                }
            }
        });

        laylocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickButton = 4;
                if (Common.isNetworkAvailable(Home.this)) {
                    if (checkPermission()) {
                        if (MyUtils.isNetworkConnected(context)) {
                            if (Utils.getpermissionLocProvider(context)) {
                                if (LanguageSp.isFirstTimeActivityCall) {
                                    LanguageSp.isFirstTimeActivityCall = false;
                                    nextActivityHome();
                                } else {
                                    callAds();
                                }
                            }
                        }
                    } else {
                        callPermission();
                    }
                } else {
                    Toast.makeText(context, getResources().getString(R.string.internet_connect_msg), Toast.LENGTH_SHORT).show();
                }
            }
        });

        layspiritlevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickButton = 5;
                if (Common.isNetworkAvailable(Home.this)) {
                    if (checkPermission()) {
                        if (LanguageSp.isFirstTimeActivityCall) {
                            LanguageSp.isFirstTimeActivityCall = false;
                            nextActivityHome();
                        } else {
                            callAds();
                        }
                    } else {
                        callPermission();
                    }
                } else {
                    Toast.makeText(context, getResources().getString(R.string.internet_connect_msg), Toast.LENGTH_SHORT).show();
                }
            }
        });

        laycamaddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickButton = 6;
                if (Common.isNetworkAvailable(Home.this)) {
                    if (checkPermission()) {
                        // The camera-address tile also needs GPS on. If GPS is off, the GPS prompt
                        // starts with Req_Gps and there is no navigation, so the user taps again
                        // after enabling it.
                        if (!my.com.dorbetix.MyUtils.hasGpsEnable(context)) {
                            my.com.dorbetix.MyUtils.getGpsManager(context, Req_Gps);
                        } else {
                            if (LanguageSp.isFirstTimeActivityCall) {
                                LanguageSp.isFirstTimeActivityCall = false;
                                nextActivityHome();
                            } else {
                                callAds();
                            }
                        }
                    } else {
                        callPermission();
                    }
                } else {
                    Toast.makeText(context, getResources().getString(R.string.internet_connect_msg), Toast.LENGTH_SHORT).show();
                }
            }
        });

        laycomming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickButton = 7;
                if (Common.isNetworkAvailable(Home.this)) {
                    if (checkPermission()) {
                        if (LanguageSp.isFirstTimeActivityCall) {
                            LanguageSp.isFirstTimeActivityCall = false;
                            nextActivityHome();
                        } else {
                            callAds();
                        }
                    } else {
                        callPermission();
                    }

                } else {
                    Toast.makeText(context, getResources().getString(R.string.internet_connect_msg), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Hands the held ad, possibly null, to the loader. Both callbacks navigate first, then drop
     * the used ad and preload a fresh one, so each interstitial is shown at most once and a failed
     * or missing ad never blocks navigation.
     */
    public void callAds() {
        adsLoadUtil.callAdMobAdsUpdate(interstitialAdmob, AdsVariable.full_home_screen, this, new AdsLoadUtil.FullscreenAds() {
            @Override
            public void nextActivity() {
                nextActivityHome();
                interstitialAdmob = null;
                adsPreloadUtils.callPreloadInterstitialUpdate(AdsVariable.full_home_screen, new AdsPreloadUtils.PreloadAds() {
                    @Override
                    public void nextActivity(InterstitialAd interstitialAd) {
                        interstitialAdmob = interstitialAd;

                    }
                });
            }

            @Override
            public void loadToFail() {
                nextActivityHome();
                interstitialAdmob = null;
                adsPreloadUtils.callPreloadInterstitialUpdate(AdsVariable.full_home_screen, new AdsPreloadUtils.PreloadAds() {
                    @Override
                    public void nextActivity(InterstitialAd interstitialAd) {
                        interstitialAdmob = interstitialAd;
                    }
                });
            }
        });
    }


    /**
     * Maps clickButton to its screen: 1 area map, 2 compass, 3 speedometer, 4 saved locations, 5
     * spirit level, 6 camera address, 7 settings; any other value opens nothing.
     */
    public void nextActivityHome() {
        if (clickButton == 1) {
            startActivity(new Intent(context, Geo_Map.class));
        } else if (clickButton == 2) {
            startActivity(new Intent(context, SelectCompass.class));
        } else if (clickButton == 3) {
            startActivity(new Intent(context, SpeedySinghPage.class));
        } else if (clickButton == 4) {
            startActivity(new Intent(context, LocationSaveAct.class));
        } else if (clickButton == 5) {
            startActivity(new Intent(context, MainActivity.class));
        } else if (clickButton == 6) {
            Log.d("TAG", "nextActivityHome: " + AdsVariable.appOpenCamAddress);
            // For the camera screen, needToShow is set unless appOpenCamAddress equals "1". The
            // screen starts for a result with code 5698 so that onActivityResult clears the flag
            // when it returns.
            if (!AdsVariable.appOpenCamAddress.equals("1")) {
                MyApplication.needToShow = true;
            }
            startActivityForResult(new Intent(context, LocCamera.class), 5698);
        } else if (clickButton == 7) {
            startActivity(new Intent(context, Geo_Setting.class));
        }
    }

    /**
     * Sizes are scaled from a 1080 px wide design by screen width, with integer division. Example
     * at 720 px width: top padding 720*218/1080 = 145 (145.33 truncated), bottom padding
     * 720*55/1080 = 36, area button 720*870/1080 = 580 wide and 720*110/1080 = 73 high.
     */
    void resize() {
        LinearLayout.LayoutParams param = MyUtils.getParamsLsame(context, 958, 594);
        layarea.setLayoutParams(param);
        layarea.setPadding(0, context.getResources().getDisplayMetrics().widthPixels * 218 / 1080, 0,
                context.getResources().getDisplayMetrics().widthPixels * 55 / 1080);

        // These change the existing layout params in place instead of replacing them, so the other
        // attributes from the layout file stay intact.
        btnarea.getLayoutParams().width = context.getResources().getDisplayMetrics().widthPixels * 870 / 1080;
        btnarea.getLayoutParams().height = context.getResources().getDisplayMetrics().widthPixels * 110 / 1080;
        tvginfo.getLayoutParams().height = context.getResources().getDisplayMetrics().widthPixels * 140 / 1080;

        // One params object is shared by all six tiles, so changing it later resizes every tile at
        // once.
        LinearLayout.LayoutParams param2 = MyUtils.getParamsL(context, 330, 358);
        laycompass.setLayoutParams(param2);
        layspeed.setLayoutParams(param2);
        laylocation.setLayoutParams(param2);
        layspiritlevel.setLayoutParams(param2);
        laycamaddress.setLayoutParams(param2);
        laycomming.setLayoutParams(param2);


        LinearLayout.LayoutParams param3 = MyUtils.getParamsLsame(context, 300, 110);
        btnspeed.setLayoutParams(param3);
        btncompass.setLayoutParams(param3);
        btncamaddress.setLayoutParams(param3);
        btnlocationsave.setLayoutParams(param3);
        btncomming.setLayoutParams(param3);
        btnspiritlevel.setLayoutParams(param3);

        // Bottom padding scales from a 1920 px design height: 15 px on a 1920 px screen,
        // 1280*15/1920 = 10 px on a 1280 px screen.
        laycompass.setPadding(0, 0, 0, getResources().getDisplayMetrics().heightPixels * 15 / 1920);
        layspeed.setPadding(0, 0, 0, getResources().getDisplayMetrics().heightPixels * 15 / 1920);
        laylocation.setPadding(0, 0, 0, getResources().getDisplayMetrics().heightPixels * 15 / 1920);
        layspiritlevel.setPadding(0, 0, 0, getResources().getDisplayMetrics().heightPixels * 15 / 1920);
        laycamaddress.setPadding(0, 0, 0, getResources().getDisplayMetrics().heightPixels * 15 / 1920);
        laycomming.setPadding(0, 0, 0, getResources().getDisplayMetrics().heightPixels * 15 / 1920);

        LinearLayout.LayoutParams param4 = MyUtils.getParamsLsame(context, 100, 100);
        ivcompass.setLayoutParams(param4);
        ivspeed.setLayoutParams(param4);
        ivcamaddress.setLayoutParams(param4);
        ivlocationsave.setLayoutParams(param4);
        ivcomming.setLayoutParams(param4);
        ivspiritlevel.setLayoutParams(param4);

        LinearLayout.LayoutParams param5 = MyUtils.getParamsL(context, 1050, 824);
        laymoretools.setLayoutParams(param5);


        // Screen size is measured before the Resizer calls below scale the header, premium button
        // and their margins.
        Resizer.getheightandwidth(this);
        Resizer.setSize(binding.header, 1080, 160, true);
        Resizer.setSize(binding.premium, 230, 83, true);

        Resizer.setMargin(binding.headerTv, 50, 0, 50, 0);
        Resizer.setMargin(binding.premium, 40, 0, 40, 0);
        Resizer.setMargin(binding.premiumTv, 90, 0, 20, 0);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is RESULT_OK. Even then GPS is checked again and a toast is shown if it is still off;
        // other result codes for Req_Gps do nothing.
        if (requestCode == Req_Gps && resultCode == -1) {
            if (!my.com.dorbetix.MyUtils.hasGpsEnable(context))
                my.com.dorbetix.MyUtils.Toast(context, R.string.permission_req);
        }else if (requestCode == 5698) {
            // Clears the flag set in nextActivityHome for the camera screen, whatever that screen
            // returned.
            MyApplication.needToShow = false;
        }
    }

    /**
     * super is never called, so Home is not finished here, and every branch opens ExitPage. The
     * exit ad is tried only when online and the exit setting is non-null and not "11". Both
     * callbacks clear interstitialAdmobExit so that the next onResume preloads another.
     */
    @Override
    public void onBackPressed() {
        if (isNetworkAvailable()) {
            if (AdsVariable.full_ExitScreen != null && !AdsVariable.full_ExitScreen.equalsIgnoreCase("11")) {
                adsLoadUtil.callAdMobAdsUpdate(interstitialAdmobExit, AdsVariable.full_ExitScreen, this, new AdsLoadUtil.FullscreenAds() {
                    @Override
                    public void nextActivity() {
                        startActivity(new Intent(context, ExitPage.class));
                        interstitialAdmobExit=null;
                    }

                    @Override
                    public void loadToFail() {
                        startActivity(new Intent(context, ExitPage.class));
                        interstitialAdmobExit=null;
                    }
                });

            }else {
                startActivity(new Intent(context, ExitPage.class));
            }
        }else {
            startActivity(new Intent(context, ExitPage.class));
        }
    }

    /**
     * False when there is no active network or it is not connected; used only to decide whether to
     * attempt the exit ad.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Builds a transparent rating dialog whose views are sized from design pixels through the Ui
     * helpers. Each face tap sets rateChoice and highlights only that face, and the rate button
     * acts on the stored choice. The dialog stays open until a face has been picked.
     */
    private void showRateDialog() {
        final Dialog dialog = new Dialog(context, R.style.Theme_Transparent);
        dialog.setContentView(R.layout.dialog_rateus);

        LinearLayout lratemain;
        lratemain = (LinearLayout) dialog.findViewById(R.id.lratemain);

        TextView tvi1, tvi2;
        tvi1 = (TextView) dialog.findViewById(R.id.tvi1);
        tvi2 = (TextView) dialog.findViewById(R.id.tvi2);

        RelativeLayout relemo;
        relemo = (RelativeLayout) dialog.findViewById(R.id.relemo);

        View vrline;
        vrline = dialog.findViewById(R.id.vrline);

        ImageView ivterrible, ivbad, ivokay, ivgood, ivgreat;
        ivterrible = (ImageView) dialog.findViewById(R.id.ivterrible);
        ivbad = (ImageView) dialog.findViewById(R.id.ivbad);
        ivokay = (ImageView) dialog.findViewById(R.id.ivokay);
        ivgood = (ImageView) dialog.findViewById(R.id.ivgood);
        ivgreat = (ImageView) dialog.findViewById(R.id.ivgreat);

        ImageView ivlater;
        ivlater = (ImageView) dialog.findViewById(R.id.ivlater);
        AppCompatButton ivRate = (AppCompatButton) dialog.findViewById(R.id.ivrate);
        Ui.setHeightWidth(context, lratemain, 927, 1212);
        Ui.setHeightWidth(context, vrline, 600, 5);
        Ui.setHeightWidth(context, ivlater, 300, 110);
        Ui.setHeightWidth(context, ivRate, 570, 117);
        Ui.setWidthAsHeight(context, ivterrible, 112, 174);
        Ui.setWidthAsHeight(context, ivbad, 112, 174);
        Ui.setWidthAsHeight(context, ivokay, 112, 174);
        Ui.setWidthAsHeight(context, ivgood, 112, 174);
        Ui.setWidthAsHeight(context, ivgreat, 112, 174);
        Ui.setPaddingTop(context, lratemain, 216);
        Ui.setMargins(context, tvi1, 0, 95, 0, 60);
        Ui.setMargins(context, relemo, 0, 75, 0, 95);
        Ui.setMargins(context, ivRate, 0, 30, 25, 0);
        Ui.setMarginTop(context, vrline, 55);
        Ui.setMarginRight(context, ivlater, 25);
        Ui.setPadding(context, tvi1, 100, 0, 100, 0);

        ivlater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "Later" dismisses the dialog and then finishes and removes every task of the
                // app, closing it instead of returning to Home.
                dialog.dismiss();

                ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                if (activityManager != null) {
                    List<ActivityManager.AppTask> tasks = activityManager.getAppTasks();
                    if (tasks != null && tasks.size() > 0) {
                        for (ActivityManager.AppTask task : tasks) {
                            task.finishAndRemoveTask();
                        }
                    }
                }
            }
        });

        ivRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choice is stored before branching, so -1 is saved as well when the button is
                // pressed with no face picked.
                SpManager.setRate_Which(rateChoice);

                if (rateChoice == 0) {
                    MyUtils.rate(context);
                    rateChoice = -1;
                    dialog.dismiss();
                } else if (rateChoice == 1) {
                    // Low rating: opens a mail composer limited to one mail app's package, with
                    // subject and body filled in. If no activity can handle it, the catch shows a
                    // toast, and the dialog closes in both cases.
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setType("text/plain");
                    intent.setData(Uri.parse("mailto:"));
                    String to = "feedback@mail.example";
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Response For the GPS Area Calculator Application");
                    intent.putExtra(Intent.EXTRA_TEXT, "Thank you For your Response. If you have Any Suggestion then You may type Here. \n");
                    intent.setPackage("com.google.android.gm");
                    try {
                        startActivity(Intent.createChooser(intent, "Send mail..."));
                    } catch (ActivityNotFoundException ex) {
                        Toast.makeText(Home.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                    }
                    rateChoice = -1;
                    dialog.dismiss();
                } else {
                    // With rateChoice still -1 the dialog stays open and only asks for a rating.
                    Toast.makeText(context, "Please select Proper Rating.!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        ivterrible.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Terrible, bad and okay all store 1. Each face handler sets its own pressed image
                // and resets the other four, so exactly one face is highlighted.
                rateChoice = 1;
                ivterrible.setImageResource(R.drawable.terrible_press);
                ivbad.setImageResource(R.drawable.bad);
                ivokay.setImageResource(R.drawable.okay);
                ivgood.setImageResource(R.drawable.good);
                ivgreat.setImageResource(R.drawable.great);
            }
        });

        ivbad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rateChoice = 1;
                ivterrible.setImageResource(R.drawable.terrible);
                ivbad.setImageResource(R.drawable.bad_press);
                ivokay.setImageResource(R.drawable.okay);
                ivgood.setImageResource(R.drawable.good);
                ivgreat.setImageResource(R.drawable.great);
            }
        });

        ivokay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rateChoice = 1;
                ivterrible.setImageResource(R.drawable.terrible);
                ivbad.setImageResource(R.drawable.bad);
                ivokay.setImageResource(R.drawable.okay_press);
                ivgood.setImageResource(R.drawable.good);
                ivgreat.setImageResource(R.drawable.great);
            }
        });

        ivgood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Good and great both store 0, which sends the user to the store rating on submit.
                rateChoice = 0;
                ivterrible.setImageResource(R.drawable.terrible);
                ivbad.setImageResource(R.drawable.bad);
                ivokay.setImageResource(R.drawable.okay);
                ivgood.setImageResource(R.drawable.good_press);
                ivgreat.setImageResource(R.drawable.great);
            }
        });

        ivgreat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same value as good; only the highlighted image differs.
                rateChoice = 0;
                ivterrible.setImageResource(R.drawable.terrible);
                ivbad.setImageResource(R.drawable.bad);
                ivokay.setImageResource(R.drawable.okay);
                ivgood.setImageResource(R.drawable.good);
                ivgreat.setImageResource(R.drawable.great_press);
            }
        });
        // The dialog is shown only after every listener is attached, so no tap can arrive before
        // its handler exists.
        dialog.show();
    }

}
