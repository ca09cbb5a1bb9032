/*
 * Binds the ad_uvindex layout, a LinearLayout root holding a nested LinearLayout and two text
 * views. Both inflate overloads inflate the layout without attaching it and hand the result to
 * bind. bind resolves the three children by id in a fixed order and throws on the first one that
 * is absent, so callers never receive a binding with a missing view.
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

public final class AdUvindexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This LinearLayout lies below the root and is a separate object from rootView, because
   * findChildViewById searches the root's children and skips the root itself.
   */
  @NonNull
  public final LinearLayout laymain;

  @NonNull
  public final TextView setdate;

  @NonNull
  public final TextView setuvindex;

  private AdUvindexBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout laymain,
      @NonNull TextView setdate, @NonNull TextView setuvindex) {
    this.rootView = rootView;
    this.laymain = laymain;
    this.setdate = setdate;
    this.setuvindex = setuvindex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdUvindexBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters that need a parent are not applied. The caller
    // therefore supplies them when it adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdUvindexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ad_uvindex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdUvindexBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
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

      id = R.id.setuvindex;
      TextView setuvindex = ViewBindings.findChildViewById(rootView, id);
      if (setuvindex == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups pass, so a layout whose top view
      // has another type throws ClassCastException here rather than a missing-view error.
      return new AdUvindexBinding((LinearLayout) rootView, laymain, setdate, setuvindex);
    }
    // This is reached only by a break. For instance, if laymain was found but setdate was not, id
    // still holds R.id.setdate and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
