/*
 * Copies the app's database file out to a backup folder and copies a backup back over it. backup
 * and restore first set the shared static mainDbname, then call copyFileBackup or copyFileRestore,
 * turning any exception into a failure toast. The other file methods build the database path from
 * that same static field, so they use the name from the most recent backup or restore call.
 * encrypt and decrypt do the same copy through an AES cipher stream, and delete removes a file's
 * MediaStore entry.
 */
package kbk.maparea.measure.geo.BackupFol;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import kbk.maparea.measure.geo.R;

import org.apache.commons.io.FileUtils;

public class UtilsBackup {
    /**
     * Shared across all callers; backup and restore overwrite it before each copy.
     */
    static String mainDbname = "measuredata.db";
    private static final String TAG = "UtilsBackup";

    /**
     * copyFileBackup reports IO errors as RuntimeException, which is caught here and shown as
     * backup_failed.
     */
    public static void backup(Context cn, String backupfoldername, String backupfilename, String maindbname) {
        try {
            mainDbname = maindbname;
            copyFileBackup(cn, backupfoldername, backupfilename);
            Toast.makeText(cn, R.string.backup_success, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Log.d(TAG, "backup: " + e.getMessage());
            Toast.makeText(cn, R.string.backup_failed, Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Any failure, from a missing backup file to an IO error, is shown as cant_find_backup.
     */
    public static void restore(Context cn, String path, String maindbname) {
        try {
            mainDbname = maindbname;
            copyFileRestore(cn, path);
            Toast.makeText(cn, R.string.restore_success, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Log.d(TAG, "backup: " + e.getMessage());
            e.printStackTrace();
            Toast.makeText(cn, R.string.cant_find_backup, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Encrypts the database at /data/data/<package>/databases/<mainDbname> into <external
     * storage>/<app_name>/<backupfoldername>/<backupfilename><dd_MM_yy>.db and returns that path.
     * A second call on the same day produces the same name, so that file is overwritten.
     */
    public static String encrypt(Context context, String backupfoldername, String backupfilename) throws IOException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException {
        Long valueOf = Long.valueOf(System.currentTimeMillis());
        String currentDate = gettimestring(valueOf.longValue(), "dd_MM_yy");
        String string = "/data/data/" + context.getPackageName() + "/databases/" + mainDbname;
        FileInputStream fis = new FileInputStream(string);
        FileOutputStream fos = null;
        try {

        // mkdir creates only the last level, so each level is created separately.
        File mFolder = new File(Environment.getExternalStorageDirectory() + File.separator + context.getResources().getString(R.string.app_name));
        if (!mFolder.exists()) {
            mFolder.mkdir();
        }

        File mFolder2 = new File(mFolder, backupfoldername);
        if (!mFolder2.exists()) {
            mFolder2.mkdir();
        }

        String folderPath = mFolder2.getAbsolutePath();
        File file = new File(folderPath + "/" + backupfilename + currentDate + ".db");
        Log.e("AAA", "Backup File : " + file.getAbsolutePath());
        fos = new FileOutputStream(file);
        SecretKeySpec key = new SecretKeySpec("YOUR_AES_KEY_16B".getBytes(), "AES");
        Cipher cipher = Cipher.getInstance("AES");
        // Mode 1 is Cipher.ENCRYPT_MODE. The bare "AES" transformation and the key must match
        // those in decrypt, or backups cannot be read back.
        cipher.init(1, key);
        CipherOutputStream cos = new CipherOutputStream(fos, cipher);
        byte[] bytes = new byte[8];
        while (true) {
            int read = fis.read(bytes);
            if (read != -1) {
                cos.write(bytes, 0, read);
            } else {
                // Closing the cipher stream writes the final padded block and closes the
                // underlying output stream.
                cos.flush();
                cos.close();
                fis.close();
                return file.getAbsolutePath();
            }
        }
        } finally {
            fis.close();
            if (fos != null) {
                fos.close();
            }
        }
    }

    /**
     * Decrypts the file at path directly over the live database file named by mainDbname,
     * replacing its contents.
     */
    static void decrypt(Context context, String path) throws IOException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException {
        File file = new File(path);
        FileInputStream fis = new FileInputStream(file);
        FileOutputStream fos = null;
        try {
        String str = "/data/data/" + context.getPackageName() + "/databases/" + mainDbname;
        fos = new FileOutputStream(str);
        SecretKeySpec key = new SecretKeySpec("YOUR_AES_KEY_16B".getBytes(), "AES");
        Cipher cipher = Cipher.getInstance("AES");
        // Mode 2 is Cipher.DECRYPT_MODE, the counterpart of encrypt.
        cipher.init(2, key);
        CipherInputStream cis = new CipherInputStream(fis, cipher);
        byte[] b = new byte[8];
        while (true) {
            int read = cis.read(b);
            if (read != -1) {
                fos.write(b, 0, read);
            } else {
                fos.flush();
                fos.close();
                cis.close();
                return;
            }
        }
        } finally {
            fis.close();
            if (fos != null) {
                fos.close();
            }
        }
    }

    /**
     * Formats epoch milliseconds with the given pattern in the default locale; encrypt uses
     * "dd_MM_yy".
     */
    public static String gettimestring(long l, String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(Long.valueOf(l));
    }

    /**
     * Copies the database to Documents/<app_folder>/<backupfoldername>/<backupfilename>.db in
     * public storage. IOException is rethrown as RuntimeException, which backup catches.
     */
    public static void copyFileBackup(Context context, String backupfoldername, String backupfilename) {
        FileInputStream inStream = null;
        FileOutputStream outStream = null;
        try {
            String string = context.getDatabasePath(mainDbname).getPath();
            inStream = new FileInputStream(string);

            String str = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + File.separator + context.getResources().getString(R.string.app_folder);
            File mFolder = new File(str);
            if (!mFolder.exists()) {
                mFolder.mkdirs();
            }

            File mFolder2 = new File(mFolder, backupfoldername);
            if (!mFolder2.exists()) {
                mFolder2.mkdir();
            }

            String folderPath = mFolder2.getAbsolutePath();
            File file = new File(folderPath + "/" + backupfilename + ".db");
            Log.e("AAA", "Backup File : " + file.getAbsolutePath());

            // An existing backup with the same name is left untouched
            if (!file.exists()) {
                Log.e("EEE", "Copying : " + file.getAbsolutePath());
                outStream = new FileOutputStream(file);
                // FileUtils.copyFile opens the source by its path; the stream opened from that
                // same path is only closed here.
                FileUtils.copyFile(new File(string), outStream);
            }

            if (inStream != null) try {
                inStream.close();
            } catch (IOException e) {
            }
            if (outStream != null) try {
                outStream.close();
            } catch (IOException e) {
            }
        }catch (IOException e) {
            e.printStackTrace();
            Log.e("EEE", "Failed to copy asset file: " + mainDbname);
            throw new RuntimeException(e);
        } finally {
            if (inStream != null) try {
                inStream.close();
            } catch (IOException e) {
            }
            if (outStream != null) try {
                outStream.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Replaces the database with the file at backuppath. It deletes every file in the database
     * directory whose name contains mainDbname without its extension, then writes the backup to
     * the database path.
     */
    public static void copyFileRestore(Context context, String backuppath) {
        FileInputStream inStream = null;
        FileOutputStream outStream = null;
        try {

            context.getPackageName();
            File dbFile = new File(context.getDatabasePath(mainDbname).getPath());
            String basePath = dbFile.getParentFile().getPath();

            File backupFile = new File(backuppath);
            // The backup is opened before anything is deleted, so a missing file throws
            // FileNotFoundException while the current database is still intact.
            inStream = new FileInputStream(backupFile);

            // Remove the current database and its companion files before copying the backup in
            File srcDir;
            srcDir = new File(basePath);
            if(srcDir.exists() && srcDir.isDirectory()) {
                File[] fList = srcDir.listFiles();
                if(fList != null){
                    for (File child : fList) {
                        // For "measuredata.db" the prefix is "measuredata", which matches
                        // measuredata.db, any file named with it plus a suffix, and any other name
                        // containing it. A name without a dot makes substring throw, and restore
                        // reports that exception.
                        int i = mainDbname.lastIndexOf(".");
                        String substring = mainDbname.substring(0, i);
                        if (child.getName().contains(substring)) {
                            boolean delete = child.delete();
                            Log.e("AAA", "Delete " + child.getName() + " : " + delete);
                        }
                    }
                }
            }

            context.getPackageName();
            String destinationpath = context.getDatabasePath(mainDbname).getPath();

            Log.e("AAA", "Backup File : " + destinationpath);

            Log.e("EEE", "Copying : " + destinationpath);
            outStream = new FileOutputStream(destinationpath);
            copyFile(inStream, outStream);

            if (inStream != null) try {
                inStream.close();
            } catch (IOException e) {
            }
            if (outStream != null) try {
                outStream.close();
            } catch (IOException e) {
            }
        }catch (IOException e) {
            Log.e("EEE", "Failed to copy asset file: " + mainDbname);
            throw new RuntimeException(e);
        } finally {
            if (inStream != null) try {
                inStream.close();
            } catch (IOException e) {
            }
            if (outStream != null) try {
                outStream.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Copies the whole source from position 0 through channels. The nested finally closes the
     * target channel even when closing the source channel throws.
     */
    public static void copyFile(FileInputStream fromFile, FileOutputStream toFile) throws IOException {
        FileChannel fromChannel = null;
        FileChannel toChannel = null;
        try {
            fromChannel = fromFile.getChannel();
            toChannel = toFile.getChannel();
            toChannel.transferFrom(fromChannel, 0, fromChannel.size());
        } finally {
            try {
                if (fromChannel != null) {
                    fromChannel.close();
                }
            } finally {
                if (toChannel != null) {
                    toChannel.close();
                }
            }
        }
    }

    /**
     * Deletes the MediaStore row whose DATA column equals the file's path, tries once more if the
     * file still exists, and reports whether the file is now gone.
     */
    public static boolean delete(final Context context, final File file) {
        final String where = MediaStore.MediaColumns.DATA + "=?";
        final String[] selectionArgs = new String[]{
                file.getAbsolutePath()
        };
        final ContentResolver contentResolver = context.getContentResolver();
        final Uri filesUri = MediaStore.Files.getContentUri("external");
        contentResolver.delete(filesUri, where, selectionArgs);
        if (file.exists()) {
            contentResolver.delete(filesUri, where, selectionArgs);
        }
        return !file.exists();
    }
}
