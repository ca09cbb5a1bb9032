/*
 * Holds typed references to the views of the activity_maps layout, so callers can reach each child
 * without their own lookups. Either inflate method inflates the layout and ends in bind, or a
 * caller can hand an already inflated root straight to bind. bind looks up every required child by
 * id, wraps the bsdCall child in a nested BottomSheetDialogLayoutBinding, and builds an instance
 * only once every lookup has succeeded; otherwise it throws. All fields are final and set once by
 * the private constructor.
 */
package kbk.maparea.measure.geo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.pengrad.mapscaleview.MapScaleView;

import kbk.maparea.measure.geo.R;

/**
 * Every public field is final and non-null, and the only way to get an instance is bind, which
 * checks each reference before construction.
 */
public final class ActivityMapsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * This is not a view but a nested binding, built by passing the found child view to
     * BottomSheetDialogLayoutBinding.bind, so that layout's own children are reached through this
     * object.
     */
    @NonNull
    public final BottomSheetDialogLayoutBinding bsdCall;

    @NonNull
    public final ImageView btnLocation;

    @NonNull
    public final ImageView btndrawer;

    @NonNull
    public final ImageView btnmainbutton;

    @NonNull
    public final ImageView img1;

    @NonNull
    public final ImageView img2;

    @NonNull
    public final ImageView img3;

    @NonNull
    public final ImageView imgactionMapSearch;

    @NonNull
    public final ImageView imgoverflow;

    @NonNull
    public final ImageButton ivbtnDeleteMarker;

    @NonNull
    public final LinearLayout l11;

    @NonNull
    public final LinearLayout lay1;

    @NonNull
    public final LinearLayout lay2;

    @NonNull
    public final LinearLayout lay3;

    @NonNull
    public final LinearLayout laymainbtn;

    @NonNull
    public final LinearLayout laysubbutton;

    @NonNull
    public final RelativeLayout laytop;

    @NonNull
    public final LinearLayout llDeleteMarker;

    @NonNull
    public final LinearLayout llShowAdist;

    @NonNull
    public final LinearLayout llShowArea;

    @NonNull
    public final RelativeLayout mapMenu;

    @NonNull
    public final MapScaleView mapScale;

    @NonNull
    public final RecyclerView photosList;

    @NonNull
    public final RelativeLayout relpbar;

    @NonNull
    public final LinearLayout testLl;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvAreaDisplay;

    @NonNull
    public final TextView tvAreaDistance;

    @NonNull
    public final View viewdismiddle;

    /**
     * Private so that instances come only from bind, which passes every argument only after
     * checking it is non-null; the constructor does no checks of its own and just stores the
     * references.
     */
    private ActivityMapsBinding(@NonNull RelativeLayout rootView,
        @NonNull BottomSheetDialogLayoutBinding bsdCall, @NonNull ImageView btnLocation,
        @NonNull ImageView btndrawer, @NonNull ImageView btnmainbutton, @NonNull ImageView img1,
        @NonNull ImageView img2, @NonNull ImageView img3, @NonNull ImageView imgactionMapSearch,
        @NonNull ImageView imgoverflow, @NonNull ImageButton ivbtnDeleteMarker,
        @NonNull LinearLayout l11, @NonNull LinearLayout lay1, @NonNull LinearLayout lay2,
        @NonNull LinearLayout lay3, @NonNull LinearLayout laymainbtn,
        @NonNull LinearLayout laysubbutton, @NonNull RelativeLayout laytop,
        @NonNull LinearLayout llDeleteMarker, @NonNull LinearLayout llShowAdist,
        @NonNull LinearLayout llShowArea, @NonNull RelativeLayout mapMenu,
        @NonNull MapScaleView mapScale, @NonNull RecyclerView photosList,
        @NonNull RelativeLayout relpbar, @NonNull LinearLayout testLl, @NonNull Toolbar toolbar,
        @NonNull TextView tvAreaDisplay, @NonNull TextView tvAreaDistance,
        @NonNull View viewdismiddle) {
      this.rootView = rootView;
      this.bsdCall = bsdCall;
      this.btnLocation = btnLocation;
      this.btndrawer = btndrawer;
      this.btnmainbutton = btnmainbutton;
      this.img1 = img1;
      this.img2 = img2;
      this.img3 = img3;
      this.imgactionMapSearch = imgactionMapSearch;
      this.imgoverflow = imgoverflow;
      this.ivbtnDeleteMarker = ivbtnDeleteMarker;
      this.l11 = l11;
      this.lay1 = lay1;
      this.lay2 = lay2;
      this.lay3 = lay3;
      this.laymainbtn = laymainbtn;
      this.laysubbutton = laysubbutton;
      this.laytop = laytop;
      this.llDeleteMarker = llDeleteMarker;
      this.llShowAdist = llShowAdist;
      this.llShowArea = llShowArea;
      this.mapMenu = mapMenu;
      this.mapScale = mapScale;
      this.photosList = photosList;
      this.relpbar = relpbar;
      this.testLl = testLl;
      this.toolbar = toolbar;
      this.tvAreaDisplay = tvAreaDisplay;
      this.tvAreaDistance = tvAreaDistance;
      this.viewdismiddle = viewdismiddle;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
      return rootView;
    }

    /**
     * Shorthand for the case with no parent: passes null and false, so the inflated root gets no
     * layout params from a parent and is attached nowhere.
     */
    public static ActivityMapsBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMapsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is fixed to false even when attachToParent is true. The parent is still
      // passed so the root's layout attributes become layout params for that parent. Attaching is
      // done separately below so that the view handed to bind is the inflated root, not the parent
      // that inflate would otherwise return.
      View root = inflater.inflate(R.layout.activity_maps, parent, false);
      // attachToParent set to true needs a non-null parent, because addView is called on it
      // directly.
      if (attachToParent) {
        parent.addView(root);
      }
      // bind runs after attaching, so if an id is missing the exception is thrown with the view
      // already added to parent.
      return bind(root);
    }

    @NonNull
    public static ActivityMapsBinding bind(@NonNull View rootView) {
      // Set before each lookup, so after a break it still holds the id that was not found, and the
      // error message can name it.
      int id;
      // A failed lookup breaks out of this labeled block, skipping the return and falling through
      // to the throw after it; the success path returns from inside and never reaches that code.
      missingId: {
        id = R.id.bsdCall;
        // findChildViewById searches the root's descendants but not the root itself and returns
        // null when no view has the id; its generic result is cast to each local's declared type,
        // so a view of another type throws ClassCastException here.
        View bsdCall = ViewBindings.findChildViewById(rootView, id);
        if (bsdCall == null) {
          break missingId;
        }
        BottomSheetDialogLayoutBinding binding_bsdCall = BottomSheetDialogLayoutBinding.bind(bsdCall);

        // Lookups run in a fixed order and stop at the first failure, so only one missing id is
        // reported; for example, if both btndrawer and img2 are absent, the exception names
        // btndrawer.
        id = R.id.btn_location;
        ImageView btnLocation = ViewBindings.findChildViewById(rootView, id);
        if (btnLocation == null) {
          break missingId;
        }

        id = R.id.btndrawer;
        ImageView btndrawer = ViewBindings.findChildViewById(rootView, id);
        if (btndrawer == null) {
          break missingId;
        }

        id = R.id.btnmainbutton;
        ImageView btnmainbutton = ViewBindings.findChildViewById(rootView, id);
        if (btnmainbutton == null) {
          break missingId;
        }

        id = R.id.img1;
        ImageView img1 = ViewBindings.findChildViewById(rootView, id);
        if (img1 == null) {
          break missingId;
        }

        id = R.id.img2;
        ImageView img2 = ViewBindings.findChildViewById(rootView, id);
        if (img2 == null) {
          break missingId;
        }

        id = R.id.img3;
        ImageView img3 = ViewBindings.findChildViewById(rootView, id);
        if (img3 == null) {
          break missingId;
        }

        id = R.id.imgaction_map_search;
        ImageView imgactionMapSearch = ViewBindings.findChildViewById(rootView, id);
        if (imgactionMapSearch == null) {
          break missingId;
        }

        id = R.id.imgoverflow;
        ImageView imgoverflow = ViewBindings.findChildViewById(rootView, id);
        if (imgoverflow == null) {
          break missingId;
        }

        id = R.id.ivbtn_delete_marker;
        ImageButton ivbtnDeleteMarker = ViewBindings.findChildViewById(rootView, id);
        if (ivbtnDeleteMarker == null) {
          break missingId;
        }

        id = R.id.l11;
        LinearLayout l11 = ViewBindings.findChildViewById(rootView, id);
        if (l11 == null) {
          break missingId;
        }

        id = R.id.lay1;
        LinearLayout lay1 = ViewBindings.findChildViewById(rootView, id);
        if (lay1 == null) {
          break missingId;
        }

        id = R.id.lay2;
        LinearLayout lay2 = ViewBindings.findChildViewById(rootView, id);
        if (lay2 == null) {
          break missingId;
        }

        id = R.id.lay3;
        LinearLayout lay3 = ViewBindings.findChildViewById(rootView, id);
        if (lay3 == null) {
          break missingId;
        }

        id = R.id.laymainbtn;
        LinearLayout laymainbtn = ViewBindings.findChildViewById(rootView, id);
        if (laymainbtn == null) {
          break missingId;
        }

        id = R.id.laysubbutton;
        LinearLayout laysubbutton = ViewBindings.findChildViewById(rootView, id);
        if (laysubbutton == null) {
          break missingId;
        }

        id = R.id.laytop;
        RelativeLayout laytop = ViewBindings.findChildViewById(rootView, id);
        if (laytop == null) {
          break missingId;
        }

        id = R.id.ll_delete_marker;
        LinearLayout llDeleteMarker = ViewBindings.findChildViewById(rootView, id);
        if (llDeleteMarker == null) {
          break missingId;
        }

        id = R.id.ll_show_adist;
        LinearLayout llShowAdist = ViewBindings.findChildViewById(rootView, id);
        if (llShowAdist == null) {
          break missingId;
        }

        id = R.id.ll_show_area;
        LinearLayout llShowArea = ViewBindings.findChildViewById(rootView, id);
        if (llShowArea == null) {
          break missingId;
        }

        id = R.id.map_menu;
        RelativeLayout mapMenu = ViewBindings.findChildViewById(rootView, id);
        if (mapMenu == null) {
          break missingId;
        }

        id = R.id.mapScale;
        MapScaleView mapScale = ViewBindings.findChildViewById(rootView, id);
        if (mapScale == null) {
          break missingId;
        }

        id = R.id.photos_list;
        RecyclerView photosList = ViewBindings.findChildViewById(rootView, id);
        if (photosList == null) {
          break missingId;
        }

        id = R.id.relpbar;
        RelativeLayout relpbar = ViewBindings.findChildViewById(rootView, id);
        if (relpbar == null) {
          break missingId;
        }

        id = R.id.testLl;
        LinearLayout testLl = ViewBindings.findChildViewById(rootView, id);
        if (testLl == null) {
          break missingId;
        }

        id = R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
          break missingId;
        }

        id = R.id.tv_area_display;
        TextView tvAreaDisplay = ViewBindings.findChildViewById(rootView, id);
        if (tvAreaDisplay == null) {
          break missingId;
        }

        id = R.id.tv_area_distance;
        TextView tvAreaDistance = ViewBindings.findChildViewById(rootView, id);
        if (tvAreaDistance == null) {
          break missingId;
        }

        id = R.id.viewdismiddle;
        View viewdismiddle = ViewBindings.findChildViewById(rootView, id);
        if (viewdismiddle == null) {
          break missingId;
        }

        // Reached only when every lookup above found a view, so each constructor argument is
        // non-null.
        return new ActivityMapsBinding((RelativeLayout) rootView, binding_bsdCall, btnLocation,
            btndrawer, btnmainbutton, img1, img2, img3, imgactionMapSearch, imgoverflow,
            ivbtnDeleteMarker, l11, lay1, lay2, lay3, laymainbtn, laysubbutton, laytop,
            llDeleteMarker, llShowAdist, llShowArea, mapMenu, mapScale, photosList, relpbar, testLl,
            toolbar, tvAreaDisplay, tvAreaDistance, viewdismiddle);
      }
      // Turns the numeric id into its resource name for the message; for example, a failure at
      // btn_location leaves id equal to R.id.btn_location, and the message ends with that entry's
      // name.
      String missingId = rootView.getResources().getResourceName(id);
      // No partly built binding is ever returned; the caller either gets a complete instance or
      // this exception.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
