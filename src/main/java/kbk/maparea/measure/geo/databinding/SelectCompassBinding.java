/*
 * Gives typed access to the views of the select_compass layout: a RelativeLayout root with a
 * toolbar, a back image, a FrameLayout named adViewContainer, and three numbered sets. Each set is
 * a btncompass, an ivcompass, a laycompass and a tvcompass sharing the same digit. inflate builds
 * the tree and calls bind, which finds all fifteen children by ID in a fixed order and passes them
 * to the private constructor. The binding keeps no other state and registers no listeners.
 */
package kbk.maparea.measure.geo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kbk.maparea.measure.geo.R;

public final class SelectCompassBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind casts the root it was given to RelativeLayout to
   * fill it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final ImageView back;

  /**
   * The three btncompass fields, like the other numbered groups, are separate views matched only
   * by the digit in their IDs. Nothing here links one group to another.
   */
  @NonNull
  public final ImageView btncompass1;

  @NonNull
  public final ImageView btncompass2;

  @NonNull
  public final ImageView btncompass3;

  @NonNull
  public final ImageView ivcompass1;

  @NonNull
  public final ImageView ivcompass2;

  @NonNull
  public final ImageView ivcompass3;

  @NonNull
  public final LinearLayout laycompass1;

  @NonNull
  public final LinearLayout laycompass2;

  @NonNull
  public final LinearLayout laycompass3;

  /**
   * The view with ID toolbar must be a RelativeLayout; any other type throws ClassCastException at
   * its assignment in bind.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvcompass1;

  @NonNull
  public final TextView tvcompass2;

  @NonNull
  public final TextView tvcompass3;

  /**
   * The constructor is private, so instances only come from bind after all fifteen views were
   * found. The fields are therefore never null.
   */
  private SelectCompassBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull ImageView back,
      @NonNull ImageView btncompass1, @NonNull ImageView btncompass2,
      @NonNull ImageView btncompass3, @NonNull ImageView ivcompass1,
      @NonNull ImageView ivcompass2, @NonNull ImageView ivcompass3,
      @NonNull LinearLayout laycompass1, @NonNull LinearLayout laycompass2,
      @NonNull LinearLayout laycompass3, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvcompass1, @NonNull TextView tvcompass2, @NonNull TextView tvcompass3) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.back = back;
    this.btncompass1 = btncompass1;
    this.btncompass2 = btncompass2;
    this.btncompass3 = btncompass3;
    this.ivcompass1 = ivcompass1;
    this.ivcompass2 = ivcompass2;
    this.ivcompass3 = ivcompass3;
    this.laycompass1 = laycompass1;
    this.laycompass2 = laycompass2;
    this.laycompass3 = laycompass3;
    this.toolbar = toolbar;
    this.tvcompass1 = tvcompass1;
    this.tvcompass2 = tvcompass2;
    this.tvcompass3 = tvcompass3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectCompassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; addView below does, only when asked. attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.select_compass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectCompassBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first and breaks on a miss, so the exception reports the first absent
    // view in this order. For example, with ad_view_container, back and btncompass1 present but
    // btncompass2 absent, the message names btncompass2 and the remaining eleven lookups never
    // run.
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btncompass1;
      ImageView btncompass1 = ViewBindings.findChildViewById(rootView, id);
      if (btncompass1 == null) {
        break missingId;
      }

      id = R.id.btncompass2;
      ImageView btncompass2 = ViewBindings.findChildViewById(rootView, id);
      if (btncompass2 == null) {
        break missingId;
      }

      id = R.id.btncompass3;
      ImageView btncompass3 = ViewBindings.findChildViewById(rootView, id);
      if (btncompass3 == null) {
        break missingId;
      }

      id = R.id.ivcompass1;
      ImageView ivcompass1 = ViewBindings.findChildViewById(rootView, id);
      if (ivcompass1 == null) {
        break missingId;
      }

      id = R.id.ivcompass2;
      ImageView ivcompass2 = ViewBindings.findChildViewById(rootView, id);
      if (ivcompass2 == null) {
        break missingId;
      }

      id = R.id.ivcompass3;
      ImageView ivcompass3 = ViewBindings.findChildViewById(rootView, id);
      if (ivcompass3 == null) {
        break missingId;
      }

      id = R.id.laycompass1;
      LinearLayout laycompass1 = ViewBindings.findChildViewById(rootView, id);
      if (laycompass1 == null) {
        break missingId;
      }

      id = R.id.laycompass2;
      LinearLayout laycompass2 = ViewBindings.findChildViewById(rootView, id);
      if (laycompass2 == null) {
        break missingId;
      }

      id = R.id.laycompass3;
      LinearLayout laycompass3 = ViewBindings.findChildViewById(rootView, id);
      if (laycompass3 == null) {
        break missingId;
      }

      // toolbar is searched for under the root's children, so a view with this ID nested at any
      // depth inside a child satisfies the lookup.
      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvcompass1;
      TextView tvcompass1 = ViewBindings.findChildViewById(rootView, id);
      if (tvcompass1 == null) {
        break missingId;
      }

      id = R.id.tvcompass2;
      TextView tvcompass2 = ViewBindings.findChildViewById(rootView, id);
      if (tvcompass2 == null) {
        break missingId;
      }

      id = R.id.tvcompass3;
      TextView tvcompass3 = ViewBindings.findChildViewById(rootView, id);
      if (tvcompass3 == null) {
        break missingId;
      }

      return new SelectCompassBinding((RelativeLayout) rootView, adViewContainer, back, btncompass1,
          btncompass2, btncompass3, ivcompass1, ivcompass2, ivcompass3, laycompass1, laycompass2,
          laycompass3, toolbar, tvcompass1, tvcompass2, tvcompass3);
    }
    // getResourceName turns the int ID back into its resource name for the message. This line is
    // reached only through a break, so id always holds an assigned ID here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
