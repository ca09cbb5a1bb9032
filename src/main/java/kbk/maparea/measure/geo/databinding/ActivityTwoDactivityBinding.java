/*
 * Gives typed access to the six id'd children of the two-d activity layout, plus its
 * RelativeLayout root. inflate builds the tree from the layout and passes the root to bind. bind
 * looks up back, convert2D, downloadMap, header, twoDMap and wightBg in that order. The first one
 * missing stops the lookups and raises an exception naming it. Otherwise every reference is stored
 * once in a final field.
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

public final class ActivityTwoDactivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView convert2D;

  @NonNull
  public final TextView downloadMap;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final RelativeLayout twoDMap;

  @NonNull
  public final RelativeLayout wightBg;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private ActivityTwoDactivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull TextView convert2D, @NonNull TextView downloadMap, @NonNull RelativeLayout header,
      @NonNull RelativeLayout twoDMap, @NonNull RelativeLayout wightBg) {
    this.rootView = rootView;
    this.back = back;
    this.convert2D = convert2D;
    this.downloadMap = downloadMap;
    this.header = header;
    this.twoDMap = twoDMap;
    this.wightBg = wightBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTwoDactivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTwoDactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here and attaches below. With true, LayoutInflater would return the parent, and
    // bind would look for the children in the wrong tree.
    View root = inflater.inflate(R.layout.activity_two_dactivity, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTwoDactivityBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so the throw below can name the view that was not found.
    int id;
    // A break anywhere in this block skips the constructor call and reaches the throw.
    missingId: {
      id = R.id.back;
      // The result is cast to the variable's type. A view of another class under this id fails
      // with a ClassCastException, not with the missing-view message.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.convert2D;
      TextView convert2D = ViewBindings.findChildViewById(rootView, id);
      if (convert2D == null) {
        break missingId;
      }

      id = R.id.downloadMap;
      TextView downloadMap = ViewBindings.findChildViewById(rootView, id);
      if (downloadMap == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.twoDMap;
      RelativeLayout twoDMap = ViewBindings.findChildViewById(rootView, id);
      if (twoDMap == null) {
        break missingId;
      }

      id = R.id.wightBg;
      RelativeLayout wightBg = ViewBindings.findChildViewById(rootView, id);
      if (wightBg == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a RelativeLayout.
      return new ActivityTwoDactivityBinding((RelativeLayout) rootView, back, convert2D,
          downloadMap, header, twoDMap, wightBg);
    }
    // Converts the numeric id into its resource name, for example the name behind R.id.header when
    // header is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
