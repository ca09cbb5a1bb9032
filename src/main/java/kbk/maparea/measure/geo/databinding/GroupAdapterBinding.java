/*
 * Holds references to the two child views of the group_adapter layout under a LinearLayout root.
 * inflate creates the tree and delegates to bind. bind finds mainLay, then name, and passes them
 * to the private constructor. A missing view throws a NullPointerException naming its id.
 */
package kbk.maparea.measure.geo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kbk.maparea.measure.geo.R;

public final class GroupAdapterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A descendant found by id, separate from rootView, because findChildViewById never returns
     * the root itself.
     */
    @NonNull
    public final LinearLayout mainLay;

    @NonNull
    public final TextView name;

    private GroupAdapterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mainLay,
            @NonNull TextView name) {
        this.rootView = rootView;
        this.mainLay = mainLay;
        this.name = name;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GroupAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes are ignored.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GroupAdapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches by hand. A null parent with attachToParent true throws at
        // addView.
        View root = inflater.inflate(R.layout.group_adapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GroupAdapterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.mainLay;
            LinearLayout mainLay = ViewBindings.findChildViewById(rootView, id);
            if (mainLay == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a LinearLayout.
            return new GroupAdapterBinding((LinearLayout) rootView, mainLay, name);
        }
        // Names the first of mainLay and name that was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
