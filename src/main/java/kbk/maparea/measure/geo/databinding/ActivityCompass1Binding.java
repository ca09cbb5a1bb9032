/*
 * Binds the activity_compass1 layout to a RelativeLayout root and two required ImageViews. Callers
 * get a binding through inflate, which always ends in bind, or through bind on a view they
 * inflated themselves. A binding exists only once both children are found.
 */
package kbk.maparea.measure.geo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kbk.maparea.measure.geo.R;

public final class ActivityCompass1Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView btnmyloc;

    @NonNull
    public final ImageView imgCompass;

    private ActivityCompass1Binding(@NonNull RelativeLayout rootView,
            @NonNull ImageView btnmyloc, @NonNull ImageView imgCompass) {
        this.rootView = rootView;
        this.btnmyloc = btnmyloc;
        this.imgCompass = imgCompass;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCompass1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCompass1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params for the root, but attaching is done by hand below. A
        // null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.activity_compass1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCompass1Binding bind(@NonNull View rootView) {
        // Look up each required child in turn; on the first missing one, id names it for the error.
        int id;
        // On a missing child, break skips the return and reaches the throw with id naming that
        // child. btnmyloc is checked first, so it is reported when both children are absent.
        missingId: {
            id = R.id.btnmyloc;
            ImageView btnmyloc = ViewBindings.findChildViewById(rootView, id);
            if (btnmyloc == null) {
                break missingId;
            }

            // The resource id img_compass is stored in the field imgCompass.
            id = R.id.img_compass;
            ImageView imgCompass = ViewBindings.findChildViewById(rootView, id);
            if (imgCompass == null) {
                break missingId;
            }

            return new ActivityCompass1Binding((RelativeLayout) rootView, btnmyloc, imgCompass);
        }
        // This turns the failed id into a readable entry name such as ":id/img_compass".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
