/*
 * Concrete binding for activity_reg that finds its views by id once, at construction, and tracks
 * pending work with a single dirty flag. The public constructor maps the inflated tree into a
 * six-slot array. The private constructor hands those slots to the base class, tags the root and
 * calls invalidateAll, which schedules a pass. setVariable and onFieldChange store nothing, and
 * executeBindings only clears the flag, so a pass changes no view.
 */
package com.telvimex.market.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.telvimex.market.R;

public class ActivityRegBindingImpl extends ActivityRegBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 holds the root, so the ids
        // use slots 1 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.regPhone, 1);
        sViewsWithIds.put(R.id.regPwd, 2);
        sViewsWithIds.put(R.id.regName, 3);
        sViewsWithIds.put(R.id.regAddress, 4);
        sViewsWithIds.put(R.id.regBtn, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityRegBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is one root slot plus five id slots. For example, R.id.regAddress maps to 4, so that
        // EditText lands in bindings[4].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityRegBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: regAddress is passed
        // first but reads slot 4, regBtn slot 5 and regPhone slot 1. A local field count of 0
        // means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root layout's plain tag is cleared once the views have been collected.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that later bind or lookup calls on that view can
        // return it.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags rather than ORing into them, since 0x1 is the only bit this
                // class uses.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; it schedules a pass rather than running one here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True right after construction: the field starts at all ones and the constructor leaves
        // it at 0x1. It becomes false only after executeBindings stores 0.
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
            // Reports every variable id as set, although nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags in one locked step, so an invalidateAll from another thread
        // is seen either before the reset or after it, never lost between the two.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
