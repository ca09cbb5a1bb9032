/*
 * Shows saved measurements from a database cursor as list rows, each with a name, a converted area
 * or distance text, a type icon and a static map thumbnail. To bind a row, the adapter reads that
 * row's cursor columns and formats the value in the unit chosen through MyApplication. It then
 * finds the matching Geo_CommonData in Utils.commonList by measure id and builds a static map
 * request URL from its points, colour, map type and zoom, which Glide loads into the row. Each row
 * carries its position as a tag, and the adapter is the click listener for every row, so a click
 * moves the cursor to that position and hands the measure id to the owning
 * Geo_SavedMeasureListActivity. The cursor is shared state, and changeCursor must be called to
 * swap it because the item count is cached.
 */
package kbk.maparea.measure.geo.adapter;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.nio.charset.StandardCharsets;

import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.activity.Geo_SavedMeasureListActivity;
import kbk.maparea.measure.geo.map.Geo_CommonData;
import kbk.maparea.measure.geo.map.Geo_Mathematics;
import kbk.maparea.measure.geo.utils.MyApplication;
import kbk.maparea.measure.geo.utils.Utils;

@Deprecated
public class Geo_MeasureListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private static final int VIEW_TYPE_DEFAULT = 1;
    private static final int VIEW_TYPE_LOADER = 2;

    /**
     * Row count cached when the cursor is set; getItemCount returns this, so a cursor whose
     * contents change without a changeCursor call keeps the old count.
     */
    int cursorlength;
    private Context aContext;
    /**
     * Shared by binding and clicks: both move this cursor to a position before reading columns, so
     * its position after any call is whichever row was read last.
     */
    Cursor myCursor;

    /**
     * Replaces the cursor, refreshes the cached count and redraws all rows; the cursor must not be
     * null, since getCount is called on it at once.
     */
    public void changeCursor(Cursor cursor){
        myCursor =cursor;
        cursorlength = cursor.getCount();
        this.notifyDataSetChanged();
    }

    public Geo_MeasureListAdapter(Context context,Cursor cursor)
    {
        // Kept for inflating, resources, Glide and the click callback; onClick casts it to
        // Geo_SavedMeasureListActivity, so it must be that screen.
        aContext =context;
        myCursor = cursor;
        cursorlength = cursor.getCount();
    }

    public int getItemCount() {
        return cursorlength ;
    }

    /**
     * The cast holds because getItemViewType returns one type and onCreateViewHolder only creates
     * CellFeedViewHolder.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindDefaultFeedItem(position,(CellFeedViewHolder)viewHolder);
    }

    private void bindDefaultFeedItem(int position, final CellFeedViewHolder viewHolder) {
        // Columns read: 0 measure id, 1 name, 3 value kind (1 area, 2 distance, 3 hides the value
        // text), 4 zoom, 5 measured value; column 2 is not read here.
        myCursor.moveToPosition(position);
        String measureid = myCursor.getString(0);
        String measurename = myCursor.getString(1);
        String type = myCursor.getString(3);
        String zoom = myCursor.getString(4);

        viewHolder.tvMeasureName.setText(""+measurename);
        String data = myCursor.getString(5);
        // parseInt throws NumberFormatException if column 3 is not an integer; any kind other than
        // 1, 2 or 3 leaves the value text as it was.
        if(Integer.parseInt(type)==1)
        {
            double areavalue = Double.parseDouble(data);
            setAreaText(viewHolder.tvArea,areavalue);
        }
        else if(Integer.parseInt(type)==2)
        {
            double distancevalue = Double.parseDouble(data);
            setDistanceText(viewHolder.tvArea,distancevalue);
        }
        else if(Integer.parseInt(type)==3)
        {
            viewHolder.tvArea.setVisibility(View.GONE);
        }


        // The position, stored as a string, is what onClick parses to find this row in the cursor
        // again.
        viewHolder.llRowMeasure.setTag("" + position);

        Geo_CommonData cmd = null;
        int id = Integer.parseInt(measureid);
        // Linear search for the first entry whose measureid equals column 0; with no match, or a
        // match with no points, the row gets no thumbnail or icon and the views keep what they
        // held before.
        for(int c = 0;c< Utils.commonList.size();c++)
        {
            if(id==Utils.commonList.get(c).measureid  )
            {
                cmd = Utils.commonList.get(c);

                break;
            }
        }
        if(cmd!=null)
        {

            if(cmd.points!=null) {
                if (cmd.points.size() > 0) {
                    double lati = cmd.points.get(0).latitude;
                    double longi = cmd.points.get(0).longitude;
                    int kind = cmd.measuretype;
                    int pathsize = cmd.points.size();
                    Log.e("polysize", "" + pathsize);
                    String polypath = "";
                    // Builds the path parameter point by point, e.g. points (1.5, 2.5) and (3.0,
                    // 4.0) give "|1.5,2.5|3.0,4.0"; after the loop lati and longi hold the last
                    // point, which becomes the map centre.
                    for (int c = 0; c < pathsize; c++) {
                        lati = cmd.points.get(c).latitude;
                        longi = cmd.points.get(c).longitude;
                        polypath = polypath + "|" + lati + "," + longi;
                    }
                    String zoomset = cmd.zoomlevel;
                    String maptype = "normal";
                    int mt = cmd.maptype;
                    // Map type 0, 1 and any unknown value give "normal"; 2 gives satellite, 3
                    // terrain, 4 hybrid.
                    if (mt == 0 || mt == 1) {
                        maptype = "normal";
                    } else if (mt == 2) {
                        maptype = "satellite";
                    } else if (mt == 3) {
                        maptype = "terrain";
                    } else if (mt == 4) {
                        maptype = "hybrid";
                    } else {
                        maptype = "normal";
                    }
                    // Drops the alpha byte and prints six hex digits, e.g. colour 0xFF3366CC gives
                    // "0x3366CC".
                    String fillcolor = String.format("0x%06X", (0xFFFFFF & cmd.color));
                    // only the marker URL gets its percent signs escaped
                    String call = ("http://maps.googleapis.com/maps/api/staticmap?center=" + lati + "," + longi + "&zoom=17&size=640x640&maptype=" + maptype + "&markers=size:mid%7Ccolor:0xff0000%7|" + lati + "," + longi).replace("%", "%25");
                    // Kind 3 keeps the single-marker URL at zoom 17; kind 2 draws the path as a
                    // weight 7 line at the zoom from cursor column 4; any other kind draws a
                    // filled shape at the zoom level stored in Geo_CommonData.
                    if (kind != 3) {
                        if (kind == 2) {
                            call = "http://maps.googleapis.com/maps/api/staticmap?center=" + lati + "," + longi + "&zoom=" + zoom + "&size=300x300&maptype=" + maptype + "&sensor=false&path=color:" + fillcolor + "|weight:7" + polypath;
                        } else {
                            call = "http://maps.googleapis.com/maps/api/staticmap?center=" + lati + "," + longi + "&zoom=" + zoomset + "&size=300x300&maptype=" + maptype + "&sensor=false&path=color%3ared|weight:1|fillcolor:" + fillcolor + "%7Ccolor:0x000000" + polypath;
                        }

                    }


                    // The key is stored Base64 encoded in a string resource and decoded to UTF-8
                    // text here; logcall is copied before the key is appended, so the logged URL
                    // carries no key.
                    String apikeys = aContext.getResources().getString(R.string.placesdkkey);
                    byte[] valueDecoded = Base64.decode(apikeys, Base64.DEFAULT);
                    String apikey = new String(valueDecoded, StandardCharsets.UTF_8);
                    String logcall = call;
                    call = call + "&key=" + apikey;
                    // The icon follows the measure kind from Geo_CommonData, not the cursor type
                    // column: 2 gives the distance icon, 1 the area icon, anything else the point
                    // icon.
                    if (kind == 2) {
                        Log.e("AAA", "Distance  " + measurename + "  "+ logcall);
                        viewHolder.setthumb.setImageResource(R.drawable.titu_distance);
                    }
                    else if(kind==1){
                        Log.e("AAA", "Area  " + measurename + "  "+ logcall);
                        viewHolder.setthumb.setImageResource(R.drawable.titu_area);
                    }
                    else{
                        Log.e("AAA", "POI  " + measurename + "  "+ logcall);
                        viewHolder.setthumb.setImageResource(R.drawable.titu_poi);
                    }
                    // Both listener callbacks only hide the spinner and return false, so Glide
                    // still places the loaded image or handles the failure itself.
                    Glide.with(aContext).load(Uri.parse(call)).listener(new RequestListener<Drawable>() {

                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            viewHolder.progressBar.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            viewHolder.progressBar.setVisibility(View.GONE);
                            return false;
                        }
                    }).into(viewHolder.setmap);
                }
            }
        }

    }


    /**
     * Each new holder looks up its views once, sizes them through Utils helpers and loads the name
     * typeface from assets; this work runs once per created holder, not once per bind.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(aContext).inflate(R.layout.row_measure_list, parent, false);
        CellFeedViewHolder viewHolder = new CellFeedViewHolder(view);
        viewHolder.laybg = (RelativeLayout)view.findViewById(R.id.laybg);
        viewHolder.laybg.setLayoutParams(Utils.getParaml(aContext,1022,302));
        viewHolder.llRowMeasure = (LinearLayout) view.findViewById(R.id.ll_row_measure);

        // One listener object for all rows; the row's tag, not the listener, identifies which item
        // was clicked.
        viewHolder.llRowMeasure.setOnClickListener(this);

        viewHolder.tvMeasureName = (TextView) view.findViewById(R.id.tv_measure_name);
        viewHolder.tvArea = (TextView) view.findViewById(R.id.tv_area);
        viewHolder.setmap=(ImageView)view.findViewById(R.id.setmap);
        viewHolder.progressBar=(ProgressBar)view.findViewById(R.id.progress);
        viewHolder.setmap.setLayoutParams(Utils.getParamsquare(aContext,270));
        viewHolder.progressBar.setLayoutParams(Utils.getParamsquare(aContext,270));
        viewHolder.setthumb=(ImageView)view.findViewById(R.id.setthumb);
        viewHolder.setthumb.setLayoutParams(Utils.getParaml(aContext,70,70));

        Typeface font2 = Typeface.createFromAsset(aContext.getAssets(), "Montserrat-Medium.otf");
        viewHolder.tvMeasureName.setTypeface(font2);

        return viewHolder;
    }

    private void bindLoadingFeedItem(final CellFeedViewHolder holder) {

    }

    /**
     * Always the default type, which keeps the cast in onBindViewHolder valid.
     */
    public int getItemViewType(int position) {
        return VIEW_TYPE_DEFAULT;
    }

    /**
     * Reads the position the row was bound with from its tag, moves the shared cursor there and
     * passes column 0, the measure id, to the list screen.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.ll_row_measure) {

            // aContext is the list screen that made this adapter, Geo_SavedMeasureListActivity.
            int pos = Integer.parseInt("" + v.getTag());
            myCursor.moveToPosition(pos);
            String measureId = myCursor.getString(0);
            ((Geo_SavedMeasureListActivity) aContext).ViewSavedMeasure(Integer.parseInt(measureId));



        }
    }

    /**
     * Plain field holder; onCreateViewHolder fills every field right after construction, so the
     * constructor sets none.
     */
    public static class CellFeedViewHolder extends RecyclerView.ViewHolder {

        LinearLayout llRowMeasure;
        RelativeLayout laybg;
        TextView tvMeasureName;
        TextView tvArea;
        ImageView setmap,setthumb;
        ProgressBar progressBar;

        public CellFeedViewHolder(View v) {
            super(v);

        }
    }

    /**
     * Picks the conversion from the area unit name stored in MyApplication, compared exactly; a
     * name matching no branch leaves the TextView text unchanged. E.g. 1000 with "square meter"
     * shows the area label, "1000.0" and "m²".
     */
    public void setAreaText(TextView rsarea, double areavalue)
    {
        if(MyApplication.getUnitTypeArea().equals("square wah")) {
            double converted = Geo_Mathematics.getSquareMetersToSquareWah(areavalue);
            rsarea.setText(aContext.getString(R.string.area_col)+" " + converted + " " + subScriptString("square wah"));
        }
        else if(MyApplication.getUnitTypeArea().equals("ngan")) {
            double converted = Geo_Mathematics.getSquareMetersToNgan(areavalue);
            rsarea.setText(aContext.getString(R.string.area_col)+" " + converted + " " + subScriptString("ngan"));
        }
        else if(MyApplication.getUnitTypeArea().equals("rai")) {
            double converted = Geo_Mathematics.getSquareMetersToRai(areavalue);
            rsarea.setText(aContext.getString(R.string.area_col)+" " + converted + " " + subScriptString("rai"));
        }
        else if(MyApplication.getUnitTypeArea().equals("square inch")) {
            double converted = Geo_Mathematics.getSquareMetersToSquareInches(areavalue);
            rsarea.setText(aContext.getString(R.string.area_col)+" " + converted + " " + subScriptString("square inch"));
        }
        else if(MyApplication.getUnitTypeArea().equals("square feet")){
            double converted = Geo_Mathematics.getMeter2toFeet2(areavalue);
            rsarea.setText(aContext.getString(R.string.area_col)+" "+converted+" "+subScriptString("ft"));
        }
        else if(MyApplication.getUnitTypeArea().equals("square yard")){
            double converted= Geo_Mathematics.getMeter2toYard2(areavalue);
            rsarea.setText(aContext.getString(R.string.area_col)+" "+converted+" "+subScriptString("yd"));
        }
        else if(MyApplication.getUnitTypeArea().equals("acre")){
            double converted= Geo_Mathematics.getMeter2toAcer(areavalue);
            // Acre, guntha and hectare use plain suffixes without the superscript.
            rsarea.setText(aContext.getString(R.string.area_col)+" "+converted+" ac");
        }
        else if(MyApplication.getUnitTypeArea().equals("square mile")){
            double converted= Geo_Mathematics.getMeter2toMile2(areavalue);
            rsarea.setText(aContext.getString(R.string.area_col)+" "+converted+" "+subScriptString("mi"));
        }
        else if(MyApplication.getUnitTypeArea().equals("square meter")){
            rsarea.setText(aContext.getString(R.string.area_col)+" "+areavalue+" "+subScriptString("m"));
        }
        else if(MyApplication.getUnitTypeArea().equals("square kilometer")){
            double converted = Geo_Mathematics.getMeter2toKiloMeter2(areavalue);
            rsarea.setText(aContext.getString(R.string.area_col)+" "+converted+" "+subScriptString("km"));
        }
        else if(MyApplication.getUnitTypeArea().equals("guntha")) {
            double converted= Geo_Mathematics.getMeter2toGuntha(areavalue);
            rsarea.setText(aContext.getString(R.string.area_col)+" "+converted+" gu");
        }
        else if(MyApplication.getUnitTypeArea().equals("hectare")){
            double converted= Geo_Mathematics.getMeter2toHacter(areavalue);
            rsarea.setText(aContext.getString(R.string.area_col)+" "+converted+" ha");
        }




        // The span range covers the five characters of "Area:", e.g. text "Area: 5.0 m²" gives 0
        // to 5.
        String p2 = rsarea.getText().toString();
        if(p2!=null) {
            if (p2.contains("Area:")) {
                Spannable wordtoSpan2 = new SpannableString(p2);
                wordtoSpan2.setSpan(new ForegroundColorSpan(Color.parseColor("#222A2C")), p2.indexOf("Area:"), p2.indexOf("Area:") + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                rsarea.setText(""+wordtoSpan2);
            }
        }
    }

    /**
     * Same pattern as setAreaText, keyed on the distance unit in MyApplication; an unmatched unit
     * leaves the text unchanged, and "meter" prints the raw value, e.g. 12.5 gives "12.5 m" after
     * the label.
     */
    public void setDistanceText(TextView rsarea, double distanceMeters)
    {
        if(MyApplication.getUnittypeDistance().equals("inch")) {
            double converted = Geo_Mathematics.getMetersToInches(distanceMeters);
            rsarea.setText(aContext.getString(R.string.distance_col) + " " + converted + " inch");
        }
        else if(MyApplication.getUnittypeDistance().equals("keub")){
            double converted = Geo_Mathematics.getMetersToKeub(distanceMeters);
            rsarea.setText(aContext.getString(R.string.distance_col)+" "+converted+" keub");
        }
        else if(MyApplication.getUnittypeDistance().equals("sok")){
            double converted = Geo_Mathematics.getMetersToSok(distanceMeters);
            rsarea.setText(aContext.getString(R.string.distance_col)+" "+converted+" sok");
        }
        else if(MyApplication.getUnittypeDistance().equals("wah")){
            double converted = Geo_Mathematics.getMetersToWah(distanceMeters);
            rsarea.setText(aContext.getString(R.string.distance_col)+" "+converted+" wah");
        }
        else if(MyApplication.getUnittypeDistance().equals("sen")){
            double converted = Geo_Mathematics.getMetersToSen(distanceMeters);
            rsarea.setText(aContext.getString(R.string.distance_col)+" "+converted+" sen");
        }
        else if(MyApplication.getUnittypeDistance().equals("yot")){
            double converted = Geo_Mathematics.getMetersToYot(distanceMeters);
            rsarea.setText(aContext.getString(R.string.distance_col)+" "+converted+" yot");
        }
        else if(MyApplication.getUnittypeDistance().equals("feet")) {
            double converted = Geo_Mathematics.getMetertoFeet(distanceMeters);
            rsarea.setText(aContext.getString(R.string.distance_col) + " " + converted + " ft");
        }
        else if(MyApplication.getUnittypeDistance().equals("yard")){
            double converted= Geo_Mathematics.getMetertoYard(distanceMeters);
            rsarea.setText(aContext.getString(R.string.distance_col)+" "+converted+" yd");
        }
        else if(MyApplication.getUnittypeDistance().equals("mile")){
            double converted= Geo_Mathematics.getMetertoMile(distanceMeters);
            rsarea.setText(aContext.getString(R.string.distance_col)+" "+converted+" mi");
        }
        else if(MyApplication.getUnittypeDistance().equals("millimeter")){
            double converted = Geo_Mathematics.getMetersToMillimeters(distanceMeters);
            rsarea.setText(aContext.getString(R.string.distance_col)+" "+converted+" mm");
        }
        else if(MyApplication.getUnittypeDistance().equals("centimeter")){
            double converted = Geo_Mathematics.getMetersToCentimeters(distanceMeters);
            rsarea.setText(aContext.getString(R.string.distance_col)+" "+converted+" cm");
        }
        else if(MyApplication.getUnittypeDistance().equals("meter")) {
            rsarea.setText(aContext.getString(R.string.distance_col) + " " + distanceMeters + " m");
        }

        else if(MyApplication.getUnittypeDistance().equals("kilometer")){
            double converted= Geo_Mathematics.getMetertoKm(distanceMeters);
            rsarea.setText(aContext.getString(R.string.distance_col)+" "+converted+" km");
        }


        String p2 = rsarea.getText().toString();
        if(p2!=null) {
            if (p2.contains("Distance:")) {
                Spannable wordtoSpan2 = new SpannableString(p2);
                // The range covers the nine characters of "Distance:".
                wordtoSpan2.setSpan(new ForegroundColorSpan(Color.parseColor("#222A2C")), p2.indexOf("Distance:"), p2.indexOf("Distance:") + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                rsarea.setText(""+wordtoSpan2);
            }
        }
    }
    /**
     * Appends a superscript two to the unit name, e.g. "ft" becomes "ft²"; the result is a plain
     * string with no span formatting.
     */
    public String subScriptString(String Measureunit) {


        Measureunit += "\u00B2";//superscript for "2"
        return Measureunit;
    }
}
