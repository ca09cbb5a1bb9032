/*
 * Exports the shared static selectedData as a KML file, with checkboxes choosing which optional
 * fields KmlMaker includes. The export button passes a 1500 ms debounce and a purchase check;
 * non-purchasers get OptionExportDialog instead. Purchasers run ProcessAsyncTask, which shows a
 * modal progress dialog, builds the KML in the background, writes it to a timestamped .kml file,
 * registers it with the media scanner and toasts the path or an error. selectedData must be
 * assigned before the export button is used.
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
import java.io.FileOutputStream;

import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.activity.AppSubscriptionActivity;
import kbk.maparea.measure.geo.databinding.ActivityExportKmlactivityBinding;
import kbk.maparea.measure.geo.databinding.CustomProgressDialogBinding;
import kbk.maparea.measure.geo.kml.KmlMaker;
import kbk.maparea.measure.geo.kml.Shape;
import kbk.maparea.measure.geo.map.Geo_CommonData;
import kbk.maparea.measure.geo.utils.BaseActivity;
import kbk.maparea.measure.geo.utils.Resizer;
import kbk.maparea.measure.geo.utils.SpManager;
import kbk.maparea.measure.geo.utils.StorageUtils;

public class ExportKMLActivity extends BaseActivity
{
    ActivityExportKmlactivityBinding binding;

    /**
     * Static and read in doInBackground, so it must be set before the export runs.
     */
    public static Geo_CommonData selectedData;
    private long mLastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityExportKmlactivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Resizer.getheightandwidth(this);
        Resizer.setSize(binding.header, 1080, 150, true);
        Resizer.setSize(binding.back, 70, 70, true);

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

        binding.export.setOnClickListener(view ->
        {
            // Ignores clicks that come less than 1500 ms after the last accepted one, so only one
            // export task starts per burst of taps.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1500)
            {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

            SpManager.initializingSharedPreference(this);

            if (SpManager.getIsPurchase())
            {
                ProcessAsyncTask asyncTask = new ProcessAsyncTask();
                // Runs with no argument; doInBackground never reads its parameters.
                asyncTask.execute();
            }
            else
            {
                // Non-purchasers get no export from this dialog: premium opens the subscription
                // screen and watch-ads only dismisses.
                OptionExportDialog dialog = new OptionExportDialog(this, 3);
                dialog.show(new OptionExportDialog.Callback()
                {
                    @Override
                    public void clickPremium()
                    {
                        Intent premIntent = new Intent(ExportKMLActivity.this, AppSubscriptionActivity.class);
                        premIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(premIntent);
                        dialog.dismiss();
                    }

                    @Override
                    public void clickWatchAds()
                    {
                        dialog.dismiss();

                    }
                });

            }
        });

        binding.back.setOnClickListener(view ->
        {
            // Dims the back arrow for 100 ms as press feedback, while onBackPressed is called
            // straight away.
            binding.back.setAlpha(.5f);
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    binding.back.setAlpha(1f);
                }
            }, 100);

            onBackPressed();
        });

    }

    @Override
    protected void onResume()
    {
        super.onResume();

        SpManager.initializingSharedPreference(this);
        // Hides the premium badge and uses a 160-high export button for purchasers; otherwise it
        // shows the badge and makes the button 195 high.
        if (SpManager.getIsPurchase())
        {
            binding.premiumIc.setVisibility(View.GONE);

            Resizer.setSize(binding.export, 790, 160, true);
            Resizer.setSize(binding.title11, 790, 160, true);

            Resizer.setSize(binding.premiumIc, 165, 65, true);
            Resizer.setMargin(binding.premiumIc, 40, 0, 40, 0);
        }
        else
        {
            binding.premiumIc.setVisibility(View.VISIBLE);

            Resizer.setSize(binding.export, 790, 195, true);
            Resizer.setSize(binding.title11, 790, 160, true);

            Resizer.setSize(binding.premiumIc, 165, 65, true);
            Resizer.setMargin(binding.premiumIc, 40, 0, 40, 0);
        }
    }

    /**
     * Runs one KML export. The progress dialog opens and closes on the main thread around
     * doInBackground, which yields the saved file's absolute path, or null when writing fails.
     */
    class ProcessAsyncTask extends AsyncTask<String, Void, String> {

        Dialog dialog;
        CustomProgressDialogBinding progressBinding;

        /**
         * Holds the generated KML. It stays null unless makeKML returns a value.
         */
        String kmlString;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            progressBinding = CustomProgressDialogBinding.inflate(getLayoutInflater());

            dialog = new Dialog(ExportKMLActivity.this);
            // The title feature must be requested before setContentView, because a window rejects
            // feature requests once its content is set.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(progressBinding.getRoot());
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCanceledOnTouchOutside(false);

            // Consume every key so the progress dialog cannot be dismissed
            dialog.setOnKeyListener(new Dialog.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    }
                    return true;
                }
            });

            Glide.with(ExportKMLActivity.this).load(R.drawable.loading).into(progressBinding.loading);

            Resizer.setSize(progressBinding.getRoot(), 515, 390, true);
            Resizer.setSize(progressBinding.loading, 190, 170, true);

            dialog.show();
        }

        protected String doInBackground(String... aurl) {


            // Exceptions from makeKML are swallowed, leaving kmlString null. A measuretype other
            // than 1 to 3 also leaves it null.
            try
            {
                // Which optional fields to include in the KML output
                boolean parameter[] = {
                        binding.measureId.isChecked(),
                        binding.measureType.isChecked(),
                        binding.mapType.isChecked(),
                        binding.unitType.isChecked(),
                        binding.units.isChecked(),
                        binding.perimeter.isChecked(),
                        binding.zoomLevel.isChecked()};

                // Maps the measure type to a shape: 1 to polygon, 2 to line, 3 to point.
                switch (selectedData.measuretype)
                {
                    case 1:
                        kmlString = KmlMaker.INSTANCE.makeKML(selectedData, Shape.POLYGON, parameter);
                        break;
                    case 2:
                        kmlString = KmlMaker.INSTANCE.makeKML(selectedData, Shape.LINE, parameter);
                        break;
                    case 3:
                        kmlString = KmlMaker.INSTANCE.makeKML(selectedData, Shape.POINT, parameter);
                        break;

                }
            }
            catch (Exception e)
            {

            }


            // Creates or reuses an "Export KML" subfolder under the folder named by the app_folder
            // string resource.
            String folderPath = StorageUtils.create_folder_with_sub_folder(getResources().getString(R.string.app_folder), "Export KML");

            String timeStamp = String.valueOf(System.currentTimeMillis());

            // The millisecond timestamp gives names such as Export_<millis>.kml, so repeated
            // exports do not overwrite each other.
            String filename = "Export_" + timeStamp + ".kml";
            File outputFile = new File(folderPath, filename);
            FileOutputStream fos = null;

            // If kmlString is still null, getBytes throws here, and this catch turns that, like
            // any write failure, into a null result.
            try {
                fos = new FileOutputStream(outputFile);
                fos.write(kmlString.getBytes());
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();

                Log.e("KKK","KML Export Error : "+ e.toString());
                // The stream is closed again because the failure may come from write, before the
                // first close.
                if (fos != null) try { fos.close(); } catch (Exception ignored) { }

                return null;
            }

            MediaScannerConnection.scanFile(getApplicationContext(), new String[]{outputFile.getAbsolutePath()}, new String[]{"file/*"}, null);
            return outputFile.getAbsolutePath();


        }

        protected void onPostExecute(String path) {
            // The dialog is dismissed before the toast. A null path shows the gac_79 string
            // resource; any other result shows the saved path.
            dialog.dismiss();

            if(path == null)
                Toast.makeText(ExportKMLActivity.this, getResources().getString(R.string.gac_79), Toast.LENGTH_LONG).show();
            else
                Toast.makeText(ExportKMLActivity.this, path, Toast.LENGTH_LONG).show();
        }
    }


}
