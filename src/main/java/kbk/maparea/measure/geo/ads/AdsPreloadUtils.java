package kbk.maparea.measure.geo.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Loads ads ahead of the screen that shows them: an interstitial is handed to the caller, a native
 * ad is kept here for AdsNativeSmallUtils / AdsNativeFullUtils. A skipped or failed load hands on
 * nothing, so the caller's ad stays null.
 */
public class AdsPreloadUtils {
    Activity activity;
    NativeAd nativeAd;

    public AdsPreloadUtils(Activity activity) {
        this.activity = activity;
    }

    public void callPreloadInterstitialUpdate(String adId, PreloadAds preloadAds) {
        if (AdsLoadUtil.isAdsOff(activity, adId)) {
            return;
        }
        InterstitialAd.load(activity, adId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                preloadAds.nextActivity(interstitialAd);
            }
        });
    }

    public void callPreloadSmallNative(String adId) {
        if (!AdsLoadUtil.isAdsOff(activity, adId)) {
            new AdLoader.Builder(activity, adId).forNativeAd(ad -> nativeAd = ad).build().loadAd(new AdRequest.Builder().build());
        }
    }

    /** The same native ad fills the full layout; only the view that shows it differs. */
    public void callPreloadFullNative(String adId) {
        callPreloadSmallNative(adId);
    }

    public interface PreloadAds {
        void nextActivity(InterstitialAd interstitialAd);
    }
}
