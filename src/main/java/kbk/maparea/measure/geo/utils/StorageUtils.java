package kbk.maparea.measure.geo.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import kbk.maparea.measure.geo.BackupFol.UtilsBackup;
import kbk.maparea.measure.geo.R;

/** The export folders under the public Documents folder, and saving images there. */
public class StorageUtils {

    /** Documents/folder/subFolder, made if missing; returns its path. */
    public static String create_folder_with_sub_folder(String folder, String subFolder) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),
                folder + File.separator + subFolder);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public static String getCurrentDate(String format) {
        return UtilsBackup.gettimestring(System.currentTimeMillis(), format);
    }

    /** Writes the bitmap as a JPEG and returns the message to show: where it went, or the failure. */
    public static String saveImage(Context context, Bitmap bitmap, String folder, String fileName) {
        File file = new File(folder, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            return context.getString(R.string.image_not_saved, e.getMessage());
        }
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
        return context.getString(R.string.image_saved, file.getAbsolutePath());
    }
}
