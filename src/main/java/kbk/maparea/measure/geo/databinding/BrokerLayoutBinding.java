/*
 * Binds the broker_layout layout, a RelativeLayout root holding five text views, an ImageView, a
 * nested RelativeLayout, a CardView and a Google Maps MapView. Both inflate overloads end in bind,
 * which finds nine children by id in field order and takes mainRl directly from the root. It
 * builds the binding only if every lookup succeeded and otherwise throws, naming the first missing
 * id.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;

import kbk.maparea.measure.geo.R;

public final class BrokerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView areaBigha;

  @NonNull
  public final TextView areaHectare;

  @NonNull
  public final ImageView delete;

  /**
   * This is not a separate view but the root itself. mainRl and getRoot() return the same object,
   * so changes made through one show on the other.
   */
  @NonNull
  public final RelativeLayout mainRl;

  @NonNull
  public final RelativeLayout mapClick;

  @NonNull
  public final CardView mapCv;

  @NonNull
  public final TextView mobileNumber;

  @NonNull
  public final TextView name;

  /**
   * Only the reference is stored, and nothing here calls the MapView's lifecycle methods such as
   * onCreate. The Maps library expects the host to forward those calls before the map displays.
   */
  @NonNull
  public final MapView polyMap;

  @NonNull
  public final TextView price;

  /**
   * The parameter order must match the call at the end of bind. Several parameters share the
   * TextView type, so swapping two of them would still compile but wire the wrong views.
   */
  private BrokerLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView areaBigha,
      @NonNull TextView areaHectare, @NonNull ImageView delete, @NonNull RelativeLayout mainRl,
      @NonNull RelativeLayout mapClick, @NonNull CardView mapCv, @NonNull TextView mobileNumber,
      @NonNull TextView name, @NonNull MapView polyMap, @NonNull TextView price) {
    this.rootView = rootView;
    this.areaBigha = areaBigha;
    this.areaHectare = areaHectare;
    this.delete = delete;
    this.mainRl = mainRl;
    this.mapClick = mapClick;
    this.mapCv = mapCv;
    this.mobileNumber = mobileNumber;
    this.name = name;
    this.polyMap = polyMap;
    this.price = price;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrokerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrokerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout parameters during inflation; attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.broker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrokerLayoutBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Each step stores the id before its lookup so the error path can name it. For example, if
    // areaBigha, areaHectare and delete are found but mapClick is not, id is R.id.mapClick when
    // the block is left.
    missingId: {
      id = R.id.areaBigha;
      TextView areaBigha = ViewBindings.findChildViewById(rootView, id);
      if (areaBigha == null) {
        break missingId;
      }

      id = R.id.areaHectare;
      TextView areaHectare = ViewBindings.findChildViewById(rootView, id);
      if (areaHectare == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      // mainRl comes from casting rootView rather than from a lookup, so no id is set for it and
      // it can never be the view reported as missing. A root that is not a RelativeLayout throws
      // ClassCastException here instead.
      RelativeLayout mainRl = (RelativeLayout) rootView;

      id = R.id.mapClick;
      RelativeLayout mapClick = ViewBindings.findChildViewById(rootView, id);
      if (mapClick == null) {
        break missingId;
      }

      id = R.id.mapCv;
      CardView mapCv = ViewBindings.findChildViewById(rootView, id);
      if (mapCv == null) {
        break missingId;
      }

      id = R.id.mobileNumber;
      TextView mobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumber == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The id is poly_map while the field is polyMap. A view at this id that is not a MapView
      // fails the implicit cast with ClassCastException.
      id = R.id.poly_map;
      MapView polyMap = ViewBindings.findChildViewById(rootView, id);
      if (polyMap == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // rootView is passed twice here, once as the root and once as mainRl.
      return new BrokerLayoutBinding((RelativeLayout) rootView, areaBigha, areaHectare, delete,
          mainRl, mapClick, mapCv, mobileNumber, name, polyMap, price);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
