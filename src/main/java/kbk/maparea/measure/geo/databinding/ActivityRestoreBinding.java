/*
 * Gives typed, non-null access to five views of the activity_restore layout, a RelativeLayout
 * tree. The inflate overloads build the tree and pass its root to bind. bind looks up every
 * required child and either throws naming the first absent one or returns a holder whose fields
 * never change. getRoot returns that root for use as screen content.
 */
package kbk.maparea.measure.geo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kbk.maparea.measure.geo.R;

public final class ActivityRestoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnback;

  @NonNull
  public final ImageView i1;

  @NonNull
  public final ImageView i2;

  @NonNull
  public final RelativeLayout laydriverc;

  @NonNull
  public final RelativeLayout layrestore;

  /**
   * Private, so the only way to get an instance is bind, after all five lookups have succeeded.
   */
  private ActivityRestoreBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnback,
      @NonNull ImageView i1, @NonNull ImageView i2, @NonNull RelativeLayout laydriverc,
      @NonNull RelativeLayout layrestore) {
    this.rootView = rootView;
    this.btnback = btnback;
    this.i1 = i1;
    this.i2 = i2;
    this.laydriverc = laydriverc;
    this.layrestore = layrestore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRestoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches, because with attach set LayoutInflater returns the parent
    // rather than the new root, and bind would then search the wrong tree. The parent still
    // supplies layout params, and when attachToParent is true it must be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.activity_restore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRestoreBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnback;
      ImageView btnback = ViewBindings.findChildViewById(rootView, id);
      if (btnback == null) {
        break missingId;
      }

      id = R.id.i1;
      ImageView i1 = ViewBindings.findChildViewById(rootView, id);
      if (i1 == null) {
        break missingId;
      }

      id = R.id.i2;
      ImageView i2 = ViewBindings.findChildViewById(rootView, id);
      if (i2 == null) {
        break missingId;
      }

      id = R.id.laydriverc;
      RelativeLayout laydriverc = ViewBindings.findChildViewById(rootView, id);
      if (laydriverc == null) {
        break missingId;
      }

      id = R.id.layrestore;
      RelativeLayout layrestore = ViewBindings.findChildViewById(rootView, id);
      if (layrestore == null) {
        break missingId;
      }

      return new ActivityRestoreBinding((RelativeLayout) rootView, btnback, i1, i2, laydriverc,
          layrestore);
    }
    // id still holds the lookup that broke out: if i2 is absent the message names i2, and
    // laydriverc and layrestore are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
