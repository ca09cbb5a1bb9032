/*
 * Runs a Google Sign-In flow and has no screen content of its own. onCreate asks for the user's
 * email and profile, ties a GoogleApiClient to this activity and launches the sign-in intent with
 * request code 50500. onActivityResult matches that code and passes the result to
 * handleSignInResult. That method reports true or false to Geo_GlobalMenuView.afterSignin and
 * finishes the activity in both cases. Back presses are swallowed, so the activity closes only
 * through the sign-in result.
 */
package kbk.maparea.measure.geo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import kbk.maparea.measure.geo.drawerview.Geo_GlobalMenuView;
import kbk.maparea.measure.geo.utils.BaseActivity;
import kbk.maparea.measure.geo.utils.Resizer;

public class TransparentActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        Resizer.sendFirebaseEvent(TransparentActivity.this, "TransparentActivity");

        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestProfile()
                .build();

        GoogleApiClient googleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(TransparentActivity.this, new GoogleApiClient.OnConnectionFailedListener() {
                    @Override
                    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
                    }
                })
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();

        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
        startActivityForResult(signInIntent, 50500);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 50500 must match the request code passed to startActivityForResult in onCreate.
        if (requestCode == 50500) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        }
    }

    private void handleSignInResult(GoogleSignInResult result) {
        if (result.isSuccess()) {
            GoogleSignInAccount account = result.getSignInAccount();
            // On success the account's name, email and photo URL are only logged before the menu
            // is told the sign-in worked.
            Log.d("TAG", "handleSignInResult: TRUE" + account.getDisplayName());
            Log.d("TAG", "handleSignInResult: TRUE" + account.getEmail());
            Log.d("TAG", "handleSignInResult: TRUE" + account.getPhotoUrl());
            Geo_GlobalMenuView.afterSignin(true);
            finish();
        } else {
            Log.d("TAG", "handleSignInResult: FALSE");
            Toast.makeText(getApplicationContext(), "Sign in cancel", Toast.LENGTH_LONG).show();
            Geo_GlobalMenuView.afterSignin(false);
            finish();
        }
    }

    @Override
    public void onBackPressed() {

    }
}
