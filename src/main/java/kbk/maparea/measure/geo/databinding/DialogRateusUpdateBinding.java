/*
 * Inflates or binds the rating dialog layout and holds its RelativeLayout root and nine child
 * views. Both inflate forms defer to bind, which looks views up in a fixed order: close, logo,
 * lratemain, rate, then star1 to star5. It stops at the first one missing and throws a
 * NullPointerException naming it. The private constructor is reached only from bind, after all
 * nine lookups have succeeded, so every public field of an instance is non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kbk.maparea.measure.geo.R;

/**
 * Holds the views of R.layout.dialog_rateus_update: the rating card with its logo, five stars,
 * rate button and close button.
 */
public final class DialogRateusUpdateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final LinearLayout lratemain;

  @NonNull
  public final TextView rate;

  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView star4;

  @NonNull
  public final ImageView star5;

  /**
   * Only bind calls this, and only after every lookup returned a view.
   */
  private DialogRateusUpdateBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull ImageView logo, @NonNull LinearLayout lratemain, @NonNull TextView rate,
      @NonNull ImageView star1, @NonNull ImageView star2, @NonNull ImageView star3,
      @NonNull ImageView star4, @NonNull ImageView star5) {
    this.rootView = rootView;
    this.close = close;
    this.logo = logo;
    this.lratemain = lratemain;
    this.rate = rate;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateusUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching, so the root gets no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateusUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the layout's own root as the returned view; attaching, when asked for, happens
    // on the next lines.
    View root = inflater.inflate(R.layout.dialog_rateus_update, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateusUpdateBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being checked, so a break leaves it pointing at the first missing
    // view; for example, a layout without star3 reports star3 even if star4 and star5 are also
    // absent.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.lratemain;
      // The lookup is generic, so a view with this id but a different class fails with a
      // ClassCastException here, not with the missing-view message.
      LinearLayout lratemain = ViewBindings.findChildViewById(rootView, id);
      if (lratemain == null) {
        break missingId;
      }

      id = R.id.rate;
      TextView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.star1;
      ImageView star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star2;
      ImageView star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star3;
      ImageView star3 = ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.star4;
      ImageView star4 = ViewBindings.findChildViewById(rootView, id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.star5;
      ImageView star5 = ViewBindings.findChildViewById(rootView, id);
      if (star5 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws.
      return new DialogRateusUpdateBinding((RelativeLayout) rootView, close, logo, lratemain, rate,
          star1, star2, star3, star4, star5);
    }
    // Reached only through a break, after the failing id has been stored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
