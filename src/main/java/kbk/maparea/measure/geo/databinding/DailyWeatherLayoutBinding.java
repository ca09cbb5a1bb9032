/*
 * Binds the daily_weather_layout layout, whose root is a ConstraintLayout, to typed references for
 * the root and eight views inside it. inflate creates the view tree and passes it to bind. bind
 * looks up each child by id in a fixed order and builds the holder only if all are present.
 * Otherwise it throws a NullPointerException naming the first id that was absent. The fields are
 * final, so a holder's views stay the ones found at bind time.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kbk.maparea.measure.geo.R;

public final class DailyWeatherLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four text fields and the icon are typed exactly, so each id must refer to a view of that
   * class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final TextView dailyDate;

  @NonNull
  public final TextView dailyDayName;

  @NonNull
  public final TextView dailyDescription;

  @NonNull
  public final ImageView dailyIcon;

  @NonNull
  public final TextView dailyMinMax;

  /**
   * infoDivider is typed as ImageView, so the layout must use an ImageView (or subclass) under
   * that id.
   */
  @NonNull
  public final ImageView infoDivider;

  /**
   * linearLayout and ll1 must both be LinearLayout views below the root for bind to succeed.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout ll1;

  private DailyWeatherLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dailyDate, @NonNull TextView dailyDayName,
      @NonNull TextView dailyDescription, @NonNull ImageView dailyIcon,
      @NonNull TextView dailyMinMax, @NonNull ImageView infoDivider,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout ll1) {
    this.rootView = rootView;
    this.dailyDate = dailyDate;
    this.dailyDayName = dailyDayName;
    this.dailyDescription = dailyDescription;
    this.dailyIcon = dailyIcon;
    this.dailyMinMax = dailyMinMax;
    this.infoDivider = infoDivider;
    this.linearLayout = linearLayout;
    this.ll1 = ll1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyWeatherLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyWeatherLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; a true attachToParent needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.daily_weather_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyWeatherLayoutBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      // Lookups run daily_date, daily_day_name, daily_description, daily_icon, daily_min_max,
      // infoDivider, linearLayout, ll1; with daily_icon and ll1 both absent, the error names
      // daily_icon.
      id = R.id.daily_date;
      // findChildViewById searches only below rootView, so the root's own id cannot satisfy any of
      // these lookups.
      TextView dailyDate = ViewBindings.findChildViewById(rootView, id);
      if (dailyDate == null) {
        break missingId;
      }

      id = R.id.daily_day_name;
      TextView dailyDayName = ViewBindings.findChildViewById(rootView, id);
      if (dailyDayName == null) {
        break missingId;
      }

      id = R.id.daily_description;
      TextView dailyDescription = ViewBindings.findChildViewById(rootView, id);
      if (dailyDescription == null) {
        break missingId;
      }

      id = R.id.daily_icon;
      ImageView dailyIcon = ViewBindings.findChildViewById(rootView, id);
      if (dailyIcon == null) {
        break missingId;
      }

      id = R.id.daily_min_max;
      TextView dailyMinMax = ViewBindings.findChildViewById(rootView, id);
      if (dailyMinMax == null) {
        break missingId;
      }

      id = R.id.infoDivider;
      ImageView infoDivider = ViewBindings.findChildViewById(rootView, id);
      if (infoDivider == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root must be a ConstraintLayout or the
      // cast throws.
      return new DailyWeatherLayoutBinding((ConstraintLayout) rootView, dailyDate, dailyDayName,
          dailyDescription, dailyIcon, dailyMinMax, infoDivider, linearLayout, ll1);
    }
    // id still holds the id whose lookup failed, since each break happens right after its
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
