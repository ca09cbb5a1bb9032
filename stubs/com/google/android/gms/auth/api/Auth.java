// Stand-in for Google Sign-In's Auth entry: a GoogleApiClient API whose client is local, and the same sign-in as GoogleSignIn.
package com.google.android.gms.auth.api;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.tasks.Task;

import java.lang.reflect.Proxy;

/**
 * Gives GoogleApiClient users the same local sign-in as GoogleSignIn, with no Play services
 * connection behind it.
 */
public final class Auth {
    /** Its client needs no service: it never connects and answers every question with false/0/null. */
    public static final Api<GoogleSignInOptions> GOOGLE_SIGN_IN_API = new Api<>("Auth.GOOGLE_SIGN_IN_API",
            new Api.AbstractClientBuilder<Api.Client, GoogleSignInOptions>() {
                @Override
                public Api.Client buildClient(Context context, Looper looper, ClientSettings settings, GoogleSignInOptions options,
                                              ConnectionCallbacks callbacks, OnConnectionFailedListener listener) {
                    // The proxy answers every client call with false, 0 or null, so the client
                    // never reports itself connected.
                    return (Api.Client) Proxy.newProxyInstance(Api.Client.class.getClassLoader(), new Class<?>[]{Api.Client.class},
                            (proxy, method, args) -> method.getReturnType() == boolean.class ? Boolean.FALSE
                                    : method.getReturnType() == int.class ? 0 : null);
                }
            }, new Api.ClientKey<>());

    public static final GoogleSignInApi GoogleSignInApi = new GoogleSignInApi() {
        @Override
        public Intent getSignInIntent(GoogleApiClient client) {
            // The client's own options are ignored and DEFAULT_SIGN_IN is always used.
            return GoogleSignIn.getClient(client.getContext(), GoogleSignInOptions.DEFAULT_SIGN_IN).getSignInIntent();
        }

        @Override
        public GoogleSignInResult getSignInResultFromIntent(Intent data) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            // Every failure is reported as cancelled, whatever its cause.
            return task.isSuccessful() ? new GoogleSignInResult(task.getResult(), Status.RESULT_SUCCESS)
                    : new GoogleSignInResult(null, Status.RESULT_CANCELED);
        }
    };
}
