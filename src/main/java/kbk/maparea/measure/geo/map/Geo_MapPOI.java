/*
 * Manages point markers on a Google Map and updates them from touch events. downEvent hit-tests a
 * touch against the markers: a miss adds a first point only when the list is empty, and a hit
 * within reach of the selected marker starts a drag. move and dragMarker then follow the finger,
 * and up redraws everything. The shared state is dragMarkerList, position, isdragging,
 * ontouchmarker and isMarkerSelected. Every redraw rebuilds varPoint, which computeArea and
 * computePerimeter read. Marker icons are composed once in the constructor, and setEditData adds
 * edit-colour icons that are used while isEdit is set.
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
import android.view.MotionEvent;

import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.SphericalUtil;

import java.util.ArrayList;

import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.floatbutton.RefreshListener;
import kbk.maparea.measure.geo.utils.ColorFilterGenerator;
import kbk.maparea.measure.geo.utils.MyApplication;

public class Geo_MapPOI implements SharedPreferences.OnSharedPreferenceChangeListener {

    GoogleMap mMap;
    int EDIT_MARKER_COLOR;
    int MARKER_COLOR;
    /**
     * Points in drawing order. Each entry holds its LatLng point and the Marker currently drawn
     * for it, and that Marker is replaced on every redraw.
     */
    ArrayList < Geo_DragMarker > dragMarkerList = new ArrayList<>();  //draggable marker list
    /**
     * Index into dragMarkerList of the selected entry, or -1 for none. dragMarker and
     * SelectMarkerExistNear read the list at this index.
     */
    int position = -1;
    boolean isMarkerSelected = false;
    /**
     * True when the latest touch landed on the selected marker's drag icon. dragMarker moves the
     * marker only while this and isdragging are both true.
     */
    boolean ontouchmarker = false;
    /**
     * While true, resetPolygon draws the entry at position with the composite drag icon instead of
     * the plain POI icon.
     */
    boolean isdragging = false;
    boolean isEdit = false;
    boolean isup = true;
    /**
     * Set by setEditData so the first up() after loading keeps position 0 selected instead of
     * clearing it.
     */
    boolean keepPositionOnNextUp = false;
    /**
     * Screen position of the marker being dragged. checkMarkerExistNear builds its keep-dragging
     * hit box from it.
     */
    int lastx = 0;
    int lasty = 0;
    /**
     * Id of the measurement being edited: set by setEditData and reset to -1 by setEdit.
     */
    int selectedId = -1;
    RefreshListener refreshListener;
    /**
     * Copy of the points, rebuilt by addPolygon and resetPolygon, that computeArea and
     * computePerimeter measure.
     */
    ArrayList < LatLng > varPoint = new ArrayList < > ();

    int DRAG_COLOR;
    /**
     * Pixel size of the POI icon, 100 x 113.
     */
    int mwidth, mheight;
    BitmapDrawable dmarker_poi, updmarker_poi;
    Bitmap poimarker, edit_poimarker;
    int mmwidth, mmheight;
    BitmapDrawable dmapmarker, updmapmarker;
    Bitmap moveMarker;
    /**
     * Pixel size of the composite drag icon, 100 x 275.
     */
    int mewidth, meheight;
    BitmapDrawable movemarkerbg, movemarkerup, movepoibg, movepoiup;
    Context mapContext;
    Bitmap edit_movemarker;
    SharedPreferences preferences;

    /**
     * constructor
     *
     * @param _map            google map
     * @param refreshListener
     */
    public Geo_MapPOI(GoogleMap _map, RefreshListener refreshListener, Context context) {
        // The order of steps matters: the colours and sizes must be set before the bitmaps built
        // from them. createMixBitmap reads mewidth, meheight and the four move drawables, so those
        // must be assigned before it is called.
        this.mMap = _map;
        this.dragMarkerList.clear();
        position = -1;
        isMarkerSelected = false;
        this.refreshListener = refreshListener;
        this.mapContext = context;
        // The colours are read once here; a later change is not applied to bitmaps already built.
        MARKER_COLOR = MyApplication.getColorForPOI();
        DRAG_COLOR = MyApplication.getColorForDrag();
        mwidth = 100;
        mheight = 113;
        dmarker_poi = (BitmapDrawable) this.mapContext.getResources().getDrawable(R.drawable.poi_circle);
        updmarker_poi = (BitmapDrawable) this.mapContext.getResources().getDrawable(R.drawable.poi_marker_bg);
        poimarker = Bitmap.createScaledBitmap(
                convertToBitmap(dmarker_poi, updmarker_poi, mwidth, mheight, MARKER_COLOR), mwidth, mheight,
                false);
        mmwidth = 100;
        mmheight = 175;
        dmapmarker = (BitmapDrawable) this.mapContext.getResources().getDrawable(R.drawable.omarker_bg);
        updmapmarker = (BitmapDrawable) this.mapContext.getResources().getDrawable(R.drawable.omarker_arrow);
        moveMarker = Bitmap.createScaledBitmap(
                convertToBitmapDrag(dmapmarker, updmapmarker, mmwidth, mmheight, DRAG_COLOR), mmwidth, mmheight,
                false);
        mewidth = 100;
        meheight = 275;
        movemarkerbg = (BitmapDrawable) this.mapContext.getResources().getDrawable(R.drawable.edit_arrow_bg);
        movemarkerup = (BitmapDrawable) this.mapContext.getResources().getDrawable(R.drawable.edit_arrow);
        movepoibg = (BitmapDrawable) this.mapContext.getResources().getDrawable(R.drawable.edit_marker_bg);
        movepoiup = (BitmapDrawable) this.mapContext.getResources().getDrawable(R.drawable.edit_marker_up);
        // isEdit is still false here, so the POI layer of this composite uses MARKER_COLOR, not
        // the edit colour.
        edit_movemarker = Bitmap.createScaledBitmap(createMixBitmap(), mewidth, meheight,
                false);
        // Registers this object for changes in the private "mapmeasure" preferences.
        preferences = this.mapContext.getSharedPreferences("mapmeasure", Context.MODE_PRIVATE);
        preferences.registerOnSharedPreferenceChangeListener(this);
    }

    /**
     * convert drawable to bitmap
     *
     * @param drawable
     * @param width
     * @param height
     * @param tint
     * @param chk
     * @return
     */
    public Bitmap convertToBitmap(Drawable drawable, int width, int height, int tint, boolean chk) {
        // Draws one drawable stretched to width x height. If chk is true, ColorFilterGenerator
        // maps the drawable towards tint. If false, SRC_IN paints tint over every opaque pixel and
        // keeps its alpha. The colour filter stays set on the passed drawable afterwards.
        Bitmap mutableBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mutableBitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.setColorFilter(
                chk ? ColorFilterGenerator.from(drawable).to(tint) : new PorterDuffColorFilter(tint, PorterDuff.Mode.SRC_IN));
        drawable.draw(canvas);

        return mutableBitmap;
    }

    /**
     * convert drawable of two layer to a bitmap with given 3rd layer color
     *
     * @param bmpdraw back side drawable
     * @param upper   forward side drawable
     * @param width   width of bitmap
     * @param height  height of bitmap
     * @param tint    color of poi/omarker
     */
    public Bitmap convertToBitmap(Drawable bmpdraw, Drawable upper, int width, int height, int tint) {

        // Both layers are stretched to the full bitmap. The back layer is drawn as it is, then the
        // upper layer is tinted and drawn over it, so the tint shows only through the upper
        // layer's shape.
        Bitmap mutableBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mutableBitmap);

        bmpdraw.setBounds(0, 0, width, height);
        upper.setBounds(0, 0, width, height);
        upper = getTintedDrawable(upper, tint);
        bmpdraw.draw(canvas);
        upper.draw(canvas);
        return mutableBitmap;
    }

    /**
     * convert two drawable layers to a bitmap, tinting the back side layer
     *
     * @param bmpdraw       back side drawable
     * @param forwardSide   forward side drawable
     * @param width         width of bitmap
     * @param height        height of bitmap
     * @param forwardcolor  tint color of the back side layer
     */
    public Bitmap convertToBitmapDrag(Drawable bmpdraw, Drawable forwardSide, int width, int height, int forwardcolor) {

        // This is the reverse of the two-layer convertToBitmap: the back layer gets the tint and
        // the forward layer is drawn untinted on top.
        Bitmap mutableBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mutableBitmap);

        bmpdraw.setBounds(0, 0, width, height);
        forwardSide.setBounds(0, 0, width, height);
        bmpdraw = getTintedDrawable(bmpdraw, forwardcolor);
        bmpdraw.draw(canvas);
        forwardSide.draw(canvas);
        return mutableBitmap;
    }

    /**
     * create tinted bitmap of draw layer color
     */
    public Bitmap createMixBitmap() {
        // Four layers are stacked in draw order, each stretched to mewidth x meheight. First the
        // POI background, then the POI face tinted with the edit colour when isEdit is set
        // (MARKER_COLOR otherwise). Then the arrow background tinted with DRAG_COLOR, and finally
        // the untinted arrow.
        Bitmap createBitmap = Bitmap.createBitmap(mewidth, meheight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);

        movemarkerbg.setBounds(0, 0, mewidth, meheight);
        movemarkerup.setBounds(0, 0, mewidth, meheight);
        movepoibg.setBounds(0, 0, mewidth, meheight);
        movepoiup.setBounds(0, 0, mewidth, meheight);

        Drawable tintedArrowBg = getTintedDrawable(movemarkerbg, DRAG_COLOR);
        int tint;
        if (isEdit) {
            tint = EDIT_MARKER_COLOR;
        } else {
            tint = MARKER_COLOR;
        }
        Drawable tintedPoi = getTintedDrawable(movepoiup, tint);

        movepoibg.draw(canvas);
        tintedPoi.draw(canvas);
        tintedArrowBg.draw(canvas);
        movemarkerup.draw(canvas);
        return createBitmap;
    }

    /**
     * down
     *
     * @param m motion event
     */
    public void down(MotionEvent m) {

        // Rounds the touch to whole pixels. The touch only updates ontouchmarker through
        // SelectMarkerExistNear; no marker is added or moved.
        float ex = m.getX();
        float ey = m.getY();

        int x = Math.round(ex);
        int y = Math.round(ey);

        SelectMarkerExistNear(new Point(x, y));
    }

    /**
     * down event
     *
     * @param m motion event
     */
    public void downEvent(MotionEvent m) {
        float ex = m.getX();
        float ey = m.getY();

        int x = Math.round(ex);
        int y = Math.round(ey);

        Point p = new Point(x, y);

        // The LatLng is taken before the hit test so that it is ready if a first point has to be
        // added.
        LatLng latlng = mMap.getProjection().fromScreenLocation(p);
        // checkMarkerExistNear may change position and the drag flags as a side effect. On a miss,
        // a point is created only when the list is empty, so later misses just redraw the existing
        // markers.
        if (checkMarkerExistNear(p) == false) {
            if (dragMarkerList.size() <= 0) {
                Geo_DragMarker _dragamarker = new Geo_DragMarker();
                _dragamarker.point = latlng;
                _dragamarker.ismidpoint = false;
                dragMarkerList.add(_dragamarker);
            }
            addPolygon(false);
        }
        // Starts a drag when a single finger lands inside a 100 px box around the selected marker.
        // For example, with the marker at screen (500,800), a touch at (560,850) has dx 60 and dy
        // 50, both under 100, so it hits. lastx and lasty record the marker's position, not the
        // finger's.
        if (position != -1) {
            Point p2 = new Point(p);
            if (dragMarkerList.get(position).marker != null) {
                Point pNew = mMap.getProjection().toScreenLocation(dragMarkerList.get(position).marker.getPosition());
                if ((Geo_MapPOI.pointHitsPoint(p2, pNew, 100)) && (m.getPointerCount() < 2)) {
                    if (!isdragging) {
                        Log.i("Down point", String.valueOf(p2.x));
                        lastx = pNew.x;
                        lasty = pNew.y;
                        isdragging = true;
                        ontouchmarker = true;
                    }
                }
            }
        }
    }

    /**
     * check marker exist near
     *
     * @param p marker point
     */
    private boolean checkMarkerExistNear(Point p) {
        // Selects the first marker in list order whose screen position lies within 50 px on both
        // axes. While dragging, a miss is still kept as a drag if it falls 42 px either side of
        // lastx and 0 to 168 px below lasty. For example, with lastx 300 and lasty 400, a touch at
        // (320,500) is inside. Any other miss clears the selection and redraws. The result is true
        // while dragging so that downEvent adds no point, and false otherwise.
        for (int i = 0; i < dragMarkerList.size(); i++) {
            if (dragMarkerList.get(i).marker != null) {
                Point p1 = mMap.getProjection().toScreenLocation(dragMarkerList.get(i).marker.getPosition());
                if (Geo_MapPOI.pointHitsPoint(p, p1, 50)) {
                    position = i;
                    isMarkerSelected = true;
                    return true;
                }
            }
        }
        if (isdragging) {
            if ((lastx - 42 < p.x) && (lastx + 42 > p.x) && (lasty < p.y) && (lasty + 168 > p.y)) {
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
     * Matches the marker by id, ignoring case. A match selects the entry and enters drag mode,
     * then redraws so it gets the drag icon, but ontouchmarker is left as it is. A null target
     * only sets the selection flag.
     */
    public void setMarkerSelected(Marker target, boolean _isSelected) {
        isMarkerSelected = _isSelected;

        if (null != target) {
            for (int i = 0; i < dragMarkerList.size(); i++) {
                if (dragMarkerList.get(i).marker != null) {
                    if (dragMarkerList.get(i).marker.getId().equalsIgnoreCase(target.getId())) {
                        position = i;
                        isdragging = true;
                        resetPolygon();
                        return;
                    }
                }
            }
        }
    }

    /**
     * poi move event
     *
     * @param event motion event
     */
    public void move(MotionEvent event) {
        // With no selection, map scroll and zoom are turned back on, so the gesture pans the map
        // instead.
        if (isMarkerSelected && (position != -1)) {
            dragMarker(event);
        } else {
            setMapSettings(true);
        }
    }

    /**
     * drag the selected marker
     *
     * @param event motion event
     */
    public void dragMarker(MotionEvent event) {
        float ex = event.getX();
        float ey = event.getY();

        int x = Math.round(ex);
        int y = Math.round(ey);
        Log.e("DDD", "POI dragMarker");

        // Expects position to be a valid index; move checks that it is not -1 before calling this.
        if (dragMarkerList.get(position).marker != null) {
            if (isdragging && ontouchmarker) {
                try {
                    setMapSettings(false);
                    // Places the marker's point 50 px left of and 100 px above the finger. For
                    // example, a finger at (400,600) puts the marker at screen (350,500), which is
                    // then stored in lastx and lasty.
                    x = x - 50;
                    y = y - 100;
                    Point curPoint = new Point(x, y);

                    LatLng curGeoPoint = mMap.getProjection().fromScreenLocation(curPoint);
                    dragMarkerList.get(position).marker.setPosition(curGeoPoint);
                    lastx = curPoint.x;
                    lasty = curPoint.y;

                    // Copies the new location back into the entry so that later redraws and area
                    // figures use it.
                    dragMarkerList.get(position).point = dragMarkerList.get(position).marker.getPosition();
                    refreshListener.displayArea();
                } catch (Exception e) {
                }
            } else {
                setMapSettings(true);
            }
        }
    }

    /**
     * add polygon
     */
    private void addPolygon(boolean chk) {
        // Clears the map markers and draws each point again. chk selects the edit icon. The anchor
        // (0.5, 1) puts the icon's bottom centre on the point. displayArea is called only for the
        // normal icon.
        Log.e("DDD", "POI addPolygon");
        varPoint.clear();
        removeMarker();
        int len = dragMarkerList.size();
        if (len > 0) {
            Bitmap marker;
            if (chk) {
                marker = edit_poimarker;
            } else {
                marker = poimarker;
            }
            for (int i = 0; i < len; i++) {
                try {
                    LatLng overlaypoint = dragMarkerList.get(i).point;

                    dragMarkerList.get(i).marker =
                            mMap.addMarker(new MarkerOptions().position(overlaypoint).flat(true).draggable(false).anchor(0.5f, 1f)
                                    .icon(BitmapDescriptorFactory.fromBitmap(marker)));

                    varPoint.add(overlaypoint);
                } catch (Exception e) {

                }
            }
            if (!chk) {
                refreshListener.displayArea();
            }
        }
    }

    /**
     * remove all markers
     */
    void removeMarker() {
        // Removes each entry's marker and disMarker from the map but leaves the references in the
        // entries; the redraw methods then assign new markers.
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
     * reset polygon
     */
    private void resetPolygon() {
        // Redraws like addPolygon, but the entry at position gets the composite icon while a drag
        // is active. With an anchor of 0.4 on the 275 px icon, the point sits 110 px below the
        // icon's top. An empty list returns before displayArea.
        Log.e("DDD", "Distance resetPolygon");
        varPoint.clear();
        removeMarker();
        int len = dragMarkerList.size();
        if (len <= 0) {
            return;
        }
        Bitmap marker;
        marker = (isEdit) ? edit_poimarker : poimarker;
        Bitmap movemarker = edit_movemarker;

        for (int i = 0; i < len; i++) {
            varPoint.add(dragMarkerList.get(i).point);
            if (position == i && isdragging) {
                try {
                    dragMarkerList.get(position).marker =
                            mMap.addMarker(new MarkerOptions().position(dragMarkerList.get(i).point).flat(true).draggable(false)
                                    .anchor(0.5f, 0.4f).icon(BitmapDescriptorFactory.fromBitmap(movemarker)));
                } catch (Exception e) {

                }
            } else {
                try {
                    dragMarkerList.get(i).marker =
                            mMap.addMarker(new MarkerOptions().position(dragMarkerList.get(i).point).flat(true).draggable(false)
                                    .anchor(0.5f, 1f).icon(BitmapDescriptorFactory.fromBitmap(marker)));
                } catch (Exception e) {

                }
            }
        }
        refreshListener.displayArea();
    }

    /**
     * check point hits point
     *
     * @param p     point where tap event occurs
     * @param p1    point where the poi exist
     * @param scale scale
     */
    public static boolean pointHitsPoint(Point p, Point p1, int scale) {
        // Hit test on a square box with strict bounds. With scale 50 and p1 (200,200), p (249,150)
        // misses, because 150 is not greater than 150.
        if ((p.x < p1.x + scale) && (p.x > p1.x - scale) && (p.y < p1.y + scale) && (p.y > p1.y - scale)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The horizontal range is ±scale, but the vertical range lies only below p1: from just below
     * p1.y to p1.y + 4 * second. With 50 and 100 this is 49 px either side and up to 399 px down.
     */
    public static boolean pointHitsPoint(Point p, Point p1, int scale, int second) {
        if ((p.x < p1.x + scale) && (p.x > p1.x - scale) && (p.y < p1.y + second * 4) && (p.y > p1.y)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * sum of the distances between consecutive points
     */
    public double computeArea() {
        // The result is in metres. One point gives 0. No segment closes the path back to the first
        // point, so three points give two segments.
        double totalArea = 0;
        if (varPoint.size() > 0) {
            for (int i = 0; i < varPoint.size() - 1; i++) {
                totalArea += SphericalUtil.computeDistanceBetween(varPoint.get(i), varPoint.get(i + 1));
            }
        }
        return totalArea;
    }

    /**
     * midpoint, averaging both points as unit vectors
     */
    public LatLng getMidPoint(LatLng _lataln1, LatLng _lataln2) {
        // Example: (0,0) and (0,90) become (1,0,0) and (0,1,0). Their average (0.5,0.5,0) gives
        // latitude 0 and longitude 45. Antipodal points average to the zero vector, and atan2(0,0)
        // then yields (0,0).
        double x1 = Math.cos(Math.toRadians(_lataln1.latitude)) * Math.cos(Math.toRadians(_lataln1.longitude));
        double y1 = Math.cos(Math.toRadians(_lataln1.latitude)) * Math.sin(Math.toRadians(_lataln1.longitude));
        double z1 = Math.sin(Math.toRadians(_lataln1.latitude));
        double x2 = Math.cos(Math.toRadians(_lataln2.latitude)) * Math.cos(Math.toRadians(_lataln2.longitude));
        double y2 = Math.cos(Math.toRadians(_lataln2.latitude)) * Math.sin(Math.toRadians(_lataln2.longitude));
        double z2 = Math.sin(Math.toRadians(_lataln2.latitude));

        double x = (x1 + x2) / 2.0;
        double y = (y1 + y2) / 2.0;
        double lon3 = Math.atan2(y, x);
        double lat3 = Math.atan2((z1 + z2) / 2.0, Math.sqrt(x * x + y * y));

        return new LatLng(Math.toDegrees(lat3), Math.toDegrees(lon3));

    }

    /**
     * compute perimeter
     */
    public double computePerimeter() {
        // computeLength sums geodesic segment lengths along an open path in metres, so, like
        // computeArea, it adds no closing segment.
        if (varPoint.size() > 0) {
            return SphericalUtil.computeLength(varPoint);
        } else {
            return 0;
        }
    }

    /**
     * mark whether the tapped point hits the selected marker
     *
     * @param point tapped point
     */
    private void SelectMarkerExistNear(Point point) {
        // Acts only during a drag. It sets ontouchmarker according to whether the touch falls in
        // the box that extends below the selected marker. If nothing is selected, or the entry has
        // no marker, the flag is left unchanged.
        if (isdragging) {
            Point p = new Point(point);
            if (position != -1 && dragMarkerList.get(position).marker != null) {
                if (Geo_MapPOI.pointHitsPoint(p,
                        mMap.getProjection().toScreenLocation(dragMarkerList.get(position).marker.getPosition()),
                        50, 100)) {
                    ontouchmarker = true;
                    Log.i(" offset ", " " + point.x + " l " + lastx);
                    return;
                } else {
                    ontouchmarker = false;
                }
            }
        } else {
            return;
        }

    }

    /**
     * set map settings
     *
     * @param chk enable/disable
     */
    private void setMapSettings(boolean chk) {

        // Scroll and zoom are switched together. dragMarker turns them off so that the map does
        // not pan under the finger.
        mMap.getUiSettings().setScrollGesturesEnabled(chk);
        mMap.getUiSettings().setZoomGesturesEnabled(chk);
    }

    /**
     * Returns the live list, so a caller's changes show up in the next redraw and in area results.
     */
    public ArrayList < Geo_DragMarker > getDragMaker() {
        return dragMarkerList;
    }

    public Geo_DragMarker getLastDragMaker() {
        // On an empty list, get(-1) throws, and the result is null.
        try {
            return dragMarkerList.get(dragMarkerList.size() - 1);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

    }

    /**
     * Replaces the list contents with the given entries, selects the first one and enters drag
     * mode. EDIT_MARKER_COLOR and isEdit must be set before createMixBitmap so that its POI layer
     * takes the edit colour. addPolygon(true) then draws the edit icons and skips displayArea.
     */
    public void setEditData(ArrayList < Geo_DragMarker > dragmarker, int color, int editid) {
        this.dragMarkerList.clear();
        this.dragMarkerList.addAll(dragmarker);
        isEdit = true;
        position = 0;
        keepPositionOnNextUp = true;
        isMarkerSelected = true;
        isdragging = true;
        selectedId = editid;
        this.EDIT_MARKER_COLOR = color;

        edit_poimarker = Bitmap.createScaledBitmap(
                convertToBitmap(dmarker_poi, updmarker_poi, mwidth, mheight, this.EDIT_MARKER_COLOR), mwidth,
                mheight, false);

        this.edit_movemarker = Bitmap.createScaledBitmap(createMixBitmap(), mewidth, meheight,
                false);

        this.addPolygon(isEdit);
    }

    /**
     * Only sets the flag; no icons are rebuilt, and no redraw happens.
     */
    public void setEdit(boolean _isEdit) {
        this.isEdit = _isEdit;
        selectedId = -1;
    }

    /**
     * Clears the selection unless setEditData asked for it to be kept once, then redraws.
     */
    public void up() {
        isup = true;
        if (keepPositionOnNextUp) {
            keepPositionOnNextUp = false;
        } else {
            position = -1;
        }
        resetPolygon();
    }

    /**
     * True once there are at least two points, that is, at least one segment to measure.
     */
    public boolean getPointCount() {
        if (dragMarkerList.size() >= 2) {
            return true;
        }
        return false;
    }

    /**
     * get tinted drawable
     *
     * @param drawable
     * @param tint
     *
     * @return
     */
    public static Drawable getTintedDrawable(Drawable drawable, int tint) {
        // SRC_IN keeps the drawable's alpha shape and fills it with the tint colour.
        Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(wrappedDrawable, tint);
        DrawableCompat.setTintMode(wrappedDrawable, PorterDuff.Mode.SRC_IN);
        return wrappedDrawable;
    }
}
