/*
 * Keeps direct references to 16 child views of the speedy_singh_page layout: four ImageViews, four
 * layout containers, seven TextViews and an ImageSpeedometer from the speedviewlib library.
 * Callers either use inflate, which inflates the layout and passes its root to bind, or call bind
 * on a root they already have. bind finds every child by ID in the order the fields are declared.
 * An instance exists only when all of them are present, so every public field is non-null for the
 * life of the holder. getRoot returns the LinearLayout root, for example to hand to
 * setContentView.
 */
package kbk.maparea.measure.geo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.anastr.speedviewlib.ImageSpeedometer;

import kbk.maparea.measure.geo.R;

public final class SpeedySinghPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnanalog;

  @NonNull
  public final ImageView btnback;

  @NonNull
  public final ImageView btndigital;

  @NonNull
  public final ImageView btnstart;

  @NonNull
  public final LinearLayout layanalog;

  @NonNull
  public final LinearLayout laybtn;

  @NonNull
  public final RelativeLayout laycanvasanalog;

  @NonNull
  public final LinearLayout laydigital;

  @NonNull
  public final TextView setavgspeed;

  @NonNull
  public final TextView setlog;

  @NonNull
  public final TextView setmaxspeed;

  @NonNull
  public final TextView setspeed;

  /**
   * Speedometer widget from speedviewlib. The view with the speedView ID must be an
   * ImageSpeedometer, or the typed lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final ImageSpeedometer speedView;

  @NonNull
  public final TextView tvanalog;

  @NonNull
  public final TextView tvdigital;

  @NonNull
  public final TextView tvstart;

  /**
   * Private, so instances come only from bind, which passes each reference only after its null
   * check.
   */
  private SpeedySinghPageBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnanalog,
      @NonNull ImageView btnback, @NonNull ImageView btndigital, @NonNull ImageView btnstart,
      @NonNull LinearLayout layanalog, @NonNull LinearLayout laybtn,
      @NonNull RelativeLayout laycanvasanalog, @NonNull LinearLayout laydigital,
      @NonNull TextView setavgspeed, @NonNull TextView setlog, @NonNull TextView setmaxspeed,
      @NonNull TextView setspeed, @NonNull ImageSpeedometer speedView, @NonNull TextView tvanalog,
      @NonNull TextView tvdigital, @NonNull TextView tvstart) {
    this.rootView = rootView;
    this.btnanalog = btnanalog;
    this.btnback = btnback;
    this.btndigital = btndigital;
    this.btnstart = btnstart;
    this.layanalog = layanalog;
    this.laybtn = laybtn;
    this.laycanvasanalog = laycanvasanalog;
    this.laydigital = laydigital;
    this.setavgspeed = setavgspeed;
    this.setlog = setlog;
    this.setmaxspeed = setmaxspeed;
    this.setspeed = setspeed;
    this.speedView = speedView;
    this.tvanalog = tvanalog;
    this.tvdigital = tvdigital;
    this.tvstart = tvstart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeedySinghPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout_ attributes get no container to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeedySinghPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the layout's root and bind can search beneath it;
    // attaching follows by hand, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.speedy_singh_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeedySinghPageBinding bind(@NonNull View rootView) {
    int id;
    // Each of the 16 steps sets id before its lookup. Breaking out therefore leaves id on the
    // first view not found, and the lookups after it never run. For example, if laybtn is absent,
    // id holds R.id.laybtn and the eight text and speedometer lookups are skipped.
    missingId: {
      id = R.id.btnanalog;
      ImageView btnanalog = ViewBindings.findChildViewById(rootView, id);
      if (btnanalog == null) {
        break missingId;
      }

      id = R.id.btnback;
      ImageView btnback = ViewBindings.findChildViewById(rootView, id);
      if (btnback == null) {
        break missingId;
      }

      id = R.id.btndigital;
      ImageView btndigital = ViewBindings.findChildViewById(rootView, id);
      if (btndigital == null) {
        break missingId;
      }

      id = R.id.btnstart;
      ImageView btnstart = ViewBindings.findChildViewById(rootView, id);
      if (btnstart == null) {
        break missingId;
      }

      id = R.id.layanalog;
      LinearLayout layanalog = ViewBindings.findChildViewById(rootView, id);
      if (layanalog == null) {
        break missingId;
      }

      id = R.id.laybtn;
      LinearLayout laybtn = ViewBindings.findChildViewById(rootView, id);
      if (laybtn == null) {
        break missingId;
      }

      id = R.id.laycanvasanalog;
      RelativeLayout laycanvasanalog = ViewBindings.findChildViewById(rootView, id);
      if (laycanvasanalog == null) {
        break missingId;
      }

      id = R.id.laydigital;
      LinearLayout laydigital = ViewBindings.findChildViewById(rootView, id);
      if (laydigital == null) {
        break missingId;
      }

      id = R.id.setavgspeed;
      TextView setavgspeed = ViewBindings.findChildViewById(rootView, id);
      if (setavgspeed == null) {
        break missingId;
      }

      id = R.id.setlog;
      TextView setlog = ViewBindings.findChildViewById(rootView, id);
      if (setlog == null) {
        break missingId;
      }

      id = R.id.setmaxspeed;
      TextView setmaxspeed = ViewBindings.findChildViewById(rootView, id);
      if (setmaxspeed == null) {
        break missingId;
      }

      id = R.id.setspeed;
      TextView setspeed = ViewBindings.findChildViewById(rootView, id);
      if (setspeed == null) {
        break missingId;
      }

      id = R.id.speedView;
      ImageSpeedometer speedView = ViewBindings.findChildViewById(rootView, id);
      if (speedView == null) {
        break missingId;
      }

      id = R.id.tvanalog;
      TextView tvanalog = ViewBindings.findChildViewById(rootView, id);
      if (tvanalog == null) {
        break missingId;
      }

      id = R.id.tvdigital;
      TextView tvdigital = ViewBindings.findChildViewById(rootView, id);
      if (tvdigital == null) {
        break missingId;
      }

      id = R.id.tvstart;
      TextView tvstart = ViewBindings.findChildViewById(rootView, id);
      if (tvstart == null) {
        break missingId;
      }

      // The cast comes after the searches, so a root with the right children but the wrong type
      // still fails here.
      return new SpeedySinghPageBinding((LinearLayout) rootView, btnanalog, btnback, btndigital,
          btnstart, layanalog, laybtn, laycanvasanalog, laydigital, setavgspeed, setlog,
          setmaxspeed, setspeed, speedView, tvanalog, tvdigital, tvstart);
    }
    // Builds the message from the resource name of the missing ID, in package:id/entry form, so
    // the error names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
