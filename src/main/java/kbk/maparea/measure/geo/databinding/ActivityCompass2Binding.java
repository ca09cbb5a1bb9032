/*
 * Binds the activity_compass2 layout, a LinearLayout root with one required ImageView, so callers
 * can use a typed field. Both inflate overloads end in bind, which returns a binding only when
 * that view is found.
 */
package kbk.maparea.measure.geo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kbk.maparea.measure.geo.R;

public final class ActivityCompass2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgCompass;

    private ActivityCompass2Binding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgCompass) {
        this.rootView = rootView;
        this.imgCompass = imgCompass;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCompass2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCompass2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_compass2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCompass2Binding bind(@NonNull View rootView) {
        // With a single child to find, the id is used directly and no label block is needed. The
        // search covers the root's descendants but not the root itself.
        ImageView imgCompass = ViewBindings.findChildViewById(rootView, R.id.img_compass);
        if (imgCompass == null) {
            String missingId = rootView.getResources().getResourceName(R.id.img_compass);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast requires the layout's top element to be a LinearLayout.
        return new ActivityCompass2Binding((LinearLayout) rootView, imgCompass);
    }
}
