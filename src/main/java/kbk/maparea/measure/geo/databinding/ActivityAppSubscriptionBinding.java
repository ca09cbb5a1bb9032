/*
 * Binds the activity_app_subscription layout to typed view references. inflate turns the layout
 * resource into a view tree and passes the root to bind. bind looks up 39 required children by id
 * in a fixed order and either returns an instance holding them all or throws naming the first id
 * not found. Unlike the add-property binding, the root is kept only in rootView and not also in a
 * public field. Since the constructor is private, every instance comes from bind, and every field
 * is set once and never null.
 */
package kbk.maparea.measure.geo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kbk.maparea.measure.geo.R;

/**
 * Public final fields let callers reach each view directly; they stay tied to the one tree given
 * to bind, so a new inflate gives a new instance with different views.
 */
public final class ActivityAppSubscriptionBinding implements ViewBinding {
    /**
     * Reached only through getRoot; no public field exposes the root itself.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView arrow;

    /**
     * This is the only LinearLayout here; the layout must declare bottom_lay as a LinearLayout or
     * a subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout bottomLay;

    @NonNull
    public final RelativeLayout brnlay;

    /**
     * btnMonth, btnWeek and btnYear are separate ids; bind checks them in the order month, week,
     * year, so a failure names the first of these that is missing.
     */
    @NonNull
    public final RelativeLayout btnMonth;

    @NonNull
    public final RelativeLayout btnWeek;

    @NonNull
    public final RelativeLayout btnYear;

    @NonNull
    public final RelativeLayout centerTextlay;

    @NonNull
    public final ImageView close;

    @NonNull
    public final RelativeLayout closeRl;

    @NonNull
    public final TextView finaldiscountprice;

    @NonNull
    public final RelativeLayout header;

    @NonNull
    public final ImageView i1;

    @NonNull
    public final ImageView i2;

    @NonNull
    public final ImageView i3;

    /**
     * monthButton, monthPrice and monthTv1 match the week and year groups by name, but each view
     * is still found by its own id rather than derived from the others.
     */
    @NonNull
    public final ImageView monthButton;

    @NonNull
    public final TextView monthPrice;

    @NonNull
    public final TextView monthTv1;

    @NonNull
    public final TextView off;

    @NonNull
    public final RelativeLayout offerLay;

    /**
     * Field and id keep the spelling offetext, so references in the layout and in code must use it
     * exactly.
     */
    @NonNull
    public final TextView offetext;

    @NonNull
    public final TextView policy;

    @NonNull
    public final TextView prTxt;

    /**
     * Typed as ImageView, so the layout element with id pre_gif must be an ImageView or a subclass
     * for the assignment in bind to succeed.
     */
    @NonNull
    public final ImageView preGif;

    @NonNull
    public final RelativeLayout premium;

    @NonNull
    public final TextView subscription;

    @NonNull
    public final TextView title1;

    @NonNull
    public final RelativeLayout tl1;

    @NonNull
    public final RelativeLayout tl2;

    @NonNull
    public final RelativeLayout tl3;

    @NonNull
    public final TextView txy11;

    @NonNull
    public final TextView usethebasicversion;

    /**
     * A VideoView is bound like any other view; nothing here starts, stops or releases playback,
     * which is left to the code that uses this binding.
     */
    @NonNull
    public final VideoView videoView;

    @NonNull
    public final ImageView weekButton;

    @NonNull
    public final TextView weekPrice;

    @NonNull
    public final TextView weekTv1;

    @NonNull
    public final RelativeLayout xyz;

    @NonNull
    public final ImageView yearButton;

    @NonNull
    public final TextView yearPrice;

    @NonNull
    public final TextView yearTv1;

    /**
     * Only bind calls this, with arguments in the same order as the fields, after all 39 lookups
     * have succeeded.
     */
    private ActivityAppSubscriptionBinding(@NonNull RelativeLayout rootView, @NonNull TextView arrow,
            @NonNull LinearLayout bottomLay, @NonNull RelativeLayout brnlay,
            @NonNull RelativeLayout btnMonth, @NonNull RelativeLayout btnWeek,
            @NonNull RelativeLayout btnYear, @NonNull RelativeLayout centerTextlay,
            @NonNull ImageView close, @NonNull RelativeLayout closeRl,
            @NonNull TextView finaldiscountprice, @NonNull RelativeLayout header,
            @NonNull ImageView i1, @NonNull ImageView i2, @NonNull ImageView i3,
            @NonNull ImageView monthButton, @NonNull TextView monthPrice,
            @NonNull TextView monthTv1, @NonNull TextView off, @NonNull RelativeLayout offerLay,
            @NonNull TextView offetext, @NonNull TextView policy, @NonNull TextView prTxt,
            @NonNull ImageView preGif, @NonNull RelativeLayout premium,
            @NonNull TextView subscription, @NonNull TextView title1, @NonNull RelativeLayout tl1,
            @NonNull RelativeLayout tl2, @NonNull RelativeLayout tl3, @NonNull TextView txy11,
            @NonNull TextView usethebasicversion, @NonNull VideoView videoView,
            @NonNull ImageView weekButton, @NonNull TextView weekPrice,
            @NonNull TextView weekTv1, @NonNull RelativeLayout xyz,
            @NonNull ImageView yearButton, @NonNull TextView yearPrice,
            @NonNull TextView yearTv1) {
        // These fields are never reassigned afterwards, so a binding always reflects the tree it
        // was built from.
        this.rootView = rootView;
        this.arrow = arrow;
        this.bottomLay = bottomLay;
        this.brnlay = brnlay;
        this.btnMonth = btnMonth;
        this.btnWeek = btnWeek;
        this.btnYear = btnYear;
        this.centerTextlay = centerTextlay;
        this.close = close;
        this.closeRl = closeRl;
        this.finaldiscountprice = finaldiscountprice;
        this.header = header;
        this.i1 = i1;
        this.i2 = i2;
        this.i3 = i3;
        this.monthButton = monthButton;
        this.monthPrice = monthPrice;
        this.monthTv1 = monthTv1;
        this.off = off;
        this.offerLay = offerLay;
        this.offetext = offetext;
        this.policy = policy;
        this.prTxt = prTxt;
        this.preGif = preGif;
        this.premium = premium;
        this.subscription = subscription;
        this.title1 = title1;
        this.tl1 = tl1;
        this.tl2 = tl2;
        this.tl3 = tl3;
        this.txy11 = txy11;
        this.usethebasicversion = usethebasicversion;
        this.videoView = videoView;
        this.weekButton = weekButton;
        this.weekPrice = weekPrice;
        this.weekTv1 = weekTv1;
        this.xyz = xyz;
        this.yearButton = yearButton;
        this.yearPrice = yearPrice;
        this.yearTv1 = yearTv1;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower RelativeLayout return type, so callers need
     * no cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the view that bind received, which after inflate is the freshly inflated layout
        // root.
        return rootView;
    }

    @NonNull
    public static ActivityAppSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the returned root is detached and its own
        // layout parameters are not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAppSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so inflate returns the layout root that bind
        // casts to RelativeLayout rather than the parent; a given parent still supplies layout
        // parameters.
        View root = inflater.inflate(R.layout.activity_app_subscription, parent, false);
        // Attaching is done here by hand, so parent must be non-null whenever attachToParent is
        // true.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so the views it finds are the same ones now inside
        // parent.
        return bind(root);
    }

    @NonNull
    public static ActivityAppSubscriptionBinding bind(@NonNull View rootView) {
        // Any missing child view leaves the block with its id set for the error message.
        int id;
        missingId: {
            id = R.id.arrow;
            TextView arrow = ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                // A view with this id but another type is not caught by this null check; it throws
                // ClassCastException at the assignment above instead.
                break missingId;
            }

            // The resource id is bottom_lay while the field is bottomLay; this binding keeps the
            // same mapping for every underscore id, such as center_textlay, offer_lay and pre_gif.
            id = R.id.bottom_lay;
            LinearLayout bottomLay = ViewBindings.findChildViewById(rootView, id);
            if (bottomLay == null) {
                break missingId;
            }

            id = R.id.brnlay;
            RelativeLayout brnlay = ViewBindings.findChildViewById(rootView, id);
            if (brnlay == null) {
                break missingId;
            }

            id = R.id.btnMonth;
            RelativeLayout btnMonth = ViewBindings.findChildViewById(rootView, id);
            if (btnMonth == null) {
                break missingId;
            }

            id = R.id.btnWeek;
            RelativeLayout btnWeek = ViewBindings.findChildViewById(rootView, id);
            if (btnWeek == null) {
                break missingId;
            }

            id = R.id.btnYear;
            RelativeLayout btnYear = ViewBindings.findChildViewById(rootView, id);
            if (btnYear == null) {
                break missingId;
            }

            id = R.id.center_textlay;
            RelativeLayout centerTextlay = ViewBindings.findChildViewById(rootView, id);
            if (centerTextlay == null) {
                break missingId;
            }

            // close and closeRl are distinct ids: close must be an ImageView and closeRl a
            // RelativeLayout, and both are required.
            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.closeRl;
            RelativeLayout closeRl = ViewBindings.findChildViewById(rootView, id);
            if (closeRl == null) {
                break missingId;
            }

            id = R.id.finaldiscountprice;
            TextView finaldiscountprice = ViewBindings.findChildViewById(rootView, id);
            if (finaldiscountprice == null) {
                break missingId;
            }

            id = R.id.header;
            RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.i1;
            ImageView i1 = ViewBindings.findChildViewById(rootView, id);
            if (i1 == null) {
                break missingId;
            }

            id = R.id.i2;
            ImageView i2 = ViewBindings.findChildViewById(rootView, id);
            if (i2 == null) {
                break missingId;
            }

            id = R.id.i3;
            ImageView i3 = ViewBindings.findChildViewById(rootView, id);
            if (i3 == null) {
                break missingId;
            }

            id = R.id.monthButton;
            ImageView monthButton = ViewBindings.findChildViewById(rootView, id);
            if (monthButton == null) {
                break missingId;
            }

            id = R.id.monthPrice;
            TextView monthPrice = ViewBindings.findChildViewById(rootView, id);
            if (monthPrice == null) {
                break missingId;
            }

            id = R.id.monthTv1;
            TextView monthTv1 = ViewBindings.findChildViewById(rootView, id);
            if (monthTv1 == null) {
                break missingId;
            }

            id = R.id.off;
            TextView off = ViewBindings.findChildViewById(rootView, id);
            if (off == null) {
                break missingId;
            }

            id = R.id.offer_lay;
            RelativeLayout offerLay = ViewBindings.findChildViewById(rootView, id);
            if (offerLay == null) {
                break missingId;
            }

            id = R.id.offetext;
            TextView offetext = ViewBindings.findChildViewById(rootView, id);
            if (offetext == null) {
                break missingId;
            }

            id = R.id.policy;
            TextView policy = ViewBindings.findChildViewById(rootView, id);
            if (policy == null) {
                break missingId;
            }

            id = R.id.prTxt;
            TextView prTxt = ViewBindings.findChildViewById(rootView, id);
            if (prTxt == null) {
                break missingId;
            }

            id = R.id.pre_gif;
            ImageView preGif = ViewBindings.findChildViewById(rootView, id);
            if (preGif == null) {
                break missingId;
            }

            id = R.id.premium;
            RelativeLayout premium = ViewBindings.findChildViewById(rootView, id);
            if (premium == null) {
                break missingId;
            }

            id = R.id.subscription;
            TextView subscription = ViewBindings.findChildViewById(rootView, id);
            if (subscription == null) {
                break missingId;
            }

            id = R.id.title1;
            TextView title1 = ViewBindings.findChildViewById(rootView, id);
            if (title1 == null) {
                break missingId;
            }

            id = R.id.tl1;
            RelativeLayout tl1 = ViewBindings.findChildViewById(rootView, id);
            if (tl1 == null) {
                break missingId;
            }

            id = R.id.tl2;
            RelativeLayout tl2 = ViewBindings.findChildViewById(rootView, id);
            if (tl2 == null) {
                break missingId;
            }

            id = R.id.tl3;
            RelativeLayout tl3 = ViewBindings.findChildViewById(rootView, id);
            if (tl3 == null) {
                break missingId;
            }

            id = R.id.txy11;
            TextView txy11 = ViewBindings.findChildViewById(rootView, id);
            if (txy11 == null) {
                break missingId;
            }

            id = R.id.usethebasicversion;
            TextView usethebasicversion = ViewBindings.findChildViewById(rootView, id);
            if (usethebasicversion == null) {
                break missingId;
            }

            // If this lookup fails, the error names videoView, and the week group and all later
            // views are not checked.
            id = R.id.videoView;
            VideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            id = R.id.weekButton;
            ImageView weekButton = ViewBindings.findChildViewById(rootView, id);
            if (weekButton == null) {
                break missingId;
            }

            id = R.id.weekPrice;
            TextView weekPrice = ViewBindings.findChildViewById(rootView, id);
            if (weekPrice == null) {
                break missingId;
            }

            id = R.id.weekTv1;
            TextView weekTv1 = ViewBindings.findChildViewById(rootView, id);
            if (weekTv1 == null) {
                break missingId;
            }

            // xyz is required like the rest, so removing that id from the layout makes every bind
            // call throw.
            id = R.id.xyz;
            RelativeLayout xyz = ViewBindings.findChildViewById(rootView, id);
            if (xyz == null) {
                break missingId;
            }

            id = R.id.yearButton;
            ImageView yearButton = ViewBindings.findChildViewById(rootView, id);
            if (yearButton == null) {
                break missingId;
            }

            id = R.id.yearPrice;
            TextView yearPrice = ViewBindings.findChildViewById(rootView, id);
            if (yearPrice == null) {
                break missingId;
            }

            // yearTv1 is the last lookup; passing it means every required child was found.
            id = R.id.yearTv1;
            TextView yearTv1 = ViewBindings.findChildViewById(rootView, id);
            if (yearTv1 == null) {
                break missingId;
            }

            // This is the only cast of rootView in this method and is reached after every lookup
            // succeeds; if the root is not a RelativeLayout, it throws ClassCastException here
            // rather than the missing-view message.
            return new ActivityAppSubscriptionBinding((RelativeLayout) rootView, arrow, bottomLay,
                    brnlay, btnMonth, btnWeek, btnYear, centerTextlay, close, closeRl,
                    finaldiscountprice, header, i1, i2, i3, monthButton, monthPrice, monthTv1, off,
                    offerLay, offetext, policy, prTxt, preGif, premium, subscription, title1, tl1,
                    tl2, tl3, txy11, usethebasicversion, videoView, weekButton, weekPrice,
                    weekTv1, xyz, yearButton, yearPrice, yearTv1);
        }
        // getResourceName maps the numeric id to its full resource name, for example one ending in
        // :id/policy if the policy lookup was the first to fail.
        String missingId = rootView.getResources().getResourceName(id);
        // The message names only that first id, because later lookups never ran; the exception is
        // unchecked and also reaches callers of either inflate method.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
