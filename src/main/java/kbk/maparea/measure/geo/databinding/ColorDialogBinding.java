/*
 * Binds the color_dialog layout: a LinearLayout root and 24 children found by id. Among the
 * children are one custom AmbilWarnaSquare view, four plain View references, ten ImageViews, two
 * FrameLayouts, three LinearLayouts, three RelativeLayouts and a TextView. Callers inflate the
 * layout through either inflate overload or pass an existing view to bind, and both paths reach
 * bind. bind resolves every child in field order and returns a binding only when all 24 are
 * present; otherwise it reports the first missing id by name in a NullPointerException.
 */
package kbk.maparea.measure.geo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.color.AmbilWarnaSquare;

public final class ColorDialogBinding implements ViewBinding {
  /**
   * This is the view passed to bind. The lineardialog and linearbtn fields are other LinearLayouts
   * below it, because findChildViewById never returns the root itself.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ambilwarnaAlphaCheckered;

  @NonNull
  public final ImageView ambilwarnaAlphaCursor;

  @NonNull
  public final ImageView ambilwarnaCursor;

  /**
   * These views are declared as plain View, so their ids need not point to any particular
   * subclass, and a caller that needs one must cast it itself.
   */
  @NonNull
  public final View ambilwarnaNewColor;

  @NonNull
  public final View ambilwarnaOldColor;

  @NonNull
  public final View ambilwarnaOverlay;

  @NonNull
  public final LinearLayout ambilwarnaState;

  @NonNull
  public final ImageView ambilwarnaTarget;

  @NonNull
  public final RelativeLayout ambilwarnaViewContainer;

  @NonNull
  public final ImageView ambilwarnaViewHue;

  /**
   * This is the only custom view type here. If the layout put another view type at
   * ambilwarna_viewSatBri, bind would throw ClassCastException when assigning it.
   */
  @NonNull
  public final AmbilWarnaSquare ambilwarnaViewSatBri;

  @NonNull
  public final FrameLayout framebox1;

  @NonNull
  public final FrameLayout framebox2;

  @NonNull
  public final ImageView ivcancel;

  @NonNull
  public final ImageView ivcarrow;

  @NonNull
  public final ImageView ivclose;

  @NonNull
  public final ImageView ivok;

  @NonNull
  public final ImageView ivtrans;

  @NonNull
  public final LinearLayout linearbtn;

  @NonNull
  public final LinearLayout lineardialog;

  @NonNull
  public final RelativeLayout reltitle;

  @NonNull
  public final RelativeLayout reltrans;

  @NonNull
  public final TextView tvtitle;

  @NonNull
  public final View viewline;

  /**
   * The constructor takes twenty-five views, and many share a type. The order must match the call
   * at the end of bind, since swapping two of the same type still compiles but binds the wrong
   * views.
   */
  private ColorDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ambilwarnaAlphaCheckered, @NonNull ImageView ambilwarnaAlphaCursor,
      @NonNull ImageView ambilwarnaCursor, @NonNull View ambilwarnaNewColor,
      @NonNull View ambilwarnaOldColor, @NonNull View ambilwarnaOverlay,
      @NonNull LinearLayout ambilwarnaState, @NonNull ImageView ambilwarnaTarget,
      @NonNull RelativeLayout ambilwarnaViewContainer, @NonNull ImageView ambilwarnaViewHue,
      @NonNull AmbilWarnaSquare ambilwarnaViewSatBri, @NonNull FrameLayout framebox1,
      @NonNull FrameLayout framebox2, @NonNull ImageView ivcancel, @NonNull ImageView ivcarrow,
      @NonNull ImageView ivclose, @NonNull ImageView ivok, @NonNull ImageView ivtrans,
      @NonNull LinearLayout linearbtn, @NonNull LinearLayout lineardialog,
      @NonNull RelativeLayout reltitle, @NonNull RelativeLayout reltrans,
      @NonNull TextView tvtitle, @NonNull View viewline) {
    this.rootView = rootView;
    this.ambilwarnaAlphaCheckered = ambilwarnaAlphaCheckered;
    this.ambilwarnaAlphaCursor = ambilwarnaAlphaCursor;
    this.ambilwarnaCursor = ambilwarnaCursor;
    this.ambilwarnaNewColor = ambilwarnaNewColor;
    this.ambilwarnaOldColor = ambilwarnaOldColor;
    this.ambilwarnaOverlay = ambilwarnaOverlay;
    this.ambilwarnaState = ambilwarnaState;
    this.ambilwarnaTarget = ambilwarnaTarget;
    this.ambilwarnaViewContainer = ambilwarnaViewContainer;
    this.ambilwarnaViewHue = ambilwarnaViewHue;
    this.ambilwarnaViewSatBri = ambilwarnaViewSatBri;
    this.framebox1 = framebox1;
    this.framebox2 = framebox2;
    this.ivcancel = ivcancel;
    this.ivcarrow = ivcarrow;
    this.ivclose = ivclose;
    this.ivok = ivok;
    this.ivtrans = ivtrans;
    this.linearbtn = linearbtn;
    this.lineardialog = lineardialog;
    this.reltitle = reltitle;
    this.reltrans = reltrans;
    this.tvtitle = tvtitle;
    this.viewline = viewline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout parameters declared on the root are not resolved, so the caller
    // supplies them when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given. Passing true would make the inflater
    // return the parent instead of the new root, and bind would then cast and search the parent.
    View root = inflater.inflate(R.layout.color_dialog, parent, false);
    if (attachToParent) {
      // This throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorDialogBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first miss. For example, a layout lacking both
    // framebox2 and tvtitle reports framebox2, and the ids after it are never tried.
    missingId: {
      id = R.id.ambilwarna_alphaCheckered;
      ImageView ambilwarnaAlphaCheckered = ViewBindings.findChildViewById(rootView, id);
      if (ambilwarnaAlphaCheckered == null) {
        break missingId;
      }

      id = R.id.ambilwarna_alphaCursor;
      ImageView ambilwarnaAlphaCursor = ViewBindings.findChildViewById(rootView, id);
      if (ambilwarnaAlphaCursor == null) {
        break missingId;
      }

      id = R.id.ambilwarna_cursor;
      ImageView ambilwarnaCursor = ViewBindings.findChildViewById(rootView, id);
      if (ambilwarnaCursor == null) {
        break missingId;
      }

      id = R.id.ambilwarna_newColor;
      // The generic lookup returns whatever type the variable expects. For a View variable no cast
      // can fail, but for the typed lookups a mismatch throws ClassCastException on assignment
      // rather than giving null.
      View ambilwarnaNewColor = ViewBindings.findChildViewById(rootView, id);
      if (ambilwarnaNewColor == null) {
        break missingId;
      }

      id = R.id.ambilwarna_oldColor;
      View ambilwarnaOldColor = ViewBindings.findChildViewById(rootView, id);
      if (ambilwarnaOldColor == null) {
        break missingId;
      }

      id = R.id.ambilwarna_overlay;
      View ambilwarnaOverlay = ViewBindings.findChildViewById(rootView, id);
      if (ambilwarnaOverlay == null) {
        break missingId;
      }

      id = R.id.ambilwarna_state;
      LinearLayout ambilwarnaState = ViewBindings.findChildViewById(rootView, id);
      if (ambilwarnaState == null) {
        break missingId;
      }

      id = R.id.ambilwarna_target;
      ImageView ambilwarnaTarget = ViewBindings.findChildViewById(rootView, id);
      if (ambilwarnaTarget == null) {
        break missingId;
      }

      id = R.id.ambilwarna_viewContainer;
      RelativeLayout ambilwarnaViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (ambilwarnaViewContainer == null) {
        break missingId;
      }

      id = R.id.ambilwarna_viewHue;
      ImageView ambilwarnaViewHue = ViewBindings.findChildViewById(rootView, id);
      if (ambilwarnaViewHue == null) {
        break missingId;
      }

      id = R.id.ambilwarna_viewSatBri;
      // This view is found through the same child search as the standard views, and the cast to
      // AmbilWarnaSquare is the only check that the layout uses that class.
      AmbilWarnaSquare ambilwarnaViewSatBri = ViewBindings.findChildViewById(rootView, id);
      if (ambilwarnaViewSatBri == null) {
        break missingId;
      }

      id = R.id.framebox1;
      FrameLayout framebox1 = ViewBindings.findChildViewById(rootView, id);
      if (framebox1 == null) {
        break missingId;
      }

      id = R.id.framebox2;
      FrameLayout framebox2 = ViewBindings.findChildViewById(rootView, id);
      if (framebox2 == null) {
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

      id = R.id.ivtrans;
      ImageView ivtrans = ViewBindings.findChildViewById(rootView, id);
      if (ivtrans == null) {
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

      id = R.id.reltrans;
      RelativeLayout reltrans = ViewBindings.findChildViewById(rootView, id);
      if (reltrans == null) {
        break missingId;
      }

      id = R.id.tvtitle;
      TextView tvtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvtitle == null) {
        break missingId;
      }

      // This is the last lookup, so getting past it means all 24 ids resolved.
      id = R.id.viewline;
      View viewline = ViewBindings.findChildViewById(rootView, id);
      if (viewline == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child lookup. A root of another
      // type throws ClassCastException even when all children were found.
      return new ColorDialogBinding((LinearLayout) rootView, ambilwarnaAlphaCheckered,
          ambilwarnaAlphaCursor, ambilwarnaCursor, ambilwarnaNewColor, ambilwarnaOldColor,
          ambilwarnaOverlay, ambilwarnaState, ambilwarnaTarget, ambilwarnaViewContainer,
          ambilwarnaViewHue, ambilwarnaViewSatBri, framebox1, framebox2, ivcancel, ivcarrow, ivclose,
          ivok, ivtrans, linearbtn, lineardialog, reltitle, reltrans, tvtitle, viewline);
    }
    // This is reached only through a break, so id is the first missing view. getResourceName gives
    // its full resource name, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
