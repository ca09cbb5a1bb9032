/*
 * Lists KML or KMZ files found through the media store, lets the user pick one and imports its
 * measurements into the local database. The file type passed in the intent decides both the query
 * pattern and what a tap does. A KML path goes straight to a background reader. A KMZ is unzipped
 * into a sibling folder on an io thread, and each top-level .kml inside it is read. Readers hand
 * results back on the main thread, where pendingReads, changed only there, tells when the last
 * read has finished so the extracted folder can be deleted and the screen closed.
 */
package kbk.maparea.measure.geo.BackupFol;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.adapter.Ad_Kml_Import;
import kbk.maparea.measure.geo.databinding.KmlImportBinding;
import kbk.maparea.measure.geo.dbhelper.Geo_AssetsDataBaseHelper;
import kbk.maparea.measure.geo.kml.KmlFileReadingThread;
import kbk.maparea.measure.geo.map.Geo_CommonData;
import kbk.maparea.measure.geo.map.Geo_MeasureData;
import kbk.maparea.measure.geo.utils.BaseActivity;
import kbk.maparea.measure.geo.utils.Resizer;
import kbk.maparea.measure.geo.utils.Utils;

public class KmlImport extends BaseActivity {
    KmlImportBinding binding;
    /**
     * Set by showResult to the extraction folder and deleted after the last save; it stays null in
     * KML mode, so no folder is deleted there.
     */
    File dir;
    ArrayList<File> alfiles = new ArrayList<>();
    ImageView btnback;
    Context cn = this;
    public static String FILE_KML = "KML file";
    public static String FILE_KMZ = "KMZ file";
    public static String FILE_TYPE = "file_type";
    /**
     * File type from the intent; only an exact match with FILE_KML takes the KML path, and any
     * other value is treated as KMZ.
     */
    String txt;
    /**
     * Number of KML reads still to be saved; showResult raises it and saveImportedData lowers it,
     * both on the main thread.
     */
    int pendingReads;

    TextView title;
    ListView mListView;
    ProgressBar pbar;


    /**
     * loadData runs only after txt and mListView are assigned, because it reads txt for the query
     * and fills mListView.
     */
    protected void onCreate(Bundle extras) {
        super.onCreate(extras);
        binding = KmlImportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Resizer.sendFirebaseEvent(this, "KmlFileImportActivity");


        getWindow().setFlags(1024, 1024);
        title =  findViewById(R.id.title);
        txt = getIntent().getStringExtra(FILE_TYPE);
        title.setText(getResources().getString(R.string.kml_import) + " " + txt);
        mListView =  findViewById(R.id.list);
        btnback =  findViewById(R.id.btnback);
        pbar =  findViewById(R.id.pbar);
        LinearLayout.LayoutParams lp = Utils.getParaml(this, 60, 60);
        btnback.setLayoutParams(lp);
        Resizer.setSize(binding.noData, 1000, 600, true);
        loadData();
        btnback.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    public void loadData() {
        alfiles.clear();
        String[] projection = {"_data", "_display_name", "date_added"};
        // In the LIKE pattern, % matches any run of characters and _ exactly one, so
        // "/sdcard/a.kml" matches "%_%.kml" but ".kml" alone does not.
        String[] selectionArgs = txt.equals(FILE_KML) ? new String[]{"%_%.kml"} : new String[]{"%_%.kmz"};
        Cursor cc = cn.getContentResolver().query(MediaStore.Files.getContentUri("external"), projection, "_data like ? ", selectionArgs, "date_added DESC");
        if (cc != null) {
            try {
                // On an empty cursor the first getString throws, and the catch leaves the list
                // empty; any exception stops the loop and is only logged.
                cc.moveToFirst();
                do {
                    String path = cc.getString(cc.getColumnIndexOrThrow("_data"));
                    File temp = new File(path);
                    if (!alfiles.contains(temp)) {
                        alfiles.add(temp);
                    }
                } while (cc.moveToNext());
            } catch (Exception er) {
                er.printStackTrace();
            } finally {
                cc.close();
            }
        }
        // The query sorts newest first, so reversing puts the oldest file at the top: files added
        // in the order C, B, A come back as C, B, A and are shown as A, B, C.
        Collections.reverse(alfiles);
        // With no files, the empty view is shown and no adapter or click listener is installed.
        if (alfiles.size() == 0) {
            Toast.makeText(this, getResources().getString(R.string.no_file_found), Toast.LENGTH_SHORT).show();
            ((RelativeLayout) findViewById(R.id.noData)).setVisibility(View.VISIBLE);
            return;
        }
        ((RelativeLayout) findViewById(R.id.noData)).setVisibility(View.GONE);
        mListView.setAdapter(new Ad_Kml_Import(this, alfiles));
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {

                    // Hiding the list while the import runs stops another item from being tapped.
                    showProgress(true);

                Log.d("TAG", "onItemClick: "+i);
                String sUrl = alfiles.get(i).getAbsolutePath();
                if (txt.equals(FILE_KML)) {
                    onKmlSelected(sUrl);
                    return;
                }
                // The extraction folder is the archive path without ".kmz", so "/sdcard/a.kmz"
                // unzips into "/sdcard/a".
                String dirPath = sUrl.replace(".kmz", "");
                File dir = new File(dirPath);
                // A folder left by an earlier import is removed first, so its old .kml files are
                // not read again.
                if (dir.isDirectory()) {
                    DeleteRecursive(dir);
                }
                // The .kmz itself is opened as a zip archive; no process is started.
                runCommand(sUrl, dir);
            }
        });
    }

    void runCommand(String cmd, File dir) {
        // Extraction runs on an io thread and emits 0 on success or 2 on any exception, which
        // match ExitCode.EXIT_OK and EXIT_FATAL; showResult then runs on the main thread.
        Observable.<Integer>create(emitter -> {
            try {
                extract7z(new File(cmd), dir);
                emitter.onNext(0);
            } catch (Exception ex) {
                ex.printStackTrace();
                emitter.onNext(2);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(code -> {
            showResult(code.intValue(), dir);
        });
    }

    private void extract7z(File file, File outputDir) {
        try {
            if (!outputDir.exists()) {
                outputDir.mkdirs();
            }
            // The trailing separator stops a sibling such as "/sdcard/ab" from passing the prefix
            // check meant for "/sdcard/a".
            String outputRoot = outputDir.getCanonicalPath() + File.separator;
            try (ZipInputStream zipIn = new ZipInputStream(new FileInputStream(file))) {
            byte[] buffer = new byte[8192];
            while (true) {
                ZipEntry entry = zipIn.getNextEntry();
                if (entry == null) {
                    break;
                }
                // Entry names can contain subfolders, so parent folders are created before a file
                // is written.
                File destFile = new File(outputDir, entry.getName());
                // skip entries that would be written outside the output directory
                if (!destFile.getCanonicalPath().startsWith(outputRoot)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    destFile.mkdirs();
                } else {
                    File parentDir = destFile.getParentFile();
                    if (!parentDir.exists()) {
                        parentDir.mkdirs();
                    }
                    try (FileOutputStream fos = new FileOutputStream(destFile)) {
                        int bytesRead;
                        // read returns only the bytes of the current entry and stops at its end,
                        // so each file gets just its own data.
                        while ((bytesRead = zipIn.read(buffer)) > 0) {
                            fos.write(buffer, 0, bytesRead);
                        }
                    }


                }
            }
            zipIn.close();
            }

        } catch (Exception ex) {
            // Any failure is rethrown unchecked so the catch in runCommand can emit the fatal
            // code.
            throw new RuntimeException(ex);
        }
    }

    /**
     * pendingReads is set to the number of reads started here before any of them can finish,
     * because readers report back through the main thread this method runs on.
     */
    void showResult(int code, File indir) {
        pendingReads = 0;
        if (code != ExitCode.EXIT_FATAL) {
            File[] files = indir.listFiles();
            dir = indir;
            if (files != null) {
                for (File file : files) {
                    // Only .kml files directly inside the folder are read; files in subfolders are
                    // skipped.
                    if (file.isFile() && file.getName().endsWith(".kml")) {
                        pendingReads++;
                        onKmlSelected(indir.getAbsolutePath() + File.separator + file.getName());
                    }
                }
            }
        }
        // Zero reads means either a failed extraction or an archive with no top-level .kml, so the
        // progress bar is hidden and the list shown again.
        if (pendingReads == 0) {
            Toast.makeText(cn, "No Data or Read File Error", Toast.LENGTH_SHORT).show();
            showProgress(false);
        }
    }

    /**
     * Each call parses one file on its own background thread and reports back through the
     * listener.
     */
    private void onKmlSelected(String path) {
        KmlFileReadingThread task = new KmlFileReadingThread(path, new KmlFileReadingThread.OnExecuteListener() {
            public void onStart() {
                Log.e("KKK", "KML Read Started");
            }

            public void onUpdate() {
                Log.e("KKK", "KML Read Update");
            }

            public void onFail() {
                Log.e("KKK", "KML Read Failed");
            }

            public void onFinish(ArrayList<Geo_CommonData> result) {
                Log.e("KKK", "KML Read Completed : " + result.size());
                // Results are moved to the main thread because saveImportedData changes views and
                // pendingReads.
                runOnUiThread(new Runnable() {
                    public void run() {
                        saveImportedData(result);
                    }
                });
            }
        });
        // Each call creates its own single-thread pool, which is shut down once the task ends.
        ExecutorService executor = Executors.newFixedThreadPool(1);
        executor.execute(task);
        executor.shutdown();
    }

    private void saveImportedData(ArrayList<Geo_CommonData> result) {
        // In KML mode pendingReads starts at 0, so the decrement gives -1 and the single read
        // counts as last; with three KMZ reads it goes 2, 1, 0 and only the third save is last.
        boolean last = --pendingReads <= 0;
        if (result.isEmpty()) {
            Toast.makeText(cn, "No Data or Read File Error", Toast.LENGTH_SHORT).show();
            if (last) {
                onBackPressed();
            }
            return;
        }
        for (Geo_CommonData data : result) {
            // Each item opens its own database helper and closes it in finally, even when the
            // insert throws.
            Geo_AssetsDataBaseHelper database = null;
            try {
                database = new Geo_AssetsDataBaseHelper(this);
                Geo_MeasureData measdata = new Geo_MeasureData();
                measdata.setMaptype(data.maptype);
                measdata.setMeasuretype(data.measuretype);
                measdata.setMeasurename(data.measurename);
                // Units, unit type and perimeter are copied only for measure types up to 2; other
                // types keep the defaults of a new Geo_MeasureData.
                if (data.measuretype <= 2) {
                    measdata.setUnits(data.units);
                    measdata.setUnittype(data.unittype);
                    measdata.setPerimeter(data.perimeter);
                }
                measdata.setZoomlevel(data.zoomlevel);
                measdata.setColor(data.color);
                measdata.setTagname(data.tagname);
                measdata.setTagshow(data.tagshow);
                measdata.setMygroup(data.mygroup);
                Log.d("TAG", "saveImportedData: "+database.getLastInsertedId());
                // An item with measureid -1 is stored under the next id: if the last inserted id
                // is 5, its polygon and measure rows use 6. Otherwise its own measureid is used.
                int id = database.getLastInsertedId();
                if (data.measureid == -1) {
                    id++;
                    database.updateKMLPolygonData(data, id);
                    database.updateKMLMeasureData(measdata, id);
                } else {
                    int id2 = data.measureid;
                    database.updateKMLPolygonData(data, id2);
                    database.updateKMLMeasureData(measdata, data.measureid);
                }
            } catch (Exception er) {
                Log.e("KKK", "Error While Inserting database : " + er.toString());
            } finally {
                if (database != null) {
                    database.close();
                }
            }

                showProgress(true);

        }
        // Earlier reads stop here, so only the last one deletes the folder and leaves the screen.
        if (!last) {
            return;
        }
        if (dir != null) {
            DeleteRecursive(dir);
        }
        onBackPressed();
    }

    /**
     * Only EXIT_FATAL is compared in showResult, and runCommand emits only 0 and 2.
     */
    public class ExitCode {
        public static final int EXIT_CMD_ERROR = 7;
        public static final int EXIT_FATAL = 2;
        public static final int EXIT_MEMORY_ERROR = 8;
        public static final int EXIT_NOT_SUPPORT = 255;
        public static final int EXIT_OK = 0;
        public static final int EXIT_WARNING = 1;

        public ExitCode() {
        }
    }

    /**
     * Shows either the progress bar or the list, never both at once.
     */
    public void showProgress(boolean loading) {
        int showProgress = loading ? View.VISIBLE : View.GONE;
        int showList = loading ? View.GONE : View.VISIBLE;
        pbar .setVisibility(showProgress);
        mListView .setVisibility(showList);
    }

    /**
     * Files are deleted first, subfolders are handled by recursion, and then the now-empty folder
     * itself is deleted; a single file is deleted directly.
     */
    void DeleteRecursive(File fileOrDirectory) {
        Log.d("DeleteRecursive", "DELETEPREVIOUS TOP" + fileOrDirectory.getPath());
        if (fileOrDirectory.isDirectory()) {
            String[] children = fileOrDirectory.list();
            for (int i = 0; i < children.length; i++) {
                File child = new File(fileOrDirectory, children[i]);
                if (child.isDirectory()) {
                    Log.d("DeleteRecursive", "Recursive Call" + child.getPath());
                    DeleteRecursive(child);
                } else {
                    Log.d("DeleteRecursive", "Delete File" + child.getPath());
                    if (!child.delete()) {
                        Log.d("DeleteRecursive", "DELETE FAIL");
                    }
                }
            }
        }
        fileOrDirectory.delete();
    }
}
