/*
 * Shows a live list of visible satellites and their count, filled from location-manager status
 * events while a Google Play services location client keeps location updates running. Two sources
 * rebuild the shared allsate list and then notify the adapter: a GpsStatus listener added in
 * onCreate below Android 12 when fine location is granted, and a GnssStatus callback registered in
 * each onStart. onCreate must call init before the adapter is set, since init assigns the
 * RecyclerView. onStop unregisters the GNSS callback, removes location updates and disconnects the
 * client; onDestroy removes the GpsStatus listener.
 */
package kbk.maparea.measure.geo.Jan20.SatelliteModule;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.GnssStatus;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Iterator;

import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.utils.BaseActivity;
import kbk.maparea.measure.geo.utils.Resizer;

public class SatelightPage extends BaseActivity {
    /**
     * Refers to this activity; used as the context for permission checks, inflation and the client
     * builder.
     */
    Context cn = SatelightPage.this;
    /**
     * Shared with the adapter by reference, so each listener clears and refills this same list
     * before notifying.
     */
    ArrayList<SateliteMod> allsate = new ArrayList<>();
    RecyclerView recyclerView;
    TextView settotal;

    private LocationManager locationManager;
    Ad_Satelitelist ad_satelitelist;
    private LatLng mylatlng;
    GoogleApiClient googleApiClient;
    private LocationListener locationListener;
    private GpsStatus.Listener gpsStatusListener;
    private GnssStatus.Callback gnssStatusCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.satelight_page);
        Resizer.sendFirebaseEvent(SatelightPage.this, "SatelightPage");

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // Must run before setAdapter, because recyclerView is still null until init finds it.
        init();

        ad_satelitelist = new Ad_Satelitelist(cn, allsate);
        recyclerView.setAdapter(ad_satelitelist);

        listenForGpsSatellites();

        googleApiClient = new GoogleApiClient.Builder(cn, new GoogleApiClient.ConnectionCallbacks() {
            @Override
            public void onConnected(@Nullable Bundle bundle) {
                requestLocation();
            }

            @Override
            public void onConnectionSuspended(int i) {
            }
        }, new GoogleApiClient.OnConnectionFailedListener() {
            @Override
            public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
            }
        }).addApi(LocationServices.API).build();
        // Once connected, onConnected calls requestLocation(), which starts location updates. onStart
        // connects again and onStop disconnects.
        googleApiClient.connect();


    }

    private void init() {
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(cn, LinearLayoutManager.VERTICAL, false));
        settotal = findViewById(R.id.settotal);

    }

    private void requestLocation() {
        // Without either location permission no updates start; nothing here requests the
        // permission.
        if (ActivityCompat.checkSelfPermission(cn, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(cn, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
        startLocationUpdates();
    }

    /**
     * Updates use high accuracy with a 5000 ms interval and a 30000 ms fastest interval; the
     * listener is kept in a field so onStop can remove it.
     */
    private void startLocationUpdates() {
        LocationRequest request = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(5000)
                .setFastestInterval(30000);

        LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient,
                request, locationListener = new LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        Log.e("AAA", "");
                    }
                });
    }


    void listenForGpsSatellites() {
        // The GpsStatus listener needs fine location; coarse alone returns without listening.
        if (ActivityCompat.checkSelfPermission(cn, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // From Android 12 on, addGpsStatusListener throws for an app that targets it; there the
        // GNSS status callback of onStart fills the list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return;
        }
        // Kept in a field so onDestroy can remove the same listener object.
        locationManager.addGpsStatusListener(gpsStatusListener = new GpsStatus.Listener() {
            @Override
            public void onGpsStatusChanged(int event) {

                // Permission is checked again on each event, since it can be revoked after the
                // listener was added.
                if (ActivityCompat.checkSelfPermission(cn, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    GpsStatus gpsStatus = locationManager.getGpsStatus(null);
                    if (gpsStatus != null) {
                        // Clearing first makes the list match this status only; without it each
                        // event would append duplicates.
                        allsate.clear();
                        int total = 0;
                        Iterable<GpsSatellite> sat = gpsStatus.getSatellites();
                        Iterator<GpsSatellite> satI = sat.iterator();
                        while (satI.hasNext()) {
                            GpsSatellite gpsSatellite = satI.next();
                            Log.e("AAA", "satelight prn  : " + gpsSatellite.getPrn());
                            Log.e("AAA", "satelight azimuth: " + gpsSatellite.getAzimuth());
                            Log.e("AAA", "satelight Elevation: " + gpsSatellite.getElevation());
                            Log.e("AAA", "satelight SNR: " + gpsSatellite.getSnr());
                            total++;
                            SateliteMod sateliteMod = new SateliteMod(gpsSatellite.getPrn(), gpsSatellite.getAzimuth(), gpsSatellite.getElevation(), gpsSatellite.getSnr());

                            allsate.add(sateliteMod);
                        }
                        // total equals the number of satellites just added, so the count and the
                        // list agree.
                        settotal.setText("" + total);
                        Log.e("AAA", "Total : " + total);

                        ad_satelitelist.notifyDataSetChanged();

                    }
                }
            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Connects on every start so the client is back after onStop disconnected it; onConnected
        // then restarts location updates.
        googleApiClient.connect();
        if (ActivityCompat.checkSelfPermission(cn, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Stored so onStop unregisters this exact callback; a new one is made on each start.
        locationManager.registerGnssStatusCallback(gnssStatusCallback = new GnssStatus.Callback() {
            @Override
            public void onSatelliteStatusChanged(GnssStatus status) {
                super.onSatelliteStatusChanged(status);
                int satelliteCount = status.getSatelliteCount();
                // The list is rebuilt from each GNSS status, as the GpsStatus listener does
                // before Android 12.
                allsate.clear();
                for (int i = 0; i < satelliteCount; i++) {
                    // Each satellite i maps to its svid as prn, azimuth and elevation in degrees,
                    // and carrier-to-noise density as snr; a count of 0 leaves the list empty.
                    allsate.add(new SateliteMod(status.getSvid(i), status.getAzimuthDegrees(i), status.getElevationDegrees(i), status.getCn0DbHz(i)));
                }
                settotal.setText("" + satelliteCount);
                ad_satelitelist.notifyDataSetChanged();
            }
        });

    }


    @Override
    protected void onStop() {
        super.onStop();
        // Nulling after unregistering means a second onStop without an onStart skips the call.
        if (gnssStatusCallback != null) {
            locationManager.unregisterGnssStatusCallback(gnssStatusCallback);
            gnssStatusCallback = null;
        }
        // Updates are removed only when a listener exists and the client is still connected, since
        // the fused API works through a connected client.
        if (locationListener != null && googleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, locationListener);
        }
        googleApiClient.disconnect();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The GpsStatus listener lives from onCreate to here, unlike the GNSS callback, which is
        // tied to start and stop; it stays null on Android 12 and up.
        if (gpsStatusListener != null) {
            locationManager.removeGpsStatusListener(gpsStatusListener);
            gpsStatusListener = null;
        }
    }
}
