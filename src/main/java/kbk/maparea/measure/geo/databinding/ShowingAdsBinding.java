/*
 * Holds only the root of the showing_ads layout and exposes no child views; inflate inflates the
 * layout, and bind just checks and casts the root.
 */
package kbk.maparea.measure.geo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kbk.maparea.measure.geo.R;

public final class ShowingAdsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ShowingAdsBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowingAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowingAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; a true attachToParent then adds
    // it to parent, which must not be null.
    View root = inflater.inflate(R.layout.showing_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowingAdsBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly, with the message "rootView", before the cast to
    // RelativeLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ShowingAdsBinding((RelativeLayout) rootView);
  }
}
