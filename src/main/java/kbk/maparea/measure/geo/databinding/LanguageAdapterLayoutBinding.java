/*
 * Declares the data-binding type for language_adapter_layout: five view fields plus a bindable
 * Language variable. The static inflate and bind methods all delegate to ViewDataBinding with
 * R.layout.language_adapter_layout. They use DataBindingUtil's default component unless a
 * deprecated overload passes one. The class is abstract and setLanguage has no body here, so only
 * a concrete subclass can be instantiated and define what setting a Language does.
 */
package kbk.maparea.measure.geo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.model.Language;

public abstract class LanguageAdapterLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout mainRl;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvTwo;

  /**
   * Null until something assigns it; getLanguage returns it as it is, with no default Language.
   */
  @Bindable
  protected Language mLanguage;

  /**
   * The root and the local field count go to ViewDataBinding; the five views arrive already
   * resolved and are stored directly.
   */
  protected LanguageAdapterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, View divider, RelativeLayout mainRl, TextView tv, TextView tvTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.divider = divider;
    this.mainRl = mainRl;
    this.tv = tv;
    this.tvTwo = tvTwo;
  }

  public abstract void setLanguage(@Nullable Language language);

  @Nullable
  public Language getLanguage() {
    return mLanguage;
  }

  @NonNull
  public static LanguageAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Unlike the view-binding classes, attachToRoot is handed through to inflateInternal rather
    // than applied afterwards with addView.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LanguageAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LanguageAdapterLayoutBinding>inflateInternal(inflater, R.layout.language_adapter_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LanguageAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LanguageAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with no parent and no attach.
    return ViewDataBinding.<LanguageAdapterLayoutBinding>inflateInternal(inflater, R.layout.language_adapter_layout, null, false, component);
  }

  @NonNull
  public static LanguageAdapterLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LanguageAdapterLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here tells ViewDataBinding which binding to create for view, and the
    // result is cast to this type.
    return (LanguageAdapterLayoutBinding)bind(component, view, R.layout.language_adapter_layout);
  }
}
