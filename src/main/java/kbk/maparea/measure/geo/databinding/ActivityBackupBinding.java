/*
 * Gives callers typed access to the activity_backup layout: its root RelativeLayout plus five
 * required child views held in final fields. Both inflate overloads end in bind, and bind also
 * accepts a view the caller inflated already. bind is the only place an instance is built, and it
 * checks every child first, so each field of a binding is non-null.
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

public final class ActivityBackupBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView btnback;

    @NonNull
    public final ImageView i1;

    @NonNull
    public final ImageView i2;

    @NonNull
    public final RelativeLayout laybackup;

    @NonNull
    public final RelativeLayout laydrivebc;

    private ActivityBackupBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnback,
            @NonNull ImageView i1, @NonNull ImageView i2, @NonNull RelativeLayout laybackup,
            @NonNull RelativeLayout laydrivebc) {
        this.rootView = rootView;
        this.btnback = btnback;
        this.i1 = i1;
        this.i2 = i2;
        this.laybackup = laybackup;
        this.laydrivebc = laydrivebc;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBackupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBackupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root from it.
        // Attaching is always false here and done by hand below, so bind runs the same way either
        // way.
        View root = inflater.inflate(R.layout.activity_backup, parent, false);
        if (attachToParent) {
            // When attachToParent is true the parent must be non-null, because addView is called
            // on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBackupBinding bind(@NonNull View rootView) {
        // Look up each required child in turn; on the first missing one, id names it for the error.
        int id;
        // break missingId leaves this block past the return and lands on the throw, with id still
        // holding the view not found. For example, if btnback is found but laybackup is not, id
        // ends as R.id.laybackup and the lookups stop there.
        missingId: {
            id = R.id.btnback;
            ImageView btnback = ViewBindings.findChildViewById(rootView, id);
            if (btnback == null) {
                break missingId;
            }

            id = R.id.i1;
            ImageView i1 = ViewBindings.findChildViewById(rootView, id);
            if (i1 == null) {
                break missingId;
            }

            id = R.id.i2;
            ImageView i2 = ViewBindings.findChildViewById(rootView, id);
            if (i2 == null) {
                break missingId;
            }

            id = R.id.laybackup;
            RelativeLayout laybackup = ViewBindings.findChildViewById(rootView, id);
            if (laybackup == null) {
                break missingId;
            }

            id = R.id.laydrivebc;
            RelativeLayout laydrivebc = ViewBindings.findChildViewById(rootView, id);
            if (laydrivebc == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout, or a ClassCastException
            // is thrown here.
            return new ActivityBackupBinding((RelativeLayout) rootView, btnback, i1, i2, laybackup,
                    laydrivebc);
        }
        // getResourceName returns the full package:type/entry form, so a missing laydrivebc gives
        // a message ending in ":id/laydrivebc".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
