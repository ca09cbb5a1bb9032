/*
 * Binds the views of the activity_export_jsonactivity layout to typed fields so callers reach them
 * without their own lookups. Both inflate overloads inflate the layout and hand its root to bind.
 * bind finds each required child by ID and passes them all to the private constructor, and it can
 * also be called directly on a view inflated elsewhere. All fields are final and set once. bind
 * throws rather than returning a partial binding when a child is missing or the root is not a
 * RelativeLayout.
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

public final class ActivityExportJsonactivityBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field holds the child that bind found under its matching R.id. None is ever
     * null, because bind throws before the constructor runs if any lookup comes back empty.
     */
    @NonNull
    public final ImageView back;

    @NonNull
    public final RelativeLayout exportGeoJSON;

    @NonNull
    public final RelativeLayout exportJSON;

    @NonNull
    public final LinearLayout footer;

    @NonNull
    public final CheckBox group;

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
    public final CheckBox name;

    @NonNull
    public final ImageView premiumIc1;

    @NonNull
    public final ImageView premiumIc2;

    @NonNull
    public final TextView title11;

    @NonNull
    public final TextView title22;

    @NonNull
    public final CheckBox zoomLevel;

    /**
     * Private, so bind is the only path to an instance and every field arrives already checked for
     * null.
     */
    private ActivityExportJsonactivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
            @NonNull RelativeLayout exportGeoJSON, @NonNull RelativeLayout exportJSON,
            @NonNull LinearLayout footer, @NonNull CheckBox group, @NonNull RelativeLayout header,
            @NonNull LinearLayout ll1, @NonNull CheckBox mapType, @NonNull CheckBox measureId,
            @NonNull CheckBox measureType, @NonNull CheckBox name, @NonNull ImageView premiumIc1,
            @NonNull ImageView premiumIc2, @NonNull TextView title11, @NonNull TextView title22,
            @NonNull CheckBox zoomLevel) {
        this.rootView = rootView;
        this.back = back;
        this.exportGeoJSON = exportGeoJSON;
        this.exportJSON = exportJSON;
        this.footer = footer;
        this.group = group;
        this.header = header;
        this.ll1 = ll1;
        this.mapType = mapType;
        this.measureId = measureId;
        this.measureType = measureType;
        this.name = name;
        this.premiumIc1 = premiumIc1;
        this.premiumIc2 = premiumIc2;
        this.title11 = title11;
        this.title22 = title22;
        this.zoomLevel = zoomLevel;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and is not
     * attached; the caller must add getRoot() to a view hierarchy itself.
     */
    @NonNull
    public static ActivityExportJsonactivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with attachToParent true and a null
     * parent, parent.addView throws NullPointerException.
     */
    @NonNull
    public static ActivityExportJsonactivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_export_jsonactivity, parent, false);
        // Attaching here instead of passing attachToParent to the inflater keeps root the layout's
        // own top view, which bind needs; with attachToRoot true the inflater would return parent
        // instead. Passing parent above still supplies its layout parameters.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityExportJsonactivityBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup last tried, so after a break it names the missing
        // view. For example, if back and exportGeoJSON are found but exportJSON is not, id is
        // R.id.exportJSON.
        int id;
        // The sixteen children are checked in a fixed order and the first null breaks out of this
        // labelled block, so only one missing view is reported even if several are absent.
        missingId:
        {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.exportGeoJSON;
            RelativeLayout exportGeoJSON = ViewBindings.findChildViewById(rootView, id);
            if (exportGeoJSON == null) {
                break missingId;
            }

            id = R.id.exportJSON;
            RelativeLayout exportJSON = ViewBindings.findChildViewById(rootView, id);
            if (exportJSON == null) {
                break missingId;
            }

            id = R.id.footer;
            LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            id = R.id.group;
            CheckBox group = ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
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

            id = R.id.name;
            CheckBox name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.premiumIc1;
            ImageView premiumIc1 = ViewBindings.findChildViewById(rootView, id);
            if (premiumIc1 == null) {
                break missingId;
            }

            id = R.id.premiumIc2;
            ImageView premiumIc2 = ViewBindings.findChildViewById(rootView, id);
            if (premiumIc2 == null) {
                break missingId;
            }

            id = R.id.title11;
            TextView title11 = ViewBindings.findChildViewById(rootView, id);
            if (title11 == null) {
                break missingId;
            }

            id = R.id.title22;
            TextView title22 = ViewBindings.findChildViewById(rootView, id);
            if (title22 == null) {
                break missingId;
            }

            id = R.id.zoomLevel;
            CheckBox zoomLevel = ViewBindings.findChildViewById(rootView, id);
            if (zoomLevel == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a RelativeLayout, such as a
            // root from another layout.
            return new ActivityExportJsonactivityBinding((RelativeLayout) rootView, back, exportGeoJSON,
                    exportJSON, footer, group, header, ll1, mapType, measureId, measureType, name,
                    premiumIc1, premiumIc2, title11, title22, zoomLevel);
        }
        // getResourceName gives the ID's "package:type/entry" name, so the message ends in
        // something like "id/exportJSON" rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
