/*
 * Entry screen that gates opening LocCamera on location being enabled and on four permissions. At
 * creation it asks MyUtils to prompt for location with request code Req_Gps when GPS is off, then
 * checks the camera, storage and fine-location permissions. The start button repeats the GPS check
 * first and the permission check second. LocCamera opens only when GPS is on and checkPermission
 * returns true. onActivityResult handles the return from the GPS prompt.
 */
package my.com.dorbetix;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import my.com.dorbetix.ActivityFol.LocCamera;

public class MainActivity extends BaseActivityCam {

    Context cn = this;
    String permission[] =
            new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION
            };

    Button btnstart;

    /**
     * Request code shared by both getGpsManager calls and matched in onActivityResult.
     */
    private static final int Req_Gps = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        new MyUtils(cn);
        init();
        click();

        new MyUtils(cn);
        if (!MyUtils.hasGpsEnable(cn)) {
            MyUtils.getGpsManager(cn, Req_Gps);
        }
        MyUtils.checkPermission(cn, permission);
    }

    void click() {
        btnstart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When GPS is off, this tap only re-prompts for it, so the user must tap again
                // after enabling location.
                if (!MyUtils.hasGpsEnable(cn)) {
                    MyUtils.getGpsManager(cn, Req_Gps);

                } else if (MyUtils.checkPermission(cn, permission)) {
                    startActivity(new Intent(cn, LocCamera.class));
                }
            }
        });
    }


    void init() {
        btnstart = findViewById(R.id.btnstart);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Req_Gps) {
            if (resultCode == RESULT_OK) {
                // A toast is shown when the prompt returned RESULT_OK but GPS still reads as
                // disabled. Other result codes are ignored.
                if (!MyUtils.hasGpsEnable(cn)) {
                    MyUtils.Toast(cn,R.string.permission_req);

                }
            }
        }
    }
}
