/*
 * Draws a saved measurement, taken from the static selectedData, on a map and turns it into a
 * saved image in two taps. The first tap on the sample-image button snapshots the map and fills a
 * preview layout with that snapshot and a capture of the info panel. The second tap renders the
 * preview layout to a bitmap, saves it as a JPEG through StorageUtils and closes the activity. The
 * click field records which step comes next, and onBackPressed steps back from the preview to the
 * map before it finishes. Address, area text and map type come from intent extras.
 */
package kbk.maparea.measure.geo.newFun;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.core.app.ActivityCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.graphics.drawable.DrawableCompat;

import com.bumptech.glide.Glide;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.RoundCap;

import java.util.List;

import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.databinding.ActivitySampleImageBinding;
import kbk.maparea.measure.geo.map.Geo_CommonData;
import kbk.maparea.measure.geo.map.Geo_MySupportMapFragment;
import kbk.maparea.measure.geo.utils.BaseActivity;
import kbk.maparea.measure.geo.utils.MyApplication;
import kbk.maparea.measure.geo.utils.Resizer;
import kbk.maparea.measure.geo.utils.StorageUtils;

public class SampleImageActivity extends BaseActivity implements OnMapReadyCallback {

    ActivitySampleImageBinding binding;
    /**
     * Shared across instances and only read here. If it is null, the exception is caught in
     * onMapReady and again in addGeoShape, and the map shows without a shape.
     */
    public static Geo_CommonData selectedData;
    Geo_MySupportMapFragment mapView;
    private static final String TAG = "SampleImageActivity";
    /**
     * A value of 1 means the next tap takes the snapshot and 2 means it saves the preview. The
     * snapshot callback sets it to 2 and onBackPressed resets it to 1.
     */
    int click = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySampleImageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        mapView = (Geo_MySupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        if (mapView == null) {
            finish();
        }
        mapView.getMapAsync(this);

        binding.back.setOnClickListener(v -> {
            binding.back.setAlpha(0.5f);
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.back.setAlpha(1f);
                }
            }, 100);
            // Calls the overridden onBackPressed below, so from the preview this returns to the
            // map view instead of leaving.
            onBackPressed();
        });

        binding.address.setText(getIntent().getStringExtra("ADDRESS"));
        binding.areSize.setText(getIntent().getStringExtra("AREA"));

        Resizer.getheightandwidth(this);
        Resizer.setSize(binding.header, 1080, 150, true);
        Resizer.setSize(binding.back, 70, 70, true);
        Resizer.setSize(binding.backTwo, 70, 70, true);
        Resizer.setSize(binding.sampleImage, 790, 160, true);
        Resizer.setSize(binding.buttonIcon, 70, 70, true);
        Resizer.setMargin(binding.back, 50, 0, 50, 0);
        Resizer.setMargin(binding.backTwo, 50, 50, 50, 50);
        Resizer.setMargin(binding.sampleImage, 50, 50, 50, 50);

        // The map layout starts visible and the preview hidden, which matches click starting at 1.
        binding.mainRl.setVisibility(View.VISIBLE);
        binding.mainRlTwo.setVisibility(View.GONE);
        binding.sampleImage.setOnClickListener(v -> {
            if (click == 1) {
                // Disabled while the asynchronous snapshot is pending, so a second tap cannot
                // start another snapshot or reach the save branch before the preview exists.
                binding.sampleImage.setEnabled(false);
                mMap.snapshot(new GoogleMap.SnapshotReadyCallback() {
                    @Override
                    public void onSnapshotReady(Bitmap bitmap) {
                        binding.mainRl.setVisibility(View.GONE);
                        binding.mainRlTwo.setVisibility(View.VISIBLE);
                        Glide.with(SampleImageActivity.this).load(bitmap).into(binding.previewMap);
                        // mainRl was hidden just above, but its width and height keep their last
                        // laid-out values until the next layout pass, so it can still be drawn
                        // here.
                        Glide.with(SampleImageActivity.this).load(getBitmapFromView(binding.mainRl)).into(binding.previewData);
                        binding.sampleImage.setEnabled(true);
                        click = 2;
                        binding.buttonText.setText(getResources().getString(R.string.gac_40));
                        Glide.with(SampleImageActivity.this).load(R.drawable.download_image_ic).into(binding.buttonIcon);
                    }
                });
            } else {
                // Files go into a "Sample Image" subfolder of the app folder. The millisecond
                // timestamp keeps repeated saves from sharing a name, e.g.
                // Sample_<millis>_Image.jpg.
                String folder = StorageUtils.create_folder_with_sub_folder(getResources().getString(R.string.app_folder), "Sample Image");
                String fileName = "Sample_" + System.currentTimeMillis() + "_Image.jpg";
                Bitmap bitmap = getBitmapFromView(binding.mainRlTwo);
                String saveMessage = StorageUtils.saveImage(SampleImageActivity.this, bitmap, folder, fileName);
                // The message from saveImage is shown as returned, and the activity finishes
                // whatever the result.
                Toast.makeText(SampleImageActivity.this, saveMessage, Toast.LENGTH_LONG).show();
                finish();
            }
        });

    }

    public Bitmap getBitmapFromView(View view) {
        // Bitmap.createBitmap rejects a zero width or height, so the view must already have been
        // laid out with a nonzero size.
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        view.draw(canvas);
        return returnedBitmap;
    }

    private GoogleMap mMap;

    @Override
    public void onMapReady(GoogleMap googleMap) {
        if (googleMap != null) {
            mMap = googleMap;
            // Without a MAP_TYPE extra the map falls back to the normal type.
            mMap.setMapType(getIntent().getIntExtra("MAP_TYPE", GoogleMap.MAP_TYPE_NORMAL));
            // The my-location layer stays off, so it is not part of the snapshot.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                mMap.setMyLocationEnabled(false);
            }
            try {
                // The zoom is stored as text, parsed as a double and truncated, so "16.7" gives
                // 16. A null or unparsable value lands in the catch and uses zoom 15.
                int zoomLevel = (int) Double.parseDouble(selectedData.zoomlevel);
                addGeoShape(mMap, selectedData, zoomLevel);
            } catch (Exception e) {
                addGeoShape(mMap, selectedData, 15);
            }
        }
    }

    private void addGeoShape(GoogleMap googleMap, Geo_CommonData data, int zoomLevel) {
        try {
            // A value of 1 draws a polygon, 2 a polyline and 3 a single marker. Other values draw
            // nothing, and any exception while drawing is swallowed.
            int type = data.measuretype;
            if (type == 1) {
                addPolygon(googleMap, data, zoomLevel);
            } else if (type == 2) {
                addPolyline(googleMap, data, zoomLevel);
            } else if (type == 3) {
                addPoi(googleMap, data, zoomLevel);
            }
        } catch (Exception e) {
        }
    }

    private void addPolyline(GoogleMap googleMap, Geo_CommonData data, int zoomLevel) {
        if (data.points != null && !data.points.isEmpty()) {
            try {
                googleMap.addPolyline(new PolylineOptions()
                        .addAll((data.points))
                        .startCap(new RoundCap())
                        .endCap(new RoundCap()).color(data.color));
                // Centers on the middle of the points' bounding box, not their average, at the
                // stored zoom. The zoom is not fitted to the bounds, so a large shape can run past
                // the screen.
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(getPolyCenterPoint(data.points).getCenter(), zoomLevel));
            } catch (Exception e) {
            }
            // Shown whenever there is at least one point, even if drawing inside the try failed.
            binding.sampleImage.setVisibility(View.VISIBLE);
        }
    }

    private void addPolygon(GoogleMap googleMap, Geo_CommonData data, int zoomLevel) {
        if (data.points != null && !data.points.isEmpty()) {
            try {
                // An alpha of 60 out of 255 makes the fill about 24% opaque while the stroke keeps
                // the full color.
                int fillColor = ColorUtils.setAlphaComponent(data.color, 60);
                googleMap.addPolygon(new PolygonOptions()
                        .addAll(data.points)
                        .strokeColor(data.color)
                        .fillColor(fillColor));
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(getPolyCenterPoint(data.points).getCenter(), zoomLevel));
            } catch (Exception e) {
            }
            binding.sampleImage.setVisibility(View.VISIBLE);
        }
    }

    private void addPoi(GoogleMap googleMap, Geo_CommonData data, int zoomLevel) {
        if (data.points != null && !data.points.isEmpty()) {
            int color = MyApplication.getColorForPOI();
            BitmapDrawable backDrawable = (BitmapDrawable) getResources().getDrawable(R.drawable.poi_marker_bg);
            BitmapDrawable topDrawable = (BitmapDrawable) getResources().getDrawable(R.drawable.poi_circle);
            // poi_circle is passed as the background, drawn untinted first. poi_marker_bg is
            // passed as the foreground, tinted with the POI color and drawn on top, both stretched
            // to 100 by 113.
            Bitmap resultBitmap = convertToBitmap(topDrawable, backDrawable, 100, 113, color);
            Bitmap poimarker = Bitmap.createScaledBitmap(resultBitmap, 100, 113, false);
            googleMap.addMarker(new MarkerOptions()
                    .position(data.points.get(0)).icon(BitmapDescriptorFactory.fromBitmap(poimarker)));
            // Only the first point is used for the marker and the camera; any further points are
            // ignored.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(data.points.get(0), zoomLevel));
            binding.sampleImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both drawables are stretched to the full width and height. Only the foreground is tinted,
     * and it is drawn last, so it covers the background wherever it is opaque.
     */
    public Bitmap convertToBitmap(Drawable backgroundDrawable, Drawable foregroundDrawable, int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        backgroundDrawable.setBounds(0, 0, width, height);
        foregroundDrawable.setBounds(0, 0, width, height);
        Drawable mutableDrawable = getTintedDrawable(foregroundDrawable, color);
        backgroundDrawable.draw(canvas);
        mutableDrawable.draw(canvas);
        return bitmap;
    }

    public Drawable getTintedDrawable(Drawable drawable, @ColorInt int color) {
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(drawable, color);
        // SRC_IN keeps the drawable's alpha shape but replaces its colors with the tint, giving a
        // solid silhouette in that color.
        DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_IN);
        return drawable;
    }

    private LatLngBounds getPolyCenterPoint(List<LatLng> polyLines) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng latLng : polyLines) {
            builder.include(latLng);
        }
        // build throws if no point was included. Both callers check for a non-empty list first.
        LatLngBounds bounds = builder.build();
        return bounds;
    }

    @Override
    public void onBackPressed() {
        // From the preview this restores the map layout, resets click to 1 and puts back the
        // button's label and icon that the snapshot callback changed. From the map layout the
        // activity finishes.
        if (binding.mainRlTwo.getVisibility() == View.VISIBLE) {
            binding.mainRlTwo.setVisibility(View.GONE);
            binding.mainRl.setVisibility(View.VISIBLE);
            click = 1;
            binding.buttonText.setText(getResources().getString(R.string.gac_39));
            Glide.with(SampleImageActivity.this).load(R.drawable.sample_picture_ic).into(binding.buttonIcon);
        } else {
            finish();
        }
    }
}
