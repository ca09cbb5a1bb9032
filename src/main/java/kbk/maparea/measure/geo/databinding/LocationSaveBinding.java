/*
 * Typed view handle for location_save: the root LinearLayout, two ImageViews (btnlist,
 * btnsavemap), a LinearLayout laytop, two TextViews (tvlist, tvmap) and a ViewPager. inflate
 * creates the view tree and hands it to bind. bind resolves the six children by id in declaration
 * order and throws as soon as one is missing. The constructor only stores the references, so
 * callers reach the views directly without further lookups.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import kbk.maparea.measure.geo.R;

public final class LocationSaveBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull

    public final ImageView btnlist;

    @NonNull

    public final ImageView btnsavemap;

    @NonNull

    public final LinearLayout laytop;

    @NonNull

    public final TextView tvlist;

    @NonNull

    public final TextView tvmap;

    @NonNull

    public final ViewPager viewpager;

    /**
     * Private, so instances come only from bind, which passes each argument only after it was
     * found non-null.
     */
    private LocationSaveBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnlist,
                                @NonNull ImageView btnsavemap, @NonNull LinearLayout laytop, @NonNull TextView tvlist,
                                @NonNull TextView tvmap, @NonNull ViewPager viewpager) {
        this.rootView = rootView;
        this.btnlist = btnlist;
        this.btnsavemap = btnsavemap;
        this.laytop = laytop;
        this.tvlist = tvlist;
        this.tvmap = tvmap;
        this.viewpager = viewpager;
    }

    @Override

    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocationSaveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocationSaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Inflated detached; the parent only supplies layout params, and the explicit addView
        // below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.location_save, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LocationSaveBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup so the error path can name the failing view. For example, a
        // layout without tvmap passes the first four lookups and breaks at the fifth, so the
        // message reports tvmap.
        missingId:
        {
            id = R.id.btnlist;
            ImageView btnlist = ViewBindings.findChildViewById(rootView, id);
            if (btnlist == null) {
                break missingId;
            }

            id = R.id.btnsavemap;
            ImageView btnsavemap = ViewBindings.findChildViewById(rootView, id);
            if (btnsavemap == null) {
                break missingId;
            }

            id = R.id.laytop;
            LinearLayout laytop = ViewBindings.findChildViewById(rootView, id);
            if (laytop == null) {
                break missingId;
            }

            id = R.id.tvlist;
            TextView tvlist = ViewBindings.findChildViewById(rootView, id);
            if (tvlist == null) {
                break missingId;
            }

            id = R.id.tvmap;
            TextView tvmap = ViewBindings.findChildViewById(rootView, id);
            if (tvmap == null) {
                break missingId;
            }

            id = R.id.viewpager;
            // findChildViewById returns a type inferred from the assignment target. A view with
            // this id but another class fails at this assignment with ClassCastException instead
            // of being reported as missing.
            ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            return new LocationSaveBinding((LinearLayout) rootView, btnlist, btnsavemap, laytop, tvlist,
                    tvmap, viewpager);
        }
        // Reached only through a break, so id holds the id of the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
