/*
 * Declares the data-binding holder for the activity_search layout: four child views plus a
 * bindable SearchViewModel slot. Unlike the view bindings here, inflation and binding go through
 * ViewDataBinding. Every overload that takes no component fills in DataBindingUtil's default
 * component before delegating.
 */
package kbk.maparea.measure.geo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.viewmodels.SearchViewModel;

public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final View bgView;

  @NonNull
  public final AppCompatImageView searchIcon;

  @NonNull
  public final RecyclerView searchRecycle;

  @NonNull
  public final EditText searchView;

  /**
   * Returned as is by getViewModel, so it reads null until a subclass assigns it.
   */
  @Bindable
  protected SearchViewModel mViewModel;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; the four view references are stored as
   * given, without the null checks the view bindings perform.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgView, AppCompatImageView searchIcon, RecyclerView searchRecycle,
      EditText searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
    this.searchIcon = searchIcon;
    this.searchRecycle = searchRecycle;
    this.searchView = searchView;
  }

  public abstract void setViewModel(@Nullable SearchViewModel viewModel);

  @Nullable
  public SearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through to inflateInternal, unlike the view bindings, which always
    // inflate detached and add the root themselves.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attach off.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  public static ActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // bind resolves the binding for view against activity_search, and the result is cast to this
    // type.
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
