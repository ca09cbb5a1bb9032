/*
 * Holds the child views of R.layout.ad_locationsave, with a LinearLayout root returned by getRoot.
 * The inflate overloads build the tree and pass it to bind, which looks up eight children by id in
 * a fixed order and casts each to its field type. The binding is constructed only when every
 * lookup succeeds; otherwise bind throws, naming the first missing id. Instances come only from
 * bind, so every public field is non-null.
 */
package kbk.maparea.measure.geo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kbk.maparea.measure.geo.R;

public final class AdLocationsaveBinding implements ViewBinding {
    public final ImageView btndelete;
    public final ImageView btninfo;
    public final ImageView btnshare;
    public final LinearLayout laymain;
    private final LinearLayout rootView;
    public final TextView setaddress;
    public final TextView setlatlng;
    public final TextView setlt;
    public final ImageView setthumb;

    private AdLocationsaveBinding(LinearLayout rootView, ImageView btndelete, ImageView btninfo, ImageView btnshare, LinearLayout laymain, TextView setaddress, TextView setlatlng, TextView setlt, ImageView setthumb) {
        this.rootView = rootView;
        this.btndelete = btndelete;
        this.btninfo = btninfo;
        this.btnshare = btnshare;
        this.laymain = laymain;
        this.setaddress = setaddress;
        this.setlatlng = setlatlng;
        this.setlt = setlt;
        this.setthumb = setthumb;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static AdLocationsaveBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without letting the inflater attach, so bind receives the root rather than the
     * parent. A true attachToParent requires a non-null parent, and the root is added before bind
     * runs, so it stays attached even if bind then throws.
     */
    public static AdLocationsaveBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ad_locationsave, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Eight lookups run in a fixed order, each one only after the previous succeeded, so a single
     * null ends the chain and only that first missing id is reported.
     */
    public static AdLocationsaveBinding bind(View rootView) {
        // id is reassigned before each lookup so that the throw at the end names the view that was
        // not found.
        int id = R.id.btndelete;
        ImageView btndelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (btndelete != null) {
            id = R.id.btninfo;
            ImageView btninfo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btninfo != null) {
                id = R.id.btnshare;
                ImageView btnshare = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (btnshare != null) {
                    id = R.id.laymain;
                    LinearLayout laymain = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (laymain != null) {
                        id = R.id.setaddress;
                        TextView setaddress = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (setaddress != null) {
                            id = R.id.setlatlng;
                            // setlatlng and setlt are separate required TextViews; the layout must
                            // contain both.
                            TextView setlatlng = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (setlatlng != null) {
                                id = R.id.setlt;
                                TextView setlt = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (setlt != null) {
                                    // setthumb is cast to ImageView, so a view of an unrelated
                                    // class with this id throws ClassCastException here instead of
                                    // reaching the null check.
                                    id = R.id.setthumb;
                                    ImageView setthumb = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (setthumb != null) {
                                        // Reached only when all eight children were found. The
                                        // root cast to LinearLayout happens here and fails if the
                                        // layout's top-level view is of another class.
                                        return new AdLocationsaveBinding((LinearLayout) rootView, btndelete, btninfo, btnshare, laymain, setaddress, setlatlng, setlt, setthumb);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing numeric id into a package:type/entry name for the
        // message, for example ending in id/setlt when setlt is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
