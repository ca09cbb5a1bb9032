/*
 * Gives typed, non-null access to four views of the activity_saved_measure_list layout under a
 * LinearLayout root: an ImageView, a RecyclerView, an AppCompatSpinner and a RelativeLayout.
 * Inflation and binding follow the same path as the other view bindings here: build the tree, look
 * each child up in order, throw on the first miss, and otherwise construct the holder.
 */
package kbk.maparea.measure.geo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kbk.maparea.measure.geo.R;

public final class ActivitySavedMeasureListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivbtnBack;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final AppCompatSpinner spinnerFilter;

  @NonNull
  public final RelativeLayout toolbar;

  private ActivitySavedMeasureListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivbtnBack, @NonNull RecyclerView recyclerview,
      @NonNull AppCompatSpinner spinnerFilter, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.ivbtnBack = ivbtnBack;
    this.recyclerview = recyclerview;
    this.spinnerFilter = spinnerFilter;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySavedMeasureListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySavedMeasureListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept out of inflation so the returned view is this layout's root, not the parent;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_saved_measure_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySavedMeasureListBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ivbtn_back;
      ImageView ivbtnBack = ViewBindings.findChildViewById(rootView, id);
      if (ivbtnBack == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.spinner_filter;
      AppCompatSpinner spinnerFilter = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFilter == null) {
        break missingId;
      }

      // This is the same toolbar id as in the save-measure layout; the search starts at this
      // rootView, so only this layout's toolbar can match.
      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivitySavedMeasureListBinding((LinearLayout) rootView, ivbtnBack, recyclerview,
          spinnerFilter, toolbar);
    }
    // id holds the failed lookup: a missing spinner_filter is reported by that name, and toolbar
    // is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
