// Stand-in for Google Sign-In's client: its sign-in screen is SignInHubActivity; sign-out forgets the local account.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.Storage;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * signOut clears the stored account synchronously and returns an already completed task, with no
 * service call.
 */
public class GoogleSignInClient {
    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    public Intent getSignInIntent() {
        return new Intent(context, SignInHubActivity.class).putExtra(GoogleSignIn.EXTRA_OPTIONS, options);
    }

    public Task<Void> signOut() {
        Storage.getInstance(context).clear();
        return Tasks.forResult(null);
    }
}
