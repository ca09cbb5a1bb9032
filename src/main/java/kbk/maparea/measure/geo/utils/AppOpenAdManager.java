package kbk.maparea.measure.geo.utils;

import android.app.Activity;

/** Placeholder until the ads area's AppOpenAdManager lands: no app-open ad, the caller goes on. */
public class AppOpenAdManager {

    public void showAdIfAvailable(Activity activity, MyApplication.OnShowAdCompleteListener listener) {
        listener.onShowAdComplete();
    }
}
