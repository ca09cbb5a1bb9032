package kbk.maparea.measure.geo.RelativePopupWindow;

import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A PopupWindow placed relative to an anchor view. vertPos: 0 centred on the anchor, 1 above it,
 * 2 below it; horizPos: 0 centred, 1 left of it, 2 right of it. x and y move it further; with
 * fitInScreen it is kept inside the screen.
 */
public class RelativePopupWindow extends PopupWindow {

    public void showOnAnchor(View anchor, int vertPos, int horizPos, int x, int y, boolean fitInScreen) {
        setClippingEnabled(fitInScreen);
        View contentView = getContentView();
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = contentView.getMeasuredWidth();
        int height = contentView.getMeasuredHeight();
        // showAsDropDown puts the popup's top left corner at the anchor's bottom left corner.
        int dy = vertPos == 1 ? -anchor.getHeight() - height : vertPos == 2 ? 0 : -(anchor.getHeight() + height) / 2;
        int dx = horizPos == 1 ? -width : horizPos == 2 ? anchor.getWidth() : (anchor.getWidth() - width) / 2;
        showAsDropDown(anchor, dx + x, dy + y, Gravity.NO_GRAVITY);
    }
}
