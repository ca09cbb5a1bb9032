package my.com.dorbetix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;

import java.io.File;

/**
 * The camera tool's helpers: GPS state, the location settings prompt and the permission check; the
 * toasts come from the app's MyUtils. Creating one sets MyCon.BaseFolder, where LocCamera keeps its
 * photos.
 */
public class MyUtils extends kbk.maparea.measure.geo.MyUtils {

    public MyUtils(Context context) {
        super(context);
        MyCon.BaseFolder = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                context.getString(R.string.app_folder));
    }

    public static boolean hasGpsEnable(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /** Opens the location settings; the caller's onActivityResult gets requestCode on return. */
    public static void getGpsManager(Context context, int requestCode) {
        ((Activity) context).startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), requestCode);
    }

    /** True when every permission is granted; otherwise asks for them all (request code 101). */
    public static boolean checkPermission(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions((Activity) context, permissions, 101);
                return false;
            }
        }
        return true;
    }
}
