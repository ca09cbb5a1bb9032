/*
 * Gives typed access to the views of the dialog_restore layout: a title text view, two image
 * views, two guidelines and two inner layouts. Both inflate overloads inflate the layout and hand
 * its root to bind. bind resolves each child by ID in a fixed order and throws if any is absent,
 * so a constructed instance always holds every reference. The object keeps references only and
 * does nothing after construction.
 */
package kbk.maparea.measure.geo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kbk.maparea.measure.geo.R;

public final class DialogRestoreBinding implements ViewBinding {
  /**
   * The layout's top-level LinearLayout, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Guidelines are resolved and checked like any other child, so removing one from the layout
   * makes bind throw.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivmerge;

  @NonNull
  public final ImageView ivoverride;

  @NonNull
  public final LinearLayout linearrmain;

  @NonNull
  public final RelativeLayout relrtitle;

  @NonNull
  public final TextView tvtitle;

  private DialogRestoreBinding(@NonNull LinearLayout rootView, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull ImageView ivmerge, @NonNull ImageView ivoverride,
      @NonNull LinearLayout linearrmain, @NonNull RelativeLayout relrtitle,
      @NonNull TextView tvtitle) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.ivmerge = ivmerge;
    this.ivoverride = ivoverride;
    this.linearrmain = linearrmain;
    this.relrtitle = relrtitle;
    this.tvtitle = tvtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRestoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because inflate would otherwise return parent
    // instead of the layout root; here parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.dialog_restore, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRestoreBinding bind(@NonNull View rootView) {
    // Each lookup first stores its ID here, so after a break this names the view that was not
    // found. For example, if both guidelines resolve but ivmerge does not, id holds R.id.ivmerge.
    int id;
    missingId: {
      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.ivmerge;
      ImageView ivmerge = ViewBindings.findChildViewById(rootView, id);
      if (ivmerge == null) {
        break missingId;
      }

      id = R.id.ivoverride;
      ImageView ivoverride = ViewBindings.findChildViewById(rootView, id);
      if (ivoverride == null) {
        break missingId;
      }

      id = R.id.linearrmain;
      LinearLayout linearrmain = ViewBindings.findChildViewById(rootView, id);
      if (linearrmain == null) {
        break missingId;
      }

      id = R.id.relrtitle;
      RelativeLayout relrtitle = ViewBindings.findChildViewById(rootView, id);
      if (relrtitle == null) {
        break missingId;
      }

      id = R.id.tvtitle;
      TextView tvtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvtitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new DialogRestoreBinding((LinearLayout) rootView, guideline1, guideline2, ivmerge,
          ivoverride, linearrmain, relrtitle, tvtitle);
    }
    // getResourceName turns the numeric ID into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
