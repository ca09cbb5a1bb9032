/*
 * Declares the data-binding holder for the extra_top layout: four child views exposed as final
 * fields, plus static factories. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with the extra_top layout id, and both bind overloads end in ViewDataBinding.bind. Each returns
 * an instance built by the data binding runtime, cast to this type. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kbk.maparea.measure.geo.R;

public abstract class ExtraTopBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnback;

    @NonNull
    public final ImageView btnnext;

    @NonNull
    public final LinearLayout mainLl;

    @NonNull
    public final TextView settitle;

    /**
     * Receives views already located by a subclass. _localFieldCount goes to ViewDataBinding,
     * which uses it to size its tracking of observed fields.
     */
    protected ExtraTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView btnback, ImageView btnnext, LinearLayout mainLl, TextView settitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnback = btnback;
        this.btnnext = btnnext;
        this.mainLl = mainLl;
        this.settitle = settitle;
    }

    @NonNull
    public static ExtraTopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ExtraTopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates extra_top through DataBindingUtil and returns the binding
        // attached to the new views.
        return ViewDataBinding.<ExtraTopBinding>inflateInternal(inflater, R.layout.extra_top, root, attachToRoot, component);
    }

    @NonNull
    public static ExtraTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ExtraTopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Always detached: the parent is null and attachToRoot is false, so the root's layout
        // parameters are not resolved.
        return ViewDataBinding.<ExtraTopBinding>inflateInternal(inflater, R.layout.extra_top, null, false, component);
    }

    @NonNull
    public static ExtraTopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ExtraTopBinding bind(@NonNull View view, @Nullable Object component) {
        // Calls the inherited static ViewDataBinding.bind for this layout id. The cast assumes the
        // binding it returns is an ExtraTopBinding.
        return (ExtraTopBinding)bind(component, view, R.layout.extra_top);
    }
}
