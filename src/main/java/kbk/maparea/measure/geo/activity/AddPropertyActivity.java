/*
 * Lets a paying user add property details to a measured area and store them. onCreate reads the
 * polygon as a Gson JSON list of LatLng, turns its area into bigha and hectare, and keeps both in
 * fields that showUnitPrices reuses on every price edit. Camera and gallery results add entries to
 * imageList, the list the adapter shows and a row's delete button shrinks. save writes everything,
 * along with the polygon text, as one BrokerData row and closes the screen.
 */
package kbk.maparea.measure.geo.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.maps.android.SphericalUtil;

import java.io.File;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.adapter.ImageListAdapter2;
import kbk.maparea.measure.geo.databinding.ActivityAddPropertyBinding;
import kbk.maparea.measure.geo.dbhelper.Geo_AssetsDataBaseHelper;
import kbk.maparea.measure.geo.model.BrokerData;
import kbk.maparea.measure.geo.utils.BaseActivity;
import kbk.maparea.measure.geo.utils.Resizer;
import kbk.maparea.measure.geo.utils.SpManager;

/**
 * Form for the property record of the area being saved: owner, contact, survey number,
 * irrigation, soil type, price and photos. The polygon is the "Polygon" extra, or when that is
 * empty the area's points that the map keeps under KEY_LatLngList. Saving writes the record into
 * the brokerData table, which ViewPropertyActivity lists. A premium feature: unpaid users get the
 * subscription screen instead.
 */
public class AddPropertyActivity extends BaseActivity {
    ActivityAddPropertyBinding binding;
    ImageListAdapter2 imageListAdapter;
    ArrayList<String> imageList = new ArrayList<>();
    String polygon;
    double mInBigha, mInHectare;
    int Gallery_Image = 121;
    int Req_Camera = 10;
    private File photoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SpManager.initializingSharedPreference(this);
        // Returns before any view is made, so an unpaid user never reaches the form and binding
        // stays null.
        if (!SpManager.getIsPurchase()) {
            startActivity(new Intent(this, AppSubscriptionActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
            finish();
            return;
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = ActivityAddPropertyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Resizer.getheightandwidth(this);
        Resizer.setSize(binding.toolbar, 1080, 150, true);
        Resizer.setSize(binding.ivbtnBack, 80, 80, true);

        polygon = getIntent().getStringExtra("Polygon");
        if (TextUtils.isEmpty(polygon)) {
            // The "[]" fallback parses to an empty list, so the area, and every unit price, comes
            // out 0.
            polygon = PreferenceManager.getDefaultSharedPreferences(this).getString("KEY_LatLngList", "[]");
        }
        List<LatLng> points = new Gson().fromJson(polygon, new TypeToken<List<LatLng>>() {
        }.getType());
        // The same units as PropertyActivity: 2508.38 m² per bigha, 10000 m² per hectare.
        double sqMeter = SphericalUtil.computeArea(points);
        // For example, 25083.8 m² is 10 bigha and 2.50838 hectare, shown as "10 Bigha" and "2.51
        // Hectare" by the format below, which keeps at most two decimals.
        mInBigha = sqMeter / 2508.38;
        mInHectare = sqMeter / 10000.0;
        DecimalFormat dec = new DecimalFormat("#.##");
        binding.areaBigha.setText(dec.format(mInBigha) + " Bigha");
        binding.areaHectare.setText(dec.format(mInHectare) + " Hectare");

        binding.price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showUnitPrices(s.toString());
            }
        });

        imageListAdapter = new ImageListAdapter2(imageList, this, true, position -> {
            imageList.remove(position);
            imageListAdapter.updateData(imageList);
        });
        binding.recyclerVIew.setAdapter(imageListAdapter);

        binding.camera.setOnClickListener(v -> clickCamera());
        binding.gallery.setOnClickListener(v -> {
            Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            i.setType("image/*");
            startActivityForResult(i, Gallery_Image);
        });
        binding.ivbtnBack.setOnClickListener(v -> finish());
        binding.addData.setOnClickListener(v -> save());
    }

    /**
     * Price per bigha and per hectare of the typed total; commas are ignored, "10,00,000" is
     * 1000000. A price that does not parse clears both.
     */
    private void showUnitPrices(String price) {
        NumberFormat format = NumberFormat.getInstance(new Locale("en", "IN"));
        try {
            long total = Long.parseLong(price.replaceAll("[,]", ""));
            // With a total of 1000000 and 10 bigha the per-bigha value is 100000. A zero area
            // shows 0 instead of dividing by zero. Empty text or decimal text such as "12.5" fails
            // Long.parseLong, so both prices are cleared.
            binding.priceBigha.setText(format.format(mInBigha > 0 ? total / mInBigha : 0) + " / Bigha");
            binding.priceHectare.setText(format.format(mInHectare > 0 ? total / mInHectare : 0) + " / Hectare");
        } catch (NumberFormatException e) {
            binding.priceBigha.setText("");
            binding.priceHectare.setText("");
        }
    }

    private void clickCamera() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Asks for the permission and returns without opening the camera.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 101);
            return;
        }
        // A hidden ".images" folder in Pictures/<app_folder>; mkdirs does nothing when it already
        // exists.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                + "/" + getResources().getString(R.string.app_folder) + "/.images");
        folder.mkdirs();
        // Named after the current time and kept in a field, because the camera writes to
        // EXTRA_OUTPUT and onActivityResult can find the picture only through this path.
        photoFile = new File(folder, System.currentTimeMillis() + ".jpg");
        // The authority has to match the FileProvider declared for "<package>.provider", or
        // getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", photoFile);
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri), Req_Camera);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or shot adds nothing.
        if (resultCode != RESULT_OK) return;
        // Gallery picks are stored as content URI text and camera shots as file paths, so the list
        // holds both forms.
        if (requestCode == Gallery_Image && data != null && data.getData() != null) {
            imageList.add(data.getData().toString());
        } else if (requestCode == Req_Camera && photoFile != null) {
            imageList.add(photoFile.getAbsolutePath());
        }
        imageListAdapter.updateData(imageList);
    }

    /**
     * The images are kept as the list's text, "[a, b]", the form PropertyActivity splits. The
     * record's polygonId is the id the measure being saved gets next.
     */
    private void save() {
        String name = binding.name.getText().toString().trim();
        if (name.isEmpty()) {
            binding.name.setError(getString(R.string.enter_some_text));
            return;
        }
        try {
            Geo_AssetsDataBaseHelper db = new Geo_AssetsDataBaseHelper(this);
            // The new record takes the id after the last measure; for example, a last id of 7
            // gives 8, and a negative result is first raised to 0, giving 1.
            long polygonId = Math.max(db.getLastMeasureid(), 0) + 1;
            db.addBrokerData(new BrokerData(polygonId, polygon, name,
                    binding.mobileNumber.getText().toString(), binding.address.getText().toString(),
                    binding.surveNumber.getText().toString(), binding.irrigationInfo.getText().toString(),
                    binding.soilType.getText().toString(), binding.price.getText().toString(),
                    imageList.toString()));
            db.close();
            finish();
        } catch (Exception e) {
            // On failure nothing is saved and the screen stays open with the form as it was.
            Log.e("999999", e.toString());
        }
    }
}
