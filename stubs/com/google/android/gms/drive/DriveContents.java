// Stand-in for the Drive Android API's DriveContents: an opened local "Drive" file.
package com.google.android.gms.drive;

import java.io.InputStream;

public class DriveContents {
    private final InputStream inputStream;

    DriveContents(InputStream inputStream) {
        this.inputStream = inputStream;
    }

    public InputStream getInputStream() {
        return inputStream;
    }
}
