/*
 * Gives typed, non-null access to twelve views of the activity_sample_image layout: text, image
 * and layout views inside a RelativeLayout root. Either inflate overload builds the tree and
 * delegates to bind, which searches for each child in a fixed order and stops at the first miss
 * with a NullPointerException naming it. Only a complete set reaches the private constructor, so
 * code holding an instance can use every field without null checks.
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

import kbk.maparea.measure.geo.R;

public final class ActivitySampleImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView areSize;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView backTwo;

  @NonNull
  public final ImageView buttonIcon;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final RelativeLayout mainRl;

  @NonNull
  public final RelativeLayout mainRlTwo;

  @NonNull
  public final ImageView previewData;

  @NonNull
  public final ImageView previewMap;

  @NonNull
  public final LinearLayout sampleImage;

  /**
   * Only bind calls this, with arguments it has already checked for null.
   */
  private ActivitySampleImageBinding(@NonNull RelativeLayout rootView, @NonNull TextView address,
      @NonNull TextView areSize, @NonNull ImageView back, @NonNull ImageView backTwo,
      @NonNull ImageView buttonIcon, @NonNull TextView buttonText, @NonNull RelativeLayout header,
      @NonNull RelativeLayout mainRl, @NonNull RelativeLayout mainRlTwo,
      @NonNull ImageView previewData, @NonNull ImageView previewMap,
      @NonNull LinearLayout sampleImage) {
    this.rootView = rootView;
    this.address = address;
    this.areSize = areSize;
    this.back = back;
    this.backTwo = backTwo;
    this.buttonIcon = buttonIcon;
    this.buttonText = buttonText;
    this.header = header;
    this.mainRl = mainRl;
    this.mainRlTwo = mainRlTwo;
    this.previewData = previewData;
    this.previewMap = previewMap;
    this.sampleImage = sampleImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySampleImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for no parent and no attach, giving a root without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySampleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, because LayoutInflater would otherwise return the parent and
    // bind would search from it; passing parent still lets the root get layout params suited to
    // that container. Adding the root afterwards needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_sample_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySampleImageBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.address;
      // The found view is cast to TextView at this assignment, so a view of another class under
      // this id raises ClassCastException instead of the missing-view error.
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.areSize;
      TextView areSize = ViewBindings.findChildViewById(rootView, id);
      if (areSize == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.backTwo;
      ImageView backTwo = ViewBindings.findChildViewById(rootView, id);
      if (backTwo == null) {
        break missingId;
      }

      id = R.id.buttonIcon;
      ImageView buttonIcon = ViewBindings.findChildViewById(rootView, id);
      if (buttonIcon == null) {
        break missingId;
      }

      id = R.id.buttonText;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.mainRl;
      RelativeLayout mainRl = ViewBindings.findChildViewById(rootView, id);
      if (mainRl == null) {
        break missingId;
      }

      id = R.id.mainRlTwo;
      RelativeLayout mainRlTwo = ViewBindings.findChildViewById(rootView, id);
      if (mainRlTwo == null) {
        break missingId;
      }

      id = R.id.previewData;
      ImageView previewData = ViewBindings.findChildViewById(rootView, id);
      if (previewData == null) {
        break missingId;
      }

      id = R.id.previewMap;
      ImageView previewMap = ViewBindings.findChildViewById(rootView, id);
      if (previewMap == null) {
        break missingId;
      }

      id = R.id.sampleImage;
      LinearLayout sampleImage = ViewBindings.findChildViewById(rootView, id);
      if (sampleImage == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views; the root cast to RelativeLayout
      // happens here, after the children were found.
      return new ActivitySampleImageBinding((RelativeLayout) rootView, address, areSize, back,
          backTwo, buttonIcon, buttonText, header, mainRl, mainRlTwo, previewData, previewMap,
          sampleImage);
    }
    // id names the lookup that failed: with previewMap absent but everything before it present,
    // the message names previewMap and sampleImage is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
