/*
 * Holds references to the views of the group_popup layout: a ListView, two ImageViews, a
 * LinearLayout and a TextView under a RelativeLayout root. inflate creates the tree and delegates
 * to bind. bind looks up each child in order, takes main as the root view itself, and hands all of
 * them to the private constructor. A missing child throws a NullPointerException naming the first
 * absent id.
 */
package kbk.maparea.measure.geo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kbk.maparea.measure.geo.R;

public final class GroupPopupBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView allCreate;

    @NonNull
    public final ListView list;

    /**
     * The same object as rootView, exposed publicly under this name.
     */
    @NonNull
    public final RelativeLayout main;

    @NonNull
    public final LinearLayout mainLay;

    @NonNull
    public final ImageView noGroup;

    @NonNull
    public final TextView textTitle;

    private GroupPopupBinding(@NonNull RelativeLayout rootView, @NonNull ImageView allCreate,
            @NonNull ListView list, @NonNull RelativeLayout main, @NonNull LinearLayout mainLay,
            @NonNull ImageView noGroup, @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.allCreate = allCreate;
        this.list = list;
        this.main = main;
        this.mainLay = mainLay;
        this.noGroup = noGroup;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GroupPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes are ignored.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GroupPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches by hand, so the returned view is the layout root.
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.group_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GroupPopupBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run as all_create, list, mainLay, no_group, textTitle. The first absent one
            // is the id reported.
            id = R.id.all_create;
            ImageView allCreate = ViewBindings.findChildViewById(rootView, id);
            if (allCreate == null) {
                break missingId;
            }

            id = R.id.list;
            ListView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            // Not looked up, because findChildViewById searches only below the root. This cast
            // runs after allCreate and list were found. A root that is not a RelativeLayout
            // therefore throws ClassCastException here, but only when those two are present.
            RelativeLayout main = (RelativeLayout) rootView;

            id = R.id.mainLay;
            LinearLayout mainLay = ViewBindings.findChildViewById(rootView, id);
            if (mainLay == null) {
                break missingId;
            }

            id = R.id.no_group;
            ImageView noGroup = ViewBindings.findChildViewById(rootView, id);
            if (noGroup == null) {
                break missingId;
            }

            id = R.id.textTitle;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            // rootView and main are the same object, passed twice.
            return new GroupPopupBinding((RelativeLayout) rootView, allCreate, list, main, mainLay,
                    noGroup, textTitle);
        }
        // id still holds whichever lookup failed, so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
