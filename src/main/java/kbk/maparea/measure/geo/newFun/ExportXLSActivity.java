/*
 * Exports the measurement in the static selectedData as a one-sheet .xls workbook. The export tap
 * is debounced and gated on the purchase flag: purchasers run ProcessAsyncTask, and others get
 * OptionExportDialog. The task shows a blocking progress dialog and builds a sheet with a fixed
 * ten-column header row and one data row, filling each cell only when its checkbox is checked. It
 * saves the workbook in the "Export XLS" subfolder of the app folder and toasts the saved path or
 * a failure message. selectedData and the "AREA" intent extra are read only when an export runs.
 */
package kbk.maparea.measure.geo.newFun;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;

import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.activity.AppSubscriptionActivity;
import kbk.maparea.measure.geo.databinding.ActivityExportXlsactivityBinding;
import kbk.maparea.measure.geo.databinding.CustomProgressDialogBinding;
import kbk.maparea.measure.geo.map.Geo_CommonData;
import kbk.maparea.measure.geo.utils.BaseActivity;
import kbk.maparea.measure.geo.utils.GeoConverter;
import kbk.maparea.measure.geo.utils.Resizer;
import kbk.maparea.measure.geo.utils.SpManager;
import kbk.maparea.measure.geo.utils.StorageUtils;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

public class ExportXLSActivity extends BaseActivity {

    ActivityExportXlsactivityBinding binding;
    /**
     * Holds the elapsedRealtime of the last accepted export tap and is used to ignore repeated
     * taps.
     */
    private long mLastClickTime = 0;

    /**
     * Not assigned in this class. doInBackground reads its name, group, unit type and points, so
     * it must be non-null. The points list must also hold at least one point whenever geo or utm
     * is checked.
     */
    public static Geo_CommonData selectedData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityExportXlsactivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Resizer.getheightandwidth(this);

        //////////// header Size /////////////
        Resizer.setSize(binding.header, 1080, 150, true);

        Resizer.setSize(binding.back, 70, 70, true);

        ////////////////////////// other //////////
        Resizer.setSize(binding.ll1, 999, 655, true);
        Resizer.setSize(binding.ll2, 999, 655, true);

        Resizer.setSize(binding.name, 64, 64, true);
        Resizer.setSize(binding.group, 64, 64, true);
        Resizer.setSize(binding.currentDate, 64, 64, true);
        Resizer.setSize(binding.areaSize, 64, 64, true);
        Resizer.setSize(binding.unitType, 64, 64, true);
        Resizer.setSize(binding.geo, 64, 64, true);
        Resizer.setSize(binding.utm, 64, 64, true);
        Resizer.setSize(binding.allGEO, 64, 64, true);
        Resizer.setSize(binding.allUTM, 64, 64, true);
        Resizer.setSize(binding.allMGRS, 64, 64, true);

        Resizer.setMargin(binding.back, 40, 0, 40, 0);
        Resizer.setMargin(binding.export, 40, 40, 40, 40);


        binding.export.setOnClickListener(v -> {
            // A tap less than 1500 ms after the last accepted one returns at once. For example, a
            // tap accepted at 20000 ms blocks taps until 21500 ms.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            // The purchase flag is read again on each tap, so buying during the visit takes effect
            // without reopening the screen.
            SpManager.initializingSharedPreference(this);
            if (SpManager.getIsPurchase()) {
                ProcessAsyncTask processAsyncTask = new ProcessAsyncTask();
                processAsyncTask.execute();
            } else {

                OptionExportDialog dialog = new OptionExportDialog(this, 1);
                // Neither callback starts an export: one only closes the dialog, and the other
                // opens the subscription screen with SINGLE_TOP before closing it.
                dialog.show(new OptionExportDialog.Callback() {
                    @Override
                    public void clickWatchAds() {
                        dialog.dismiss();
                    }

                    @Override
                    public void clickPremium() {
                        startActivity(new Intent(new Intent(ExportXLSActivity.this, AppSubscriptionActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)));
                        dialog.dismiss();
                    }
                });

            }
        });

        binding.back.setOnClickListener(v -> {

            // The button dims as press feedback and is restored after 100 ms, while the back
            // navigation happens immediately.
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
     * Purchase-dependent layout is set here so it is redone on each return to the screen.
     * Purchasers lose the badge and get an export button 160 high instead of 195.
     */
    @Override
    protected void onResume() {
        super.onResume();

        SpManager.initializingSharedPreference(this);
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
     * Builds and saves the workbook on a worker thread between UI-thread setup and teardown. The
     * result is the saved file path, or null if writing fails.
     */
    class ProcessAsyncTask extends AsyncTask<String, Void, String> {


        Dialog dialog;


        /**
         * Named binding1 so that binding inside doInBackground still refers to the activity's
         * binding, whose checkboxes choose the columns.
         */
        CustomProgressDialogBinding binding1;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            binding1 = CustomProgressDialogBinding.inflate(getLayoutInflater());
            dialog = new Dialog(ExportXLSActivity.this);
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(binding1.getRoot());
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Outside taps are ignored and every key is consumed, so the dialog stays up until
            // onPostExecute dismisses it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    return true;
                }
            });
            Glide.with(ExportXLSActivity.this).load(R.drawable.loading).into(binding1.loading);
            Resizer.setSize(binding1.getRoot(), 515, 390, true);
            Resizer.setSize(binding1.loading, 190, 170, true);
            dialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {

            // Create a new workbook and sheet
            Workbook workbook = new HSSFWorkbook();
            // HSSFWorkbook writes the binary .xls format, and the single sheet is named "MapData".
            Sheet sheet = workbook.createSheet("MapData");
            // Row 0 always gets all ten titles whatever the checkboxes say. Column k here lines up
            // with column k in data row 1.
            Row headerRow = sheet.createRow(0);
            headerRow.createCell(0).setCellValue("Name");
            headerRow.createCell(1).setCellValue("Group");
            headerRow.createCell(2).setCellValue("Current Date");
            headerRow.createCell(3).setCellValue("Area Size");
            headerRow.createCell(4).setCellValue("Unit Type");
            headerRow.createCell(5).setCellValue("Coordinate Lat Long");
            headerRow.createCell(6).setCellValue("Coordinate UTM");
            headerRow.createCell(7).setCellValue("All GEO(LAT LONG) Coordinate");
            headerRow.createCell(8).setCellValue("All UTM Coordinate");
            headerRow.createCell(9).setCellValue("All MGRS Coordinate");

            // An unchecked option creates no cell in this row, so that column stays blank under
            // its header.
            Row dataRow = sheet.createRow(1);

            if (binding.name.isChecked()) {
                // An empty name or group is written as "---" so the cell is not left blank.
                if (selectedData.measurename.isEmpty()) {
                    dataRow.createCell(0).setCellValue("---");
                } else {
                    dataRow.createCell(0).setCellValue(selectedData.measurename);
                }
            }
            if (binding.group.isChecked()) {
                if (selectedData.mygroup.isEmpty()) {
                    dataRow.createCell(1).setCellValue("---");
                } else {
                    dataRow.createCell(1).setCellValue(selectedData.mygroup);
                }
            }
            if (binding.currentDate.isChecked()) {
                // This is the time of the export itself, formatted with the given pattern, not a
                // date stored with the measurement.
                dataRow.createCell(2).setCellValue(StorageUtils.getCurrentDate("dd MMM yyyy  HH:mm:ss"));
            }
            if (binding.areaSize.isChecked()) {
                // The area comes from the "AREA" string extra of the launching intent, not from
                // selectedData.
                dataRow.createCell(3).setCellValue(getIntent().getStringExtra("AREA"));
            }
            if (binding.unitType.isChecked()) {
                dataRow.createCell(4).setCellValue(selectedData.unittype);
            }

            if (binding.geo.isChecked()) {
                // Needs at least one point. %.6f rounds to six decimals, e.g. 12.3456789 becomes
                // "12.345679". Locale.US keeps the decimal mark a point.
                dataRow.createCell(5).setCellValue(String.format(Locale.US, "%.6f", selectedData.points.get(0).latitude) + "," + String.format(Locale.US, "%.6f", selectedData.points.get(0).longitude));
            }
            if (binding.utm.isChecked()) {
                // Only the first point is converted, matching the single lat/long column.
                dataRow.createCell(6).setCellValue(GeoConverter.convertUTM(selectedData.points.get(0).latitude, selectedData.points.get(0).longitude));
            }
            if (binding.allGEO.isChecked()) {
                // Every point is followed by " | ", the last one included. For example, two points
                // give "1.000000,2.000000 | 3.000000,4.000000 | ", and an empty points list gives
                // an empty cell text.
                StringBuffer GEO = new StringBuffer();
                for (int i = 0; i < selectedData.points.size(); i++) {
                    GEO.append(String.format(Locale.US, "%.6f", selectedData.points.get(i).latitude) + "," + String.format(Locale.US, "%.6f", selectedData.points.get(i).longitude));
                    GEO.append(" | ");
                }
                dataRow.createCell(7).setCellValue(GEO.toString());
            }
            if (binding.allUTM.isChecked()) {
                StringBuffer UTM = new StringBuffer();
                for (int i = 0; i < selectedData.points.size(); i++) {
                    // Same layout as the GEO column, with one UTM string per point, each followed
                    // by " | ".
                    UTM.append(GeoConverter.convertUTM(selectedData.points.get(i).latitude, selectedData.points.get(i).longitude));
                    UTM.append(" | ");
                }
                dataRow.createCell(8).setCellValue(UTM.toString());
            }
            if (binding.allMGRS.isChecked()) {
                StringBuffer MGRS = new StringBuffer();
                for (int i = 0; i < selectedData.points.size(); i++) {
                    // Same per-point layout again, using MGRS strings.
                    MGRS.append(GeoConverter.convertMGRS(selectedData.points.get(i).latitude, selectedData.points.get(i).longitude));
                    MGRS.append(" | ");
                }
                dataRow.createCell(9).setCellValue(MGRS.toString());
            }

            // Save the workbook to a file
            String dir = StorageUtils.create_folder_with_sub_folder(getResources().getString(R.string.app_folder), "Export XLS");
            String fname = "Export_" + System.currentTimeMillis() + ".xls";
            File file = new File(dir, fname);

            // try-with-resources closes the stream on both paths. Any exception while writing
            // returns null, which leads to the failure toast.
            try (FileOutputStream fos = new FileOutputStream(file)) {
                workbook.write(fos);

                return file.getAbsolutePath();

            } catch (Exception e) {

                return null;
            }


        }

        @Override
        protected void onPostExecute(String result) {
            // The dialog is dismissed first. The toast then shows the saved path, or the failure
            // string when the result is null.
            dialog.dismiss();

            if (result == null) {

                Toast.makeText(ExportXLSActivity.this, getResources().getString(R.string.gac_79), Toast.LENGTH_LONG).show();

            } else {

                Toast.makeText(ExportXLSActivity.this, result, Toast.LENGTH_LONG).show();
            }


        }

    }
}
