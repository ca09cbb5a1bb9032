/*
 * Shows one saved property record, read from the static brokerData field, as a detail screen and
 * can export it to a PDF. onCreate decodes the polygon and the image list, works out the area in
 * bigha and hectare and the price per unit, and keeps those strings in fields. onMapReady draws
 * the polygon and arms the export button. For purchasers, export snapshots the map into mapBitmap
 * and then runs ProcessAsyncTask, which reads the same fields to build the PDF off the UI thread
 * and reports the file path or a failure in a toast; other users get the export options dialog
 * instead.
 */
package kbk.maparea.measure.geo.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.maps.android.SphericalUtil;
import com.itextpdf.io.image.ImageDataFactory;
import com.itextpdf.kernel.colors.ColorConstants;
import com.itextpdf.kernel.font.PdfFont;
import com.itextpdf.kernel.font.PdfFontFactory;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfWriter;
import com.itextpdf.kernel.pdf.action.PdfAction;
import com.itextpdf.layout.Document;
import com.itextpdf.layout.borders.Border;
import com.itextpdf.layout.element.Cell;
import com.itextpdf.layout.element.Image;
import com.itextpdf.layout.element.Link;
import com.itextpdf.layout.element.Paragraph;
import com.itextpdf.layout.element.Table;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.adapter.ImageListAdapter2;
import kbk.maparea.measure.geo.databinding.ActivityPropertyBinding;
import kbk.maparea.measure.geo.model.BrokerData;
import kbk.maparea.measure.geo.newFun.OptionExportDialog;
import kbk.maparea.measure.geo.utils.BaseActivity;
import kbk.maparea.measure.geo.utils.Resizer;
import kbk.maparea.measure.geo.utils.SpManager;
import kbk.maparea.measure.geo.utils.StorageUtils;

public class PropertyActivity extends BaseActivity implements OnMapReadyCallback {
    ActivityPropertyBinding binding;
    GoogleMap mMap;
    /**
     * Must be set by the launching screen before this activity starts, because onCreate reads it
     * at once and every later step, including the PDF export, reads it again.
     */
    public static BrokerData brokerData;
    List<LatLng> points;
    ImageListAdapter2 imageListAdapter;
    /**
     * Display strings built once in onCreate and reused verbatim in the PDF; the two per-unit
     * price strings stay null when the price is empty or cannot be parsed.
     */
    String bigha, hectare,perBighaStr ,perHectareStr;
    String[] permissions;
    /**
     * Image references parsed from the record's image list; replaced by a fresh empty list if
     * parsing throws.
     */
    List<String> arrayList = new ArrayList<>();
    /**
     * Map snapshot handed from the export click to ProcessAsyncTask; it is assigned just before
     * the task starts.
     */
    Bitmap mapBitmap;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = ActivityPropertyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Resizer.getheightandwidth(this);

        Resizer.setSize(binding.toolbar, 1080, 150, true);
        Resizer.setSize(binding.ivbtnBack, 80, 80, true);
        Resizer.setSize(binding.ivbtnSave, 90, 90, true);
        Resizer.setSize(binding.ivbtnSave, 90, 90, true);
        Resizer.setSize(binding.export, 790, 195, true);
        Resizer.setSize(binding.title11, 790, 160, true);
        Resizer.setSize(binding.premiumIc, 165, 65, true);

        Resizer.setSize(binding.imageLl, 984, 280, true);
        Resizer.setHeight(PropertyActivity.this, binding.cardView, 800);

        Resizer.setWidth(this, binding.detailsBg, 984);

        Resizer.setMargin(binding.export, 40, 40, 40, 40);

        binding.ivbtnBack.setOnClickListener(view -> finish());


        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic List<LatLng> type, so Gson can
        // rebuild the vertex list from the stored JSON.
        Type type = new TypeToken<List<LatLng>>() {
        }.getType();
        points = gson.fromJson(brokerData.getPolygon(), type);

        try {
            String jsonStr = brokerData.getImageList();
            // The list is stored as one bracketed, comma-separated string: the first and last
            // characters are dropped, the rest is split on commas and each piece is trimmed. So
            // "[a.jpg, b.jpg]" yields a.jpg and b.jpg, while "[]" yields one empty piece that is
            // skipped. A null string throws and falls back to an empty list.
            String trimmedStr = jsonStr.substring(1, jsonStr.length() - 1);
            String[] items = trimmedStr.split(",");
            for (String item : items) {
                if (!TextUtils.isEmpty(item.trim()))
                    arrayList.add(item.trim());
            }
        }catch (Exception ex){
            Log.d("TAG", "onCreate: "+ex.getMessage());
            arrayList = new ArrayList<>();

        }

        Resizer.setHeight(PropertyActivity.this,binding.cardView,800);


        // With no images the strip is hidden and no adapter is created; in the other case the
        // delete callback does nothing on this screen.
        if(arrayList.isEmpty()){
            binding.imageLl.setVisibility(View.GONE);
        }else {
            binding.imageLl.setVisibility(View.VISIBLE);

            imageListAdapter = new ImageListAdapter2(arrayList, this, false, new ImageListAdapter2.OnClickItemListener() {
                @Override
                public void onClickDelete(int position) {

                }
            });
            binding.recyclerVIew.setAdapter(imageListAdapter);
        }

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // getMapAsync calls onMapReady later, after onCreate has filled points, which onMapReady
        // needs for the polygon and the camera.
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }

        binding.name.setText(brokerData.getName());
        binding.address.setText(brokerData.getAddress());
        binding.mobileNumber.setText(brokerData.getMobileNo());
        binding.surveNo.setText(brokerData.getSurveNo());
        // computeArea returns square meters. Bigha uses a fixed 2508.38 m² and hectare uses 10000
        // m², so 25083.8 m² shows as "10 Bigha" and "2.51 Hectare" under the #.## pattern, which
        // also drops trailing zeros.
        double sqMeter = SphericalUtil.computeArea(points);
        DecimalFormat formatter1 = new DecimalFormat("#.##");
        double mInBigha = sqMeter / 2508.38;
        double mInHectare = sqMeter / 10000.0;
        String formattedValue1 = formatter1.format(mInBigha);
        String formattedValue2 = formatter1.format(mInHectare);
        bigha = formattedValue1 + " Bigha";
        hectare = formattedValue2 + " Hectare";
        binding.areaInBigha.setText(bigha);
        binding.areaInHectare.setText(hectare);
        binding.price.setText(brokerData.getPrice());

        String priceString = brokerData.getPrice();
        // Grouping commas are removed before parsing, so "1,00,000" becomes 100000. The division
        // uses the unrounded areas: with 10 bigha that gives 10000, printed with en-IN grouping as
        // "10,000 / Bigha". A zero area leaves that unit's price at 0. A value Long.parseLong
        // rejects, such as "12.5", is caught and leaves both strings unset.
        priceString = priceString.replaceAll("[,]", "");
        if (!priceString.isEmpty()) {
            try {
                long totalPrice = Long.parseLong(priceString);

                // Calculate price per Bigha
                double perBigha = 0.0;
                if (mInBigha > 0) {
                    perBigha = totalPrice / mInBigha;
                }

                // Calculate price per Hectare
                double perHectare = 0.0;
                if (mInHectare > 0) {
                    perHectare = totalPrice / mInHectare;
                }

                NumberFormat format = NumberFormat.getInstance(new Locale("en", "IN"));
                String perBighaPrice = format.format(perBigha);
                String perHectarePrice = format.format(perHectare);

                perBighaStr = perBighaPrice + " / Bigha";
                perHectareStr = perHectarePrice + " / Hectare";

                binding.bighaPrice.setText(perBighaStr);
                binding.hectarePrice.setText(perHectareStr);
            } catch(Exception e) {
                // Handle invalid format exception
                e.printStackTrace();
            }
        }
        binding.irrigationInfo.setText(brokerData.getIrrigationInfo());
        binding.soilType.setText(brokerData.getSoilType());

    }

    /**
     * Returns the plain mean of the vertex coordinates, which the PDF uses as the link target; it
     * is not the area centroid. For example, corners at latitudes 10, 10, 12 and 12 give latitude
     * 11.
     */
    private LatLng getPolygonCenter(List<LatLng> points) {
        double latSum = 0, lngSum = 0;
        for(LatLng x : points){
            latSum+=x.latitude;
            lngSum+=x.longitude;
        }
        return new LatLng(latSum/points.size(),lngSum/points.size());
    }

    /**
     * Time of the last accepted export tap, used to ignore repeat taps that come within 1500 ms.
     */
    private long mLastClickTime = 0;
    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        mMap = googleMap;
        // MAP_TYPE from the launching intent picks the map type and defaults to normal.
        int selectedMapType = getIntent().getIntExtra("MAP_TYPE", GoogleMap.MAP_TYPE_NORMAL);
        googleMap.setMapType(selectedMapType);
        // The my-location layer is touched only when a location permission is held; the polygon
        // and the export click listener do not depend on it.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mMap.setMyLocationEnabled(false);
        }
        mMap.addPolygon(new PolygonOptions().addAll(points).strokeColor(getResources().getColor(R.color.blue)).fillColor(getResources().getColor(R.color.circleraiusfill)));
        // Bounds built from all vertices, with 15 px of padding, frame the whole polygon.
        mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(getPolyCenterPoint(points), 15));
        binding.export.setOnClickListener(view -> {
            // A tap 1000 ms after the last accepted one returns at once; only taps 1500 ms or more
            // apart start an export, so a double tap does not create two PDFs.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1500){
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

            // Purchase state is read again on each tap, so a purchase made after the screen opened
            // takes effect without reopening it.
            SpManager.initializingSharedPreference(PropertyActivity.this);
            if (SpManager.getIsPurchase()) {
                // The snapshot arrives asynchronously. The task starts only after mapBitmap is
                // set, because doInBackground reads it, and it is started through runOnUiThread so
                // that execute runs on the main thread.
                mMap.snapshot(new GoogleMap.SnapshotReadyCallback() {
                    @Override
                    public void onSnapshotReady(Bitmap bitmap) {

                        mapBitmap = bitmap;

                        PropertyActivity.this.runOnUiThread(() -> new ProcessAsyncTask().execute());

                    }
                });

            } else {
                // Non-purchasers get the export options dialog: premium opens the subscription
                // screen, and the ads choice only closes the dialog.
                final OptionExportDialog dialog = new OptionExportDialog(PropertyActivity.this, 2);
                dialog.show(new OptionExportDialog.Callback() {
                    @Override
                    public void clickPremium() {
                        Intent intent1 = new Intent(new Intent(PropertyActivity.this, AppSubscriptionActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                        startActivity(intent1);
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

    @Override
    protected void onResume() {
        // Runs on every return to the screen, for example back from the subscription screen, so
        // the premium badge and the export button height (160 without the badge, 195 with it)
        // follow the current purchase state.
        super.onResume();
        SpManager.initializingSharedPreference(this);
        if (SpManager.getIsPurchase()) {
            binding.premiumIc.setVisibility(View.GONE);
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
     * Returns the bounding box of all vertices rather than a center point;
     * LatLngBounds.Builder.build throws if no point was included.
     */
    private  LatLngBounds getPolyCenterPoint(List<LatLng> points)
    {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng mark : points) {
            builder.include(mark);
        }
        return builder.build();
    }

    public static byte[] bitmapToByteArray(Bitmap bitmap) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        return outputStream.toByteArray();
    }

    public static Bitmap resizeBitmapToFitPage(Bitmap originalBitmap, int maxWidth, int maxHeight) {
        // Calculate the scale factor required to fit the image within the page
        int originalWidth = originalBitmap.getWidth();
        int originalHeight = originalBitmap.getHeight();
        // Scaling by the smaller ratio keeps the aspect ratio and fits both limits. For example, a
        // 1000x2000 bitmap fitted into 630x472 gets scale min(0.63, 0.236) = 0.236 and becomes
        // 236x472. A bitmap smaller than both limits is scaled up.
        float scale = Math.min((float) maxWidth / originalWidth, (float) maxHeight / originalHeight);

        // Calculate the new width and height
        int newWidth = Math.round(originalWidth * scale);
        int newHeight = Math.round(originalHeight * scale);

        // Create a resized bitmap
        Bitmap resizedBitmap = Bitmap.createBitmap(newWidth, newHeight, originalBitmap.getConfig());

        // Draw the original bitmap onto the resized bitmap
        Canvas canvas = new Canvas(resizedBitmap);
        Rect src = new Rect(0, 0, originalWidth, originalHeight);
        RectF dst = new RectF(0, 0, newWidth, newHeight);
        Paint paint = new Paint();
        // Filtering smooths the resampled pixels instead of picking nearest neighbours.
        paint.setFilterBitmap(true);
        canvas.drawBitmap(originalBitmap, src, dst, paint);

        return resizedBitmap;
    }


    /**
     * Runs the PDF export. onPreExecute shows a progress dialog, doInBackground writes the file,
     * and onPostExecute closes the dialog and reports the outcome. As an inner class it reads the
     * activity's fields directly.
     */
    class ProcessAsyncTask extends AsyncTask<String, Void, String> {

        ProgressDialog progressDialog;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            progressDialog = ProgressDialog.show(PropertyActivity.this, "ProgressDialog", "Wait!");

        }

        @Override
        protected String doInBackground(String... strings) {
            String dest = StorageUtils.create_folder_with_sub_folder(PropertyActivity.this.getResources().getString(R.string.app_folder), "Export PDF");
            // The file goes into an Export PDF subfolder of the app folder and is named with the
            // current time in milliseconds, so successive exports get distinct names.
            String fileName = "Export_" + System.currentTimeMillis() + ".pdf";

            File file = new File(dest, fileName);



            try {
                PdfWriter writer = new PdfWriter(new FileOutputStream(file));
                PdfDocument pdfDocument = new PdfDocument(writer);
                Document document = new Document(pdfDocument);

                // Helvetica-Bold is one of the standard PDF fonts, so no font file is needed.
                PdfFont font = PdfFontFactory.createFont("Helvetica-Bold");

                Paragraph paragraph = new Paragraph("\n"+"\t"+getResources().getString(R.string.app_name));
                paragraph.setFont(font);

                // The header is a two-column table holding one borderless cell with the app name.
                Table headerTable = new Table(new float[]{4, 4});
                Cell cell;
                cell = new Cell().add(paragraph);
                cell.setBorder(Border.NO_BORDER);
                headerTable.addCell(cell);


                document.add(headerTable);


                // Add the map snapshot to the document

                Bitmap resizedBitmap = resizeBitmapToFitPage(mapBitmap, 630, 472);

                Paragraph mapImage = new Paragraph();

                Image image = new Image(ImageDataFactory.create(bitmapToByteArray(resizedBitmap)));

                mapImage.add(image);

                document.add(mapImage);

                PdfFont font2 = PdfFontFactory.createFont("Helvetica-Bold");

                Paragraph paragraph2 = new Paragraph("\n\n\nGeneral Information"+"\n\n");

                paragraph2.setFont(font2);
                document.add(paragraph2);

                // Two columns, with each label followed by its value; the area and per-unit price
                // values reuse the strings built in onCreate.
                Table infoTable = new Table(new float[]{4, 4});
                infoTable.addCell(new Cell().add(new Paragraph("\t\t\t" + "Name : " + "\t\t\t")));
                infoTable.addCell(new Cell().add(new Paragraph("\t\t\t" + brokerData.getName() + "\t\t\t")));

                infoTable.addCell(new Cell().add(new Paragraph("\t\t\t" + "Address : " + "\t\t\t")));
                infoTable.addCell(new Cell().add(new Paragraph("\t\t\t" + brokerData.getAddress() + "\t\t\t")));

                infoTable.addCell(new Cell().add(new Paragraph("\t\t\t" + "Mobile No. : " + "\t\t\t")));
                infoTable.addCell(new Cell().add(new Paragraph("\t\t\t" + brokerData.getMobileNo() + "\t\t\t")));

                infoTable.addCell(new Cell().add(new Paragraph("\t\t\t" + "Area in Bigha : " + "\t\t\t")));
                infoTable.addCell(new Cell().add(new Paragraph("\t\t\t" + bigha + "\t\t\t")));

                infoTable.addCell(new Cell().add(new Paragraph("\t\t\t" + "Area in Hectare : " + "\t\t\t")));
                infoTable.addCell(new Cell().add(new Paragraph("\t\t\t" + hectare + "\t\t\t")));

                infoTable.addCell(new Cell().add(new Paragraph("\t\t\t" + "Price : " + "\t\t\t")));
                infoTable.addCell(new Cell().add(new Paragraph("\t\t\t" + brokerData.getPrice() + "\t\t\t")));

                infoTable.addCell(new Cell().add(new Paragraph("\t\t\t" + "Bigha Price : " + "\t\t\t")));
                infoTable.addCell(new Cell().add(new Paragraph("\t\t\t" + perBighaStr + "\t\t\t")));

                infoTable.addCell(new Cell().add(new Paragraph("\t\t\t" + "Hectare Price : " + "\t\t\t")));
                infoTable.addCell(new Cell().add(new Paragraph("\t\t\t" + perHectareStr + "\t\t\t")));

                infoTable.addCell(new Cell().add(new Paragraph("\t\t\t" + "Irrigation Info : " + "\t\t\t")));
                infoTable.addCell(new Cell().add(new Paragraph("\t\t\t" + brokerData.getIrrigationInfo() + "\t\t\t")));

                infoTable.addCell(new Cell().add(new Paragraph("\t\t\t" + "Soil Type : " + "\t\t\t")));
                infoTable.addCell(new Cell().add(new Paragraph("\t\t\t" + brokerData.getSoilType() + "\t\t\t")));




                document.add(infoTable);

                // The link opens a map search at the mean vertex position.
                LatLng markerLatLng = getPolygonCenter(points);
                String geoLocation = "https://www.google.com/maps/search/?api=1&query=" + String.valueOf(markerLatLng.latitude) + "," + String.valueOf(markerLatLng.longitude);
                Link link = new Link("See Property", PdfAction.createURI(geoLocation));
                document.add(new Paragraph(link).setFontColor(ColorConstants.BLUE).setUnderline());

                // Close the document
                document.close();
                // The path is returned only after close has written the PDF out to the file.
                return file.getAbsolutePath();
            }catch (Exception ex){
                // Any exception is logged and the method falls through to return null, which
                // onPostExecute reports as a failure.
                Log.d("TAG", "doInBackground: "+ex.getMessage());
            }



            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // The dialog is dismissed first; on success the toast shows the absolute path of the
            // file.
            progressDialog.dismiss();

                if (result == null) {
                    Toast.makeText(PropertyActivity.this, "Something is wrong", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(PropertyActivity.this, result, Toast.LENGTH_LONG).show();
                }


        }

    }


}
