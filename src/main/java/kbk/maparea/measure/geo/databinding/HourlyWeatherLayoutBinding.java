/*
 * Holds references to the three child views of the hourly_weather_layout layout, two TextViews and
 * an ImageView under a LinearLayout root. The inflate overloads create the tree and pass it to
 * bind. bind finds hour, icon and temp in that order and hands them to the private constructor.
 * The first view that is absent stops construction with a NullPointerException naming its id.
 */
package kbk.maparea.measure.geo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kbk.maparea.measure.geo.R;

public final class HourlyWeatherLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView hour;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView temp;

    /**
     * Private, so it is reached only through bind after every lookup returned a view.
     */
    private HourlyWeatherLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView hour,
            @NonNull ImageView icon, @NonNull TextView temp) {
        this.rootView = rootView;
        this.hour = hour;
        this.icon = icon;
        this.temp = temp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HourlyWeatherLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes are ignored.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HourlyWeatherLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so the layout root is returned, then adds it by hand. attachToParent
        // true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.hourly_weather_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HourlyWeatherLayoutBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it holds the id that was not found.
        int id;
        missingId: {
            id = R.id.hour;
            TextView hour = ViewBindings.findChildViewById(rootView, id);
            if (hour == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.temp;
            TextView temp = ViewBindings.findChildViewById(rootView, id);
            if (temp == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a LinearLayout.
            return new HourlyWeatherLayoutBinding((LinearLayout) rootView, hour, icon, temp);
        }
        // For example, if icon is absent, the message names icon even if temp is absent too,
        // because icon is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
