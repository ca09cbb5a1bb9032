/*
 * Saves the measures database as a backup under a name the user chooses, and for the Drive choice
 * uploads that same file afterwards. Each row opens showSaveDialog; its OK button writes the local
 * copy with UtilsBackup.backup and, for Drive, then calls saveToDrive. saveToDrive reads <name>.db
 * from the Backup folder, so the local save has to finish first. With no Google account signed in,
 * saveToDrive keeps the name in driveBackupName, starts the sign-in screen and stops;
 * onActivityResult resumes the upload with that stored name.
 */
package kbk.maparea.measure.geo.BackupFol;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.io.File;

import kbk.maparea.measure.geo.DriveServiceHelper;
import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.databinding.ActivityBackupBinding;
import kbk.maparea.measure.geo.databinding.DialogSaveBackupBinding;
import kbk.maparea.measure.geo.utils.BaseActivity;
import kbk.maparea.measure.geo.utils.MyApplication;
import kbk.maparea.measure.geo.utils.Resizer;
import kbk.maparea.measure.geo.utils.StorageUtils;
import kbk.maparea.measure.geo.utils.Ui;
import kbk.maparea.measure.geo.utils.Utils;

/**
 * Backup screen. Saves the measures database as a named backup file in Documents/<app_folder>/Backup,
 * where RestoreFromLocal looks for backups; the Drive choice also copies that file to Drive, where
 * RestoredFromDrive lists them (signing in to Google first when no account is signed in).
 */
public class BackupAct extends BaseActivity {

    /**
     * Only tells the sign-in result apart in onActivityResult; any other request code passes
     * through untouched.
     */
    private static final int REQUEST_CODE_SIGN_IN = 106;
    Context cn = this;
    ActivityBackupBinding binding;
    /**
     * The backup that waits for the sign-in before it goes to Drive.
     */
    String driveBackupName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = ActivityBackupBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Resizer.sendFirebaseEvent(cn, "BackupActivity");

        // Design sizes scaled to the screen, width by its width and height by its height. Both
        // rows share one LayoutParams object, and para is then replaced by a new one for the two
        // icons.
        LinearLayout.LayoutParams para = Utils.getParaml(cn, 1020, 140);
        binding.laybackup.setLayoutParams(para);
        binding.laydrivebc.setLayoutParams(para);
        binding.btnback.setLayoutParams(Utils.getParaml(cn, 60, 60));
        para = Utils.getParaml(cn, 100, 100);
        binding.i1.setLayoutParams(para);
        binding.i2.setLayoutParams(para);

        // The local backup needs no connection, so it opens the dialog at once.
        binding.laybackup.setOnClickListener(v -> showSaveDialog(false));
        binding.laydrivebc.setOnClickListener(v -> {
            // Drive needs a connection. With none, nothing is saved.
            if (!Utils.isInternetConnected(cn)) {
                Toast.makeText(cn, R.string.connect_internet, Toast.LENGTH_SHORT).show();
                return;
            }
            showSaveDialog(true);
        });
        binding.btnback.setOnClickListener(v -> onBackPressed());
    }

    /**
     * Asks for the backup's name (a dated one is offered), then saves it; an empty name is refused.
     */
    void showSaveDialog(boolean toDrive) {
        DialogSaveBackupBinding dialogBinding = DialogSaveBackupBinding.inflate(getLayoutInflater());
        Dialog dialog = new Dialog(cn, R.style.Theme_TransparentDialog);
        dialog.setContentView(dialogBinding.getRoot());
        MyApplication.setSize(dialogBinding.linearsmain, 751, 508, false);
        Ui.setHeight(cn, dialogBinding.relstitle, 108);
        Ui.setHeightWidth(cn, dialogBinding.ivcancel, 280, 104);
        Ui.setHeightWidth(cn, dialogBinding.ivok, 280, 104);

        dialogBinding.etsave.setText("Backup_" + UtilsBackup.gettimestring(System.currentTimeMillis(), "yyyy-MM-dd_hh-mm-ss"));
        dialogBinding.ivcancel.setOnClickListener(v -> dialog.dismiss());
        dialogBinding.ivok.setOnClickListener(v -> {
            // Trimmed, so a name made only of spaces counts as empty and is refused like a blank
            // one.
            String name = dialogBinding.etsave.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                dialogBinding.etsave.setError("Please enter name");
                return;
            }
            // Closed before the save starts, so a slow backup or a sign-in screen does not open
            // over the dialog.
            dialog.dismiss();
            UtilsBackup.backup(cn, "Backup", name, "measuredata.db");
            if (toDrive) {
                saveToDrive(name);
            }
        });
        dialog.show();
    }

    void saveToDrive(String name) {
        if (GoogleSignIn.getLastSignedInAccount(cn) == null) {
            // The sign-in result arrives later in onActivityResult, not here, so the name has to
            // outlive this call.
            driveBackupName = name;
            GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .build();
            startActivityForResult(GoogleSignIn.getClient(cn, options).getSignInIntent(), REQUEST_CODE_SIGN_IN);
            return;
        }
        File backup = new File(StorageUtils.create_folder_with_sub_folder(getString(R.string.app_folder), "Backup"), name + ".db");
        // The listeners are tied to this activity, so they are dropped once it stops and never
        // toast on a closed screen.
        new DriveServiceHelper(cn).uploadFile(backup, backup.getName())
                .addOnSuccessListener(this, file -> Toast.makeText(cn, R.string.backup_success, Toast.LENGTH_SHORT).show())
                .addOnFailureListener(this, e -> Toast.makeText(cn, R.string.backup_failed, Toast.LENGTH_SHORT).show());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SIGN_IN) {
            // Both checks must pass: the account test makes sure the second saveToDrive call finds
            // an account and uploads, instead of starting sign-in again.
            if (resultCode == RESULT_OK && GoogleSignIn.getLastSignedInAccount(cn) != null) {
                saveToDrive(driveBackupName);
            } else {
                Toast.makeText(cn, "Sign in cancel", Toast.LENGTH_LONG).show();
            }
        }
    }
}
