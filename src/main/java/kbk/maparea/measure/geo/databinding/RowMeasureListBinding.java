/*
 * Binds the row_measure_list layout, a LinearLayout row with two RelativeLayout containers, a
 * ProgressBar, two ImageViews and two TextViews. bind resolves each child by ID in declaration
 * order and throws naming the first one missing. The exception is llRowMeasure, which is the root
 * itself and needs no lookup. inflate builds the tree from R.layout.row_measure_list and hands it
 * to bind.
 */
package kbk.maparea.measure.geo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kbk.maparea.measure.geo.R;

public final class RowMeasureListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout laybg;

  @NonNull
  public final RelativeLayout layimg;

  /**
   * Same object as rootView, because bind assigns it from the root rather than searching for it.
   */
  @NonNull
  public final LinearLayout llRowMeasure;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView setmap;

  @NonNull
  public final ImageView setthumb;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvMeasureName;

  private RowMeasureListBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout laybg,
      @NonNull RelativeLayout layimg, @NonNull LinearLayout llRowMeasure,
      @NonNull ProgressBar progress, @NonNull ImageView setmap, @NonNull ImageView setthumb,
      @NonNull TextView tvArea, @NonNull TextView tvMeasureName) {
    this.rootView = rootView;
    this.laybg = laybg;
    this.layimg = layimg;
    this.llRowMeasure = llRowMeasure;
    this.progress = progress;
    this.setmap = setmap;
    this.setthumb = setthumb;
    this.tvArea = tvArea;
    this.tvMeasureName = tvMeasureName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMeasureListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMeasureListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the parent's layout parameters still apply; the view is
    // added below only on request.
    View root = inflater.inflate(R.layout.row_measure_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMeasureListBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress so the error path can name it; the root assignment below
    // does not touch id.
    missingId: {
      id = R.id.laybg;
      RelativeLayout laybg = ViewBindings.findChildViewById(rootView, id);
      if (laybg == null) {
        break missingId;
      }

      id = R.id.layimg;
      RelativeLayout layimg = ViewBindings.findChildViewById(rootView, id);
      if (layimg == null) {
        break missingId;
      }

      // Taken from the root instead of looked up, so it can never be the reported missing view. A
      // root that is not a LinearLayout throws ClassCastException here.
      LinearLayout llRowMeasure = (LinearLayout) rootView;

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.setmap;
      ImageView setmap = ViewBindings.findChildViewById(rootView, id);
      if (setmap == null) {
        break missingId;
      }

      id = R.id.setthumb;
      ImageView setthumb = ViewBindings.findChildViewById(rootView, id);
      if (setthumb == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      // Last check: if only tv_measure_name is missing, all earlier lookups have succeeded and id
      // is R.id.tv_measure_name at the break.
      id = R.id.tv_measure_name;
      TextView tvMeasureName = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureName == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as llRowMeasure.
      return new RowMeasureListBinding((LinearLayout) rootView, laybg, layimg, llRowMeasure,
          progress, setmap, setthumb, tvArea, tvMeasureName);
    }
    // Only reached through a break, so id is the first required child that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
