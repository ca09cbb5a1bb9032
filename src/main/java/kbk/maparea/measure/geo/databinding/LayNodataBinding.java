/*
 * Typed view handle for lay_nodata. Inflation produces the root LinearLayout, then bind looks up
 * the laynodata and noData children by id and throws if either is absent. Both inflate overloads
 * go through bind, so the lookups and the missing-view error are defined in one place.
 */
package kbk.maparea.measure.geo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kbk.maparea.measure.geo.R;

public final class LayNodataBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull

    public final LinearLayout laynodata;

    @NonNull

    public final RelativeLayout noData;

    private LayNodataBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout laynodata,
                             @NonNull RelativeLayout noData) {
        this.rootView = rootView;
        this.laynodata = laynodata;
        this.noData = noData;
    }

    @Override

    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayNodataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayNodataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // Inflates with attachToRoot false, so the parent only supplies layout params. The addView
        // below does the attaching and needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.lay_nodata, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayNodataBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id before searching, so after a break the exception names
        // the first view that was not found.
        missingId:
        {
            id = R.id.laynodata;
            LinearLayout laynodata = ViewBindings.findChildViewById(rootView, id);
            if (laynodata == null) {
                break missingId;
            }

            id = R.id.noData;
            RelativeLayout noData = ViewBindings.findChildViewById(rootView, id);
            if (noData == null) {
                break missingId;
            }

            // Reached only when both lookups succeeded; the cast needs the root to be a
            // LinearLayout.
            return new LayNodataBinding((LinearLayout) rootView, laynodata, noData);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
