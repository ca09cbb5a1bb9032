/*
 * Binds the tag_marker layout, a LinearLayout root holding one required TextView, tvmtag; inflate
 * inflates the layout and passes its root to bind, which checks the child before building the
 * holder.
 */
package kbk.maparea.measure.geo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kbk.maparea.measure.geo.R;

public final class TagMarkerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvmtag;

  private TagMarkerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvmtag) {
    this.rootView = rootView;
    this.tvmtag = tvmtag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the layout's root; with attachToParent true, parent must be
    // non-null before addView.
    View root = inflater.inflate(R.layout.tag_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagMarkerBinding bind(@NonNull View rootView) {
    // One lookup, so no labeled block is needed. If tvmtag is absent, the error names its ID by
    // resource name.
    int id = R.id.tvmtag;
    TextView tvmtag = ViewBindings.findChildViewById(rootView, id);
    if (tvmtag == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Cast last, so a root that is not a LinearLayout fails only after tvmtag is found.
    return new TagMarkerBinding((LinearLayout) rootView, tvmtag);
  }
}
