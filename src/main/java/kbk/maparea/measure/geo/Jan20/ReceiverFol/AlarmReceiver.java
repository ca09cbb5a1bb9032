/*
 * On an alarm broadcast, opens the AlarmDialog screen and passes along the "place" string extra
 * from the incoming intent.
 */
package kbk.maparea.measure.geo.Jan20.ReceiverFol;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kbk.maparea.measure.geo.Jan20.AlarmDialog;

public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent myIntent = new Intent(context, AlarmDialog.class);
        // A receiver's context is not an activity, so starting one needs a new task.
        myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        myIntent.putExtra("place", intent.getStringExtra("place"));
        context.startActivity(myIntent);
    }
}
