/*
 * Concrete binding for extra_top that locates its views once and keeps a dirty-flag field for the
 * data binding rebind cycle. The public constructor lets mapBindings scan the tree into a
 * four-slot array, then the private constructor casts each slot into the inherited fields. The
 * layout has no variables or observed fields, so a rebind only clears the flags.
 */
package kbk.maparea.measure.geo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kbk.maparea.measure.geo.R;

public class ExtraTopBindingImpl extends ExtraTopBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is not listed here; it is the
     * one cast to LinearLayout for mainLl below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btnback, 1);
        sViewsWithIds.put(R.id.settitle, 2);
        sViewsWithIds.put(R.id.btnnext, 3);
    }

    public ExtraTopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the array size: slot 0 plus the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ExtraTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag placed on this view during inflation, once mapBindings has read it.
        this.mainLl.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so an executeBindings pass follows
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, because the layout declares no variables; any non-zero value
                // means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables are declared, so nothing is stored and every id reports true.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound to views, so clearing the flags under the lock is the whole pass;
            // hasPendingBindings then reports false.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set. This initializer runs before the constructor body, whose
     * invalidateAll then sets the value to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
