/*
 * Binds the create_group layout, whose root is a RelativeLayout, to typed references for the root
 * and seven views inside it. The root is also exposed a second time as main. inflate builds the
 * tree and passes it to bind. bind checks each required child by id in a fixed order. Either the
 * private constructor receives all of them, or a NullPointerException names the first id that was
 * absent.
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

import kbk.maparea.measure.geo.R;

public final class CreateGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final LinearLayout colorLay;

  @NonNull
  public final EditText editGroupName;

  @NonNull
  public final ImageView ivcancel;

  @NonNull
  public final ImageView ivok;

  /**
   * Same RelativeLayout as rootView; bind fills both from the root, so changes through main and
   * getRoot() affect one view.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final LinearLayout mainLay;

  /**
   * Typed as ImageView, so the view with id myView must be an ImageView or subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final ImageView myView;

  private CreateGroupBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
      @NonNull LinearLayout colorLay, @NonNull EditText editGroupName, @NonNull ImageView ivcancel,
      @NonNull ImageView ivok, @NonNull RelativeLayout main, @NonNull LinearLayout mainLay,
      @NonNull ImageView myView) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.colorLay = colorLay;
    this.editGroupName = editGroupName;
    this.ivcancel = ivcancel;
    this.ivok = ivok;
    this.main = main;
    this.mainLay = mainLay;
    this.myView = myView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.create_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateGroupBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      // Lookup order is arrow, colorLay, edit_group_name, ivcancel, ivok, mainLay, myView; with
      // colorLay and ivok both absent, the error names colorLay.
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.colorLay;
      LinearLayout colorLay = ViewBindings.findChildViewById(rootView, id);
      if (colorLay == null) {
        break missingId;
      }

      // The resource id is edit_group_name while the field is editGroupName; renaming either side
      // must keep this pairing.
      id = R.id.edit_group_name;
      EditText editGroupName = ViewBindings.findChildViewById(rootView, id);
      if (editGroupName == null) {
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

      // The root is taken directly, because findChildViewById searches only the root's descendants
      // and would not match the root itself.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.mainLay;
      LinearLayout mainLay = ViewBindings.findChildViewById(rootView, id);
      if (mainLay == null) {
        break missingId;
      }

      id = R.id.myView;
      ImageView myView = ViewBindings.findChildViewById(rootView, id);
      if (myView == null) {
        break missingId;
      }

      // Reached only once all seven child lookups returned non-null views.
      return new CreateGroupBinding((RelativeLayout) rootView, arrow, colorLay, editGroupName,
          ivcancel, ivok, main, mainLay, myView);
    }
    // id holds the last id tried, which is the one found missing; getResourceName gives its full
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
