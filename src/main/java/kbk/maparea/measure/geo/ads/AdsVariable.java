/*
 * Shared, app-wide settings kept as public static fields with default values: mostly strings, plus
 * a few ints, booleans, a long and two preload holders. Nothing here is final, so any class can
 * overwrite a value at runtime and every later reader sees the new value.
 */
package kbk.maparea.measure.geo.ads;

public class AdsVariable {
    /**
     * Starts false, since Java gives an unassigned static boolean that default.
     */
    public static boolean isImmediate;

    public static String fb_appid = "fb_appid";
    public static String fb_token = "fb_token";
    public static String offervalue = "40";
    public static String flag_offer = "1";
    public static String flag_offer_underline = "1";
    public static String appOpen = "11";
    public static String appOpenCamAddress = "1";
    public static int btnClick = 1;
    public static String rattingOnMap = "0";
    public static String rattingOnMapCustom = "1";
    public static int countDialogShow = 10;
    public static boolean rattingOnOff = true;

    public static String appOpen_on_splash = "11";
    public static String publicSdkKey = "YOUR_PUBLIC_SDK_KEY";
    public static String entitlementKey = "gpsareacalculator";
    // full
    public static String full_Splash_Screen_high = "11";

    public static String full_home_screen = "11";
    public static String full_map_screen = "11";
    public static String full_save = "11";
    public static String full_ExitScreen = "11";

    // banner
    public static String banner_saved_list_screen = "11";
    public static String banner_group_screen = "11";
    public static String native_intro_full_screen = "11";
    public static String native_home_screen = "11";


    public static long appOpenSplashTime = 30L;

    /**
     * Both stay null until other code assigns them, so readers must check for null before use.
     */
    public static AdsPreloadUtils homeSmallNativePreload = null;
    public static AdsPreloadUtils adsPreloadUtilsIntro  = null;



    /**
     * Colors are kept as #RRGGBB hex strings, so code reading them must parse the text into a
     * color value.
     */
    public static String native_ad_tag_bg = "#ffcc67";
    public static String native_ad_tag_text = "#ffffff";
    public static String native_text_color_title = "#000000";
    public static String native_text_color_body = "#000000";
    public static String native_button_color = "#4286f3";
    public static String native_button_text_color = "#ffffff";
    public static String native_bg_color = "#f5f0f0";

}
