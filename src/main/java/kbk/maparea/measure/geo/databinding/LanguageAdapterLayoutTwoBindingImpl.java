/*
 * Binds a Language to a single image: the int from getImage() is handed to BindingImages.loadImage
 * together with the image view. mDirtyFlags records a language change with bit 0x1 and a full
 * invalidation with bit 0x2. Each change sets its bit under the lock and requests a rebind, and
 * executeBindings snapshots and clears the bits before loading the image.
 */
package kbk.maparea.measure.geo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kbk.maparea.measure.geo.model.Language;
import kbk.maparea.measure.geo.utils.BindingImages;

public class LanguageAdapterLayoutTwoBindingImpl extends LanguageAdapterLayoutTwoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No views are reached by id alone; mapBindings places both bound views in a two-slot
        // array, index 0 the root LinearLayout and index 1 the ImageView.
        sViewsWithIds = null;
    }

    public LanguageAdapterLayoutTwoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LanguageAdapterLayoutTwoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[0]
        );
        this.image.setTag(null);
        this.mainRl.setTag(null);
        setRootTag(root);
        // Forces a first pass, so loadImage runs once even before any language is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 overwrites the all-ones starting value; the 0x3 mask in
            // executeBindings covers this bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 1 is handled; any other id returns false with no change.
        if (1 == variableId) {
            setLanguage((Language) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLanguage(@Nullable Language Language) {
        this.mLanguage = Language;
        synchronized (this) {
            // Sets the change bit under the same lock that executeBindings uses to read and clear
            // the flags, so the change is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays 0 when no language is set, so loadImage is then called with 0 rather than skipped.
        int languagesGetImage = 0;
        Language Language = mLanguage;

        // Example: with flags 0x1 after setLanguage, 0x1 & 0x3 = 1, so getImage() is read and
        // passed to loadImage; with flags 0 nothing is reloaded.
        if ((dirtyFlags & 0x3L) != 0) {
            if (Language != null) {
                languagesGetImage = Language.getImage();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingImages.loadImage(this.image, languagesGetImage);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): language
        flag 1 (0x2L): null
    flag mapping end*/
}
