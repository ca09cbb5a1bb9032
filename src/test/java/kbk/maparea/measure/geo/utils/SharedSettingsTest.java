/*
 * Checks the app's stored settings through the static calls of MyApplication and SpManager, and
 * through LanguageSp, as a fresh install sees them. Each test starts from first-run values
 * (getFirstTime is still true and the unit is still metres) and then writes through setters. Reads
 * come back through getters, a preference change listener or a newly built activity. Some tests
 * register a listener or open BaseActivity, so the checks cover what the rest of the app observes,
 * not only round trips.
 */
package kbk.maparea.measure.geo.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The settings MyApplication, SpManager and LanguageSp keep, as the map, settings, purchase gates
 * and screens read them.
 */
@RunWith(RobolectricTestRunner.class)
public class SharedSettingsTest {

    @Test
    public void unitsStartInMetresAndAMeasureFollowsTheGlobalDistanceUnitUntilItHasItsOwn() {
        // Confirms that the test application is MyApplication before its static settings are used.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        assertEquals("square meter", MyApplication.getUnitTypeArea());
        assertEquals("meter", MyApplication.getUnittypeDistance());
        // Measure id "7" has no distance unit of its own, so it gets the global one ("meter").
        assertEquals("meter", MyApplication.getUnittypeDistanceFor("7"));

        MyApplication.setUnitTypeArea("acre");
        MyApplication.setUnitTypeDistance("feet");
        assertEquals("acre", MyApplication.getUnitTypeArea());
        // "7" still has no unit of its own, so changing the global unit to feet also changes what
        // "7" reports.
        assertEquals("feet", MyApplication.getUnittypeDistanceFor("7"));

        // Once "7" has its own "mile", only that measure changes: "-10" and the global unit both
        // stay "feet", so a per-measure unit never overwrites the global one.
        MyApplication.setUnitTypeDistanceFor("7", "mile");
        assertEquals("mile", MyApplication.getUnittypeDistanceFor("7"));
        assertEquals("feet", MyApplication.getUnittypeDistanceFor("-10"));
        assertEquals("feet", MyApplication.getUnittypeDistance());
    }

    @Test
    public void changesReachTheMapListenersUnderTheKeysTheyCompare() {
        Context context = RuntimeEnvironment.getApplication();
        // The listener is registered on the "mapmeasure" file by name, so the assertion holds only
        // if MyApplication writes these settings there.
        SharedPreferences preferences = context.getSharedPreferences("mapmeasure", Context.MODE_PRIVATE);
        List<String> keys = new ArrayList<>();
        // Records each changed key in order; the per-measure unit must arrive under the measure id
        // itself ("-10") and the marker colour under "markercolor".
        SharedPreferences.OnSharedPreferenceChangeListener listener = (p, key) -> keys.add(key);
        preferences.registerOnSharedPreferenceChangeListener(listener);

        MyApplication.setUnitTypeDistanceFor("-10", "yard");
        MyApplication.setColorForMarker(0xFF00FF00);

        assertEquals(List.of("-10", "markercolor"), keys);
        assertEquals(0xFF00FF00, MyApplication.getColorForMarker());
    }

    @Test
    public void theThreeColoursStartApartAndAreKeptApart() {
        int marker = MyApplication.getColorForMarker();
        int drag = MyApplication.getColorForDrag();
        int poi = MyApplication.getColorForPOI();
        // The three checks cover every pair, so all three default colours differ.
        assertNotEquals(marker, drag);
        assertNotEquals(marker, poi);
        assertNotEquals(drag, poi);

        MyApplication.setColorForPOI(0xFF112233);
        assertEquals(0xFF112233, MyApplication.getColorForPOI());
        // Setting the POI colour leaves the marker and drag colours as they were, so each colour
        // is stored apart.
        assertEquals(marker, MyApplication.getColorForMarker());
        assertEquals(drag, MyApplication.getColorForDrag());
    }

    @Test
    public void onlyTheFirstRunIsTheFirstTime() {
        assertTrue(MyApplication.getFirstTime());
        MyApplication.setFirstTime(false);
        assertFalse(MyApplication.getFirstTime());
    }

    @Test
    public void aFreshInstallIsUnpaidAndHasItsOneFreeImageAndRateDialogLeft() {
        assertFalse(SpManager.getIsPurchase());
        assertFalse(SpManager.getAddOneImage());
        // A fresh install has one rate dialog left and a subscription count of 0.
        assertEquals(1, SpManager.getRateStar());
        assertEquals(0, SpManager.getSubsCurrentCount());

        SpManager.setAddOneImage(true);
        SpManager.setRateStar(0);
        // Running initializingSharedPreference again on the same context must keep values already
        // written rather than put the defaults back.
        SpManager.initializingSharedPreference(RuntimeEnvironment.getApplication());
        assertTrue(SpManager.getAddOneImage());
        assertEquals(0, SpManager.getRateStar());
        assertFalse(SpManager.getIsPurchase());
    }

    @Test
    public void aScreenOpensInTheStoredLanguage() {
        // The default locale is JVM-wide, so it is restored in finally even when the assertion
        // fails, which keeps the stored "de" from reaching later tests.
        Locale before = Locale.getDefault();
        try {
            new LanguageSp(RuntimeEnvironment.getApplication()).setLanguage("de");
            // setup() takes the activity through create, start and resume, so any locale it
            // applies while starting is in place before its resources are read.
            BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
            assertEquals("de", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
        } finally {
            Locale.setDefault(before);
        }
    }
}
