/*
 * Binds the kml_import layout: a back ImageView, a ListView, a noData RelativeLayout, a
 * ProgressBar and a title TextView under a RelativeLayout root. Callers can use the two inflate
 * overloads, which inflate detached and then call bind, or bind an existing view directly. bind
 * requires all five children and throws a NullPointerException naming the first absent id.
 */
package kbk.maparea.measure.geo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kbk.maparea.measure.geo.R;

public final class KmlImportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnback;

  /**
   * This binding only holds the ListView; it sets no adapter or content.
   */
  @NonNull
  public final ListView list;

  @NonNull
  public final RelativeLayout noData;

  @NonNull
  public final ProgressBar pbar;

  @NonNull
  public final TextView title;

  private KmlImportBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnback,
      @NonNull ListView list, @NonNull RelativeLayout noData, @NonNull ProgressBar pbar,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnback = btnback;
    this.list = list;
    this.noData = noData;
    this.pbar = pbar;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KmlImportBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KmlImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching happens through addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.kml_import, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KmlImportBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.btnback;
      ImageView btnback = ViewBindings.findChildViewById(rootView, id);
      if (btnback == null) {
        break missingId;
      }

      // If btnback is found but list is not, the lookups stop here, and noData, pbar and title are
      // never searched.
      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.noData;
      RelativeLayout noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.pbar;
      ProgressBar pbar = ViewBindings.findChildViewById(rootView, id);
      if (pbar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new KmlImportBinding((RelativeLayout) rootView, btnback, list, noData, pbar, title);
    }
    // The message joins the fixed prefix with the id's resource name, taken from the view's own
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
