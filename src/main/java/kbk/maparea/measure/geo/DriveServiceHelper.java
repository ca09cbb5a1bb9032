package kbk.maparea.measure.geo;

import android.content.Context;

import com.google.android.gms.drive.DriveResourceClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.api.client.util.DateTime;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;

import org.apache.commons.io.FileUtils;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The app's Drive calls: list the backups kept in Drive, read one, save one. Each runs off the main
 * thread and answers through a Task. A Drive file's id is its name.
 */
public class DriveServiceHelper {
    private static final Executor mExecutor = Executors.newSingleThreadExecutor();
    private final java.io.File mDriveFolder;

    public DriveServiceHelper(Context context) {
        mDriveFolder = DriveResourceClient.folder(context);
    }

    /** The files in Drive, newest first. */
    public Task<FileList> queryFiles() {
        return Tasks.call(mExecutor, () -> {
            List<File> files = new ArrayList<>();
            java.io.File[] local = mDriveFolder.listFiles();
            if (local != null) {
                for (java.io.File f : local) {
                    files.add(driveFile(f));
                }
            }
            files.sort((a, b) -> Long.compare(b.getCreatedTime().getValue(), a.getCreatedTime().getValue()));
            return new FileList().setFiles(files);
        });
    }

    /** The contents of the Drive file fileId; the caller closes the stream. */
    public Task<InputStream> readFileIn(String fileId) {
        return Tasks.call(mExecutor, () -> new FileInputStream(new java.io.File(mDriveFolder, fileId)));
    }

    /** Saves a copy of the local file in Drive under name, replacing a Drive file of that name. */
    public Task<File> uploadFile(java.io.File localFile, String name) {
        return Tasks.call(mExecutor, () -> {
            java.io.File copy = new java.io.File(mDriveFolder, name);
            FileUtils.copyFile(localFile, copy);
            return driveFile(copy);
        });
    }

    private static File driveFile(java.io.File f) {
        return new File().setId(f.getName()).setName(f.getName()).setCreatedTime(new DateTime(f.lastModified()));
    }
}
