/*
 * Gson holder for a result's properties object, mapping only its wikidata string.
 */
package kbk.maparea.measure.geo.mapbox;

import com.google.gson.annotations.SerializedName;

public class Properties {
    @SerializedName("wikidata")
    private String mWikidata;

    public String getWikidata() {
        return mWikidata;
    }

    public void setWikidata(String wikidata) {
        mWikidata = wikidata;
    }
}
