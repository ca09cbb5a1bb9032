/*
 * Binds the more_module layout, whose LinearLayout root holds four required buttons. inflate
 * builds the tree and hands the root to bind. bind looks up the buttons in declaration order and
 * returns them together, or throws naming the first one it cannot find. No button is optional, so
 * a layout variant that is missing any of them cannot be bound.
 */
package kbk.maparea.measure.geo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kbk.maparea.measure.geo.R;

public final class MoreModuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnalarm;

  @NonNull
  public final Button btnsatelight;

  @NonNull
  public final Button btnsensor;

  @NonNull
  public final Button btnuvindex;

  private MoreModuleBinding(@NonNull LinearLayout rootView, @NonNull Button btnalarm,
      @NonNull Button btnsatelight, @NonNull Button btnsensor, @NonNull Button btnuvindex) {
    this.rootView = rootView;
    this.btnalarm = btnalarm;
    this.btnsatelight = btnsatelight;
    this.btnsensor = btnsensor;
    this.btnuvindex = btnuvindex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflation: the parent is null and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is always the layout root and not the parent.
    // The explicit addView below attaches it instead, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.more_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreModuleBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.btnalarm;
      Button btnalarm = ViewBindings.findChildViewById(rootView, id);
      if (btnalarm == null) {
        break missingId;
      }

      id = R.id.btnsatelight;
      Button btnsatelight = ViewBindings.findChildViewById(rootView, id);
      if (btnsatelight == null) {
        break missingId;
      }

      id = R.id.btnsensor;
      Button btnsensor = ViewBindings.findChildViewById(rootView, id);
      if (btnsensor == null) {
        break missingId;
      }

      id = R.id.btnuvindex;
      Button btnuvindex = ViewBindings.findChildViewById(rootView, id);
      if (btnuvindex == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. It runs only after all four
      // lookups have succeeded.
      return new MoreModuleBinding((LinearLayout) rootView, btnalarm, btnsatelight, btnsensor,
          btnuvindex);
    }
    // If both btnalarm and btnuvindex were missing, the message would name only btnalarm, because
    // the check order stops at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
