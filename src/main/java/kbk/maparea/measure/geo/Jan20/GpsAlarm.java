/*
 * Lets the user save named circular alarm zones picked from the map centre, and later arm one of
 * them as a geofence. Adding a zone reads the camera target and a radius from a dialog, stores the
 * row through the database helper and draws it. Listing zones reads every stored row into
 * AlarmModel objects and shows them in a dialog, where the user can register the chosen zone with
 * the geofencing API or delete it. The map and the current location arrive independently, and
 * afterMapandLocation centres the camera only once both are set. Location updates go through one
 * shared listener, which is removed after the first fix and on destroy.
 */
package kbk.maparea.measure.geo.Jan20;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.IOException;
import java.util.ArrayList;

import kbk.maparea.measure.geo.Jan20.AdFolder.Ad_AlarmList;
import kbk.maparea.measure.geo.Jan20.ModelFol.AlarmModel;
import kbk.maparea.measure.geo.Jan20.ServiceFol.GeofenceTrasitionService;
import kbk.maparea.measure.geo.MyUtils;
import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.dbhelper.Geo_AssetsDataBaseHelper;
import kbk.maparea.measure.geo.utils.BaseActivity;
import kbk.maparea.measure.geo.utils.Resizer;
import kbk.maparea.measure.geo.utils.Utils;

public class GpsAlarm extends BaseActivity {

    /**
     * Held as a field so the anonymous listeners below, where this means the listener, can still
     * build dialogs and check permissions.
     */
    Context context = this;
    GoogleMap googleMap;
    SupportMapFragment map;
    LocationManager locationManager;
    /**
     * Null until a cached or live fix arrives; afterMapandLocation checks it together with
     * googleMap.
     */
    private LatLng mylatlng;
    /**
     * The marker and circle from the latest drawCircle call; googleMap.clear() removes them from
     * the map without nulling these fields.
     */
    Marker marker;
    Circle circle;
    /**
     * Built with enableAutoManage, so the client connects and disconnects with this activity's
     * lifecycle; geofence adds in the list dialog go through it.
     */
    private GoogleApiClient googleapiclient;
    ImageView btnmarker;
    Button btnalarm;
    /**
     * Replaced by refreshDb before each read or insert; the delete callback uses the instance
     * created by the list click that opened its dialog.
     */
    Geo_AssetsDataBaseHelper db;
    /**
     * Null until the alarm list dialog is opened; kept as a field so the delete callback can
     * notify the adapter it belongs to.
     */
    Ad_AlarmList ad_alarmList = null;

    /**
     * init() must run before click(), which attaches listeners to the views it looks up. The
     * location fix and the map can arrive in either order, so both paths call
     * afterMapandLocation().
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is set before the layout is inflated, so the status bar is hidden
        // from the first frame.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.gps_alarm);
        Resizer.sendFirebaseEvent(GpsAlarm.this,"GpsAlarmActivity");
        init();
        click();
        // May already fill mylatlng from a cached fix, but googleMap is still null here, so
        // centring waits for the map callback.
        getLoactionService();
        googleClient();
        map = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        map.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                GpsAlarm.this.googleMap = googleMap;
                // Turns off the 3D buildings layer when it is on.
                if (GpsAlarm.this.googleMap.isBuildingsEnabled()) {
                    GpsAlarm.this.googleMap.setBuildingsEnabled(false);
                }
                // Without fine or coarse permission, setMyLocationEnabled would throw a
                // SecurityException, so the my-location layer and the camera centring are both
                // skipped.
                if (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                GpsAlarm.this.googleMap.setMyLocationEnabled(true);
                // Covers the case where the location fix arrived before the map was ready.
                afterMapandLocation();
            }
        });
    }

    /**
     * The callbacks only log; no state changes on connect, suspend or failure.
     */
    private void googleClient() {
        googleapiclient = new GoogleApiClient.Builder(this).addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
            @Override
            public void onConnected(@Nullable Bundle bundle) {
                Log.e("AAA", "Connected");
            }

            @Override
            public void onConnectionSuspended(int i) {
                Log.e("AAA", "Suspend");
            }
        }).enableAutoManage(this, new GoogleApiClient.OnConnectionFailedListener() {
            @Override
            public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
                Log.e("AAA", "Faile");
            }
        }).addApi(LocationServices.API).build();
    }

    /**
     * Creates a new helper on every call; if the constructor throws, db keeps its previous value,
     * which is null on the first call.
     */
    private void refreshDb() {
        try {
            db = new Geo_AssetsDataBaseHelper(context);
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("AAA", "Db Init Error");
        }
    }

    /**
     * Wires the list button, which reads, arms and deletes zones, and the marker button, which
     * creates a zone at the map centre.
     */
    private void click() {
        btnalarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This list is shared by the adapter and the delete callback, so a removal keeps
                // both in step.
                final ArrayList<AlarmModel> alLalarm = new ArrayList<>();
                refreshDb();
                Cursor cAlarm = db.getAllAlarm();
                // moveToFirst returns false on an empty cursor, so the list stays empty and the
                // size check below shows no dialog.
                if (cAlarm.moveToFirst()) {
                    do {
                        // Columns are read by index: 0 id, 1 name, 2 latitude, 3 longitude, 4
                        // radius; the coordinates and radius stay as strings.
                        int id = cAlarm.getInt(0);
                        String name = cAlarm.getString(1);
                        String lat = cAlarm.getString(2);
                        String lon = cAlarm.getString(3);
                        String radius = cAlarm.getString(4);
                        alLalarm.add(new AlarmModel(id, name, lat, lon, radius));
                    } while (cAlarm.moveToNext());
                }
                cAlarm.close();
                if (alLalarm.size() > 0) {
                    final Dialog dialog = new Dialog(context);
                    // The transparent background lets the layout's own shape show, and the
                    // no-title feature must be requested before setContentView.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_alarm_list);
                    LinearLayout laymain = (LinearLayout) dialog.findViewById(R.id.laymain);
                    laymain.setLayoutParams(MyUtils.getParamsL(context, 700, 800));
                    RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.recyclerview);
                    recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                    // The adapter calls OnMyClick1 to arm a zone and OnMyClick2 to delete one.
                    ad_alarmList = new Ad_AlarmList(context, alLalarm, new OnMyCommonItem() {
                        @Override
                        public void OnMyClick1(int position, Object object) {
                            final AlarmModel alarmModel = (AlarmModel) object;
                            // The stored strings are parsed back, so a malformed value throws
                            // NumberFormatException; a radius of "250" becomes 250 and then 250.0f
                            // for the geofence.
                            double lat = Double.valueOf(alarmModel.getLat());
                            double lon = Double.valueOf(alarmModel.getLon());
                            final LatLng latLngAlarm = new LatLng(lat, lon);
                            final int radius = Integer.parseInt(alarmModel.getRadius());
                            // The dialog closes before registration, so it is gone whatever the
                            // result turns out to be.
                            dialog.dismiss();
                            Float rad = Float.valueOf(radius);
                            // Every geofence uses the same request id, and the geofencing API
                            // replaces an existing geofence with the same id, so arming a zone
                            // replaces the previously armed one.
                            Geofence geofence = getGeoFence(latLngAlarm, rad);
                            GeofencingRequest geofencingRequest = getGeoFencReq(geofence);
                            // Transitions are delivered to GeofenceTrasitionService through the
                            // PendingIntent.
                            PendingResult<Status> pendingResult = LocationServices.GeofencingApi.addGeofences(googleapiclient, geofencingRequest, pendingIntent());
                            pendingResult.setResultCallback(new ResultCallback<Status>() {
                                @Override
                                public void onResult(@NonNull Status status) {
                                    Log.e("AAA", "Status : " + status.getStatus());
                                    // Only after a successful registration is the zone's name
                                    // saved under the key place and its circle drawn; on failure
                                    // only the status is logged.
                                    if (status.isSuccess()) {
                                        new MyUtils(context);
                                        MyUtils.editor.putString("place", alarmModel.getName());
                                        MyUtils.editor.commit();
                                        drawCircle(latLngAlarm, radius);
                                    }
                                }
                            });
                        }

                        @Override
                        public void OnMyClick2(int position, Object object) {
                            AlarmModel alarmModel = (AlarmModel) object;
                            // Deletes by the row id read from the cursor, not by list position.
                            boolean deleteAlarm = db.deleteAlarm(alarmModel.getId());
                            if (deleteAlarm) {
                                // On success every circle and marker on the map is cleared, not
                                // only the deleted zone's; then the item leaves the shared list
                                // and the adapter is told its position.
                                googleMap.clear();
                                alLalarm.remove(alarmModel);
                                ad_alarmList.notifyItemRemoved(position);
                            } else {
                                MyUtils.Toast(context, "Can't Delete");
                            }
                        }
                    });
                    recyclerView.setAdapter(ad_alarmList);
                    dialog.show();
                }
            }
        });
        btnmarker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until onMapReady has stored the map.
                if (googleMap != null) {
                    // The new zone is centred on the camera target, the point at the middle of the
                    // map view, not on the user's fix.
                    final LatLng location = googleMap.getCameraPosition().target;
                    final Dialog dialog = new Dialog(context);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_add_alarm);
                    LinearLayout laymain = (LinearLayout) dialog.findViewById(R.id.laymain);
                    final EditText edtname = (EditText) dialog.findViewById(R.id.edtname);
                    final TextView setlat = (TextView) dialog.findViewById(R.id.setlat);
                    final TextView setlon = (TextView) dialog.findViewById(R.id.setlon);
                    final TextView setradius = (TextView) dialog.findViewById(R.id.setradius);
                    Button btnmin = (Button) dialog.findViewById(R.id.btnmin);
                    Button btnplus = (Button) dialog.findViewById(R.id.btnplus);
                    Button btnok = (Button) dialog.findViewById(R.id.btnok);
                    // The coordinates are captured once when the dialog opens, so later camera
                    // moves do not change them.
                    final String slat = String.valueOf(location.latitude);
                    final String slon = String.valueOf(location.longitude);
                    setlat.setText(slat);
                    setlon.setText(slon);
                    btnok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String name = edtname.getText().toString();
                            // An empty name shows an error and keeps the dialog open; nothing is
                            // saved.
                            if (name.length() > 0) {
                                dialog.dismiss();
                                // The radius is whatever the text view holds, either its layout
                                // value or the result of the plus and minus buttons.
                                String raius = setradius.getText().toString();
                                AlarmModel alarmModel = new AlarmModel(0, name, slat, slon, raius);
                                refreshDb();
                                boolean b = db.addAlarm(alarmModel);
                                Log.e("AAA", "Alarm Added : " + b);
                                // The circle is drawn even when addAlarm returns false; an empty
                                // radius text would make Integer.parseInt throw.
                                drawCircle(location, Integer.parseInt(raius));
                            } else {
                                edtname.setError("Please Enter Name");
                            }
                        }
                    });
                    btnmin.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String str = setradius.getText().toString();
                            // Steps down by 100 within 100 to 2000: from 200 the result is 100,
                            // but from 100 the result 0 is out of range, so the text is parsed
                            // again and stays 100. Empty text is left unchanged.
                            int radius = 0;
                            if (str.length() > 0) {
                                radius = Integer.parseInt(str);
                                radius = radius - 100;
                                if (radius < 100 || radius > 2000) {
                                    radius = Integer.parseInt(str);
                                }
                                setradius.setText("" + radius);
                            }
                        }
                    });
                    btnplus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String str = setradius.getText().toString();
                            int radius = 0;
                            if (str.length() > 0) {
                                radius = Integer.parseInt(str);
                                // Steps up by 100 within the same range: 1900 becomes 2000, while
                                // 2000 would become 2100, so it reverts to 2000.
                                radius = radius + 100;
                                if (radius < 100 || radius > 2000) {
                                    radius = Integer.parseInt(str);
                                }
                                setradius.setText("" + radius);
                            }
                        }
                    });
                    dialog.show();

                }
            }
        });
    }

    /**
     * Circular region with the radius in metres, an expiry of 1000*60*60 ms (one hour), after
     * which the system drops it, and both enter and exit transitions.
     */
    private static Geofence getGeoFence(LatLng latLng, float radius) {
        Geofence geofence = new Geofence.Builder()
                .setRequestId("My Geofence")
                .setCircularRegion(latLng.latitude, latLng.longitude, radius)
                .setExpirationDuration(1000 * 60 * 60)
                .setTransitionTypes(
                        Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT).build();
        return geofence;
    }

    /**
     * With INITIAL_TRIGGER_ENTER, an enter transition fires at once if the device is already
     * inside the zone when it is added.
     */
    private static GeofencingRequest getGeoFencReq(Geofence geofence) {
        GeofencingRequest geofencingrequest = new GeofencingRequest.Builder()
                .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER).addGeofence(geofence).build();
        return geofencingrequest;
    }

    /**
     * Request code 0 and FLAG_UPDATE_CURRENT give the same PendingIntent on every call, so every
     * geofence add shares one delivery target.
     */
    private PendingIntent pendingIntent() {
        Intent in = new Intent(this, GeofenceTrasitionService.class);
        return PendingIntent.getService(this, 0, in, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Clears the map first so only one zone is shown, then draws the circle (radius in metres) and
     * marker and pans the camera to the centre without changing the zoom.
     */
    private void drawCircle(LatLng location, int radius) {
        googleMap.clear();
        //Drawing circle
        CircleOptions circleOptions = new CircleOptions();
        circleOptions.center(location);
        circleOptions.radius(radius);
        //color for the inside of the circle
        circleOptions.fillColor(context.getResources().getColor(R.color.circleraiusfill));
        //color for the circle outline
        circleOptions.strokeColor(context.getResources().getColor(R.color.blue));
        // CircleOptions stroke width is in screen pixels.
        circleOptions.strokeWidth(10);
        googleMap.animateCamera(CameraUpdateFactory.newLatLng(location));
        circle = googleMap.addCircle(circleOptions);
        MarkerOptions marker = new MarkerOptions();
        marker.position(location);
        marker.icon(BitmapDescriptorFactory.fromResource(R.drawable.mapmarker));
        this.marker = googleMap.addMarker(marker);

    }

    /**
     * Must run after setContentView, because findViewById searches the inflated layout.
     */
    private void init() {
        btnmarker = (ImageView) findViewById(R.id.btnmarker);
        btnalarm = (Button) findViewById(R.id.btnalarm);
    }

    /**
     * Returns true when either fine or coarse location permission is granted.
     */
    private Boolean checkpermission() {
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }

    /**
     * Warns when there is no internet connection but continues. It registers network-provider
     * updates and then tries the cached last fix from the best enabled provider.
     */
    public void getLoactionService() {
        if (!Utils.isInternetConnected(getApplicationContext())) {
            Toast.makeText(getApplicationContext(), R.string.internet_for_location, Toast.LENGTH_SHORT).show();
        }
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);


        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Arguments are a minimum time of 10 ms and a minimum distance of 10 m between
            // updates.
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 10, 10, myloc);
            String provider = locationManager.getBestProvider(new Criteria(), true);
            // getBestProvider with enabledOnly true returns null when no provider is enabled, so
            // the null check avoids looking up a last location with no provider.
            Location location = provider == null ? null : locationManager.getLastKnownLocation(provider);
            if (location != null) {
                mylatlng = new LatLng(location.getLatitude(), location.getLongitude());
                Log.e("AAA", "altitude : " + location.getAltitude());
                afterMapandLocation();
            }
        }
    }


    /**
     * A single listener instance is shared, so the same object registered in getLoactionService
     * can be removed from onLocationChanged, afterMapandLocation and onDestroy.
     */
    LocationListener myloc = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            mylatlng = new LatLng(location.getLatitude(), location.getLongitude());
            // A one-shot fix: the listener unregisters after the first update.
            locationManager.removeUpdates(myloc);
            afterMapandLocation();
        }

        @Override
        public void onStatusChanged(String s, int i, Bundle bundle) {

        }

        @Override
        public void onProviderEnabled(String s) {

        }

        @Override
        public void onProviderDisabled(String s) {

        }
    };

    /**
     * Reached from the map callback, the cached fix and the listener; it acts only once both the
     * map and the fix exist. The zoom is the map's maximum minus 4, for example 21 gives 17.
     */
    void afterMapandLocation() {
        if (mylatlng != null && googleMap != null) {
            if (mylatlng != null) {
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mylatlng, googleMap.getMaxZoomLevel() - 4));
            }
            // Stops updates here too, so a cached fix also ends the listener.
            locationManager.removeUpdates(myloc);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters the listener so the LocationManager does not keep calling into a destroyed
        // activity.
        locationManager.removeUpdates(myloc);
        super.onDestroy();
    }
}
