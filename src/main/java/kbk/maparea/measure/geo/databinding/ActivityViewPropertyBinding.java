/*
 * Gives typed access to the views of the view-property layout, including a nested binding for an
 * included no-data layout. inflate builds the tree and passes its root to bind. bind looks up each
 * id in order, and the first one missing ends in an exception that names it. The included view is
 * wrapped by LayNodataBinding.bind as soon as it is found. The field main is the root itself
 * rather than a looked-up child, so main and getRoot refer to the same view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kbk.maparea.measure.geo.R;

public final class ActivityViewPropertyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a binding for the included layout, not a raw View, so the included layout's own views
   * are reached through it.
   */
  @NonNull
  public final LayNodataBinding incNoData;

  @NonNull
  public final ImageView ivbtnBack;

  @NonNull
  public final ImageView ivbtnSave;

  /**
   * The same object as rootView, not a separate child view.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final LinearLayout noGroup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Private, so bind is the only source of instances. The included layout arrives already wrapped
   * as LayNodataBinding.
   */
  private ActivityViewPropertyBinding(@NonNull RelativeLayout rootView,
      @NonNull LayNodataBinding incNoData, @NonNull ImageView ivbtnBack,
      @NonNull ImageView ivbtnSave, @NonNull RelativeLayout main, @NonNull LinearLayout noGroup,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.incNoData = incNoData;
    this.ivbtnBack = ivbtnBack;
    this.ivbtnSave = ivbtnSave;
    this.main = main;
    this.noGroup = noGroup;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewPropertyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so bind gets the new root and not the parent that
    // LayoutInflater would return when attaching.
    View root = inflater.inflate(R.layout.activity_view_property, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewPropertyBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so a missing view can be named after the block.
    int id;
    missingId: {
      id = R.id.incNoData;
      // Found as a plain View, because the included layout is handled by its own binding class
      // rather than cast here.
      View incNoData = ViewBindings.findChildViewById(rootView, id);
      if (incNoData == null) {
        break missingId;
      }
      // Wrapping happens before the remaining lookups, so any exception from the nested bind
      // escapes before ivbtn_back is checked.
      LayNodataBinding binding_incNoData = LayNodataBinding.bind(incNoData);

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

      // No lookup and no null check are needed, since the root is the view being bound. The cast
      // does require the root to be a RelativeLayout.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.noGroup;
      LinearLayout noGroup = ViewBindings.findChildViewById(rootView, id);
      if (noGroup == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // A view under this id that is not a RecyclerView fails with a ClassCastException, not with
      // the missing-view message.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. rootView is passed both as the root and,
      // through main, as a field.
      return new ActivityViewPropertyBinding((RelativeLayout) rootView, binding_incNoData, ivbtnBack,
          ivbtnSave, main, noGroup, recyclerView, toolbar);
    }
    // getResourceName gives the readable name of the missing id. It throws
    // Resources.NotFoundException if the id does not exist in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
