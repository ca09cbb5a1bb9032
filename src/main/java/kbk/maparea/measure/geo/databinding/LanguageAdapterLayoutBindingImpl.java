/*
 * Binds one Language object to a list-row layout: its eName field goes into tv and its getName()
 * result into tvTwo. setLanguage and invalidateAll each set a bit in mDirtyFlags under the object
 * lock and request a rebind. executeBindings later snapshots and clears those bits, then writes
 * both texts if either bit was set. The public constructor builds the view array with mapBindings,
 * and the private constructor unpacks it by position.
 */
package kbk.maparea.measure.geo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.model.Language;

public class LanguageAdapterLayoutBindingImpl extends LanguageAdapterLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // checkBox and divider are reached by id only and stored at slots 3 and 4 of the bindings
        // array; slots 0 to 2 hold the root, tv and tvTwo, as the casts in the private constructor
        // show.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.checkBox, 3);
        sViewsWithIds.put(R.id.divider, 4);
    }

    public LanguageAdapterLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the size of the bindings array, one slot for each index 0 to 4 that the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LanguageAdapterLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The positional casts must match the array layout: 0 is the root RelativeLayout (mainRl),
        // 1 is tv, 2 is tvTwo, 3 is the CheckBox and 4 is the divider. The 0 passed first means no
        // observable fields are tracked, and onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
                , (CheckBox) bindings[3]
                , (View) bindings[4]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.mainRl.setTag(null);
        this.tv.setTag(null);
        this.tvTwo.setTag(null);
        setRootTag(root);
        // Queues a first bind, so both TextViews are written even if setLanguage is never called;
        // they get null text while no language is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which also replaces the all-ones starting value of
            // mDirtyFlags; bit 0x2 alone is enough because executeBindings tests the combined mask
            // 0x3.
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
        // Only variable id 1 is accepted and routed to setLanguage; any other id returns false and
        // leaves the binding unchanged.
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
            // Bit 0x1 marks the language as changed. The lock pairs with the snapshot-and-clear in
            // executeBindings, so a change made during a bind keeps its bit for the next pass.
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
        // Copies and zeroes the flags in one locked step, so bits set after this point cause a
        // later pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String languagesName = null;
        Language Language = mLanguage;
        java.lang.String languagesEName = null;

        // Example: a fresh binding has flags 0x2, and after setLanguage they are 0x3; both give a
        // non-zero result with the mask 0x3, while 0 (nothing pending) skips all work. A null
        // language leaves both strings null, and null is then passed to both TextViews.
        if ((dirtyFlags & 0x3L) != 0) {
            if (Language != null) {
                languagesName = Language.getName();
                languagesEName = Language.eName;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tv, languagesEName);
            TextViewBindingAdapter.setText(this.tvTwo, languagesName);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): language
        flag 1 (0x2L): null
    flag mapping end*/
}
