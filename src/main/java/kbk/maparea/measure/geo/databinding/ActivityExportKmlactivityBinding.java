/*
 * Binds the views of the activity_export_kmlactivity layout to typed fields. Both inflate
 * overloads inflate that layout and pass its root to bind, which looks up thirteen required
 * children by ID and hands them with the root to the private constructor. bind also works on a
 * view inflated by other means. The resulting object only holds final references fixed at
 * construction, and bind either returns a binding with every field set or throws.
 */
package kbk.maparea.measure.geo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kbk.maparea.measure.geo.R;

public final class ActivityExportKmlactivityBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Every public field is the view bind found under the R.id of the same name; a null result
     * stops bind before construction, so these fields are never null.
     */
    @NonNull
    public final ImageView back;

    @NonNull
    public final RelativeLayout export;

    @NonNull
    public final RelativeLayout header;

    @NonNull
    public final LinearLayout ll1;

    @NonNull
    public final CheckBox mapType;

    @NonNull
    public final CheckBox measureId;

    @NonNull
    public final CheckBox measureType;

    @NonNull
    public final CheckBox perimeter;

    @NonNull
    public final ImageView premiumIc;

    @NonNull
    public final TextView title11;

    @NonNull
    public final CheckBox unitType;

    @NonNull
    public final CheckBox units;

    @NonNull
    public final CheckBox zoomLevel;

    /**
     * Only bind calls this, after every lookup has succeeded.
     */
    private ActivityExportKmlactivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
            @NonNull RelativeLayout export, @NonNull RelativeLayout header, @NonNull LinearLayout ll1,
            @NonNull CheckBox mapType, @NonNull CheckBox measureId, @NonNull CheckBox measureType,
            @NonNull CheckBox perimeter, @NonNull ImageView premiumIc, @NonNull TextView title11,
            @NonNull CheckBox unitType, @NonNull CheckBox units, @NonNull CheckBox zoomLevel) {
        this.rootView = rootView;
        this.back = back;
        this.export = export;
        this.header = header;
        this.ll1 = ll1;
        this.mapType = mapType;
        this.measureId = measureId;
        this.measureType = measureType;
        this.perimeter = perimeter;
        this.premiumIc = premiumIc;
        this.title11 = title11;
        this.unitType = unitType;
        this.units = units;
        this.zoomLevel = zoomLevel;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent: the root is detached and has no container layout parameters until
     * the caller adds getRoot() somewhere.
     */
    @NonNull
    public static ActivityExportKmlactivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A null parent is allowed only with attachToParent false; otherwise parent.addView below
     * throws NullPointerException.
     */
    @NonNull
    public static ActivityExportKmlactivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the layout's root, not parent, for
        // bind to search; a non-null parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.activity_export_kmlactivity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityExportKmlactivityBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress. For example, if the first seven lookups succeed and
        // perimeter is null, id is R.id.perimeter when the block is left.
        int id;
        // Any null lookup breaks out here and skips the return, so only the first missing child in
        // this order is reported.
        missingId:
        {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.export;
            RelativeLayout export = ViewBindings.findChildViewById(rootView, id);
            if (export == null) {
                break missingId;
            }

            id = R.id.header;
            RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.ll1;
            LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
            if (ll1 == null) {
                break missingId;
            }

            id = R.id.mapType;
            CheckBox mapType = ViewBindings.findChildViewById(rootView, id);
            if (mapType == null) {
                break missingId;
            }

            id = R.id.measureId;
            CheckBox measureId = ViewBindings.findChildViewById(rootView, id);
            if (measureId == null) {
                break missingId;
            }

            id = R.id.measureType;
            CheckBox measureType = ViewBindings.findChildViewById(rootView, id);
            if (measureType == null) {
                break missingId;
            }

            id = R.id.perimeter;
            CheckBox perimeter = ViewBindings.findChildViewById(rootView, id);
            if (perimeter == null) {
                break missingId;
            }

            id = R.id.premiumIc;
            ImageView premiumIc = ViewBindings.findChildViewById(rootView, id);
            if (premiumIc == null) {
                break missingId;
            }

            id = R.id.title11;
            TextView title11 = ViewBindings.findChildViewById(rootView, id);
            if (title11 == null) {
                break missingId;
            }

            id = R.id.unitType;
            CheckBox unitType = ViewBindings.findChildViewById(rootView, id);
            if (unitType == null) {
                break missingId;
            }

            id = R.id.units;
            CheckBox units = ViewBindings.findChildViewById(rootView, id);
            if (units == null) {
                break missingId;
            }

            id = R.id.zoomLevel;
            CheckBox zoomLevel = ViewBindings.findChildViewById(rootView, id);
            if (zoomLevel == null) {
                break missingId;
            }

            // Casting fails with ClassCastException when rootView is not a RelativeLayout.
            return new ActivityExportKmlactivityBinding((RelativeLayout) rootView, back, export, header,
                    ll1, mapType, measureId, measureType, perimeter, premiumIc, title11, unitType, units,
                    zoomLevel);
        }
        // The resource name, of the form "package:id/entry", makes the message identify the
        // missing view by its layout name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
