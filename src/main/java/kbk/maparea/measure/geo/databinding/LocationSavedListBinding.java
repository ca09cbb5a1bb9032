/*
 * Typed view handle for location_saved_list: a LinearLayout root holding a RelativeLayout noData
 * and a RecyclerView recyclerview. bind resolves both by id and throws naming the first one not
 * found. Both inflate overloads delegate to bind, so callers always receive a binding with both
 * children present.
 */
package kbk.maparea.measure.geo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kbk.maparea.measure.geo.R;

public final class LocationSavedListBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull

    public final RelativeLayout noData;

    @NonNull

    public final RecyclerView recyclerview;

    private LocationSavedListBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout noData,
                                     @NonNull RecyclerView recyclerview) {
        this.rootView = rootView;
        this.noData = noData;
        this.recyclerview = recyclerview;
    }

    @Override

    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocationSavedListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocationSavedListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // The parent only supplies layout params here; the addView below does the attaching and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.location_saved_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LocationSavedListBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so the error reports noData if that lookup fails
        // first, otherwise recyclerview.
        missingId:
        {
            id = R.id.noData;
            RelativeLayout noData = ViewBindings.findChildViewById(rootView, id);
            if (noData == null) {
                break missingId;
            }

            id = R.id.recyclerview;
            RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }

            // The root must be a LinearLayout; the lookups above do not check the root's type, so
            // only this cast does.
            return new LocationSavedListBinding((LinearLayout) rootView, noData, recyclerview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
