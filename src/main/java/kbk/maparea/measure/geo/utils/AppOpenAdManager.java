package kbk.maparea.measure.geo.utils;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import kbk.maparea.measure.geo.ads.AdsLoadUtil;
import kbk.maparea.measure.geo.ads.AdsVariable;

/**
 * Loads and shows the app-open ad (AdsVariable.appOpen). The splash polls isAdAvailable and
 * isFaildLoadingAd while it waits; a skipped load (ads off, purchased) counts as failed.
 */
public class AppOpenAdManager {
    private AppOpenAd appOpenAd;
    public boolean isFaildLoadingAd;

    public boolean isAdAvailable() {
        return appOpenAd != null;
    }

    public boolean isFaildLoadingAd() {
        return isFaildLoadingAd;
    }

    public void loadAd(Context context) {
        isFaildLoadingAd = false;
        if (AdsLoadUtil.isAdsOff(context, AdsVariable.appOpen)) {
            isFaildLoadingAd = true;
            return;
        }
        AppOpenAd.load(context, AdsVariable.appOpen, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                isFaildLoadingAd = true;
            }
        });
    }

    /** Shows the loaded ad, if any; the listener runs once it is closed, or at once when there is none. */
    public void showAdIfAvailable(Activity activity, MyApplication.OnShowAdCompleteListener listener) {
        if (!isAdAvailable()) {
            listener.onShowAdComplete();
            return;
        }
        AppOpenAd ad = appOpenAd;
        appOpenAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                listener.onShowAdComplete();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                listener.onShowAdComplete();
            }
        });
        ad.show(activity);
    }
}
