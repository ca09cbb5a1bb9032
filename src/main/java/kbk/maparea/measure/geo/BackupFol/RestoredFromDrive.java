/*
 * Lets the user pick a database backup stored on Google Drive, downloads it into the app cache and
 * hands its local path back to the calling activity. When the Drive client is ready, listFiles
 * fills the shared allfile list from queryFiles and refreshes the adapter. A tap on a row streams
 * that file through readFileIn into cache/temp/temp.db on a worker thread, records the path in
 * tempdb, and finishes with a result intent that carries it under "path". retrieveContents does
 * the same copy through the DriveFile/DriveContents API and discards the contents afterwards.
 */
package kbk.maparea.measure.geo.BackupFol;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.drive.DriveContents;
import com.google.android.gms.drive.DriveFile;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import kbk.maparea.measure.geo.BaseDemoActivity;
import kbk.maparea.measure.geo.Jan20.OnMyCommonItem;
import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.adapter.Ad_RestoreDrive;
import kbk.maparea.measure.geo.utils.Resizer;
import kbk.maparea.measure.geo.utils.Utils;

public class RestoredFromDrive extends BaseDemoActivity {
    /**
     * The activity itself, assigned in the constructor so that the anonymous callbacks below can
     * use it as their Context.
     */
    Context cn;
    ProgressBar progressBar;
    RecyclerView recyclerView;
    ImageView btnback;
    /**
     * The adapter is given this same list object, so it is changed in place (clear, addAll) and
     * then notified, never replaced.
     */
    List<File> allfile = new ArrayList<>();
    Ad_RestoreDrive ad_restoreDrive;
    /**
     * Absolute path of the downloaded copy, set by whichever download route runs and then put into
     * the result intent.
     */
    String tempdb;
    private static final int REQUEST_AUTHORIZATION = 10;
    private static final String TAG = "QueryFilesWithTitle";

    public RestoredFromDrive() {
        this.cn = this;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The progress bar starts visible, and listFiles hides it on both success and failure.
        super.onCreate(bundle);
        getWindow().addFlags(1024);
        setContentView(R.layout.drive_backuplist);

        Resizer.sendFirebaseEvent(this, "RestoredFromDriveActivity");

        this.progressBar = findViewById(R.id.progress);
        this.progressBar.setVisibility(View.VISIBLE);
        this.btnback = findViewById(R.id.btnback);

        LinearLayout.LayoutParams paramLayout = Utils.getParaml(this, 60, 60);
        this.btnback.setLayoutParams(paramLayout);

        // OnMyClick1 receives the tapped row's Drive File as obj and starts the download.
        // OnMyClick2 does nothing.
        this.ad_restoreDrive = new Ad_RestoreDrive(this.cn, this.allfile, new OnMyCommonItem() {
            @Override
            public void OnMyClick1(int i, Object obj) {
                try {
                    // If obj is not a Drive File, the ClassCastException is swallowed by the outer
                    // catch, and the tap does nothing.
                    final File file = (File) obj;
                    RestoredFromDrive.this.mDriveServiceHelper.readFileIn(file.getId()).addOnSuccessListener(new OnSuccessListener<InputStream>() {
                        @Override
                        public void onSuccess(final InputStream inputStream) {
                            Log.e(RestoredFromDrive.TAG, "onSuccess: inputstream ");
                            // Copy the downloaded backup into the cache folder off the main thread
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // getTempFolder already creates the folder, so this exists
                                        // check only repeats that guard.
                                        String tempFolder = RestoredFromDrive.this.getTempFolder(RestoredFromDrive.this.cn);
                                        java.io.File file = new java.io.File(tempFolder);
                                        if (!file.exists()) {
                                            file.mkdirs();
                                        }
                                        // Every download overwrites the same cache/temp/temp.db,
                                        // so only the most recently chosen backup is kept.
                                        java.io.File file2 = new java.io.File(tempFolder, "temp.db");
                                        RestoredFromDrive.this.tempdb = file2.getAbsolutePath();
                                        FileOutputStream fileOutputStream = new FileOutputStream(file2);
                                        byte[] buffer = new byte[1024];
                                        // Copies in 1024-byte chunks until read returns -1. For
                                        // example, a 2500-byte file is copied as 1024, 1024 and
                                        // 452 bytes.
                                        while (true) {
                                            int read = inputStream.read(buffer);
                                            if (read == -1) {
                                                break;
                                            }
                                            fileOutputStream.write(buffer, 0, read);
                                        }
                                        inputStream.close();
                                        fileOutputStream.close();
                                        System.out.println("Done!");

                                        Intent intent = new Intent(RestoredFromDrive.this.cn, RestoreAct.class);
                                        intent.putExtra("path", RestoredFromDrive.this.tempdb);
                                        // -1 is Activity.RESULT_OK. The intent serves only as
                                        // result data carrying the "path" extra.
                                        RestoredFromDrive.this.setResult(-1, intent);
                                        RestoredFromDrive.this.finish();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        Log.e(RestoredFromDrive.TAG, "onSuccess: Copy Exception " + e.getMessage());
                                        RestoredFromDrive.this.finish();
                                    }
                                }
                            }).start();
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception exc) {
                            // Only logs the failure, and the list stays open for another choice.
                            Log.e(RestoredFromDrive.TAG, "onFailure: inputstream fail " + exc.getMessage());
                        }
                    });
                } catch (Exception ignored) {
                }
            }

            @Override
            public void OnMyClick2(int i, Object obj) {
            }
        });

        this.recyclerView = findViewById(R.id.recyclerview);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.cn, RecyclerView.VERTICAL, false));
        this.recyclerView.setAdapter(this.ad_restoreDrive);
        // Sizes the empty-state view; it is shown or hidden by the layout, not by this class.
        Resizer.setSize(findViewById(R.id.noData), 1000, 600, true);
        this.btnback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RestoredFromDrive.this.onBackPressed();
            }
        });
    }

    /**
     * Hook from the base activity; here it only starts listFiles.
     */
    @Override
    protected void onDriveClientReady() {
        listFiles();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Queries Drive for backups. A null or empty result shows query_failed and hides the list,
     * while a query failure shows a message and closes the activity.
     */
    private void listFiles() {
        allfile.clear();
        mDriveServiceHelper.queryFiles().addOnSuccessListener(new OnSuccessListener<FileList>() {
            @Override
            public void onSuccess(FileList fileList) {
                List<File> files = fileList.getFiles();
                if (files == null || files.size() <= 0) {
                    RestoredFromDrive restoredFromDrive = RestoredFromDrive.this;
                    restoredFromDrive.showMessage(restoredFromDrive.getString(R.string.query_failed));
                    RestoredFromDrive.this.recyclerView.setVisibility(View.GONE);
                } else {
                    // Clears again right before refilling, so the list holds exactly this query's
                    // files.
                    RestoredFromDrive.this.allfile.clear();
                    RestoredFromDrive.this.allfile.addAll(files);
                    RestoredFromDrive.this.ad_restoreDrive.notifyDataSetChanged();
                    Log.e(RestoredFromDrive.TAG, "onSuccess: " + files.size());
                    RestoredFromDrive.this.recyclerView.setVisibility(View.VISIBLE);
                }
                RestoredFromDrive.this.progressBar.setVisibility(View.GONE);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                e.printStackTrace();
                Log.e(RestoredFromDrive.TAG, "onFailure: fetch file " + e.getMessage());
                RestoredFromDrive.this.showMessage("Backup Find Issue");
                RestoredFromDrive.this.progressBar.setVisibility(View.GONE);
                RestoredFromDrive.this.recyclerView.setVisibility(View.GONE);
                RestoredFromDrive.this.finish();
            }
        });
    }

    /**
     * Returns <cacheDir>/temp, creating it if needed; both download routes write temp.db here.
     */
    private String getTempFolder(Context context) {
        java.io.File file = new java.io.File(context.getCacheDir(), "temp");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    /**
     * Opens driveFile, copies its contents to temp.db and returns the path like a list tap does.
     * Copy errors are caught inside, and the activity finishes without a result. An open failure
     * makes getResult throw instead, which reaches the failure listener: it shows a toast and
     * closes every activity of the given activity's task.
     */
    public void retrieveContents(final Activity activity, DriveFile driveFile) {
        getDriveResourceClient().openFile(driveFile, 268435456).continueWithTask(new Continuation<DriveContents, Task<Void>>() {
            @Override
            public Task<Void> then(Task<DriveContents> task) throws Exception {
                java.io.File file;
                FileOutputStream fileOutputStream;
                DriveContents driveContents = task.getResult();
                try {
                    InputStream input = driveContents.getInputStream();
                    String tempFolder = RestoredFromDrive.this.getTempFolder(RestoredFromDrive.this.cn);
                    java.io.File file2 = new java.io.File(tempFolder);
                    // File.delete only removes an empty directory, so a folder still holding an
                    // earlier temp.db survives here and the file is overwritten below.
                    if (file2.exists()) {
                        file2.delete();
                        file2.mkdirs();
                    }
                    file = new java.io.File(tempFolder, "temp.db");
                    RestoredFromDrive.this.tempdb = file.getAbsolutePath();
                    fileOutputStream = new FileOutputStream(file);
                    byte b[] = new byte[1024];
                    while (true) {
                        int read = input.read(b);
                        if (read == -1) {
                            break;
                        }
                        fileOutputStream.write(b, 0, read);
                    }
                    input.close();
                    fileOutputStream.close();
                    System.out.println("Done!");
                } catch (Exception e) {
                    Log.e(RestoredFromDrive.TAG, "Unable to read contents", e);
                    // As in the list's copy: a partial file is not handed back to restore.
                    RestoredFromDrive.this.finish();
                    return RestoredFromDrive.this.getDriveResourceClient().discardContents(driveContents);
                }
                // Discards the opened contents before returning the result, and this task becomes
                // the continuation's result.
                Task<Void> discardContents = RestoredFromDrive.this.getDriveResourceClient().discardContents(driveContents);
                Intent intent = new Intent(RestoredFromDrive.this.cn, RestoreAct.class);
                intent.putExtra("path", RestoredFromDrive.this.tempdb);
                RestoredFromDrive.this.setResult(-1, intent);
                RestoredFromDrive.this.finish();
                return discardContents;
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception exc) {
                Log.e(RestoredFromDrive.TAG, "Unable to read contents", exc);
                Toast.makeText(RestoredFromDrive.this.cn, "Fail to restore", Toast.LENGTH_SHORT).show();
                activity.finishAffinity();
            }
        });
    }
}
