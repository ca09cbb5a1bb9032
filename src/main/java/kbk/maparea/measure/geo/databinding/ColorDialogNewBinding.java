/*
 * Inflates or wraps the color_dialog_new layout and keeps typed references to its LinearLayout
 * root and fourteen views inside it, so callers reach them without repeated lookups. Both inflate
 * overloads end in bind. bind looks up every required child by id in a fixed order. It then either
 * builds the holder through the private constructor or throws a NullPointerException naming the
 * first id it could not find. The fields are final and set only in that constructor, so once a
 * holder exists all of its views are present.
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

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.slider.AlphaSlider;
import com.flask.colorpicker.slider.LightnessSlider;

import kbk.maparea.measure.geo.R;

public final class ColorDialogNewBinding implements ViewBinding {
  /**
   * Root of the tree passed to bind and returned by getRoot; bind casts it to LinearLayout, so a
   * root of another class fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColorPickerView colorPickerView;

  @NonNull
  public final ImageView ivcancel;

  @NonNull
  public final ImageView ivcarrow;

  @NonNull
  public final ImageView ivclose;

  @NonNull
  public final ImageView ivok;

  @NonNull
  public final LinearLayout lcolorstate;

  @NonNull
  public final LinearLayout linearbtn;

  @NonNull
  public final LinearLayout lineardialog;

  @NonNull
  public final RelativeLayout reltitle;

  @NonNull
  public final TextView tvtitle;

  /**
   * The picker and both sliders are library view classes, so the layout must use exactly these
   * classes (or subclasses) under their ids for bind to succeed.
   */
  @NonNull
  public final AlphaSlider vAlphaSlider;

  @NonNull
  public final LightnessSlider vLightnessSlider;

  /**
   * vnewColor and voldColor are typed as plain View, so any view class carrying these ids
   * satisfies bind.
   */
  @NonNull
  public final View vnewColor;

  @NonNull
  public final View voldColor;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ColorDialogNewBinding(@NonNull LinearLayout rootView,
      @NonNull ColorPickerView colorPickerView, @NonNull ImageView ivcancel,
      @NonNull ImageView ivcarrow, @NonNull ImageView ivclose, @NonNull ImageView ivok,
      @NonNull LinearLayout lcolorstate, @NonNull LinearLayout linearbtn,
      @NonNull LinearLayout lineardialog, @NonNull RelativeLayout reltitle,
      @NonNull TextView tvtitle, @NonNull AlphaSlider vAlphaSlider,
      @NonNull LightnessSlider vLightnessSlider, @NonNull View vnewColor, @NonNull View voldColor) {
    this.rootView = rootView;
    this.colorPickerView = colorPickerView;
    this.ivcancel = ivcancel;
    this.ivcarrow = ivcarrow;
    this.ivclose = ivclose;
    this.ivok = ivok;
    this.lcolorstate = lcolorstate;
    this.linearbtn = linearbtn;
    this.lineardialog = lineardialog;
    this.reltitle = reltitle;
    this.tvtitle = tvtitle;
    this.vAlphaSlider = vAlphaSlider;
    this.vLightnessSlider = vLightnessSlider;
    this.vnewColor = vnewColor;
    this.voldColor = voldColor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorDialogNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout parameters from the layout file are not applied and
    // the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorDialogNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; attaching is done by addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.color_dialog_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends in bind, so a layout lacking a required id fails as soon as it is
    // inflated.
    return bind(root);
  }

  @NonNull
  public static ColorDialogNewBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      // Lookups run in this order, so when several ids are absent the error names the earliest;
      // with ivcancel and ivok both missing, the message reports ivcancel.
      id = R.id.color_picker_view;
      // findChildViewById searches the views below rootView, and its generic result is cast to the
      // variable's type, so a view with this id but of another class throws ClassCastException
      // rather than yielding null.
      ColorPickerView colorPickerView = ViewBindings.findChildViewById(rootView, id);
      if (colorPickerView == null) {
        break missingId;
      }

      id = R.id.ivcancel;
      ImageView ivcancel = ViewBindings.findChildViewById(rootView, id);
      if (ivcancel == null) {
        break missingId;
      }

      id = R.id.ivcarrow;
      ImageView ivcarrow = ViewBindings.findChildViewById(rootView, id);
      if (ivcarrow == null) {
        break missingId;
      }

      id = R.id.ivclose;
      ImageView ivclose = ViewBindings.findChildViewById(rootView, id);
      if (ivclose == null) {
        break missingId;
      }

      id = R.id.ivok;
      ImageView ivok = ViewBindings.findChildViewById(rootView, id);
      if (ivok == null) {
        break missingId;
      }

      id = R.id.lcolorstate;
      LinearLayout lcolorstate = ViewBindings.findChildViewById(rootView, id);
      if (lcolorstate == null) {
        break missingId;
      }

      id = R.id.linearbtn;
      LinearLayout linearbtn = ViewBindings.findChildViewById(rootView, id);
      if (linearbtn == null) {
        break missingId;
      }

      id = R.id.lineardialog;
      LinearLayout lineardialog = ViewBindings.findChildViewById(rootView, id);
      if (lineardialog == null) {
        break missingId;
      }

      id = R.id.reltitle;
      RelativeLayout reltitle = ViewBindings.findChildViewById(rootView, id);
      if (reltitle == null) {
        break missingId;
      }

      id = R.id.tvtitle;
      TextView tvtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvtitle == null) {
        break missingId;
      }

      id = R.id.v_alpha_slider;
      AlphaSlider vAlphaSlider = ViewBindings.findChildViewById(rootView, id);
      if (vAlphaSlider == null) {
        break missingId;
      }

      id = R.id.v_lightness_slider;
      LightnessSlider vLightnessSlider = ViewBindings.findChildViewById(rootView, id);
      if (vLightnessSlider == null) {
        break missingId;
      }

      id = R.id.vnewColor;
      View vnewColor = ViewBindings.findChildViewById(rootView, id);
      if (vnewColor == null) {
        break missingId;
      }

      id = R.id.voldColor;
      View voldColor = ViewBindings.findChildViewById(rootView, id);
      if (voldColor == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the root cast happens here, after the
      // children, so a missing child is reported before a root of the wrong type.
      return new ColorDialogNewBinding((LinearLayout) rootView, colorPickerView, ivcancel, ivcarrow,
          ivclose, ivok, lcolorstate, linearbtn, lineardialog, reltitle, tvtitle, vAlphaSlider,
          vLightnessSlider, vnewColor, voldColor);
    }
    // getResourceName turns the int id left by the break into its full package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
