/*
 * Robolectric tests of the subscription screen, opened unpaid with the HideShow extra false. Each
 * open sets up SpManager first and then runs a second of fake time. The tests check that a plan
 * purchase fails and leaves the purchase flag unpaid, that both exits finish the screen, and that
 * the policy link opens PrivacyPage loading its page.
 */
package kbk.maparea.measure.geo.newFun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.activity.AppSubscriptionActivity;
import kbk.maparea.measure.geo.activity.PrivacyPage;
import kbk.maparea.measure.geo.utils.SpManager;

/** The subscription screen stays unpaid; its links and ways out. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private AppSubscriptionActivity open() {
        // SpManager is set up before the activity is built, so its purchase flag can be read and
        // written.
        SpManager.initializingSharedPreference(app);
        AppSubscriptionActivity screen = Robolectric.buildActivity(AppSubscriptionActivity.class,
                new Intent(app, AppSubscriptionActivity.class).putExtra("HideShow", false)).setup().get();
        // One second of fake time lets the work the screen posted while starting up run, before
        // any view is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return screen;
    }

    @Test
    public void buyingDoesNotGoThroughAndThePurchaseFlagStaysUnpaid() {
        AppSubscriptionActivity screen = open();
        // the clip's URI names a raw resource of the app
        Uri clip = Uri.parse(shadowOf((VideoView) screen.findViewById(R.id.videoView)).getVideoURIString());
        // The last path segment is parsed as an int resource id, which must name a non-empty raw
        // resource.
        int id = Integer.parseInt(clip.getLastPathSegment());
        assertEquals("raw", app.getResources().getResourceTypeName(id));
        assertTrue(app.getResources().openRawResourceFd(id).getLength() > 0);
        for (int price : new int[]{R.id.weekPrice, R.id.monthPrice, R.id.yearPrice}) {
            assertTrue(((TextView) screen.findViewById(price)).getText().toString().matches(".*\\d.*")); // not the layout's "-"
        }

        screen.findViewById(R.id.btnYear).performClick();
        screen.findViewById(R.id.premium).performClick();
        IAPAlertDialog confirm = (IAPAlertDialog) ShadowDialog.getLatestDialog();
        // Clicking the confirm dialog's delete button and then idling leads to the failure toast
        // checked below.
        confirm.binding.delete.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(SpManager.getIsPurchase());
        // The screen stays open after the failed purchase.
        assertFalse(screen.isFinishing());
        // the plan was picked, but the store takes no payment
        assertEquals("Purchase Fail", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void basicVersionAndCloseLeaveTheScreen() {
        AppSubscriptionActivity basic = open();
        basic.findViewById(R.id.usethebasicversion).performClick();
        // "Use the basic version" finishes the screen.
        assertTrue(basic.isFinishing());

        // A second instance is opened because the first has already finished.
        AppSubscriptionActivity closed = open();
        closed.findViewById(R.id.closeRl).performClick();
        assertTrue(closed.isFinishing());
        // Leaving through close does not change the unpaid flag.
        assertFalse(SpManager.getIsPurchase());
    }

    @Test
    public void policyLinkOpensThePrivacyPage() {
        AppSubscriptionActivity screen = open();
        screen.findViewById(R.id.policy).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        // The policy link opens PrivacyPage through an explicit intent.
        assertEquals(PrivacyPage.class.getName(), next.getComponent().getClassName());

        // The intent that was captured is replayed to build the page, so the page sees the extras
        // the subscription screen sent.
        PrivacyPage page = Robolectric.buildActivity(PrivacyPage.class, next).setup().get();
        assertEquals(app.getString(R.string.privacy_policy), ((TextView) page.findViewById(R.id.settitle)).getText().toString());
        // The page shows the privacy-policy title and loads its fixed URL into the WebView.
        assertEquals("https://policy.example/privacy", shadowOf((WebView) page.findViewById(R.id.web)).getLastLoadedUrl());
    }
}
