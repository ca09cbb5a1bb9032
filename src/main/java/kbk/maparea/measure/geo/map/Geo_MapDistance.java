/*
 * Keeps a measured path on a Google map as an ordered list of drag entries that alternate vertices
 * and midpoints. It draws a marker for each entry, one polyline through all of them, and a label
 * on each vertex-to-vertex segment giving its length in the unit chosen in preferences. Touch
 * handlers append a vertex when a press lands away from every marker, select a marker when it
 * lands near one, turn a touched midpoint into a vertex, and move the selected vertex during a
 * drag while map pan and zoom are off. The state shared by all methods is dragMarkerList, the
 * selection index position, the drag flags and varPoint, which the drawing methods refill and the
 * length methods read. After each change resetPolygon or addPolygon removes the markers on the map
 * and redraws from the list, then asks the RefreshListener to refresh the displayed figure.
 */
package kbk.maparea.measure.geo.map;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.SphericalUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.floatbutton.RefreshListener;
import kbk.maparea.measure.geo.model.DataModel;
import kbk.maparea.measure.geo.utils.ColorFilterGenerator;
import kbk.maparea.measure.geo.utils.MyApplication;
import kbk.maparea.measure.geo.utils.Utils;

/**
 * Listens to preference changes so that distance labels are drawn again when a newly chosen unit
 * is stored.
 */
public class Geo_MapDistance implements SharedPreferences.OnSharedPreferenceChangeListener {

    private static final String TAG = "TAG12_Geo_MapDistance";
    /**
     * One polyline through every entry's point, midpoints included; it is created on the first
     * draw and afterwards only given new points.
     */
    public Polyline polyline;
    /**
     * Path entries in order: as built by downEvent and down, vertices sit at even indices with a
     * midpoint between each neighbouring pair, and a trailing midpoint may join the last vertex
     * back to the first. Each entry may own a map marker and a distance label marker.
     */
    ArrayList<Geo_DragMarker> dragMarkerList = new ArrayList<>();
    /**
     * Positions last sent to the polyline; computeArea, computePerimeter and addDistanceMarker
     * read it, so it has to be refilled before those run.
     */
    ArrayList<LatLng> varPoint = new ArrayList<>();
    /**
     * Index in dragMarkerList of the selected entry, or -1 when nothing is selected.
     */
    int position = -1;
    /**
     * isdragging marks a drag started on the selected marker and ontouchmarker says the current
     * touch is on it; dragMarker moves nothing unless both are true. isEdit chooses the edit
     * colours in resetPolygon and dragMarker.
     */
    boolean isup = true, ontouchmarker = false, isdragging = false, isEdit = false;
    int EDIT_LINE_COLOR, EDIT_TRANS_AREA_COLOR;
    GoogleMap mMap;
    RefreshListener refreshListener;
    Context mapContext;
    /**
     * selectedId picks the unit key looked up for labels, with -1 meaning none so that defaultId
     * is used instead. lastx and lasty hold the screen point of the selected marker during a drag
     * and anchor the hit box in checkMarkerExistNear.
     */
    int selectedId = -1, defaultId = -10, lastx = 0, lasty = 0, LINE_COLOR, DRAG_COLOR, TRANS_AREA_COLOR, LINE_SIZE = 5, MARKER_COLOR, EDIT_MARKER_COLOR;
    /**
     * Icon sizes in pixels: vertex 40x40, midpoint 26x26, drag icon 80x140.
     */
    int mpwidth, mpheight, midwidth, midheight, mmwidth, mmheight;
    Drawable dmarker_point, dmidpoint;
    BitmapDrawable dmapmarker, updmapmarker;
    Bitmap edit_bigMarker, bigMarker, edit_midMarker, midMarker, mapMarker;
    SharedPreferences preferences;
    boolean isMarkerSelected;

    /**
     * Builds the three icon bitmaps from drawables tinted with the app's colours and registers for
     * preference changes. The map and listener passed in are used later without null checks.
     */
    public Geo_MapDistance(GoogleMap mMap, RefreshListener refreshListener, Context mapContext) {
        this.mMap = mMap;
        dragMarkerList.clear();
        position = -1;
        isMarkerSelected = false;
        this.refreshListener = refreshListener;
        this.mapContext = mapContext;

        int width = mapContext.getResources().getDisplayMetrics().widthPixels;  // Screen Width
        int height = mapContext.getResources().getDisplayMetrics().heightPixels; // Screen Height

        MARKER_COLOR = MyApplication.getColorForMarker();
        DRAG_COLOR = MyApplication.getColorForDrag();
        TRANS_AREA_COLOR = Utils.setTransparency(MARKER_COLOR, .35f);
        LINE_COLOR = MARKER_COLOR;

        mpwidth = 40;
        mpheight = 40;
        dmarker_point = this.mapContext.getResources().getDrawable(R.drawable.dmarker);
        bigMarker = convertToBitmap(dmarker_point, mpwidth, mpheight, MARKER_COLOR, false);
        bigMarker = Bitmap.createScaledBitmap(bigMarker, mpwidth, mpheight, false);


        midwidth = 26;
        midheight = 26;
        dmidpoint = this.mapContext.getResources().getDrawable(R.drawable.dmarker_mid);
        midMarker = convertToBitmap(dmidpoint, midwidth, midheight, MARKER_COLOR, false);
        midMarker = Bitmap.createScaledBitmap(midMarker, midwidth, midheight, false);

        // Marker shown while dragging
        mmwidth = 80;
        mmheight = 140;
        // The drag icon is a background tinted with DRAG_COLOR, with an arrow drawn over it in its
        // own colours.
        dmapmarker = (BitmapDrawable) this.mapContext.getResources().getDrawable(R.drawable.omarker_bg);
        updmapmarker = (BitmapDrawable) this.mapContext.getResources().getDrawable(R.drawable.omarker_arrow);
        mapMarker = convertToBitmap(dmapmarker, updmapmarker, mmwidth, mmheight, DRAG_COLOR, true);
        mapMarker = Bitmap.createScaledBitmap(mapMarker, mmwidth, mmheight, false);

        // SharedPreferences keeps its listeners by weak reference, so change callbacks arrive only
        // while this object is still strongly referenced elsewhere.
        preferences = this.mapContext.getSharedPreferences("mapmeasure", Context.MODE_PRIVATE);
        preferences.registerOnSharedPreferenceChangeListener(this);

    }

    //To Convert Drawbale to bitmap and fill color
    public Bitmap convertToBitmap(Drawable drawable, int wPixel, int hPixel, int color, boolean isChangeWithGenerator) {
        // The drawable is drawn across the whole bitmap after a colour filter is set; with SRC_IN
        // every drawn pixel takes the given colour but keeps its own alpha, so the icon keeps its
        // shape and only its colour changes.
        Bitmap mutableBitmap = Bitmap.createBitmap(wPixel, hPixel, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mutableBitmap);
        drawable.setBounds(0, 0, wPixel, hPixel);
        if (isChangeWithGenerator) {
            drawable.setColorFilter(ColorFilterGenerator.from(drawable).to(color));
        } else {
            drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        }
        drawable.draw(canvas);
        return mutableBitmap;

    }

    //To Convert Drawbale to bitmap and fill color this method is used for map marker
    public Bitmap convertToBitmap(Drawable drawableBg, Drawable drawableArrow, int wPixel, int hPixel, int color, boolean changeColor) {
        // Both drawables get the same bounds, so the arrow lies exactly over the background. Only
        // the background is tinted; the arrow is drawn after it with no filter.
        Bitmap mutableBitmap = Bitmap.createBitmap(wPixel, hPixel, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mutableBitmap);
        drawableBg.setBounds(0, 0, wPixel, hPixel);
        drawableArrow.setBounds(0, 0, wPixel, hPixel);
        Drawable drawableMarker = getTintedDrawable(drawableBg, color);
        drawableMarker.draw(canvas);
        drawableArrow.draw(canvas);
        return mutableBitmap;
    }

    /**
     * Wrapping lets DrawableCompat apply the tint on older platform versions as well; SRC_IN then
     * colours only the opaque pixels.
     */
    public static Drawable getTintedDrawable(Drawable inputDrawable, int color) {
        final Drawable outputDrawable = DrawableCompat.wrap(inputDrawable);
        DrawableCompat.setTint(outputDrawable, color);
        DrawableCompat.setTintMode(outputDrawable, PorterDuff.Mode.SRC_IN);
        return outputDrawable;
    }

    /**
     * Hit test for an icon that extends from the point. The horizontal distance must be under
     * w/1.8 on either side (w = 80 gives about 44 px), and the vertical offset must lie strictly
     * between offsetY and h.
     */
    public static boolean isMarkerTouched(final Point point, final Point marker, final int w, final int h, final int offsetY) {
        return
                point.x - marker.x < (w / 1.8) && point.x - marker.x > -(w / 1.8)
                        && point.y - marker.y < h && point.y - marker.y > offsetY;

    }

    /**
     * Square hit test with strict bounds: with padding 50, a touch 49 px away on each axis hits
     * and one 50 px away misses.
     */
    public static boolean pointHitsPoint(Point p1, Point p2, int padding) {
        return p1.x < p2.x + padding && p1.x > p2.x - padding
                && p1.y < p2.y + padding && p1.y > p2.y - padding;
    }

    /**
     * Hit test for an icon that hangs below the point. x must be within ±padding, and y strictly
     * between p2.y and p2.y + 4·upScale. SelectMarkerExistNear passes 50 and 100, which gives a
     * band 100 px wide and 400 px tall under the marker.
     */
    public static boolean pointHitsPoint(Point p1, Point p2, int padding, int upScale) {
        return p1.x < p2.x + padding && p1.x > p2.x - padding
                && p1.y < (p2.y + (upScale * 4)) && p1.y > p2.y;
    }


    /**
     * Second stage of a press. It refreshes ontouchmarker for an active drag. When the selected
     * entry is a midpoint, it promotes that entry to a vertex and inserts new midpoints on both
     * sides, which keeps the vertex–midpoint alternation. It relies on position from
     * checkMarkerExistNear or setMarkerSelected and on isdragging from downEvent.
     */
    public void down(MotionEvent motionEvent) {
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        int ix = Math.round(x);
        int iy = Math.round(y);

        SelectMarkerExistNear(new Point(ix, iy));

        // With nothing selected, only the drag flag can have changed.
        if (position == -1) return;
        if (dragMarkerList.get(position).ismidpoint) {
            // The selected midpoint is the trailing one that closes the path back to the first
            // vertex.
            if (position == dragMarkerList.size() - 1) {
                Geo_DragMarker midPoint = new Geo_DragMarker();
                // Example: [V0, M1, V2, M3] with M3 selected becomes [V0, M1, V2, m, V3, m']. Here
                // m halves V2–M3, V3 is the former M3, and m' halves V3–V0.
                midPoint.point = getMidPoint(dragMarkerList.get(dragMarkerList.size() - 2).point, dragMarkerList.get(dragMarkerList.size() - 1).point);
                midPoint.ismidpoint = true;
                dragMarkerList.add(dragMarkerList.size() - 1, midPoint);
                // Keeps position on the promoted entry, which the insertion shifted one place
                // right.
                position++;
                dragMarkerList.get(dragMarkerList.size() - 1).ismidpoint = false;

                Geo_DragMarker midPoint1 = new Geo_DragMarker();
                midPoint1.point = getMidPoint(dragMarkerList.get(dragMarkerList.size() - 1).point, dragMarkerList.get(0).point);
                midPoint1.ismidpoint = true;
                dragMarkerList.add(midPoint1);

                resetPolygon();

            } else {
                // Example: [V0, M1, V2] with M1 selected becomes [V0, a, M1, b, V2]. position
                // moves from 1 to 2 and M1 turns into a vertex; a halves V0–M1 and b halves M1–V2.
                Geo_DragMarker midPoint = new Geo_DragMarker();
                midPoint.point = getMidPoint(dragMarkerList.get(position - 1).point, dragMarkerList.get(position).point);
                midPoint.ismidpoint = true;
                dragMarkerList.add(position, midPoint);
                position++;
                dragMarkerList.get(position).ismidpoint = false;

                Geo_DragMarker midPoint1 = new Geo_DragMarker();
                midPoint1.point = getMidPoint(dragMarkerList.get(position).point, dragMarkerList.get(position + 1).point);
                midPoint1.ismidpoint = true;
                dragMarkerList.add(position + 1, midPoint1);
                resetPolygon();
            }


        }
    }

    /**
     * First stage of a press. A touch away from every marker appends a vertex and a touch on a
     * marker selects it. A touch within 100 px of the selected marker starts a drag and records
     * the marker's screen point.
     */
    public void downEvent(MotionEvent motionEvent) {
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        int ix = Math.round(x);
        int iy = Math.round(y);
        Point point = new Point(ix, iy);
        // Converted before the list changes; this becomes the new vertex if no marker is hit.
        LatLng latLng = mMap.getProjection().fromScreenLocation(point);
        //Check marker exist or not
        boolean isExists = checkMarkerExistNear(point);
        // checkMarkerExistNear also updates the selection. It returns true while a drag is active
        // even when the touch misses, so a tap that misses during a drag ends the drag without
        // adding a point.
        if (!isExists) {
            int size = dragMarkerList.size();
            // Second point: a midpoint and the new vertex are appended, giving [V0, M, V1].
            if (size == 1) {
                Geo_DragMarker geoDragMarkerMid = new Geo_DragMarker();
                geoDragMarkerMid.point = getMidPoint(dragMarkerList.get(size - 1).point, latLng);
                geoDragMarkerMid.ismidpoint = true;
                dragMarkerList.add(geoDragMarkerMid);
                Geo_DragMarker geoDragMarker = new Geo_DragMarker();
                geoDragMarker.point = latLng;
                geoDragMarker.ismidpoint = false;
                dragMarkerList.add(geoDragMarker);

            } else if (size > 0) {
                // A trailing closing midpoint is dropped first so that the new segment continues
                // from the last vertex; for example [V0, M, V1, Mc] becomes [V0, M, V1, M', V2].
                if (dragMarkerList.get(size - 1).ismidpoint) {
                    if (dragMarkerList.get(size - 1).marker != null)
                        dragMarkerList.get(size - 1).marker.remove();
                    dragMarkerList.remove(size - 1);
                    size = dragMarkerList.size();
                }
                Geo_DragMarker geoDragMarkerMid = new Geo_DragMarker();
                geoDragMarkerMid.point = getMidPoint(dragMarkerList.get(size - 1).point, latLng);
                geoDragMarkerMid.ismidpoint = true;
                dragMarkerList.add(geoDragMarkerMid);
                Geo_DragMarker geoDragMarker = new Geo_DragMarker();
                geoDragMarker.point = latLng;
                geoDragMarker.ismidpoint = false;
                dragMarkerList.add(geoDragMarker);


            } else {
                Geo_DragMarker geoDragMarker = new Geo_DragMarker();
                geoDragMarker.point = latLng;
                geoDragMarker.ismidpoint = false;
                dragMarkerList.add(geoDragMarker);

            }
            // Rebuilds all markers and the polyline in the normal, non-edit style.
            addPolygon(false);

        }
        // position may have just been set by checkMarkerExistNear above.
        if (position != -1) {
            Point oo = new Point(point);
            if (dragMarkerList.get(position).marker != null) {
                Point p = mMap.getProjection().toScreenLocation(dragMarkerList.get(position).marker.getPosition());
                // This 100 px box is looser than the 50 px used for selection, so a press near the
                // selected marker starts a drag. Multi-touch gestures are ignored, and so is a
                // press while a drag is already running.
                if (pointHitsPoint(oo, p, 100)) {
                    if (motionEvent.getPointerCount() < 2 && !isdragging) {
                        Log.i("  Down point ", "" + oo.x);
                        // These become the top of the hit box that later presses are checked
                        // against while the drag lasts.
                        lastx = p.x;
                        lasty = p.y;
                        isdragging = true;
                        ontouchmarker = true;
                    }
                }
            }
        }
    }

    /**
     * Returns true when the touch selects an entry within 50 px of its marker, or while a drag is
     * active. Otherwise it clears the selection and flags, redraws, and returns false so that the
     * caller adds a point. During a drag, a miss clears everything too but still returns true.
     */
    private boolean checkMarkerExistNear(Point point) {
        // When markers overlap, the first match in list order wins.
        for (int i = 0; i < dragMarkerList.size(); i++) {
            if (dragMarkerList.get(i).marker != null) {
                Point oo = mMap.getProjection().toScreenLocation(dragMarkerList.get(i).marker.getPosition());
                if (pointHitsPoint(point, oo, 50)) {
                    position = i;
                    isMarkerSelected = true;
                    return true;
                }
            }
        }
        if (isdragging) {
            // Box 84 px wide and 168 px tall below the drag point, where the top-anchored drag
            // icon is drawn, so touches on that icon keep the drag going.
            if (lastx - 42 < point.x && lastx + 42 > point.x && lasty < point.y && lasty + 168 > point.y) {
                return true;
            } else {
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
            ontouchmarker = false;
            isMarkerSelected = false;
            resetPolygon();
        }
        return false;
    }

    /**
     * Selects the entry whose map marker has the same id as the given one, then redraws. With no
     * match, position keeps its old value; with a null marker only the flag changes.
     */
    public void setMarkerSelected(Marker marker, boolean selected) {
        isMarkerSelected = selected;
        if (marker != null) {
            for (int i = 0; i < dragMarkerList.size(); i++) {
                if (dragMarkerList.get(i).marker != null && dragMarkerList.get(i).marker.getId().equalsIgnoreCase(marker.getId())) {
                    position = i;
                    resetPolygon();
                    break;
                }
            }
        }
    }

    /**
     * Drags only when an entry is selected; otherwise the map gets its pan and zoom gestures back.
     */
    public void move(MotionEvent motionEvent) {
        if (isMarkerSelected && position != -1) {
            dragMarker(motionEvent);
        } else {
            setMapSettings(true);
        }
    }

    /**
     * Moves the selected vertex under the finger, refits its neighbouring midpoints and updates
     * the polyline without recreating the markers. Labels and icons are rebuilt only on the next
     * resetPolygon.
     */
    public void dragMarker(MotionEvent motionEvent) {
        Log.e("DDD", "Distance dragMarker");
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        int ix = Math.round(x);
        int iy = Math.round(y);

        if (this.dragMarkerList.get(position).marker != null) {
            try {
                // Both flags come from downEvent and down; without them the map scrolls instead.
                if (isdragging && ontouchmarker) {
                    setMapSettings(false);
                    // The point is placed 50 px left of and 100 px above the finger. The
                    // top-anchored drag icon then reaches down under the finger, inside the hit
                    // box that checkMarkerExistNear uses.
                    Point pp = new Point(ix - 50, iy - 100);
                    LatLng lp = mMap.getProjection().fromScreenLocation(pp);
                    this.dragMarkerList.get(position).marker.setPosition(lp);
                    lastx = pp.x;
                    lasty = pp.y;
                    this.dragMarkerList.get(position).point = this.dragMarkerList.get(position).marker.getPosition();

                    Log.i("TAG1234", "dragMarker: " + this.dragMarkerList.size());
                    Log.i("TAG1234", "dragMarker: " + this.dragMarkerList);

                    // it's update centre marker
                    if (this.dragMarkerList.size() > 3) {
                        // Midpoints are only shown with more than three entries. The first vertex
                        // has only a following midpoint, which is refitted between entries 0 and
                        // 2.
                        if (position == 0) {
                            LatLng midP = getMidPoint(this.dragMarkerList.get(0).point, this.dragMarkerList.get(position + 2).point);
                            this.dragMarkerList.get(position + 1).point = midP;
                            if (this.dragMarkerList.get(position + 1).marker != null) {
                                this.dragMarkerList.get(position + 1).marker.setPosition(midP);
                            }
                        } else {
                            // Any other vertex refits the midpoint before it from entries
                            // position-2 and position; dragging index 4, for example, moves index
                            // 3 to halfway between 2 and 4.
                            LatLng halfp = getMidPoint(this.dragMarkerList.get(position - 2).point, this.dragMarkerList.get(position).point);
                            this.dragMarkerList.get(position - 1).point = halfp;
                            if (this.dragMarkerList.get(position - 1).marker != null) {
                                this.dragMarkerList.get(position - 1).marker.setPosition(halfp);
                            }
                            // The following midpoint needs an entry at position+2. For the last
                            // vertex that index is out of range, and the exception is swallowed
                            // with nothing refitted.
                            try {
                                LatLng halfp2 = getMidPoint(this.dragMarkerList.get(position).point, this.dragMarkerList.get(position + 2).point);
                                this.dragMarkerList.get(position + 1).point = halfp2;
                                if (this.dragMarkerList.get(position + 1).marker != null) {
                                    this.dragMarkerList.get(position + 1).marker.setPosition(halfp2);
                                }
                            } catch (Exception ex) {

                            }
                        }
                    }

                    // Distance labels touching the moved vertex are removed. This entry's label
                    // covers segment position-2→position, and the label on position+2 covers the
                    // next segment; resetPolygon recreates both.
                    try {
                        if (this.dragMarkerList.get(position).disMarker !=null)
                            this.dragMarkerList.get(position).disMarker.remove();
                    } catch (Exception ex) {

                    }
                    try {
                        if (this.dragMarkerList.get(position + 2).disMarker != null)
                            this.dragMarkerList.get(position + 2).disMarker.remove();
                    } catch (Exception ex) {

                    }

                    // varPoint is refilled from every entry so that the polyline and the length
                    // methods see the moved point.
                    varPoint.clear();
                    // Main points and mid points are added to varPoint

                    for (int i = 0; i < dragMarkerList.size(); i++) {
                        varPoint.add(dragMarkerList.get(i).point);
                    }

                    if (varPoint.size() > position) {
                        varPoint.set(position, lp);
                    }

                    int line_color = isEdit ? EDIT_LINE_COLOR : LINE_COLOR;

                    PolylineOptions pOption = new PolylineOptions();
                    pOption.addAll(varPoint);
                    pOption.color(line_color);
                    pOption.width(LINE_SIZE);
                    // The existing line is reused with its current colour; line_color applies only
                    // when a new line is created.
                    if (polyline != null) {
                        polyline.setPoints(varPoint);
                    } else {
                        polyline = mMap.addPolyline(pOption);
                    }
                    refreshListener.displayArea();
                } else {
                    setMapSettings(true);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Redraws all markers from the list, choosing edit or normal icons from the argument rather
     * than from isEdit. Unlike resetPolygon, it leaves hidden midpoints out of varPoint and draws
     * no distance labels. It updates the polyline and the listener only when not editable.
     */
    public void addPolygon(boolean isEditable) {
        Log.e("DDD", "Distance addPolygon");
        varPoint.clear();
        removeMarker();
        int size = dragMarkerList.size();
        if (size > 0) {
            Bitmap vertexIcon = isEditable ? edit_bigMarker : bigMarker;
            Bitmap midpointIcon = isEditable ? edit_midMarker : midMarker;

            for (int k = 0; k < size; k++) {
                LatLng latLng = dragMarkerList.get(k).point;
                // don't show mid point until marker count is 4
                if (size <= 3 && dragMarkerList.get(k).ismidpoint) {
                    continue;
                }
                try {
                    if (dragMarkerList.get(k).ismidpoint) {
                        dragMarkerList.get(k).marker = mMap.addMarker(new MarkerOptions().position(dragMarkerList.get(k).point).flat(true).draggable(false).anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromBitmap(midpointIcon))); //draggable:: true :Draggable//false :Not Draggable
                    } else {
                        dragMarkerList.get(k).marker = mMap.addMarker(new MarkerOptions().position(dragMarkerList.get(k).point).flat(true).draggable(false).anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromBitmap(vertexIcon)));
                    }

                } catch (Exception e) {
                }
                // Entries skipped above never reach varPoint, so with three or fewer entries the
                // lone midpoint is left out of the line.
                varPoint.add(latLng);
            }

            int line_color = isEditable ? EDIT_LINE_COLOR : LINE_COLOR;

            PolylineOptions pOption = new PolylineOptions();
            pOption.addAll(varPoint);
            pOption.color(line_color);
            pOption.width(LINE_SIZE);

            // In edit mode the line is not touched here; only resetPolygon or dragMarker update it
            // then.
            if (!isEditable) {
                if (polyline != null) {
                    polyline.setPoints(varPoint);
                } else {
                    polyline = mMap.addPolyline(pOption);
                }
                refreshListener.displayArea();
            }
        }
    }

    /**
     * Removes every entry's marker and distance label from the map; the entry fields are not
     * cleared and still point at the removed objects.
     */
    void removeMarker() {
        for (int i = 0; i < dragMarkerList.size(); i++) {
            if (dragMarkerList.get(i).marker != null) {
                dragMarkerList.get(i).marker.remove();
            }
            if (dragMarkerList.get(i).disMarker != null) {
                dragMarkerList.get(i).disMarker.remove();
            }

        }
    }

    /**
     * Full redraw using isEdit. Every entry's point goes into varPoint and the markers are
     * recreated. Each vertex at index 2 or more gets a label for its segment from the vertex two
     * entries back, and the selected vertex gets the drag icon while a drag is active.
     */
    private void resetPolygon() {

        Log.e("DDD", "Distance resetPolygon");
        varPoint.clear();
        removeMarker();
        int size = dragMarkerList.size();
        if (size > 0) {

            Bitmap bmarker = isEdit ? edit_bigMarker : bigMarker;
            Bitmap mmarker = isEdit ? edit_midMarker : midMarker;
            for (int k = 0; k < size; k++) {
                // Added before the midpoint skip and before addDistanceMarker, which reads
                // varPoint at k-2 and k, so those indices must already be filled.
                varPoint.add(dragMarkerList.get(k).point);

                // don't show mid point until marker count is 4
                if (size <= 3 && dragMarkerList.get(k).ismidpoint) {
                    continue;
                }

                if (dragMarkerList.get(k).ismidpoint) {
                    try {
                        dragMarkerList.get(k).marker = mMap.addMarker(new MarkerOptions().position(dragMarkerList.get(k).point).flat(true).draggable(false).anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromBitmap(mmarker))); //draggable:: true :Draggable//false :Not Draggable
                    } catch (Exception e) {

                    }
                } else {

                    // Index 0 has no earlier vertex, so labels start at the second vertex.
                    if (k - 2 >= 0) {
                        addDistanceMarker(k);
                    }

                    try {
                        // The drag icon is anchored at its top centre, so it hangs below the point
                        // instead of being centred on it.
                        if (position == k && isdragging) {
                            dragMarkerList.get(position).marker = mMap.addMarker(new MarkerOptions().position(dragMarkerList.get(k).point).flat(true).draggable(false).anchor(0.5f, 0.0f).icon(BitmapDescriptorFactory.fromBitmap(mapMarker)));
                        } else {
                            dragMarkerList.get(k).marker = mMap.addMarker(new MarkerOptions().position(dragMarkerList.get(k).point).flat(true).draggable(false).anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromBitmap(bmarker)));
                        }


                    } catch (Exception e) {

                    }
                }
            }

            int line_color = isEdit ? EDIT_LINE_COLOR : LINE_COLOR;
            PolylineOptions pOption = new PolylineOptions();
            pOption.addAll(varPoint);
            pOption.color(line_color);
            pOption.width(LINE_SIZE);
            if (polyline != null) {
                polyline.setPoints(varPoint);
            } else {
                polyline = mMap.addPolyline(pOption);
            }

            refreshListener.displayArea();
        }
    }


    /**
     * Labels the segment from entry k-2 to entry k. The length in metres comes from SphericalUtil,
     * is stored on entry k and converted to the preferred unit. The text is then rendered from a
     * layout into a bitmap and placed as a marker at the segment's midpoint. The label is kept in
     * entry k's disMarker so that later redraws can remove it.
     */
    private void addDistanceMarker(int k) {
        LatLng midLat = getMidPoint(dragMarkerList.get(k - 2).point, dragMarkerList.get(k).point);
        Double distance = SphericalUtil.computeDistanceBetween(varPoint.get(k - 2), varPoint.get(k));
        dragMarkerList.get(k).distance = distance;
        LayoutInflater inflate = (LayoutInflater) mapContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View marker = inflate.inflate(R.layout.distance_marker, null, false);
        TextView txtMiD = (TextView) marker.findViewById(R.id.tvmdis);
        double converted_distance;
        String units;
        // A unit id set through setEditData takes priority; otherwise the fallback id -10 is
        // looked up.
        if (selectedId > -1) {
            units = MyApplication.getUnittypeDistanceFor(selectedId + "");
        } else {
            units = MyApplication.getUnittypeDistanceFor(defaultId + "");
        }

        // Each unit is formatted with at most two decimals; 1234.567 m in metres, for example,
        // shows as "1234.57 m". A unit matching none of the branches leaves the layout's own text.
        if (units.equals("inch")) {
            converted_distance = Geo_Mathematics.getMetersToInches(distance);
            txtMiD.setText(new DecimalFormat("##.##").format(converted_distance) + " inch");
        } else if (units.equals("keub")) {
            converted_distance = Geo_Mathematics.getMetersToKeub(distance);
            txtMiD.setText(new DecimalFormat("##.##").format(converted_distance) + " keub");
        } else if (units.equals("sok")) {
            converted_distance = Geo_Mathematics.getMetersToSok(distance);
            txtMiD.setText(new DecimalFormat("##.##").format(converted_distance) + " sok");
        } else if (units.equals("wah")) {
            converted_distance = Geo_Mathematics.getMetersToWah(distance);
            txtMiD.setText(new DecimalFormat("##.##").format(converted_distance) + " wah");
        }else if (units.equals("sen")) {
            converted_distance = Geo_Mathematics.getMetersToSen(distance);
            txtMiD.setText(new DecimalFormat("##.##").format(converted_distance) + " sen");
        }else if (units.equals("yot")) {
            converted_distance = Geo_Mathematics.getMetersToYot(distance);
            txtMiD.setText(new DecimalFormat("##.##").format(converted_distance) + " yot");
        } else if (units.equals("feet")) {
            converted_distance = Geo_Mathematics.getMetertoFeet(distance);
            txtMiD.setText(new DecimalFormat("##.##").format(converted_distance) + " ft");
        } else if (units.equals("yard")) {
            converted_distance = Geo_Mathematics.getMetertoYard(distance);
            txtMiD.setText(new DecimalFormat("##.##").format(converted_distance) + " yd");
        } else if (units.equals("mile")) {
            converted_distance = Geo_Mathematics.getMetertoMile(distance);
            txtMiD.setText(new DecimalFormat("##.##").format(converted_distance) + " mi");
        } else if (units.equals("millimeter")) {
            converted_distance = Geo_Mathematics.getMetersToMillimeters(distance);
            txtMiD.setText(new DecimalFormat("##.##").format(converted_distance) + " mm");
        } else if (units.equals("centimeter")) {
            converted_distance = Geo_Mathematics.getMetersToCentimeters(distance);
            txtMiD.setText(new DecimalFormat("##.##").format(converted_distance) + " cm");
        } else if (units.equals("meter")) {
            txtMiD.setText(new DecimalFormat("##.##").format(distance) + " m");
        } else if (units.equals("kilometer")) {
            converted_distance = Geo_Mathematics.getMetertoKm(distance);
            txtMiD.setText(new DecimalFormat("##.##").format(converted_distance) + " km");
        }
        // The view is never attached to a window. It is measured with no size limit, laid out at
        // its natural size and copied out of the drawing cache; the copy survives
        // destroyDrawingCache.
        marker.setDrawingCacheEnabled(true);
        marker.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        marker.layout(0, 0, marker.getMeasuredWidth(), marker.getMeasuredHeight());
        marker.buildDrawingCache(true);
        Bitmap midMarkerBitmap = Bitmap.createBitmap(marker.getDrawingCache());
        marker.destroyDrawingCache();
        marker.setDrawingCacheEnabled(false);

        BitmapDescriptor midMarkerIcon = BitmapDescriptorFactory.fromBitmap(midMarkerBitmap);
        try {
            // The default marker anchor is the bottom centre, so the label sits just above the
            // segment's midpoint.
            dragMarkerList.get(k).disMarker = mMap.addMarker(new MarkerOptions().position(new LatLng(midLat.latitude, midLat.longitude)).icon(midMarkerIcon));
        }catch (Exception e) {

        }


    }

    /**
     * Removes the selected vertex together with the midpoint entries beside it. In long lists it
     * also refits the midpoint that then bridges the gap. It then clears the selection and
     * redraws. Returns true after a deletion, and false when nothing was selected or the index
     * check fails.
     */
    public boolean deleteMarkerByUser() {
        Log.e("DDD", "Distance deleteMarkerByUser");
        if (position != -1) {
            int size = dragMarkerList.size();
            if (size > 0 && position <= size) {
                // Three or fewer entries: the selected one is dropped, then midpoint entries;
                // deleting V2 from [V0, M, V2], for example, leaves [V0].
                if (size <= 3) {
                    if (this.dragMarkerList.get(position).marker != null)
                        this.dragMarkerList.get(position).marker.remove();
                    if (this.dragMarkerList.get(position).disMarker != null)
                        this.dragMarkerList.get(position).disMarker.remove();
                    this.dragMarkerList.remove(position);

                    for (int from = 0; from < dragMarkerList.size(); from++) {
                        if (dragMarkerList.get(from).ismidpoint) {
                            if (this.dragMarkerList.get(from).marker != null)
                                this.dragMarkerList.get(from).marker.remove();
                            if (this.dragMarkerList.get(from).disMarker != null)
                                this.dragMarkerList.get(from).disMarker.remove();
                            this.dragMarkerList.remove(from);
                        }
                    }

                } else if (size <= 6) {
                    // Four to six entries; midpoints are removed but not refitted. position ==
                    // size-2 is the last vertex followed by a trailing closing midpoint: [V0, M1,
                    // V2, M3, V4, M5] with V4 selected loses M5, V4 and M3, leaving [V0, M1, V2].
                    if (position == size - 2) {
                        if (this.dragMarkerList.get(size - 1).marker != null)
                            this.dragMarkerList.get(size - 1).marker.remove();
                        if (this.dragMarkerList.get(size - 1).disMarker != null)
                            this.dragMarkerList.get(size - 1).disMarker.remove();
                        this.dragMarkerList.remove(size - 1);

                        if (this.dragMarkerList.get(position).marker != null)
                            this.dragMarkerList.get(position).marker.remove();
                        if (this.dragMarkerList.get(position).disMarker != null)
                            this.dragMarkerList.get(position).disMarker.remove();
                        this.dragMarkerList.remove(position);

                        if (this.dragMarkerList.get(position - 1).marker != null)
                            this.dragMarkerList.get(position - 1).marker.remove();
                        if (this.dragMarkerList.get(position - 1).disMarker != null)
                            this.dragMarkerList.get(position - 1).disMarker.remove();
                        this.dragMarkerList.remove(position - 1);
                    } else if (position == 0) {
                        // First vertex: a trailing midpoint is removed, then the midpoint after
                        // the vertex, then the vertex itself; [V0, M1, V2, M3, V4] becomes [V2,
                        // M3, V4].
                        if (this.dragMarkerList.get(size - 1).ismidpoint) {
                            if (this.dragMarkerList.get(size - 1).marker != null)
                                this.dragMarkerList.get(size - 1).marker.remove();
                            if (this.dragMarkerList.get(size - 1).disMarker != null)
                                this.dragMarkerList.get(size - 1).disMarker.remove();
                            this.dragMarkerList.remove(size - 1);
                        }

                        if (this.dragMarkerList.get(position + 1).marker != null)
                            this.dragMarkerList.get(position + 1).marker.remove();
                        if (this.dragMarkerList.get(position + 1).disMarker != null)
                            this.dragMarkerList.get(position + 1).disMarker.remove();
                        this.dragMarkerList.remove(position + 1);

                        if (this.dragMarkerList.get(position).marker != null)
                            this.dragMarkerList.get(position).marker.remove();
                        if (this.dragMarkerList.get(position).disMarker != null)
                            this.dragMarkerList.get(position).disMarker.remove();
                        this.dragMarkerList.remove(position);
                    } else {
                        try {

                            // Middle or last vertex: the following midpoint (if any), the vertex
                            // and the preceding midpoint are removed. For the last vertex of [V0,
                            // M1, V2, M3, V4] this leaves [V0, M1, V2].
                            if (position + 1 < size) {
                                if (this.dragMarkerList.get(position + 1).marker != null)
                                    this.dragMarkerList.get(position + 1).marker.remove();
                                if (this.dragMarkerList.get(position + 1).disMarker != null)
                                    this.dragMarkerList.get(position + 1).disMarker.remove();
                                this.dragMarkerList.remove(position + 1);
                            }

                            if (this.dragMarkerList.get(position).marker != null)
                                this.dragMarkerList.get(position).marker.remove();
                            if (this.dragMarkerList.get(position).disMarker != null)
                                this.dragMarkerList.get(position).disMarker.remove();
                            this.dragMarkerList.remove(position);

                            if (this.dragMarkerList.get(position - 1).marker != null)
                                this.dragMarkerList.get(position - 1).marker.remove();
                            if (this.dragMarkerList.get(position - 1).disMarker != null)
                                this.dragMarkerList.get(position - 1).disMarker.remove();
                            this.dragMarkerList.remove(position - 1);
                        } catch (Exception e) {

                        }
                    }
                } else {
                    try {
                        // More than six entries, last vertex before the closing midpoint. The
                        // preceding midpoint moves to halfway between vertex position-2 and the
                        // first vertex, then the old closing midpoint and the vertex are removed,
                        // so that moved midpoint becomes the new closing one.
                        if (position == size - 2) {

                            LatLng halfp = getMidPoint(this.dragMarkerList.get(position - 2).point, this.dragMarkerList.get(0).point);
                            this.dragMarkerList.get(position - 1).point = halfp;
                            if (this.dragMarkerList.get(position - 1).marker != null)
                                this.dragMarkerList.get(position - 1).marker.setPosition(halfp);

                            if (this.dragMarkerList.get(position + 1).marker != null)
                                this.dragMarkerList.get(position + 1).marker.remove();
                            if (this.dragMarkerList.get(position + 1).disMarker != null)
                                this.dragMarkerList.get(position + 1).disMarker.remove();
                            this.dragMarkerList.remove(position + 1);

                            if (this.dragMarkerList.get(position).marker != null)
                                this.dragMarkerList.get(position).marker.remove();
                            if (this.dragMarkerList.get(position).disMarker != null)
                                this.dragMarkerList.get(position).disMarker.remove();
                            this.dragMarkerList.remove(position);


                        } else if (position == 0) {
                            // First vertex: a trailing closing midpoint is refitted between the
                            // last vertex and entry 2, which becomes the first vertex once entries
                            // 1 and 0 are removed.
                            if (this.dragMarkerList.get(size - 1).ismidpoint) {
                                LatLng halfp = getMidPoint(this.dragMarkerList.get(size - 2).point, this.dragMarkerList.get(position + 2).point);
                                this.dragMarkerList.get(size - 1).point = halfp;
                                if (this.dragMarkerList.get(size - 1).marker != null)
                                    this.dragMarkerList.get(size - 1).marker.setPosition(halfp);
                            }

                            if (this.dragMarkerList.get(position + 1).marker != null)
                                this.dragMarkerList.get(position + 1).marker.remove();
                            if (this.dragMarkerList.get(position + 1).disMarker != null)
                                this.dragMarkerList.get(position + 1).disMarker.remove();
                            this.dragMarkerList.remove(position + 1);

                            if (this.dragMarkerList.get(position).marker != null)
                                this.dragMarkerList.get(position).marker.remove();
                            if (this.dragMarkerList.get(position).disMarker != null)
                                this.dragMarkerList.get(position).disMarker.remove();
                            this.dragMarkerList.remove(position);
                        } else if (position == size - 1) {
                            // Last vertex of an open path: the vertex and its preceding midpoint
                            // are removed.
                            if (this.dragMarkerList.get(position).marker != null)
                                this.dragMarkerList.get(position).marker.remove();
                            if (this.dragMarkerList.get(position).disMarker != null)
                                this.dragMarkerList.get(position).disMarker.remove();
                            this.dragMarkerList.remove(position);

                            if (this.dragMarkerList.get(position - 1).marker != null)
                                this.dragMarkerList.get(position - 1).marker.remove();
                            if (this.dragMarkerList.get(position - 1).disMarker != null)
                                this.dragMarkerList.get(position - 1).disMarker.remove();
                            this.dragMarkerList.remove(position - 1);
                        } else {
                            try {
                                // Interior vertex: the preceding midpoint moves to halfway between
                                // the vertices on either side, then the following midpoint and the
                                // vertex are removed. Deleting V4 from [V0, M1, V2, M3, V4, M5,
                                // V6] gives [V0, M1, V2, M3', V6], where M3' halves V2–V6.
                                LatLng halfp = getMidPoint(this.dragMarkerList.get(position - 2).point, this.dragMarkerList.get(position + 2).point);
                                this.dragMarkerList.get(position - 1).point = halfp;
                                if (this.dragMarkerList.get(position - 1).marker != null)
                                    this.dragMarkerList.get(position - 1).marker.setPosition(halfp);

                                if (this.dragMarkerList.get(position + 1).marker != null)
                                    this.dragMarkerList.get(position + 1).marker.remove();
                                if (this.dragMarkerList.get(position + 1).disMarker != null)
                                    this.dragMarkerList.get(position + 1).disMarker.remove();
                                this.dragMarkerList.remove(position + 1);

                                if (this.dragMarkerList.get(position).marker != null)
                                    this.dragMarkerList.get(position).marker.remove();
                                if (this.dragMarkerList.get(position).disMarker != null)
                                    this.dragMarkerList.get(position).disMarker.remove();
                                this.dragMarkerList.remove(position);
                            } catch (Exception e) {
                                Log.e("AAA", "Length issue");
                            }

                        }
                    } catch (Exception e) {
                    }
                }

                // Clearing the selection before the redraw means no entry is drawn with the drag
                // icon.
                position = -1;
                resetPolygon();
                return true;
            } else {
                position = -1;
                return false;
            }
        }
        position = -1;
        return false;
    }

    // Sums the distances between consecutive points
    public double computeArea() {
        // Works on varPoint with midpoints included. A midpoint from getMidPoint lies on the great
        // circle between its vertices, so its two halves add up to the vertex-to-vertex distance.
        // The result is in metres, and fewer than two points give 0.
        double area = 0;
        if (varPoint.size() > 0) {
            for (int i = 0; i < varPoint.size() - 1; i++) {
                area = area + SphericalUtil.computeDistanceBetween(varPoint.get(i), varPoint.get(i + 1));
            }
        }
        return area;
    }


    // Sums the distances between consecutive non-null points
    public static double computeArea(List<DataModel> dataModel) {
        // Null models are skipped; fewer than two usable points give 0 metres.
        double area = 0;
        if (!dataModel.isEmpty()) {
            List<LatLng> list = new ArrayList<>();
            for (DataModel model : dataModel) {
                if (model != null) {
                    list.add(model.getLatLng());
                }
            }
            if (list.isEmpty()) {
                return 0;
            }
            for (int i = 0; i < list.size() - 1; i++) {
                area = area + SphericalUtil.computeDistanceBetween(list.get(i), list.get(i + 1));
            }
        }
        return area;
    }


    /**
     * Spherical midpoint. Each position becomes a unit vector (cos lat·cos lng, cos lat·sin lng,
     * sin lat), the two vectors are averaged, and atan2 turns the average back into degrees
     * without any normalising. Example: (0, 0) and (0, 90) give an average of (0.5, 0.5, 0), hence
     * longitude 45 and latitude 0. Across the ±180 meridian, (0, 170) and (0, -170) give longitude
     * 180, where plain averaging of degrees would give 0.
     */
    public LatLng getMidPoint(LatLng latLng1, LatLng latLng2) {

        double mLat1 = Math.cos(Math.toRadians(latLng1.latitude)) * Math.cos(Math.toRadians(latLng1.longitude));
        double mLong1 = Math.cos(Math.toRadians(latLng1.latitude)) * Math.sin(Math.toRadians(latLng1.longitude));
        double mLat2 = Math.sin(Math.toRadians(latLng1.latitude));

        double mLat3 = Math.cos(Math.toRadians(latLng2.latitude)) * Math.cos(Math.toRadians(latLng2.longitude));
        double mLong2 = Math.cos(Math.toRadians(latLng2.latitude)) * Math.sin(Math.toRadians(latLng2.longitude));
        double mLat4 = Math.sin(Math.toRadians(latLng2.latitude));

        double lat5 = (mLat1 + mLat3) / 2;
        double long2 = (mLong1 + mLong2) / 2;
        double lat6 = (mLat2 + mLat4) / 2;

        double mLong = Math.atan2(long2, lat5);
        double mHyp = Math.sqrt(lat5 * lat5 + long2 * long2);
        double mLat = Math.atan2(lat6, mHyp);

        return new LatLng(Math.toDegrees(mLat), Math.toDegrees(mLong));
    }

    /**
     * Length in metres of the open path through varPoint; the last point is not joined back to the
     * first.
     */
    public double computePerimeter() {
        double area = 0;
        if (varPoint.size() > 0) {
            area = SphericalUtil.computeLength(varPoint);
        }
        return area;

    }

    /**
     * Acts only during a drag. It sets ontouchmarker when the touch lies in the 100 by 400 px band
     * below the selected marker's screen point and clears it otherwise; dragMarker moves nothing
     * while the flag is false.
     */
    private void SelectMarkerExistNear(Point p) {
        if (isdragging) {
            Point oo = new Point(p);
            if (position != -1) {
                if (dragMarkerList.get(position).marker != null) {
                    Point pp = mMap.getProjection().toScreenLocation(dragMarkerList.get(position).marker.getPosition());
                    if (pointHitsPoint(oo, pp, 50, 100)) {
                        ontouchmarker = true;
                        Log.i(" offset ", " " + p.x + " l " + lastx);
                    } else {
                        ontouchmarker = false;
                    }
                }
            }
        }
    }

    /**
     * Pan and zoom are switched together so that during a drag the finger moves the marker, not
     * the map.
     */
    private void setMapSettings(boolean isMove) {
        mMap.getUiSettings().setScrollGesturesEnabled(isMove);
        mMap.getUiSettings().setZoomGesturesEnabled(isMove);
    }

    /**
     * Returns the live list, not a copy, so changes made by the caller act on this object.
     */
    public ArrayList<Geo_DragMarker> getDragMaker() {
        return dragMarkerList;
    }

    /**
     * Replaces the entries with the given ones and switches to edit mode with the given colour and
     * unit id. It builds the edit icons that resetPolygon and addPolygon need while isEdit is set,
     * then places markers through addPolygon(true), which leaves the polyline and listener alone.
     */
    public void setEditData(ArrayList<Geo_DragMarker> markers, int markerColor, int unitSelectedId) {
        dragMarkerList.clear();
        dragMarkerList.addAll(markers);

        isEdit = true;
        selectedId = unitSelectedId;

        EDIT_MARKER_COLOR = markerColor;
        EDIT_TRANS_AREA_COLOR = Utils.setTransparency(markerColor, .35f);
        EDIT_LINE_COLOR = EDIT_MARKER_COLOR;

        edit_bigMarker = convertToBitmap(dmarker_point, mpwidth, mpheight, EDIT_MARKER_COLOR, false);
        edit_bigMarker = Bitmap.createScaledBitmap(edit_bigMarker, mpwidth, mpheight, false);

        edit_midMarker = convertToBitmap(dmidpoint, midwidth, midheight, EDIT_MARKER_COLOR, false);
        edit_midMarker = Bitmap.createScaledBitmap(edit_midMarker, midwidth, midheight, false);
        addPolygon(isEdit);
    }

    /**
     * Setting this alone builds no edit icons; setEditData does that.
     */
    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    /**
     * Full redraw at the end of a touch. The drag flags stay set, so the selected vertex keeps the
     * drag icon until a press outside its hit box ends the drag.
     */
    public void up() {
        isup = true;
        resetPolygon();
    }

    /**
     * Counts entries, midpoints included; the second placed point also adds a midpoint, so this is
     * true from then on.
     */
    public boolean getPointCount() {
        return dragMarkerList.size() >= 2;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // A unit change redraws everything, so addDistanceMarker renders every label again in the
        // new unit. Keys equal to selectedId or defaultId as text, such as "-10", are handled the
        // same way.
        if (key.equalsIgnoreCase("unitdistance")) {
            resetPolygon();

        } else if (key.equalsIgnoreCase(selectedId + "")) {
            resetPolygon();

        } else if (key.equalsIgnoreCase(defaultId + "")) {
            resetPolygon();

        }

    }
}
