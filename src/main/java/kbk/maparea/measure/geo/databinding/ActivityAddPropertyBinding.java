/*
 * Binds the activity_add_property layout to typed view references. inflate builds the view tree
 * from the layout resource and hands its root to bind. bind looks up each required child by id, in
 * a fixed order, and either returns an instance holding all of them or throws naming the first id
 * it could not find. The root itself must be a RelativeLayout, and it is stored both as rootView
 * and as main. The constructor is private, so bind is the only way to get an instance, and every
 * field is set once and never null.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kbk.maparea.measure.geo.R;

/**
 * Fields are final and public, so callers read views directly; they stay bound to the one view
 * tree passed to bind.
 */
public final class ActivityAddPropertyBinding implements ViewBinding {
    /**
     * Returned by getRoot; this is the same object as main.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView addData;

    @NonNull
    public final EditText address;

    @NonNull
    public final TextView areaBigha;

    @NonNull
    public final TextView areaHectare;

    @NonNull
    public final LinearLayout buttonRl;

    @NonNull
    public final ImageView camera;

    @NonNull
    public final ImageView gallery;

    /**
     * Guideline views are looked up like the others, so a layout missing either guideline also
     * fails bind.
     */
    @NonNull
    public final Guideline guideline1;

    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final RelativeLayout imageView;

    @NonNull
    public final EditText irrigationInfo;

    @NonNull
    public final ImageView ivbtnBack;

    @NonNull
    public final ImageView ivbtnSave;

    /**
     * Filled by casting the root view rather than by an id lookup below it, so it is identical to
     * rootView.
     */
    @NonNull
    public final RelativeLayout main;

    @NonNull
    public final EditText mobileNumber;

    @NonNull
    public final EditText name;

    @NonNull
    public final EditText price;

    @NonNull
    public final TextView priceBigha;

    @NonNull
    public final TextView priceHectare;

    /**
     * Keeps the id's spelling, recyclerVIew, so code referring to it must match that
     * capitalization.
     */
    @NonNull
    public final RecyclerView recyclerVIew;

    @NonNull
    public final EditText soilType;

    @NonNull
    public final EditText surveNumber;

    @NonNull
    public final RelativeLayout toolbar;

    /**
     * Only bind calls this, after all 22 child lookups have succeeded, so no argument reaches it
     * as null.
     */
    private ActivityAddPropertyBinding(@NonNull RelativeLayout rootView, @NonNull TextView addData,
            @NonNull EditText address, @NonNull TextView areaBigha, @NonNull TextView areaHectare,
            @NonNull LinearLayout buttonRl, @NonNull ImageView camera, @NonNull ImageView gallery,
            @NonNull Guideline guideline1, @NonNull Guideline guideline2,
            @NonNull RelativeLayout imageView, @NonNull EditText irrigationInfo,
            @NonNull ImageView ivbtnBack, @NonNull ImageView ivbtnSave, @NonNull RelativeLayout main,
            @NonNull EditText mobileNumber, @NonNull EditText name, @NonNull EditText price,
            @NonNull TextView priceBigha, @NonNull TextView priceHectare,
            @NonNull RecyclerView recyclerVIew, @NonNull EditText soilType,
            @NonNull EditText surveNumber, @NonNull RelativeLayout toolbar) {
        this.rootView = rootView;
        this.addData = addData;
        this.address = address;
        this.areaBigha = areaBigha;
        this.areaHectare = areaHectare;
        this.buttonRl = buttonRl;
        this.camera = camera;
        this.gallery = gallery;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.imageView = imageView;
        this.irrigationInfo = irrigationInfo;
        this.ivbtnBack = ivbtnBack;
        this.ivbtnSave = ivbtnSave;
        this.main = main;
        this.mobileNumber = mobileNumber;
        this.name = name;
        this.price = price;
        this.priceBigha = priceBigha;
        this.priceHectare = priceHectare;
        this.recyclerVIew = recyclerVIew;
        this.soilType = soilType;
        this.surveNumber = surveNumber;
        this.toolbar = toolbar;
    }

    /**
     * Narrows the return type of ViewBinding.getRoot to RelativeLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the view that bind received, which after inflate is the freshly inflated layout
        // root.
        return rootView;
    }

    @NonNull
    public static ActivityAddPropertyBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attaching: the returned root has no parent, and
        // layout parameters from its root element are not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddPropertyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the layout's own root rather than
        // the parent, and bind needs that root to cast to RelativeLayout; a given parent still
        // supplies layout parameters.
        View root = inflater.inflate(R.layout.activity_add_property, parent, false);
        // The root is added by hand instead, so parent must be non-null whenever attachToParent is
        // true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddPropertyBinding bind(@NonNull View rootView) {
        // Any missing child view leaves the block with its id set for the error message.
        int id;
        missingId: {
            id = R.id.addData;
            TextView addData = ViewBindings.findChildViewById(rootView, id);
            // findChildViewById is generic, so a view with this id but of another type is not
            // caught here; it fails with ClassCastException at the assignment instead of reaching
            // this break.
            if (addData == null) {
                break missingId;
            }

            id = R.id.address;
            EditText address = ViewBindings.findChildViewById(rootView, id);
            if (address == null) {
                break missingId;
            }

            id = R.id.areaBigha;
            TextView areaBigha = ViewBindings.findChildViewById(rootView, id);
            if (areaBigha == null) {
                break missingId;
            }

            id = R.id.areaHectare;
            TextView areaHectare = ViewBindings.findChildViewById(rootView, id);
            if (areaHectare == null) {
                break missingId;
            }

            id = R.id.buttonRl;
            LinearLayout buttonRl = ViewBindings.findChildViewById(rootView, id);
            if (buttonRl == null) {
                break missingId;
            }

            id = R.id.camera;
            ImageView camera = ViewBindings.findChildViewById(rootView, id);
            if (camera == null) {
                break missingId;
            }

            id = R.id.gallery;
            ImageView gallery = ViewBindings.findChildViewById(rootView, id);
            if (gallery == null) {
                break missingId;
            }

            id = R.id.guideline1;
            Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
            if (guideline1 == null) {
                break missingId;
            }

            id = R.id.guideline2;
            Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
            if (guideline2 == null) {
                break missingId;
            }

            id = R.id.imageView;
            RelativeLayout imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.irrigationInfo;
            EditText irrigationInfo = ViewBindings.findChildViewById(rootView, id);
            if (irrigationInfo == null) {
                break missingId;
            }

            id = R.id.ivbtn_back;
            ImageView ivbtnBack = ViewBindings.findChildViewById(rootView, id);
            if (ivbtnBack == null) {
                break missingId;
            }

            id = R.id.ivbtn_save;
            ImageView ivbtnSave = ViewBindings.findChildViewById(rootView, id);
            if (ivbtnSave == null) {
                break missingId;
            }

            // No check is needed for main because it is the root; if rootView is not a
            // RelativeLayout, this cast throws ClassCastException rather than the missing-view
            // error below.
            RelativeLayout main = (RelativeLayout) rootView;

            id = R.id.mobileNumber;
            EditText mobileNumber = ViewBindings.findChildViewById(rootView, id);
            if (mobileNumber == null) {
                break missingId;
            }

            id = R.id.name;
            EditText name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.price;
            EditText price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = R.id.priceBigha;
            TextView priceBigha = ViewBindings.findChildViewById(rootView, id);
            if (priceBigha == null) {
                break missingId;
            }

            id = R.id.priceHectare;
            TextView priceHectare = ViewBindings.findChildViewById(rootView, id);
            if (priceHectare == null) {
                break missingId;
            }

            id = R.id.recyclerVIew;
            RecyclerView recyclerVIew = ViewBindings.findChildViewById(rootView, id);
            if (recyclerVIew == null) {
                break missingId;
            }

            id = R.id.soilType;
            EditText soilType = ViewBindings.findChildViewById(rootView, id);
            if (soilType == null) {
                break missingId;
            }

            id = R.id.surveNumber;
            EditText surveNumber = ViewBindings.findChildViewById(rootView, id);
            if (surveNumber == null) {
                break missingId;
            }

            id = R.id.toolbar;
            RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // rootView is cast a second time for the constructor's first argument, so getRoot and
            // main return the same object.
            return new ActivityAddPropertyBinding((RelativeLayout) rootView, addData, address,
                    areaBigha, areaHectare, buttonRl, camera, gallery, guideline1, guideline2,
                    imageView, irrigationInfo, ivbtnBack, ivbtnSave, main, mobileNumber, name,
                    price, priceBigha, priceHectare, recyclerVIew, soilType, surveNumber, toolbar);
        }
        // getResourceName turns the numeric id into its full resource name, for example one ending
        // in :id/toolbar when only the toolbar lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing id is reported, since lookups after it never ran; the exception
        // is unchecked, so it also reaches callers of inflate.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
