/*
 * Inflates or binds the language screen layout and keeps references to its LinearLayout root, the
 * included header's own binding and the RecyclerView. Both inflate forms end in bind. It checks
 * the header first and then the list, so if both are missing the error names the header.
 */
package kbk.maparea.measure.geo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kbk.maparea.measure.geo.R;

/**
 * Holds the views of R.layout.activity_language: the included extra_top header and the list of
 * languages.
 */
public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExtraTopBinding header;

  @NonNull
  public final RecyclerView recycleView;

  private ActivityLanguageBinding(@NonNull LinearLayout rootView, @NonNull ExtraTopBinding header,
      @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.header = header;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is the layout root; the parent, when given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    int id;
    // Each check reassigns id before the lookup, so breaking out reports exactly the view that
    // failed.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header is an included layout: ExtraTopBinding.bind checks that layout's own children
      // and may throw its own exception before the list is looked up.
      ExtraTopBinding binding_header = ExtraTopBinding.bind(header);

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws a ClassCastException.
      return new ActivityLanguageBinding((LinearLayout) rootView, binding_header, recycleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
