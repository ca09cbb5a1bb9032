/*
 * Gives typed, non-null access to twenty-four views of the activity_save_measure layout under a
 * RelativeLayout root, among them two EditTexts, seven ImageViews, three ConstraintLayout
 * Guidelines and one child kept only as a plain View. The inflate overloads create the tree and
 * call bind, which looks each child up in a fixed order. bind either throws naming the first
 * absent id or passes every reference to the private constructor. The holder never changes after
 * construction, and getRoot hands back the root for use as screen content.
 */
package kbk.maparea.measure.geo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kbk.maparea.measure.geo.R;

public final class ActivitySaveMeasureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addLay;

  @NonNull
  public final ConstraintLayout addProperty;

  @NonNull
  public final ImageView albumLay;

  @NonNull
  public final ImageView cameraLay;

  @NonNull
  public final EditText edMeasureName;

  @NonNull
  public final EditText edTagName;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ImageView ivbtnBack;

  @NonNull
  public final ImageView ivbtnSave;

  @NonNull
  public final ImageView ivdownar;

  @NonNull
  public final ImageView ivtcheck;

  @NonNull
  public final LinearLayout linearfill;

  @NonNull
  public final LinearLayout lineartag;

  @NonNull
  public final RelativeLayout relcircle;

  @NonNull
  public final RelativeLayout relcolor;

  @NonNull
  public final RelativeLayout reltagshow;

  @NonNull
  public final ImageView savePro;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvselect;

  @NonNull
  public final TextView tvshowtag;

  @NonNull
  public final View vfillcolor;

  /**
   * Private, so instances come only from bind once all twenty-four references are known to be
   * non-null.
   */
  private ActivitySaveMeasureBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addLay, @NonNull ConstraintLayout addProperty,
      @NonNull ImageView albumLay, @NonNull ImageView cameraLay, @NonNull EditText edMeasureName,
      @NonNull EditText edTagName, @NonNull TextView groupName, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull Guideline guideline5, @NonNull ImageView ivbtnBack,
      @NonNull ImageView ivbtnSave, @NonNull ImageView ivdownar, @NonNull ImageView ivtcheck,
      @NonNull LinearLayout linearfill, @NonNull LinearLayout lineartag,
      @NonNull RelativeLayout relcircle, @NonNull RelativeLayout relcolor,
      @NonNull RelativeLayout reltagshow, @NonNull ImageView savePro,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvselect, @NonNull TextView tvshowtag,
      @NonNull View vfillcolor) {
    this.rootView = rootView;
    this.addLay = addLay;
    this.addProperty = addProperty;
    this.albumLay = albumLay;
    this.cameraLay = cameraLay;
    this.edMeasureName = edMeasureName;
    this.edTagName = edTagName;
    this.groupName = groupName;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline5 = guideline5;
    this.ivbtnBack = ivbtnBack;
    this.ivbtnSave = ivbtnSave;
    this.ivdownar = ivdownar;
    this.ivtcheck = ivtcheck;
    this.linearfill = linearfill;
    this.lineartag = lineartag;
    this.relcircle = relcircle;
    this.relcolor = relcolor;
    this.reltagshow = reltagshow;
    this.savePro = savePro;
    this.toolbar = toolbar;
    this.tvselect = tvselect;
    this.tvshowtag = tvshowtag;
    this.vfillcolor = vfillcolor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySaveMeasureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root has no container layout params
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaveMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left out of inflation because LayoutInflater would then return the parent, and
    // bind would search that instead of this layout's root; the parent is still passed for layout
    // params. When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_save_measure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaveMeasureBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.addLay;
      // findChildViewById returns null when no view with this id is found under rootView, which
      // sends control straight to the throw with id still set to this lookup.
      LinearLayout addLay = ViewBindings.findChildViewById(rootView, id);
      if (addLay == null) {
        break missingId;
      }

      id = R.id.addProperty;
      ConstraintLayout addProperty = ViewBindings.findChildViewById(rootView, id);
      if (addProperty == null) {
        break missingId;
      }

      // Resource ids in snake case feed camelCase fields: album_lay lands in albumLay, camera_lay
      // in cameraLay, and likewise for the ed_, group_ and ivbtn_ ids below.
      id = R.id.album_lay;
      ImageView albumLay = ViewBindings.findChildViewById(rootView, id);
      if (albumLay == null) {
        break missingId;
      }

      id = R.id.camera_lay;
      ImageView cameraLay = ViewBindings.findChildViewById(rootView, id);
      if (cameraLay == null) {
        break missingId;
      }

      id = R.id.ed_measure_name;
      EditText edMeasureName = ViewBindings.findChildViewById(rootView, id);
      if (edMeasureName == null) {
        break missingId;
      }

      id = R.id.ed_tag_name;
      EditText edTagName = ViewBindings.findChildViewById(rootView, id);
      if (edTagName == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.guideline1;
      // Each result is cast to the declared type on assignment, so a view of another class under
      // this id fails with ClassCastException rather than the missing-view message.
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.ivbtn_back;
      ImageView ivbtnBack = ViewBindings.findChildViewById(rootView, id);
      if (ivbtnBack == null) {
        break missingId;
      }

      id = R.id.ivbtn_save;
      ImageView ivbtnSave = ViewBindings.findChildViewById(rootView, id);
      if (ivbtnSave == null) {
        break missingId;
      }

      id = R.id.ivdownar;
      ImageView ivdownar = ViewBindings.findChildViewById(rootView, id);
      if (ivdownar == null) {
        break missingId;
      }

      id = R.id.ivtcheck;
      ImageView ivtcheck = ViewBindings.findChildViewById(rootView, id);
      if (ivtcheck == null) {
        break missingId;
      }

      id = R.id.linearfill;
      LinearLayout linearfill = ViewBindings.findChildViewById(rootView, id);
      if (linearfill == null) {
        break missingId;
      }

      id = R.id.lineartag;
      LinearLayout lineartag = ViewBindings.findChildViewById(rootView, id);
      if (lineartag == null) {
        break missingId;
      }

      id = R.id.relcircle;
      RelativeLayout relcircle = ViewBindings.findChildViewById(rootView, id);
      if (relcircle == null) {
        break missingId;
      }

      id = R.id.relcolor;
      RelativeLayout relcolor = ViewBindings.findChildViewById(rootView, id);
      if (relcolor == null) {
        break missingId;
      }

      id = R.id.reltagshow;
      RelativeLayout reltagshow = ViewBindings.findChildViewById(rootView, id);
      if (reltagshow == null) {
        break missingId;
      }

      id = R.id.savePro;
      ImageView savePro = ViewBindings.findChildViewById(rootView, id);
      if (savePro == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // R.id.toolbar is also looked up by the saved-measure list binding; the search is limited to
      // this rootView, so the shared id finds only this layout's toolbar.
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvselect;
      TextView tvselect = ViewBindings.findChildViewById(rootView, id);
      if (tvselect == null) {
        break missingId;
      }

      id = R.id.tvshowtag;
      TextView tvshowtag = ViewBindings.findChildViewById(rootView, id);
      if (tvshowtag == null) {
        break missingId;
      }

      id = R.id.vfillcolor;
      // The View type accepts whatever class the layout uses for this id, so only its absence can
      // fail.
      View vfillcolor = ViewBindings.findChildViewById(rootView, id);
      if (vfillcolor == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded; the argument order matches the
      // constructor's parameters one for one.
      return new ActivitySaveMeasureBinding((RelativeLayout) rootView, addLay, addProperty,
          albumLay, cameraLay, edMeasureName, edTagName, groupName, guideline1, guideline2,
          guideline5, ivbtnBack, ivbtnSave, ivdownar, ivtcheck, linearfill, lineartag, relcircle,
          relcolor, reltagshow, savePro, toolbar, tvselect, tvshowtag, vfillcolor);
    }
    // The message names the lookup that broke out: if toolbar is missing but the earlier views
    // exist, it names toolbar, and tvselect, tvshowtag and vfillcolor are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
