/*
 * Binds the views of the iap_alert_dialog_layout layout to typed fields, so callers reach them
 * without repeated lookups. Both inflate overloads lead into bind. bind looks up each required
 * child by id in a fixed order and builds the binding only when all of them are found; otherwise
 * it throws, naming the first id that is missing. The RelativeLayout root is held privately and
 * returned by getRoot, and mainRl points at that same root view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kbk.maparea.measure.geo.R;

public final class IapAlertDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout centerRl;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView delete;

  /**
   * This is the same object as the root view, not a separate child; bind fills it by casting
   * rootView.
   */
  @NonNull
  public final RelativeLayout mainRl;

  @NonNull
  public final ImageView modelImage;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView textView;

  private IapAlertDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout centerRl, @NonNull ImageView close, @NonNull TextView delete,
      @NonNull RelativeLayout mainRl, @NonNull ImageView modelImage, @NonNull TextView msg,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.centerRl = centerRl;
    this.close = close;
    this.delete = delete;
    this.mainRl = mainRl;
    this.modelImage = modelImage;
    this.msg = msg;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IapAlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's layout_* attributes get no parent to
    // turn them into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IapAlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // always false here and is done by addView below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.iap_alert_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IapAlertDialogLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.centerRl;
      ConstraintLayout centerRl = ViewBindings.findChildViewById(rootView, id);
      if (centerRl == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, because findChildViewById searches only the
      // root's descendants. A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout mainRl = (RelativeLayout) rootView;

      id = R.id.modelImage;
      ImageView modelImage = ViewBindings.findChildViewById(rootView, id);
      if (modelImage == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new IapAlertDialogLayoutBinding((RelativeLayout) rootView, centerRl, close, delete,
          mainRl, modelImage, msg, textView);
    }
    // This is reached only through a break. getResourceName turns the stored numeric id into its
    // full resource name for the message, so a missing close view is reported by name rather than
    // by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
