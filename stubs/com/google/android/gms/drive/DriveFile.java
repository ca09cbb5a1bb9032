// Stand-in for the Drive Android API's DriveFile: a file in DriveResourceClient's local folder.
package com.google.android.gms.drive;

import java.io.File;

public class DriveFile {
    final File file;

    public DriveFile(File file) {
        this.file = file;
    }
}
