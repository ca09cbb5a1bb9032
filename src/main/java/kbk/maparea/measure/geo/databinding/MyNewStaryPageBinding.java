/*
 * Binds the my_new_stary_page layout: a RelativeLayout root containing many image, text and
 * linear-layout children, one scroll view and one nested native-ad block. inflate creates the tree
 * and passes its root to bind. bind looks up every child in a fixed order and stops at the first
 * missing one, throwing with that ID's resource name. Every field is required, and none of them is
 * optional. The mainNative child is not stored as a plain view; it is wrapped in a
 * MainSmallNativeBinding, so its ad views are reached through that nested binding rather than
 * through this class directly.
 */
package kbk.maparea.measure.geo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kbk.maparea.measure.geo.R;

public final class MyNewStaryPageBinding implements ViewBinding {
  /**
   * Holds the same object that bind received, cast to RelativeLayout. getRoot returns it, and it
   * is the view to add to a container when inflating detached.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a LinearLayout, not a Button, because the lookup below asks for that type. Replacing
   * it in the layout with a widget of another type would throw ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout btn;

  @NonNull
  public final ImageView btncamaddress;

  @NonNull
  public final ImageView btncomming;

  @NonNull
  public final ImageView btncompass;

  @NonNull
  public final ImageView btnlocationsave;

  @NonNull
  public final ImageView btnspeed;

  @NonNull
  public final ImageView btnspiritlevel;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView headerTv;

  @NonNull
  public final ImageView ivcamaddress;

  @NonNull
  public final ImageView ivcomming;

  @NonNull
  public final ImageView ivcompass;

  @NonNull
  public final ImageView ivlocation;

  @NonNull
  public final ImageView ivspeed;

  @NonNull
  public final ImageView ivspiritlevel;

  @NonNull
  public final LinearLayout layarea;

  @NonNull
  public final LinearLayout laycamaddress;

  @NonNull
  public final LinearLayout laycomming;

  @NonNull
  public final LinearLayout laycompass;

  @NonNull
  public final LinearLayout laylocation;

  @NonNull
  public final LinearLayout laymoretools;

  @NonNull
  public final LinearLayout layspeed;

  @NonNull
  public final LinearLayout layspiritlevel;

  /**
   * A nested binding instead of a view: it gives typed access to the children of the included
   * main_small_native block. It is built from the view found under the mainNative ID.
   */
  @NonNull
  public final MainSmallNativeBinding mainNative;

  @NonNull
  public final RelativeLayout premium;

  @NonNull
  public final TextView premiumTv;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView tvareacalc;

  @NonNull
  public final TextView tvcamaddress;

  @NonNull
  public final TextView tvcomming;

  @NonNull
  public final TextView tvcompass;

  @NonNull
  public final TextView tvginfo;

  @NonNull
  public final TextView tvgtitle;

  @NonNull
  public final TextView tvlocation;

  @NonNull
  public final TextView tvspeed;

  @NonNull
  public final TextView tvspiritlevel;

  /**
   * Private, so instances come only from bind. The parameters follow the same order as the
   * arguments in bind's final call, and since many share a type, swapping two of them would
   * compile but store the wrong view in a field.
   */
  private MyNewStaryPageBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btn,
      @NonNull ImageView btncamaddress, @NonNull ImageView btncomming, @NonNull ImageView btncompass,
      @NonNull ImageView btnlocationsave, @NonNull ImageView btnspeed,
      @NonNull ImageView btnspiritlevel, @NonNull RelativeLayout header, @NonNull TextView headerTv,
      @NonNull ImageView ivcamaddress, @NonNull ImageView ivcomming, @NonNull ImageView ivcompass,
      @NonNull ImageView ivlocation, @NonNull ImageView ivspeed, @NonNull ImageView ivspiritlevel,
      @NonNull LinearLayout layarea, @NonNull LinearLayout laycamaddress,
      @NonNull LinearLayout laycomming, @NonNull LinearLayout laycompass,
      @NonNull LinearLayout laylocation, @NonNull LinearLayout laymoretools,
      @NonNull LinearLayout layspeed, @NonNull LinearLayout layspiritlevel,
      @NonNull MainSmallNativeBinding mainNative, @NonNull RelativeLayout premium,
      @NonNull TextView premiumTv, @NonNull ScrollView scroll, @NonNull TextView tvareacalc,
      @NonNull TextView tvcamaddress, @NonNull TextView tvcomming, @NonNull TextView tvcompass,
      @NonNull TextView tvginfo, @NonNull TextView tvgtitle, @NonNull TextView tvlocation,
      @NonNull TextView tvspeed, @NonNull TextView tvspiritlevel) {
    this.rootView = rootView;
    this.btn = btn;
    this.btncamaddress = btncamaddress;
    this.btncomming = btncomming;
    this.btncompass = btncompass;
    this.btnlocationsave = btnlocationsave;
    this.btnspeed = btnspeed;
    this.btnspiritlevel = btnspiritlevel;
    this.header = header;
    this.headerTv = headerTv;
    this.ivcamaddress = ivcamaddress;
    this.ivcomming = ivcomming;
    this.ivcompass = ivcompass;
    this.ivlocation = ivlocation;
    this.ivspeed = ivspeed;
    this.ivspiritlevel = ivspiritlevel;
    this.layarea = layarea;
    this.laycamaddress = laycamaddress;
    this.laycomming = laycomming;
    this.laycompass = laycompass;
    this.laylocation = laylocation;
    this.laymoretools = laymoretools;
    this.layspeed = layspeed;
    this.layspiritlevel = layspiritlevel;
    this.mainNative = mainNative;
    this.premium = premium;
    this.premiumTv = premiumTv;
    this.scroll = scroll;
    this.tvareacalc = tvareacalc;
    this.tvcamaddress = tvcamaddress;
    this.tvcomming = tvcomming;
    this.tvcompass = tvcompass;
    this.tvginfo = tvginfo;
    this.tvgtitle = tvgtitle;
    this.tvlocation = tvlocation;
    this.tvspeed = tvspeed;
    this.tvspiritlevel = tvspiritlevel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyNewStaryPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params, and the caller attaches
    // getRoot() later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyNewStaryPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so its return value is always the page root that bind
    // expects. The parent is still passed for layout params. With attachToParent true, a null
    // parent makes addView throw before bind runs.
    View root = inflater.inflate(R.layout.my_new_stary_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyNewStaryPageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // The lookups run in declaration order. Whichever required view is missing first decides the
      // ID in the error. For example, if btncompass and tvspeed are both absent, only btncompass
      // is reported.
      id = R.id.btn;
      LinearLayout btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.btncamaddress;
      ImageView btncamaddress = ViewBindings.findChildViewById(rootView, id);
      if (btncamaddress == null) {
        break missingId;
      }

      id = R.id.btncomming;
      ImageView btncomming = ViewBindings.findChildViewById(rootView, id);
      if (btncomming == null) {
        break missingId;
      }

      id = R.id.btncompass;
      ImageView btncompass = ViewBindings.findChildViewById(rootView, id);
      if (btncompass == null) {
        break missingId;
      }

      id = R.id.btnlocationsave;
      ImageView btnlocationsave = ViewBindings.findChildViewById(rootView, id);
      if (btnlocationsave == null) {
        break missingId;
      }

      id = R.id.btnspeed;
      ImageView btnspeed = ViewBindings.findChildViewById(rootView, id);
      if (btnspeed == null) {
        break missingId;
      }

      id = R.id.btnspiritlevel;
      ImageView btnspiritlevel = ViewBindings.findChildViewById(rootView, id);
      if (btnspiritlevel == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.headerTv;
      TextView headerTv = ViewBindings.findChildViewById(rootView, id);
      if (headerTv == null) {
        break missingId;
      }

      id = R.id.ivcamaddress;
      ImageView ivcamaddress = ViewBindings.findChildViewById(rootView, id);
      if (ivcamaddress == null) {
        break missingId;
      }

      id = R.id.ivcomming;
      ImageView ivcomming = ViewBindings.findChildViewById(rootView, id);
      if (ivcomming == null) {
        break missingId;
      }

      id = R.id.ivcompass;
      ImageView ivcompass = ViewBindings.findChildViewById(rootView, id);
      if (ivcompass == null) {
        break missingId;
      }

      id = R.id.ivlocation;
      ImageView ivlocation = ViewBindings.findChildViewById(rootView, id);
      if (ivlocation == null) {
        break missingId;
      }

      id = R.id.ivspeed;
      ImageView ivspeed = ViewBindings.findChildViewById(rootView, id);
      if (ivspeed == null) {
        break missingId;
      }

      id = R.id.ivspiritlevel;
      ImageView ivspiritlevel = ViewBindings.findChildViewById(rootView, id);
      if (ivspiritlevel == null) {
        break missingId;
      }

      id = R.id.layarea;
      LinearLayout layarea = ViewBindings.findChildViewById(rootView, id);
      if (layarea == null) {
        break missingId;
      }

      id = R.id.laycamaddress;
      LinearLayout laycamaddress = ViewBindings.findChildViewById(rootView, id);
      if (laycamaddress == null) {
        break missingId;
      }

      id = R.id.laycomming;
      LinearLayout laycomming = ViewBindings.findChildViewById(rootView, id);
      if (laycomming == null) {
        break missingId;
      }

      id = R.id.laycompass;
      LinearLayout laycompass = ViewBindings.findChildViewById(rootView, id);
      if (laycompass == null) {
        break missingId;
      }

      id = R.id.laylocation;
      LinearLayout laylocation = ViewBindings.findChildViewById(rootView, id);
      if (laylocation == null) {
        break missingId;
      }

      id = R.id.laymoretools;
      LinearLayout laymoretools = ViewBindings.findChildViewById(rootView, id);
      if (laymoretools == null) {
        break missingId;
      }

      id = R.id.layspeed;
      LinearLayout layspeed = ViewBindings.findChildViewById(rootView, id);
      if (layspeed == null) {
        break missingId;
      }

      id = R.id.layspiritlevel;
      LinearLayout layspiritlevel = ViewBindings.findChildViewById(rootView, id);
      if (layspiritlevel == null) {
        break missingId;
      }

      id = R.id.mainNative;
      // Looked up as a plain View because MainSmallNativeBinding.bind takes the view itself and
      // checks its own children. That nested bind also casts this view to ConstraintLayout, so the
      // view under this ID must be a ConstraintLayout.
      View mainNative = ViewBindings.findChildViewById(rootView, id);
      if (mainNative == null) {
        break missingId;
      }
      // If a child of the nested block is missing, MainSmallNativeBinding.bind throws its own
      // exception naming that inner ID. That exception passes out of this method unchanged, not
      // through the missing-ID path below.
      MainSmallNativeBinding binding_mainNative = MainSmallNativeBinding.bind(mainNative);

      id = R.id.premium;
      RelativeLayout premium = ViewBindings.findChildViewById(rootView, id);
      if (premium == null) {
        break missingId;
      }

      id = R.id.premiumTv;
      TextView premiumTv = ViewBindings.findChildViewById(rootView, id);
      if (premiumTv == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tvareacalc;
      TextView tvareacalc = ViewBindings.findChildViewById(rootView, id);
      if (tvareacalc == null) {
        break missingId;
      }

      id = R.id.tvcamaddress;
      TextView tvcamaddress = ViewBindings.findChildViewById(rootView, id);
      if (tvcamaddress == null) {
        break missingId;
      }

      id = R.id.tvcomming;
      TextView tvcomming = ViewBindings.findChildViewById(rootView, id);
      if (tvcomming == null) {
        break missingId;
      }

      id = R.id.tvcompass;
      TextView tvcompass = ViewBindings.findChildViewById(rootView, id);
      if (tvcompass == null) {
        break missingId;
      }

      id = R.id.tvginfo;
      TextView tvginfo = ViewBindings.findChildViewById(rootView, id);
      if (tvginfo == null) {
        break missingId;
      }

      id = R.id.tvgtitle;
      TextView tvgtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvgtitle == null) {
        break missingId;
      }

      id = R.id.tvlocation;
      TextView tvlocation = ViewBindings.findChildViewById(rootView, id);
      if (tvlocation == null) {
        break missingId;
      }

      id = R.id.tvspeed;
      TextView tvspeed = ViewBindings.findChildViewById(rootView, id);
      if (tvspeed == null) {
        break missingId;
      }

      id = R.id.tvspiritlevel;
      TextView tvspiritlevel = ViewBindings.findChildViewById(rootView, id);
      if (tvspiritlevel == null) {
        break missingId;
      }

      // Reached only when all lookups have succeeded. The root is cast to RelativeLayout here, so
      // a root of another type fails at this point even with every child present.
      return new MyNewStaryPageBinding((RelativeLayout) rootView, btn, btncamaddress, btncomming,
          btncompass, btnlocationsave, btnspeed, btnspiritlevel, header, headerTv, ivcamaddress,
          ivcomming, ivcompass, ivlocation, ivspeed, ivspiritlevel, layarea, laycamaddress,
          laycomming, laycompass, laylocation, laymoretools, layspeed, layspiritlevel,
          binding_mainNative, premium, premiumTv, scroll, tvareacalc, tvcamaddress, tvcomming,
          tvcompass, tvginfo, tvgtitle, tvlocation, tvspeed, tvspiritlevel);
    }
    // Reached only through a break. id holds the ID that was being checked at that moment, and
    // getResourceName expands it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
