/*
 * Gives typed access to the page_adapter view tree: a RelativeLayout root holding a TextView and a
 * PhotoView from the chrisbanes PhotoView library. The inflate overloads create the tree and call
 * bind. bind resolves both children by ID and throws a NullPointerException naming the first
 * missing one.
 */
package kbk.maparea.measure.geo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;

import kbk.maparea.measure.geo.R;

public final class PageAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dsrcText;

  @NonNull
  public final PhotoView myZoomageView;

  private PageAdapterBinding(@NonNull RelativeLayout rootView, @NonNull TextView dsrcText,
      @NonNull PhotoView myZoomageView) {
    this.rootView = rootView;
    this.dsrcText = dsrcText;
    this.myZoomageView = myZoomageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below so that bind gets the inflated root, not parent. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.page_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageAdapterBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so it names the view that failed when the block is left.
    int id;
    missingId: {
      id = R.id.dsrc_text;
      TextView dsrcText = ViewBindings.findChildViewById(rootView, id);
      if (dsrcText == null) {
        // If dsrc_text is absent, myZoomageView is not checked, and only dsrc_text is reported.
        break missingId;
      }

      id = R.id.myZoomageView;
      PhotoView myZoomageView = ViewBindings.findChildViewById(rootView, id);
      if (myZoomageView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new PageAdapterBinding((RelativeLayout) rootView, dsrcText, myZoomageView);
    }
    // Resolves the numeric ID into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
