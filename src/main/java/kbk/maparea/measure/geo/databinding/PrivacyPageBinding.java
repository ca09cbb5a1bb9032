/*
 * Declares the data-binding type for privacy_page, exposing a nested ExtraTopBinding for the
 * included header layout and the WebView web. Every inflate and bind overload delegates to
 * ViewDataBinding helpers with R.layout.privacy_page, using the default component when none is
 * passed.
 */
package kbk.maparea.measure.geo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kbk.maparea.measure.geo.R;

public abstract class PrivacyPageBinding extends ViewDataBinding {
  /**
   * This is the binding of an included layout, not a plain view; the header's own views are
   * reached through it.
   */
  @NonNull
  public final ExtraTopBinding header;

  @NonNull
  public final WebView web;

  /**
   * The subclass passes 1 local field here so the header binding can be observed.
   */
  protected PrivacyPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExtraTopBinding header, WebView web) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.web = web;
  }

  @NonNull
  public static PrivacyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrivacyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PrivacyPageBinding>inflateInternal(inflater, R.layout.privacy_page, root, attachToRoot, component);
  }

  @NonNull
  public static PrivacyPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrivacyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PrivacyPageBinding>inflateInternal(inflater, R.layout.privacy_page, null, false, component);
  }

  public static PrivacyPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrivacyPageBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding the library returns for this view and layout ID.
    return (PrivacyPageBinding)bind(component, view, R.layout.privacy_page);
  }
}
