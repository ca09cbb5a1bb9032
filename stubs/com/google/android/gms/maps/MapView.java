// Stand-in for Google Maps' MapView (play-services-maps): a plain view that draws the map's shapes (no tiles) and turns taps and drags into map clicks, marker clicks and panning.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.Polyline;

import java.util.List;

/**
 * Draws only a flat background colour per map type and the map's shapes, with no tiles, labels,
 * buildings or on-screen controls, which the real MapView shows.
 */
public class MapView extends FrameLayout {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** Background per map type (none, normal, satellite, terrain, hybrid), so that the type shows. */
    private static final int[] BACKGROUNDS = {0xfff0f0f0, 0xffe8e4d8, 0xff2f4030, 0xffc8d8b0, 0xff3a4a3a};
    private final GoogleMap map = new GoogleMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private final float density;
    private float downX, downY, lastX, lastY;
    private boolean moved;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setClickable(true);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        density = context.getResources().getDisplayMetrics().density;
    }

    /** Hands the GoogleMap over on the main looper. */
    public void getMapAsync(OnMapReadyCallback callback) {
        MAIN.post(() -> callback.onMapReady(map));
    }

    /**
     * These lifecycle calls do nothing in this stub, while the real MapView needs onCreate,
     * onResume and onPause forwarded to it before it shows a map.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    RectF markerBounds(Marker marker, Bitmap icon, Projection projection) {
        return marker.screenBounds(projection.toScreenLocation(marker.getPosition()), icon, 24 * density);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isClickable()) return false;
        // Only a single-finger drag pans and a short tap clicks in this stub; the real map also
        // zooms with pinches and double taps.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                moved |= Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop;
                if (moved) map.scrollBy(lastX - event.getX(), lastY - event.getY());
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (!moved && Math.hypot(event.getX() - downX, event.getY() - downY) <= touchSlop) map.tap(event.getX(), event.getY());
                break;
        }
        return true;
    }

    private Paint paint(int color, boolean fill, float width) {
        paint.setColor(color);
        paint.setStyle(fill ? Paint.Style.FILL : Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        return paint;
    }

    private static Path path(List<LatLng> points, Projection projection, boolean close) {
        Path path = new Path();
        for (LatLng latLng : points) {
            Point p = projection.toScreenLocation(latLng);
            if (path.isEmpty()) path.moveTo(p.x, p.y);
            else path.lineTo(p.x, p.y);
        }
        if (close) path.close();
        return path;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(BACKGROUNDS[map.mapType]);
        Projection projection = map.getProjection();
        for (Polygon polygon : map.polygons) {
            if (!polygon.isVisible()) continue;
            Path path = path(polygon.getPoints(), projection, true);
            canvas.drawPath(path, paint(polygon.getFillColor(), true, 0));
            canvas.drawPath(path, paint(polygon.getStrokeColor(), false, polygon.getStrokeWidth()));
        }
        for (Polyline line : map.polylines) {
            if (!line.isVisible()) continue;
            paint.setStrokeCap(line.getStartCap() != null ? Paint.Cap.ROUND : Paint.Cap.BUTT);
            canvas.drawPath(path(line.getPoints(), projection, false), paint(line.getColor(), false, line.getWidth()));
        }
        paint.setStrokeCap(Paint.Cap.BUTT);
        for (Circle circle : map.circles) {
            if (!circle.isVisible()) continue;
            Point c = projection.toScreenLocation(circle.getCenter());
            float r = projection.pixels(circle.getRadius(), circle.getCenter().latitude);
            canvas.drawCircle(c.x, c.y, r, paint(circle.getFillColor(), true, 0));
            canvas.drawCircle(c.x, c.y, r, paint(circle.getStrokeColor(), false, circle.getStrokeWidth()));
        }
        for (Marker marker : map.markers) {
            if (!marker.isVisible()) continue;
            Bitmap icon = marker.iconBitmap(getResources());
            RectF bounds = markerBounds(marker, icon, projection);
            // A marker without an icon is drawn as a red oval in this stub, where the real map
            // draws its red pin.
            if (icon != null) canvas.drawBitmap(icon, null, bounds, paint(0xff000000, true, 0));
            else canvas.drawOval(bounds, paint(0xffe53935, true, 0));
        }
        if (map.myLocation != null) {
            Point p = projection.toScreenLocation(new LatLng(map.myLocation.getLatitude(), map.myLocation.getLongitude()));
            canvas.drawCircle(p.x, p.y, 8 * density, paint(0xff1e88e5, true, 0));
        }
    }
}
