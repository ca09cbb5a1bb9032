/*
 * Holds typed references to the four required views of the activity_photos_show2 layout, whose
 * root is a LinearLayout. The inflate methods inflate the layout and pass the root to bind, which
 * looks up each child by id and either builds an instance or throws, naming the first id it could
 * not find.
 */
package kbk.maparea.measure.geo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kbk.maparea.measure.geo.R;

public final class ActivityPhotosShow2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivbtnBack;

    @NonNull
    public final ImageView ivbtnSave;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final RelativeLayout toolbar;

    private ActivityPhotosShow2Binding(@NonNull LinearLayout rootView,
        @NonNull ImageView ivbtnBack, @NonNull ImageView ivbtnSave,
        @NonNull RecyclerView recyclerview, @NonNull RelativeLayout toolbar) {
      this.rootView = rootView;
      this.ivbtnBack = ivbtnBack;
      this.ivbtnSave = ivbtnSave;
      this.recyclerview = recyclerview;
      this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
      return rootView;
    }

    public static ActivityPhotosShow2Binding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhotosShow2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflation never attaches here, so the inflated view, not the parent, is what gets bound;
      // attachToParent set to true needs a non-null parent for the addView call.
      View root = inflater.inflate(R.layout.activity_photos_show2, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ActivityPhotosShow2Binding bind(@NonNull View rootView) {
      int id;
      // Each null lookup breaks out to the throw below with id still set to the failed id; for
      // example, a missing recyclerview leaves id at R.id.recyclerview, and the message ends with
      // its resource name.
      missingId: {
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

        id = R.id.recyclerview;
        RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
        if (recyclerview == null) {
          break missingId;
        }

        id = R.id.toolbar;
        RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
          break missingId;
        }

        // The cast needs the root to be a LinearLayout, matching getRoot's return type; any other
        // root throws ClassCastException.
        return new ActivityPhotosShow2Binding((LinearLayout) rootView, ivbtnBack, ivbtnSave,
            recyclerview, toolbar);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
