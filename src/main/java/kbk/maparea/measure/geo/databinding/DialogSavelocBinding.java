/*
 * Gives typed access to the dialog_saveloc layout, whose four text views, one image view and inner
 * layout are resolved by bind and kept in final fields. Callers inflate through either overload or
 * bind an existing root. Every route ends in the same ordered lookup, which throws naming the
 * first absent view.
 */
package kbk.maparea.measure.geo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kbk.maparea.measure.geo.R;

public final class DialogSavelocBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnok is typed TextView here but ImageView in DialogRestoredoneBinding, so the two fields are
   * not interchangeable.
   */
  @NonNull
  public final TextView btnok;

  @NonNull
  public final LinearLayout laymain;

  @NonNull
  public final TextView setaddress;

  @NonNull
  public final TextView setlatlng;

  @NonNull
  public final TextView setlt;

  @NonNull
  public final ImageView setthumb;

  private DialogSavelocBinding(@NonNull LinearLayout rootView, @NonNull TextView btnok,
      @NonNull LinearLayout laymain, @NonNull TextView setaddress, @NonNull TextView setlatlng,
      @NonNull TextView setlt, @NonNull ImageView setthumb) {
    this.rootView = rootView;
    this.btnok = btnok;
    this.laymain = laymain;
    this.setaddress = setaddress;
    this.setlatlng = setlatlng;
    this.setlt = setlt;
    this.setthumb = setthumb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSavelocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSavelocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the returned view as the layout root; parent only shapes its
    // layout parameters.
    View root = inflater.inflate(R.layout.dialog_saveloc, parent, false);
    if (attachToParent) {
      // parent must not be null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSavelocBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in field order. A failure at setlatlng, for example, leaves id as
    // R.id.setlatlng, and setlt and setthumb are never searched.
    missingId: {
      id = R.id.btnok;
      TextView btnok = ViewBindings.findChildViewById(rootView, id);
      if (btnok == null) {
        break missingId;
      }

      id = R.id.laymain;
      LinearLayout laymain = ViewBindings.findChildViewById(rootView, id);
      if (laymain == null) {
        break missingId;
      }

      id = R.id.setaddress;
      TextView setaddress = ViewBindings.findChildViewById(rootView, id);
      if (setaddress == null) {
        break missingId;
      }

      id = R.id.setlatlng;
      TextView setlatlng = ViewBindings.findChildViewById(rootView, id);
      if (setlatlng == null) {
        break missingId;
      }

      id = R.id.setlt;
      TextView setlt = ViewBindings.findChildViewById(rootView, id);
      if (setlt == null) {
        break missingId;
      }

      id = R.id.setthumb;
      ImageView setthumb = ViewBindings.findChildViewById(rootView, id);
      if (setthumb == null) {
        break missingId;
      }

      // Throws ClassCastException instead of the missing-view error if the root is not a
      // LinearLayout.
      return new DialogSavelocBinding((LinearLayout) rootView, btnok, laymain, setaddress, setlatlng,
          setlt, setthumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
