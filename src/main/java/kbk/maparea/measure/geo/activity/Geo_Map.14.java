package kbk.maparea.measure.geo.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import androidx.core.graphics.drawable.DrawableCompat;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.maps.OnMapReadyCallback;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.drawerview.Geo_BaseActivity;
import kbk.maparea.measure.geo.drawerview.Geo_GlobalMenuView;
import kbk.maparea.measure.geo.floatbutton.RefreshListener;
import kbk.maparea.measure.geo.map.Geo_MapArea;
import kbk.maparea.measure.geo.map.Geo_MapDistance;
import kbk.maparea.measure.geo.map.Geo_MapPOI;
import kbk.maparea.measure.geo.utils.Utils;

public class Geo_Map extends Geo_BaseActivity implements
        OnMapReadyCallback, Geo_GlobalMenuView.OnHeaderClickListener,
        RefreshListener, LocationListener, SharedPreferences.OnSharedPreferenceChangeListener, ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Wrapping comes first so the tint also applies on older platform drawables; callers must use
     * the returned drawable, not the one passed in.
     */
    public Drawable getTintedDrawable(Drawable drawable, int color) {
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(drawable, color);
        // SRC_IN keeps the drawable's alpha shape and replaces its colour with the tint.
        DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_IN);
        return drawable;
    }

    Geo_MapArea mArea;
    Geo_MapDistance mDistance;
    Geo_MapPOI mPoi;

    protected boolean shouldInstallDrawer() {
        return true;
    }

    boolean measureindexarea, measureindexdistance, measureindexpoi;

    RelativeLayout.LayoutParams layoutParams;

    ExampleCardPopup popup;

    class MapGestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * Any confirmed tap first closes the overflow menu, then goes to whichever tool is active.
         */
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {


            if (mPopupWindow != null) {
                try {
                    if (mPopupWindow.isShowing()) {
                        mPopupWindow.dismiss();
                    }
                } catch (Exception e2) {

                }

            }


            // currenttask selects the tool: 1 area, 2 distance, 3 POI; any other value only closes
            // the menu.
            if (currenttask == 1 && mArea != null) {
                mArea.downEvent(e);

            } else if (currenttask == 2 && mDistance != null) {
                Log.e("DDD", "Distance downEvent");
                mDistance.downEvent(e);
            } else if (currenttask == 3) {

                try {
                    if (mPoi != null)
                        mPoi.downEvent(e);
                } catch (Exception e1) {
                }

            }


            // The tap is always reported as handled.
            return true;
        }
    }

    /**
     * One listener type serves the overflow button, the map type items, search and the three
     * overlay toggles, dispatched by view id.
     */
    class ClickMy implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int viewId = v.getId();


            if (viewId == R.id.imgoverflow) {


                // The popup and its views are built once, on the first overflow tap; later taps
                // reuse them.
                if (myv == null) {
                    popup = new ExampleCardPopup(Geo_Map.this);
                    LayoutInflater inflater =
                            (LayoutInflater) Geo_Map.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    myv = inflater.inflate(R.layout.popup_custome, null);
                    mPopupWindow = new PopupWindow(
                            myv,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );

                    mPopupWindow.setElevation(5.0f);

                    LinearLayout layoutBackground = myv.findViewById(R.id.laybg);
                    action_normalmap = myv.findViewById(R.id.oaction_normalmap);
                    action_satelitemap = myv.findViewById(R.id.oaction_satelitemap);
                    action_terrianmap = myv.findViewById(R.id.oaction_terrianmap);
                    action_hybridmap = myv.findViewById(R.id.oaction_hybridmap);

                    action_distance = myv.findViewById(R.id.oaction_distance);
                    action_area = myv.findViewById(R.id.oaction_area);
                    action_poi = myv.findViewById(R.id.oaction_poi);


                    layoutParams = Utils.getParam(Geo_Map.this, 570, 1014);
                    layoutBackground.setLayoutParams(layoutParams);
                    // One params object is shared by all seven menu items, so they all get the
                    // same size.
                    layoutParams = Utils.getParam(Geo_Map.this, 466, 104);


                    action_normalmap.setLayoutParams(layoutParams);
                    action_satelitemap.setLayoutParams(layoutParams);
                    action_terrianmap.setLayoutParams(layoutParams);
                    action_hybridmap.setLayoutParams(layoutParams);

                    action_distance.setLayoutParams(layoutParams);
                    action_area.setLayoutParams(layoutParams);
                    action_poi.setLayoutParams(layoutParams);


                    // Each item gets the same handler, so its clicks come back through the id
                    // checks below.
                    action_normalmap.setOnClickListener(new ClickMy());
                    action_satelitemap.setOnClickListener(new ClickMy());
                    action_terrianmap.setOnClickListener(new ClickMy());
                    action_hybridmap.setOnClickListener(new ClickMy());
                    action_distance.setOnClickListener(new ClickMy());
                    action_area.setOnClickListener(new ClickMy());
                    action_poi.setOnClickListener(new ClickMy());

                }


                // The overflow button toggles the popup between shown and hidden.
                if (mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                } else {
                    // Anchored to the right of laytop and shifted 300 px up from centre.
                    mPopupWindow.showAtLocation(laytop, Gravity.RIGHT, 0, -300);
                }

            } else if (viewId == R.id.oaction_normalmap) {

                // Map types are numbered 1 normal, 2 satellite, 3 terrain, 4 hybrid, matching the
                // item ids.
                setMapType(1);
                if (mPopupWindow != null)
                    mPopupWindow.dismiss();
            } else if (viewId == R.id.oaction_satelitemap) {
                setMapType(2);
                if (mPopupWindow != null)
                    mPopupWindow.dismiss();
            } else if (viewId == R.id.oaction_terrianmap) {
                setMapType(3);
                if (mPopupWindow != null)
                    mPopupWindow.dismiss();
            } else if (viewId == R.id.oaction_hybridmap) {
                setMapType(4);
                if (mPopupWindow != null)
                    mPopupWindow.dismiss();
            }
            /////////////////////// Map action ////////////////////////////

            if (viewId == R.id.imgaction_map_search) {


                searchAutoComplete();

                if (mPopupWindow != null)
                    mPopupWindow.dismiss();
            } else if (viewId == R.id.oaction_area) {

                // Each overlay flag flips on every click and its icon switches to the matching
                // shown or hidden image.
                if (measureindexarea == true) {
                    measureindexarea = false;
                    action_area.setImageResource(R.drawable.over_area);
                } else {
                    measureindexarea = true;
                    action_area.setImageResource(R.drawable.over_area_shown);
                }

                // The map is redrawn at once so the flipped flag takes effect.
                displayMap();

                if (mPopupWindow != null)
                    mPopupWindow.dismiss();
            } else if (viewId == R.id.oaction_distance) {

                if (measureindexdistance == true) {
                    measureindexdistance = false;
                    action_distance.setImageResource(R.drawable.over_distance);
                } else {
                    measureindexdistance = true;
                    action_distance.setImageResource(R.drawable.over_distance_shown);
                }

                displayMap();

                if (mPopupWindow != null)
                    mPopupWindow.dismiss();
            } else if (viewId == R.id.oaction_poi) {

                if (measureindexpoi == true) {
                    measureindexpoi = false;
                    action_poi.setImageResource(R.drawable.over_poi);
                } else {
                    measureindexpoi = true;
                    action_poi.setImageResource(R.drawable.over_poi_shown);
                }

                displayMap();

                if (mPopupWindow != null)
                    mPopupWindow.dismiss();
            }


        }
    }

    int i;


    RelativeLayout laytop;

    int currenttask;

    View myv;
    PopupWindow mPopupWindow;
    ImageView action_normalmap;
    ImageView action_satelitemap;
    ImageView action_terrianmap;
    ImageView action_hybridmap;
    ImageView action_distance;
    ImageView action_area;
    ImageView action_poi;

    public static class GetAddressTask extends AsyncTask<Double, Void, String> {
        private Context mContext;
        private OnAddressFetchedListener mListener;

        public interface OnAddressFetchedListener {
            void onAddressFetched(String address);
        }

        public GetAddressTask(Context context, OnAddressFetchedListener listener) {
            mContext = context;
            mListener = listener;
        }

        @Override
        protected String doInBackground(Double... params) {
            double latitude = params[0];
            double longitude = params[1];

            Geocoder geocoder = new Geocoder(mContext, Locale.getDefault());
            List<Address> addresses = null;
            String addressText = "";

            // An IOException from the geocoder leaves addresses null, so the result falls through
            // to "No address found".
            try {
                addresses = geocoder.getFromLocation(latitude, longitude, 1);
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (addresses != null && addresses.size() > 0) {
                Address address = addresses.get(0);

                // Joins every line of the first match with ", " after each, e.g. lines "A" and "B"
                // give "A, B, ".
                for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                    addressText += address.getAddressLine(i) + ", ";
                }

                // Strips the final ", " so "A, B, " becomes "A, B".
                addressText = addressText.substring(0, addressText.length() - 2);
            } else {
                addressText = "No address found";
            }

            return addressText;
        }

        /**
         * Runs on the main thread, so the listener may touch views directly.
         */
        @Override
        protected void onPostExecute(String address) {
            mListener.onAddressFetched(address);
        }
    }
}
