/*
 * Gives typed access to the dialog_share layout: two option text views, a title text view, a title
 * RelativeLayout and an inner LinearLayout. inflate builds the layout unattached, optionally adds
 * it to a parent, then calls bind. bind checks the five children in order and throws on the first
 * one absent.
 */
package kbk.maparea.measure.geo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kbk.maparea.measure.geo.R;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearsmain;

  @NonNull
  public final RelativeLayout relstitle;

  /**
   * tvskml and tvspdf are separate required views; dropping either from the layout makes bind
   * throw.
   */
  @NonNull
  public final TextView tvskml;

  @NonNull
  public final TextView tvspdf;

  @NonNull
  public final TextView tvtitle;

  private DialogShareBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearsmain,
      @NonNull RelativeLayout relstitle, @NonNull TextView tvskml, @NonNull TextView tvspdf,
      @NonNull TextView tvtitle) {
    this.rootView = rootView;
    this.linearsmain = linearsmain;
    this.relstitle = relstitle;
    this.tvskml = tvskml;
    this.tvspdf = tvspdf;
    this.tvtitle = tvtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the layout root; parent gains the view only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to a single throw; id holds the ID of the
    // view being searched at that moment.
    missingId: {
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

      id = R.id.tvskml;
      TextView tvskml = ViewBindings.findChildViewById(rootView, id);
      if (tvskml == null) {
        break missingId;
      }

      id = R.id.tvspdf;
      TextView tvspdf = ViewBindings.findChildViewById(rootView, id);
      if (tvspdf == null) {
        break missingId;
      }

      id = R.id.tvtitle;
      TextView tvtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvtitle == null) {
        break missingId;
      }

      // Reached only after all five views are found; the root is cast, so it must be a
      // LinearLayout.
      return new DialogShareBinding((LinearLayout) rootView, linearsmain, relstitle, tvskml, tvspdf,
          tvtitle);
    }
    // Builds a readable package:type/entry name from the numeric ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
