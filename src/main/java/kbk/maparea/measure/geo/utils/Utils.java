/*
 * Shared helpers for screen-relative sizing, toasts, network and GPS checks, and opening a point
 * in a maps app, plus static state holding a list of Geo_CommonData and one selected entry. The
 * sizing helpers scale pixel sizes from a 1080x1920 reference to the current display. An instance
 * only carries marker-image dimensions: they stay zero until imgSize runs, and the getters read
 * them afterwards.
 */
package kbk.maparea.measure.geo.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.map.Geo_CommonData;

public class Utils {
    /**
     * Static fields, so every caller in the process shares this one list and selection until they
     * are reassigned.
     */
    public static ArrayList<Geo_CommonData> commonList=new ArrayList <>();
    public static Geo_CommonData selectedData=null;
    private int kurX;
    private int kurY;
    private int x;
    private int y;
    private int xdpi=0;
    private int ydpi=0;
    int pxToReject;
    private int ydpi2=0;
    private int orientation;
    public static void Toast(Context context, String message) {
        Toast.makeText(context,message,Toast.LENGTH_SHORT).show();
    }
    public static void Toast(Context context, int messageRes) {
        Toast.makeText(context,messageRes,Toast.LENGTH_SHORT).show();
    }
    public int getXdpi() {
        return xdpi;
    }

    public int getY() {
        return kurY;
    }

    public int getYdpi() {
        return ydpi;
    }

    /**
     * The context is ignored, so all dpi fields read zero until imgSize is called.
     */
    public Utils(Context context) {
    }

    public int getYdpi2() {
        return ydpi2;
    }

    /**
     * The context must be an Activity because of the cast. The marker drawable's size is scaled to
     * the window's metrics, and ydpi keeps twice the height while ydpi2 keeps the plain height: a
     * scaled height of 48 gives ydpi 96 and ydpi2 48.
     */
    public void imgSize(Context context){
        final DisplayMetrics displayMetrics = new DisplayMetrics();

        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        Bitmap bm = BitmapFactory
                .decodeResource(context.getResources(),
                        R.drawable.map_marker);
        try {

            // get image dimension using scaled method

            xdpi=bm.getScaledWidth(displayMetrics);
            ydpi=bm.getScaledHeight(displayMetrics)*2;
            ydpi2=bm.getScaledHeight(displayMetrics);

        } catch (NoSuchMethodError e) {
        }
    }



    /**
     * Maps a size designed for a 1080x1920 screen onto the real one. Multiplying before dividing
     * keeps integer precision, and the result is truncated: on 720x1280, 540x960 becomes
     * 720*540/1080=360 by 1280*960/1920=640.
     */
    public static RelativeLayout.LayoutParams getParam(Context context,int imgWidth,int imgHeight){
        return new RelativeLayout.LayoutParams(context.getResources().getDisplayMetrics().widthPixels*imgWidth/1080,context.getResources().getDisplayMetrics().heightPixels*imgHeight/1920);
    }

    /**
     * Both sides come from the screen height, so the result stays square: height 1280 with 300
     * gives 1280*300/1920=200 for each side.
     */
    public static RelativeLayout.LayoutParams getParamsquare(Context context,int imgWidth){
        int deviceWidth=context.getResources().getDisplayMetrics().heightPixels*imgWidth/1920;
        int deviceHeight=context.getResources().getDisplayMetrics().heightPixels*imgWidth/1920;
        return new RelativeLayout.LayoutParams(deviceWidth,deviceHeight);

    }
    /**
     * The same square sizing, but both sides are scaled by screen width against 1080.
     */
    public static LinearLayout.LayoutParams getParamsquareW(Context context,int imgWidth){
        int deviceWidth=context.getResources().getDisplayMetrics().widthPixels*imgWidth/1080;
        int deviceHeight=context.getResources().getDisplayMetrics().widthPixels*imgWidth/1080;
        return new LinearLayout.LayoutParams(deviceWidth,deviceHeight);

    }

    public static LinearLayout.LayoutParams getParaml(Context context,int imgWidth,int imgHeight){
        return new LinearLayout.LayoutParams(context.getResources().getDisplayMetrics().widthPixels*imgWidth/1080,context.getResources().getDisplayMetrics().heightPixels*imgHeight/1920);
    }
    public static DrawerLayout.LayoutParams getParams(Context context,int imgWidth,int imgHeight){
        return new DrawerLayout.LayoutParams(context.getResources().getDisplayMetrics().widthPixels*imgWidth/1080,context.getResources().getDisplayMetrics().heightPixels*imgHeight/1920);
    }
    /**
     * Returns true when either the mobile or the Wi-Fi network is connected or connecting. It
     * returns false when neither is, when the service is missing, or when any exception is thrown.
     */
    public static boolean isInternetConnected(Context ctx) {
        try {
            ConnectivityManager connectivityMgr = (ConnectivityManager) ctx
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityMgr != null) {
                NetworkInfo mobile = connectivityMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo wifi = connectivityMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                // Check for network connections
                if (mobile != null && mobile.isConnectedOrConnecting()
                        || (wifi != null && wifi.isConnectedOrConnecting()))
                    return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }
    /**
     * Uses the system density rather than a given context's, and truncates: 10dp at density 2.75
     * gives 27.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
    /**
     * Scales the colour's existing alpha rather than replacing it: alpha 255 with 0.5 rounds 127.5
     * up to 128, while the RGB channels are kept.
     */
    public static int setTransparency(int color, float transparency) {
        int alpha=Math.round(Color.alpha(color)*transparency);
        return Color.argb(alpha, Color.red(color),
                Color.green(color),Color.blue(color));
    }
    /**
     * Returns true at once when the GPS provider is enabled. Otherwise it shows a non-cancelable
     * dialog and returns false immediately, so the result never reflects the user's later choice.
     */
    public static Boolean getpermissionLocProvider(final Context context) {
        final LocationManager manager = (LocationManager) context.getSystemService( Context.LOCATION_SERVICE );
        Boolean isperm = false;

        if ( !manager.isProviderEnabled( LocationManager.GPS_PROVIDER ) ) {

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage("Enable Gps")
                    .setCancelable(false)
                    .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                            // Opens the system location settings so the user can turn GPS on.
                            Intent i = new Intent( Settings.ACTION_LOCATION_SOURCE_SETTINGS );
                            context.startActivity(i);
                        }
                    })
                    .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id)
                        {
                            dialog.cancel();

                        }
                    });
            final AlertDialog alert = builder.create();
            alert.show();

            return isperm;
        }
        else
        {
            return true;
        }
    }
    public static void openlocationinMap(Context con,LatLng mDest,String mTitle){
        try {

            String label = mTitle;
            // Builds a geo URI that both centres on and labels the point, for example
            // geo:12.5,77.6?q=12.5,77.6(Home), with the title URI-encoded.
            Uri uri = Uri.parse("geo:" + mDest.latitude + "," + mDest.longitude + "?q=" + mDest.latitude + "," + mDest.longitude + "(" + Uri.encode(label) + ")");
            Intent mapIntent = new Intent(
                    android.content.Intent.ACTION_VIEW, uri);
            // Any exception, such as having no app to handle the intent, is swallowed, so nothing
            // opens and the caller is not told.
            con.startActivity(mapIntent);
        } catch (Exception localException) {
        }
    }
}
