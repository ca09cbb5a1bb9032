// Stands in for ConsentSDK (ayoubfletcher): consent is not required, so checkConsent answers "not in the EEA" on the main looper.
package com.ayoubfletcher.consentsdk;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public final class ConsentSDK {
    private final Context context;

    private ConsentSDK(Context context) {
        this.context = context;
    }

    public static AdRequest getAdRequest(Context context) {
        return new AdRequest.Builder().build();
    }

    /** Builder.dialog is the dialog callers dismiss in onResult; no form is shown. */
    public void checkConsent(ConsentCallback callback) {
        Builder.dialog = new Dialog(context);
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(false));
    }

    public interface ConsentCallback {
        void onResult(boolean isRequestLocationInEeaOrUnknown);
    }

    public static final class Builder {
        public static Dialog dialog;
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addCustomLogTag(String tag) {
            return this;
        }

        public Builder addPrivacyPolicy(String url) {
            return this;
        }

        public Builder addPublisherId(String publisherId) {
            return this;
        }

        public ConsentSDK build() {
            return new ConsentSDK(context);
        }
    }
}
