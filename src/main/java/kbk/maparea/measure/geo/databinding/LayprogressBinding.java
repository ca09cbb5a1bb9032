/*
 * Typed view handle for the layprogress layout, which exposes only its root LinearLayout; bind
 * does no child lookups, so it only checks for null and casts.
 */
package kbk.maparea.measure.geo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kbk.maparea.measure.geo.R;

public final class LayprogressBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    private LayprogressBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override

    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayprogressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayprogressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // attachToRoot stays false here; the explicit addView attaches the view and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layprogress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayprogressBinding bind(@NonNull View rootView) {
        // Rejects null with a message naming the parameter, since casting null alone would let it
        // through into the binding.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LayprogressBinding((LinearLayout) rootView);
    }
}
