/*
 * Gives callers typed access to the activity_calculate_tree layout: a root RelativeLayout, two
 * EditText inputs, TextViews, an ImageView and several layout containers. Instances come only from
 * bind, either directly on an existing view or through an inflate overload. bind refuses to build
 * a binding unless all nine children are found, so each public field may be used without a null
 * check.
 */
package kbk.maparea.measure.geo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kbk.maparea.measure.geo.R;

public final class ActivityCalculateTreeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final TextView calculate;

    @NonNull
    public final TextView count;

    @NonNull
    public final RelativeLayout header;

    @NonNull
    public final EditText length;

    @NonNull
    public final LinearLayout ll1;

    @NonNull
    public final LinearLayout ll2;

    @NonNull
    public final LinearLayout mainRl;

    @NonNull
    public final EditText width;

    /**
     * Private, so that an instance can only come from bind after every lookup has succeeded.
     */
    private ActivityCalculateTreeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
            @NonNull TextView calculate, @NonNull TextView count, @NonNull RelativeLayout header,
            @NonNull EditText length, @NonNull LinearLayout ll1, @NonNull LinearLayout ll2,
            @NonNull LinearLayout mainRl, @NonNull EditText width) {
        this.rootView = rootView;
        this.back = back;
        this.calculate = calculate;
        this.count = count;
        this.header = header;
        this.length = length;
        this.ll1 = ll1;
        this.ll2 = ll2;
        this.mainRl = mainRl;
        this.width = width;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCalculateTreeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater has nothing to build layout params from, so the root's own
        // layout_ attributes are not applied by this call.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCalculateTreeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and adding by hand afterwards keeps one code path
        // into bind.
        View root = inflater.inflate(R.layout.activity_calculate_tree, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails here, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCalculateTreeBinding bind(@NonNull View rootView) {
        // Look up each required child in turn; on the first missing one, id names it for the error.
        int id;
        // The lookups run in a fixed order. If several views are missing, only the first one in
        // that order is reported. For example, if both header and width are absent, the error
        // names header.
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.calculate;
            TextView calculate = ViewBindings.findChildViewById(rootView, id);
            if (calculate == null) {
                break missingId;
            }

            id = R.id.count;
            TextView count = ViewBindings.findChildViewById(rootView, id);
            if (count == null) {
                break missingId;
            }

            id = R.id.header;
            RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.length;
            // findChildViewById searches the root's children and their descendants but not the
            // root itself. The generic result is cast on assignment, so a view with this id but
            // another class throws ClassCastException here, before the null check.
            EditText length = ViewBindings.findChildViewById(rootView, id);
            if (length == null) {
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

            id = R.id.mainRl;
            LinearLayout mainRl = ViewBindings.findChildViewById(rootView, id);
            if (mainRl == null) {
                break missingId;
            }

            id = R.id.width;
            EditText width = ViewBindings.findChildViewById(rootView, id);
            if (width == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout, so the layout's top element must be one.
            return new ActivityCalculateTreeBinding((RelativeLayout) rootView, back, calculate, count,
                    header, length, ll1, ll2, mainRl, width);
        }
        // id still holds the failed lookup, so the message ends with that view's entry name, such
        // as ":id/length".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
