/*
 * Keeps references to 17 views of tab_layout: buttons, four constraint guidelines, layout
 * containers, a toolbar inside an AppBarLayout, a ViewPager, and a nested
 * ShimmerSmallAllBannerLayoutBinding for the included banner. inflate inflates the layout and
 * hands its root to bind. bind looks up the children in field order, and the banner's own bind
 * checks that layout's three children as well. Any missing view ends binding with a
 * NullPointerException naming the ID, so a built holder always has every field set.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;

import kbk.maparea.measure.geo.R;

public final class TabLayoutBinding implements ViewBinding {
  /**
   * Layout root; bind casts the given view to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnall;

  @NonNull
  public final ImageView btnarea;

  @NonNull
  public final ImageView btndis;

  @NonNull
  public final ImageView btnpoi;

  /**
   * Guidelines are views in the hierarchy, so each needs its ID present in the layout, or bind
   * fails like it does for any other child.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView ivbtnBack;

  @NonNull
  public final LinearLayout laygroup;

  @NonNull
  public final RelativeLayout laytabs;

  /**
   * A binding, not a view. It holds the included banner, whose getRoot gives the banner's
   * ConstraintLayout and whose fields give the ad container, ads_lay and the shimmer view.
   */
  @NonNull
  public final ShimmerSmallAllBannerLayoutBinding mainbanner;

  @NonNull
  public final TextView selectedOption;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout toolbars;

  @NonNull
  public final AppBarLayout top;

  /**
   * Uses the androidx.viewpager ViewPager class, so the layout must declare that type for the
   * typed lookup to succeed.
   */
  @NonNull
  public final ViewPager viewpager;

  private TabLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnall,
      @NonNull ImageView btnarea, @NonNull ImageView btndis, @NonNull ImageView btnpoi,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull Guideline guideline4, @NonNull ImageView ivbtnBack, @NonNull LinearLayout laygroup,
      @NonNull RelativeLayout laytabs, @NonNull ShimmerSmallAllBannerLayoutBinding mainbanner,
      @NonNull TextView selectedOption, @NonNull Toolbar toolbar, @NonNull RelativeLayout toolbars,
      @NonNull AppBarLayout top, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.btnall = btnall;
    this.btnarea = btnarea;
    this.btndis = btndis;
    this.btnpoi = btnpoi;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.ivbtnBack = ivbtnBack;
    this.laygroup = laygroup;
    this.laytabs = laytabs;
    this.mainbanner = mainbanner;
    this.selectedOption = selectedOption;
    this.toolbar = toolbar;
    this.toolbars = toolbars;
    this.top = top;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is this layout's root; a true attachToParent then adds it, and
    // parent must be non-null.
    View root = inflater.inflate(R.layout.tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step records id before its lookup, so a break leaves id naming the first absent view.
    // If guideline3 is missing, the error names guideline3 and guideline4 onward are never
    // checked.
    missingId: {
      id = R.id.btnall;
      ImageView btnall = ViewBindings.findChildViewById(rootView, id);
      if (btnall == null) {
        break missingId;
      }

      id = R.id.btnarea;
      ImageView btnarea = ViewBindings.findChildViewById(rootView, id);
      if (btnarea == null) {
        break missingId;
      }

      id = R.id.btndis;
      ImageView btndis = ViewBindings.findChildViewById(rootView, id);
      if (btndis == null) {
        break missingId;
      }

      id = R.id.btnpoi;
      ImageView btnpoi = ViewBindings.findChildViewById(rootView, id);
      if (btnpoi == null) {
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

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.ivbtn_back;
      ImageView ivbtnBack = ViewBindings.findChildViewById(rootView, id);
      if (ivbtnBack == null) {
        break missingId;
      }

      id = R.id.laygroup;
      LinearLayout laygroup = ViewBindings.findChildViewById(rootView, id);
      if (laygroup == null) {
        break missingId;
      }

      id = R.id.laytabs;
      RelativeLayout laytabs = ViewBindings.findChildViewById(rootView, id);
      if (laytabs == null) {
        break missingId;
      }

      id = R.id.mainbanner;
      // Looked up as a plain View because the banner binding does its own typing: its bind casts
      // this view to ConstraintLayout.
      View mainbanner = ViewBindings.findChildViewById(rootView, id);
      if (mainbanner == null) {
        break missingId;
      }
      // The nested bind does not break out of this block. If one of the banner's children is
      // absent, it throws its own exception naming that inner ID, and the lookups from
      // selected_option to viewpager never run. For example, a banner lacking ads_lay gives a
      // message ending in ads_lay's name, not mainbanner's.
      ShimmerSmallAllBannerLayoutBinding binding_mainbanner = ShimmerSmallAllBannerLayoutBinding.bind(mainbanner);

      id = R.id.selected_option;
      TextView selectedOption = ViewBindings.findChildViewById(rootView, id);
      if (selectedOption == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbars;
      RelativeLayout toolbars = ViewBindings.findChildViewById(rootView, id);
      if (toolbars == null) {
        break missingId;
      }

      id = R.id.top;
      AppBarLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The holder receives binding_mainbanner rather than the raw mainbanner view, so callers
      // reach the banner's children through it.
      return new TabLayoutBinding((RelativeLayout) rootView, btnall, btnarea, btndis, btnpoi,
          guideline1, guideline2, guideline3, guideline4, ivbtnBack, laygroup, laytabs,
          binding_mainbanner, selectedOption, toolbar, toolbars, top, viewpager);
    }
    // The resource name of the first missing ID goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
