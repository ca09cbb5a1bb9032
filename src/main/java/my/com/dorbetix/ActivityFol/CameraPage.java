/*
 * Shows a live camera preview that runs from onResume to onPause, and takes a picture when the
 * button is tapped. The CameraView callback writes the JPEG bytes to picture.jpg in the app's
 * internal files directory. It then returns that absolute path in the "path" extra with RESULT_OK
 * and finishes. If writing fails, the activity finishes without setting a result, so the caller
 * sees the default cancelled result.
 */
package my.com.dorbetix.ActivityFol;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.google.android.cameraview.CameraView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import my.com.dorbetix.BaseActivityCam;
import my.com.dorbetix.R;

public class CameraPage extends BaseActivityCam {

    Context cn = this;
    private static final String TAGCAM = "CAM";

    CameraView cameraView;
    ImageView btnnext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.camera_page);

        // init must run before click, because click attaches a listener to the button that init
        // looks up.
        init();
        click();


        cameraView.addCallback(new CameraView.Callback() {
            @Override
            public void onPictureTaken(CameraView cameraView, byte[] data) {
                super.onPictureTaken(cameraView, data);
                // The name is fixed, so each capture overwrites the previous picture.
                File file = new File(getFilesDir(), "picture.jpg");
                Log.e(TAGCAM, file.getAbsolutePath());
                OutputStream os = null;
                try {
                    os = new FileOutputStream(file);
                    os.write(data);
                    // The stream is closed before the result is set, so the caller reads a
                    // complete file.
                    os.close();


                    Intent intent=new Intent(cn,LocCamera.class);
                    intent.putExtra("path",file.getAbsolutePath());
                    setResult(RESULT_OK,intent);
                    finish();

                } catch (IOException e) {
                    Log.w(TAGCAM, "Cannot write to " + file, e);
                    // os is still open here if the failure came from write, so it is closed
                    // quietly before leaving.
                    if (os != null) {
                        try {
                            os.close();
                        } catch (IOException ignored) {
                        }
                    }
                    finish();
                }
            }
        });

    }

    void click() {
        btnnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cameraView.takePicture();
            }
        });
    }

    void init() {
        cameraView = findViewById(R.id.cameraView);
        btnnext = findViewById(R.id.btnnext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e(TAGCAM, "Rotation : " + cameraView.getRotation());
        // The preview is started on every resume and stopped in onPause, so the camera is released
        // whenever the activity is not in the foreground.
        cameraView.start();
    }

    @Override
    protected void onPause() {
        cameraView.stop();
        super.onPause();
    }
}
