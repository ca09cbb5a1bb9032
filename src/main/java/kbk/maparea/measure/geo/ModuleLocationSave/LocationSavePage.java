/*
 * Lets the user pick a point on a Google map, shows its coordinates and a reverse-geocoded address
 * in an editable field, and stores the point with the field's text when saveloc is called. A point
 * can come from the last known location when the map is ready, the first my-location fix, a fix
 * from LocationHelper, or a map tap. Each of these paths calls setaddress, which replaces the
 * marker, starts an address lookup and records selectedLoc, and then calls movemap to recenter the
 * camera. The pointPicked and firstloc flags stop automatic fixes from overriding a tapped point.
 * Lookups run on worker threads and post back through showAddress.
 */
package kbk.maparea.measure.geo.ModuleLocationSave;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import kbk.maparea.measure.geo.ModuleSpeedoMeter.LocationHelper;
import kbk.maparea.measure.geo.MyUtils;
import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.activity.Geo_Map;
import kbk.maparea.measure.geo.activity.Home;
import kbk.maparea.measure.geo.dbhelper.Geo_AssetsDataBaseHelper;
import kbk.maparea.measure.geo.utils.Utils;

public class LocationSavePage extends Fragment {
    EditText edtaddress;
    TextView setlatlng;
    ImageView btnmyloc;
    RelativeLayout layaddress;

    /**
     * The point saveloc stores. It is assigned only by setaddress, and only once the map exists,
     * and showAddress compares it by identity to drop replies for older points.
     */
    Location selectedLoc = null;
    GoogleMap googleMap;
    Context context;
    private Marker marker;
    ModelLocationSave modelLocationSave;

    /**
     * True until the map's first my-location fix has been used or the user taps the map.
     */
    boolean firstloc;

    // Set once the user taps a point, so a late location fix does not replace it.
    boolean pointPicked = false;

    /**
     * Holds a geocoded line only until the text watcher writes prefix plus this line into the
     * field, after which it is cleared again.
     */
    private String address = "";

    LocationHelper locationHelper;
    LocationHelper.LocationResult locationResult;

    /**
     * The last non-null fix from LocationHelper; the my-location button recenters on it without
     * moving the marker.
     */
    Location currentLoc = null;

    /**
     * Replaced in onCreateView by a string resource; saveloc strips exactly this many characters
     * from the field's text.
     */
    String prefix = "Address : ";

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lication_save_page, container, false);
        context = getActivity();

        firstloc = true;

        prefix = getString(R.string.address_col);

        init(view);
        resize();
        click();
        edtaddress.setText(prefix);
        Spannable text = edtaddress.getText();
        // Colors the prefix black up to and including its first colon; if the prefix had no colon,
        // indexOf gives -1 and the span covers nothing.
        int index = prefix.indexOf(":");
        text.setSpan(new ForegroundColorSpan(Color.BLACK), 0, index + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        edtaddress.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {

                // Keeps the prefix in front of the text. When showAddress sets the field to a bare
                // line it has already stored that line in address, so this branch rewrites the
                // field as prefix plus line and clears address. The rewrite re-enters the watcher,
                // but that text starts with prefix, so it stops there. Clearing the field in
                // setaddress also lands here and leaves just the prefix.
                if (!s.toString().equalsIgnoreCase(getString(R.string.address_col)) && !s.toString().startsWith(prefix)) {
                    edtaddress.setText(prefix + address);
                    address = "";
                    Selection.setSelection(edtaddress.getText(), edtaddress.getText().length());
                    String value = edtaddress.getText().toString();
                    Spannable text = edtaddress.getText();
                    int index = value.indexOf(":");
                    text.setSpan(new ForegroundColorSpan(Color.BLACK), 0, index + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });

        locationHelper = new LocationHelper();
        // Handles a single reply, because updates are stopped whether or not a location came back.
        // The marker and address move only when the user has not tapped a point.
        locationResult = new LocationHelper.LocationResult() {
            @Override
            public void gotLocation(Location location) {
                if (location != null) {
                    currentLoc = location;
                    if (!pointPicked) {
                        setaddress(location);
                        movemap(location);
                    }
                    locationHelper.stopGettingLocationUpdates();
                } else {
                    locationHelper.stopGettingLocationUpdates();
                }
            }
        };

        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.map);

        // Everything below needs the map, so it all waits for this callback.
        mapFragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap map) {
                googleMap = map;
                // Without either location permission this returns before any listener is set, so
                // map taps and my-location fixes do nothing.
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                if (googleMap.isBuildingsEnabled())
                    googleMap.setBuildingsEnabled(false);

                googleMap.getUiSettings().setMyLocationButtonEnabled(false);

                // Only latitude and longitude are copied into a new Location, so accuracy and time
                // from the cached fix are not carried over. Any exception here is swallowed and
                // setup continues.
                Location myLoc = getLastKnownLocation();
                if (myLoc != null) {
                    try {
                        double longi = myLoc.getLongitude();
                        double lati = myLoc.getLatitude();

                        Location location = new Location(LocationManager.GPS_PROVIDER);
                        location.setLatitude(lati);
                        location.setLongitude(longi);

                        float rawZoomLevel = 17;

                        // The camera first animates to zoom 17; movemap then animates again to its
                        // own zoom level.
                        CameraUpdate center = CameraUpdateFactory.newLatLngZoom(new LatLng(lati, longi), rawZoomLevel);

                        googleMap.animateCamera(center);
                        setaddress(location);
                        movemap(location);
                    } catch (Exception e) {

                    }
                }

                // Lets the first my-location fix recenter the map and set the marker once, unless
                // the user has tapped a point first; later fixes are ignored.
                firstloc = true;

                googleMap.setMyLocationEnabled(true);

                googleMap.setOnMyLocationChangeListener(new GoogleMap.OnMyLocationChangeListener() {
                    @Override
                    public void onMyLocationChange(Location location) {
                        // Only the first fix is used; tapping the map also clears firstloc, so
                        // after a tap no fix moves the marker from here.
                        if (firstloc) {
                            CameraUpdate center =
                                    CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(),
                                            location.getLongitude()), 17);
                            googleMap.animateCamera(center);
                            firstloc = false;
                            setaddress(location);
                            movemap(location);
                        }
                    }
                });

                // When this check passes, it also asks LocationHelper for a fix, which
                // locationResult handles once.
                if (Geo_Map.checkPermission(context, Home.permission)) {
                    googleMap.setMyLocationEnabled(true);
                    locationHelper.getLocation(context, locationResult);
                }

                googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                    @Override
                    public void onMapClick(LatLng latLng) {
                        if (latLng != null) {
                            // Both flags are set before setaddress so that a LocationHelper reply
                            // or my-location fix arriving later leaves the tapped point in place.
                            pointPicked = true;
                            firstloc = false;
                            Location location = new Location(LocationManager.GPS_PROVIDER);
                            location.setLatitude(latLng.latitude);
                            location.setLongitude(latLng.longitude);
                            setaddress(location);
                            movemap(location);
                        } else {
                            Utils.Toast(context, R.string.lat_lng_not_found);
                        }
                    }

                });

            }
        });

        return view;
    }

    void click() {
        btnmyloc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a known fix the button only recenters, leaving the marker, address and
                // selectedLoc unchanged. Otherwise it clears pointPicked so the next
                // LocationHelper reply sets the marker.
                if (currentLoc != null) {
                    movemap(currentLoc);
                } else {
                    pointPicked = false;
                    locationHelper.getLocation(context, locationResult);
                }
            }
        });
    }

    public void saveloc() {
        // Returns quietly if called before onCreateView has set the field and context.
        if (edtaddress == null || context == null)
            return;

        String sadd = edtaddress.getText().toString();

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(edtaddress.getWindowToken(), 0);
        }

        // Needs a selected point and some text after the prefix. A field holding only the prefix
        // has length equal to prefix.length() and is refused.
        if (selectedLoc == null || sadd.length() <= prefix.length()) {
            Utils.Toast(context, R.string.select_location_map);
            return;
        }

        Log.e("AAA", "lat lng : " + selectedLoc.getLatitude() + "  :  " + selectedLoc.getLongitude());
        Log.e("AAA", "Address : " + sadd);

        // Relies on the text watcher keeping the prefix at the start, so this cut leaves only the
        // user's or geocoder's text.
        String address = sadd.substring(prefix.length(), sadd.length());

        modelLocationSave = new ModelLocationSave(-1, address, selectedLoc.getLatitude(), selectedLoc.getLongitude());
        try {
            Geo_AssetsDataBaseHelper assetsDataBaseHelper = new Geo_AssetsDataBaseHelper(context);
            assetsDataBaseHelper.addLocation(modelLocationSave);
            assetsDataBaseHelper.close();
            Utils.Toast(context, R.string.location_saved);
        } catch (IOException e) {
            e.printStackTrace();
            Utils.Toast(context, R.string.something_wrong);
        }
    }

    /**
     * Runs the Geocoder call on a worker thread and posts the result to the UI thread so
     * edtaddress can be written.
     */
    void getlocfromlatlng(final Location loc) {

        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (Utils.isInternetConnected(context)) {
                        try {
                            Geocoder geocoder = new Geocoder(context, Locale.getDefault());
                            // An empty result makes get(0) throw. That is caught below, so the
                            // field stays as setaddress cleared it.
                            List<Address> addresses = geocoder.getFromLocation(loc.getLatitude(), loc.getLongitude(), 1);
                            // Only the first result is used. Only its address line is shown; the
                            // other parts are just logged.
                            String line = addresses.get(0).getAddressLine(0);
                            String city = addresses.get(0).getLocality();
                            String state = addresses.get(0).getAdminArea();
                            String country = addresses.get(0).getCountryName();
                            String postalCode = addresses.get(0).getPostalCode();
                            String knownName = addresses.get(0).getFeatureName();
                            if (line != null) {
                                showAddress(loc, line);
                            }
                            Log.e("AAA", "Address : " + line + " city : " + city +
                                    " State : " + state + " Country : " + country + " Postal Code : " + postalCode + " KnownName : " + knownName);
                        } catch (Exception e) {
                            Log.e("AAA", "address error  " + e.toString());
                        }
                    } else {
                        // Passing null makes showAddress show the connect-to-internet toast
                        // instead of an address.
                        showAddress(loc, null);
                    }
                }
            }).start();
        } catch (Exception e) {
            // If starting the lookup throws, the same block is started once more, and a second
            // failure is ignored.
            try {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (Utils.isInternetConnected(context)) {
                            try {
                                Geocoder geocoder = new Geocoder(context, Locale.getDefault());
                                List<Address> addresses = geocoder.getFromLocation(loc.getLatitude(), loc.getLongitude(), 1);
                                String line = addresses.get(0).getAddressLine(0);
                                String city = addresses.get(0).getLocality();
                                String state = addresses.get(0).getAdminArea();
                                String country = addresses.get(0).getCountryName();
                                String postalCode = addresses.get(0).getPostalCode();
                                String knownName = addresses.get(0).getFeatureName();
                                if (line != null) {
                                    showAddress(loc, line);
                                }
                                Log.e("AAA", "Address : " + line + " city : " + city +
                                        " State : " + state + " Country : " + country + " Postal Code : " + postalCode + " KnownName : " + knownName);
                            } catch (Exception e) {
                                Log.e("AAA", "address error  " + e.toString());
                            }
                        } else {
                            showAddress(loc, null);
                        }
                    }
                }).start();
            } catch (Exception ee) {

            }
        }
    }

    /**
     * Posts a geocoded line to the field if it still belongs to selectedLoc. A null line means
     * there is no connection.
     */
    private void showAddress(final Location loc, final String line) {
        // Runs through LocationSaveAct.activity's runOnUiThread so the EditText is written on the
        // UI thread.
        LocationSaveAct.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (line == null) {
                    Utils.Toast(context, R.string.connect_internet);
                } else if (loc == selectedLoc) {
                    address = line;
                    edtaddress.setText(line);
                }
            }
        });
    }

    /**
     * Does nothing until the map is ready.
     */
    void movemap(Location location) {
        LatLng latlng = new LatLng(location.getLatitude(), location.getLongitude());
        if (googleMap != null) {
            // Zooms six levels below the map's maximum; for example, a reported maximum of 21
            // gives zoom 15.
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latlng, googleMap.getMaxZoomLevel() - 6));
        }
    }

    /**
     * If the map is not ready, only any old marker is removed. The text, lookup and selectedLoc
     * are left as they were.
     */
    void setaddress(Location loc) {
        LatLng latlng = new LatLng(loc.getLatitude(), loc.getLongitude());

        if (marker != null) {
            try {
                // Errors from removing the previous marker are ignored so a new marker is still
                // placed.
                marker.remove();
            } catch (Exception e) {

            }
        }

        if (googleMap != null) {
            MarkerOptions options = new MarkerOptions().position(latlng);
            marker = googleMap.addMarker(options);

            // Clearing the field fires the text watcher, which refills it with the prefix plus any
            // pending address, so the old address vanishes while the lookup runs.
            edtaddress.setText("");
            getlocfromlatlng(loc);

            setlatlng(loc);

            // Assigned after the lookup thread starts; showAddress's check still matches because
            // its post runs after this method returns on the UI thread.
            selectedLoc = loc;
        }
    }

    void setlatlng(Location loc) {
        // Writes the coordinates with Double's default formatting, for example "(12.5,77.25)".
        String latlng = "(" + loc.getLatitude() + "," + loc.getLongitude() + ")";
        setlatlng.setText(latlng);
    }


    void init(View view) {
        edtaddress = view.findViewById(R.id.edtaddress);
        setlatlng = view.findViewById(R.id.setlatlng);
        btnmyloc = view.findViewById(R.id.btnmyloc);
        layaddress = view.findViewById(R.id.layaddress);
    }

    void resize() {
        int width = getResources().getDisplayMetrics().widthPixels;

        LinearLayout.LayoutParams params = Utils.getParamsquareW(context, 108);
        btnmyloc.setLayoutParams(params);

        params = MyUtils.getParamsL(context, 1024, 220);
        layaddress.setLayoutParams(params);
    }

    /**
     * Checks only enabled providers and keeps the cached fix with the smallest accuracy radius.
     * For example, a fix with a 20 m radius beats one with 100 m.
     */
    private Location getLastKnownLocation() {
        LocationManager locMgr = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = locMgr.getProviders(true);
        Location bestLocation = null;
        for (String provider : providers) {
            // If neither location permission is granted, the loop stops and null is returned, as
            // it is when no enabled provider has a cached fix.
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                break;
            }
            Location loc = locMgr.getLastKnownLocation(provider);
            if (loc == null)
                continue;
            if (bestLocation == null || loc.getAccuracy() < bestLocation.getAccuracy())
                bestLocation = loc;
        }
        return bestLocation;
    }
}
