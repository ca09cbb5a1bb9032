/*
 * Holds typed references to the four text views of the ad_satelte_list layout, which sit under a
 * LinearLayout root. Both inflate overloads create the layout without attaching it and pass it to
 * bind, while bind can also take a view the caller already has. bind looks each child up by id in
 * a fixed order and throws as soon as one is absent, so a binding only exists when all four views
 * were found. All fields are final, so a binding always points at the same views.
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

public final class AdSatelteListBinding implements ViewBinding {
  /**
   * This is the same object that bind received, cast to LinearLayout, and getRoot hands it back.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView setazimuth;

  @NonNull
  public final TextView setelevation;

  @NonNull
  public final TextView setpnr;

  @NonNull
  public final TextView setsnr;

  /**
   * The constructor is private, so every instance comes from bind after all four lookups succeed,
   * which is what lets each field be non-null.
   */
  private AdSatelteListBinding(@NonNull LinearLayout rootView, @NonNull TextView setazimuth,
      @NonNull TextView setelevation, @NonNull TextView setpnr, @NonNull TextView setsnr) {
    this.rootView = rootView;
    this.setazimuth = setazimuth;
    this.setelevation = setelevation;
    this.setpnr = setpnr;
    this.setsnr = setsnr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdSatelteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdSatelteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are resolved against it, and
    // attaching is left to the addView below. A null parent is fine when attachToParent is false,
    // but attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.ad_satelte_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdSatelteListBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labelled block to the error path after it. The success
    // path returns from inside, so the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.setazimuth;
      TextView setazimuth = ViewBindings.findChildViewById(rootView, id);
      if (setazimuth == null) {
        break missingId;
      }

      id = R.id.setelevation;
      TextView setelevation = ViewBindings.findChildViewById(rootView, id);
      if (setelevation == null) {
        break missingId;
      }

      id = R.id.setpnr;
      TextView setpnr = ViewBindings.findChildViewById(rootView, id);
      if (setpnr == null) {
        break missingId;
      }

      id = R.id.setsnr;
      TextView setsnr = ViewBindings.findChildViewById(rootView, id);
      if (setsnr == null) {
        break missingId;
      }

      return new AdSatelteListBinding((LinearLayout) rootView, setazimuth, setelevation, setpnr,
          setsnr);
    }
    // This turns the numeric id of the first missing view into its full resource name. For
    // example, a layout where setazimuth and setelevation exist but setpnr does not reports the
    // name of setpnr.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
