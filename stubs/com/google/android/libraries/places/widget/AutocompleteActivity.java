// Stand-in for the Places SDK's AutocompleteActivity: the place search screen. The typed name is looked up with the device's Geocoder; a picked match returns as a Place; back, or no match, returns RESULT_CANCELED.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AutocompleteActivity extends Activity {
    public static final int RESULT_ERROR = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditText name = new EditText(this);
        name.setSingleLine();
        name.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        ListView list = new ListView(this);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(name);
        layout.addView(list);
        setContentView(layout);

        // This stub searches only when the search key is pressed, using the device's Geocoder,
        // while the real screen lists Places predictions as the user types.
        name.setOnEditorActionListener((v, actionId, event) -> {
            String query = name.getText().toString();
            new Thread(() -> {
                List<Address> found;
                try {
                    found = new Geocoder(this).getFromLocationName(query, 5);
                } catch (IOException e) {
                    // This stub gives no result on a geocoder failure, so the caller gets
                    // RESULT_CANCELED, while the real screen returns RESULT_ERROR with a Status.
                    found = null;
                }
                List<Address> addresses = found;
                runOnUiThread(() -> {
                    if (addresses == null || addresses.isEmpty()) {
                        finish();
                        return;
                    }
                    List<String> names = new ArrayList<>();
                    for (Address address : addresses) {
                        names.add(address.getAddressLine(0));
                    }
                    list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
                    list.setOnItemClickListener((parent, view, position, id) -> {
                        Address address = addresses.get(position);
                        Place place = new Place(names.get(position), new LatLng(address.getLatitude(), address.getLongitude()));
                        setResult(RESULT_OK, new Intent().putExtra(Autocomplete.PLACE, place));
                        finish();
                    });
                });
            }).start();
            return true;
        });
    }
}
