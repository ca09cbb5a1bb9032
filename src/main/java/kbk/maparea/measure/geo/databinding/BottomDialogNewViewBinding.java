/*
 * Wraps the bottom_dialog_new_view layout, whose RelativeLayout root has no child views bound by
 * id, so the binding carries nothing but the root.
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

public final class BottomDialogNewViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private BottomDialogNewViewBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDialogNewViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomDialogNewViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and then added to parent only when attachToParent is true. A
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.bottom_dialog_new_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDialogNewViewBinding bind(@NonNull View rootView) {
    // With no child lookups there is no resource id to report, so the only check is for a null
    // root, and the message names the parameter instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed in is not a RelativeLayout.
    return new BottomDialogNewViewBinding((RelativeLayout) rootView);
  }
}
