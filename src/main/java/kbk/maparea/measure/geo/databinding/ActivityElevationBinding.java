/*
 * Gives typed access to the activity_elevation layout: a RelativeLayout root with a LineChart,
 * three TextViews, an ImageView, a RelativeLayout and four LinearLayouts, all required. Callers
 * obtain it through either inflate overload, which both end in bind, or by calling bind on a view
 * they inflated. Because bind checks all ten children before construction, every public field of a
 * binding refers to a view that exists.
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

import com.github.mikephil.charting.charts.LineChart;

import kbk.maparea.measure.geo.R;

public final class ActivityElevationBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final LineChart chart;

    @NonNull
    public final RelativeLayout header;

    @NonNull
    public final TextView highest;

    @NonNull
    public final LinearLayout ll1;

    @NonNull
    public final LinearLayout ll2;

    @NonNull
    public final LinearLayout ll3;

    @NonNull
    public final TextView lowest;

    @NonNull
    public final LinearLayout mainRl;

    @NonNull
    public final TextView mean;

    /**
     * Private, so a binding can only come from bind after all ten lookups succeed.
     */
    private ActivityElevationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
            @NonNull LineChart chart, @NonNull RelativeLayout header, @NonNull TextView highest,
            @NonNull LinearLayout ll1, @NonNull LinearLayout ll2, @NonNull LinearLayout ll3,
            @NonNull TextView lowest, @NonNull LinearLayout mainRl, @NonNull TextView mean) {
        this.rootView = rootView;
        this.back = back;
        this.chart = chart;
        this.header = header;
        this.highest = highest;
        this.ll1 = ll1;
        this.ll2 = ll2;
        this.ll3 = ll3;
        this.lowest = lowest;
        this.mainRl = mainRl;
        this.mean = mean;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityElevationBinding inflate(@NonNull LayoutInflater inflater) {
        // The parent is null and nothing is attached, so the caller must add the returned root to
        // a view hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityElevationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater set the root's layout params, while attach stays
        // false so the view is added only by the addView below.
        View root = inflater.inflate(R.layout.activity_elevation, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent fails here, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityElevationBinding bind(@NonNull View rootView) {
        // Look up each required child in turn; on the first missing one, id names it for the error.
        int id;
        // The lookups run in a fixed order, and the first null breaks out to the throw with id
        // naming that view. If chart and mean are both missing, only chart is reported.
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.chart;
            // findChildViewById searches below the root, not the root itself. The result is cast
            // to LineChart on assignment, so a view with this id but another class throws
            // ClassCastException here.
            LineChart chart = ViewBindings.findChildViewById(rootView, id);
            if (chart == null) {
                break missingId;
            }

            id = R.id.header;
            RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.highest;
            TextView highest = ViewBindings.findChildViewById(rootView, id);
            if (highest == null) {
                break missingId;
            }

            id = R.id.ll1;
            LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
            if (ll1 == null) {
                break missingId;
            }

            id = R.id.ll2;
            LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
            if (ll2 == null) {
                break missingId;
            }

            id = R.id.ll3;
            LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
            if (ll3 == null) {
                break missingId;
            }

            id = R.id.lowest;
            TextView lowest = ViewBindings.findChildViewById(rootView, id);
            if (lowest == null) {
                break missingId;
            }

            id = R.id.mainRl;
            LinearLayout mainRl = ViewBindings.findChildViewById(rootView, id);
            if (mainRl == null) {
                break missingId;
            }

            id = R.id.mean;
            TextView mean = ViewBindings.findChildViewById(rootView, id);
            if (mean == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout, so a layout with another top element fails here
            // rather than in the constructor.
            return new ActivityElevationBinding((RelativeLayout) rootView, back, chart, header,
                    highest, ll1, ll2, ll3, lowest, mainRl, mean);
        }
        // The message ends with the entry name of the failed id, such as ":id/mean", taken from
        // the full package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
