/*
 * Holds the child views of R.layout.ad_alarmlist, with a LinearLayout root returned by getRoot.
 * The inflate overloads build the tree and pass it to bind, which looks up btnalarm, btndelete,
 * laymain and setname in that order and casts each one. The binding is constructed only if all
 * four are present; otherwise bind throws, naming the first missing id.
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

public final class AdAlarmlistBinding implements ViewBinding {
    public final ImageView btnalarm;
    public final ImageView btndelete;
    public final LinearLayout laymain;
    private final LinearLayout rootView;
    public final TextView setname;

    private AdAlarmlistBinding(LinearLayout rootView, ImageView btnalarm, ImageView btndelete, LinearLayout laymain, TextView setname) {
        this.rootView = rootView;
        this.btnalarm = btnalarm;
        this.btndelete = btndelete;
        this.laymain = laymain;
        this.setname = setname;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static AdAlarmlistBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent only to get layout parameters; addView attaches afterwards so bind
     * gets the root itself. With attachToParent true and a null parent, addView throws
     * NullPointerException.
     */
    public static AdAlarmlistBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ad_alarmlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AdAlarmlistBinding bind(View rootView) {
        // id tracks the last lookup, so a null at any step leaves exactly that id for the message
        // at the end.
        int id = R.id.btnalarm;
        ImageView btnalarm = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (btnalarm != null) {
            id = R.id.btndelete;
            ImageView btndelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btndelete != null) {
                id = R.id.laymain;
                LinearLayout laymain = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (laymain != null) {
                    id = R.id.setname;
                    TextView setname = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (setname != null) {
                        // laymain is a LinearLayout child separate from the LinearLayout root. The
                        // root is cast only here, after all four children have been found.
                        return new AdAlarmlistBinding((LinearLayout) rootView, btnalarm, btndelete, laymain, setname);
                    }
                }
            }
        }
        // For example, if setname is absent, id equals R.id.setname and the message ends with its
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
