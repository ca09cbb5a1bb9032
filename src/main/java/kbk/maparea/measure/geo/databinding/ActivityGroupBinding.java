/*
 * Binds the views of activity_group: three image buttons, the group RecyclerView and an included
 * banner layout. bind looks up each id in order and then hands the banner's root view to that
 * layout's own binding class. The result is built only when every lookup succeeds. A missing view
 * raises NullPointerException naming the first absent id.
 */
package kbk.maparea.measure.geo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kbk.maparea.measure.geo.R;

/**
 * Binding for activity_group. mainbanner is the nested binding of the included banner.
 */
public final class ActivityGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final ImageView allVisible;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView groupList;

  /**
   * A binding of its own rather than a view: the banner's inner views are reached through
   * mainbanner, and its root through mainbanner.getRoot().
   */
  @NonNull
  public final ShimmerSmallAllBannerLayoutBinding mainbanner;

  /**
   * Private, so instances come only from bind with every field present.
   */
  private ActivityGroupBinding(@NonNull RelativeLayout rootView, @NonNull ImageView add,
      @NonNull ImageView allVisible, @NonNull ImageView back, @NonNull RecyclerView groupList,
      @NonNull ShimmerSmallAllBannerLayoutBinding mainbanner) {
    this.rootView = rootView;
    this.add = add;
    this.allVisible = allVisible;
    this.back = back;
    this.groupList = groupList;
    this.mainbanner = mainbanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached and added by hand when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id naming the missing view; the return at the end runs only
    // when all five are found.
    missingId: {
      id = R.id.add;
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      // The layout id all_visible becomes the field allVisible.
      id = R.id.all_visible;
      ImageView allVisible = ViewBindings.findChildViewById(rootView, id);
      if (allVisible == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.group_list;
      RecyclerView groupList = ViewBindings.findChildViewById(rootView, id);
      if (groupList == null) {
        break missingId;
      }

      id = R.id.mainbanner;
      // Looked up as a plain View because the included layout's root type is checked by its own
      // binding.
      View mainbanner = ViewBindings.findChildViewById(rootView, id);
      if (mainbanner == null) {
        break missingId;
      }
      // The nested bind checks the banner's inner views and throws its own exception, naming the
      // inner id, when one is absent.
      ShimmerSmallAllBannerLayoutBinding binding_mainbanner = ShimmerSmallAllBannerLayoutBinding.bind(mainbanner);

      // The root is cast to RelativeLayout; another root type throws ClassCastException.
      return new ActivityGroupBinding((RelativeLayout) rootView, add, allVisible, back, groupList,
          binding_mainbanner);
    }
    // The numeric id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
