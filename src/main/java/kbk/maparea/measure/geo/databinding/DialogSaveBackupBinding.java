/*
 * Gives typed access to the dialog_save_backup layout: an EditText, two image views, a title text
 * view, a RelativeLayout and two inner LinearLayouts. The one-argument inflate delegates to the
 * three-argument one, which ends in bind. bind checks seven children in declaration order and
 * throws on the first one missing, so a returned instance never holds a null field.
 */
package kbk.maparea.measure.geo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kbk.maparea.measure.geo.R;

public final class DialogSaveBackupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only input field among the bound views; the binding holds the widget, not its text.
   */
  @NonNull
  public final EditText etsave;

  @NonNull
  public final ImageView ivcancel;

  @NonNull
  public final ImageView ivok;

  @NonNull
  public final LinearLayout linearbtn;

  @NonNull
  public final LinearLayout linearsmain;

  @NonNull
  public final RelativeLayout relstitle;

  @NonNull
  public final TextView tvtitle;

  private DialogSaveBackupBinding(@NonNull LinearLayout rootView, @NonNull EditText etsave,
      @NonNull ImageView ivcancel, @NonNull ImageView ivok, @NonNull LinearLayout linearbtn,
      @NonNull LinearLayout linearsmain, @NonNull RelativeLayout relstitle,
      @NonNull TextView tvtitle) {
    this.rootView = rootView;
    this.etsave = etsave;
    this.ivcancel = ivcancel;
    this.ivok = ivok;
    this.linearbtn = linearbtn;
    this.linearsmain = linearsmain;
    this.relstitle = relstitle;
    this.tvtitle = tvtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveBackupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root is built without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_save_backup, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveBackupBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. For example, if etsave, ivcancel and ivok resolve but
    // linearbtn does not, id is left as R.id.linearbtn and the later views are never searched.
    missingId: {
      id = R.id.etsave;
      EditText etsave = ViewBindings.findChildViewById(rootView, id);
      if (etsave == null) {
        break missingId;
      }

      id = R.id.ivcancel;
      ImageView ivcancel = ViewBindings.findChildViewById(rootView, id);
      if (ivcancel == null) {
        break missingId;
      }

      id = R.id.ivok;
      ImageView ivok = ViewBindings.findChildViewById(rootView, id);
      if (ivok == null) {
        break missingId;
      }

      id = R.id.linearbtn;
      LinearLayout linearbtn = ViewBindings.findChildViewById(rootView, id);
      if (linearbtn == null) {
        break missingId;
      }

      id = R.id.linearsmain;
      LinearLayout linearsmain = ViewBindings.findChildViewById(rootView, id);
      if (linearsmain == null) {
        break missingId;
      }

      id = R.id.relstitle;
      RelativeLayout relstitle = ViewBindings.findChildViewById(rootView, id);
      if (relstitle == null) {
        break missingId;
      }

      id = R.id.tvtitle;
      TextView tvtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvtitle == null) {
        break missingId;
      }

      // All seven lookups passed; the root is cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      return new DialogSaveBackupBinding((LinearLayout) rootView, etsave, ivcancel, ivok, linearbtn,
          linearsmain, relstitle, tvtitle);
    }
    // The exception is a NullPointerException carrying the resource name of the missing view, not
    // the result of a null dereference.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
