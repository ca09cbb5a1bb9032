/*
 * Finds the device's position and fetches UV index data for it into a vertical list. A position
 * comes from the last known fix or from the first network update, and each one leads to
 * getuvindex. getuvindex runs AsynckGetUv and, on success, refills alluv and notifies the adapter.
 * The progress layout is hidden only when a fetch completes, so without permission or a fix it
 * stays visible.
 */
package kbk.maparea.measure.geo.Jan20;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import kbk.maparea.measure.geo.Jan20.AdFolder.Ad_Uvindex;
import kbk.maparea.measure.geo.Jan20.AsynckFol.AsynckGetUv;
import kbk.maparea.measure.geo.Jan20.ModelFol.UvModel;
import kbk.maparea.measure.geo.MyUtils;
import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.utils.BaseActivity;
import kbk.maparea.measure.geo.utils.Resizer;
import kbk.maparea.measure.geo.utils.Utils;

public class UvIndexPage extends BaseActivity {

    Context context = this;
    RecyclerView recyclerView;
    Ad_Uvindex ad_uvindex;
    /**
     * The same list object goes to the adapter in onCreate and is cleared and refilled in
     * getuvindex's callback, never replaced.
     */
    ArrayList<UvModel> alluv = new ArrayList<>();
    LinearLayout layprogress;
    AsynckGetUv asynckGetUv;
    private LatLng mylatlng = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.uv_index_page);
        Resizer.sendFirebaseEvent(this, "UvIndexPageActivity");
        init();
        getLoactionService();
        // The adapter is created after getLoactionService, and getuvindex's callback calls
        // ad_uvindex, so results must arrive after onCreate returns. Both click callbacks are
        // empty.
        ad_uvindex = new Ad_Uvindex(context, alluv, new OnMyCommonItem() {
            @Override
            public void OnMyClick1(int position, Object data) {

            }

            @Override
            public void OnMyClick2(int position, Object data) {

            }
        });
        recyclerView.setAdapter(ad_uvindex);
    }

    private void init() {
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        layprogress = findViewById(R.id.layprogress);
        layprogress.setVisibility(View.VISIBLE);

    }

    private LocationManager locationManager;

    public void getLoactionService() {

        // Without a connection this only warns; the location lookup still goes ahead.
        if (!Utils.isInternetConnected(getApplicationContext()))
            Toast.makeText(getApplicationContext(), R.string.internet_for_location, Toast.LENGTH_SHORT).show();
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Either fine or coarse permission is enough; with neither, no lookup or fetch happens.
        if ((ActivityCompat.checkSelfPermission(UvIndexPage.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                || ((ActivityCompat.checkSelfPermission(UvIndexPage.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED))) {
            // Asks for network updates at most every 10 ms and 10 m; myloc removes itself after
            // the first one.
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 10, 10, myloc);
            // Passing true limits the choice to enabled providers, so null means none is enabled
            // and the last-known lookup is skipped.
            String provider = locationManager.getBestProvider(new Criteria(), true);
            Location location = provider == null ? null : locationManager.getLastKnownLocation(provider);
            if (location != null) {
                LatLng latlng = new LatLng(location.getLatitude(), location.getLongitude());
                mylatlng = latlng;
                // A cached fix starts a fetch now; the requested network update may still arrive
                // and start a second fetch whose result replaces the first.
                getuvindex();

            }
        }
    }

    @Override
    protected void onDestroy() {
        if (locationManager != null)
            locationManager.removeUpdates(myloc);
        super.onDestroy();
    }

    LocationListener myloc = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            LatLng latlng = new LatLng(location.getLatitude(), location.getLongitude());
            mylatlng = latlng;
            UvIndexPage.this.getuvindex();
            locationManager.removeUpdates(myloc);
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

    void getuvindex() {
        // Shown again for each fetch and hidden on completion, whether it succeeded or failed.
        layprogress.setVisibility(View.VISIBLE);
        asynckGetUv = new AsynckGetUv(context, mylatlng, new OnCommonProgress() {
            @Override
            public void OnComplete(Boolean success, Object data) {
                if (success) {
                    alluv.clear();
                    ArrayList<UvModel> modelArrayList = (ArrayList<UvModel>) data;
                    alluv.addAll(modelArrayList);
                    ad_uvindex.notifyDataSetChanged();
                } else {
                    // On failure, a message appears only when the network is down; the list keeps
                    // its previous items.
                    if (!MyUtils.isNetworkConnected(context))
                        MyUtils.Toast(context, R.string.connect_internet);
                }
                layprogress.setVisibility(View.GONE);
            }
        });
        asynckGetUv.execute();

    }
}
