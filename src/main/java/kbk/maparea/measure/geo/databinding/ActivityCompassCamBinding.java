/*
 * Binds the activity_compass_cam layout to a LinearLayout root holding a Button, a CameraView and
 * an ImageView, all required. Callers inflate through one of the two inflate overloads, or pass an
 * existing view to bind. bind checks all three children before building the binding, so no field
 * of a binding is null.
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

import com.google.android.cameraview.CameraView;

import kbk.maparea.measure.geo.R;

public final class ActivityCompassCamBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnflash;

    @NonNull
    public final CameraView cameraPreview;

    @NonNull
    public final ImageView imgCompass;

    private ActivityCompassCamBinding(@NonNull LinearLayout rootView, @NonNull Button btnflash,
            @NonNull CameraView cameraPreview, @NonNull ImageView imgCompass) {
        this.rootView = rootView;
        this.btnflash = btnflash;
        this.cameraPreview = cameraPreview;
        this.imgCompass = imgCompass;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCompassCamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCompassCamBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params for the root. Attachment happens below and needs
        // a non-null parent when requested.
        View root = inflater.inflate(R.layout.activity_compass_cam, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCompassCamBinding bind(@NonNull View rootView) {
        // Look up each required child in turn; on the first missing one, id names it for the error.
        int id;
        // The lookups go in order btnflash, cameraPreview, img_compass. The first one that returns
        // null breaks out to the throw, so only that view is named.
        missingId: {
            id = R.id.btnflash;
            Button btnflash = ViewBindings.findChildViewById(rootView, id);
            if (btnflash == null) {
                break missingId;
            }

            id = R.id.cameraPreview;
            // The found view is cast to the library's CameraView on assignment. A view with this
            // id of another class throws ClassCastException instead of reaching the null check.
            CameraView cameraPreview = ViewBindings.findChildViewById(rootView, id);
            if (cameraPreview == null) {
                break missingId;
            }

            id = R.id.img_compass;
            ImageView imgCompass = ViewBindings.findChildViewById(rootView, id);
            if (imgCompass == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new ActivityCompassCamBinding((LinearLayout) rootView, btnflash, cameraPreview,
                    imgCompass);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException carrying the entry name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
