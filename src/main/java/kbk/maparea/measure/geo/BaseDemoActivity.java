/*
 * Sets up Google sign-in and the Drive clients each time a Drive screen starts, then hands over to
 * the subclass. onStart calls signIn, which either uses the account that is already signed in or
 * opens the sign-in screen; that screen's result comes back through onActivityResult. Both paths
 * end in initializeDriveClient, which fills mDriveResourceClient and mDriveServiceHelper and only
 * then calls onDriveClientReady. A subclass should use getDriveResourceClient and
 * mDriveServiceHelper only from onDriveClientReady onward, because both are null before it.
 */
package kbk.maparea.measure.geo;

import android.content.Intent;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.drive.DriveResourceClient;

import kbk.maparea.measure.geo.utils.BaseActivity;

/**
 * Base of the screens that work on Drive: on start it signs in to Google (asking for an account
 * when none is signed in yet), makes the Drive clients and then calls onDriveClientReady. A
 * cancelled sign-in closes the screen.
 */
public abstract class BaseDemoActivity extends BaseActivity {
    /**
     * Subclasses that start their own activities for a result need other codes; a result with this
     * code resets mSigningIn and can close the screen.
     */
    protected static final int REQUEST_CODE_SIGN_IN = 0;

    private DriveResourceClient mDriveResourceClient;
    protected DriveServiceHelper mDriveServiceHelper;
    private boolean mSigningIn;

    @Override
    protected void onStart() {
        super.onStart();
        // When the sign-in screen returns, onStart runs before onActivityResult, so mSigningIn
        // stops a second sign-in screen from opening. Once the helper exists, later starts do
        // nothing.
        if (mDriveServiceHelper == null && !mSigningIn) {
            signIn();
        }
    }

    private void signIn() {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
        if (account != null) {
            initializeDriveClient(account);
        } else {
            mSigningIn = true;
            GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .build();
            startActivityForResult(GoogleSignIn.getClient(this, options).getSignInIntent(), REQUEST_CODE_SIGN_IN);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SIGN_IN) {
            mSigningIn = false;
            GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
            if (resultCode == RESULT_OK && account != null) {
                initializeDriveClient(account);
            } else {
                showMessage("Sign in cancel");
                // Without an account no Drive work can happen, so the screen closes instead of
                // waiting.
                finish();
            }
        }
    }

    private void initializeDriveClient(GoogleSignInAccount account) {
        mDriveResourceClient = Drive.getDriveResourceClient(getApplicationContext(), account);
        mDriveServiceHelper = new DriveServiceHelper(getApplicationContext());
        onDriveClientReady();
    }

    /** Called once the Drive clients can be used. */
    protected abstract void onDriveClientReady();

    protected void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    protected DriveResourceClient getDriveResourceClient() {
        return mDriveResourceClient;
    }
}
