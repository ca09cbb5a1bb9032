/*
 * Shows live GPS speed on a digital readout and an analog gauge, plus the maximum and average
 * speed, all driven by one start/stop button. onCreate binds the views, sizes them, attaches the
 * listeners and leaves the activity if no location permission is granted. Starting clears the
 * stored fixes, asks LocationHelper to send fixes to the locationResult callback and starts the
 * Stopwatch. Each fix then refreshes all three readouts. Stopping ends the updates and reads the
 * duration before the stopwatch stops. Speeds are kept in m/s and converted to km/h only when
 * shown, unless ismeter is set.
 */
package kbk.maparea.measure.geo.ModuleSpeedoMeter;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.github.anastr.speedviewlib.ImageSpeedometer;

import java.util.ArrayList;

import kbk.maparea.measure.geo.MyUtils;
import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.activity.Geo_Map;
import kbk.maparea.measure.geo.activity.Home;
import kbk.maparea.measure.geo.utils.BaseActivity;
import kbk.maparea.measure.geo.utils.Resizer;
import kbk.maparea.measure.geo.utils.Utils;

public class SpeedySinghPage extends BaseActivity {

    Context cn = SpeedySinghPage.this;
    TextView setlog, setmaxspeed, setavgspeed, setspeed;
    ImageSpeedometer speedometer;
    RelativeLayout laycanvasanalog;
    ImageView btnback, btndigital, btnanlog;
    LinearLayout laydigital;
    TextView tvdigital, tvanalog;
    LinearLayout laybtn;


    /**
     * Latest fix speed in m/s; speedk holds the same value in km/h and is only used for logging.
     */
    private float speedm = 0;
    private float speedk = 0;
    /**
     * Highest speed seen, in m/s, compared against raw fix speeds before any unit conversion.
     */
    float max_speed = 0;
    Handler handler;
    Stopwatch stopwatch;

    ImageView btnstart;
    TextView tvstart;

    Boolean isstart = false;
    String log = "\n";
    LocationHelper locationHelper;
    LocationHelper.LocationResult locationResult;
    /**
     * Every fix of the current run, in arrival order; getavgSpeed sums the distances between
     * neighbours in this list.
     */
    ArrayList<Location> alllocation = new ArrayList<>();
    private float dis = 0;
    private String duration;

    /**
     * While false, every readout setter multiplies by 3.6 to show km/h instead of m/s.
     */
    boolean ismeter = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.speedy_singh_page);
        Resizer.sendFirebaseEvent(this, "SpeedometerActivity");
        init();
        resize();
        click();
        showDigital(true);

        stopwatch = new Stopwatch();
        Utils.getpermissionLocProvider(cn);
        locationHelper = new LocationHelper();
        // Finishes only when neither fine nor coarse permission is held. finish() does not end
        // this method, so the gauge reset and log hiding below still run.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Utils.Toast(cn, R.string.permission_req);
            Geo_Map.checkPermission(cn, Home.permission);
            finish();

        }
        speedometer.speedTo(0);
        setlog.setVisibility(View.GONE);


    }

    void click() {
        btnstart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flipping the flag on each tap lets the one button alternate between start and
                // stop.
                isstart = !isstart;
                if (isstart) {


                    // Clearing the list keeps the average limited to fixes from this run.
                    alllocation.clear();
                    locationHelper.getLocation(cn, locationResult);
                    stopwatch.start();
                    btnstart.setImageResource(R.drawable.speedstop);
                    tvstart.setText(R.string.stop);

                } else {
                    locationHelper.stopGettingLocationUpdates();
                    // Must come before stopwatch.stop(), because the minute and second getters
                    // return 0 once running is false.
                    duration = stopwatch.getmyminutes();
                    Log.e("AAA", "Duration : " + duration);
                    setmylog("Duration : " + duration);
                    stopwatch.stop();
                    btnstart.setImageResource(R.drawable.speedstart);
                    tvstart.setText(R.string.start);
                    // Only the current speed and gauge drop to 0; the max and average readouts
                    // keep their last values.
                    setspeed(0);
                }

            }
        });


        btnback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dims the button as tap feedback and restores full opacity 100 ms later on the
                // main looper, while back navigation starts at once.
                btnback.setAlpha(0.5f);

                new Handler(Looper.getMainLooper()).postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                btnback.setAlpha(1);
                            }
                        }, 100);

                onBackPressed();
            }
        });
        btnanlog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDigital(false);
            }
        });
        btndigital.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDigital(true);
            }
        });
    }

    /**
     * The digital panel is hidden by fading it out and sliding it down by its own height, not by
     * GONE, so it keeps its layout space. Showing it sets VISIBLE and animates it back to full
     * opacity and its resting position. The button icons and label colours switch to mark the
     * active mode.
     */
    void showDigital(Boolean digital) {
        if (digital) {
            laydigital.setVisibility(View.VISIBLE);
            laydigital.animate().alpha(1);
            laydigital.animate().translationY(0);

            btndigital.setImageResource(R.drawable.digital);
            btnanlog.setImageResource(R.drawable.analog_h);
            tvdigital.setTextColor(Color.BLACK);
            tvanalog.setTextColor(Color.parseColor("#494949"));


        } else {
            laydigital.animate().alpha(0);
            laydigital.animate().translationY(laydigital.getHeight());

            btndigital.setImageResource(R.drawable.digital_h);
            btnanlog.setImageResource(R.drawable.analog);
            tvdigital.setTextColor(Color.parseColor("#494949"));
            tvanalog.setTextColor(Color.BLACK);
        }
    }

    void resize() {

        int width = cn.getResources().getDisplayMetrics().widthPixels;

        LinearLayout.LayoutParams lp1 = Utils.getParamsquareW(cn, 750);
        speedometer.setLayoutParams(lp1);


        LinearLayout.LayoutParams lyp_anlog = Utils.getParamsquareW(cn, 1024);
        laycanvasanalog.setLayoutParams(lyp_anlog);

        LinearLayout.LayoutParams lp2 = MyUtils.getParamsL(cn, 60, 60);
        btnback.setLayoutParams(lp2);

        RelativeLayout.LayoutParams lp3 = MyUtils.getParamsR(cn, 466, 104);
        btnanlog.setLayoutParams(lp3);
        btndigital.setLayoutParams(lp3);

        LinearLayout.LayoutParams lp4 = MyUtils.getParamsL(cn, 443, 393);
        laydigital.setLayoutParams(lp4);

        // Makes the button row width 1024/1080 of the screen width, multiplying before dividing so
        // integer division keeps precision. A 720 px screen gives 720*1024/1080 = 682 px.
        LinearLayout.LayoutParams lp5 = new LinearLayout.LayoutParams(width * 1024 / 1080, LinearLayout.LayoutParams.WRAP_CONTENT);
        laybtn.setLayoutParams(lp5);

        LinearLayout.LayoutParams lp6 = MyUtils.getParamsLsame(cn, 208, 208);
        btnstart.setLayoutParams(lp6);


    }

    void init() {

        btnstart = (ImageView) findViewById(R.id.btnstart);

        setlog = (TextView) findViewById(R.id.setlog);
        setmaxspeed = (TextView) findViewById(R.id.setmaxspeed);
        setavgspeed = (TextView) findViewById(R.id.setavgspeed);
        setspeed = (TextView) findViewById(R.id.setspeed);
        speedometer = (ImageSpeedometer) findViewById(R.id.speedView);
        laycanvasanalog = (RelativeLayout) findViewById(R.id.laycanvasanalog);
        btnback = (ImageView) findViewById(R.id.btnback);
        btndigital = (ImageView) findViewById(R.id.btndigital);
        btnanlog = (ImageView) findViewById(R.id.btnanalog);
        tvdigital = (TextView) findViewById(R.id.tvdigital);
        tvanalog = (TextView) findViewById(R.id.tvanalog);

        laybtn = (LinearLayout) findViewById(R.id.laybtn);
        laydigital = (LinearLayout) findViewById(R.id.laydigital);

        tvstart = (TextView) findViewById(R.id.tvstart);

        // Callback for LocationHelper; each non-null fix is stored, may raise the max, triggers a
        // full average recomputation and refreshes all readouts.
        locationResult = new LocationHelper.LocationResult() {
            @Override
            public void gotLocation(Location location) {
                if (location == null) {
                    return;
                }
                // Location.getSpeed is in m/s; 10 m/s times 3.6 gives 36 km/h.
                speedm = location.getSpeed();
                speedk = (float) (speedm * 3.6);
                alllocation.add(location);
                if (speedm > max_speed) {
                    max_speed = speedm;
                }
                // Recomputes over the whole list on every fix, so the work grows linearly with the
                // run length.
                float avgspeed = getavgSpeed(alllocation);

                setspeed(speedm);
                setmaxspeed(max_speed);
                setavgspeed(avgspeed);

                Log.e("AAA", "Speed M : " + speedm + " : Speed K : " + speedk);
                setmylog("Speed M : " + speedm + " : Speed K : " + speedk);
            }
        };
    }

    @Override
    protected void onDestroy() {
        // Stops updates even when the screen is left mid-run without pressing stop.
        locationHelper.stopGettingLocationUpdates();
        super.onDestroy();
    }

    // average speed in m/s: summed distance between consecutive fixes over the elapsed time
    float getavgSpeed(ArrayList<Location> alllocation) {
        dis = 0;
        for (int i = 0; i < this.alllocation.size() - 1; i++) {
            Location loc1 = alllocation.get(i);
            Location loc2 = alllocation.get(i + 1);
            float meter = loc1.distanceTo(loc2);
            Log.e("Two Point dis meter : ", "" + meter);

            dis = dis + meter;
        }

        long min = stopwatch.getElapsedTimeMin();
        long sec = stopwatch.getElapsedTimeSecs();
        // Folds the hours and minutes back into seconds: 2 min 30 s gives 150 s, so 1500 m gives 10 m/s.
        sec = sec + (min * 60) + (stopwatch.getElapsedTimeHour() * 3600);
        // Returns 0 during the first second, when the elapsed seconds are still 0, instead of
        // dividing by zero.
        float v = sec > 0 ? (float) (dis / sec) : 0;
        return v;


    }


    void setspeed(float speed) {
        if (!ismeter) {
            speed = (float) (speed * 3.6);
        }
        // %.0f rounds to a whole number, so 36.6 km/h shows as 37.
        String sp = String.format("%.0f", speed);

        setspeed.setText("" + sp);
        speedometer.speedTo(speed);
    }

    void setmaxspeed(float maxspeed) {
        if (!ismeter) {
            maxspeed = (float) (maxspeed * 3.6);
        }
        String msp = String.format("%.0f", maxspeed);
        setmaxspeed.setText("" + msp);
    }

    void setavgspeed(float avgspeed) {
        if (!ismeter) {
            avgspeed = (float) (avgspeed * 3.6);
        }
        String avgsp = String.format("%.0f", avgspeed);
        setavgspeed.setText("" + avgsp);
    }

    void setmylog(String mylog) {
        // Appends each entry on a new line; the view was set GONE in onCreate, so the text builds
        // up unseen.
        log = log + "\n" + mylog;
        setlog.setText(log);
    }

    @Override
    public void onBackPressed() {
        // Resets a shared static screen marker before the default back handling finishes the
        // activity.
        MyUtils.isFromScreen = 0;
        super.onBackPressed();

    }
}
