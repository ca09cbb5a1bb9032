/*
 * Gives typed access to the views of option_export_dialog_layout, whose root is a RelativeLayout.
 * The inflate overloads create the tree and hand it to bind. bind looks up nine child views by ID
 * and takes mainRl from the root itself. It stores all of them in final fields, or throws a
 * NullPointerException naming the first missing ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kbk.maparea.measure.geo.R;

public final class OptionExportDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout centerRl;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView exportLogo;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * Holds the root view, not a child, so it and getRoot() return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout mainRl;

  @NonNull
  public final RelativeLayout premium;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title2;

  @NonNull
  public final ImageView utpLogo;

  @NonNull
  public final RelativeLayout watchAds;

  /**
   * Private and called only from bind, after every lookup has succeeded and mainRl has been set
   * from the root.
   */
  private OptionExportDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout centerRl, @NonNull ImageView close, @NonNull ImageView exportLogo,
      @NonNull LinearLayout linearLayout2, @NonNull RelativeLayout mainRl,
      @NonNull RelativeLayout premium, @NonNull TextView title, @NonNull TextView title2,
      @NonNull ImageView utpLogo, @NonNull RelativeLayout watchAds) {
    this.rootView = rootView;
    this.centerRl = centerRl;
    this.close = close;
    this.exportLogo = exportLogo;
    this.linearLayout2 = linearLayout2;
    this.mainRl = mainRl;
    this.premium = premium;
    this.title = title;
    this.title2 = title2;
    this.utpLogo = utpLogo;
    this.watchAds = watchAds;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionExportDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionExportDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater, because that would make it return parent instead of the
    // new root.
    View root = inflater.inflate(R.layout.option_export_dialog_layout, parent, false);
    // Needs a non-null parent when true, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionExportDialogLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID being searched at each step, so that after a break the exception can name the
    // missing view.
    int id;
    // Only a break reaches the throw after this block, because the block ends in a return.
    missingId: {
      id = R.id.centerRl;
      ConstraintLayout centerRl = ViewBindings.findChildViewById(rootView, id);
      // Lookups stop at the first miss, so only one absent view is reported per call.
      if (centerRl == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.exportLogo;
      ImageView exportLogo = ViewBindings.findChildViewById(rootView, id);
      if (exportLogo == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      // The cast sits between the lookups. If centerRl through linearLayout2 are found but the
      // root is not a RelativeLayout, ClassCastException is thrown before premium is checked.
      RelativeLayout mainRl = (RelativeLayout) rootView;

      id = R.id.premium;
      RelativeLayout premium = ViewBindings.findChildViewById(rootView, id);
      if (premium == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.utpLogo;
      ImageView utpLogo = ViewBindings.findChildViewById(rootView, id);
      if (utpLogo == null) {
        break missingId;
      }

      id = R.id.watchAds;
      RelativeLayout watchAds = ViewBindings.findChildViewById(rootView, id);
      if (watchAds == null) {
        break missingId;
      }

      // The root is passed again here as rootView, so mainRl and rootView end up as the same
      // object.
      return new OptionExportDialogLayoutBinding((RelativeLayout) rootView, centerRl, close,
          exportLogo, linearLayout2, mainRl, premium, title, title2, utpLogo, watchAds);
    }
    // Converts the failing ID into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
