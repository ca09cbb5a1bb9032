/*
 * Lets the user pick a point on a Google map, shows its coordinates and a reverse-geocoded
 * address, and saves the address with its latitude and longitude to the database. onCreateView
 * inflates the layout, sets up the views and the "Address : " prefix, then waits for the map. Once
 * the map is ready it asks LocationHelper for one device fix. Both that fix and any map tap go
 * through setaddress, which moves the single marker, starts the geocoder thread, writes the
 * coordinates and records selectedLoc. The geocoder thread and the text watcher share the address
 * field. saveloc stores nothing until setaddress has set selectedLoc.
 */
package kbk.maparea.measure.geo.ModuleLocationSave;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import kbk.maparea.measure.geo.dbhelper.Geo_AssetsDataBaseHelper;
import kbk.maparea.measure.geo.utils.Utils;

public class LicationSavePage extends Fragment{
    Context cn;
    EditText edtaddress;
    LocationHelper locationHelper;
    LocationHelper.LocationResult locationResult;
    GoogleMap googleMap;
    private Marker marker;
    /**
     * Stays null until setaddress runs; saveloc refuses to save while it is null.
     */
    Location selectedLoc = null;
    /**
     * Holds the last geocoded address line, written from the geocoder thread. The text watcher
     * reads it once when it rebuilds the field, then resets it to empty.
     */
    private String address = "";
    ImageView btnmyloc;
    TextView setlatlng;
    /**
     * Last device fix; the my-location button recentres on it instead of asking for a new fix.
     */
    Location currentLoc = null;
    ModelLocationSave modelLocationSave;
    /**
     * saveloc strips exactly prefix.length() (10) characters from the field, and the text watcher
     * puts the prefix back whenever it goes missing.
     */
    String prefix = "Address : ";
    RelativeLayout layaddress;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.lication_save_page, container, false);
        cn = getActivity();
        init(v);
        resize();
        click();

        edtaddress.setText(prefix);
        Spannable span = edtaddress.getText();
        int start = 0;
        // indexOf(":") is 8, so end is 9 and only "Address :" is coloured black; the trailing
        // space is not.
        int end = prefix.indexOf(":")+1;
        span.setSpan(new ForegroundColorSpan(Color.BLACK), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        edtaddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                String edittext = s.toString();
                // A geocoder result replaces the whole text, so it arrives without the prefix and
                // is rebuilt as prefix + address. For example, posting "12 Main St" gives "Address
                // : 12 Main St". The rebuilt text starts with the prefix, so the nested watcher
                // call does nothing. Clearing address afterwards means a later edit that breaks
                // the prefix restores only the bare prefix. Text equal to "Address :" (the prefix
                // minus its trailing space) is left as it is.
                if (!edittext.equalsIgnoreCase("Address :") && !edittext.startsWith(prefix)) {
                    edtaddress.setText(prefix + address);
                    address = "";
                    // Moves the cursor to the end so typing continues after the address.
                    Selection.setSelection(edtaddress.getText(), edtaddress.getText().length());

                     String curtext = edtaddress.getText().toString();
                     Spannable span = edtaddress.getText();
                     int start = 0;
                     // setText dropped the earlier span, so the label is coloured again on the new
                     // text.
                     int end = curtext.indexOf(":")+1;
                     span.setSpan(new ForegroundColorSpan(Color.BLACK), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        });

        locationHelper = new LocationHelper();
        locationResult = new LocationHelper.LocationResult() {
            @Override
            public void gotLocation(Location location) {
                // Both branches stop updates, so each getLocation request is handled as a one-shot
                // lookup.
                if (location != null){
                    currentLoc = location;
                    // Before the map is ready only the fix is kept; onMapReady asks for one again.
                    if (googleMap != null) {
                        setaddress(location);
                        movemap(location);
                    }
                    locationHelper.stopGettingLocationUpdates();
                }else {
                    locationHelper.stopGettingLocationUpdates();
                }
            }
        };

        // The map is a child fragment with id map inside this fragment's layout.
        SupportMapFragment supportMapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        supportMapFragment.getMapAsync(new OnMapReadyCallback() {
            @SuppressLint("MissingPermission")
            @Override
            public void onMapReady(GoogleMap gmap) {
                googleMap = gmap;
                googleMap.getUiSettings().setMyLocationButtonEnabled(false);
                // Shows the device-location dot but hides the built-in button; btnmyloc takes its
                // place. Because of the lint suppression, this line relies on location permission
                // already being granted when the map loads.
                googleMap.setMyLocationEnabled(true);

                // The first fix is requested only once googleMap is set, so gotLocation can place
                // the marker right away.
                locationHelper.getLocation(cn,locationResult);
                googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                    @Override
                    public void onMapClick(LatLng latLng) {
                        if (latLng != null){
                            // A tap becomes a Location holding only latitude and longitude, under
                            // provider "gps", so it follows the same path as a device fix.
                            Location temp = new Location("gps");
                            temp.setLatitude(latLng.latitude);
                            temp.setLongitude(latLng.longitude);
                            setaddress(temp);
                            movemap(temp);
                        }else {
                            Utils.Toast(cn,"LatLng Not Found");
                        }
                    }
                });
            }
        });
        return v;
    }

    void click(){
        btnmyloc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // With a cached fix this only moves the camera and leaves the marker alone. Without
               // one, it makes a new request whose callback also places the marker.
               if (currentLoc != null)
                movemap(currentLoc);
                else
                    locationHelper.getLocation(cn,locationResult);
            }
        });
    }

    public void saveloc(){
        String edaddress = edtaddress.getText().toString();
        MyUtils.hideKeyboard(getActivity());

        // Rejects an unselected point or a field holding no more than the prefix. For example,
        // "Address : " alone is 10 characters, which is not more than 10, so a toast is shown
        // instead of saving.
        if (selectedLoc != null && edaddress.length()>prefix.length()) {
            Log.e("AAA","lat lng : "+selectedLoc.getLatitude()+"  :  "+selectedLoc.getLongitude());
            Log.e("AAA","Address : "+edaddress);

            // Relies on the text watcher having kept the prefix at the start of the field.
            edaddress = edaddress.substring(prefix.length(),edaddress.length());

            // The record is built with -1 as its id, followed by the address text without its
            // prefix and the selected coordinates.
            modelLocationSave = new ModelLocationSave(-1,edaddress,selectedLoc.getLatitude(),selectedLoc.getLongitude());
            try {
                // A helper is opened for each save and closed afterwards; if its constructor
                // throws IOException, only the error toast is shown.
                Geo_AssetsDataBaseHelper db = new Geo_AssetsDataBaseHelper(cn);
                db.addLocation(modelLocationSave);
                db.close();
                Utils.Toast(cn,"Location Saved");
            } catch (IOException e) {
                e.printStackTrace();
                Utils.Toast(cn,"Something Wrong");
            }
        }else {
            Utils.Toast(cn,"Please Select Location from Map");
        }
    }

    /**
     * Looks up one result off the main thread. An empty or null list throws inside the try and
     * leaves the field unchanged; offline, the field keeps its previous text.
     */
    void getlocfromlatlng(Location loc){
        if (Utils.isInternetConnected(cn)) {

            // Geocoder.getFromLocation blocks, so it runs on a new thread, and UI changes are
            // posted back to the view.
            new Thread(() -> {
            try {
                Geocoder geocoder = new Geocoder(cn, Locale.getDefault());
                List<Address> addresses = geocoder.getFromLocation(loc.getLatitude(), loc.getLongitude(), 1);
                address = addresses.get(0).getAddressLine(0);
                String city = addresses.get(0).getLocality();
                String state = addresses.get(0).getAdminArea();
                String country = addresses.get(0).getCountryName();
                String postalCode = addresses.get(0).getPostalCode();
                String knownName = addresses.get(0).getFeatureName();

                if (address != null) {
                    String line = address;
                    // The local copy gives the lambda an effectively final value. The posted
                    // setText fires the text watcher, which adds the prefix back using the address
                    // field.
                    edtaddress.post(() -> edtaddress.setText(line));
                }
                Log.e("AAA","Address : "+address+" city : "+city+" State : "+state+" Country : "+country+" Postal Code : "+postalCode+" KnownName : "+knownName);
            } catch (Exception e) {
                Log.e("AAA", "address error  " + e.toString());
            }
            }).start();
        }else {
            Utils.Toast(cn,"Please Connect Internet");
        }
    }

    void movemap(Location location){
        LatLng mylatlng = new LatLng(location.getLatitude(), location.getLongitude());
        // Zoom is the map's maximum minus 6; for example, a maximum of 21 gives 15.
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mylatlng, googleMap.getMaxZoomLevel() - 6));
    }

    void setaddress(Location location){
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        // Only one marker is kept: the previous one is removed before the new one is added.
        if (marker != null) {
            try {
                marker.remove();
            }catch (Exception e){
                // failures while removing the previous marker are ignored
            }
        }
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        marker = googleMap.addMarker(markerOptions);
        // Geocoding finishes asynchronously, so the address field may update after selectedLoc has
        // already changed.
        getlocfromlatlng(location);
        setlatlng(location);
        selectedLoc = location;
    }

    void setlatlng(Location location){
        // Formats the point as "(lat,lng)" using Double's default string form.
        String slatlng = "("+location.getLatitude()+","+location.getLongitude()+")";
        setlatlng.setText(slatlng);
    }

    void init(View v){
        edtaddress = v.findViewById(R.id.edtaddress);
        setlatlng = v.findViewById(R.id.setlatlng);
        btnmyloc = v.findViewById(R.id.btnmyloc);
        layaddress = v.findViewById(R.id.layaddress);
    }

    void resize(){
        int width = getResources().getDisplayMetrics().widthPixels;
        LinearLayout.LayoutParams lpbtnmyloc = Utils.getParamsquareW(cn,108);
        btnmyloc.setLayoutParams(lpbtnmyloc);

        lpbtnmyloc = MyUtils.getParamsL(cn,1024,220);
        layaddress.setLayoutParams(lpbtnmyloc);
    }
}
