/*
 * Checks the scaling helpers in MyApplication, Resizer, Ui and MyUtils against fixed numbers on a
 * screen of 360 by 800 dp at mdpi, where 1 dp is 1 px. Width factor: 360/1080 = 1/3. Height
 * factor: 800/1920.
 */
package kbk.maparea.measure.geo.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import kbk.maparea.measure.geo.MyUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Sizes given for the 1080 x 1920 design, on a 360 x 800 px screen: widths scale by 1/3, heights
 * that follow the screen's height by 800/1920.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-mdpi")
public class LayoutScalingTest {

    private View viewInFrame(Context context) {
        View view = new View(context);
        new FrameLayout(context).addView(view, new FrameLayout.LayoutParams(1, 1));
        return view;
    }

    @Test
    public void sameRatioKeepsTheDesignShapeAndOtherwiseTheHeightFollowsTheScreen() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(360, MyApplication.w(1080));

        View kept = viewInFrame(context);
        // With true, the height uses the width factor too: 540 becomes 180 and 270 becomes 90.
        Resizer.setSize(kept, 540, 270, true);
        assertEquals(180, kept.getLayoutParams().width);
        assertEquals(90, kept.getLayoutParams().height);

        View screen = viewInFrame(context);
        // With false, the height uses the height factor: 240 × 800 / 1920 = 100.
        MyApplication.setSize(screen, 540, 240, false);
        assertEquals(180, screen.getLayoutParams().width);
        assertEquals(100, screen.getLayoutParams().height);

        // Left and right margins use the width factor (30 to 10, 60 to 20); top and bottom use the
        // height factor (240 to 100, 48 to 20).
        MyApplication.setMargin(screen, 30, 240, 60, 48, false);
        FrameLayout.LayoutParams margins = (FrameLayout.LayoutParams) screen.getLayoutParams();
        assertEquals(10, margins.leftMargin);
        assertEquals(100, margins.topMargin);
        assertEquals(20, margins.rightMargin);
        assertEquals(20, margins.bottomMargin);
    }

    @Test
    public void uiAndMyUtilsScaleFromTheContextsScreen() {
        Context context = RuntimeEnvironment.getApplication();
        View dialog = viewInFrame(context);
        // 810 becomes 270 by the width factor; 960 becomes 400 by the height factor.
        Ui.setWidthAsHeight(context, dialog, 810, 960);
        assertEquals(270, dialog.getLayoutParams().width);
        assertEquals(400, dialog.getLayoutParams().height);

        // Both sides get 20, which is 60 scaled by the width factor; the height factor would have
        // given 25.
        Ui.setHeightAsBoth(context, dialog, 60);
        assertEquals(20, dialog.getLayoutParams().width);
        assertEquals(20, dialog.getLayoutParams().height);

        // 330 becomes 110 by the width factor and 480 becomes 200 by the height factor.
        LinearLayout.LayoutParams tile = MyUtils.getParamsL(context, 330, 480);
        assertEquals(110, tile.width);
        assertEquals(200, tile.height);
        // Both sizes use the width factor: 300 becomes 100 and 120 becomes 40, where the height
        // factor would have given 50.
        LinearLayout.LayoutParams icon = MyUtils.getParamsLsame(context, 300, 120);
        assertEquals(100, icon.width);
        assertEquals(40, icon.height);
    }
}
