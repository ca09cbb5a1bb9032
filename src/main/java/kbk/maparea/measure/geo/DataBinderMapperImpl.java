/*
 * Turns a layout id and its root view into that layout's generated binding, and maps tags and
 * variable ids back to names. LAYOUTS and LAYOUT_NAMES are parallel arrays: indexOf finds a
 * layout's position, and that same position gives the name its tag must carry. getLayoutId walks
 * the same arrays the other way, from tag to id. A new layout has to be added at the same position
 * in both arrays and also to the switch.
 */
package kbk.maparea.measure.geo;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kbk.maparea.measure.geo.databinding.ActivitySearchBindingImpl;
import kbk.maparea.measure.geo.databinding.ExtraTopBindingImpl;
import kbk.maparea.measure.geo.databinding.LanguageAdapterLayoutBindingImpl;
import kbk.maparea.measure.geo.databinding.LanguageAdapterLayoutTwoBindingImpl;
import kbk.maparea.measure.geo.databinding.PlaceRowBindingImpl;
import kbk.maparea.measure.geo.databinding.PrivacyPageBindingImpl;

/**
 * Finds the binding of a data-binding layout: the layout's root carries the tag
 * "layout/&lt;name&gt;_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    private static final int[] LAYOUTS = {R.layout.activity_search, R.layout.extra_top, R.layout.language_adapter_layout,
            R.layout.language_adapter_layout_two, R.layout.place_row, R.layout.privacy_page};

    private static final String[] LAYOUT_NAMES = {"activity_search", "extra_top", "language_adapter_layout",
            "language_adapter_layout_two", "place_row", "privacy_page"};

    private static final String[] BR_NAMES = {"_all", "language", "viewModel"};

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int index = indexOf(layoutId);
        // A layout that is not in LAYOUTS gives null, meaning this mapper has no binding for it.
        if (index < 0) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // For place_row, for example, the root's tag must be exactly "layout/place_row_0"; any
        // other tag throws.
        if (!("layout/" + LAYOUT_NAMES[index] + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + LAYOUT_NAMES[index] + " is invalid. Received: " + tag);
        }
        switch (layoutId) {
            case R.layout.activity_search:
                return new ActivitySearchBindingImpl(component, view);
            case R.layout.extra_top:
                return new ExtraTopBindingImpl(component, view);
            case R.layout.language_adapter_layout:
                return new LanguageAdapterLayoutBindingImpl(component, view);
            case R.layout.language_adapter_layout_two:
                return new LanguageAdapterLayoutTwoBindingImpl(component, view);
            case R.layout.place_row:
                return new PlaceRowBindingImpl(component, view);
            // Only privacy_page can reach this branch, because indexOf has already turned away
            // every id not in LAYOUTS.
            default:
                return new PrivacyPageBindingImpl(component, view);
        }
    }

    /** No layout of the app has a merge root, so no binding spans several views. */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        for (int i = 0; i < LAYOUTS.length; i++) {
            if (("layout/" + LAYOUT_NAMES[i] + "_0").equals(tag)) {
                return LAYOUTS[i];
            }
        }
        // 0 stands for "no layout" when the tag matches none of the six names.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Reads BR_NAMES by BR id, so convertBrIdToString(1) gives "language" and
        // convertBrIdToString(2) gives "viewModel"; an id below 0 or above 2 gives null.
        return id >= 0 && id < BR_NAMES.length ? BR_NAMES[id] : null;
    }

    private static int indexOf(int layoutId) {
        for (int i = 0; i < LAYOUTS.length; i++) {
            if (LAYOUTS[i] == layoutId) {
                return i;
            }
        }
        return -1;
    }
}
