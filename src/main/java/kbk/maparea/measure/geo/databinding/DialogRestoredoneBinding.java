/*
 * Gives typed access to the dialog_restoredone layout's image view btnok and inner layout laymain,
 * following the same inflate-then-bind path as the other bindings here. bind resolves btnok before
 * laymain, so when both are absent only btnok is reported.
 */
package kbk.maparea.measure.geo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kbk.maparea.measure.geo.R;

public final class DialogRestoredoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnok;

  @NonNull
  public final LinearLayout laymain;

  private DialogRestoredoneBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnok,
      @NonNull LinearLayout laymain) {
    this.rootView = rootView;
    this.btnok = btnok;
    this.laymain = laymain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRestoredoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRestoredoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added to parent only on request, so the returned
    // binding always wraps the layout root and never parent.
    View root = inflater.inflate(R.layout.dialog_restoredone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRestoredoneBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so the shared throw below names whichever view broke out
    // of the block.
    missingId: {
      id = R.id.btnok;
      ImageView btnok = ViewBindings.findChildViewById(rootView, id);
      if (btnok == null) {
        break missingId;
      }

      id = R.id.laymain;
      LinearLayout laymain = ViewBindings.findChildViewById(rootView, id);
      if (laymain == null) {
        break missingId;
      }

      // Casts the root, so a root that is not a LinearLayout fails here with ClassCastException.
      return new DialogRestoredoneBinding((LinearLayout) rootView, btnok, laymain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
