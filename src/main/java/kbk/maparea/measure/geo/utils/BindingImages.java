/*
 * Sets an ImageView's picture from a drawable resource id, looked up through the view's own
 * context.
 */
package kbk.maparea.measure.geo.utils;

import android.widget.ImageView;

public class BindingImages {

    public static void loadImage(ImageView imageView, int res) {
        imageView.setImageDrawable(imageView.getContext().getResources().getDrawable(res));
    }
}
