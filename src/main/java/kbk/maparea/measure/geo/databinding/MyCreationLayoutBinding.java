/*
 * Binds the my_creation_layout layout: a RelativeLayout root with a CardView and an ImageView that
 * must both be present. inflate builds the tree and delegates to bind. bind looks up cv and then
 * image, and throws naming the first one it cannot find.
 */
package kbk.maparea.measure.geo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kbk.maparea.measure.geo.R;

public final class MyCreationLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cv;

  @NonNull
  public final ImageView image;

  private MyCreationLayoutBinding(@NonNull RelativeLayout rootView, @NonNull CardView cv,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.cv = cv;
    this.image = image;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCreationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCreationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false at this step so that the inflated root is what gets bound. The root
    // is attached manually afterwards when attachToParent is true.
    View root = inflater.inflate(R.layout.my_creation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCreationLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.cv;
      CardView cv = ViewBindings.findChildViewById(rootView, id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast to RelativeLayout assumes the layout's root type. A different root type throws
      // ClassCastException here even when both children were found.
      return new MyCreationLayoutBinding((RelativeLayout) rootView, cv, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message carries the full resource name of cv or image, whichever failed first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
