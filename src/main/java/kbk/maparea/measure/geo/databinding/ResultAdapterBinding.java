/*
 * Binds the result_adapter layout, whose root is a LinearLayout holding an icon ImageView, an
 * inner LinearLayout and two TextViews. bind resolves the four children in the order icn, laymain,
 * setdate, settitle and throws naming the first one absent. The inflate overloads produce the tree
 * and pass it to bind.
 */
package kbk.maparea.measure.geo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kbk.maparea.measure.geo.R;

public final class ResultAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icn;

  /**
   * Found by ID among the root's descendants, so it is a distinct view from rootView.
   */
  @NonNull
  public final LinearLayout laymain;

  @NonNull
  public final TextView setdate;

  @NonNull
  public final TextView settitle;

  private ResultAdapterBinding(@NonNull LinearLayout rootView, @NonNull ImageView icn,
      @NonNull LinearLayout laymain, @NonNull TextView setdate, @NonNull TextView settitle) {
    this.rootView = rootView;
    this.icn = icn;
    this.laymain = laymain;
    this.setdate = setdate;
    this.settitle = settitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true the view is added afterwards, so parent must
    // be non-null in that case.
    View root = inflater.inflate(R.layout.result_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultAdapterBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out with id set to the ID being searched, skipping the constructor.
    missingId: {
      id = R.id.icn;
      ImageView icn = ViewBindings.findChildViewById(rootView, id);
      if (icn == null) {
        break missingId;
      }

      id = R.id.laymain;
      LinearLayout laymain = ViewBindings.findChildViewById(rootView, id);
      if (laymain == null) {
        break missingId;
      }

      id = R.id.setdate;
      TextView setdate = ViewBindings.findChildViewById(rootView, id);
      if (setdate == null) {
        break missingId;
      }

      id = R.id.settitle;
      TextView settitle = ViewBindings.findChildViewById(rootView, id);
      if (settitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ResultAdapterBinding((LinearLayout) rootView, icn, laymain, setdate, settitle);
    }
    // Produces a message such as: Missing required view with ID: <package>:id/setdate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
