/*
 * Robolectric tests that switch every ad helper "on" while no ad can be loaded, and record each
 * callback as a tagged string in a shared list. The assertions then check which callbacks fire, in
 * what order, and that the caller is always handed a way to continue. Purchase state and
 * AdsVariable.appOpen are static, so they outlive a test and are reset after each one. The main
 * looper is advanced by fake time so that posted callbacks run before any assertion reads the
 * list.
 */
package kbk.maparea.measure.geo.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.widget.FrameLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.databinding.MainSmallNativeBinding;
import kbk.maparea.measure.geo.utils.AppOpenAdManager;
import kbk.maparea.measure.geo.utils.SpManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** With no ad to show, every ad utility calls the callback that lets its caller go on. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets a fresh activity that
     * setup() has taken through create, start and resume.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Assertions compare the whole list, so both the order in which callbacks fire and any
     * duplicate entries matter.
     */
    private final List<String> calls = new ArrayList<>();

    @After
    public void reset() {
        // Static flags survive into later tests: purchasedRequestsNoAd sets the flag to true, and
        // adsOnButNoFill overwrites appOpen with "on".
        SpManager.setIsPurchase(false);
        AdsVariable.appOpen = "11";
    }

    private static void idle() {
        // Runs every task posted with a delay of up to one second of fake time; a callback posted
        // later than that would be missing from the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Tags each outcome with the ad's name, so a failure reads as, for example, "splash none" and
     * a shown ad as "splash shown".
     */
    private AdsLoadUtil.FullscreenAds fullscreen(String name) {
        return new AdsLoadUtil.FullscreenAds() {
            public void nextActivity() { calls.add(name + " shown"); }
            public void loadToFail() { calls.add(name + " none"); }
        };
    }

    @Test
    public void splashTakesRemoteDefaultsConsentAndUnpaidStateThenGoesOn() {
        // The helper is only constructed and never called; the constructor alone drives the splash
        // flow through to a callback.
        new AdsSplashUtils(activity, "gps_area_calculator_v45", new AdsSplashUtils.SplashInterface() {
            // Left empty so that native preloading adds nothing to the list being checked.
            public void callNativePreload() {}
            public void nextActivity() { calls.add("next"); }
            public void updateApplication() { calls.add("update"); }
        });
        idle();
        // Only "next" is recorded, so updateApplication is never called in this state.
        assertEquals(List.of("next"), calls);
        // saved only once every key of the defaults' JSON was read
        assertEquals("40", activity.getSharedPreferences(activity.getString(R.string.app_name), Context.MODE_PRIVATE).getString("offervalue", null));
        // The splash flow leaves the stored purchase flag unpaid.
        assertFalse(SpManager.getIsPurchase());
    }

    @Test
    public void adsOnButNoFillEveryCallerGoesOn() {
        AdsLoadUtil adsLoadUtil = new AdsLoadUtil(activity);
        adsLoadUtil.callAdMobAdsSplash("on", activity, fullscreen("splash"));
        // The preload callback only fires when an ad arrives, which is why "preloaded" is absent
        // from the expected list.
        new AdsPreloadUtils(activity).callPreloadInterstitialUpdate("on", ad -> calls.add("preloaded"));
        adsLoadUtil.callAdMobAdsUpdate(null, "on", activity, fullscreen("update"));
        MainSmallNativeBinding mainNative = MainSmallNativeBinding.inflate(activity.getLayoutInflater());
        new AdsNativeSmallUtils(activity).callAdMobNative(null, mainNative.nativeView1.flNativeAds, "on", activity, new AdsNativeSmallUtils.AdsInterface() {
            public void nextActivity() { calls.add("native shown"); }
            public void loadToFail() { calls.add("native none"); }
        });
        new AdsBannerUtils(activity).callAdMobBanner(new FrameLayout(activity), "on", activity, new AdsBannerUtils.AdsInterface() {
            public void nextActivity() { calls.add("banner shown"); }
            public void loadToFail() { calls.add("banner none"); }
        });
        AppOpenAdManager appOpen = new AppOpenAdManager();
        // Switched on only after the other helpers have run, so only the app-open manager sees
        // this value.
        AdsVariable.appOpen = "on";
        appOpen.loadAd(activity);
        idle();
        // The list follows the order in which the failures arrive, not the order of the calls:
        // "update none" comes before "splash none" even though the splash ad was requested first.
        assertEquals(List.of("update none", "splash none", "native none", "banner none"), calls);
        // After idling, the manager reports a failed load and holds no ad to show.
        assertTrue(appOpen.isFaildLoadingAd());
        assertFalse(appOpen.isAdAvailable());
        appOpen.showAdIfAvailable(activity, () -> calls.add("app open done"));
        // With no ad available, showAdIfAvailable still runs the completion callback, which lands
        // in slot 4 after the four failures.
        assertEquals("app open done", calls.get(4));
    }

    @Test
    public void purchasedRequestsNoAd() {
        // Sets up SpManager's preferences with this activity before the flag is written.
        SpManager.initializingSharedPreference(activity);
        SpManager.setIsPurchase(true);
        new AdsLoadUtil(activity).callAdMobAdsSplash("on", activity, fullscreen("splash"));
        // No idle comes before this assertion, so a purchased user's failure callback must fire
        // synchronously, without any request being posted.
        assertEquals(List.of("splash none"), calls);
    }
}
