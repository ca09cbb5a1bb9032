/*
 * Holds typed references to every id'd view of the settings layout, so callers look each view up
 * only once. inflate builds the tree from the activity_settings layout and passes its root to
 * bind. bind looks up each child by id, in a fixed order, inside a labeled block. The first view
 * that is not found breaks out of the block, and the method throws with that view's resource name.
 * When all views are found, they go to the private constructor, which stores them in final fields.
 * The root must be a RelativeLayout, because bind casts it to one.
 */
package kbk.maparea.measure.geo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kbk.maparea.measure.geo.R;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * The root passed to bind, returned by getRoot with its RelativeLayout type kept.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgunit;

  @NonNull
  public final ImageView imgunit1;

  @NonNull
  public final ImageView ivbtnBack;

  @NonNull
  public final RelativeLayout laydrop;

  @NonNull
  public final RelativeLayout laydrop1;

  @NonNull
  public final RelativeLayout laydrop2;

  @NonNull
  public final RelativeLayout laydrop3;

  @NonNull
  public final RelativeLayout laydrop4;

  @NonNull
  public final RelativeLayout layunit;

  @NonNull
  public final RelativeLayout layunit1;

  @NonNull
  public final RelativeLayout layunit2;

  @NonNull
  public final RelativeLayout layunit3;

  @NonNull
  public final RelativeLayout layunit4;

  @NonNull
  public final RelativeLayout llAreaUnits;

  @NonNull
  public final RelativeLayout llColor;

  @NonNull
  public final RelativeLayout llDcolor;

  @NonNull
  public final RelativeLayout llDistanceUnits;

  @NonNull
  public final RelativeLayout llLanguage;

  @NonNull
  public final RelativeLayout llPoicolor;

  /**
   * The only ImageButton; the other image views are plain ImageView.
   */
  @NonNull
  public final ImageButton nextIcon;

  /**
   * A RelativeLayout that holds the toolbar content, not a Toolbar widget, so Toolbar methods are
   * not available on it.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvAreaUnits;

  @NonNull
  public final TextView tvCLanguage;

  @NonNull
  public final TextView tvDcolor;

  @NonNull
  public final TextView tvDistanceUnits;

  @NonNull
  public final TextView tvMcolor;

  @NonNull
  public final TextView tvPoicolor;

  @NonNull
  public final TextView txtArea;

  @NonNull
  public final TextView txtDcolor;

  @NonNull
  public final TextView txtDcolorInfo;

  @NonNull
  public final TextView txtDis;

  @NonNull
  public final TextView txtLanguage;

  @NonNull
  public final TextView txtMcolor;

  @NonNull
  public final TextView txtPoicolor;

  /**
   * The three v*color fields are typed only as View, so bind accepts any view class under those
   * ids, and callers get only View methods without a cast.
   */
  @NonNull
  public final View vdragcolor;

  @NonNull
  public final View vmarkercolor;

  @NonNull
  public final View vpoicolor;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already been
   * checked for null there.
   */
  private ActivitySettingsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgunit,
      @NonNull ImageView imgunit1, @NonNull ImageView ivbtnBack, @NonNull RelativeLayout laydrop,
      @NonNull RelativeLayout laydrop1, @NonNull RelativeLayout laydrop2,
      @NonNull RelativeLayout laydrop3, @NonNull RelativeLayout laydrop4,
      @NonNull RelativeLayout layunit, @NonNull RelativeLayout layunit1,
      @NonNull RelativeLayout layunit2, @NonNull RelativeLayout layunit3,
      @NonNull RelativeLayout layunit4, @NonNull RelativeLayout llAreaUnits,
      @NonNull RelativeLayout llColor, @NonNull RelativeLayout llDcolor,
      @NonNull RelativeLayout llDistanceUnits, @NonNull RelativeLayout llLanguage,
      @NonNull RelativeLayout llPoicolor, @NonNull ImageButton nextIcon,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvAreaUnits,
      @NonNull TextView tvCLanguage, @NonNull TextView tvDcolor, @NonNull TextView tvDistanceUnits,
      @NonNull TextView tvMcolor, @NonNull TextView tvPoicolor, @NonNull TextView txtArea,
      @NonNull TextView txtDcolor, @NonNull TextView txtDcolorInfo, @NonNull TextView txtDis,
      @NonNull TextView txtLanguage, @NonNull TextView txtMcolor, @NonNull TextView txtPoicolor,
      @NonNull View vdragcolor, @NonNull View vmarkercolor, @NonNull View vpoicolor) {
    this.rootView = rootView;
    this.imgunit = imgunit;
    this.imgunit1 = imgunit1;
    this.ivbtnBack = ivbtnBack;
    this.laydrop = laydrop;
    this.laydrop1 = laydrop1;
    this.laydrop2 = laydrop2;
    this.laydrop3 = laydrop3;
    this.laydrop4 = laydrop4;
    this.layunit = layunit;
    this.layunit1 = layunit1;
    this.layunit2 = layunit2;
    this.layunit3 = layunit3;
    this.layunit4 = layunit4;
    this.llAreaUnits = llAreaUnits;
    this.llColor = llColor;
    this.llDcolor = llDcolor;
    this.llDistanceUnits = llDistanceUnits;
    this.llLanguage = llLanguage;
    this.llPoicolor = llPoicolor;
    this.nextIcon = nextIcon;
    this.toolbar = toolbar;
    this.tvAreaUnits = tvAreaUnits;
    this.tvCLanguage = tvCLanguage;
    this.tvDcolor = tvDcolor;
    this.tvDistanceUnits = tvDistanceUnits;
    this.tvMcolor = tvMcolor;
    this.tvPoicolor = tvPoicolor;
    this.txtArea = txtArea;
    this.txtDcolor = txtDcolor;
    this.txtDcolorInfo = txtDcolorInfo;
    this.txtDis = txtDis;
    this.txtLanguage = txtLanguage;
    this.txtMcolor = txtMcolor;
    this.txtPoicolor = txtPoicolor;
    this.vdragcolor = vdragcolor;
    this.vmarkercolor = vmarkercolor;
    this.vpoicolor = vpoicolor;
  }

  /**
   * The return type is narrowed to RelativeLayout, so callers can use layout methods without
   * casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so there is no parent from which LayoutInflater can
   * build layout params for the root.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when attachToParent is true. With true,
    // LayoutInflater would return the parent instead of the new root, and bind would then search
    // the wrong tree. The parent is still passed so the root gets layout params that fit it.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      // Attaching is done by hand here. If parent is null while attachToParent is true, this
      // throws a NullPointerException.
      parent.addView(root);
    }
    // bind runs after any attaching, so when a lookup fails, the view has already been added to
    // the parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Keeps the id of the latest lookup, so after a break the code below the block knows which
    // view was missing.
    int id;
    // A break from anywhere in this block skips the return and falls through to the throw. The
    // lookups run in the order written, so only the first missing id is reported.
    missingId: {
      id = R.id.imgunit;
      // The generic return type is inferred from the variable. A view of a different class under
      // this id fails with a ClassCastException, not with the missing-view error.
      ImageView imgunit = ViewBindings.findChildViewById(rootView, id);
      if (imgunit == null) {
        break missingId;
      }

      id = R.id.imgunit1;
      ImageView imgunit1 = ViewBindings.findChildViewById(rootView, id);
      if (imgunit1 == null) {
        break missingId;
      }

      // The ivbtn_back resource id is bound to the field ivbtnBack. The other snake_case ids map
      // the same way.
      id = R.id.ivbtn_back;
      ImageView ivbtnBack = ViewBindings.findChildViewById(rootView, id);
      if (ivbtnBack == null) {
        break missingId;
      }

      id = R.id.laydrop;
      RelativeLayout laydrop = ViewBindings.findChildViewById(rootView, id);
      if (laydrop == null) {
        break missingId;
      }

      id = R.id.laydrop1;
      RelativeLayout laydrop1 = ViewBindings.findChildViewById(rootView, id);
      if (laydrop1 == null) {
        break missingId;
      }

      id = R.id.laydrop2;
      RelativeLayout laydrop2 = ViewBindings.findChildViewById(rootView, id);
      if (laydrop2 == null) {
        break missingId;
      }

      id = R.id.laydrop3;
      RelativeLayout laydrop3 = ViewBindings.findChildViewById(rootView, id);
      if (laydrop3 == null) {
        break missingId;
      }

      id = R.id.laydrop4;
      RelativeLayout laydrop4 = ViewBindings.findChildViewById(rootView, id);
      if (laydrop4 == null) {
        break missingId;
      }

      id = R.id.layunit;
      RelativeLayout layunit = ViewBindings.findChildViewById(rootView, id);
      if (layunit == null) {
        break missingId;
      }

      id = R.id.layunit1;
      RelativeLayout layunit1 = ViewBindings.findChildViewById(rootView, id);
      if (layunit1 == null) {
        break missingId;
      }

      id = R.id.layunit2;
      RelativeLayout layunit2 = ViewBindings.findChildViewById(rootView, id);
      if (layunit2 == null) {
        break missingId;
      }

      id = R.id.layunit3;
      RelativeLayout layunit3 = ViewBindings.findChildViewById(rootView, id);
      if (layunit3 == null) {
        break missingId;
      }

      id = R.id.layunit4;
      RelativeLayout layunit4 = ViewBindings.findChildViewById(rootView, id);
      if (layunit4 == null) {
        break missingId;
      }

      id = R.id.ll_area_units;
      RelativeLayout llAreaUnits = ViewBindings.findChildViewById(rootView, id);
      if (llAreaUnits == null) {
        break missingId;
      }

      id = R.id.ll_color;
      RelativeLayout llColor = ViewBindings.findChildViewById(rootView, id);
      if (llColor == null) {
        break missingId;
      }

      id = R.id.ll_dcolor;
      RelativeLayout llDcolor = ViewBindings.findChildViewById(rootView, id);
      if (llDcolor == null) {
        break missingId;
      }

      id = R.id.ll_distance_units;
      RelativeLayout llDistanceUnits = ViewBindings.findChildViewById(rootView, id);
      if (llDistanceUnits == null) {
        break missingId;
      }

      id = R.id.ll_language;
      RelativeLayout llLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llLanguage == null) {
        break missingId;
      }

      id = R.id.ll_poicolor;
      RelativeLayout llPoicolor = ViewBindings.findChildViewById(rootView, id);
      if (llPoicolor == null) {
        break missingId;
      }

      id = R.id.next_icon;
      ImageButton nextIcon = ViewBindings.findChildViewById(rootView, id);
      if (nextIcon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_area_units;
      TextView tvAreaUnits = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaUnits == null) {
        break missingId;
      }

      id = R.id.tv_c_language;
      TextView tvCLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvCLanguage == null) {
        break missingId;
      }

      id = R.id.tv_dcolor;
      TextView tvDcolor = ViewBindings.findChildViewById(rootView, id);
      if (tvDcolor == null) {
        break missingId;
      }

      id = R.id.tv_distance_units;
      TextView tvDistanceUnits = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceUnits == null) {
        break missingId;
      }

      id = R.id.tv_mcolor;
      TextView tvMcolor = ViewBindings.findChildViewById(rootView, id);
      if (tvMcolor == null) {
        break missingId;
      }

      id = R.id.tv_poicolor;
      TextView tvPoicolor = ViewBindings.findChildViewById(rootView, id);
      if (tvPoicolor == null) {
        break missingId;
      }

      id = R.id.txt_area;
      TextView txtArea = ViewBindings.findChildViewById(rootView, id);
      if (txtArea == null) {
        break missingId;
      }

      id = R.id.txt_dcolor;
      TextView txtDcolor = ViewBindings.findChildViewById(rootView, id);
      if (txtDcolor == null) {
        break missingId;
      }

      id = R.id.txt_dcolor_info;
      TextView txtDcolorInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtDcolorInfo == null) {
        break missingId;
      }

      id = R.id.txt_dis;
      TextView txtDis = ViewBindings.findChildViewById(rootView, id);
      if (txtDis == null) {
        break missingId;
      }

      id = R.id.txt_language;
      TextView txtLanguage = ViewBindings.findChildViewById(rootView, id);
      if (txtLanguage == null) {
        break missingId;
      }

      id = R.id.txt_mcolor;
      TextView txtMcolor = ViewBindings.findChildViewById(rootView, id);
      if (txtMcolor == null) {
        break missingId;
      }

      id = R.id.txt_poicolor;
      TextView txtPoicolor = ViewBindings.findChildViewById(rootView, id);
      if (txtPoicolor == null) {
        break missingId;
      }

      // Typed as View, so this check fails only when the id is absent, never because of the view's
      // class.
      id = R.id.vdragcolor;
      View vdragcolor = ViewBindings.findChildViewById(rootView, id);
      if (vdragcolor == null) {
        break missingId;
      }

      id = R.id.vmarkercolor;
      View vmarkercolor = ViewBindings.findChildViewById(rootView, id);
      if (vmarkercolor == null) {
        break missingId;
      }

      id = R.id.vpoicolor;
      View vpoicolor = ViewBindings.findChildViewById(rootView, id);
      if (vpoicolor == null) {
        break missingId;
      }

      // Reached only when all 37 lookups succeeded. The RelativeLayout cast fails with a
      // ClassCastException if the layout's root element is of another class.
      return new ActivitySettingsBinding((RelativeLayout) rootView, imgunit, imgunit1, ivbtnBack,
          laydrop, laydrop1, laydrop2, laydrop3, laydrop4, layunit, layunit1, layunit2, layunit3,
          layunit4, llAreaUnits, llColor, llDcolor, llDistanceUnits, llLanguage, llPoicolor,
          nextIcon, toolbar, tvAreaUnits, tvCLanguage, tvDcolor, tvDistanceUnits, tvMcolor,
          tvPoicolor, txtArea, txtDcolor, txtDcolorInfo, txtDis, txtLanguage, txtMcolor, txtPoicolor,
          vdragcolor, vmarkercolor, vpoicolor);
    }
    // getResourceName turns the numeric id into its full resource name for a readable message. It
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException. Its message is the fixed prefix
    // followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
