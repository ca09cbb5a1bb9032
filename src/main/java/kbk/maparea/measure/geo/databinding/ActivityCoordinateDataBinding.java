/*
 * Gives typed access to the activity_coordinate_data layout: a RelativeLayout root holding a
 * RecyclerView, TextViews, an ImageView, a LinearLayout and two RelativeLayouts. bind builds the
 * binding only after finding all eight children. The inflate overloads just inflate the layout and
 * pass the root to bind, so all three entry points apply the same checks.
 */
package kbk.maparea.measure.geo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kbk.maparea.measure.geo.R;

public final class ActivityCoordinateDataBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final TextView geo;

    @NonNull
    public final RelativeLayout header;

    @NonNull
    public final TextView mgrs;

    @NonNull
    public final RelativeLayout noData;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout titleLl;

    @NonNull
    public final TextView utm;

    /**
     * Private, so bind is the only way to obtain an instance, and it calls this only with every
     * child found.
     */
    private ActivityCoordinateDataBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView back, @NonNull TextView geo, @NonNull RelativeLayout header,
            @NonNull TextView mgrs, @NonNull RelativeLayout noData,
            @NonNull RecyclerView recyclerView, @NonNull LinearLayout titleLl,
            @NonNull TextView utm) {
        this.rootView = rootView;
        this.back = back;
        this.geo = geo;
        this.header = header;
        this.mgrs = mgrs;
        this.noData = noData;
        this.recyclerView = recyclerView;
        this.titleLl = titleLl;
        this.utm = utm;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCoordinateDataBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the inflater has no source for the root's layout params, so its layout_
        // attributes are not applied by this call.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCoordinateDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here; the optional addView below does the attaching, so the view
        // is complete before bind sees it.
        View root = inflater.inflate(R.layout.activity_coordinate_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCoordinateDataBinding bind(@NonNull View rootView) {
        // Look up each required child in turn; on the first missing one, id names it for the error.
        int id;
        // Each break jumps past the return to the throw, leaving id set to the lookup that failed.
        // For example, if back, geo and header are found but mgrs is not, the lookups stop there
        // and the error names mgrs.
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.geo;
            TextView geo = ViewBindings.findChildViewById(rootView, id);
            if (geo == null) {
                break missingId;
            }

            id = R.id.header;
            RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.mgrs;
            TextView mgrs = ViewBindings.findChildViewById(rootView, id);
            if (mgrs == null) {
                break missingId;
            }

            id = R.id.noData;
            RelativeLayout noData = ViewBindings.findChildViewById(rootView, id);
            if (noData == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            // The RecyclerView is found like any other child and is only checked for presence
            // here; no adapter or layout manager is set.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.titleLl;
            LinearLayout titleLl = ViewBindings.findChildViewById(rootView, id);
            if (titleLl == null) {
                break missingId;
            }

            id = R.id.utm;
            TextView utm = ViewBindings.findChildViewById(rootView, id);
            if (utm == null) {
                break missingId;
            }

            // The cast needs the layout's top element to be a RelativeLayout.
            return new ActivityCoordinateDataBinding((RelativeLayout) rootView, back, geo, header,
                    mgrs, noData, recyclerView, titleLl, utm);
        }
        // getResourceName yields the package:type/entry form, for example one ending in
        // ":id/recyclerView".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
