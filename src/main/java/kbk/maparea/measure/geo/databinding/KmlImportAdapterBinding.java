/*
 * Binds the kml_import_adapter layout to fields for an icon, an inner LinearLayout and two
 * TextViews. bind looks the four children up in order and throws a NullPointerException with the
 * resource name of the first missing id. The root LinearLayout is kept private and returned by
 * getRoot.
 */
package kbk.maparea.measure.geo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kbk.maparea.measure.geo.R;

public final class KmlImportAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icn;

  /**
   * A child LinearLayout found by id, separate from the root even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout laymain;

  @NonNull
  public final TextView setdate;

  @NonNull
  public final TextView settitle;

  private KmlImportAdapterBinding(@NonNull LinearLayout rootView, @NonNull ImageView icn,
      @NonNull LinearLayout laymain, @NonNull TextView setdate, @NonNull TextView settitle) {
    this.rootView = rootView;
    this.icn = icn;
    this.laymain = laymain;
    this.setdate = setdate;
    this.settitle = settitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KmlImportAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KmlImportAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and attached only by addView, so attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.kml_import_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KmlImportAdapterBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id still set.
    int id;
    missingId: {
      // Order matters only for the error: with icn and laymain present and both setdate and
      // settitle missing, the message names setdate.
      id = R.id.icn;
      ImageView icn = ViewBindings.findChildViewById(rootView, id);
      if (icn == null) {
        break missingId;
      }

      id = R.id.laymain;
      LinearLayout laymain = ViewBindings.findChildViewById(rootView, id);
      if (laymain == null) {
        break missingId;
      }

      id = R.id.setdate;
      TextView setdate = ViewBindings.findChildViewById(rootView, id);
      if (setdate == null) {
        break missingId;
      }

      id = R.id.settitle;
      TextView settitle = ViewBindings.findChildViewById(rootView, id);
      if (settitle == null) {
        break missingId;
      }

      // rootView is cast without a check, so a root of another type throws ClassCastException
      // after the lookups pass.
      return new KmlImportAdapterBinding((LinearLayout) rootView, icn, laymain, setdate, settitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
