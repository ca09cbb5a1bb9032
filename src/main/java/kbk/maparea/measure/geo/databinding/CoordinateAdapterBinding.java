/*
 * Binds the coordinate_adapter layout, whose root is a RelativeLayout, to typed references for
 * that root and five views inside it. inflate builds the view tree and hands it to bind. bind
 * fetches each required child by id and stops at the first one missing, throwing a
 * NullPointerException that names it. Otherwise it passes all the views to the private
 * constructor.
 */
package kbk.maparea.measure.geo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kbk.maparea.measure.geo.R;

public final class CoordinateAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView copy;

  @NonNull
  public final TextView count;

  /**
   * Holds the same object as rootView, so infoRl1 and getRoot() return one and the same view.
   */
  @NonNull
  public final RelativeLayout infoRl1;

  @NonNull
  public final RelativeLayout infoRlLeft1;

  @NonNull
  public final RelativeLayout infoRlRight1;

  @NonNull
  public final TextView text;

  private CoordinateAdapterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView copy,
      @NonNull TextView count, @NonNull RelativeLayout infoRl1,
      @NonNull RelativeLayout infoRlLeft1, @NonNull RelativeLayout infoRlRight1,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.copy = copy;
    this.count = count;
    this.infoRl1 = infoRl1;
    this.infoRlLeft1 = infoRlLeft1;
    this.infoRlRight1 = infoRlRight1;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoordinateAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoordinateAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.coordinate_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoordinateAdapterBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      // Ids are checked in the order copy, count, infoRlLeft1, infoRlRight1, text, so the error
      // names the earliest one missing.
      id = R.id.copy;
      ImageView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      // The root itself is this view and findChildViewById searches only below rootView, so the
      // root is cast and used directly with no lookup or null check.
      RelativeLayout infoRl1 = (RelativeLayout) rootView;

      id = R.id.infoRlLeft1;
      RelativeLayout infoRlLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (infoRlLeft1 == null) {
        break missingId;
      }

      id = R.id.infoRlRight1;
      RelativeLayout infoRlRight1 = ViewBindings.findChildViewById(rootView, id);
      if (infoRlRight1 == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new CoordinateAdapterBinding((RelativeLayout) rootView, copy, count, infoRl1,
          infoRlLeft1, infoRlRight1, text);
    }
    // Reached only through a break, when id still holds the id just looked up and found absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
