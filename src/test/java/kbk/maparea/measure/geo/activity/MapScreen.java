package kbk.maparea.measure.geo.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.drawerview.Geo_GlobalMenuView;

/**
 * The map screen as a person uses it: taps on the map view, the toolbar menu, the drawer, and the
 * screens it opens handing their results back. Needs the Play services shadow of CycleScreensTest.
 */
public final class MapScreen {
    public final Geo_Map activity;
    public GoogleMap map;

    public MapScreen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        activity = Robolectric.buildActivity(Geo_Map.class).setup().get();
        wait(0);
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map = m);
        wait(200); // the map is ready and its saved measures are drawn
    }

    /**
     * Runs the main looper for ms of clock, in small steps: the map saves and draws 100 ms after a
     * change, and the drawing is posted by the saving.
     */
    public static void wait(int ms) {
        shadowOf(Looper.getMainLooper()).idle();
        for (int t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Pans and zooms as the user does before measuring. */
    public void look(LatLng at, float zoom) {
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(at, zoom));
    }

    /** A finger down and up on the map view where at shows. */
    public void tap(LatLng at) {
        View view = activity.getSupportFragmentManager().findFragmentById(R.id.map).getView();
        Point p = map.getProjection().toScreenLocation(at);
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, p.x, p.y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, p.x, p.y, 0));
        wait(400); // past the double-tap timeout, so the tap is confirmed
    }

    /** The area tool, measured by hand: the floating button's area entry, then "manually". */
    public void measureArea(LatLng... corners) {
        activity.findViewById(R.id.lay2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_manually).performClick();
        for (LatLng corner : corners) {
            tap(corner);
        }
    }

    public void menu(int item) {
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(item, 0);
        wait(0);
    }

    /** A view of the drawer's header. */
    public View drawerView(int id) {
        Geo_GlobalMenuView menu = (Geo_GlobalMenuView) ((ViewGroup) activity.findViewById(R.id.vLeftDrawer)).getChildAt(0);
        return menu.getAdapter().getView(0, null, menu).findViewById(id);
    }

    /** Taps an entry of the drawer's header. */
    public void drawer(int entry) {
        drawerView(entry).performClick();
        wait(0);
    }

    /** The screen the map started last, checked against the one expected. */
    public IntentForResult opened(Class<? extends Activity> screen, int requestCode) {
        IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(screen.getName(), next.intent.getComponent().getClassName());
        assertEquals(requestCode, next.requestCode);
        return next;
    }

    /** Hands what screen set as its result back to the map, as closing it does. */
    public void back(Class<? extends Activity> opened, Activity screen) {
        shadowOf(activity).receiveResult(new Intent(activity, opened), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        wait(200);
    }

    /** The rows of the saved list's first page (every kind of measure). */
    public static RecyclerView rows(Geo_TabAct list) {
        RecyclerView rows = list.oneFragment.getView().findViewById(R.id.recyclerview);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 3000);
        return rows;
    }

    /** The saved list, opened from the drawer. */
    public Geo_TabAct savedList() {
        drawer(R.id.lay2);
        return Robolectric.buildActivity(Geo_TabAct.class, opened(Geo_TabAct.class, 98).intent).setup().get();
    }

    /** The saved list's row tapped, which brings its measure back to the map. */
    public void reopen(int row) {
        Geo_TabAct list = savedList();
        rows(list).findViewHolderForAdapterPosition(row).itemView.performClick();
        back(Geo_TabAct.class, list);
    }

    public String shown(int textView) {
        return ((android.widget.TextView) activity.findViewById(textView)).getText().toString();
    }
}
