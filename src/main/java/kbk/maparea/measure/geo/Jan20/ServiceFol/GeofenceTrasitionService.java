/*
 * Handles geofence transition intents from the Play services location APIs on an IntentService
 * worker thread. An event that carries an error is logged with a readable message and then
 * dropped. An enter or exit event becomes a message naming the triggering geofence request ids,
 * which is kept in a static field. It then schedules an AlarmReceiver broadcast for one second
 * later, carrying the place name read from the preferences that MyUtils holds. Other transition
 * types, such as dwell, fall through with no effect.
 */
package kbk.maparea.measure.geo.Jan20.ServiceFol;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofenceStatusCodes;
import com.google.android.gms.location.GeofencingEvent;

import java.util.ArrayList;
import java.util.List;

import kbk.maparea.measure.geo.Jan20.GpsAlarm;
import kbk.maparea.measure.geo.Jan20.ReceiverFol.AlarmReceiver;
import kbk.maparea.measure.geo.MyUtils;

public class GeofenceTrasitionService extends IntentService {

    /**
     * While this is true, the notification-manager check at the end of onHandleIntent can never
     * throw, because its condition requires DEBUG to be false.
     */
    final static boolean DEBUG = true;
    private static final String TAG = GeofenceTrasitionService.class.getSimpleName();
    public static String lastStatusText;
    /**
     * Holds the latest enter or exit message, such as "Entering home, office". Every matching
     * transition overwrites it, and because it is static it is shared across service instances.
     */
    private static String lastTransitionMessage;

    public GeofenceTrasitionService() {
        //The super() call is to name the worker thread, used for debugging.
        super(TAG);
    }

    @Override
    public void onHandleIntent(Intent intent) {

        GeofencingEvent event = GeofencingEvent.fromIntent(intent);

        // An error event carries no transition data, so the method logs the mapped code and
        // returns before reading any geofences.
        if (event.hasError()) {
            String errorMessage;
            switch (event.getErrorCode()) {
                case GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE:
                    errorMessage = "GeoFence not available";
                    break;
                case GeofenceStatusCodes.GEOFENCE_TOO_MANY_GEOFENCES:
                    errorMessage = "Too many GeoFences";
                    break;
                case GeofenceStatusCodes.GEOFENCE_TOO_MANY_PENDING_INTENTS:
                    errorMessage = "Too many pending intents";
                    break;
                default:
                    errorMessage = "Unknown error.";
            }
            Log.e(TAG, errorMessage);

            return;
        }

        int geofenceTransition = event.getGeofenceTransition();

        // Check if the transition type is of interest
        if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER
                || geofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT) {

            // Get the geofences that were triggered. A single event can trigger
            // multiple geofences.
            List<Geofence> triggeringGeofences = event.getTriggeringGeofences();

            List<String> names = new ArrayList<>();
            // Request ids are the identifiers each geofence was registered with, and they are
            // collected in the order of the triggering list.
            for (Geofence geoFence : triggeringGeofences)
                names.add(geoFence.getRequestId());

            String transitionMessage = null;
            if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER) {
                transitionMessage = "Entering ";
            } else if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT) {
                transitionMessage = "Exiting ";
            }

            // With ids home and work on an exit, this yields "Exiting home, work". The null start
            // value is always replaced, because only enter and exit events reach this point.
            transitionMessage += TextUtils.join(", ", names);
            lastTransitionMessage = transitionMessage;

            Log.i(TAG, "sendNotification: " + transitionMessage);
            Context context = getApplicationContext();
            Log.d(TAG, transitionMessage);

            Intent gpsAlarmIntent = new Intent(context, GpsAlarm.class);
            final MyUtils myUtils = new MyUtils(GeofenceTrasitionService.this);
            // Falls back to the literal "place" when nothing has been saved under that key.
            String place = myUtils.pref.getString("place", "place");

            // Back stack for GpsAlarm; the activity PendingIntent is not used afterwards
            PendingIntent resultPendingIntent;
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(GeofenceTrasitionService.this);
            stackBuilder.addParentStack(GpsAlarm.class);
            stackBuilder.addNextIntent(gpsAlarmIntent);

            resultPendingIntent = PendingIntent.getActivity(
                    this,
                    0,
                    gpsAlarmIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT
            );

            // Fire AlarmReceiver one second from now with the saved place name
            AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);

            // RTC_WAKEUP measures against wall-clock time and wakes a sleeping device, so the
            // trigger time must come from currentTimeMillis rather than elapsed realtime.
            int type = AlarmManager.RTC_WAKEUP;
            long timeInMillis = System.currentTimeMillis() + 1000;
            // Request code 0 and the same receiver make every transition resolve to one
            // PendingIntent. FLAG_UPDATE_CURRENT gives it this place, and set() replaces any
            // pending alarm for it.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, new Intent(this, AlarmReceiver.class).putExtra("place", place), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            alarmManager.set(type, timeInMillis, pendingIntent);

            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (!DEBUG && notificationManager == null) {
                throw new AssertionError();
            }

        }
    }
}
