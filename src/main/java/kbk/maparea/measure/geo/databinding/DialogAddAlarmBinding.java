/*
 * Binds the dialog_add_alarm layout, whose root is a LinearLayout, to typed references for the
 * root and eight views inside it. These are three Buttons, an EditText, a LinearLayout and three
 * TextViews. inflate creates the tree and passes it to bind. bind checks each child by id in a
 * fixed order and builds the holder only when all are found. Otherwise it throws a
 * NullPointerException naming the first id that was absent.
 */
package kbk.maparea.measure.geo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kbk.maparea.measure.geo.R;

public final class DialogAddAlarmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnmin, btnok and btnplus must be Button views or subclasses under their ids, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final Button btnmin;

  @NonNull
  public final Button btnok;

  @NonNull
  public final Button btnplus;

  /**
   * edtname must be an EditText under that id; bind requires it like every other field.
   */
  @NonNull
  public final EditText edtname;

  @NonNull
  public final LinearLayout laymain;

  @NonNull
  public final TextView setlat;

  @NonNull
  public final TextView setlon;

  @NonNull
  public final TextView setradius;

  private DialogAddAlarmBinding(@NonNull LinearLayout rootView, @NonNull Button btnmin,
      @NonNull Button btnok, @NonNull Button btnplus, @NonNull EditText edtname,
      @NonNull LinearLayout laymain, @NonNull TextView setlat, @NonNull TextView setlon,
      @NonNull TextView setradius) {
    this.rootView = rootView;
    this.btnmin = btnmin;
    this.btnok = btnok;
    this.btnplus = btnplus;
    this.edtname = edtname;
    this.laymain = laymain;
    this.setlat = setlat;
    this.setlon = setlon;
    this.setradius = setradius;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters; a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_add_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddAlarmBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      // Lookup order is btnmin, btnok, btnplus, edtname, laymain, setlat, setlon, setradius; with
      // setlat and setradius absent, the error names setlat.
      id = R.id.btnmin;
      // findChildViewById searches the views below rootView, so none of these ids can be matched
      // by the root itself.
      Button btnmin = ViewBindings.findChildViewById(rootView, id);
      if (btnmin == null) {
        break missingId;
      }

      id = R.id.btnok;
      Button btnok = ViewBindings.findChildViewById(rootView, id);
      if (btnok == null) {
        break missingId;
      }

      id = R.id.btnplus;
      Button btnplus = ViewBindings.findChildViewById(rootView, id);
      if (btnplus == null) {
        break missingId;
      }

      id = R.id.edtname;
      EditText edtname = ViewBindings.findChildViewById(rootView, id);
      if (edtname == null) {
        break missingId;
      }

      id = R.id.laymain;
      LinearLayout laymain = ViewBindings.findChildViewById(rootView, id);
      if (laymain == null) {
        break missingId;
      }

      id = R.id.setlat;
      TextView setlat = ViewBindings.findChildViewById(rootView, id);
      if (setlat == null) {
        break missingId;
      }

      id = R.id.setlon;
      TextView setlon = ViewBindings.findChildViewById(rootView, id);
      if (setlon == null) {
        break missingId;
      }

      id = R.id.setradius;
      TextView setradius = ViewBindings.findChildViewById(rootView, id);
      if (setradius == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root must be a LinearLayout or the cast
      // throws.
      return new DialogAddAlarmBinding((LinearLayout) rootView, btnmin, btnok, btnplus, edtname,
          laymain, setlat, setlon, setradius);
    }
    // Only reached through a break, with id still set to the id whose lookup failed, which
    // getResourceName turns into its full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
