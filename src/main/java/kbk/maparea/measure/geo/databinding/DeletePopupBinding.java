/*
 * Binds the delete_popup layout, whose root is a RelativeLayout, to typed references for the root,
 * its own alias main, and three views inside it. inflate builds the tree and hands it to bind.
 * bind looks up mainLay, no and yes in that order. It throws a NullPointerException naming the
 * first one missing, and otherwise returns the holder.
 */
package kbk.maparea.measure.geo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kbk.maparea.measure.geo.R;

public final class DeletePopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, so main and getRoot() return one view.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final LinearLayout mainLay;

  @NonNull
  public final ImageView no;

  @NonNull
  public final ImageView yes;

  private DeletePopupBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout main,
      @NonNull LinearLayout mainLay, @NonNull ImageView no, @NonNull ImageView yes) {
    this.rootView = rootView;
    this.main = main;
    this.mainLay = mainLay;
    this.no = no;
    this.yes = yes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeletePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeletePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.delete_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeletePopupBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      // The root is cast first here, so a root that is not a RelativeLayout fails with
      // ClassCastException before any child lookup.
      RelativeLayout main = (RelativeLayout) rootView;

      // With mainLay and yes both absent, the loop of checks stops here and the error names
      // mainLay.
      id = R.id.mainLay;
      LinearLayout mainLay = ViewBindings.findChildViewById(rootView, id);
      if (mainLay == null) {
        break missingId;
      }

      id = R.id.no;
      ImageView no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.yes;
      ImageView yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // Reached only when mainLay, no and yes were all found.
      return new DeletePopupBinding((RelativeLayout) rootView, main, mainLay, no, yes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
