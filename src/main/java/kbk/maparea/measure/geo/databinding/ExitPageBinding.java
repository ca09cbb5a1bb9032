/*
 * Holds direct references to the views of the exit_page layout, whose root is a RelativeLayout.
 * Callers either inflate the layout through one of the inflate overloads or wrap an already
 * inflated tree with bind, and both paths end in bind. bind looks up sixteen child views by id and
 * hands them to the private constructor. Every field is final and set once, so a binding object
 * always reflects the tree it was built from. If any view is absent, construction stops with a
 * NullPointerException that names the first missing id.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kbk.maparea.measure.geo.R;

public final class ExitPageBinding implements ViewBinding {
    /**
     * The inflated tree itself, returned by getRoot. It stays private while the child views are
     * public for direct use.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ConstraintLayout cl1;

    @NonNull
    public final ImageView ivbad;

    @NonNull
    public final ImageView ivgood;

    @NonNull
    public final ImageView ivgreat;

    @NonNull
    public final ImageView ivlater;

    @NonNull
    public final ImageView ivok;

    @NonNull
    public final ImageView ivokay;

    /**
     * Typed as an AppCompatButton rather than an ImageView, so the view with this id in the layout
     * must be that class or a subclass. Otherwise the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final AppCompatButton ivrate;

    @NonNull
    public final ImageView ivrate1;

    @NonNull
    public final ImageView ivterrible;

    @NonNull
    public final LinearLayout lay;

    @NonNull
    public final LinearLayout lratemain;

    @NonNull
    public final RelativeLayout relemo;

    @NonNull
    public final TextView tvi1;

    @NonNull
    public final TextView tvi2;

    /**
     * Kept as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View vrline;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private ExitPageBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout cl1,
            @NonNull ImageView ivbad, @NonNull ImageView ivgood, @NonNull ImageView ivgreat,
            @NonNull ImageView ivlater, @NonNull ImageView ivok, @NonNull ImageView ivokay,
            @NonNull AppCompatButton ivrate, @NonNull ImageView ivrate1,
            @NonNull ImageView ivterrible, @NonNull LinearLayout lay,
            @NonNull LinearLayout lratemain, @NonNull RelativeLayout relemo,
            @NonNull TextView tvi1, @NonNull TextView tvi2, @NonNull View vrline) {
        this.rootView = rootView;
        this.cl1 = cl1;
        this.ivbad = ivbad;
        this.ivgood = ivgood;
        this.ivgreat = ivgreat;
        this.ivlater = ivlater;
        this.ivok = ivok;
        this.ivokay = ivokay;
        this.ivrate = ivrate;
        this.ivrate1 = ivrate1;
        this.ivterrible = ivterrible;
        this.lay = lay;
        this.lratemain = lratemain;
        this.relemo = relemo;
        this.tvi1 = tvi1;
        this.tvi2 = tvi2;
        this.vrline = vrline;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExitPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_* attributes are not resolved against any
        // container. Use the three-argument form when the view will live inside a known parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExitPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching, so the inflater returns the layout's own root rather
        // than the parent, and the parent only supplies layout parameters. The view is then added
        // by hand. When attachToParent is true the parent must be non-null, or addView throws.
        View root = inflater.inflate(R.layout.exit_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExitPageBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still holds the id of the view that was
        // missing.
        int id;
        // Each failed lookup breaks out of this block to the throw below, and only a complete set
        // of views reaches the return. Lookups run in a fixed order, so if several views are
        // absent the message names the first of them. For example, with both ivok and tvi2 gone it
        // names ivok.
        missingId: {
            id = R.id.cl1;
            // ViewBindings.findChildViewById searches the root's descendants, not the root itself,
            // and returns null when no view has the id.
            ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
            if (cl1 == null) {
                break missingId;
            }

            id = R.id.ivbad;
            ImageView ivbad = ViewBindings.findChildViewById(rootView, id);
            if (ivbad == null) {
                break missingId;
            }

            id = R.id.ivgood;
            ImageView ivgood = ViewBindings.findChildViewById(rootView, id);
            if (ivgood == null) {
                break missingId;
            }

            id = R.id.ivgreat;
            ImageView ivgreat = ViewBindings.findChildViewById(rootView, id);
            if (ivgreat == null) {
                break missingId;
            }

            id = R.id.ivlater;
            ImageView ivlater = ViewBindings.findChildViewById(rootView, id);
            if (ivlater == null) {
                break missingId;
            }

            id = R.id.ivok;
            ImageView ivok = ViewBindings.findChildViewById(rootView, id);
            if (ivok == null) {
                break missingId;
            }

            id = R.id.ivokay;
            ImageView ivokay = ViewBindings.findChildViewById(rootView, id);
            if (ivokay == null) {
                break missingId;
            }

            id = R.id.ivrate;
            AppCompatButton ivrate = ViewBindings.findChildViewById(rootView, id);
            if (ivrate == null) {
                break missingId;
            }

            id = R.id.ivrate1;
            ImageView ivrate1 = ViewBindings.findChildViewById(rootView, id);
            if (ivrate1 == null) {
                break missingId;
            }

            id = R.id.ivterrible;
            ImageView ivterrible = ViewBindings.findChildViewById(rootView, id);
            if (ivterrible == null) {
                break missingId;
            }

            id = R.id.lay;
            LinearLayout lay = ViewBindings.findChildViewById(rootView, id);
            if (lay == null) {
                break missingId;
            }

            id = R.id.lratemain;
            LinearLayout lratemain = ViewBindings.findChildViewById(rootView, id);
            if (lratemain == null) {
                break missingId;
            }

            id = R.id.relemo;
            RelativeLayout relemo = ViewBindings.findChildViewById(rootView, id);
            if (relemo == null) {
                break missingId;
            }

            id = R.id.tvi1;
            TextView tvi1 = ViewBindings.findChildViewById(rootView, id);
            if (tvi1 == null) {
                break missingId;
            }

            id = R.id.tvi2;
            TextView tvi2 = ViewBindings.findChildViewById(rootView, id);
            if (tvi2 == null) {
                break missingId;
            }

            id = R.id.vrline;
            View vrline = ViewBindings.findChildViewById(rootView, id);
            if (vrline == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a RelativeLayout. Any other root type
            // throws ClassCastException here, after all sixteen lookups have succeeded.
            return new ExitPageBinding((RelativeLayout) rootView, cl1, ivbad, ivgood, ivgreat,
                    ivlater, ivok, ivokay, ivrate, ivrate1, ivterrible, lay, lratemain, relemo,
                    tvi1, tvi2, vrline);
        }
        // Turns the numeric id into its resource name, so the message reads as package:id/name
        // rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
