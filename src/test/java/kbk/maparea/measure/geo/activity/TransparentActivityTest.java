package kbk.maparea.measure.geo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.SignInHubActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import kbk.maparea.measure.geo.CycleScreensTest;
import kbk.maparea.measure.geo.R;

/** The transparent sign-in screen: it signs in and the drawer of the open map shows the account. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CycleScreensTest.PlayServicesInstalled.class)
public class TransparentActivityTest {

    @Test
    public void signsInAndTheDrawerShowsTheAccount() {
        MapScreen screen = new MapScreen();
        TransparentActivity signIn = Robolectric.buildActivity(TransparentActivity.class).setup().get();
        IntentForResult asked = shadowOf(signIn).getNextStartedActivityForResult();
        assertEquals(50500, asked.requestCode);

        Activity hub = Robolectric.buildActivity(SignInHubActivity.class, asked.intent).setup().get();
        shadowOf(signIn).receiveResult(asked.intent, shadowOf(hub).getResultCode(), shadowOf(hub).getResultIntent());
        MapScreen.wait(0);

        assertTrue(signIn.isFinishing());
        assertEquals("local@localhost", ((TextView) screen.drawerView(R.id.setemail)).getText().toString());
        assertEquals(screen.activity.getString(R.string.log_out), ((TextView) screen.drawerView(R.id.setlog)).getText().toString());
    }
}
