/*
 * Gives typed access to the drawer_root layout, whose root is a DrawerLayout holding a content
 * frame and a left drawer frame. bind casts the root into the drawerLayout field and resolves the
 * two frames by ID, throwing on the first one missing.
 */
package kbk.maparea.measure.geo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kbk.maparea.measure.geo.R;

public final class DrawerRootBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Refers to the same object as rootView, since bind assigns both from the cast root.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout vContentFrame;

  @NonNull
  public final FrameLayout vLeftDrawer;

  private DrawerRootBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull FrameLayout vContentFrame, @NonNull FrameLayout vLeftDrawer) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.vContentFrame = vContentFrame;
    this.vLeftDrawer = vLeftDrawer;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the returned view as the DrawerLayout root rather than parent.
    View root = inflater.inflate(R.layout.drawer_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerRootBinding bind(@NonNull View rootView) {
    // The root view itself is the drawer layout.
    DrawerLayout drawerLayout = (DrawerLayout) rootView;

    // The root has already been cast above, so a root that is not a DrawerLayout fails with
    // ClassCastException before any frame is searched. id then holds the frame being looked up: if
    // vContentFrame is absent, the exception names it and vLeftDrawer is never searched.
    int id;
    missingId: {
      id = R.id.vContentFrame;
      FrameLayout vContentFrame = ViewBindings.findChildViewById(rootView, id);
      if (vContentFrame == null) {
        break missingId;
      }

      id = R.id.vLeftDrawer;
      FrameLayout vLeftDrawer = ViewBindings.findChildViewById(rootView, id);
      if (vLeftDrawer == null) {
        break missingId;
      }

      // Passes the cast root twice, once as rootView and once as drawerLayout.
      return new DrawerRootBinding((DrawerLayout) rootView, drawerLayout, vContentFrame,
          vLeftDrawer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
