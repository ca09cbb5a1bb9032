/*
 * Gson-mapped holder for a geocoding search response: the attribution text, the list of matching
 * Feature results, the query terms and the response type, each exposed through plain getters and
 * setters with no checks.
 */
package kbk.maparea.measure.geo.mapbox;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BoxPlaces {

    @SerializedName("attribution")
    private String mAttribution;
    @SerializedName("features")
    private List<Feature> mFeatures = null;
    @SerializedName("query")
    private List<String> mQuery = null;
    @SerializedName("type")
    private String mType;

    public String getAttribution() {
        return mAttribution;
    }

    public void setAttribution(String attribution) {
        mAttribution = attribution;
    }

    public List<Feature> getFeatures() {
        return mFeatures;
    }

    public void setFeatures(List<Feature> features) {
        mFeatures = features;
    }

    public List<String> getQuery() {
        return mQuery;
    }

    public void setQuery(List<String> query) {
        mQuery = query;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

    @NonNull
    @Override
    public String toString() {
        // Prints only the feature list; attribution, query and type are left out.
        return "BoxPlaces{" +
                "mFeatures=" + mFeatures +
                '}';
    }
}
