/*
 * Holds typed references to the views of the activity_property layout, whose root is a
 * RelativeLayout. Inflating goes through inflate, which hands the root to bind. bind fills each
 * field by an id lookup below the root, except main, which is the root itself. An instance is
 * built only if every lookup succeeds; otherwise bind throws with the name of the first missing
 * id.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kbk.maparea.measure.geo.R;

/**
 * All public fields are final and non-null once bind returns; instances are created only by bind
 * through the private constructor.
 */
public final class ActivityPropertyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView areaInBigha;

  @NonNull
  public final TextView areaInHectare;

  @NonNull
  public final TextView bighaPrice;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout detailsBg;

  @NonNull
  public final RelativeLayout export;

  @NonNull
  public final TextView hectarePrice;

  @NonNull
  public final LinearLayout imageLl;

  @NonNull
  public final TextView irrigationInfo;

  @NonNull
  public final ImageView ivbtnBack;

  @NonNull
  public final ImageView ivbtnSave;

  /**
   * The same object as rootView, since bind passes the root for both parameters; it is not a
   * separate child.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView mobileNumber;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView premiumIc;

  @NonNull
  public final TextView price;

  @NonNull
  public final RecyclerView recyclerVIew;

  @NonNull
  public final TextView soilType;

  @NonNull
  public final TextView surveNo;

  @NonNull
  public final TextView title11;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Private and free of checks: it only stores what bind passes, and bind supplies every argument
   * after checking it is non-null.
   */
  private ActivityPropertyBinding(@NonNull RelativeLayout rootView, @NonNull TextView address,
      @NonNull TextView areaInBigha, @NonNull TextView areaInHectare,
      @NonNull TextView bighaPrice, @NonNull CardView cardView, @NonNull LinearLayout detailsBg,
      @NonNull RelativeLayout export, @NonNull TextView hectarePrice,
      @NonNull LinearLayout imageLl, @NonNull TextView irrigationInfo,
      @NonNull ImageView ivbtnBack, @NonNull ImageView ivbtnSave, @NonNull RelativeLayout main,
      @NonNull TextView mobileNumber, @NonNull TextView name, @NonNull ImageView premiumIc,
      @NonNull TextView price, @NonNull RecyclerView recyclerVIew, @NonNull TextView soilType,
      @NonNull TextView surveNo, @NonNull TextView title11, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.address = address;
    this.areaInBigha = areaInBigha;
    this.areaInHectare = areaInHectare;
    this.bighaPrice = bighaPrice;
    this.cardView = cardView;
    this.detailsBg = detailsBg;
    this.export = export;
    this.hectarePrice = hectarePrice;
    this.imageLl = imageLl;
    this.irrigationInfo = irrigationInfo;
    this.ivbtnBack = ivbtnBack;
    this.ivbtnSave = ivbtnSave;
    this.main = main;
    this.mobileNumber = mobileNumber;
    this.name = name;
    this.premiumIc = premiumIc;
    this.price = price;
    this.recyclerVIew = recyclerVIew;
    this.soilType = soilType;
    this.surveNo = surveNo;
    this.title11 = title11;
    this.toolbar = toolbar;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityPropertyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // without attaching; attaching is done by the addView below so the inflated root itself is
    // returned and bound.
    View root = inflater.inflate(R.layout.activity_property, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPropertyBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this labeled block to the throw at the end, skipping the
    // return.
    missingId: {
      // id is reassigned before every lookup so that, after a break, it names the view that was
      // missing.
      id = R.id.address;
      // findChildViewById returns null when no descendant has the id, and its generic result is
      // cast to the local's type, so a view of a different type throws ClassCastException instead
      // of breaking out.
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.areaInBigha;
      TextView areaInBigha = ViewBindings.findChildViewById(rootView, id);
      if (areaInBigha == null) {
        break missingId;
      }

      id = R.id.areaInHectare;
      TextView areaInHectare = ViewBindings.findChildViewById(rootView, id);
      if (areaInHectare == null) {
        break missingId;
      }

      id = R.id.bighaPrice;
      TextView bighaPrice = ViewBindings.findChildViewById(rootView, id);
      if (bighaPrice == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.detailsBg;
      LinearLayout detailsBg = ViewBindings.findChildViewById(rootView, id);
      if (detailsBg == null) {
        break missingId;
      }

      id = R.id.export;
      RelativeLayout export = ViewBindings.findChildViewById(rootView, id);
      if (export == null) {
        break missingId;
      }

      id = R.id.hectarePrice;
      TextView hectarePrice = ViewBindings.findChildViewById(rootView, id);
      if (hectarePrice == null) {
        break missingId;
      }

      id = R.id.imageLl;
      LinearLayout imageLl = ViewBindings.findChildViewById(rootView, id);
      if (imageLl == null) {
        break missingId;
      }

      id = R.id.irrigationInfo;
      TextView irrigationInfo = ViewBindings.findChildViewById(rootView, id);
      if (irrigationInfo == null) {
        break missingId;
      }

      id = R.id.ivbtn_back;
      ImageView ivbtnBack = ViewBindings.findChildViewById(rootView, id);
      if (ivbtnBack == null) {
        break missingId;
      }

      id = R.id.ivbtn_save;
      ImageView ivbtnSave = ViewBindings.findChildViewById(rootView, id);
      if (ivbtnSave == null) {
        break missingId;
      }

      // Taken by a cast instead of a lookup, because findChildViewById searches only below the
      // root and could not return it. No null check is needed. id is left unchanged here, so a
      // later failure still reports a real child id. A root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.mobileNumber;
      TextView mobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumber == null) {
        break missingId;
      }

      // Lookups keep a fixed order and stop at the first failure; for example, if name and price
      // are both absent, only name is reported.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.premiumIc;
      ImageView premiumIc = ViewBindings.findChildViewById(rootView, id);
      if (premiumIc == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.recyclerVIew;
      RecyclerView recyclerVIew = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVIew == null) {
        break missingId;
      }

      id = R.id.soilType;
      TextView soilType = ViewBindings.findChildViewById(rootView, id);
      if (soilType == null) {
        break missingId;
      }

      id = R.id.surveNo;
      TextView surveNo = ViewBindings.findChildViewById(rootView, id);
      if (surveNo == null) {
        break missingId;
      }

      id = R.id.title11;
      TextView title11 = ViewBindings.findChildViewById(rootView, id);
      if (title11 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the root appears twice in the argument list,
      // once as rootView and once as main.
      return new ActivityPropertyBinding((RelativeLayout) rootView, address, areaInBigha,
          areaInHectare, bighaPrice, cardView, detailsBg, export, hectarePrice, imageLl,
          irrigationInfo, ivbtnBack, ivbtnSave, main, mobileNumber, name, premiumIc, price,
          recyclerVIew, soilType, surveNo, title11, toolbar);
    }
    // Converts the last tried id to its resource name; for example, a missing soilType leaves id
    // at R.id.soilType, and the message ends with that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is NullPointerException, so callers see a missing layout child as that type;
    // no partly built binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
