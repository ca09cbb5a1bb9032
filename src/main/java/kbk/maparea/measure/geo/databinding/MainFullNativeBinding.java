/*
 * Typed view handle for main_full_native. Its ConstraintLayout root exposes constraintAds, a
 * nested NativeAdmobFullBinding built from the nativeView1 view, and a ShimmerFrameLayout
 * shimmerEffect. bind checks these three children by id in order and throws naming the first one
 * missing. mainBigNative is the root itself and needs no lookup.
 */
package kbk.maparea.measure.geo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import kbk.maparea.measure.geo.R;

public final class MainFullNativeBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull

    public final RelativeLayout constraintAds;

    /**
     * Same object as the root returned by getRoot, typed as a ConstraintLayout.
     */
    @NonNull

    public final ConstraintLayout mainBigNative;

    @NonNull

    public final NativeAdmobFullBinding nativeView1;

    @NonNull

    public final ShimmerFrameLayout shimmerEffect;

    private MainFullNativeBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull RelativeLayout constraintAds, @NonNull ConstraintLayout mainBigNative,
                                  @NonNull NativeAdmobFullBinding nativeView1, @NonNull ShimmerFrameLayout shimmerEffect) {
        this.rootView = rootView;
        this.constraintAds = constraintAds;
        this.mainBigNative = mainBigNative;
        this.nativeView1 = nativeView1;
        this.shimmerEffect = shimmerEffect;
    }

    @Override

    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainFullNativeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainFullNativeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Inflated detached so the parent only supplies layout params; the explicit addView needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.main_full_native, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainFullNativeBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id still set. For example, if constraintAds exists
        // but nativeView1 does not, id holds the nativeView1 id and the message names it.
        missingId:
        {
            id = R.id.constraintAds;
            RelativeLayout constraintAds = ViewBindings.findChildViewById(rootView, id);
            if (constraintAds == null) {
                break missingId;
            }

            // Taken from the root directly; the cast throws ClassCastException if the root is not
            // a ConstraintLayout.
            ConstraintLayout mainBigNative = (ConstraintLayout) rootView;

            id = R.id.nativeView1;
            View nativeView1 = ViewBindings.findChildViewById(rootView, id);
            if (nativeView1 == null) {
                break missingId;
            }
            // Runs only after the null check, so the nested bind always receives a view.
            NativeAdmobFullBinding binding_nativeView1 = NativeAdmobFullBinding.bind(nativeView1);

            id = R.id.shimmerEffect;
            ShimmerFrameLayout shimmerEffect = ViewBindings.findChildViewById(rootView, id);
            if (shimmerEffect == null) {
                break missingId;
            }

            // Reached only after all three lookups succeeded; the root is passed both as rootView
            // and as mainBigNative.
            return new MainFullNativeBinding((ConstraintLayout) rootView, constraintAds, mainBigNative,
                    binding_nativeView1, shimmerEffect);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
