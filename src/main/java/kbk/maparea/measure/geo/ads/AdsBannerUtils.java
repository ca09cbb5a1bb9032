/*
 * Shows a fixed-size banner inside a caller's FrameLayout and reports the outcome through
 * AdsInterface. The AdListener sends a successful load to nextActivity and a failed load to
 * loadToFail.
 */
package kbk.maparea.measure.geo.ads;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * Loads an AdMob banner into the ad_view_container of shimmer_small_all_banner_layout: nextActivity
 * once it is loaded, loadToFail when none is shown (ads off, purchased, nothing loaded).
 */
public class AdsBannerUtils {
    Context context;

    public AdsBannerUtils(Context context) {
        this.context = context;
    }

    public void callAdMobBanner(FrameLayout container, String adId, Activity activity, AdsInterface adsInterface) {
        // Checked before any view is built, so an off or purchased placement leaves the container
        // untouched.
        if (AdsLoadUtil.isAdsOff(context, adId)) {
            adsInterface.loadToFail();
            return;
        }
        AdView adView = new AdView(activity);
        adView.setAdUnitId(adId);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adsInterface.nextActivity();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                adsInterface.loadToFail();
            }
        });
        // Clears any earlier child, so the container holds one ad view at a time.
        container.removeAllViews();
        container.addView(adView);
        // Requested last, after the listener is set, so no load result can arrive unheard.
        adView.loadAd(new AdRequest.Builder().build());
    }

    public interface AdsInterface {
        void nextActivity();

        void loadToFail();
    }
}
