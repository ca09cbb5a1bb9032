/*
 * Binds the splash layout: a GifImageView from the android-gif-drawable library, an ImageView, a
 * SeekBar and two TextViews under a RelativeLayout root. inflate inflates the layout and delegates
 * to bind. bind resolves the five children in field order and throws on the first missing ID, so a
 * partly filled holder is never built.
 */
package kbk.maparea.measure.geo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kbk.maparea.measure.geo.R;

import pl.droidsonroids.gif.GifImageView;

public final class SplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Image view that can play GIFs; bind requires it like the other children, and it must be a
   * GifImageView in the layout.
   */
  @NonNull
  public final GifImageView gif;

  @NonNull
  public final ImageView heading;

  @NonNull
  public final SeekBar seek;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  private SplashBinding(@NonNull RelativeLayout rootView, @NonNull GifImageView gif,
      @NonNull ImageView heading, @NonNull SeekBar seek, @NonNull TextView txt1,
      @NonNull TextView txt2) {
    this.rootView = rootView;
    this.gif = gif;
    this.heading = heading;
    this.seek = seek;
    this.txt1 = txt1;
    this.txt2 = txt2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so root is the splash layout's root; a true attachToParent then adds it
    // to parent, which must be non-null.
    View root = inflater.inflate(R.layout.splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first absent view. If txt1 is
    // missing, txt2 is never searched.
    missingId: {
      id = R.id.gif;
      GifImageView gif = ViewBindings.findChildViewById(rootView, id);
      if (gif == null) {
        break missingId;
      }

      id = R.id.heading;
      ImageView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.seek;
      SeekBar seek = ViewBindings.findChildViewById(rootView, id);
      if (seek == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout only after all five children are found.
      return new SplashBinding((RelativeLayout) rootView, gif, heading, seek, txt1, txt2);
    }
    // The resource name is used so the exception names the missing view, not its integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
