/*
 * Binds the alarm_dialog layout, exposing its dismiss button and one text view under a
 * LinearLayout root. The inflate overloads funnel into bind, which finds the button first and the
 * text view second. A layout missing both views therefore reports only btndismiss.
 */
package kbk.maparea.measure.geo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kbk.maparea.measure.geo.R;

public final class AlarmDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btndismiss;

  @NonNull
  public final TextView setplace;

  /**
   * Only bind calls this, after both lookups have returned non-null views.
   */
  private AlarmDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btndismiss,
      @NonNull TextView setplace) {
    this.rootView = rootView;
    this.btndismiss = btndismiss;
    this.setplace = setplace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the boolean argument is honoured by the separate
    // addView call. This way the binding is built from the new root in both cases.
    View root = inflater.inflate(R.layout.alarm_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmDialogBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btndismiss;
      // The generic lookup takes its type from the assignment target. A view under this id that is
      // not a Button throws ClassCastException instead of returning null.
      Button btndismiss = ViewBindings.findChildViewById(rootView, id);
      if (btndismiss == null) {
        break missingId;
      }

      id = R.id.setplace;
      TextView setplace = ViewBindings.findChildViewById(rootView, id);
      if (setplace == null) {
        break missingId;
      }

      return new AlarmDialogBinding((LinearLayout) rootView, btndismiss, setplace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
