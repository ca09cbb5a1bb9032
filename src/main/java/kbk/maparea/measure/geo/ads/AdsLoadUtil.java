package kbk.maparea.measure.geo.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kbk.maparea.measure.geo.utils.SpManager;

/**
 * Full-screen (interstitial) ads. Each call ends in exactly one callback: nextActivity after a
 * shown ad is closed, loadToFail when no ad is shown (ads off, purchased, nothing loaded).
 */
public class AdsLoadUtil {
    Context context;

    public AdsLoadUtil(Context context) {
        this.context = context;
    }

    /** A placement shows no ad once the app is purchased or while its id is "11", the off value. */
    public static boolean isAdsOff(Context context, String adId) {
        SpManager.initializingSharedPreference(context);
        return SpManager.getIsPurchase() || adId == null || adId.equalsIgnoreCase("11");
    }

    /** Loads the splash interstitial and shows it as soon as it is there. */
    public void callAdMobAdsSplash(String adId, Activity activity, FullscreenAds fullscreenAds) {
        if (isAdsOff(context, adId)) {
            fullscreenAds.loadToFail();
            return;
        }
        InterstitialAd.load(activity, adId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                show(interstitialAd, activity, fullscreenAds);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                fullscreenAds.loadToFail();
            }
        });
    }

    /** Shows an interstitial that AdsPreloadUtils loaded before; with none ready the caller goes on at once. */
    public void callAdMobAdsUpdate(InterstitialAd interstitialAd, String adId, Activity activity, FullscreenAds fullscreenAds) {
        if (interstitialAd == null || isAdsOff(context, adId)) {
            fullscreenAds.loadToFail();
        } else {
            show(interstitialAd, activity, fullscreenAds);
        }
    }

    private static void show(InterstitialAd interstitialAd, Activity activity, FullscreenAds fullscreenAds) {
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                fullscreenAds.nextActivity();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                fullscreenAds.loadToFail();
            }
        });
        interstitialAd.show(activity);
    }

    public interface FullscreenAds {
        void nextActivity();

        void loadToFail();
    }
}
