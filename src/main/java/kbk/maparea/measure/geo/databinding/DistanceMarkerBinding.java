/*
 * Gives typed access to the distance_marker layout, whose only bound child is the text view tvmdis
 * under a LinearLayout root. It follows the same inflate-then-bind path as the other bindings
 * here.
 */
package kbk.maparea.measure.geo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kbk.maparea.measure.geo.R;

public final class DistanceMarkerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvmdis;

  private DistanceMarkerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvmdis) {
    this.rootView = rootView;
    this.tvmdis = tvmdis;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DistanceMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root is returned without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DistanceMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.distance_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DistanceMarkerBinding bind(@NonNull View rootView) {
    // With a single lookup, no labeled block or id variable is needed; the failure path names
    // R.id.tvmdis directly.
    TextView tvmdis = ViewBindings.findChildViewById(rootView, R.id.tvmdis);
    if (tvmdis == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tvmdis);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout or this cast throws ClassCastException.
    return new DistanceMarkerBinding((LinearLayout) rootView, tvmdis);
  }
}
