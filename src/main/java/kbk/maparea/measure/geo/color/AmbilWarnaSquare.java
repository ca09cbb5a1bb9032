/*
 * Paints a single rectangle whose shader multiplies a horizontal gradient, from white to the pure
 * hue, by a vertical gradient, from white to black.
 */
package kbk.maparea.measure.geo.color;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * Saturation/brightness square of the colour dialog for one hue: saturation grows from left to
 * right, brightness falls from top to bottom.
 */
public class AmbilWarnaSquare extends View {
    private final Paint paint = new Paint();
    /**
     * Hue in degrees, as Color.HSVToColor takes it.
     */
    float hue = 0f;

    public AmbilWarnaSquare(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        // Left edge white, right edge the hue at full saturation and value.
        Shader saturation = new LinearGradient(0, 0, w, 0, Color.WHITE,
                Color.HSVToColor(new float[]{hue, 1f, 1f}), Shader.TileMode.CLAMP);
        Shader brightness = new LinearGradient(0, 0, 0, h, Color.WHITE, Color.BLACK, Shader.TileMode.CLAMP);
        // MULTIPLY scales each channel of the saturation colour by the brightness grey. The top
        // row is unchanged and the bottom row is black; halfway down, the channels are roughly
        // halved.
        paint.setShader(new ComposeShader(brightness, saturation, PorterDuff.Mode.MULTIPLY));
        canvas.drawRect(0, 0, w, h, paint);
    }
}
