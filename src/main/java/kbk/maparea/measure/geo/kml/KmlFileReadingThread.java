/*
 * Background thread that loads a KML file as text, parses it with its own KmlFileReader and
 * reports progress through OnExecuteListener. On success the callbacks run onStart, then one
 * onUpdate for each model, then onFinish with the collected list. A parse failure or a total count
 * of 0 calls onFail, which is still followed by onFinish with whatever was collected. cancel may
 * be called from another thread; once it takes effect, readFile returns false and skips any
 * remaining callbacks, including onFinish.
 */
package kbk.maparea.measure.geo.kml;

import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

import kbk.maparea.measure.geo.map.Geo_CommonData;

public final class KmlFileReadingThread extends Thread {

    /**
     * Starts true and is cleared only by cancel; the atomic makes a cancel from another thread
     * visible to the reading loop.
     */
    private AtomicBoolean keepRunning = new AtomicBoolean(true);
    /**
     * One reader per thread, so its model list holds only this file's results.
     */
    private AbsFileReader mFileReader = new KmlFileReader();
    private final String filePath;
    private OnExecuteListener onExecuteListener;



    public KmlFileReadingThread(String filePath, OnExecuteListener outputListener) {
        this.filePath = filePath;
        this.onExecuteListener = outputListener;
    }

    // Returns true once the thread has been cancelled
    private boolean keepGoing() {
        return !this.keepRunning.get();
    }

    private boolean readFile(String path) {
        // Models handed to the listener; onFinish receives it even when it is empty.
        ArrayList<Geo_CommonData> modells = new ArrayList<>();
        String text = null;
        try {
            text = readKMLFile(path);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("KKK", "Error KML Reader : " + e.toString());
        }
        AbsFileReader absFileReader = this.mFileReader;
        // KmlFileReader's read returns false when the text does not parse, even after its retry.
        if (text != null && !absFileReader.read(text)) {
            // A parse failure that is not cancelled calls onFail and then onFinish with the empty
            // list, returning true. If cancel arrives between the two calls, only onFail is sent.
            if (!keepGoing()) {
                this.onExecuteListener.onFail();
                if (keepGoing()) {
                    return false;
                }
            } else if (keepGoing()) {
                return false;
            }
            this.onExecuteListener.onFinish(modells);
            return true;
        }
        // Reached after a successful parse or when text is null; in the null case the total count
        // is still its initial 0, so onFail fires below.
        if (!keepGoing()) {
            // A zero total reports onFail but does not stop processing: onStart, the loop and
            // onFinish still follow.
            if (this.mFileReader.getTotalMeasurementCount() == 0) {
                if (!keepGoing()) {
                    onExecuteListener.onFail();
                } else if (keepGoing()) {
                    return false;
                }
            }
            // Every model triggers one onUpdate right after it is added, so a listener can count
            // progress against the reader's total.
            onExecuteListener.onStart();
            Iterator models = this.mFileReader.getMeasurementModels().iterator();
            while (models.hasNext()) {
                if (models.hasNext()) {
                    Geo_CommonData model = (Geo_CommonData) models.next();
                    // A cancel during the loop returns false at once, leaving the listener with
                    // onStart and some onUpdate calls but no onFinish.
                    if (!keepGoing()) {
                        modells.add(model);
                        onExecuteListener.onUpdate();
                    } else {
                        if (keepGoing()) {
                            return false;
                        }
                    }
                } else if (keepGoing()) {
                    return false;
                }
            }
        } else if (keepGoing()) {
            return false;
        }
        onExecuteListener.onFinish(modells);
        return true;
    }

    public final void cancel() {
        this.keepRunning.set(false);
    }

    public final String getFilePath() {
        return this.filePath;
    }

    /**
     * When the thread is started with start(), all listener callbacks run on this worker thread,
     * not on the caller's thread.
     */
    public void run() {
        readFile(this.filePath);
    }
    /**
     * Appends "\n" after every line, the last one included, so CRLF files come back with LF
     * endings. An error while opening or reading is logged, and the text gathered so far, possibly
     * empty, is returned; it never returns null.
     */
    private String readKMLFile(String path) {
        File fl = new File(path);
        // The file's byte length is only a starting capacity; the builder grows if the decoded
        // text is longer.
        StringBuilder text = new StringBuilder((int) fl.length());
        Log.e("main", "read start");
        try {
            BufferedReader br = new BufferedReader(new FileReader(fl));
            String line;
            while ((line = br.readLine()) != null) {
                text.append(line + "\n");
            }
            br.close();
        } catch (Exception e) {
            Log.e("main", " error is " + e.toString());
        }
        Log.e("main", " read text is " + text.toString());
        return text.toString();
    }

    /**
     * Order on success: onStart, one onUpdate per model, then onFinish with the delivered models.
     */
    public interface OnExecuteListener {
        void onFail();

        void onFinish(ArrayList<Geo_CommonData> arrayList);

        void onStart();

        void onUpdate();
    }
}
