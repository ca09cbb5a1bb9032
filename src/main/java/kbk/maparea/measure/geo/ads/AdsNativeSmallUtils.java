/*
 * Renders a native ad into views that already exist in the frame, coloured from AdsVariable's
 * string settings. callAdMobNative chooses among three sources in order: off, then the preloaded
 * ad, then a fresh AdLoader. Both ad sources end in show, which fills the views, attaches the ad
 * and only then signals nextActivity. A failed fresh load reports loadToFail instead.
 */
package kbk.maparea.measure.geo.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import kbk.maparea.measure.geo.R;

/**
 * Shows a native ad in the flNativeAds frame of a native_admob_small layout: the preloaded ad if
 * there is one, else one loaded now. nextActivity once the ad is filled in, loadToFail when none is
 * shown (ads off, purchased, nothing loaded).
 */
public class AdsNativeSmallUtils {
    Context context;

    public AdsNativeSmallUtils(Context context) {
        this.context = context;
    }

    /** The rounded card behind the ad, in the native_bg_color setting. */
    public GradientDrawable getRoundRectForBg() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor(AdsVariable.native_bg_color));
        // The 12 dp radius is converted to pixels: at density 2.0 it is 24 px.
        drawable.setCornerRadius(12 * context.getResources().getDisplayMetrics().density);
        return drawable;
    }

    public void callAdMobNative(AdsPreloadUtils preload, FrameLayout frame, String adId, Activity activity, AdsInterface adsInterface) {
        // The off check comes first, so a preloaded ad is not shown once the app is purchased.
        if (AdsLoadUtil.isAdsOff(context, adId)) {
            adsInterface.loadToFail();
        } else if (preload != null && preload.nativeAd != null) {
            show(preload.nativeAd, frame, adsInterface);
        } else {
            // The native-ad callback renders the ad, while the listener only reports a failed
            // load; a successful load reaches the caller through show.
            new AdLoader.Builder(activity, adId)
                    .forNativeAd(nativeAd -> show(nativeAd, frame, adsInterface))
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            adsInterface.loadToFail();
                        }
                    }).build().loadAd(new AdRequest.Builder().build());
        }
    }

    /** Fills the NativeAdView (ad_view) in the frame with the ad's texts, in the colour settings. */
    private static void show(NativeAd nativeAd, FrameLayout frame, AdsInterface adsInterface) {
        // Precondition: the frame already holds a layout with ad_view and the four text ids. A
        // missing view makes findViewById return null, and the next call throws
        // NullPointerException.
        NativeAdView adView = frame.findViewById(R.id.ad_view);
        TextView headline = adView.findViewById(R.id.ad_headline);
        TextView body = adView.findViewById(R.id.ad_body);
        TextView callToAction = adView.findViewById(R.id.ad_call_to_action);
        TextView attribution = adView.findViewById(R.id.ad_attribution);
        headline.setText(nativeAd.getHeadline());
        // Color.parseColor throws IllegalArgumentException for a setting it cannot parse, and that
        // aborts the whole fill before nextActivity.
        headline.setTextColor(Color.parseColor(AdsVariable.native_text_color_title));
        body.setText(nativeAd.getBody());
        body.setTextColor(Color.parseColor(AdsVariable.native_text_color_body));
        callToAction.setText(nativeAd.getCallToAction());
        callToAction.setTextColor(Color.parseColor(AdsVariable.native_button_text_color));
        callToAction.setBackgroundColor(Color.parseColor(AdsVariable.native_button_color));
        attribution.setTextColor(Color.parseColor(AdsVariable.native_ad_tag_text));
        attribution.setBackgroundColor(Color.parseColor(AdsVariable.native_ad_tag_bg));
        // The views are registered with the NativeAdView before setNativeAd, so the SDK links the
        // shown ad to them.
        adView.setHeadlineView(headline);
        adView.setBodyView(body);
        adView.setCallToActionView(callToAction);
        adView.setNativeAd(nativeAd);
        // Called only after the ad is attached to the view.
        adsInterface.nextActivity();
    }

    public interface AdsInterface {
        void nextActivity();

        void loadToFail();
    }
}
