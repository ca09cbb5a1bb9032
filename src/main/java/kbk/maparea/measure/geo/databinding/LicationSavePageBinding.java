/*
 * Typed view handle for lication_save_page. After inflation, bind finds four children by id: an
 * ImageView btnmyloc, an EditText edtaddress, a RelativeLayout layaddress and a TextView
 * setlatlng. It keeps them, with the LinearLayout root, as final fields. The lookups run in a
 * fixed order, and the first absent view ends binding with an exception naming it, so a
 * half-filled binding is never returned.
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

public final class LicationSavePageBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull

    public final ImageView btnmyloc;

    @NonNull

    public final EditText edtaddress;

    @NonNull

    public final RelativeLayout layaddress;

    @NonNull

    public final TextView setlatlng;

    private LicationSavePageBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnmyloc,
                                    @NonNull EditText edtaddress, @NonNull RelativeLayout layaddress, @NonNull TextView setlatlng) {
        this.rootView = rootView;
        this.btnmyloc = btnmyloc;
        this.edtaddress = edtaddress;
        this.layaddress = layaddress;
        this.setlatlng = setlatlng;
    }

    @Override

    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LicationSavePageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LicationSavePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens in the addView call
        // below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.lication_save_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LicationSavePageBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight to the error path while id still
        // holds the failing id. For example, if btnmyloc and edtaddress are found but layaddress
        // is not, the message names layaddress.
        missingId:
        {
            id = R.id.btnmyloc;
            ImageView btnmyloc = ViewBindings.findChildViewById(rootView, id);
            if (btnmyloc == null) {
                break missingId;
            }

            id = R.id.edtaddress;
            EditText edtaddress = ViewBindings.findChildViewById(rootView, id);
            if (edtaddress == null) {
                break missingId;
            }

            id = R.id.layaddress;
            RelativeLayout layaddress = ViewBindings.findChildViewById(rootView, id);
            if (layaddress == null) {
                break missingId;
            }

            id = R.id.setlatlng;
            TextView setlatlng = ViewBindings.findChildViewById(rootView, id);
            if (setlatlng == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded; the root must be a LinearLayout for
            // the cast to hold.
            return new LicationSavePageBinding((LinearLayout) rootView, btnmyloc, edtaddress, layaddress,
                    setlatlng);
        }
        // getResourceName turns the int id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
