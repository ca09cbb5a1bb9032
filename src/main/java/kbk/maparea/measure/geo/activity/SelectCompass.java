/*
 * Menu screen that offers three compasses. The first two buttons open Compass1 and Compass2
 * directly, and the third opens CompassCam only when Geo_Map.checkPermission reports the camera
 * permission. onCreate runs init, resize and click in that order, because resize and click use the
 * views that init looks up. The permission check also runs once as the screen opens. Leaving the
 * screen resets MyUtils.isFromScreen to 0.
 */
package kbk.maparea.measure.geo.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import kbk.maparea.measure.geo.MyUtils;
import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.utils.BaseActivity;
import kbk.maparea.measure.geo.utils.Resizer;

public class SelectCompass extends BaseActivity {


    ImageView btncompass1, btncompass2,btncompass3;

    ImageView ivcompass1, ivcompass2,ivcompass3;
    Context cn = this;
    LinearLayout laycom1, laycom2,laycom3;

    private FrameLayout adContainerView;

    /**
     * Passed to Geo_Map.checkPermission both when the screen opens and before CompassCam is
     * opened.
     */
    String permission[] = {Manifest.permission.CAMERA};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        setContentView(R.layout.select_compass);

        Resizer.sendFirebaseEvent(SelectCompass.this,"SelectCompassActivity");
        init();
        resize();
        click();

        // The result is ignored here; the check only decides anything on the third button's click.
        Geo_Map.checkPermission(cn, permission);


        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dims the back button to half opacity and restores it after 100 ms as press
                // feedback; onBackPressed runs at once, without waiting for the restore.
                findViewById(R.id.back).setAlpha(0.5f);

                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        findViewById(R.id.back).setAlpha(1);
                    }
                }, 100);
                onBackPressed();
            }
        });
    }

    void click() {


        btncompass1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(cn, Compass1.class);

                startActivity(intent);

            }
        });

        btncompass2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(cn, Compass2.class);

                startActivity(intent);

            }
        });

        btncompass3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the check returns false, this click does nothing.
                boolean check = Geo_Map.checkPermission(cn, permission);

                if (check) {
                    Intent intent = new Intent(cn, CompassCam.class);

                    startActivity(intent);
                }

            }
        });

    }

    void init() {


        btncompass1 = findViewById(R.id.btncompass1);
        btncompass2 = findViewById(R.id.btncompass2);
        btncompass3 = findViewById(R.id.btncompass3);

        ivcompass1 = findViewById(R.id.ivcompass1);
        ivcompass2 = findViewById(R.id.ivcompass2);
        ivcompass3 = findViewById(R.id.ivcompass3);

        laycom1 = findViewById(R.id.laycompass1);
        laycom2 = findViewById(R.id.laycompass2);
        laycom3 = findViewById(R.id.laycompass3);

    }

    void resize() {


        // Margins and padding scale the screen height against a 1920-pixel reference. For example,
        // with h = 1280 the top margin is 100*1280/1920 = 66 (integer division drops the .67) and
        // the bottom padding is 15*1280/1920 = 10.
        int h = getResources().getDisplayMetrics().heightPixels;
        // laycom2 gets its own params object with no top margin; the object built next with a
        // margin goes to laycom1 and laycom3.
        LinearLayout.LayoutParams params = MyUtils.getParamsL(cn, 330, 415);
        laycom2.setLayoutParams(params);

        params = MyUtils.getParamsL(cn, 330, 415);
        params.topMargin = (100 * h) / 1920;

        // laycom1 and laycom3 share one params instance, so changing it later changes both.
        laycom1.setLayoutParams(params);
        laycom3.setLayoutParams(params);
        laycom1.setPadding(0, 0, 0, ((15 * h) / 1920));
        laycom2.setPadding(0, 0, 0, ((15 * h) / 1920));
        laycom3.setPadding(0, 0, 0, ((15 * h) / 1920));

        // One params instance is shared by all three buttons, and the next one by all three icons.
        params = MyUtils.getParamsLsame(cn, 300, 110);
        btncompass1.setLayoutParams(params);
        btncompass2.setLayoutParams(params);
        btncompass3.setLayoutParams(params);
        params = MyUtils.getParamsLsame(cn, 120, 120);

        ivcompass1.setLayoutParams(params);
        ivcompass2.setLayoutParams(params);
        ivcompass3.setLayoutParams(params);

    }


    @Override
    public void onBackPressed() {
        // Both the system back and the header back button reach this method, so each way out
        // resets the flag.
        MyUtils.isFromScreen = 0;
        super.onBackPressed();
    }
}
