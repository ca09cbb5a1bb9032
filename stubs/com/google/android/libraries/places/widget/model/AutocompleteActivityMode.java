// Stand-in for the Places SDK's AutocompleteActivityMode: how the search screen would show.
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode {
    OVERLAY
}
