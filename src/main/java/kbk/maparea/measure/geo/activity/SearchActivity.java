/*
 * Lets the user pick a place and returns it to the caller with RESULT_OK, as a LatLng under
 * PLACE_LATLNG and a name under PLACE_NAME. Two paths lead there. Each text change asks
 * SearchViewModel for matches near the location passed in the start intent, and the adapter lists
 * them as they arrive. Pressing the search icon or the keyboard's search key geocodes the typed
 * text instead. If the activity finishes without a choice, no result is set.
 */
package kbk.maparea.measure.geo.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.adapter.PlacesAdapter;
import kbk.maparea.measure.geo.databinding.ActivitySearchBinding;
import kbk.maparea.measure.geo.retrofit.RetrofitClient;
import kbk.maparea.measure.geo.utils.BaseActivity;
import kbk.maparea.measure.geo.utils.Resizer;
import kbk.maparea.measure.geo.viewmodels.SearchViewModel;

public class SearchActivity extends BaseActivity {

    ActivitySearchBinding binding;
    /**
     * Extra keys for the result intent; callers read the chosen place back under these names.
     */
    public static final String PLACE_LATLNG = "place_lat_lng";
    public static final String PLACE_NAME = "place_name";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is locked on every release except Android 8.0 (API 26), where the request is
        // skipped.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        binding = DataBindingUtil.setContentView(SearchActivity.this,R.layout.activity_search);

        Resizer.sendFirebaseEvent(this, "SearchOnMapActivity");

        // While the user types, the places service's matches near the caller's location are
        // listed; a tapped match goes back like a geocoded one (its center is longitude, latitude).
        if (RetrofitClient.BaseUrl == null) RetrofitClient.BaseUrl = getString(R.string.places_base_url);
        // The view model is scoped to this activity, so it survives rotation and keeps the latest
        // results.
        SearchViewModel viewModel = new ViewModelProvider(this).get(SearchViewModel.class);
        binding.setViewModel(viewModel);
        // May be null when the caller passes no my_location_lat_lng extra; it is passed unchanged
        // to every search.
        LatLng myLocation = getIntent().getParcelableExtra("my_location_lat_lng");
        PlacesAdapter placesAdapter = new PlacesAdapter(feature -> {
            Intent result = new Intent();
            result.putExtra(PLACE_LATLNG, new LatLng(feature.getCenter().get(1), feature.getCenter().get(0)));
            result.putExtra(PLACE_NAME, feature.getPlaceName());
            setResult(RESULT_OK, result);
            finish();
        });
        binding.searchRecycle.setAdapter(placesAdapter);
        // The observer is tied to this activity's lifecycle, so result lists stop arriving once it
        // is destroyed.
        viewModel.getResultLive().observe(this, placesAdapter::submitList);
        binding.searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including deleting down to empty text, starts a search with the full
                // current text.
                viewModel.search(s.toString(), myLocation);
            }
        });

        binding.searchIcon.setOnClickListener(view -> {
            // Whitespace-only input is rejected here, but the untrimmed text is what gets
            // geocoded.
            if (TextUtils.isEmpty(binding.searchView.getText().toString().trim())){
                Toast.makeText(SearchActivity.this, "Please Enter Location", Toast.LENGTH_SHORT).show();
            }else {
                performSearch(binding.searchView.getText().toString());
            }

        });
        // perform search when user presses the search key on the keyboard
        binding.searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(v.getText().toString().trim())){
                        Toast.makeText(SearchActivity.this, "Please Enter Location", Toast.LENGTH_SHORT).show();
                    }else {
                        performSearch(v.getText().toString());
                    }

                    // Returning true consumes the search action so the keyboard does nothing more
                    // with it; other actions fall through.
                    return true;
                }
                return false;
            }
        });

        // The field takes focus first and then the keyboard is requested, so it opens on the
        // search field.
        binding.searchView.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(binding.searchView, InputMethodManager.SHOW_IMPLICIT);

    }

    /**
     * Uses the platform Geocoder with a limit of one match and returns that match's coordinates,
     * with the query text itself as the place name.
     */
    private void performSearch(@NonNull String query) {
        if (query == null && query.equals("")) {
            Toast.makeText(this, "Please Enter Location", Toast.LENGTH_SHORT).show();
            return;
        }
        Geocoder geocoder = new Geocoder(this);
        List<Address> addressList;
        try {

            // An empty match list makes get(0) throw, and a geocoder I/O failure also throws; both
            // end in the catch, which shows a toast and leaves the screen open.
            addressList = geocoder.getFromLocationName(query, 1);
            // get the first address from the list
            Address address = addressList.get(0);
            // get the latitude and longitude from the address
            double latitude = address.getLatitude();
            double longitude = address.getLongitude();
            LatLng latLng = new LatLng(latitude, longitude);
            // create an intent with the search result
            Intent result = new Intent();
            result.putExtra(PLACE_LATLNG, latLng);
            result.putExtra(PLACE_NAME, query);
            setResult(RESULT_OK, result);
            // finish the activity
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(SearchActivity.this, "Please Search Proper Location", Toast.LENGTH_SHORT).show();
        }
    }
}
