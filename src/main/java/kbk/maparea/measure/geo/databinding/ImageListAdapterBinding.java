/*
 * Binds the image_list_adapter layout, whose root is a CardView, to fields for its delete and
 * image ImageViews. inflate forwards to bind, which looks up the two children in order and throws
 * a NullPointerException naming the first one absent. mainRl and the private root refer to the
 * same CardView.
 */
package kbk.maparea.measure.geo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kbk.maparea.measure.geo.R;

public final class ImageListAdapterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CardView mainRl;

  private ImageListAdapterBinding(@NonNull CardView rootView, @NonNull ImageView delete,
      @NonNull ImageView image, @NonNull CardView mainRl) {
    this.rootView = rootView;
    this.delete = delete;
    this.image = image;
    this.mainRl = mainRl;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageListAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageListAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only supplies layout params, and attachToParent
    // true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.image_list_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageListAdapterBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Taken from the root by cast, because the child lookup never matches the root itself. A
      // root that is not a CardView fails here with ClassCastException.
      CardView mainRl = (CardView) rootView;

      return new ImageListAdapterBinding((CardView) rootView, delete, image, mainRl);
    }
    // If delete is missing, image is never looked up, so only the first absent id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
