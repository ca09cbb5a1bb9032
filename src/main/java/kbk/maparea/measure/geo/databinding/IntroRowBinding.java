/*
 * Binds the thirteen required child views of the intro_row layout, one of them an included layout,
 * to typed fields under a RelativeLayout root. bind checks each id in a fixed order and stops at
 * the first missing one, throwing with its resource name. The mainNativeFull child is passed to
 * MainFullNativeBinding.bind and held as that nested binding rather than as a raw View. inflate
 * always inflates detached and attaches afterwards by hand, so both overloads end in bind.
 */
package kbk.maparea.measure.geo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kbk.maparea.measure.geo.R;

public final class IntroRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout btnNext;

  @NonNull
  public final ConstraintLayout centerLay;

  @NonNull
  public final RelativeLayout fullScreenRl;

  @NonNull
  public final ImageView indicatorImg;

  @NonNull
  public final TextView introDescription;

  @NonNull
  public final RelativeLayout introGuidRl;

  @NonNull
  public final ImageView introImg;

  @NonNull
  public final TextView introTitle;

  /**
   * Wraps the view found under R.id.mainNativeFull; its own children are reached through this
   * nested binding.
   */
  @NonNull
  public final MainFullNativeBinding mainNativeFull;

  @NonNull
  public final TextView nextText;

  @NonNull
  public final ImageView swipeImage;

  @NonNull
  public final RelativeLayout swipeRl;

  /**
   * Typed as a plain View, so callers need a cast to use any widget-specific methods.
   */
  @NonNull
  public final View testView;

  private IntroRowBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout btnNext,
      @NonNull ConstraintLayout centerLay, @NonNull RelativeLayout fullScreenRl,
      @NonNull ImageView indicatorImg, @NonNull TextView introDescription,
      @NonNull RelativeLayout introGuidRl, @NonNull ImageView introImg, @NonNull TextView introTitle,
      @NonNull MainFullNativeBinding mainNativeFull, @NonNull TextView nextText,
      @NonNull ImageView swipeImage, @NonNull RelativeLayout swipeRl, @NonNull View testView) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.centerLay = centerLay;
    this.fullScreenRl = fullScreenRl;
    this.indicatorImg = indicatorImg;
    this.introDescription = introDescription;
    this.introGuidRl = introGuidRl;
    this.introImg = introImg;
    this.introTitle = introTitle;
    this.mainNativeFull = mainNativeFull;
    this.nextText = nextText;
    this.swipeImage = swipeImage;
    this.swipeRl = swipeRl;
    this.testView = testView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the row with no parent, the same as passing null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create matching layout params, while false keeps it from
    // attaching. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.intro_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroRowBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id still set.
    int id;
    missingId: {
      // Ids are checked in this order, so if btn_next and intro_title are both missing, the
      // exception names btn_next.
      id = R.id.btn_next;
      ConstraintLayout btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.center_lay;
      ConstraintLayout centerLay = ViewBindings.findChildViewById(rootView, id);
      if (centerLay == null) {
        break missingId;
      }

      id = R.id.fullScreenRl;
      RelativeLayout fullScreenRl = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenRl == null) {
        break missingId;
      }

      id = R.id.indicator_img;
      ImageView indicatorImg = ViewBindings.findChildViewById(rootView, id);
      if (indicatorImg == null) {
        break missingId;
      }

      id = R.id.intro_description;
      TextView introDescription = ViewBindings.findChildViewById(rootView, id);
      if (introDescription == null) {
        break missingId;
      }

      id = R.id.introGuidRl;
      RelativeLayout introGuidRl = ViewBindings.findChildViewById(rootView, id);
      if (introGuidRl == null) {
        break missingId;
      }

      id = R.id.intro_img;
      ImageView introImg = ViewBindings.findChildViewById(rootView, id);
      if (introImg == null) {
        break missingId;
      }

      id = R.id.intro_title;
      TextView introTitle = ViewBindings.findChildViewById(rootView, id);
      if (introTitle == null) {
        break missingId;
      }

      id = R.id.mainNativeFull;
      // Found as a plain View because it is the root of an included layout; it is bound separately
      // just below.
      View mainNativeFull = ViewBindings.findChildViewById(rootView, id);
      if (mainNativeFull == null) {
        break missingId;
      }
      // The nested binding is built as soon as the include is found, before next_text, swipeImage,
      // swipeRl and testView are looked up.
      MainFullNativeBinding binding_mainNativeFull = MainFullNativeBinding.bind(mainNativeFull);

      id = R.id.next_text;
      TextView nextText = ViewBindings.findChildViewById(rootView, id);
      if (nextText == null) {
        break missingId;
      }

      id = R.id.swipeImage;
      ImageView swipeImage = ViewBindings.findChildViewById(rootView, id);
      if (swipeImage == null) {
        break missingId;
      }

      id = R.id.swipeRl;
      RelativeLayout swipeRl = ViewBindings.findChildViewById(rootView, id);
      if (swipeRl == null) {
        break missingId;
      }

      id = R.id.testView;
      View testView = ViewBindings.findChildViewById(rootView, id);
      if (testView == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a RelativeLayout throws
      // ClassCastException, but only after all thirteen lookups succeed.
      return new IntroRowBinding((RelativeLayout) rootView, btnNext, centerLay, fullScreenRl,
          indicatorImg, introDescription, introGuidRl, introImg, introTitle, binding_mainNativeFull,
          nextText, swipeImage, swipeRl, testView);
    }
    // getResourceName maps the int id left by the break back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
