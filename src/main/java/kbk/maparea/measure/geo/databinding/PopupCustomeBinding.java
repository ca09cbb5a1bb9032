/*
 * Binds the popup_custome layout: a RelativeLayout root containing a LinearLayout background and
 * seven ImageView action buttons. inflate builds the tree from R.layout.popup_custome, and bind
 * resolves all eight children by ID before creating the instance. A caller therefore gets either
 * every reference non-null or an exception. Lookups run in field order, and the first missing ID
 * stops the search and is named in the error.
 */
package kbk.maparea.measure.geo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kbk.maparea.measure.geo.R;

public final class PopupCustomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout laybg;

  @NonNull
  public final ImageView oactionArea;

  @NonNull
  public final ImageView oactionDistance;

  @NonNull
  public final ImageView oactionHybridmap;

  @NonNull
  public final ImageView oactionNormalmap;

  @NonNull
  public final ImageView oactionPoi;

  @NonNull
  public final ImageView oactionSatelitemap;

  @NonNull
  public final ImageView oactionTerrianmap;

  /**
   * Private, so only bind constructs instances, after it has checked each reference.
   */
  private PopupCustomeBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout laybg,
      @NonNull ImageView oactionArea, @NonNull ImageView oactionDistance,
      @NonNull ImageView oactionHybridmap, @NonNull ImageView oactionNormalmap,
      @NonNull ImageView oactionPoi, @NonNull ImageView oactionSatelitemap,
      @NonNull ImageView oactionTerrianmap) {
    this.rootView = rootView;
    this.laybg = laybg;
    this.oactionArea = oactionArea;
    this.oactionDistance = oactionDistance;
    this.oactionHybridmap = oactionHybridmap;
    this.oactionNormalmap = oactionNormalmap;
    this.oactionPoi = oactionPoi;
    this.oactionSatelitemap = oactionSatelitemap;
    this.oactionTerrianmap = oactionTerrianmap;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCustomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the returned root is detached and carries no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCustomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by addView below rather than by the inflater, so the parent's
    // layout parameters still apply when a parent is given. A null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.popup_custome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCustomeBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and falls through to the error path, with
    // id still holding the lookup that failed.
    missingId: {
      id = R.id.laybg;
      LinearLayout laybg = ViewBindings.findChildViewById(rootView, id);
      if (laybg == null) {
        break missingId;
      }

      // Each step overwrites id before searching; if laybg was found but oaction_area is missing,
      // id is R.id.oaction_area when the break happens.
      id = R.id.oaction_area;
      ImageView oactionArea = ViewBindings.findChildViewById(rootView, id);
      if (oactionArea == null) {
        break missingId;
      }

      id = R.id.oaction_distance;
      ImageView oactionDistance = ViewBindings.findChildViewById(rootView, id);
      if (oactionDistance == null) {
        break missingId;
      }

      id = R.id.oaction_hybridmap;
      ImageView oactionHybridmap = ViewBindings.findChildViewById(rootView, id);
      if (oactionHybridmap == null) {
        break missingId;
      }

      id = R.id.oaction_normalmap;
      ImageView oactionNormalmap = ViewBindings.findChildViewById(rootView, id);
      if (oactionNormalmap == null) {
        break missingId;
      }

      id = R.id.oaction_poi;
      ImageView oactionPoi = ViewBindings.findChildViewById(rootView, id);
      if (oactionPoi == null) {
        break missingId;
      }

      id = R.id.oaction_satelitemap;
      ImageView oactionSatelitemap = ViewBindings.findChildViewById(rootView, id);
      if (oactionSatelitemap == null) {
        break missingId;
      }

      id = R.id.oaction_terrianmap;
      ImageView oactionTerrianmap = ViewBindings.findChildViewById(rootView, id);
      if (oactionTerrianmap == null) {
        break missingId;
      }

      // ClassCastException results here if rootView is not a RelativeLayout, even when all
      // children were found.
      return new PopupCustomeBinding((RelativeLayout) rootView, laybg, oactionArea, oactionDistance,
          oactionHybridmap, oactionNormalmap, oactionPoi, oactionSatelitemap, oactionTerrianmap);
    }
    // Converts the failed ID to its full resource name for the message, for example
    // <package>:id/oaction_poi.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
