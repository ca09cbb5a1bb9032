/*
 * Gives typed access to the children of the myview layout, whose root is a RelativeLayout. Both
 * inflate overloads build the view tree and pass its root to bind. bind can also be called on its
 * own with a view inflated elsewhere. It looks up five required children by id and hands them to
 * the private constructor. If any child is absent it throws instead of returning a partial object,
 * so every public field of a built instance holds a view.
 */
package kbk.maparea.measure.geo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import kbk.maparea.measure.geo.R;

public final class MyviewBinding implements ViewBinding {
  /**
   * Root of the layout and the value of getRoot; bind casts the incoming view to RelativeLayout,
   * so a root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final EditText dscr;

  @NonNull
  public final LinearLayout dscrDelete;

  @NonNull
  public final RelativeLayout mainLay;

  @NonNull
  public final RoundedImageView thumb;

  private MyviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull EditText dscr, @NonNull LinearLayout dscrDelete, @NonNull RelativeLayout mainLay,
      @NonNull RoundedImageView thumb) {
    this.rootView = rootView;
    this.close = close;
    this.dscr = dscr;
    this.dscrDelete = dscrDelete;
    this.mainLay = mainLay;
    this.thumb = thumb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the inflated root gets no layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching while a non-null parent still supplies
    // layout params; attaching is then done by hand, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.myview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyviewBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and the first null breaks out of the block with id left at that
    // view, so only the first missing child is reported.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.dscr;
      EditText dscr = ViewBindings.findChildViewById(rootView, id);
      if (dscr == null) {
        break missingId;
      }

      id = R.id.dscr_delete;
      LinearLayout dscrDelete = ViewBindings.findChildViewById(rootView, id);
      if (dscrDelete == null) {
        break missingId;
      }

      id = R.id.mainLay;
      RelativeLayout mainLay = ViewBindings.findChildViewById(rootView, id);
      if (mainLay == null) {
        break missingId;
      }

      id = R.id.thumb;
      RoundedImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      return new MyviewBinding((RelativeLayout) rootView, close, dscr, dscrDelete, mainLay, thumb);
    }
    // getResourceName returns the full package:type/name form, so the message names the id as
    // written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
