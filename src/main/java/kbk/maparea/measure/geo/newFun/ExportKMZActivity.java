/*
 * Exports the measurement held in the static selectedData as a KMZ archive. A debounced export tap
 * either starts ProcessAsyncTask for purchasers or opens OptionExportDialog for everyone else. The
 * task shows a progress dialog the user cannot dismiss and builds a KML string from selectedData
 * and seven option checkboxes. It writes that string to a temporary file in app-private storage
 * and hands the file to createKMZFile, which zips it into the shared export folder. The temporary
 * KML is then deleted, and a toast shows either the KMZ path or a failure message.
 */
package kbk.maparea.measure.geo.newFun;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.activity.AppSubscriptionActivity;
import kbk.maparea.measure.geo.databinding.ActivityExportKmzactivityBinding;
import kbk.maparea.measure.geo.databinding.CustomProgressDialogBinding;
import kbk.maparea.measure.geo.kml.KmlMaker;
import kbk.maparea.measure.geo.kml.Shape;
import kbk.maparea.measure.geo.map.Geo_CommonData;
import kbk.maparea.measure.geo.utils.BaseActivity;
import kbk.maparea.measure.geo.utils.Resizer;
import kbk.maparea.measure.geo.utils.SpManager;
import kbk.maparea.measure.geo.utils.StorageUtils;

public class ExportKMZActivity extends BaseActivity {

    /**
     * Not assigned in this class. doInBackground reads its measuretype and passes the whole object
     * to KmlMaker, so it must be non-null before an export starts.
     */
    public static Geo_CommonData selectedData;
    ActivityExportKmzactivityBinding binding;
    /**
     * Holds the elapsedRealtime of the last accepted export tap and is used to drop repeated taps.
     */
    private long mLastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityExportKmzactivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Resizer.getheightandwidth(this);

        //////////// header Size /////////////
        Resizer.setSize(binding.header, 1080, 150, true);

        Resizer.setSize(binding.back, 70, 70, true);

        ////////////////////////// other //////////
        Resizer.setSize(binding.ll1, 999, 873, true);

        Resizer.setSize(binding.measureId, 64, 64, true);
        Resizer.setSize(binding.measureType, 64, 64, true);
        Resizer.setSize(binding.mapType, 64, 64, true);
        Resizer.setSize(binding.unitType, 64, 64, true);
        Resizer.setSize(binding.units, 64, 64, true);
        Resizer.setSize(binding.perimeter, 64, 64, true);
        Resizer.setSize(binding.zoomLevel, 64, 64, true);


        Resizer.setMargin(binding.back, 40, 0, 40, 0);
        Resizer.setMargin(binding.export, 40, 40, 40, 40);

        binding.export.setOnClickListener(v -> {
            // Taps within 1500 ms of the last accepted one are ignored, so a double tap cannot
            // start two exports. For example, a tap accepted at 10000 ms blocks further taps until
            // 11500 ms.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            // The purchase flag is read again on every tap, so a purchase made after the screen
            // opened applies at once.
            SpManager.initializingSharedPreference(this);
            if (SpManager.getIsPurchase()) {
                ProcessAsyncTask processAsyncTask = new ProcessAsyncTask();
                processAsyncTask.execute();
            } else {

                OptionExportDialog dialog = new OptionExportDialog(this, 5);
                // Neither callback starts an export. The user either closes the dialog or is sent
                // to the subscription screen, and FLAG_ACTIVITY_SINGLE_TOP reuses that screen if
                // it is already on top instead of stacking another.
                dialog.show(new OptionExportDialog.Callback() {
                    @Override
                    public void clickWatchAds() {
                        dialog.dismiss();
                    }

                    @Override
                    public void clickPremium() {
                        startActivity(new Intent(new Intent(ExportKMZActivity.this, AppSubscriptionActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)));
                        dialog.dismiss();
                    }
                });

            }
        });

        binding.back.setOnClickListener(v -> {

            // The button dims to half opacity as press feedback and is restored 100 ms later,
            // while onBackPressed runs at once without waiting.
            binding.back.setAlpha(0.5f);
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

                @Override
                public void run() {
                    binding.back.setAlpha(1f);
                }
            }, 100);

            onBackPressed();

        });


    }

    /**
     * Layout that depends on purchase state is set here rather than in onCreate, so it is applied
     * again each time the screen returns to the front, such as after the subscription screen
     * closes.
     */
    @Override
    protected void onResume() {
        super.onResume();

        SpManager.initializingSharedPreference(this);
        // Purchasers get no premium badge and an export button 160 high. Non-purchasers see the
        // badge and an export button 195 high.
        if (SpManager.getIsPurchase()) {

            binding.premiumIc.setVisibility(View.GONE);

            Resizer.setSize(binding.export, 790, 160, true);
            Resizer.setSize(binding.title11, 790, 160, true);
            Resizer.setSize(binding.premiumIc, 165, 65, true);

            Resizer.setMargin(binding.premiumIc, 40, 0, 40, 0);

        } else {

            binding.premiumIc.setVisibility(View.VISIBLE);

            Resizer.setSize(binding.export, 790, 195, true);
            Resizer.setSize(binding.title11, 790, 160, true);
            Resizer.setSize(binding.premiumIc, 165, 65, true);

            Resizer.setMargin(binding.premiumIc, 40, 0, 40, 0);

        }

    }

    /**
     * Wraps one KML file into a new .kmz zip in the "Export KMZ" subfolder of the app folder and
     * returns the new file. The zip holds a single entry named after the input file, e.g.
     * "Export_<millis>.kml". The output name takes its own timestamp, so the two names can differ.
     * Any I/O error propagates to the caller.
     */
    public File createKMZFile(File kmlFile) throws IOException {

        String dir = StorageUtils.create_folder_with_sub_folder(getResources().getString(R.string.app_folder), "Export KMZ");
        String fname = "Export_" + System.currentTimeMillis() + ".kmz";
        File kmzFile = new File(dir, fname);

        // Using ZipOutputStream
        ZipOutputStream zipOutputStream = new ZipOutputStream(new FileOutputStream(kmzFile));

        // Create a zip entry for the KML file within the KMZ
        ZipEntry entry = new ZipEntry(kmlFile.getName());

        // Add the entry to the zip file
        zipOutputStream.putNextEntry(entry);

        // Write the KML file contents to the zip entry
        FileInputStream fis = new FileInputStream(kmlFile);

        byte[] buffer = new byte[1024];

        int length;

        // read returns -1 at end of stream, which ends the loop. Writing exactly length bytes
        // means the last, partly filled 1024-byte buffer adds no padding.
        while ((length = fis.read(buffer)) > 0) {
            zipOutputStream.write(buffer, 0, length);
        }

        // Close the zip entry and the input stream
        zipOutputStream.closeEntry();
        // Closing the zip stream writes the archive's central directory, without which the .kmz
        // cannot be read.
        zipOutputStream.close();
        fis.close();


        return kmzFile;
    }

    /**
     * Runs the export off the main thread: onPreExecute and onPostExecute run on the UI thread and
     * doInBackground on a worker. The result is the KMZ path, or null on failure.
     */
    class ProcessAsyncTask extends AsyncTask<String, Void, String> {


        Dialog dialog;
        /**
         * Filled in doInBackground; it stays null if no switch case matches or if building the KML
         * throws.
         */
        String kmlString;

        CustomProgressDialogBinding progressBinding;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBinding = CustomProgressDialogBinding.inflate(getLayoutInflater());
            dialog = new Dialog(ExportKMZActivity.this);
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(progressBinding.getRoot());
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Outside taps are disabled and the key listener consumes every key, back included, so
            // only onPostExecute closes the dialog.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    return true;
                }
            });
            Glide.with(ExportKMZActivity.this).load(R.drawable.loading).into(progressBinding.loading);
            Resizer.setSize(progressBinding.getRoot(), 515, 390, true);
            Resizer.setSize(progressBinding.loading, 190, 170, true);
            dialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {

            try {
                // The checkbox states are passed to makeKML in a fixed order: measure id, measure
                // type, map type, unit type, units, perimeter, zoom level.
                boolean[] checkBox = {binding.measureId.isChecked(), binding.measureType.isChecked(), binding.mapType.isChecked(),
                        binding.unitType.isChecked(), binding.units.isChecked(), binding.perimeter.isChecked(), binding.zoomLevel.isChecked()};

                // measuretype 1, 2 and 3 select the polygon, line and point shapes; any other
                // value leaves kmlString null.
                switch (selectedData.measuretype) {
                    case 1:
                        kmlString = KmlMaker.INSTANCE.makeKML(selectedData, Shape.POLYGON, checkBox);
                        break;
                    case 2:
                        kmlString = KmlMaker.INSTANCE.makeKML(selectedData, Shape.LINE, checkBox);
                        break;
                    case 3:
                        kmlString = KmlMaker.INSTANCE.makeKML(selectedData, Shape.POINT, checkBox);
                        break;
                }

            } catch (Exception e) {

                // Errors while building the KML are only logged here. The write below then throws
                // on a null kmlString, and the export is reported as failed.
                Log.e("KKK", "KMZ Export Error : " + e.toString());

            }

            String fname = "Export_" + System.currentTimeMillis() + ".kml";

            // The plain KML file is only a temporary input for the zip step and is deleted once
            // the KMZ exists.
            File file = new File(getFilesDir().getAbsolutePath(), fname);
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(file);
                fos.write(kmlString.getBytes());
                fos.close();
                MediaScannerConnection.scanFile(getApplicationContext(), new String[]{file.getAbsolutePath()},
                        new String[]{"file/*"}, null);

                // createKMZFile reads the already closed KML file. If it throws, the temporary
                // file is not deleted and null is returned.
                File kmzFile = createKMZFile(file);

                file.delete();
                return kmzFile.getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("KKK", "KML Export Error : " + e.toString());
                // Closes the KML stream when the write threw before its own close; closing a
                // FileOutputStream that is already closed has no effect.
                if (fos != null) try { fos.close(); } catch (Exception ignored) { }
                return null;
            }


        }

        @Override
        protected void onPostExecute(String result) {
            // The progress dialog is dismissed for both outcomes. On success the toast shows the
            // full KMZ path; on null it shows a string resource.
            dialog.dismiss();

            if (result == null) {
                Toast.makeText(ExportKMZActivity.this, getResources().getString(R.string.gac_79), Toast.LENGTH_LONG).show();
            } else {

                Toast.makeText(ExportKMZActivity.this, result, Toast.LENGTH_LONG).show();
            }
        }

    }
}
