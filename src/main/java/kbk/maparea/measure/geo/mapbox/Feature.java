/*
 * Gson-mapped model of one geocoding result, carrying its id, names, place types, relevance score,
 * coordinates and context entries. The static DiffUtil callback lets a RecyclerView list adapter
 * match results by id and compare them with equals, which looks only at id, place name, place
 * types, text and type. The nested FeaturesType annotation limits string arguments to the listed
 * place-type values at compile time.
 */
package kbk.maparea.measure.geo.mapbox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringDef;
import androidx.recyclerview.widget.DiffUtil;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.List;
import java.util.Objects;

public class Feature {
  @SerializedName("id")
  private String mId;
  @SerializedName("type")
  private String mType;
  @SerializedName("place_type")
  private List<String> mPlaceType = null;
  /**
   * Boxed so it can stay null when the response omits relevance.
   */
  @SerializedName("relevance")
  private Double mRelevance;
  @SerializedName("properties")
  private Properties mProperties;
  @SerializedName("text")
  private String mText;
  @SerializedName("place_name")
  private String mPlaceName;
  @SerializedName("bbox")
  private List<Double> mBbox = null;
  @SerializedName("center")
  private List<Double> mCenter = null;
  @SerializedName("geometry")
  private Geometry mGeometry;
  @SerializedName("context")
  private List<Context> mContext = null;

  /**
   * Shared, stateless callback for list diffing; items with the same id are treated as one row,
   * and that row is redrawn only if equals reports a change.
   */
  public static final DiffUtil.ItemCallback<Feature> resultDiff
      = new DiffUtil.ItemCallback<Feature>() {
    @Override
    public boolean areItemsTheSame(@NonNull Feature oldItem, @NonNull Feature newItem) {
      // The old item's id must be non-null, since equals is called on it directly.
      return oldItem.getId().equals(newItem.getId());
    }

    @Override
    public boolean areContentsTheSame(@NonNull Feature oldItem, @NonNull Feature newItem) {
      return oldItem.equals(newItem);
    }
  };


  public List<Double> getBbox() {
    return mBbox;
  }

  public void setBbox(List<Double> bbox) {
    mBbox = bbox;
  }

  public List<Double> getCenter() {
    return mCenter;
  }

  public void setCenter(List<Double> center) {
    mCenter = center;
  }

  public List<Context> getContext() {
    return mContext;
  }

  /**
   * Only valid once context has been set, as the list is read without a null check.
   */
  public int getContextSize() {
    return mContext.size();
  }

  public void setContext(List<Context> context) {
    mContext = context;
  }

  public Geometry getGeometry() {
    return mGeometry;
  }

  public void setGeometry(Geometry geometry) {
    mGeometry = geometry;
  }

  public String getId() {
    return mId;
  }

  public void setId(String id) {
    mId = id;
  }

  public String getPlaceName() {
    return mPlaceName;
  }

  public void setPlaceName(String placeName) {
    mPlaceName = placeName;
  }

  public List<String> getPlaceType() {
    return mPlaceType;
  }

  /**
   * Returns the first place type, so place_type must be present and non-empty; e.g.
   * ["place","region"] gives "place".
   */
  public String getDefType() {
    return mPlaceType.get(0);
  }

  public void setPlaceType(List<String> placeType) {
    mPlaceType = placeType;
  }

  public Properties getProperties() {
    return mProperties;
  }

  public void setProperties(Properties properties) {
    mProperties = properties;
  }

  public Double getRelevance() {
    return mRelevance;
  }

  public void setRelevance(Double relevance) {
    mRelevance = relevance;
  }

  public String getText() {
    return mText;
  }

  public void setText(String text) {
    mText = text;
  }

  public String getType() {
    return mType;
  }

  public void setType(String type) {
    mType = type;
  }

  @Override
  public boolean equals(@Nullable Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    Feature feature = (Feature) o;
    // Relevance, properties, bbox, center, geometry and context are ignored, so two results
    // differing only there compare equal and DiffUtil will not redraw them.
    return Objects.equals(mId, feature.mId) && Objects.equals(mPlaceName, feature.mPlaceName) && Objects.equals(mPlaceType, feature.mPlaceType) && Objects.equals(mText, feature.mText) && Objects.equals(mType, feature.mType);
  }

  @Override
  public int hashCode() {
    // Hashes the same five fields as equals, so equal objects share a hash code.
    return Objects.hash(mId, mPlaceName, mPlaceType, mText, mType);
  }

  @NonNull
  @Override
  public String toString() {
    // Prints only context and text.
    return "Feature{" +
            "mContext=" + mContext +
            ", mText='" + mText + '\'' +
            '}';
  }

  /**
   * Source-retained, so it exists only for lint checks on annotated parameters, fields and methods
   * and adds nothing at run time.
   */
  @StringDef({
          FeaturesType.COUNTRY,
          FeaturesType.REGION,
          FeaturesType.DISTRICT,
          FeaturesType.LOCALITY,
          FeaturesType.PLACE,
          FeaturesType.POSTCODE,
          FeaturesType.NEIGHBORHOOD,
          FeaturesType.ADDRESS,
          FeaturesType.POI,
  })
  @Retention(RetentionPolicy.SOURCE)
  @Target({ElementType.PARAMETER, ElementType.FIELD, ElementType.METHOD})
  public @interface FeaturesType {
    String COUNTRY = "country";
    String REGION = "region";
    String DISTRICT = "district";
    String LOCALITY = "locality";
    String PLACE = "place";
    String POSTCODE = "postcode";
    String NEIGHBORHOOD = "neighborhood";
    String ADDRESS = "address";
    String POI = "poi";
  }
}
