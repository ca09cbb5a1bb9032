/*
 * Typed view handle for main_big_native, whose root is a ConstraintLayout. bind resolves
 * constraintAds, native_ad_layout, nativeView1 and shimmerEffect by id. It wraps the nativeView1
 * view in its own NativeAdmobBigBinding, so that view's inner parts are reached through the nested
 * binding. The root is exposed twice, as rootView and as mainBigNative, and the first missing
 * child stops binding with an exception naming its id.
 */
package kbk.maparea.measure.geo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import kbk.maparea.measure.geo.R;

public final class MainBigNativeBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull

    public final RelativeLayout constraintAds;

    @NonNull

    public final ConstraintLayout mainBigNative;

    @NonNull

    public final FrameLayout nativeAdLayout;

    /**
     * Holds the nested binding built from the nativeView1 view, not the View itself.
     */
    @NonNull

    public final NativeAdmobBigBinding nativeView1;

    @NonNull

    public final ShimmerFrameLayout shimmerEffect;

    private MainBigNativeBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull RelativeLayout constraintAds, @NonNull ConstraintLayout mainBigNative,
                                 @NonNull FrameLayout nativeAdLayout, @NonNull NativeAdmobBigBinding nativeView1,
                                 @NonNull ShimmerFrameLayout shimmerEffect) {
        this.rootView = rootView;
        this.constraintAds = constraintAds;
        this.mainBigNative = mainBigNative;
        this.nativeAdLayout = nativeAdLayout;
        this.nativeView1 = nativeView1;
        this.shimmerEffect = shimmerEffect;
    }

    @Override

    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainBigNativeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainBigNativeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // The parent only supplies layout params here; attaching through addView needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.main_big_native, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainBigNativeBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.constraintAds;
            RelativeLayout constraintAds = ViewBindings.findChildViewById(rootView, id);
            if (constraintAds == null) {
                break missingId;
            }

            // mainBigNative is the root itself, so it needs no lookup and cannot trigger the
            // missing-view error.
            ConstraintLayout mainBigNative = (ConstraintLayout) rootView;

            // The resource id is native_ad_layout while the field is nativeAdLayout; a failure
            // here reports the underscored resource name.
            id = R.id.native_ad_layout;
            FrameLayout nativeAdLayout = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdLayout == null) {
                break missingId;
            }

            id = R.id.nativeView1;
            View nativeView1 = ViewBindings.findChildViewById(rootView, id);
            if (nativeView1 == null) {
                break missingId;
            }
            // The nested layout is bound only after the null check above, so
            // NativeAdmobBigBinding.bind never receives null.
            NativeAdmobBigBinding binding_nativeView1 = NativeAdmobBigBinding.bind(nativeView1);

            id = R.id.shimmerEffect;
            ShimmerFrameLayout shimmerEffect = ViewBindings.findChildViewById(rootView, id);
            if (shimmerEffect == null) {
                break missingId;
            }

            // rootView and mainBigNative are the same object, so getRoot() and mainBigNative
            // return one view.
            return new MainBigNativeBinding((ConstraintLayout) rootView, constraintAds, mainBigNative,
                    nativeAdLayout, binding_nativeView1, shimmerEffect);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
