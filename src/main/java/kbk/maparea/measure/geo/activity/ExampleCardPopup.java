/*
 * Shows a popup positioned against an anchor view, then reveals its content with a circle that
 * grows from the anchor's centre. The constructor makes it wrap its content, take focus, close on
 * outside touches and use a transparent background with no window animation. showOnAnchor lets the
 * base class place the window first, then posts the reveal so it runs once the content view can
 * report its screen position.
 */
package kbk.maparea.measure.geo.activity;

import android.animation.Animator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;

import kbk.maparea.measure.geo.RelativePopupWindow.RelativePopupWindow;

public class ExampleCardPopup extends RelativePopupWindow {

    public ExampleCardPopup(Context context) {
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        // The window animation is disabled so that only the circular reveal is seen when the popup
        // opens.
        setAnimationStyle(0);
    }

    @Override
    public void showOnAnchor(View anchor, int vertPos, int horizPos, int x, int y, boolean fitInScreen) {
        super.showOnAnchor(anchor, vertPos, horizPos, x, y, fitInScreen);
        // The reveal runs after the base class has placed the popup, because it relies on both
        // views' screen positions.
        circularReveal(anchor);
    }

    private void circularReveal(View anchor) {
        View contentView = getContentView();

        // Posted so that the measurement runs after the content view has been attached and laid
        // out.
        contentView.post(new Runnable() {
            @Override
            public void run() {
                int[] contentViewLocation = new int[2];
                int[] triggerLocation = new int[2];
                contentView.getLocationOnScreen(contentViewLocation);
                anchor.getLocationOnScreen(triggerLocation);

                // Center of the reveal animation is the center of the anchor, relative to the popup
                int x = triggerLocation[0] - contentViewLocation[0] + (anchor.getWidth()/2);
                int y = triggerLocation[1] - contentViewLocation[1] + (anchor.getHeight()/2);

                // Measure the view based only on its content
                contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                // The radius reaches the farthest corner from the centre. For example, with a
                // 200x100 content view and centre (50, 30): max(50, 150) = 150 and max(30, 70) =
                // 70, so hypot gives about 165.5.
                float maxRadius = (float)Math.hypot(Math.max(x, contentView.getMeasuredWidth() - x), Math.max(y, contentView.getMeasuredHeight() - y));
                Animator reveal = ViewAnimationUtils.createCircularReveal(contentView, x, y, 0, maxRadius);
                reveal.setDuration(500);
                reveal.start();
            }
        });
    }
}
