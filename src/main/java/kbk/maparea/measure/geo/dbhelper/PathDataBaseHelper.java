/*
 * Stores and reads measurements, their polygon vertices, saved locations, alarms, groups and
 * photos in one SQLite file whose full path is passed to the constructor. The constructor makes
 * sure the file and its folder exist, opens the file read-write into myDataBase, and calls
 * onCreate on it directly, so every table and added column is present before any query. All query
 * and write methods work through that shared myDataBase handle, and every write method except
 * updateGroupAll closes it when done. Polygon rows link to a measurement only through the
 * measureid value they are given; getLastMeasureid reports the highest id in the measurement
 * table.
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

import kbk.maparea.measure.geo.Jan20.ModelFol.AlarmModel;
import kbk.maparea.measure.geo.ModuleLocationSave.ModelLocationSave;
import kbk.maparea.measure.geo.map.Geo_CommonData;
import kbk.maparea.measure.geo.map.Geo_DragMarker;
import kbk.maparea.measure.geo.map.Geo_MeasureData;
import kbk.maparea.measure.geo.utils.MyApplication;

public class PathDataBaseHelper extends SQLiteOpenHelper {
    /**
     * Static, so the constructor's reassignment to the file name of the given path is seen by
     * every instance; super receives the value held before that reassignment.
     */
    private static String DB_NAME = "measuredata.db";
    public static String TABLE_NAME = "measurement";
    private static String TABLE_NAME_POLYGON = "polygon";
    private static String TABLE_NAME_LOCATION = "location";
    private static String TABLE_NAME_ALARM = "alarm";
    private static String TABLE_NAME_GROUP = "mygroup";
    private static String TABLE_NAME_PHOTOS = "myphotos";
    private int currentVersion = 2;

    private String DB_PATH;

    public SQLiteDatabase myDataBase;
    private Context mycontext;

    public PathDataBaseHelper(Context context, String path) throws IOException {
        // The helper's own database is named by DB_NAME at this point and has version 2. onOpen
        // and onUpgrade run only for connections the helper opens itself, such as the
        // getReadableDatabase call in createdatabase, not for myDataBase.
        super(context, DB_NAME, null, 2);
        this.mycontext = context;
        this.DB_PATH = path;
        // Keeps only the last path segment, e.g. a path ending in "/geo/measuredata.db" gives
        // "measuredata.db"; checkDataBase ignores its name argument and tests DB_PATH itself.
        DB_NAME = new File(path).getName();

        // A missing file is created first because opendatabase opens without the create flag and
        // would fail on a missing file.
        boolean dbexist = checkDataBase(this.mycontext, DB_NAME);
        if (!dbexist) {
            createdatabase();
        }
        opendatabase();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Adds the polycolor, tagname and tagshow columns to measurement tables that lack them;
        // getColumnIndex returns -1 for a column the cursor does not have.
        if (oldVersion < newVersion) {
            Log.e("UUU","Version Update : From "+oldVersion+" to "+newVersion);
            // The cursor is used only for its column names, so an empty table works the same as a
            // full one.
            String query = "SELECT  * FROM " + TABLE_NAME;
            Cursor c = db.rawQuery(query, null);
            if (c !=null ){
                if (c.getColumnIndex("polycolor") < 0) {
                    db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD COLUMN polycolor VARCHAR");
                }
                if (c.getColumnIndex("tagname") < 0) {
                    db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD COLUMN tagname VARCHAR");
                }
                if (c.getColumnIndex("tagshow") < 0) {
                    db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD COLUMN tagshow INTEGER");
                }

                c.close();
            }
            Log.e("UUU","Version Update Complete");
        }
    }

    /**
     * Creates an empty database file if it does not exist yet.
     */
    public void createdatabase() throws IOException {
        // Rechecks existence so a direct call on an existing file does nothing.
        boolean dbexist = checkDataBase(mycontext, DB_NAME);
        if (dbexist) {
            //do nothing - database already exist
        } else {
            // Opens or creates the helper's own database, which runs onCreate on that connection,
            // before the file at DB_PATH is made.
            this.getReadableDatabase();

            try {
                copydatabase();

            } catch (IOException e) {
                e.printStackTrace();
                // The checked IOException is rethrown as an Error, so callers of the constructor
                // see it as unchecked.
                throw new Error("Error copying database");
            }
        }
    }


    /**
     * Checks if the database file exists.
     *
     * @return true if it exists, false if it doesn't
     */
    private boolean checkdatabase() {
        boolean checkdb = false;
        try {
            // Appends DB_NAME straight onto DB_PATH, with no separator added between them.
            String myPath = DB_PATH + DB_NAME;
            File dbfile = new File(myPath);
            checkdb = dbfile.exists();
        } catch (SQLiteException e) {
            System.out.println("Database doesn't exist");
        }
        return checkdb;
    }

    // Returns whether the file at DB_PATH exists; creates its parent folder when missing
    private boolean checkDataBase(Context dataBase, String DB_NAME) {
        File dbFile = new File(DB_PATH);

        if (dbFile.exists()) {
            return true;
        } else {

            // Creating the parent folders lets copydatabase create the file at DB_PATH afterwards.
            File dir = dbFile.getParentFile();
            if (!dir.exists()) {
                dbFile.getParentFile().mkdirs();
                dir.mkdirs();

            }
        }
        return false;
    }

    private void copydatabase() throws IOException {
        // Opening with create permission and closing at once leaves an empty SQLite file at
        // DB_PATH; the tables are added later by opendatabase.
        mycontext.openOrCreateDatabase(DB_PATH, SQLiteDatabase.OPEN_READWRITE, null).close();
    }

    public void opendatabase() throws SQLException {
        //Open the database
        String mypath = DB_PATH;
        myDataBase = SQLiteDatabase.openDatabase(mypath, null, SQLiteDatabase.OPEN_READWRITE);
        // SQLiteDatabase.openDatabase does not run helper callbacks, so onCreate is called here by
        // hand; its IF NOT EXISTS tables and column checks make repeated runs harmless.
        onCreate(myDataBase);
    }

    @Override
    public synchronized void close() {
        // Closes the handle opened by opendatabase, then the helper's own connection, if any.
        if (myDataBase != null)
            myDataBase.close();
        super.close();
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        // Turns off write-ahead logging for connections the helper opens.
        db.disableWriteAheadLogging();
        super.onOpen(db);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The measurement table already lists polycolor, tagname and tagshow, so onUpgrade only
        // has work on tables made from an older layout.
        String CREATE_CONTACTS_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME
                + "(measureid INTEGER PRIMARY KEY AUTOINCREMENT, measurename VARCHAR, maptype INTEGER," +
                " measuretype INTEGER, zoomlevel VARCHAR, units VARCHAR, unittype VARCHAR," +
                " perimeter VARCHAR, polycolor VARCHAR, tagname VARCHAR, tagshow INTEGER)";
        db.execSQL(CREATE_CONTACTS_TABLE);
        String CREATE_POLYGON_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME_POLYGON
                + "(measureid INTEGER, latitude VARCHAR, longitude VARCHAR, ismidpoint BOOL, " +
                "distance VARCHAR)";
        db.execSQL(CREATE_POLYGON_TABLE);
        String CREATE_LOCATION_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME_LOCATION
                + "(id INTEGER PRIMARY KEY AUTOINCREMENT, address VARCHAR, latitute VARCHAR, longitute VARCHAR)";
        db.execSQL(CREATE_LOCATION_TABLE);
        String CREATE_ALARM_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME_ALARM
                + "(id INTEGER PRIMARY KEY AUTOINCREMENT, name VARCHAR, latitute VARCHAR, longitute VARCHAR, radius VARCHAR)";
        db.execSQL(CREATE_ALARM_TABLE);

        String CREATE_GROUP_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME_GROUP
                + "(id INTEGER PRIMARY KEY AUTOINCREMENT, name VARCHAR, color VARCHAR)";
        db.execSQL(CREATE_GROUP_TABLE);

        String group = "SELECT  * FROM " + TABLE_NAME_GROUP;
        Cursor cgroup = db.rawQuery(group, null);
        // Adds the visibility column with default 1, so existing group rows read 1 after the
        // change.
        if (cgroup != null && cgroup.getColumnIndex("visibility") < 0) {
            db.execSQL("ALTER TABLE " + TABLE_NAME_GROUP + " ADD COLUMN visibility Integer DEFAULT 1");
        }
        if (cgroup != null) {
            cgroup.close();
        }

        String measure = "SELECT  * FROM " + TABLE_NAME;
        Cursor cmeasure = db.rawQuery(measure, null);
        // SQLite fills existing rows with the column default, so older measurements get 'No Group'
        // when the column is added.
        if (cmeasure != null && cmeasure.getColumnIndex("mygroup") < 0) {
            db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD COLUMN mygroup VARCHAR DEFAULT 'No Group'");
        }
        if (cmeasure != null) {
            cmeasure.close();
        }

        String CREATE_GROUP_LINEAR_PHOTO = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME_PHOTOS
                + "(id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "measureid VARCHAR, url VARCHAR, dscr VARCHAR)";
        db.execSQL(CREATE_GROUP_LINEAR_PHOTO);

    }

    public boolean updateGroupAll() {
        try {
            // Covers rows whose mygroup is NULL, such as those written with an explicit null;
            // exceptions are swallowed and the result is true in every case.
            String updateRaw = "Update " + TABLE_NAME + " SET mygroup='No Group' where mygroup is null";
            SQLiteDatabase db = myDataBase;
            db.execSQL(updateRaw);
        } catch (Exception e) {
            e.toString();
        }
        return true;
    }

    /**
     * Returns an open cursor; the caller owns it and must close it, as with every cursor-returning
     * method here.
     */
    public Cursor getAllPhotos() {
        String selectQuery = "SELECT  * FROM " + TABLE_NAME_PHOTOS;
        Cursor cursor = myDataBase.rawQuery(selectQuery, null);
        return cursor;
    }

    public Boolean addAlarm(AlarmModel alarmModel) {
        SQLiteDatabase db = myDataBase;
        ContentValues values = new ContentValues();
        values.put("name", alarmModel.getName());
        values.put("latitute", alarmModel.getLat());
        values.put("longitute", alarmModel.getLon());
        values.put("radius", alarmModel.getRadius());

        // Inserting Row
        long reuslt = db.insert(TABLE_NAME_ALARM, null, values);

        db.close(); // Closing database connection
        return reuslt > 0;
    }

    public void addMeasureData(Geo_MeasureData dataAdd) {
        // Tag visibility is kept as 1 or 0; it is written as the text "1" or "0", which the
        // INTEGER column stores as a number that getMeasureTagShow reads with getInt.
        int showTag = dataAdd.isTagshow() ? 1 : 0;
        SQLiteDatabase db = myDataBase;
        ContentValues values = new ContentValues();
        values.put("measurename", dataAdd.getMeasurename());
        values.put("maptype", dataAdd.getMaptype());
        values.put("measuretype", dataAdd.getMeasuretype());
        values.put("zoomlevel", dataAdd.getZoomlevel());
        // String concatenation stores text, so a null value becomes the text "null" rather than
        // SQL NULL.
        values.put("units", "" + dataAdd.getUnits());
        values.put("unittype", "" + dataAdd.getUnittype());
        values.put("perimeter", "" + dataAdd.getPerimeter());
        // The colour is stored as decimal text and parsed back by getMeasureColor.
        values.put("polycolor", "" + dataAdd.getColor());
        values.put("tagname", "" + dataAdd.getTagname());
        values.put("tagshow", "" + showTag);
        // No measureid is given, so AUTOINCREMENT assigns the next id; it is not returned here,
        // only through getLastMeasureid.
        db.insert(TABLE_NAME, null, values);
        db.close(); // Closing database connection
    }

    public void addLocation(ModelLocationSave modelLocationSave) {
        SQLiteDatabase db = myDataBase;
        ContentValues values = new ContentValues();
        values.put("address", modelLocationSave.getAddress());
        // Coordinates are stored as their toString text.
        values.put("latitute", modelLocationSave.getLatitute().toString());
        values.put("longitute", modelLocationSave.getLongitute().toString());
        // Inserting Row
        db.insert(TABLE_NAME_LOCATION, null, values);
        db.close(); // Closing database connection
    }


    public void addGroupData(String groupname) {
        SQLiteDatabase db = myDataBase;
        ContentValues values = new ContentValues();
        values.put("name", groupname);
        db.insert(TABLE_NAME_GROUP, null, values);
        db.close(); // Closing database connection
    }

    public void addPolygonData(ArrayList<Geo_DragMarker> points, int measureid) {
        SQLiteDatabase db = myDataBase;
        // Writes one row per marker in list order, each as its own insert; the rows hold no
        // position column, and readers select them by measureid only.
        for (int i = 0; i < points.size(); i++) {
            ContentValues values = new ContentValues();
            values.put("measureid", measureid);
            values.put("latitude", points.get(i).point.latitude);
            values.put("longitude", points.get(i).point.longitude);
            values.put("ismidpoint", points.get(i).ismidpoint);
            values.put("distance", "" + points.get(i).distance);
            db.insert(TABLE_NAME_POLYGON, null, values);
        }

        db.close(); // Closing database connection
    }

    public void addPolygonLatLngData(ArrayList<LatLng> points, int measureid) {
        SQLiteDatabase db = myDataBase;
        // Only coordinates are written, so ismidpoint and distance stay NULL for these rows.
        for (int i = 0; i < points.size(); i++) {
            ContentValues values = new ContentValues();
            values.put("measureid", measureid);
            values.put("latitude", points.get(i).latitude);
            values.put("longitude", points.get(i).longitude);

            db.insert(TABLE_NAME_POLYGON, null, values);
        }

        db.close(); // Closing database connection
    }

    public Cursor getAllAlarm() {
        // Returns every alarm row with all columns, in no set order.
        Cursor cursor = myDataBase.query(TABLE_NAME_ALARM, null, null, null, null, null, null);
        return cursor;
    }
    /**
     * Get current last measureid
     */
    public int getLastMeasureid() {
        // Column 0 is measureid by the table layout; with ids 1, 2 and 5 stored the result is 5.
        String selectQuery = "SELECT * FROM " + TABLE_NAME + " ORDER BY measureid DESC LIMIT 1";
        int measureid = -1;
        Cursor cursor = myDataBase.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            try {
                measureid = Integer.parseInt("" + cursor.getString(0));

            } catch (Exception e) {
                // Gives -1 for a value that does not parse; an empty table also leaves -1 because
                // moveToFirst fails.
                measureid = -1;
            }
        }
        cursor.close();
        return measureid;
    }

    public Cursor getMeasureData(int measuretype, String measurename) {
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_NAME + " where measurename Like ? ORDER BY measureid DESC";

        // Types 1, 2 and 3 add a type filter; any other value, such as 0, lists measurements of
        // every type.
        if (measuretype == 1 || measuretype == 2 || measuretype == 3) {
            selectQuery = "SELECT  * FROM " + TABLE_NAME + " where measuretype= " + measuretype + " and measurename Like ? ORDER BY measureid DESC";
        }

        // The name is wrapped in % signs, so "farm" matches "My farm 2" and an empty name matches
        // every non-null name; newest ids come first.
        Cursor cursor = myDataBase.rawQuery(selectQuery, new String[]{"%" + measurename + "%"});
        return cursor;
    }

    public Cursor getAllLocation() {
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_NAME_LOCATION + " ORDER BY id DESC";

        Cursor cursor = myDataBase.rawQuery(selectQuery, null);
        return cursor;
    }

    public Cursor getMeasureAllData() {
        String selectQuery = "SELECT  * FROM " + TABLE_NAME;
        Cursor cursor = myDataBase.rawQuery(selectQuery, null);

        return cursor;
    }

    public Cursor getMeasureAllData28() {
        String selectQuery = "SELECT  * FROM " + TABLE_NAME;
        Cursor cursor = myDataBase.rawQuery(selectQuery, null);
        // Replaces the cursor's window with a 5000-byte one named "geo"; the cast relies on
        // rawQuery returning a windowed cursor.
        CursorWindow cw = new CursorWindow("geo", 5000L);
        AbstractWindowedCursor abs = (AbstractWindowedCursor) cursor;
        abs.setWindow(cw);

        try {
            // Moving to the first row fills the window; a row larger than the window throws, and
            // the method then returns null.
            abs.moveToNext();
        } catch (SQLiteBlobTooBigException sql) {
            return null;
        }

        // On success the cursor is already on the first row, or past the end when the table is
        // empty.
        return abs;
    }

    public Cursor getPolygonlData(int measureid) {
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_NAME_POLYGON + " where measureid=" + measureid;
        Cursor cursor = myDataBase.rawQuery(selectQuery, null);
        return cursor;
    }

    public Cursor getAllGroup() {
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_NAME_GROUP;
        Cursor cursor = myDataBase.rawQuery(selectQuery, null);
        return cursor;
    }

    public void updateMeasureData(Geo_MeasureData dataAdd, int measureid) {
        SQLiteDatabase db = myDataBase;
        ContentValues values = new ContentValues();
        // Changes only map type, measure type, zoom and units; name, perimeter, colour and tag
        // fields keep their stored values.
        values.put("maptype", dataAdd.getMaptype());
        values.put("measuretype", dataAdd.getMeasuretype());
        values.put("zoomlevel", dataAdd.getZoomlevel());
        values.put("units", "" + dataAdd.getUnits());
        values.put("unittype", "" + dataAdd.getUnittype());
        db.update(TABLE_NAME, values, "measureid = ? ", new String[]{"" + measureid});
        db.close(); // Closing database connection
    }

    public void updateKMLMeasureData(Geo_MeasureData dataAdd, int measureid) {
        SQLiteDatabase db = myDataBase;
        //Delete old data first
        String deleteQuery = "Delete  FROM " + TABLE_NAME + " where measureid=" + measureid;
        db.execSQL(deleteQuery);

        int showTag = dataAdd.isTagshow() ? 1 : 0;
        ContentValues values = new ContentValues();
        values.put("measureid", measureid);
        values.put("measurename", dataAdd.getMeasurename());
        values.put("maptype", dataAdd.getMaptype());
        values.put("measuretype", dataAdd.getMeasuretype());
        values.put("zoomlevel", dataAdd.getZoomlevel());
        values.put("units", "" + dataAdd.getUnits());
        values.put("unittype", "" + dataAdd.getUnittype());
        values.put("perimeter", "" + dataAdd.getPerimeter());
        values.put("polycolor", "" + dataAdd.getColor());
        values.put("tagname", "" + dataAdd.getTagname());
        values.put("tagshow", "" + showTag);

        db.insert(TABLE_NAME, null, values);
        db.close(); // Closing database connection
    }

    public void updatePolygonData(ArrayList<Geo_DragMarker> points, int measureid) {
        SQLiteDatabase db = myDataBase;
        //Delete old data first
        String deleteQuery = "Delete  FROM " + TABLE_NAME_POLYGON + " where measureid=" + measureid;
        db.execSQL(deleteQuery);

        for (int i = 0; i < points.size(); i++) {
            ContentValues values = new ContentValues();
            values.put("measureid", measureid);
            values.put("latitude", points.get(i).point.latitude);
            values.put("longitude", points.get(i).point.longitude);
            values.put("ismidpoint", points.get(i).ismidpoint);
            values.put("distance", "" + points.get(i).distance);
            db.insert(TABLE_NAME_POLYGON, null, values);
        }

        db.close(); // Closing database connection
    }

    public void updateKMLPolygonData(Geo_CommonData pointsdef, int measureid) {
        SQLiteDatabase db = myDataBase;
        //Delete old data first
        String deleteQuery = "Delete  FROM " + TABLE_NAME_POLYGON + " where measureid=" + measureid;
        db.execSQL(deleteQuery);

        // Points are taken to alternate, vertex at even indexes and midpoint at odd ones, so odd
        // rows get ismidpoint true. For an even index from 2 on, distance is the metre distance
        // from the vertex two places back: with v0, m1, v2, m3, v4, row 2 holds v0–v2, row 4 holds
        // v2–v4, and rows 0, 1 and 3 hold 0.
        for (int i = 0; i < pointsdef.points.size(); i++) {
            LatLng pointnew;
            double dist = 0.0;
            if (i - 2 >= 0) {
                if (i % 2 == 0) {
                    pointnew = getMidPoint(pointsdef.points.get(i - 2), pointsdef.points.get(i));
                    dist = SphericalUtil.computeDistanceBetween(pointsdef.points.get(i - 2), pointsdef.points.get(i));
                } else {
                    pointnew = null;
                }

            } else {
                pointnew = null;
            }
            boolean ismidpoint = !(i % 2 == 0);

            ContentValues values = new ContentValues();
            values.put("measureid", measureid);
            // The stored coordinates are the given points themselves, midpoints included.
            values.put("latitude", pointsdef.points.get(i).latitude);
            values.put("longitude", pointsdef.points.get(i).longitude);
            values.put("ismidpoint", ismidpoint);
            values.put("distance", "" + dist);
            db.insert(TABLE_NAME_POLYGON, null, values);

        }

        db.close(); // Closing database connection
    }

    public Boolean deleteAlarm(int id) {
        boolean result = false;
        SQLiteDatabase db = myDataBase;
        int deletetruefalse = db.delete(TABLE_NAME_ALARM, "id=?", new String[]{
                String.valueOf(id)
        });
        db.close();
        // True when at least one alarm row with that id was removed.
        result = deletetruefalse > 0;
        return result;
    }

    public void deleteMeasureData(int measureid) {
        SQLiteDatabase db = myDataBase;
        //Delete old data first
        String deleteQuery = "Delete  FROM " + TABLE_NAME + " where measureid=" + measureid;
        // Removes the measurement row and then all its polygon rows.
        db.execSQL(deleteQuery);
        deleteQuery = "Delete  FROM " + TABLE_NAME_POLYGON + " where measureid=" + measureid;
        db.execSQL(deleteQuery);
        db.close(); // Closing database connection
    }

    public void deleteLocationSave(int id) {
        SQLiteDatabase db = myDataBase;
        //Delete old data first
        String deleteQuery = "Delete  FROM " + TABLE_NAME_LOCATION + " where id=" + id;
        db.execSQL(deleteQuery);
        db.close(); // Closing database connection
    }

    public String getMeasureName(int measureid) {
        String name = "";
        String selectQuery = "SELECT  * FROM " + TABLE_NAME + " where measureid=" + measureid;
        Cursor cursor = myDataBase.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            // Column 1 is measurename by the table layout; an empty string is returned when no row
            // matches.
            name = cursor.getString(1);
        }
        cursor.close();
        return name;
    }

    public String getMeasureTagName(int measureid) {
        String tagname = "";
        String selectQuery = "SELECT  * FROM " + TABLE_NAME + " where measureid=" + measureid;
        Cursor cursor = myDataBase.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            // Returns an empty string when no row matches, and the stored text otherwise, which
            // may be "null" for rows written with a null tag name.
            tagname = cursor.getString(cursor.getColumnIndex("tagname"));
        }
        cursor.close();
        return tagname;
    }

    public boolean getMeasureTagShow(int measureid) {
        boolean tagshow = false;
        String selectQuery = "SELECT  * FROM " + TABLE_NAME + " where measureid=" + measureid;
        Cursor cursor = myDataBase.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            // Any nonzero stored value counts as shown; a missing row gives false.
            tagshow = cursor.getInt(cursor.getColumnIndex("tagshow")) == 0 ? false : true;
        }
        cursor.close();
        return tagshow;
    }

    public int getMeasureColor(int measureid) {
        // Falls back to the application's marker colour when no row matches.
        int color = MyApplication.getColorForMarker();
        String selectQuery = "SELECT polycolor FROM " + TABLE_NAME + " where measureid=" + measureid;
        Cursor cursor = myDataBase.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            // The stored decimal text is parsed back, e.g. "-65536" gives -65536; text that is not
            // a number makes parseInt throw NumberFormatException.
            color = Integer.parseInt("" + cursor.getString(0));
        }
        cursor.close();
        return color;
    }

    public int getMeasureType(int measureid) {
        // Returns -1 when no measurement has this id.
        int type = -1;
        String selectQuery = "SELECT measuretype FROM " + TABLE_NAME + " where measureid=" + measureid;
        Cursor cursor = myDataBase.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            type = cursor.getInt(0);
        }
        cursor.close();
        return type;
    }

    public void updateMeasureInfo(int measureid, String name, int color, String tagname, boolean istagShow) {
        SQLiteDatabase db = myDataBase;
        ContentValues values = new ContentValues();
        values.put("measurename", name);
        // Written as decimal text and the 1 or 0 text, matching what getMeasureColor and
        // getMeasureTagShow read back.
        values.put("polycolor", "" + color);

        values.put("tagname", tagname);
        values.put("tagshow", "" + (istagShow ? 1 : 0));

        db.update(TABLE_NAME, values, "measureid = ? ", new String[]{"" + measureid});
        db.close(); // Closing database connection
    }

    public LatLng getMidPoint(LatLng start, LatLng end) {
        // Finds the great-circle midpoint: each point becomes a unit vector (x, y from these
        // lines, z from the sines below), the two vectors are averaged, and the average is turned
        // back into latitude and longitude.
        double Bx = Math.cos(Math.toRadians(start.latitude)) * Math.cos(Math.toRadians(start.longitude));
        double By = Math.cos(Math.toRadians(start.latitude)) * Math.sin(Math.toRadians(start.longitude));
        double Cx = Math.cos(Math.toRadians(end.latitude)) * Math.cos(Math.toRadians(end.longitude));
        double Cy = Math.cos(Math.toRadians(end.latitude)) * Math.sin(Math.toRadians(end.longitude));
        double lat1 = Math.sin(Math.toRadians(start.latitude));
        double lat2 = Math.sin(Math.toRadians(end.latitude));
        // Latitude is the angle of the averaged vector above the equator plane; for (0,0) and
        // (0,90) the z parts are 0, so latitude is 0.
        double lat = Math.atan2((lat1 + lat2) / 2, Math.sqrt(((Bx + Cx) / 2) * ((Bx + Cx) / 2) + ((By + Cy) / 2) * ((By + Cy) / 2)));
        // For (0,0) and (0,90), Bx+Cx and By+Cy are both 1, so longitude is 45 degrees; opposite
        // points average to the zero vector and atan2(0,0) gives 0.
        double lon = Math.atan2(By + Cy, Bx + Cx);

        return new LatLng(Math.toDegrees(lat), Math.toDegrees(lon));
    }
}
