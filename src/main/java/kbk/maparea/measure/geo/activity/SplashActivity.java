/*
 * Shows a splash screen with two images sized from the screen dimensions and a progress bar that
 * loops until navigation. It also sets LanguageSp's Indian flag from the default time zone name,
 * then hands control to AdsSplashUtils through three callbacks. nextActivity calls NextAct, and
 * updateApplication first asks Play for in-app update info, starting an immediate update or
 * falling back to NextAct. NextAct stops the progress loop and routes to FirstTimeActivity, Home
 * or AppSubscriptionActivity, using LanguageSp's first-time state and the stored purchase state.
 * The update result and the subscription screen's result both lead onward from there, and onResume
 * installs an update once it has downloaded.
 */
package kbk.maparea.measure.geo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import java.util.TimeZone;

import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.ads.AdsPreloadUtils;
import kbk.maparea.measure.geo.ads.AdsSplashUtils;
import kbk.maparea.measure.geo.ads.AdsVariable;
import kbk.maparea.measure.geo.databinding.SplashBinding;
import kbk.maparea.measure.geo.utils.BaseActivity;
import kbk.maparea.measure.geo.utils.Common;
import kbk.maparea.measure.geo.utils.LanguageSp;
import kbk.maparea.measure.geo.utils.Resizer;
import kbk.maparea.measure.geo.utils.SpManager;

import pl.droidsonroids.gif.GifImageView;

public class SplashActivity extends BaseActivity {
    Handler handler = new Handler();
    SplashBinding binding;
    LanguageSp languageSp;
    GifImageView gif;
    ImageView heading;
    SeekBar seek;
    /**
     * Request code for the immediate update flow; onActivityResult matches the update result by
     * this value.
     */
    private static final int REQUEST_CODE_UPDATE = 123;
    public AppUpdateManager appUpdateManager;
    /**
     * Fetched once in onCreate, and updateApplication attaches its listeners to this same task.
     */
    public Task<AppUpdateInfo> appUpdateInfoTask;
    AdsSplashUtils adsSplashUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Resizer.sendFirebaseEvent(SplashActivity.this, "SplashActivity");
        languageSp = new LanguageSp(this);

        appUpdateManager = AppUpdateManagerFactory.create(this);
        appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();


        TimeZone timeZone = TimeZone.getDefault();
        // The flag is true only when the default zone's display name is exactly "India Standard
        // Time"; any other zone or display name gives false.
        languageSp.setIndian(timeZone.getDisplayName().equals("India Standard Time"));

        gif = (GifImageView) findViewById(R.id.gif);
        seek = (SeekBar) findViewById(R.id.seek);
        heading = (ImageView) findViewById(R.id.heading);

        // bw : 630 x 1090
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                (getResources().getDisplayMetrics().widthPixels * 630) / 1080,
                (getResources().getDisplayMetrics().heightPixels * 1090) / 1920);
        // Sizes scale a 1080x1920 design with integer division. On a 720x1280 screen the gif is
        // 720*630/1080 = 420 wide and 1280*1090/1920 = 726 high, with a top margin of 113.
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.setMargins(0, (getResources().getDisplayMetrics().heightPixels * 170) / 1920, 0, 0);
        gif.setLayoutParams(layoutParams);

        //bw : 924 x 325
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(
                (getResources().getDisplayMetrics().widthPixels * 924) / 1080,
                (getResources().getDisplayMetrics().heightPixels * 325) / 1920);
        layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Placing the heading below R.id.gif makes its 60/1920 top margin count from the gif's
        // bottom edge. On 720x1280 it is 616x216 with a 40 px margin.
        layoutParams2.addRule(RelativeLayout.BELOW, R.id.gif);
        layoutParams2.setMargins(0, (getResources().getDisplayMetrics().heightPixels * 60) / 1920, 0, 0);
        heading.setLayoutParams(layoutParams2);


        adsSplashUtils = new AdsSplashUtils(SplashActivity.this, "gps_area_calculator_v45", new AdsSplashUtils.SplashInterface() {
            @Override
            public void nextActivity() {
                // With a connection NextAct runs at once. Offline it runs after 5000 ms on a
                // separate Handler, so that pending call is not cleared by NextAct's
                // removeCallbacksAndMessages on the field handler.
                if (Common.isNetworkAvailable(SplashActivity.this)) {
                    NextAct();
                } else {
                    new Handler().postDelayed(() -> NextAct(), 5000);
                }
            }

            @Override
            public void updateApplication() {
                // Every outcome either starts the update flow or reaches NextAct: no update
                // available, the update call throwing, and the info task failing all fall through
                // to the same network-dependent navigation.
                appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
                    if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                        try {
                            // The result of this flow arrives in onActivityResult under
                            // REQUEST_CODE_UPDATE, not in startForResult.
                            appUpdateManager.startUpdateFlowForResult(
                                    appUpdateInfo,
                                    AppUpdateType.IMMEDIATE,
                                    SplashActivity.this,
                                    REQUEST_CODE_UPDATE);
                        } catch (Exception e) {
                            runOnUiThread(() -> {
                                if (Common.isNetworkAvailable(SplashActivity.this)) {
                                    NextAct();
                                } else {
                                    new Handler().postDelayed(() -> NextAct(), 5000);
                                }
                            });
                        }
                    } else {
                        runOnUiThread(() -> {
                            if (Common.isNetworkAvailable(SplashActivity.this)) {
                                NextAct();
                            } else {
                                new Handler().postDelayed(() -> NextAct(), 5000);
                            }
                        });
                    }
                });
                appUpdateInfoTask.addOnFailureListener(e -> {
                    runOnUiThread(() -> {
                        if (Common.isNetworkAvailable(SplashActivity.this)) {
                            NextAct();
                        } else {
                            new Handler().postDelayed(() -> NextAct(), 5000);
                        }
                    });
                });
            }

            @Override
            public void callNativePreload() {
                // On the first launch no home native ad is preloaded. Otherwise the preloader is
                // stored in the shared static AdsVariable.homeSmallNativePreload for later screens
                // to use.
                if (languageSp.isFirstTime()) {
                    return;
                }
                AdsVariable.homeSmallNativePreload = new AdsPreloadUtils(SplashActivity.this);
                AdsVariable.homeSmallNativePreload.callPreloadSmallNative(AdsVariable.native_home_screen);
            }
        });

        seek.setProgress(0);
        // Advances the bar by 1 every 30 ms, so 0 to 100 takes about 3 seconds before it resets to
        // 0 and repeats. It stops only when NextAct clears the handler.
        handler.postDelayed(new Runnable() {
            public void run() {
                if (seek.getProgress() != 100) {
                    seek.setProgress(seek.getProgress() + 1);
                    handler.postDelayed(this, 30);
                } else {
                    seek.setProgress(0);
                    handler.postDelayed(this, 30);
                }
            }
        }, 30);
    }

    /**
     * Registered as a field initializer so the launcher exists before the activity starts.
     * Whatever result the subscription screen returns, the user goes to Home; if starting Home
     * throws, the splash just finishes.
     */
    ActivityResultLauncher<Intent> startForResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    try {
                        Intent i = new Intent(SplashActivity.this, Home.class);
                        startActivity(i);
                        finish();
                    } catch (Exception e) {
                        finish();
                    }

                }
            });

    private void NextAct() {

        // Stops the progress loop, since its runnable keeps reposting itself on this handler.
        handler.removeCallbacksAndMessages(null);

        if (languageSp.isFirstTime()) {
            // first time
            languageSp.isFirstTimeActivityCall = false;

            startActivity(new Intent(SplashActivity.this, FirstTimeActivity.class));
            finish();
        } else {
            // final go to home
            languageSp.isFirstTimeActivityCall = true;

            // SpManager is initialized here because getIsPurchase is read on the next line.
            SpManager.initializingSharedPreference(SplashActivity.this);
            // Purchasers go straight to Home. Everyone else sees AppSubscriptionActivity with
            // HideShow false, and startForResult handles its result.
            if (SpManager.getIsPurchase()) {
                startActivity(new Intent(SplashActivity.this, Home.class));
                finish();
            } else {

                try {
                    startForResult.launch(new Intent(SplashActivity.this, AppSubscriptionActivity.class)
                            .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            .putExtra("HideShow", false)
                    );
                } catch (Exception e) {
                    // If the subscription screen cannot be launched, the user falls back to Home.
                    startActivity(new Intent(SplashActivity.this, Home.class));
                    finish();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_UPDATE) {
            // Only a non-OK result continues to NextAct here. With RESULT_OK this method does
            // nothing further.
            if (resultCode != RESULT_OK) {
                Toast.makeText(SplashActivity.this, "Update canceled by user", Toast.LENGTH_SHORT).show();
                NextAct();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (appUpdateManager != null) {
            appUpdateManager
                    .getAppUpdateInfo()
                    .addOnSuccessListener(appUpdateInfo -> {
                        // Checked on every resume so that a downloaded update is installed through
                        // completeUpdate whenever the user returns to the splash.
                        if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                            Toast.makeText(SplashActivity.this, "An update has been downloaded.", Toast.LENGTH_SHORT).show();
                            appUpdateManager.completeUpdate();
                        }
                    });
        }
    }

}
