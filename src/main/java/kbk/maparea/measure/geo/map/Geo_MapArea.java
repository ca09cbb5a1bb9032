/*
 * Lets the user outline an area on a GoogleMap by tapping, dragging and deleting points, and keeps
 * the map markers, polygon outline, edge-length labels and reported area in step. All shape state
 * lives in dragMarkerList, an ordered ring where corner entries alternate with midpoint entries;
 * once three corners exist, a final midpoint closes the ring back to the first corner. varPoint
 * mirrors its coordinates for the polygon and for the area and perimeter sums. A finger down goes
 * through downEvent and down, movement goes through move, and release goes through up, which
 * redraws everything through resetPolygon. Redraws call the RefreshListener so the caller can show
 * the new area, and a SharedPreferences listener redraws when the active distance unit key
 * changes.
 */
package kbk.maparea.measure.geo.map;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.maps.android.PolyUtil;
import com.google.maps.android.SphericalUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.dbhelper.Geo_AssetsDataBaseHelper;
import kbk.maparea.measure.geo.floatbutton.RefreshListener;
import kbk.maparea.measure.geo.model.DataModel;
import kbk.maparea.measure.geo.utils.ColorFilterGenerator;
import kbk.maparea.measure.geo.utils.MyApplication;
import kbk.maparea.measure.geo.utils.Utils;

public class Geo_MapArea implements SharedPreferences.OnSharedPreferenceChangeListener {

    private static final String TAG = "TAG12_Geo_MapArea";

    /**
     * Outline drawn on the map. It is created lazily on the first redraw; after that only its
     * points and fill color change, so its stroke color stays whatever the creating redraw used.
     */
    public Polygon polygon;
    /**
     * Ordered ring of shape entries. For n ≥ 3 corners it holds 2n entries: corners at even
     * indices, the midpoint after each corner at the following odd index, and as the last entry
     * the midpoint between the final corner and entry 0. With two corners it holds corner,
     * midpoint, corner (size 3); with one corner it holds size 1. The index arithmetic in down,
     * dragMarker and deleteMarkerByUser depends on this layout.
     */
    ArrayList<Geo_DragMarker> dragMarkerList = new ArrayList<Geo_DragMarker>();
    /**
     * Coordinates of every entry in dragMarkerList in the same order, midpoints included. It is
     * rebuilt by addPolygon, resetPolygon and dragMarker, and read by computeArea and
     * computePerimeter, so those results are only as current as the last rebuild.
     */
    ArrayList<LatLng> varPoint = new ArrayList<LatLng>();
    /**
     * Index into dragMarkerList of the selected entry, or -1 when nothing is selected.
     */
    int position = -1;
    /**
     * Set when a touch lands on a marker; move only drags while this is true and position is set.
     */
    boolean isMarkerSelected = false;
    /**
     * True from the touch that starts a drag until a later touch lands outside the drag box in
     * checkMarkerExistNear. While it is true, resetPolygon draws the selected corner with the tall
     * drag icon.
     */
    boolean isdragging = false;
    GoogleMap mMap;
    /**
     * Distance in screen pixels from the last drag position to the latest touch.
     */
    int offset_x = 0;
    int offset_y = 0;
    /**
     * Screen position of the dragged corner, refreshed on every drag step; checkMarkerExistNear
     * tests new touches against a box hanging below it.
     */
    int lastx = 0;
    int lasty = 0;
    /**
     * Half-width in pixels of that box; its height is four times this value, 168 px.
     */
    int touchRadius = 42;
    /**
     * True while the finger is on the drag handle; dragMarker moves the corner only when both this
     * and isdragging are true.
     */
    boolean ontouchmarker= false;
    boolean isup= true;
    /**
     * Chooses the edit colors and icons in resetPolygon and dragMarker. setEditData sets it, and
     * setEdit sets or clears it.
     */
    boolean isEdit = false;
    /**
     * Colors for edit mode, filled in by setEditData; they stay zero until then.
     */
    int EDIT_MARKER_COLOR, EDIT_TRANS_AREA_COLOR, EDIT_LINE_COLOR;
    SharedPreferences preferences;
    /**
     * Id used to look up the distance unit for labels; -1 means none, in which case labels fall
     * back to defaultId.
     */
    int selectedId = -1;
    int defaultId = -10;

    /**
     * Starts with an empty ring and no selection, and builds the tinted marker bitmaps from the
     * current app colors. It then registers for changes in the "mapmeasure" preferences so that
     * unit changes redraw the labels.
     */
    public Geo_MapArea(GoogleMap googleMap, RefreshListener refreshListener, Context context) {
        this.mMap = googleMap;
        dragMarkerList.clear();
        position = -1;
        isMarkerSelected = false;
        this.refreshListener = refreshListener;
        mapContext = context;
        int width = mapContext.getResources().getDisplayMetrics().widthPixels;
        int height = mapContext.getResources().getDisplayMetrics().heightPixels;
        MARKER_COLOR = MyApplication.getColorForMarker();
        DRAG_COLOR = MyApplication.getColorForDrag();
        // The fill is the marker color passed through Utils.setTransparency with 0.35; the outline
        // uses the marker color unchanged.
        TRANS_AREA_COLOR = Utils.setTransparency(MARKER_COLOR, 0.35f);
        LINE_COLOR = MARKER_COLOR;
        mpwidth = 40;
        mpheight = 40;
        dmarker_point = mapContext.getResources().getDrawable(R.drawable.dmarker);
        // Corner icon, 40×40 px, tinted with SRC_IN so every drawn pixel takes MARKER_COLOR and
        // keeps its alpha. The scale call keeps the same size.
        bigMarker = Bitmap.createScaledBitmap(convertToBitmap(dmarker_point, mpwidth, mpheight, MARKER_COLOR, false), mpwidth, mpheight, false);
        midwidth = 26;
        midheight = 26;
        dmidpoint = mapContext.getResources().getDrawable(R.drawable.dmarker_mid);
        // Midpoint icon, 26×26 px, tinted the same way.
        midMarker = Bitmap.createScaledBitmap(convertToBitmap(dmidpoint, midwidth, midheight, MARKER_COLOR, false), midwidth, midheight, false);
        mmwidth = 80;
        mmheight = 140;
        dmapmarker = (BitmapDrawable) mapContext.getResources().getDrawable(R.drawable.omarker_bg);
        updmapmarker = (BitmapDrawable) mapContext.getResources().getDrawable(R.drawable.omarker_arrow);
        // Tall 80×140 px drag icon: the background layer is tinted with DRAG_COLOR and the arrow
        // layer is drawn over it untinted. resetPolygon anchors it at its top center, so it hangs
        // below the dragged point.
        mapMarker = Bitmap.createScaledBitmap(convertToBitmap(dmapmarker, updmapmarker, mmwidth, mmheight, DRAG_COLOR, true), mmwidth, mmheight, false);
        preferences = mapContext.getSharedPreferences("mapmeasure", Context.MODE_PRIVATE);
        // Registered only after every bitmap exists, because onSharedPreferenceChanged calls
        // resetPolygon, which draws with them.
        preferences.registerOnSharedPreferenceChangeListener(this);
    }

    /**
     * Colors and icon sizes in pixels, all set once in the constructor.
     */
    int MARKER_COLOR, DRAG_COLOR, TRANS_AREA_COLOR, LINE_COLOR, mpwidth, mpheight, midwidth, midheight, mmwidth, mmheight;
    Drawable dmarker_point, dmidpoint;
    /**
     * The edit_ bitmaps stay null until setEditData builds them in the edit color.
     */
    Bitmap bigMarker, midMarker, edit_bigMarker, edit_midMarker;
    BitmapDrawable dmapmarker, updmapmarker;
    Bitmap mapMarker;
    /**
     * Outline stroke width in pixels.
     */
    int LINE_SIZE = 5;
    /**
     * Notified through displayArea after each redraw and each drag step, so the caller can read
     * computeArea again.
     */
    RefreshListener refreshListener;

    /**
     * Draws d into a new w×h ARGB bitmap after setting a color filter on d itself, so the filter
     * stays on the drawable afterwards. With orientable set, the filter comes from
     * ColorFilterGenerator, built from d toward color. Otherwise SRC_IN replaces the color of each
     * drawn pixel with color and keeps its alpha.
     */
    public Bitmap convertToBitmap(Drawable d, int w, int h, int color, boolean orientable) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        d.setBounds(0, 0, w, h);
        if (orientable)
            d.setColorFilter(ColorFilterGenerator.from(d).to(color));
        else
            d.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));

        d.draw(canvas);

        return bitmap;
    }
    /**
     * Stacks two drawables in one w×h bitmap. d is tinted with color through getTintedDrawable and
     * drawn first, then d1 is drawn on top in its own colors. Both get the full bounds so the
     * layers line up.
     */
    public Bitmap convertToBitmap(Drawable d,Drawable d1, int w, int h, int color,boolean orientable) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        d.setBounds(0, 0, w, h);
        d1.setBounds(0,0,w,h);
      Drawable a=  getTintedDrawable(d,color);
        a.draw(canvas);
        d1.draw(canvas);
        return bitmap;
    }

    Context mapContext;



    /**
     * Hit test for a rectangle around point. The horizontal difference must lie strictly within
     * ±size/1.8, and the vertical difference (touch minus point, with screen y growing downward)
     * strictly between bottom and top. For size 40 the horizontal limit is about ±22.2 px, so a
     * touch 22 px to the side still counts.
     */
    public static boolean isMarkerTouched(Point pointTouch, Point point, int size, int top, int bottom) {
        if ((pointTouch.x - point.x < size / 1.8 && pointTouch.x - point.x > -(size / 1.8)) &&
                (pointTouch.y - point.y < top && pointTouch.y - point.y > bottom))
            return true;
        else
            return false;

    }
    /**
     * Square hit test: true when the touch is strictly less than size pixels from point on both
     * axes. With size 50 and a marker at (100,100), a touch at (149,60) hits and (150,60) does
     * not.
     */
    public static boolean pointHitsPoint(Point pointTouch, Point point, int size) {

        if (pointTouch.x < point.x + size
                && pointTouch.x > point.x - size
                && pointTouch.y < point.y + size
                && pointTouch.y > point.y - size ) {
            return true;
        }
        return false;
    }
    /**
     * Hit test for a box hanging below point: x within ±sizew, and y strictly between point.y and
     * point.y + 4×sizeh. With 50 and 100, as SelectMarkerExistNear passes, the box is 100 px wide
     * and reaches 400 px below the point, covering the drag icon drawn beneath its anchor.
     */
    public static boolean pointHitsPoint(Point pointTouch, Point point, int sizew, int sizeh) {

        if (pointTouch.x < point.x + sizew
                && pointTouch.x > point.x - sizew
                && pointTouch.y < (sizeh*4) + point.y
                &&  pointTouch.y > point.y
                ) {
            return true;
        }
        return false;
    }

    /**
     * Finger-down handler for the drag phase. It hides the fill while the finger is down and
     * refreshes the drag offsets. If the selected entry is a midpoint, it turns that entry into a
     * corner by inserting a fresh midpoint on each side, so the alternating layout holds. position
     * must already come from an earlier selection (checkMarkerExistNear or setMarkerSelected), and
     * it is advanced to keep pointing at the promoted entry.
     */
    public void down(MotionEvent event) {

        // The fill goes transparent here and is restored in up.
        if(polygon!=null)
            polygon.setFillColor(Color.TRANSPARENT);


        float x = event.getX();
        float y = event.getY();

        int x_co = Math.round(x);
        int y_co = Math.round(y);

        // Only refreshes ontouchmarker and the offsets while dragging; it never changes position.
        SelectMarkerExistNear(new Point(x_co, y_co), x_co, y_co);


        if(position!=-1){
            Geo_DragMarker pointDrag= dragMarkerList.get(position);
            // A selected corner needs nothing here; only a midpoint is promoted.
            if(pointDrag.ismidpoint){
                // Closing midpoint case. Example with corners A, B, C: [A,m,B,m,C,X] with position
                // 5. A midpoint between C and X is inserted before X, position moves to 6 and X
                // becomes a corner. Then a new closing midpoint between X and A is appended,
                // giving 8 entries with X as the fourth corner.
                if(position==dragMarkerList.size()-1){
                    Geo_DragMarker midpointDrag= new Geo_DragMarker();
                    LatLng mpOfLastWIthSecondlast= getMidPoint(dragMarkerList.get(dragMarkerList.size()-2).point,dragMarkerList.get(dragMarkerList.size()-1).point);
                    midpointDrag.point= mpOfLastWIthSecondlast;
                    midpointDrag.ismidpoint= true;
                    dragMarkerList.add(dragMarkerList.size()-1, midpointDrag);
                    dragMarkerList.get(++position).ismidpoint = false;
                    Geo_DragMarker midpointDragPoint= new Geo_DragMarker();
                    LatLng mpOfLastPoint= getMidPoint(dragMarkerList.get(dragMarkerList.size()-1).point,dragMarkerList.get(0).point);
                    midpointDragPoint.point= mpOfLastPoint;
                    midpointDragPoint.ismidpoint= true;
                    dragMarkerList.add(midpointDragPoint);


                    resetPolygon();

                }else {
                    // Interior midpoint. Example: [A,X,B,…] with position 1. A midpoint of A and X
                    // goes in at 1, position becomes 2 and X becomes a corner, then a midpoint of
                    // X and B goes in at 3. In the layout index 0 is a corner, so position - 1 is
                    // never negative here.
                    Geo_DragMarker midpointDrag = new Geo_DragMarker();
                    LatLng middle = getMidPoint(dragMarkerList.get(position - 1).point, dragMarkerList.get(position).point);
                    midpointDrag.point = middle;
                    midpointDrag.ismidpoint = true;
                    dragMarkerList.add(position,midpointDrag);
                    dragMarkerList.get(++position).ismidpoint= false;
                    Geo_DragMarker midpointDragnext = new Geo_DragMarker();
                    LatLng next = getMidPoint(dragMarkerList.get(position).point, dragMarkerList.get(position + 1).point);
                    midpointDragnext.point = next;
                    midpointDragnext.ismidpoint = true;
                    dragMarkerList.add(position + 1, midpointDragnext);

                    // A full redraw gives the new midpoints their markers and rebuilds the edge
                    // labels.
                    resetPolygon();
                }
            }
        }

    }
    /**
     * Finger-down handler for adding and selecting. A touch outside the current outline either
     * selects a nearby marker or, when no marker is near and no drag is running, appends a new
     * corner. Afterwards, if a selection exists and a single finger is within 100 px of the
     * selected marker, a drag starts. Touches inside the outline add nothing but can still start a
     * drag of the existing selection.
     */
    public void downEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        int x_co = Math.round(x);
        int y_co = Math.round(y);

        Point pointTouch = new Point(x_co, y_co);

        if (mMap != null) {
            // The screen point is converted to map coordinates for the inside test and for a
            // possible new corner.
            LatLng latLng = mMap.getProjection().fromScreenLocation(pointTouch);

            // Geodesic containment test (third argument true) against the current outline points.
            if (!PolyUtil.containsLocation(latLng, varPoint, true)) {
                // The point is not available inside the drawn polygon.
                if (!checkMarkerExistNear(pointTouch) && !isdragging) {
                    int pointAddedsize = dragMarkerList.size();
                    // Second corner: the list becomes corner, midpoint, corner, with no closing
                    // midpoint yet.
                    if (pointAddedsize == 1) {
                        Geo_DragMarker midpoint = new Geo_DragMarker();
                        LatLng middle = getMidPoint(dragMarkerList.get(pointAddedsize - 1).point, latLng);
                        midpoint.point = middle;
                        midpoint.ismidpoint = true;
                        dragMarkerList.add(midpoint);
                        Geo_DragMarker pointDrag = new Geo_DragMarker();
                        pointDrag.point = latLng;
                        pointDrag.ismidpoint = false;
                        dragMarkerList.add(pointDrag);
                    } else if (pointAddedsize > 0) {
                        if (dragMarkerList.get(pointAddedsize - 1).ismidpoint) {
                            // This marker is removed here because its entry leaves the list; the
                            // removeMarker call inside addPolygon only reaches entries that are
                            // still in it.
                            if(dragMarkerList.get(pointAddedsize - 1).marker!=null) {
                                dragMarkerList.get(pointAddedsize - 1).marker.remove();
                            }
                            dragMarkerList.remove(pointAddedsize - 1);
                            pointAddedsize = dragMarkerList.size();
                        }

                        Geo_DragMarker midpoint = new Geo_DragMarker();
                        LatLng middle = getMidPoint(dragMarkerList.get(pointAddedsize - 1).point, latLng);
                        midpoint.point = middle;
                        midpoint.ismidpoint = true;
                        dragMarkerList.add(midpoint);


                        Geo_DragMarker pointDrag = new Geo_DragMarker();
                        pointDrag.point = latLng;
                        pointDrag.ismidpoint = false;
                        dragMarkerList.add(pointDrag);


                        int lastSize = dragMarkerList.size();
                        Geo_DragMarker midpointDrag = new Geo_DragMarker();
                        // New closing midpoint between the just-added corner and the first corner.
                        LatLng mpOfLastPoint = getMidPoint(dragMarkerList.get(lastSize - 1).point, dragMarkerList.get(0).point);
                        midpointDrag.point = mpOfLastPoint;
                        midpointDrag.ismidpoint = true;
                        dragMarkerList.add(midpointDrag);

                    } else {
                        Geo_DragMarker pointDrag = new Geo_DragMarker();
                        pointDrag.point = latLng;
                        pointDrag.ismidpoint = false;
                        dragMarkerList.add(pointDrag);
                    }
                    // Draws the markers and outline with the normal icons, even in edit mode.
                    addPolygon(false);
                }
            }
        }
        if(position!=-1) {
            Point pointTouch2= new Point(pointTouch);
            if(dragMarkerList.get(position).marker!=null) {
                // Current screen position of the selected marker, used both for the 100 px hit
                // test and as the starting point of the drag.
                Point pointOfMarkerLatLng = mMap.getProjection().toScreenLocation(dragMarkerList.get(position).marker.getPosition());

                if (pointHitsPoint(pointTouch2, pointOfMarkerLatLng, 100)) {
                    // Multi-finger gestures are left to the map.
                    if (event.getPointerCount() < 2) {
                        if (!isdragging) {
                            Log.i("  Down point ", "" + pointTouch2.x);
                            lastx = pointOfMarkerLatLng.x;
                            lasty = pointOfMarkerLatLng.y;
                            isdragging = true;
                            ontouchmarker = true;
                            // Redraws so the selected corner switches to the drag icon.
                            resetPolygon();
                        }
                    }
                }
            }
        }

    }

    /**
     * Returns true when the touch must not add a point. It first selects the first marker, in list
     * order, within 50 px on both axes. Failing that, a running drag continues if the touch is
     * inside the box of ±42 px across and 0–168 px below the last drag position; otherwise the
     * drag ends. Outside a continuing drag with no marker hit, the selection is cleared and
     * everything is redrawn. The result is false only when no drag was running.
     */
    private boolean checkMarkerExistNear(Point pointTouch) {

        for (int i = 0; i < dragMarkerList.size(); i++) {
            if(dragMarkerList.get(i).marker!=null) {
                Point pointOfMarkerLatLng = mMap.getProjection().toScreenLocation(dragMarkerList.get(i).marker.getPosition());
                if (pointHitsPoint(pointTouch, pointOfMarkerLatLng, 50)) {
                    position = i;
                    isMarkerSelected = true;
                    return true;
                }
            }
        }
        if (isdragging) {
            if (lastx - touchRadius < pointTouch.x && lastx + touchRadius > pointTouch.x
                    && lasty  < pointTouch.y && lasty +touchRadius*4 > pointTouch.y) {
                offset_x = pointTouch.x - lastx;
                offset_y = pointTouch.y - lasty;
                return true;
            } else {
                // A touch away from the handle ends the drag but still returns true, so the same
                // tap does not also add a corner.
                position = -1;
                isdragging = false;
                ontouchmarker = false;
                isMarkerSelected = false;
                resetPolygon();
                return true;
            }
        } else {
            position = -1;
            isdragging = false;
            ontouchmarker	= false;
            isMarkerSelected = false;
            resetPolygon();
            return false;
        }
    }

    /**
     * Selects the entry whose map marker has the same id as marker (compared ignoring case) and
     * redraws. The flag is stored even when marker is null or matches nothing; in those cases
     * position keeps its old value and no redraw happens.
     */
    public void setMarkerSelected(Marker marker, boolean isMarkerSelected) {
        this.isMarkerSelected = isMarkerSelected;
        if (marker != null) {
            for (int i = 0; i < dragMarkerList.size(); i++) {
                if (dragMarkerList.get(i).marker != null) {
                    if (dragMarkerList.get(i).marker.getId().equalsIgnoreCase(marker.getId())) {
                        position = i;
                        resetPolygon();
                        return;
                    }
                }
            }
        }
    }

    /**
     * While a marker is selected, finger movement drags it; otherwise map scrolling and zooming
     * are switched back on.
     */
    public void move(MotionEvent event) {

        if (isMarkerSelected && position != -1) {
            dragMarker(event);

        } else {
            setMapSettings(true);
        }
    }

    /**
     * Moves the selected corner to follow the finger and keeps its neighbouring midpoints in the
     * middle of their edges. It acts only while both isdragging and ontouchmarker are set;
     * otherwise map gestures are re-enabled. Every exception inside, including index errors, is
     * caught and ignored, leaving the shape as far as the update got.
     */
    public void dragMarker(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        int x_co = Math.round(x);
        int y_co = Math.round(y);
        if(dragMarkerList.get(position).marker==null){
            return;
        }
          try {
              if (isdragging && ontouchmarker) {
                  // Map gestures are off during the drag so the same finger does not also pan or
                  // zoom the map.
                  setMapSettings(false);

                  // The corner lands 50 px left of and 100 px above the finger. Example: a finger
                  // at (300,600) places the corner at screen (250,500).
                  x_co=x_co-50;
                  y_co=y_co-100;

                  Point point = new Point(x_co, y_co);

                  LatLng latLng = mMap.getProjection().fromScreenLocation(point);
                  dragMarkerList.get(position).marker.setPosition(latLng);
                  lastx = point.x;
                  lasty = point.y;


                  // Read back from the marker so the stored point equals what the map shows.
                  dragMarkerList.get(position).point = dragMarkerList.get(position).marker.getPosition();

                  int size = dragMarkerList.size();

                  // Closed ring. Indices follow the layout: position ± 1 are the adjacent
                  // midpoints, position ± 2 the adjacent corners, size - 1 the closing midpoint
                  // and size - 2 the last corner.
                  if (size > 3) {
                      // First corner: its previous midpoint is the closing one at size - 1,
                      // between it and the last corner at size - 2.
                      if (position == 0) {
                          // last point

                          LatLng middle_last = getMidPoint(dragMarkerList.get(0).point, dragMarkerList.get(size - 2).point);
                          dragMarkerList.get(size - 1).point = middle_last;

                          if (dragMarkerList.get(size - 1).marker != null) {
                              dragMarkerList.get(size - 1).marker.setPosition(middle_last);
                          }

                          // next point
                          LatLng middle = getMidPoint(dragMarkerList.get(0).point, dragMarkerList.get(0 + 2).point);
                          dragMarkerList.get(0 + 1).point = middle;
                          if (dragMarkerList.get(0 + 1).marker != null) {
                              dragMarkerList.get(0 + 1).marker.setPosition(middle);
                          }

                      } else if (position == size - 2) {

                          // last point

                          LatLng middle_last = getMidPoint(dragMarkerList.get(position).point, dragMarkerList.get(0).point);
                          dragMarkerList.get(size - 1).point = middle_last;

                          if (dragMarkerList.get(size - 1).marker != null) {
                              dragMarkerList.get(size - 1).marker.setPosition(middle_last);
                          }

                          // next point
                          LatLng middle = getMidPoint(dragMarkerList.get(position - 2).point, dragMarkerList.get(position).point);
                          dragMarkerList.get(position - 1).point = middle;
                          if (dragMarkerList.get(position - 1).marker != null) {
                              dragMarkerList.get(position - 1).marker.setPosition(middle);
                          }

                      } else {

                          // Interior corner: both neighbours are ordinary midpoints between
                          // corners two entries away.
                          LatLng middlePrevious = getMidPoint(dragMarkerList.get(position - 2).point, dragMarkerList.get(position).point);
                          dragMarkerList.get(position - 1).point = middlePrevious;
                          if (dragMarkerList.get(position - 1).marker != null) {
                              dragMarkerList.get(position - 1).marker.setPosition(middlePrevious);
                          }

                          if (size > 3) {
                              LatLng middle = getMidPoint(dragMarkerList.get(position).point, dragMarkerList.get(position + 2).point);
                              dragMarkerList.get(position + 1).point = middle;
                              if (dragMarkerList.get(position + 1).marker != null) {
                                  dragMarkerList.get(position + 1).marker.setPosition(middle);
                              }
                          }
                      }
                  } else if (size > 1) {

                      if (position == 0) {
                          // last point
                          LatLng middle_last = getMidPoint(dragMarkerList.get(0).point, dragMarkerList.get(size - 1).point);
                          dragMarkerList.get(size - 2).point = middle_last;
                          if (dragMarkerList.get(size - 2).marker != null)
                              dragMarkerList.get(size - 2).marker.setPosition(middle_last);

                      } else {
                          LatLng middle_last = getMidPoint(dragMarkerList.get(size - 1).point, dragMarkerList.get(0).point);
                          dragMarkerList.get(size - 2).point = middle_last;
                          if (dragMarkerList.get(size - 2).marker != null)
                              dragMarkerList.get(size - 2).marker.setPosition(middle_last);

                      }
                  }
                  // Edge labels touching the moved corner are taken off the map because their text
                  // and position are stale. These are the label on this entry (edge from the
                  // previous corner), the one on position + 2 (edge to the next corner), and, for
                  // the last corner, the closing-edge label kept on entry 0. Index errors at the
                  // ends are swallowed, and resetPolygon recreates the labels on the next redraw.
                  try {
                      if (dragMarkerList.get(position).disMarker != null) {
                          dragMarkerList.get(position).disMarker.remove();
                      }
                }catch (Exception e){

                    }
                      try {
                          if (dragMarkerList.get(position+2).disMarker != null) {
                              dragMarkerList.get(position+2).disMarker.remove();
                          }
                      }catch (Exception e){

                      }
                  try {
                      if(position==size-2) {
                          if (dragMarkerList.get(0).disMarker != null) {
                              dragMarkerList.get(0).disMarker.remove();
                          }
                      }
                  }catch (Exception e){

                  }


                  // The outline is rebuilt from all entries. Only its points change here; no
                  // markers or labels are recreated during the drag.
                  varPoint.clear();
                  for (int i = 0; i < dragMarkerList.size(); i++) {
                      varPoint.add(dragMarkerList.get(i).point);
                  }

                  // The dragged entry gets the projected finger position itself.
                  if (varPoint.size() > position)
                      varPoint.set(position, latLng);

                  int tempcolor = isEdit ? EDIT_LINE_COLOR : LINE_COLOR;

                  // These options, and with them the edit-or-normal stroke color, are used only
                  // when no polygon exists yet.
                  PolygonOptions tempplgOpt = new PolygonOptions();
                  tempplgOpt.addAll(varPoint);
                  tempplgOpt.strokeColor(tempcolor);
                  tempplgOpt.strokeWidth(LINE_SIZE);

                  if (polygon != null) {
                      polygon.setPoints(varPoint);
                  } else {
                      polygon = mMap.addPolygon(tempplgOpt);
                  }

                  // Lets the caller show the live area while dragging.
                  refreshListener.displayArea();

              } else {
                  setMapSettings(true);
              }
          }catch (Exception e){
        }

    }


    /**
     * Removes every marker and label and recreates the markers from dragMarkerList, without
     * distance labels. isEditPoly picks the edit icons. In that case varPoint is still rebuilt,
     * but the polygon is neither created nor updated and displayArea is not called. An empty list
     * returns right after clearing, leaving any existing polygon untouched.
     */
    public void addPolygon(boolean isEditPoly) {
        varPoint.clear();
        removeMarker();
        int size = dragMarkerList.size();
        if (size <= 0)
            return;

        Bitmap tempbigMarker = isEditPoly ? edit_bigMarker : bigMarker;
        Bitmap tempmidMarker = isEditPoly ? edit_midMarker : midMarker;

        for (int i = 0; i < size; i++) {
            varPoint.add(dragMarkerList.get(i).point);
            // Midpoint markers appear only once the ring has more than 3 entries, so with two
            // corners the single midpoint has no marker.
            if (size > 3 || !dragMarkerList.get(i).ismidpoint) {
                try {
                    if (dragMarkerList.get(i).ismidpoint)
                        dragMarkerList.get(i).marker = mMap.addMarker(new MarkerOptions()
                                .position(dragMarkerList.get(i).point).flat(true).draggable(false).anchor(0.5f, 0.5f)
                                .icon(BitmapDescriptorFactory.fromBitmap(tempmidMarker)));
                    else
                        dragMarkerList.get(i).marker = mMap.addMarker(new MarkerOptions()
                                .position(dragMarkerList.get(i).point).flat(true).draggable(false).anchor(0.5f, 0.5f)
                                .icon(BitmapDescriptorFactory.fromBitmap(tempbigMarker)));

                } catch (Exception e) {

                }
            }

        }

        int tempcolor = isEditPoly ? EDIT_LINE_COLOR : LINE_COLOR;
        PolygonOptions tempplgOpt = new PolygonOptions();
        tempplgOpt.addAll(varPoint);
        tempplgOpt.strokeColor(tempcolor);
        tempplgOpt.strokeWidth(LINE_SIZE);

        if (!isEditPoly) {
            if (polygon != null) {
                polygon.setPoints(varPoint);
            } else {
                polygon = mMap.addPolygon(tempplgOpt);
            }
            refreshListener.displayArea();
        }

    }

    /**
     * Takes every entry's marker and distance label off the map. The fields keep their references,
     * so redraws reassign them.
     */
    void removeMarker() {
        for (int i = 0; i < dragMarkerList.size(); i++) {
            if(dragMarkerList.get(i).marker!=null) {
                dragMarkerList.get(i).marker.remove();
            }
            if(dragMarkerList.get(i).disMarker!=null){
                dragMarkerList.get(i).disMarker.remove();
            }
        }
    }

    /**
     * Full redraw used after most state changes. It clears varPoint and all map objects, then
     * walks the list in order, adding each point, midpoint markers (only above 3 entries), corner
     * markers and edge labels. Finally it updates the outline and calls displayArea. An empty list
     * returns right after clearing, leaving the outline as it was.
     */
    private void resetPolygon() {

        varPoint.clear();
        removeMarker();
        int size = dragMarkerList.size();
        if (size <= 0)
            return;

        Bitmap tempbigMarker = isEdit ? edit_bigMarker : bigMarker;
        Bitmap tempmidMarker = isEdit ? edit_midMarker : midMarker;

        for (int i = 0; i < size; i++) {
            varPoint.add(dragMarkerList.get(i).point);
            if (size > 3 || !dragMarkerList.get(i).ismidpoint) {
                if (dragMarkerList.get(i).ismidpoint) {
                    try {
                        dragMarkerList.get(i).marker = mMap.addMarker(new MarkerOptions()
                                .position(dragMarkerList.get(i).point).flat(true).draggable(false).anchor(0.5f, 0.5f)
                                .icon(BitmapDescriptorFactory.fromBitmap(tempmidMarker)));
                    } catch (Exception e) {

                    }
                } else {
                    // Label for the edge that ends at this corner and starts at the entry two
                    // back. It reads varPoint up to index i, which the add above guarantees
                    // because the loop runs in order.
                    if(i-2>=0){
                        addDistanceMarker(i);
                    }
                    // The last corner of a closed ring also labels the closing edge back to entry
                    // 0.
                    if(i==size-2 && size>3){
                        addLastDistanceMarker(i);
                    }
                    try {
                        // The corner being dragged uses the tall drag icon anchored at its top
                        // center, so the icon hangs below the point. Every other corner uses the
                        // round icon centered on the point.
                        if(position==i && isdragging){
                            dragMarkerList.get(position).marker = mMap.addMarker(new MarkerOptions()
                                    .position(dragMarkerList.get(i).point).flat(true).draggable(false).anchor(0.5f,0.0f)
                                    .icon(BitmapDescriptorFactory.fromBitmap(mapMarker)));
                        }else {
                            dragMarkerList.get(i).marker = mMap.addMarker(new MarkerOptions()
                                    .position(dragMarkerList.get(i).point).flat(true).draggable(false).anchor(0.5f, 0.5f)
                                    .icon(BitmapDescriptorFactory.fromBitmap(tempbigMarker)));
                        }
                    } catch (Exception e) {

                    }
                }
            }

        }

        int tempcolor = isEdit ? EDIT_LINE_COLOR : LINE_COLOR;
        int tempareacolor = isEdit ? EDIT_TRANS_AREA_COLOR : TRANS_AREA_COLOR;
        PolygonOptions tempplgOpt = new PolygonOptions();
        tempplgOpt.addAll(varPoint);
        tempplgOpt.strokeColor(tempcolor);
        tempplgOpt.strokeWidth(LINE_SIZE);

        // An existing polygon only gets new points. Its fill is handled by down and up, and its
        // stroke color stays as set at creation, even if edit mode changed since.
        if (polygon != null) {
            polygon.setPoints(varPoint);
        } else {
            polygon = mMap.addPolygon(tempplgOpt);
            polygon.setFillColor(tempareacolor);
        }
        refreshListener.displayArea();

    }

    /**
     * Adds a text label at the great-circle midpoint of the edge from entry i - 2 to entry i, and
     * stores the spherical distance in meters on entry i. The label is the distance_marker layout
     * rendered off-screen to a bitmap.
     */
    private void addDistanceMarker(int i) {
        LatLng mp = getMidPoint(dragMarkerList.get(i-2).point, dragMarkerList.get(i).point);
        Double distance = SphericalUtil.computeDistanceBetween(varPoint.get(i-2),varPoint.get(i));
        dragMarkerList.get(i).distance = distance;
        LayoutInflater inflater = (LayoutInflater) mapContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View mylayout = inflater.inflate(R.layout.distance_marker, null, false);
        TextView dm = mylayout.findViewById(R.id.tvmdis);


        // The unit is looked up by id string. With no selection (selectedId below 0) the key is
        // defaultId, which gives "-10".
        String unittype = "0";
        if (selectedId > -1)
            unittype = MyApplication.getUnittypeDistanceFor(selectedId + "");
        else
            unittype = MyApplication.getUnittypeDistanceFor(defaultId + "");

        // Each known unit converts meters and prints at most two decimals plus its suffix; with
        // meter, 1234.567 prints as "1234.57 m". An unrecognised unit leaves whatever text the
        // layout provides.
        if (unittype.equals("inch")) {
            double inch = Geo_Mathematics.getMetersToInches(distance);
            DecimalFormat precision = new DecimalFormat("##.##");
            dm.setText(precision.format(inch) + " inch");
        } else if (unittype.equals("keub")) {
            double keub = Geo_Mathematics.getMetersToKeub(distance);
            DecimalFormat precision = new DecimalFormat("##.##");
            dm.setText(precision.format(keub) + " keub");

        } else if (unittype.equals("sok")) {
            double sok = Geo_Mathematics.getMetersToSok(distance);
            DecimalFormat precision = new DecimalFormat("##.##");
            dm.setText(precision.format(sok) + " sok");

        } else if (unittype.equals("wah")) {
            double wah = Geo_Mathematics.getMetersToWah(distance);
            DecimalFormat precision = new DecimalFormat("##.##");
            dm.setText(precision.format(wah) + " wah");
        } else if (unittype.equals("sen")) {
            double sen = Geo_Mathematics.getMetersToSen(distance);
            DecimalFormat precision = new DecimalFormat("##.##");
            dm.setText(precision.format(sen) + " sen");
        } else if (unittype.equals("yot")) {
            double yot = Geo_Mathematics.getMetersToYot(distance);
            DecimalFormat precision = new DecimalFormat("##.##");
            dm.setText(precision.format(yot) + " yot");
        } else if (unittype.equals("feet")) {
            double feet = Geo_Mathematics.getMetertoFeet(distance);
            DecimalFormat precision = new DecimalFormat("##.##");
            dm.setText(precision.format(feet) + " ft");

        } else if (unittype.equals("yard")) {
            double yard = Geo_Mathematics.getMetertoYard(distance);
            DecimalFormat precision = new DecimalFormat("##.##");
            dm.setText(precision.format(yard) + " yd");
        } else if (unittype.equals("mile")) {
            double mile = Geo_Mathematics.getMetertoMile(distance);
            DecimalFormat precision = new DecimalFormat("##.##");
            dm.setText(precision.format(mile) + " mi");
        } else if (unittype.equals("millimeter")) {
            double mm = Geo_Mathematics.getMetersToMillimeters(distance);
            DecimalFormat precision = new DecimalFormat("##.##");
            dm.setText(precision.format(mm) + " mm");
        } else if (unittype.equals("centimeter")) {
            double cm = Geo_Mathematics.getMetersToCentimeters(distance);
            DecimalFormat precision = new DecimalFormat("##.##");
            dm.setText(precision.format(cm) + " cm");
        } else if (unittype.equals("meter")) {
            DecimalFormat precision = new DecimalFormat("##.##");
            dm.setText(precision.format(distance) + " m");
        } else if (unittype.equals("kilometer")) {
            double km = Geo_Mathematics.getMetertoKm(distance);
            DecimalFormat precision = new DecimalFormat("##.##");
            dm.setText(precision.format(km) + " km");
        }
        // The view is never attached to a window, so it is measured with no size limit, laid out
        // at its natural size and drawn through the drawing cache. The bitmap is taken before the
        // cache is destroyed.
        mylayout.setDrawingCacheEnabled(true);
        mylayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        mylayout.layout(0, 0, mylayout.getMeasuredWidth(), mylayout.getMeasuredHeight());
        mylayout.buildDrawingCache(true);
        Bitmap b = Bitmap.createBitmap(mylayout.getDrawingCache());
        mylayout.destroyDrawingCache();
        mylayout.setDrawingCacheEnabled(false);
        BitmapDescriptor disBitmapDis = BitmapDescriptorFactory.fromBitmap(b);
        try {
            // The default marker anchor puts the label's bottom center on the edge's midpoint.
            dragMarkerList.get(i).disMarker = mMap.addMarker(
                    new MarkerOptions().position(new LatLng(mp.latitude, mp.longitude)).icon(disBitmapDis));
        }catch (Exception e){

        }
    }
    /**
     * Same rendering for the closing edge from entry i back to entry 0. The length is stored on
     * entry i, but the label marker goes on entry 0, whose own label slot is otherwise unused
     * because ordinary labels start at index 2. dragMarker relies on this when it removes entry
     * 0's label for the last corner.
     */
    private void addLastDistanceMarker(int i) {
        LatLng mp = getMidPoint(dragMarkerList.get(i).point, dragMarkerList.get(0).point);
        Double distance = SphericalUtil.computeDistanceBetween(varPoint.get(i), varPoint.get(0));
        dragMarkerList.get(i).distance = distance;
        LayoutInflater inflater = (LayoutInflater) mapContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View mylayout = inflater.inflate(R.layout.distance_marker, null, false);
        TextView dm = mylayout.findViewById(R.id.tvmdis);


        String unittype = "0";
        if (selectedId > -1)
            unittype = MyApplication.getUnittypeDistanceFor(selectedId + "");
        else
            unittype = MyApplication.getUnittypeDistanceFor(defaultId + "");

        // Same unit table as addDistanceMarker; a unit added to one must be added to the other for
        // the labels to match.
        if (unittype.equals("inch")) {
            double inch = Geo_Mathematics.getMetersToInches(distance);
            DecimalFormat precision = new DecimalFormat("##.##");
            dm.setText(precision.format(inch) + " inch");
        } else if (unittype.equals("keub")) {
            double keub = Geo_Mathematics.getMetersToKeub(distance);
            DecimalFormat precision = new DecimalFormat("##.##");
            dm.setText(precision.format(keub) + " keub");

        } else if (unittype.equals("sok")) {
            double sok = Geo_Mathematics.getMetersToSok(distance);
            DecimalFormat precision = new DecimalFormat("##.##");
            dm.setText(precision.format(sok) + " sok");

        } else if (unittype.equals("wah")) {
            double wah = Geo_Mathematics.getMetersToWah(distance);
            DecimalFormat precision = new DecimalFormat("##.##");
            dm.setText(precision.format(wah) + " wah");
        } else if (unittype.equals("sen")) {
            double sen = Geo_Mathematics.getMetersToSen(distance);
            DecimalFormat precision = new DecimalFormat("##.##");
            dm.setText(precision.format(sen) + " sen");
        } else if (unittype.equals("yot")) {
            double yot = Geo_Mathematics.getMetersToYot(distance);
            DecimalFormat precision = new DecimalFormat("##.##");
            dm.setText(precision.format(yot) + " yot");
        } else if (unittype.equals("feet")) {
            double feet = Geo_Mathematics.getMetertoFeet(distance);
            DecimalFormat precision = new DecimalFormat("##.##");
            dm.setText(precision.format(feet) + " ft");

        } else if (unittype.equals("yard")) {
            double yard = Geo_Mathematics.getMetertoYard(distance);
            DecimalFormat precision = new DecimalFormat("##.##");
            dm.setText(precision.format(yard) + " yd");
        } else if (unittype.equals("mile")) {
            double mile = Geo_Mathematics.getMetertoMile(distance);
            DecimalFormat precision = new DecimalFormat("##.##");
            dm.setText(precision.format(mile) + " mi");
        } else if (unittype.equals("millimeter")) {
            double mm = Geo_Mathematics.getMetersToMillimeters(distance);
            DecimalFormat precision = new DecimalFormat("##.##");
            dm.setText(precision.format(mm) + " mm");
        } else if (unittype.equals("centimeter")) {
            double cm = Geo_Mathematics.getMetersToCentimeters(distance);
            DecimalFormat precision = new DecimalFormat("##.##");
            dm.setText(precision.format(cm) + " cm");
        } else if (unittype.equals("meter")) {
            DecimalFormat precision = new DecimalFormat("##.##");
            dm.setText(precision.format(distance) + " m");
        } else if (unittype.equals("kilometer")) {
            double km = Geo_Mathematics.getMetertoKm(distance);
            DecimalFormat precision = new DecimalFormat("##.##");
            dm.setText(precision.format(km) + " km");
        }
        mylayout.setDrawingCacheEnabled(true);
        mylayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        mylayout.layout(0, 0, mylayout.getMeasuredWidth(), mylayout.getMeasuredHeight());
        mylayout.buildDrawingCache(true);
        Bitmap b = Bitmap.createBitmap(mylayout.getDrawingCache());
        mylayout.destroyDrawingCache();
        mylayout.setDrawingCacheEnabled(false);
        BitmapDescriptor disBitmapDis = BitmapDescriptorFactory.fromBitmap(b);
        try {
            dragMarkerList.get(0).disMarker = mMap.addMarker(
                    new MarkerOptions().position(new LatLng(mp.latitude, mp.longitude)).icon(disBitmapDis));
        }catch (Exception e){
            
        }
    }

    /**
     * During a drag, decides whether this touch is on the drag handle. ontouchmarker becomes true,
     * and the offsets are recorded, when the touch falls in the box 100 px wide reaching 400 px
     * below the selected marker; otherwise it becomes false. Outside a drag, with no selection, or
     * when the selected entry has no marker, nothing changes.
     */
    private void SelectMarkerExistNear(Point pointTouch, int x_co, int y_co) {

        if (isdragging) {
                Point pointTouch2= new Point(pointTouch);
            Log.i(" offset drag", " " + pointTouch.x + " l " + lastx);
            if (position==-1)
                return;
            if(dragMarkerList.get(position).marker!=null) {
                Point pointOfMarkerLatLng = mMap.getProjection().toScreenLocation(dragMarkerList.get(position).marker.getPosition());
                if (pointHitsPoint(pointTouch2, pointOfMarkerLatLng, 50,100)) {
                    ontouchmarker = true;
                    Log.i(" offset ", " " + pointTouch.x + " l " + lastx);
                    offset_x = pointTouch.x - lastx;
                    offset_y = pointTouch.y - lasty;
                } else {
                    ontouchmarker = false;
                }
            }
        }

    }


    /**
     * @return Area in Square Meters
     */
    public double computeArea() {
        // Spherical area of varPoint, midpoints included.
        if (varPoint.size() > 0)
            return SphericalUtil.computeArea(varPoint);
        else
            return 0;

    }

    /**
     * @return Perimeter in Meters: the outline through every entry and back to the first
     */
    public double computePerimeter() {
        // computeLength sums consecutive segments of the open path, and the distance from the last
        // entry back to the first closes it. Midpoints split each edge into two halves that add up
        // to the edge. Example: two corners 100 m apart, [A,m,B], give 50 + 50 along the path plus
        // 100 back, 200 m. One point gives 0.
        if (varPoint.size() > 1)
            return SphericalUtil.computeLength(varPoint) + SphericalUtil.computeDistanceBetween(varPoint.get(varPoint.size() - 1), varPoint.get(0));
        else
            return 0;

    }

    /**
     * Area in square meters of stored DataModel points. Null entries are skipped, and an empty
     * list gives 0 without calling SphericalUtil.
     */
    public static double computeArea(List<DataModel> latLngs) {
        if (!latLngs.isEmpty()) {
            List<LatLng> newArray = new ArrayList<>();
            for (DataModel lat : latLngs) {
                if (lat != null)
                    newArray.add(lat.getLatLng());
            }
            return SphericalUtil.computeArea(newArray);
        } else {
            return 0;
        }
    }

    /**
     * Switches the map's scroll and zoom gestures together.
     */
    private void setMapSettings(boolean value) {
        mMap.getUiSettings().setScrollGesturesEnabled(value);
        mMap.getUiSettings().setZoomGesturesEnabled(value);
    }

    /**
     * Great-circle midpoint: converts both points to unit vectors, averages them and converts
     * back; atan2 does not need the average normalised. Example: (0°,0°) and (0°,90°) become
     * (1,0,0) and (0,1,0), which average to (0.5,0.5,0). Longitude is then atan2(0.5,0.5) = 45°
     * and latitude 0°, giving (0°,45°). For antipodal points the average is the zero vector and
     * the result is (0°,0°).
     */
    public LatLng getMidPoint(LatLng p1, LatLng p2) {

        // Convert to Cartesian coordinates

        double X1 = Math.cos(Math.toRadians(p1.latitude))
                * Math.cos(Math.toRadians(p1.longitude));
        double Y1 = Math.cos(Math.toRadians(p1.latitude))
                * Math.sin(Math.toRadians(p1.longitude));
        double Z1 = Math.sin(Math.toRadians(p1.latitude));

        double X2 = Math.cos(Math.toRadians(p2.latitude))
                * Math.cos(Math.toRadians(p2.longitude));
        double Y2 = Math.cos(Math.toRadians(p2.latitude))
                * Math.sin(Math.toRadians(p2.longitude));
        double Z2 = Math.sin(Math.toRadians(p2.latitude));

        double Xm = ((X1 + X2) / 2);
        double Ym = ((Y1 + Y2) / 2);
        double Zm = ((Z1 + Z2) / 2);

        double Lon = Math.atan2(Ym, Xm);
        double Hyp = Math.sqrt(Xm * Xm + Ym * Ym);
        double Lat = Math.atan2(Zm, Hyp);

        return new LatLng(Math.toDegrees(Lat), Math.toDegrees(Lon));
    }

    /**
     * Builds one Geo_PolygonData per entry, in list order and including midpoints with their flag.
     * Latitude and longitude are written as decimal strings, tagged with the measurement id mId.
     */
    public void addMeasureData(int mId, Geo_AssetsDataBaseHelper db) {
        ArrayList<Geo_PolygonData> sData = new ArrayList<Geo_PolygonData>();
        int size = dragMarkerList.size();
        for (int i = 0; i < size; i++) {
            Geo_PolygonData data = new Geo_PolygonData();
            data.setMeasureid(mId);
            data.setLatitude("" + dragMarkerList.get(i).point.latitude);
            data.setLongitude("" + dragMarkerList.get(i).point.longitude);
            data.setIsmidpoint(dragMarkerList.get(i).ismidpoint);

            sData.add(data);
        }
    }

    /**
     * Returns the live list itself, so changes made by the caller alter the shape without a
     * redraw.
     */
    public ArrayList<Geo_DragMarker> getDragMaker() {
        return dragMarkerList;
    }


    /**
     * Loads a saved shape for editing. It replaces the ring with editData, which must follow the
     * alternating layout for dragging and deleting to work. It switches to edit mode with the
     * given color and unit id, builds the edit icons in that color and draws the markers.
     * addPolygon(true) leaves the outline alone, so the outline follows on the next resetPolygon
     * or drag step.
     */
    public void setEditData(ArrayList<Geo_DragMarker> editData, int mColor, int mselectedID) {
        dragMarkerList.clear();
        dragMarkerList.addAll(editData);
        isEdit = true;
        selectedId = mselectedID;
        EDIT_MARKER_COLOR = mColor;
        EDIT_TRANS_AREA_COLOR = Utils.setTransparency(EDIT_MARKER_COLOR, 0.35f);
        EDIT_LINE_COLOR = EDIT_MARKER_COLOR;
        // The edit icons reuse the drawables of the normal icons; the color filter set here stays
        // on those drawables.
        edit_bigMarker = Bitmap.createScaledBitmap(convertToBitmap(dmarker_point, mpwidth, mpheight, EDIT_LINE_COLOR, false), mpwidth, mpheight, false);
        edit_midMarker = Bitmap.createScaledBitmap(convertToBitmap(dmidpoint, midwidth, midheight, EDIT_MARKER_COLOR, false), midwidth, midheight, false);
        addPolygon(isEdit);
    }

    /**
     * Sets edit mode without touching colors or icons, and clears the unit id so labels fall back
     * to defaultId.
     */
    public void setEdit(boolean isedit) {
        isEdit = isedit;
        selectedId = -1;
    }


    /**
     * Deletes the selected entry plus whatever the alternating layout needs around it, then clears
     * the selection and redraws. It returns false without changes when nothing is selected or
     * position is past the list size. The branch depends on size: up to 3 entries, up to 6 (three
     * corners), or more. Exceptions in the larger cases are caught, and the selection is still
     * cleared and the shape redrawn.
     */
    public boolean deleteMarkerByUser() {

        if (position == -1) {
            position = -1;
            return false;
        }

        int size = dragMarkerList.size();
        if (size <= 0 || position > size) {
            position = -1;
            return false;
        }
        // Two corners or fewer: the entry goes, then every midpoint. Example: deleting A from
        // [A,m,B] leaves [m,B], then the loop removes m, giving [B].
        if (size <= 3) {
            if(dragMarkerList.get(position).marker!=null)
                dragMarkerList.get(position).marker.remove();
            if(dragMarkerList.get(position).disMarker!=null)
                dragMarkerList.get(position).disMarker.remove();
            dragMarkerList.remove(position);
            for (int i = 0; i < dragMarkerList.size(); i++) {
                if (dragMarkerList.get(i).ismidpoint) {
                    if(dragMarkerList.get(i).marker!=null)
                        dragMarkerList.get(i).marker.remove();
                    if(dragMarkerList.get(i).disMarker!=null)
                        dragMarkerList.get(i).disMarker.remove();
                    dragMarkerList.remove(i);
                }

            }

        } else if (size <= 6) {
            // Deleting C at position 4: x, C and the midpoint before C go, giving [A,m,B].
            if (position == size - 2) {
                // pointLast
                if(dragMarkerList.get(size - 1).marker!=null) {
                    dragMarkerList.get(size - 1).marker.remove();
                }
                if(dragMarkerList.get(size-1).disMarker!=null)
                    dragMarkerList.get(size-1).disMarker.remove();
                dragMarkerList.remove(size - 1);
                // pointClickPos
                if(dragMarkerList.get(position).marker!=null) {
                    dragMarkerList.get(position).marker.remove();
                }
                if(dragMarkerList.get(position).disMarker!=null)
                    dragMarkerList.get(position).disMarker.remove();
                dragMarkerList.remove(position);
                // pointBefore
                if(dragMarkerList.get(position - 1).marker!=null) {
                    dragMarkerList.get(position - 1).marker.remove();
                }
                if(dragMarkerList.get(position - 1).disMarker!=null)
                    dragMarkerList.get(position - 1).disMarker.remove();
                dragMarkerList.remove(position - 1);
            } else if (position == 0) {
                // pointLast
                if(dragMarkerList.get(size - 1).marker!=null) {
                    dragMarkerList.get(size - 1).marker.remove();
                }
                if(dragMarkerList.get(size-1).disMarker!=null)
                    dragMarkerList.get(size-1).disMarker.remove();
                dragMarkerList.remove(size - 1);
                // pointAfter
                if(dragMarkerList.get(position + 1).marker!=null) {
                    dragMarkerList.get(position + 1).marker.remove();
                }
                if(dragMarkerList.get(position+1).disMarker!=null)
                    dragMarkerList.get(position+1).disMarker.remove();
                dragMarkerList.remove(position + 1);
                // pointClickPos
                if(dragMarkerList.get(position).marker!=null) {
                    dragMarkerList.get(position).marker.remove();
                }
                if(dragMarkerList.get(position).disMarker!=null)
                    dragMarkerList.get(position).disMarker.remove();
                dragMarkerList.remove(position);
            } else {
                // Deleting B at position 2: the midpoints on both sides and B go, leaving [A,C,x].
                try {
                    // pointAfter
                    if (dragMarkerList.get(position + 1).marker != null) {
                        dragMarkerList.get(position + 1).marker.remove();
                    }
                    if (dragMarkerList.get(position + 1).disMarker != null)
                        dragMarkerList.get(position + 1).disMarker.remove();
                    dragMarkerList.remove(position + 1);
                    // pointClickPos
                    if (dragMarkerList.get(position).marker != null) {
                        dragMarkerList.get(position).marker.remove();
                    }
                    if (dragMarkerList.get(position).disMarker != null)
                        dragMarkerList.get(position).disMarker.remove();
                    dragMarkerList.remove(position);
                    // pointBefore
                    if (dragMarkerList.get(position - 1).marker != null) {
                        dragMarkerList.get(position - 1).marker.remove();
                    }
                    if (dragMarkerList.get(position - 1).disMarker != null)
                        dragMarkerList.get(position - 1).disMarker.remove();
                    dragMarkerList.remove(position - 1);
                    // The closing midpoint already lies between the two remaining vertices; it moves to index 1.
                    dragMarkerList.add(1, dragMarkerList.remove(dragMarkerList.size() - 1));
                } catch (Exception e) {

                }
            }

        } else {
            // Four or more corners: the deleted corner and one neighbouring midpoint go, and the
            // other neighbouring midpoint moves to the middle of the new edge between the corners
            // that surrounded the deleted one.
            try {
                // Last corner: entry position - 1 moves between the corner before and entry 0,
                // becoming the new closing midpoint, while the old closing midpoint and the corner
                // go. Example: with 8 entries and position 6, entry 5 moves and entries 7 and 6
                // are removed, leaving 6.
                if (position == size - 2) {
                    // center
                    LatLng middle = getMidPoint(dragMarkerList.get(position - 2).point, dragMarkerList.get(0).point);
                    dragMarkerList.get(position - 1).point = middle;
                    if (dragMarkerList.get(position - 1).marker != null) {
                        dragMarkerList.get(position - 1).marker.setPosition(middle);
                    }
                    // pointAfter
                    if (dragMarkerList.get(position + 1).marker != null) {
                        dragMarkerList.get(position + 1).marker.remove();
                    }
                    if (dragMarkerList.get(position + 1).disMarker != null)
                        dragMarkerList.get(position + 1).disMarker.remove();
                    dragMarkerList.remove(position + 1);
                    // pointClickPos
                    if (dragMarkerList.get(position).marker != null) {
                        dragMarkerList.get(position).marker.remove();
                    }
                    if (dragMarkerList.get(position).disMarker != null)
                        dragMarkerList.get(position).disMarker.remove();
                    dragMarkerList.remove(position);

                } else if (position == 0) {
                    // center
                    LatLng middle = getMidPoint(dragMarkerList.get(size - 2).point, dragMarkerList.get(position + 2).point);
                    dragMarkerList.get(size - 1).point = middle;
                    if (dragMarkerList.get(size - 1).marker != null) {
                        dragMarkerList.get(size - 1).marker.setPosition(middle);
                    }
                    // pointAfter
                    if (dragMarkerList.get(position + 1).marker != null) {
                        dragMarkerList.get(position + 1).marker.remove();
                    }
                    if (dragMarkerList.get(position + 1).disMarker != null)
                        dragMarkerList.get(position + 1).disMarker.remove();
                    dragMarkerList.remove(position + 1);
                    // pointClickPos
                    if (dragMarkerList.get(position).marker != null) {
                        dragMarkerList.get(position).marker.remove();
                    }
                    if (dragMarkerList.get(position).disMarker != null)
                        dragMarkerList.get(position).disMarker.remove();
                    dragMarkerList.remove(position);
                } else {
                    try {
                        // center
                        LatLng middle = getMidPoint(dragMarkerList.get(position - 2).point, dragMarkerList.get(position + 2).point);
                        dragMarkerList.get(position - 1).point = middle;
                        if (dragMarkerList.get(position - 1).marker != null) {
                            dragMarkerList.get(position - 1).marker.setPosition(middle);
                        }
                        // pointAfter
                        if (dragMarkerList.get(position + 1).marker != null) {
                            dragMarkerList.get(position + 1).marker.remove();
                        }
                        if (dragMarkerList.get(position + 1).disMarker != null)
                            dragMarkerList.get(position + 1).disMarker.remove();
                        dragMarkerList.remove(position + 1);
                        // pointClickPos
                        if (dragMarkerList.get(position).marker != null) {
                            dragMarkerList.get(position).marker.remove();
                        }
                        if (dragMarkerList.get(position).disMarker != null)
                            dragMarkerList.get(position).disMarker.remove();
                        dragMarkerList.remove(position);
                    } catch (Exception e) {
                        Log.e("AAA","Length issue");
                    }
                }
            } catch (Exception e) {

            }
        }

        // Every path that reaches here clears the selection, including those where an exception
        // stopped the deletion part way.
        position = -1;

        resetPolygon();

        return true;

    }

    /**
     * Release handler: restores the fill color for the current mode and redraws, which recreates
     * the edge labels removed while dragging. isdragging is not cleared here, so the selected
     * corner keeps the drag icon until a later touch ends the drag.
     */
    public void up(MotionEvent event){

        isup=true;

        if(polygon!=null)
            polygon.setFillColor(isEdit ? EDIT_TRANS_AREA_COLOR : TRANS_AREA_COLOR);

                resetPolygon();
    }



    /**
     * True once the ring holds at least 6 entries, which in the alternating layout means at least
     * three corners.
     */
    public boolean getPointCount() {
        if (dragMarkerList.size() >= 6) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isMarkerSelected() {
        return isMarkerSelected;

    }

    /**
     * True when a selection exists and position does not exceed the list size; nothing else is
     * changed.
     */
    public boolean hasValidSelection() {
        if (position != -1) {
            int size = dragMarkerList.size();
            if (size <= 0 || position > size) {
                return false;
            } else {
                return true;
            }
        } else {
            position = -1;
            return false;
        }

    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String s) {
        // Redraws, rebuilding the distance labels in the current unit, when the changed key equals
        // selectedId or defaultId as a string. Both keys are checked whatever the selection is;
        // any other key is ignored.
        if (s.equalsIgnoreCase(selectedId + ""))
            resetPolygon();
        else if (s.equalsIgnoreCase(defaultId + ""))
            resetPolygon();
    }

    /**
     * It lets us use the Drawable's resources with the backward-compatible
     * DrawableCompat methods.
     */
    public static Drawable getTintedDrawable(Drawable inputDrawable, int color) {
        Drawable outputDrawable = DrawableCompat.wrap(inputDrawable);
        DrawableCompat.setTint(outputDrawable, color);
        // SRC_IN keeps the drawable's alpha and replaces its colors with color. The tint is set on
        // the drawable returned by wrap, which is the one callers must draw.
        DrawableCompat.setTintMode(outputDrawable, PorterDuff.Mode.SRC_IN);
        return outputDrawable;
    }
}
