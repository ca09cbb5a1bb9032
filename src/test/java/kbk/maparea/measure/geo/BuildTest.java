package kbk.maparea.measure.geo;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import org.robolectric.RuntimeEnvironment;
import java.util.List;
import kbk.maparea.measure.geo.databinding.ActivityCompass2Binding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BuildTest {

    @Test
    public void launcherIntentResolvesToSplash() {
        Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(main, 0);
        assertEquals(1, found.size());
        assertEquals("kbk.maparea.measure.geo.activity.SplashActivity", found.get(0).activityInfo.name);
    }

    @Test
    public void generatedBindingFindsItsViewsThroughR() {
        Context context = RuntimeEnvironment.getApplication();
        ActivityCompass2Binding binding = ActivityCompass2Binding.inflate(LayoutInflater.from(context));
        assertEquals(R.id.img_compass, binding.imgCompass.getId());
        assertEquals("GPS Area Measure", context.getString(R.string.app_name));
    }
}
