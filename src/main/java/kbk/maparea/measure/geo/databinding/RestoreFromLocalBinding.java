/*
 * Binds the restore_from_local layout: a back ImageView, a ListView, and an included no-data
 * layout wrapped in its own LayNodataBinding. inflate builds the tree, and bind resolves each
 * child by ID in order, throwing with the name of the first one missing.
 */
package kbk.maparea.measure.geo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kbk.maparea.measure.geo.R;

public final class RestoreFromLocalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnback;

  @NonNull
  public final ListView list;

  /**
   * Nested binding for an included layout; its views are reached through it rather than directly.
   */
  @NonNull
  public final LayNodataBinding noD;

  private RestoreFromLocalBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnback,
      @NonNull ListView list, @NonNull LayNodataBinding noD) {
    this.rootView = rootView;
    this.btnback = btnback;
    this.list = list;
    this.noD = noD;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestoreFromLocalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestoreFromLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.restore_from_local, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestoreFromLocalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnback;
      ImageView btnback = ViewBindings.findChildViewById(rootView, id);
      if (btnback == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.noD;
      // Looked up as a plain View because it is the root of an included layout; its structure is
      // checked by LayNodataBinding.bind.
      View noD = ViewBindings.findChildViewById(rootView, id);
      if (noD == null) {
        break missingId;
      }
      // Delegates to the included layout's binder, which can throw its own missing-view error for
      // children of noD, separate from the one below.
      LayNodataBinding binding_noD = LayNodataBinding.bind(noD);

      // The root must be a RelativeLayout or the cast throws.
      return new RestoreFromLocalBinding((RelativeLayout) rootView, btnback, list, binding_noD);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
