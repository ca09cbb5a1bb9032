/*
 * Holds references to the seven child views of the group_edit_adapter layout under a LinearLayout
 * root: five ImageViews, a RelativeLayout and a TextView. inflate creates the tree and delegates
 * to bind. bind looks up each id in a fixed order and passes the views to the private constructor.
 * The layout ids use underscores, as in bg_img and color_img, while the fields use camel case, so
 * bind is where the two spellings meet.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kbk.maparea.measure.geo.R;

public final class GroupEditAdapterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView bgImg;

    @NonNull
    public final ImageView colorImg;

    @NonNull
    public final ImageView delete;

    @NonNull
    public final ImageView edit;

    /**
     * Typed RelativeLayout here, while the view with the mainLay id in group_adapter is a
     * LinearLayout. Code handling either binding must use the type of the binding it holds.
     */
    @NonNull
    public final RelativeLayout mainLay;

    @NonNull
    public final TextView name;

    @NonNull
    public final ImageView visible;

    private GroupEditAdapterBinding(@NonNull LinearLayout rootView, @NonNull ImageView bgImg,
            @NonNull ImageView colorImg, @NonNull ImageView delete, @NonNull ImageView edit,
            @NonNull RelativeLayout mainLay, @NonNull TextView name, @NonNull ImageView visible) {
        this.rootView = rootView;
        this.bgImg = bgImg;
        this.colorImg = colorImg;
        this.delete = delete;
        this.edit = edit;
        this.mainLay = mainLay;
        this.name = name;
        this.visible = visible;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GroupEditAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes are ignored.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GroupEditAdapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so the layout root is returned, then attaches by hand. attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.group_edit_adapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GroupEditAdapterBinding bind(@NonNull View rootView) {
        // Set before each lookup, so it names the failing view after a break.
        int id;
        missingId: {
            // Lookups run in the order bg_img, color_img, delete, edit, mainLay, name, visible. If
            // both delete and visible are absent, the message names delete.
            id = R.id.bg_img;
            ImageView bgImg = ViewBindings.findChildViewById(rootView, id);
            if (bgImg == null) {
                break missingId;
            }

            id = R.id.color_img;
            ImageView colorImg = ViewBindings.findChildViewById(rootView, id);
            if (colorImg == null) {
                break missingId;
            }

            id = R.id.delete;
            ImageView delete = ViewBindings.findChildViewById(rootView, id);
            if (delete == null) {
                break missingId;
            }

            id = R.id.edit;
            ImageView edit = ViewBindings.findChildViewById(rootView, id);
            if (edit == null) {
                break missingId;
            }

            id = R.id.mainLay;
            RelativeLayout mainLay = ViewBindings.findChildViewById(rootView, id);
            if (mainLay == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.visible;
            ImageView visible = ViewBindings.findChildViewById(rootView, id);
            if (visible == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a LinearLayout, after all
            // seven lookups have succeeded.
            return new GroupEditAdapterBinding((LinearLayout) rootView, bgImg, colorImg, delete,
                    edit, mainLay, name, visible);
        }
        // Resolves the id to its resource name for the message, using the root's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
