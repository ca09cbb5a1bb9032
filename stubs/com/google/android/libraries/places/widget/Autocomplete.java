// Stand-in for the Places SDK's Autocomplete: the Intent for the place search screen, and its result read back.
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.List;

public final class Autocomplete {
    static final String PLACE = "places.place", STATUS = "places.status";

    public static Place getPlaceFromIntent(Intent intent) {
        return (Place) intent.getSerializableExtra(PLACE);
    }

    public static Status getStatusFromIntent(Intent intent) {
        return intent.getParcelableExtra(STATUS);
    }

    /** The mode and fields are for the search screen, which has no server to ask here. */
    public static class IntentBuilder {
        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
        }

        public Intent build(Context context) {
            return new Intent(context, AutocompleteActivity.class);
        }
    }
}
