/*
 * Shows a spirit-level screen whose custom view reads the accelerometer, turns the reading into
 * tilt and draws a round bubble, two tube bubbles and X/Y readouts. The activity builds the view
 * in onCreate, registers its listener in onResume and removes it in onPause, so readings arrive
 * only while the screen is in front. onSensorChanged only stores the latest axes, remapped for
 * screen rotation. onDraw subtracts the stored calibration, smooths, lays out and paints, then
 * invalidates itself, so frames keep coming from the last stored values. The pixel offsets and
 * edge-marker flags live on the activity, and the view reads and changes them directly.
 */
package rox.spirit.level;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.text.TextPaint;
import android.view.Display;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.text.NumberFormat;
import java.util.Locale;

import kbk.maparea.measure.geo.MyUtils;
import kbk.maparea.measure.geo.utils.Resizer;

public class MainActivity extends BaseActivityLevel {
    /**
     * Multiplier from smoothed tilt to the displayed level value; with this default a smoothed
     * tilt of 1.0 reads as about 6.2.
     */
    private static final float DEFAULT_BUBBLEOFFSET = 6.164f;

    /**
     * Set in onCreate from getPreferences, so it names this activity's own preferences file,
     * separate from the BubblePrefsCalibration file the view uses.
     */
    public static SharedPreferences prefs;
    Context cn = MainActivity.this;
    /**
     * Set back to zero on every resume.
     */
    int counter = 0;
    private SensorManager sensorManager;
    private MyBubbleView mybubbleView;
    Vibrator vibrate;
    /**
     * isVibratedDiag is set and cleared by onDraw from the rounded readings; isVibrated is cleared
     * in the view's constructor and decides whether onDraw rounds the X value.
     */
    private boolean isVibrated, isVibratedDiag;
    /**
     * One marker slot per tube end or side; when tilt is out of range, onDraw clears all four and
     * sets exactly one entry in each array per frame.
     */
    boolean mEhorizontal[] = {false, false, false, false};
    boolean mEvertical[] = {false, false, false, false};
    private float vibrationFactor = DEFAULT_BUBBLEOFFSET;
    /**
     * Pixels moved per unit of smoothed tilt, stated for a 330-pixel dial; the view constructor
     * rescales all four to the decoded dial size. Edge values move the round bubble, center values
     * the tube bubbles.
     */
    private float edgeBubbleOffsetX = 17f;//TODO: find a way to calc this value
    private float edgeBubbleOffsetY = 17f;//TODO: find a way to calc this value
    private float centerBubbleOffsetX = 20f;//TODO: find a way to calc this value
    private float centerBubbleOffsetY = 20f;//TODO: find a way to calc this value
    private WindowManager windowManager;
    /**
     * Stays null without a window manager, and onSensorChanged then reports zero tilt.
     */
    private Display display = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Full-screen window, set before the content view is attached.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Resizer.sendFirebaseEvent(this, "SpiritLevelActivity");

        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        windowManager = ((WindowManager) getSystemService(Context.WINDOW_SERVICE));
        prefs = getPreferences(MODE_PRIVATE);

        if (windowManager != null) {
            display = windowManager.getDefaultDisplay();
        }


        vibrate = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
        // Created only after sensorManager is assigned, because the view's constructor looks up
        // the accelerometer through it.
        mybubbleView = new MyBubbleView(this,this);

        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inDither = true;
        opt.inPreferredConfig = Bitmap.Config.RGB_565;

        // Inflate the layout
        RelativeLayout view = (RelativeLayout) getLayoutInflater().inflate(R.layout.activity_bubble, null, false);

        // Find the linear layout and add our custom view
        LinearLayout linearLayout = view.findViewById(R.id.bubble_container);
        linearLayout.addView(mybubbleView);
        // Center the view
        linearLayout.setGravity(Gravity.CENTER);
        // Finally, populate it
        setContentView(view);


        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Dims the back button as press feedback and restores full opacity 100 ms later on
                // the main thread.
                findViewById(R.id.back).setAlpha(0.5f);
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        findViewById(R.id.back).setAlpha(1f);
                    }
                },100);

                // Goes through the overridden onBackPressed so MyUtils.isFromScreen is also reset.
                MainActivity.this.onBackPressed();

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        counter = 0;

        // Listening starts here and stops in onPause, so each registration is paired with a
        // removal.
        if (mybubbleView != null && sensorManager != null)
            mybubbleView.registerSensor();
    }


    @Override
    protected void onPause() {
        // Checks sensorManager first because unregisterSensor does not.
        if (mybubbleView != null && sensorManager != null)
            mybubbleView.unregisterSensor();
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Resets MyUtils.isFromScreen to 0 before the default back handling runs.
        MyUtils.isFromScreen = 0;
        super.onBackPressed();
    }

    /**
     * Accelerometer listener and renderer in one view: sensor callbacks store the remapped axes,
     * and every draw turns them into bubble positions.
     */
    class MyBubbleView extends View implements SensorEventListener {
        final MainActivity mainActivity;

        /**
         * Reused to rotate bubble_h along the tilt direction when the reading leaves the normal
         * range.
         */
        Matrix matrix;

        private Bitmap bitmapBubble;

        /**
         * Calibration subtracted from the raw axes, read from BubblePrefsCalibration and 0 when
         * nothing is stored.
         */
        private float XTare;
        private float YTare;

        TextPaint textPaint = new TextPaint();

        Rect rect = new Rect();

        private Bitmap bg_bubble_hv, bg_bubble_hv_mat, ghorizontal, ghorizontalmat, bubble_normal, bubble_sq, bubble_sq_mat, bubble_margin, gcenter, bubble_margin_mat, bubble_h,  bubble_margin_rot180, bubble_h_rot, textbox;
        private Bitmap bubble_margin_mat1;
        /**
         * smoothX and smoothY carry the smoothed tared tilt from frame to frame; eventValX and
         * eventValY hold the latest remapped sensor axes.
         */
        private float smoothX, smoothY, eventValX, eventValY;
        private Sensor sensor;

        /**
         * Loads the calibration, decodes all artwork once and builds rotated copies. It then
         * scales the activity's pixel offsets to the real dial size.
         */
        public MyBubbleView(MainActivity mainactivity, Context context) {
            super(context);

            this.mainActivity = mainactivity;
            textPaint.setAntiAlias(true);
            textPaint.setTextSize(50);
            textPaint.setTypeface(Typeface.SERIF);
            textPaint.setTextAlign(Paint.Align.LEFT);
            textPaint.setColor(0xFFBFBFBF);
            this.matrix = new Matrix();
            mainActivity.isVibrated = false;
            mainActivity.isVibratedDiag = false;
            this.smoothX = 0.0f;
            this.smoothY = 0.0f;
            // With no sensor manager, sensor stays null and registerSensor does nothing.
            if (mainActivity.sensorManager != null) {
                this.sensor = mainActivity.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            }
            SharedPreferences sharedPreferences = mainActivity.getSharedPreferences("BubblePrefsCalibration", Context.MODE_PRIVATE);
            this.XTare = sharedPreferences.getFloat("XTare", 0.0f);
            this.YTare = sharedPreferences.getFloat("YTare", 0.0f);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inDither = true;
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            final Matrix matrix2 = new Matrix();
            // matrix2 starts at 90 degrees and is later set to 180 and then 270; each createBitmap
            // call uses whatever rotation it holds at that moment.
            matrix2.setRotate(90.0f);
            this.bitmapBubble = BitmapFactory.decodeResource(this.getResources(), R.drawable.bg_bubble_normal, options);
            this.bg_bubble_hv = BitmapFactory.decodeResource(this.getResources(), R.drawable.bg_bubble_hv, options);
            this.bg_bubble_hv_mat = Bitmap.createBitmap(this.bg_bubble_hv, 0, 0, this.bg_bubble_hv.getWidth(), this.bg_bubble_hv.getHeight(), matrix2, false);
            this.gcenter = BitmapFactory.decodeResource(this.getResources(), R.drawable.gcenter, options);
            this.ghorizontal = BitmapFactory.decodeResource(this.getResources(), R.drawable.ghorizontal, options);
            this.ghorizontalmat = Bitmap.createBitmap(this.ghorizontal, 0, 0, this.ghorizontal.getWidth(), this.ghorizontal.getHeight(), matrix2, false);
            this.bubble_normal = BitmapFactory.decodeResource(this.getResources(), R.drawable.bubble_normal, options);
            this.bubble_sq = BitmapFactory.decodeResource(this.getResources(), R.drawable.bubble_sq, options);
            this.textbox = BitmapFactory.decodeResource(getResources(), R.drawable.textbox, options);
            this.bubble_sq_mat = Bitmap.createBitmap(this.bubble_sq, 0, 0, this.bubble_sq.getWidth(), this.bubble_sq.getHeight(), matrix2, false);
            this.bubble_margin = BitmapFactory.decodeResource(this.getResources(), R.drawable.bubble_margin, options);
            this.bubble_h = BitmapFactory.decodeResource(this.getResources(), R.drawable.bubble_h, options);
            this.bubble_margin_mat = Bitmap.createBitmap(this.bubble_margin, 0, 0, this.bubble_margin.getWidth(), this.bubble_margin.getHeight(), matrix2, false);
            matrix2.setRotate(180.0f);
            this.bubble_margin_rot180 = Bitmap.createBitmap(this.bubble_margin, 0, 0, this.bubble_margin.getWidth(), this.bubble_margin.getHeight(), matrix2, false);
            matrix2.setRotate(270.0f);
            this.bubble_margin_mat1 = Bitmap.createBitmap(this.bubble_margin, 0, 0, this.bubble_margin.getWidth(), this.bubble_margin.getHeight(), matrix2, false);
            // Dial artwork is laid out for 330 pixels; a 660-pixel-wide dial gives scaleX 2,
            // turning the 17-pixel edge offset into 34.
            final float scaleX = this.bitmapBubble.getWidth() / 330.0f;
            final float scaleY = this.bitmapBubble.getHeight() / 330.0f;
            mainActivity.centerBubbleOffsetX *= scaleX;
            mainActivity.centerBubbleOffsetY *= scaleY;
            mainActivity.edgeBubbleOffsetX *= scaleX;
            mainActivity.edgeBubbleOffsetY *= scaleY;
            this.XTare = sharedPreferences.getFloat("XTare", 0.0f);
            // Uses the 270-degree rotation still held by matrix2; onDraw replaces this copy
            // whenever the bubble is pinned to the edge.
            bubble_h_rot = Bitmap.createBitmap(bubble_h, 0, 0, bubble_h.getWidth(), bubble_h.getHeight(), matrix2, false);
        }

        /**
         * Clears calibration in memory only; saveTare must run for the change to persist.
         */
        private void resetTare() {
            this.XTare = 0.0f;
            this.YTare = 0.0f;
        }

        /**
         * Writes both values with commit, synchronously, to the file the constructor reads from.
         */
        private void saveTare() {
            SharedPreferences sharedPreferences = mainActivity.getSharedPreferences("BubblePrefsCalibration", Context.MODE_PRIVATE);
            if (sharedPreferences != null) {
                SharedPreferences.Editor edit = sharedPreferences.edit();
                if (edit != null) {
                    edit.putFloat("XTare", this.XTare);
                    edit.putFloat("YTare", this.YTare);
                    edit.commit();
                }
            }
        }

        /**
         * Takes the current raw reading as the level reference, so later frames ease toward zero
         * tilt in this position; nothing is stored until saveTare runs.
         */
        private void setTareFromEvent() {
            this.XTare = this.eventValX;
            this.YTare = this.eventValY;
        }

        public void registerSensor() {
            // Registers at the SENSOR_DELAY_UI rate; skipped if either the manager or the
            // accelerometer is missing.
            if (mainActivity.sensorManager != null && this.sensor != null) {
                mainActivity.sensorManager.registerListener(this, this.sensor, SensorManager.SENSOR_DELAY_UI);
            }
        }

        /**
         * Has no null check of its own, so callers test sensorManager first.
         */
        public void unregisterSensor() {
            mainActivity.sensorManager.unregisterListener(this);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // Tared tilt is the remapped acceleration minus the stored calibration.
            float xTare = eventValX - XTare;
            float yTare = eventValY - YTare;

            float canvasWidth = canvas.getWidth();

            float canvasHeight = canvas.getHeight();

            float bitmapBubbleHeight = bitmapBubble.getHeight();
            float bitmapBubbleWidth =  bitmapBubble.getWidth();
            float bgBubbleHvWidth = bg_bubble_hv.getWidth();
            float bgBubbleHvHeight = bg_bubble_hv.getHeight();
            float bubbleNormalHeight = bubble_normal.getHeight();
            float bubbleSqHeight = bubble_sq.getHeight();
            float bubbleSqWidth = bubble_sq.getWidth();
            float bubbleMarginWidth = bubble_margin.getWidth();
            float bubbleMarginHeight = bubble_margin.getHeight();

            // Gap between the dial and the right-hand tube: tube length minus dial height minus
            // tube thickness, with 5 used if negative. For length 400, dial 330 and thickness 60
            // the gap is 10.
            float y1 = (bgBubbleHvWidth - bitmapBubbleHeight - bgBubbleHvHeight < 0 ? 5.0f : bgBubbleHvWidth - bitmapBubbleHeight - bgBubbleHvHeight);
            float max = getResources().getDimension(R.dimen.disk_margin_top);
            // Integer division, so the text padding is a whole number of pixels.
            float padding = textbox.getWidth() / 17;

            // Same leftover as y1 but using the text box height, with a floor of 1.
            float textBoxTopPadding = bgBubbleHvWidth - bitmapBubbleHeight - textbox.getHeight() < 0 ? 1.0f : bgBubbleHvWidth - bitmapBubbleHeight - textbox.getHeight();

            // Top of the upper tube, chosen to centre a block of one tube length plus two
            // thicknesses; canvas 1000, length 400 and thickness 60 give 500 - 260 = 240.
            float y3 = canvasHeight / 2.0f - (bgBubbleHvWidth + bgBubbleHvHeight * 2.0f) / 2.0f;
            // A smoothed value of exactly zero counts as unset and jumps straight to the reading,
            // so the first frame does not ease in from zero.
            if (smoothX == 0.0f) {
                smoothX = xTare;
            }
            if (smoothY == 0.0f) {
                smoothY = yTare;
            }
            // Move the shown values a sixth of the way towards the new readings
            final float prevX = this.smoothX;
            final float prevY = this.smoothY;
            // Changes smaller than 0.01 either way are ignored. After an upward step diffX is
            // recomputed and stays positive, so the downward test cannot also fire. For example
            // prev 0.6 and reading 1.2 give 0.7, while prev 1.2 and reading 0.6 give 1.1.
            float diffX = xTare - prevX;
            float smoothedX = prevX;
            if (xTare - prevX >= 0.01) {
                smoothedX = prevX + diffX / 6.0f;
                diffX = xTare - smoothedX;
            }
            if (diffX <= -0.01) {
                smoothedX += diffX / 6.0f;
            }
            float diffY = yTare - prevY;
            float smoothedY = prevY;
            if (yTare - prevY >= 0.01) {
                smoothedY = prevY + diffY / 6.0f;
                diffY = yTare - smoothedY;
            }
            if (diffY <= -0.01) {
                smoothedY += diffY / 6.0f;
            }
            this.smoothX = smoothedX;
            this.smoothY = smoothedY;
            // Displayed level values; the range limits below (46, 58) are in these units.
            final float levelX = smoothedX * mainActivity.vibrationFactor;
            final float levelY = smoothedY * mainActivity.vibrationFactor;
            // The dial sits at left and top, the upper tube at y3 above it, and the right-hand
            // tube at xPosRightSide. The values that follow are rest positions that the tilt
            // offsets get added to.
            final float left = canvasWidth / 2.0f - bgBubbleHvWidth / 2.0f;
            final float top = max + bgBubbleHvHeight + y3;
            final float xPosRightSide = left + bitmapBubbleWidth + y1;
            final float xPosLeftSide = left + bitmapBubbleWidth / 2.0f - bubbleNormalHeight / 2.0f;
            final float yPosTopSide = top + bitmapBubbleWidth / 2.0f - bubbleNormalHeight / 2.0f;
            final float xPosRightCenter = bgBubbleHvHeight / 2.0f + xPosRightSide;
            final float xPosLargestBubbleTopSide = xPosRightCenter - bubbleSqHeight / 2.0f;
            final float yPosLargestBubbleTopSide = bgBubbleHvWidth / 2.0f + top - bubbleSqWidth / 2.0f;
            final float yPosBottomSide = bgBubbleHvHeight / 2.0f - bubbleSqHeight / 2.0f + y3;
            final float xPosLargestBubbleBottomSide = bgBubbleHvWidth / 2.0f + left - bubbleSqWidth / 2.0f;
            final float yPosBottomCenter = bgBubbleHvHeight / 2.0f + y3;


            // Centres the rotated bubble on the dial using its current size; both axes use the
            // dial width, treating the dial as square.
            final float xcenter = bitmapBubbleWidth / 2.0f + left - this.bubble_h_rot.getWidth() / 2;
            final float ycenter = bitmapBubbleWidth / 2.0f + top - this.bubble_h_rot.getHeight() / 2;

            double atan = 0.0;
            float clampedY;
            float clampedX;
            // Outside the circle the bubble is pinned to its edge along the tilt direction
            if (smoothedX * smoothedX + smoothedY * smoothedY > 46.24f) {
                // 46.24 is 6.8 squared; beyond that radius the round bubble sits at radius 7 along
                // the tilt angle. atan spans only -90 to 90 degrees, so pi is added for negative
                // X. For example, smoothed (-5, -5) gives 225 degrees and is clamped to about
                // (-4.95, -4.95).
                atan = Math.atan(smoothedY / smoothedX);
                if (smoothedX < 0.0f) {
                    atan += 3.141592653589793;
                }
                clampedY = (float) Math.sin(atan) * 7.0f;
                clampedX = (float) Math.cos(atan) * 7.0f;
            }
            else {
                // Inside the circle, atan stays 0 and the bubble follows the smoothed values
                // directly.
                clampedY = smoothedY;
                clampedX = smoothedX;
            }
            final float angleDeg = (float)(atan * 180.0 / 3.141592653589793);
            // Drawing order matters: dial, right tube, upper tube and text box first, bubbles over
            // them, and glass overlays last.
            canvas.drawBitmap(this.bitmapBubble, left, top, null);
            canvas.drawBitmap(this.bg_bubble_hv_mat, xPosRightSide, top, null);
            canvas.drawBitmap(this.bg_bubble_hv, left, y3, null);
            canvas.drawBitmap(this.textbox, left, top + bitmapBubbleHeight + textBoxTopPadding, null);

            // Readout text is drawn at 40, overriding the 50 set in the constructor.
            textPaint.setTextSize(40);
            String displayVal;
            float yT = levelY;
            // The Y readout appears only strictly between -46 and 46 and is rounded to the nearest
            // 0.2: 6.17 times 5 is 30.85, which rounds to 31, giving 6.2.
            if (levelY < 46) {
                if (levelY > -46) {
                    yT = Math.round(levelY * 5) * 2 / 10.0f;
                    NumberFormat nf = NumberFormat.getNumberInstance(Locale.getDefault());
                    nf.setMinimumFractionDigits(1);
                    displayVal = String.format(String.valueOf(yT));
                    displayVal = getResources().getString(R.string.coordinate_y, displayVal);
                    textPaint.getTextBounds(displayVal, 0, displayVal.length(), rect);
                    // The Y label starts half a box width plus padding from the left and the X
                    // label at padding; both sit on a baseline at 70 percent of the box height.
                    canvas.drawText(displayVal, textbox.getWidth() / 2 + left + padding, textbox.getHeight() * 0.7f + (top + bitmapBubbleHeight + textBoxTopPadding), textPaint);
                }
            }
            // i is -1, 0 or 1 as levelX is below, equal to or above 46, and it is reused below
            // when the vertical markers are chosen.
            int i = (levelX < 46) ? -1 : (levelX == 46) ? 0 : 1;
            if (i < 0) {
                if (levelX > -46) {
                    yT = Math.round(levelX * 5) * 2 / 10.0f;
                    NumberFormat nf = NumberFormat.getNumberInstance(Locale.getDefault());
                    nf.setMinimumFractionDigits(1);
                    displayVal = String.format(String.valueOf(yT));
                    displayVal = getResources().getString(R.string.coordinate_x, displayVal);
                    textPaint.getTextBounds(displayVal, 0, displayVal.length(), rect);
                    canvas.drawText(displayVal, left + padding, top + bitmapBubbleHeight + textBoxTopPadding + textbox.getHeight() * 0.7f, textPaint);
                }
            }
            float xx = 0.0f, yy = 0.0f;
            // xx stays 0 unless isVibrated is false; yy is always rounded to the nearest 0.2.
            if(!mainActivity.isVibrated)
                xx = Math.round(levelX * 5) * 2 / 10.0f;
            yy = Math.round(levelY * 5) * 2 / 10.0f;

            // Set when both rounded values are zero, or when one is zero and the other is beyond
            // ±45.
            if(!mainActivity.isVibratedDiag && ((xx ==  0 && yy == 0) || (xx ==  0 && (yy > 45 || yy < -45)) || (yy ==  0 && (xx > 45 || xx < -45))))
                mainActivity.isVibratedDiag = true;

            // Cleared when both are zero, both lie strictly within ±45, or a nonzero axis pairs
            // with the other beyond ±45. The both-zero case is therefore set and cleared in the
            // same frame.
            if(mainActivity.isVibratedDiag && ((xx ==  0 && yy == 0) || (yy < 45 && yy > -45 && xx < 45 && xx > -45) || (xx != 0 && (yy > 45 || yy < -45)) || (yy != 0 && (xx > 45 || xx < -45))))
                mainActivity.isVibratedDiag = false;

            // In range, the bubbles move from their rest points by the offsets. The round bubble
            // uses the clamped values and the tube bubbles the raw smoothed ones, and Y offsets
            // are subtracted because screen Y grows downward.
            if (Math.abs(levelX) + Math.abs(levelY) < 58) {
                canvas.drawBitmap(this.bubble_normal, mainActivity.edgeBubbleOffsetX * clampedX + xPosLeftSide, yPosTopSide - mainActivity.edgeBubbleOffsetY * clampedY, null);
                canvas.drawBitmap(this.bubble_sq_mat, xPosLargestBubbleTopSide, yPosLargestBubbleTopSide - mainActivity.centerBubbleOffsetY * smoothedY, null);
                canvas.drawBitmap(this.bubble_sq, mainActivity.centerBubbleOffsetX * smoothedX + xPosLargestBubbleBottomSide, yPosBottomSide, null);
            }
            else {
                this.matrix.reset();
                // Rotates bubble_h to 360 minus the angle plus 90; an angle of 225 degrees gives
                // 225.
                this.matrix.setRotate(360.0f - angleDeg + 90.0f);
                this.bubble_h_rot = Bitmap.createBitmap(this.bubble_h, 0,0, this.bubble_h.getWidth(), this.bubble_h.getHeight(), this.matrix, false);

                canvas.drawBitmap(this.bubble_h_rot, mainActivity.edgeBubbleOffsetX * clampedX + xcenter, ycenter - mainActivity.edgeBubbleOffsetY * clampedY, null);
                for (int j = 0; j < 4; ++j) {
                    mainActivity.mEvertical[j] = false;
                    mainActivity.mEhorizontal[j] = false;
                }
                // Right-hand tube marker: while Y is within ±46 it sits beside that tube's bubble,
                // on the right (0) for non-negative X or the left (2) otherwise. Beyond that it
                // goes to the top end (1) for positive Y or the bottom end (3) otherwise.
                if (levelY <= 46 && levelY >= -46 && levelX >= 0) {
                    mainActivity.mEhorizontal[0] = true;
                } else if (levelY <= 46 && levelY >= -46 && levelX <= 0) {
                    mainActivity.mEhorizontal[2] = true;
                } else if (levelY > 0) {
                    mainActivity.mEhorizontal[1] = true;
                } else {
                    mainActivity.mEhorizontal[3] = true;
                }
                // Upper tube marker: while X is within ±46 (i at most 0 means levelX at most 46)
                // it follows the tube's bubble above (1) for non-negative Y or below (3). Beyond
                // that it goes to the right end (0) for positive X or the left end (2).
                if (i <= 0 && levelX >= -46 && levelY >= 0) {
                    mainActivity.mEvertical[1] = true;
                } else if (i <= 0 && levelX >= -46 && levelY <= 0) {
                    mainActivity.mEvertical[3] = true;
                } else if (levelX > 0) {
                    mainActivity.mEvertical[0] = true;
                } else {
                    mainActivity.mEvertical[2] = true;
                }
                if (mainActivity.mEhorizontal[0]) {
                    canvas.drawBitmap(this.bubble_margin_mat, xPosRightSide + bgBubbleHvHeight - bubbleMarginHeight, yPosLargestBubbleTopSide - mainActivity.centerBubbleOffsetY * smoothedY, null);
                }
                if (mainActivity.mEhorizontal[1]) {
                    canvas.drawBitmap(this.bubble_margin, xPosRightCenter - bubbleMarginWidth / 2.0f, top, null);
                }
                if (mainActivity.mEhorizontal[2]) {
                    canvas.drawBitmap(this.bubble_margin_mat1, xPosRightSide, yPosLargestBubbleTopSide - mainActivity.centerBubbleOffsetY * smoothedY, null);
                }
                if (mainActivity.mEhorizontal[3]) {
                    canvas.drawBitmap(this.bubble_margin_rot180, xPosRightCenter - bubbleMarginWidth / 2.0f, top + bgBubbleHvWidth - bubbleMarginHeight, null);
                }
                if (mainActivity.mEvertical[0]) {
                    canvas.drawBitmap(this.bubble_margin_mat, left + bgBubbleHvWidth - bubbleMarginHeight, yPosBottomCenter - bubbleMarginWidth / 2.0f, null);
                }
                if (mainActivity.mEvertical[1]) {
                    canvas.drawBitmap(this.bubble_margin, mainActivity.centerBubbleOffsetX * smoothedX + xPosLargestBubbleBottomSide, y3, null);
                }
                if (mainActivity.mEvertical[2]) {
                    canvas.drawBitmap(this.bubble_margin_mat1, left, yPosBottomCenter - bubbleMarginWidth / 2.0f, null);
                }
                if (mainActivity.mEvertical[3]) {
                    canvas.drawBitmap(this.bubble_margin_rot180, mainActivity.centerBubbleOffsetX * smoothedX + xPosLargestBubbleBottomSide, y3 + bgBubbleHvHeight - bubbleMarginHeight, null);
                }
            }
            // Overlays go on last so they cover the bubbles; the tube overlays are shifted one
            // pixel outward.
            canvas.drawBitmap(this.gcenter, left, top, null);
            canvas.drawBitmap(this.ghorizontalmat, xPosRightSide + 1.0f, top, null);
            canvas.drawBitmap(this.ghorizontal, left, y3 - 1.0f, null);
            // Keep redrawing continuously
            this.invalidate();
        }

        @Override
        public void onSensorChanged(SensorEvent sensorEvent) {
            // Remaps device axes to screen axes for the current rotation. At ROTATION_90 a device
            // X of 3 becomes eventValY 3 and a device Y of 2 becomes eventValX -2. Any other value
            // uses the 270 mapping.
            if (sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                if (mainActivity.display != null) {
                    switch (mainActivity.display.getOrientation()) {
                        case Surface.ROTATION_0:
                            eventValX = sensorEvent.values[0];
                            eventValY = sensorEvent.values[1];
                            break;
                        case Surface.ROTATION_90:
                            eventValX = -sensorEvent.values[1];
                            eventValY = sensorEvent.values[0];
                            break;
                        case Surface.ROTATION_180:
                            eventValX = -sensorEvent.values[0];
                            eventValY = -sensorEvent.values[1];
                            break;
                        case Surface.ROTATION_270:
                        default:
                            eventValX = sensorEvent.values[1];
                            eventValY = -sensorEvent.values[0];
                            break;
                    }
                } else {
                    // couldn't get screen orientation, assume zero
                    eventValX = 0.0f;
                    eventValY = 0.0f;
                }
            }
        }

        /**
         * Accuracy changes are ignored.
         */
        @Override
        public void onAccuracyChanged(Sensor sensor, int i) {

        }
    }
}
