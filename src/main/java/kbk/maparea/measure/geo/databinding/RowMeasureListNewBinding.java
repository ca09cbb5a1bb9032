/*
 * Gives typed access to the views of the row_measure_list_new layout: a card holding two text
 * views, a map view and an image. inflate builds the view tree and passes it to bind. bind finds
 * each child by ID and hands them to the private constructor, which only stores them.
 */
package kbk.maparea.measure.geo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.google.android.material.card.MaterialCardView;

import kbk.maparea.measure.geo.R;

public final class RowMeasureListNewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView polyDesc;

  /**
   * Nothing in this class calls the MapView lifecycle methods, so the owner of the binding must
   * forward them.
   */
  @NonNull
  public final MapView polyMap;

  @NonNull
  public final TextView polyName;

  @NonNull
  public final ImageView typeThumb;

  private RowMeasureListNewBinding(@NonNull MaterialCardView rootView, @NonNull TextView polyDesc,
      @NonNull MapView polyMap, @NonNull TextView polyName, @NonNull ImageView typeThumb) {
    this.rootView = rootView;
    this.polyDesc = polyDesc;
    this.polyMap = polyMap;
    this.polyName = polyName;
    this.typeThumb = typeThumb;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMeasureListNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMeasureListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets inflation use its layout params without attaching the view.
    // Attachment happens in addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.row_measure_list_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMeasureListNewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the ID that was not found. If
    // poly_desc and poly_map exist but poly_name does not, the message names poly_name and
    // type_thumb is never searched.
    missingId: {
      id = R.id.poly_desc;
      TextView polyDesc = ViewBindings.findChildViewById(rootView, id);
      if (polyDesc == null) {
        break missingId;
      }

      id = R.id.poly_map;
      MapView polyMap = ViewBindings.findChildViewById(rootView, id);
      if (polyMap == null) {
        break missingId;
      }

      id = R.id.poly_name;
      TextView polyName = ViewBindings.findChildViewById(rootView, id);
      if (polyName == null) {
        break missingId;
      }

      id = R.id.type_thumb;
      ImageView typeThumb = ViewBindings.findChildViewById(rootView, id);
      if (typeThumb == null) {
        break missingId;
      }

      return new RowMeasureListNewBinding((MaterialCardView) rootView, polyDesc, polyMap, polyName,
          typeThumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
