/*
 * Gives typed access to the select_popup layout: a RelativeLayout root, a ListView named list and
 * a LinearLayout named mainLay. inflate builds the tree and calls bind, which looks up list and
 * mainLay by ID and fills the private constructor.
 */
package kbk.maparea.measure.geo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kbk.maparea.measure.geo.R;

public final class SelectPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView list;

  /**
   * main and the private rootView refer to the same RelativeLayout object; main is a public handle
   * on the root.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final LinearLayout mainLay;

  private SelectPopupBinding(@NonNull RelativeLayout rootView, @NonNull ListView list,
      @NonNull RelativeLayout main, @NonNull LinearLayout mainLay) {
    this.rootView = rootView;
    this.list = list;
    this.main = main;
    this.mainLay = mainLay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // main is not searched for; the root is used directly, since findChildViewById looks only
      // below the root and would not return it. This step cannot break, so only list or mainLay
      // can be reported missing.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.mainLay;
      LinearLayout mainLay = ViewBindings.findChildViewById(rootView, id);
      if (mainLay == null) {
        break missingId;
      }

      return new SelectPopupBinding((RelativeLayout) rootView, list, main, mainLay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
