// Stand-in for the Drive Android API (a cloud service): "Drive" is a folder on this machine, <filesDir>/drive-standin or the system property drive.standin.dir.
package com.google.android.gms.drive;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class DriveResourceClient {
    /** The folder that holds the "Drive" files; made if missing. */
    public static File folder(Context context) {
        String dir = System.getProperty("drive.standin.dir");
        File folder = dir != null ? new File(dir) : new File(context.getFilesDir(), "drive-standin");
        folder.mkdirs();
        return folder;
    }

    /** Only reading is used: the mode is not looked at. */
    public Task<DriveContents> openFile(DriveFile file, int openMode) {
        try {
            return Tasks.forResult(new DriveContents(new FileInputStream(file.file)));
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }

    public Task<Void> discardContents(DriveContents contents) {
        try {
            contents.getInputStream().close();
            return Tasks.forResult(null);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }
}
