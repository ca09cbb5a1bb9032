/*
 * Runs the splash-screen startup chain. It loads cached ad and feature settings from
 * SharedPreferences, refreshes them from a Firebase Remote Config JSON entry keyed by the version
 * string, then moves through Facebook SDK setup, UMP consent, Mobile Ads init, a RevenueCat
 * subscription check, a Play update check, and finally an app-open ad or an interstitial. Each
 * step starts the next from its own callbacks, and failure paths also move forward, so the chain
 * ends in SplashInterface.nextActivity or updateApplication. Steps share state through the static
 * AdsVariable fields that later steps read. Constructing an instance starts the whole chain.
 */
package kbk.maparea.measure.geo.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback;

import java.util.Set;

import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.utils.Common;
import kbk.maparea.measure.geo.utils.MyApplication;
import kbk.maparea.measure.geo.utils.SpManager;

import org.json.JSONObject;

public class AdsSplashUtils {
    Activity activity;
    String version;
    /**
     * Host-supplied callbacks: callNativePreload is called before the ad steps when online, and
     * nextActivity or updateApplication ends the chain.
     */
    SplashInterface splashInterface;
    /**
     * Kept as a field because the consent form callback in next() checks canRequestAds on it after
     * the asynchronous update has finished.
     */
    private ConsentInformation consentInformation;
    AdsLoadUtil adsLoadUtil;
    SharedPreferences sharedPreferences;
    /**
     * Created in getOnlineIds before the Remote Config fetch starts, so it is set by the time the
     * fetch callback writes through it.
     */
    SharedPreferences.Editor myEdit;
    /**
     * Reset to 0 in callAds and callInter, and rewritten on every timer tick in createTimer.
     */
    private long secondsRemaining;

    /**
     * The constructor calls getOnlineIds directly, so SplashInterface callbacks can begin as soon
     * as the object exists, and the activity must stay usable for the whole chain.
     */
    public AdsSplashUtils(Activity activity,String version, SplashInterface splashInterface) {
        this.activity = activity;
        this.version = version;
        this.splashInterface = splashInterface;
        adsLoadUtil = new AdsLoadUtil(activity);
        getOnlineIds();
    }


    public void getOnlineIds() {


        // The preferences file is named after the app_name string resource. The cached values here
        // are what an offline launch uses, since the fetch below is skipped without a network.
        sharedPreferences = activity.getSharedPreferences(activity.getString(R.string.app_name), Context.MODE_PRIVATE);
        myEdit = sharedPreferences.edit();

        // Until a fetch has succeeded once, each id falls back to the string "11".
        AdsVariable.fb_appid = sharedPreferences.getString("fb_appid", "11");
        AdsVariable.fb_token = sharedPreferences.getString("fb_token", "11");

        // callInter compares appOpen_on_splash with "11", ignoring case. Any other value runs the
        // app-open timer, and "11" goes straight to the interstitial.
        AdsVariable.appOpen = sharedPreferences.getString("appOpen", "11");
        AdsVariable.appOpen_on_splash = sharedPreferences.getString("appOpen_on_splash", "11");
        // appOpenSplashTime is the timer length in seconds for createTimer, with a default of 31.
        AdsVariable.appOpenSplashTime = sharedPreferences.getLong("appOpenSplashTime", 31);

        AdsVariable.appOpenCamAddress = sharedPreferences.getString("appOpenCamAddress", "11");
        AdsVariable.native_bg_color = sharedPreferences.getString("native_bg_color", "#e6fefb");
        AdsVariable.native_text_color_title = sharedPreferences.getString("native_text_color_title", "#168DFB");

        AdsVariable.native_text_color_body = sharedPreferences.getString("native_text_color_body", "#787676");
        AdsVariable.native_button_color = sharedPreferences.getString("native_button_color", "#1199E5");
        AdsVariable.native_button_text_color = sharedPreferences.getString("native_button_text_color", "#ffffff");

        AdsVariable.native_ad_tag_bg = sharedPreferences.getString("native_ad_tag_bg", "#7E88FB");
        AdsVariable.native_ad_tag_text = sharedPreferences.getString("native_ad_tag_text", "#E6FEFB");


        AdsVariable.full_ExitScreen = sharedPreferences.getString("full_ExitScreen", "11");
        AdsVariable.full_Splash_Screen_high = sharedPreferences.getString("full_Splash_Screen_high", "11");
        AdsVariable.full_map_screen = sharedPreferences.getString("full_map_screen", "11");
        AdsVariable.full_home_screen = sharedPreferences.getString("full_home_screen", "11");

        AdsVariable.banner_saved_list_screen = sharedPreferences.getString("banner_saved_list_screen", "11");
        AdsVariable.banner_group_screen = sharedPreferences.getString("banner_group_screen", "11");

        AdsVariable.offervalue = sharedPreferences.getString("offervalue", "11");

        AdsVariable.native_home_screen = sharedPreferences.getString("native_home_screen", "11");
        AdsVariable.native_intro_full_screen = sharedPreferences.getString("native_intro_full_screen", "11");
        AdsVariable.full_save = sharedPreferences.getString("full_save", "11");

        // The rating settings default to "1" and false, and the counters below default to 1 and
        // 10.
        AdsVariable.rattingOnMap = sharedPreferences.getString("rattingOnMap", "1");
        AdsVariable.rattingOnMapCustom = sharedPreferences.getString("rattingOnMapCustom", "1");
        AdsVariable.rattingOnOff = sharedPreferences.getBoolean("rattingOnOff", false);

        AdsVariable.flag_offer = sharedPreferences.getString("flag_offer", "1");
        AdsVariable.flag_offer_underline = sharedPreferences.getString("flag_offer_underline", "1");

        AdsVariable.btnClick = sharedPreferences.getInt("btnClick", 1);
        AdsVariable.countDialogShow = sharedPreferences.getInt("countDialogShow", 10);
        AdsVariable.isImmediate = sharedPreferences.getBoolean("isImmediate", false);

        // With no connection, the fetch is skipped and Facebook setup runs with the cached values
        // loaded above.
        if (isNetworkAvailable()) {
            FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            // With a minimum fetch interval of 100 seconds, a relaunch within that window may be
            // served from Remote Config's local cache instead of the server.
            FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(100)
                    .build();
            mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
            // The XML defaults apply to any parameter the server has never provided.
            mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
            mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(new OnCompleteListener<Boolean>() {
                @Override
                public void onComplete(Task<Boolean> task) {
                    // Only task success is checked. The Boolean result, which reports whether
                    // newly fetched values were activated, is ignored, so already-active values
                    // are parsed either way.
                    if (task.isSuccessful()) {
                        try {
                            // The parameter named by version must hold a JSON object. Each getter
                            // below throws if its key is missing or the type does not match, which
                            // jumps to the catch. Fields assigned before the failing key stay
                            // changed in memory, but none are saved, because every put comes after
                            // the last read.
                            JSONObject toJsonO = new JSONObject(FirebaseRemoteConfig.getInstance().getString(version));
                            AdsVariable.appOpen = toJsonO.getString("appOpen");
                            AdsVariable.appOpen_on_splash = toJsonO.getString("appOpen_on_splash");
                            AdsVariable.appOpenSplashTime = toJsonO.getLong("appOpenSplashTime");

                            AdsVariable.fb_appid = toJsonO.getString("fb_appid");
                            AdsVariable.fb_token = toJsonO.getString("fb_token");

                            AdsVariable.full_Splash_Screen_high = toJsonO.getString("full_Splash_Screen_high");
                            AdsVariable.full_map_screen = toJsonO.getString("full_map_screen");
                            AdsVariable.full_home_screen = toJsonO.getString("full_home_screen");
                            AdsVariable.full_ExitScreen = toJsonO.getString("full_ExitScreen");
                            AdsVariable.offervalue = toJsonO.getString("offervalue");
                            AdsVariable.flag_offer_underline = toJsonO.getString("flag_offer_underline");
                            AdsVariable.btnClick = toJsonO.getInt("btnClick");
                            AdsVariable.countDialogShow = toJsonO.getInt("countDialogShow");

                            AdsVariable.native_home_screen = toJsonO.getString("native_home_screen");
                            AdsVariable.native_intro_full_screen = toJsonO.getString("native_intro_full_screen");

                            AdsVariable.banner_saved_list_screen = toJsonO.getString("banner_saved_list_screen");
                            AdsVariable.banner_group_screen = toJsonO.getString("banner_group_screen");
                            AdsVariable.full_save = toJsonO.getString("full_save");

                            AdsVariable.appOpenCamAddress = toJsonO.getString("appOpenCamAddress");
                            AdsVariable.rattingOnMap = toJsonO.getString("rattingOnMap");
                            AdsVariable.rattingOnMapCustom = toJsonO.getString("rattingOnMapCustom");
                            AdsVariable.rattingOnOff = toJsonO.getBoolean("rattingOnOff");
                            AdsVariable.flag_offer = toJsonO.getString("flag_offer");
                            AdsVariable.native_bg_color = toJsonO.getString("native_bg_color");
                            AdsVariable.native_text_color_title = toJsonO.getString("native_text_color_title");

                            AdsVariable.native_text_color_body = toJsonO.getString("native_text_color_body");
                            AdsVariable.native_button_color = toJsonO.getString("native_button_color");
                            AdsVariable.native_button_text_color = toJsonO.getString("native_button_text_color");
                            AdsVariable.native_ad_tag_bg = toJsonO.getString("native_ad_tag_bg");
                            AdsVariable.native_ad_tag_text = toJsonO.getString("native_ad_tag_text");

                            AdsVariable.isImmediate = toJsonO.getBoolean("isImmediate");


                            // Saving the parsed values lets the next launch, including an offline
                            // one, start from this configuration instead of the defaults.
                            myEdit.putString("fb_appid", AdsVariable.fb_appid);
                            myEdit.putString("fb_token", AdsVariable.fb_token);
                            myEdit.putString("appOpen", AdsVariable.appOpen);
                            myEdit.putString("appOpen_on_splash", AdsVariable.appOpen_on_splash);
                            myEdit.putLong("appOpenSplashTime", AdsVariable.appOpenSplashTime);

                            myEdit.putString("appOpenCamAddress", AdsVariable.appOpenCamAddress);

                            myEdit.putString("offervalue", AdsVariable.offervalue);
                            myEdit.putString("flag_offer", AdsVariable.flag_offer);
                            myEdit.putString("flag_offer_underline", AdsVariable.flag_offer_underline);
                            myEdit.putString("native_bg_color", AdsVariable.native_bg_color);
                            myEdit.putString("native_text_color_title", AdsVariable.native_text_color_title);
                            myEdit.putString("native_text_color_body", AdsVariable.native_text_color_body);
                            myEdit.putString("native_button_color", AdsVariable.native_button_color);
                            myEdit.putString("native_button_text_color", AdsVariable.native_button_text_color);
                            myEdit.putString("native_ad_tag_bg", AdsVariable.native_ad_tag_bg);
                            myEdit.putString("native_ad_tag_text", AdsVariable.native_ad_tag_text);

                            myEdit.putInt("btnClick", AdsVariable.btnClick);
                            myEdit.putInt("countDialogShow", AdsVariable.countDialogShow);
                            myEdit.putString("full_ExitScreen", AdsVariable.full_ExitScreen);
                            myEdit.putString("full_Splash_Screen_high", AdsVariable.full_Splash_Screen_high);
                            myEdit.putString("full_map_screen", AdsVariable.full_map_screen);
                            myEdit.putString("full_home_screen", AdsVariable.full_home_screen);
                            myEdit.putString("full_save", AdsVariable.full_save);

                            myEdit.putString("banner_saved_list_screen", AdsVariable.banner_saved_list_screen);
                            myEdit.putString("banner_group_screen", AdsVariable.banner_group_screen);

                            myEdit.putString("native_home_screen", AdsVariable.native_home_screen);
                            myEdit.putString("native_intro_full_screen", AdsVariable.native_intro_full_screen);
                            myEdit.putString("rattingOnMap", AdsVariable.rattingOnMap);
                            myEdit.putString("rattingOnMapCustom", AdsVariable.rattingOnMapCustom);
                            myEdit.putBoolean("rattingOnOff", AdsVariable.rattingOnOff);
                            myEdit.putBoolean("isImmediate", AdsVariable.isImmediate);
                            // commit() writes synchronously, so the cache is on disk before the
                            // chain moves on to Facebook setup.
                            myEdit.commit();

                            // This success path posts the Facebook setup to the UI thread. The
                            // catch and failure branches below call it directly on the callback's
                            // thread.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    fbSdkInitialize();
                                }
                            });


                        } catch (Exception e) {
                            // A parse failure still continues the chain, using whatever values
                            // AdsVariable holds at that point.
                            Log.d("TAG", "onComplete:Error --> " + e.getMessage());
                            fbSdkInitialize();
                        }
                    } else {
                        // A failed fetch continues with the cached or default values loaded at the
                        // top of getOnlineIds.
                        Log.d("TAG", "onComplete: 11 ");
                        fbSdkInitialize();
                    }
                }
            });

        } else {
            fbSdkInitialize();
        }
    }

    /**
     * All three getOnlineIds outcomes end here. The app id and client token are set from
     * AdsVariable before sdkInitialize, so Remote Config values must be assigned before this runs
     * for them to take effect.
     */
    public void fbSdkInitialize() {

        FacebookSdk.setApplicationId(AdsVariable.fb_appid);
        FacebookSdk.setClientToken(AdsVariable.fb_token);

        FacebookSdk.sdkInitialize(activity);

        FacebookSdk.setAutoInitEnabled(true);
        FacebookSdk.fullyInitialize();

        FacebookSdk.setAutoLogAppEventsEnabled(true);
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);

        AppEventsLogger.newLogger(activity).getApplicationId();

        // Delay the consent check by 300 milliseconds (0.3 seconds)
        final int delayMillis = 300;

        // Posting to the main looper means next() always runs on the main thread after the 300 ms
        // delay, whichever thread called fbSdkInitialize.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.e("===","fb_appid:= "+ AdsVariable.fb_appid);
                next();
            }
        }, delayMillis);
    }

    /**
     * Requests a consent update and shows the form if one is required. A failure at either step
     * still calls initializeMobileAdsSdk, so ads start with whatever consent state exists. After a
     * form with no error, it is reached only when canRequestAds() is true; otherwise goToMain goes
     * on without it.
     */
    void next() {
        // setTagForUnderAgeOfConsent(false) sends the consent request with the under-age tag
        // turned off.
        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();
        // Saved to the field so that the form callback can read canRequestAds after the update and
        // form steps have finished.
        consentInformation = UserMessagingPlatform.getConsentInformation(activity);
        consentInformation.requestConsentInfoUpdate(
                activity,
                params,
                new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                    @Override
                    public void onConsentInfoUpdateSuccess() {
                        // The consent information state was updated.
                        // You are now ready to check if a form is available.
                        UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                                activity,
                                loadAndShowError -> {
                                    // A non-null error means the form could not be loaded or
                                    // shown. Ads are still initialized, with whatever consent
                                    // state is stored.
                                    if (loadAndShowError != null) {
                                        // Consent gathering failed.
                                        initializeMobileAdsSdk();

                                        return;
                                    }
                                    if (consentInformation.canRequestAds()) {
                                        initializeMobileAdsSdk();
                                    } else {
                                        goToMain();
                                    }
                                });
                    }
                },
                new ConsentInformation.OnConsentInfoUpdateFailureListener() {
                    @Override
                    public void onConsentInfoUpdateFailure(FormError requestConsentError) {
                        // Consent gathering failed.
                        initializeMobileAdsSdk();
                    }
                });

    }

    /**
     * Each path reaches goToMain once: from the completion callback, or from the catch if
     * initialize throws before returning.
     */
    public void initializeMobileAdsSdk() {


        try {
            MobileAds.initialize(activity, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                    goToMain();

                }
            });
        } catch (Exception e) {
            goToMain();
        }


    }

    /**
     * Asks RevenueCat for the customer's subscriptions and stores premium status in SpManager.
     * Every outcome, including a match, a miss, an exception and onError, ends in callAds, so the
     * update check and ad steps run for premium users too.
     */
    public void goToMain() {
        Purchases.getSharedInstance().getCustomerInfo(new ReceiveCustomerInfoCallback() {
            @Override
            public void onReceived(CustomerInfo customerInfo) {
                // Access latest CustomerInfo
                try {
                    Log.d("TAG__Morgan", "goToMain 1 : " + customerInfo.toString());
                    // Each active subscription id is matched against full strings that include the
                    // part after the colon. A partial match is not counted.
                    Set<String> abc = customerInfo.getActiveSubscriptions();
                    // SpManager is set up with this activity before setIsPurchase and
                    // getIsPurchase use it.
                    SpManager.initializingSharedPreference(activity);
                    if (abc.contains("weeklysubscription:weeklysubscription")) {
                        // User is Premium
                        SpManager.setIsPurchase(true);
                        // runOnUiThread runs the task at once when already on the UI thread and
                        // otherwise queues it. From a background callback, callAds may therefore
                        // start before disableAdsId has run.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Common.disableAdsId();
                            }
                        });
                    } else if (abc.contains("monthlysubscription:monthlysubscription")) {
                        // User is Premium
                        SpManager.setIsPurchase(true);
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Common.disableAdsId();
                            }
                        });
                    } else if (abc.contains("yearlysubscription:yearlysubscription")) {
                        // User is Premium
                        SpManager.setIsPurchase(true);
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Common.disableAdsId();
                            }
                        });
                    } else {
                        // User is not Premium
                        SpManager.setIsPurchase(false);
                        Log.e("TAG__Morgan", "Not Premium ");
                    }
                    // Logs the stored purchase flag as read back from SpManager after it was set
                    // above.
                    Log.e("TAG__Morgan", "Not Premium " + SpManager.getIsPurchase());
                    callAds();

                } catch (Exception e) {
                    Log.e("TAG__Morgan", "Exception: " + e.getMessage());
                    callAds();
                }
            }

            @Override
            public void onError(PurchasesError purchasesError) {
                // Handle errors, which could include invalid API keys and/or network errors
                Log.e("TAG__Morgan", "RevenueCat Error: " + purchasesError.getMessage());
                // Billing errors such as a bad API key or no network do not block the splash. The
                // purchase flag keeps whatever value SpManager already held.
                callAds();
            }
        });
    }


    /**
     * When online, starts native preloading and asks Play for update info before any full-screen
     * ad. When offline, it leaves the splash at once.
     */
    public void callAds() {
        if (isNetworkAvailable()) {
            splashInterface.callNativePreload();
            secondsRemaining = 0;
            AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(activity);

// Returns a task that resolves to the current update info.
            Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

// Checks whether an update is available.
            appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
                // Only when updateAvailability() returns 2 and isImmediate is true does the host's
                // updateApplication take over, with no splash ad. Every other result, and a failed
                // lookup, goes to callInter.
                if (appUpdateInfo.updateAvailability() == 2) {
                    if (AdsVariable.isImmediate) {
                        splashInterface.updateApplication();
                    } else {
                        callInter();
                    }
                } else {
                    callInter();
                }

            }).addOnFailureListener(e -> {
                callInter();

            });

        } else {
            nextactivity();

        }
    }

    /**
     * callNativePreload is called here as well as in callAds, so on the usual path the host
     * receives it twice.
     */
    public void callInter() {
        if (isNetworkAvailable()) {
            splashInterface.callNativePreload();

            secondsRemaining = 0;
            // Starts loading an app-open ad only if none is cached, so that the timer in
            // createTimer can poll its loaded and failed state.
            if (!((MyApplication) activity.getApplication()).appOpenAdManager.isAdAvailable()) {
                ((MyApplication) activity.getApplication()).appOpenAdManager.loadAd(activity); // preloading ad
            }

            // For example, with appOpen_on_splash "11" or "11" in another case, the interstitial
            // is requested right away. With any other value, the app-open timer runs for
            // appOpenSplashTime seconds (31 by default).
            if (!AdsVariable.appOpen_on_splash.equalsIgnoreCase("11")) {
                createTimer(AdsVariable.appOpenSplashTime);
            } else {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The shown-and-closed callback and the load-failure callback both lead to
                        // nextactivity, so the splash moves on either way.
                        adsLoadUtil.callAdMobAdsSplash(AdsVariable.full_Splash_Screen_high, activity, new AdsLoadUtil.FullscreenAds() {
                            @Override
                            public void nextActivity() {
                                nextactivity();
                            }

                            @Override
                            public void loadToFail() {
                                nextactivity();
                            }
                        });
                    }
                });
            }
        } else {
            nextactivity();
        }
    }

    /**
     * Polls once a second for up to the given number of seconds. The first branch that matches
     * shows an ad or moves on, then cancels the timer. If none matches before time runs out,
     * onFinish makes the same choice one last time.
     */
    private void createTimer(long seconds) {

        CountDownTimer countDownTimer =
                new CountDownTimer(seconds * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                        // millisUntilFinished / 1000 rounds down, and the +1 rounds up. With 31
                        // seconds, the first tick at about 30990 ms gives 30 + 1 = 31, which is
                        // not below 31, so no branch runs. The next tick gives 30, and the checks
                        // begin.
                        secondsRemaining = ((millisUntilFinished / 1000)) + 1;
                        {

                            // If the connection drops once the timer is running, the interstitial
                            // path is tried at once instead of waiting for the app-open ad.
                            if (secondsRemaining < seconds && !isNetworkAvailable()) {
                                // Every branch that leaves the splash clears
                                // MyApplication.needToShow before showing anything.
                                MyApplication.needToShow = false;
                                adsLoadUtil.callAdMobAdsSplash(AdsVariable.full_Splash_Screen_high, activity, new AdsLoadUtil.FullscreenAds() {
                                    @Override
                                    public void nextActivity() {
                                        nextactivity();
                                    }

                                    @Override
                                    public void loadToFail() {
                                        nextactivity();
                                    }
                                });
                                // Cancelling stops further ticks, so the ad request is not
                                // repeated and onFinish does not run.
                                this.cancel();

                            } else if (secondsRemaining < seconds && ((MyApplication) activity.getApplication()).appOpenAdManager.isFaildLoadingAd()) {
                                MyApplication.needToShow = false;
                                ((MyApplication) activity.getApplication()).appOpenAdManager.isFaildLoadingAd = false;
                                adsLoadUtil.callAdMobAdsSplash(AdsVariable.full_Splash_Screen_high, activity, new AdsLoadUtil.FullscreenAds() {
                                    @Override
                                    public void nextActivity() {
                                        nextactivity();
                                    }

                                    @Override
                                    public void loadToFail() {
                                        nextactivity();
                                    }
                                });
                                this.cancel();
                            } else if (secondsRemaining < seconds && ((MyApplication) activity.getApplication()).appOpenAdManager.isAdAvailable()) {
                                Application application = activity.getApplication();
                                if (!(application instanceof MyApplication)) {
                                    MyApplication.needToShow = false;
                                    if (!((MyApplication) activity.getApplication()).appOpenAdManager.isFaildLoadingAd()) {
                                        nextactivity();
                                    } else {
                                        adsLoadUtil.callAdMobAdsSplash(AdsVariable.full_Splash_Screen_high, activity, new AdsLoadUtil.FullscreenAds() {
                                            @Override
                                            public void nextActivity() {
                                                nextactivity();
                                            }

                                            @Override
                                            public void loadToFail() {
                                                nextactivity();
                                            }
                                        });
                                    }

                                    this.cancel();

                                    return;
                                } else {
                                    // Even with an ad available, a set failure flag sends this
                                    // path to the interstitial instead of the app-open ad.
                                    if (((MyApplication) activity.getApplication()).appOpenAdManager.isFaildLoadingAd()) {
                                        adsLoadUtil.callAdMobAdsSplash(AdsVariable.full_Splash_Screen_high, activity, new AdsLoadUtil.FullscreenAds() {
                                            @Override
                                            public void nextActivity() {
                                                nextactivity();
                                            }

                                            @Override
                                            public void loadToFail() {
                                                nextactivity();
                                            }
                                        });
                                        return;
                                    } else {
                                        ((MyApplication) application)
                                                .showAdIfAvailable(
                                                        (Activity) activity,
                                                        new MyApplication.OnShowAdCompleteListener() {
                                                            @Override
                                                            public void onShowAdComplete() {
                                                                // Moves on only after the app-open ad has been shown
                                                                // and closed, or after showAdIfAvailable reports
                                                                // completion.
                                                                MyApplication.needToShow = false;
                                                                nextactivity();

                                                            }
                                                        });
                                    }
                                }


                                // Stops the timer after the app-open ad is handed off, so onFinish
                                // does not start a second display.
                                this.cancel();
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Timeout path: no tick matched. The failure flag chooses between the
                        // interstitial and the app-open display, and both reach nextactivity
                        // through their callbacks.
                        secondsRemaining = 0;
                        Application application = activity.getApplication();
                        if (!(application instanceof MyApplication)) {
                            MyApplication.needToShow = false;
                            nextactivity();
                            return;
                        } else {
                            if (((MyApplication) activity.getApplication()).appOpenAdManager.isFaildLoadingAd()) {
                                adsLoadUtil.callAdMobAdsSplash(AdsVariable.full_Splash_Screen_high, activity, new AdsLoadUtil.FullscreenAds() {
                                    @Override
                                    public void nextActivity() {
                                        nextactivity();
                                    }

                                    @Override
                                    public void loadToFail() {
                                        nextactivity();
                                    }
                                });
                            } else {
                                ((MyApplication) application)
                                        .showAdIfAvailable(
                                                (Activity) activity, new MyApplication.OnShowAdCompleteListener() {
                                                    @Override
                                                    public void onShowAdComplete() {
                                                        MyApplication.needToShow = false;
                                                        nextactivity();

                                                    }
                                                });
                            }

                        }

                    }
                };


        countDownTimer.start();
    }

    /**
     * Single hand-off to the host. Every path that ends without an app update passes through here.
     */
    private void nextactivity() {
        splashInterface.nextActivity();
    }

    /**
     * Implemented by the splash screen. Every exit of the chain ends in one of these methods.
     */
    public interface SplashInterface {
        void callNativePreload();

        void nextActivity();

        void updateApplication();
    }

    /**
     * getActiveNetworkInfo returns null when there is no default network. This check runs at each
     * stage and on every timer tick, so it reflects the connection at that moment.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

}
