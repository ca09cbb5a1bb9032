/*
 * Holds references to the views of the first_language_adapter layout, whose root is a
 * RelativeLayout. The inflate overloads create the tree and pass it to bind. bind takes mainRl as
 * the root itself, checks three child ids in order and builds the binding. A missing child stops
 * construction with a NullPointerException naming its id.
 */
package kbk.maparea.measure.geo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kbk.maparea.measure.geo.R;

public final class FirstLanguageAdapterBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The same object as rootView, exposed publicly under this name.
     */
    @NonNull
    public final RelativeLayout mainRl;

    @NonNull
    public final ImageView one;

    @NonNull
    public final View select;

    @NonNull
    public final ImageView selectHand;

    private FirstLanguageAdapterBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout mainRl, @NonNull ImageView one, @NonNull View select,
            @NonNull ImageView selectHand) {
        this.rootView = rootView;
        this.mainRl = mainRl;
        this.one = one;
        this.select = select;
        this.selectHand = selectHand;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FirstLanguageAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes are ignored.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FirstLanguageAdapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so that the layout's root is returned, then attaches it by hand. A
        // true attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.first_language_adapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FirstLanguageAdapterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Not looked up, because findChildViewById searches only below the root. The cast runs
            // before any lookup, so a root that is not a RelativeLayout throws ClassCastException
            // instead of the missing-view exception.
            RelativeLayout mainRl = (RelativeLayout) rootView;

            id = R.id.one;
            ImageView one = ViewBindings.findChildViewById(rootView, id);
            if (one == null) {
                break missingId;
            }

            id = R.id.select;
            View select = ViewBindings.findChildViewById(rootView, id);
            if (select == null) {
                break missingId;
            }

            id = R.id.selectHand;
            ImageView selectHand = ViewBindings.findChildViewById(rootView, id);
            if (selectHand == null) {
                break missingId;
            }

            // rootView and mainRl are the same object, passed twice.
            return new FirstLanguageAdapterBinding((RelativeLayout) rootView, mainRl, one, select,
                    selectHand);
        }
        // Reports the id of the first child that was absent, in the order one, select, selectHand.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
