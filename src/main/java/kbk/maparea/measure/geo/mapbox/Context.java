package kbk.maparea.measure.geo.mapbox;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped entry of a feature's context: one of the areas the feature lies in.
 */
public class Context {
    @SerializedName("id")
    private String mId;
    @SerializedName("text")
    private String mText;

    @NonNull
    @Override
    public String toString() {
        return "Context{" + "mId='" + mId + '\'' + ", mText='" + mText + '\'' + '}';
    }
}
