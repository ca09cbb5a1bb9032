/*
 * Lets the user pick a backup database from local storage or from a drive screen and applies it to
 * the app's measure database. Both pickers are started with request code 777 and return a file
 * path in the "path" extra. onActivityResult then overwrites the current database directly when
 * init found no stored measures; otherwise it asks the user whether to override or merge. A merge
 * copies groups, photos, measures and points from the backup file, inserts measures whose name and
 * type are new, and queues clashes in alcheckInsert for one replace dialog at a time. gotoMap ends
 * every finished path with RESULT_OK.
 */
package kbk.maparea.measure.geo.BackupFol;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.activity.Geo_Map;
import kbk.maparea.measure.geo.databinding.ActivityRestoreBinding;
import kbk.maparea.measure.geo.dbhelper.Geo_AssetsDataBaseHelper;
import kbk.maparea.measure.geo.dbhelper.PathDataBaseHelper;
import kbk.maparea.measure.geo.map.Geo_CommonData;
import kbk.maparea.measure.geo.map.Geo_DragMarker;
import kbk.maparea.measure.geo.map.Geo_MeasureData;
import kbk.maparea.measure.geo.model.GroupColor;
import kbk.maparea.measure.geo.model.PhotoDataBack;
import kbk.maparea.measure.geo.utils.BaseActivity;
import kbk.maparea.measure.geo.utils.MyApplication;
import kbk.maparea.measure.geo.utils.Resizer;
import kbk.maparea.measure.geo.utils.Ui;
import kbk.maparea.measure.geo.utils.Utils;

public class RestoreAct extends BaseActivity {

    Context cn = this;
    RelativeLayout layresore, laydriverc;
    /**
     * Storage permissions checked before opening a picker on API levels below 33 (TIRAMISU).
     */
    String permission[] = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    ImageView btnback, i1, i2;
    /**
     * Starts true and is cleared by init when the current database already holds at least one
     * measure; onActivityResult uses it to choose between overwriting at once and asking
     * override-or-merge.
     */
    boolean doOverRide = true;
    ActivityRestoreBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = ActivityRestoreBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Resizer.sendFirebaseEvent(cn, "RestoreActivity");

        layresore = (RelativeLayout) findViewById(R.id.layrestore);
        laydriverc = (RelativeLayout) findViewById(R.id.laydriverc);

        btnback = (ImageView) findViewById(R.id.btnback);
        i1 = (ImageView) findViewById(R.id.i1);
        i2 = (ImageView) findViewById(R.id.i2);

        resize();
        init();

    }

    /**
     * Gives the two option rows, the back button and the two icons fixed sizes through
     * Utils.getParaml; the two rows share one LayoutParams object.
     */
    void resize() {

        LinearLayout.LayoutParams para = Utils.getParaml(cn, 1020, 140);
        layresore.setLayoutParams(para);
        laydriverc.setLayoutParams(para);

        para = Utils.getParaml(cn, 60, 60);
        btnback.setLayoutParams(para);

        para = Utils.getParaml(cn, 100, 100);
        i1.setLayoutParams(para);
        i2.setLayoutParams(para);

    }

    void init() {

        // The result is ignored here; each click handler calls checkPermission again before
        // opening a picker.
        Geo_Map.checkPermission(cn, permission);

        layresore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // From API 33 the local picker opens without a storage check; below it, the picker
                // opens only when checkPermission returns true, so a tap with the permission
                // missing opens nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Intent in = new Intent(cn, RestoreFromLocal.class);
                    // Request code 777 is the only one onActivityResult acts on.
                    startActivityForResult(in, 777);
                } else {
                    boolean isPer = Geo_Map.checkPermission(cn, permission);
                    if (isPer) {
                        Intent in = new Intent(cn, RestoreFromLocal.class);
                        startActivityForResult(in, 777);
                    }
                }
            }
        });

        laydriverc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The drive restore needs a connection on every API level: without one a toast is
                // shown and nothing opens; the permission check applies only below API 33.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    boolean isconnected = Utils.isInternetConnected(cn);
                    if (!isconnected) {
                        Toast.makeText(cn, R.string.connect_internet, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Intent in = new Intent(cn, RestoredFromDrive.class);
                    startActivityForResult(in, 777);
                } else {
                    boolean isconnected = Utils.isInternetConnected(cn);
                    if (!isconnected) {
                        Toast.makeText(cn, R.string.connect_internet, Toast.LENGTH_SHORT).show();
                        return;
                    }

                    boolean isPer = Geo_Map.checkPermission(cn, permission);
                    if (isPer) {
                        Intent in = new Intent(cn, RestoredFromDrive.class);
                        startActivityForResult(in, 777);
                    }
                }
            }
        });

        btnback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RestoreAct.this.onBackPressed();
            }
        });


        // Decides doOverRide: a cursor with at least one measure row sets it false. If the query
        // throws, it stays true, so the chosen backup would overwrite without the
        // override-or-merge dialog.
        doOverRide = true;
        try {
            Geo_AssetsDataBaseHelper db = new Geo_AssetsDataBaseHelper(cn);
            Cursor c;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                c = db.getMeasureAllData28();
            } else {
                c = db.getMeasureAllData();
            }
            // A null cursor counts the same as an empty one.
            boolean ok = c != null && c.moveToFirst();
            if (ok) {
                Log.e("EEE", "Do not Override Database Default");
                doOverRide = false;
            }
            if (c != null) {
                c.close();
            }
            db.close();
        } catch (Exception e) {
            Log.e("EEE", "Error Counting Data : " + e.toString());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker returns without RESULT_OK, so nothing happens and this screen stays
        // open.
        if (requestCode == 777 && resultCode == Activity.RESULT_OK && data != null) {

            String path = data.getStringExtra("path");
            if (!doOverRide) {
                showDialog(path);
            } else {
                overrideCurrentDb(path);
            }
        }
    }

    /**
     * Offers override or merge for the chosen file; each button dismisses the dialog before
     * starting its action.
     */
    private void showDialog(String path) {

        final Dialog dialog = new Dialog(cn, R.style.Theme_TransparentDialog);
        dialog.setContentView(R.layout.dialog_restore);
        LinearLayout lmain = (LinearLayout) dialog.findViewById(R.id.linearrmain);
        RelativeLayout rltitle = (RelativeLayout) dialog.findViewById(R.id.relrtitle);
        TextView tvtitle = (TextView) dialog.findViewById(R.id.tvtitle);

        ImageView ivoverride = (ImageView) dialog.findViewById(R.id.ivoverride);
        ImageView ivmerge = (ImageView) dialog.findViewById(R.id.ivmerge);
        MyApplication.setSize(lmain, 751, 508, false);
        Ui.setHeight(cn, rltitle, 108);
        Ui.setHeightWidth(cn, ivoverride, 587, 104);
        Ui.setHeightWidth(cn, ivmerge, 587, 104);
        ivoverride.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                overrideCurrentDb(path);
            }
        });

        ivmerge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                mergeWithCurrentDb(path);
            }
        });
        dialog.show();
    }

    /**
     * Copies the backup over "measuredata.db" through UtilsBackup.restore, then finishes with
     * RESULT_OK straight away.
     */
    private void overrideCurrentDb(String path) {
        UtilsBackup.restore(cn, path, "measuredata.db");
        gotoMap();
    }

    /**
     * Index into alcheckInsert of the clash being asked about; it starts at -1 because
     * askForReplace increments before reading, so the first call shows index 0.
     */
    int currentAsk = -1;
    /**
     * Backup measures whose name and type already exist in the current database, filled by
     * saveImportedData.
     */
    ArrayList<Geo_CommonData> alcheckInsert = new ArrayList<>();

    /**
     * Adds groups and photos first, because saveImportedData reads the urls list that addPhotos
     * fills. It then turns every backup measure row and its points into a Geo_CommonData and saves
     * the list. An exception while reading is only logged; saveImportedData is then skipped and
     * the activity stays open.
     */
    private void mergeWithCurrentDb(String path) {
        ArrayList<Geo_CommonData> mymeasureList = new ArrayList<>();

        try {
            PathDataBaseHelper path_db = new PathDataBaseHelper(cn, path);

            addGroups(path);
            addPhotos(path);
            Cursor c;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                c = path_db.getMeasureAllData28();
            } else {
                c = path_db.getMeasureAllData();
            }
            if (c.moveToFirst()) {
                do {

                    Geo_CommonData gd = new Geo_CommonData();
                    // Columns are read by position: 0 id, 1 name, 2 map type, 3 measure type, 4
                    // zoom, 5 units, 6 unit type, 7 perimeter. The numeric ones are text parsed
                    // with parseInt, which throws on a non-number and ends the whole merge.
                    gd.measureid = Integer.parseInt(c.getString(0));
                    gd.measurename = c.getString(1);
                    gd.maptype = Integer.parseInt(c.getString(2));
                    gd.measuretype = Integer.parseInt(c.getString(3));
                    gd.zoomlevel = c.getString(4);
                    gd.units = c.getString(5);
                    gd.unittype = c.getString(6);
                    gd.perimeter = c.getString(7);

                    gd.mygroup = c.getString(c.getColumnIndex("mygroup"));

                    // Default colour: measure type 3 gets the POI colour, every other type the
                    // marker colour; a stored polycolor replaces it below.
                    if (gd.measuretype != 3) {
                        gd.color = MyApplication.getColorForMarker();
                    } else {
                        gd.color = MyApplication.getColorForPOI();
                    }

                    gd.tagname = "";
                    gd.tagshow = false;

                    Log.e("PPP", "Measure Name : " + gd.measurename);

                    // These columns may be absent from a backup, and getColumnIndex then returns
                    // -1. Testing > 0 is enough because column 0 holds the id read above.
                    int polycolor_index = c.getColumnIndex("polycolor");
                    int tagname_index = c.getColumnIndex("tagname");
                    int tagshow_index = c.getColumnIndex("tagshow");
                    if (polycolor_index > 0) {
                        if (c.getString(polycolor_index) != null) {
                            gd.color = Integer.parseInt("" + c.getString(polycolor_index));
                        }
                    }
                    if (tagname_index > 0) {
                        if (c.getString(tagname_index) != null) {
                            gd.tagname = c.getString(tagname_index);
                        }
                    }
                    if (tagshow_index > 0) {
                        if (c.getString(tagshow_index) != null) {
                            // Read as an int: any nonzero value means the tag is shown.
                            gd.tagshow = c.getInt(tagshow_index) != 0;
                        }
                    }

                    // Point columns: 1 latitude, 2 longitude, 3 midpoint flag, 4 distance. With no
                    // point rows, points and dragMakerList are not assigned here.
                    Cursor cp = path_db.getPolygonlData(gd.measureid);
                    if (cp.moveToFirst()) {
                        gd.points = new ArrayList<>();
                        gd.dragMakerList = new ArrayList<>();
                        do {

                            LatLng latLng = new LatLng(Double.parseDouble(cp.getString(1)), Double.parseDouble(cp.getString(2)));

                            Geo_DragMarker dm = new Geo_DragMarker();
                            dm.point = latLng;
                            dm.ismidpoint = false;
                            dm.distance = 0;

                            String mid = cp.getString(3);
                            if (mid != null) {
                                // Only the exact text "1" marks a midpoint; null or any other
                                // value leaves it false.
                                dm.ismidpoint = mid.equals("1");
                            }

                            String distance = cp.getString(4);
                            if (distance != null) {
                                dm.distance = Double.parseDouble(distance);
                            }


                            gd.points.add(latLng);
                            gd.dragMakerList.add(dm);


                        } while (cp.moveToNext());
                    }
                    cp.close();
                    mymeasureList.add(gd);
                } while (c.moveToNext());
            }
            c.close();
            path_db.close();

            saveImportedData(mymeasureList);

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("PPP", "Path DB Error : " + e.toString());
        }

        Log.e("PPP", "Path DB Success : " + mymeasureList.size());
    }

    /**
     * Photo rows from the backup, keyed by the backup's measure id; cleared and refilled by
     * addPhotos on each merge and matched in saveImportedData.
     */
    ArrayList<PhotoDataBack> urls = new ArrayList<>();

    private void addPhotos(String path) {
        urls.clear();
        try {
            PathDataBaseHelper helper = new PathDataBaseHelper(cn, path);
            Cursor cursor = helper.getAllPhotos();
            // Columns: 1 measure id, 2 url, 3 description. Only IOException is caught here, so
            // other errors reach mergeWithCurrentDb's catch and stop the merge.
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                do {

                    String id, url, dscr;
                    id = cursor.getString(1);
                    url = cursor.getString(2);
                    dscr = cursor.getString(3);
                    urls.add(new PhotoDataBack(id, url, dscr));

                } while (cursor.moveToNext());
            }
            helper.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    ArrayList<GroupColor> groupColors = new ArrayList<>();

    /**
     * Reads every group from the backup, then adds each one whose name confirmInsertGroup accepts,
     * storing the colour as text. The id and order are read but not written. For example, a backup
     * group "Farm" with colour -16776961 is added as ("Farm", "-16776961") unless
     * confirmInsertGroup returns false for that name.
     */
    private void addGroups(String path) {
        groupColors.clear();
        try {
            PathDataBaseHelper helper = new PathDataBaseHelper(cn, path);
            Cursor cursor = helper.getAllGroup();
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                do {

                    String id, name;
                    int color, order;
                    id = cursor.getString(0);
                    name = cursor.getString(1);
                    color = Integer.parseInt(cursor.getString(2));
                    order = Integer.parseInt(cursor.getString(3));
                    groupColors.add(new GroupColor(id, name, color, order));

                } while (cursor.moveToNext());
            }
            helper.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Separate try: a failure while writing groups is logged and the merge goes on with photos
        // and measures.
        try {

            Geo_AssetsDataBaseHelper helper = new Geo_AssetsDataBaseHelper(cn);
            for (GroupColor groupColor : groupColors) {
                boolean run = helper.confirmInsertGroup(groupColor.getName());
                if (run) {
                    helper.addGroupData(groupColor.getName(), groupColor.getColor() + "");
                }
            }
            helper.close();
        } catch (Exception e) {
            Log.e("999999", e.toString());
        }
    }

    /**
     * Inserts each measure that confirmInsert accepts for its name and type, then reads the new
     * row id with getLastMeasureid and attaches photos and points to it. Clashing measures are set
     * aside for the replace dialogs.
     */
    private void saveImportedData(ArrayList<Geo_CommonData> mymeasureList) {

        try {

            alcheckInsert.clear();

            Geo_AssetsDataBaseHelper db = new Geo_AssetsDataBaseHelper(this);
            for (Geo_CommonData gd : mymeasureList) {

                Geo_MeasureData md = new Geo_MeasureData();
                md.setMaptype(gd.maptype);
                md.setMeasuretype(gd.measuretype);
                md.setMeasurename(gd.measurename);

                // Only measure types up to 2 carry units, unit type and perimeter.
                if (gd.measuretype <= 2) {
                    md.setUnits(gd.units);
                    md.setUnittype(gd.unittype);
                    md.setPerimeter(gd.perimeter);
                }

                md.setZoomlevel(gd.zoomlevel);
                md.setColor(gd.color);
                md.setTagname(gd.tagname);
                md.setTagshow(gd.tagshow);
                md.setMygroup(gd.mygroup);

                boolean insert_or_not = db.confirmInsert(md.getMeasurename(), md.getMeasuretype());
                if (insert_or_not) {

                    db.addMeasureData(md);
                    // The new id differs from the backup id, so photos are matched on the old id
                    // as text. For example, photos stored under "5" for backup measure 5 are added
                    // under "42" if the inserted row got id 42.
                    int lastid = db.getLastMeasureid();

                    try {
                        for (PhotoDataBack photo : urls) {
                            if (photo.getId().equals("" + gd.measureid)) {
                                db.addPhotos("" + lastid, photo.getUrl(), photo.getDscr());
                            }
                        }
                    } catch (Exception e) {
                        Log.e("999999", e.toString());
                    }

                    // Types up to 2 store the full drag-marker list, including midpoint flags and
                    // distances; other types store only the plain LatLng points.
                    if (gd.measuretype <= 2) {
                        db.addPolygonData(gd.dragMakerList, lastid);
                    } else {
                        db.addPolygonLatLngData(gd.points, lastid);
                    }
                } else {
                    //Already exists: ask about replacing after all others are inserted
                    alcheckInsert.add(gd);
                }

            }
            db.close();
        } catch (Exception e) {
            Log.e("PPP", "Path DB Error While Inserting database : " + e.toString());
        }


        // Runs even after an insert error, so clashes collected before the failure are still
        // offered.
        if (alcheckInsert.isEmpty()) {
            gotoMap();
        } else {
            askForReplace();
        }

    }

    /**
     * Each dialog button calls this again, so the queue is walked one dialog at a time. With two
     * clashes, calls show index 0 and then 1; on the third call currentAsk is 2, which is not less
     * than 2, so gotoMap runs.
     */
    private void askForReplace() {

        currentAsk++;
        if (currentAsk < alcheckInsert.size()) {
            //We have to ask user
            try {
                // If building the dialog throws, no further dialog opens and gotoMap is not
                // reached from this call.
                showReplaceDialog(alcheckInsert.get(currentAsk));
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("PPP", "Replace Data Error : " + e.toString());
            }
        } else {
            //we have asked all to user
            gotoMap();
        }
    }

    /**
     * Rebuilds a Geo_MeasureData from the clashing backup measure the same way saveImportedData
     * does and names it in the replace_format message. OK overwrites the stored measure; cancel
     * keeps it. Either button moves on to the next clash.
     */
    private void showReplaceDialog(Geo_CommonData geo_commonData) {

        Geo_MeasureData obj = new Geo_MeasureData();
        obj.setMaptype(geo_commonData.maptype);
        obj.setMeasuretype(geo_commonData.measuretype);
        obj.setMeasurename(geo_commonData.measurename);

        if (geo_commonData.measuretype <= 2) {
            obj.setUnits(geo_commonData.units);
            obj.setUnittype(geo_commonData.unittype);
            obj.setPerimeter(geo_commonData.perimeter);
        }

        obj.setZoomlevel(geo_commonData.zoomlevel);
        obj.setColor(geo_commonData.color);
        obj.setTagname(geo_commonData.tagname);
        obj.setTagshow(geo_commonData.tagshow);
        obj.setMygroup(geo_commonData.mygroup);

        final Dialog dialog = new Dialog(cn, R.style.Theme_TransparentDialog);
        dialog.setContentView(R.layout.dialog_replace);

        LinearLayout lmain = (LinearLayout) dialog.findViewById(R.id.lreplacemain);
        RelativeLayout rltitle = (RelativeLayout) dialog.findViewById(R.id.relrtitle);
        LinearLayout lbtn = (LinearLayout) dialog.findViewById(R.id.linearbtn);

        TextView tvtitle = (TextView) dialog.findViewById(R.id.tvtitle);
        TextView tvinfo = (TextView) dialog.findViewById(R.id.tvinfo);

        ImageView ivcancel = (ImageView) dialog.findViewById(R.id.ivcancel);
        ImageView ivok = (ImageView) dialog.findViewById(R.id.ivok);

        MyApplication.setSize(lmain, 751, 508, false);

        Ui.setHeight(cn, rltitle, 108);
        Ui.setPadding(cn, tvinfo, 20);
        Ui.setMargins(cn, lbtn, 0, 38, 0, 38);
        Ui.setHeightWidth(cn, ivcancel, 260, 84);
        Ui.setHeightWidth(cn, ivok, 260, 84);

        // Locale.getDefault() formats the message in the device's locale.
        String msg = String.format(Locale.getDefault(), cn.getString(R.string.replace_format), obj.getMeasurename());

        tvinfo.setText(msg);

        ivok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                try {
                    Geo_AssetsDataBaseHelper db = new Geo_AssetsDataBaseHelper(cn);
                    // Looked up by name and type, as the clash was found. A negative id means no
                    // such measure exists, and nothing is changed.
                    int mid = db.getMeasureId(obj.getMeasurename(), obj.getMeasuretype());
                    if (mid < 0) {
                        Toast.makeText(cn, R.string.cant_replace, Toast.LENGTH_LONG).show();
                    } else {
                        //update values and measuredata and points
                        db.updatePolygonData(geo_commonData.dragMakerList, mid);
                        db.updateMeasureData(obj, mid);
                        db.updateMeasureInfo(mid, obj.getMeasurename(), obj.getColor(), obj.getTagname(), obj.isTagshow(), obj.getMygroup());
                    }

                    db.close();

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("PPP", "Replace Data Error : " + e.toString());
                }

                askForReplace();

            }
        });

        ivcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                askForReplace();
            }
        });

        dialog.show();

    }

    /**
     * Returns RESULT_OK without data to the caller and closes this screen.
     */
    private void gotoMap() {
        setResult(Activity.RESULT_OK);
        finish();
    }


}
