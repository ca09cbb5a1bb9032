// Stand-in for the Drive Android API's Metadata: a local "Drive" file's name and time.
package com.google.android.gms.drive;

import java.io.File;
import java.util.Date;

public class Metadata {
    private final File file;

    public Metadata(File file) {
        this.file = file;
    }

    public String getTitle() {
        return file.getName();
    }

    /** A local file keeps no creation time: its last change stands for it. */
    public Date getCreatedDate() {
        return new Date(file.lastModified());
    }
}
