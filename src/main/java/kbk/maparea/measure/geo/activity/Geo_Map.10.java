package kbk.maparea.measure.geo.activity;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.Polyline;
import com.google.maps.android.PolyUtil;
import com.google.maps.android.SphericalUtil;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.drawerview.Geo_BaseActivity;
import kbk.maparea.measure.geo.drawerview.Geo_GlobalMenuView;
import kbk.maparea.measure.geo.floatbutton.RefreshListener;
import kbk.maparea.measure.geo.map.Geo_Mathematics;
import kbk.maparea.measure.geo.utils.MyApplication;
import kbk.maparea.measure.geo.utils.Ui;

/**
 * Map screen that draws measured shapes and labels them with rendered text markers. Distance
 * labels appear only when zoomed in closer than shape tags.
 */
public class Geo_Map extends Geo_BaseActivity implements OnMapReadyCallback, Geo_GlobalMenuView.OnHeaderClickListener, RefreshListener, LocationListener, SharedPreferences.OnSharedPreferenceChangeListener, ViewTreeObserver.OnGlobalLayoutListener {

    private GoogleMap mMap;
    Context cn;
    /**
     * Distance labels created by the add*Marker methods below, one per measured segment.
     */
    ArrayList<Marker> almarker;
    /**
     * Tag labels placed at the centre of a polygon or polyline.
     */
    ArrayList<Marker> altagmarker;


    /**
     * Labels the segment from point index-2 to point index; point index-1 is skipped. index must
     * be at least 2 and below the list size. This lookup is outside the try, so an out-of-range
     * index throws to the caller.
     */
    private void addParticularMarker(ArrayList<LatLng> polyLine, int index, int id, int type) {
        int count = index - 2;
        LatLng midPoint = getMidPoint((polyLine.get(count)), (polyLine.get(index)));
        double Marker_Distance = SphericalUtil.computeDistanceBetween((polyLine.get(count)), (polyLine.get(index)));
        final Double ff_Marker_Distance = Marker_Distance;


        LayoutInflater mInflater = (LayoutInflater) cn.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams")
        View mClusterView = mInflater.inflate(R.layout.distance_marker, null, false);


        TextView tvNumberOfPlaces = (TextView) mClusterView.findViewById(R.id.tvmdis);

        Ui.setPadding(cn, tvNumberOfPlaces, 10);

        // TOTXT must not be null: equals is called on it outside the try.
        String TOTXT = "";
        // A type of 2 selects the unit stored for this id. Any other type uses the app-wide unit.
        if(type==2){
            TOTXT=MyApplication.getUnittypeDistanceFor(id+"");
        }else{
            TOTXT=MyApplication.getUnittypeDistance();
        }

        // If the unit matches none of these strings, the label keeps the layout's own text.
        if (TOTXT.equals("inch")) {
            double getInches = Geo_Mathematics.getMetersToInches(ff_Marker_Distance.doubleValue());
            // "##.##" gives at most two fraction digits and no leading zero. For example 1234.567
            // shows as "1234.57" and 0.456 as ".46". The separator follows the default locale.
            DecimalFormat value = new DecimalFormat("##.##");
            tvNumberOfPlaces.setText(value.format(getInches) + " inch");
        } else if (TOTXT.equals("keub")) {
            double getInches = Geo_Mathematics.getMetersToKeub(ff_Marker_Distance.doubleValue());
            DecimalFormat value = new DecimalFormat("##.##");
            tvNumberOfPlaces.setText(value.format(getInches) + " keub");
        } else if (TOTXT.equals("sok")) {
            double getInches = Geo_Mathematics.getMetersToSok(ff_Marker_Distance.doubleValue());
            DecimalFormat value = new DecimalFormat("##.##");
            tvNumberOfPlaces.setText(value.format(getInches) + " sok");
        } else if (TOTXT.equals("wah")) {
            double getInches = Geo_Mathematics.getMetersToWah(ff_Marker_Distance.doubleValue());
            DecimalFormat value = new DecimalFormat("##.##");
            tvNumberOfPlaces.setText(value.format(getInches) + " wah");
        } else if (TOTXT.equals("sen")) {
            double getInches = Geo_Mathematics.getMetersToSen(ff_Marker_Distance.doubleValue());
            DecimalFormat value = new DecimalFormat("##.##");
            tvNumberOfPlaces.setText(value.format(getInches) + " sen");
        } else if (TOTXT.equals("yot")) {
            double getInches = Geo_Mathematics.getMetersToYot(ff_Marker_Distance.doubleValue());
            DecimalFormat value = new DecimalFormat("##.##");
            tvNumberOfPlaces.setText(value.format(getInches) + " yot");
        } else if (TOTXT.equals("feet")) {
            double getInches = Geo_Mathematics.getMetertoFeet(ff_Marker_Distance.doubleValue());
            DecimalFormat value = new DecimalFormat("##.##");
            tvNumberOfPlaces.setText(value.format(getInches) + " ft");
        } else if (TOTXT.equals("yard")) {
            double getInches = Geo_Mathematics.getMetertoYard(ff_Marker_Distance.doubleValue());
            DecimalFormat value = new DecimalFormat("##.##");
            tvNumberOfPlaces.setText(value.format(getInches) + " yd");
        } else if (TOTXT.equals("mile")) {
            double getInches = Geo_Mathematics.getMetertoMile(ff_Marker_Distance.doubleValue());
            DecimalFormat value = new DecimalFormat("##.##");
            tvNumberOfPlaces.setText(value.format(getInches) + " mi");
        } else if (TOTXT.equals("millimeter")) {
            double getInches = Geo_Mathematics.getMetersToMillimeters(ff_Marker_Distance.doubleValue());
            DecimalFormat value = new DecimalFormat("##.##");
            tvNumberOfPlaces.setText(value.format(getInches) + " mm");
        } else if (TOTXT.equals("centimeter")) {
            double getInches = Geo_Mathematics.getMetersToCentimeters(ff_Marker_Distance.doubleValue());
            DecimalFormat value = new DecimalFormat("##.##");
            tvNumberOfPlaces.setText(value.format(getInches) + " cm");
        } else if (TOTXT.equals("meter")) {
            DecimalFormat value = new DecimalFormat("##.##");
            tvNumberOfPlaces.setText(value.format(ff_Marker_Distance.doubleValue()) + " m");
        } else if (TOTXT.equals("kilometer")) {
            double getInches = Geo_Mathematics.getMetertoKm(ff_Marker_Distance.doubleValue());
            DecimalFormat value = new DecimalFormat("##.##");
            tvNumberOfPlaces.setText(value.format(getInches) + " km");
        }


        // The view is never attached to a window, so it must be measured and laid out by hand
        // before its drawing cache holds anything. UNSPECIFIED specs let it take its natural wrap
        // size.
        mClusterView.setDrawingCacheEnabled(true);
        mClusterView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        mClusterView.layout(0, 0, mClusterView.getMeasuredWidth(), mClusterView.getMeasuredHeight());
        mClusterView.buildDrawingCache(true);
        // If the drawing cache is null, for example for a zero-size view, createBitmap throws. The
        // catch then drops this label silently and adds no marker.
        try {
            // The bitmap must be taken before destroyDrawingCache releases the cache.
            Bitmap returnedBitmap = Bitmap.createBitmap(mClusterView.getDrawingCache());
            mClusterView.destroyDrawingCache();
            mClusterView.setDrawingCacheEnabled(false);

            BitmapDescriptor mIconCacheMarker = BitmapDescriptorFactory.fromBitmap(returnedBitmap);


            Marker melbourne = mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(midPoint.latitude, midPoint.longitude))
                    .icon(mIconCacheMarker));

            // Visibility is decided from the camera zoom at the moment of creation. Distance
            // labels show only at zoom 16 or closer.
            melbourne.setVisible(mMap.getCameraPosition().zoom >= 16.0F);

            almarker.add(melbourne);


        } catch (Exception e) {
        }


    }


    /**
     * Same as addParticularMarker, but here a type of 1, not 2, selects the per-id unit.
     */
    private void addParticularAreaMarker(ArrayList<LatLng> polyLine, int index, int id, int type) {
        int count = index - 2;
        LatLng midPoint = getMidPoint((polyLine.get(count)), (polyLine.get(index)));
        double Marker_Distance = SphericalUtil.computeDistanceBetween((polyLine.get(count)), (polyLine.get(index)));
        final Double ff_Marker_Distance = Marker_Distance;


        Log.i("DDD", "Distance : " + ff_Marker_Distance + " -> POS : " + index);
        LayoutInflater mInflater = (LayoutInflater) cn.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams")
        View mClusterView = mInflater.inflate(R.layout.distance_marker, null, false);


        TextView tvNumberOfPlaces = (TextView) mClusterView.findViewById(R.id.tvmdis);
        Ui.setPadding(cn, tvNumberOfPlaces, 10);

        String TOTXT = "";
        if(type==1){
            TOTXT=MyApplication.getUnittypeDistanceFor(id+"");
        }else{
            TOTXT=MyApplication.getUnittypeDistance();
        }
        if (TOTXT.equals("inch")) {
            double getInches = Geo_Mathematics.getMetersToInches(ff_Marker_Distance.doubleValue());
            DecimalFormat value = new DecimalFormat("##.##");
            tvNumberOfPlaces.setText(value.format(getInches) + " inch");
        } else if (TOTXT.equals("keub")) {
            double getInches = Geo_Mathematics.getMetersToKeub(ff_Marker_Distance.doubleValue());
            DecimalFormat value = new DecimalFormat("##.##");
            tvNumberOfPlaces.setText(value.format(getInches) + " keub");
        } else if (TOTXT.equals("sok")) {
            double getInches = Geo_Mathematics.getMetersToSok(ff_Marker_Distance.doubleValue());
            DecimalFormat value = new DecimalFormat("##.##");
            tvNumberOfPlaces.setText(value.format(getInches) + " sok");
        } else if (TOTXT.equals("wah")) {
            double getInches = Geo_Mathematics.getMetersToWah(ff_Marker_Distance.doubleValue());
            DecimalFormat value = new DecimalFormat("##.##");
            tvNumberOfPlaces.setText(value.format(getInches) + " wah");
        } else if (TOTXT.equals("sen")) {
            double getInches = Geo_Mathematics.getMetersToSen(ff_Marker_Distance.doubleValue());
            DecimalFormat value = new DecimalFormat("##.##");
            tvNumberOfPlaces.setText(value.format(getInches) + " sen");
        } else if (TOTXT.equals("yot")) {
            double getInches = Geo_Mathematics.getMetersToYot(ff_Marker_Distance.doubleValue());
            DecimalFormat value = new DecimalFormat("##.##");
            tvNumberOfPlaces.setText(value.format(getInches) + " yot");
        } else if (TOTXT.equals("feet")) {
            double getInches = Geo_Mathematics.getMetertoFeet(ff_Marker_Distance.doubleValue());
            DecimalFormat value = new DecimalFormat("##.##");
            tvNumberOfPlaces.setText(value.format(getInches) + " ft");
        } else if (TOTXT.equals("yard")) {
            double getInches = Geo_Mathematics.getMetertoYard(ff_Marker_Distance.doubleValue());
            DecimalFormat value = new DecimalFormat("##.##");
            tvNumberOfPlaces.setText(value.format(getInches) + " yd");
        } else if (TOTXT.equals("mile")) {
            double getInches = Geo_Mathematics.getMetertoMile(ff_Marker_Distance.doubleValue());
            DecimalFormat value = new DecimalFormat("##.##");
            tvNumberOfPlaces.setText(value.format(getInches) + " mi");
        } else if (TOTXT.equals("millimeter")) {
            double getInches = Geo_Mathematics.getMetersToMillimeters(ff_Marker_Distance.doubleValue());
            DecimalFormat value = new DecimalFormat("##.##");
            tvNumberOfPlaces.setText(value.format(getInches) + " mm");
        } else if (TOTXT.equals("centimeter")) {
            double getInches = Geo_Mathematics.getMetersToCentimeters(ff_Marker_Distance.doubleValue());
            DecimalFormat value = new DecimalFormat("##.##");
            tvNumberOfPlaces.setText(value.format(getInches) + " cm");
        } else if (TOTXT.equals("meter")) {
            DecimalFormat value = new DecimalFormat("##.##");
            tvNumberOfPlaces.setText(value.format(ff_Marker_Distance.doubleValue()) + " m");
        } else if (TOTXT.equals("kilometer")) {
            double getInches = Geo_Mathematics.getMetertoKm(ff_Marker_Distance.doubleValue());
            DecimalFormat value = new DecimalFormat("##.##");
            tvNumberOfPlaces.setText(value.format(getInches) + " km");
        }

        mClusterView.setDrawingCacheEnabled(true);
        mClusterView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        mClusterView.layout(0, 0, mClusterView.getMeasuredWidth(), mClusterView.getMeasuredHeight());
        mClusterView.buildDrawingCache(true);

        try{
            Bitmap returnedBitmap = Bitmap.createBitmap(mClusterView.getDrawingCache());
            mClusterView.destroyDrawingCache();
            mClusterView.setDrawingCacheEnabled(false);

            BitmapDescriptor mIconCacheMarker = BitmapDescriptorFactory.fromBitmap(returnedBitmap);


            Marker melbourne = mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(midPoint.latitude, midPoint.longitude))
                    .icon(mIconCacheMarker));
            melbourne.setVisible(mMap.getCameraPosition().zoom >= 16.0F);

            almarker.add(melbourne);
        }catch (Exception e){}


    }


    /**
     * Labels the closing segment from point index back to point 0. The whole body is inside the
     * try, so a bad index or a null unit adds no marker and reports nothing.
     */
    private void addLastDistanceMarker(ArrayList<LatLng> polyLine, int index, int id, int type) {
        try {
            LatLng midPoint = getMidPoint((polyLine.get(index)), (polyLine.get(0)));

            double Marker_Distance = SphericalUtil.computeDistanceBetween((polyLine.get(index)), (polyLine.get(0)));
            final Double ff_Marker_Distance = Marker_Distance;

            Log.i("DDD", "Distance : " + ff_Marker_Distance + " -> POS : " + index);

            LayoutInflater mInflater = (LayoutInflater) cn.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            @SuppressLint("InflateParams")
            View mClusterView = mInflater.inflate(R.layout.distance_marker, null, false);


            TextView tvNumberOfPlaces = (TextView) mClusterView.findViewById(R.id.tvmdis);

            Ui.setPadding(cn, tvNumberOfPlaces, 10);

            String TOTXT = "";
            if(type==1){
                TOTXT=MyApplication.getUnittypeDistanceFor(id+"");
            }else{
                TOTXT=MyApplication.getUnittypeDistance();
            }
            if (TOTXT.equals("inch")) {
                double getInches = Geo_Mathematics.getMetersToInches(ff_Marker_Distance.doubleValue());
                DecimalFormat value = new DecimalFormat("##.##");
                tvNumberOfPlaces.setText(value.format(getInches) + " inch");
            } else if (TOTXT.equals("keub")) {
                double getInches = Geo_Mathematics.getMetersToKeub(ff_Marker_Distance.doubleValue());
                DecimalFormat value = new DecimalFormat("##.##");
                tvNumberOfPlaces.setText(value.format(getInches) + " keub");
            } else if (TOTXT.equals("sok")) {
                double getInches = Geo_Mathematics.getMetersToSok(ff_Marker_Distance.doubleValue());
                DecimalFormat value = new DecimalFormat("##.##");
                tvNumberOfPlaces.setText(value.format(getInches) + " sok");
            } else if (TOTXT.equals("wah")) {
                double getInches = Geo_Mathematics.getMetersToWah(ff_Marker_Distance.doubleValue());
                DecimalFormat value = new DecimalFormat("##.##");
                tvNumberOfPlaces.setText(value.format(getInches) + " wah");
            } else if (TOTXT.equals("sen")) {
                double getInches = Geo_Mathematics.getMetersToSen(ff_Marker_Distance.doubleValue());
                DecimalFormat value = new DecimalFormat("##.##");
                tvNumberOfPlaces.setText(value.format(getInches) + " sen");
            } else if (TOTXT.equals("yot")) {
                double getInches = Geo_Mathematics.getMetersToYot(ff_Marker_Distance.doubleValue());
                DecimalFormat value = new DecimalFormat("##.##");
                tvNumberOfPlaces.setText(value.format(getInches) + " yot");
            } else if (TOTXT.equals("feet")) {
                double getInches = Geo_Mathematics.getMetertoFeet(ff_Marker_Distance.doubleValue());
                DecimalFormat value = new DecimalFormat("##.##");
                tvNumberOfPlaces.setText(value.format(getInches) + " ft");
            } else if (TOTXT.equals("yard")) {
                double getInches = Geo_Mathematics.getMetertoYard(ff_Marker_Distance.doubleValue());
                DecimalFormat value = new DecimalFormat("##.##");
                tvNumberOfPlaces.setText(value.format(getInches) + " yd");
            } else if (TOTXT.equals("mile")) {
                double getInches = Geo_Mathematics.getMetertoMile(ff_Marker_Distance.doubleValue());
                DecimalFormat value = new DecimalFormat("##.##");
                tvNumberOfPlaces.setText(value.format(getInches) + " mi");
            } else if (TOTXT.equals("millimeter")) {
                double getInches = Geo_Mathematics.getMetersToMillimeters(ff_Marker_Distance.doubleValue());
                DecimalFormat value = new DecimalFormat("##.##");
                tvNumberOfPlaces.setText(value.format(getInches) + " mm");
            } else if (TOTXT.equals("centimeter")) {
                double getInches = Geo_Mathematics.getMetersToCentimeters(ff_Marker_Distance.doubleValue());
                DecimalFormat value = new DecimalFormat("##.##");
                tvNumberOfPlaces.setText(value.format(getInches) + " cm");
            } else if (TOTXT.equals("meter")) {
                DecimalFormat value = new DecimalFormat("##.##");
                tvNumberOfPlaces.setText(value.format(ff_Marker_Distance.doubleValue()) + " m");
            } else if (TOTXT.equals("kilometer")) {
                double getInches = Geo_Mathematics.getMetertoKm(ff_Marker_Distance.doubleValue());
                DecimalFormat value = new DecimalFormat("##.##");
                tvNumberOfPlaces.setText(value.format(getInches) + " km");
            }


            mClusterView.setDrawingCacheEnabled(true);
            mClusterView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

            mClusterView.layout(0, 0, mClusterView.getMeasuredWidth(), mClusterView.getMeasuredHeight());
            mClusterView.buildDrawingCache(true);
            Bitmap returnedBitmap = Bitmap.createBitmap(mClusterView.getDrawingCache());
            mClusterView.destroyDrawingCache();
            mClusterView.setDrawingCacheEnabled(false);

            BitmapDescriptor mIconCacheMarker = BitmapDescriptorFactory.fromBitmap(returnedBitmap);


            Marker melbourne = mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(midPoint.latitude, midPoint.longitude))
                    .icon(mIconCacheMarker));
            melbourne.setVisible(mMap.getCameraPosition().zoom >= 16.0F);

            almarker.add(melbourne);
        }catch (Exception e){}

    }


    /**
     * Puts the tag at the centre of the polygon's bounding box, not its centroid. For a concave
     * shape such as an L, that point can fall outside the polygon. Nothing here is caught, so any
     * failure reaches the caller.
     */
    private void addCenterTag(Polygon polygon, String tag) {

        LatLng centerInPoly = getCenterPointInPolygon(polygon);

        LayoutInflater mInflater = (LayoutInflater) cn.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams")
        View mClusterView = mInflater.inflate(R.layout.tag_marker, null, false);


        TextView tvNumberOfPlaces = (TextView) mClusterView.findViewById(R.id.tvmtag);
        Ui.setPadding(cn, tvNumberOfPlaces, 20);
        tvNumberOfPlaces.setText(tag);

        mClusterView.setDrawingCacheEnabled(true);
        mClusterView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        mClusterView.layout(0, 0, mClusterView.getMeasuredWidth(), mClusterView.getMeasuredHeight());
        mClusterView.buildDrawingCache(true);
        Bitmap returnedBitmap = Bitmap.createBitmap(mClusterView.getDrawingCache());
        mClusterView.destroyDrawingCache();
        mClusterView.setDrawingCacheEnabled(false);

        BitmapDescriptor mIconCacheMarker = BitmapDescriptorFactory.fromBitmap(returnedBitmap);


        Marker melbourne = mMap.addMarker(new MarkerOptions()
                .position(centerInPoly)
                .icon(mIconCacheMarker));
        // Tags stay visible at a wider zoom, 10 or closer, than distance labels.
        melbourne.setVisible(mMap.getCameraPosition().zoom >= 10.0F);
        altagmarker.add(melbourne);
    }


    /**
     * Unlike the polygon version, only the marker step is guarded. A failure while rendering the
     * bitmap still propagates.
     */
    private void addCenterTag(Polyline polyline, String tag) {


        // This can be null (see getCenterPointInPolyline). A null position is passed into the try
        // below, so any failure there leaves the line without a tag.
        LatLng centerInLine = getCenterPointInPolyline(polyline);

        LayoutInflater mInflater = (LayoutInflater) cn.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams")
        View mClusterView = mInflater.inflate(R.layout.tag_marker, null, false);


        TextView tvNumberOfPlaces = (TextView) mClusterView.findViewById(R.id.tvmtag);
        Ui.setPadding(cn, tvNumberOfPlaces, 20);
        tvNumberOfPlaces.setText(tag);

        mClusterView.setDrawingCacheEnabled(true);
        mClusterView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        mClusterView.layout(0, 0, mClusterView.getMeasuredWidth(), mClusterView.getMeasuredHeight());
        mClusterView.buildDrawingCache(true);
        Bitmap returnedBitmap = Bitmap.createBitmap(mClusterView.getDrawingCache());
        mClusterView.destroyDrawingCache();
        mClusterView.setDrawingCacheEnabled(false);

        BitmapDescriptor mIconCacheMarker = BitmapDescriptorFactory.fromBitmap(returnedBitmap);

        try {
            Marker melbourne = mMap.addMarker(new MarkerOptions()
                    .position(centerInLine)
                    .icon(mIconCacheMarker));
            melbourne.setVisible(mMap.getCameraPosition().zoom >= 10.0F);
            altagmarker.add(melbourne);
        } catch (Exception e) {
        }


    }

    /**
     * An empty point list leaves the builder with nothing included, and build() fails.
     */
    private LatLng getCenterPointInPolygon(Polygon polygon) {
        LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();
        for (LatLng latLng : polygon.getPoints()) {
            boundsBuilder.include(latLng);
        }
        LatLngBounds bounds = boundsBuilder.build();
        LatLng center = bounds.getCenter();
        return center;
    }


    /**
     * Returns the point lying half the total great-circle length along the line. For segments of
     * 300 m and 500 m, the half is 400 m, and the result is 100 m from the second vertex toward
     * the third. An empty list throws at get(0). A line of zero total length never passes the
     * strict > test and returns null.
     */
    private LatLng getCenterPointInPolyline(Polyline polyline) {
        List<LatLng> polyCoords = polyline.getPoints();

        LatLng centerPoint = polyCoords.get(0);
        // Half the total length in metres, measured the same great-circle way as the per-segment
        // distances below, so the two can be compared.
        double centerDistance = SphericalUtil.computeLength(polyline.getPoints()) / 2.0;


        // The first vertex is checked against the path within 1 m.
        if (!PolyUtil.isLocationOnPath(centerPoint, polyCoords, false, 1)) {
            return null;
        }

        List<LatLng> subEdge = new ArrayList<LatLng>();
        float lengthSoFar = 0.0f;
        boolean have = false;

        for (int j = 0; j < polyCoords.size() - 1; j++) {
            double edgeDistance;
            final LatLng a = polyCoords.get(j);
            final LatLng b = polyCoords.get(j + 1);
            subEdge.clear();
            subEdge.add(a);
            subEdge.add(b);

            // The first segment always starts at the first vertex, so this branch matches at j = 0
            // and only then. After that, every segment goes through the else branch.
            if (!have) {
                edgeDistance = 0.0;
                if (PolyUtil.isLocationOnPath(centerPoint, subEdge, false, 1)) {
                    // The distance runs from the first vertex to b, so it equals the full first
                    // segment.
                    edgeDistance = SphericalUtil.computeDistanceBetween(centerPoint, b);
                    // The half-way point lies on the first segment. lengthSoFar is still 0 here,
                    // so the offset is the full half length.
                    if (edgeDistance > centerDistance) {
                        double heading = SphericalUtil.computeHeading(centerPoint, b);
                        centerPoint = SphericalUtil.computeOffset(centerPoint, centerDistance - lengthSoFar, heading);
                        return centerPoint;
                    }
                    have = true;
                }
            } else {
                edgeDistance = SphericalUtil.computeDistanceBetween(a, b);
                // Strict >: if the half length ends exactly on vertex b, the next segment supplies
                // the point, at offset 0 from its start.
                if (edgeDistance + lengthSoFar > centerDistance) {
                    double heading = SphericalUtil.computeHeading(a, b);
                    // The point is found by walking from a toward b for the remaining distance on
                    // the great-circle heading.
                    centerPoint = SphericalUtil.computeOffset(a, centerDistance - lengthSoFar, heading);
                    return centerPoint;
                }
            }
            // Accumulated in a float, so long lines carry rounding in the running total.
            lengthSoFar += edgeDistance;
        }
        // Reached only if no segment pushed the running length past the half, for example when
        // every segment has zero length.
        return null;
    }

}
