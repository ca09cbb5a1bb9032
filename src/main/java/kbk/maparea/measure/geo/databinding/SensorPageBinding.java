/*
 * Gives typed access to the sensor_page layout: a LinearLayout root holding twenty-six TextViews.
 * Twenty-four of them form eight groups that share a prefix and end in x, y and z; the other two
 * are setlight and txtmag. inflate builds the tree and hands it to bind, which looks up every
 * TextView by ID in a fixed order and passes them all to the private constructor. This class
 * writes no text into the views.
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

public final class SensorPageBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the root to LinearLayout, so any other
   * root type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the twenty-six TextView fields is final and set once by the constructor. A binding
   * therefore keeps pointing at the views it was bound to, even if the tree later changes.
   */
  @NonNull
  public final TextView setaccx;

  @NonNull
  public final TextView setaccy;

  @NonNull
  public final TextView setaccz;

  @NonNull
  public final TextView setacrx;

  @NonNull
  public final TextView setacry;

  @NonNull
  public final TextView setacrz;

  @NonNull
  public final TextView setgrax;

  @NonNull
  public final TextView setgray;

  @NonNull
  public final TextView setgraz;

  @NonNull
  public final TextView setgyrx;

  @NonNull
  public final TextView setgyry;

  @NonNull
  public final TextView setgyrz;

  @NonNull
  public final TextView setlight;

  @NonNull
  public final TextView setmagx;

  @NonNull
  public final TextView setmagy;

  @NonNull
  public final TextView setmagz;

  @NonNull
  public final TextView setorix;

  @NonNull
  public final TextView setoriy;

  @NonNull
  public final TextView setoriz;

  @NonNull
  public final TextView setprex;

  @NonNull
  public final TextView setprey;

  @NonNull
  public final TextView setprez;

  @NonNull
  public final TextView setrotx;

  @NonNull
  public final TextView setroty;

  @NonNull
  public final TextView setrotz;

  /**
   * txtmag is the last lookup in bind, so its absence is reported only after all twenty-five other
   * TextViews were found.
   */
  @NonNull
  public final TextView txtmag;

  /**
   * Parameters follow the field order, and all are TextView. Swapping two arguments would still
   * compile, so the call in bind must keep this order.
   */
  private SensorPageBinding(@NonNull LinearLayout rootView, @NonNull TextView setaccx,
      @NonNull TextView setaccy, @NonNull TextView setaccz, @NonNull TextView setacrx,
      @NonNull TextView setacry, @NonNull TextView setacrz, @NonNull TextView setgrax,
      @NonNull TextView setgray, @NonNull TextView setgraz, @NonNull TextView setgyrx,
      @NonNull TextView setgyry, @NonNull TextView setgyrz, @NonNull TextView setlight,
      @NonNull TextView setmagx, @NonNull TextView setmagy, @NonNull TextView setmagz,
      @NonNull TextView setorix, @NonNull TextView setoriy, @NonNull TextView setoriz,
      @NonNull TextView setprex, @NonNull TextView setprey, @NonNull TextView setprez,
      @NonNull TextView setrotx, @NonNull TextView setroty, @NonNull TextView setrotz,
      @NonNull TextView txtmag) {
    this.rootView = rootView;
    this.setaccx = setaccx;
    this.setaccy = setaccy;
    this.setaccz = setaccz;
    this.setacrx = setacrx;
    this.setacry = setacry;
    this.setacrz = setacrz;
    this.setgrax = setgrax;
    this.setgray = setgray;
    this.setgraz = setgraz;
    this.setgyrx = setgyrx;
    this.setgyry = setgyry;
    this.setgyrz = setgyrz;
    this.setlight = setlight;
    this.setmagx = setmagx;
    this.setmagy = setmagy;
    this.setmagz = setmagz;
    this.setorix = setorix;
    this.setoriy = setoriy;
    this.setoriz = setoriz;
    this.setprex = setprex;
    this.setprey = setprey;
    this.setprez = setprez;
    this.setrotx = setrotx;
    this.setroty = setroty;
    this.setrotz = setrotz;
    this.txtmag = txtmag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout object that bind received.
    return rootView;
  }

  @NonNull
  public static SensorPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from one. Use the three-argument
    // form when the page goes into a known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SensorPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView below attaches only when asked, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.sensor_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SensorPageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, each setting id first, and the first null breaks out. For
    // example, if setaccx through setgyrz are found but setlight is not, id holds R.id.setlight,
    // the message names it, and the thirteen lookups after it never run.
    missingId: {
      // A view nested under one of the root's children still counts, since the search covers every
      // descendant of those children.
      id = R.id.setaccx;
      TextView setaccx = ViewBindings.findChildViewById(rootView, id);
      if (setaccx == null) {
        break missingId;
      }

      id = R.id.setaccy;
      TextView setaccy = ViewBindings.findChildViewById(rootView, id);
      if (setaccy == null) {
        break missingId;
      }

      id = R.id.setaccz;
      TextView setaccz = ViewBindings.findChildViewById(rootView, id);
      if (setaccz == null) {
        break missingId;
      }

      id = R.id.setacrx;
      TextView setacrx = ViewBindings.findChildViewById(rootView, id);
      if (setacrx == null) {
        break missingId;
      }

      id = R.id.setacry;
      TextView setacry = ViewBindings.findChildViewById(rootView, id);
      if (setacry == null) {
        break missingId;
      }

      id = R.id.setacrz;
      TextView setacrz = ViewBindings.findChildViewById(rootView, id);
      if (setacrz == null) {
        break missingId;
      }

      id = R.id.setgrax;
      TextView setgrax = ViewBindings.findChildViewById(rootView, id);
      if (setgrax == null) {
        break missingId;
      }

      id = R.id.setgray;
      TextView setgray = ViewBindings.findChildViewById(rootView, id);
      if (setgray == null) {
        break missingId;
      }

      id = R.id.setgraz;
      TextView setgraz = ViewBindings.findChildViewById(rootView, id);
      if (setgraz == null) {
        break missingId;
      }

      id = R.id.setgyrx;
      TextView setgyrx = ViewBindings.findChildViewById(rootView, id);
      if (setgyrx == null) {
        break missingId;
      }

      id = R.id.setgyry;
      TextView setgyry = ViewBindings.findChildViewById(rootView, id);
      if (setgyry == null) {
        break missingId;
      }

      id = R.id.setgyrz;
      TextView setgyrz = ViewBindings.findChildViewById(rootView, id);
      if (setgyrz == null) {
        break missingId;
      }

      // The setlight lookup sits between the setgyr and setmag groups, matching the field order.
      // Moving it changes which ID is reported when several views are missing.
      id = R.id.setlight;
      TextView setlight = ViewBindings.findChildViewById(rootView, id);
      if (setlight == null) {
        break missingId;
      }

      id = R.id.setmagx;
      TextView setmagx = ViewBindings.findChildViewById(rootView, id);
      if (setmagx == null) {
        break missingId;
      }

      id = R.id.setmagy;
      TextView setmagy = ViewBindings.findChildViewById(rootView, id);
      if (setmagy == null) {
        break missingId;
      }

      id = R.id.setmagz;
      TextView setmagz = ViewBindings.findChildViewById(rootView, id);
      if (setmagz == null) {
        break missingId;
      }

      id = R.id.setorix;
      TextView setorix = ViewBindings.findChildViewById(rootView, id);
      if (setorix == null) {
        break missingId;
      }

      id = R.id.setoriy;
      TextView setoriy = ViewBindings.findChildViewById(rootView, id);
      if (setoriy == null) {
        break missingId;
      }

      id = R.id.setoriz;
      TextView setoriz = ViewBindings.findChildViewById(rootView, id);
      if (setoriz == null) {
        break missingId;
      }

      id = R.id.setprex;
      TextView setprex = ViewBindings.findChildViewById(rootView, id);
      if (setprex == null) {
        break missingId;
      }

      id = R.id.setprey;
      TextView setprey = ViewBindings.findChildViewById(rootView, id);
      if (setprey == null) {
        break missingId;
      }

      id = R.id.setprez;
      TextView setprez = ViewBindings.findChildViewById(rootView, id);
      if (setprez == null) {
        break missingId;
      }

      // The setrot group is the last x, y, z group, so a miss here means every earlier group was
      // found.
      id = R.id.setrotx;
      TextView setrotx = ViewBindings.findChildViewById(rootView, id);
      if (setrotx == null) {
        break missingId;
      }

      id = R.id.setroty;
      TextView setroty = ViewBindings.findChildViewById(rootView, id);
      if (setroty == null) {
        break missingId;
      }

      id = R.id.setrotz;
      TextView setrotz = ViewBindings.findChildViewById(rootView, id);
      if (setrotz == null) {
        break missingId;
      }

      id = R.id.txtmag;
      TextView txtmag = ViewBindings.findChildViewById(rootView, id);
      if (txtmag == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups succeed, so no argument is null.
      return new SensorPageBinding((LinearLayout) rootView, setaccx, setaccy, setaccz, setacrx,
          setacry, setacrz, setgrax, setgray, setgraz, setgyrx, setgyry, setgyrz, setlight, setmagx,
          setmagy, setmagz, setorix, setoriy, setoriz, setprex, setprey, setprez, setrotx, setroty,
          setrotz, txtmag);
    }
    // id holds the ID of the lookup that broke out; getResourceName converts it to the resource
    // name shown in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
