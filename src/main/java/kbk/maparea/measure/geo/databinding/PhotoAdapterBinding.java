/*
 * Holds typed references to the views of the photo_adapter layout, so callers can reach them
 * without repeated lookups. Both inflate overloads build the view tree and hand it to bind. bind
 * finds each required child by ID in a fixed order and either returns a fully populated instance
 * or throws, naming the first missing view. Instances do not change after construction, and the
 * root must be a RelativeLayout.
 */
package kbk.maparea.measure.geo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kbk.maparea.measure.geo.R;

public final class PhotoAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView border;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView img;

  @NonNull
  public final RelativeLayout mainLay;

  @NonNull
  public final ImageView viewImg;

  /**
   * Private, so instances only come from bind, which has already checked that every reference is
   * non-null.
   */
  private PhotoAdapterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView border,
      @NonNull TextView count, @NonNull ImageView img, @NonNull RelativeLayout mainLay,
      @NonNull ImageView viewImg) {
    this.rootView = rootView;
    this.border = border;
    this.count = count;
    this.img = img;
    this.mainLay = mainLay;
    this.viewImg = viewImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the parent's layout parameters are applied without
    // adding the view; the view is added below only when requested. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.photo_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoAdapterBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id is updated
    // before each lookup, so when the jump happens it holds the ID that was being searched.
    missingId: {
      id = R.id.border;
      ImageView border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.mainLay;
      RelativeLayout mainLay = ViewBindings.findChildViewById(rootView, id);
      if (mainLay == null) {
        break missingId;
      }

      id = R.id.view_img;
      ImageView viewImg = ViewBindings.findChildViewById(rootView, id);
      if (viewImg == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the given root is not a RelativeLayout.
      return new PhotoAdapterBinding((RelativeLayout) rootView, border, count, img, mainLay,
          viewImg);
    }
    // getResourceName turns the numeric ID into its resource name, for example <package>:id/count
    // when the count view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
