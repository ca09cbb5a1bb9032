/*
 * Shows one saved measurement on a Google map and exports it as a PDF file. The measurement comes
 * from the static selectedData, which the launching code fills in before this activity starts.
 * onCreate builds the layout and a blocking progress dialog, then asks for the map. onMapReady
 * draws the shape by its measure type, and each drawing method also wires the export button. A tap
 * takes a map snapshot into mapBitmap; for purchasers the snapshot callback then starts
 * ProcessAsyncTask, which writes the PDF off the main thread and toasts its path or an error.
 */
package kbk.maparea.measure.geo.newFun;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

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
import com.itextpdf.io.image.ImageData;
import com.itextpdf.io.image.ImageDataFactory;
import com.itextpdf.kernel.font.PdfFont;
import com.itextpdf.kernel.font.PdfFontFactory;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfWriter;
import com.itextpdf.layout.Document;
import com.itextpdf.layout.borders.Border;
import com.itextpdf.layout.element.Cell;
import com.itextpdf.layout.element.Image;
import com.itextpdf.layout.element.Paragraph;
import com.itextpdf.layout.element.Table;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.Locale;

import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.activity.AppSubscriptionActivity;
import kbk.maparea.measure.geo.databinding.ActivityExportPdfactivityBinding;
import kbk.maparea.measure.geo.databinding.CustomProgressDialogBinding;
import kbk.maparea.measure.geo.map.Geo_CommonData;
import kbk.maparea.measure.geo.map.Geo_MySupportMapFragment;
import kbk.maparea.measure.geo.utils.BaseActivity;
import kbk.maparea.measure.geo.utils.GeoConverter;
import kbk.maparea.measure.geo.utils.MyApplication;
import kbk.maparea.measure.geo.utils.Resizer;
import kbk.maparea.measure.geo.utils.SpManager;
import kbk.maparea.measure.geo.utils.StorageUtils;

/**
 * Holds the map, the last snapshot and the progress dialog. The shape drawers, the export click
 * handler and the PDF task all share them.
 */
public class ExportPDFActivity extends BaseActivity implements OnMapReadyCallback {
    ActivityExportPdfactivityBinding binding;
    CustomProgressDialogBinding progressBinding;
    Dialog dialog;
    /**
     * Static so the caller can hand over the record before launch. It is read by onMapReady for
     * zoom and shape, and by the PDF task for name, group, unit type and points.
     */
    public static Geo_CommonData selectedData;
    private GoogleMap mMap;
    Geo_MySupportMapFragment mapView;
    /**
     * Written only in the snapshot callback, just before the task starts. doInBackground reads it,
     * so it always holds the latest snapshot taken.
     */
    Bitmap mapBitmap;
    /**
     * Time of the last accepted export tap, on the SystemClock.elapsedRealtime scale. Starting at
     * 0 lets the first tap through.
     */
    private long mLastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityExportPdfactivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Fullscreen hides the status bar so the header and map use the whole screen height.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The progress dialog is built once here and reused by each ProcessAsyncTask run, which
        // shows it in onPreExecute and dismisses it in onPostExecute.
        progressBinding = CustomProgressDialogBinding.inflate(getLayoutInflater());
        dialog = new Dialog(this);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(progressBinding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Touching outside cannot close the dialog while a PDF is being written.
        dialog.setCanceledOnTouchOutside(false);
        // Returning true consumes every key, the back key included, so only onPostExecute can
        // close the dialog.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                return true;
            }
        });
        // Glide loads the loading drawable into the dialog's image view.
        Glide.with(this).load(R.drawable.loading).into(progressBinding.loading);
        Resizer.setSize(progressBinding.getRoot(), 515, 390, true);
        Resizer.setSize(progressBinding.loading, 190, 170, true);
        Resizer.getheightandwidth(this);
        Resizer.setSize(binding.header, 1080, 150, true);
        Resizer.setSize(binding.back, 70, 70, true);
        Resizer.setSize(binding.ll1, 999, 655, true);
        Resizer.setSize(binding.ll2, 999, 655, true);
        Resizer.setSize(binding.name, 64, 64, true);
        Resizer.setSize(binding.group, 64, 64, true);
        Resizer.setSize(binding.currentDate, 64, 64, true);
        Resizer.setSize(binding.areaSize, 64, 64, true);
        Resizer.setSize(binding.unitType, 64, 64, true);
        Resizer.setSize(binding.geo, 64, 64, true);
        Resizer.setSize(binding.utm, 64, 64, true);
        Resizer.setSize(binding.allGEO, 64, 64, true);
        Resizer.setSize(binding.allUTM, 64, 64, true);
        Resizer.setSize(binding.allMGRS, 64, 64, true);
        Resizer.setMargin(binding.back, 40, 0, 40, 0);
        Resizer.setMargin(binding.export, 40, 40, 40, 40);
        Resizer.setHeight(ExportPDFActivity.this, binding.mainRl, 800);
        // The fragment comes from the inflated layout; getMapAsync below hands the ready map to
        // onMapReady on this activity.
        mapView = (Geo_MySupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        if (mapView == null) {
            finish();
        }
        mapView.getMapAsync(this);
        // The back button dims to half alpha for 100 ms as press feedback, while onBackPressed
        // runs right away without waiting for the reset.
        binding.back.setOnClickListener(v -> {
            binding.back.setAlpha(0.5f); // Temporarily change alpha to indicate press
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.back.setAlpha(1.0f); // Reset alpha after delay
                }
            }, 100);
            onBackPressed();
        });
    }

    @Override
    protected void onResume() {
        // Runs on every return to the foreground, so the premium icon and button height follow the
        // latest purchase flag, for example after coming back from the subscription screen.
        super.onResume();
        SpManager.initializingSharedPreference(this);
        if (SpManager.getIsPurchase()) {
            binding.premiumIc.setVisibility(View.GONE);
            // Purchasers get a 160-tall export button with no premium badge. Others get 195 to
            // make room for the visible badge.
            Resizer.setSize(binding.export, 790, 160, true);
            Resizer.setSize(binding.title11, 790, 160, true);
            Resizer.setSize(binding.premiumIc, 165, 65, true);
            Resizer.setMargin(binding.premiumIc, 40, 0, 40, 0);
        } else {
            binding.premiumIc.setVisibility(View.VISIBLE);
            Resizer.setSize(binding.export, 790, 195, true);
            Resizer.setSize(binding.title11, 790, 160, true);
            Resizer.setSize(binding.premiumIc, 165, 65, true);
            Resizer.setMargin(binding.premiumIc, 40, 0, 40, 0);
        }
    }

    /**
     * Scales by the smaller of the two ratios so the whole image fits inside maxWidth by maxHeight
     * with its aspect ratio kept. It can also enlarge a smaller image. For example, 1080x1920 into
     * 630x472 gives ratios 0.583 and 0.246; it uses 0.246, which yields about 266x472. It draws
     * through a filtered Paint onto a new bitmap of the source's config, leaving the original
     * untouched.
     */
    public static Bitmap resizeBitmapToFitPage(Bitmap originalBitmap, int maxWidth, int maxHeight) {
        int originalWidth = originalBitmap.getWidth();
        int originalHeight = originalBitmap.getHeight();

        // Calculate scaling factor
        float scaleWidth = ((float) maxWidth) / originalWidth;
        float scaleHeight = ((float) maxHeight) / originalHeight;
        float scale = Math.min(scaleWidth, scaleHeight);

        int newWidth = Math.round(originalWidth * scale);
        int newHeight = Math.round(originalHeight * scale);

        // Scale the bitmap
        Bitmap resizedBitmap = Bitmap.createBitmap(newWidth, newHeight, originalBitmap.getConfig());
        Canvas canvas = new Canvas(resizedBitmap);

        Rect srcRect = new Rect(0, 0, originalWidth, originalHeight);
        RectF dstRect = new RectF(0, 0, newWidth, newHeight);

        Paint paint = new Paint();
        paint.setFilterBitmap(true); // Improves the quality of scaling
        canvas.drawBitmap(originalBitmap, srcRect, dstRect, paint);

        return resizedBitmap;
    }

    /**
     * Encodes as PNG, which is lossless, so the quality value 100 has no effect. The bytes feed
     * iText's ImageDataFactory.
     */
    public static byte[] bitmapToByteArray(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return stream.toByteArray();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        if (googleMap != null) {
            mMap = googleMap;
            // MAP_TYPE comes from the launching intent; 1 is GoogleMap.MAP_TYPE_NORMAL, used when
            // the extra is absent.
            mMap.setMapType(getIntent().getIntExtra("MAP_TYPE", 1));
            // setMyLocationEnabled needs a location permission even when it turns the layer off.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                mMap.setMyLocationEnabled(false);
            }
            try {
                // zoomlevel is stored as text; it is parsed as a double and truncated, so "16.7"
                // gives 16. Any parse failure, including a null value, lands in the catch and
                // draws with zoom 15 instead.
                int zoomLevel = (int) Double.parseDouble(selectedData.zoomlevel);
                addGeoShape(mMap, selectedData, zoomLevel);
            } catch (Exception e) {
                addGeoShape(mMap, selectedData, 15);
            }
        }
    }

    /**
     * The shape drawers also install the export click listener. A measure type outside 1 to 3
     * draws nothing and leaves the export button without a listener. Exceptions from the drawers
     * are swallowed here.
     */
    private void addGeoShape(GoogleMap mMap, Geo_CommonData data, int zoomLevel) {
        try {
            // 1 = area, 2 = line, 3 = point of interest
            switch (data.measuretype) {
                case 1:
                    addPolygon(mMap, data, zoomLevel);
                    break;
                case 2:
                    addPolyline(mMap, data, zoomLevel);
                    break;
                case 3:
                    addPoi(mMap, data, zoomLevel);
                    break;
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Draws the stored points as an open line with round caps in the record's colour. An empty or
     * null point list returns before the export listener is set.
     */
    private void addPolyline(GoogleMap mMap, Geo_CommonData data, int zoomLevel) {
        if (data.points == null || data.points.isEmpty()) {
            return;
        }
        try {
            mMap.addPolyline(new PolylineOptions().addAll(data.points).startCap(new RoundCap()).endCap(new RoundCap()).color(data.color));
            // The zoomLevel argument goes into newLatLngBounds as its padding in pixels. The
            // following zoomTo then fixes the zoom at 17 around that view. newLatLngBounds throws
            // if the map has no size yet, and the catch only logs.
            mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(getPolyCenterPoint(data.points), zoomLevel));
            mMap.moveCamera(CameraUpdateFactory.zoomTo(17.0f));
        } catch (Exception e) {
            Log.d("TAG", "addPolyline: ");
        }

        // The listener is set here, after the map is ready and the shape drawn, so the snapshot
        // always includes the shape.
        binding.export.setOnClickListener(view -> {
            // Prevent multiple clicks by checking time
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1500){
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

            // The snapshot arrives later through this callback on the main thread, so the task,
            // which reads mapBitmap, is started from there, once the picture is in.
            mMap.snapshot(new GoogleMap.SnapshotReadyCallback() {
                @Override
                public void onSnapshotReady(Bitmap bitmap) {
                    mapBitmap = bitmap;
                    if (SpManager.getIsPurchase()) {
                        new ProcessAsyncTask().execute();
                    }
                }
            });
            // The preferences are re-initialised before reading, as in onResume, so the flag
            // reflects any purchase made since.
            SpManager.initializingSharedPreference(ExportPDFActivity.this);
            boolean isPremium = SpManager.getIsPurchase();
            // Only premium users reach the PDF task, from the callback above; the others get the
            // dialog, which opens the subscription screen or just dismisses.
            if (!isPremium) {
                OptionExportDialog dialog = new OptionExportDialog(ExportPDFActivity.this, 2);
                dialog.show(new OptionExportDialog.Callback() {
                    @Override
                    public void clickPremium() {
                        // SINGLE_TOP reuses the subscription screen if it is already on top
                        // instead of stacking a second copy.
                        Intent i = new Intent(new Intent(ExportPDFActivity.this, AppSubscriptionActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                        startActivity(i);
                        dialog.dismiss();
                    }

                    @Override
                    public void clickWatchAds() {
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * Same flow as addPolyline, but it draws a closed, filled area. The early return on no points
     * again leaves export unwired.
     */
    private void addPolygon(GoogleMap mMap, Geo_CommonData data, int zoomLevel) {
        if (data.points == null || data.points.isEmpty()) {
            return;
        }
        try {
            // Fill is the stroke colour with alpha 60 of 255, about a quarter opaque. For example,
            // 0xFFFF0000 becomes 0x3CFF0000, so the map shows through the area.
            int fillColor = ColorUtils.setAlphaComponent(data.color, 60);
            mMap.addPolygon(new PolygonOptions().addAll(data.points).strokeColor(data.color).fillColor(fillColor));
            mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(getPolyCenterPoint(data.points), zoomLevel));
            mMap.moveCamera(CameraUpdateFactory.zoomTo(17.0f));
        } catch (Exception e) {
            Log.d("TAG", "addPolyline: ");
        }
        // The handler is the same as in addPolyline: debounce, snapshot, task for purchasers,
        // dialog for others.
        binding.export.setOnClickListener(view -> {
            // Prevent multiple clicks by checking time
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1500){
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

            mMap.snapshot(new GoogleMap.SnapshotReadyCallback() {
                @Override
                public void onSnapshotReady(Bitmap bitmap) {
                    mapBitmap = bitmap;
                    if (SpManager.getIsPurchase()) {
                        new ProcessAsyncTask().execute();
                    }
                }
            });
            SpManager.initializingSharedPreference(ExportPDFActivity.this);
            boolean isPremium = SpManager.getIsPurchase();
            if (!isPremium) {
                OptionExportDialog dialog = new OptionExportDialog(ExportPDFActivity.this, 2);
                dialog.show(new OptionExportDialog.Callback() {
                    @Override
                    public void clickPremium() {
                        Intent i = new Intent(new Intent(ExportPDFActivity.this, AppSubscriptionActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                        startActivity(i);
                        dialog.dismiss();
                    }

                    @Override
                    public void clickWatchAds() {
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * A point of interest uses only the first stored point. The marker icon is built from two
     * drawables tinted with the app's POI colour.
     */
    private void addPoi(GoogleMap mMap, Geo_CommonData data, int zoomLevel) {
        if (data.points == null || data.points.isEmpty()) {
            return;
        }
        int color = MyApplication.getColorForPOI();
        BitmapDrawable drawable = (BitmapDrawable) getResources().getDrawable(R.drawable.poi_marker_bg);
        Drawable circle_drawble = (BitmapDrawable) getResources().getDrawable(R.drawable.poi_circle);
        // Both layers are stretched to 100x113; the second drawable is tinted and drawn over the
        // first.
        Bitmap bitmap = convertToBitmap(circle_drawble, drawable, 100, 113, color);
        bitmap = Bitmap.createScaledBitmap(bitmap, 100, 113, false);
        mMap.addMarker(new MarkerOptions().position(data.points.get(0)).icon(BitmapDescriptorFactory.fromBitmap(bitmap)));
        // The camera centres on the point at zoomLevel; the second move then sets zoom 17 whatever
        // zoomLevel was.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(data.points.get(0), zoomLevel));
        mMap.moveCamera(CameraUpdateFactory.zoomTo(17.0f));
        // Same export handler as the other shapes. It is set only when there is at least one
        // point.
        binding.export.setOnClickListener(view -> {
            // Prevent multiple clicks by checking time
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1500){
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

            mMap.snapshot(new GoogleMap.SnapshotReadyCallback() {
                @Override
                public void onSnapshotReady(Bitmap bitmap) {
                    mapBitmap = bitmap;
                    if (SpManager.getIsPurchase()) {
                        new ProcessAsyncTask().execute();
                    }
                }
            });
            SpManager.initializingSharedPreference(ExportPDFActivity.this);
            boolean isPremium = SpManager.getIsPurchase();
            if (!isPremium) {
                OptionExportDialog dialog = new OptionExportDialog(ExportPDFActivity.this, 2);
                dialog.show(new OptionExportDialog.Callback() {
                    @Override
                    public void clickPremium() {
                        Intent i = new Intent(new Intent(ExportPDFActivity.this, AppSubscriptionActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                        startActivity(i);
                        dialog.dismiss();
                    }

                    @Override
                    public void clickWatchAds() {
                        dialog.dismiss();
                    }
                });
            }
        });
    }


    /**
     * Composes two drawables into one ARGB_8888 bitmap. Both are given the full width by height
     * bounds. The background is drawn first and the tinted foreground over it, so the foreground
     * sits on top.
     */
    public Bitmap convertToBitmap(Drawable background, Drawable foreground, int width, int hight, int coloe) {
        Bitmap bmp = Bitmap.createBitmap(width, hight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        background.setBounds(0, 0, width, hight);
        foreground.setBounds(0, 0, width, hight);
        foreground = getTintedDrawable(foreground, coloe);
        background.draw(canvas);
        foreground.draw(canvas);
        return bmp;
    }

    /**
     * SRC_IN keeps the drawable's alpha shape but replaces its colours with the tint, so the icon
     * becomes a solid silhouette in the given colour.
     */
    public Drawable getTintedDrawable(Drawable svg, int color) {
        svg = DrawableCompat.wrap(svg);
        DrawableCompat.setTint(svg, color);
        DrawableCompat.setTintMode(svg, PorterDuff.Mode.SRC_IN);
        return svg;
    }

    /**
     * Despite the name, it returns the bounding box of all points, not a centre.
     * LatLngBounds.Builder.build throws on an empty list, which the callers rule out beforehand.
     */
    private LatLngBounds getPolyCenterPoint(List<LatLng> polyLineOptions) {
        LatLngBounds.Builder bc = new LatLngBounds.Builder();
        for (LatLng item : polyLineOptions) {
            bc.include(item);
        }
        return bc.build();
    }

    /**
     * Writes the PDF off the main thread. onPreExecute and onPostExecute run on the main thread
     * and bracket the work with the progress dialog. The result is the file's absolute path, or
     * null on failure.
     */
    class ProcessAsyncTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            // The output goes into an Export PDF subfolder of the app folder. Its name is Export_
            // plus the current time in milliseconds, so successive exports do not overwrite each
            // other.
            String path = StorageUtils.create_folder_with_sub_folder(getResources().getString(R.string.app_folder), "Export PDF");
            String pdfPath = "Export_" + System.currentTimeMillis() + ".pdf";
            File pdfFile = new File(path, pdfPath);
            PdfWriter writer = null;
            try {
                // Files.newOutputStream exists only from API 26 (O); older devices open the same
                // file through FileOutputStream.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    writer = new PdfWriter(Files.newOutputStream(pdfFile.toPath()));
                } else {
                    writer = new PdfWriter(new FileOutputStream(pdfFile));
                }
                PdfDocument pdfDocument = new PdfDocument(writer);
                Document document = new Document(pdfDocument);
                Bitmap logo = BitmapFactory.decodeResource(getResources(), R.drawable.app_icon);
                // Helvetica-Bold is one of the standard PDF fonts, so iText needs no font file.
                // Later sections create it again the same way.
                PdfFont boldFont = PdfFontFactory.createFont("Helvetica-Bold");
                String logotext = "\n\t" + getResources().getString(R.string.app_name);
                Paragraph heading = new Paragraph(logotext);
                heading.setFont(boldFont);
                // Relative widths 4 and 4 give two equal columns: logo on the left, app name on
                // the right. Borders are removed below so this header row shows no grid.
                Table table = new Table(new float[]{4, 4});
                Cell imageCell = new Cell();
                ImageData imageData = ImageDataFactory.create(bitmapToByteArray(logo));
                imageCell.add(new Image(imageData));
                Cell textCell = new Cell();
                textCell.add(heading);
                imageCell.setBorder(Border.NO_BORDER);
                textCell.setBorder(Border.NO_BORDER);
                table.addCell(imageCell);
                table.addCell(textCell);
                document.add(table);
                // The snapshot is fitted into 630x472 before embedding, keeping its aspect ratio.
                // Any exception from here to close, such as a missing snapshot, goes to the catch.
                Bitmap mapBM = resizeBitmapToFitPage(mapBitmap, 630, 472);
                Paragraph image = new Paragraph();
                imageData = ImageDataFactory.create(bitmapToByteArray(mapBM));
                image.add(new Image(imageData));
                document.add(image);
                boldFont = PdfFontFactory.createFont("Helvetica-Bold");
                // The leading newlines add vertical space between the map image and the section
                // title.
                Paragraph paragraph = new Paragraph("\n\n\nGeneral Information\n\n");
                paragraph.setFont(boldFont);
                document.add(paragraph);
                Table table2 = new Table(new float[]{4, 4});
                // All ten cells are built up front, but each label and value pair is added only if
                // its checkbox is ticked. Rows stay paired in the two-column table, and an
                // unticked option leaves no gap.
                Cell cell = new Cell().add(new Paragraph("\t\t\tName\t\t\t"));
                Cell cell2 = new Cell().add(new Paragraph("\t\t\t" + selectedData.measurename + "\t\t\t"));
                Cell cell3 = new Cell().add(new Paragraph("\t\t\tGroup\t\t\t"));
                Cell cell4 = new Cell().add(new Paragraph("\t\t\t" + selectedData.mygroup + "\t\t\t"));
                Cell cell5 = new Cell().add(new Paragraph("\t\t\tCurrent Date\t\t\t"));
                // The date is the export time, not the measurement's own date.
                String date = StorageUtils.getCurrentDate("dd MMM yyyy  HH:mm:ss");
                Cell cell6 = new Cell().add(new Paragraph("\t\t\t" + date + "\t\t\t"));
                Cell cell7 = new Cell().add(new Paragraph("\t\t\tArea Size\t\t\t"));
                // AREA comes from the launching intent as text. If it is missing, string
                // concatenation prints the word null in the cell.
                String Area = getIntent().getStringExtra("AREA");
                Cell cell8 = new Cell().add(new Paragraph("\t\t\t" + Area + "\t\t\t"));
                Cell cell9 = new Cell().add(new Paragraph("\t\t\tUnit Type\t\t\t"));
                Cell cell10 = new Cell().add(new Paragraph("\t\t\t" + selectedData.unittype + "\t\t\t"));
                if (binding.name.isChecked()) {
                    table2.addCell(cell);
                    table2.addCell(cell2);
                }
                if (binding.group.isChecked()) {
                    table2.addCell(cell3);
                    table2.addCell(cell4);
                }
                if (binding.currentDate.isChecked()) {
                    table2.addCell(cell5);
                    table2.addCell(cell6);
                }
                if (binding.areaSize.isChecked()) {
                    table2.addCell(cell7);
                    table2.addCell(cell8);
                }
                if (binding.unitType.isChecked()) {
                    table2.addCell(cell9);
                    table2.addCell(cell10);
                }
                document.add(table2);
                boldFont = PdfFontFactory.createFont("Helvetica-Bold");
                paragraph = new Paragraph("\n\n\nCoordinate data\n\n");
                paragraph.setFont(boldFont);
                document.add(paragraph);
                Table table3 = new Table(new float[]{4, 4});
                // The single Lat Long and UTM rows use only the first point. Locale.US forces a
                // dot as the decimal separator; six places means 12.3456789 prints as 12.345679.
                if (binding.geo.isChecked()) {
                    Cell labelCell = new Cell().add(new Paragraph("\t\t\tCoordinate Lat Long\t\t\t"));
                    Cell valueCell = new Cell().add(new Paragraph("\t\t\t" + String.format(Locale.US, "%.6f", selectedData.points.get(0).latitude) + "," + String.format(Locale.US, "%.6f", selectedData.points.get(0).longitude) + "\t\t\t"));
                    table3.addCell(labelCell);
                    table3.addCell(valueCell);
                }
                if (binding.utm.isChecked()) {
                    Cell labelCell = new Cell().add(new Paragraph("\t\t\tCoordinate UTM\t\t\t"));
                    Cell valueCell = new Cell().add(new Paragraph("\t\t\t" + GeoConverter.convertUTM(selectedData.points.get(0).latitude, selectedData.points.get(0).longitude) + "\t\t\t"));
                    table3.addCell(labelCell);
                    table3.addCell(valueCell);
                }
                // Lists every point, numbered from 1, one per line inside a single value cell. The
                // UTM and MGRS blocks below follow the same pattern with GeoConverter output.
                if (binding.allGEO.isChecked()) {
                    StringBuffer allGeo = new StringBuffer();
                    for (int i = 0; i < selectedData.points.size(); i++) {
                        allGeo.append("\t\t\t" + (i + 1) + " :- " + String.format(Locale.US, "%.6f", selectedData.points.get(i).latitude) + "," + String.format(Locale.US, "%.6f", selectedData.points.get(i).longitude) + "\t\t\t");
                        allGeo.append("\n");
                    }
                    Cell labelCell = new Cell().add(new Paragraph("\t\t\tAll GEO(LAT LONG) Coordinate\t\t\t"));
                    Cell valueCell = new Cell().add(new Paragraph(allGeo.toString()));
                    table3.addCell(labelCell);
                    table3.addCell(valueCell);
                }
                if (binding.allUTM.isChecked()) {
                    StringBuffer allGeo = new StringBuffer();
                    for (int i = 0; i < selectedData.points.size(); i++) {
                        allGeo.append("\t\t\t" + (i + 1) + " :- " + GeoConverter.convertUTM(selectedData.points.get(i).latitude, selectedData.points.get(i).longitude) + "\t\t\t");
                        allGeo.append("\n");
                    }
                    Cell labelCell = new Cell().add(new Paragraph("\t\t\tAll UTM Coordinate\t\t\t"));
                    Cell valueCell = new Cell().add(new Paragraph(allGeo.toString()));
                    table3.addCell(labelCell);
                    table3.addCell(valueCell);
                }
                if (binding.allMGRS.isChecked()) {
                    StringBuffer allGeo = new StringBuffer();
                    for (int i = 0; i < selectedData.points.size(); i++) {
                        allGeo.append("\t\t\t" + (i + 1) + " :- " + GeoConverter.convertMGRS(selectedData.points.get(i).latitude, selectedData.points.get(i).longitude) + "\t\t\t");
                        allGeo.append("\n");
                    }
                    Cell labelCell = new Cell().add(new Paragraph("\t\t\tAll MGRS Coordinate\t\t\t"));
                    Cell valueCell = new Cell().add(new Paragraph(allGeo.toString()));
                    table3.addCell(labelCell);
                    table3.addCell(valueCell);
                }
                document.add(table3);
                // Closing the document finishes the PDF structure and closes the writer and its
                // stream. Until then the file on disk is incomplete.
                document.close();
                return pdfFile.getAbsolutePath();
            } catch (Exception e) {
                Log.d("TAG", "doInBackground: " + e.getMessage());
                if (writer != null) {
                    try {
                        writer.close();
                    } catch (Exception ignored) {
                    }
                }
                pdfFile.delete();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
// The dialog is dismissed first, since its key listener keeps it open otherwise. A null result
// shows the gac_79 string; success shows the saved file's full path.
dialog.dismiss();
            if (s == null) {
                Toast.makeText(ExportPDFActivity.this, getResources().getString(R.string.gac_79), Toast.LENGTH_LONG).show();
            }else {
                Toast.makeText(ExportPDFActivity.this,s, Toast.LENGTH_LONG).show();
            }
        }
    }
}
