/*
 * Collects a name, tag, fill colour, group and attached photos for one measurement and returns
 * them to the calling screen as an activity result. init reads the incoming extras and, when a
 * measure id is given, fills the form from Geo_AssetsDataBaseHelper. The listeners set up in
 * setListeners then drive the group, colour, camera and gallery dialogs, which all write into the
 * shared fields fillColor and showTag and the group label. Photos from the camera, from the
 * gallery copy task or from the database all pass through addLay, which records their paths and
 * description fields in the static lists myPaths and myDSCR. The save button puts the form values
 * in the result Intent, runs the interstitial-ad helper and finishes; back returns
 * RESULT_CANCELED.
 */
package kbk.maparea.measure.geo.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorChangedListener;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.slider.AlphaSlider;
import com.flask.colorpicker.slider.LightnessSlider;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import kbk.maparea.measure.geo.BackupFol.UtilsBackup;
import kbk.maparea.measure.geo.MyUtils;
import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.adapter.Group_Adapter;
import kbk.maparea.measure.geo.ads.AdsLoadUtil;
import kbk.maparea.measure.geo.ads.AdsPreloadUtils;
import kbk.maparea.measure.geo.ads.AdsVariable;
import kbk.maparea.measure.geo.databinding.ActivitySaveMeasureBinding;
import kbk.maparea.measure.geo.dbhelper.Geo_AssetsDataBaseHelper;
import kbk.maparea.measure.geo.utils.BaseActivity;
import kbk.maparea.measure.geo.utils.MyApplication;
import kbk.maparea.measure.geo.utils.Resizer;
import kbk.maparea.measure.geo.utils.SpManager;
import kbk.maparea.measure.geo.utils.Ui;
import kbk.maparea.measure.geo.utils.Utils;

import org.apache.commons.io.FileUtils;

public class Geo_SaveMeasure extends BaseActivity {
    /**
     * Key under which init stores the incoming measure type in the default preferences; the save
     * handler reads it back for the "type" result extra.
     */
    public static final String KEY_TYPE = "TYPE";
    /**
     * Preference key that holds the absolute path of the file handed to the camera app;
     * onActivityResult reads it back when the capture succeeds, rather than using the photoFile
     * field.
     */
    private static final String KEY_PATH = "PATH";
    /**
     * Paths of the attached photos, index-aligned with myDSCR, so entry i in each list belongs to
     * the same row built by addLay. Both lists are static and outlive this activity instance,
     * which is why onCreate clears them before the form is filled.
     */
    public static ArrayList<String> myPaths = new ArrayList<>();
    /**
     * Holds the description EditText views themselves, so a description's current text is read
     * from the live field rather than copied when the row is added.
     */
    public static ArrayList<EditText> myDSCR = new ArrayList<>();
    EditText ettag;
    View vFillColor;
    Context context;
    RelativeLayout relColor, relcircle, reltagshow;
    LinearLayout lineartag, linearfill, addLay;
    ImageView myView;
    TextView tvselect, group_name, tvshowtag;
    ImageView ivdownar, ivtcheck, camera_lay, album_lay;
    String default_name, tagName,mygroup_name;
    /**
     * Whether the tag is shown. It is set from the intent, flipped by tagShow, and recomputed from
     * the tag text on save.
     */
    boolean showTag = false;
    int measuretype, tfcolor;
    ActivitySaveMeasureBinding binding;
    private ImageView ivbtnback, ivbtnsave;
    private SharedPreferences preferences;
    private FrameLayout adContainerView;
    /**
     * -1 means a new measure: there is no database lookup, the default name and colour are kept,
     * and the add-property button may show.
     */
    int measureid = -1;
    /**
     * ARGB colour the measure is saved with. The group list, both colour pickers and the stored
     * measure colour change it.
     */
    int fillColor;
    boolean showColor = false;
    EditText edText;

    View.OnClickListener onclickBack = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The button dims to half opacity and returns to full after 100 ms as press feedback;
            // the back action itself runs at once.
            ivbtnback.setAlpha(0.5f);
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    ivbtnback.setAlpha(1f);
                }
            }, 100);
            onBackPressed();
        }
    };
    View.OnClickListener onclickSave = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ivbtnsave.setAlpha(0.5f);
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    ivbtnsave.setAlpha(1f);
                }
            }, 100);
            // The name is required: an empty name only shows a toast and leaves the screen open.
            // The tag is optional, and on save its emptiness alone decides showTag, overriding any
            // manual toggle: "" gives false and "north gate" gives true.
            String measurename = edText.getText().toString();
            String tagname = ettag.getText().toString();
            if (!TextUtils.isEmpty(measurename)) {
                if (TextUtils.isEmpty(tagname)) {
                    showTag = false;
                }else {
                    showTag = true;
                }
                // Reads the type that init wrote from the "measuretype" extra, or -1 if nothing is
                // stored.
                int type = preferences.getInt(KEY_TYPE, -1);
                Intent intent = new Intent();
                intent.putExtra("measureid", measureid);
                intent.putExtra("measurename", measurename);
                // The outgoing "polycolor" extra carries the int fill colour, while the incoming
                // "polycolor" extra read in init is a boolean.
                intent.putExtra("polycolor", fillColor);
                intent.putExtra("tagname", tagname);
                intent.putExtra("tagshow", showTag);
                intent.putExtra("type", type);
                intent.putExtra("mygroup", group_name.getText().toString());
                // The result is set before the ad step, so the caller receives it whichever ad
                // callback ends up calling finish.
                setResult(RESULT_OK, intent);

                // Both callbacks finish the screen and request a fresh interstitial for the
                // full_save slot, so an ad that fails to load still closes the screen with the
                // result already set.
                adsLoadUtil.callAdMobAdsUpdate(interstitialAdmob, AdsVariable.full_save, Geo_SaveMeasure.this, new AdsLoadUtil.FullscreenAds() {
                    @Override
                    public void nextActivity() {
                        finish();
                        interstitialAdmob=null;
                        adsPreloadUtils.callPreloadInterstitialUpdate(AdsVariable.full_save, new AdsPreloadUtils.PreloadAds() {
                            @Override
                            public void nextActivity(InterstitialAd interstitialAd) {
                                interstitialAdmob = interstitialAd;
                            }
                        });
                    }

                    @Override
                    public void loadToFail() {
                        finish();
                        interstitialAdmob=null;
                        adsPreloadUtils.callPreloadInterstitialUpdate(AdsVariable.full_save, new AdsPreloadUtils.PreloadAds() {
                            @Override
                            public void nextActivity(InterstitialAd interstitialAd) {
                                interstitialAdmob = interstitialAd;
                            }
                        });
                    }
                });


            } else {
                MyUtils.Toast(Geo_SaveMeasure.this, R.string.enter_some_text);
            }
        }
    };
    /**
     * Request codes that onActivityResult uses to tell a gallery pick from a camera capture.
     */
    int Gallery_Image = 121;
    int Req_Camera = 10;
    Context cn = this;
    /**
     * Only the camera permission is checked, and only before a capture; the gallery button checks
     * none.
     */
    String[] permission = new String[]{Manifest.permission.CAMERA};
    private File photoFile;
    private File FolderPath;
    /**
     * Group names and their colours loaded by DialogGroup. They are kept index-aligned so that one
     * list position selects both, and CreateGroup's duplicate-name check also reads array_list.
     */
    ArrayList<String> array_list = new ArrayList<>();
    ArrayList<Integer> color_list = new ArrayList<>();
    AdsPreloadUtils adsPreloadUtils;
    AdsLoadUtil adsLoadUtil;
    /**
     * Preloaded interstitial. It is passed to the ad helper on save and replaced after each save
     * attempt.
     */
    InterstitialAd interstitialAdmob;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_FULLSCREEN hides the status bar for this screen.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = ActivitySaveMeasureBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());



        adsPreloadUtils = new AdsPreloadUtils(this);
        adsLoadUtil = new AdsLoadUtil(this);
        // Starts loading an interstitial as soon as the screen opens, so one may already be ready
        // when the user saves.
        adsPreloadUtils.callPreloadInterstitialUpdate(AdsVariable.full_map_screen, new AdsPreloadUtils.PreloadAds() {
            @Override
            public void nextActivity(InterstitialAd interstitialAd) {
                interstitialAdmob = interstitialAd;
            }
        });

        SpManager.initializingSharedPreference(Geo_SaveMeasure.this);

        Resizer.sendFirebaseEvent(Geo_SaveMeasure.this, "SaveMeasureActivity");
        context = this;
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        ivbtnback = findViewById(R.id.ivbtn_back);
        ivbtnsave = findViewById(R.id.ivbtn_save);
        edText = findViewById(R.id.ed_measure_name);
        ettag = findViewById(R.id.ed_tag_name);
        vFillColor = findViewById(R.id.vfillcolor);
        relColor = findViewById(R.id.relcolor);
        relcircle = findViewById(R.id.relcircle);
        reltagshow = findViewById(R.id.reltagshow);
        lineartag = findViewById(R.id.lineartag);
        linearfill = findViewById(R.id.linearfill);
        tvselect = findViewById(R.id.tvselect);
        tvshowtag = findViewById(R.id.tvshowtag);
        ivdownar = findViewById(R.id.ivdownar);
        ivtcheck = findViewById(R.id.ivtcheck);
        group_name = findViewById(R.id.group_name);
        camera_lay = findViewById(R.id.camera_lay);
        album_lay = findViewById(R.id.album_lay);
        addLay = findViewById(R.id.addLay);

        Resizer.getheightandwidth(Geo_SaveMeasure.this);
        {
            Resizer.setSize(binding.toolbar, 1080, 150, true);

            Resizer.setSize(ivbtnback, 80, 80, true);
            Resizer.setSize(ivbtnsave, 90, 90, true);
            Resizer.setSize(binding.savePro, 560, 136, true);
        }

        // Clears any photo entries left by an earlier instance before init adds this measure's
        // stored photos.
        myPaths.clear();
        myDSCR.clear();

        // Folder for captured and copied photos: a ".images" subfolder of the app folder under the
        // public Pictures directory. It is created with mkdirs only when a photo is taken or
        // copied.
        FolderPath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                + "/" + getResources().getString(R.string.app_folder) + "/.images");
        forUI();
        init();
    }

    /**
     * Scales fixed sizes from a 1080 x 1920 design to the real screen: widths are multiplied by
     * deviceWidth/1080 and heights by deviceHeight/1920.
     */
    private void forUI() {
        int deviceWidth = context.getResources().getDisplayMetrics().widthPixels;
        int deviceHeight = context.getResources().getDisplayMetrics().heightPixels;

        MyApplication.setSize(camera_lay, 418, 154, false);
        MyApplication.setSize(album_lay, 418, 154, false);
        addLay.setPadding(0,0,0,MyApplication.w(20));

        RelativeLayout.LayoutParams param = Utils.getParam(Geo_SaveMeasure.this, 1026, 127);
        edText.setLayoutParams(param);
        ettag.setLayoutParams(param);
        tvselect.setLayoutParams(param);
        tvshowtag.setLayoutParams(param);

        // Multiplying before dividing keeps integer precision. On a screen 2400 px tall the row
        // height is 120 * 2400 / 1920 = 150 px, whereas 120 / 1920 alone would truncate to 0. The
        // circle and swatch widths also scale with the height, so width and height share one scale
        // factor.
        relColor.getLayoutParams().height = 120 * deviceHeight / 1920;
        reltagshow.getLayoutParams().height = 120 * deviceHeight / 1920;
        relcircle.getLayoutParams().width = 102 * deviceHeight / 1920;
        relcircle.getLayoutParams().height = 104 * deviceHeight / 1920;
        vFillColor.getLayoutParams().width = 82 * deviceHeight / 1920;
        vFillColor.getLayoutParams().height = 82 * deviceHeight / 1920;

        // The toggle is 133 x 78 at design size, with 20 and 50 design-unit side margins. For
        // example, it is 166 px wide on a 1350 px wide screen (133 * 1350 / 1080).
        LinearLayout.LayoutParams parma = new LinearLayout.LayoutParams(
                133 * deviceWidth / 1080,
                78 * deviceHeight / 1920
        );
        parma.setMargins(20 * deviceWidth / 1080, 0, 50 * deviceWidth / 1080, 0);
        ivtcheck.setLayoutParams(parma);

        LinearLayout.LayoutParams paramb = new LinearLayout.LayoutParams(
                40 * deviceWidth / 1080,
                30 * deviceHeight / 1920
        );
        paramb.setMargins(20 * deviceWidth / 1080, 0, 50 * deviceWidth / 1080, 0);
        ivdownar.setLayoutParams(paramb);
    }

    /**
     * Reads the incoming extras and picks a default name and colour. When an existing measure is
     * being edited, those defaults are replaced with the stored values.
     */
    private void init() {

        // With no extras, measureid becomes -1 (new measure) and measuretype becomes 0.
        measureid = getIntent().getIntExtra("measureid", -1);
        measuretype = getIntent().getIntExtra("measuretype", 0);
        // This boolean only decides whether the tag row stays visible.
        showColor = getIntent().getBooleanExtra("polycolor", false);
        // tagName may be null; setText(null) on ettag later shows an empty field.
        tagName = getIntent().getStringExtra("tagname");
        showTag = getIntent().getBooleanExtra("tagshow", false);
        mygroup_name = getIntent().getStringExtra("mygroup");
        // Persisted so the save handler can return the same type under "type".
        preferences.edit().putInt(KEY_TYPE, measuretype).apply();

        if (!showColor) {
            lineartag.setVisibility(View.GONE);
        }
        // An empty value, a null value and the literal text "null" all fall back to "No Group".
        if (mygroup_name != null && !mygroup_name.equals("") && !mygroup_name.equals("null")){
            group_name.setText(mygroup_name);
        }else {
            group_name.setText("No Group");
        }

        // Type 3 takes the POI colour and every other type the marker colour. When editing, this
        // default is then replaced by the stored colour.
        if (measuretype == 3) {
            fillColor = MyApplication.getColorForPOI();
        } else {
            fillColor = MyApplication.getColorForMarker();
        }
        // The default name is "Measure_" followed by the formatted current time. New measures keep
        // it; for an existing measure it is replaced by the stored name.
        default_name = "Measure_" + UtilsBackup.gettimestring(System.currentTimeMillis(), "yyyy-MM-dd_hh-mm-ss");

        edText.setText(default_name);

        if (measureid != -1) {
            Geo_AssetsDataBaseHelper helper = null;
            try {
                helper = new Geo_AssetsDataBaseHelper(this);
                // The "" prefix turns a null stored name into the text "null".
                edText.setText("" + helper.getMeasureName(measureid));
                ettag.setText(tagName);

                // The toggle icon mirrors the incoming tagshow extra.
                int showToogle = showTag ? R.drawable.toggle : R.drawable.toggle_off;
                ivtcheck.setImageResource(showToogle);


                // A stored colour of 0 counts as unset and falls back to the type default. Fully
                // transparent black is also 0, so that colour cannot survive a reload.
                fillColor = helper.getMeasureColor(measureid);
                if (fillColor == 0) {
                    if (measuretype == 3) {
                        fillColor = MyApplication.getColorForPOI();
                    } else {
                        fillColor = MyApplication.getColorForMarker();
                    }

                }
                try {
                    // Each photo row gives its path in column 2 and its description in column 3,
                    // and each one becomes a screen row through addLay, which also fills myPaths
                    // and myDSCR. A failure here is logged and leaves the rest of the form as
                    // already loaded.
                    Cursor c = helper.getAllPhotos("" + measureid);
                    if (c.getCount() > 0 && c.moveToFirst()) {
                        do {
                            String pathx = c.getString(2);
                            String dscrx = c.getString(3);
                            addLay(pathx, dscrx);
                        } while (c.moveToNext());
                    }
                    c.close();
                } catch (Exception e) {
                    Log.e("999999", e.toString());
                }

            } catch (Exception e) {

            } finally {
                // The helper is closed on every path, including after a failed lookup.
                if (helper != null) {
                    helper.close();
                }
            }
        }


        // SRC_IN tints the colour_inside drawable with fillColor, so the swatch keeps the
        // drawable's shape but takes the colour's RGB and alpha.
        PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(fillColor, PorterDuff.Mode.SRC_IN);
        Drawable dd = getResources().getDrawable(R.drawable.color_inside);
        dd.setColorFilter(colorFilter);
        vFillColor.setBackground(dd);

        // Listeners are attached only after the fields are filled. As a result, filling ettag
        // above did not run the tag TextWatcher, and showTag still holds the intent value.
        setListeners();

        Log.d("TAG", "init: " +measuretype );
          // The add-property button shows only for type 1 on a new measure (measureid -1).
          binding.addProperty.setVisibility(( measuretype==1 && measureid == -1)?View.VISIBLE:View.GONE);

        binding.addProperty.setOnClickListener(view->{
            // FLAG_ACTIVITY_SINGLE_TOP reuses the property screen if it is already on top instead
            // of stacking a second copy.
            startActivity(new Intent(Geo_SaveMeasure.this, AddPropertyActivity.class).putExtra("Polygon","").setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        });
    }

    private void setListeners() {

        ivbtnback.setOnClickListener(onclickBack);
        ivbtnsave.setOnClickListener(onclickSave);

        // Consuming the Enter key-down keeps a hardware Enter from reaching the name field's
        // default handling.
        edText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (keyCode == KeyEvent.KEYCODE_ENTER)) {

                    return true;
                }
                return false;
            }

        });


        ettag.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // tagShow flips showTag, so each preset here is the opposite of the end state. Empty
            // text ends with showTag false and the toggle off; any text ends with showTag true and
            // the toggle on.
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    showTag = true;
                    tagShow(null);
                } else {
                    showTag = false;
                    tagShow(null);
                }
            }
        });

        group_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogGroup();
            }
        });

        camera_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the permission is missing, checkPermission requests it and returns false,
                // so this tap does nothing more. Without a purchase, the camera opens only while
                // no image has been added; once SpManager.getAddOneImage() is true, the
                // subscription screen opens instead.
                if (checkPermission(cn,permission)){
                    SpManager.initializingSharedPreference(Geo_SaveMeasure.this);
                    if (SpManager.getIsPurchase()) {
                        clickCamera();
                    }else  {
                        if (SpManager.getAddOneImage()){
                            startActivity(new Intent(Geo_SaveMeasure.this, AppSubscriptionActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                        }else {
                            clickCamera();
                        }
                    }
                }

            }
        });

        album_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same purchase gate as the camera. ACTION_PICK on the external images
                // collection lets the user choose one image, which returns under Gallery_Image.
                SpManager.initializingSharedPreference(Geo_SaveMeasure.this);
                if (SpManager.getIsPurchase()) {
                    Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    i.setType("image/*");
                    startActivityForResult(i, Gallery_Image);
                }else  {
                    if (SpManager.getAddOneImage()){
                        startActivity(new Intent(Geo_SaveMeasure.this, AppSubscriptionActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                    }else {
                        Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        i.setType("image/*");
                        startActivityForResult(i, Gallery_Image);
                    }
                }
            }
        });
    }


     /**
      * Creates an empty file for the capture and passes its FileProvider content URI as
      * EXTRA_OUTPUT, so the camera app writes the full-size image into that file. Both branches
      * store the path under KEY_PATH for onActivityResult; only the first also checks that a
      * camera app resolves before launching.
      */
     public void clickCamera() {
         Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
         if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
             photoFile = null;
             FolderPath.mkdirs();
             // Create the File where the photo should go
             photoFile = new File(FolderPath, System.currentTimeMillis() + ".jpg");
             try {
                 photoFile.createNewFile();
             } catch (IOException ex) {
                 Log.d("CameraException", "onClick: " + ex.getMessage());
                 ex.printStackTrace();
             }

             if (photoFile != null) {
                 preferences.edit().putString(KEY_PATH, photoFile.getAbsolutePath()).apply();
                 Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                 if (intent.resolveActivity(getPackageManager()) != null && photoFile != null) {
                     try {
                         // The authority must match a FileProvider declared for this package that
                         // covers FolderPath; otherwise getUriForFile throws, the catch logs it,
                         // and no camera opens.
                         Uri uri = FileProvider.getUriForFile(cn, getPackageName() + ".provider",
                                 photoFile);
                         intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                         startActivityForResult(intent, Req_Camera);
                     } catch (Exception e) {
                         Log.e("CameraException", "Camera : " + e.toString());
                     }
                 }
             }
         } else {
             FolderPath.mkdirs();
             photoFile = new File(FolderPath, System.currentTimeMillis() + ".jpg");
             try {
                 photoFile.createNewFile();
             } catch (IOException ex) {
                 Log.d("CameraException", "onClick: " + ex.getMessage());
                 ex.printStackTrace();
             }
             preferences.edit().putString(KEY_PATH, photoFile.getAbsolutePath()).apply();
             Uri photoURI = FileProvider.getUriForFile(this, getPackageName() + ".provider", photoFile);
             Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
             cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
             startActivityForResult(cameraIntent, Req_Camera);
         }
     }

     /**
      * Returns true only when every listed permission is granted. At the first missing one it
      * stops scanning, requests the whole array with request code 101 and returns false; an empty
      * array returns true without a request. The context is cast to Activity, so callers must pass
      * an Activity.
      */
     public boolean checkPermission(Context context, String[] permission){
         boolean havePermission = true;
         for (String s:permission){
             if (ActivityCompat.checkSelfPermission(context,s)== PackageManager.PERMISSION_GRANTED){
                 havePermission = true;
             }else {
                 havePermission =false;
             }
             if (!havePermission){
                 break;
             }
         }
         if (!havePermission){
             ActivityCompat.requestPermissions((Activity) context,permission,101);
         }
         return havePermission;
     }




    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The flag that gates free users is set before the copy starts, so it stays set even if
        // the copy then fails.
        if (requestCode == Gallery_Image && resultCode == RESULT_OK && data != null && data.getData() != null) {
            SpManager.setAddOneImage(true);
            // getRealPathFromURI may give a file path, null or "". CopyFile copies the file off
            // the main thread and adds the row when it finishes.
            CopyFile c = new CopyFile(getRealPathFromURI(this,data.getData()));
            c.execute();
        }
        // With EXTRA_OUTPUT the image is already in the file, so data is not checked and the path
        // comes from preferences.
        if (requestCode == Req_Camera && resultCode == RESULT_OK) {
            try {
                String b = preferences.getString(KEY_PATH, null);
                if (b != null) {
                    SpManager.setAddOneImage(true);
                    addLay(b, "");
                }
            } catch (Exception e) {
                Log.e("999999", e.toString());
            }
        }
    }

    /**
     * Inflates one photo row, sizes it in design units, shows the thumbnail and appends the path
     * and description field at the same index of the static lists. The description field starts
     * with dscr, which is "" for new photos.
     */
    public void addLay(final String path, String dscr) {
        View myview = LayoutInflater.from(getApplicationContext()).inflate(R.layout.myview, null, false);
        RelativeLayout mainLay = (RelativeLayout) myview.findViewById(R.id.mainLay);
        LinearLayout dscr_delete = (LinearLayout) myview.findViewById(R.id.dscr_delete);
        RoundedImageView thumb = (RoundedImageView) myview.findViewById(R.id.thumb);
        ImageView close = (ImageView) myview.findViewById(R.id.close);
        EditText dscrx = (EditText) myview.findViewById(R.id.dscr);
        MyApplication.setSize(mainLay, 994, 200,false);
        MyApplication.setMargin(mainLay, 0, 10, 0, 0,false);

        MyApplication.setSize(dscr_delete, 820, 130,false);
        MyApplication.setMargin(dscr_delete, 130, 0, 0, 0,false);
        dscr_delete.setPadding(MyApplication.w( 80),0,0,0);

        MyApplication.setSize(thumb, 150, 150,false);
        MyApplication.setMargin(thumb, 20, 0, 0, 0,false);

        MyApplication.setSize(close, 70, 70,false);
        MyApplication.setMargin(close, 30, 0, 50, 0,false);

        dscrx.setText(dscr);
        addLay.addView(myview);
        // Glide loads the thumbnail from the path asynchronously; a missing or unreadable file
        // shows small_error instead.
        Glide.with(this)
                .load(path)
                .error(R.drawable.small_error)
                .into(thumb);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing a row removes it from the screen and drops the list entries whose path
                // equals this row's path, keeping the two lists aligned. For example, paths [a, b]
                // with b closed leave [a] and a's description field.
                addLay.removeView(myview);

                for (int x = 0; x < myPaths.size(); x++) {
                    if (path.equals(myPaths.get(x))) {
                        myPaths.remove(x);
                        myDSCR.remove(x);
                    }
                }
            }
        });

        // The entries are appended after the row is added, so the on-screen row order matches the
        // list order.
        myPaths.add(path);
        myDSCR.add(dscrx);
    }


    /**
     * Copies the picked image into FolderPath on a background thread. Its "Success" or "Fail"
     * result tells onPostExecute whether to add the row or show a toast.
     */
    class CopyFile extends AsyncTask<String, String, String> {
        String path;
        String dst_path;

        CopyFile(String string_path) {
            path = string_path;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            // A null path fails at once. An empty path reaches copyFile, which throws because the
            // source does not exist, so it also ends as "Fail".
            if (path == null) {
                return "Fail";
            }
            File src = new File(path);
            FolderPath.mkdirs();
            // The destination name is the current milliseconds, "_" and the source name, for
            // example "<millis>_photo.jpg", so picking the same image twice gives two separate
            // copies.
            dst_path = FolderPath.getAbsolutePath() + "/" + System.currentTimeMillis() + "_" + src.getName();
            File dst = new File(dst_path);
            try {
                FileUtils.copyFile(src, dst);
                return "Success";
            } catch (Exception e) {
                Log.d("CheckingError", "doInBackground: "+e.getMessage());
                return "Fail";
            }
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // This runs on the main thread, so adding the row is allowed here; dst_path was set in
            // doInBackground before it returned.
            if (result.equals("Success")) {
                addLay(dst_path, "");
            } else {
                Toast.makeText(context, "Failed Locate Image", Toast.LENGTH_SHORT).show();
            }

        }
    }


    /**
     * Resolves a content URI to a file path through the MediaStore DATA column. Any exception,
     * such as a null cursor or a missing column, is logged and returns "". The cursor is closed on
     * every path.
     */
    private String getRealPathFromURI(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } catch (Exception e) {
            Log.e("999999", "getRealPathFromURI Exception : " + e.toString());
            return "";
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Shows the group picker. It reloads all groups from the database each time it opens, which
     * also refreshes the names that CreateGroup checks for duplicates.
     */
    void DialogGroup() {
        final Dialog dialog = new Dialog(this, R.style.Theme_TransparentDialog);

        dialog.setContentView(R.layout.group_popup);

        RelativeLayout main = (RelativeLayout) dialog.findViewById(R.id.main);

        // Tapping the outer layout dismisses this dialog; CreateGroup's outer layout swallows taps
        // instead.
        main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        LinearLayout mainLay = (LinearLayout) dialog.findViewById(R.id.mainLay);
        ListView list = (ListView) dialog.findViewById(R.id.list);
        ImageView all_create = (ImageView) dialog.findViewById(R.id.all_create);
        ImageView no_group = (ImageView) dialog.findViewById(R.id.no_group);
        TextView textTitle = (TextView) dialog.findViewById(R.id.textTitle);

        all_create.setImageResource(R.drawable.create_new_click);
        textTitle.setText(getResources().getString(R.string.create_group));


        RelativeLayout.LayoutParams lineParams = new RelativeLayout.LayoutParams(MyApplication.w(836), RelativeLayout.LayoutParams.WRAP_CONTENT);
        mainLay.setLayoutParams(lineParams);
        MyApplication.setSize(all_create, 340, 110,false);
        MyApplication.setSize(no_group, 340, 110,false);

        all_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CreateGroup();
                dialog.dismiss();
            }
        });
        no_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                group_name.setText("No Group");
                // Choosing "No Group" resets the colour to the marker default whatever the measure
                // type.
                fillColor = MyApplication.getColorForMarker();
                dialog.dismiss();
            }
        });

        // Group list
        array_list.clear();
        color_list.clear();
        Geo_AssetsDataBaseHelper dbase = null;
        Cursor c = null;
        try {
            dbase = new Geo_AssetsDataBaseHelper(context);
            c = dbase.getAllGroup();
            // Column 1 holds the group name and column 2 its colour as text, parsed to int. A
            // colour that does not parse ends the loop but keeps the groups read before it; the
            // cursor and helper are closed in every case.
            if (c.getCount() > 0 && c.moveToFirst()) {
                do {
                    String dn = c.getString(1);
                    int x = Integer.parseInt(c.getString(2));
                    array_list.add(dn);
                    color_list.add(x);
                } while (c.moveToNext());
            }
        } catch (Exception e) {
            Log.e("999999", e.toString());
        } finally {
            if (c != null) {
                c.close();
            }
            if (dbase != null) {
                dbase.close();
            }
        }

        // The adapter gets array_list, so list position i maps to array_list[i] and color_list[i].
        list.setAdapter(new Group_Adapter(context, array_list));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                group_name.setText(array_list.get(position));
                fillColor = color_list.get(position);
                dialog.dismiss();
            }
        });


        dialog.show();
    }


    /**
     * Dialog for naming a new group and picking its colour. OK validates the name, then inserts
     * the group with the current fillColor and selects it.
     */
    void CreateGroup() {
        final Dialog dialog = new Dialog(this, R.style.Theme_TransparentDialog);
        dialog.setContentView(R.layout.create_group);
        // SOFT_INPUT_STATE_VISIBLE shows the keyboard when the dialog opens.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        RelativeLayout main = (RelativeLayout) dialog.findViewById(R.id.main);

        // The empty listener consumes taps on the outer layout, so tapping outside the form leaves
        // this dialog open.
        main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        LinearLayout mainLay = (LinearLayout) dialog.findViewById(R.id.mainLay);
        LinearLayout colorLay = (LinearLayout) dialog.findViewById(R.id.colorLay);
        myView = (ImageView) dialog.findViewById(R.id.myView);
        EditText edit_group_name = (EditText) dialog.findViewById(R.id.edit_group_name);
        ImageView ivcancel = (ImageView) dialog.findViewById(R.id.ivcancel);
        ImageView ivok = (ImageView) dialog.findViewById(R.id.ivok);
        ImageView arrow = (ImageView) dialog.findViewById(R.id.arrow);

        MyApplication.setSize(mainLay, 836, 732,false);
        MyApplication.setSize(edit_group_name, 732, 124,false);
        MyApplication.setSize(edit_group_name, 732, 124,false);

        MyApplication.setSize(myView, 66, 66,false);
        MyApplication.setMargin(myView, 0, 0, 15, 0,false);

        MyApplication.setSize(arrow, 50, 50,false);
        MyApplication.setMargin(arrow, 0, 0, 15, 0,false);

        MyApplication.setSize(ivcancel, 340, 110,false);
        MyApplication.setSize(ivok, 340, 110,false);
        MyApplication.setMargin(ivok, 30, 0, 0, 0,false);

        MyApplication.setSize(colorLay, 756, 148,false);
        MyApplication.setMargin(colorLay, 0, 15, 0, 0,false);

        int padding = MyApplication.w(17);
        colorLay.setPadding(padding,padding,padding,padding);


        ivcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        ivok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String group = edit_group_name.getText().toString();
                // The checks run in order: hasChar first, then the exact, case-sensitive duplicate
                // check against the groups DialogGroup loaded, so "Farm" and "farm" can both
                // exist. The colour is stored as the decimal text of the ARGB int; opaque red
                // 0xFFFF0000 is stored as "-65536", which DialogGroup parses back with
                // Integer.parseInt.
                if (hasChar(group)) {
                    if (!checkName(group)) {
                        try {
                            Geo_AssetsDataBaseHelper dbase = new Geo_AssetsDataBaseHelper(context);
                            dbase.addGroupData(group, "" + fillColor);
                            // The new group becomes the measure's group, and fillColor already
                            // holds the colour stored with it.
                            group_name.setText(group);
                            dialog.dismiss();
                        } catch (Exception e) {
                            edit_group_name.setError("Error Insert");
                            Log.e("999999", e.toString());
                        }
                    } else {
                        edit_group_name.setError("Name Exist");
                    }
                } else {
                    edit_group_name.setError("Invalid");
                }
            }
        });


        myView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ColorDialog();
            }
        });
        arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ColorDialog();
            }
        });
        dialog.show();
    }


    /**
     * Returns true when any loaded group name equals title exactly; it scans the whole list even
     * after a match.
     */
    boolean checkName(String title) {
        boolean res = false;
        for (int x = 0; x < array_list.size(); x++) {
            if (array_list.get(x).equals(title)) {
                res = true;
            }
        }
        return res;
    }


    /**
     * Returns true when the text contains at least one ASCII digit or letter anywhere. For
     * example, "  " and "---" fail, "Plot 7" passes, and a name made only of letters outside A–Z
     * and a–z, such as "é", fails.
     */
    boolean hasChar(String s) {
        return s.matches(".*[0-9].*") || s.matches(".*[A-Z].*") || s.matches(".*[a-z].*");
    }


    /**
     * Colour picker used from CreateGroup. The old and new swatches both start at fillColor, and
     * the lightness and alpha sliders are bound to the picker. tfcolor holds the tentative colour:
     * only OK copies it into fillColor, while cancel and close leave fillColor unchanged.
     */
    void ColorDialog() {
        final Dialog dialog = new Dialog(context, R.style.Theme_Transparent);
        dialog.setContentView(R.layout.color_dialog_new);

        LinearLayout l = (LinearLayout) dialog.findViewById(R.id.lineardialog);
        RelativeLayout relTitle = (RelativeLayout) dialog.findViewById(R.id.reltitle);
        TextView tvtitle = (TextView) dialog.findViewById(R.id.tvtitle);
        ImageView ivclose = (ImageView) dialog.findViewById(R.id.ivclose);
        ColorPickerView colorPickerView = (ColorPickerView) dialog.findViewById(R.id.color_picker_view);
        LightnessSlider vlightSlide = (LightnessSlider) dialog.findViewById(R.id.v_lightness_slider);
        AlphaSlider alphaSlider = (AlphaSlider) dialog.findViewById(R.id.v_alpha_slider);
        LinearLayout linearbtn = (LinearLayout) dialog.findViewById(R.id.linearbtn);
        ImageView ivcancel = (ImageView) dialog.findViewById(R.id.ivcancel);
        ImageView ivok = (ImageView) dialog.findViewById(R.id.ivok);
        ImageView ivcarrow = (ImageView) dialog.findViewById(R.id.ivcarrow);
        View voldColor = dialog.findViewById(R.id.voldColor);
        View vnewColor = dialog.findViewById(R.id.vnewColor);

        Ui.setWidthAsHeight(context, l, 850, 1100);
        Ui.setHeight(context, relTitle, 98);
        Ui.setHeightAsBoth(context, ivclose, 60);
        Ui.setMargins(context, ivclose, 0, 0, 25, 0);

        Ui.setMargins(context, colorPickerView, 0, 30, 0, 30);

        Ui.setHeight(context, vlightSlide, 80);
        Ui.setHeight(context, alphaSlider, 80);
        Ui.setMargins(context, vlightSlide, 40, 30, 40, 0);
        Ui.setMargins(context, alphaSlider, 40,0, 40, 0);

        Ui.setHeightWidth(context, voldColor, 125, 68);
        Ui.setHeightWidth(context, vnewColor, 125, 68);
        Ui.setHeightWidth(context, ivcarrow, 100, 49);
        Ui.setMargins(context, ivcarrow, 60, 0, 60, 0);

        Ui.setMargins(context, linearbtn, 0, 38, 0, 38);
        Ui.setHeightWidth(context, ivcancel, 260, 84);
        Ui.setHeightWidth(context, ivok, 260, 84);

        voldColor.setBackgroundColor(fillColor);
        vnewColor.setBackgroundColor(fillColor);

        colorPickerView.setInitialColor(fillColor, true);

        vlightSlide.setColorPicker(colorPickerView);
        alphaSlider.setColorPicker(colorPickerView);

        // tfcolor starts at the current colour, so pressing OK without touching the picker keeps
        // the colour as it was.
        tfcolor = fillColor;
        colorPickerView.addOnColorChangedListener(new OnColorChangedListener() {
            @Override
            public void onColorChanged(int i) {
                tfcolor = i;
                vnewColor.setBackgroundColor(tfcolor);
            }
        });
        colorPickerView.addOnColorSelectedListener(new OnColorSelectedListener() {
            @Override
            public void onColorSelected(int i) {
                tfcolor = i;
                vnewColor.setBackgroundColor(tfcolor);
            }
        });


        ivok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Commits the colour to fillColor, which CreateGroup stores and the save handler
                // returns. It also tints the myView preview in the create-group dialog.
                fillColor = tfcolor;

                PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(fillColor, PorterDuff.Mode.SRC_IN);
                Drawable dd = getResources().getDrawable(R.drawable.color_inside);
                dd.setColorFilter(colorFilter);

                myView.setColorFilter(fillColor);
            }
        });
        ivclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ivcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Uses the same picker layout and tentative-colour rule as ColorDialog, but OK repaints the
     * main screen's vFillColor swatch with the new fillColor. Its View parameter is unused.
     */
    public void markerColor(View v) {
        final Dialog dialog = new Dialog(context, R.style.Theme_Transparent);
        dialog.setContentView(R.layout.color_dialog_new);

        LinearLayout l = (LinearLayout) dialog.findViewById(R.id.lineardialog);
        RelativeLayout relTitle = (RelativeLayout) dialog.findViewById(R.id.reltitle);
        TextView tvtitle = (TextView) dialog.findViewById(R.id.tvtitle);
        ImageView ivclose = (ImageView) dialog.findViewById(R.id.ivclose);
        ColorPickerView colorPickerView = (ColorPickerView) dialog.findViewById(R.id.color_picker_view);
        LightnessSlider vlightSlide = (LightnessSlider) dialog.findViewById(R.id.v_lightness_slider);
        AlphaSlider alphaSlider = (AlphaSlider) dialog.findViewById(R.id.v_alpha_slider);
        LinearLayout linearbtn = (LinearLayout) dialog.findViewById(R.id.linearbtn);
        ImageView ivcancel = (ImageView) dialog.findViewById(R.id.ivcancel);
        ImageView ivok = (ImageView) dialog.findViewById(R.id.ivok);
        ImageView ivcarrow = (ImageView) dialog.findViewById(R.id.ivcarrow);
        View voldColor = dialog.findViewById(R.id.voldColor);
        View vnewColor = dialog.findViewById(R.id.vnewColor);

        Ui.setWidthAsHeight(context, l, 850, 1100);
        Ui.setHeight(context, relTitle, 98);
        Ui.setHeightAsBoth(context, ivclose, 60);
        Ui.setMargins(context, ivclose, 0, 0, 25, 0);

        Ui.setMargins(context, colorPickerView, 0, 30, 0,30);

        Ui.setHeight(context, vlightSlide, 80);
        Ui.setHeight(context, alphaSlider, 80);
        Ui.setMargins(context, vlightSlide, 40, 30, 40, 0);
        Ui.setMargins(context, alphaSlider, 40, 0, 40, 0);

        Ui.setHeightWidth(context, voldColor, 125, 68);
        Ui.setHeightWidth(context, vnewColor, 125, 68);
        Ui.setHeightWidth(context, ivcarrow, 100, 49);
        Ui.setMargins(context, ivcarrow, 60, 0, 60, 0);

        Ui.setMargins(context, linearbtn, 0, 38, 0, 38);
        Ui.setHeightWidth(context, ivcancel, 260, 84);
        Ui.setHeightWidth(context, ivok, 260, 84);

        voldColor.setBackgroundColor(fillColor);
        vnewColor.setBackgroundColor(fillColor);

        colorPickerView.setInitialColor(fillColor, true);

        vlightSlide.setColorPicker(colorPickerView);
        alphaSlider.setColorPicker(colorPickerView);

        tfcolor = fillColor;
        colorPickerView.addOnColorChangedListener(new OnColorChangedListener() {
            @Override
            public void onColorChanged(int selectedColor) {
                tfcolor = selectedColor;
                vnewColor.setBackgroundColor(tfcolor);
            }
        });
        colorPickerView.addOnColorSelectedListener(new OnColorSelectedListener() {
            @Override
            public void onColorSelected(int selectedColor) {
                tfcolor = selectedColor;
                vnewColor.setBackgroundColor(tfcolor);
            }
        });


        ivok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                fillColor = tfcolor;
                PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(fillColor, PorterDuff.Mode.SRC_IN);

                Drawable dd = getResources().getDrawable(R.drawable.color_inside);
                dd.setColorFilter(colorFilter);

                vFillColor.setBackground(dd);
            }
        });
        ivclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ivcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Flips showTag and swaps the toggle icon to match. The View parameter is unused, and the tag
     * TextWatcher passes null.
     */
    public void tagShow(View v) {
        showTag = !showTag;
        int showToogle = showTag ? R.drawable.toggle : R.drawable.toggle_off;
        ivtcheck.setImageResource(showToogle);
    }


    /**
     * Draws the drawable at its intrinsic size into a new ARGB_8888 bitmap, tinted with color
     * through SRC_IN. The bounds and colour filter are set on the passed drawable itself. A
     * drawable with no intrinsic size reports -1, which makes createBitmap throw
     * IllegalArgumentException.
     */
    public Bitmap convertToBitmap(Drawable drawableId, int color) {
        Drawable marker = drawableId;
        int width = marker.getIntrinsicWidth();
        int height = marker.getIntrinsicHeight();
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        marker.setBounds(0, 0, width, height);
        marker.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        marker.draw(canvas);
        return bmp;
    }


    /**
     * Returns RESULT_CANCELED with no data. The toolbar back button also ends here, so both ways
     * out discard the form.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }
}
