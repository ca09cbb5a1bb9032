/*
 * Lets the user choose which properties of the shared static selectedData go into a hand-built
 * GeoJSON FeatureCollection, then saves it to storage as a .json or .geojson file. Both export
 * buttons pass a 1500 ms click debounce and check the stored purchase flag. Purchasers start
 * ProcessAsyncTask with "1" or "2"; everyone else gets OptionExportDialog instead. The task shows
 * a modal progress dialog, calls returnString in the background, writes the text to a timestamped
 * file, registers it with the media scanner and toasts the path or an error message. selectedData
 * must be assigned before the screen is used, because returnString reads it without a null check.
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
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.activity.AppSubscriptionActivity;
import kbk.maparea.measure.geo.databinding.ActivityExportJsonactivityBinding;
import kbk.maparea.measure.geo.databinding.CustomProgressDialogBinding;
import kbk.maparea.measure.geo.map.Geo_CommonData;
import kbk.maparea.measure.geo.utils.BaseActivity;
import kbk.maparea.measure.geo.utils.Resizer;
import kbk.maparea.measure.geo.utils.SpManager;
import kbk.maparea.measure.geo.utils.StorageUtils;

public class ExportJSONActivity extends BaseActivity
{
    ActivityExportJsonactivityBinding binding;
    /**
     * Static and read directly by returnString, so it must hold the measurement to export before
     * either export button is pressed.
     */
    public static Geo_CommonData selectedData;
    /**
     * Shared by both export buttons, so the debounce spans them: a JSON click at 10000 ms followed
     * by a GeoJSON click at 11000 ms is 1000 ms apart, below 1500, and is ignored.
     */
    private long mLastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        binding = ActivityExportJsonactivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Resizer.getheightandwidth(this);

        Resizer.setSize(binding.header, 1080, 150, true);
        Resizer.setSize(binding.back, 70, 70, true);

        Resizer.setSize(binding.ll1, 999, 873, true);

        Resizer.setSize(binding.measureId, 64, 64, true);
        Resizer.setSize(binding.measureType, 64, 64, true);
        Resizer.setSize(binding.name, 64, 64, true);
        Resizer.setSize(binding.group, 64, 64, true);
        Resizer.setSize(binding.mapType, 64, 64, true);
        Resizer.setSize(binding.zoomLevel, 64, 64, true);

        Resizer.setMargin(binding.back, 40, 0, 40, 0);

        binding.exportJSON.setOnClickListener(view ->
        {
            // Drops clicks that come less than 1500 ms after the last accepted one, so a double
            // tap cannot start two export tasks that each open a progress dialog.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1500)
            {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

            // The preferences are initialized again before the purchase flag is read, as onResume
            // also does.
            SpManager.initializingSharedPreference(this);

            if (SpManager.getIsPurchase())
            {
                ProcessAsyncTask asyncTask = new ProcessAsyncTask();
                // "1" is the only argument doInBackground treats as plain JSON and writes with the
                // .json extension.
                asyncTask.execute("1");
            }
            else
            {
                // For non-purchasers no export runs from this path: the premium choice opens the
                // subscription screen as single-top, and the watch-ads choice only closes the
                // dialog.
                OptionExportDialog dialog = new OptionExportDialog(this, 4);
                dialog.show(new OptionExportDialog.Callback()
                {
                    @Override
                    public void clickPremium()
                    {
                        Intent premIntent = new Intent(ExportJSONActivity.this, AppSubscriptionActivity.class);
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

        binding.exportGeoJSON.setOnClickListener(view ->
        {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1500)
            {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

            SpManager.initializingSharedPreference(this);

            if (SpManager.getIsPurchase())
            {
                ProcessAsyncTask asyncTask = new ProcessAsyncTask();
                // Any argument other than "1" selects the .geojson branch in doInBackground.
                asyncTask.execute("2");
            }
            else
            {
                OptionExportDialog dialog = new OptionExportDialog(this, 4);
                dialog.show(new OptionExportDialog.Callback()
                {
                    @Override
                    public void clickPremium()
                    {
                        Intent premIntent = new Intent(ExportJSONActivity.this, AppSubscriptionActivity.class);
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
            // Dims the back arrow as press feedback and posts the restore 100 ms later, while
            // onBackPressed runs at once without waiting for it.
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
    protected void onResume() {
        super.onResume();
        SpManager.initializingSharedPreference(this);
        // Purchasers get no premium badges and 160-high export buttons; otherwise the badges show
        // and the buttons are set to 195 high. The title views stay at 160 in both cases.
        if (SpManager.getIsPurchase()) {
            binding.premiumIc1.setVisibility(View.GONE);
            binding.premiumIc2.setVisibility(View.GONE);

            Resizer.setSize(binding.exportGeoJSON, 790, 160, true);
            Resizer.setSize(binding.exportJSON, 790, 160, true);
            Resizer.setSize(binding.title11, 790, 160, true);
            Resizer.setSize(binding.title22, 790, 160, true);

            Resizer.setSize(binding.premiumIc1, 165, 65, true);
            Resizer.setSize(binding.premiumIc2, 165, 65, true);

            Resizer.setMargin(binding.premiumIc1, 40, 0, 40, 0);
            Resizer.setMargin(binding.premiumIc2, 40, 0, 40, 0);

        } else {
            binding.premiumIc1.setVisibility(View.VISIBLE);
            binding.premiumIc2.setVisibility(View.VISIBLE);

            Resizer.setSize(binding.exportGeoJSON, 790, 195, true);
            Resizer.setSize(binding.exportJSON, 790, 195, true);
            Resizer.setSize(binding.title11, 790, 160, true);
            Resizer.setSize(binding.title22, 790, 160, true);

            Resizer.setSize(binding.premiumIc1, 165, 65, true);
            Resizer.setSize(binding.premiumIc2, 165, 65, true);

            Resizer.setMargin(binding.premiumIc1, 40, 0, 40, 0);
            Resizer.setMargin(binding.premiumIc2, 40, 0, 40, 0);
        }
    }

    /**
     * Runs one export. onPreExecute and onPostExecute run on the main thread around
     * doInBackground, which yields the saved file's absolute path, or null when the write fails.
     */
    class ProcessAsyncTask extends AsyncTask<String, Void, String> {
        Dialog dialog;
        CustomProgressDialogBinding progressBinding;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            progressBinding = CustomProgressDialogBinding.inflate(getLayoutInflater());

            dialog = new Dialog(ExportJSONActivity.this);
            // requestFeature has to come before setContentView, because a window rejects feature
            // requests once its content is set.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(progressBinding.getRoot());
            // The transparent window background leaves only the inflated progress layout visible.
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

            // Glide plays the loading drawable inside the dialog's image view.
            Glide.with(ExportJSONActivity.this).load(R.drawable.loading).into(progressBinding.loading);

            Resizer.setSize(progressBinding.getRoot(), 515, 390, true);
            Resizer.setSize(progressBinding.loading, 190, 170, true);

            dialog.show();
        }

        protected String doInBackground(String... aurl) {
            // Creates or reuses an "Export JSON" subfolder under the folder named by the
            // app_folder string resource.
            String folderPath = StorageUtils.create_folder_with_sub_folder(getResources().getString(R.string.app_folder), "Export JSON");
            String json = returnString();
            // Millisecond time keeps names distinct between exports, giving files such as
            // Export_<millis>.json. Two exports within the same millisecond would share a name.
            String timeStamp = String.valueOf(System.currentTimeMillis());

            // "1" exports plain JSON, anything else exports GeoJSON
            if (aurl[0].equals("1")) {
                // Both branches write the same returnString text, so the two exports differ only
                // in extension.
                String filename = "Export_" + timeStamp + ".json";
                File outputFile = new File(folderPath, filename);
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(outputFile);
                    fos.write(json.getBytes());
                    fos.close();
                } catch (IOException e) {
                    // The stream is closed again here because the failure may have come from
                    // write, before the first close. Returning null makes onPostExecute show the
                    // error toast.
                    if (fos != null) try { fos.close(); } catch (IOException ignored) { }
                    return null;
                }
                MediaScannerConnection.scanFile(getApplicationContext(), new String[]{outputFile.getAbsolutePath()}, new String[]{"file/*"}, null);
                return outputFile.getAbsolutePath();
            } else {
                String filename = "Export_" + timeStamp + ".geojson";
                File outputFile = new File(folderPath, filename);
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(outputFile);
                    fos.write(json.getBytes());
                    fos.close();
                } catch (IOException e) {
                    if (fos != null) try { fos.close(); } catch (IOException ignored) { }
                    return null;
                }
                MediaScannerConnection.scanFile(getApplicationContext(), new String[]{outputFile.getAbsolutePath()}, new String[]{"file/*"}, null);
                return outputFile.getAbsolutePath();
            }


        }

        protected void onPostExecute(String path) {
            // The dialog is dismissed before the toast. A null path shows the gac_79 string
            // resource; any other result shows the absolute file path.
            dialog.dismiss();
            if(path == null)
                Toast.makeText(ExportJSONActivity.this, getResources().getString(R.string.gac_79), Toast.LENGTH_LONG).show();
            else
                Toast.makeText(ExportJSONActivity.this, path, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Hand-builds a FeatureCollection holding one Feature whose coordinates are all points, inside
     * a single inner array unless a line or POI type is written. With no points the list is empty. The text is indented with spaces
     * and ends with a newline.
     */
    public String returnString()
    {
        StringBuilder tempTxt = new StringBuilder();
        // nested is false only when the type is written as LineString (2) or MultiPoint (3), which
        // take a flat list of positions. Polygon (1), or any export with the type box unchecked,
        // gets the extra ring array, as in [[[lon,lat],...]].
        boolean nested = !(binding.measureType.isChecked() && (selectedData.measuretype == 2 || selectedData.measuretype == 3));

        tempTxt.append("{\n");
        tempTxt.append("    \"features\": [\n");
        tempTxt.append("        {\n");
        tempTxt.append("            \"geometry\": {\n");
        tempTxt.append("                \"coordinates\": [\n");
        if (nested)
        {
            tempTxt.append("                    [\n");
        }

        // Writes each point as longitude then latitude, the GeoJSON order, with a comma after
        // every position but the last. Three points give "],", "]," and "]".
        for (int i = 0; i < selectedData.points.size(); i++)
        {
            tempTxt.append("                        [\n");
            tempTxt.append("                             " + selectedData.points.get(i).longitude + ",\n");
            tempTxt.append("                             " + selectedData.points.get(i).latitude + "\n");
            tempTxt.append(i < selectedData.points.size() - 1 ? "                        ],\n" : "                        ]\n");
        }

        if (nested)
        {
            tempTxt.append("                    ]\n");
        }

        // The coordinates array is closed here. A comma and a type member follow only when the
        // type box is checked.
        if (binding.measureType.isChecked())
        {
            switch (selectedData.measuretype)
            {
                case 1:
                    tempTxt.append("                ],\n");
                    tempTxt.append("                \"type\": \"Polygon\"\n");
                    break;
                case 2:
                    tempTxt.append("                ],\n");
                    tempTxt.append("                \"type\": \"LineString\"\n");
                    break;
                case 3:
                    tempTxt.append("                ],\n");
                    tempTxt.append("                \"type\": \"MultiPoint\"\n");
                    break;
            }
        }
        else
        {
            tempTxt.append("                ]\n");
        }

        tempTxt.append("            },\n");
        tempTxt.append("            \"properties\": {\n");

        // Every optional property ends with a comma, which stays valid because Create Date is
        // always written last, without a comma.
        if (binding.measureId.isChecked())
        {
            tempTxt.append("                \"Measure Id\": \" " + selectedData.measureid + "\",\n");
        }

        if (binding.mapType.isChecked())
        {
            tempTxt.append("                \"Map Type\": \" " + selectedData.maptype + "\",\n");
        }

        if (binding.name.isChecked())
        {
            // Name and group are free text, so they pass through escapeJson; the other property
            // values are inserted as they are.
            tempTxt.append("                \"Name\": \" " + escapeJson(selectedData.measurename) + "\",\n");
        }

        if (binding.group.isChecked())
        {
            tempTxt.append("                \"Group\": \" " + escapeJson(selectedData.mygroup) + "\",\n");
        }

        if (binding.zoomLevel.isChecked())
        {
            tempTxt.append("                \"Zoom Level\": \" " + selectedData.zoomlevel + "\",\n");
        }

        // The timestamp is the moment of export, taken from the device clock and formatted with
        // StorageUtils.getCurrentDate.
        tempTxt.append("                \"Create Date\": \" " + StorageUtils.getCurrentDate("dd-MMM-yyyy | HH:mm:ss") + "\"\n");

        tempTxt.append("            },\n");
        tempTxt.append("            \"type\": \"Feature\"\n");
        tempTxt.append("        }\n");
        tempTxt.append("    ],\n");
        tempTxt.append("    \"type\": \"FeatureCollection\"\n");
        tempTxt.append("}\n");

        return tempTxt.toString();
    }

    /**
     * Makes any value safe inside a JSON string literal. String.valueOf turns null into "null",
     * quote and backslash get a backslash, and newline, carriage return and tab become their short
     * escapes. For example, A"b becomes A\"b.
     */
    private static String escapeJson(Object value)
    {
        String s = String.valueOf(value);
        StringBuilder out = new StringBuilder();
        for (char c : s.toCharArray())
        {
            switch (c)
            {
                case '"': out.append("\\\""); break;
                case '\\': out.append("\\\\"); break;
                case '\n': out.append("\\n"); break;
                case '\r': out.append("\\r"); break;
                case '\t': out.append("\\t"); break;
                default:
                    if (c < 0x20) out.append(String.format("\\u%04x", (int) c));
                    else out.append(c);
            }
        }
        return out.toString();
    }

}
