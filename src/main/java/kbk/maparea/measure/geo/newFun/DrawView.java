/*
 * Custom view that draws a path through labeled points in list order and puts a caption on each
 * segment. For each consecutive pair of points it draws a black line. It then centers the first
 * point's text at the segment midpoint, on a yellow box. The point list is held by reference and
 * read again on every draw.
 */
package kbk.maparea.measure.geo.newFun;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import java.util.List;

public class DrawView extends View {
    Paint paint = new Paint();
    Paint textPaint = new Paint();
    Context context;
    Paint backgroundPaint = new Paint();
    List<TwoDActivity.LabeledPoint> xyPoints;

    public DrawView(Context context, List<TwoDActivity.LabeledPoint> xyPoints) {
        super(context);
        this.context = context;
        this.xyPoints = xyPoints;
        init();
    }

    private void init() {
        paint.setColor(Color.BLACK);

        textPaint.setColor(Color.RED);
        textPaint.setTextSize(30);
        textPaint.setTextAlign(Paint.Align.CENTER);

        backgroundPaint.setColor(Color.YELLOW);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // n points give n-1 segments, so the last point's text is never drawn, and fewer than two
        // points draw nothing.
        for (int i = 0; i < this.xyPoints.size() - 1; i++) {
            float startX = this.xyPoints.get(i).getData().x;
            float startY = this.xyPoints.get(i).getData().y;
            float stopX = this.xyPoints.get(i + 1).getData().x;
            float stopY = this.xyPoints.get(i + 1).getData().y;

            canvas.drawLine(startX, startY, stopX, stopY, paint);

            float textX = (startX + stopX) / 2;
            float textY = (startY + stopY) / 2;

            Rect rect = new Rect();
            textPaint.getTextBounds(this.xyPoints.get(i).getText(), 0, this.xyPoints.get(i).getText().length(), rect);

            float textWidth = rect.width();
            float textHeight = rect.height();

            // Example: a segment from (0,0) to (100,40) with text 60 wide and 20 high centers at
            // (50,20). After 10 px horizontal and 5 px vertical padding the box spans (10,5) to
            // (90,35), and the text baseline sits at y 30.
            float textLeft = textX - textWidth / 2;
            float textRight = textX + textWidth / 2;
            float textTop = textY - textHeight / 2;
            float textBottom = textY + textHeight / 2;

            canvas.drawRect(textLeft - 10, textTop - 5, textRight + 10, textBottom + 5, backgroundPaint);
            canvas.drawText(this.xyPoints.get(i).getText(), textX, textY + textHeight / 2, textPaint);
        }
    }

}
