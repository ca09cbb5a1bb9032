/*
 * Stores measurements, their polygon points, saved locations, alarms, groups, photos and property
 * records in one SQLite file, and returns rows as cursors, model lists or single values. The
 * constructor makes sure the file exists, letting the helper create it and run onCreate when it is
 * absent. It then opens a second read-write connection in myDataBase and runs onCreate on it, so
 * every start creates missing tables and adds the mygroup and visibility columns to older files.
 * Every other method here except getMeasureAllData28 goes through the helper's connection from
 * getWritableDatabase or getReadableDatabase; many writers close it when done, and the helper
 * reopens it on the next call. Measurement rows are tied to polygon and photo rows only by a
 * shared measureid value, which addMeasureData's insert assigns and getLastMeasureid reads back.
 */
package kbk.maparea.measure.geo.dbhelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.AbstractWindowedCursor;
import android.database.Cursor;
import android.database.CursorWindow;
import android.database.SQLException;
import android.database.sqlite.SQLiteBlobTooBigException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kbk.maparea.measure.geo.Jan20.ModelFol.AlarmModel;
import kbk.maparea.measure.geo.ModuleLocationSave.ModelLocationSave;
import kbk.maparea.measure.geo.map.Geo_CommonData;
import kbk.maparea.measure.geo.map.Geo_DragMarker;
import kbk.maparea.measure.geo.map.Geo_MeasureData;
import kbk.maparea.measure.geo.model.BrokerData;
import kbk.maparea.measure.geo.model.DataModel;
import kbk.maparea.measure.geo.utils.MyApplication;

/**
 * Passes schema version 2 to SQLiteOpenHelper, which calls onCreate for a new file and onUpgrade
 * when the file's stored version is lower, each time getReadableDatabase or getWritableDatabase
 * opens it.
 */
public class Geo_AssetsDataBaseHelper extends SQLiteOpenHelper {

    /**
     * Folder of the database file, ending in a slash; it stays empty until the constructor sets
     * it, and opendatabase and copydatabase build their path from it.
     */
    private String DB_PATH = "";
    public static String DB_NAME = "measuredata.db";
    public static String TABLE_NAME = "measurement";
    private static String TABLE_NAME_LOCATION = "location";
    private static String TABLE_NAME_ALARM = "alarm";
    private static String TABLE_NAME_PHOTOS = "myphotos";
    private static String TABLE_NAME_GROUP = "mygroup";
    /**
     * Direct connection opened by opendatabase, separate from the helper's own; only close and
     * getMeasureAllData28 use it, and it stays null if opendatabase fails.
     */
    public SQLiteDatabase myDataBase;
    private Context mycontext;
    private static String TABLE_NAME_POLYGON = "polygon";
    private static String TABLE_NAME_BROKER_DATA = "brokerData";
    private int currentVersion = 2;

    public Geo_AssetsDataBaseHelper(Context context) throws IOException {
        super(context, DB_NAME, null, 2);
        mycontext = context;
        // The folder of getDatabasePath, which checkDataBase uses too, so opendatabase and
        // copydatabase open the same file for every user of the device.
        DB_PATH = mycontext.getDatabasePath(DB_NAME).getParent() + "/";
        // An existing file is left as it is; only the open below runs.
        if (checkDataBase(mycontext, DB_NAME)) {
        } else {
            createdatabase();
        }
        // Runs on every construction, and because opendatabase also calls onCreate, tables or
        // columns missing from an older file are added here even when the helper never reports an
        // upgrade.
        opendatabase();
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only forward upgrades do anything; a file stamped with version 1 reaches this with
        // oldVersion 1 and newVersion 2 the first time the helper opens it.
        if(oldVersion < newVersion ) {
            Log.e("UUU","Version Update : From " + oldVersion + " to " + newVersion);
            // A SELECT * cursor exposes the table's column names even when it has no rows, which
            // is how each check below learns whether a column already exists.
            Cursor cursor = db.rawQuery("SELECT  * FROM " + TABLE_NAME, null);
            if ( cursor != null ) {
                //Adding Column polycolor
                if(cursor.getColumnIndex("polycolor") < 0){
                    db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD COLUMN polycolor VARCHAR");
                }
                //Adding Column tagname
                if(cursor.getColumnIndex("tagname") < 0){
                    db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD COLUMN tagname VARCHAR");
                }
                //Adding Column tagshow
                if(cursor.getColumnIndex("tagshow") < 0){
                    db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD COLUMN tagshow INTEGER");
                }
                cursor.close();
            }
            Log.e("UUU","Version Update Complete");
        }
    }


    public void createdatabase() throws IOException {
        // Checked again because createdatabase is public and can be called apart from the
        // constructor.
        boolean dbexist = checkDataBase(mycontext, DB_NAME);
        if (dbexist) {
        } else {
            // With the file absent, the helper creates it, runs onCreate to build every table,
            // stamps it with version 2, and onOpen turns write-ahead logging off.
            getReadableDatabase();
            // Releases the helper's connection before copydatabase opens the file again; when
            // called from the constructor, myDataBase is still null here.
            close();
            try {
                copydatabase();
            } catch (IOException e) {
                e.printStackTrace();
                // The IOException becomes an Error, which a caller catching Exception does not
                // stop.
                throw new Error("Error copying database");
            }
        }
    }

    /**
     * Reports whether a file exists at DB_PATH + DB_NAME, returning false otherwise.
     */
    private boolean checkdatabase() {
        try {
            String myPath = DB_PATH + DB_NAME;
            File dbfile = new File(myPath);
            return dbfile.exists();
        } catch (SQLiteException e) {
            System.out.println("Database doesn't exist");
        }
        return false;
    }

    /**
     * Returns true when the database file already exists; otherwise makes sure its folder exists
     * so SQLite can create the file there, and returns false.
     */
    private boolean checkDataBase(Context context, String dbName) {
        File dbFile = new File(context.getDatabasePath(dbName).getPath());
        if (dbFile.exists()) {
            return true;
        }

        File parent = dbFile.getParentFile();

        // On a fresh install the databases folder may not exist yet; mkdirs creates it together
        // with any missing parents.
        if (!parent.exists()) {
            File grandParent = dbFile.getParentFile();
            grandParent.mkdirs();
            parent.mkdirs();
        }
        return false;
    }

    private void copydatabase() throws IOException {
        // Opens the file at the full path, creating an empty one if it is missing, and closes it
        // at once; it adds no tables, which onCreate supplies.
        SQLiteDatabase db = mycontext.openOrCreateDatabase(DB_PATH + DB_NAME, Context.MODE_PRIVATE, null);
        db.close();
    }

    /**
     * Leaves myDataBase as a read-write connection separate from the helper's, and onCreate on it
     * adds missing tables and columns; any exception is swallowed, leaving myDataBase as it was.
     */
    public void opendatabase() throws SQLException {
        try {
            String myPath = DB_PATH + DB_NAME;
            myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
            onCreate(myDataBase);
        } catch (Exception e) {
        }
    }

    @Override
    public synchronized void close() {
        if (myDataBase != null)
            myDataBase.close();
        super.close();
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        // Runs on each connection the helper opens, before the caller gets it, so write-ahead
        // logging stays off for all of them.
        db.disableWriteAheadLogging();
        super.onOpen(db);
    }

    /**
     * Can run on every start: IF NOT EXISTS skips tables already present, and the two column
     * checks below add a column only when getColumnIndex reports it missing.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // CREATE NEW TABLES IF NOT EXIST
        String creates = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME
                + "(measureid INTEGER PRIMARY KEY AUTOINCREMENT, measurename VARCHAR, maptype INTEGER, measuretype INTEGER, zoomlevel VARCHAR, units VARCHAR, unittype VARCHAR, perimeter VARCHAR, polycolor VARCHAR, tagname VARCHAR, tagshow INTEGER)";
        // Column positions matter to readers that use indexes: measureid is column 0 and
        // measurename column 1, which getLastMeasureid, getLastInsertedId, getMeasureId and
        // getMeasureName read by position.
        db.execSQL(creates);
        // One row per point, linked to a measurement only by the measureid value; the table has no
        // primary key.
        String create2 = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME_POLYGON
                + "(measureid INTEGER, latitude VARCHAR, longitude VARCHAR, ismidpoint BOOL, distance VARCHAR)";
        db.execSQL(create2);
        String create3 = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME_LOCATION
                + "(id INTEGER PRIMARY KEY AUTOINCREMENT, address VARCHAR, latitute VARCHAR, longitute VARCHAR)";
        db.execSQL(create3);
        String create4 = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME_ALARM
                + "(id INTEGER PRIMARY KEY AUTOINCREMENT, name VARCHAR, latitute VARCHAR, longitute VARCHAR, radius VARCHAR)";
        db.execSQL(create4);
        String create5 = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME_GROUP
                + "(id INTEGER PRIMARY KEY AUTOINCREMENT, name VARCHAR, color VARCHAR)";
        db.execSQL(create5);
        String create6 = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME_BROKER_DATA
                + "(id INTEGER PRIMARY KEY AUTOINCREMENT, name VARCHAR, mobileNo VARCHAR, address VARCHAR, surveNo VARCHAR, irrigationInfo VARCHAR, soilType VARCHAR, price VARCHAR, imageList VARCHAR, polygon VARCHAR, polygonId INTEGER)";
        db.execSQL(create6);

        /// ADD NEW COLOUMN IF NOT EXIST
        Cursor cursor = db.rawQuery("SELECT  * FROM " + TABLE_NAME_GROUP, null);
        if ( cursor != null ){
            // Group tables made before the visibility column existed gain it with default 1, so
            // their existing rows read 1.
            if(cursor.getColumnIndex("visibility") < 0){
                String update = ("ALTER TABLE " + TABLE_NAME_GROUP + " ADD COLUMN visibility Integer DEFAULT 1");
                db.execSQL(update);
            }
            cursor.close();
        }
        Cursor cursor1   = db.rawQuery("SELECT  * FROM " + TABLE_NAME, null);
        if ( cursor1 != null ){
            // Older measurement tables gain mygroup with default 'No Group', so existing rows read
            // that text; updateGroupAll later fills rows that still hold NULL with the same text.
            if (cursor1.getColumnIndex("mygroup") < 0){
                String update1 = ("ALTER TABLE " + TABLE_NAME + " ADD COLUMN mygroup VARCHAR DEFAULT 'No Group'");
                db.execSQL(update1);
            }
            cursor1.close();
        }
        // Its measureid is VARCHAR, so addPhotos, getAllPhotos and deletePhotos pass the id as a
        // string.
        String create7 = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME_PHOTOS
                + "(id INTEGER PRIMARY KEY AUTOINCREMENT, measureid VARCHAR, url VARCHAR, dscr VARCHAR)";
        db.execSQL(create7);
    }



    /**
     * Returns true when insert gives a row id above 0; insert returns -1 on failure, which gives
     * false.
     */
    public Boolean addAlarm(AlarmModel alarmModel) {
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("name", alarmModel.getName());
        contentValues.put("latitute", alarmModel.getLat());
        contentValues.put("longitute", alarmModel.getLon());
        contentValues.put("radius", alarmModel.getRadius());
        long result = database.insert(TABLE_NAME_ALARM, null, contentValues);
        // After this close, the next getWritableDatabase call opens a fresh connection.
        database.close();
        return result > 0;
    }

    public void addMeasureData(Geo_MeasureData Add) {
        // The boolean is stored as 1 or 0; it goes in as text, and the INTEGER affinity of tagshow
        // turns "1" into the integer 1 that getMeasureTagShow reads with getInt.
        int tagshow = 0;
        if ( Add.isTagshow() ){
             tagshow=1;
        }
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        // measureid is left out so AUTOINCREMENT assigns it; getLastMeasureid then returns it as
        // the highest id.
        values.put("measurename", Add.getMeasurename());
        values.put("maptype", Add.getMaptype());
        values.put("measuretype", Add.getMeasuretype());
        values.put("zoomlevel", Add.getZoomlevel());
        // Appending an empty string turns each value into text; a null object becomes the
        // four-letter text null, not SQL NULL.
        values.put("units", Add.getUnits() + "");
        values.put("unittype", Add.getUnittype() + "");
        values.put("perimeter", Add.getPerimeter() + "");
        // The colour int is stored as decimal text, for example 0xFFFF0000 as "-65536", which
        // getMeasureColor parses back with Integer.parseInt.
        values.put("polycolor", Add.getColor() + "");
        values.put("tagname", Add.getTagname() + "");
        values.put("tagshow", tagshow + "");
        values.put("mygroup", Add.getMygroup() + "");
        db.insert(TABLE_NAME, null, values);
        db.close();
    }

    /**
     * polygonId goes in as text and INTEGER affinity stores it as a number, so getAllProperty can
     * read it with getLong.
     */
    public void addBrokerData(BrokerData Add) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("name", Add.getName());
        values.put("mobileNo", Add.getMobileNo());
        values.put("address", Add.getAddress());
        values.put("surveNo",Add.getSurveNo());
        values.put("irrigationInfo", Add.getIrrigationInfo() + "");
        values.put("soilType", Add.getSoilType() + "");
        values.put("price", Add.getPrice() + "");
        // imageList and polygon hold whatever text String.valueOf gives for their objects.
        values.put("imageList",Add.getImageList() + "");
        values.put("polygon", Add.getPolygon() + "");
        values.put("polygonId", Add.getPolygonId() + "");
        db.insert(TABLE_NAME_BROKER_DATA, null, values);
        db.close();
    }

    public void addLocation(ModelLocationSave locationSave) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("address", locationSave.getAddress());
        // toString is called directly, so a null latitude or longitude throws NullPointerException
        // before anything is written.
        values.put("latitute", locationSave.getLatitute().toString());
        values.put("longitute", locationSave.getLongitute().toString());
        db.insert(TABLE_NAME_LOCATION, null, values);
        db.close();
    }

    /**
     * Does not check for a duplicate name; confirmInsertGroup is the lookup that reports whether a
     * name is free.
     */
    public void addGroupData(String name, String color) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("color", color);
        db.insert(TABLE_NAME_GROUP, null, values);
        db.close();
    }

    public void addPhotos(String measureId, String url, String dscr) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("measureid", measureId);
        values.put("url", url);
        values.put("dscr", dscr);
        db.insert(TABLE_NAME_PHOTOS, null, values);
        db.close();
    }

    /**
     * Inserts one row per marker in list order, each as its own statement since no transaction
     * wraps the loop; an empty list writes nothing.
     */
    public void addPolygonData(ArrayList<Geo_DragMarker> Add, int measureId) {
        SQLiteDatabase db = this.getWritableDatabase();
        for (int i = 0; i < Add.size(); i++) {
            ContentValues values = new ContentValues();
            values.put("measureid", measureId);
            values.put("latitude", Add.get(i).point.latitude);
            values.put("longitude", Add.get(i).point.longitude);
            // ContentValues binds a boolean as 1 or 0.
            values.put("ismidpoint", Add.get(i).ismidpoint);
            values.put("distance", Add.get(i).distance + "");
            db.insert(TABLE_NAME_POLYGON, null, values);
        }
        db.close();
    }

    /**
     * Writes the same rows as the marker overload, taken from DataModel getters instead of public
     * fields.
     */
    public void addPolygonData(List<DataModel> Add, int measureId) {
        SQLiteDatabase db = this.getWritableDatabase();
        for (int i = 0; i < Add.size(); i++) {
            ContentValues values = new ContentValues();
            values.put("measureid", measureId);
            values.put("latitude", Add.get(i).getLatLng().latitude);
            values.put("longitude", Add.get(i).getLatLng().longitude);
            values.put("ismidpoint", Add.get(i).isMidPoint());
            values.put("distance", Add.get(i).getDistance() + "");
            db.insert(TABLE_NAME_POLYGON, null, values);
        }
        db.close();
    }

    /**
     * Writes only coordinates, leaving ismidpoint and distance NULL for these points.
     */
    public void addPolygonLatLngData(ArrayList<LatLng> Add, int measureId) {
        SQLiteDatabase db = this.getWritableDatabase();
        for (int i = 0; i < Add.size(); i++) {
            ContentValues values = new ContentValues();
            values.put("measureid", measureId);
            values.put("latitude", Add.get(i).latitude);
            values.put("longitude", Add.get(i).longitude);
            db.insert(TABLE_NAME_POLYGON, null, values);
        }
        db.close();
    }

    /**
     * Returns an open cursor over all alarms in no stated order; the caller must close it.
     */
    public Cursor getAllAlarm() {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.query(TABLE_NAME_ALARM, null, null, null, null, null, null);
    }

    /**
     * Highest measureid, found by ORDER BY DESC LIMIT 1 and read from column 0; -1 when the table
     * is empty or the value cannot be parsed. AUTOINCREMENT ids only grow, so right after
     * addMeasureData this is the id it assigned.
     */
    public int getLastMeasureid() {
        String query = "SELECT * FROM " + TABLE_NAME + " ORDER BY measureid DESC LIMIT 1";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            try {
                return Integer.parseInt(cursor.getString(0) + "");
            } catch (Exception e) {
                return -1;
            }
        }
        return -1;
    }

    /**
     * Fills measurement rows whose mygroup is NULL with 'No Group'; exceptions are ignored and the
     * result is always true.
     */
    public boolean updateGroupAll() {

        try {
                String query = "Update " + TABLE_NAME + " SET mygroup='No Group' where mygroup is null" ;
                SQLiteDatabase db = this.getWritableDatabase();
                db.execSQL(query);
            }

        catch (Exception e){
            e.toString();
        }
        return true;

    }
    /**
     * Moves every measurement in group name to newGroup and recolours it; renaming "Farm" to
     * "Fields" with colour "-65536" updates all rows whose mygroup is "Farm". Failures are ignored
     * and the result is always true.
     */
    public boolean updateGroupDataMain(String name, String newGroup, String color) {

        try {
               String query = "Update " + TABLE_NAME + " SET mygroup=?,polycolor=? where mygroup=?";
                SQLiteDatabase db = this.getWritableDatabase();
                db.execSQL(query, new Object[]{newGroup, color, name});
                    }

        catch (Exception e){
            e.toString();
        }
        return true;

    }

    /**
     * Updates the group row with this id only; measurement rows still holding the old name are
     * changed by updateGroupDataMain. Failures are ignored and the result is always true.
     */
    public boolean updateGroupData(String id, String name, String color) {
        try {
               String query = "Update " + TABLE_NAME_GROUP + " SET name=?,color=? where id=?";
                SQLiteDatabase db = this.getWritableDatabase();
                db.execSQL(query, new Object[]{name, color, id});
                }

        catch (Exception e) {
            e.toString();
        }
            return true;
    }

    public boolean updateGroupVisibility(String id, int visible) {

        try {
               // visible is written inside quotes, and the INTEGER affinity of visibility turns
               // '1' back into 1; only id is bound.
               String query = "Update " + TABLE_NAME_GROUP + " SET visibility='" + visible + "' where id=?";
                SQLiteDatabase db = this.getWritableDatabase();
                db.execSQL(query, new Object[]{id});
        }
        catch (Exception e){
            e.toString();
        }
        return true;
    }
    /**
     * Removes the group row only; measurements whose mygroup holds this group's name keep that
     * text.
     */
    public void deleteGroup(String id) {
        String query = "Delete  FROM " + TABLE_NAME_GROUP + " where id=?";
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(query, new Object[]{id});
    }

    /**
     * Cursor holding only the visibility column of every group with this exact name; the schema
     * does not make names unique. The caller closes it.
     */
    public Cursor getSingleGroup(String name) {
        String query = "SELECT  visibility FROM " + TABLE_NAME_GROUP + " where name= ?";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{name + ""});
        return cursor;
    }
    /**
     * Types 1, 2 and 3 filter on measuretype; any other value lists all types. Results come newest
     * first by measureid.
     */
    public Cursor getMeasureData(int type, String search) {
        String query;
        Log.i("TAG1234", "getMeasureData: "+type+"  "+search );
        if (type == 1 || type == 2 || type == 3) {
            query = "SELECT  * FROM " + TABLE_NAME + " where measuretype= " + type + " and measurename Like ? ORDER BY measureid DESC";
        } else {
            query = "SELECT  * FROM " + TABLE_NAME + " where measurename Like ? ORDER BY measureid DESC";
        }
        SQLiteDatabase db = this.getWritableDatabase();
        // The search text is wrapped in % for a contains match, so "farm" finds "My Farm 2" since
        // SQLite LIKE ignores ASCII case by default; an empty search matches every non-null name,
        // and % or _ in the text act as wildcards.
        Cursor cursor = db.rawQuery(query, new String[]{"%" + search + "%"});

        return cursor;
    }
    /**
     * Reads the whole brokerData table into models in one pass, then closes the cursor and the
     * connection; an empty table gives an empty list. getColumnIndexOrThrow throws
     * IllegalArgumentException if a column is missing.
     */
    public ArrayList<BrokerData> getAllProperty() {
        ArrayList<BrokerData> modelMeasureDataList = new ArrayList<>();
        String query = "SELECT * FROM " + TABLE_NAME_BROKER_DATA;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                BrokerData brokerData = new BrokerData(
                        cursor.getInt(cursor.getColumnIndexOrThrow("id")),
                        cursor.getString(cursor.getColumnIndexOrThrow("name")),
                        cursor.getString(cursor.getColumnIndexOrThrow("mobileNo")),
                        cursor.getString(cursor.getColumnIndexOrThrow("address")),
                        cursor.getString(cursor.getColumnIndexOrThrow("surveNo")),
                        cursor.getString(cursor.getColumnIndexOrThrow("irrigationInfo")),
                        cursor.getString(cursor.getColumnIndexOrThrow("soilType")),
                        cursor.getString(cursor.getColumnIndexOrThrow("price")),
                        cursor.getString(cursor.getColumnIndexOrThrow("imageList")),
                        cursor.getString(cursor.getColumnIndexOrThrow("polygon")),
                        cursor.getLong(cursor.getColumnIndexOrThrow("polygonId"))
                );
                modelMeasureDataList.add(brokerData);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return modelMeasureDataList;
    }
    /**
     * Adds a group filter to getMeasureData: the literal "All Group" means no filter, any other
     * value must equal mygroup exactly. group must not be null, since equals is called on it.
     */
    public Cursor getNewMeasureData(int type, String search,String group) {
        String query;
        String[] args;
        Log.i("TAG1234", "getNewMeasureData: "+type+" "+search+"  "+group );
        if (type == 1 || type == 2 || type == 3) {
            if ( group.equals("All Group")){
                query = "SELECT  * FROM " + TABLE_NAME + " where measuretype= " + type + " and measurename Like ? ORDER BY measureid DESC";
                args = new String[]{"%" + search + "%"};
            }
            else {
                // For type 2, search "a" and group "Farm", the query gets two arguments, "%a%" and
                // "Farm", in the order of the placeholders.
                query = "SELECT  * FROM " + TABLE_NAME + " where measuretype= " + type + " and measurename Like ? AND mygroup = ? ORDER BY measureid DESC";
                args = new String[]{"%" + search + "%", group};
            }
        } else {
            if (group.equals("All Group")){
                query = "SELECT  * FROM " + TABLE_NAME + " where measurename Like ? ORDER BY measureid DESC";
                args = new String[]{"%" + search + "%"};
            }
            else {
                query = "SELECT  * FROM " + TABLE_NAME + " where measurename Like ? AND mygroup = ? ORDER BY measureid DESC";
                args = new String[]{"%" + search + "%", group};
            }
        }
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, args);
        return cursor;
    }

    /**
     * All groups, newest id first; the caller closes the cursor.
     */
    public Cursor getAllGroup() {
        String query = "SELECT  * FROM " + TABLE_NAME_GROUP + " ORDER BY id DESC";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        return cursor;
    }

    /**
     * Removes every photo row of one measurement; the string id must match the stored text
     * exactly.
     */
    public void deletePhotos(String measureId) {
        String query = "Delete  FROM " + TABLE_NAME_PHOTOS + " where measureid=?";
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(query, new Object[]{measureId});
    }
    public Cursor getAllPhotos(String measureId) {
        String query = "SELECT  * FROM " + TABLE_NAME_PHOTOS + " WHERE measureid =?";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{measureId + ""});
        return cursor;
    }

    /**
     * Saved locations, newest first; the caller closes the cursor.
     */
    public Cursor getAllLocation() {
        String query = "SELECT  * FROM " + TABLE_NAME_LOCATION + " ORDER BY id DESC";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        return cursor;
    }

    public Cursor getMeasureAllData() {
        String query = "SELECT  * FROM " + TABLE_NAME;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null);

        return cursor;
    }
    /**
     * Unlike getLastMeasureid there is no ORDER BY; it takes column 0 of whichever row the query
     * returns last, or -1 when there are no rows.
     */
    public int getLastInsertedId() {
        String selectQuery = "SELECT * FROM " + TABLE_NAME;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null && cursor.moveToLast())
        {
            int lastId = cursor.getInt(0);
            cursor.close();
            return lastId;
        }
        else
        {
            return -1;
        }
    }
    /**
     * Reads all measurements through the constructor's direct connection. The cursor comes back
     * already on its first row, or past the end when empty, so a loop starting with moveToNext
     * would skip that row; null comes back when a row does not fit the window.
     */
    public Cursor getMeasureAllData28() {
        String query = "SELECT  * FROM " + TABLE_NAME;
        Cursor cursor = myDataBase.rawQuery(query, null);
        // CursorWindow(String, long) exists from API 28; the window here holds 5000 bytes.
        CursorWindow cw = new CursorWindow("geo", 5000);
        ((AbstractWindowedCursor) cursor).setWindow(cw);
        try {
            ((AbstractWindowedCursor) cursor).moveToNext();
            return cursor;
        } catch (SQLiteBlobTooBigException e) {
            return null;
        }
    }

    /**
     * Every polygon row for the id, in no stated order; the caller closes the cursor.
     */
    public Cursor getPolygonlData(int measureid) {
        String query = "SELECT  * FROM " + TABLE_NAME_POLYGON + " where measureid=" + measureid;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        return cursor;
    }


    /**
     * Changes only map type, measure type, zoom and units; name, perimeter, colour, tag and group
     * stay as stored. Nothing changes when the id is absent.
     */
    public void updateMeasureData(Geo_MeasureData Add, int measureid) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("maptype", Add.getMaptype());
        values.put("measuretype", Add.getMeasuretype());
        values.put("zoomlevel", Add.getZoomlevel());
        values.put("units", Add.getUnits() + "");
        values.put("unittype", Add.getUnittype() + "");
        db.update(TABLE_NAME, values, "measureid = ? ", new String[]{measureid + ""});
        db.close();
    }
    /**
     * Replaces the row with this id by deleting it and inserting a new one with every column set,
     * including measureid.
     */
    public void updateKMLMeasureData(Geo_MeasureData Add, int measureid) {
        String query = "Delete  FROM " + TABLE_NAME + " where measureid=" + measureid;
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(query);

        int tagshow = 0;
        if ( Add.isTagshow() ){
            tagshow=1;
        }
        ContentValues values = new ContentValues();
        // Setting measureid keeps the old id, which AUTOINCREMENT accepts, so polygon and photo
        // rows tied to it still match; without it a new, higher id would be assigned.
        values.put("measureid", measureid);
        values.put("measurename", Add.getMeasurename());
        values.put("maptype", Add.getMaptype());
        values.put("measuretype", Add.getMeasuretype());
        values.put("zoomlevel", Add.getZoomlevel());
        values.put("units", Add.getUnits() + "");
        values.put("unittype", Add.getUnittype() + "");
        values.put("perimeter", Add.getPerimeter() + "");
        values.put("polycolor", Add.getColor() + "");
        values.put("tagname", Add.getTagname() + "");
        values.put("tagshow", tagshow + "");
        values.put("mygroup", Add.getMygroup() + "");
        db.insert(TABLE_NAME, null, values);
        db.close();
    }
    /**
     * Replaces all points of the measurement: old rows are deleted first, then the list is
     * inserted in order, so an empty list leaves it with no points.
     */
    public void updatePolygonData(ArrayList<Geo_DragMarker> Add, int measureid) {
        SQLiteDatabase db = this.getWritableDatabase();
        String query = "Delete  FROM " + TABLE_NAME_POLYGON + " where measureid=" + measureid;
        db.execSQL(query);
        for (int i = 0; i < Add.size(); i++) {
            ContentValues values = new ContentValues();
            values.put("measureid", measureid);
            values.put("latitude", Add.get(i).point.latitude);
            values.put("longitude", Add.get(i).point.longitude);
            values.put("ismidpoint", Add.get(i).ismidpoint);
            values.put("distance", Add.get(i).distance + "");
            db.insert(TABLE_NAME_POLYGON, null, values);
        }
        db.close();
    }
    /**
     * Rebuilds points from a flat list where odd indexes are stored as midpoints with distance 0,
     * and each even index from 2 on stores the distance in metres from the point two places back.
     */
    public void updateKMLPolygonData(Geo_CommonData Add, int measureid) {
        SQLiteDatabase db = this.getWritableDatabase();
        String query = "Delete  FROM " + TABLE_NAME_POLYGON + " where measureid=" + measureid;
        db.execSQL(query);
        for (int i = 0; i < Add.points.size(); i++) {
            double distance = 0;
            boolean ismidpoint = (i % 2) != 0;
            // With five points: index 0 stores 0, index 2 the distance from point 0 to point 2,
            // index 4 from point 2 to point 4, and indexes 1 and 3 are midpoints with 0.
            if ((i - 2 >= 0) && i % 2 == 0) {
                LatLng latLng = getMidPoint(Add.points.get(i - 2), Add.points.get(i));
                // SphericalUtil.computeDistanceBetween gives the great-circle distance in metres,
                // stored as its decimal text.
                distance = SphericalUtil.computeDistanceBetween(Add.points.get(i - 2), Add.points.get(i));
            }
            ContentValues values = new ContentValues();
            values.put("measureid", measureid);
            values.put("latitude", Add.points.get(i).latitude);
            values.put("longitude", Add.points.get(i).longitude);
            values.put("ismidpoint", ismidpoint);
            values.put("distance", distance + "");

            db.insert(TABLE_NAME_POLYGON, null, values);
        }
        db.close();
    }

    /**
     * True when at least one row was deleted, so an unknown id gives false.
     */
    public Boolean deleteAlarm(int id) {
        SQLiteDatabase db = this.getWritableDatabase();
        int result = db.delete(TABLE_NAME_ALARM, "id=?", new String[]{String.valueOf(id)});
        db.close();
        return result > 0;
    }

    /**
     * Works like deleteAlarm on the property table.
     */
    public Boolean deleteBroker(int id) {
        SQLiteDatabase db = this.getWritableDatabase();
        int result = db.delete(TABLE_NAME_BROKER_DATA, "id=?", new String[]{String.valueOf(id)});
        db.close();
        return result > 0;
    }

    /**
     * Deletes only the measurement row; polygon and photo rows with this id are not touched here.
     */
    public void deleteMeasureData(int measureid) {
        String query = "Delete  FROM " + TABLE_NAME + " where measureid=" + measureid;
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(query);
        db.close();
    }

    public void deleteLocationSave(int id) {
        String query = "Delete  FROM " + TABLE_NAME_LOCATION + " where id=" + id;
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(query);
        db.close();
    }

    /**
     * Returns column 1, measurename, of the row with this id, or an empty string when there is
     * none.
     */
    public String getMeasureName(int measureid) {
        String query = "SELECT  * FROM " + TABLE_NAME + " where measureid=" + measureid;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor  cursor = db.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            String name = cursor.getString(1);
            cursor.close();
            return name;
        }
        cursor.close();
        return "";
    }

    /**
     * First measurement with exactly this name across all types; with duplicate names the first
     * row the query yields wins, and -1 means none.
     */
    public int getMeasureId(String measureName) {
        String query = "SELECT  * FROM " + TABLE_NAME + " where measurename=?";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{measureName + ""});
        if (cursor.moveToFirst()) {
            int id = cursor.getInt(0);
            cursor.close();
            return id;
        }
        cursor.close();
        return -1;
    }

    /** The first measure with this name and type, or -1 when there is none. */
    public int getMeasureId(String measureName, int measureType) {
        String query = "SELECT  * FROM " + TABLE_NAME + " where measurename=? AND measuretype=?";
        SQLiteDatabase db = this.getWritableDatabase();
        // measureType is bound as text, and SQLite applies the column's INTEGER affinity in the
        // comparison, so "2" matches a stored 2.
        Cursor cursor = db.rawQuery(query, new String[]{measureName + "", "" + measureType});
        int id = cursor.moveToFirst() ? cursor.getInt(0) : -1;
        cursor.close();
        return id;
    }


    /**
     * True when no measurement with this name and type exists yet; the same name under another
     * type does not count.
     */
    public boolean confirmInsert(String measureName, int measureType) {
        String query = "SELECT  * FROM " + TABLE_NAME + " where (measurename=? AND measuretype="+measureType+")";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{measureName + ""});
        if (cursor.moveToFirst()) {
            cursor.close();
            return false;
        }
        cursor.close();
        return true;
    }
   /**
    * True when no group already has this exact name.
    */
   public boolean confirmInsertGroup(String name) {
        String query = "SELECT  * FROM " + TABLE_NAME_GROUP + " where (name=?)";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{name + ""});
        if (cursor.moveToFirst()) {
            cursor.close();
            return false;
        }
        cursor.close();
        return true;
    }

    /**
     * Tag name of the row, or an empty string when the id is absent; a tag stored from a null
     * object reads as the text null.
     */
    public String getMeasureTagName(int measureid) {
        String query = "SELECT  * FROM " + TABLE_NAME + " where measureid=" + measureid;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            String tagname = cursor.getString(cursor.getColumnIndex("tagname"));
            cursor.close();
            return tagname;
        }
        cursor.close();
        return "";
    }
    /**
     * Group name stored on the measurement, or an empty string when the id is absent; rows older
     * than the column read 'No Group'.
     */
    public String getMeasureMygroup(int measureid) {
        String query = "SELECT  * FROM " + TABLE_NAME + " where measureid=" + measureid;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            String mygroup = cursor.getString(cursor.getColumnIndex("mygroup"));
            cursor.close();
            return mygroup;
        }
        cursor.close();
        return "";
    }

    /**
     * Any non-zero tagshow gives true; a missing row gives false, the same as 0.
     */
    public boolean getMeasureTagShow(int measureid) {
        String query = "SELECT  * FROM " + TABLE_NAME + " where measureid=" + measureid;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            int tagshow = cursor.getInt(cursor.getColumnIndex("tagshow"));
            cursor.close();
            if (tagshow == 0){
                return false;
            }else {
                return true;
            }
        }
        cursor.close();
        return false;
    }

    /**
     * Parses the stored decimal text back to an int colour, so "-65536" gives -65536; with no such
     * row it falls back to MyApplication.getColorForMarker(). Stored text that is not a number,
     * such as null, makes parseInt throw NumberFormatException.
     */
    public int getMeasureColor(int measureid) {
        String query = "SELECT polycolor FROM " + TABLE_NAME + " where measureid=" + measureid;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            String color = cursor.getString(0);
            cursor.close();
            return Integer.parseInt(color + "");
        }
        cursor.close();
        return MyApplication.getColorForMarker();
    }

    /**
     * measuretype of the row, or -1 when the id is absent.
     */
    public int getMeasureType(int measureid) {
        String query = "SELECT measuretype FROM " + TABLE_NAME + " where measureid=" + measureid;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            int type = cursor.getInt(0);
            cursor.close();
            return type;
        }
        cursor.close();
        return -1;
    }

    /**
     * Rewrites name, colour, tag and group in one update, leaving map settings and points alone;
     * tagshow becomes 1 or 0 and colour decimal text, as in addMeasureData.
     */
    public void updateMeasureInfo(int measureid, String name, int color, String tagname, boolean tagshow, String mygroup) {
        int tagshowInt = 0;
        if ( tagshow ){
            tagshowInt=1;
        }
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("measurename", name);
        values.put("polycolor", color + "");
        values.put("tagname", tagname);
        values.put("tagshow", tagshowInt + "" );
        values.put("mygroup",mygroup);
        db.update(TABLE_NAME, values, "measureid = ? ", new String[]{measureid + ""});
        db.close();
    }

    /**
     * Changes only the name; nothing here checks that the new name is free, which confirmInsert
     * can report beforehand.
     */
    public void updateMeasureName(String name, int measureid) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("measurename", name);
        db.update(TABLE_NAME, values, "measureid = ? ", new String[]{measureid + ""});
        db.close();
    }

    // Midpoint on the sphere: average of the two points as unit vectors, converted back to lat/lng
    public LatLng getMidPoint(LatLng point1, LatLng point2) {
        // Each point becomes a unit vector (x, y, z) on the sphere from its latitude and longitude
        // in radians.
        double x1 = Math.cos(Math.toRadians(point1.latitude)) * Math.cos(Math.toRadians(point1.longitude));
        double y1 = Math.cos(Math.toRadians(point1.latitude)) * Math.sin(Math.toRadians(point1.longitude));
        double z1 = Math.sin(Math.toRadians(point1.latitude));
        double x2 = Math.cos(Math.toRadians(point2.latitude)) * Math.cos(Math.toRadians(point2.longitude));
        double y2 = Math.cos(Math.toRadians(point2.latitude)) * Math.sin(Math.toRadians(point2.longitude));
        double z2 = Math.sin(Math.toRadians(point2.latitude));

        // The averaged vector is not normalised, which atan2 does not need since it uses only the
        // ratio of its arguments.
        double x = (x1 + x2) / 2.0;
        double y = (y1 + y2) / 2.0;
        // For (0, 0) and (0, 90): x = 0.5, y = 0.5 and the averaged z is 0, so longitude is
        // atan2(0.5, 0.5), 45 degrees, and latitude is 0.
        double lon3 = Math.atan2(y, x);
        double lat3 = Math.atan2((z1 + z2) / 2.0, Math.sqrt(x * x + y * y));

        return new LatLng(Math.toDegrees(lat3), Math.toDegrees(lon3));
    }
}
