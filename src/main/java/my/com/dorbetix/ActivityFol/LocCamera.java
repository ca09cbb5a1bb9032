/*
 * GPS updates run only between onResume and onPause. Each fix is geocoded straight away and stored
 * in location and address. The capture button starts CameraPage only once a fix exists. The photo
 * path that comes back is decoded, stamped by stamp (which reads those two fields) and written
 * under MyCon.BaseFolder. That folder is set by the MyUtils constructor in onCreate, so it exists
 * before any result can arrive.
 */
package my.com.dorbetix.ActivityFol;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import my.com.dorbetix.BaseActivityCam;
import my.com.dorbetix.MyCon;
import my.com.dorbetix.MyUtils;
import my.com.dorbetix.R;

/**
 * Camera with address: shows the current GPS location and its address, takes a photo through
 * CameraPage and saves it in MyCon.BaseFolder with the address, the coordinates and the time
 * stamped along its bottom edge.
 */
public class LocCamera extends BaseActivityCam implements LocationListener {

    /**
     * Lets onActivityResult tell the CameraPage result apart from any other.
     */
    private static final int REQ_PHOTO = 12;

    Context cn = this;
    TextView tvaddress, tvlatlng;
    ImageView imgphoto;
    Button btncapture;
    LocationManager locationManager;
    Geocoder geocoder;
    // The last fix, null until the first one; address is "" when the geocoder has none for it.
    Location location;
    String address = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loc_camera);
        // The constructor sets MyCon.BaseFolder, which onActivityResult writes into.
        new MyUtils(cn);

        tvaddress = findViewById(R.id.tvaddress);
        tvlatlng = findViewById(R.id.tvlatlng);
        imgphoto = findViewById(R.id.imgphoto);
        btncapture = findViewById(R.id.btncapture);
        tvaddress.setText(R.string.cam_waiting_location);

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        geocoder = new Geocoder(cn, Locale.getDefault());

        btncapture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This guard keeps stamp from calling latLngText with a null location, which would
                // throw a NullPointerException.
                if (location == null) {
                    MyUtils.Toast(cn, R.string.cam_waiting_location);
                } else {
                    startActivityForResult(new Intent(cn, CameraPage.class), REQ_PHOTO);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Home and MainActivity open this screen only once the location permission is granted.
        try {
            // Asks for a fix about every 1000 ms with a minimum distance of 0 m, so fixes keep
            // coming while the device stands still.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, this);
            // Replays the last GPS fix, if one exists, so the texts fill before a fresh fix
            // arrives.
            Location last = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (last != null) {
                onLocationChanged(last);
            }
        } catch (SecurityException e) {
            MyUtils.Toast(cn, R.string.permission_req);
        }
    }

    @Override
    protected void onPause() {
        // Paired with the registration in onResume: without it, GPS would keep running in the
        // background and each resume would add another registration.
        locationManager.removeUpdates(this);
        super.onPause();
    }

    @Override
    public void onLocationChanged(Location loc) {
        location = loc;
        address = addressOf(loc);
        tvlatlng.setText(latLngText(loc));
        // Only the screen shows the placeholder; address stays "", so the stamp's first line is
        // left blank.
        tvaddress.setText(address.isEmpty() ? getString(R.string.cam_no_address) : address);
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    /** The address lines of the geocoder's first match joined by ", ", or "" without one. */
    String addressOf(Location loc) {
        try {
            // Asks for at most one match, which is looked up synchronously on each fix.
            List<Address> addresses = geocoder.getFromLocation(loc.getLatitude(), loc.getLongitude(), 1);
            if (addresses == null || addresses.isEmpty()) {
                return "";
            }
            Address a = addresses.get(0);
            StringBuilder text = new StringBuilder();
            // getMaxAddressLineIndex is inclusive, hence <=. When an address has no lines it
            // returns -1, so the loop is skipped and "" is returned. Two lines give "line0,
            // line1".
            for (int i = 0; i <= a.getMaxAddressLineIndex(); i++) {
                if (i > 0) {
                    text.append(", ");
                }
                text.append(a.getAddressLine(i));
            }
            return text.toString();
        } catch (IOException e) {
            // No network or no geocoder service: the photo still gets the coordinates.
            return "";
        }
    }

    String latLngText(Location loc) {
        return getString(R.string.cam_lat_lng, loc.getLatitude(), loc.getLongitude());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, a cancelled capture and a result without data.
        if (requestCode != REQ_PHOTO || resultCode != RESULT_OK || data == null) {
            return;
        }
        // decodeFile gives null when the file is missing or can't be decoded, and then nothing is
        // saved.
        Bitmap photo = BitmapFactory.decodeFile(data.getStringExtra("path"));
        if (photo == null) {
            return;
        }
        Bitmap stamped = stamp(photo);
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File file = new File(MyCon.BaseFolder, name + ".jpg");
        // A second photo in the same second gets the name IMG_<time>_2.jpg, then _3, and so on, up
        // to the first name that is free.
        for (int i = 2; file.exists(); i++) file = new File(MyCon.BaseFolder, name + "_" + i + ".jpg");
        MyCon.BaseFolder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            stamped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            MyUtils.Toast(cn, R.string.cam_not_saved);
            return;
        }
        // The preview and the success toast come only after the write succeeded.
        imgphoto.setImageBitmap(stamped);
        MyUtils.Toast(cn, getString(R.string.cam_saved, file.getAbsolutePath()));
    }

    /** A copy of photo with a dark band along the bottom holding the address, coordinates and time. */
    Bitmap stamp(Bitmap photo) {
        // A mutable ARGB_8888 copy that the Canvas can draw on; the decoded photo is not changed.
        Bitmap out = photo.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(out);
        String[] lines = {address, latLngText(location),
                new SimpleDateFormat("dd MMM yyyy  HH:mm:ss", Locale.getDefault()).format(new Date())};
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Text scales with the photo's width. A 1080-wide photo gets 1080 / 28 ≈ 38.6 px text, a
        // 54 px line height, and a band whose top is height − 54 × 3 − 27 = height − 189.
        paint.setTextSize(out.getWidth() / 28f);
        float lineHeight = paint.getTextSize() * 1.4f;
        float top = out.getHeight() - lineHeight * lines.length - lineHeight / 2;
        // 0x99 alpha gives a translucent black band, so the photo shows through.
        paint.setColor(0x99000000);
        canvas.drawRect(0, top, out.getWidth(), out.getHeight(), paint);
        paint.setColor(Color.WHITE);
        for (int i = 0; i < lines.length; i++) {
            // Baselines fall at top + 54, + 108 and + 162 for a 54 px line, which leaves half a
            // line below the last one. The text is inset half a line from the left.
            canvas.drawText(lines[i], lineHeight / 2, top + lineHeight * (i + 1), paint);
        }
        return out;
    }
}
