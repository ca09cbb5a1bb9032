/*
 * Inflates two generated bindings through DataBindingUtil and the binding classes' own inflate. It
 * checks that bound values reach the views, that a root view leads back to its binding, and that
 * an included header gets its own field.
 */
package kbk.maparea.measure.geo.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.databinding.LanguageAdapterLayoutBinding;
import kbk.maparea.measure.geo.databinding.PrivacyPageBinding;
import kbk.maparea.measure.geo.model.Language;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** DataBindingUtil finds the app's bindings through the app's mapper. */
@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    @Test
    public void aLanguageRowBindsItsLanguageAndThePrivacyPageItsIncludedHeader() {
        Context context = RuntimeEnvironment.getApplication();
        // Inflated with no parent and not attached.
        LanguageAdapterLayoutBinding row = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.language_adapter_layout, null, false);
        row.setLanguage(new Language("French", "Français", "fr", R.drawable.effect_language_fr));
        // Bound values are normally applied on the next frame; executePendingBindings applies them
        // now so the text can be read at once.
        row.executePendingBindings();
        assertEquals("French", row.tv.getText().toString());
        assertEquals("Français", row.tvTwo.getText().toString());
        // getBinding on the root returns the very binding object inflated above.
        assertSame(row, DataBindingUtil.getBinding(row.getRoot()));

        PrivacyPageBinding page = PrivacyPageBinding.inflate(LayoutInflater.from(context));
        assertNotNull(page.header);
        assertNotNull(page.web);
    }
}
