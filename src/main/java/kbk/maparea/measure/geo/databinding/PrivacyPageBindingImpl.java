/*
 * Concrete binding for privacy_page that has no expressions of its own but coordinates with the
 * included header binding. Construction maps the root, the included header in slot 1 and the
 * WebView in slot 2, registers the header as a contained binding, and requests a rebind. Dirty
 * flags use bit 0x1 for header changes and 0x2 for a full invalidate. executeBindings clears the
 * flags and forwards to the header, and invalidation, pending checks and the lifecycle owner are
 * all passed on to the header as well.
 */
package kbk.maparea.measure.geo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import kbk.maparea.measure.geo.BR;
import kbk.maparea.measure.geo.R;

public class PrivacyPageBindingImpl extends PrivacyPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: root at 0, included header at 1, web at 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Declares that the view at index 0 contains an include tagged extra_top, to be bound with
        // R.layout.extra_top into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"extra_top"},
            new int[] {1},
            new int[] {R.layout.extra_top});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web, 2);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public PrivacyPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PrivacyPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (kbk.maparea.measure.geo.databinding.ExtraTopBinding) bindings[1]
            , (android.webkit.WebView) bindings[2]
            );
        // Links the header so the base class treats it as a child binding; header is already set
        // by the super call.
        setContainedBinding(this.header);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit, separate from the 0x1 header bit. The header is
                // invalidated too, so its own bindings run again.
                mDirtyFlags = 0x2L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding or the header still has some, so callers see
        // both.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the header, matching the count of 1 passed to super.
                return onChangeHeader((kbk.maparea.measure.geo.databinding.ExtraTopBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(kbk.maparea.measure.geo.databinding.ExtraTopBinding HeaderBinding, int fieldId) {
        switch (fieldId) {
            // A change to any property of the header sets bit 0x1 and returns true, telling the
            // base class a rebind is needed; other field IDs are ignored.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Lets the header run its own pending bindings after this binding's flags are cleared.
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
    flag mapping end*/
}
