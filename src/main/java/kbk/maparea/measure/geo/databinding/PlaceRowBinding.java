/*
 * Declares the data-binding type for the place_row layout, whose single referenced child is the
 * TextView item. Every inflate and bind overload funnels into the ViewDataBinding helpers with
 * R.layout.place_row, and the object returned is a concrete subclass supplied through the
 * data-binding library. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package kbk.maparea.measure.geo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kbk.maparea.measure.geo.R;

public abstract class PlaceRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView item;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will track.
   */
  protected PlaceRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView item) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
  }

  @NonNull
  public static PlaceRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlaceRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes, attachment is left to inflateInternal, which passes
    // attachToRoot on to the inflater.
    return ViewDataBinding.<PlaceRowBinding>inflateInternal(inflater, R.layout.place_row, root, attachToRoot, component);
  }

  @NonNull
  public static PlaceRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlaceRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PlaceRowBinding>inflateInternal(inflater, R.layout.place_row, null, false, component);
  }

  public static PlaceRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlaceRowBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result for this view and layout ID to PlaceRowBinding.
    return (PlaceRowBinding)bind(component, view, R.layout.place_row);
  }
}
