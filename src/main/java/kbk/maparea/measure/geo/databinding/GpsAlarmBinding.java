/*
 * Holds references to the two child views of the gps_alarm layout: a Button and an ImageView under
 * a LinearLayout root. inflate hands the new tree to bind. bind looks up btnalarm, then btnmarker,
 * and throws a NullPointerException naming the first one absent.
 */
package kbk.maparea.measure.geo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kbk.maparea.measure.geo.R;

public final class GpsAlarmBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnalarm;

    @NonNull
    public final ImageView btnmarker;

    /**
     * Private, so it is reached only through bind once both lookups succeed.
     */
    private GpsAlarmBinding(@NonNull LinearLayout rootView, @NonNull Button btnalarm,
            @NonNull ImageView btnmarker) {
        this.rootView = rootView;
        this.btnalarm = btnalarm;
        this.btnmarker = btnmarker;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GpsAlarmBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes are ignored.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GpsAlarmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches by hand, so the returned view is the layout root.
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.gps_alarm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GpsAlarmBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btnalarm;
            Button btnalarm = ViewBindings.findChildViewById(rootView, id);
            if (btnalarm == null) {
                break missingId;
            }

            id = R.id.btnmarker;
            ImageView btnmarker = ViewBindings.findChildViewById(rootView, id);
            if (btnmarker == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a LinearLayout.
            return new GpsAlarmBinding((LinearLayout) rootView, btnalarm, btnmarker);
        }
        // id still holds whichever lookup failed, so the name matches the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
