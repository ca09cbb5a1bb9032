/*
 * Shows saved measurements as a RecyclerView list. Each row has a small, non-interactive Google
 * map preview, a name, a type thumbnail and an area or distance text. Row fields come from a
 * Cursor read by column index (0 id, 1 name, 2 map type, 3 shape type, 4 zoom, 5 area). Shape
 * points and color come from the Geo_CommonData in Utils.commonList with the same id. The map
 * arrives asynchronously, so onMapReady draws a row once when its map becomes ready, and bind
 * redraws it on later binds only if the map already exists. Both, and the click handler, first
 * move the one shared cursor to the holder's adapter position, so the cursor's position is state
 * shared by all rows.
 */
package kbk.maparea.measure.geo.adapter;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.RoundCap;

import java.util.List;

import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.map.Geo_CommonData;
import kbk.maparea.measure.geo.map.Geo_Mathematics;
import kbk.maparea.measure.geo.utils.MyApplication;
import kbk.maparea.measure.geo.utils.Utils;

public class Geo_MeasureListAdapterNew extends RecyclerView.Adapter<Geo_MeasureListAdapterNew.MeasureViewHolder> {
    /**
     * Shared by every holder and the click handler; each read moves it first, so its current
     * position means nothing between calls.
     */
    private final Cursor myCursor;
    /**
     * Counted once in the constructor; rows added to or removed from the cursor later do not
     * change getItemCount.
     */
    private final int cursorLength;
    private final OnItemClickListener listener;

    /**
     * Receives the id parsed from column 0 of the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(int measureId);
    }

    public Geo_MeasureListAdapterNew(Cursor cursor, OnItemClickListener listener) {
        myCursor = cursor;
        cursorLength = cursor.getCount();
        this.listener = listener;
    }

    /**
     * Creates a new MeasureViewHolder when there are no
     * existing view holders which can be reused.
     *
     * @param parent The ViewGroup that these ViewHolders hold their views.
     * @return New MeasureViewHolder instance.
     */
    @Override
    public MeasureViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so RecyclerView can attach the row itself; the holder
        // constructor then starts the row's map.
        return new MeasureViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_measure_list_new, parent, false)
        );
    }

    /**
     * Sets the content of the MeasureViewHolder views with measure data.
     *
     * @param holder The ViewHolder which should be updated to represent
     *               the contents of the dataset item at the given position.
     * @param position The position of the item within the adapter's dataset.
     */
    @Override
    public void onBindViewHolder(@NonNull MeasureViewHolder holder, int position) {

        // The position argument is not used; bind reads getAdapterPosition itself and returns
        // without changes while it is NO_POSITION.
        holder.bind(); // fill the row from the cursor
    }

    /**
     * Returns the number of items in the data set held by the adapter.
     *
     * @return 0 - no item present, > 0 - number of items.
     */
    @Override
    public int getItemCount() {
        return cursorLength;
    }

    protected class MeasureViewHolder extends RecyclerView.ViewHolder
            implements OnMapReadyCallback {
        /**
         * Null until onMapReady runs; until then bind sets only the name, and the map, thumbnail
         * and description wait for onMapReady.
         */
        protected GoogleMap mGoogleMap;

        private final TextView measureName;
        private final TextView measureDesc;
        private final ImageView typeThumb;

        public MeasureViewHolder(View itemView) {
            super(itemView);

            measureName = itemView.findViewById(R.id.poly_name);
            measureDesc = itemView.findViewById(R.id.poly_desc);
            typeThumb = itemView.findViewById(R.id.type_thumb);

            // The MapView is created with no saved state, then resumed and paused here, before the
            // map is requested.
            MapView mapView = itemView.findViewById(R.id.poly_map);
            mapView.onCreate(null);
            mapView.onResume();
            mapView.onPause();

            // Calls back onMapReady on this holder, which does the first draw of the row's shape.
            mapView.getMapAsync(this);
            mapView.setClickable(false);
            // Being selected is what lets TextViews with marquee ellipsizing scroll, if the layout
            // gives them that.
            measureDesc.setSelected(true);
            measureName.setSelected(true);

            itemView.setOnClickListener(view -> {
                int clickedPosition = getAdapterPosition();
                // NO_POSITION comes while the holder is being removed or its position is still
                // pending; such taps are ignored.
                if (clickedPosition != RecyclerView.NO_POSITION) {
                    myCursor.moveToPosition(clickedPosition);
                    // Column 0 holds the id as text; parseInt throws NumberFormatException if it
                    // is not a whole number.
                    listener.onItemClick(Integer.parseInt(myCursor.getString(0)));
                }
            });
        }

        /**
         * Configures the map and draws the measure of this row once the map is ready
         */
        @Override
        public void onMapReady(GoogleMap mMap) {
            mGoogleMap = mMap;

            // Gestures and the map toolbar are turned off so the preview stays fixed where the
            // camera is moved.
            mGoogleMap.getUiSettings().setAllGesturesEnabled(false);
            mGoogleMap.getUiSettings().setMapToolbarEnabled(false);

            // The holder may have no adapter position yet when the map becomes ready; then nothing
            // is drawn here and a later bind draws the row.
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                if (myCursor.moveToPosition(getAdapterPosition())) {
                    String measureId = myCursor.getString(0);
                    String mapType = myCursor.getString(2);
                    String shapeType = myCursor.getString(3);
                    String mapZoom = myCursor.getString(4);
                    String area = myCursor.getString(5);

                    int id = Integer.parseInt(measureId);
                    Geo_CommonData measureData = null;
                    // Linear search by measureid; on duplicate ids the first entry in
                    // Utils.commonList wins.
                    for (int i = 0; i < Utils.commonList.size(); i++) {
                        if (id == Utils.commonList.get(i).measureid) {
                            measureData = Utils.commonList.get(i);
                            break;
                        }
                    }

                    // With no matching entry the row is left as it is: nothing is drawn, and the
                    // thumbnail and description are not changed.
                    if (measureData == null) {
                        return;
                    }

                    // The stored text is parsed to the int map type that GoogleMap.setMapType
                    // expects.
                    mGoogleMap.setMapType(Integer.parseInt(mapType));

                    int type = Integer.parseInt(shapeType);
                    // Zoom is parsed as a double and truncated to int when passed on, so "12.7"
                    // becomes 12. POI rows use it as a zoom level; polygons and polylines use it
                    // as padding in newLatLngBounds.
                    double zoom = Double.parseDouble(mapZoom);
                    double myArea = 0;
                    try {
                        // Area text that is the word "null" (after trimming) leaves 0. Text that
                        // does not parse is logged and also leaves 0, so the description then
                        // shows a zero value.
                        if (!area.trim().equals("null")) {
                            myArea = Double.parseDouble(area);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // A row whose map is ready when the holder is first bound is drawn here. The
                    // same holder is redrawn by bind on every later bind.
                    addGeoShape(mGoogleMap, measureData, type, (int) zoom, myArea); // add shape
                }
            }

        }

        /**
         * Fills the row with the measure at the current position
         */
        public void bind() {
            // Repeats the cursor and list lookup of onMapReady, but also sets the name and draws
            // only when the map is already ready.
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                if (myCursor.moveToPosition(getAdapterPosition())) {
                    String measureId = myCursor.getString(0);
                    String name = myCursor.getString(1);
                    String mapType = myCursor.getString(2);
                    String shapeType = myCursor.getString(3);
                    String mapZoom = myCursor.getString(4);
                    String area = myCursor.getString(5);

                    int id = Integer.parseInt(measureId);
                    Geo_CommonData measureData = null;
                    for (int i = 0; i < Utils.commonList.size(); i++) {
                        if (id == Utils.commonList.get(i).measureid) {
                            measureData = Utils.commonList.get(i);
                            break;
                        }
                    }

                    if (measureData == null) {
                        return;
                    }

                    measureName.setText(name); // set a measure name

                    if (mGoogleMap != null) {
                        // Holders and their maps are reused across rows, so the previous row's
                        // polygon, polyline or marker must be removed before drawing.
                        mGoogleMap.clear();

                        mGoogleMap.setMapType(Integer.parseInt(mapType));

                        int type = Integer.parseInt(shapeType);
                        double zoom = Double.parseDouble(mapZoom);
                        double myArea = 0;
                        try {
                            if (!area.trim().equals("null")) {
                                myArea = Double.parseDouble(area);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        addGeoShape(mGoogleMap, measureData, type, (int) zoom, myArea); // add shape
                    }
                }
            }
        }

        /**
         * Draws the measure on the map depending on its shape
         * type (1 = polygon, 2 = polyline, otherwise POI) and
         * sets the matching thumbnail and description.
         */
        private void addGeoShape(GoogleMap googleMap, Geo_CommonData commonData, int type, int mapZoom, double area) {
            // Made visible first because the POI branch hides it, and a reused holder may come
            // from a POI row.
            measureDesc.setVisibility(View.VISIBLE);
            if(type == 1) { // polygon
                addPolygon(googleMap, commonData, mapZoom);
                typeThumb.setImageResource(R.drawable.titu_area);
                setAreaText(measureDesc, area);
            } else if(type == 2) { // polyline
                addPolyline(googleMap, commonData, mapZoom);
                typeThumb.setImageResource(R.drawable.titu_distance);
                // For polylines the same column-5 value is shown as a length in meters rather than
                // an area.
                setDistanceText(measureDesc, area);
            } else { // poi
                addPoi(googleMap, commonData, mapZoom);
                typeThumb.setImageResource(R.drawable.titu_poi);
                measureDesc.setVisibility(View.GONE);
            }
        }

        /**
         * Draws Polyline object on map
         */
        private void addPolyline(GoogleMap googleMap, Geo_CommonData commonData, int mapZoom) {
            if(commonData.points == null || commonData.points.isEmpty()) {
                return; // not to add NULL Polyline
            }
            // Round caps are set on both ends of the line; the stroke uses the measure's own
            // color.
            googleMap.addPolyline(new PolylineOptions().addAll(commonData.points).startCap(new RoundCap()).endCap(new RoundCap()).color(commonData.color));
            // The second argument of newLatLngBounds is padding in pixels, so here the stored zoom
            // becomes padding; a value of 15 leaves 15 px between the shape's bounding box and the
            // map edge.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(getPolyCenterPoint(commonData.points), mapZoom));
        }

        /**
         * Draws Polygon object on map
         */
        private void addPolygon(GoogleMap googleMap, Geo_CommonData commonData, int mapZoom) {
            if(commonData.points == null || commonData.points.isEmpty()) {
                return; // not to add NULL Polygon
            }

            // Alpha 60 of 255 gives a fill about 24% opaque, while the stroke keeps the full
            // color.
            int fillColor = ColorUtils.setAlphaComponent(commonData.color, 60); // set alpha of fill color

            googleMap.addPolygon(new PolygonOptions().addAll(commonData.points).strokeColor(commonData.color).fillColor(fillColor));
            googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(getPolyCenterPoint(commonData.points), mapZoom));
        }
        /**
         * Draws POI object on map
         */
        private void addPoi(GoogleMap googleMap, Geo_CommonData commonData, int mapZoom) {
            if(commonData.points == null || commonData.points.isEmpty()) {
                return; // not to add a marker without points
            }

            // Only the first point is used, for both the marker and the camera.
            googleMap.addMarker(new MarkerOptions().position(commonData.points.get(0)));
            // Here mapZoom is a real zoom level, centered on that first point.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(commonData.points.get(0), mapZoom));
        }

        /**
         * Builds the LatLngBounds that include all given points
         * @param shapePoints List of LatLng points
         * @return A LatLngBounds object
         */
        private LatLngBounds getPolyCenterPoint(List<LatLng> shapePoints) {
            // LatLngBounds.Builder.build throws IllegalStateException when no point was included.
            // Each caller returns early on an empty list, so at least one point always reaches
            // here.
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for(LatLng geoPoint : shapePoints) {
                builder.include(geoPoint);
            }
            return builder.build();
        }

        /**
         * Sets area value to text view
         * @param areaItem text view to fill
         * @param valueToSet area in square meters
         */
        private void setAreaText(TextView areaItem, double valueToSet) {
            Context context = areaItem.getContext();
            // Each branch compares the chosen unit name exactly. A name that matches none leaves
            // the text as it already was, and only the span step below runs.
            if (MyApplication.getUnitTypeArea().equals("square wah")) {
                // The label comes from R.string.area_col; square units get a superscript two
                // through subScriptString, e.g. "ft" becomes "ft²".
                areaItem.setText(context.getString(R.string.area_col) + " " + Geo_Mathematics.getSquareMetersToSquareWah(valueToSet) + " " + subScriptString("square wah"));
            } else if (MyApplication.getUnitTypeArea().equals("ngan")) {
                areaItem.setText(context.getString(R.string.area_col) + " " + Geo_Mathematics.getSquareMetersToNgan(valueToSet) + " " + subScriptString("ngan"));
            } else if (MyApplication.getUnitTypeArea().equals("rai")) {
                areaItem.setText(context.getString(R.string.area_col) + " " + Geo_Mathematics.getSquareMetersToRai(valueToSet) + " " + subScriptString("rai"));
            } else if (MyApplication.getUnitTypeArea().equals("square inch")) {
                areaItem.setText(context.getString(R.string.area_col) + " " + Geo_Mathematics.getSquareMetersToSquareInches(valueToSet) + " " + subScriptString("square inch"));
            } else if (MyApplication.getUnitTypeArea().equals("square feet")) {
                areaItem.setText(context.getString(R.string.area_col) + " " + Geo_Mathematics.getMeter2toFeet2(valueToSet) + " " + subScriptString("ft"));
            } else if (MyApplication.getUnitTypeArea().equals("square yard")) {
                areaItem.setText(context.getString(R.string.area_col) + " " + Geo_Mathematics.getMeter2toYard2(valueToSet) + " " + subScriptString("yd"));
            } else if (MyApplication.getUnitTypeArea().equals("acre")) {
                // Acre, guntha and hectare use plain abbreviations without the superscript.
                areaItem.setText(context.getString(R.string.area_col) + " " + Geo_Mathematics.getMeter2toAcer(valueToSet) + " ac");
            } else if (MyApplication.getUnitTypeArea().equals("square mile")) {
                areaItem.setText(context.getString(R.string.area_col) + " " + Geo_Mathematics.getMeter2toMile2(valueToSet) + " " + subScriptString("mi"));
            } else if (MyApplication.getUnitTypeArea().equals("square meter")) {
                // Square meters print the raw double unchanged, e.g. 1500.0 becomes "1500.0 m²".
                areaItem.setText(context.getString(R.string.area_col) + " " + valueToSet + " " + subScriptString("m"));
            } else if (MyApplication.getUnitTypeArea().equals("square kilometer")) {
                areaItem.setText(context.getString(R.string.area_col) + " " + Geo_Mathematics.getMeter2toKiloMeter2(valueToSet) + " " + subScriptString("km"));
            } else if (MyApplication.getUnitTypeArea().equals("guntha")) {
                areaItem.setText(context.getString(R.string.area_col) + " " + Geo_Mathematics.getMeter2toGuntha(valueToSet) + " gu");
            } else if (MyApplication.getUnitTypeArea().equals("hectare")) {
                areaItem.setText(context.getString(R.string.area_col) + " " + Geo_Mathematics.getMeter2toHacter(valueToSet) + " ha");
            }

            // If the text contains the exact word "Area:", those five characters get a fixed
            // foreground color. Text without it, such as a label in another language, keeps plain
            // formatting.
            String s = areaItem.getText().toString() + "";
            if (s.contains("Area:")) {
                Spannable wordtoSpan = new SpannableString(s);
                wordtoSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#222A2C")), s.indexOf("Area:"), s.indexOf("Area:") + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                areaItem.setText(wordtoSpan);
            }
        }

        /**
         * Sets distance value to text view
         * @param distItem text view to fill
         * @param value distance in meters
         */
        private void setDistanceText(TextView distItem, double value) {
            Context context = distItem.getContext();
            // Same unit matching as setAreaText, with the distance unit; a name that matches none
            // leaves the text as it was.
            if (MyApplication.getUnittypeDistance().equals("inch")) {
                // Distance units are linear, so every suffix here is plain text with no
                // superscript.
                distItem.setText(context.getString(R.string.distance_col) + " " + Geo_Mathematics.getMetersToInches(value) + " inch");
            } else if (MyApplication.getUnittypeDistance().equals("keub")) {
                distItem.setText(context.getString(R.string.distance_col) + " " + Geo_Mathematics.getMetersToKeub(value) + " keub");
            } else if (MyApplication.getUnittypeDistance().equals("sok")) {
                distItem.setText(context.getString(R.string.distance_col) + " " + Geo_Mathematics.getMetersToSok(value) + " sok");
            } else if (MyApplication.getUnittypeDistance().equals("wah")) {
                distItem.setText(context.getString(R.string.distance_col) + " " + Geo_Mathematics.getMetersToWah(value) + " wah");
            } else if (MyApplication.getUnittypeDistance().equals("sen")) {
                distItem.setText(context.getString(R.string.distance_col) + " " + Geo_Mathematics.getMetersToSen(value) + " sen");
            } else if (MyApplication.getUnittypeDistance().equals("yot")) {
                distItem.setText(context.getString(R.string.distance_col) + " " + Geo_Mathematics.getMetersToYot(value) + " yot");
            } else if (MyApplication.getUnittypeDistance().equals("feet")) {
                distItem.setText(context.getString(R.string.distance_col) + " " + Geo_Mathematics.getMetertoFeet(value) + " ft");
            } else if (MyApplication.getUnittypeDistance().equals("yard")) {
                distItem.setText(context.getString(R.string.distance_col) + " " + Geo_Mathematics.getMetertoYard(value) + " yd");
            } else if (MyApplication.getUnittypeDistance().equals("mile")) {
                distItem.setText(context.getString(R.string.distance_col) + " " + Geo_Mathematics.getMetertoMile(value) + " mi");
            } else if (MyApplication.getUnittypeDistance().equals("millimeter")) {
                distItem.setText(context.getString(R.string.distance_col) + " " + Geo_Mathematics.getMetersToMillimeters(value) + " mm");
            } else if (MyApplication.getUnittypeDistance().equals("centimeter")) {
                distItem.setText(context.getString(R.string.distance_col) + " " + Geo_Mathematics.getMetersToCentimeters(value) + " cm");
            } else if (MyApplication.getUnittypeDistance().equals("meter")) {
                // Meters print the raw double, e.g. 42.5 gives "42.5 m".
                distItem.setText(context.getString(R.string.distance_col) + " " + value + " m");
            } else if (MyApplication.getUnittypeDistance().equals("kilometer")) {
                distItem.setText(context.getString(R.string.distance_col) + " " + Geo_Mathematics.getMetertoKm(value) + " km");
            }

            // Colors the nine characters of "Distance:" when that exact word is present in the
            // text.
            String s = distItem.getText().toString() + "";
            if (s.contains("Distance:")) {
                Spannable wordtoSpan = new SpannableString(s);
                wordtoSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#222A2C")), s.indexOf("Distance:"), s.indexOf("Distance:") + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                distItem.setText(wordtoSpan);
            }
        }

        /**
         * Appends U+00B2, the superscript two, e.g. "km" becomes "km²".
         */
        private String subScriptString(String text) {
            return text + "\u00b2";
        }
    }
}
