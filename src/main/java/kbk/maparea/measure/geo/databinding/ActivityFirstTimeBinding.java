/*
 * Holds typed references to the four required views of activity_first_time. inflate builds the
 * tree and passes it to bind; bind checks the ids in order and builds the object only when all are
 * present. A missing view raises NullPointerException naming its resource id.
 */
package kbk.maparea.measure.geo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kbk.maparea.measure.geo.R;

/**
 * Holds the views of R.layout.activity_first_time: the header with its title and skip button, and
 * the grid of languages.
 */
public final class ActivityFirstTimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final RecyclerView languageLayout;

  @NonNull
  public final TextView skip;

  @NonNull
  public final TextView title;

  /**
   * Private, so a binding with a null view cannot be built; bind is the only way in.
   */
  private ActivityFirstTimeBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout header,
      @NonNull RecyclerView languageLayout, @NonNull TextView skip, @NonNull TextView title) {
    this.rootView = rootView;
    this.header = header;
    this.languageLayout = languageLayout;
    this.skip = skip;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirstTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no inherited layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirstTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached whatever attachToParent says; the root is then added by hand. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_first_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirstTimeBinding bind(@NonNull View rootView) {
    int id;
    // Any missing view breaks out with id set to that view's id; the return inside runs only when
    // all four are found.
    missingId: {
      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The layout id language_layout maps to the camel-case field languageLayout.
      id = R.id.language_layout;
      RecyclerView languageLayout = ViewBindings.findChildViewById(rootView, id);
      if (languageLayout == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Cast of the root to RelativeLayout; any other root type throws ClassCastException.
      return new ActivityFirstTimeBinding((RelativeLayout) rootView, header, languageLayout, skip,
          title);
    }
    // The failing id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
