// Stands in for the Facebook SDK's AppEventsLogger (no events are sent).
package com.facebook.appevents;

import android.content.Context;

import com.facebook.FacebookSdk;

public final class AppEventsLogger {
    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public String getApplicationId() {
        return FacebookSdk.getApplicationId();
    }
}
