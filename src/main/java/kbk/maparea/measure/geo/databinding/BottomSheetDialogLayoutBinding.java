/*
 * Holds typed references to the views of the bottom_sheet_dialog_layout resource, so callers can
 * reach them without their own id lookups. Instances come only from bind. It is called either
 * directly on an already inflated view or through the two inflate overloads, which inflate the
 * layout and hand its root to bind. bind looks up each required child by id in a fixed order and
 * stops at the first one that is absent, throwing with that id's resource name. Otherwise it
 * passes the found views to the private constructor, which stores them in public final fields. The
 * root must be a RelativeLayout, and it serves as both the value of getRoot and the mainRl field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kbk.maparea.measure.geo.R;

/**
 * Implements ViewBinding so the layout root can be handed to code that expects a binding. Each
 * view field is assigned once in the constructor and, when built by bind, holds a view that bind
 * has already found.
 */
public final class BottomSheetDialogLayoutBinding implements ViewBinding {
  /**
   * The inflated layout root. bind passes the same object for mainRl, so getRoot and mainRl refer
   * to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public fields mirror the constructor parameters one to one and are read directly by
   * callers. None can be reassigned, so pointing the binding at another view tree means calling
   * bind again on that tree.
   */
  @NonNull
  public final EditText address;

  @NonNull
  public final LinearLayout blanck;

  @NonNull
  public final LinearLayout calculateTrees;

  @NonNull
  public final ConstraintLayout cl1;

  /**
   * copy1 through copy7 form a numbered ImageView series with each member resolved separately in
   * bind. Adding an eighth needs a field, a constructor parameter, a lookup and an argument, all
   * in matching positions.
   */
  @NonNull
  public final ImageView copy1;

  @NonNull
  public final ImageView copy2;

  @NonNull
  public final ImageView copy3;

  @NonNull
  public final ImageView copy4;

  @NonNull
  public final ImageView copy5;

  @NonNull
  public final ImageView copy6;

  @NonNull
  public final ImageView copy7;

  @NonNull
  public final LinearLayout cordinateData;

  @NonNull
  public final LinearLayout direction;

  @NonNull
  public final LinearLayout elevation;

  @NonNull
  public final LinearLayout exportJSON;

  @NonNull
  public final LinearLayout exportKML;

  @NonNull
  public final LinearLayout exportKMZ;

  @NonNull
  public final LinearLayout exportPDF;

  @NonNull
  public final LinearLayout exportXLS;

  @NonNull
  public final LinearLayout faceMargin;

  @NonNull
  public final TextView geo;

  @NonNull
  public final TextView geoDms;

  @NonNull
  public final TextView geoUtm;

  @NonNull
  public final TextView geohash;

  /**
   * The image fields are declared and looked up in the order image1, image10, image11, image12,
   * image2, image20, then image3 to image9. Their numeric suffixes therefore do not give their
   * position in the constructor's argument list.
   */
  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image10;

  @NonNull
  public final ImageView image11;

  @NonNull
  public final ImageView image12;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image20;

  /**
   * Unlike the image fields around it, image2d is typed as a LinearLayout, and bind's lookup must
   * use the same type.
   */
  @NonNull
  public final LinearLayout image2d;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final ImageView image5;

  @NonNull
  public final ImageView image6;

  @NonNull
  public final ImageView image7;

  @NonNull
  public final ImageView image8;

  @NonNull
  public final ImageView image9;

  /**
   * Three parallel series of seven RelativeLayouts follow: infoRl1–7, infoRlLeft1–7 and
   * infoRlRight1–7. bind looks them up in exactly that order.
   */
  @NonNull
  public final RelativeLayout infoRl1;

  @NonNull
  public final RelativeLayout infoRl2;

  @NonNull
  public final RelativeLayout infoRl3;

  @NonNull
  public final RelativeLayout infoRl4;

  @NonNull
  public final RelativeLayout infoRl5;

  @NonNull
  public final RelativeLayout infoRl6;

  @NonNull
  public final RelativeLayout infoRl7;

  @NonNull
  public final RelativeLayout infoRlLeft1;

  @NonNull
  public final RelativeLayout infoRlLeft2;

  @NonNull
  public final RelativeLayout infoRlLeft3;

  @NonNull
  public final RelativeLayout infoRlLeft4;

  @NonNull
  public final RelativeLayout infoRlLeft5;

  @NonNull
  public final RelativeLayout infoRlLeft6;

  @NonNull
  public final RelativeLayout infoRlLeft7;

  @NonNull
  public final RelativeLayout infoRlRight1;

  @NonNull
  public final RelativeLayout infoRlRight2;

  @NonNull
  public final RelativeLayout infoRlRight3;

  @NonNull
  public final RelativeLayout infoRlRight4;

  @NonNull
  public final RelativeLayout infoRlRight5;

  @NonNull
  public final RelativeLayout infoRlRight6;

  @NonNull
  public final RelativeLayout infoRlRight7;

  @NonNull
  public final LinearLayout ll1Hide;

  @NonNull
  public final LinearLayout ll2Hide;

  /**
   * loc1 to loc7 form a seven-member ImageView series matching the length of copy1 to copy7.
   */
  @NonNull
  public final ImageView loc1;

  @NonNull
  public final ImageView loc2;

  @NonNull
  public final ImageView loc3;

  @NonNull
  public final ImageView loc4;

  @NonNull
  public final ImageView loc5;

  @NonNull
  public final ImageView loc6;

  @NonNull
  public final ImageView loc7;

  /**
   * mainRl is not found by id. bind casts the root itself, so it is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout mainRl;

  @NonNull
  public final RelativeLayout mainTwo;

  @NonNull
  public final TextView mgrs;

  @NonNull
  public final ImageView moreOption;

  @NonNull
  public final TextView olc;

  @NonNull
  public final LinearLayout sampleImage;

  @NonNull
  public final LinearLayout weather;

  /**
   * Private so that only bind creates instances. The parameters are positional and many share a
   * type, so swapping two same-typed arguments at the call in bind would still compile but store
   * the wrong views. The argument order there must match this list exactly.
   */
  private BottomSheetDialogLayoutBinding(@NonNull RelativeLayout rootView, @NonNull EditText address,
      @NonNull LinearLayout blanck, @NonNull LinearLayout calculateTrees,
      @NonNull ConstraintLayout cl1, @NonNull ImageView copy1, @NonNull ImageView copy2,
      @NonNull ImageView copy3, @NonNull ImageView copy4, @NonNull ImageView copy5,
      @NonNull ImageView copy6, @NonNull ImageView copy7, @NonNull LinearLayout cordinateData,
      @NonNull LinearLayout direction, @NonNull LinearLayout elevation,
      @NonNull LinearLayout exportJSON, @NonNull LinearLayout exportKML,
      @NonNull LinearLayout exportKMZ, @NonNull LinearLayout exportPDF,
      @NonNull LinearLayout exportXLS, @NonNull LinearLayout faceMargin, @NonNull TextView geo,
      @NonNull TextView geoDms, @NonNull TextView geoUtm, @NonNull TextView geohash,
      @NonNull ImageView image1, @NonNull ImageView image10, @NonNull ImageView image11,
      @NonNull ImageView image12, @NonNull ImageView image2, @NonNull ImageView image20,
      @NonNull LinearLayout image2d, @NonNull ImageView image3, @NonNull ImageView image4,
      @NonNull ImageView image5, @NonNull ImageView image6, @NonNull ImageView image7,
      @NonNull ImageView image8, @NonNull ImageView image9, @NonNull RelativeLayout infoRl1,
      @NonNull RelativeLayout infoRl2, @NonNull RelativeLayout infoRl3,
      @NonNull RelativeLayout infoRl4, @NonNull RelativeLayout infoRl5,
      @NonNull RelativeLayout infoRl6, @NonNull RelativeLayout infoRl7,
      @NonNull RelativeLayout infoRlLeft1, @NonNull RelativeLayout infoRlLeft2,
      @NonNull RelativeLayout infoRlLeft3, @NonNull RelativeLayout infoRlLeft4,
      @NonNull RelativeLayout infoRlLeft5, @NonNull RelativeLayout infoRlLeft6,
      @NonNull RelativeLayout infoRlLeft7, @NonNull RelativeLayout infoRlRight1,
      @NonNull RelativeLayout infoRlRight2, @NonNull RelativeLayout infoRlRight3,
      @NonNull RelativeLayout infoRlRight4, @NonNull RelativeLayout infoRlRight5,
      @NonNull RelativeLayout infoRlRight6, @NonNull RelativeLayout infoRlRight7,
      @NonNull LinearLayout ll1Hide, @NonNull LinearLayout ll2Hide, @NonNull ImageView loc1,
      @NonNull ImageView loc2, @NonNull ImageView loc3, @NonNull ImageView loc4,
      @NonNull ImageView loc5, @NonNull ImageView loc6, @NonNull ImageView loc7,
      @NonNull RelativeLayout mainRl, @NonNull RelativeLayout mainTwo, @NonNull TextView mgrs,
      @NonNull ImageView moreOption, @NonNull TextView olc, @NonNull LinearLayout sampleImage,
      @NonNull LinearLayout weather) {
    this.rootView = rootView;
    this.address = address;
    this.blanck = blanck;
    this.calculateTrees = calculateTrees;
    this.cl1 = cl1;
    this.copy1 = copy1;
    this.copy2 = copy2;
    this.copy3 = copy3;
    this.copy4 = copy4;
    this.copy5 = copy5;
    this.copy6 = copy6;
    this.copy7 = copy7;
    this.cordinateData = cordinateData;
    this.direction = direction;
    this.elevation = elevation;
    this.exportJSON = exportJSON;
    this.exportKML = exportKML;
    this.exportKMZ = exportKMZ;
    this.exportPDF = exportPDF;
    this.exportXLS = exportXLS;
    this.faceMargin = faceMargin;
    this.geo = geo;
    this.geoDms = geoDms;
    this.geoUtm = geoUtm;
    this.geohash = geohash;
    this.image1 = image1;
    this.image10 = image10;
    this.image11 = image11;
    this.image12 = image12;
    this.image2 = image2;
    this.image20 = image20;
    this.image2d = image2d;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.image6 = image6;
    this.image7 = image7;
    this.image8 = image8;
    this.image9 = image9;
    this.infoRl1 = infoRl1;
    this.infoRl2 = infoRl2;
    this.infoRl3 = infoRl3;
    this.infoRl4 = infoRl4;
    this.infoRl5 = infoRl5;
    this.infoRl6 = infoRl6;
    this.infoRl7 = infoRl7;
    this.infoRlLeft1 = infoRlLeft1;
    this.infoRlLeft2 = infoRlLeft2;
    this.infoRlLeft3 = infoRlLeft3;
    this.infoRlLeft4 = infoRlLeft4;
    this.infoRlLeft5 = infoRlLeft5;
    this.infoRlLeft6 = infoRlLeft6;
    this.infoRlLeft7 = infoRlLeft7;
    this.infoRlRight1 = infoRlRight1;
    this.infoRlRight2 = infoRlRight2;
    this.infoRlRight3 = infoRlRight3;
    this.infoRlRight4 = infoRlRight4;
    this.infoRlRight5 = infoRlRight5;
    this.infoRlRight6 = infoRlRight6;
    this.infoRlRight7 = infoRlRight7;
    this.ll1Hide = ll1Hide;
    this.ll2Hide = ll2Hide;
    this.loc1 = loc1;
    this.loc2 = loc2;
    this.loc3 = loc3;
    this.loc4 = loc4;
    this.loc5 = loc5;
    this.loc6 = loc6;
    this.loc7 = loc7;
    // mainRl receives the root a second time, so after bind getRoot() and mainRl are identical.
    this.mainRl = mainRl;
    this.mainTwo = mainTwo;
    this.mgrs = mgrs;
    this.moreOption = moreOption;
    this.olc = olc;
    this.sampleImage = sampleImage;
    this.weather = weather;
  }

  /**
   * Narrows the ViewBinding return type from View to RelativeLayout, letting callers use
   * RelativeLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Because LayoutInflater has no parent to build
   * layout params from, the root's layout_ attributes in the XML get no parent-typed params until
   * the caller adds the view to a parent.
   */
  @NonNull
  public static BottomSheetDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls addView on it.
   */
  @NonNull
  public static BottomSheetDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater so that it returns the layout root rather than parent. A
    // non-null parent still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_layout, parent, false);
    // Attaching here, after inflation, keeps root as the view handed to bind whether or not it is
    // added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws because a required view is missing, the root has already been added to parent
    // when attachToParent was true.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a RelativeLayout containing every id below, such as a
   * view inflated elsewhere from the same layout. Each lookup is followed by a null check. The
   * first absent id ends the search through break missingId, skipping all remaining lookups, so
   * the method throws instead of returning a partly filled binding.
   */
  @NonNull
  public static BottomSheetDialogLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed, which the error path at the end reports.
    int id;
    // A labeled block, not a loop. break missingId jumps straight past the return, so only a
    // complete set of views reaches the constructor.
    missingId: {
      id = R.id.address;
      // findChildViewById searches only the root's descendants and has a generic return type, so
      // the result is cast to EditText at this assignment. A view with this id but another class
      // throws ClassCastException here rather than the missing-ID exception, and the same holds
      // for every lookup below.
      EditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.blanck;
      LinearLayout blanck = ViewBindings.findChildViewById(rootView, id);
      if (blanck == null) {
        break missingId;
      }

      id = R.id.calculateTrees;
      LinearLayout calculateTrees = ViewBindings.findChildViewById(rootView, id);
      if (calculateTrees == null) {
        break missingId;
      }

      id = R.id.cl1;
      ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      // Example of the early exit: if the layout lacks copy3, copy1 and copy2 are found and id is
      // set to R.id.copy3. That lookup returns null, so control leaves the block with that id, the
      // exception names copy3, and later views such as copy4 are never searched.
      id = R.id.copy1;
      ImageView copy1 = ViewBindings.findChildViewById(rootView, id);
      if (copy1 == null) {
        break missingId;
      }

      id = R.id.copy2;
      ImageView copy2 = ViewBindings.findChildViewById(rootView, id);
      if (copy2 == null) {
        break missingId;
      }

      id = R.id.copy3;
      ImageView copy3 = ViewBindings.findChildViewById(rootView, id);
      if (copy3 == null) {
        break missingId;
      }

      id = R.id.copy4;
      ImageView copy4 = ViewBindings.findChildViewById(rootView, id);
      if (copy4 == null) {
        break missingId;
      }

      id = R.id.copy5;
      ImageView copy5 = ViewBindings.findChildViewById(rootView, id);
      if (copy5 == null) {
        break missingId;
      }

      id = R.id.copy6;
      ImageView copy6 = ViewBindings.findChildViewById(rootView, id);
      if (copy6 == null) {
        break missingId;
      }

      id = R.id.copy7;
      ImageView copy7 = ViewBindings.findChildViewById(rootView, id);
      if (copy7 == null) {
        break missingId;
      }

      id = R.id.cordinateData;
      LinearLayout cordinateData = ViewBindings.findChildViewById(rootView, id);
      if (cordinateData == null) {
        break missingId;
      }

      id = R.id.direction;
      LinearLayout direction = ViewBindings.findChildViewById(rootView, id);
      if (direction == null) {
        break missingId;
      }

      id = R.id.elevation;
      LinearLayout elevation = ViewBindings.findChildViewById(rootView, id);
      if (elevation == null) {
        break missingId;
      }

      id = R.id.exportJSON;
      LinearLayout exportJSON = ViewBindings.findChildViewById(rootView, id);
      if (exportJSON == null) {
        break missingId;
      }

      id = R.id.exportKML;
      LinearLayout exportKML = ViewBindings.findChildViewById(rootView, id);
      if (exportKML == null) {
        break missingId;
      }

      id = R.id.exportKMZ;
      LinearLayout exportKMZ = ViewBindings.findChildViewById(rootView, id);
      if (exportKMZ == null) {
        break missingId;
      }

      id = R.id.exportPDF;
      LinearLayout exportPDF = ViewBindings.findChildViewById(rootView, id);
      if (exportPDF == null) {
        break missingId;
      }

      id = R.id.exportXLS;
      LinearLayout exportXLS = ViewBindings.findChildViewById(rootView, id);
      if (exportXLS == null) {
        break missingId;
      }

      id = R.id.faceMargin;
      LinearLayout faceMargin = ViewBindings.findChildViewById(rootView, id);
      if (faceMargin == null) {
        break missingId;
      }

      id = R.id.geo;
      TextView geo = ViewBindings.findChildViewById(rootView, id);
      if (geo == null) {
        break missingId;
      }

      // The XML ids geo_dms and geo_utm use underscores while the fields and locals are geoDms and
      // geoUtm. A search for the field name will not find the id in the layout.
      id = R.id.geo_dms;
      TextView geoDms = ViewBindings.findChildViewById(rootView, id);
      if (geoDms == null) {
        break missingId;
      }

      id = R.id.geo_utm;
      TextView geoUtm = ViewBindings.findChildViewById(rootView, id);
      if (geoUtm == null) {
        break missingId;
      }

      id = R.id.geohash;
      TextView geohash = ViewBindings.findChildViewById(rootView, id);
      if (geohash == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image10;
      ImageView image10 = ViewBindings.findChildViewById(rootView, id);
      if (image10 == null) {
        break missingId;
      }

      id = R.id.image11;
      ImageView image11 = ViewBindings.findChildViewById(rootView, id);
      if (image11 == null) {
        break missingId;
      }

      id = R.id.image12;
      ImageView image12 = ViewBindings.findChildViewById(rootView, id);
      if (image12 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image20;
      ImageView image20 = ViewBindings.findChildViewById(rootView, id);
      if (image20 == null) {
        break missingId;
      }

      // image2d is fetched as a LinearLayout. If the layout changes it to an ImageView like its
      // neighbours, this assignment throws ClassCastException until the field, parameter and local
      // type are changed together.
      id = R.id.image2d;
      LinearLayout image2d = ViewBindings.findChildViewById(rootView, id);
      if (image2d == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image4;
      ImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.image5;
      ImageView image5 = ViewBindings.findChildViewById(rootView, id);
      if (image5 == null) {
        break missingId;
      }

      id = R.id.image6;
      ImageView image6 = ViewBindings.findChildViewById(rootView, id);
      if (image6 == null) {
        break missingId;
      }

      id = R.id.image7;
      ImageView image7 = ViewBindings.findChildViewById(rootView, id);
      if (image7 == null) {
        break missingId;
      }

      id = R.id.image8;
      ImageView image8 = ViewBindings.findChildViewById(rootView, id);
      if (image8 == null) {
        break missingId;
      }

      id = R.id.image9;
      ImageView image9 = ViewBindings.findChildViewById(rootView, id);
      if (image9 == null) {
        break missingId;
      }

      id = R.id.infoRl1;
      RelativeLayout infoRl1 = ViewBindings.findChildViewById(rootView, id);
      if (infoRl1 == null) {
        break missingId;
      }

      id = R.id.infoRl2;
      RelativeLayout infoRl2 = ViewBindings.findChildViewById(rootView, id);
      if (infoRl2 == null) {
        break missingId;
      }

      id = R.id.infoRl3;
      RelativeLayout infoRl3 = ViewBindings.findChildViewById(rootView, id);
      if (infoRl3 == null) {
        break missingId;
      }

      id = R.id.infoRl4;
      RelativeLayout infoRl4 = ViewBindings.findChildViewById(rootView, id);
      if (infoRl4 == null) {
        break missingId;
      }

      id = R.id.infoRl5;
      RelativeLayout infoRl5 = ViewBindings.findChildViewById(rootView, id);
      if (infoRl5 == null) {
        break missingId;
      }

      id = R.id.infoRl6;
      RelativeLayout infoRl6 = ViewBindings.findChildViewById(rootView, id);
      if (infoRl6 == null) {
        break missingId;
      }

      id = R.id.infoRl7;
      RelativeLayout infoRl7 = ViewBindings.findChildViewById(rootView, id);
      if (infoRl7 == null) {
        break missingId;
      }

      id = R.id.infoRlLeft1;
      RelativeLayout infoRlLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (infoRlLeft1 == null) {
        break missingId;
      }

      id = R.id.infoRlLeft2;
      RelativeLayout infoRlLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (infoRlLeft2 == null) {
        break missingId;
      }

      id = R.id.infoRlLeft3;
      RelativeLayout infoRlLeft3 = ViewBindings.findChildViewById(rootView, id);
      if (infoRlLeft3 == null) {
        break missingId;
      }

      id = R.id.infoRlLeft4;
      RelativeLayout infoRlLeft4 = ViewBindings.findChildViewById(rootView, id);
      if (infoRlLeft4 == null) {
        break missingId;
      }

      id = R.id.infoRlLeft5;
      RelativeLayout infoRlLeft5 = ViewBindings.findChildViewById(rootView, id);
      if (infoRlLeft5 == null) {
        break missingId;
      }

      id = R.id.infoRlLeft6;
      RelativeLayout infoRlLeft6 = ViewBindings.findChildViewById(rootView, id);
      if (infoRlLeft6 == null) {
        break missingId;
      }

      id = R.id.infoRlLeft7;
      RelativeLayout infoRlLeft7 = ViewBindings.findChildViewById(rootView, id);
      if (infoRlLeft7 == null) {
        break missingId;
      }

      id = R.id.infoRlRight1;
      RelativeLayout infoRlRight1 = ViewBindings.findChildViewById(rootView, id);
      if (infoRlRight1 == null) {
        break missingId;
      }

      id = R.id.infoRlRight2;
      RelativeLayout infoRlRight2 = ViewBindings.findChildViewById(rootView, id);
      if (infoRlRight2 == null) {
        break missingId;
      }

      id = R.id.infoRlRight3;
      RelativeLayout infoRlRight3 = ViewBindings.findChildViewById(rootView, id);
      if (infoRlRight3 == null) {
        break missingId;
      }

      id = R.id.infoRlRight4;
      RelativeLayout infoRlRight4 = ViewBindings.findChildViewById(rootView, id);
      if (infoRlRight4 == null) {
        break missingId;
      }

      id = R.id.infoRlRight5;
      RelativeLayout infoRlRight5 = ViewBindings.findChildViewById(rootView, id);
      if (infoRlRight5 == null) {
        break missingId;
      }

      id = R.id.infoRlRight6;
      RelativeLayout infoRlRight6 = ViewBindings.findChildViewById(rootView, id);
      if (infoRlRight6 == null) {
        break missingId;
      }

      id = R.id.infoRlRight7;
      RelativeLayout infoRlRight7 = ViewBindings.findChildViewById(rootView, id);
      if (infoRlRight7 == null) {
        break missingId;
      }

      // ll1Hide and ll2Hide are required like any other view. A view's visibility does not affect
      // the id search, so hiding them at run time never makes bind fail.
      id = R.id.ll1Hide;
      LinearLayout ll1Hide = ViewBindings.findChildViewById(rootView, id);
      if (ll1Hide == null) {
        break missingId;
      }

      id = R.id.ll2Hide;
      LinearLayout ll2Hide = ViewBindings.findChildViewById(rootView, id);
      if (ll2Hide == null) {
        break missingId;
      }

      id = R.id.loc1;
      ImageView loc1 = ViewBindings.findChildViewById(rootView, id);
      if (loc1 == null) {
        break missingId;
      }

      id = R.id.loc2;
      ImageView loc2 = ViewBindings.findChildViewById(rootView, id);
      if (loc2 == null) {
        break missingId;
      }

      id = R.id.loc3;
      ImageView loc3 = ViewBindings.findChildViewById(rootView, id);
      if (loc3 == null) {
        break missingId;
      }

      id = R.id.loc4;
      ImageView loc4 = ViewBindings.findChildViewById(rootView, id);
      if (loc4 == null) {
        break missingId;
      }

      id = R.id.loc5;
      ImageView loc5 = ViewBindings.findChildViewById(rootView, id);
      if (loc5 == null) {
        break missingId;
      }

      id = R.id.loc6;
      ImageView loc6 = ViewBindings.findChildViewById(rootView, id);
      if (loc6 == null) {
        break missingId;
      }

      id = R.id.loc7;
      ImageView loc7 = ViewBindings.findChildViewById(rootView, id);
      if (loc7 == null) {
        break missingId;
      }

      // Taken by cast with no lookup or null check, because the search only covers descendants and
      // would never match the root. A root that is not a RelativeLayout throws ClassCastException
      // here, after all earlier lookups have passed.
      RelativeLayout mainRl = (RelativeLayout) rootView;

      // Unlike mainRl, mainTwo is a descendant found by id and checked like the others.
      id = R.id.mainTwo;
      RelativeLayout mainTwo = ViewBindings.findChildViewById(rootView, id);
      if (mainTwo == null) {
        break missingId;
      }

      id = R.id.mgrs;
      TextView mgrs = ViewBindings.findChildViewById(rootView, id);
      if (mgrs == null) {
        break missingId;
      }

      id = R.id.moreOption;
      ImageView moreOption = ViewBindings.findChildViewById(rootView, id);
      if (moreOption == null) {
        break missingId;
      }

      id = R.id.olc;
      TextView olc = ViewBindings.findChildViewById(rootView, id);
      if (olc == null) {
        break missingId;
      }

      id = R.id.sampleImage;
      LinearLayout sampleImage = ViewBindings.findChildViewById(rootView, id);
      if (sampleImage == null) {
        break missingId;
      }

      id = R.id.weather;
      LinearLayout weather = ViewBindings.findChildViewById(rootView, id);
      if (weather == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast again to the constructor's
      // RelativeLayout type, giving the same object already held in mainRl.
      return new BottomSheetDialogLayoutBinding((RelativeLayout) rootView, address, blanck,
          calculateTrees, cl1, copy1, copy2, copy3, copy4, copy5, copy6, copy7, cordinateData,
          direction, elevation, exportJSON, exportKML, exportKMZ, exportPDF, exportXLS, faceMargin,
          geo, geoDms, geoUtm, geohash, image1, image10, image11, image12, image2, image20, image2d,
          image3, image4, image5, image6, image7, image8, image9, infoRl1, infoRl2, infoRl3,
          infoRl4, infoRl5, infoRl6, infoRl7, infoRlLeft1, infoRlLeft2, infoRlLeft3, infoRlLeft4,
          infoRlLeft5, infoRlLeft6, infoRlLeft7, infoRlRight1, infoRlRight2, infoRlRight3,
          infoRlRight4, infoRlRight5, infoRlRight6, infoRlRight7, ll1Hide, ll2Hide, loc1, loc2,
          loc3, loc4, loc5, loc6, loc7, mainRl, mainTwo, mgrs, moreOption, olc, sampleImage,
          weather);
    }
    // Reached only through a break, so id is the first required view in lookup order that was not
    // found. getResourceName turns it into the package:type/entry form; for example, if only the
    // last lookup failed, the name ends in id/weather.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so it propagates out of bind and both inflate overloads
    // unless their callers catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
