/*
 * Binds the views of the activity_export_kmzactivity layout to typed fields, with the same
 * thirteen child IDs and view types as ActivityExportKmlactivityBinding. Both inflate overloads
 * inflate the layout and pass its root to bind. bind finds each child by ID, throws if one is
 * absent, and otherwise builds the binding through the private constructor. Fields are final and
 * assigned once, so the binding always points at the views it was built from.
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

public final class ActivityExportKmzactivityBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Public fields are the children bind found by the R.id of the same name and are never null,
     * since bind throws before construction when any lookup returns null.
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
     * Reachable only from bind, which passes the root and all thirteen children already checked.
     */
    private ActivityExportKmzactivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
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
     * With no parent the root is not attached and gets no parent layout parameters; the caller
     * places getRoot() in a hierarchy.
     */
    @NonNull
    public static ActivityExportKmzactivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true with a null parent fails at parent.addView with NullPointerException.
     */
    @NonNull
    public static ActivityExportKmzactivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the call return the layout root itself for bind,
        // while parent, when given, provides layout parameters; attaching is done separately
        // below.
        View root = inflater.inflate(R.layout.activity_export_kmzactivity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityExportKmzactivityBinding bind(@NonNull View rootView) {
        // After a failed lookup id holds that lookup's ID; for example, a missing units view, the
        // twelfth checked, leaves id as R.id.units.
        int id;
        // Lookups run in field order and the first null exits the block past the return, so later
        // children are never searched and a single missing ID is reported.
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

            // The cast to RelativeLayout throws ClassCastException when bind receives a root of
            // another type.
            return new ActivityExportKmzactivityBinding((RelativeLayout) rootView, back, export, header,
                    ll1, mapType, measureId, measureType, perimeter, premiumIc, title11, unitType, units,
                    zoomLevel);
        }
        // Converting the ID to its "package:id/entry" name lets the exception message point to the
        // missing view by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
