/*
 * Runs the first-launch intro as a pager of guide pages and then sends the user on to Home or the
 * subscription screen. onCreate builds the page list, adding an extra ad page only when a network
 * is connected and the intro ad setting is not "11", and starts the matching ad preloads. The
 * adapter reports a tapped page position back through the lambda. That lambda either moves to the
 * next page or, on the last page, clears the first-run flag and leaves. Subscription is opened
 * through a result launcher whose callback opens Home, and back press closes the app's tasks
 * instead of stepping back.
 */
package kbk.maparea.measure.geo.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;
import java.util.List;

import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.adapter.IntroViewPagerAdapter;
import kbk.maparea.measure.geo.ads.AdsPreloadUtils;
import kbk.maparea.measure.geo.ads.AdsVariable;
import kbk.maparea.measure.geo.databinding.ActivityIntroBinding;
import kbk.maparea.measure.geo.model.ScreenItem;
import kbk.maparea.measure.geo.utils.BaseActivity;
import kbk.maparea.measure.geo.utils.LanguageSp;
import kbk.maparea.measure.geo.utils.Resizer;
import kbk.maparea.measure.geo.utils.SpManager;

public class IntroActivity extends BaseActivity {

    ActivityIntroBinding binding;
    IntroViewPagerAdapter introViewPagerAdapter;
    /**
     * Preference helper used here only to record that the intro has been passed.
     */
    LanguageSp languageSp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityIntroBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Resizer.sendFirebaseEvent(this, "IntroActivity");
        languageSp = new LanguageSp(this);


        // The lambda below reads this list's size on every tap, so the last index counts the
        // optional ad page: four pages with the ad page (last index 3), three without (last index
        // 2).
        final List<ScreenItem> mList = new ArrayList<>();
        mList.add(new ScreenItem(getString(R.string.gac_204), getString(R.string.gac_205), R.drawable.guide_1_img, R.drawable.guide_1_indicator));
        mList.add(new ScreenItem(getString(R.string.gac_206), getString(R.string.gac_207), R.drawable.guide_2_img, R.drawable.guide_2_indicator));
        // The ad page uses the literal "AdsView" for both texts instead of string resources, and
        // is placed just before the final page.
        if (isNetworkAvailable() && !AdsVariable.native_intro_full_screen.equals("11")) {
            mList.add(new ScreenItem("AdsView", "AdsView", R.drawable.guide_3_img, R.drawable.guide_3_indicator));
        }
        mList.add(new ScreenItem(getString(R.string.gac_208), getString(R.string.gac_209), R.drawable.guide_3_img, R.drawable.guide_3_indicator));

        // Same condition as the page list, so the full-screen native preload is started together
        // with the ad page; the network is queried a second time here.
        if (isNetworkAvailable() && !AdsVariable.native_intro_full_screen.equals("11")) {
            // Kept in a static field of AdsVariable, so the preloader outlives this activity and
            // other code can read it.
            AdsVariable.adsPreloadUtilsIntro = new AdsPreloadUtils(this);
            AdsVariable.adsPreloadUtilsIntro.callPreloadFullNative(AdsVariable.native_intro_full_screen);
        }

        introViewPagerAdapter = new IntroViewPagerAdapter(this, mList, position -> {
            // Only a tap on the last page ends the intro; every other position just advances.
            if (position == mList.size() - 1) {
                languageSp.setFirstTime(false);
                // Initialised here, right before the purchase flag is read from it.
                SpManager.initializingSharedPreference(IntroActivity.this);
                if (SpManager.getIsPurchase()) {
                    Intent intent = new Intent(IntroActivity.this, Home.class);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(IntroActivity.this, AppSubscriptionActivity.class);
                    // SINGLE_TOP reuses an instance of the subscription screen already on top of
                    // the stack instead of stacking a second one.
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("HideShow", false);
                    // Launched for a result so that startForResult's callback, not this branch,
                    // moves on to Home when the screen returns.
                    startForResult.launch(intent);
                }
            } else {
                // Advances one page, e.g. a tap at position 0 shows position 1.
                binding.screenViewpager.setCurrentItem(position + 1);
            }
        });
        binding.screenViewpager.setAdapter(introViewPagerAdapter);

        // Unlike the intro ad, this preload runs with no network or setting check, and its
        // instance is also kept in a static field.
        AdsVariable.homeSmallNativePreload = new AdsPreloadUtils(this);
        AdsVariable.homeSmallNativePreload.callPreloadSmallNative(AdsVariable.native_home_screen);

        // Enabled from the start, so it takes every back press away from the default handling.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                if (manager != null) {
                    List<ActivityManager.AppTask> tasks = manager.getAppTasks();
                    if (tasks != null && !tasks.isEmpty()) {
                        for (ActivityManager.AppTask task : tasks) {
                            // Finishing and removing each of the app's tasks closes the whole app,
                            // not just this screen.
                            task.finishAndRemoveTask();
                        }
                    }
                }
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);
    }

    /**
     * Registered as a field initializer, so registration happens before the activity is started,
     * as registerForActivityResult requires. The callback ignores the result code, so whatever the
     * subscription screen returns ends at Home with this activity finished.
     */
    ActivityResultLauncher<Intent> startForResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            (ActivityResultCallback<ActivityResult>) result -> {
                Intent intent = new Intent(IntroActivity.this, Home.class);
                startActivity(intent);
                finish();

            });

    /**
     * Returns true only when an active network exists and reports itself connected; a null active
     * network counts as offline.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

}
