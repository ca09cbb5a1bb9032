// Stand-in for Play services' sign-in screen: signs in the local account "local@localhost" at once and returns it.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.internal.Storage;

public class SignInHubActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GoogleSignInAccount account = GoogleSignInAccount.fromAccount(new Account("local@localhost", "com.google"));
        GoogleSignInOptions options = getIntent().getParcelableExtra(GoogleSignIn.EXTRA_OPTIONS);
        Storage.getInstance(this).saveDefaultGoogleSignInAccount(account, options != null ? options : GoogleSignInOptions.DEFAULT_SIGN_IN);
        // Always RESULT_OK, unlike the real sign-in screen, where the user can cancel.
        setResult(RESULT_OK, new Intent().putExtra(GoogleSignIn.EXTRA_ACCOUNT, account));
        finish();
    }
}
