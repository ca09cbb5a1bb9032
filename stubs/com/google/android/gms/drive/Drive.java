// Stand-in for the Drive Android API's entry point: the resource client of the local "Drive" folder (see DriveResourceClient).
package com.google.android.gms.drive;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class Drive {
    /** Every signed-in account sees the one local "Drive". */
    public static DriveResourceClient getDriveResourceClient(Context context, GoogleSignInAccount account) {
        return new DriveResourceClient();
    }
}
