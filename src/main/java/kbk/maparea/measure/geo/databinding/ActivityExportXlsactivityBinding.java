/*
 * Connects the views of the activity_export_xlsactivity layout to typed public fields. inflate
 * builds the view tree and always passes it to bind. bind looks up each required id once and
 * returns an instance only when every view is found; otherwise it throws, naming the first missing
 * id. The fields are final and are set once, in the private constructor.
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

/**
 * Instances come only from bind, and every field is non-null afterwards.
 */
public final class ActivityExportXlsactivityBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CheckBox allGEO;

    @NonNull
    public final CheckBox allMGRS;

    @NonNull
    public final CheckBox allUTM;

    @NonNull
    public final CheckBox areaSize;

    /**
     * back and premiumIc are the two image views; every other control in ll1 and ll2 is a CheckBox
     * except title11.
     */
    @NonNull
    public final ImageView back;

    @NonNull
    public final CheckBox currentDate;

    /**
     * export is bound as a RelativeLayout rather than a button; any click handling is set by the
     * activity on the layout.
     */
    @NonNull
    public final RelativeLayout export;

    @NonNull
    public final CheckBox geo;

    @NonNull
    public final CheckBox group;

    @NonNull
    public final RelativeLayout header;

    @NonNull
    public final LinearLayout ll1;

    @NonNull
    public final LinearLayout ll2;

    @NonNull
    public final CheckBox name;

    @NonNull
    public final ImageView premiumIc;

    @NonNull
    public final TextView title11;

    @NonNull
    public final CheckBox unitType;

    @NonNull
    public final CheckBox utm;

    /**
     * Private, so no binding can exist with a view left null.
     */
    private ActivityExportXlsactivityBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox
            allGEO, @NonNull CheckBox allMGRS, @NonNull CheckBox allUTM, @NonNull CheckBox areaSize,
            @NonNull ImageView back, @NonNull CheckBox currentDate, @NonNull RelativeLayout export,
            @NonNull CheckBox geo, @NonNull CheckBox group, @NonNull RelativeLayout header, @NonNull
            LinearLayout ll1, @NonNull LinearLayout ll2, @NonNull CheckBox name, @NonNull ImageView
            premiumIc, @NonNull TextView title11, @NonNull CheckBox unitType, @NonNull CheckBox utm)
            {
        this.rootView = rootView;
        this.allGEO = allGEO;
        this.allMGRS = allMGRS;
        this.allUTM = allUTM;
        this.areaSize = areaSize;
        this.back = back;
        this.currentDate = currentDate;
        this.export = export;
        this.geo = geo;
        this.group = group;
        this.header = header;
        this.ll1 = ll1;
        this.ll2 = ll2;
        this.name = name;
        this.premiumIc = premiumIc;
        this.title11 = title11;
        this.unitType = unitType;
        this.utm = utm;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityExportXlsactivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout parameters from one and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityExportXlsactivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated detached, with the parent used only to build layout parameters. The root
        // is then added by hand when asked. Passing attachToParent true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_export_xlsactivity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityExportXlsactivityBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block: each failed lookup breaks out with id still holding the failing id, so
        // the code after the block knows which view was missing. The return inside is reached only
        // when all seventeen lookups succeed.
        missingId:
        {
            id = R.id.allGEO;
            // findChildViewById searches the descendants of rootView but not rootView itself. It
            // returns null for an absent id.
            CheckBox allGEO = ViewBindings.findChildViewById(rootView, id);
            if (allGEO == null) {
                break missingId;
            }

            id = R.id.allMGRS;
            CheckBox allMGRS = ViewBindings.findChildViewById(rootView, id);
            if (allMGRS == null) {
                break missingId;
            }

            id = R.id.allUTM;
            CheckBox allUTM = ViewBindings.findChildViewById(rootView, id);
            if (allUTM == null) {
                break missingId;
            }

            id = R.id.areaSize;
            CheckBox areaSize = ViewBindings.findChildViewById(rootView, id);
            if (areaSize == null) {
                break missingId;
            }

            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.currentDate;
            CheckBox currentDate = ViewBindings.findChildViewById(rootView, id);
            if (currentDate == null) {
                break missingId;
            }

            id = R.id.export;
            // The result is cast to the declared type at assignment, so a view with this id of
            // another class throws ClassCastException rather than breaking out.
            RelativeLayout export = ViewBindings.findChildViewById(rootView, id);
            if (export == null) {
                break missingId;
            }

            id = R.id.geo;
            CheckBox geo = ViewBindings.findChildViewById(rootView, id);
            if (geo == null) {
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

            id = R.id.ll2;
            LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
            if (ll2 == null) {
                break missingId;
            }

            id = R.id.name;
            CheckBox name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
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

            id = R.id.utm;
            CheckBox utm = ViewBindings.findChildViewById(rootView, id);
            if (utm == null) {
                break missingId;
            }

            // The root itself is cast to RelativeLayout, so bind on any other root type throws
            // ClassCastException here.
            return new ActivityExportXlsactivityBinding((RelativeLayout) rootView, allGEO, allMGRS,
                    allUTM, areaSize, back, currentDate, export, geo, group, header, ll1, ll2, name,
                    premiumIc, title11, unitType, utm);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
