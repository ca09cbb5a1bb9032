/*
 * Declares the typed handle for the language_adapter_layout_two layout: an ImageView and the
 * LinearLayout root held as final fields, plus the Language variable that subclasses push into the
 * views through setLanguage. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with this layout id. The default DataBindingComponent is
 * used when none is passed.
 */
package kbk.maparea.measure.geo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.model.Language;

public abstract class LanguageAdapterLayoutTwoBinding extends ViewDataBinding {

    /**
     * Current language, returned by getLanguage and read by the subclass when it rebinds; it stays
     * null until setLanguage assigns it.
     */
    @Bindable
    protected Language mLanguage;
    @NonNull

    public final ImageView image;
    @NonNull

    public final LinearLayout mainRl;

    protected LanguageAdapterLayoutTwoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView image
            , LinearLayout mainRl
    ) {
        // _localFieldCount tells the base class how many observable fields this binding tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.mainRl = mainRl;
    }

    @NonNull
    public static LanguageAdapterLayoutTwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LanguageAdapterLayoutTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object unused) {
        // A null parent and false mean the inflated layout is attached nowhere; the caller adds it
        // to a parent itself.
        return ViewDataBinding.<LanguageAdapterLayoutTwoBinding>inflateInternal(inflater, R.layout.language_adapter_layout_two, null, false, unused);
    }

    @NonNull
    public static LanguageAdapterLayoutTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LanguageAdapterLayoutTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object unused) {
        return ViewDataBinding.<LanguageAdapterLayoutTwoBinding>inflateInternal(inflater, R.layout.language_adapter_layout_two, root, attachToRoot, unused);
    }

    @NonNull
    public static LanguageAdapterLayoutTwoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LanguageAdapterLayoutTwoBinding bind(@NonNull View view, @Nullable Object unused) {
        // The cast holds only for a view inflated from language_adapter_layout_two.
        return (LanguageAdapterLayoutTwoBinding) bind(unused, view, R.layout.language_adapter_layout_two);
    }

    @Nullable
    public Language getLanguage() {
        return mLanguage;
    }

    /**
     * Implementations store the value and schedule a rebind so the views follow it.
     */
    public abstract void setLanguage(@Nullable Language Language);

}
